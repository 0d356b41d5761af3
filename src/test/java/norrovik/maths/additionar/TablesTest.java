/*
 * Checks the addition and subtraction table screens under Robolectric. table opens a screen from
 * the IndexActivity learning button and answers the voice data check that the screen starts for a
 * result; opened leaves that check unanswered. shows taps a table button and requires the spoken
 * text to begin with the text displayed. The exercises button must lead to SelectionActivity for
 * the chosen table.
 */
package norrovik.maths.additionar;

import static norrovik.maths.additionar.MenusTest.onCourse;
import static norrovik.maths.additionar.MenusTest.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The tables: the voice data check, a table shown and spoken, then its exercises. */
@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    /** Opens the table screen from the level menu's learning entry and answers its voice data check. */
    static Activity table(String operation, Class<? extends Activity> type) {
        Activity table = opened(operation, type);
        // The screen starts the check with startActivityForResult while it is being set up, so the
        // check is queued before any click.
        Intent check = shadowOf(table).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        // CHECK_VOICE_DATA_PASS delivers the result as if the voice data were installed.
        shadowOf(table).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        return table;
    }

    /** The table screen as the level menu's learning entry opens it, its voice data check unanswered. */
    static Activity opened(String operation, Class<? extends Activity> type) {
        IndexActivity menu = MenusTest.screen(IndexActivity.class, "malangue", "ara", "OPERATIONCHOIX", operation);
        return Robolectric.buildActivity(type, opens(menu, R.id.learning, type)).setup().get();
    }

    static String shows(Activity table, int button) {
        table.findViewById(button).performClick();
        String shown = ((TextView) table.findViewById(R.id.textread)).getText().toString();
        // The spoken text is read from the last TextToSpeech created and must begin with the
        // displayed text, so both carry the same table.
        String spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
        assertTrue(spoken, spoken.startsWith(shown));
        return spoken;
    }

    @Test
    public void aTableTappedBeforeTheVoiceCheckAnswersStillShows() {
        for (Activity table : new Activity[] {opened("add", MultiplicationTableFr.class), opened("sous", Soustraction.class)}) {
            // Even without the check's result the tap must still fill textread; only the display
            // is asserted, not the speech.
            table.findViewById(R.id.verbe3).performClick();
            assertTrue(((TextView) table.findViewById(R.id.textread)).getText().toString().contains("3"));
        }
    }

    @Test
    public void backLeavesTheTableForItsMenu() {
        for (Activity table : new Activity[] {table("add", MultiplicationTableFr.class), table("sous", Soustraction.class)}) {
            // Earlier starts are cleared, so the start read after back is the one that back
            // caused.
            shadowOf(table).clearNextStartedActivities();
            table.onBackPressed();
            assertTrue(table.isFinishing());
            // Back from subtraction goes to accueil2, and back from addition goes to
            // IndexActivity.
            assertEquals(table instanceof Soustraction ? accueil2.class.getName() : IndexActivity.class.getName(),
                    shadowOf(table).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void additionTableShowsSpeaksAndOpensItsExercises() {
        Activity table = table("add", MultiplicationTableFr.class);
        String spoken = shows(table, R.id.verbe3);
        // verbe3 shows table 3 on the addition screen, including the line "3 x 12 = 36".
        assertTrue(spoken, spoken.contains("3 x 12 = 36"));
        onCourse(opens(table, R.id.languechiffre, SelectionActivity.class), "3");
    }

    @Test
    public void subtractionTableShowsSpeaksAndOpensItsExercises() {
        Activity table = table("sous", Soustraction.class);
        String spoken = shows(table, R.id.verbe12);
        assertTrue(spoken, spoken.contains("23 - 12 = 11"));
        // verbe12 shows table 12 subtracted, such as "23 - 12 = 11", and " 12" goes to onCourse
        // with its leading space.
        onCourse(opens(table, R.id.languechiffre, SelectionActivity.class), " 12");
    }
}
