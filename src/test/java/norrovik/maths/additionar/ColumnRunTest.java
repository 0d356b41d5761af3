/*
 * Drives addition level 3 end to end under Robolectric: from the level menu through ten column
 * screens, each answered with fixed keys, to the last question typed on MainActivity and then the
 * score. Each screen is opened from the Intent that the previous screen's Next produced, so the
 * Score and wrong-answer extras build up along the run. A screen that opens out of order stops the
 * run at its class check.
 */
package norrovik.maths.additionar;

import static norrovik.maths.additionar.ColumnOperationsTest.answer;
import static norrovik.maths.additionar.ColumnOperationsTest.next;
import static norrovik.maths.additionar.ColumnOperationsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Addition level 3 from the level menu to the score, through every column screen. */
@RunWith(RobolectricTestRunner.class)
public class ColumnRunTest {

    @Before
    public void setUp() throws Exception {
        // The column screens are opened only after the sounds are registered through
        // ColumnOperationsTest.
        ColumnOperationsTest.registerSounds();
    }


    /** The level menu as accueil2 opens it for Addition; level 3 is tapped. */
    static Intent levelMenuChoice() {
        IndexActivity menu = Robolectric.buildActivity(IndexActivity.class, new Intent()
                .putExtra("malangue", "ara").putExtra("COURS", "Level 3")
                .putExtra("OPERATIONCHOIX", "add")).setup().get();
        menu.findViewById(R.id.level3).performClick();
        // The Intent started by the level3 button is the first column screen's start Intent.
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Answers every column screen from the level menu and gives back the Intent of the last Next. */
    static Intent runColumns() {
        Class<?>[] screens = {Operation3.class, Operation1Activity.class, Operation2Activity.class,
                Operation4.class, Operation5.class, Operation6.class, Operation3Prime.class,
                Opration5Prime.class, Comma5.class, Operation6Prime.class};
        // Every answer is right but Operation4's (125 + 43 is not 158).
        String[] digits = {"391", "861", "29", "851", "283", "38", "65", "68", "8.3", "74"};
        Intent intent = levelMenuChoice();
        for (int i = 0; i < screens.length; i++) {
            // The class is checked before any key is pressed, so a wrong screen order fails on the
            // screen name rather than on a digit.
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The Intent returned by each step starts the next screen.
            intent = next(answer(screens[i].asSubclass(Activity.class), intent, digits[i]));
        }
        return intent;
    }

    @Test
    public void levelThreeRunsEveryScreenToTheScore() {
        // The last question, 48 + 7, is typed on MainActivity, which opens the score after its pause.
        MainActivity typed = QuestionScreensTest.open(MainActivity.class, runColumns());
        QuestionScreensTest.type(typed, R.id.txtReponse, "55");
        typed.findViewById(R.id.btnValider).performClick();
        ScoreActivity score = QuestionScreensTest.open(ScoreActivity.class, QuestionScreensTest.after3s(typed));
        // Worked count: nine of the ten column answers are right, plus the typed 55, which gives
        // 10 correct and one wrong.
        assertTrue(text(score, R.id.tonscore).endsWith("\n10"));
        assertTrue(text(score, R.id.nombrequestion).endsWith("\n1"));
    }

    @Test
    public void levelThreeTypedQuestionHasAHintAndBackLeadsToTheMainMenu() {
        MainActivity typed = QuestionScreensTest.open(MainActivity.class, runColumns());
        typed.findViewById(R.id.btnIndice).performClick();
        IndiceActivity hint = QuestionScreensTest.open(IndiceActivity.class, shadowOf(typed).getNextStartedActivity());
        // The hint splits 48 + 7 through 50.
        assertEquals("48 + 7 = 48 + 2 + 5 = 50 + 5", text(hint, R.id.textEt));

        // Back from the typed question leads to the Grammaire level list, and back from there
        // leads to PrincipalActivity.
        typed.onBackPressed();
        Grammaire levels = QuestionScreensTest.open(Grammaire.class, shadowOf(typed).getNextStartedActivity());
        levels.onBackPressed();
        QuestionScreensTest.open(PrincipalActivity.class, shadowOf(levels).getNextStartedActivity());
    }
}
