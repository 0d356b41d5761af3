/*
 * Plays the FRUIT picture quiz under Robolectric, reached from PrincipalActivity or from the
 * addition level menu. Answers go through tap, which clicks a view and then runs the main looper
 * for three seconds, so the screen's delayed start of the next question takes place. The tests
 * check the option colours, the spoken feedback, the Score and fausseRep1 extras carried between
 * questions, the repeat of a skipped question and the final ScoreActivity.
 */
package norrovik.maths.additionar;

import static norrovik.maths.additionar.ColumnOperationsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Addition level 1, the picture quiz on course FRUIT. */
@RunWith(RobolectricTestRunner.class)
public class ImageAditionTest {

    private static ImageAdition open(Intent intent) {
        assertEquals(ImageAdition.class.getName(), intent.getComponent().getClassName());
        // Each question gets a freshly built activity from the previous question's Intent.
        return Robolectric.buildActivity(ImageAdition.class, intent).setup().get();
    }

    /** Taps a view and waits out the screen's 3 s pause; returns the screen it then starts. */
    private static Intent tap(ImageAdition screen, int id) {
        screen.findViewById(id).performClick();
        // Unless the main looper is idled through the pause, the next screen is never started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static int background(ImageAdition screen, int id) {
        // Compares the resource a background was created from, so colours are checked by drawable
        // rather than by pixel.
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void rightAnswerScoresAndWrongAnswerIsMarkedSpokenAndShowsTheRightOne() {
        PrincipalActivity menu = Robolectric.buildActivity(PrincipalActivity.class,
                new Intent().putExtra("malangue", "espagnol")).setup().get();
        menu.findViewById(R.id.Grammaire).performClick();
        ImageAdition first = open(shadowOf(menu).getNextStartedActivity());
        // 3 + 5, drawn as fruits, with the four options of the quiz.
        assertEquals("3", text(first, R.id.nombre1));
        assertEquals("5", text(first, R.id.nombre2));
        assertEquals("8 7 6 9", text(first, R.id.mapart1) + " " + text(first, R.id.mapart2) + " "
                + text(first, R.id.mapart6) + " " + text(first, R.id.mapart7));
        assertEquals(View.VISIBLE, first.findViewById(R.id.fruit25).getVisibility());
        first.findViewById(R.id.mapart1).performClick();
        // A right choice turns btn_vertmilitaire at once.
        assertEquals(R.drawable.btn_vertmilitaire, background(first, R.id.mapart1));
        first.findViewById(R.id.btnSuivantSelection).performClick();
        // Neither the Next click before it nor the mapart2 tap after it scores again or starts a
        // second screen, so Score stays 1.
        Intent next = tap(first, R.id.mapart2); // a second tap is not scored
        assertNull("Next during the pause opens no second screen", shadowOf(first).getNextStartedActivity());
        assertEquals("1", next.getStringExtra("Score"));
        assertEquals("", next.getStringExtra("fausseRep1"));

        ImageAdition second = open(next);
        second.findViewById(R.id.mapart1).performClick();
        // The wrong choice turns btn_grenat, and the right option, mapart2, is shown as
        // btn_vertmilitaire.
        assertEquals(R.drawable.btn_grenat, background(second, R.id.mapart1));
        assertEquals(R.drawable.btn_vertmilitaire, background(second, R.id.mapart2));
        assertTrue(text(second, R.id.textread).contains("fausse"));
        // With "espagnol" as the language, the Spanish speech engine speaks the encouragement.
        assertEquals("More efforts ", shadowOf(second.spanishSpeech).getLastSpokenText());
        next = tap(second, R.id.btnSuivantSelection);
        assertEquals("1", next.getStringExtra("Score"));
        // The wrong answer to question 2 is stored as "2", and Score stays 1.
        assertEquals("2", next.getStringExtra("fausseRep1"));
    }

    @Test
    public void runFromLevelMenuAsksTheSkippedQuestionAgainAndEndsOnScoreWithTheCounts() {
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra("malangue", "ara").putExtra("COURS", "Level 3").putExtra("OPERATIONCHOIX", "add");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, menu).setup().get();
        index.findViewById(R.id.level1).performClick();
        // Worked run: question 1 is answered with mapart2 (7, wrong), question 2 is skipped with
        // Next, and question 3 is answered right with mapart6.
        Intent next = tap(open(shadowOf(index).getNextStartedActivity()), R.id.mapart2);
        next = tap(open(next), R.id.btnSuivantSelection);
        next = tap(open(next), R.id.mapart6);
        ImageAdition again = open(next);
        // The skipped question, whose first operand is 2, is asked again before the score.
        assertEquals("2", text(again, R.id.nombre1));
        Intent score = tap(again, R.id.mapart2);
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        // Two right answers (question 3 and the repeated question 2) and one wrong id, "1".
        assertEquals("2", score.getStringExtra("Score"));
        assertEquals("1", score.getStringExtra("fausseRep1"));
        assertEquals("FRUIT", score.getStringExtra("COURS"));
    }
}
