/*
 * Runs one screen of a column-arithmetic quiz. It loads the questions for a round, shows the one
 * at passIndex with its given digit rows, and lets the learner key in up to five digits, which
 * validate checks against a hidden expected row. Score, praise index, round marker and
 * comma-separated id lists of skipped and wrong questions arrive and leave through intent extras,
 * so each screen picks up where the last one stopped. The next handler records a skip, moves
 * forward or starts a new round from the skipped ids, then opens the screen for the next
 * question's type, or the score screen when none remain.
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

import app.data.Question;
import app.data.QuestionDatabase;
import app.util.TextHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Locale;

/**
 * All quiz state lives in instance fields that the anonymous listeners built in onCreate read and
 * write. A handler therefore sees whatever an earlier click left on this same instance, for
 * example errorCount2 set by validate and later read by next.
 */
public class Operation4 extends AppCompatActivity {

    /**
     * Boxed Integer counters that comparisons such as encouragementLevel == 36 unbox. attemptCount
     * picks a wrong-answer phrase, encouragementLevel picks a praise phrase, score counts correct
     * answers, answerScore grows by 5 per graded validation, and passIndex is the position of the
     * shown question in questions. pendingRedirect starts null and is only ever set to 0 here. Of
     * the ten error counters, this class writes only errorCount2: validate sets it to 1 and next
     * sets it back to 0.
     */
    public Integer
            attemptCount = 0,
            encouragementLevel = 3,
            score = 0,
            answerScore = 0,
            inputEnabled = 0,
            passIndex = 0,
            pendingRedirect,
            errorCount1 = 0,
            errorCount2 = 0,
            errorCount3 = 0,
            errorCount4 = 0,
            errorCount5 = 0,
            errorCount6 = 0,
            errorCount7 = 0,
            errorCount8 = 0,
            errorCount9 = 0,
            errorCount10 = 0;
    /**
     * When non-null, it is released and cleared at the start of each next click, so its audio
     * resources do not outlive the move to another screen.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Round bookkeeping carried through the TOUT_REPONDU and NonRepondu extras. allAnsweredState
     * is a string marker for the current round, with "0" for the first pass. Each unanswered
     * string is a comma-separated list of question ids skipped in some round, such as "4,9", and
     * an empty string means no id has been recorded.
     */
    public String allAnsweredState = "0",
            unansweredQuestion = "",
            unanswered1 = "",
            unanswered2 = "",
            unanswered3 = "",
            unanswered4 = "",
            unanswered5 = "",
            discipline = "";

    /**
     * Comma-separated ids of questions answered wrong. Validate appends to wrongAnswer1 when
     * wrongAnswerCondition is "0" and to wrongAnswer2 when it is "1". wrongAnswers, read from the
     * fausseRep extra, only loses ids when an answer is correct, and no intent built here passes
     * it on.
     */
    public String
            wrongAnswer1 = "", wrongAnswer2 = "", wrongAnswers = "";
    public String wrongAnswerCondition = "0";


    /**
     * Id list that defines the current round. When it is empty, onCreate loads questions by
     * course. Otherwise it loads exactly these ids, and next rebuilds the list from one of the
     * unanswered lists when a round ends.
     */
    public String query = "";
    /**
     * The question's answer field split on "///". Parts 0 to 9 fill the shown rows and parts 10 to
     * 14 fill the hidden expected row.
     */
    public String[] answerParts;

    /**
     * answerBox11 to answerBox15 receive typed digits. answerBox16 to answerBox20 each hold the
     * expected digit for the box five numbers below (11 pairs with 16, up to 15 with 20) and stay
     * hidden until a wrong answer. answerBox1 to answerBox10 show the given rows of the operation.
     */
    public TextView answerBox11;
    public TextView answerBox12;
    public TextView answerBox17;

    public TextView answerBox13;

    public TextView answerBox18;


    public TextView answerBox14;

    public TextView answerBox19;

    public TextView answerBox15;

    public TextView answerBox16;

    public TextView answerBox20;


    public TextView operationText;

    public ImageView deleteImage;

    /**
     * The next handler clears it on every click; no other code here writes to it.
     */
    public TextView readText;

    /**
     * Phrases spoken through text to speech, chosen by index, so inserting or removing an entry
     * shifts every later phrase. Wrong answers use index 0 or 1 through attemptCount. Correct
     * answers use encouragementLevel, which defaults to 3, rises by one per correct answer and
     * wraps from 36 back to 3.
     */
    public String[] encouragementMessages = null;

    public Button digitButton1;

    public Button digitButton2;

    public Button digitButton3;

    public Button digitButton9;

    public Button digitButton6;

    public Button digitButton7;

    public Button decimalButton;

    public ImageView validateImage;

    public Button digitButton5;

    public Button digitButton4;

    public ImageView nextButton;

    public Button digitButton8;

    public Button digitButton0;

    public TextView headerText;

    public TextView answerBox10;

    public TextView answerBox9;

    public TextView answerBox8;

    public TextView answerBox7;

    public TextView answerBox6;

    public TextView answerBox5;

    public TextView answerBox4;

    public TextView answerBox3;

    public TextView answerBox2;

    public TextView answerBox1;

    /**
     * Created in onCreate and shut down in onDestroy. Every speak call here uses QUEUE_FLUSH, so
     * each new phrase drops any phrase still waiting in the queue.
     */
    public TextToSpeech tts;

    public ImageView okImage;

    public TextView questionText;

    /**
     * Constructed with the activity as context while the object is built, before onCreate runs.
     * onCreate loads the first questions through this instance, then replaces it with a fresh one,
     * and the next handler queries through that replacement.
     */
    public QuestionDatabase database = new QuestionDatabase(this);

    /**
     * Questions of the current round, indexed by passIndex. onCreate loads it, and next replaces
     * it when a round ends. An empty list sends the learner to the score screen.
     */
    public List<Question> questions;

