/*
 * Walks the question screens under Robolectric, each opened from the intent its predecessor
 * actually started. afterChoix answers ChoixActivity and waits out its 3 s delay. click taps views
 * in turn and returns the first start queued. Each test answers a screen once right and once
 * wrong, on fresh activities built from the same intent. It then checks the score, the
 * wrong-answer id and the screen that comes next.
 */
package norrovik.maths.additionar;

import static norrovik.maths.additionar.ColumnOperationsTest.text;
import static norrovik.maths.additionar.QuestionScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Question screens of types 3, 4, 5, 6 and 11, each opened with the intent its predecessor builds. */
@RunWith(RobolectricTestRunner.class)
public class QuestionScreens2Test {

    @Before
    public void registerSounds() throws Exception {
        // Uses the registration from ColumnOperationsTest, so each screen's MediaPlayer finds the
        // raw sounds.
        ColumnOperationsTest.registerSounds();
    }

    /** Clicks the given views in turn, then returns the screen the activity starts. */
    private static Intent click(Activity a, int... ids) {
        // Every id is clicked before the queue is read, and getNextStartedActivity pops only the
        // first start, so a start caused by an earlier click in the list is the one returned.
        for (int id : ids) {
            a.findViewById(id).performClick();
        }
        return shadowOf(a).getNextStartedActivity();
    }

