/*
 * Runs one written-arithmetic question: it loads a question list, either by course or from the
 * comma-separated id list passed as REQUETE, and shows the question at index PASSE_RANG. The
 * operand digits go into fixed text slots, and the learner types up to five answer digits on an
 * on-screen keypad. Validating compares the five input slots with five hidden expected slots. It
 * then plays an encouragement or wrong-answer voice, raises the score or records the question id
 * in a wrong-answer list, and locks the keypad. Pressing next lists a question that was never
 * validated as unanswered for the current round, moves the index on or, at the end of the list,
 * builds a new round from the unanswered ids, and opens the screen that matches the next
 * question's type. Index, score, round marker, id lists and voice counters live in public fields
 * reached through static accessors, and they reach other screens only as intent extras that this
 * screen reads back in onCreate.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
import app.util.TextHelper;

import java.util.List;
import java.util.Locale;

/**
 * The listeners created in onCreate reach the fields through the static getX(Operation6) and
 * setX(Operation6, value) methods below rather than directly. Each getter returns the field as it
 * is, and each setter assigns the field and returns the value it was given.
 */
public class Operation6 extends AppCompatActivity {
    /**
     * This is the encouragement level used when the Encouragement extra is missing or not a
     * number, and it selects the case-3 voice in the validate handler. The fallbacks in onCreate
     * and the wrap in the validate handler write the literal 3 instead of this constant, so all of
     * those places must agree if the starting level changes.
     */
    private static final int DEFAULT_ENCOURAGEMENT = 3;
    /**
     * answerView1 to answerView10 show the rows of the operation. They are filled from parts 0 to
     * 9 of the question's operands string split on '///', and a part written as 'xx' leaves its
     * slot blank.
     */
    public TextView answerView1;
    public TextView answerView2;
    public TextView answerView3;
    public TextView answerView4;
    public TextView answerView5;
    public TextView answerView6;
    public TextView answerView7;
    public TextView answerView8;
    public TextView answerView9;
    public TextView answerView10;
    /**
     * answerView11 to answerView15 are the learner's input slots. The keypad fills them from
     * answerView15 leftwards to answerView11, delete empties them in the opposite order, and
     * validation compares them one to one with answerView16 to answerView20.
     */
    public TextView answerView11;
    public TextView answerView12;
    public TextView answerView13;
    public TextView answerView14;
    public TextView answerView15;
    /**
     * answerView16 to answerView20 hold the expected answer digits from parts 10 to 14 of the
     * operands string. They start invisible and become visible only in the wrong-answer branch of
     * validation.
     */
    public TextView answerView16;
    public TextView answerView17;
    public TextView answerView18;
    public TextView answerView19;
    public TextView answerView20;
    /**
     * Holds the operation text from the question. If that text contains '-', validation also
     * reveals carryView3 and carryView11.
     */
    public TextView operationView;
    /**
     * carryView1, carryView2 and carryView11 receive red-wrapped digits from the question's
     * answers string. They stay invisible until validation shows them.
     */
    public TextView carryView1;
    public TextView carryView2;
    public TextView carryView3;
    public TextView carryView11;
    /**
     * readText is cleared by the next handler. No other code in this class writes it.
     */
    public TextView readText;
    public TextView headerText;
    public TextView questionText;
    /**
     * These are the ten keypad buttons. Every listener writes its own digit into the first empty
     * input slot, scanning from answerView15 to answerView11.
     */
    public Button digitButton0;
    public Button digitButton1;
    public Button digitButton2;
    public Button digitButton3;
    public Button digitButton4;
    public Button digitButton5;
    public Button digitButton6;
    public Button digit7Button;
    public Button digit8Button;
    public Button digit9Button;
    /**
     * yesImage shows ok1 as soon as a non-empty answer is validated and again for a correct one.
     * For a wrong answer it shows nnon1.
     */
    public ImageView yesImage;
    /**
     * nextImage advances to the next question or round, validateImage checks the typed answer, and
     * deleteImage removes one typed digit.
     */
    public ImageView nextImage;
    public ImageView validateImage;
    public ImageView deleteImage;
    /**
     * answerState starts at 0 and no code in this class changes it. As a result, every
     * setEnabled(answerState != 0) call disables its view.
     */
    public Integer answerState = 0;
    /**
     * Each validation of a non-empty answer adds 5. The value is only printed and saved in this
     * class.
     */
    public Integer answeredCount = 0;
    /**
     * The next handler sets this to 0 before each of its early returns and again at its end.
     */
    public Integer pendingState;
    /**
     * Holds the index in questions of the question on screen, read from PASSE_RANG. The next
     * handler adds 1 to it, or resets it to 0 when a round ends, and passes it on as PASSE_RANG.
     */
    public Integer passIndex = 0;
    /**
     * Taken from the DISCIPLINE extra and passed unchanged to the next screen or to the score
     * screen.
     */
    public String discipline = "";
    /**
     * Holds the encouragement voice level. A correct answer plays the voice for the current level
     * and then adds 1, and a level of 36 wraps to 3 before the voice is chosen.
     */
    public Integer encouragement = DEFAULT_ENCOURAGEMENT;
    /**
     * Counts wrong answers for the voice that plays. Values 0, 1 and 2 select non1, non2 and non3,
     * and after the increment any value above 2 goes back to 0.
     */
    public Integer nonCount = 0;
    /**
     * The validate handler adds one for each correct answer. The value travels as the Score extra.
     */
    public Integer score = 0;
    public TextToSpeech speech;
    public MediaPlayer player;
    /**
     * Holds the question's operands string split on '///'. onCreate reads indexes 0 to 14, so the
     * string must have at least 15 parts or the array access throws.
     */
    public String[] answerParts;
    /**
     * Holds the question's answers string split on '-'. onCreate reads indexes 0 and 1, so at
     * least two parts are needed.
     */
    public String[] operandParts;
    /**
     * Holds the questions of the current round. When a round ends, the next handler replaces the
     * list with the rows whose ids were left unanswered.
     */
    public List<Question> questions;
    /**
     * errorFlag through penaltyCount are the ten counters that the next handler tests together. It
     * lists a question as unanswered only while all ten are 0. Among them, only mistakeCount is
     * written in this class: it becomes 1 after a non-empty validation and 0 after next.
     */
    public Integer errorFlag = 0;
    public Integer mistakeCount = 0;
    public Integer hintCount = 0;
    public Integer retryCount = 0;
    public Integer skipCount = 0;
    public Integer streakCount = 0;
    public Integer roundCount = 0;
    public Integer levelCount = 0;
    public Integer bonusCount = 0;
    public Integer penaltyCount = 0;
    /**
     * Filled from the fausseRep extra. The correct-answer branch searches it for the current
     * question's id followed or preceded by a comma.
     */
    public String wrongAnswers = "";
    /**
     * Decides which list receives a wrongly answered question's id: '0' sends it to wrongAnswer1,
     * '1' sends it to wrongAnswer2, and any other value records nothing.
     */
    public String wrongCondition = "0";
    /**
     * wrongAnswer1 and wrongAnswer2 are comma-joined lists of the ids of wrongly answered
     * questions. Both are passed to the next screen and to the score screen.
     */
    public String wrongAnswer1 = "";
    public String wrongAnswer2 = "";
    public String unansweredQuestion = "";
    /**
     * This is the round marker, as a string. '0' means the first pass through the course, and each
     * end of a round moves it from 0 to 1, 1 to 2, 2 to 3, 3 to 1, or 4 to 5.
     */
    public String allAnswered = "0";
    /**
     * Holds the comma-separated id list that selects the questions of the next round. It is passed
     * on as REQUETE, and onCreate uses it in place of the course when it is not empty.
     */
    public String query = "";
    /**
     * These are the unanswered-id lists, one for each kind of round. unanswered1 collects ids in
     * rounds '0' and '3', unanswered2 in round '1', unanswered3 in round '2' and unanswered5 in
     * round '4'. unanswered4 is read from its extra and printed, but never filled here.
     */
    public String unanswered1 = "";
    public String unanswered2 = "";
    public String unanswered3 = "";
    public String unanswered4 = "";
    public String unanswered5 = "";
    /**
     * This instance is created while the activity object is constructed, with the activity as its
     * context, and it serves the first question query in onCreate. onCreate replaces it with a new
     * instance after the layout is set.
     */
    public QuestionDatabase database = new QuestionDatabase(this);

