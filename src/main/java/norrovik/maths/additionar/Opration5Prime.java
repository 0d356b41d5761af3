package norrovik.maths.additionar;
import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.Question;
import app.data.QuestionDatabase;
import androidx.appcompat.app.AppCompatActivity;
import java.util.List;

/**
 * Screen state lives in public fields, and the static accessors below read and write them for the
 * listeners of this screen. Counters are boxed Integer objects, so compare their values with
 * equals or after unboxing.
 */
public class Opration5Prime extends AppCompatActivity {
    public Button commaButton;
    public Button answerButtonA;
    public Button answerButtonB;
    public TextView questionView;
    public TextView answerView;
    public TextView messageView;
    public TextView scoreView;
    public TextView timeLeftView;
    public TextView bestScoreView;
    public TextView streakView;
    public TextView hintView;
    public TextView levelView;
    public ImageView leftImageView;
    public TextView correctCountView;
    public ImageView nextImage;
    public TextView feedbackView;
    public TextView tipView;
    public TextView stepView;
    public TextView operationView;
    public TextView resultView;
    public TextView differenceView;
    public Button answerButtonC;
    public TextToSpeech speech;
    public TextView carryView1;
    public TextView carryView2;
    public TextView carryView3;
    public TextView carryView4;
    /**
     * firstValues, secondValues and thirdValues are not set by the constructor, so they stay null
     * until assigned. Indexing them before then throws NullPointerException.
     */
    public String[] firstValues;
    public TextView carryView5;
    public String[] secondValues;
    public TextView carryView6;
    public String[] thirdValues;
    public TextView carryView7;
    /**
     * currentIndex is not initialised in the constructor, unlike the other counters. Unboxing it
     * before something assigns it throws NullPointerException.
     */
    public Integer currentIndex;
    public TextView carryView8;
    public TextView carryView9;
    public MediaPlayer player;
    public TextView carryView10;
    public TextView digitView1;
    public TextView digitView2;
    public TextView digitView3;
    public TextView digitView4;
    public TextView digitView5;
    public TextView digitView6;
    public TextView digitView7;
    public TextView digitView8;
    public TextView digitView9;
    public TextView digitView10;
    // database
    public List<Question> historyList;
    /**
     * historyList is also left null by the constructor, so code that reads it must run after it is
     * assigned.
     */
    public Button button0;
    public Button button1;
    public Button button2;
    public Button button3;
    public TextView captionView;
    public Button button4;
    public TextView headerView;
    public Button button5;
    public ImageView smileyView;
    public Button button6;
    public ImageView deleteImage;
    public Integer levelCount;
    public String expression;
    public Integer encouragement;
    public Integer activeMode;
    public Integer levelIndex;
    public Integer correctCount;
    public Integer wrongCount;
    public Integer skipCount;
    public Integer playCount;
    public Integer hourCount;
    public Integer secondCount;
    public Integer attemptCount;
    public Integer blankCount1;
    public Integer blankCount2;
    public Integer blankCount3;
    public Integer tries;
    public Integer pointsPerRound;
    public String currentInput;
    public String operatorSymbol;
    public String firstOperand;
    public String secondOperand;
    public String answerText;
    public String userAnswer;
    public String correctAnswer;
    public String hintText;
    public String query;
    public String spokenText;
    public String lastInput;
    public String lastSpoken;
    public QuestionDatabase database;

    /**
     * All counters start at zero except encouragement. Strings start empty except operatorSymbol
     * and userAnswer.
     */
    public Opration5Prime() {
        // A single boxed zero is shared by every counter. This is harmless because Integer is
        // immutable and the setters replace the reference instead of changing the value.
        Integer integer = 0;
        levelCount = integer;
        Integer.valueOf(0);
        expression = "";
        // encouragement starts at 3, not 0, so a reader sees 3 until setEncouragement changes it.
        encouragement = 3;
        activeMode = integer;
        levelIndex = integer;
        correctCount = integer;
        Integer.valueOf(0);
        Integer.valueOf(1);
        wrongCount = integer;
        skipCount = integer;
        playCount = integer;
        hourCount = integer;
        secondCount = integer;
        attemptCount = integer;
        blankCount1 = integer;
        blankCount2 = integer;
        blankCount3 = integer;
        tries = integer;
        pointsPerRound = integer;
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        Integer.valueOf(0);
        currentInput = "";
        // operatorSymbol starts as "0", not empty, so a check for an empty string will not match
        // it before it is first set.
        operatorSymbol = "0";
        firstOperand = "";
        secondOperand = "";
        answerText = "";
        // userAnswer likewise starts as "0". Until setUserAnswer runs, it reads as the answer zero
        // rather than as no answer.
        userAnswer = "0";
        correctAnswer = "";
        hintText = "";
        query = "";
        spokenText = "";
        lastInput = "";
        lastSpoken = "";
        Integer.valueOf(0);
        // The database is created once per instance of this screen and is given this screen as its
        // argument. Code that needs it can rely on it being non-null from construction onward.
        database = new QuestionDatabase(this);
    }

