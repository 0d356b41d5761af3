/*
 * Holds the state of an Android screen that shows one arithmetic question with up to six choice
 * labels, a result, feedback, hint, score and counters, and keeps a list of Question records next
 * to a QuestionDatabase bound to this activity. Static accessors let other code read and write
 * that state by passing in the activity instance. Pressing back opens accueil2 and forwards the
 * current language.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.data.Question;
import app.data.QuestionDatabase;
import java.util.List;

/**
 * All fields are public, so they can be reached directly as well as through the static accessors
 * below; both routes touch the same instance fields.
 */
public class SelectionDefi extends AppCompatActivity {
    public TextView choiceSixView;
    public TextView resultView;
    public TextView feedbackView;
    public TextView hintView;
    public TextView timerView;
    public TextView levelView;
    public MediaPlayer player;
    public TextView scoreView;
    public TextView counterView;
    public TextView nextView;
    public TextView prevView;
    public List<Question> questions;
    public TextToSpeech tts;
    public ImageView imageView;
    /**
     * The constructor never sets this field, so it stays null and getStreak returns null until
     * something assigns it.
     */
    public Integer streak;
    public TextView questionView;
    public TextView choiceOneView;
    public TextView choiceTwoView;
    public TextView choiceThreeView;
    public TextView choiceFourView;
    public TextView choiceFiveView;
    /**
     * Built during field initialisation, before the constructor body runs, with the activity
     * itself as argument, at a point when the framework has not yet attached the activity's base
     * context.
     */
    public QuestionDatabase questionDatabase = new QuestionDatabase(this);
    /**
     * Stays null until filled, so readers must check for null before indexing.
     */
    public String[] answers = null;
    /**
     * Starts at 3 and is not reset by the constructor.
     */
    public Integer attempts = 3;
    public Integer index;
    public String language;
    public String titleText;
    public String answer;
    public String operand1;
    public String operand2;
    public String operator;
    public String expected;
    public String correctText;
    public String hint;
    public String wrongText;
    public String prompt;
    public String extra;
    public String previous;
    public Integer correctCount;
    public Integer wrongCount;
    public Integer score;
    public String lastAnswer;
    public Integer encouragement = 3;
    /**
     * Kept as the string "0" rather than a boolean or number, so comparisons must use string
     * equality.
     */
    public String allAnswered = "0";
    public String unanswered3 = "";
    public String request = "";
    public String unanswered1 = "";
    public String unanswered2 = "";
    public Integer numberA = 0;
    public Integer numberC = 0;
    public Integer numberD = 0;

    /**
     * Gives every text field a non-null start value, so the String getters never return null on a
     * fresh instance. The language defaults to "arabe", which is the value onBackPressed forwards
     * unless it is changed first.
     */
    public SelectionDefi() {
        Integer integer = 0;
        // index, correctCount, wrongCount and score all point to the same boxed 0. Integer is
        // immutable and each setter replaces the reference, so changing one counter never changes
        // the others.
        index = integer;
        language = "arabe";
        titleText = "";
        answer = "0";
        operand1 = "";
        operand2 = "";
        operator = "";
        expected = "0";
        correctText = "";
        hint = "";
        wrongText = "";
        prompt = "";
        extra = "";
        previous = "";
        Integer.valueOf(1);
        correctCount = integer;
        wrongCount = integer;
        Integer.valueOf(0);
        score = integer;
        lastAnswer = "";
    }

    // Static accessors for the fields of this activity.

    public static TextView getChoiceFourView(SelectionDefi defi) {
        return defi.choiceFourView;
    }

    public static TextView getChoiceFiveView(SelectionDefi defi) {
        return defi.choiceFiveView;
    }

    public static TextView getChoiceSixView(SelectionDefi defi) {
        return defi.choiceSixView;
    }

    public static TextView getResultView(SelectionDefi defi) {
        return defi.resultView;
    }

    public static TextView getFeedbackView(SelectionDefi defi) {
        return defi.feedbackView;
    }

    public static TextView getHintView(SelectionDefi defi) {
        return defi.hintView;
    }

    public static TextView getQuestionView(SelectionDefi defi) {
        return defi.questionView;
    }