    /**
     * Sets up the window, locale and speech. Reads every extra with a fallback, loads the round's
     * questions, fills the views for the question at passIndex, and installs the keypad, delete,
     * next and validate listeners. The stored answer must split into at least 15 parts and
     * passIndex must be below the list size, or the indexing below throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags, orientation and the French default locale are applied before
        // super.onCreate and setContentView. The layout is therefore inflated fullscreen, in
        // portrait and under the French configuration.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Only the position of an entry matters to the code. Index 0 and 1 serve wrong answers,
        // index 2 is the fallback when the praise index is out of range, and indices from 3 up to
        // 35 serve correct answers in sequence.
        encouragementMessages = new String[] {
                "More efforts ",
                "Pay atention to your mistakes",
                "Excellent job",
                "Good", "well done !",
                "Good work", " Amazing",
                "Excellent job",
                "Fantastic ",
                "Perfect",
                "So Good",
                "Perfect work",
                "Very good", " Keep going",
                "Excellent job",
                "Good", "well done !",
                "Good work", " Amazing",
                "Fantastic ",
                "Perfect",
                "So GOOD",
                "Perfect work",
                "Very good", "Awesome ! Keep going",
                "Excellant",
                "Good", "well done",
                "Good work", " You are the best",
                "Waw, You are right ",
                "Perfect",
                "Excellent job",
                "Good", "well done !",
                "Good work", " Amazing",
                "Fantastic ",
                "Perfect",
                "So GOOD",
                "Perfect work",
                "Very good", "Awesome ! Keep going",
                "Excellent job",
                "Good", "well done !",
                "Good work", " Amazing",
                "Fantastic ",
                "Perfect",
                "So GOOD",
                "Perfect work",
                "Very good", "Awesome ! Keep going",
                "Excellent job",
                "Good", "well done !",
                "Good work", " Amazing",
                "Fantastic ",
                "Perfect",
                "So GOOD",
                "Perfect work",
                "Very good", "Awesome ! Keep going",
                "Excellent job",
                "Good", "well done !",
                "Good work", " Amazing",
                "Fantastic ",
                "Perfect",
                "So GOOD",
                "Perfect work",
                "Very good", "Awesome ! Keep going",
                "Excellent job",
                "Good", "well done !",
                "Good work", " Amazing",
                "Fantastic ",
                "Perfect",
                "So GOOD",
                "Perfect work",
                "Very good", "Awesome ! Keep going",
                "Excellent job",
                "Good", "well done !",
                "Good work", " Amazing",
                "Fantastic ",
                "Perfect",
                "So GOOD",
                "Perfect work",
                "Very good", "Awesome ! Keep going"
        };
        // Each extra is read in its own try block. A missing bundle, a missing key (get returns
        // null, so toString throws) or a non-numeric value falls back to the default shown, and
        // one bad extra does not stop the others from loading.
        try {
            encouragementLevel = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        }catch(Exception e){
            encouragementLevel = 3;
        }

        try {
            attemptCount = Integer.parseInt(getIntent().getExtras().get("non").toString());
        }catch(Exception e){
            attemptCount = 0;
        }

        try {
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
        }catch(Exception e){
            score = 0;
        }

        try {
            discipline =getIntent().getExtras().get("DISCIPLINE").toString();
        }catch(Exception e){
            discipline ="";
        }


        try {
            wrongAnswerCondition =getIntent().getExtras().get("condFausseRep").toString();
        }catch(Exception e){
            wrongAnswerCondition ="0";
        }

        try {
            wrongAnswer1 =getIntent().getExtras().get("fausseRep1").toString();
        }catch(Exception e){
            wrongAnswer1 ="";

        }

        try {
            wrongAnswer2 =getIntent().getExtras().get("fausseRep2").toString();
        }catch(Exception e){
            wrongAnswer2 ="";
        }


        try {
            wrongAnswers =getIntent().getExtras().get("fausseRep").toString();
        }catch(Exception e){
            wrongAnswers ="";
        }



        // Without TOUT_REPONDU the screen behaves as the first round, marker "0". Skips are then
        // collected in unanswered1.
        try {
            allAnsweredState = getIntent().getExtras().get("TOUT_REPONDU").toString();
        }catch(Exception e){
            allAnsweredState ="0" ;
        }

        try {
            unanswered1 = getIntent().getExtras().get("NonRepondu1").toString();

        }catch(Exception e){
            unanswered1 = "" ;
        }
        try {
            unanswered2 = getIntent().getExtras().get("NonRepondu2").toString();

        }catch(Exception e){
            unanswered2 = "" ;
        }

        try {
            unanswered3 = getIntent().getExtras().get("NonRepondu3").toString();

        }catch(Exception e){
            unanswered3 = "" ;
        }

        try {
            unanswered4 = getIntent().getExtras().get("NonRepondu4").toString();

        }catch(Exception e){
            unanswered4 = "" ;
        }

        try {
            unanswered5 = getIntent().getExtras().get("NonRepondu5").toString();

        }catch(Exception e){
            unanswered5 = "" ;
        }
        try {
            encouragementLevel = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        }catch(Exception e){
            encouragementLevel = 3;
        }


        try {
            query = getIntent().getExtras().get("REQUETE").toString();
        }catch(Exception e){
            query = "" ;
        }

        // This COURS read is not guarded. When REQUETE is absent or empty, callers must supply
        // COURS, or onCreate throws before any view is set up.
        if(query.isEmpty()) {
            questions = database.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
        }
        else
        {
            // REQUETE is re-read, which yields the value already in query. It is then passed
            // through idList, so the IN list holds only parsed numbers; for example, "12, 7,"
            // becomes "12,7".
            query= getIntent().getExtras().get("REQUETE").toString();

            questions = TextHelper.queryWithText(TextHelper.newBuilder("select * from lesquestions where id in("), idList(query), ")", database);

        }

        // Engine setup finishes asynchronously. The listener selects UK English once the engine
        // reports success, and shows a short ERROR toast otherwise.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                } else {
                    Toast.makeText(Operation4.this, "ERROR" , Toast.LENGTH_SHORT).show();
                }
            }
        });
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_operation5);
        getIntent();

        // These lookups must come after setContentView. An id missing from activity_operation5
        // gives null, and the first call on that view below throws.
        okImage = (ImageView)findViewById(R.id.imgOui);
        validateImage = (ImageView)findViewById(R.id.imgValiderSelection);
        deleteImage = (ImageView)findViewById(R.id.supprimer);
        answerBox1 = (TextView)findViewById(R.id.mapart1);
        answerBox2 = (TextView)findViewById(R.id.mapart2);
        answerBox3 = (TextView)findViewById(R.id.mapart3);
        answerBox4 = (TextView)findViewById(R.id.mapart4);
        answerBox5 = (TextView)findViewById(R.id.mapart5);
        answerBox6 = (TextView)findViewById(R.id.mapart6);
        answerBox7 = (TextView)findViewById(R.id.mapart7);
        answerBox8 = (TextView)findViewById(R.id.mapart8);
        answerBox9 = (TextView)findViewById(R.id.mapart9);
        answerBox10 = (TextView)findViewById(R.id.mapart10);
        operationText = (TextView)findViewById(R.id.monoperation);
        answerBox11 = (TextView)findViewById(R.id.mapart11);
        answerBox12 = (TextView)findViewById(R.id.mapart12);
        answerBox13 = (TextView)findViewById(R.id.mapart13);
        answerBox14 = (TextView)findViewById(R.id.mapart14);
        answerBox15 = (TextView)findViewById(R.id.mapart15);
        answerBox16 = (TextView)findViewById(R.id.mapart16);
        answerBox17 = (TextView)findViewById(R.id.mapart17);
        answerBox18 = (TextView)findViewById(R.id.mapart18);
        answerBox19 = (TextView)findViewById(R.id.mapart19);
        answerBox20 = (TextView)findViewById(R.id.mapart20);
        digitButton0 = (Button)findViewById(R.id.btn0);
        digitButton1 = (Button)findViewById(R.id.btn1);
        digitButton2 = (Button)findViewById(R.id.btn2);
        digitButton3 = (Button)findViewById(R.id.btn3);
        digitButton4 = (Button)findViewById(R.id.btn4);
        digitButton5 = (Button)findViewById(R.id.btn5);
        digitButton6 = (Button)findViewById(R.id.btn6);
        digitButton7 = (Button)findViewById(R.id.btn7);
        digitButton8 = (Button)findViewById(R.id.btn8);
        digitButton9 = (Button)findViewById(R.id.btn9);
        decimalButton = (Button)findViewById(R.id.vergule);
        readText = (TextView)findViewById(R.id.mytextread);
        nextButton = (ImageView)findViewById(R.id.btnSuivantSelectionMultiple);
        headerText = (TextView)findViewById(R.id.btnEntete);
        questionText = (TextView)findViewById(R.id.txtQuestion4);
        // The expected row starts hidden. Validate makes it visible only when the answer is wrong.
        answerBox16.setVisibility(View.INVISIBLE);
        answerBox17.setVisibility(View.INVISIBLE);
        answerBox18.setVisibility(View.INVISIBLE);
        answerBox19.setVisibility(View.INVISIBLE);
        answerBox20.setVisibility(View.INVISIBLE);

        database = new QuestionDatabase(this);
        try {
            // PASSE_RANG picks the question to show. A missing or non-numeric value starts at
            // index 0, and an index at or past the list size makes the get calls below throw.
            passIndex = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());

        }catch(Exception e){
            passIndex = 0;
        }

        headerText.setText(questions.get(passIndex).course);
        questionText.setText(questions.get(passIndex).text);
        questionText.setText(questions.get(passIndex).text +"22222222");
        operationText.setText(questions.get(passIndex).operation);
        // When this condition holds, the text is parsed as HTML and replaces the plain text set
        // just above, so tags such as <br/> and <b> render instead of appearing literally. The two
        // course titles are compared exactly as written in the Unicode escapes.
        if (questions.get(passIndex).text.contains("<br/>") || questions.get(passIndex).text.contains("") ||questions.get(passIndex).text.contains("<b>")
                || questions.get(passIndex).course.equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645 \u0648 \u0627\u0644\u0633\u0639\u0627\u062a")
                || questions.get(passIndex).course.equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645(2): \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062d\u062c\u0645 \u0648 \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u0633\u0639\u0629"))
        {
            questionText.setText(Html.fromHtml(questions.get(passIndex).text));
        }
        // The decimal key is shown only when the raw answer field contains a dot. An answer whose
        // parts are all whole numbers hides it, so the learner can enter only digits.
        if(questions.get(passIndex).answer.contains(".")) {
            decimalButton.setVisibility(View.VISIBLE);
        }
        else
        {
            decimalButton.setVisibility(View.INVISIBLE);
        }
        // Every "xx" inside a part is removed, so a part stored as just "xx" shows an empty box.
        // An answer with fewer than 15 parts throws ArrayIndexOutOfBoundsException on one of these
        // lines.
        answerParts = questions.get(passIndex).answer.split("///");
        answerBox1.setText(answerParts[0].replace("xx",""));
        answerBox2.setText(answerParts[1].replace("xx",""));
        answerBox3.setText(answerParts[2].replace("xx",""));
        answerBox4.setText(answerParts[3].replace("xx",""));
        answerBox5.setText(answerParts[4].replace("xx",""));
        answerBox6.setText(answerParts[5].replace("xx",""));
        answerBox7.setText(answerParts[6].replace("xx",""));
        answerBox8.setText(answerParts[7].replace("xx",""));
        answerBox9.setText(answerParts[8].replace("xx",""));
        answerBox10.setText(answerParts[9].replace("xx",""));
        // Parts 10 to 14 go into the hidden boxes 16 to 20. Validate later compares those boxes
        // with typed boxes 11 to 15.
        answerBox16.setText(answerParts[10].replace("xx",""));
        answerBox17.setText(answerParts[11].replace("xx",""));
        answerBox18.setText(answerParts[12].replace("xx",""));
        answerBox19.setText(answerParts[13].replace("xx",""));
        answerBox20.setText(answerParts[14].replace("xx",""));
        // answerBox11 is hidden, yet it still takes the fifth typed digit, can be cleared by
        // delete, and is graded against answerBox16.
        answerBox11.setVisibility(View.INVISIBLE);
        // Digits fill the answer boxes from right (15) to left (11)
        digitButton0.setOnClickListener(new View.OnClickListener() {
            // A key press writes into the first empty box in the order 15, 14, 13, 12, 11, and
            // once all five hold text the press does nothing. For example, typing 4 then 7 puts 4
            // in answerBox15 and 7 in answerBox14, so the row reads 74 from left to right.
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerBox15)) {

                    answerBox15.setText("0");
                } else if (TextHelper.isTextEmpty(answerBox14)) {

                    answerBox14.setText("0");

                } else if (TextHelper.isTextEmpty(answerBox13)) {

                    answerBox13.setText("0");
                } else if (TextHelper.isTextEmpty(answerBox12)) {

                    answerBox12.setText("0");
                } else if (TextHelper.isTextEmpty(answerBox11)) {

                    answerBox11.setText("0");
                } else {
                }

            }
        });
        digitButton1.setOnClickListener(new View.OnClickListener() {
            // Same fill order and full-row behaviour as the 0 key, writing 1. The keys 2 to 9
            // below repeat the pattern with their own digit.
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerBox15)) {

                    answerBox15.setText("1");
                } else if (TextHelper.isTextEmpty(answerBox14)) {

                    answerBox14.setText("1");

                } else if (TextHelper.isTextEmpty(answerBox13)) {

                    answerBox13.setText("1");
                } else if (TextHelper.isTextEmpty(answerBox12)) {

                    answerBox12.setText("1");
                } else if (TextHelper.isTextEmpty(answerBox11)) {

                    answerBox11.setText("1");
                } else {
                }

            }
        });
        digitButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerBox15)) {

                    answerBox15.setText("2");
                } else if (TextHelper.isTextEmpty(answerBox14)) {

                    answerBox14.setText("2");

                } else if (TextHelper.isTextEmpty(answerBox13)) {

                    answerBox13.setText("2");
                } else if (TextHelper.isTextEmpty(answerBox12)) {

                    answerBox12.setText("2");
                } else if (TextHelper.isTextEmpty(answerBox11)) {

                    answerBox11.setText("2");
                } else {
                }

            }
        });
        digitButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerBox15)) {

                    answerBox15.setText("3");
                } else if (TextHelper.isTextEmpty(answerBox14)) {

                    answerBox14.setText("3");

                } else if (TextHelper.isTextEmpty(answerBox13)) {

                    answerBox13.setText("3");
                } else if (TextHelper.isTextEmpty(answerBox12)) {

                    answerBox12.setText("3");
                } else if (TextHelper.isTextEmpty(answerBox11)) {

                    answerBox11.setText("3");
                } else {
                }

            }
        });
        digitButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerBox15)) {

                    answerBox15.setText("4");
                } else if (TextHelper.isTextEmpty(answerBox14)) {

                    answerBox14.setText("4");

                } else if (TextHelper.isTextEmpty(answerBox13)) {

                    answerBox13.setText("4");
                } else if (TextHelper.isTextEmpty(answerBox12)) {

                    answerBox12.setText("4");
                } else if (TextHelper.isTextEmpty(answerBox11)) {

                    answerBox11.setText("4");
                } else {
                }

            }
        });
        digitButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerBox15)) {

                    answerBox15.setText("5");
                } else if (TextHelper.isTextEmpty(answerBox14)) {

                    answerBox14.setText("5");

                } else if (TextHelper.isTextEmpty(answerBox13)) {

                    answerBox13.setText("5");
                } else if (TextHelper.isTextEmpty(answerBox12)) {

                    answerBox12.setText("5");
                } else if (TextHelper.isTextEmpty(answerBox11)) {

                    answerBox11.setText("5");
                } else {
                }

            }
        });
        digitButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerBox15)) {

                    answerBox15.setText("6");
                } else if (TextHelper.isTextEmpty(answerBox14)) {

                    answerBox14.setText("6");

                } else if (TextHelper.isTextEmpty(answerBox13)) {

                    answerBox13.setText("6");
                } else if (TextHelper.isTextEmpty(answerBox12)) {

                    answerBox12.setText("6");
                } else if (TextHelper.isTextEmpty(answerBox11)) {

                    answerBox11.setText("6");
                } else {
                }

            }
        });
        digitButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerBox15)) {

                    answerBox15.setText("7");
                } else if (TextHelper.isTextEmpty(answerBox14)) {

                    answerBox14.setText("7");

                } else if (TextHelper.isTextEmpty(answerBox13)) {

                    answerBox13.setText("7");
                } else if (TextHelper.isTextEmpty(answerBox12)) {

                    answerBox12.setText("7");
                } else if (TextHelper.isTextEmpty(answerBox11)) {

                    answerBox11.setText("7");
                } else {
                }

            }
        });
        digitButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerBox15)) {

                    answerBox15.setText("8");
                } else if (TextHelper.isTextEmpty(answerBox14)) {

                    answerBox14.setText("8");

                } else if (TextHelper.isTextEmpty(answerBox13)) {

                    answerBox13.setText("8");
                } else if (TextHelper.isTextEmpty(answerBox12)) {

                    answerBox12.setText("8");
                } else if (TextHelper.isTextEmpty(answerBox11)) {

                    answerBox11.setText("8");
                } else {
                }

            }
        });
        digitButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerBox15)) {

                    answerBox15.setText("9");
                } else if (TextHelper.isTextEmpty(answerBox14)) {

                    answerBox14.setText("9");

                } else if (TextHelper.isTextEmpty(answerBox13)) {

                    answerBox13.setText("9");
                } else if (TextHelper.isTextEmpty(answerBox12)) {

                    answerBox12.setText("9");
                } else if (TextHelper.isTextEmpty(answerBox11)) {

                    answerBox11.setText("9");
                } else {
                }

            }
        });
        decimalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dot fills a box just like a digit, so a decimal answer leaves only four
                // boxes for digits.
                if (TextHelper.isTextEmpty(answerBox15)) {

                    answerBox15.setText(".");
                } else if (TextHelper.isTextEmpty(answerBox14)) {

                    answerBox14.setText(".");

                } else if (TextHelper.isTextEmpty(answerBox13)) {

                    answerBox13.setText(".");
                } else if (TextHelper.isTextEmpty(answerBox12)) {

                    answerBox12.setText(".");
                } else if (TextHelper.isTextEmpty(answerBox11)) {

                    answerBox11.setText(".");
                } else {
                }
            }



        });

        // Delete clears the leftmost filled answer box first
        deleteImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // One box is cleared per click, scanning from answerBox11 rightward. Because
                // typing fills from answerBox15 leftward, this removes the most recently typed
                // character first: with 4 then 7 typed, the first click removes the 7 and the
                // second removes the 4. With every box empty, the click does nothing.
                if(!TextHelper.isTextEmpty(answerBox11))
                    answerBox11.setText("");
                else if(!TextHelper.isTextEmpty(answerBox12))
                    answerBox12.setText("");
                else if(!TextHelper.isTextEmpty(answerBox13))
                    answerBox13.setText("");
                else if(!TextHelper.isTextEmpty(answerBox14))
                    answerBox14.setText("");
                else if(!TextHelper.isTextEmpty(answerBox15))
                    answerBox15.setText("");
            }

        }
        );

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Records the shown question as skipped if it was never validated, then resets the
               // board. Next it either advances passIndex or builds a new round from the skipped
               // ids. Finally it opens the screen for the question now at passIndex, or the score
               // screen when the list is empty.
               Intent myIntent;

                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // With no questions loaded, the score screen opens at once. It receives score,
                // praise index, round marker, discipline and both wrong-answer lists.
                if (questions.size() == 0) {

                    myIntent = new Intent(getApplicationContext(), ScoreActivity.class);
                    myIntent.putExtra("PASSE_RANG", " passe.toString()");
                    myIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    myIntent.putExtra("Encouragement", encouragementLevel.toString());
                    myIntent.putExtra("Score", score.toString());
                    myIntent.putExtra("TOUT_REPONDU",  allAnsweredState);
                    myIntent.putExtra("fausseRep1", wrongAnswer1);
                    myIntent.putExtra("fausseRep2", wrongAnswer2);
                    myIntent.putExtra("condFausseRep", wrongAnswerCondition);
                    myIntent.putExtra("DISCIPLINE", discipline);
                    startActivity(myIntent);
                }
                if (questions.size() > 0 ) {
                    // This block only runs while every error counter is still 0. Validate sets
                    // errorCount2, so only a question left without an answer is kept here.
                    if(errorCount1 == 0 && errorCount2 == 0 && errorCount3 == 0 && errorCount4 == 0 && errorCount5 == 0 && errorCount6 == 0 &&  errorCount7 == 0 && errorCount8 == 0&& errorCount9 == 0 && errorCount10 == 0 )
                    {
                        // Remember the skipped question for the current round
                        if (allAnsweredState.equals("0") ) {

                            // The round marker picks the target list. "0" and "3" add to
                            // unanswered1, "1" to unanswered2, "2" to unanswered3 and "4" to
                            // unanswered5, and any other marker records nothing. The id becomes
                            // the whole list when the list is empty, or is appended after a comma,
                            // so skipping 7 and then 9 gives "7" and then "7,9".
                            unanswered1 = !unanswered1.isEmpty() ? TextHelper.appendQuestionId(questions.get(passIndex), new StringBuilder().append(unanswered1).append(",")) : String.valueOf(questions.get(passIndex).id);

                        } else if (allAnsweredState.equals("1")) {

                            unanswered2 = unanswered2.isEmpty() ? String.valueOf(questions.get(passIndex).getId()) : TextHelper.appendQuestionId(questions.get(passIndex), new StringBuilder().append(unanswered2).append(","));

                        } else if (allAnsweredState.equals("2") ) {

                            unanswered3 = (unanswered3.isEmpty()) ? String.valueOf(questions.get(passIndex).getId()) : TextHelper.appendQuestionId(questions.get(passIndex), new StringBuilder().append(unanswered3).append(","));

                        } else if (allAnsweredState.equals("3") ) {

                            unanswered1 = (!unanswered1.isEmpty()) ? TextHelper.appendQuestionId(questions.get(passIndex), new StringBuilder().append(unanswered1).append(",")) : String.valueOf(questions.get(passIndex).id);

                        }

                        else if (allAnsweredState.equals("4"))
                        {

                            unanswered5 = unanswered5.isEmpty() ? String.valueOf(questions.get(passIndex).getId()) : TextHelper.appendQuestionId(questions.get(passIndex), new StringBuilder().append(unanswered5).append(","));

                        }

                    }

                    // The board goes back to white and errorCount2 back to 0 before navigation.
                    // The skip test above reads errorCount2, so without this reset a later next
                    // click on this same instance would never record a skip.
                    answerBox1.setBackgroundColor(Color.WHITE);
                    answerBox2.setBackgroundColor(Color.WHITE);
                    answerBox3.setBackgroundColor(Color.WHITE);
                    answerBox4.setBackgroundColor(Color.WHITE);
                    answerBox5.setBackgroundColor(Color.WHITE);
                    answerBox6.setBackgroundColor(Color.WHITE);
                    answerBox7.setBackgroundColor(Color.WHITE);
                    answerBox8.setBackgroundColor(Color.WHITE);
                    answerBox9.setBackgroundColor(Color.WHITE);
                    answerBox10.setBackgroundColor(Color.WHITE);
                    answerBox11.setBackgroundColor(Color.WHITE);
                    answerBox12.setBackgroundColor(Color.WHITE);
                    answerBox13.setBackgroundColor(Color.WHITE);
                    answerBox14.setBackgroundColor(Color.WHITE);
                    answerBox15.setBackgroundColor(Color.WHITE);
                    answerBox16.setBackgroundColor(Color.WHITE);
                    answerBox17.setBackgroundColor(Color.WHITE);
                    answerBox18.setBackgroundColor(Color.WHITE);
                    answerBox19.setBackgroundColor(Color.WHITE);
                    answerBox20.setBackgroundColor(Color.WHITE);
                    readText.setText("");
                    errorCount2 = 0;
                    // End of the round: start the next one with the questions left unanswered
                    if (passIndex + 1 ==  questions.size()) {
                        // passIndex goes back to 0 so the new round starts at its first question.
                        // query is emptied, which makes each query + list below equal to the list
                        // itself.
                        passIndex = 0;
                        query ="";
                        if(!allAnsweredState.equals("0")) {
                            if(allAnsweredState.equals("1")) {
                                // Marker "1" moves to "2". The next round replays the ids skipped
                                // during round "1", and unanswered1 and unanswered3 are emptied
                                // because that round no longer needs them.
                                allAnsweredState= "2";
                                unanswered1 = "";
                                unanswered3= "";

                                            // Both arms leave query equal to unanswered2, since
                                            // query is empty at this point. Only the non-empty arm
                                            // prints the new round's state.
                                            if(!unanswered2.isEmpty()) {
                                                query = query + unanswered2;
                                                // This dump goes only to standard output, and
                                                // nothing reads it back. Each helper call pairs a
                                                // fixed label with the current value.
                                                System.out.println("***************************************************************************** :");


                                                TextHelper.appendAndPrint(TextHelper.newBuilder("Requete :"), query, System.out);
                                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu1 :"), allAnsweredState, System.out);
                                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu1 :"), unanswered1, System.out);
                                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu2 :"), unanswered2, System.out);
                                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu3 :"), unanswered3, System.out);
                                                TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                                TextHelper.printInteger(new StringBuilder().append("PASSE :"), passIndex, System.out);

                                                System.out.println("***************************************************************************** :");
                                            }
                                            else
                                            {query = unanswered2;}
                            }

                            else if(allAnsweredState.equals("2")) {
                                // Marker "2" moves to "3", and the new round replays unanswered3.
                                // Both arms of the conditional give the list itself. Skips made
                                // during round "3" are written to unanswered1, which is why
                                // unanswered1 is emptied here.
                                allAnsweredState= "3";
                                unanswered1 = "";
                                unanswered2= "";


                                query = unanswered3.isEmpty() ? unanswered3 : query + unanswered3;

                                System.out.println("***************************************************************************** :");

                                TextHelper.appendAndPrint(TextHelper.newBuilder("Requete :"), query, System.out);
                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu1 :"), allAnsweredState, System.out);
                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu1 :"), unanswered1, System.out);
                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu2 :"), unanswered2, System.out);
                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu3 :"), unanswered3, System.out);
                                TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                TextHelper.printInteger(new StringBuilder().append("PASSE :"), passIndex, System.out);

                                System.out.println("***************************************************************************** :");
                            }

                            else if (allAnsweredState.equals("3")) {
                                // Marker "3" loops back to "1" and replays unanswered1, which
                                // holds the round-"3" skips. While skipped ids remain, markers
                                // after the first round cycle 1, 2, 3, 1.
                                allAnsweredState= "1";
                                unanswered2 = "";
                                unanswered3= "";

                                            query = unanswered1.isEmpty() ? unanswered1 : query + unanswered1;


                            }

                            else if (allAnsweredState.equals("4")) {
                                // No transition here produces marker "4", so it only arrives
                                // through the TOUT_REPONDU extra. It moves to "5", replays
                                // unanswered5, and empties lists 1 to 3.
                                allAnsweredState= "5";
                                unanswered2 = "";
                                unanswered3= "";
                                unanswered1="";

                                query = unanswered5.isEmpty() ? unanswered5 : query + unanswered5;
                                System.out.println("***************************************************************************** :");

                                TextHelper.appendAndPrint(TextHelper.newBuilder("Requete :"), query, System.out);
                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu1 :"), allAnsweredState, System.out);
                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu1 :"), unanswered1, System.out);
                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu2 :"), unanswered2, System.out);
                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu3 :"), unanswered3, System.out);
                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu4 :"), unanswered4, System.out);
                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu5 :"), unanswered5, System.out);

                                TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                TextHelper.printInteger(new StringBuilder().append("PASSE :"), passIndex, System.out);

                                System.out.println("***************************************************************************** :");
                            }


                        }

                        else
                        {
                            // The first round ends: marker "0" becomes "1", and the new round
                            // holds exactly the ids skipped in round one. For example, skipping 7
                            // among questions 4, 7 and 9 leaves query "7". unanswered1 is kept
                            // here, and round "1" records its own skips in unanswered2.
                            allAnsweredState= "1";
                            unanswered2= "";
                            unanswered3= "";
                            query = unanswered1.isEmpty() ? unanswered1 : query + unanswered1;
                            System.out.println("***************************************************************************** :");

                            TextHelper.appendAndPrint(TextHelper.newBuilder("Requete :"), query, System.out);
                            TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu1 :"), allAnsweredState, System.out);
                            TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu1 :"), unanswered1, System.out);
                            TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu2 :"), unanswered2, System.out);
                            TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu3 :"), unanswered3, System.out);
                            TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                            TextHelper.printInteger(new StringBuilder().append("PASSE :"), passIndex, System.out);

                            System.out.println("***************************************************************************** :");
                        }


                        // The old list is emptied and replaced by the rows whose ids appear in
                        // query after passing through idList. The size of the new list decides
                        // below between the score screen and another question.
                        questions.clear();

                        questions = TextHelper.queryWithText(TextHelper.newBuilder("select * from lesquestions where id in("), idList(query), ")", database);

                    }

                    else {
                        // This branch is reached only when passIndex + 1 is below the list size.
                        // With five questions, indices 0 to 3 move on here, and index 4 starts a
                        // new round instead.
                        passIndex = TextHelper.addInteger(passIndex, 1);
                    }
                }
                // Checked after the round logic, so a reload that returns no rows ends at the
                // score screen rather than indexing an empty list.
                if (questions.size() == 0) {

                    myIntent = new Intent(getApplicationContext(), ScoreActivity.class);
                    myIntent.putExtra("PASSE_RANG", " passe.toString()");
                    myIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    myIntent.putExtra("Encouragement", encouragementLevel.toString());
                    myIntent.putExtra("Score", score.toString());
                    myIntent.putExtra("TOUT_REPONDU",  allAnsweredState);
                    myIntent.putExtra("fausseRep1", wrongAnswer1);
                    myIntent.putExtra("fausseRep2", wrongAnswer2);
                    myIntent.putExtra("condFausseRep", wrongAnswerCondition);
                    myIntent.putExtra("DISCIPLINE", discipline);
                    startActivity(myIntent);
                }
                else if( questions.size() > 0 )
                {
                    // Open the activity matching the next question's type

                    if (questions.get(passIndex).type.equals("0")) {

                        myIntent = new Intent(getApplicationContext(), MainActivity.class);
                    }
                    else if (questions.get(passIndex).type.equals("1")) {

                        // Type "1" passes the COURS extra this screen received, together with
                        // attemptCount under "non".
                        myIntent = new Intent(getApplicationContext(), ChoixActivity.class);
                        myIntent.putExtra("PASSE_RANG", passIndex.toString());
                        myIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());

                        myIntent.putExtra("Encouragement", encouragementLevel.toString());
                        myIntent.putExtra("Score", score.toString());
                        myIntent.putExtra("TOUT_REPONDU",  allAnsweredState);

                        myIntent.putExtra("QuestionNonRepondu", unansweredQuestion);

                        myIntent.putExtra("NonRepondu1", unanswered1);
                        myIntent.putExtra("NonRepondu2", unanswered2);
                        myIntent.putExtra("NonRepondu3", unanswered3);
                        myIntent.putExtra("NonRepondu5", unanswered5);

                        myIntent.putExtra("fausseRep1", wrongAnswer1);
                        myIntent.putExtra("fausseRep2", wrongAnswer2);
                        myIntent.putExtra("REQUETE", query);
                        myIntent.putExtra("DISCIPLINE",discipline);
                        myIntent.putExtra("condFausseRep", wrongAnswerCondition);
                        myIntent.putExtra("non", attemptCount);

                        startActivity(myIntent);
                        pendingRedirect = 0;
                        return;

                    }
                    else if (questions.get(passIndex).type.equals("2")) {

                        myIntent = new Intent(getApplicationContext(), SelectionActivity.class);
                    }

                    else if (questions.get(passIndex).type.equals("3")) {

                        myIntent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                    }

                    else if (questions.get(passIndex).type.equals("5")) {

                        myIntent = new Intent(getApplicationContext(), ImgMainActivity.class);

                    }

                    else if (questions.get(passIndex).type.equals("33")) {

                        // Types "33" to "36" pass the next question's own course as COURS instead
                        // of the incoming extra. They do not pass attemptCount under "non", so the
                        // next screen starts that counter from its own default.
                        myIntent = new Intent(getApplicationContext(),Operation1Activity.class);
                        myIntent.putExtra("PASSE_RANG", passIndex.toString());
                        myIntent.putExtra("COURS", questions.get(passIndex).course);

                        myIntent.putExtra("Encouragement", encouragementLevel.toString());
                        myIntent.putExtra("Score", score.toString());
                        myIntent.putExtra("TOUT_REPONDU",  allAnsweredState);

                        myIntent.putExtra("QuestionNonRepondu", unansweredQuestion);

                        myIntent.putExtra("NonRepondu1", unanswered1);
                        myIntent.putExtra("NonRepondu2", unanswered2);
                        myIntent.putExtra("NonRepondu3", unanswered3);
                        myIntent.putExtra("NonRepondu5", unanswered5);

                        myIntent.putExtra("REQUETE", query);
                        myIntent.putExtra("fausseRep1", wrongAnswer1);
                        myIntent.putExtra("fausseRep2", wrongAnswer2);
                        myIntent.putExtra("condFausseRep", wrongAnswerCondition);
                        myIntent.putExtra("DISCIPLINE",discipline);


                        startActivity(myIntent);
                        pendingRedirect = 0;
                        return;

                    }
                    else if (questions.get(passIndex).type.equals("34")) {

                        // Type "34" opens this same activity class again. Its onCreate reads these
                        // extras and shows the question at the new passIndex of the list rebuilt
                        // from REQUETE.
                        myIntent = new Intent(getApplicationContext(), Operation4.class);
                        myIntent.putExtra("PASSE_RANG", passIndex.toString());
                        myIntent.putExtra("COURS", questions.get(passIndex).course);

                        myIntent.putExtra("Encouragement", encouragementLevel.toString());
                        myIntent.putExtra("Score", score.toString());
                        myIntent.putExtra("TOUT_REPONDU",  allAnsweredState);

                        myIntent.putExtra("QuestionNonRepondu", unansweredQuestion);

                        myIntent.putExtra("NonRepondu1", unanswered1);
                        myIntent.putExtra("NonRepondu2", unanswered2);
                        myIntent.putExtra("NonRepondu3", unanswered3);
                        myIntent.putExtra("NonRepondu5", unanswered5);

                        myIntent.putExtra("REQUETE", query);
                        myIntent.putExtra("fausseRep1", wrongAnswer1);
                        myIntent.putExtra("fausseRep2", wrongAnswer2);
                        myIntent.putExtra("condFausseRep", wrongAnswerCondition);
                        myIntent.putExtra("DISCIPLINE",discipline);


                        startActivity(myIntent);
                        pendingRedirect = 0;
                        return;
                    }

                    else if (questions.get(passIndex).type.equals("35")) {

                        myIntent = new Intent(getApplicationContext(),Operation5.class);
                        myIntent.putExtra("PASSE_RANG", passIndex.toString());
                        myIntent.putExtra("COURS", questions.get(passIndex).course);

                        myIntent.putExtra("Encouragement", encouragementLevel.toString());
                        myIntent.putExtra("Score", score.toString());
                        myIntent.putExtra("TOUT_REPONDU",  allAnsweredState);

                        myIntent.putExtra("QuestionNonRepondu", unansweredQuestion);

                        myIntent.putExtra("NonRepondu1", unanswered1);
                        myIntent.putExtra("NonRepondu2", unanswered2);
                        myIntent.putExtra("NonRepondu3", unanswered3);
                        myIntent.putExtra("NonRepondu5", unanswered5);
                        myIntent.putExtra("REQUETE", query);
                        myIntent.putExtra("fausseRep1", wrongAnswer1);
                        myIntent.putExtra("fausseRep2", wrongAnswer2);
                        myIntent.putExtra("condFausseRep", wrongAnswerCondition);
                        myIntent.putExtra("DISCIPLINE",discipline);


                        startActivity(myIntent);
                        pendingRedirect = 0;
                        return;

                    }

                    else if (questions.get(passIndex).type.equals("36")) {

                        myIntent = new Intent(getApplicationContext(),Operation6.class);
                        myIntent.putExtra("PASSE_RANG", passIndex.toString());
                        myIntent.putExtra("COURS", questions.get(passIndex).course);

                        myIntent.putExtra("Encouragement", encouragementLevel.toString());
                        myIntent.putExtra("Score", score.toString());
                        myIntent.putExtra("TOUT_REPONDU",  allAnsweredState);

                        myIntent.putExtra("QuestionNonRepondu", unansweredQuestion);

                        myIntent.putExtra("NonRepondu1", unanswered1);
                        myIntent.putExtra("NonRepondu2", unanswered2);
                        myIntent.putExtra("NonRepondu3", unanswered3);
                        myIntent.putExtra("NonRepondu5", unanswered5);
                        myIntent.putExtra("REQUETE", query);
                        myIntent.putExtra("fausseRep1", wrongAnswer1);
                        myIntent.putExtra("fausseRep2", wrongAnswer2);
                        myIntent.putExtra("condFausseRep", wrongAnswerCondition);
                        myIntent.putExtra("DISCIPLINE",discipline);


                        startActivity(myIntent);
                        pendingRedirect = 0;
                        return;

                    }
                    else {
                        // Inside this else only type "6" starts a screen. It also passes the
                        // question's imageChoice under ImgchoixInit.
                        if (questions.get(passIndex).type.equals("6")) {

                            myIntent = new Intent(getApplicationContext(), ChoixImgActivity.class);
                            myIntent.putExtra("PASSE_RANG", passIndex.toString());
                            myIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());

                            myIntent.putExtra("Encouragement", encouragementLevel.toString());
                            myIntent.putExtra("Score", score.toString());
                            myIntent.putExtra("TOUT_REPONDU",  allAnsweredState);

                            myIntent.putExtra("QuestionNonRepondu", unansweredQuestion);

                            myIntent.putExtra("NonRepondu1", unanswered1);
                            myIntent.putExtra("NonRepondu2", unanswered2);
                            myIntent.putExtra("NonRepondu3", unanswered3);
                            myIntent.putExtra("NonRepondu5", unanswered5);
                            myIntent.putExtra("REQUETE", query);
                            myIntent.putExtra("fausseRep1", wrongAnswer1);
                            myIntent.putExtra("fausseRep2", wrongAnswer2);
                            myIntent.putExtra("condFausseRep", wrongAnswerCondition);
                            myIntent.putExtra("DISCIPLINE",discipline);
                            myIntent.putExtra("ImgchoixInit", questions.get(passIndex).imageChoice);
                            myIntent.putExtra("non", attemptCount);
                            startActivity(myIntent);
                        }
                        pendingRedirect = 0;
                        return;
                    }
                    // Reached only by types "0", "2", "3" and "5", whose branches assign myIntent
                    // and do not return. Every other branch returns first, which is what lets the
                    // compiler treat myIntent as assigned here.
                    myIntent.putExtra("PASSE_RANG", passIndex.toString());
                    myIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());

                    myIntent.putExtra("Encouragement", encouragementLevel.toString());
                    myIntent.putExtra("Score", score.toString());
                    myIntent.putExtra("TOUT_REPONDU",  allAnsweredState);

                    myIntent.putExtra("QuestionNonRepondu", unansweredQuestion);

                    myIntent.putExtra("NonRepondu1", unanswered1);
                    myIntent.putExtra("NonRepondu2", unanswered2);
                    myIntent.putExtra("NonRepondu3", unanswered3);
                    myIntent.putExtra("NonRepondu5", unanswered5);
                    myIntent.putExtra("REQUETE", query);
                    myIntent.putExtra("fausseRep1", wrongAnswer1);
                    myIntent.putExtra("fausseRep2", wrongAnswer2);
                    myIntent.putExtra("condFausseRep", wrongAnswerCondition);
                    myIntent.putExtra("DISCIPLINE",discipline);
                    myIntent.putExtra("non", attemptCount);

                    startActivity(myIntent);

                }

                pendingRedirect = 0;
            }
        });


        validateImage.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View arg0) {
                // Diagnostic print of answerScore before grading, written to standard output only.
                System.out.println(TextHelper.newBuilder("dazjawab ,,,,,,,,,,,,,,,,,,,,,,,, :").append(answerScore).toString());
                // An empty answerBox15 means no key was pressed, because typing fills it first.
                // The learner gets a toast, and nothing is graded or counted.
                if (answerBox15.getText().toString().isEmpty()) {
                    Toast.makeText(Operation4.this, "Please write the answer. Thank you.", Toast.LENGTH_SHORT).show();
                } else {
                    // A graded attempt adds 5 to answerScore and sets errorCount2 to 1. That stops
                    // the next handler from listing this question as skipped, whatever the result.
                    answerScore += 5;
                    errorCount2 = 1;

                    // The id lookups below need passIndex inside the list. If it is not, the click
                    // only updates the two counters above.
                    if(passIndex < questions.size()) {
                        answerBox11.getText().toString().replaceAll("  ", " ");
                        answerBox11.getText().toString().trim();

                        // All five typed boxes must match their expected partners. Spaces are
                        // stripped from the typed text, commas in the expected text become dots,
                        // and case is ignored. An expected "," therefore matches a typed ".", and
                        // an empty expected box matches only an empty typed box.
                        if (answerBox11.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerBox16.getText().toString().toString().replace(",", ".")) &&
                                answerBox12.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerBox17.getText().toString().toString().replace(",", ".")) &&
                                (answerBox13.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerBox18.getText().toString().toString().replace(",", ".")) &&
                                        answerBox14.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerBox19.getText().toString().toString().replace(",", ".")) &&
                                        answerBox15.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerBox20.getText().toString().toString().replace(",", ".")

                                ) )) {

                            try {
                                okImage.setImageResource(R.drawable.ok1);
                                okImage.setVisibility(View.VISIBLE);
                                // With inputEnabled at its initial 0, each ternary yields false.
                                // The typed boxes, validate, delete and every keypad key are
                                // disabled, so a correct answer cannot be changed or graded again
                                // on this screen.
                                answerBox11.setEnabled(inputEnabled == 0 ? false : true);
                                answerBox12.setEnabled(inputEnabled == 0 ? false : true);
                                answerBox13.setEnabled(inputEnabled == 0 ? false : true);
                                answerBox14.setEnabled(inputEnabled == 0 ? false : true);
                                answerBox15.setEnabled(inputEnabled == 0 ? false : true);
                                answerBox16.setEnabled(inputEnabled == 0 ? false : true);
                                validateImage.setEnabled(inputEnabled == 0 ? false : true);
                                deleteImage.setEnabled(inputEnabled == 0 ? false : true);
                                digitButton0.setEnabled(inputEnabled == 0 ? false : true);
                                digitButton1.setEnabled(inputEnabled == 0 ? false : true);
                                digitButton2.setEnabled(inputEnabled == 0 ? false : true);
                                digitButton3.setEnabled(inputEnabled == 0 ? false : true);
                                digitButton4.setEnabled(inputEnabled == 0 ? false : true);
                                digitButton5.setEnabled(inputEnabled == 0 ? false : true);
                                digitButton6.setEnabled(inputEnabled == 0 ? false : true);
                                digitButton7.setEnabled(inputEnabled == 0 ? false : true);
                                digitButton8.setEnabled(inputEnabled == 0 ? false : true);
                                digitButton9.setEnabled(inputEnabled == 0 ? false : true);
                                decimalButton.setEnabled(inputEnabled == 0 ? false : true);




                                // The praise index wraps from 36 back to 3 before use, so long
                                // runs of correct answers keep reusing phrases 3 to 35. If the
                                // index is still outside the array, the catch falls back to phrase
                                // 2.
                                if(encouragementLevel ==  36  )
                                {
                                    encouragementLevel = 3;
                                }
                                // One point per correct validation. The total leaves this screen
                                // through the Score extra of the next intent.
                                score = score + 1;
                                try {
                                    tts.speak(encouragementMessages[encouragementLevel], TextToSpeech.QUEUE_FLUSH, null);
                                } catch (Exception e) {
                                    encouragementLevel = 2;
                                    tts.speak(encouragementMessages[encouragementLevel], TextToSpeech.QUEUE_FLUSH, null);

                                }



                                // These steps remove this question's id from wrongAnswers. For
                                // example, "5,12," with id 12 loses "12," and becomes "5,", while
                                // a list that is only "12" has no comma and is emptied by the bare
                                // replace.
                                if(wrongAnswers.contains(String.valueOf(questions.get(passIndex).getId()) + ","))
                                {
                                    wrongAnswers = wrongAnswers.replace(String.valueOf(questions.get(passIndex).getId()) + ",","");
                                }
                                if(wrongAnswers.contains( "," + String.valueOf(questions.get(passIndex).getId())))
                                {
                                    wrongAnswers = wrongAnswers.replace(String.valueOf(questions.get(passIndex).getId())+ ",","");
                                }
                                if(!wrongAnswers.contains(","))
                                {
                                    wrongAnswers = wrongAnswers.replace(String.valueOf(questions.get(passIndex).getId()),"");
                                }


                                // Raised only after a correct answer, so consecutive correct
                                // answers hear successive phrases, and the new value travels on
                                // through the Encouragement extra.
                                encouragementLevel++;




                            } catch (Exception e) {
                            }
                        }


                        else
                        {
                            // Each box pair is checked again on its own below, so feedback is
                            // given per digit. A single mismatch among the five makes the whole
                            // expected row visible.
                            answerBox11.setEnabled(inputEnabled == 0 ? false : true);
                            answerBox12.setEnabled(inputEnabled == 0 ? false : true);
                            answerBox13.setEnabled(inputEnabled == 0 ? false : true);
                            answerBox14.setEnabled(inputEnabled == 0 ? false : true);
                            answerBox15.setEnabled(inputEnabled == 0 ? false : true);
                            answerBox16.setEnabled(inputEnabled == 0 ? false : true);
                            // Wrong digits are shown in red, the expected ones in green
                            if (!(answerBox11.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerBox16.getText().toString().toString().replace(",", ".")))) {

                                answerBox20.setVisibility(View.VISIBLE);
                                answerBox19.setVisibility(View.VISIBLE);
                                answerBox18.setVisibility(View.VISIBLE);
                                answerBox17.setVisibility(View.VISIBLE);
                                answerBox16.setVisibility(View.VISIBLE);
                                // The red markup is built from the box's current text, so the
                                // typed character stays visible inside the font tag and replaces
                                // the plain text.
                                answerBox11.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(answerBox11.getText().toString()).append("</font></b>").toString()));
                                TextHelper.appendTextToHtmlView(answerBox16, TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>", answerBox16);


                            }

                            else
                            {
                                TextHelper.appendTextToHtmlView(answerBox11, TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>", answerBox11);

                            }

                            if (!(answerBox12.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerBox17.getText().toString().toString().replace(",", ".")))) {


                                answerBox20.setVisibility(View.VISIBLE);
                                answerBox19.setVisibility(View.VISIBLE);
                                answerBox18.setVisibility(View.VISIBLE);
                                answerBox17.setVisibility(View.VISIBLE);
                                answerBox16.setVisibility(View.VISIBLE);
                                answerBox12.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(answerBox12.getText().toString()).append("</font></b>").toString()));
                                TextHelper.appendTextToHtmlView(answerBox17, TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>", answerBox17);

                            }else{
                                TextHelper.appendTextToHtmlView(answerBox12, TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>", answerBox12);

                            }
                            if (!(answerBox13.getText().toString().replaceAll(". ", ".").replaceAll(" . ", ".").replaceAll(" .", ".").replaceAll("  ", " ").replaceAll(" ", "").trim().equals(answerBox18.getText().toString().toString().replace(",", ".")))) {


                                answerBox20.setVisibility(View.VISIBLE);
                                answerBox19.setVisibility(View.VISIBLE);
                                answerBox18.setVisibility(View.VISIBLE);
                                answerBox17.setVisibility(View.VISIBLE);
                                answerBox16.setVisibility(View.VISIBLE);
                                answerBox13.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(answerBox13.getText().toString()).append("</font></b>").toString()));
                                TextHelper.appendTextToHtmlView(answerBox18, TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>", answerBox18);

                            }else{
                                TextHelper.appendTextToHtmlView(answerBox13, TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>", answerBox13);

                            }
                            if (!(answerBox14.getText().toString().replaceAll(". ", ".").replaceAll(" . ", ".").replaceAll(" .", ".").replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerBox19.getText().toString().toString().replace(",", ".")))) {


                                answerBox20.setVisibility(View.VISIBLE);
                                answerBox19.setVisibility(View.VISIBLE);
                                answerBox18.setVisibility(View.VISIBLE);
                                answerBox17.setVisibility(View.VISIBLE);
                                answerBox16.setVisibility(View.VISIBLE);
                                answerBox14.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(answerBox14.getText().toString()).append("</font></b>").toString()));
                                TextHelper.appendTextToHtmlView(answerBox19, TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>", answerBox19);

                            }else{
                                TextHelper.appendTextToHtmlView(answerBox14, TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>", answerBox14);

                            }
                            if (!(answerBox15.getText().toString().replaceAll(". ", ".").replaceAll(" . ", ".").replaceAll(" .", ".").replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerBox20.getText().toString().toString().replace(",", ".")))) {


                                answerBox20.setVisibility(View.VISIBLE);
                                answerBox19.setVisibility(View.VISIBLE);
                                answerBox18.setVisibility(View.VISIBLE);
                                answerBox17.setVisibility(View.VISIBLE);
                                answerBox16.setVisibility(View.VISIBLE);
                                answerBox15.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(answerBox15.getText().toString()).append("</font></b>").toString()));
                                TextHelper.appendTextToHtmlView(answerBox20, TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>", answerBox20);

                            }else{
                                TextHelper.appendTextToHtmlView(answerBox15, TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>", answerBox15);

                            }
                            // attemptCount steps 0 to 1 to 0 and selects phrase 1 or 0. It is
                            // stepped again in the try below, so an attempt starting at 0 speaks
                            // phrase 1 and then phrase 0. The second QUEUE_FLUSH call replaces the
                            // first, and the counter ends where it began.
                            attemptCount +=1;
                            if (attemptCount == 2) {
                                attemptCount = 0;
                            }
                            tts.speak(encouragementMessages[attemptCount], TextToSpeech.QUEUE_FLUSH, null);


                            // The id goes into wrongAnswer1 when the condition extra is "0" and
                            // into wrongAnswer2 when it is "1"; any other value records nothing.
                            // The first id starts the list without a comma.
                            if(wrongAnswerCondition.equals("0"))
                            {
                                if (wrongAnswer1.isEmpty()) {
                                    wrongAnswer1 = String.valueOf(questions.get(passIndex).getId());
                                    System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(wrongAnswer1).toString());
                                    System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                                    System.out.println(TextHelper.newBuilder("SCORE :").append(score).toString());
                                    System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(wrongAnswer2).toString());

                                } else {
                                    // Later ids are joined with a comma, so three wrong questions
                                    // give a list like "12,17,20". The prints around it are
                                    // diagnostics only.
                                    wrongAnswer1 = wrongAnswer1 + "," + String.valueOf(questions.get(passIndex).getId());
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println(TextHelper.newBuilder("SCORE :").append(score).toString());
                                    System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(wrongAnswer1).toString());
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(wrongAnswer2).toString());

                                }


                            }

                            else  if(wrongAnswerCondition.equals("1"))
                            {
                                if(wrongAnswer2.isEmpty() )
                                {

                                    wrongAnswer2 = String.valueOf(questions.get(passIndex).getId());


                                }  else {
                                    wrongAnswer2 = wrongAnswer2 + "," + String.valueOf(questions.get(passIndex).getId());
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println(TextHelper.newBuilder("SCORE :").append(score).toString());
                                    System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(wrongAnswer1).toString());
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(wrongAnswer2).toString());

                                }

                            }


                            // Validate is disabled so the wrong answer cannot be resubmitted here.
                            // The keypad keys and delete stay enabled in this branch.
                            answerBox11.setEnabled(inputEnabled == 0 ? false : true);
                            answerBox12.setEnabled(inputEnabled == 0 ? false : true);
                            answerBox13.setEnabled(inputEnabled == 0 ? false : true);
                            answerBox14.setEnabled(inputEnabled == 0 ? false : true);
                            answerBox15.setEnabled(inputEnabled == 0 ? false : true);
                            answerBox16.setEnabled(inputEnabled == 0 ? false : true);
                            validateImage.setEnabled(inputEnabled == 0 ? false : true);

                            // An exception inside this block is swallowed. A failing speech call
                            // then leaves the screen as already updated, with the wrong-answer
                            // image and the expected row shown.
                            try {
                                okImage.setImageResource(R.drawable.nnon1);
                                okImage.setVisibility(View.VISIBLE);
                                answerBox11.setEnabled(inputEnabled == 0 ? false : true);
                                answerBox12.setEnabled(inputEnabled == 0 ? false : true);
                                answerBox13.setEnabled(inputEnabled == 0 ? false : true);
                                answerBox14.setEnabled(inputEnabled == 0 ? false : true);
                                answerBox15.setEnabled(inputEnabled == 0 ? false : true);
                                answerBox16.setEnabled(inputEnabled == 0 ? false : true);
                                validateImage.setEnabled(inputEnabled == 0 ? false : true);

                                answerBox20.setVisibility(View.VISIBLE);
                                answerBox19.setVisibility(View.VISIBLE);
                                answerBox18.setVisibility(View.VISIBLE);
                                answerBox17.setVisibility(View.VISIBLE);
                                answerBox16.setVisibility(View.VISIBLE);

                                attemptCount +=1;
                                if (attemptCount == 2) {
                                    attemptCount = 0;
                                }

                                tts.speak(encouragementMessages[attemptCount], TextToSpeech.QUEUE_FLUSH, null);



                            } catch (Exception e) {
                            }

                        }


                    }

                }

            }


        });


    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The superclass call saves view state first. The five fields are then stored under fixed
        // keys so they can be read back if the system recreates the activity, for example after a
        // configuration change.
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putInt("dazjawabmoi",answerScore);
        savedInstanceState.putInt("passemoi",passIndex);
        savedInstanceState.putInt("scoremoi",score);
        savedInstanceState.putInt("activemoi",inputEnabled);
        savedInstanceState.putString("Requetemoi",query);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        savedInstanceState.getInt("activemoi");
        savedInstanceState.getInt("scoremoi");
        savedInstanceState.getInt("passemoi");
        savedInstanceState.getInt("Requetemoi");

    }
    @Override
    public void onBackPressed() {
        // Back always opens accueil2 instead of the default action. Because super is not called,
        // this activity is not finished and stays beneath the new screen.
        Intent intent = new Intent(getApplicationContext(), accueil2.class);
        startActivity(intent);
    }

    /**
     * Turns a comma-separated id string into a list for the SQL IN clause. Parts are trimmed,
     * empty parts are skipped, and each is parsed as a long and written back in canonical form, so
     * " 12, ,007," becomes "12,7" and an empty input gives an empty string. A part that is not a
     * number throws NumberFormatException, so the result holds only digits, minus signs and
     * commas.
     */
    private static String idList(String ids) {
        StringBuilder result = new StringBuilder();
        for (String part : ids.split(",")) {
            String id = part.trim();
            if (id.isEmpty()) {
                continue;
            }
            long value = Long.parseLong(id);
            // The comma is placed before every value except the first, so skipped parts never
            // leave doubled or trailing commas.
            if (result.length() > 0) {
                result.append(",");
            }
            result.append(value);
        }
        return result.toString();
    }

    @Override
    protected void onDestroy() {
        // The speech engine is shut down before super.onDestroy so it is released together with
        // the activity. tts is null only if onCreate stopped before creating it.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }
}