    /**
     * Saves answeredCount, passIndex, score, answerState and query under their own bundle keys.
     * The rest of the progress travels between screens as intent extras instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("dazjawabmoi", answeredCount);
        outState.putInt("passemoi", passIndex);
        outState.putInt("scoremoi", score);
        outState.putInt("activemoi", answerState);
        outState.putString("Requetemoi", query);
    }

    @Override
    public void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        outState.getInt("activemoi");
        outState.getInt("scoremoi");
        outState.getInt("passemoi");
        outState.getInt("Requetemoi");
    }

    /**
     * Back opens accueil2 as a new screen. super is not called, so the default back action of
     * finishing this activity does not happen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), accueil2.class));
    }

    /**
     * Reads all progress from the intent extras and loads the question list. It then binds and
     * fills the views, and installs the keypad, delete, next and validate listeners that drive the
     * rest of the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fullscreen, portrait and the French default locale are applied before super.onCreate and
        // setContentView. The layout is therefore inflated with these settings already in effect.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config,
                this.getBaseContext().getResources().getDisplayMetrics());
        String[] data = new String[]{"More efforts ", "Pay atention to your mistakes", "Excellent job", "Good",
                "well done !", "Good work", " Amazing", "Excellent job", "Fantastic ", "Perfect", "So Good",
                "Perfect work", "Very good", " Keep going", "Excellent job", "Good", "well done !",
                "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good",
                "Awesome ! Keep going", "Excellant", "Good", "well done", "Good work", " You are the best",
                "Waw, You are right ", "Perfect", "Excellent job", "Good", "well done !",
                "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good",
                "Awesome ! Keep going", "Excellent job", "Good", "well done !",
                "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good",
                "Awesome ! Keep going", "Excellent job", "Good", "well done !",
                "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good",
                "Awesome ! Keep going", "Excellent job", "Good", "well done !",
                "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good",
                "Awesome ! Keep going", "Excellent job", "Good", "well done !",
                "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good",
                "Awesome ! Keep going", "Excellent job", "Good", "well done !",
                "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good",
                "Awesome ! Keep going"};

        // Each extra is read in its own try block. A missing extras bundle, a missing key
        // (null.toString()) or a non-numeric value throws, and the field falls back to its default
        // of 3, 0, '' or '0', so one bad extra does not stop the others from being read.
        try {
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragement = 3;
        }
        try {
            nonCount = Integer.parseInt(getIntent().getExtras().get("non").toString());
        } catch (Exception e) {
            nonCount = 0;
        }
        try {
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
        } catch (Exception e) {
            score = 0;
        }
        try {
            discipline = getIntent().getExtras().get("DISCIPLINE").toString();
        } catch (Exception e) {
            discipline = "";
        }
        try {
            wrongCondition = getIntent().getExtras().get("condFausseRep").toString();
        } catch (Exception e) {
            wrongCondition = "0";
        }
        try {
            wrongAnswer1 = getIntent().getExtras().get("fausseRep1").toString();
        } catch (Exception e) {
            wrongAnswer1 = "";
        }
        try {
            wrongAnswer2 = getIntent().getExtras().get("fausseRep2").toString();
        } catch (Exception e) {
            wrongAnswer2 = "";
        }
        try {
            wrongAnswers = getIntent().getExtras().get("fausseRep").toString();
        } catch (Exception e) {
            wrongAnswers = "";
        }
        try {
            allAnswered = getIntent().getExtras().get("TOUT_REPONDU").toString();
        } catch (Exception e) {
            allAnswered = "0";
        }
        try {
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

        // REQUETE carries the comma-separated id list of a new round from the previous screen.
        // When it is missing or empty, this screen is in the first round of a course.
        try {
            query = getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception e) {
            query = "";
        }

        // With no id list, the questions come from the COURS extra. COURS is read outside any try,
        // so it must be present on this path. With an id list, TextHelper.queryWithText receives
        // the 'select * from lesquestions where id in(' prefix, the list and the closing ')'. For
        // example, REQUETE '4,9' asks for the questions with ids 4 and 9.
        if (query.isEmpty()) {
            questions = database.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
        } else {
            query = getIntent().getExtras().get("REQUETE").toString();
            questions = TextHelper.queryWithText(TextHelper.newBuilder("select * from lesquestions where id in("), query, ")", database);
        }

        // The speech engine initialises asynchronously. Its onInit callback switches it to British
        // English unless the status is ERROR. onDestroy shuts it down.
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    speech.setLanguage(Locale.UK);
                } else {
                    Toast.makeText(Operation6.this, "ERROR", Toast.LENGTH_SHORT);
                }
            }
        });
        // super.onCreate runs only after the extras and the question list have been read, and
        // before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation6);
        getIntent();

        // These views are bound from activity_operation6. The ids mapart1 to mapart20 map in order
        // to answerView1 to answerView20, btn0 to btn9 map to the keypad, and retenue1 and
        // retenue2 map to carryView1 and carryView2.
        yesImage = (ImageView) findViewById(R.id.imgOui);
        validateImage = (ImageView) findViewById(R.id.imgValiderSelection);
        deleteImage = (ImageView) findViewById(R.id.supprimer);
        answerView1 = (TextView) findViewById(R.id.mapart1);
        answerView2 = (TextView) findViewById(R.id.mapart2);
        answerView3 = (TextView) findViewById(R.id.mapart3);
        answerView4 = (TextView) findViewById(R.id.mapart4);
        answerView5 = (TextView) findViewById(R.id.mapart5);
        answerView6 = (TextView) findViewById(R.id.mapart6);
        answerView7 = (TextView) findViewById(R.id.mapart7);
        answerView8 = (TextView) findViewById(R.id.mapart8);
        answerView9 = (TextView) findViewById(R.id.mapart9);
        answerView10 = (TextView) findViewById(R.id.mapart10);
        operationView = (TextView) findViewById(R.id.monoperation);
        answerView11 = (TextView) findViewById(R.id.mapart11);
        answerView12 = (TextView) findViewById(R.id.mapart12);
        answerView13 = (TextView) findViewById(R.id.mapart13);
        answerView14 = (TextView) findViewById(R.id.mapart14);
        answerView15 = (TextView) findViewById(R.id.mapart15);
        answerView16 = (TextView) findViewById(R.id.mapart16);
        answerView17 = (TextView) findViewById(R.id.mapart17);
        answerView18 = (TextView) findViewById(R.id.mapart18);
        answerView19 = (TextView) findViewById(R.id.mapart19);
        answerView20 = (TextView) findViewById(R.id.mapart20);
        digitButton0 = (Button) findViewById(R.id.btn0);
        digitButton1 = (Button) findViewById(R.id.btn1);
        digitButton2 = (Button) findViewById(R.id.btn2);
        digitButton3 = (Button) findViewById(R.id.btn3);
        digitButton4 = (Button) findViewById(R.id.btn4);
        digitButton5 = (Button) findViewById(R.id.btn5);
        digitButton6 = (Button) findViewById(R.id.btn6);
        digit7Button = (Button) findViewById(R.id.btn7);
        digit8Button = (Button) findViewById(R.id.btn8);
        digit9Button = (Button) findViewById(R.id.btn9);
        carryView1 = (TextView) findViewById(R.id.retenue1);
        carryView2 = (TextView) findViewById(R.id.retenue2);
        carryView3 = (TextView) findViewById(R.id.retenue11);
        carryView11 = (TextView) findViewById(R.id.retenue11);
        readText = (TextView) findViewById(R.id.mytextread);
        nextImage = (ImageView) findViewById(R.id.btnSuivantSelectionMultiple);
        headerText = (TextView) findViewById(R.id.btnEntete);
        questionText = (TextView) findViewById(R.id.txtQuestion4);
        // The expected-answer slots start hidden so the result is not visible while the learner
        // types. Only the wrong-answer branch of validation reveals them.
        answerView16.setVisibility(View.INVISIBLE);
        answerView17.setVisibility(View.INVISIBLE);
        answerView18.setVisibility(View.INVISIBLE);
        answerView19.setVisibility(View.INVISIBLE);
        answerView20.setVisibility(View.INVISIBLE);
        database = new QuestionDatabase(this);
        // PASSE_RANG must be a valid index into questions, because questions.get(passIndex)
        // follows directly. A missing or non-numeric value falls back to the first question.
        try {
            passIndex = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        } catch (Exception e) {
            passIndex = 0;
        }
        headerText.setText(questions.get(passIndex).header);
        questionText.setText(questions.get(passIndex).question);
        questionText.setText(questions.get(passIndex).question + "22222222");
        operationView.setText(questions.get(passIndex).operation);
        if (questions.get(passIndex).question.contains("<br/>")
                || questions.get(passIndex).question.contains("")
                || questions.get(passIndex).question.contains("<b>")
                || questions.get(passIndex).header.equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645 \u0648 \u0627\u0644\u0633\u0639\u0627\u062a")
                || questions.get(passIndex).header.equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645(2): \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062d\u062c\u0645 \u0648 \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u0633\u0639\u0629")) {
            questionText.setText(Html.fromHtml(questions.get(passIndex).question));
        }
        // Part i of the operands string goes to answerView(i+1) for i from 0 to 9, and parts 10 to
        // 14 go to the hidden answerView16 to answerView20. 'xx' is removed, so it marks a blank
        // slot. For example, a string starting 'xx///3' leaves answerView1 empty and shows 3 in
        // answerView2.
        answerParts = questions.get(passIndex).operands.split("///");
        operandParts = questions.get(passIndex).answers.split("-");
        answerView1.setText((answerParts[0]).replace("xx", ""));
        answerView2.setText((answerParts[1]).replace("xx", ""));
        answerView3.setText((answerParts[2]).replace("xx", ""));
        answerView4.setText((answerParts[3]).replace("xx", ""));
        answerView5.setText((answerParts[4]).replace("xx", ""));
        answerView6.setText((answerParts[5]).replace("xx", ""));
        answerView7.setText((answerParts[6]).replace("xx", ""));
        answerView8.setText((answerParts[7]).replace("xx", ""));
        answerView9.setText((answerParts[8]).replace("xx", ""));
        answerView10.setText((answerParts[9]).replace("xx", ""));
        answerView16.setText((answerParts[10]).replace("xx", ""));
        answerView17.setText((answerParts[11]).replace("xx", ""));
        answerView18.setText((answerParts[12]).replace("xx", ""));
        answerView19.setText((answerParts[13]).replace("xx", ""));
        answerView20.setText((answerParts[14]).replace("xx", ""));
        // Part 0 of the answers string goes to carryView2 and carryView11, and part 1 goes to
        // carryView1. Each is passed through TextHelper.replaceAndFromHtml with 'xx' to remove and
        // with the red font opening and closing tags.
        carryView2.setText(TextHelper.replaceAndFromHtml(operandParts[0], "xx", "",
                TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
        carryView1.setText(TextHelper.replaceAndFromHtml(operandParts[1], "xx", "",
                TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
        carryView11.setText(TextHelper.replaceAndFromHtml(operandParts[0], "xx", "",
                TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
        // The carry digits stay hidden until validation decides which of them to show.
        carryView1.setVisibility(View.INVISIBLE);
        carryView2.setVisibility(View.INVISIBLE);
        carryView11.setVisibility(View.INVISIBLE);
        // Writes 0 into the first empty slot, scanning answerView15, 14, 13, 12 and 11 in that
        // order, so the digits build from right to left like a written result. When all five slots
        // are filled, the press does nothing. For example, pressing 4 and then 2 puts '4' in
        // answerView15 and '2' in answerView14. The other nine digit listeners differ only in the
        // digit they write.
        digitButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView target = null;
                if (TextHelper.isTextEmpty(answerView15)) {
                    target = answerView15;
                } else if (TextHelper.isTextEmpty(answerView14)) {
                    target = answerView14;
                } else if (TextHelper.isTextEmpty(answerView13)) {
                    target = answerView13;
                } else if (TextHelper.isTextEmpty(answerView12)) {
                    target = answerView12;
                } else if (TextHelper.isTextEmpty(answerView11)) {
                    target = answerView11;
                }
                if (target != null) {
                    target.setText("0");
                }
            }
        });
        digitButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView target = null;
                if (TextHelper.isTextEmpty(answerView15)) {
                    target = answerView15;
                } else if (TextHelper.isTextEmpty(answerView14)) {
                    target = answerView14;
                } else if (TextHelper.isTextEmpty(answerView13)) {
                    target = answerView13;
                } else if (TextHelper.isTextEmpty(answerView12)) {
                    target = answerView12;
                } else if (TextHelper.isTextEmpty(answerView11)) {
                    target = answerView11;
                }
                if (target != null) {
                    target.setText("1");
                }
            }
        });
        digitButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView target = null;
                if (TextHelper.isTextEmpty(answerView15)) {
                    target = answerView15;
                } else if (TextHelper.isTextEmpty(answerView14)) {
                    target = answerView14;
                } else if (TextHelper.isTextEmpty(answerView13)) {
                    target = answerView13;
                } else if (TextHelper.isTextEmpty(answerView12)) {
                    target = answerView12;
                } else if (TextHelper.isTextEmpty(answerView11)) {
                    target = answerView11;
                }
                if (target != null) {
                    target.setText("2");
                }
            }
        });
        digitButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView target = null;
                if (TextHelper.isTextEmpty(answerView15)) {
                    target = answerView15;
                } else if (TextHelper.isTextEmpty(answerView14)) {
                    target = answerView14;
                } else if (TextHelper.isTextEmpty(answerView13)) {
                    target = answerView13;
                } else if (TextHelper.isTextEmpty(answerView12)) {
                    target = answerView12;
                } else if (TextHelper.isTextEmpty(answerView11)) {
                    target = answerView11;
                }
                if (target != null) {
                    target.setText("3");
                }
            }
        });
        digitButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView target = null;
                if (TextHelper.isTextEmpty(answerView15)) {
                    target = answerView15;
                } else if (TextHelper.isTextEmpty(answerView14)) {
                    target = answerView14;
                } else if (TextHelper.isTextEmpty(answerView13)) {
                    target = answerView13;
                } else if (TextHelper.isTextEmpty(answerView12)) {
                    target = answerView12;
                } else if (TextHelper.isTextEmpty(answerView11)) {
                    target = answerView11;
                }
                if (target != null) {
                    target.setText("4");
                }
            }
        });
        digitButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView target = null;
                if (TextHelper.isTextEmpty(answerView15)) {
                    target = answerView15;
                } else if (TextHelper.isTextEmpty(answerView14)) {
                    target = answerView14;
                } else if (TextHelper.isTextEmpty(answerView13)) {
                    target = answerView13;
                } else if (TextHelper.isTextEmpty(answerView12)) {
                    target = answerView12;
                } else if (TextHelper.isTextEmpty(answerView11)) {
                    target = answerView11;
                }
                if (target != null) {
                    target.setText("5");
                }
            }
        });
        digitButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView target = null;
                if (TextHelper.isTextEmpty(answerView15)) {
                    target = answerView15;
                } else if (TextHelper.isTextEmpty(answerView14)) {
                    target = answerView14;
                } else if (TextHelper.isTextEmpty(answerView13)) {
                    target = answerView13;
                } else if (TextHelper.isTextEmpty(answerView12)) {
                    target = answerView12;
                } else if (TextHelper.isTextEmpty(answerView11)) {
                    target = answerView11;
                }
                if (target != null) {
                    target.setText("6");
                }
            }
        });
        digit7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView target = null;
                if (TextHelper.isTextEmpty(answerView15)) {
                    target = answerView15;
                } else if (TextHelper.isTextEmpty(answerView14)) {
                    target = answerView14;
                } else if (TextHelper.isTextEmpty(answerView13)) {
                    target = answerView13;
                } else if (TextHelper.isTextEmpty(answerView12)) {
                    target = answerView12;
                } else if (TextHelper.isTextEmpty(answerView11)) {
                    target = answerView11;
                }
                if (target != null) {
                    target.setText("7");
                }
            }
        });
        digit8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView target = null;
                if (TextHelper.isTextEmpty(answerView15)) {
                    target = answerView15;
                } else if (TextHelper.isTextEmpty(answerView14)) {
                    target = answerView14;
                } else if (TextHelper.isTextEmpty(answerView13)) {
                    target = answerView13;
                } else if (TextHelper.isTextEmpty(answerView12)) {
                    target = answerView12;
                } else if (TextHelper.isTextEmpty(answerView11)) {
                    target = answerView11;
                }
                if (target != null) {
                    target.setText("8");
                }
            }
        });
        digit9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView target = null;
                if (TextHelper.isTextEmpty(answerView15)) {
                    target = answerView15;
                } else if (TextHelper.isTextEmpty(answerView14)) {
                    target = answerView14;
                } else if (TextHelper.isTextEmpty(answerView13)) {
                    target = answerView13;
                } else if (TextHelper.isTextEmpty(answerView12)) {
                    target = answerView12;
                } else if (TextHelper.isTextEmpty(answerView11)) {
                    target = answerView11;
                }
                if (target != null) {
                    target.setText("9");
                }
            }
        });
        // Clears the first non-empty slot, scanning answerView11 up to answerView15, which is the
        // reverse of the keypad order. The most recently typed digit is therefore the one removed.
        // For example, with '4' in answerView15 and '2' in answerView14, delete clears
        // answerView14. With all slots empty, it does nothing.
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView target = null;
                if (!TextHelper.isTextEmpty(answerView11)) {
                    target = answerView11;
                } else if (!TextHelper.isTextEmpty(answerView12)) {
                    target = answerView12;
                } else if (!TextHelper.isTextEmpty(answerView13)) {
                    target = answerView13;
                } else if (!TextHelper.isTextEmpty(answerView14)) {
                    target = answerView14;
                } else if (!TextHelper.isTextEmpty(answerView15)) {
                    target = answerView15;
                }
                if (target != null) {
                    target.setText("");
                }
            }
        });
        // Ends the current question. It records the question as unanswered if it was not
        // validated, moves to the next index or builds the next round, and then opens the score
        // screen or the screen for the next question's type.
        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releasing the player stops any voice still playing and frees it before another
                // screen starts.
                if (player != null) {
                    player.release();
                    player = null;
                }
                // An empty question list goes to the score screen with the score, encouragement,
                // round marker, wrong-answer lists and discipline.
                if (questions.size() == 0) {
                    Intent scoreIntent = new Intent(getApplicationContext(), ScoreActivity.class);
                    scoreIntent.putExtra("PASSE_RANG", " passe.toString()");
                    scoreIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    scoreIntent.putExtra("Encouragement", encouragement.toString());
                    scoreIntent.putExtra("Score", score.toString());
                    scoreIntent.putExtra("TOUT_REPONDU", allAnswered);
                    scoreIntent.putExtra("fausseRep1", wrongAnswer1);
                    scoreIntent.putExtra("fausseRep2", wrongAnswer2);
                    scoreIntent.putExtra("condFausseRep", wrongCondition);
                    scoreIntent.putExtra("DISCIPLINE", discipline);
                    startActivity(scoreIntent);
                }
                if (questions.size() > 0) {
                    // After a non-empty validation, mistakeCount is 1, and the other nine counters
                    // stay at 0 in this class. This branch therefore runs only when next is
                    // pressed without a validation, and it adds the question's id to the
                    // unanswered list of the current round.
                    if (errorFlag == 0
                            && mistakeCount == 0
                            && hintCount == 0
                            && retryCount == 0
                            && skipCount == 0
                            && streakCount == 0
                            && roundCount == 0
                            && levelCount == 0
                            && bonusCount == 0
                            && penaltyCount == 0) {
                        // remember the current question id in the list of the running round
                        if (getAllAnswered(Operation6.this).equals("0")) {
                            // When the list is not empty, the existing list followed by ',' is
                            // passed to TextHelper.appendValue together with the question. When
                            // the list is empty, the bare id is stored instead, so id 9 alone
                            // gives '9'.
                            if (!getUnanswered1(Operation6.this).isEmpty()) {
                                StringBuilder builder = new StringBuilder().append(getUnanswered1(Operation6.this)).append(",");
                                setUnanswered1(Operation6.this,
                                        TextHelper.appendValue((Question) TextHelper.getItemAt(Operation6.this, questions), builder));
                            } else {
                                setUnanswered1(Operation6.this, String.valueOf(((Question) TextHelper.getItemAt(Operation6.this, questions)).getId()));
                            }
                        } else if (getAllAnswered(Operation6.this).equals("1")) {
                            if (getUnanswered2(Operation6.this).isEmpty()) {
                                setUnanswered2(Operation6.this, String.valueOf(((Question) TextHelper.getItemAt(Operation6.this, questions)).getId()));
                            } else {
                                StringBuilder builder = new StringBuilder().append(getUnanswered2(Operation6.this)).append(",");
                                setUnanswered2(Operation6.this,
                                        TextHelper.appendValue((Question) TextHelper.getItemAt(Operation6.this, questions), builder));
                            }
                        } else if (getAllAnswered(Operation6.this).equals("2")) {
                            if (getUnanswered3(Operation6.this).isEmpty()) {
                                setUnanswered3(Operation6.this, String.valueOf(((Question) TextHelper.getItemAt(Operation6.this, questions)).getId()));
                            } else {
                                StringBuilder builder = new StringBuilder().append(getUnanswered3(Operation6.this)).append(",");
                                setUnanswered3(Operation6.this,
                                        TextHelper.appendValue((Question) TextHelper.getItemAt(Operation6.this, questions), builder));
                            }
                        } else if (getAllAnswered(Operation6.this).equals("3")) {
                            if (getUnanswered1(Operation6.this).isEmpty()) {
                                setUnanswered1(Operation6.this, String.valueOf(((Question) TextHelper.getItemAt(Operation6.this, questions)).getId()));
                            } else {
                                StringBuilder builder = new StringBuilder().append(getUnanswered1(Operation6.this)).append(",");
                                setUnanswered1(Operation6.this,
                                        TextHelper.appendValue((Question) TextHelper.getItemAt(Operation6.this, questions), builder));
                            }
                        } else if (getAllAnswered(Operation6.this).equals("4")) {
                            if (getUnanswered5(Operation6.this).isEmpty()) {
                                setUnanswered5(Operation6.this, String.valueOf(((Question) TextHelper.getItemAt(Operation6.this, questions)).getId()));
                            } else {
                                StringBuilder builder = new StringBuilder().append(getUnanswered5(Operation6.this)).append(",");
                                setUnanswered5(Operation6.this,
                                        TextHelper.appendValue((Question) TextHelper.getItemAt(Operation6.this, questions), builder));
                            }
                        }
                    }

                    // Sets the background of all twenty answer slots back to white (-1 is
                    // 0xFFFFFFFF) and empties readText before moving on.
                    answerView1.setBackgroundColor(-1);
                    answerView2.setBackgroundColor(-1);
                    getAnswerView3(Operation6.this).setBackgroundColor(-1);
                    getAnswerView4(Operation6.this).setBackgroundColor(-1);
                    getAnswerView5(Operation6.this).setBackgroundColor(-1);
                    getAnswerView6(Operation6.this).setBackgroundColor(-1);
                    getAnswerView7(Operation6.this).setBackgroundColor(-1);
                    getAnswerView8(Operation6.this).setBackgroundColor(-1);
                    getAnswerView9(Operation6.this).setBackgroundColor(-1);
                    getAnswerView10(Operation6.this).setBackgroundColor(-1);
                    getAnswerView11(Operation6.this).setBackgroundColor(-1);
                    getAnswerView12(Operation6.this).setBackgroundColor(-1);
                    getAnswerView13(Operation6.this).setBackgroundColor(-1);
                    getAnswerView14(Operation6.this).setBackgroundColor(-1);
                    getAnswerView15(Operation6.this).setBackgroundColor(-1);
                    getAnswerView16(Operation6.this).setBackgroundColor(-1);
                    getAnswerView17(Operation6.this).setBackgroundColor(-1);
                    getAnswerView18(Operation6.this).setBackgroundColor(-1);
                    getAnswerView19(Operation6.this).setBackgroundColor(-1);
                    getAnswerView20(Operation6.this).setBackgroundColor(-1);
                    getReadText(Operation6.this).setText("");
                    // Resetting mistakeCount to 0 lets the unanswered check apply again the next
                    // time this listener runs without a validation in between.
                    setMistakeCount(Operation6.this, 0);
                    // When passIndex + 1 equals the list size, the question just handled was the
                    // last one. For example, with 3 questions, index 2 ends the round. Otherwise
                    // the else branch below only adds 1 to passIndex.
                    if (getPassIndex(Operation6.this) + 1 == questions.size()) {
                        // end of the list: start the next round with the questions left unanswered
                        setPassIndex(Operation6.this, 0);
                        // query is emptied first so that the new id list starts a fresh query
                        // instead of being appended to the previous one.
                        setQuery(Operation6.this, "");
                        // Each branch moves the round marker on and takes the list filled during
                        // the round just ended as the new query. It also empties the list the new
                        // round will fill. For example, ending round '1' with unanswered2 '4,9'
                        // sets the marker to '2' and query to '4,9'. A marker of '5' or any other
                        // unlisted value matches no branch, so query stays empty.
                        if (!getAllAnswered(Operation6.this).equals("0")) {
                            if (getAllAnswered(Operation6.this).equals("1")) {
                                setAllAnswered(Operation6.this, "2");
                                setUnanswered1(Operation6.this, "");
                                setUnanswered3(Operation6.this, "");
                                if (getUnanswered2(Operation6.this).isEmpty()) {
                                    setQuery(Operation6.this, getUnanswered2(Operation6.this));
                                } else {
                                    setQuery(Operation6.this, getQuery(Operation6.this) + getUnanswered2(Operation6.this));
                                    // The debug lines here and below print the query, the marker,
                                    // the lists, the list size and the index to standard output.
                                    // They do not change any state.
                                    System.out.println("***************************************************************************** :");
                                    System.out.println(TextHelper.newBuilder("Requete :").append(getQuery(Operation6.this)).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getAllAnswered(Operation6.this)).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getUnanswered1(Operation6.this)).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(getUnanswered2(Operation6.this)).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(getUnanswered3(Operation6.this)).toString());
                                    TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                    System.out.println(new StringBuilder().append("PASSE :").append(getPassIndex(Operation6.this)).toString());
                                    System.out.println("***************************************************************************** :");
                                }
                            } else if (getAllAnswered(Operation6.this).equals("2")) {
                                setAllAnswered(Operation6.this, "3");
                                setUnanswered1(Operation6.this, "");
                                setUnanswered2(Operation6.this, "");
                                if (getUnanswered3(Operation6.this).isEmpty()) {
                                    setQuery(Operation6.this, getUnanswered3(Operation6.this));
                                } else {
                                    setQuery(Operation6.this, getQuery(Operation6.this) + getUnanswered3(Operation6.this));
                                }
                                System.out.println("***************************************************************************** :");
                                System.out.println(TextHelper.newBuilder("Requete :").append(getQuery(Operation6.this)).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getAllAnswered(Operation6.this)).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getUnanswered1(Operation6.this)).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(getUnanswered2(Operation6.this)).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(getUnanswered3(Operation6.this)).toString());
                                TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                System.out.println(new StringBuilder().append("PASSE :").append(getPassIndex(Operation6.this)).toString());
                                System.out.println("***************************************************************************** :");
                            } else if (getAllAnswered(Operation6.this).equals("3")) {
                                setAllAnswered(Operation6.this, "1");
                                setUnanswered2(Operation6.this, "");
                                setUnanswered3(Operation6.this, "");
                                if (getUnanswered1(Operation6.this).isEmpty()) {
                                    setQuery(Operation6.this, getUnanswered1(Operation6.this));
                                } else {
                                    setQuery(Operation6.this, getQuery(Operation6.this) + getUnanswered1(Operation6.this));
                                }
                            } else if (getAllAnswered(Operation6.this).equals("4")) {
                                setAllAnswered(Operation6.this, "5");
                                setUnanswered2(Operation6.this, "");
                                setUnanswered3(Operation6.this, "");
                                setUnanswered1(Operation6.this, "");
                                if (getUnanswered5(Operation6.this).isEmpty()) {
                                    setQuery(Operation6.this, getUnanswered5(Operation6.this));
                                } else {
                                    setQuery(Operation6.this, getQuery(Operation6.this) + getUnanswered5(Operation6.this));
                                }
                                System.out.println("***************************************************************************** :");
                                System.out.println(TextHelper.newBuilder("Requete :").append(getQuery(Operation6.this)).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getAllAnswered(Operation6.this)).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getUnanswered1(Operation6.this)).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(getUnanswered2(Operation6.this)).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(getUnanswered3(Operation6.this)).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu4 :").append(getUnanswered4(Operation6.this)).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu5 :").append(getUnanswered5(Operation6.this)).toString());
                                TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                System.out.println(new StringBuilder().append("PASSE :").append(getPassIndex(Operation6.this)).toString());
                                System.out.println("***************************************************************************** :");
                            }
                        } else {
                            // This ends the first round, marker '0'. The marker becomes '1', the
                            // ids skipped during the round (kept in unanswered1) become the next
                            // query, and unanswered2 is emptied for the new round to fill.
                            setAllAnswered(Operation6.this, "1");
                            setUnanswered2(Operation6.this, "");
                            setUnanswered3(Operation6.this, "");
                            if (getUnanswered1(Operation6.this).isEmpty()) {
                                setQuery(Operation6.this, getUnanswered1(Operation6.this));
                            } else {
                                setQuery(Operation6.this, getQuery(Operation6.this) + getUnanswered1(Operation6.this));
                            }
                            System.out.println("***************************************************************************** :");
                            System.out.println(TextHelper.newBuilder("Requete :").append(getQuery(Operation6.this)).toString());
                            System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getAllAnswered(Operation6.this)).toString());
                            System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getUnanswered1(Operation6.this)).toString());
                            System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(getUnanswered2(Operation6.this)).toString());
                            System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(getUnanswered3(Operation6.this)).toString());
                            TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                            System.out.println(new StringBuilder().append("PASSE :").append(getPassIndex(Operation6.this)).toString());
                            System.out.println("***************************************************************************** :");
                        }
                        // The finished list is cleared and replaced by the rows whose ids appear
                        // in query. For example, query '4,9' becomes 'select * from lesquestions
                        // where id in(4,9)'. If no rows come back, the score screen opens below.
                        questions.clear();
                        questions = database.queryQuestions(
                                TextHelper.newBuilder("select * from lesquestions where id in(").append(getQuery(Operation6.this)).append(")").toString());
                    } else {
                        // Within a round, next moves on to the following index only.
                        Integer index = getPassIndex(Operation6.this);
                        setPassIndex(Operation6.this, index + 1);
                    }
                }
                // If the list is empty after the update, for example because the finished round
                // left no question unanswered, the session ends on the score screen.
                if (questions.size() == 0) {
                    Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
                    intent.putExtra("PASSE_RANG", " passe.toString()");
                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intent.putExtra("Encouragement", encouragement.toString());
                    intent.putExtra("Score", score.toString());
                    intent.putExtra("TOUT_REPONDU", allAnswered);
                    intent.putExtra("fausseRep1", wrongAnswer1);
                    intent.putExtra("fausseRep2", wrongAnswer2);
                    intent.putExtra("condFausseRep", wrongCondition);
                    intent.putExtra("DISCIPLINE", discipline);
                    startActivity(intent);
                } else {
                    if (questions.size() > 0) {
                        // open the screen that matches the type of the next question
                        Intent intent;
                        // The type string of the question returned by TextHelper.getItemAt chooses
                        // the next screen. Types '1', '2' and '6' add their own extras and return.
                        // Types '31' to '36' take their course from that question. The other known
                        // types share the extras at the end of the chain.
                        if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("0")) {
                            intent = new Intent(getApplicationContext(), MainActivity.class);
                        } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("1")) {
                            // The choice screen receives the full state, including the round
                            // marker, the unanswered lists, REQUETE and the 'non' voice counter,
                            // so it can continue the round where this screen stopped.
                            intent = new Intent(getApplicationContext(), ChoixActivity.class);
                            intent.putExtra("PASSE_RANG", getPassIndex(Operation6.this).toString());
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement", getEncouragement(Operation6.this).toString());
                            intent.putExtra("Score", getScore(Operation6.this).toString());
                            intent.putExtra("TOUT_REPONDU", getAllAnswered(Operation6.this));
                            intent.putExtra("QuestionNonRepondu", getUnansweredQuestion(Operation6.this));
                            intent.putExtra("NonRepondu1", getUnanswered1(Operation6.this));
                            intent.putExtra("NonRepondu2", getUnanswered2(Operation6.this));
                            intent.putExtra("NonRepondu3", getUnanswered3(Operation6.this));
                            intent.putExtra("NonRepondu5", getUnanswered5(Operation6.this));
                            intent.putExtra("fausseRep1", getWrongAnswer1(Operation6.this));
                            intent.putExtra("fausseRep2", getWrongAnswer2(Operation6.this));
                            intent.putExtra("REQUETE", getQuery(Operation6.this));
                            intent.putExtra("DISCIPLINE", getDiscipline(Operation6.this));
                            intent.putExtra("condFausseRep", getWrongCondition(Operation6.this));
                            intent.putExtra("non", getNonCount(Operation6.this));
                            startActivity(intent);
                            // pendingState is reset before this early return, the same way as at
                            // the end of the listener.
                            setPendingState(Operation6.this, 0);
                            return;
                        } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("2")) {
                            intent = new Intent(getApplicationContext(), SelectionActivity.class);
                            intent.putExtra("PASSE_RANG", getPassIndex(Operation6.this).toString());
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement", getEncouragement(Operation6.this).toString());
                            intent.putExtra("Score", getScore(Operation6.this).toString());
                            intent.putExtra("TOUT_REPONDU", getAllAnswered(Operation6.this));
                            intent.putExtra("QuestionNonRepondu", getUnansweredQuestion(Operation6.this));
                            intent.putExtra("NonRepondu1", getUnanswered1(Operation6.this));
                            intent.putExtra("NonRepondu2", getUnanswered2(Operation6.this));
                            intent.putExtra("NonRepondu3", getUnanswered3(Operation6.this));
                            intent.putExtra("NonRepondu5", getUnanswered5(Operation6.this));
                            intent.putExtra("REQUETE", getQuery(Operation6.this));
                            intent.putExtra("fausseRep1", getWrongAnswer1(Operation6.this));
                            intent.putExtra("fausseRep2", getWrongAnswer2(Operation6.this));
                            intent.putExtra("condFausseRep", getWrongCondition(Operation6.this));
                            intent.putExtra("DISCIPLINE", getDiscipline(Operation6.this));
                            intent.putExtra("non", getNonCount(Operation6.this));
                            startActivity(intent);
                            setPendingState(Operation6.this, 0);
                            return;
                        } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("3")) {
                            // Types '3', 'prime3', 'prime5', 'prime6' and '5' only choose a class
                            // here. Their extras are added after the if chain, with COURS copied
                            // from this screen's own intent.
                            intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                        } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("prime3")) {
                            intent = new Intent(getApplicationContext(), Operation3Prime.class);
                        } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("prime5")) {
                            intent = new Intent(getApplicationContext(), Opration5Prime.class);
                        } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("prime6")) {
                            intent = new Intent(getApplicationContext(), Operation6Prime.class);
                        } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("5")) {
                            intent = new Intent(getApplicationContext(), ImgMainActivity.class);
                        } else {
                            // Types '31' to '36' open Operation1Activity, Operation2Activity,
                            // Operation3, Operation4, Operation5 and this class, in that order.
                            if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("31")) {
                                intent = new Intent(getApplicationContext(), Operation1Activity.class);
                            } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("32")) {
                                intent = new Intent(getApplicationContext(), Operation2Activity.class);
                            } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("33")) {
                                intent = new Intent(getApplicationContext(), Operation3.class);
                            } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("34")) {
                                intent = new Intent(getApplicationContext(), Operation4.class);
                            } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("35")) {
                                intent = new Intent(getApplicationContext(), Operation5.class);
                            } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("36")) {
                                intent = new Intent(getApplicationContext(), Operation6.class);
                            } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("33")) {
                                intent = new Intent(getApplicationContext(), Operation1Activity.class);
                            } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("34")) {
                                intent = new Intent(getApplicationContext(), Operation4.class);
                            } else if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("35")) {
                                intent = new Intent(getApplicationContext(), Operation5.class);
                            } else {
                                // Type '6' opens the image-choice screen and passes the question's
                                // initial image as ImgchoixInit. For any type not matched above,
                                // no screen is started and the listener just resets pendingState
                                // and returns.
                                if (((Question) TextHelper.getItemAt(Operation6.this, questions)).getType().equals("6")) {
                                    intent = new Intent(getApplicationContext(), ChoixImgActivity.class);
                                    intent.putExtra("PASSE_RANG", getPassIndex(Operation6.this).toString());
                                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                    intent.putExtra("Encouragement", getEncouragement(Operation6.this).toString());
                                    intent.putExtra("Score", getScore(Operation6.this).toString());
                                    intent.putExtra("TOUT_REPONDU", getAllAnswered(Operation6.this));
                                    intent.putExtra("QuestionNonRepondu", getUnansweredQuestion(Operation6.this));
                                    intent.putExtra("NonRepondu1", getUnanswered1(Operation6.this));
                                    intent.putExtra("NonRepondu2", getUnanswered2(Operation6.this));
                                    intent.putExtra("NonRepondu3", getUnanswered3(Operation6.this));
                                    intent.putExtra("NonRepondu5", getUnanswered5(Operation6.this));
                                    intent.putExtra("REQUETE", getQuery(Operation6.this));
                                    intent.putExtra("fausseRep1", getWrongAnswer1(Operation6.this));
                                    intent.putExtra("fausseRep2", getWrongAnswer2(Operation6.this));
                                    intent.putExtra("condFausseRep", getWrongCondition(Operation6.this));
                                    intent.putExtra("DISCIPLINE", getDiscipline(Operation6.this));
                                    intent.putExtra("ImgchoixInit", ((Question) TextHelper.getItemAt(Operation6.this, questions)).getImageInit());
                                    intent.putExtra("non", getNonCount(Operation6.this));
                                    startActivity(intent);
                                }
                                setPendingState(Operation6.this, 0);
                                return;
                            }
                            // operation screens take the course of the next question
                            intent.putExtra("PASSE_RANG", getPassIndex(Operation6.this).toString());
                            intent.putExtra("COURS", ((Question) TextHelper.getItemAt(Operation6.this, questions)).getCourse());
                            intent.putExtra("Encouragement", getEncouragement(Operation6.this).toString());
                            intent.putExtra("Score", getScore(Operation6.this).toString());
                            intent.putExtra("TOUT_REPONDU", getAllAnswered(Operation6.this));
                            intent.putExtra("QuestionNonRepondu", getUnansweredQuestion(Operation6.this));
                            intent.putExtra("NonRepondu1", getUnanswered1(Operation6.this));
                            intent.putExtra("NonRepondu2", getUnanswered2(Operation6.this));
                            intent.putExtra("NonRepondu3", getUnanswered3(Operation6.this));
                            intent.putExtra("NonRepondu5", getUnanswered5(Operation6.this));
                            intent.putExtra("REQUETE", getQuery(Operation6.this));
                            intent.putExtra("fausseRep1", getWrongAnswer1(Operation6.this));
                            intent.putExtra("fausseRep2", getWrongAnswer2(Operation6.this));
                            intent.putExtra("condFausseRep", getWrongCondition(Operation6.this));
                            intent.putExtra("DISCIPLINE", getDiscipline(Operation6.this));
                            startActivity(intent);
                            setPendingState(Operation6.this, 0);
                            return;
                        }
                        // These shared extras serve types '0', '3', '5' and the prime types. They
                        // carry the index, the course from this screen's intent, the score and
                        // encouragement, the round marker, the id lists, REQUETE and the 'non'
                        // counter.
                        intent.putExtra("PASSE_RANG", getPassIndex(Operation6.this).toString());
                        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", getEncouragement(Operation6.this).toString());
                        intent.putExtra("Score", getScore(Operation6.this).toString());
                        intent.putExtra("TOUT_REPONDU", getAllAnswered(Operation6.this));
                        intent.putExtra("QuestionNonRepondu", getUnansweredQuestion(Operation6.this));
                        intent.putExtra("NonRepondu1", getUnanswered1(Operation6.this));
                        intent.putExtra("NonRepondu2", getUnanswered2(Operation6.this));
                        intent.putExtra("NonRepondu3", getUnanswered3(Operation6.this));
                        intent.putExtra("NonRepondu5", getUnanswered5(Operation6.this));
                        intent.putExtra("REQUETE", getQuery(Operation6.this));
                        intent.putExtra("fausseRep1", getWrongAnswer1(Operation6.this));
                        intent.putExtra("fausseRep2", getWrongAnswer2(Operation6.this));
                        intent.putExtra("condFausseRep", getWrongCondition(Operation6.this));
                        intent.putExtra("DISCIPLINE", getDiscipline(Operation6.this));
                        intent.putExtra("non", getNonCount(Operation6.this));
                        startActivity(intent);
                    }
                }
                // This is the normal exit of the next listener.
                setPendingState(Operation6.this, 0);
            }
        });
        // Checks the five typed digits against the expected ones. An empty answerView15 shows only
        // a toast. Otherwise the question is marked as validated, the inputs are locked and the
        // carry digits appear, and then either the correct-answer branch or the wrong-answer
        // branch runs.
        validateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg) {
                Exception e;
                System.out.println(TextHelper.newBuilder("dazjawab ,,,,,,,,,,,,,,,,,,,,,,,, :").append(getAnsweredCount(Operation6.this)).toString());

                // answerView15 is the first slot the keypad fills and the last one delete clears,
                // so it is empty when nothing has been typed. In that case the toast is the only
                // effect and the learner can still type.
                if (getAnswerView15(Operation6.this).getText().toString().isEmpty()) {
                    Toast.makeText(Operation6.this, " \u0627\u0644\u0631\u062c\u0627\u0621 \u0643\u062a\u0627\u0628\u0629 \u0625\u062c\u0627\u0628\u062a\u0643\u0645.\u0634\u0643\u0631\u0627\u064b... ", Toast.LENGTH_SHORT).show();
                } else {
                    // answeredCount grows by 5 for each validation, and mistakeCount becomes 1.
                    // This stops the next handler from listing the question as unanswered.
                    setAnsweredCount(Operation6.this, getAnsweredCount(Operation6.this) + 5);
                    setMistakeCount(Operation6.this, 1);
                    getYesImage(Operation6.this).setImageResource(R.drawable.ok1);
                    getYesImage(Operation6.this).setVisibility(View.VISIBLE);
                    // answerState is 0, so each of these calls disables its view. After one
                    // validation, the input slots, keypad, delete and validate stay locked until
                    // another screen opens.
                    getAnswerView11(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getAnswerView12(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getAnswerView13(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getAnswerView14(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getAnswerView15(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getAnswerView16(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getDeleteImage(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getValidateImage(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getValidateImage(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getDeleteImage(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getDigitButton0(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getDigitButton1(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getDigitButton2(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getDigitButton3(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getDigitButton4(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getDigitButton5(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getDigitButton6(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getDigitButton7(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getDigitButton8(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    getDigitButton9(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                    // carryView1 appears only when answerView1 has text, and carryView2 always
                    // appears. The two further carry views appear only for an operation containing
                    // '-'.
                    if (getAnswerView1(Operation6.this).getText().toString().isEmpty()) {
                        getCarryView1(Operation6.this).setVisibility(View.INVISIBLE);
                    } else {
                        getCarryView1(Operation6.this).setVisibility(View.VISIBLE);
                    }
                    getCarryView2(Operation6.this).setVisibility(View.VISIBLE);
                    if (getOperationView(Operation6.this).getText().toString().contains("-")) {
                        getCarryView3(Operation6.this).setVisibility(View.VISIBLE);
                        getCarryView11(Operation6.this).setVisibility(View.VISIBLE);
                    }
                    // The branches below read questions.get(passIndex), so the comparison runs
                    // only while passIndex is inside the list.
                    if (getPassIndex(Operation6.this) < questions.size()) {
                        getAnswerView11(Operation6.this).getText().toString().replaceAll("  ", " ");
                        getAnswerView11(Operation6.this).getText().toString().trim();

                        // All five slots must match. The typed text, with every space removed, is
                        // compared case-insensitively with the expected text after ',' is changed
                        // to '.'. Blank pairs match, so an expected slot that came from 'xx' needs
                        // an empty input slot. For example, typed '7' against expected '7'
                        // matches, but typed '7' against an empty expected slot does not.
                        if (getAnswerView11(Operation6.this).getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(getAnswerView16(Operation6.this).getText().toString().toString().replace(",", "."))
                                && getAnswerView12(Operation6.this).getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(getAnswerView17(Operation6.this).getText().toString().toString().replace(",", "."))
                                && getAnswerView13(Operation6.this).getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(getAnswerView18(Operation6.this).getText().toString().toString().replace(",", "."))
                                && getAnswerView14(Operation6.this).getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(getAnswerView19(Operation6.this).getText().toString().toString().replace(",", "."))
                                && getAnswerView15(Operation6.this).getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(getAnswerView20(Operation6.this).getText().toString().toString().replace(",", "."))) {
                            try {
                                getYesImage(Operation6.this).setImageResource(R.drawable.ok1);
                                getYesImage(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView11(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getAnswerView12(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getAnswerView13(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getAnswerView14(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getAnswerView15(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getAnswerView16(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getDigitButton0(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getDeleteImage(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getValidateImage(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getDigitButton1(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getDigitButton2(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getDigitButton3(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getDigitButton4(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getDigitButton5(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getDigitButton6(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getDigitButton7(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getDigitButton8(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getDigitButton9(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                // Level 36 is turned back into 3 before the voice is chosen, so
                                // successive correct answers cycle through the levels 3 to 35.
                                if (getEncouragement(Operation6.this) == 36) {
                                    setEncouragement(Operation6.this, 3);
                                }
                                // encouragement voice; levels without a voice play nothing
                                playback:
                                try {
                                    // Each level from 3 to 35 maps to a fixed voice resource, and
                                    // some levels share the same resource. The default case breaks
                                    // out of the labelled try and skips player.start(), so levels
                                    // outside 3 to 35 play nothing. If MediaPlayer.create returns
                                    // null, start() throws and the catch resets the level to 3.
                                    switch (getEncouragement(Operation6.this)) {
                                        case 3: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix28);
                                            break;
                                        }
                                        case 4: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix4);
                                            break;
                                        }
                                        case 5: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix5);
                                            break;
                                        }
                                        case 6: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix24);
                                            break;
                                        }
                                        case 7: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix7);
                                            break;
                                        }
                                        case 8: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix8);
                                            break;
                                        }
                                        case 9: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix9);
                                            break;
                                        }
                                        case 10: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix10);
                                            break;
                                        }
                                        case 11: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix11);
                                            break;
                                        }
                                        case 12: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix12);
                                            break;
                                        }
                                        case 13: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix19);
                                            break;
                                        }
                                        case 14: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix14);
                                            break;
                                        }
                                        case 15: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix29);
                                            break;
                                        }
                                        case 16: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix23);
                                            break;
                                        }
                                        case 17: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix11);
                                            break;
                                        }
                                        case 18: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix21);
                                            break;
                                        }
                                        case 19: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix19);
                                            break;
                                        }
                                        case 20: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix20);
                                            break;
                                        }
                                        case 21: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix21);
                                            break;
                                        }
                                        case 22: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix22);
                                            break;
                                        }
                                        case 23: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix23);
                                            break;
                                        }
                                        case 24: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix6);
                                            break;
                                        }
                                        case 25: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix25);
                                            break;
                                        }
                                        case 26: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix26);
                                            break;
                                        }
                                        case 27: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix27);
                                            break;
                                        }
                                        case 28: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix28);
                                            break;
                                        }
                                        case 29: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix29);
                                            break;
                                        }
                                        case 30: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix30);
                                            break;
                                        }
                                        case 31: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix31);
                                            break;
                                        }
                                        case 32: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix32);
                                            break;
                                        }
                                        case 33: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix33);
                                            break;
                                        }
                                        case 34: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix34);
                                            break;
                                        }
                                        case 35: {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix35);
                                            break;
                                        }
                                        default: {
                                            break playback;
                                        }
                                    }
                                    player.start();
                                } catch (Exception e3) {
                                    setEncouragement(Operation6.this, 3);
                                }

                                // The score goes up by one for each correct validation, and only
                                // after the voice has been started.
                                setScore(Operation6.this, getScore(Operation6.this) + 1);
                                System.out.println("********************* SCORE  ****************************************** :");
                                System.out.println("SCORE :" + getScore(Operation6.this));
                                if (getWrongAnswers(Operation6.this).contains(String.valueOf(questions.get(getPassIndex(Operation6.this)).getId()) + ",")) {
                                    getWrongAnswers(Operation6.this).replace(String.valueOf(questions.get(getPassIndex(Operation6.this)).getId()) + ",", "");
                                }
                                if (getWrongAnswers(Operation6.this).contains("," + String.valueOf(questions.get(getPassIndex(Operation6.this)).getId()))) {
                                    getWrongAnswers(Operation6.this).replace(String.valueOf(questions.get(getPassIndex(Operation6.this)).getId()) + ",", "");
                                }
                                if (!getWrongAnswers(Operation6.this).contains(",")) {
                                    getWrongAnswers(Operation6.this).replace(String.valueOf(questions.get(getPassIndex(Operation6.this)).getId()), "");
                                }

                                // The level goes up by one after each correct answer. For example,
                                // level 35 plays voix35 and becomes 36, and the next correct
                                // answer wraps it to 3 before playing.
                                setEncouragement(Operation6.this, getEncouragement(Operation6.this) + 1);
                            } catch (Exception e2) {
                                e = e2;
                            }
                        } else {
                            // The inputs are locked again here because answerState is 0.
                            getAnswerView11(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                            getAnswerView12(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                            getAnswerView13(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                            getAnswerView14(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                            getAnswerView15(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                            getAnswerView16(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                            // wrong digits turn red, the expected digits are shown in green
                            if (!getAnswerView11(Operation6.this).getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(getAnswerView16(Operation6.this).getText().toString().toString().replace(",", "."))) {
                                getAnswerView20(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView19(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView18(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView17(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView16(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView11(Operation6.this).setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(getAnswerView11(Operation6.this).getText().toString()).append("</font></b>").toString()));
                                TextHelper.appendTextToHtmlView(getAnswerView16(Operation6.this), TextHelper.newBuilder("  <font color='#85C441'>"),
                                        "</font></b>", getAnswerView16(Operation6.this));
                            } else {
                                TextHelper.appendTextToHtmlView(getAnswerView11(Operation6.this), TextHelper.newBuilder("  <font color='#85C441'>"),
                                        "</font></b>", getAnswerView11(Operation6.this));
                            }
                            if (!getAnswerView12(Operation6.this).getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(getAnswerView17(Operation6.this).getText().toString().toString().replace(",", "."))) {
                                getAnswerView20(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView19(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView18(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView17(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView16(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView12(Operation6.this).setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(getAnswerView12(Operation6.this).getText().toString()).append("</font></b>").toString()));
                                TextHelper.appendTextToHtmlView(getAnswerView17(Operation6.this), TextHelper.newBuilder("  <font color='#85C441'>"),
                                        "</font></b>", getAnswerView17(Operation6.this));
                            } else {
                                TextHelper.appendTextToHtmlView(getAnswerView12(Operation6.this), TextHelper.newBuilder("  <font color='#85C441'>"),
                                        "</font></b>", getAnswerView12(Operation6.this));
                            }
                            if (!getAnswerView13(Operation6.this).getText().toString().replaceAll("  ", "").replaceAll(" ", "").trim().equalsIgnoreCase(getAnswerView18(Operation6.this).getText().toString().toString().replace(",", "."))) {
                                getAnswerView20(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView19(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView18(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView17(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView16(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView13(Operation6.this).setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(getAnswerView13(Operation6.this).getText().toString()).append("</font></b>").toString()));
                                TextHelper.appendTextToHtmlView(getAnswerView18(Operation6.this), TextHelper.newBuilder("  <font color='#85C441'>"),
                                        "</font></b>", getAnswerView18(Operation6.this));
                            } else {
                                TextHelper.appendTextToHtmlView(getAnswerView13(Operation6.this), TextHelper.newBuilder("  <font color='#85C441'>"),
                                        "</font></b>", getAnswerView13(Operation6.this));
                            }
                            if (!getAnswerView14(Operation6.this).getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(getAnswerView19(Operation6.this).getText().toString().toString().replace(",", "."))) {
                                getAnswerView20(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView19(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView18(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView17(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView16(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView14(Operation6.this).setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(getAnswerView14(Operation6.this).getText().toString()).append("</font></b>").toString()));
                                TextHelper.appendTextToHtmlView(getAnswerView19(Operation6.this), TextHelper.newBuilder("  <font color='#85C441'>"),
                                        "</font></b>", getAnswerView19(Operation6.this));
                            } else {
                                TextHelper.appendTextToHtmlView(getAnswerView14(Operation6.this), TextHelper.newBuilder("  <font color='#85C441'>"),
                                        "</font></b>", getAnswerView14(Operation6.this));
                            }
                            if (!getAnswerView15(Operation6.this).getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(getAnswerView20(Operation6.this).getText().toString().toString().replace(",", "."))) {
                                getAnswerView20(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView19(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView18(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView17(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView16(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView15(Operation6.this).setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(getAnswerView15(Operation6.this).getText().toString()).append("</font></b>").toString()));
                                TextHelper.appendTextToHtmlView(getAnswerView20(Operation6.this), TextHelper.newBuilder("  <font color='#85C441'>"),
                                        "</font></b>", getAnswerView20(Operation6.this));
                            } else {
                                TextHelper.appendTextToHtmlView(getAnswerView15(Operation6.this), TextHelper.newBuilder("  <font color='#85C441'>"),
                                        "</font></b>", getAnswerView15(Operation6.this));
                            }
                            // The wrong-answer voice follows nonCount: 0 plays non1, 1 plays non2
                            // and 2 plays non3. The counter then goes up by one, and anything
                            // above 2 goes back to 0. For example, nonCount 2 plays non3, becomes
                            // 3 and is reset to 0. A value of 5 arriving by extra plays nothing
                            // and also resets to 0.
                            if (getNonCount(Operation6.this) == 0) {
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                                player.start();
                            } else if (getNonCount(Operation6.this) == 1) {
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                                player.start();
                            } else if (getNonCount(Operation6.this) == 2) {
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                                player.start();
                            }
                            setNonCount(Operation6.this, getNonCount(Operation6.this) + 1);
                            if (!(getNonCount(Operation6.this) == 0 || getNonCount(Operation6.this) == 1 || getNonCount(Operation6.this) == 2)) {
                                setNonCount(Operation6.this, 0);
                            }

                            System.out.println("********************* SCORE  ****************************************** :");
                            System.out.println(TextHelper.newBuilder("SCORE :").append(getScore(Operation6.this)).append(" NON ").append(getNonCount(Operation6.this)).toString());
                            // wrongCondition chooses the list that receives the id of the question
                            // returned by TextHelper.getItemAt. '0' adds it to wrongAnswer1 and
                            // '1' to wrongAnswer2, joined with commas. For example, wrongAnswer1
                            // '4' and id 9 give '4,9', and an empty list takes '9' alone.
                            if (Operation6.this.getWrongCondition(Operation6.this).equals("0")) {
                                if (Operation6.this.getWrongAnswer1(Operation6.this).isEmpty()) {
                                    setWrongAnswer1(Operation6.this, String.valueOf(((Question) TextHelper.getItemAt(Operation6.this, questions)).getId()));
                                    System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(Operation6.this.getWrongAnswer1(Operation6.this)).toString());
                                    System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                                    System.out.println(TextHelper.newBuilder("SCORE :").append(getScore(Operation6.this)).toString());
                                } else {
                                    setWrongAnswer1(Operation6.this, getWrongAnswer1(Operation6.this) + "," + String.valueOf(((Question) TextHelper.getItemAt(Operation6.this, questions)).getId()));
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println(TextHelper.newBuilder("SCORE :").append(getScore(Operation6.this)).toString());
                                    System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(Operation6.this.getWrongAnswer1(Operation6.this)).toString());
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                }
                                System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(getWrongAnswer2(Operation6.this)).toString());
                            } else if (getWrongCondition(Operation6.this).equals("1")) {
                                if (Operation6.this.getWrongAnswer2(Operation6.this).isEmpty()) {
                                    Operation6.this.setWrongAnswer2(Operation6.this, String.valueOf(((Question) TextHelper.getItemAt(Operation6.this, questions)).getId()));
                                } else {
                                    setWrongAnswer2(Operation6.this, getWrongAnswer2(Operation6.this) + "," + String.valueOf(((Question) TextHelper.getItemAt(Operation6.this, questions)).getId()));
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println(TextHelper.newBuilder("SCORE :").append(getScore(Operation6.this)).toString());
                                    System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(Operation6.this.getWrongAnswer1(Operation6.this)).toString());
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(getWrongAnswer2(Operation6.this)).toString());
                                }
                            }

                            // The inputs and validate are disabled again before the wrong-answer
                            // image is shown.
                            getAnswerView11(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                            getAnswerView12(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                            getAnswerView13(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                            getAnswerView14(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                            getAnswerView15(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                            getAnswerView16(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                            getValidateImage(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                            // Shows the nnon1 image and makes all five expected slots visible. Any
                            // exception is caught and kept in e, so the handler returns normally.
                            try {
                                getYesImage(Operation6.this).setImageResource(R.drawable.nnon1);
                                getYesImage(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView11(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getAnswerView12(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getAnswerView13(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getAnswerView14(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getAnswerView15(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getAnswerView16(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getValidateImage(Operation6.this).setEnabled(getAnswerState(Operation6.this) != 0);
                                getAnswerView20(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView19(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView18(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView17(Operation6.this).setVisibility(View.VISIBLE);
                                getAnswerView16(Operation6.this).setVisibility(View.VISIBLE);
                                System.out.println("********************* SCORE  ****************************************** :");
                                System.out.println("SCORE :" + getScore(Operation6.this) + " NON " + getNonCount(Operation6.this));
                            } catch (Exception e3) {
                                e = e3;

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * These static accessors take the activity as a parameter. The anonymous listeners in onCreate
     * call them with Operation6.this.
     */
    public static TextView getAnswerView8(Operation6 operation) {
        return operation.answerView8;
    }

