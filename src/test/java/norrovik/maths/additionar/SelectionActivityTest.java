/*
 * Drives SelectionActivity, the multiple-choice quiz, as the IndexActivity level buttons, the
 * ScoreActivity retry button and the addition table screen start it. tap clears earlier starts
 * before clicking, so it returns only the start that this click caused. answer checks the intent's
 * target, builds the quiz and taps one option. Each next question is read after the 3 s delay
 * through QuestionScreensTest.after3s.
 */
package norrovik.maths.additionar;

import static norrovik.maths.additionar.QuestionScreensTest.after3s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The choice quiz of type "2" questions, started as the level menu and the table screen start it. */
@RunWith(RobolectricTestRunner.class)
public class SelectionActivityTest {

    @Before
    public void registerSounds() throws Exception {
        ColumnOperationsTest.registerSounds();
    }

    private static Intent tap(Activity screen, int id) {
        // Any start queued while the screen was set up is dropped, so the intent returned belongs
        // to this click.
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static SelectionActivity answer(Intent intent, int id) {
        assertEquals(SelectionActivity.class.getName(), intent.getComponent().getClassName());
        SelectionActivity quiz = Robolectric.buildActivity(SelectionActivity.class, intent).setup().get();
        quiz.findViewById(id).performClick();
        return quiz;
    }

    private static Intent menu(String operation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class);
        // OPERATIONCHOIX "add" or "sous" picks the operation that the level buttons start.
        return intent.putExtra("malangue", "ara").putExtra("COURS", "Level 3").putExtra("OPERATIONCHOIX", operation);
    }

    @Test
    public void additionLevel2MarksRightAndWrongAnswers() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, menu("add")).setup().get();
        // choix1 holds 42 here, so the first answer is right: the score shows 1, and the whole
        // equation is spoken.
        SelectionActivity first = answer(tap(index, R.id.level2), R.id.choix1);
        assertEquals("27 + 15 = ?", ((TextView) first.findViewById(R.id.txtQuestion2)).getText().toString());
        assertEquals("Score : 1", first.scoreView.getText().toString());
        assertEquals("27 + 15 = 42", shadowOf(first.speechEngine).getLastSpokenText());

        Intent second = after3s(first);
        // PASSE_RANG "1" moves the quiz on to its second question.
        assertEquals("1", second.getStringExtra("PASSE_RANG"));
        // choix1 is wrong this time: the error sound plays, the score stays at the carried 1, and
        // hintView shows the right equation.
        SelectionActivity wrong = answer(second, R.id.choix1);
        assertTrue(wrong.mediaPlayer.isPlaying());
        assertEquals("Score : 1", wrong.scoreView.getText().toString());
        assertEquals("36 + 48 = 84", wrong.hintView.getText().toString());

        // A further activity built from the same intent is destroyed, which must shut its
        // text-to-speech engine down.
        ActivityController<SelectionActivity> closed = Robolectric.buildActivity(SelectionActivity.class, second).setup().destroy();
        assertTrue("the speech engine is released", shadowOf(closed.get().speechEngine).isShutdown());
    }

    @Test
    public void subtractionLevel1RunsToScoreThenRetriesTheWrongAnswer() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, menu("sous")).setup().get();
        // Subtraction level 1 ends after two questions, one right and one wrong, so the score
        // screen gets Score "1" and question "20" to retry.
        SelectionActivity first = answer(tap(index, R.id.level1), R.id.choix2);
        SelectionActivity last = answer(after3s(first), R.id.choix3);
        Intent end = after3s(last);
        assertEquals(ScoreActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("1", end.getStringExtra("Score"));
        assertEquals("20", end.getStringExtra("fausseRep1"));

        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, end).setup().get();
        // The retry passes the wrong id back as REQUETE; answering 9 - 4 rightly takes the score
        // from 1 to 2 and ends on the score screen again.
        Intent retry = tap(score, R.id.retourReponseFausse);
        assertEquals("20", retry.getStringExtra("REQUETE"));
        SelectionActivity again = answer(retry, R.id.choix1);
        assertEquals("9 - 4 = ?", again.questionView.getText().toString());
        Intent end2 = after3s(again);
        assertEquals(ScoreActivity.class.getName(), end2.getComponent().getClassName());
        assertEquals("2", end2.getStringExtra("Score"));
    }

    @Test
    public void tableExercisesAskTheTableOfTheScreen() {
        Intent learning = menu("add").setClass(RuntimeEnvironment.getApplication(), MultiplicationTableFr.class);
        MultiplicationTableFr table = Robolectric.buildActivity(MultiplicationTableFr.class, learning).setup().get();
        // No table button is tapped first, so the quiz is on table 1, with "+" as the operator
        // from the "add" choice.
        SelectionActivity quiz = answer(tap(table, R.id.languechiffre), R.id.choix2);
        assertEquals("Table - 1 -", quiz.titleView.getText().toString());
        assertEquals("1 + 3 = ?", quiz.questionView.getText().toString());
        assertEquals("+", quiz.operatorView.getText().toString());
        assertEquals("Score : 1", quiz.scoreView.getText().toString());
    }
}
