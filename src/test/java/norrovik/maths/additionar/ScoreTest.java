/*
 * Tests the screens that end a run, ScoreActivity and ScoreDefi, by starting each with the extras
 * that a finished run passes, then reading the labels and tapping the buttons. Both tests share
 * one intent builder and one check of the retry intent. That check shows the score screen turning
 * the stored wrong-answer list into the next request.
 */
package norrovik.maths.additionar;

import static norrovik.maths.additionar.ColumnOperationsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The score screen and the challenge result, on course Defi: 1103 and 1104, both type 2. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    /**
     * Builds the extras a finished Defi run passes. fausseRep1 holds the wrong answers to replay,
     * and condFausseRep "0" marks which wrong-answer list is in use.
     */
    private static Intent result(Class<?> screen, String score, String language) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("PASSE_RANG", " passe.toString()")
                .putExtra("COURS", "Defi").putExtra("Encouragement", "4").putExtra("Score", score)
                .putExtra("TOUT_REPONDU", "1").putExtra("fausseRep1", "1104").putExtra("fausseRep2", "")
                .putExtra("condFausseRep", "0").putExtra("malangue", language);
    }

    /**
     * Clicks the view and returns the intent it started. Robolectric hands back each started
     * intent once, so successive taps on one screen read successive intents.
     */
    private static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The wrong answers are asked again on the screen of their type, with the other wrong-answer list next. */
    private static void assertRetry(Intent retry) {
        assertEquals(SelectionActivity.class.getName(), retry.getComponent().getClassName());
        // The retry starts from the first question again.
        assertEquals("0", retry.getStringExtra("PASSE_RANG"));
        // The stored list fausseRep1 ("1104") comes back as the request, and condFausseRep flips
        // from "0" to "1" so the retry records into the other list.
        assertEquals("1104", retry.getStringExtra("REQUETE"));
        assertEquals("1", retry.getStringExtra("condFausseRep"));
        assertEquals("Defi", retry.getStringExtra("COURS"));
    }

    @Test
    public void scoreShowsTheCountsInTheLanguageAndReplaysTheWrongAnswers() {
        // As SelectionActivity ends a run of Defi with one right answer, in Spanish.
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class,
                result(ScoreActivity.class, "1", "espagnol")).setup().get();
        // The labels come from the malangue extra: "espagnol" gives the Spanish headings, with
        // each count below them.
        assertEquals("CORRECTAS\n\n1", text(score, R.id.tonscore));
        assertEquals("Incorrectas\n\n1", text(score, R.id.nombrequestion));
        Intent retry = tap(score, R.id.retourReponseFausse);
        assertRetry(retry);
        assertEquals("espagnol", retry.getStringExtra("malangue"));
        // The retry intent was already taken by the earlier tap, so this reads only the intent
        // started by the home button.
        assertEquals(accueil2.class.getName(), tap(score, R.id.retourPrincipal).getComponent().getClassName());
    }

    @Test
    public void challengeResultShowsBothScoresAndRetriesTheWrongAnswers() {
        // ScoreDefi reads a second score, Score22, besides Score; here they are 2 and 1.
        ScoreDefi defi = Robolectric.buildActivity(ScoreDefi.class,
                result(ScoreDefi.class, "2", "francais").putExtra("Score22", "1")).setup().get();
        assertEquals("\n2", text(defi, R.id.tonscore));
        assertEquals("\n1", text(defi, R.id.nombrequestion));
        // With these scores of 2 against 1, the screen shows this message and the kass2 picture
        // rather than kass.
        assertEquals("Félicitations !", text(defi, R.id.lescoreinverse));
        assertEquals(View.VISIBLE, defi.findViewById(R.id.kass2).getVisibility());
        assertEquals(View.INVISIBLE, defi.findViewById(R.id.kass).getVisibility());
        assertRetry(tap(defi, R.id.retourReponseFausse));
    }
}