    /**
     * Stores the new count and returns it, so a caller can write and read in one step. For
     * example, setCorrectCount(d, getCorrectCount(d) + 1) on a fresh instance unboxes 0, stores 1
     * and yields 1. A null here would make that later unboxing throw.
     */
    public static Integer setCorrectCount(SelectionDefi defi, Integer correctCount) {
        defi.correctCount = correctCount;
        return correctCount;
    }

    /**
     * The expected answer is kept as text, starting at "0", so any comparison with a chosen option
     * is a string comparison.
     */
    public static String setExpected(SelectionDefi defi, String s) {
        defi.expected = s;
        return s;
    }

    public static TextView getChoiceOneView(SelectionDefi defi) {
        return defi.choiceOneView;
    }

    public static Integer setWrongCount(SelectionDefi defi, Integer wrongCount) {
        defi.wrongCount = wrongCount;
        return wrongCount;
    }

    public static String setHint(SelectionDefi defi, String s) {
        defi.hint = s;
        return s;
    }

    public static TextView getNextView(SelectionDefi defi) {
        return defi.nextView;
    }

    public static String setWrongText(SelectionDefi defi, String s) {
        defi.wrongText = s;
        return s;
    }

    public static Integer getCorrectCount(SelectionDefi defi) {
        return defi.correctCount;
    }

    public static String setPrompt(SelectionDefi defi, String prompt) {
        defi.prompt = prompt;
        return prompt;
    }

    public static Integer getScore(SelectionDefi defi) {
        return defi.score;
    }

    public static String setPrevious(SelectionDefi defi, String previous) {
        defi.previous = previous;
        return previous;
    }

    public static Integer getStreak(SelectionDefi defi) {
        return defi.streak;
    }

    public static String setCorrectText(SelectionDefi defi, String s) {
        defi.correctText = s;
        return s;
    }

    public static String getExpected(SelectionDefi defi) {
        return defi.expected;
    }

    public static String getOperator(SelectionDefi defi) {
        return defi.operator;
    }

    public static String getOperand1(SelectionDefi defi) {
        return defi.operand1;
    }

    public static String getOperand2(SelectionDefi defi) {
        return defi.operand2;
    }

    public static String getAnswer(SelectionDefi defi) {
        return defi.answer;
    }

    public static TextView getChoiceTwoView(SelectionDefi defi) {
        return defi.choiceTwoView;
    }

    public static String getLastAnswer(SelectionDefi defi) {
        return defi.lastAnswer;
    }

    /**
     * Returns the boxed index, which starts at 0 from the constructor.
     */
    public static Integer getIndex(SelectionDefi defi) {
        return defi.index;
    }

    public static String getLanguage(SelectionDefi defi) {
        return defi.language;
    }

    public static Integer getWrongCount(SelectionDefi defi) {
        return defi.wrongCount;
    }

    public static String getHint(SelectionDefi defi) {
        return defi.hint;
    }

    public static String getWrongText(SelectionDefi defi) {
        return defi.wrongText;
    }

    public static String getPrompt(SelectionDefi defi) {
        return defi.prompt;
    }

    public static String getPrevious(SelectionDefi defi) {
        return defi.previous;
    }

    public static String getCorrectText(SelectionDefi defi) {
        return defi.correctText;
    }

    public static String getExtra(SelectionDefi defi) {
        return defi.extra;
    }

    public static TextView getChoiceThreeView(SelectionDefi defi) {
        return defi.choiceThreeView;
    }

    public static String getTitleText(SelectionDefi defi) {
        return defi.titleText;
    }

    public static TextView getScoreView(SelectionDefi defi) {
        return defi.scoreView;
    }

    public static TextView getCounterView(SelectionDefi defi) {
        return defi.counterView;
    }

    /**
     * Does not call super.onBackPressed(), so the back press does not finish this activity; it
     * stays on the back stack under the new screen.
     */
    @Override
    public void onBackPressed()
    {
        Intent i=new Intent(getApplicationContext(),accueil2.class);
        // The language is passed under the extra key "malangue", so the receiving screen must read
        // that exact key to get it.
        i.putExtra("malangue",language);
        startActivity(i);
    }
    
}