    public static TextView getAnswerView9(Operation6 operation) {
        return operation.answerView9;
    }

    public static TextView getAnswerView10(Operation6 operation) {
        return operation.answerView10;
    }

    /**
     * Expected slot paired with answerView11. It is revealed and coloured green when that input
     * slot is wrong.
     */
    public static TextView getAnswerView16(Operation6 operation) {
        return operation.answerView16;
    }

    public static TextView getAnswerView17(Operation6 operation) {
        return operation.answerView17;
    }

    public static TextView getAnswerView18(Operation6 operation) {
        return operation.answerView18;
    }

    /**
     * Leftmost input slot, filled last by the keypad and cleared first by delete.
     */
    public static TextView getAnswerView11(Operation6 operation) {
        return operation.answerView11;
    }

    public static TextView getAnswerView19(Operation6 operation) {
        return operation.answerView19;
    }

    public static TextView getAnswerView20(Operation6 operation) {
        return operation.answerView20;
    }

    /**
     * The next handler empties this view.
     */
    public static TextView getReadText(Operation6 operation) {
        return operation.readText;
    }

    /**
     * Returns the comma-separated id list of the next round, which is sent as REQUETE.
     */
    public static String getQuery(Operation6 operation) {
        return operation.query;
    }

    /**
     * unanswered4 is only printed by the round-end debug output.
     */
    public static String getUnanswered4(Operation6 operation) {
        return operation.unanswered4;
    }