    // Static accessors used by the listeners of this screen
    public static String getSpokenText(Opration5Prime prime) {
        return prime.spokenText;
    }

    public static String getLastSpoken(Opration5Prime prime) {
        return prime.lastSpoken;
    }

    public static TextView getCarryView1(Opration5Prime prime) {
        return prime.carryView1;
    }

    public static TextView getCarryView2(Opration5Prime prime) {
        return prime.carryView2;
    }

    public static TextView getCarryView3(Opration5Prime prime) {
        return prime.carryView3;
    }

    public static TextView getLevelView(Opration5Prime prime) {
        return prime.levelView;
    }

    public static TextView getCarryView4(Opration5Prime prime) {
        return prime.carryView4;
    }

    public static TextView getCarryView5(Opration5Prime prime) {
        return prime.carryView5;
    }

    public static String getCorrectAnswer(Opration5Prime prime) {
        return prime.correctAnswer;
    }

    public static String getLastInput(Opration5Prime prime) {
        return prime.lastInput;
    }

    public static String getAnswerText(Opration5Prime prime) {
        return prime.answerText;
    }

    public static Integer getActiveMode(Opration5Prime prime) {
        return prime.activeMode;
    }

    public static Integer getCorrectCount(Opration5Prime prime) {
        return prime.correctCount;
    }

    public static Integer getLevelCount(Opration5Prime prime) {
        return prime.levelCount;
    }

    public static TextView getCarryView9(Opration5Prime prime) {
        return prime.carryView9;
    }

    public static ImageView getSmileyView(Opration5Prime prime) {
        return prime.smileyView;
    }

    public static ImageView getDeleteImage(Opration5Prime prime) {
        return prime.deleteImage;
    }

    public static Button getButton0(Opration5Prime prime) {
        return prime.button0;
    }

    public static Button getButton1(Opration5Prime prime) {
        return prime.button1;
    }

    public static Button getButton2(Opration5Prime prime) {
        return prime.button2;
    }

    public static Button getButton3(Opration5Prime prime) {
        return prime.button3;
    }

    public static Button getButton4(Opration5Prime prime) {
        return prime.button4;
    }

    public static Button getButton5(Opration5Prime prime) {
        return prime.button5;
    }

    public static Button getButton6(Opration5Prime prime) {
        return prime.button6;
    }

    public static Button getCommaButton(Opration5Prime prime) {
        return prime.commaButton;
    }

    public static TextView getMessageView(Opration5Prime prime) {
        return prime.messageView;
    }

    public static TextView getTimeLeftView(Opration5Prime prime) {
        return prime.timeLeftView;
    }

    /**
     * Each static setter returns the value it stored, so a caller can assign and use the value in
     * one expression.
     */
    public static Integer setEncouragement(Opration5Prime prime, Integer encouragement) {
        prime.encouragement = encouragement;
        return encouragement;
    }

    /**
     * The stored string is whatever the caller passes, including null, because no check is made
     * here.
     */
    public static String setUserAnswer(Opration5Prime prime, String s) {
        prime.userAnswer = s;
        return s;
    }

    public static Button getAnswerButtonA(Opration5Prime prime) {
        return prime.answerButtonA;
    }

    public static TextView getCorrectCountView(Opration5Prime prime) {
        return prime.correctCountView;
    }

    /**
     * levelIndex is replaced as a whole. The new Integer is stored as given, and a null would only
     * fail later when it is unboxed.
     */
    public static Integer setLevelIndex(Opration5Prime prime, Integer levelIndex) {
        prime.levelIndex = levelIndex;
        return levelIndex;
    }

    public static String setFirstOperand(Opration5Prime prime, String s) {
        prime.firstOperand = s;
        return s;
    }

    public static Button getAnswerButtonB(Opration5Prime prime) {
        return prime.answerButtonB;
    }

    public static TextView getStreakView(Opration5Prime prime) {
        return prime.streakView;
    }

    public static Integer setActiveMode(Opration5Prime prime, Integer activeMode) {
        prime.activeMode = activeMode;
        return activeMode;
    }

    public static String setSecondOperand(Opration5Prime prime, String s) {
        prime.secondOperand = s;
        return s;
    }

    public static Button getAnswerButtonC(Opration5Prime prime) {
        return prime.answerButtonC;
    }

    public static TextView getCarryView7(Opration5Prime prime) {
        return prime.carryView7;
    }

    /**
     * The new count is stored as given, with no bounds check, so negative or null values pass
     * straight through.
     */
    public static Integer setCorrectCount(Opration5Prime prime, Integer correctCount) {
        prime.correctCount = correctCount;
        return correctCount;
    }

    public static String setHintText(Opration5Prime prime, String s) {
        prime.hintText = s;
        return s;
    }