    /** ChoixActivity with the extras Grammaire's level button puts; its right answer leads on after 3 s. */
    private static Intent afterChoix(String course, int rightChoice) {
        ChoixActivity choix = open(ChoixActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChoixActivity.class).putExtra("COURS", course).putExtra("DISCIPLINE", "GRAMMAIRE")
                .putExtra("malangue", "francais"));
        choix.findViewById(rightChoice).performClick();
        // The right answer starts the next screen only after a 3 s delay on the main looper, so
        // idling that long is what queues the start.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return shadowOf(choix).getNextStartedActivity();
    }

    @Test
    public void voiceQuestion() {
        // In Niveau 1, choix2 is the right choice, so the voice screen starts with one point.
        Intent intent = afterChoix("Niveau 1", R.id.choix2);
        VoiceQuestionActivity right = open(VoiceQuestionActivity.class, intent);
        right.findViewById(R.id.speakBtnVoice).performClick();
        assertEquals("quinze", shadowOf(right.tts).getLastSpokenText());
        ((TextView) right.findViewById(R.id.txtReponseVoice)).setText("quinze");
        right.findViewById(R.id.btnValiderVoice).performClick();
        assertFalse("a right answer is validated once", right.findViewById(R.id.btnValiderVoice).isEnabled());
        Intent longChoice = click(right, R.id.btnSuivantVoice);
        assertEquals(ChoixLong.class.getName(), longChoice.getComponent().getClassName());
        // Score "2" is the point carried from the choice plus the point for this right answer.
        assertEquals("2", longChoice.getStringExtra("Score"));

        VoiceQuestionActivity wrong = open(VoiceQuestionActivity.class, intent);
        ((TextView) wrong.findViewById(R.id.txtReponseVoice)).setText("seize");
        wrong.findViewById(R.id.btnValiderVoice).performClick();
        // "seize" is wrong: the score stays at the carried 1, and the text of txtBonneRepVoice
        // ends with the right word.
        assertEquals(1, (int) wrong.score);
        assertTrue(text(wrong, R.id.txtBonneRepVoice).endsWith("quinze"));
        IndiceActivity hint = open(IndiceActivity.class, click(wrong, R.id.btnIndiceVoice));
        assertEquals("C'est 10 + 5, écrit en lettres.", text(hint, R.id.textEt));

        // new Intent(intent) copies the chain's extras and only adds TOUT_REPONDU "4"; the answer
        // stays blank, and Next is tapped without Validate.
        VoiceQuestionActivity blank = open(VoiceQuestionActivity.class, new Intent(intent).putExtra("TOUT_REPONDU", "4"));
        Intent next = click(blank, R.id.btnSuivantVoice);
        assertEquals(ChoixLong.class.getName(), next.getComponent().getClassName());
        assertEquals("a blank answer of round four is passed on", "73", next.getStringExtra("NonRepondu5"));
        // Once click has taken the single start, the queue must be empty: a blank Next starts
        // ChoixLong and nothing else.
        assertNull("a blank answer's Next opens one screen", shadowOf(blank).getNextStartedActivity());
    }

    @Test
    public void longChoiceOnTheLexiqueCourse() {
        LexiqueActivity menu = open(LexiqueActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LexiqueActivity.class).putExtra("malangue", "francais"));
        // cours3 starts ChoixLong; in its first question choix1, "termes", is right, so the second
        // question opens with score 1.
        ChoixLong first = open(ChoixLong.class, click(menu, R.id.cours3));
        assertEquals("termes", text(first, R.id.choix1));
        ChoixLong second = open(ChoixLong.class, click(first, R.id.choix1, R.id.btnSuivant2));
        assertEquals(1, (int) second.score);
        // choix1 is wrong in the second question, so the error sound plays and question id "97"
        // reaches the score screen.
        second.findViewById(R.id.choix1).performClick();
        assertTrue(second.player.isPlaying());
        Intent score = click(second, R.id.btnSuivant2);
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("1", score.getStringExtra("Score"));
        assertEquals("97", score.getStringExtra("fausseRep1"));
    }

    @Test
    public void multipleSelection() {
        // The voice answer and then choix2 of the long choice are both right, so the multiple
        // selection starts with a score of 3.
        VoiceQuestionActivity voice = open(VoiceQuestionActivity.class, afterChoix("Niveau 1", R.id.choix2));
        ((TextView) voice.findViewById(R.id.txtReponseVoice)).setText("quinze");
        ChoixLong longChoice = open(ChoixLong.class, click(voice, R.id.btnValiderVoice, R.id.btnSuivantVoice));
        Intent intent = click(longChoice, R.id.choix2, R.id.btnSuivant2);

        SelectionMultipleActivity right = open(SelectionMultipleActivity.class, intent);
        // mapart1, mapart2, mapart7 and mapart8 are the right set, and Validate adds one point to
        // the carried 3. The next screen is queued only after 3 s, so the result of click is
        // ignored here.
        click(right, R.id.mapart1, R.id.mapart2, R.id.mapart7, R.id.mapart8, R.id.btnValiderChoix);
        assertEquals(4, (int) right.score);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("4", shadowOf(right).getNextStartedActivity().getStringExtra("Score"));

        SelectionMultipleActivity wrong = open(SelectionMultipleActivity.class, intent);
        // Two picks that include mapart4 are wrong: the score stays at 3, img shows, and id "75"
        // is carried after the delay.
        click(wrong, R.id.mapart1, R.id.mapart4, R.id.btnValiderChoix);
        assertEquals(3, (int) wrong.score);
        assertEquals(View.VISIBLE, wrong.img.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("75", shadowOf(wrong).getNextStartedActivity().getStringExtra("fausseRep1"));

        SelectionMultipleActivity third = open(SelectionMultipleActivity.class, intent);
        assertEquals("3 + 3", text(third, R.id.mapart6));
        // An extra option on top of the four right ones earns no point.
        click(third, R.id.mapart1, R.id.mapart2, R.id.mapart3, R.id.mapart7, R.id.mapart8, R.id.btnValiderChoix);
        assertEquals("a wrong third option is not scored", 3, (int) third.score);
    }

    @Test
    public void imageChoice() {
        // choix1 is right in Niveau 3, and the start it queues already names the image "triangle"
        // under ImgchoixInit.
        Intent intent = afterChoix("Niveau 3", R.id.choix1);
        assertEquals("triangle", intent.getStringExtra("ImgchoixInit"));
        // ChoixActivity's encouragement count after a long run is larger than this screen's messages
        ChoixImgActivity right = open(ChoixImgActivity.class, new Intent(intent).putExtra("Encouragement", "40"));
        assertNotNull(((BitmapDrawable) right.imgQuestion.getDrawable()).getBitmap());
        right.findViewById(R.id.choix2).performClick();
        // The spoken encouragement is the count modulo the length of the message array, so 40
        // wraps round to index 40 % messages.length rather than overrunning.
        assertEquals(right.messages[40 % right.messages.length], shadowOf(right.tts).getLastSpokenText());
        Intent img = click(right, R.id.btnSuivant2);
        assertEquals(ImgMainActivity.class.getName(), img.getComponent().getClassName());
        assertEquals("2", img.getStringExtra("Score"));

        ChoixImgActivity wrong = open(ChoixImgActivity.class, intent);
        wrong.findViewById(R.id.choix1).performClick();
        // choix1 is wrong here: the error sound plays, and question id "77" is carried on.
        assertTrue(wrong.mediaPlayer.isPlaying());
        assertEquals("77", click(wrong, R.id.btnSuivant2).getStringExtra("fausseRep1"));
    }

    @Test
    public void imageQuestion() {
        ChoixImgActivity choixImg = open(ChoixImgActivity.class, afterChoix("Niveau 3", R.id.choix1));
        Intent intent = click(choixImg, R.id.choix2, R.id.btnSuivant2);

        ImgMainActivity right = open(ImgMainActivity.class, intent);
        assertEquals("Combien de côtés a cette figure ?", text(right, R.id.textQuestion));
        assertNotNull(((BitmapDrawable) right.questionImage.getDrawable()).getBitmap());
        ((TextView) right.findViewById(R.id.txtReponse)).setText("4");
        // "4" is right; Validate and Next go in one call, and MainActivity then starts with score
        // 3.
        Intent main = click(right, R.id.btnValider, R.id.btnSuivant);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("3", main.getStringExtra("Score"));

        ImgMainActivity wrong = open(ImgMainActivity.class, intent);
        ((TextView) wrong.findViewById(R.id.txtReponse)).setText("5");
        wrong.findViewById(R.id.btnValider).performClick();
        assertTrue(wrong.mediaPlayer.isPlaying());
        assertEquals("78", click(wrong, R.id.btnSuivant).getStringExtra("fausseRep1"));

        // Retried alone, 77 is the round's last question: Next opens one score screen.
        ChoixImgActivity last = open(ChoixImgActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChoixImgActivity.class).putExtra("COURS", "Niveau 3").putExtra("REQUETE", "77")
                .putExtra("PASSE_RANG", "0").putExtra("Score", "3").putExtra("condFausseRep", "1")
                .putExtra("fausseRep1", "77").putExtra("fausseRep2", ""));
        // Next goes straight to ScoreActivity. Idling 3 s afterwards confirms that the right
        // answer's delayed start queues no second screen.
        assertEquals(ScoreActivity.class.getName(), click(last, R.id.choix2, R.id.btnSuivant2).getComponent().getClassName());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(last).getNextStartedActivity());
    }
}