    public static String getUnansweredQuestion(Operation6 operation) {
        return operation.unansweredQuestion;
    }

    /**
     * The counter is put as the 'non' extra. onCreate reads it back with toString and parseInt,
     * which accepts it whatever type the extra is stored as.
     */
    public static Integer getNonCount(Operation6 operation) {
        return operation.nonCount;
    }

    public static Integer getAnsweredCount(Operation6 operation) {
        return operation.answeredCount;
    }

    public static ImageView getYesImage(Operation6 operation) {
        return operation.yesImage;
    }

    /**
     * Sent as a string through toString and parsed back into a number by the receiving onCreate.
     */
    public static Integer getEncouragement(Operation6 operation) {
        return operation.encouragement;
    }

    /**
     * The value stays 0 in this class, so every enable flag derived from it is false.
     */
    public static Integer getAnswerState(Operation6 operation) {
        return operation.answerState;
    }

    public static ImageView getDeleteImage(Operation6 operation) {
        return operation.deleteImage;
    }

    public static ImageView getValidateImage(Operation6 operation) {
        return operation.validateImage;
    }

    public static Button getDigitButton0(Operation6 operation) {
        return operation.digitButton0;
    }

    public static Button getDigitButton1(Operation6 operation) {
        return operation.digitButton1;
    }