    public static TextView getDigitView1(Opration5Prime prime) {
        return prime.digitView1;
    }

    public static TextView getQuestionView(Opration5Prime prime) {
        return prime.questionView;
    }

    public static String setQuery(Opration5Prime prime, String s) {
        prime.query = s;
        return s;
    }

    public static TextView getDigitView2(Opration5Prime prime) {
        return prime.digitView2;
    }

    public static TextView getBestScoreView(Opration5Prime prime) {
        return prime.bestScoreView;
    }

    public static String setSpokenText(Opration5Prime prime, String s) {
        prime.spokenText = s;
        return s;
    }

    public static TextView getDigitView3(Opration5Prime prime) {
        return prime.digitView3;
    }

    public static TextView getCarryView6(Opration5Prime prime) {
        return prime.carryView6;
    }

    public static String setLastSpoken(Opration5Prime prime, String s) {
        prime.lastSpoken = s;
        return s;
    }

    public static TextView getDigitView4(Opration5Prime prime) {
        return prime.digitView4;
    }

    public static Integer getEncouragement(Opration5Prime prime) {
        return prime.encouragement;
    }

    public static String setCorrectAnswer(Opration5Prime prime, String s) {
        prime.correctAnswer = s;
        return s;
    }

    public static TextView getDigitView5(Opration5Prime prime) {
        return prime.digitView5;
    }

    public static Integer getLevelIndex(Opration5Prime prime) {
        return prime.levelIndex;
    }

    public static TextView getDifferenceView(Opration5Prime prime) {
        return prime.differenceView;
    }

    public static String getUserAnswer(Opration5Prime prime) {
        return prime.userAnswer;
    }

    public static TextView getDigitView6(Opration5Prime prime) {
        return prime.digitView6;
    }

    public static String getFirstOperand(Opration5Prime prime) {
        return prime.firstOperand;
    }

    public static TextView getHintView(Opration5Prime prime) {
        return prime.hintView;
    }

    public static String getSecondOperand(Opration5Prime prime) {
        return prime.secondOperand;
    }

    public static TextView getDigitView7(Opration5Prime prime) {
        return prime.digitView7;
    }

    public static TextView getCarryView10(Opration5Prime prime) {
        return prime.carryView10;
    }

    public static TextView getDigitView8(Opration5Prime prime) {
        return prime.digitView8;
    }

    public static String getOperatorSymbol(Opration5Prime prime) {
        return prime.operatorSymbol;
    }

    public static TextView getDigitView9(Opration5Prime prime) {
        return prime.digitView9;
    }

    public static String getExpression(Opration5Prime prime) {
        return prime.expression;
    }

    public static ImageView getLeftImageView(Opration5Prime prime) {
        return prime.leftImageView;
    }

    public static Integer getSecondCount(Opration5Prime prime) {
        return prime.secondCount;
    }

    public static String getCurrentInput(Opration5Prime prime) {
        return prime.currentInput;
    }

    public static Integer getAttemptCount(Opration5Prime prime) {
        return prime.attemptCount;
    }

    public static TextView getFeedbackView(Opration5Prime prime) {
        return prime.feedbackView;
    }

    public static Integer getBlankCount1(Opration5Prime prime) {
        return prime.blankCount1;
    }

    public static TextView getTipView(Opration5Prime prime) {
        return prime.tipView;
    }

    public static Integer getBlankCount2(Opration5Prime prime) {
        return prime.blankCount2;
    }

    public static TextView getStepView(Opration5Prime prime) {
        return prime.stepView;
    }

    public static Integer getBlankCount3(Opration5Prime prime) {
        return prime.blankCount3;
    }

    public static TextView getOperationView(Opration5Prime prime) {
        return prime.operationView;
    }

    public static TextView getScoreView(Opration5Prime prime) {
        return prime.scoreView;
    }

    public static TextView getResultView(Opration5Prime prime) {
        return prime.resultView;
    }

    public static Integer getTries(Opration5Prime prime) {
        return prime.tries;
    }

    public static TextView getCarryView8(Opration5Prime prime) {
        return prime.carryView8;
    }

    public static Integer getPointsPerRound(Opration5Prime prime) {
        return prime.pointsPerRound;
    }

    public static TextView getAnswerView(Opration5Prime prime) {
        return prime.answerView;
    }

    public static String getHintText(Opration5Prime prime) {
        return prime.hintText;
    }

    public static Integer getWrongCount(Opration5Prime prime) {
        return prime.wrongCount;
    }

    public static String getQuery(Opration5Prime prime) {
        return prime.query;
    }

    @Override
    public void onBackPressed() {
        // Back navigation always opens accueil2 instead of the default back behaviour.
        // super.onBackPressed is not called, so this code does not finish this screen.
        startActivity(new Intent(getApplicationContext(), accueil2.class));
    }
}
