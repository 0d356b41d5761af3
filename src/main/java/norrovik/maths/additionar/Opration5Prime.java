/*
 * Runs one written-arithmetic exercise screen: it loads questions either for a course or for a
 * comma list of ids, shows the question at the passed rank in a grid of fifteen answer cells with
 * two carry rows, and lets the learner fill the blank cells from a digit keypad. The validate
 * button compares the grid with the expected digits, colours the typed cells, plays a praise or
 * error sound, and updates the score, the error count and the wrong-answer lists. The next button
 * records a question that was never validated in the list of the current review stage and moves to
 * the following rank. At the end of the list it advances the stage, reloads the ids collected
 * during that pass, and opens the screen that matches the next question's type. Progress moves
 * between screens only as intent extras: onCreate reads them back with defaults, and the next
 * button writes them out again through the static accessors at the bottom, many of which are named
 * differently from the fields they expose.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.data.Question;
import app.data.QuestionDatabase;

import java.util.List;
import java.util.Locale;

/**
 * Screen for one written operation whose answer grid has fifteen cells, a row of carry digits and
 * a digit keypad; the question comes from the database and the next screen is chosen from the
 * following question's type.
 * Screen state lives in public fields, and the static accessors below read and write them for the
 * listeners of this screen. Counters are boxed Integer objects, so compare their values with
 * equals or after unboxing.
 */
public class Opration5Prime extends AppCompatActivity {
    /**
     * The digit keys button7 to button9 here and button0 to button6 below are wired in onCreate,
     * each with its own listener. keyView3 to keyView12 return them in digit order 0 to 9, so
     * validation can disable the whole keypad through the accessors.
     */
    public Button button7;
    public Button button8;
    public Button button9;
    /**
     * mapart1 to mapart10 are the first two rows of the answer grid, five cells each, filled from
     * answerParts[0] to answerParts[9]. A cell whose part contains xx starts as a purple ? and is
     * typed by the learner. Any other cell shows its part as given.
     */
    public TextView mapart1;
    public TextView mapart2;
    public TextView mapart3;
    public TextView mapart4;
    public TextView mapart5;
    public TextView mapart6;
    public TextView mapart7;
    public TextView mapart8;
    public TextView mapart9;
    /**
     * Result picture. A graded validation sets it to ok1 for a correct grid or nnon1 for a wrong
     * one and makes it visible. resultImage returns it.
     */
    public ImageView leftImageView;
    public TextView mapart10;
    /**
     * Next button. Its listener records an unvalidated question, advances passIndex or starts the
     * next review stage, and opens the screen for the following question.
     */
    public ImageView nextImage;
    /**
     * mapart1Prime to mapart5Prime form the correction row. After a wrong grid, each column's
     * expected digit is written here. rightAnswerView1 to rightAnswerView5 return these views in
     * column order.
     */
    public TextView mapart1Prime;
    public TextView mapart2Prime;
    public TextView mapart3Prime;
    public TextView mapart4Prime;
    public TextView mapart5Prime;
    /**
     * Shows the operation of the question. Validation checks its text for a minus sign to decide
     * whether to reveal the second carry row.
     */
    public TextView monoperation;
    /**
     * The decimal point key. onCreate shows it only when the question's answer cells contain a
     * point. It fills the next blank cell using the same column order as the digits.
     */
    public Button commaButton;
    /**
     * Text-to-speech engine created in onCreate. onInit sets its language once the engine is
     * ready, and onDestroy shuts it down.
     */
    public TextToSpeech speech;
    /**
     * mapart11 to mapart15 receive no answer part. Validation disables them through typedTextView
     * and controlView1 to controlView4, and the next button repaints them white.
     */
    public TextView mapart11;
    public TextView mapart12;
    public TextView mapart13;
    public TextView mapart14;
    /**
     * The fifteen expected cells, split from getAnswerCells on ///. A part containing xx marks a
     * cell the learner must fill; the expected text is the part with xx removed. Indexes 0 to 9
     * feed mapart1 to mapart10 and indexes 10 to 14 feed mapart16 to mapart20. The split must
     * therefore give at least fifteen parts, or onCreate throws ArrayIndexOutOfBoundsException.
     */
    public String[] answerParts;
    public TextView mapart15;
    /**
     * Nine carry values split from getCarries on -. They are written with xx removed into retenue1
     * to retenue5 and retenue11 to retenue14. A string with fewer than nine parts makes onCreate
     * throw ArrayIndexOutOfBoundsException.
     */
    public String[] carryDigits;
    /**
     * mapart16 to mapart20 are the third answer row, fed from answerParts[10] to answerParts[14].
     * They are exposed as answerCell11 to answerCell15, so the cell numbering stays consecutive
     * across the three rows.
     */
    public TextView mapart16;
    /**
     * Second carry row, split from getSecondCarries on -. Only a validation of an operation whose
     * text contains a minus sign reads it, writing parts 0 to 3 into retenue11 to retenue14. Such
     * questions need at least four parts.
     */
    public String[] answerWords;
    public TextView mapart17;
    /**
     * Reset to 0 by the next button after it starts another screen. The constructor does not set
     * it, so it is null until the first navigation.
     */
    public Integer clickCounter;
    public TextView mapart18;
    public TextView mapart19;
    /**
     * Player for the current feedback sound. Each graded validation assigns a new player, and the
     * next button releases it and sets it to null before navigating, which frees the native
     * player.
     */
    public MediaPlayer mp;
    public TextView mapart20;
    /**
     * retenue1 to retenue5 are the first carry row. onCreate fills and hides them. A graded
     * validation shows them, with retenue1 shown only when mapart1 has text.
     */
    public TextView retenue1;
    public TextView retenue2;
    public TextView retenue3;
    public TextView retenue4;
    public TextView retenue5;
    /**
     * retenue11 to retenue14 are the second carry row. onCreate fills them from carryDigits[5] to
     * carryDigits[8]. A graded validation of a subtraction overwrites them from answerWords and
     * shows them.
     */
    public TextView retenue11;
    public TextView retenue12;
    public TextView retenue13;
    public TextView retenue14;
    /**
     * Cleared by the next button before it leaves the screen.
     */
    public TextView readTextView;
    /**
     * Questions of the current pass, indexed by passIndex. The next button clears the list at the
     * end of a pass and refills it from the id list in query, so its size can change between
     * passes.
     */
    public List<Question> questions;
    public Button button0;
    public Button button1;
    public Button button2;
    public Button button3;
    /**
     * Shows the question text, rendered as HTML in onCreate.
     */
    public TextView questionView;
    public Button button4;
    /**
     * Shows the course of the current question.
     */
    public TextView headerView;
    public Button button5;
    public ImageView leftImageView2;
    public Button button6;
    /**
     * Delete button. Each press resets one typed blank cell back to ?.
     */
    public ImageView deleteImage;
    /**
     * Read through lockState. Validation passes lockState != 0 to setEnabled, so at its starting
     * value 0 those calls disable the keys and cells, and a nonzero value leaves them usable.
     */
    public Integer activeMode;
    /**
     * Copied from the DISCIPLINE extra and passed on unchanged to the next screen or the score
     * screen.
     */
    public String discipline;
    /**
     * Selects the praise sound for a correct grid. Each correct validation raises it by one. At 36
     * it goes back to 3 before the sound is chosen, so the sounds repeat in a cycle.
     */
    public Integer encouragement;
    /**
     * Error counter from the non extra. It chooses non1, non2 or non3 for a wrong grid and wraps
     * to 0 whenever it passes 2. It is sent on as non.
     */
    public Integer noCount;
    /**
     * Count of correct grids, taken from the Score extra. Each correct validation adds one, and
     * the next screen receives the new value.
     */
    public Integer score;
    /**
     * Grows by 5 on each validation that finds no blank cell. onSaveInstanceState stores it.
     */
    public Integer answeredCount;
    /**
     * Position of the shown question in questions. onCreate indexes the list with it directly, so
     * it must be below questions.size().
     */
    public Integer passIndex;
    /**
     * blankCount1 to blankCount3 are tested by the next button before it records an unanswered
     * question. Of the three, only blankCount2 changes here: it is 1 after a graded validation and
     * 0 once the next button runs.
     */
    public Integer blankCount1;
    public Integer blankCount2;
    public Integer blankCount3;
    /**
     * Read through pendingIds, and filled from the fausseRep extra.
     */
    public String wrongAnswers;
    /**
     * Chooses where a wrong question's id is recorded: 0 appends it to wrongAnswers1, 1 to
     * wrongAnswers2, and any other value to neither.
     */
    public String wrongAnswerCondition;
    /**
     * Comma-separated ids of wrongly answered questions. wrongAnswers1 travels as fausseRep1 and
     * wrongAnswers2 as fausseRep2.
     */
    public String wrongAnswers1;
    public String wrongAnswers2;
    /**
     * Review stage as text, read from TOUT_REPONDU with a default of 0. It selects which
     * unanswered list collects skipped ids and how the stage changes at the end of a pass.
     */
    public String allAnswered;
    /**
     * Comma list of question ids. If it is non-empty when onCreate runs, only those ids are loaded
     * instead of the whole course. At the end of each pass it is rebuilt from the finished stage's
     * unanswered list and sent on as REQUETE.
     */
    public String query;
    /**
     * unanswered1 to unanswered5 hold comma-separated ids of questions left unvalidated, one list
     * per stage. They travel between screens as NonRepondu1 to NonRepondu5.
     */
    public String unanswered1;
    public String unanswered2;
    public String unanswered3;
    public String unanswered4;
    public String unanswered5;
    public TextView answerView;
    public TextView messageView;
    public TextView scoreView;
    public TextView timeLeftView;
    public TextView bestScoreView;
    public TextView streakView;
    public TextView hintView;
    public TextView levelView;
    public TextView correctCountView;
    public TextView feedbackView;
    public TextView tipView;
    public TextView stepView;
    public TextView operationView;
    public TextView resultView;
    public TextView differenceView;
    public TextView carryView1;
    public TextView carryView2;
    public TextView carryView3;
    public TextView carryView4;
    public String[] firstValues;
    public TextView carryView5;
    public String[] secondValues;
    public TextView carryView6;
    public String[] thirdValues;
    public TextView carryView7;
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
    public TextView captionView;
    public ImageView smileyView;
    public Integer levelCount;
    public Integer levelIndex;
    public Integer correctCount;
    public Integer wrongCount;
    public Integer skipCount;
    public Integer playCount;
    public Integer hourCount;
    public Integer secondCount;
    public Integer tries;
    public Integer pointsPerRound;
    public String answerText;
    public String userAnswer;
    public String correctAnswer;
    public String lastInput;
    public String unansweredQuestion;
    /**
     * Question store. onCreate queries it by course or by id list, and the next button queries it
     * by id list at the end of each pass.
     */
    public QuestionDatabase database;