    public static Button getDigitButton2(Operation6 operation) {
        return operation.digitButton2;
    }

    public static Button getDigitButton3(Operation6 operation) {
        return operation.digitButton3;
    }

    public static Button getDigitButton4(Operation6 operation) {
        return operation.digitButton4;
    }

    public static Button getDigitButton5(Operation6 operation) {
        return operation.digitButton5;
    }

    /**
     * Rightmost input slot, filled first by the keypad. When it is empty, the validate handler
     * only shows a toast.
     */
    public static TextView getAnswerView15(Operation6 operation) {
        return operation.answerView15;
    }

    /**
     * 1 marks the question as validated, and the next handler writes 0 again after using it.
     */
    public static Integer setMistakeCount(Operation6 operation, Integer value) {
        operation.mistakeCount = value;
        return value;
    }

    /**
     * The next handler stores either the bare id or the result of TextHelper.appendValue here, and
     * empties the list when a new round starts.
     */
    public static String setUnanswered1(Operation6 operation, String value) {
        operation.unanswered1 = value;
        return value;
    }

    public static Button getDigitButton6(Operation6 operation) {
        return operation.digitButton6;
    }

    public static TextView getAnswerView14(Operation6 operation) {
        return operation.answerView14;
    }

    /**
     * Written only by the next handler: it adds 1 within a round or resets to 0 at the end of a
     * list.
     */
    public static Integer setPassIndex(Operation6 operation, Integer value) {
        operation.passIndex = value;
        return value;
    }

