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

/** Addition level 3 from the level menu to the score, through every column screen (J9, J13). */
@RunWith(RobolectricTestRunner.class)
public class ColumnRunTest {

    @Before
    public void setUp() throws Exception {
        ColumnOperationsTest.registerSounds();
    }


    /** The level menu as accueil2 opens it for Addition; level 3 is tapped. */
    static Intent levelMenuChoice() {
        IndexActivity menu = Robolectric.buildActivity(IndexActivity.class, new Intent()
                .putExtra("malangue", "ara").putExtra("COURS", "Level 3")
                .putExtra("OPERATIONCHOIX", "add")).setup().get();
        menu.findViewById(R.id.level3).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void levelThreeRunsEveryScreenToTheScore() {
        Class<?>[] screens = {Operation3.class, Operation1Activity.class, Operation2Activity.class,
                Operation4.class, Operation5.class, Operation6.class, Operation3Prime.class,
                Opration5Prime.class, Comma5.class, Operation6Prime.class};
        // Every answer is right but Operation4's (125 + 43 is not 158).
        String[] digits = {"391", "861", "29", "851", "283", "38", "65", "68", "8.3", "74"};
        Intent intent = levelMenuChoice();
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            intent = next(answer(screens[i].asSubclass(Activity.class), intent, digits[i]));
        }
        assertEquals(ScoreActivity.class.getName(), intent.getComponent().getClassName());
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
        assertTrue(text(score, R.id.tonscore).endsWith("\n9"));
        assertTrue(text(score, R.id.nombrequestion).endsWith("\n1"));
    }
}