    /**
     * All counters start at zero except encouragement. Strings start empty except wrongAnswerCondition
     * and userAnswer.
     */
    public Opration5Prime() {
        // Every counter below shares this one boxed zero. Integer is immutable, so assigning a new
        // value to one field replaces only that field's reference and leaves the others at 0.
        Integer integer = 0;
        levelCount = integer;
        Integer.valueOf(0);
        wrongAnswers = "";
        // encouragement starts at 3, not 0, so a reader sees 3 until setEncouragementLevel changes
        // it.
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
        passIndex = integer;
        blankCount1 = integer;
        blankCount2 = integer;
        blankCount3 = integer;
        tries = integer;
        pointsPerRound = integer;
        answeredCount = integer;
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
        // The string fields here start empty, so the isEmpty tests that build comma lists begin a
        // fresh list without a leading comma.
        discipline = "";
        // wrongAnswerCondition starts as "0", not empty, so a check for an empty string will not match
        // it before it is first set.
        wrongAnswerCondition = "0";
        wrongAnswers1 = "";
        wrongAnswers2 = "";
        answerText = "";
        // userAnswer starts as 0 like wrongAnswerCondition. setUserAnswer and getUserAnswer give
        // access to it.
        userAnswer = "0";
        correctAnswer = "";
        unanswered3 = "";
        query = "";
        unanswered4 = "";
        lastInput = "";
        unanswered5 = "";
        unansweredQuestion = "";
        Integer.valueOf(0);
        database = new QuestionDatabase(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Full-screen flags, portrait orientation and the locale are set before super.onCreate and
        // setContentView. The layout is therefore inflated full screen, in portrait, and with
        // French resources.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Locale.setDefault changes the default locale for the whole process, not just this
        // screen. updateConfiguration then applies French to the base context's resources.
        Locale locale  = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        String message[]={"More efforts ","Pay atention to your mistakes","Excellent job","Good","well done !","Good work"," Amazing","Excellent job", "Fantastic ","Perfect","So Good","Perfect work","Very good"," Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going",
           "Excellant","Good","well done","Good work"," You are the best","Waw, You are right ","Perfect",
          "Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going",
          "Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going",
          "Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going",
          "Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going",
          "Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"};
        try {
                // Each extra is read in its own try block. A missing bundle or key ends in a
                // NullPointerException, and text that is not a number ends in a
                // NumberFormatException; either one leaves the default set in the catch. Example:
                // without a Score extra score becomes 0, and with Score set to 7 it becomes 7.
                encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
            } catch (Exception e) {
                encouragement = 3;
            }
            try {
                // With no non extra the count starts at 0, so the first wrong grid plays non1.
                noCount = Integer.parseInt(getIntent().getExtras().get("non").toString());
            } catch (Exception e) {
                noCount = 0;
            }
            try {
                score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
            } catch (Exception e) {
                score = 0;
            }
            try {
                // DISCIPLINE is only stored here and forwarded; this screen does not otherwise
                // read it.
                discipline = getIntent().getExtras().get("DISCIPLINE").toString();
            } catch (Exception e) {
                discipline = "";
            }
            // CondFausseRep
            try {
                // condFausseRep defaults to 0, so wrong ids go to wrongAnswers1 unless the caller
                // asks for the second list.
                wrongAnswerCondition = getIntent().getExtras().get("condFausseRep").toString();
            } catch (Exception e) {
                wrongAnswerCondition = "0";
            }
            //fausse réponse
            try {
                wrongAnswers1 = getIntent().getExtras().get("fausseRep1").toString();
            } catch (Exception e) {
            wrongAnswers1 = "";
            }
            try {
                wrongAnswers2 = getIntent().getExtras().get("fausseRep2").toString();
            } catch (Exception e) {
            wrongAnswers2 = "";
            }
            try {
                // fausseRep fills wrongAnswers, which the validation reads through pendingIds.
                wrongAnswers = getIntent().getExtras().get("fausseRep").toString();
            } catch (Exception e) {
            wrongAnswers = "";
            }
            try {
                // TOUT_REPONDU defaults to 0, the first stage. In that stage skipped ids collect
                // in unanswered1, and the end of the pass moves to stage 1.
                allAnswered = getIntent().getExtras().get("TOUT_REPONDU").toString();
            } catch (Exception e) {
                allAnswered = "0";
            }
            //questions non repondus
            try {
                // The five unanswered lists default to empty strings, so a first recorded id is
                // stored without a leading comma.
                unanswered1 = getIntent().getExtras().get("NonRepondu1").toString();
            } catch (Exception e) {
                unanswered1 = "";
            }
            try {
                unanswered2 = getIntent().getExtras().get("NonRepondu2").toString();
            } catch (Exception e) {
                unanswered2 = "";
            }
            try {
                unanswered3 = getIntent().getExtras().get("NonRepondu3").toString();
            } catch (Exception e) {
                unanswered3 = "";
            }
        try {
            unanswered4 = getIntent().getExtras().get("NonRepondu4").toString();
        } catch (Exception e) {
            unanswered4 = "";
        }
            try {
                unanswered5 = getIntent().getExtras().get("NonRepondu5").toString();
            } catch (Exception e) {
                unanswered5 = "";
            }

        try {
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragement = 3;
        }
        try {
            // REQUETE decides how the questions are loaded just below. An absent extra falls back
            // to the empty string, which selects loading by course.
            query = getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception e) {
            query = "";
        }
        // An empty id list loads the whole course named by the COURS extra. This read has no try
        // block, so COURS must be present when no id list is given.
        if(query.isEmpty()) {
            questions = database.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
        }else {
            query = getIntent().getExtras().get("REQUETE").toString();
            // idList rebuilds the comma list from parsed numbers before it is placed in the IN
            // clause. Example: a REQUETE of 12, 15,,3 becomes 12,15,3. A non-numeric entry throws
            // NumberFormatException out of onCreate.
            questions = database.queryQuestions("select * from lesquestions where id in(" + idList(query) + ")");
        }
        // The engine starts asynchronously, and onInit reports the result. On success it switches
        // speech, the field assigned by this same statement, to UK English; on ERROR it shows a
        // short toast.
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR)
                {
                    speech.setLanguage(Locale.UK);
                }
                else
                {
                    Toast.makeText(Opration5Prime.this, "ERROR", Toast.LENGTH_SHORT).show();
                }
            }
        });
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout having been inflated first. A lookup
        // before setContentView would return null and the later setText calls would fail.
        setContentView(R.layout.activity_opration5_prime);
        getIntent();
        leftImageView = findViewById(R.id.imgOui);
        leftImageView2= findViewById(R.id.imgValiderSelection);
        deleteImage= findViewById(R.id.supprimer);
        mapart1= findViewById(R.id.mapart1);
        mapart2= findViewById(R.id.mapart2);
        mapart3= findViewById(R.id.mapart3);
        mapart4= findViewById(R.id.mapart4);
        mapart5= findViewById(R.id.mapart5);
        mapart6= findViewById(R.id.mapart6);
        mapart7= findViewById(R.id.mapart7);
        mapart8= findViewById(R.id.mapart8);
        mapart9= findViewById(R.id.mapart9);
        mapart10= findViewById(R.id.mapart10);
        monoperation= findViewById(R.id.monoperation);
        mapart11= findViewById(R.id.mapart11);
        mapart12= findViewById(R.id.mapart12);
        mapart13= findViewById(R.id.mapart13);
        mapart14= findViewById(R.id.mapart14);
        mapart15= findViewById(R.id.mapart15);
        mapart16= findViewById(R.id.mapart16);
        mapart17= findViewById(R.id.mapart17);
        mapart18= findViewById(R.id.mapart18);
        mapart19= findViewById(R.id.mapart19);
        mapart20= findViewById(R.id.mapart20);
        retenue1= findViewById(R.id.retenue1);
        retenue2= findViewById(R.id.retenue2);
        retenue3= findViewById(R.id.retenue3);
        retenue4= findViewById(R.id.retenue4);
        retenue5= findViewById(R.id.retenue5);
        retenue11= findViewById(R.id.retenue11);
        retenue12= findViewById(R.id.retenue12);
        retenue13= findViewById(R.id.retenue13);
        retenue14= findViewById(R.id.retenue14);
        mapart1Prime= findViewById(R.id.mapart1Prime);
        mapart2Prime= findViewById(R.id.mapart2Prime);
        mapart3Prime= findViewById(R.id.mapart3Prime);
        mapart4Prime= findViewById(R.id.mapart4Prime);
        mapart5Prime= findViewById(R.id.mapart5Prime);
        button0= findViewById(R.id.btn0);
        button1= findViewById(R.id.btn1);
        button2= findViewById(R.id.btn2);
        button3= findViewById(R.id.btn3);
        button4= findViewById(R.id.btn4);
        button5= findViewById(R.id.btn5);
        button6= findViewById(R.id.btn6);
        button7= findViewById(R.id.btn7);
        button8= findViewById(R.id.btn8);
        button9= findViewById(R.id.btn9);
        commaButton= findViewById(R.id.vergule);
        readTextView= findViewById(R.id.mytextread);
        nextImage= findViewById(R.id.btnSuivantSelectionMultiple);
        headerView= findViewById(R.id.btnEntete);
        questionView= findViewById(R.id.txtQuestion4);
        // Both carry rows start hidden. A graded validation reveals them, so the learner sees the
        // carries only after answering.
        retenue1.setVisibility(View.INVISIBLE);
        retenue2.setVisibility(View.INVISIBLE);
        retenue3.setVisibility(View.INVISIBLE);
        retenue4.setVisibility(View.INVISIBLE);
        retenue5.setVisibility(View.INVISIBLE);
        retenue11.setVisibility(View.INVISIBLE);
        retenue12.setVisibility(View.INVISIBLE);
        retenue13.setVisibility(View.INVISIBLE);
        retenue14.setVisibility(View.INVISIBLE);
        database = new QuestionDatabase(this);
        try {
            passIndex = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        } catch (Exception e) {
            passIndex = 0;
        }
        // answerWords is split now but is read only when a subtraction is validated. A missing
        // second-carry string would throw a NullPointerException here for every question type
        // shown by this screen.
        answerWords = questions.get(passIndex).getSecondCarries().split("-");
        // passIndex indexes questions, so PASSE_RANG must be a valid position in the loaded list.
        // When the extra is missing it defaults to 0, the first question.
        headerView.setText(questions.get(passIndex).getCourse());
        questionView.setText(questions.get(passIndex).getQuestionText());
        questionView.setText(questions.get(passIndex).getQuestionText()+"22222222");
        // The operation text also controls validation: a minus sign in it reveals the second carry
        // row.
        monoperation.setText(questions.get(passIndex).getOperation());
        // Html.fromHtml turns tags such as <br/> and <b> into line breaks and bold text instead of
        // showing them literally. The two course names compared here are fixed strings.
        if (questions.get(passIndex).getQuestionText().contains("<br/>") ||( questions.get(passIndex).getQuestionText().contains("") )|| ( questions.get(passIndex).getQuestionText().contains("<b>") )||   (  questions.get(passIndex).getCourse().equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645 \u0648 \u0627\u0644\u0633\u0639\u0627\u062a"))||(  questions.get(passIndex).getCourse().equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645(2): \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062d\u062c\u0645 \u0648 \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u0633\u0639\u0629") )  )
        {  questionView.setText(Html.fromHtml(  questions.get(passIndex).getQuestionText()));}
        // The decimal point key is shown when any stored answer cell contains a point; for answers
        // made only of integers it is hidden. Example: parts that include 3.5 show it.
        if  (questions.get(passIndex).getAnswerCells().contains("."))
        {
            commaButton.setVisibility(View.VISIBLE);
        } else {
            commaButton.setVisibility(View.INVISIBLE);
        }
        // Each cell first shows its raw part, and the checks below replace parts containing xx
        // with a purple ?. Example: a part 4xx shows ? and must later be answered with 4, while a
        // part 4 shows 4 and no key writes into it.
        answerParts = questions.get(passIndex).getAnswerCells().split("///");
        carryDigits = questions.get(passIndex).getCarries().split("-");
        mapart1.setText(answerParts[0]);
        mapart2.setText(answerParts[1]);
        mapart3.setText(answerParts[2]);
        mapart4.setText(answerParts[3]);
        mapart5.setText(answerParts[4]);
        mapart6.setText(answerParts[5]);
        mapart7.setText(answerParts[6]);
        mapart8.setText(answerParts[7]);
        mapart9.setText(answerParts[8]);
        mapart10.setText(answerParts[9]);
        mapart16.setText(answerParts[10]);
        mapart17.setText(answerParts[11]);
        mapart18.setText(answerParts[12]);
        mapart19.setText(answerParts[13]);
        mapart20.setText(answerParts[14]);
        // Each carry value is wrapped in a red font tag after any xx marker is removed, so only
        // its digit appears once the row is revealed. The nine indexes used here require
        // carryDigits to hold at least nine parts.
        retenue1.setText(Html.fromHtml("  <font color='red'>"+carryDigits[0].replace("xx","")+"</font></b>"));
        retenue2.setText(Html.fromHtml("  <font color='red'>"+carryDigits[1].replace("xx","")+"</font></b>"));
        retenue3.setText(Html.fromHtml("  <font color='red'>"+carryDigits[2].replace("xx","")+"</font></b>"));
        retenue4.setText(Html.fromHtml("  <font color='red'>"+carryDigits[3].replace("xx","")+"</font></b>"));
        retenue5.setText(Html.fromHtml("  <font color='red'>"+carryDigits[4].replace("xx","")+"</font></b>"));
        retenue11.setText(Html.fromHtml("  <font color='red'>"+carryDigits[5].replace("xx","")+"</font></b>"));
        retenue12.setText(Html.fromHtml("  <font color='red'>"+carryDigits[6].replace("xx","")+"</font></b>"));
        retenue13.setText(Html.fromHtml("  <font color='red'>"+carryDigits[7].replace("xx","")+"</font></b>"));
        retenue14.setText(Html.fromHtml("  <font color='red'>"+carryDigits[8].replace("xx","")+"</font></b>"));
        // The purple ? written here is the marker every key listener looks for. A cell counts as
        // blank while its text equals ?, and the delete listener restores exactly this form.
        if (answerParts[0].toString().contains("xx"))  {
            mapart1.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        if (answerParts[1].toString().contains("xx")) {
            mapart2.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        if (answerParts[2].toString().contains("xx")) {
            mapart3.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        if (answerParts[3].toString().contains("xx")) {
            mapart4.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        if (answerParts[4].toString().contains("xx")) {
            mapart5.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        if (answerParts[5].toString().contains("xx")) {
            mapart6.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        if (answerParts[6].toString().contains("xx")) {
            mapart7.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        if (answerParts[7].toString().contains("xx")) {
            mapart8.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        if (answerParts[8].toString().contains("xx")) {
            mapart9.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        if (answerParts[9].toString().contains("xx")) {
            mapart10.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        if (answerParts[10].toString().contains("xx")) {
            mapart16.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        if (answerParts[11].toString().contains("xx")) {
           mapart17.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        if (answerParts[12].toString().contains("xx")) {
            mapart18.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        if (answerParts[13].toString().contains("xx")) {
            mapart19.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        if (answerParts[14].toString().contains("xx")) {
            mapart20.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));
        }
        // each key fills the first blank cell, from the rightmost column leftwards
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cells are tried column by column from column five to column one, and within a
                // column from row one to row three: mapart5, mapart10, mapart20, then mapart4,
                // mapart9, mapart19, and so on. Example: if mapart5 and mapart9 are the only
                // blanks, the first press fills mapart5. The second press skips the filled
                // mapart10, mapart20 and mapart4 and fills mapart9.
                if (mapart5.getText().toString().equals("?")) {
                    mapart5.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                } else if (mapart10.getText().toString().equals("?")) {
                    mapart10.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                } else if (mapart20.getText().toString().equals("?")) {
                    mapart20.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                } else if (mapart4.getText().toString().equals("?")) {
                    mapart4.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                } else if (mapart9.getText().toString().equals("?")) {
                    mapart9.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                } else if (mapart19.getText().toString().equals("?")) {
                    mapart19.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                } else if (mapart3.getText().toString().equals("?")) {
                    mapart3.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                } else if (mapart8.getText().toString().equals("?")) {
                    mapart8.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                } else if (mapart18.getText().toString().equals("?")) {
                    mapart18.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                } else if (mapart2.getText().toString().equals("?")) {
                    mapart2.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                } else if (mapart7.getText().toString().equals("?")) {
                    mapart7.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                } else if (mapart17.getText().toString().equals("?")) {
                    mapart17.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                } else if (mapart1.getText().toString().equals("?")) {
                    mapart1.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                } else if (mapart6.getText().toString().equals("?")) {
                    mapart6.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                } else if (mapart16.getText().toString().equals("?")) {
                    // mapart16, column one of the third row, is the last cell tried. Once it too
                    // is filled a press changes nothing, so keys typed after the grid is full are
                    // ignored.
                    mapart16.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "0" + "</font></b>"));
                }
            }

        });
        // Writes 1 using the same column order as button0. The delete listener clears in the exact
        // reverse of this order, so every key has to keep the same order for delete to clear the
        // cell filled last.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapart5.getText().toString().equals("?")) {
                    mapart5.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                } else if (mapart10.getText().toString().equals("?")) {
                    mapart10.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                } else if (mapart20.getText().toString().equals("?")) {
                    mapart20.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                } else if (mapart4.getText().toString().equals("?")) {
                    mapart4.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                } else if (mapart9.getText().toString().equals("?")) {
                    mapart9.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                } else if (mapart19.getText().toString().equals("?")) {
                    mapart19.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                } else if (mapart3.getText().toString().equals("?")) {
                    mapart3.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                } else if (mapart8.getText().toString().equals("?")) {
                    mapart8.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                } else if (mapart18.getText().toString().equals("?")) {
                    mapart18.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                } else if (mapart2.getText().toString().equals("?")) {
                    mapart2.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                } else if (mapart7.getText().toString().equals("?")) {
                    mapart7.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                } else if (mapart17.getText().toString().equals("?")) {
                    mapart17.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                } else if (mapart1.getText().toString().equals("?")) {
                    mapart1.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                } else if (mapart6.getText().toString().equals("?")) {
                    mapart6.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                } else if (mapart16.getText().toString().equals("?")) {
                    mapart16.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "1" + "</font></b>"));
                }
            }
        });
        // Writes 2 in the purple font used for the ?, so a typed digit keeps the blank cell's
        // colour until validation recolours it green or red.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapart5.getText().toString().equals("?")) {
                    mapart5.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                } else if (mapart10.getText().toString().equals("?")) {
                    mapart10.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                } else if (mapart20.getText().toString().equals("?")) {
                    mapart20.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                } else if (mapart4.getText().toString().equals("?")) {
                    mapart4.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                } else if (mapart9.getText().toString().equals("?")) {
                    mapart9.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                } else if (mapart19.getText().toString().equals("?")) {
                    mapart19.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                } else if (mapart3.getText().toString().equals("?")) {
                    mapart3.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                } else if (mapart8.getText().toString().equals("?")) {
                    mapart8.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                } else if (mapart18.getText().toString().equals("?")) {
                    mapart18.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                } else if (mapart2.getText().toString().equals("?")) {
                    mapart2.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                } else if (mapart7.getText().toString().equals("?")) {
                    mapart7.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                } else if (mapart17.getText().toString().equals("?")) {
                    mapart17.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                } else if (mapart1.getText().toString().equals("?")) {
                    mapart1.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                } else if (mapart6.getText().toString().equals("?")) {
                    mapart6.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                } else if (mapart16.getText().toString().equals("?")) {
                    mapart16.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "2" + "</font></b>"));
                }
            }
        });
        // Writes 3. Given cells never show ?, so no key can overwrite a digit that belongs to the
        // question.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapart5.getText().toString().equals("?")) {
                    mapart5.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                } else if (mapart10.getText().toString().equals("?")) {
                    mapart10.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                } else if (mapart20.getText().toString().equals("?")) {
                    mapart20.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                } else if (mapart4.getText().toString().equals("?")) {
                    mapart4.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                } else if (mapart9.getText().toString().equals("?")) {
                    mapart9.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                } else if (mapart19.getText().toString().equals("?")) {
                    mapart19.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                } else if (mapart3.getText().toString().equals("?")) {
                    mapart3.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                } else if (mapart8.getText().toString().equals("?")) {
                    mapart8.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                } else if (mapart18.getText().toString().equals("?")) {
                    mapart18.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                } else if (mapart2.getText().toString().equals("?")) {
                    mapart2.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                } else if (mapart7.getText().toString().equals("?")) {
                    mapart7.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                } else if (mapart17.getText().toString().equals("?")) {
                    mapart17.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                } else if (mapart1.getText().toString().equals("?")) {
                    mapart1.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                } else if (mapart6.getText().toString().equals("?")) {
                    mapart6.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                } else if (mapart16.getText().toString().equals("?")) {
                    mapart16.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "3" + "</font></b>"));
                }
            }

        });
        // Writes 4 into the first cell that still shows ?, in the shared column order.
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapart5.getText().toString().equals("?")) {
                    mapart5.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                } else if (mapart10.getText().toString().equals("?")) {
                    mapart10.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                } else if (mapart20.getText().toString().equals("?")) {
                    mapart20.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                } else if (mapart4.getText().toString().equals("?")) {
                    mapart4.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                } else if (mapart9.getText().toString().equals("?")) {
                    mapart9.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                } else if (mapart19.getText().toString().equals("?")) {
                    mapart19.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                } else if (mapart3.getText().toString().equals("?")) {
                    mapart3.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                } else if (mapart8.getText().toString().equals("?")) {
                    mapart8.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                } else if (mapart18.getText().toString().equals("?")) {
                    mapart18.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                } else if (mapart2.getText().toString().equals("?")) {
                    mapart2.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                } else if (mapart7.getText().toString().equals("?")) {
                    mapart7.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                } else if (mapart17.getText().toString().equals("?")) {
                    mapart17.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                } else if (mapart1.getText().toString().equals("?")) {
                    mapart1.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                } else if (mapart6.getText().toString().equals("?")) {
                    mapart6.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                } else if (mapart16.getText().toString().equals("?")) {
                    mapart16.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "4" + "</font></b>"));
                }
            }
        });
        // Writes 5. Each press fills at most one cell, because the else-if chain stops at the
        // first match.
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapart5.getText().toString().equals("?")) {
                    mapart5.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                } else if (mapart10.getText().toString().equals("?")) {
                    mapart10.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                } else if (mapart20.getText().toString().equals("?")) {
                    mapart20.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                } else if (mapart4.getText().toString().equals("?")) {
                    mapart4.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                } else if (mapart9.getText().toString().equals("?")) {
                    mapart9.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                } else if (mapart19.getText().toString().equals("?")) {
                    mapart19.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                } else if (mapart3.getText().toString().equals("?")) {
                    mapart3.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                } else if (mapart8.getText().toString().equals("?")) {
                    mapart8.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                } else if (mapart18.getText().toString().equals("?")) {
                    mapart18.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                } else if (mapart2.getText().toString().equals("?")) {
                    mapart2.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                } else if (mapart7.getText().toString().equals("?")) {
                    mapart7.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                } else if (mapart17.getText().toString().equals("?")) {
                    mapart17.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                } else if (mapart1.getText().toString().equals("?")) {
                    mapart1.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                } else if (mapart6.getText().toString().equals("?")) {
                    mapart6.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                } else if (mapart16.getText().toString().equals("?")) {
                    mapart16.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "5" + "</font></b>"));
                }
            }
        });
        // Writes 6 using the shared order. Typing the same digit twice fills two consecutive
        // blanks in that order.
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapart5.getText().toString().equals("?")) {
                    mapart5.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                } else if (mapart10.getText().toString().equals("?")) {
                    mapart10.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                } else if (mapart20.getText().toString().equals("?")) {
                    mapart20.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                } else if (mapart4.getText().toString().equals("?")) {
                    mapart4.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                } else if (mapart9.getText().toString().equals("?")) {
                    mapart9.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                } else if (mapart19.getText().toString().equals("?")) {
                    mapart19.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                } else if (mapart3.getText().toString().equals("?")) {
                    mapart3.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                } else if (mapart8.getText().toString().equals("?")) {
                    mapart8.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                } else if (mapart18.getText().toString().equals("?")) {
                    mapart18.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                } else if (mapart2.getText().toString().equals("?")) {
                    mapart2.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                } else if (mapart7.getText().toString().equals("?")) {
                    mapart7.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                } else if (mapart17.getText().toString().equals("?")) {
                    mapart17.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                } else if (mapart1.getText().toString().equals("?")) {
                    mapart1.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                } else if (mapart6.getText().toString().equals("?")) {
                    mapart6.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                } else if (mapart16.getText().toString().equals("?")) {
                    mapart16.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "6" + "</font></b>"));
                }
            }
        });
        // button7 to button9 enter 7, 8 and 9, using the same filling order as the
        // other keys.
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapart5.getText().toString().equals("?")) {
                    mapart5.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                } else if (mapart10.getText().toString().equals("?")) {
                    mapart10.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                } else if (mapart20.getText().toString().equals("?")) {
                    mapart20.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                } else if (mapart4.getText().toString().equals("?")) {
                    mapart4.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                } else if (mapart9.getText().toString().equals("?")) {
                    mapart9.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                } else if (mapart19.getText().toString().equals("?")) {
                    mapart19.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                } else if (mapart3.getText().toString().equals("?")) {
                    mapart3.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                } else if (mapart8.getText().toString().equals("?")) {
                    mapart8.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                } else if (mapart18.getText().toString().equals("?")) {
                    mapart18.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                } else if (mapart2.getText().toString().equals("?")) {
                    mapart2.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                } else if (mapart7.getText().toString().equals("?")) {
                    mapart7.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                } else if (mapart17.getText().toString().equals("?")) {
                    mapart17.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                } else if (mapart1.getText().toString().equals("?")) {
                    mapart1.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                } else if (mapart6.getText().toString().equals("?")) {
                    mapart6.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                } else if (mapart16.getText().toString().equals("?")) {
                    mapart16.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "7" + "</font></b>"));
                }
            }

        });
        // Writes 8 into the next blank in the shared column order.
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapart5.getText().toString().equals("?")) {
                    mapart5.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                } else if (mapart10.getText().toString().equals("?")) {
                    mapart10.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                } else if (mapart20.getText().toString().equals("?")) {
                    mapart20.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                } else if (mapart4.getText().toString().equals("?")) {
                    mapart4.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                } else if (mapart9.getText().toString().equals("?")) {
                    mapart9.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                } else if (mapart19.getText().toString().equals("?")) {
                    mapart19.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                } else if (mapart3.getText().toString().equals("?")) {
                    mapart3.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                } else if (mapart8.getText().toString().equals("?")) {
                    mapart8.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                } else if (mapart18.getText().toString().equals("?")) {
                    mapart18.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                } else if (mapart2.getText().toString().equals("?")) {
                    mapart2.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                } else if (mapart7.getText().toString().equals("?")) {
                    mapart7.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                } else if (mapart17.getText().toString().equals("?")) {
                    mapart17.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                } else if (mapart1.getText().toString().equals("?")) {
                    mapart1.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                } else if (mapart6.getText().toString().equals("?")) {
                    mapart6.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                } else if (mapart16.getText().toString().equals("?")) {
                    mapart16.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "8" + "</font></b>"));
                }
            }
        });
        // Writes 9 into the next blank in the shared column order.
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapart5.getText().toString().equals("?")) {
                    mapart5.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                } else if (mapart10.getText().toString().equals("?")) {
                    mapart10.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                } else if (mapart20.getText().toString().equals("?")) {
                    mapart20.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                } else if (mapart4.getText().toString().equals("?")) {
                    mapart4.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                } else if (mapart9.getText().toString().equals("?")) {
                    mapart9.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                } else if (mapart19.getText().toString().equals("?")) {
                    mapart19.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                } else if (mapart3.getText().toString().equals("?")) {
                    mapart3.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                } else if (mapart8.getText().toString().equals("?")) {
                    mapart8.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                } else if (mapart18.getText().toString().equals("?")) {
                    mapart18.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                } else if (mapart2.getText().toString().equals("?")) {
                    mapart2.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                } else if (mapart7.getText().toString().equals("?")) {
                    mapart7.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                } else if (mapart17.getText().toString().equals("?")) {
                    mapart17.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                } else if (mapart1.getText().toString().equals("?")) {
                    mapart1.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                } else if (mapart6.getText().toString().equals("?")) {
                    mapart6.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                } else if (mapart16.getText().toString().equals("?")) {
                    mapart16.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "9" + "</font></b>"));
                }
            }
        });
        // Fills the next blank with a point, so a decimal point takes up one whole cell of the
        // grid. It is graded like a digit, against the part with xx removed.
        commaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapart5.getText().toString().equals("?")) {
                    mapart5.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                } else if (mapart10.getText().toString().equals("?")) {
                    mapart10.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                } else if (mapart20.getText().toString().equals("?")) {
                    mapart20.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                } else if (mapart4.getText().toString().equals("?")) {
                    mapart4.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                } else if (mapart9.getText().toString().equals("?")) {
                    mapart9.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                } else if (mapart19.getText().toString().equals("?")) {
                    mapart19.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                } else if (mapart3.getText().toString().equals("?")) {
                    mapart3.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                } else if (mapart8.getText().toString().equals("?")) {
                    mapart8.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                } else if (mapart18.getText().toString().equals("?")) {
                    mapart18.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                } else if (mapart2.getText().toString().equals("?")) {
                    mapart2.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                } else if (mapart7.getText().toString().equals("?")) {
                    mapart7.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                } else if (mapart17.getText().toString().equals("?")) {
                    mapart17.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                } else if (mapart1.getText().toString().equals("?")) {
                    mapart1.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                } else if (mapart6.getText().toString().equals("?")) {
                    mapart6.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                } else if (mapart16.getText().toString().equals("?")) {
                    mapart16.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "." + "</font></b>"));
                }
            }
        });
        // clears the last filled blank cell, in the reverse of the filling order
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each test needs both a text other than ? and a part containing xx, so given
                // digits are never cleared and a cell already showing ? is passed over. Example:
                // if mapart5 and mapart10 are typed and every other blank is still ?, the first
                // press resets mapart10, the later one in filling order, and a second press resets
                // mapart5.
                if  (!mapart16.getText().toString().equals("?") &&  answerParts[10].contains("xx")) {
                    mapart16.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }
                else if  (!mapart6.getText().toString().equals("?") && answerParts[5].contains("xx")) {
                    mapart6.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }
                else  if (!mapart1.getText().toString().equals("?") &&  answerParts[0].contains("xx")) {
                    mapart1.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }else  if (!mapart17.getText().toString().equals("?") &&  answerParts[11].contains("xx")) {
                    mapart17.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }else  if (!mapart7.getText().toString().equals("?") &&  answerParts[6].contains("xx")) {
                    mapart7.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }else  if (!mapart2.getText().toString().equals("?") &&  answerParts[1].contains("xx")) {
                    mapart2.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }else  if (!mapart18.getText().toString().equals("?") &&  answerParts[12].contains("xx")) {
                    mapart18.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }else  if (!mapart8.getText().toString().equals("?") &&  answerParts[7].contains("xx")) {
                    mapart8.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }else  if (!mapart3.getText().toString().equals("?") &&  answerParts[2].contains("xx")) {
                    mapart3.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }else  if (!mapart19.getText().toString().equals("?") &&  answerParts[13].contains("xx")) {
                    mapart19.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }else  if (!mapart9.getText().toString().equals("?") &&  answerParts[8].contains("xx")) {
                    mapart9.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }else  if (!mapart4.getText().toString().equals("?") &&  answerParts[3].contains("xx")) {
                    mapart4.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }else  if (!mapart20.getText().toString().equals("?") &&  answerParts[14].contains("xx")) {
                    mapart20.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }else  if (!mapart10.getText().toString().equals("?") && answerParts[9].contains("xx")) {
                    mapart10.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }else  if (!mapart5.getText().toString().equals("?") &&  answerParts[4].contains("xx")) {
                    mapart5.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));
                }
            }
        });
        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Releasing the player frees its native resources before another screen opens.
              // Setting mp to null lets this check be repeated without releasing the same player
              // twice.
              if (mp != null) {
                    mp.release();
                    mp = null;
                }

                // With an empty question list the score screen opens directly, receiving the
                // current score, stage, both wrong lists and their mode.
                if (questions.size() == 0) {
                    Intent intent = new Intent(getApplicationContext(),ScoreActivity.class);
                    intent.putExtra("PASSE_RANG", " passe.toString()");
                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intent.putExtra("Encouragement", encouragement.toString());
                    intent.putExtra("Score", score.toString());
                    intent.putExtra("TOUT_REPONDU", allAnswered);
                    intent.putExtra("fausseRep1", wrongAnswers1);
                    intent.putExtra("fausseRep2", wrongAnswers2);
                    intent.putExtra("condFausseRep", wrongAnswerCondition);
                    intent.putExtra("DISCIPLINE", discipline);
                    startActivity(intent);
                }

                // blankCount2 becomes 1 only after a validation with no blank cell, and this
                // screen's code does not change the other counters in the test from their starting
                // 0. The test below therefore in effect asks whether this question was ever
                // graded.
                if (questions.size() > 0) {
                    // nothing answered for this question: add its id to the unanswered list of the current stage
                    if (blankCount1 == 0 && blankCount2 == 0 && blankCount3 == 0
                            && answerMark1(Opration5Prime.this) == 0
                            && answerMark2(Opration5Prime.this) == 0
                            && answerMark3(Opration5Prime.this) == 0
                            && answerMark4(Opration5Prime.this) == 0
                            && answerMark5(Opration5Prime.this) == 0
                            && answerMark6(Opration5Prime.this) == 0
                            && answerMark7(Opration5Prime.this) == 0) {
                        // Stages 0 and 3 both collect into unanswered1, stage 1 into unanswered2,
                        // stage 2 into unanswered3 and stage 4 into unanswered5; any other stage
                        // records nothing. Ids are joined with commas: an empty list plus id 7
                        // gives 7, and then adding 9 gives 7,9.
                        if (answerStage(Opration5Prime.this).equals("0")) {
                            if (!unanswered1(Opration5Prime.this).isEmpty()) {
                                setUnanswered1(Opration5Prime.this, unanswered1(Opration5Prime.this) + "," + String.valueOf(questions.get(passIndex).getId()));
                            } else {
                                setUnanswered1(Opration5Prime.this, String.valueOf(questions.get(passIndex).getId()));
                            }
                        } else if (answerStage(Opration5Prime.this).equals("1")) {
                            if (unanswered2(Opration5Prime.this).isEmpty()) {
                                setUnanswered2(Opration5Prime.this, String.valueOf(questions.get(passIndex).getId()));
                            } else {
                                setUnanswered2(Opration5Prime.this, unanswered2(Opration5Prime.this) + "," + String.valueOf(questions.get(passIndex).getId()));
                            }
                        } else if (answerStage(Opration5Prime.this).equals("2")) {
                            if (unanswered3(Opration5Prime.this).isEmpty()) {
                                setUnanswered3(Opration5Prime.this, String.valueOf(questions.get(passIndex).getId()));
                            } else {
                                setUnanswered3(Opration5Prime.this, unanswered3(Opration5Prime.this) + "," + String.valueOf(questions.get(passIndex).getId()));
                            }
                        } else if (answerStage(Opration5Prime.this).equals("3")) {
                            // Stage 3 collects into unanswered1, which matches the end of a stage
                            // 3 pass: that pass returns to stage 1, which reloads unanswered1.
                            if (!unanswered1(Opration5Prime.this).isEmpty()) {
                                setUnanswered1(Opration5Prime.this, unanswered1(Opration5Prime.this) + "," + String.valueOf(questions.get(passIndex).getId()));
                            } else {
                                setUnanswered1(Opration5Prime.this, String.valueOf(questions.get(passIndex).getId()));
                            }
                        } else if (answerStage(Opration5Prime.this).equals("4")) {
                            if (unanswered5(Opration5Prime.this).isEmpty()) {
                                setUnanswered5(Opration5Prime.this, String.valueOf(questions.get(passIndex).getId()));
                            } else {
                                setUnanswered5(Opration5Prime.this, unanswered5(Opration5Prime.this) + "," + String.valueOf(questions.get(passIndex).getId()));
                            }
                        }
                    }
                    // All twenty grid backgrounds are reset to white before leaving. The text of
                    // the grid is not cleared, because the following screen is a new activity that
                    // builds its own grid.
                    mapart1.setBackgroundColor(Color.WHITE);
                    mapart2.setBackgroundColor(Color.WHITE);
                    mapart3.setBackgroundColor(Color.WHITE);
                    mapart4.setBackgroundColor(Color.WHITE);
                    mapart5.setBackgroundColor(Color.WHITE);
                    mapart6.setBackgroundColor(Color.WHITE);
                    mapart7.setBackgroundColor(Color.WHITE);
                    mapart8.setBackgroundColor(Color.WHITE);
                    mapart9.setBackgroundColor(Color.WHITE);
                    mapart10.setBackgroundColor(Color.WHITE);
                    mapart11.setBackgroundColor(Color.WHITE);
                    mapart12.setBackgroundColor(Color.WHITE);
                    mapart13.setBackgroundColor(Color.WHITE);
                    mapart14.setBackgroundColor(Color.WHITE);
                    mapart15.setBackgroundColor(Color.WHITE);
                    mapart16.setBackgroundColor(Color.WHITE);
                    mapart17.setBackgroundColor(Color.WHITE);
                    mapart18.setBackgroundColor(Color.WHITE);
                    mapart19.setBackgroundColor(Color.WHITE);
                    mapart20.setBackgroundColor(Color.WHITE);

                    readTextView.setText("");
                    // Reset so the question shown next counts as ungraded until its own validation
                    // succeeds.
                    blankCount2 = 0;
                    // End of a pass: the rank restarts at 0, the stage advances, and questions is
                    // reloaded from that stage's list. Example: in stage 0 with three questions
                    // and ids 4 and 6 never validated, unanswered1 is 4,6. The stage becomes 1,
                    // query becomes 4,6, and the next pass shows only those two questions.
                    if ((passIndex + 1) == questions.size()) {
                        passIndex = (0);
                        // query is emptied first, so each branch below leaves it equal to the
                        // chosen unanswered list, whether the branch assigns the list or appends
                        // it to query.
                        query = "";
                        if (!allAnswered.equals("0")) {
                            // Stages cycle 1 to 2 to 3 and back to 1. Each move clears the other
                            // stages' lists and loads the list filled during the pass that just
                            // ended. Example: a question skipped in stage 1 was added to
                            // unanswered2 and returns in stage 2.
                            if (answerStage(Opration5Prime.this).equals("1")) {
                                setAnswerStage(Opration5Prime.this, "2");
                                setUnanswered1(Opration5Prime.this, "");
                                setUnanswered3(Opration5Prime.this, "");
                                if (!unanswered2(Opration5Prime.this).isEmpty()) {
                                    setRequest(Opration5Prime.this, request(Opration5Prime.this) + unanswered2(Opration5Prime.this));
                                    System.out.println("***************************************************************************** :");
                                    System.out.println("Requete :" + request(Opration5Prime.this));
                                    System.out.println("nonRepondu1 :" + answerStage(Opration5Prime.this));
                                    System.out.println("nonRepondu1 :" + unanswered1(Opration5Prime.this));
                                    System.out.println("nonRepondu2 :" + unanswered2(Opration5Prime.this));
                                    System.out.println("nonRepondu3 :" + unanswered3(Opration5Prime.this));
                                    System.out.println("SIZE :" + (questions.size()));
                                    System.out.println("PASSE :" + rank(Opration5Prime.this));
                                    System.out.println("***************************************************************************** :");
                                } else {
                                    // With unanswered2 empty, query stays empty and the reload
                                    // below matches no id.
                                    setRequest(Opration5Prime.this, unanswered2(Opration5Prime.this));
                                }
                            }
                            else if (answerStage(Opration5Prime.this).equals("2")) {
                                setAnswerStage(Opration5Prime.this, "3");
                                setUnanswered1(Opration5Prime.this, "");
                                setUnanswered2(Opration5Prime.this, "");
                                if (unanswered3(Opration5Prime.this).isEmpty()) {
                                    // As in the other branches, query ends up equal to
                                    // unanswered3, because it was emptied above.
                                    setRequest(Opration5Prime.this, unanswered3(Opration5Prime.this));
                                } else {
                                    setRequest(Opration5Prime.this, request(Opration5Prime.this) + unanswered3(Opration5Prime.this));
                                }
                                System.out.println("***************************************************************************** :");
                                System.out.println("Requete :" + request(Opration5Prime.this));
                                System.out.println("nonRepondu1 :" + answerStage(Opration5Prime.this));
                                System.out.println("nonRepondu1 :" + unanswered1(Opration5Prime.this));
                                System.out.println("nonRepondu2 :" + unanswered2(Opration5Prime.this));
                                System.out.println("nonRepondu3 :" + unanswered3(Opration5Prime.this));
                                System.out.println("SIZE :" + (questions.size()));
                                System.out.println("PASSE :" + rank(Opration5Prime.this));
                                System.out.println("***************************************************************************** :");
                            }
                            else if (answerStage(Opration5Prime.this).equals("3")) {
                                // Stage 3 wraps back to stage 1 and loads unanswered1, which stage
                                // 3 passes fill.
                                setAnswerStage(Opration5Prime.this, "1");
                                setUnanswered2(Opration5Prime.this, "");
                                setUnanswered3(Opration5Prime.this, "");
                                if (unanswered1(Opration5Prime.this).isEmpty()) {
                                    setRequest(Opration5Prime.this, unanswered1(Opration5Prime.this));
                                } else {
                                    setRequest(Opration5Prime.this, request(Opration5Prime.this) + unanswered1(Opration5Prime.this));
                                }
                            }
                            else if (answerStage(Opration5Prime.this).equals("4")) {
                                // Stage 4 moves to 5 and reloads unanswered5. No branch here or in
                                // the recording above handles stage 5, so a stage 5 pass records
                                // no ids, keeps its stage, and ends with query empty.
                                setAnswerStage(Opration5Prime.this, "5");
                                setUnanswered2(Opration5Prime.this, "");
                                setUnanswered3(Opration5Prime.this, "");
                                setUnanswered1(Opration5Prime.this, "");
                                if (unanswered5(Opration5Prime.this).isEmpty()) {
                                    setRequest(Opration5Prime.this, unanswered5(Opration5Prime.this));
                                } else {
                                    setRequest(Opration5Prime.this, request(Opration5Prime.this) + unanswered5(Opration5Prime.this));
                                }
                                System.out.println("***************************************************************************** :");
                                System.out.println("Requete :" + request(Opration5Prime.this));
                                System.out.println("nonRepondu1 :" + answerStage(Opration5Prime.this));
                                System.out.println("nonRepondu1 :" + unanswered1(Opration5Prime.this));
                                System.out.println("nonRepondu2 :" + unanswered2(Opration5Prime.this));
                                System.out.println("nonRepondu3 :" + unanswered3(Opration5Prime.this));
                                System.out.println("nonRepondu4 :" + unanswered4(Opration5Prime.this));
                                System.out.println("nonRepondu5 :" + unanswered5(Opration5Prime.this));
                                System.out.println("SIZE :" + (questions.size()));
                                System.out.println("PASSE :" + rank(Opration5Prime.this));
                                System.out.println("***************************************************************************** :");
                            }
                        }
                        else {
                            // Stage 0 starts the first review stage: it becomes 1, the stage 1 and
                            // 2 lists are cleared, and the ids skipped during the first pass in
                            // unanswered1 are loaded.
                            setAnswerStage(Opration5Prime.this, "1");
                            setUnanswered2(Opration5Prime.this, "");
                            setUnanswered3(Opration5Prime.this, "");
                            if (unanswered1(Opration5Prime.this).isEmpty()) {
                                setRequest(Opration5Prime.this, unanswered1(Opration5Prime.this));
                            } else {
                                setRequest(Opration5Prime.this, request(Opration5Prime.this) + unanswered1(Opration5Prime.this));
                            }
                            System.out.println("***************************************************************************** :");
                            System.out.println("Requete :" + request(Opration5Prime.this));
                            System.out.println("nonRepondu1 :" + answerStage(Opration5Prime.this));
                            System.out.println("nonRepondu1 :" + unanswered1(Opration5Prime.this));
                            System.out.println("nonRepondu2 :" + unanswered2(Opration5Prime.this));
                            System.out.println("nonRepondu3 :" + unanswered3(Opration5Prime.this));
                            System.out.println("SIZE :" + (questions.size()));
                            System.out.println("PASSE :" + rank(Opration5Prime.this));
                            System.out.println("***************************************************************************** :");
                        }
                        // The list is cleared and then replaced by a fresh query. idList parses
                        // every stored id, so a non-numeric entry throws NumberFormatException out
                        // of this listener.
                        questions.clear();
                        questions = database.queryQuestions("select * from lesquestions where id in("+ idList(request(Opration5Prime.this))+")");
                    } else {
                        // Within a pass the next question is the next index; the same list stays
                        // loaded.
                        passIndex = (passIndex + 1);
                    }
                }
                Intent intent;
                // An empty list here means either that no questions were loaded or that the reload
                // found no pending ids, and in both cases the score screen opens.
                if (questions.size() == 0) {
                    intent = new Intent(getApplicationContext(), ScoreActivity.class);
                    intent.putExtra("PASSE_RANG", " passe.toString()");
                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intent.putExtra("Encouragement", encouragement.toString());
                    intent.putExtra("Score", score.toString());
                    intent.putExtra("TOUT_REPONDU", allAnswered);
                    intent.putExtra("fausseRep1", wrongAnswers1);
                    intent.putExtra("fausseRep2", wrongAnswers2);
                    intent.putExtra("condFausseRep", wrongAnswerCondition);
                    intent.putExtra("DISCIPLINE", discipline);
                    startActivity(intent);
                }
                else if (questions.size() > 0) {
                    // Category 0 sends the learner to MainActivity. Any other category dispatches
                    // on getType to the screen for that kind of question.
                    if (!(questions.get(passIndex).category.equals("0"))) {
                        if (questions.get(passIndex).getType().equals("1")) {
                            // Types 1 and 2 start their screens right here with the full set of
                            // extras, including non, and then return.
                            intent = new Intent(getApplicationContext(), ChoixActivity.class);
                            intent.putExtra("PASSE_RANG", rank(Opration5Prime.this).toString());
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement", encouragementLevel(Opration5Prime.this).toString());
                            intent.putExtra("Score", scoreValue(Opration5Prime.this).toString());
                            intent.putExtra("TOUT_REPONDU", answerStage(Opration5Prime.this));
                            intent.putExtra("QuestionNonRepondu", questionsNotAnswered(Opration5Prime.this));
                            intent.putExtra("NonRepondu1", unanswered1(Opration5Prime.this));
                            intent.putExtra("NonRepondu2", unanswered2(Opration5Prime.this));
                            intent.putExtra("NonRepondu3", unanswered3(Opration5Prime.this));
                            intent.putExtra("NonRepondu5", unanswered5(Opration5Prime.this));
                            intent.putExtra("fausseRep1", wrongAnswers1(Opration5Prime.this));
                            intent.putExtra("fausseRep2", wrongAnswers2(Opration5Prime.this));
                            intent.putExtra("REQUETE", request(Opration5Prime.this));
                            intent.putExtra("DISCIPLINE", discipline(Opration5Prime.this));
                            intent.putExtra("condFausseRep", wrongAnswerMode(Opration5Prime.this));
                            intent.putExtra("non", wrongTries(Opration5Prime.this));
                            startActivity(intent);
                            // The return keeps the shared block at the end of the listener from
                            // adding extras and starting the same screen a second time.
                            clickCounter = 0;
                            return;
                        } else  if (questions.get(passIndex).getType().equals("2")) {
                            intent = new Intent(getApplicationContext(),SelectionActivity.class );
                            intent.putExtra("PASSE_RANG", rank(Opration5Prime.this).toString());
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement", encouragementLevel(Opration5Prime.this).toString());
                            intent.putExtra("Score", scoreValue(Opration5Prime.this).toString());
                            intent.putExtra("TOUT_REPONDU", answerStage(Opration5Prime.this));
                            intent.putExtra("QuestionNonRepondu", questionsNotAnswered(Opration5Prime.this));
                            intent.putExtra("NonRepondu1", unanswered1(Opration5Prime.this));
                            intent.putExtra("NonRepondu2", unanswered2(Opration5Prime.this));
                            intent.putExtra("NonRepondu3", unanswered3(Opration5Prime.this));
                            intent.putExtra("NonRepondu5", unanswered5(Opration5Prime.this));
                            intent.putExtra("REQUETE", request(Opration5Prime.this));
                            intent.putExtra("fausseRep1", wrongAnswers1(Opration5Prime.this));
                            intent.putExtra("fausseRep2", wrongAnswers2(Opration5Prime.this));
                            intent.putExtra("condFausseRep", wrongAnswerMode(Opration5Prime.this));
                            intent.putExtra("DISCIPLINE", discipline(Opration5Prime.this));
                            intent.putExtra("non", wrongTries(Opration5Prime.this));
                            startActivity(intent);
                            clickCounter = 0;
                            return;
                        } else  if (questions.get(passIndex).getType().equals("comma")) {
                            // These types only choose the target class. The block after the nested
                            // else adds the extras, taking COURS from the question itself.
                            intent = new Intent(getApplicationContext(), Comma5.class);
                        } else  if (questions.get(passIndex).getType().equals("prime3")) {
                            intent = new Intent(getApplicationContext(), Operation3Prime.class);
                        } else  if (questions.get(passIndex).getType().equals("prime5")) {
                            // prime5 opens this same screen again, and the new instance builds its
                            // grid from the forwarded extras and rank.
                            intent = new Intent(getApplicationContext(), Opration5Prime.class);
                        }else  if (questions.get(passIndex).getType().equals("prime6")) {
                            intent = new Intent(getApplicationContext(), Operation6Prime.class);
                        } else if (questions.get(passIndex).getType().equals("3")) {
                            intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                        } else if (questions.get(passIndex).getType().equals("5")) {
                            intent = new Intent(getApplicationContext(), ImgMainActivity.class);
                        }else if (questions.get(passIndex).getType().equals("prime3")) {
                            intent = new Intent(getApplicationContext(), Operation3Prime.class);
                        } else if (questions.get(passIndex).getType().equals("prime5")) {
                            intent = new Intent(getApplicationContext(), Opration5Prime.class);
                        }else if (questions.get(passIndex).getType().equals("prime6")) {
                            intent = new Intent(getApplicationContext(), Operation6Prime.class);
                        } else {
                            // Types 33 to 36 open the matching Operation screen. Type 6 opens the
                            // image choice screen with its initial images. Any other type starts
                            // nothing and returns, leaving this screen shown.
                            if (questions.get(passIndex).getType().equals("33")) {
                                intent = new Intent(getApplicationContext(), Operation3.class);
                            } else if (questions.get(passIndex).getType().equals("34")) {
                                intent = new Intent(getApplicationContext(), Operation4.class);
                            }else if (questions.get(passIndex).getType().equals("35")) {
                                intent = new Intent(getApplicationContext(), Operation5.class);
                            }else if (questions.get(passIndex).getType().equals("36")) {
                                intent = new Intent(getApplicationContext(), Operation6.class);
                            } else {
                                if (questions.get(passIndex).getType().equals("6")) {
                                    intent = new Intent(getApplicationContext(), ChoixImgActivity.class);
                                    intent.putExtra("PASSE_RANG", rank(Opration5Prime.this).toString());
                                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                    intent.putExtra("Encouragement", encouragementLevel(Opration5Prime.this).toString());
                                    intent.putExtra("Score", scoreValue(Opration5Prime.this).toString());
                                    intent.putExtra("TOUT_REPONDU", answerStage(Opration5Prime.this));
                                    intent.putExtra("QuestionNonRepondu", questionsNotAnswered(Opration5Prime.this));
                                    intent.putExtra("NonRepondu1", unanswered1(Opration5Prime.this));
                                    intent.putExtra("NonRepondu2", unanswered2(Opration5Prime.this));
                                    intent.putExtra("NonRepondu3", unanswered3(Opration5Prime.this));
                                    intent.putExtra("NonRepondu5", unanswered5(Opration5Prime.this));
                                    intent.putExtra("REQUETE", request(Opration5Prime.this));
                                    intent.putExtra("fausseRep1", wrongAnswers1(Opration5Prime.this));
                                    intent.putExtra("fausseRep2", wrongAnswers2(Opration5Prime.this));
                                    intent.putExtra("condFausseRep", wrongAnswerMode(Opration5Prime.this));
                                    intent.putExtra("DISCIPLINE", discipline(Opration5Prime.this));
                                    // ImgchoixInit carries the question's image choices, an extra
                                    // sent only on this path.
                                    intent.putExtra("ImgchoixInit", questions.get(passIndex).getImageChoices());
                                    intent.putExtra("non", wrongTries(Opration5Prime.this));
                                    startActivity(intent);
                                }
                                // Reached for type 6 and for unknown types alike. The return skips
                                // the shared extras below for both.
                                clickCounter = (0);
                                return;
                            }
                            // these activities take the course from the question itself
                            intent.putExtra("PASSE_RANG", rank(Opration5Prime.this).toString());
                            intent.putExtra("COURS", questions.get(passIndex).getCourse());
                            intent.putExtra("Encouragement", encouragementLevel(Opration5Prime.this).toString());
                            intent.putExtra("Score", scoreValue(Opration5Prime.this).toString());
                            intent.putExtra("TOUT_REPONDU", answerStage(Opration5Prime.this));
                            intent.putExtra("QuestionNonRepondu", questionsNotAnswered(Opration5Prime.this));
                            intent.putExtra("NonRepondu1", unanswered1(Opration5Prime.this));
                            intent.putExtra("NonRepondu2", unanswered2(Opration5Prime.this));
                            intent.putExtra("NonRepondu3", unanswered3(Opration5Prime.this));
                            intent.putExtra("NonRepondu5", unanswered5(Opration5Prime.this));
                            intent.putExtra("REQUETE", request(Opration5Prime.this));
                            intent.putExtra("fausseRep1", wrongAnswers1(Opration5Prime.this));
                            intent.putExtra("fausseRep2", wrongAnswers2(Opration5Prime.this));
                            intent.putExtra("condFausseRep", wrongAnswerMode(Opration5Prime.this));
                            intent.putExtra("DISCIPLINE", discipline(Opration5Prime.this));
                            // Unlike the other paths, this intent carries no non extra.
                            startActivity(intent);
                            clickCounter = (0);
                            return;
                        }
                    } else {
                        // MainActivity receives the shared extras below, with COURS read from this
                        // screen's own intent.
                        intent = new Intent(getApplicationContext(), MainActivity.class);
                    }
                    intent.putExtra("PASSE_RANG", rank(Opration5Prime.this).toString());
                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intent.putExtra("Encouragement", encouragementLevel(Opration5Prime.this).toString());
                    intent.putExtra("Score", scoreValue(Opration5Prime.this).toString());
                    intent.putExtra("TOUT_REPONDU", answerStage(Opration5Prime.this));
                    intent.putExtra("QuestionNonRepondu", questionsNotAnswered(Opration5Prime.this));
                    intent.putExtra("NonRepondu1", unanswered1(Opration5Prime.this));
                    intent.putExtra("NonRepondu2", unanswered2(Opration5Prime.this));
                    intent.putExtra("NonRepondu3", unanswered3(Opration5Prime.this));
                    intent.putExtra("NonRepondu5", unanswered5(Opration5Prime.this));
                    intent.putExtra("REQUETE", request(Opration5Prime.this));
                    intent.putExtra("fausseRep1", wrongAnswers1(Opration5Prime.this));
                    intent.putExtra("fausseRep2", wrongAnswers2(Opration5Prime.this));
                    intent.putExtra("condFausseRep", wrongAnswerMode(Opration5Prime.this));
                    intent.putExtra("DISCIPLINE", discipline(Opration5Prime.this));
                    intent.putExtra("non", wrongTries(Opration5Prime.this));
                    startActivity(intent);
                }
                clickCounter = (0);
            }
        });

        leftImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("dazjawab ,,,,,,,,,,,,,,,,,,,,,,,, :" + answerTotal(Opration5Prime.this));


                // All fifteen cell texts are joined and searched for ?, which finds any cell that
                // still shows the blank marker.
                boolean hasBlank = ((answerCell1(Opration5Prime.this).getText().toString() + answerCell2(Opration5Prime.this).getText().toString()
                        + answerCell3(Opration5Prime.this).getText().toString() + answerCell4(Opration5Prime.this).getText().toString()
                        + answerCell5(Opration5Prime.this).getText().toString() + answerCell6(Opration5Prime.this).getText().toString()
                        + answerCell7(Opration5Prime.this).getText().toString() + answerCell8(Opration5Prime.this).getText().toString()
                        + answerCell9(Opration5Prime.this).getText().toString() + answerCell10(Opration5Prime.this).getText().toString()
                        + answerCell11(Opration5Prime.this).getText().toString() + answerCell12(Opration5Prime.this).getText().toString()
                        + answerCell13(Opration5Prime.this).getText().toString() + answerCell14(Opration5Prime.this).getText().toString()
                        + answerCell15(Opration5Prime.this).getText().toString()
                ).contains("?"));
                if (hasBlank) {
                    // Shows a fixed message and grades nothing, so the learner can keep typing and
                    // validate again.
                    Toast.makeText(Opration5Prime.this, " \u0627\u0644\u0631\u062c\u0627\u0621 \u0643\u062a\u0627\u0628\u0629 \u0625\u062c\u0627\u0628\u062a\u0643\u0645.\u0634\u0643\u0631\u0627\u064b... ", Toast.LENGTH_SHORT).show();



                } else {
                    // Grading starts here: answeredCount grows by 5 and blankCount2 marks the
                    // question as graded, then the keypad, validate and delete buttons are set by
                    // lockState. With lockState at 0 they are disabled.
                    setAnswerTotal(Opration5Prime.this, answerTotal(Opration5Prime.this) + 5);
                    blankCount2 = 1;
                    keyView1(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                    keyView2(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                    keyView3(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                    keyView4(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                    keyView5(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                    keyView6(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                    keyView7(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                    keyView8(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                    keyView9(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                    keyView10(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                    keyView11(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                    keyView12(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                    keyView13(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);

                    // rank is passIndex, which onCreate already used to index questions, so this
                    // test holds on any screen that has reached this point.
                    if (rank(Opration5Prime.this) < questions.size()) {
                        // The first carry cell is shown only when mapart1 has text, so an empty
                        // leading cell gets no carry above it.
                        if (answerCell1(Opration5Prime.this).getText().toString().isEmpty()) {
                            answerRowView1(Opration5Prime.this).setVisibility(View.INVISIBLE);
                        } else {
                            answerRowView1(Opration5Prime.this).setVisibility(View.VISIBLE);
                        }

                        answerRowView2(Opration5Prime.this).setVisibility(View.VISIBLE);
                        answerRowView3(Opration5Prime.this).setVisibility(View.VISIBLE);
                        answerRowView4(Opration5Prime.this).setVisibility(View.VISIBLE);
                        answerRowView5(Opration5Prime.this).setVisibility(View.VISIBLE);

                        // For an operation whose text contains a minus sign, the second carry row
                        // is refilled from answerWords. This overwrites the values onCreate took
                        // from carryDigits.
                        if (operationSignView(Opration5Prime.this).getText().toString().contains("-")) {

                            answerRowView5(Opration5Prime.this).setVisibility(View.VISIBLE);
                            borrowView1(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'>" + answerWords[0].replace("xx", "") + "</font></b>"));
                            borrowView2(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'>" + answerWords[1].replace("xx", "") + "</font></b>"));
                            borrowView3(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'>" + answerWords[2].replace("xx", "") + "</font></b>"));
                            borrowView4(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'>" + answerWords[3].replace("xx", "") + "</font></b>"));
                            borrowView1(Opration5Prime.this).setVisibility(View.VISIBLE);
                            borrowView2(Opration5Prime.this).setVisibility(View.VISIBLE);
                            borrowView3(Opration5Prime.this).setVisibility(View.VISIBLE);
                            borrowView4(Opration5Prime.this).setVisibility(View.VISIBLE);
                        }


                        typedTextView(Opration5Prime.this).getText().toString().replaceAll("  ", " ");
                        typedTextView(Opration5Prime.this).getText().toString().trim();
                        // The grid is correct only when each of the fifteen cells equals its part
                        // with xx removed. Given cells hold their raw part, so their comparisons
                        // hold and the typed cells decide the result. Example: a part 8xx needs
                        // the text 8, and a single mismatch fails the whole grid.
                        if (answerCell1(Opration5Prime.this).getText().toString().equals(answerParts[0].replace("xx", "").trim())
                                && answerCell2(Opration5Prime.this).getText().toString().equals(answerParts[1].replace("xx", "")) &&
                                answerCell3(Opration5Prime.this).getText().toString().equals(answerParts[2].replace("xx", "")) &&
                                answerCell4(Opration5Prime.this).getText().toString().equals(answerParts[3].replace("xx", "")) &&
                                answerCell5(Opration5Prime.this).getText().toString().equals(answerParts[4].replace("xx", "")) &&
                                answerCell6(Opration5Prime.this).getText().toString().equals(answerParts[5].replace("xx", "")) &&
                                answerCell7(Opration5Prime.this).getText().toString().equals(answerParts[6].replace("xx", "")) &&
                                answerCell8(Opration5Prime.this).getText().toString().equals(answerParts[7].replace("xx", "")) &&
                                answerCell9(Opration5Prime.this).getText().toString().equals(answerParts[8].replace("xx", "")) &&
                                answerCell10(Opration5Prime.this).getText().toString().equals(answerParts[9].replace("xx", "")) &&
                                answerCell11(Opration5Prime.this).getText().toString().equals(answerParts[10].replace("xx", "")) &&
                                answerCell12(Opration5Prime.this).getText().toString().equals(answerParts[11].replace("xx", "")) &&
                                answerCell13(Opration5Prime.this).getText().toString().equals(answerParts[12].replace("xx", "")) &&
                                answerCell14(Opration5Prime.this).getText().toString().equals(answerParts[13].replace("xx", "")) &&
                                answerCell15(Opration5Prime.this).getText().toString().equals(answerParts[14].replace("xx", ""))) {
                            // On success only the blank cells are repainted green with the
                            // expected text. Given cells keep their original text.
                            try {
                                if (answerParts[0].contains("xx")) {
                                    answerCell1(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[0].replace("xx", "").toString() + "</font></b>"));
                                }
                                if (answerParts[1].contains("xx")) {
                                    answerCell2(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[1].replace("xx", "").toString() + "</font></b>"));
                                }
                                if (answerParts[2].contains("xx")) {
                                    answerCell3(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[2].replace("xx", "").toString() + "</font></b>"));
                                }
                                if (answerParts[3].contains("xx")) {
                                    answerCell4(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[3].replace("xx", "").toString() + "</font></b>"));
                                }
                                if (answerParts[4].contains("xx")) {
                                    answerCell5(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[4].replace("xx", "").toString() + "</font></b>"));
                                }
                                if (answerParts[5].contains("xx")) {
                                    answerCell6(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[5].replace("xx", "").toString() + "</font></b>"));
                                }        if (answerParts[6].contains("xx")) {
                                    answerCell7(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[6].replace("xx", "").toString() + "</font></b>"));
                                }        if (answerParts[7].contains("xx")) {
                                    answerCell8(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[7].replace("xx", "").toString() + "</font></b>"));
                                }        if (answerParts[8].contains("xx")) {
                                    answerCell9(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[8].replace("xx", "").toString() + "</font></b>"));
                                }        if (answerParts[9].contains("xx")) {
                                    answerCell10(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[9].replace("xx", "").toString() + "</font></b>"));
                                }
                                        if (answerParts[10].contains("xx")) {
                                    answerCell11(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[10].replace("xx", "").toString() + "</font></b>"));
                                }        if (answerParts[11].contains("xx")) {
                                    answerCell12(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[11].replace("xx", "").toString() + "</font></b>"));
                                }        if (answerParts[12].contains("xx")) {
                                    answerCell13(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[12].replace("xx", "").toString() + "</font></b>"));
                                }        if (answerParts[13].contains("xx")) {
                                    answerCell14(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[13].replace("xx", "").toString() + "</font></b>"));
                                }        if (answerParts[14].contains("xx")) {
                                    answerCell15(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[14].replace("xx", "").toString() + "</font></b>"));
                                }

                                // The ok1 picture marks a correct grid. The setEnabled calls that
                                // follow pass lockState != 0, which with a mode of 0 locks the
                                // grid cells and keys so the graded answer cannot be edited.
                                resultImage(Opration5Prime.this).setImageResource(R.drawable.ok1);
                                resultImage(Opration5Prime.this).setVisibility(View.VISIBLE);
                                typedTextView(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                controlView1(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                controlView2(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                controlView3(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                controlView4(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                answerCell11(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                keyView1(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                keyView2(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                keyView3(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                keyView4(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                keyView5(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                keyView6(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                keyView7(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                keyView8(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                keyView9(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                keyView10(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                keyView11(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                keyView12(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                keyView13(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                // Level 36 wraps to 3 before the sound is chosen, so after the
                                // sound for 35 the cycle starts again with the sound for 3.
                                if (encouragementLevel(Opration5Prime.this) == 36){
                                    setEncouragementLevel(Opration5Prime.this, 3);
                                }
                               // The labelled block lets a level without a sound skip mp.start
                               // without leaving the try. MediaPlayer.create returns null when it
                               // cannot create the player; the NullPointerException that follows
                               // lands in the catch, which resets the level to 3.
                               try{
                                playVoice:
                                {
                                // Each level from 3 to 35 has a raw sound, and some sounds serve
                                // two levels: voix11 plays for 11 and 17, voix19 for 13 and 19,
                                // voix21 for 18 and 21, voix23 for 16 and 23, voix28 for 3 and 28,
                                // and voix29 for 15 and 29. Levels 6 and 24 swap voix24 and voix6.
                                if (  encouragementLevel(Opration5Prime.this) ==3){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix28);

                                }else   if (  encouragementLevel(Opration5Prime.this) ==4){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix4);

                                }else   if (  encouragementLevel(Opration5Prime.this) ==5){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix5);

                                }else   if (  encouragementLevel(Opration5Prime.this) ==6){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix24);

                                }else   if (  encouragementLevel(Opration5Prime.this) ==7){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix7);

                                }else   if (  encouragementLevel(Opration5Prime.this) ==8){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix8);

                                }else if (  encouragementLevel(Opration5Prime.this) ==9){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix9);

                                }else  if (  encouragementLevel(Opration5Prime.this) ==10){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix10);

                                }else if (  encouragementLevel(Opration5Prime.this) ==11){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix11);

                                }else if (  encouragementLevel(Opration5Prime.this) ==12){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix12);

                                }else if (  encouragementLevel(Opration5Prime.this) ==13){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix19);

                                }else if (  encouragementLevel(Opration5Prime.this) ==14){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix14);

                                }else if (  encouragementLevel(Opration5Prime.this) ==15){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix29);

                                }else if (  encouragementLevel(Opration5Prime.this) ==16){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix23);

                                }else if (  encouragementLevel(Opration5Prime.this) ==17){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix11);

                                }else if (  encouragementLevel(Opration5Prime.this) ==18){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix21);

                                }else if (  encouragementLevel(Opration5Prime.this) ==19){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix19);

                                }else if (  encouragementLevel(Opration5Prime.this) ==20){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix20);

                                }else  if (  encouragementLevel(Opration5Prime.this) ==21){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix21);

                                }else if (  encouragementLevel(Opration5Prime.this) ==22){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix22);

                                }else    if (  encouragementLevel(Opration5Prime.this) ==23){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix23);

                                }else    if (  encouragementLevel(Opration5Prime.this) ==24){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix6);

                                }else   if (  encouragementLevel(Opration5Prime.this) ==25){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix25);

                                }else if (  encouragementLevel(Opration5Prime.this) ==26){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix26);

                                }else   if (  encouragementLevel(Opration5Prime.this) ==27){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix27);

                                }else  if (  encouragementLevel(Opration5Prime.this) ==28){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix28);

                                }else if (  encouragementLevel(Opration5Prime.this) ==29){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix29);

                                }else if (  encouragementLevel(Opration5Prime.this) ==30){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix30);

                                }else    if (  encouragementLevel(Opration5Prime.this) ==31){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix31);

                                }else     if (  encouragementLevel(Opration5Prime.this) ==32){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix32);

                                }else    if (  encouragementLevel(Opration5Prime.this) ==33){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix33);

                                }else    if (  encouragementLevel(Opration5Prime.this) ==34){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix34);

                                }else    if (  encouragementLevel(Opration5Prime.this) ==35){
                                    mp= MediaPlayer.create(getApplicationContext(),R.raw.voix35);

                                }else {
                                    // no voice for this level
                                    break playVoice;
                                }
                                mp.start();
                                }
                            }catch (Exception ex){
                                // A failed sound resets the level to 3. The increment further down
                                // then makes it 4, so the next correct grid uses the sound for 4.
                                setEncouragementLevel(Opration5Prime.this, 3);
                            }
                                // The score rises after the sound attempt and outside the inner
                                // try, so a sound failure does not cost the point. Example: a
                                // score of 4 becomes 5.
                                setScoreValue(Opration5Prime.this, scoreValue(Opration5Prime.this) + 1);
                                System.out.println("********************* SCORE  ****************************************** :");
                                System.out.println("SCORE :" + scoreValue(Opration5Prime.this));

                                if (pendingIds(Opration5Prime.this).contains(String.valueOf(questions.get(rank(Opration5Prime.this)).getId()) + ",")) {
                                    pendingIds(Opration5Prime.this).replace(String.valueOf(questions.get(rank(Opration5Prime.this)).getId()) + ",", "");
                                }
                                if (pendingIds(Opration5Prime.this).contains("," + String.valueOf(questions.get(rank(Opration5Prime.this)).getId()))) {
                                    pendingIds(Opration5Prime.this).replace(String.valueOf(questions.get(rank(Opration5Prime.this)).getId()) + ",", "");
                                }
                                if ( !pendingIds(Opration5Prime.this).contains(",")) {
                                    pendingIds(Opration5Prime.this).replace(String.valueOf(questions.get(rank(Opration5Prime.this)).getId()), "");
                                }
                                // The level moves up one step per correct grid, for example from 3
                                // to 4, so the next correct answer plays a different sound.
                                setEncouragementLevel(Opration5Prime.this, encouragementLevel(Opration5Prime.this) + 1);
                            } catch (Exception ex) {

                            }

                        } else {

                            // Wrong grid: the grid cells are locked the same way, then each blank
                            // cell is marked as right or wrong.
                            typedTextView(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                            controlView1(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                            controlView2(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                            controlView3(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                            controlView4(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                            answerCell11(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);

                            // wrong cells are struck out in red and the expected digit is shown in green
                            if (answerParts[0].contains("xx")) {
                                // Expected digits go into the correction row by column. Parts 0, 5
                                // and 10 share rightAnswerView1, parts 1, 6 and 11 share
                                // rightAnswerView2, and so on. When several rows of one column are
                                // wrong, the digit of the last wrong row checked is the one left
                                // showing.
                                if  (!answerCell1(Opration5Prime.this).getText().toString().equals(answerParts[0].replace("xx", ""))) {
                                    answerCell1(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell1(Opration5Prime.this).getText().toString() + "</font></b>"));
                                    rightAnswerView1(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[0].replace("xx", "") + "</font></b>"));

                                }else{answerCell1(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[0].replace("xx", "") + "</font></b>"));}
                            }if (answerParts[1].contains("xx")) {
                                if  (!answerCell2(Opration5Prime.this).getText().toString().equals(answerParts[1].replace("xx", ""))) {
                                    answerCell2(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell2(Opration5Prime.this).getText().toString() + "</font></b>"));
                                    rightAnswerView2(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[1].replace("xx", "") + "</font></b>"));

                                }else{answerCell2(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[1].replace("xx", "") + "</font></b>"));}
                            }if (answerParts[2].contains("xx")) {
                                if  (!answerCell3(Opration5Prime.this).getText().toString().equals(answerParts[2].replace("xx", ""))) {
                                    answerCell3(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell3(Opration5Prime.this).getText().toString() + "<strike></font></b>"));
                                    rightAnswerView3(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[2].replace("xx", "") + "</font></b>"));

                                }else{answerCell3(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[2].replace("xx", "") + "</font></b>"));}
                            }if (answerParts[3].contains("xx")) {
                                if  (!answerCell4(Opration5Prime.this).getText().toString().equals(answerParts[3].replace("xx", ""))) {
                                    answerCell4(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell4(Opration5Prime.this).getText().toString() + "</font></b>"));
                                    rightAnswerView4(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[3].replace("xx", "") + "</font></b>"));

                                }else{answerCell4(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[3].replace("xx", "") + "</font></b>"));}
                            }if (answerParts[4].contains("xx")) {
                                if  (!answerCell5(Opration5Prime.this).getText().toString().equals(answerParts[4].replace("xx", ""))) {
                                    answerCell5(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell5(Opration5Prime.this).getText().toString() + "</font></b>"));
                                    rightAnswerView5(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[4].replace("xx", "") + "</font></b>"));

                                }else{answerCell5(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[4].replace("xx", "") + "</font></b>"));}
                            }if (answerParts[5].contains("xx")) {
                                if  (!answerCell6(Opration5Prime.this).getText().toString().equals(answerParts[5].replace("xx", ""))) {
                                    answerCell6(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell6(Opration5Prime.this).getText().toString() + "</font></b>"));
                                    // Part 5 starts row two, whose column one again uses
                                    // rightAnswerView1. Rows two and three follow the same column
                                    // pattern as row one.
                                    rightAnswerView1(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[5].replace("xx", "") + "</font></b>"));

                                }else{answerCell6(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[5].replace("xx", "") + "</font></b>"));}
                            }if (answerParts[6].contains("xx")) {
                                if  (!answerCell7(Opration5Prime.this).getText().toString().equals(answerParts[6].replace("xx", ""))) {
                                    answerCell7(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell7(Opration5Prime.this).getText().toString() + "</font></b>"));
                                    rightAnswerView2(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[6].replace("xx", "") + "</font></b>"));

                                }else{answerCell7(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[6].replace("xx", "") + "</font></b>"));}
                            }if (answerParts[7].contains("xx")) {
                                if  (!answerCell8(Opration5Prime.this).getText().toString().equals(answerParts[7].replace("xx", ""))) {
                                    answerCell8(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell8(Opration5Prime.this).getText().toString() + "<strike></font></b>"));
                                    rightAnswerView3(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[7].replace("xx", "") + "</font></b>"));

                                }else{answerCell8(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[7].replace("xx", "") + "</font></b>"));}
                            }if (answerParts[8].contains("xx")) {
                                if  (!answerCell9(Opration5Prime.this).getText().toString().equals(answerParts[8].replace("xx", ""))) {
                                    answerCell9(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell9(Opration5Prime.this).getText().toString() + "</font></b>"));
                                    rightAnswerView4(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[8].replace("xx", "") + "</font></b>"));

                                }else{answerCell9(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[8].replace("xx", "") + "</font></b>"));}
                            }if (answerParts[9].contains("xx")) {
                                if  (!answerCell10(Opration5Prime.this).getText().toString().equals(answerParts[9].replace("xx", ""))) {
                                    answerCell10(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell10(Opration5Prime.this).getText().toString() + "</font></b>"));
                                    rightAnswerView5(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[9].replace("xx", "") + "</font></b>"));

                                }else{answerCell10(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[9].replace("xx", "") + "</font></b>"));}
                            }if (answerParts[10].contains("xx")) {
                                if  (!answerCell11(Opration5Prime.this).getText().toString().equals(answerParts[10].replace("xx", ""))) {
                                    answerCell11(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell11(Opration5Prime.this).getText().toString() + "</font></b>"));
                                    rightAnswerView1(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[10].replace("xx", "") + "</font></b>"));

                                }else{answerCell11(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[10].replace("xx", "") + "</font></b>"));}
                            }if (answerParts[11].contains("xx")) {
                                if  (!answerCell12(Opration5Prime.this).getText().toString().equals(answerParts[11].replace("xx", ""))) {
                                    answerCell12(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell12(Opration5Prime.this).getText().toString() + "</font></b>"));
                                    rightAnswerView2(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[11].replace("xx", "") + "</font></b>"));

                                }else{answerCell12(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[11].replace("xx", "") + "</font></b>"));}
                            }if (answerParts[12].contains("xx")) {
                                if  (!answerCell13(Opration5Prime.this).getText().toString().equals(answerParts[12].replace("xx", ""))) {
                                    answerCell13(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell13(Opration5Prime.this).getText().toString() + "<strike></font></b>"));
                                    rightAnswerView3(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[12].replace("xx", "") + "</font></b>"));

                                }else{answerCell13(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[12].replace("xx", "") + "</font></b>"));}
                            }if (answerParts[13].contains("xx")) {
                                if  (!answerCell14(Opration5Prime.this).getText().toString().equals(answerParts[13].replace("xx", ""))) {
                                    answerCell14(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell14(Opration5Prime.this).getText().toString() + "</font></b>"));
                                    rightAnswerView4(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[13].replace("xx", "") + "</font></b>"));

                                }else{answerCell14(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[13].replace("xx", "") + "</font></b>"));}
                            }if (answerParts[14].contains("xx")) {
                                if  (!answerCell15(Opration5Prime.this).getText().toString().equals(answerParts[14].replace("xx", ""))) {
                                    answerCell15(Opration5Prime.this).setText(Html.fromHtml("  <font color='red'><strike>"+ answerCell15(Opration5Prime.this).getText().toString() + "</font></b>"));
                                    rightAnswerView5(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[14].replace("xx", "") + "</font></b>"));

                                }else{answerCell15(Opration5Prime.this).setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[14].replace("xx", "") + "</font></b>"));}
                            }
                            // The error sound follows noCount: 0 plays non1, 1 plays non2, 2 plays
                            // non3, and any other value plays nothing.
                            if (wrongTries(Opration5Prime.this) ==0){
                                mp=MediaPlayer.create(getApplicationContext(),R.raw.non1);
                                mp.start();
                            }else if (wrongTries(Opration5Prime.this) ==1){
                                mp=MediaPlayer.create(getApplicationContext(),R.raw.non2);
                                mp.start();
                            }else if (wrongTries(Opration5Prime.this) ==2){
                                mp= MediaPlayer.create(getApplicationContext(),R.raw.non3);
                                mp.start();
                            }
                            // noCount rises by one, and any result other than 0, 1 or 2 is set to
                            // 0. Together with the second increment further down, one wrong grid
                            // moves it from 0 to 2, from 2 to 1, and from 1 to 0.
                            setWrongTries(Opration5Prime.this, wrongTries(Opration5Prime.this) + 1);
                            if (wrongTries(Opration5Prime.this) != 0){
                                if (wrongTries(Opration5Prime.this) !=1){
                                    if (wrongTries(Opration5Prime.this) !=2){
                                        setWrongTries(Opration5Prime.this, 0);
                                    }
                                }
                            }
                            System.out.println("********************* SCORE  ****************************************** :");
                            System.out.println("SCORE :" + scoreValue(Opration5Prime.this) + " NON "+wrongTries(Opration5Prime.this));
                            // The wrong question's id is appended, comma separated, to
                            // wrongAnswers1 when the mode is 0 or to wrongAnswers2 when it is 1.
                            // Example: an empty list becomes 12, and then 12,15. Other modes keep
                            // no record.
                            if  ((wrongAnswerMode(Opration5Prime.this).equals("0"))){
                                if(wrongAnswers1(Opration5Prime.this).isEmpty()){
                                    setWrongAnswers1(Opration5Prime.this, String.valueOf( questions.get(passIndex).getId()));
                                    System.out.println("Reponse Fausse1 :"+wrongAnswers1(Opration5Prime.this));
                                    System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                                    System.out.println("SCORE :" + scoreValue(Opration5Prime.this));
                                    System.out.println("Reponse Fausse 2 :"+wrongAnswers2(Opration5Prime.this));
                                }else {
                                    setWrongAnswers1(Opration5Prime.this, wrongAnswers1(Opration5Prime.this)
                                            +","+ String.valueOf( questions.get(passIndex).getId()));
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println("SCORE :" + scoreValue(Opration5Prime.this));
                                    System.out.println("Reponse Fausse1 :"+wrongAnswers1(Opration5Prime.this));
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println("Reponse Fausse 2 :"+wrongAnswers2(Opration5Prime.this));
                                }
                            }else if  ( (wrongAnswerMode(Opration5Prime.this).equals("1"))) {
                                if (wrongAnswers2(Opration5Prime.this).isEmpty()) {
                                    setWrongAnswers2(Opration5Prime.this, String.valueOf( questions.get(passIndex).getId()));
                                } else {
                                    setWrongAnswers2(Opration5Prime.this, wrongAnswers2(Opration5Prime.this) + "," + String.valueOf( questions.get(passIndex).getId()));
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println("SCORE :" + scoreValue(Opration5Prime.this));
                                    System.out.println("Reponse Fausse1 :" + wrongAnswers1(Opration5Prime.this));
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println("Reponse Fausse 2 :" + wrongAnswers2(Opration5Prime.this));
                                }
                            }
                            typedTextView(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                            controlView1(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                            controlView2(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                            controlView3(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                            controlView4(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                            answerCell11(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                            keyView1(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                            try {
                                // Inside this try the error picture is shown, the third answer row
                                // is made visible, and noCount takes its second step. An exception
                                // before that step leaves noCount after only the first increment.
                                resultImage(Opration5Prime.this).setImageResource(R.drawable.nnon1);
                                resultImage(Opration5Prime.this).setVisibility(View.VISIBLE);
                                typedTextView(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                controlView1(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                controlView2(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                controlView3(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                controlView4(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                answerCell11(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);
                                keyView1(Opration5Prime.this).setEnabled(lockState(Opration5Prime.this) != 0);

                                answerCell15(Opration5Prime.this).setVisibility(View.VISIBLE);
                                answerCell14(Opration5Prime.this).setVisibility(View.VISIBLE);
                                answerCell13(Opration5Prime.this).setVisibility(View.VISIBLE);
                                answerCell12(Opration5Prime.this).setVisibility(View.VISIBLE);
                                answerCell11(Opration5Prime.this).setVisibility(View.VISIBLE);
                                setWrongTries(Opration5Prime.this, wrongTries(Opration5Prime.this) + 1);
                                if (wrongTries(Opration5Prime.this) != 0){
                                    if (wrongTries(Opration5Prime.this) !=1){
                                        if (wrongTries(Opration5Prime.this) !=2){
                                            setWrongTries(Opration5Prime.this, 0);
                                        }
                                    }
                                }
                                System.out.println("********************* SCORE  ****************************************** :");
                                System.out.println("SCORE :" + scoreValue(Opration5Prime.this) + " NON "+wrongTries(Opration5Prime.this));
                            } catch (Exception ex) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds a comma-separated id list from parsed numbers. Blank entries are skipped, spaces
     * are trimmed, and each entry passes through Long.parseLong, so the result is decimal integers
     * joined by commas. Example: " 4, ,07,9" gives 4,7,9, an empty input gives an empty string,
     * and an entry such as 4a throws NumberFormatException.
     */
    private static String idList(String ids) {
        StringBuilder list = new StringBuilder();
        for (String id : ids.split(",")) {
            String trimmed = id.trim();
            // Skipping empty entries absorbs leading, trailing and doubled commas, as in ,4 or
            // 4,,9.
            if (trimmed.isEmpty()) {
                continue;
            }
            // A separator is written only between two numbers, so the result never starts or ends
            // with a comma.
            if (list.length() > 0) {
                list.append(',');
            }
            // The parsed value is appended instead of the text, so forms such as +7 or 007 come
            // out as 7, with only digits and an optional minus sign.
            list.append(Long.parseLong(trimmed));
        }
        return list.toString();
    }

    @Override
    public void onRestoreInstanceState( Bundle savedInstanceState) {
        // The superclass call restores the framework's view state. The question list and rank
        // themselves come from the intent extras read in onCreate.
        super.onRestoreInstanceState(savedInstanceState);
        savedInstanceState.getInt("activemoi");
        savedInstanceState.getInt("scoremoi");
        savedInstanceState.getInt("passemoi");
        savedInstanceState.getInt("Requetemoi");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // putInt unboxes each Integer field, so a null field would throw here. The constructor and
        // onCreate give every field saved here a value before this can run.
        super.onSaveInstanceState(outState);
        outState.putInt("dazjawabmoi", answeredCount);
        outState.putInt("passemoi", passIndex);
        outState.putInt("scoremoi", score);
        outState.putInt("activemoi", activeMode);
        // query is stored as a string under its own key, next to the integer counters.
        outState.putString("Requetemoi", query);
    }

    // Static accessors used by the listeners of this screen
    public static String unanswered4(Opration5Prime prime) {
        return prime.unanswered4;
    }

    public static String unanswered5(Opration5Prime prime) {
        return prime.unanswered5;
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

    /**
     * Returns activeMode. Validation passes lockState != 0 to setEnabled, so a nonzero mode keeps
     * keys and cells usable after grading, and 0 locks them.
     */
    public static Integer lockState(Opration5Prime prime) {
        return prime.activeMode;
    }

    /**
     * Returns correctCount, one of the seven counters that must all be 0 before the next button
     * records the question as unanswered.
     */
    public static Integer answerMark3(Opration5Prime prime) {
        return prime.correctCount;
    }

    /**
     * answerMark1 to answerMark7 expose levelCount, levelIndex, correctCount, wrongCount,
     * secondCount, tries and pointsPerRound. A nonzero value in any of them stops the next button
     * from recording the question as unanswered.
     */
    public static Integer answerMark1(Opration5Prime prime) {
        return prime.levelCount;
    }

    public static TextView getCarryView9(Opration5Prime prime) {
        return prime.carryView9;
    }

    public static ImageView getSmileyView(Opration5Prime prime) {
        return prime.smileyView;
    }

    /**
     * Returns the delete button. keyView1 is the validate button and keyView3 to keyView12 are the
     * digit keys 0 to 9, so disabling keyView1 to keyView13 locks all input.
     */
    public static ImageView keyView2(Opration5Prime prime) {
        return prime.deleteImage;
    }

    public static Button keyView3(Opration5Prime prime) {
        return prime.button0;
    }

    public static Button keyView4(Opration5Prime prime) {
        return prime.button1;
    }

    public static Button keyView5(Opration5Prime prime) {
        return prime.button2;
    }

    public static Button keyView6(Opration5Prime prime) {
        return prime.button3;
    }

    public static Button keyView7(Opration5Prime prime) {
        return prime.button4;
    }

    public static Button keyView8(Opration5Prime prime) {
        return prime.button5;
    }

    public static Button keyView9(Opration5Prime prime) {
        return prime.button6;
    }

    /**
     * Returns the decimal point key, which is locked together with the digit keys after a full
     * validation.
     */
    public static Button keyView13(Opration5Prime prime) {
        return prime.commaButton;
    }

    public static TextView getMessageView(Opration5Prime prime) {
        return prime.messageView;
    }

    public static TextView getTimeLeftView(Opration5Prime prime) {
        return prime.timeLeftView;
    }

    /**
     * Stores and returns the level. Validation uses it to wrap 36 back to 3, to reset to 3 after a
     * failed sound, and to step up after a correct grid.
     */
    public static Integer setEncouragementLevel(Opration5Prime prime, Integer encouragement) {
        prime.encouragement = encouragement;
        return encouragement;
    }

    public static String setUserAnswer(Opration5Prime prime, String s) {
        prime.userAnswer = s;
        return s;
    }

    public static Button keyView10(Opration5Prime prime) {
        return prime.button7;
    }

    public static TextView getCorrectCountView(Opration5Prime prime) {
        return prime.correctCountView;
    }

    /**
     * levelIndex is reported by answerMark2. A nonzero value stops the next button from recording
     * the question as unanswered.
     */
    public static Integer setLevelIndex(Opration5Prime prime, Integer levelIndex) {
        prime.levelIndex = levelIndex;
        return levelIndex;
    }

    /**
     * Replaces the whole list. Callers append by passing the old value, a comma and the new id.
     */
    public static String setWrongAnswers1(Opration5Prime prime, String s) {
        prime.wrongAnswers1 = s;
        return s;
    }

    public static Button keyView11(Opration5Prime prime) {
        return prime.button8;
    }

    public static TextView getStreakView(Opration5Prime prime) {
        return prime.streakView;
    }

    /**
     * A nonzero mode makes validation leave keys and cells enabled, because those calls pass
     * lockState != 0 to setEnabled.
     */
    public static Integer setActiveMode(Opration5Prime prime, Integer activeMode) {
        prime.activeMode = activeMode;
        return activeMode;
    }

    public static String setWrongAnswers2(Opration5Prime prime, String s) {
        prime.wrongAnswers2 = s;
        return s;
    }

    public static Button keyView12(Opration5Prime prime) {
        return prime.button9;
    }

    public static TextView getCarryView7(Opration5Prime prime) {
        return prime.carryView7;
    }

    /**
     * correctCount is reported by answerMark3. A nonzero value also stops unanswered recording.
     */
    public static Integer setCorrectCount(Opration5Prime prime, Integer correctCount) {
        prime.correctCount = correctCount;
        return correctCount;
    }

    public static String setUnanswered3(Opration5Prime prime, String s) {
        prime.unanswered3 = s;
        return s;
    }

    public static TextView getDigitView1(Opration5Prime prime) {
        return prime.digitView1;
    }

    public static TextView getQuestionView(Opration5Prime prime) {
        return prime.questionView;
    }

    /**
     * Writes query, the id list that the next button loads at the end of a pass and sends as
     * REQUETE.
     */
    public static String setRequest(Opration5Prime prime, String s) {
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
        prime.unanswered4 = s;
        return s;
    }

    public static TextView getDigitView3(Opration5Prime prime) {
        return prime.digitView3;
    }

    public static TextView getCarryView6(Opration5Prime prime) {
        return prime.carryView6;
    }

    /**
     * Holds ids skipped in stage 4. The move from stage 4 to stage 5 reloads them.
     */
    public static String setUnanswered5(Opration5Prime prime, String s) {
        prime.unanswered5 = s;
        return s;
    }

    public static TextView getDigitView4(Opration5Prime prime) {
        return prime.digitView4;
    }

    /**
     * Returns the level that selects the praise sound. It is sent to the next screen as
     * Encouragement.
     */
    public static Integer encouragementLevel(Opration5Prime prime) {
        return prime.encouragement;
    }

    public static String setCorrectAnswer(Opration5Prime prime, String s) {
        prime.correctAnswer = s;
        return s;
    }

    public static TextView getDigitView5(Opration5Prime prime) {
        return prime.digitView5;
    }

    /**
     * Returns levelIndex, tested with the other answerMark counters before a question is recorded
     * as unanswered.
     */
    public static Integer answerMark2(Opration5Prime prime) {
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

    /**
     * Sent as fausseRep1 on every navigation path of the next button.
     */
    public static String wrongAnswers1(Opration5Prime prime) {
        return prime.wrongAnswers1;
    }

    public static TextView getHintView(Opration5Prime prime) {
        return prime.hintView;
    }

    public static String wrongAnswers2(Opration5Prime prime) {
        return prime.wrongAnswers2;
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

    /**
     * Returns wrongAnswerCondition, where 0 or 1 chooses the wrong-answer list. It is sent on as
     * condFausseRep.
     */
    public static String wrongAnswerMode(Opration5Prime prime) {
        return prime.wrongAnswerCondition;
    }

    public static TextView getDigitView9(Opration5Prime prime) {
        return prime.digitView9;
    }

    /**
     * Returns wrongAnswers, the list read from the fausseRep extra.
     */
    public static String pendingIds(Opration5Prime prime) {
        return prime.wrongAnswers;
    }

    /**
     * Returns leftImageView, the ok or error picture shown after grading.
     */
    public static ImageView resultImage(Opration5Prime prime) {
        return prime.leftImageView;
    }

    /**
     * Returns secondCount, tested with the other answerMark counters.
     */
    public static Integer answerMark5(Opration5Prime prime) {
        return prime.secondCount;
    }

    public static String discipline(Opration5Prime prime) {
        return prime.discipline;
    }

    /**
     * Returns passIndex, sent as PASSE_RANG so the next screen knows which rank to show.
     */
    public static Integer rank(Opration5Prime prime) {
        return prime.passIndex;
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

    /**
     * 1 after a graded validation of the current question, 0 after the next button runs.
     */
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

    /**
     * Returns tries, tested with the other answerMark counters.
     */
    public static Integer answerMark6(Opration5Prime prime) {
        return prime.tries;
    }

    public static TextView getCarryView8(Opration5Prime prime) {
        return prime.carryView8;
    }

    /**
     * Returns pointsPerRound, the last of the seven counters in the unanswered test.
     */
    public static Integer answerMark7(Opration5Prime prime) {
        return prime.pointsPerRound;
    }

    public static TextView getAnswerView(Opration5Prime prime) {
        return prime.answerView;
    }

    public static String unanswered3(Opration5Prime prime) {
        return prime.unanswered3;
    }

    /**
     * Returns wrongCount, tested with the other answerMark counters.
     */
    public static Integer answerMark4(Opration5Prime prime) {
        return prime.wrongCount;
    }

    /**
     * Returns query, sent as REQUETE. When this screen receives an empty value, its onCreate loads
     * by course instead of by ids.
     */
    public static String request(Opration5Prime prime) {
        return prime.query;
    }

    /**
     * answerCell1 to answerCell10 return mapart1 to mapart10, and answerCell11 to answerCell15
     * return mapart16 to mapart20. answerCellN is therefore always paired with answerParts[N-1].
     */
    public static TextView answerCell1(Opration5Prime prime) {
        return prime.mapart1;
    }

    public static TextView answerCell2(Opration5Prime prime) {
        return prime.mapart2;
    }

    public static TextView answerCell3(Opration5Prime prime) {
        return prime.mapart3;
    }

    public static TextView answerCell4(Opration5Prime prime) {
        return prime.mapart4;
    }

    public static TextView answerCell5(Opration5Prime prime) {
        return prime.mapart5;
    }

    public static TextView answerCell6(Opration5Prime prime) {
        return prime.mapart6;
    }

    public static TextView answerCell7(Opration5Prime prime) {
        return prime.mapart7;
    }

    public static TextView answerCell8(Opration5Prime prime) {
        return prime.mapart8;
    }

    public static TextView answerCell9(Opration5Prime prime) {
        return prime.mapart9;
    }

    public static TextView answerCell10(Opration5Prime prime) {
        return prime.mapart10;
    }

    /**
     * Returns mapart16, not mapart11. Skipping mapart11 to mapart15 keeps the fifteen answer cells
     * numbered consecutively.
     */
    public static TextView answerCell11(Opration5Prime prime) {
        return prime.mapart16;
    }

    public static TextView answerCell12(Opration5Prime prime) {
        return prime.mapart17;
    }

    public static TextView answerCell13(Opration5Prime prime) {
        return prime.mapart18;
    }

    public static TextView answerCell14(Opration5Prime prime) {
        return prime.mapart19;
    }

    public static TextView answerCell15(Opration5Prime prime) {
        return prime.mapart20;
    }

    /**
     * Returns mapart11, which holds no answer part and is only disabled after grading.
     */
    public static TextView typedTextView(Opration5Prime prime) {
        return prime.mapart11;
    }

    /**
     * controlView1 to controlView4 return mapart12 to mapart15, the views that receive no answer
     * part.
     */
    public static TextView controlView1(Opration5Prime prime) {
        return prime.mapart12;
    }

    public static TextView controlView2(Opration5Prime prime) {
        return prime.mapart13;
    }

    public static TextView controlView3(Opration5Prime prime) {
        return prime.mapart14;
    }

    public static TextView controlView4(Opration5Prime prime) {
        return prime.mapart15;
    }

    /**
     * Returns leftImageView2, the validate button. Grading disables it through this accessor while
     * lockState is 0.
     */
    public static ImageView keyView1(Opration5Prime prime) {
        return prime.leftImageView2;
    }

    /**
     * answerRowView1 to answerRowView5 return the first carry row, retenue1 to retenue5.
     */
    public static TextView answerRowView1(Opration5Prime prime) {
        return prime.retenue1;
    }

    public static TextView answerRowView2(Opration5Prime prime) {
        return prime.retenue2;
    }

    public static TextView answerRowView3(Opration5Prime prime) {
        return prime.retenue3;
    }

    public static TextView answerRowView4(Opration5Prime prime) {
        return prime.retenue4;
    }

    public static TextView answerRowView5(Opration5Prime prime) {
        return prime.retenue5;
    }

    /**
     * borrowView1 to borrowView4 return the second carry row, retenue11 to retenue14.
     */
    public static TextView borrowView1(Opration5Prime prime) {
        return prime.retenue11;
    }

    public static TextView borrowView2(Opration5Prime prime) {
        return prime.retenue12;
    }

    public static TextView borrowView3(Opration5Prime prime) {
        return prime.retenue13;
    }

    public static TextView borrowView4(Opration5Prime prime) {
        return prime.retenue14;
    }

    /**
     * Returns monoperation, whose text decides whether the second carry row is revealed.
     */
    public static TextView operationSignView(Opration5Prime prime) {
        return prime.monoperation;
    }

    /**
     * Correction cell for column one, shared by answerParts 0, 5 and 10. rightAnswerView2 to
     * rightAnswerView5 follow for columns two to five.
     */
    public static TextView rightAnswerView1(Opration5Prime prime) {
        return prime.mapart1Prime;
    }

    public static TextView rightAnswerView2(Opration5Prime prime) {
        return prime.mapart2Prime;
    }

    public static TextView rightAnswerView3(Opration5Prime prime) {
        return prime.mapart3Prime;
    }

    public static TextView rightAnswerView4(Opration5Prime prime) {
        return prime.mapart4Prime;
    }

    public static TextView rightAnswerView5(Opration5Prime prime) {
        return prime.mapart5Prime;
    }

    /**
     * Returns answeredCount, raised by 5 per graded validation.
     */
    public static Integer answerTotal(Opration5Prime prime) {
        return prime.answeredCount;
    }

    /**
     * Returns score, raised by one per correct grid and sent as Score.
     */
    public static Integer scoreValue(Opration5Prime prime) {
        return prime.score;
    }

    /**
     * Returns allAnswered, a stage stored as text. The next button compares it with equals against
     * 0 to 4.
     */
    public static String answerStage(Opration5Prime prime) {
        return prime.allAnswered;
    }

    public static String unanswered1(Opration5Prime prime) {
        return prime.unanswered1;
    }

    public static String unanswered2(Opration5Prime prime) {
        return prime.unanswered2;
    }

    /**
     * Returns noCount, sent as non. The comparisons with 0, 1 and 2 unbox the Integer.
     */
    public static Integer wrongTries(Opration5Prime prime) {
        return prime.noCount;
    }

    /**
     * Returns unansweredQuestion, sent as QuestionNonRepondu.
     */
    public static String questionsNotAnswered(Opration5Prime prime) {
        return prime.unansweredQuestion;
    }

    /**
     * Stores answeredCount. Validation calls it with the old total plus 5.
     */
    public static Integer setAnswerTotal(Opration5Prime prime, Integer answeredCount) {
        prime.answeredCount = answeredCount;
        return answeredCount;
    }

    /**
     * Stores score. Validation calls it with the old score plus one after a correct grid.
     */
    public static Integer setScoreValue(Opration5Prime prime, Integer score) {
        prime.score = score;
        return score;
    }

    /**
     * Stages are stored as text, so setting 2 stores the string 2, which matches the equals tests
     * in the next button.
     */
    public static String setAnswerStage(Opration5Prime prime, String s) {
        prime.allAnswered = s;
        return s;
    }

    /**
     * Replaces the whole list. Appending with a comma is left to the caller.
     */
    public static String setUnanswered1(Opration5Prime prime, String s) {
        prime.unanswered1 = s;
        return s;
    }

    public static String setUnanswered2(Opration5Prime prime, String s) {
        prime.unanswered2 = s;
        return s;
    }

    /**
     * Stores the error count. The wrong-grid path wraps any value above 2 back to 0 after each
     * increment.
     */
    public static Integer setWrongTries(Opration5Prime prime, Integer noCount) {
        prime.noCount = noCount;
        return noCount;
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), accueil2.class));
    }

    @Override
    protected void onDestroy() {
        // shutdown releases the text-to-speech engine. The null check covers a destroy that comes
        // before onCreate has created it.
        if (speech != null) {
            speech.shutdown();
        }
        super.onDestroy();
    }
}