    public static String setUnanswered2(Operation6 operation, String value) {
        operation.unanswered2 = value;
        return value;
    }

    public static Integer getScore(Operation6 operation) {
        return operation.score;
    }

    /**
     * The wrong-answer branch keeps this value in the range 0 to 2 by resetting anything above 2.
     */
    public static Integer setNonCount(Operation6 operation, Integer value) {
        operation.nonCount = value;
        return value;
    }

    public static String getWrongCondition(Operation6 operation) {
        return operation.wrongCondition;
    }

    public static String setUnanswered3(Operation6 operation, String value) {
        operation.unanswered3 = value;
        return value;
    }

    public static Button getDigitButton7(Operation6 operation) {
        return operation.digit7Button;
    }

    /**
     * The next handler writes 0 at each of its exits.
     */
    public static Integer setPendingState(Operation6 operation, Integer value) {
        operation.pendingState = value;
        return value;
    }

    public static String getDiscipline(Operation6 operation) {
        return operation.discipline;
    }

    public static String setUnanswered5(Operation6 operation, String value) {
        operation.unanswered5 = value;
        return value;
    }

    public static Button getDigitButton8(Operation6 operation) {
        return operation.digit8Button;
    }

    public static Integer getMistakeCount(Operation6 operation) {
        return operation.mistakeCount;
    }

