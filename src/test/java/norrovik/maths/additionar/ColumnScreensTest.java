/*
 * Opens single column screens from hand-built session extras, types answers on their keypads, and
 * checks the correction shown, the sound, and the Score, fausseRep1 and PASSE_RANG extras that
 * their Next puts. The screens are chained: each Intent that a Next returns is opened as the
 * following screen, so one test follows a course across several screen types to ScoreActivity. The
 * same start Intent is opened twice so that a wrong answer and a right answer start from identical
 * state.
 */
package norrovik.maths.additionar;

import static norrovik.maths.additionar.ColumnOperationsTest.KEYS;
import static norrovik.maths.additionar.ColumnOperationsTest.next;
import static norrovik.maths.additionar.QuestionScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Column screens 35, 36, prime5, prime6 and comma, question by question to the score. */
@RunWith(RobolectricTestRunner.class)
public class ColumnScreensTest {

    @Before
    public void registerSounds() throws Exception {
        ColumnOperationsTest.registerSounds();
    }

    /** The extras a column screen's Next puts for the question at rank of course, in round 0. */
    private static Intent session(Class<?> screen, String course, int rank) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Round 0 state: no score, no wrong or unanswered ids, and PASSE_RANG set to the rank of
        // the question to show.
        i.putExtra("PASSE_RANG", String.valueOf(rank)).putExtra("COURS", course).putExtra("Encouragement", "3")
                .putExtra("Score", "0").putExtra("TOUT_REPONDU", "0").putExtra("QuestionNonRepondu", "")
                .putExtra("NonRepondu1", "").putExtra("NonRepondu2", "").putExtra("NonRepondu3", "")
                .putExtra("REQUETE", "").putExtra("fausseRep1", "").putExtra("fausseRep2", "")
                .putExtra("condFausseRep", "0").putExtra("DISCIPLINE", "GRAMMAIRE");
        return i;
    }

    /** Presses the keys ("." is the decimal key) in the order the keypad fills the cells, then validates. */
    private static void answer(Activity screen, String keys) {
        for (char k : keys.toCharArray()) {
            // Digit keys are looked up in KEYS by their digit value, so only 0-9 and "." can be
            // typed.
            screen.findViewById(k == '.' ? R.id.vergule : KEYS[k - '0']).performClick();
        }
        screen.findViewById(R.id.imgValiderSelection).performClick();
    }

    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        // A hidden view reads as "(hidden)", which tells an absent correction apart from an empty
        // one.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "(hidden)";
    }

    /** Answered questions are not queued again: NonRepondu1 stays empty. */
    private static void assertStep(Intent step, String score, String wrong) {
        assertEquals(score, step.getStringExtra("Score"));
        assertEquals(wrong, step.getStringExtra("fausseRep1"));
        // The Intent that goes to ScoreActivity is not checked for NonRepondu1.
        if (!step.getComponent().getClassName().equals(ScoreActivity.class.getName())) {
            assertEquals("", step.getStringExtra("NonRepondu1"));
        }
    }

    @Test
    public void operation5MarksTheAnswerAndOpensTheNextType() {
        // additionar #5, 47 + 35, as Operation1Activity's Next opens it.
        Intent start = session(Operation5.class, "additionar", 1);
        Operation5 wrong = open(Operation5.class, start);
        // Worked case: 47 + 35 = 82, and the keys fill the units and then the tens, so "38" enters
        // 83 and mapart20 shows the right digit 2.
        answer(wrong, "38");
        assertEquals("2", text(wrong, R.id.mapart20));
        // A wrong answer starts the screen's player.
        assertTrue(wrong.player.isPlaying());
        Intent after = next(wrong);
        assertEquals(Operation3Prime.class.getName(), after.getComponent().getClassName());
        // Next moves the rank from 1 to 2 and opens the next screen type, while the wrong answer
        // keeps Score at 0 and stores id 5.
        assertEquals("2", after.getStringExtra("PASSE_RANG"));
        assertStep(after, "0", "5");

        Operation5 right = open(Operation5.class, start);
        answer(right, "28");
        // A right answer keeps the correction hidden and raises Score to 1.
        assertEquals("(hidden)", text(right, R.id.mapart20));
        assertStep(next(right), "1", "");
    }

    @Test
    public void primeScreensRunToOperation6() {
        // additionar #7, 58 + ?7 = ?5, as Operation3Prime's Next opens it.
        Intent start = session(Opration5Prime.class, "additionar", 3).putExtra("non", 0);
        Opration5Prime wrong = open(Opration5Prime.class, start);
        // 58 + 27 = 85, so the first key fills the missing addend digit and the second the missing
        // sum digit; "38" puts 3 where 2 belongs, and mapart4Prime shows 2.
        answer(wrong, "38");
        assertEquals("2", text(wrong, R.id.mapart4Prime));
        assertStep(next(wrong), "0", "7");
        Opration5Prime right = open(Opration5Prime.class, start);
        answer(right, "28");
        Intent prime6 = next(right);
        assertStep(prime6, "1", "");

        // #8, ?4 + 23 = 8?: the keypad fills the units first.
        Operation6Prime right6 = open(Operation6Prime.class, prime6);
        // 64 + 23 = 87: "76" types the units 7 and then the tens 6, while "75" makes 54 + 23 = 77,
        // so the correction shows 6.
        answer(right6, "76");
        Intent op6 = next(right6);
        // After Operation6Prime the course goes on to Operation6 with Score at 2.
        assertEquals(Operation6.class.getName(), op6.getComponent().getClassName());
        assertStep(op6, "2", "");
        Operation6Prime wrong6 = open(Operation6Prime.class, prime6);
        answer(wrong6, "75");
        assertEquals("6", text(wrong6, R.id.mapart4Prime));
        // The wrong path keeps Score at 1 and stores id 8.
        assertStep(next(wrong6), "1", "8");
    }

    @Test
    public void virguleRunsComma5ThenOperation6ToTheScore() {
        // Virgule #1100, 2.5 + 1.3, as Comma5's own Next opens it; then #1101, 4.6 + 2.7.
        Comma5 first = open(Comma5.class, session(Comma5.class, "Virgule", 0).putExtra("non", 0));
        // 2.5 + 1.3 = 3.8, typed as tenths first with the decimal key between them: "8.3".
        answer(first, "8.3");
        Intent second = next(first);
        assertStep(second, "1", "");
        Comma5 comma = open(Comma5.class, second);
        // 4.6 + 2.7 = 7.3, but "3.6" enters 6.3, so the units correction shows 7 and id 1101 is
        // stored.
        answer(comma, "3.6");
        assertEquals("7", text(comma, R.id.mapart3Prime));

        // #1102, 52 - 27 on Operation6: the borrow shows; a wrong answer stores the id.
        Intent last = next(comma);
        assertStep(last, "1", "1101");
        Operation6 wrong = open(Operation6.class, last);
        // 52 - 27 = 25, but "53" enters 35, so the borrow 1 is shown and the tens correction reads
        // 2.
        answer(wrong, "53");
        assertEquals("1", text(wrong, R.id.retenue11));
        assertEquals("2", text(wrong, R.id.mapart19));
        // Wrong ids build up in fausseRep1, joined with commas.
        assertStep(next(wrong), "1", "1101,1102");
        Operation6 right = open(Operation6.class, last);
        answer(right, "52");
        Intent score = next(right);
        // The last right answer goes to the score with 2 correct and 1101 as the only wrong id,
        // which ScoreActivity shows as 2 and 1.
        assertStep(score, "2", "1101");
        ScoreActivity end = open(ScoreActivity.class, score);
        assertEquals("CORRECTES\n\n2", text(end, R.id.tonscore));
        assertEquals("FAUSSES\n\n1", text(end, R.id.nombrequestion));
    }
}
