/*
 * Follows the vocabulary and grammar quizzes under Robolectric, from the menus through the
 * typed-answer, choice and hint screens to the score screen. open checks that an intent names the
 * expected screen before building it. after3s lets the 3 s feedback delay pass, so that the next
 * start is queued. Each screen is built from the intent its predecessor started, so the score, the
 * wrong-answer ids and the retry state travel only through extras.
 */
package norrovik.maths.additionar;

import static norrovik.maths.additionar.ColumnOperationsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The typed-answer and choice screens, reached from the vocabulary menu, and the hint screen. */
@RunWith(RobolectricTestRunner.class)
public class QuestionScreensTest {

    /** The host's part: the placeholder sounds are registered so that MediaPlayer.create finds them. */
    @Before
    public void registerSounds() throws Exception {
        ColumnOperationsTest.registerSounds();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Asserting the component first means that navigation to the wrong screen fails here, at
        // the screen name, before any view lookup.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits out the 3 s feedback delay and returns the screen it opens. */
    static Intent after3s(Activity activity) {
        // Idling by 3 s runs whatever the screen posted for that span, including its delayed start
        // of the next question.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent lexique(int button) {
        // As the tests below use them, cours1 starts the choice quiz and cours2 the typed-answer
        // quiz.
        LexiqueActivity menu = Robolectric.buildActivity(LexiqueActivity.class).setup().get();
        menu.findViewById(button).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void typedAnswerRightByButtonThenWrongByGoKey() {
        MainActivity first = open(MainActivity.class, lexique(R.id.cours2));
        assertEquals("Le résultat d'une addition s'appelle la ...",
                ((TextView) first.findViewById(R.id.textQuestion)).getText().toString().trim());
        ((EditText) first.findViewById(R.id.txtReponse)).setText(" Somme ");
        // " Somme ", with spaces and a capital, is accepted, so for this input the check ignores
        // surrounding whitespace and letter case.
        first.findViewById(R.id.btnValider).performClick();
        assertEquals("Excellante réponse", shadowOf(first.answerSpeech).getLastSpokenText());
        assertEquals(1, first.score.intValue());

        MainActivity second = open(MainActivity.class, after3s(first));
        assertEquals("1", second.getIntent().getStringExtra("Score"));
        EditText input = second.findViewById(R.id.txtReponse);
        input.setText("reste");
        // The GO key on the soft keyboard validates just as btnValider does; "reste" is wrong, so
        // question "95" reaches the score screen.
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("Non, la réponse est incorrecte", shadowOf(second.answerSpeech).getLastSpokenText());

        Intent score = after3s(second);
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("1", score.getStringExtra("Score"));
        assertEquals("95", score.getStringExtra("fausseRep1"));
    }

    @Test
    public void choiceRightThenWrong() {
        ChoixActivity first = open(ChoixActivity.class, lexique(R.id.cours1));
        first.findViewById(R.id.choix1).performClick();
        assertEquals(1, first.score.intValue());
        // Next is tapped and the delay also runs out, yet only one screen may start: after3s takes
        // the first start, and the null check below shows that no second one is queued.
        first.findViewById(R.id.btnSuivant2).performClick();

        ChoixActivity second = open(ChoixActivity.class, after3s(first));
        assertNull("Next after a choice opens no second screen", shadowOf(first).getNextStartedActivity());
        assertEquals("Dans 9 - 2 = 7, le nombre 7 est :",
                ((TextView) second.findViewById(R.id.txtQuestion2)).getText().toString().trim());
        second.findViewById(R.id.choix1).performClick();
        // "Réponse incorrecte " is compared untrimmed, trailing space included, and id "93"
        // follows to the score screen.
        assertEquals("Réponse incorrecte ", ((TextView) second.findViewById(R.id.txtBonneReponse2)).getText().toString());

        Intent score = after3s(second);
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("1", score.getStringExtra("Score"));
        assertEquals("93", score.getStringExtra("fausseRep1"));
    }

    @Test
    public void hintButtonOpensTheHintThatIsSpoken() {
        MainActivity question = open(MainActivity.class, lexique(R.id.cours2));
        ((EditText) question.findViewById(R.id.txtReponse)).setText("produit");
        // "produit" is a wrong answer; the hint is opened after validating, and its text is then
        // both shown and spoken by hint.speech.
        question.findViewById(R.id.btnValider).performClick();
        question.findViewById(R.id.btnIndice).performClick();

        IndiceActivity hint = open(IndiceActivity.class, shadowOf(question).getNextStartedActivity());
        assertEquals("4 + 3 = 7 : 7 est la somme.", ((TextView) hint.findViewById(R.id.textEt)).getText().toString());
        hint.findViewById(R.id.speakBtn).performClick();
        assertEquals("4 + 3 = 7 : 7 est la somme.", shadowOf(hint.speech).getLastSpokenText());
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void grammarLevelRunsThroughTheQuestionScreensAndRetriesTheWrongAnswers() {
        Grammaire menu = Robolectric.buildActivity(Grammaire.class, new Intent(RuntimeEnvironment.getApplication(),
                Grammaire.class).putExtra("malangue", "francais")).setup().get();
        // cours12 starts a chain of five screens: choice, voice, long choice, multiple selection
        // and typed answer, each reached after the 3 s delay.
        menu.findViewById(R.id.cours12).performClick();

        // 6 + 7 is not 14: wrong.
        ChoixActivity choice = open(ChoixActivity.class, shadowOf(menu).getNextStartedActivity());
        choice.findViewById(R.id.choix1).performClick();

        VoiceQuestionActivity voice = open(VoiceQuestionActivity.class, after3s(choice));
        type(voice, R.id.txtReponseVoice, "quinze");
        voice.findViewById(R.id.btnValiderVoice).performClick();
        // Next is tapped as well, yet after3s still yields the long-choice screen as the first
        // start queued.
        voice.findViewById(R.id.btnSuivantVoice).performClick();

        ChoixLong longChoice = open(ChoixLong.class, after3s(voice));
        longChoice.findViewById(R.id.choix2).performClick();
        longChoice.findViewById(R.id.btnSuivant2).performClick();

        // One right option of four: wrong.
        SelectionMultipleActivity multiple = open(SelectionMultipleActivity.class, after3s(longChoice));
        multiple.findViewById(R.id.mapart1).performClick();
        multiple.findViewById(R.id.btnValiderChoix).performClick();

        MainActivity typed = open(MainActivity.class, after3s(multiple));
        // "13" is right for 6 + 7.
        type(typed, R.id.txtReponse, "13");
        typed.findViewById(R.id.btnValider).performClick();

        ScoreActivity score = open(ScoreActivity.class, after3s(typed));
        // Three right answers (voice, long choice, typed) and two wrong ones (choice, multiple
        // selection) give these counts, each shown as label, two newlines, then the number.
        assertEquals("CORRECTES\n\n3", text(score, R.id.tonscore));
        assertEquals("FAUSSES\n\n2", text(score, R.id.nombrequestion));

        // The retry asks 72 and 75 again, on their own screens, and ends on the score screen.
        score.findViewById(R.id.retourReponseFausse).performClick();
        // The retry starts from the first wrong question; each right answer adds its point to the
        // carried 3, ending at 5 right and 0 wrong.
        ChoixActivity choiceAgain = open(ChoixActivity.class, shadowOf(score).getNextStartedActivity());
        choiceAgain.findViewById(R.id.choix2).performClick();
        SelectionMultipleActivity multipleAgain = open(SelectionMultipleActivity.class, after3s(choiceAgain));
        for (int option : new int[] {R.id.mapart1, R.id.mapart2, R.id.mapart7, R.id.mapart8}) {
            multipleAgain.findViewById(option).performClick();
        }
        multipleAgain.findViewById(R.id.btnValiderChoix).performClick();
        ScoreActivity end = open(ScoreActivity.class, after3s(multipleAgain));
        assertEquals("CORRECTES\n\n5", text(end, R.id.tonscore));
        assertEquals("FAUSSES\n\n0", text(end, R.id.nombrequestion));
    }
}