    public static Integer setAnsweredCount(Operation6 operation, Integer value) {
        operation.answeredCount = value;
        return value;
    }

    /**
     * Set to '' at the end of a round and then to the unanswered list that drives the next round's
     * query.
     */
    public static String setQuery(Operation6 operation, String value) {
        operation.query = value;
        return value;
    }

    public static Button getDigitButton9(Operation6 operation) {
        return operation.digit9Button;
    }

    /**
     * One of the ten counters that must all be 0 before next records the question as unanswered.
     */
    public static Integer getHintCount(Operation6 operation) {
        return operation.hintCount;
    }

    /**
     * The validate handler wraps 36 to 3 and falls back to 3 when the voice fails to start.
     */
    public static Integer setEncouragement(Operation6 operation, Integer value) {
        operation.encouragement = value;
        return value;
    }

    /**
     * Moves the round marker from 0 to 1, 1 to 2, 2 to 3, 3 to 1, or 4 to 5 at the end of a round.
     */
    public static String setAllAnswered(Operation6 operation, String value) {
        operation.allAnswered = value;
        return value;
    }

    public static TextView getCarryView1(Operation6 operation) {
        return operation.carryView1;
    }

    public static Integer getRetryCount(Operation6 operation) {
        return operation.retryCount;
    }

