/*
 * Drives column subtraction levels 2 and 3 through the real screens. A level button on
 * IndexActivity starts the first question, and keypad taps with a validate click answer it. The
 * next intent is then built into the following screen until a run ends on ScoreActivity. The score
 * and the wrong-answer list travel in the extras from question to question. Each test checks right
 * and wrong answers through the score field, the sound player and the corrected digits.
 */
package norrovik.maths.additionar;

import static norrovik.maths.additionar.ColumnOperationsTest.KEYS;
import static norrovik.maths.additionar.ColumnOperationsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Column subtraction levels 2 and 3, from the level menu to the score screen. */
@RunWith(RobolectricTestRunner.class)
public class SubtractionTest {

    @Before
    public void registerSounds() throws Exception {
        // Registers the sounds that the question screens play, before each test, so the isPlaying
        // checks have media to run.
        ColumnOperationsTest.registerSounds();
    }

    /** The level menu as accueil2's Subtraction button opens it, and the screen a level button starts. */
    private static Intent level(int button) {
        // The menu is opened with COURS "Level  3", but the level button sets its own COURS, so
        // level 2 still reports "Level  2".
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)
                .putExtra("malangue", "ara").putExtra("COURS", "Level  3").putExtra("OPERATIONCHOIX", "sous");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, menu).setup().get();
        index.findViewById(button).performClick();
        return shadowOf(index).getNextStartedActivity();
    }

    /** Types the digits units first, as the keypad fills the answer from the right, then validates. */
    private static void answer(Activity screen, int... unitsFirst) {
        // KEYS maps each digit to its keypad button. For 53, the call passes 3 then 5.
        for (int digit : unitsFirst) {
            screen.findViewById(KEYS[digit]).performClick();
        }
        screen.findViewById(R.id.imgValiderSelection).performClick();
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void level2RunsSoustraire1QuestionByQuestionToTheScore() {
        Intent first = level(R.id.level2);
        assertEquals(Soustraire1.class.getName(), first.getComponent().getClassName());
        assertEquals("Level  2", first.getStringExtra("COURS"));

        // 85 - 32: an empty answer is refused and leaves the keypad usable; 53 is right.
        Soustraire1 q1 = Robolectric.buildActivity(Soustraire1.class, first).setup().get();
        // Validating with no digits typed must leave the keypad enabled for a real answer.
        q1.findViewById(R.id.imgValiderSelection).performClick();
        assertTrue(q1.findViewById(R.id.btn3).isEnabled());
        answer(q1, 3, 5);
        // Score counts right answers so far; 85 - 32 = 53 makes it 1.
        assertEquals(1, (int) q1.Score);
        assertTrue(q1.mediaPlayer.isPlaying());
        // After an answer the keypad is disabled, and on a right answer the mapart16 digit stays
        // hidden.
        assertTrue(!shown(q1, R.id.mapart16) && !q1.findViewById(R.id.btn3).isEnabled());
        Intent second = next(q1);
        assertEquals(Soustraire1.class.getName(), second.getComponent().getClassName());

        // 72 - 38 answered 11: wrong; the correct digits and the borrows are shown.
        Soustraire1 q2 = Robolectric.buildActivity(Soustraire1.class, second).setup().get();
        // Types 11 against the correct 72 - 38 = 34.
        answer(q2, 1, 1);
        assertTrue(shown(q2, R.id.mapart19) && shown(q2, R.id.mapart20) && shown(q2, R.id.retenue2));
        // The two corrected digit views hold the tens and units of 34, read left to right.
        assertEquals("34", q2.partView19.getText().toString() + q2.partView20.getText());
        assertTrue(q2.mediaPlayer.isPlaying());

        Intent score = next(q2);
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        // One right answer out of two; fausseRep1 carries the wrong-answer list the score screen
        // replays.
        assertEquals("1", score.getStringExtra("Score"));
        assertEquals("15", score.getStringExtra("fausseRep1"));
        assertEquals("Level  2", score.getStringExtra("COURS"));
    }

    @Test
    public void level3RunsSoustraire3ThenSoustraire5ToTheScore() {
        Intent first = level(R.id.level3);
        assertEquals(Soustraire3.class.getName(), first.getComponent().getClassName());
        assertEquals("Level  3", first.getStringExtra("COURS"));

        // 453 - 128: 325 is right, and the next question's type opens Soustraire5.
        Soustraire3 right3 = Robolectric.buildActivity(Soustraire3.class, first).setup().get();
        // Types 325 as 5, 2, 3, the answer to 453 - 128.
        answer(right3, 5, 2, 3);
        assertEquals(1, (int) right3.score);
        assertTrue(right3.player.isPlaying());
        Intent fifth = next(right3);
        assertEquals(Soustraire5.class.getName(), fifth.getComponent().getClassName());
        // COURS is passed on unchanged from question to question.
        assertEquals("Level  3", fifth.getStringExtra("COURS"));

        // 604 - 275 answered 339: wrong, and the run ends on the score screen.
        Soustraire5 wrong5 = Robolectric.buildActivity(Soustraire5.class, fifth).setup().get();
        // 604 - 275 is 329, and this types 339.
        answer(wrong5, 9, 3, 3);
        assertTrue(shown(wrong5, R.id.mapart19) && shown(wrong5, R.id.retenue14));
        assertTrue(wrong5.mp.isPlaying());
        Intent score = next(wrong5);
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        // The score of 1 comes from the right answer on Soustraire3, carried in the extras.
        assertEquals("1", score.getStringExtra("Score"));
        assertEquals("17", score.getStringExtra("fausseRep1"));

        // The other outcome on each screen: 453 - 128 answered 335 is wrong, 604 - 275 = 329 is right.
        Soustraire3 wrong3 = Robolectric.buildActivity(Soustraire3.class, first).setup().get();
        answer(wrong3, 5, 3, 3);
        assertTrue(shown(wrong3, R.id.mapart19) && shown(wrong3, R.id.retenue3));
        // The wrong-answer list after a wrong Soustraire3 answer differs from the one after a
        // wrong Soustraire5 answer.
        assertEquals("16", next(wrong3).getStringExtra("fausseRep1"));
        Soustraire5 right5 = Robolectric.buildActivity(Soustraire5.class, fifth).setup().get();
        answer(right5, 9, 2, 3);
        // The intent from the right Soustraire3 answer already carries 1, so a second right answer
        // makes 2.
        assertEquals(2, (int) right5.Score);
        assertTrue(!shown(right5, R.id.mapart19));
    }
}