    /**
     * Raised by one for each correct answer and sent on as the Score extra.
     */
    public static Integer setScore(Operation6 operation, Integer value) {
        operation.score = value;
        return value;
    }

    /**
     * Used when wrongCondition is '0'. It holds comma-joined ids of wrongly answered questions.
     */
    public static String setWrongAnswer1(Operation6 operation, String value) {
        operation.wrongAnswer1 = value;
        return value;
    }

    public static TextView getCarryView2(Operation6 operation) {
        return operation.carryView2;
    }

    public static Integer getSkipCount(Operation6 operation) {
        return operation.skipCount;
    }

    public static String setWrongAnswer2(Operation6 operation, String value) {
        operation.wrongAnswer2 = value;
        return value;
    }

    public static TextView getOperationView(Operation6 operation) {
        return operation.operationView;
    }

    public static Integer getStreakCount(Operation6 operation) {
        return operation.streakCount;
    }

    /**
     * carryView3 is revealed together with carryView11 when the operation text contains '-'.
     */
    public static TextView getCarryView3(Operation6 operation) {
        return operation.carryView3;
    }

    public static Integer getRoundCount(Operation6 operation) {
        return operation.roundCount;
    }

    public static TextView getCarryView11(Operation6 operation) {
        return operation.carryView11;
    }

    public static Integer getLevelCount(Operation6 operation) {
        return operation.levelCount;
    }

    /**
     * The correct-answer branch searches this list for the current question's id.
     */
    public static String getWrongAnswers(Operation6 operation) {
        return operation.wrongAnswers;
    }

    public static TextView getAnswerView13(Operation6 operation) {
        return operation.answerView13;
    }

    /**
     * Returns the round marker that chooses which unanswered list the next handler fills and how
     * the round moves on.
     */
    public static String getAllAnswered(Operation6 operation) {
        return operation.allAnswered;
    }

    public static Integer getBonusCount(Operation6 operation) {
        return operation.bonusCount;
    }

    public static String getWrongAnswer1(Operation6 operation) {
        return operation.wrongAnswer1;
    }

    public static Integer getPenaltyCount(Operation6 operation) {
        return operation.penaltyCount;
    }

    public static String getWrongAnswer2(Operation6 operation) {
        return operation.wrongAnswer2;
    }

    public static String getUnanswered1(Operation6 operation) {
        return operation.unanswered1;
    }

    /**
     * Returns the index used for questions.get in onCreate and in the correct-answer branch, sent
     * on as PASSE_RANG.
     */
    public static Integer getPassIndex(Operation6 operation) {
        return operation.passIndex;
    }

    public static String getUnanswered2(Operation6 operation) {
        return operation.unanswered2;
    }

    public static String getUnanswered3(Operation6 operation) {
        return operation.unanswered3;
    }

    public static String getUnanswered5(Operation6 operation) {
        return operation.unanswered5;
    }

    /**
     * Its text decides whether carryView1 appears when an answer is validated.
     */
    public static TextView getAnswerView1(Operation6 operation) {
        return operation.answerView1;
    }

    public static TextView getAnswerView3(Operation6 operation) {
        return operation.answerView3;
    }

    public static TextView getAnswerView12(Operation6 operation) {
        return operation.answerView12;
    }

    public static TextView getAnswerView4(Operation6 operation) {
        return operation.answerView4;
    }

    public static TextView getAnswerView5(Operation6 operation) {
        return operation.answerView5;
    }

    public static TextView getAnswerView6(Operation6 operation) {
        return operation.answerView6;
    }

    public static TextView getAnswerView7(Operation6 operation) {
        return operation.answerView7;
    }

    /**
     * Shuts down the TextToSpeech engine created in onCreate before the base class runs its own
     * cleanup.
     */
    @Override
    protected void onDestroy() {
        if (speech != null) {
            speech.shutdown();
        }
        super.onDestroy();
    }
}
