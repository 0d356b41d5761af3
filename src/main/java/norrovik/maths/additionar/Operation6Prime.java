/*
 * Runs one fill-in-the-blanks arithmetic exercise. onCreate loads a list of questions, either by
 * course or by a comma-separated id list from the REQUETE extra. It shows the question at index
 * rank as fifteen answer cells in three groups of five, and every part marked xx becomes a purple
 * ? blank. The keypad and delete buttons fill and clear the blanks in a fixed order, and the
 * validate button grades the whole grid once. The next button advances rank, or starts a new pass
 * over the ids skipped in this one, and passes all progress on through Intent extras.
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
import app.util.TextHelper;

import java.util.List;
import java.util.Locale;

/**
 * Most fields are public and shared with the anonymous listeners created in onCreate, which read
 * and write them directly instead of passing values around. Every listener therefore depends on
 * onCreate having bound the views and split the answer strings before the first tap.
 */
public class Operation6Prime extends AppCompatActivity {
    /**
     * Clears the last blank, in fill order, that no longer shows the ? marker. A validation that
     * gets past its empty check disables it.
     */
    public ImageView deleteImage;
    /**
     * The check button. It grades the grid and then disables itself, so each question is graded at
     * most once on this screen.
     */
    public ImageView validateImage;
    public Button digit0Button;
    public Button digit1Button;
    public Button digit2Button;
    /**
     * Text-to-speech engine created in onCreate and switched to UK English once it reports ready.
     * onDestroy shuts it down.
     */
    public TextToSpeech speech;

    public Button digit9Button;
    public Button commaButton;
    public ImageView yesImage;
    /**
     * Carry hint views carry1 to carry5 and carry11 to carry14. All of them start invisible and
     * are revealed only by validation. carry4 and carry5 receive empty red markup; the others show
     * entries of hintParts.
     */
    public TextView carry1;
    public TextView carry2;
    public TextView carry3;
    public TextView carry4;
    public TextView carry5;
    public TextView carry11;
    public TextView carry12;
    public TextView carry13;
    public TextView carry14;
    /**
     * Emptied by the next button before it leaves the screen.
     */
    public TextView readText;
    /**
     * Every setEnabled(active != 0) call reads this field. It starts at 0 and nothing in this
     * class assigns it another value, so those calls pass false and disable their views.
     */
    public Integer active = 0;
    /**
     * Arrives in the DISCIPLINE extra and is forwarded unchanged to every screen the next button
     * opens, including the score screen.
     */
    public String discipline = "";
    /**
     * Database helper that loads questions, either by course or by a built id query.
     */
    public QuestionDatabase questionDb;
    /**
     * Question list for the current pass. rank indexes into it, and at the end of a pass the next
     * button replaces it with the result of a fresh id query.
     */
    public List<Question> questions ;
    public TextView questionText;
    /**
     * Answer cells. cell1 to cell5, cell6 to cell10 and cell16 to cell20 show answer parts 0 to 14
     * in that order. cell11 to cell15 only receive the decimal point from the comma key.
     */
    public TextView cell1;
    public TextView cell2;
    public TextView cell3;
    /**
     * Correction slots, one for each position in a five-cell group. After a wrong validation,
     * primeCellN shows the expected value of a wrong blank at position N of any group, and the
     * last group checked wins.
     */
    public TextView primeCell1;
    public TextView primeCell2;
    public TextView primeCell3;
    /**
     * Index of the voice clip for a correct answer. Clips exist for 3 to 35. The index rises by
     * one after each correct answer and wraps from 36 back to 3. It arrives and leaves in the
     * Encouragement extra.
     */
    public Integer encouragement = 3;
    public TextView primeCell4;
    public TextView primeCell5;
    public TextView cell4;
    public TextView cell5;
    public TextView cell6;
    public TextView cell7;
    public TextView cell8;
    public TextView cell9;
    public TextView cell10;
    public Button digit3Button;
    public Button digit4Button;
    public Button digit5Button;
    public Button digit6Button;
    public Button digit7Button;
    public Button digit8Button;
    public TextView cell11;
    public TextView cell12;
    public TextView cell13;
    public TextView cell14;
    public TextView cell15;
    public TextView cell16;
    public TextView cell17;
    public TextView cell18;
    public TextView cell19;
    public TextView cell20;
    public TextView headerText;
    /**
     * The question's answers split on ///. onCreate needs at least fifteen parts. A part that
     * contains xx is a blank the learner must fill, and its expected value is the part with xx
     * removed.
     */
    public String[] answerParts;
    /**
     * The question's carries split on -. Entries 0 to 2 and 5 to 8 are displayed, so at least nine
     * entries are needed or onCreate throws.
     */
    public String[] hintParts;
    /**
     * Set to 0 at every exit of the next button's handler.
     */
    public Integer nextStep;
    /**
     * Chooses which of three wrong-answer sounds plays (0, 1 or 2) and wraps back to 0 after 2. It
     * is carried between screens in the non extra.
     */
    public Integer nonCount=0;
    /**
     * Count of correct validations, carried between screens as a decimal string in the Score
     * extra.
     */
    public Integer score =0;
    /**
     * Grows by 5 on each validation that passes the empty check. Apart from a debug print, it is
     * only read when instance state is saved.
     */
    public Integer answerCount = 0;
    /**
     * Clip currently playing after a validation. The next button releases it before leaving so the
     * media player is freed.
     */
    public MediaPlayer player;
    public TextView operationLabel;
    public ImageView nextImage;
    /**
     * Position of the current question in questions. It is read from PASSE_RANG, defaults to 0,
     * and is reset to 0 when a pass ends.
     */
    public Integer rank = 0;
    /**
     * Attempt markers. The next button books the question as unanswered only while all ten are 0.
     * Validation sets errorCount2 to 1, and the next button clears it again.
     */
    public Integer errorCount1=0;
    public Integer errorCount2=0;
    public Integer errorCount3=0;
    public Integer errorCount4=0;
    public Integer errorCount5=0;
    public Integer errorCount6=0;
    public Integer errorCount7=0;
    public Integer errorCount8=0;
    public Integer errorCount9=0;
    public Integer errorCount10=0;


    /**
     * Read from the fausseRep extra. The next button does not forward it under that key.
     */
    public String wrongAnswer = "";
    /**
     * Chooses the list that a failed validation appends the question id to: "0" selects
     * wrongAnswer1 and "1" selects wrongAnswer2. Any other value records nothing. It is forwarded
     * unchanged.
     */
    public String wrongCondition = "0";
    /**
     * Comma-separated ids of questions answered wrongly while wrongCondition is "0", for example
     * "12,15". It is forwarded as fausseRep1.
     */
    public String wrongAnswer1 = "";
    /**
     * Same list format as wrongAnswer1, filled while wrongCondition is "1" and forwarded as
     * fausseRep2.
     */
    public String wrongAnswer2 = "";
    /**
     * This class never reassigns it; it is forwarded as QuestionNonRepondu.
     */
    public String unansweredQuestion = "";
    /**
     * Pass phase stored as a digit string. When the last question of a pass is left, "0" and "3"
     * become "1", "1" becomes "2", "2" becomes "3" and "4" becomes "5". The phase also chooses
     * which unanswered list collects skipped questions.
     */
    public String allAnswered="0";
    /**
     * Comma-separated ids of the questions for the current pass. A non-empty REQUETE extra makes
     * onCreate load by these ids instead of by course.
     */
    public String query ="";
    /**
     * Unanswered id lists, one per phase. Phases "0" and "3" use unanswered1, phase "1" uses
     * unanswered2, phase "2" uses unanswered3 and phase "4" uses unanswered5.
     */
    public String unanswered1="";
    public String unanswered2="";
    public String unanswered3="";
    public String unanswered4="";
    public String unanswered5="";

    /**
     * Creates the database helper with the activity as its context before onCreate has run.
     * onCreate loads the question list through this instance and then replaces it with a second
     * one after the layout is set.
     */
    public Operation6Prime() {
        questionDb = new QuestionDatabase(this);
    }

    /**
     * Rebuilds a comma-separated id list, keeping only entries that parse as long integers after
     * trimming. For example, " 12, x,7 ," gives "12,7", and an empty or all-invalid input gives
     * "". Both loading paths splice the result into SQL text, so only parsed numbers and commas
     * reach the query.
     */
    private static String questionIdList(String ids) {
        StringBuilder builder = new StringBuilder();
        for (String part : ids.split(",")) {
            try {
                // Trimming lets lists with spaces after the commas, such as "4, 9", still parse. A
                // value too large for a long fails to parse and is dropped like any other
                // non-number.
                long id = Long.parseLong(part.trim());
                // A comma is added before every kept id except the first, so dropped entries leave
                // no doubled, leading or trailing commas.
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(id);
            } catch (NumberFormatException ex) {
                // entries that are not numeric ids are left out of the list
            }
        }
        // Returns "" when nothing parsed. Callers still wrap that in an id in(...) query.
        return builder.toString();
    }

    /**
     * Starts accueil2 without calling super, so the back key does not finish this activity; it
     * stays underneath the new screen.
     */
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), accueil2.class);
        startActivity(intent);
    }
    /**
     * Reads the progress extras, loads the question list and binds the views, then wires the
     * keypad, comma, delete, validate and next listeners. The window flags, orientation and French
     * locale are applied before super.onCreate and setContentView run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Full screen and portrait are requested first, before any content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Makes French the JVM default locale and pushes it into this context's resource
        // configuration. The speech engine is set to UK English separately, in its init callback.
        Locale locale = new Locale("fr");

        Locale.setDefault(locale);

        Configuration config = new Configuration();

        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());


        final String[] encouragementTable ={
                "More efforts ",
                "Pay atention to your mistakes",
                "Excellent job",
                "Good",
                "well done !",
                "Good work",
                " Amazing",
                "Excellent job",
                "Fantastic ",
                "Perfect",
                "So Good",
                "Perfect work",
                "Very good",
                " Keep going",
                "Excellent job",
                "Good",
                "well done !",
                "Good work",
                " Amazing",
                "Fantastic ",
                "Perfect",
                "So GOOD",
                "Perfect work",
                "Very good",
                "Awesome ! Keep going",
                "Excellant",
                "Good",
                "well done",
                "Good work",
                " You are the best",
                "Waw, You are right ",
                "Perfect",
                "Excellent job",
                "Good",
                "well done !",
                "Good work",
                " Amazing",
                "Fantastic ",
                "Perfect",
                "So GOOD",
                "Perfect work",
                "Very good",
                "Awesome ! Keep going",
                "Excellent job",
                "Good",
                "well done !",
                "Good work",
                " Amazing",
                "Fantastic ",
                "Perfect",
                "So GOOD",
                "Perfect work",
                "Very good",
                "Awesome ! Keep going",
                "Excellent job",
                "Good",
                "well done !",
                "Good work",
                " Amazing",
                "Fantastic ",
                "Perfect",
                "So GOOD",
                "Perfect work",
                "Very good",
                "Awesome ! Keep going",
                "Excellent job",
                "Good",
                "well done !",
                "Good work",
                " Amazing",
                "Fantastic ",
                "Perfect",
                "So GOOD",
                "Perfect work",
                "Very good",
                "Awesome ! Keep going",
                "Excellent job",
                "Good",
                "well done !",
                "Good work",
                " Amazing",
                "Fantastic ",
                "Perfect",
                "So GOOD",
                "Perfect work",
                "Very good",
                "Awesome ! Keep going",
                "Excellent job",
                "Good",
                "well done !",
                "Good work",
                " Amazing",
                "Fantastic ",
                "Perfect",
                "So GOOD",
                "Perfect work",
                "Very good",
                "Awesome ! Keep going"

        };
        // Each extra is read in its own try block. A missing Bundle, a missing key (toString on
        // null) or a non-numeric value throws, and the catch installs the default, so one bad
        // extra does not stop the others.
        try {
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception ex) {
            encouragement = 3;
        }
        try {
            // The wrong-answer sound index defaults to 0, so the first wrong answer plays the
            // first sound.
            nonCount = Integer.parseInt(getIntent().getExtras().get("non").toString());
        } catch (Exception ex) {
            nonCount = 0;
        }
        try {
            // The running score defaults to 0 when no previous screen passed one.
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
        } catch (Exception ex) {
            score = 0;
        }
        try {
            discipline = getIntent().getExtras().get("DISCIPLINE").toString();
        } catch (Exception ex) {
            discipline = "";
        }
        try {
            // Defaults to "0", so wrong answers go into wrongAnswer1 unless the caller says
            // otherwise.
            wrongCondition = getIntent().getExtras().get("condFausseRep").toString();
        } catch (Exception ex) {
            wrongCondition = "0";
        }
        try {
            wrongAnswer1 = getIntent().getExtras().get("fausseRep1").toString();
        } catch (Exception ex) {
            wrongAnswer1 = "";
        }
        try {
            wrongAnswer2 = getIntent().getExtras().get("fausseRep2").toString();
        } catch (Exception ex) {
            wrongAnswer2 = "";
        }
        try {
            wrongAnswer = getIntent().getExtras().get("fausseRep").toString();
        } catch (Exception ex) {
            wrongAnswer = "";
        }
        try {
            // A missing phase means the first pass, "0".
            allAnswered = getIntent().getExtras().get("TOUT_REPONDU").toString();
        } catch (Exception ex) {
            allAnswered = "0";
        }
        try {
            // Each unanswered list defaults to empty, which the next button treats as "store the
            // first id alone".
            unanswered1 = getIntent().getExtras().get("NonRepondu1").toString();
        } catch (Exception ex) {
            unanswered1 = "";
        }
        try {
            unanswered2 = getIntent().getExtras().get("NonRepondu2").toString();
        } catch (Exception ex) {
            unanswered2 = "";
        }
        try {
            unanswered3 = getIntent().getExtras().get("NonRepondu3").toString();
        } catch (Exception ex) {
            unanswered3 = "";
        }
        try {
            unanswered4 = getIntent().getExtras().get("NonRepondu4").toString();
        } catch (Exception ex) {
            unanswered4 = "";
        }
        try {
            unanswered5 = getIntent().getExtras().get("NonRepondu5").toString();
        } catch (Exception ex) {
            unanswered5 = "";
        }
        try {
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception ex) {
            encouragement = 3;
        }
        try {
            // A missing REQUETE leaves query empty and selects loading by course below.
            query = getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception ex) {
            query = "";
        }

        // An empty query loads by the COURS extra, which is read outside any try, so a missing
        // COURS extra throws here. Otherwise the ids are filtered through questionIdList and
        // wrapped in an id in(...) query by TextHelper.queryWithText.
        if(query.isEmpty()){
            questions = questionDb.getQuestionsByCourse(((getIntent().getExtras().get("COURS").toString()) ));


        }else{
            // Reading REQUETE again yields the same string that query already holds.
            query = getIntent().getExtras().get("REQUETE").toString();
            questions = TextHelper.queryWithText(TextHelper.newBuilder("select * from lesquestions where id in("), questionIdList(query), ")", questionDb);



        }

        // The engine calls this listener once it is ready. On any status other than ERROR it
        // selects UK English; otherwise it shows a short ERROR toast.
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    speech.setLanguage(Locale.UK);
                } else {
                    Toast.makeText(Operation6Prime.this, "ERROR", Toast.LENGTH_SHORT).show();
                }
            }

        });


        // super.onCreate runs only after the extras and the question list are loaded.
        // setContentView must precede the findViewById calls below, because before it they return
        // null.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_operation6_prime);

        getIntent();

        // Obtenir la reference des affichages


        yesImage = (ImageView) findViewById(R.id.imgOui);
        // Binds every view the listeners touch. An id missing from activity_operation6_prime
        // leaves its field null, and the code fails at the first use of that field.
        validateImage = (ImageView) findViewById(R.id.imgValiderSelection);
        deleteImage = (ImageView) findViewById(R.id.supprimer);
        cell1 = (TextView) findViewById(R.id.mapart1);
        cell2 = (TextView) findViewById(R.id.mapart2);
        cell3 = (TextView) findViewById(R.id.mapart3);
        cell4 = (TextView) findViewById(R.id.mapart4);
        cell5 = (TextView) findViewById(R.id.mapart5);
        cell6 = (TextView) findViewById(R.id.mapart6);
        cell7 = (TextView) findViewById(R.id.mapart7);
        cell8 = (TextView) findViewById(R.id.mapart8);
        cell9 = (TextView) findViewById(R.id.mapart9);
        cell10 = (TextView) findViewById(R.id.mapart10);
        operationLabel = (TextView) findViewById(R.id.monoperation);
        cell11 = (TextView) findViewById(R.id.mapart11);
        cell12 = (TextView) findViewById(R.id.mapart12);
        cell13 = (TextView) findViewById(R.id.mapart13);
        cell14 = (TextView) findViewById(R.id.mapart14);
        cell15 = (TextView) findViewById(R.id.mapart15);
        cell16 = (TextView) findViewById(R.id.mapart16);
        cell17 = (TextView) findViewById(R.id.mapart17);
        cell18 = (TextView) findViewById(R.id.mapart18);
        cell19 = (TextView) findViewById(R.id.mapart19);
        cell20 = (TextView) findViewById(R.id.mapart20);
        // Carry hint views, bound for the hint markup and for the visibility changes made by
        // validation.
        carry1 = (TextView) findViewById(R.id.retenue1);
        carry2 = (TextView) findViewById(R.id.retenue2);
        carry3 = (TextView) findViewById(R.id.retenue3);
        carry4 = (TextView) findViewById(R.id.retenue4);
        carry5 = (TextView) findViewById(R.id.retenue5);
        carry11 = (TextView) findViewById(R.id.retenue11);
        carry12 = (TextView) findViewById(R.id.retenue12);
        carry13 = (TextView) findViewById(R.id.retenue13);
        carry14 = (TextView) findViewById(R.id.retenue14);
        // The five correction slots, one for each position in a group of five cells.
        primeCell1 = (TextView) findViewById(R.id.mapart1Prime);
        primeCell2 = (TextView) findViewById(R.id.mapart2Prime);
        primeCell3 = (TextView) findViewById(R.id.mapart3Prime);
        primeCell4 = (TextView) findViewById(R.id.mapart4Prime);
        primeCell5 = (TextView) findViewById(R.id.mapart5Prime);
        // Digit keys. Each writes its digit into the first blank in the fixed scan order.
        digit0Button = (Button) findViewById(R.id.btn0);
        digit1Button = (Button) findViewById(R.id.btn1);
        digit2Button = (Button) findViewById(R.id.btn2);
        digit3Button = (Button) findViewById(R.id.btn3);
        digit4Button = (Button) findViewById(R.id.btn4);
        digit5Button = (Button) findViewById(R.id.btn5);
        digit6Button = (Button) findViewById(R.id.btn6);
        digit7Button = (Button) findViewById(R.id.btn7);
        digit8Button = (Button) findViewById(R.id.btn8);
        digit9Button = (Button) findViewById(R.id.btn9);
        // The decimal-point key. It is shown only for answers that contain a point.
        commaButton = (Button) findViewById(R.id.vergule);
        readText=(TextView)findViewById(R.id.mytextread);

        nextImage = (ImageView) findViewById(R.id.btnSuivantSelectionMultiple);
        headerText = (TextView) findViewById(R.id.btnEntete);
        questionText = (TextView) findViewById(R.id.txtQuestion4);
        // Hints stay hidden while the learner works and appear only after a validation.
        carry1.setVisibility(View.INVISIBLE);
        carry2.setVisibility(View.INVISIBLE);
        carry3.setVisibility(View.INVISIBLE);
        carry4.setVisibility(View.INVISIBLE);
        carry5.setVisibility(View.INVISIBLE);
        carry11.setVisibility(View.INVISIBLE);
        carry12.setVisibility(View.INVISIBLE);
        carry13.setVisibility(View.INVISIBLE);
        carry14.setVisibility(View.INVISIBLE);

        // Replaces the constructor's helper with a new instance. The list already loaded above
        // keeps what it was read with.
        questionDb = new QuestionDatabase(this);


        try {
            // A missing or non-numeric PASSE_RANG starts at the first question.
            rank = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        } catch (Exception ex) {
            rank = 0;
        }
        // questions.get(rank) throws when the list is empty or rank lies outside it, so callers
        // must pass a PASSE_RANG that is valid for the list this screen loads.
        headerText.setText(questions.get(rank).getCourse());
        questionText.setText(questions.get(rank).getQuestionText());
        questionText.setText(questions.get(rank).getQuestionText()+"22222222");


        // Validation reads this label back, and a - in it reveals the extra carry views.
        operationLabel.setText(questions.get(rank).getOperation());

        // contains("") holds for every string, so this branch always runs. The question text is
        // therefore always set from parsed HTML, which replaces both earlier setText calls.
        if(questions.get(rank).getQuestionText().contains("<br/>") || questions.get(rank).getQuestionText().contains("") ||  questions.get(rank).getQuestionText().contains("<b>") ||  questions.get(rank).getCourse().equals("وحدات قياس الحجوم و السعات") ||  questions.get(rank).getCourse().equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة"))  {
            questionText.setText(Html.fromHtml(questions.get(rank).getQuestionText()));

        }

        // The comma key is offered only when the answer string contains a decimal point.
        if(questions.get(rank).getAnswers().contains(".")){
            commaButton.setVisibility(View.VISIBLE);
        }
        else
        {
            commaButton.setVisibility(View.INVISIBLE);
        }

        // split keeps empty parts between separators, but a string with fewer than fifteen parts
        // makes the indexing below throw.
        answerParts = questions.get(rank).getAnswers().split("///");

        // Carry entries are also split positionally, so their order must match the carry views.
        hintParts = questions.get(rank).getCarries().split("-");
        // Parts 0 to 9 fill cell1 to cell10 and parts 10 to 14 fill cell16 to cell20. Blank parts
        // are first written with their xx marker and replaced by ? just below.
        cell1.setText(answerParts[0]);
        cell2.setText(answerParts[1]);
        cell3.setText(answerParts[2]);
        cell4.setText(answerParts[3]);
        cell5.setText(answerParts[4]);
        cell6.setText(answerParts[5]);
        cell7.setText(answerParts[6]);
        cell8.setText(answerParts[7]);
        cell9.setText(answerParts[8]);
        cell10.setText(answerParts[9]);
        cell16.setText(answerParts[10]);
        cell17.setText(answerParts[11]);
        cell18.setText(answerParts[12]);
        cell19.setText(answerParts[13]);
        cell20.setText(answerParts[14]);
        // Each hint is passed to TextHelper.appendHtmlToView with red font markup and its target
        // view. hintParts 3 and 4 are skipped, and carry4 and carry5 get empty red markup instead.
        TextHelper.appendHtmlToView(TextHelper.newBuilder("  <font color='red'>"), hintParts[0], "</font></b>", carry1);
        TextHelper.appendHtmlToView(TextHelper.newBuilder("  <font color='red'>"), hintParts[1], "</font></b>", carry2);
        TextHelper.appendHtmlToView(TextHelper.newBuilder("  <font color='red'>"), hintParts[2], "</font></b>", carry3);
        carry4.setText(Html.fromHtml("  <font color='red'></font></b>"));
        carry5.setText(Html.fromHtml("  <font color='red'></font></b>"));
        TextHelper.appendHtmlToView(TextHelper.newBuilder("  <font color='red'>"), hintParts[5], "</font></b>", carry11);
        TextHelper.appendHtmlToView(TextHelper.newBuilder("  <font color='red'>"), hintParts[6], "</font></b>", carry12);
        TextHelper.appendHtmlToView(TextHelper.newBuilder("  <font color='red'>"), hintParts[7], "</font></b>", carry13);
        TextHelper.appendHtmlToView(TextHelper.newBuilder("  <font color='red'>"), hintParts[8], "</font></b>", carry14);



        // A part containing xx becomes a purple ? blank, and the keypad and delete handlers look
        // for exactly this marker. For example, part "xx7" shows ? and expects 7 on validation.
        if(answerParts[0].toString().contains("xx"))
        {
            cell1 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[1].toString().contains("xx"))
        {
            cell2 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[2].toString().contains("xx"))
        {
            cell3 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[3].toString().contains("xx"))
        {
            cell4 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[4].toString().contains("xx"))
        {
            cell5 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[5].toString().contains("xx"))
        {
            cell6 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[6].toString().contains("xx"))
        {
            cell7 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[7].toString().contains("xx"))
        {
            cell8 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[8].toString().contains("xx"))
        {
            cell9 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[9].toString().contains("xx"))
        {
            cell10 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }
        // Part 10 maps to cell16, not cell11. The third group starts at cell16.
        if(answerParts[10].toString().contains("xx"))
        {
            cell16 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[11].toString().contains("xx"))
        {
            cell17 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[12].toString().contains("xx"))
        {
            cell18 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[13].toString().contains("xx"))
        {
            cell19 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[14].toString().contains("xx"))
        {
            cell20 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
        }

        //****************************************DIGIT 0****************************************************************************************
        digit0Button.setOnClickListener(new View.OnClickListener() {
            // Writes 0 into the first blank still showing ?. The scan checks cell5, cell10 and
            // cell20 first (the last position of each group), then cell4, cell9 and cell19, and so
            // on down to cell1, cell6 and cell16. For example, with blanks in cell5 and cell10,
            // the first press fills cell5 and the second fills cell10. When no cell shows ?, the
            // press does nothing.
            public void onClick(View v) {
                if(TextHelper.textEquals(cell5, "?"))
                {

                    cell5 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));
                }else if(TextHelper.textEquals(cell10, "?"))
                {
                    cell10 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));

                }else if(TextHelper.textEquals(cell20, "?"))
                {
                    cell20 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));
                }
                else if(TextHelper.textEquals(cell4, "?"))
                {
                    // Fourth position of the first group. It is reached only after every
                    // fifth-position blank has been filled.
                    cell4 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));
                }
                else if(TextHelper.textEquals(cell9, "?"))
                {
                    cell9 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));
                }

                else if(TextHelper.textEquals(cell19, "?"))
                {
                    cell19 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));
                }
                else if(TextHelper.textEquals(cell3, "?"))
                {
                    // Third positions are reached once the fourth and fifth positions hold no ?
                    // marker.
                    cell3 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));
                }

                else if(TextHelper.textEquals(cell8, "?"))
                {
                    cell8 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));
                }
                else if(TextHelper.textEquals(cell18, "?"))
                {
                    cell18 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));
                }

                else if(TextHelper.textEquals(cell2, "?"))
                {
                    cell2 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));
                }
                else if(TextHelper.textEquals(cell7, "?"))
                {
                    cell7 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));
                }

                else if(TextHelper.textEquals(cell17, "?"))
                {
                    cell17 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));
                }
                else if(TextHelper.textEquals(cell1, "?"))
                {
                    // First position of the first group, near the end of the scan. Only cell6 and
                    // cell16 come after it.
                    cell1 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));
                }

                else if(TextHelper.textEquals(cell6, "?"))
                {
                    cell6 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));
                }
                else if(TextHelper.textEquals(cell16, "?"))
                {
                    cell16 .setText(Html.fromHtml("  <font color='#9A0BC7'>0</font></b>"));
                }

            }
        });
        //****************************************DIGIT 1****************************************************************************************
        digit1Button.setOnClickListener(new View.OnClickListener() {
            // Same scan as the 0 key, writing 1. The digit sits inside purple font markup, and
            // validation later compares the cell's rendered text, not the markup.
            public void onClick(View v) {
                if(TextHelper.textEquals(cell5, "?"))
                {

                    cell5 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));
                }else if(TextHelper.textEquals(cell10, "?"))
                {
                    cell10 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));

                }else if(TextHelper.textEquals(cell20, "?"))
                {
                    cell20 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));
                }
                else if(TextHelper.textEquals(cell4, "?"))
                {
                    cell4 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));
                }
                else if(TextHelper.textEquals(cell9, "?"))
                {
                    cell9 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));
                }

                else if(TextHelper.textEquals(cell19, "?"))
                {
                    cell19 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));
                }
                else if(TextHelper.textEquals(cell3, "?"))
                {
                    cell3 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));
                }

                else if(TextHelper.textEquals(cell8, "?"))
                {
                    cell8 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));
                }
                else if(TextHelper.textEquals(cell18, "?"))
                {
                    cell18 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));
                }

                else if(TextHelper.textEquals(cell2, "?"))
                {
                    cell2 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));
                }
                else if(TextHelper.textEquals(cell7, "?"))
                {
                    cell7 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));
                }

                else if(TextHelper.textEquals(cell17, "?"))
                {
                    cell17 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));
                }
                else if(TextHelper.textEquals(cell1, "?"))
                {
                    cell1 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));
                }

                else if(TextHelper.textEquals(cell6, "?"))
                {
                    cell6 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));
                }
                else if(TextHelper.textEquals(cell16, "?"))
                {
                    cell16 .setText(Html.fromHtml("  <font color='#9A0BC7'>1</font></b>"));
                }

            }
        });
        //****************************************DIGIT 2****************************************************************************************
        digit2Button.setOnClickListener(new View.OnClickListener() {
            // Same scan, writing 2. A digit already entered is not replaced; to change it, the
            // delete key must first restore its ?.
            public void onClick(View v) {
                if(TextHelper.textEquals(cell5, "?"))
                {

                    cell5 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));
                }else if(TextHelper.textEquals(cell10, "?"))
                {
                    cell10 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));

                }else if(TextHelper.textEquals(cell20, "?"))
                {
                    cell20 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));
                }
                else if(TextHelper.textEquals(cell4, "?"))
                {
                    cell4 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));
                }
                else if(TextHelper.textEquals(cell9, "?"))
                {
                    cell9 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));
                }

                else if(TextHelper.textEquals(cell19, "?"))
                {
                    cell19 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));
                }
                else if(TextHelper.textEquals(cell3, "?"))
                {
                    cell3 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));
                }

                else if(TextHelper.textEquals(cell8, "?"))
                {
                    cell8 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));
                }
                else if(TextHelper.textEquals(cell18, "?"))
                {
                    cell18 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));
                }

                else if(TextHelper.textEquals(cell2, "?"))
                {
                    cell2 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));
                }
                else if(TextHelper.textEquals(cell7, "?"))
                {
                    cell7 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));
                }

                else if(TextHelper.textEquals(cell17, "?"))
                {
                    cell17 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));
                }
                else if(TextHelper.textEquals(cell1, "?"))
                {
                    cell1 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));
                }

                else if(TextHelper.textEquals(cell6, "?"))
                {
                    cell6 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));
                }
                else if(TextHelper.textEquals(cell16, "?"))
                {
                    cell16 .setText(Html.fromHtml("  <font color='#9A0BC7'>2</font></b>"));
                }

            }
        });
        //****************************************DIGIT 3****************************************************************************************
        digit3Button.setOnClickListener(new View.OnClickListener() {
            // Same scan, writing 3. The learner cannot pick a blank: each entry lands at the next
            // ? in the scan order.
            public void onClick(View v) {
                if(TextHelper.textEquals(cell5, "?"))
                {

                    cell5 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));
                }else if(TextHelper.textEquals(cell10, "?"))
                {
                    cell10 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));

                }else if(TextHelper.textEquals(cell20, "?"))
                {
                    cell20 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));
                }
                else if(TextHelper.textEquals(cell4, "?"))
                {
                    cell4 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));
                }
                else if(TextHelper.textEquals(cell9, "?"))
                {
                    cell9 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));
                }

                else if(TextHelper.textEquals(cell19, "?"))
                {
                    cell19 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));
                }
                else if(TextHelper.textEquals(cell3, "?"))
                {
                    cell3 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));
                }

                else if(TextHelper.textEquals(cell8, "?"))
                {
                    cell8 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));
                }
                else if(TextHelper.textEquals(cell18, "?"))
                {
                    cell18 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));
                }

                else if(TextHelper.textEquals(cell2, "?"))
                {
                    cell2 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));
                }
                else if(TextHelper.textEquals(cell7, "?"))
                {
                    cell7 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));
                }

                else if(TextHelper.textEquals(cell17, "?"))
                {
                    cell17 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));
                }
                else if(TextHelper.textEquals(cell1, "?"))
                {
                    cell1 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));
                }

                else if(TextHelper.textEquals(cell6, "?"))
                {
                    cell6 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));
                }
                else if(TextHelper.textEquals(cell16, "?"))
                {
                    cell16 .setText(Html.fromHtml("  <font color='#9A0BC7'>3</font></b>"));
                }

            }
        });
        //****************************************DIGIT 4****************************************************************************************
        digit4Button.setOnClickListener(new View.OnClickListener() {
            // Same scan, writing 4. cell11 to cell15 are not in the scan; only the comma key
            // writes to them.
            public void onClick(View v) {
                if(TextHelper.textEquals(cell5, "?"))
                {

                    cell5 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));
                }else if(TextHelper.textEquals(cell10, "?"))
                {
                    cell10 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));

                }else if(TextHelper.textEquals(cell20, "?"))
                {
                    cell20 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));
                }
                else if(TextHelper.textEquals(cell4, "?"))
                {
                    cell4 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));
                }
                else if(TextHelper.textEquals(cell9, "?"))
                {
                    cell9 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));
                }

                else if(TextHelper.textEquals(cell19, "?"))
                {
                    cell19 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));
                }
                else if(TextHelper.textEquals(cell3, "?"))
                {
                    cell3 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));
                }

                else if(TextHelper.textEquals(cell8, "?"))
                {
                    cell8 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));
                }
                else if(TextHelper.textEquals(cell18, "?"))
                {
                    cell18 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));
                }

                else if(TextHelper.textEquals(cell2, "?"))
                {
                    cell2 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));
                }
                else if(TextHelper.textEquals(cell7, "?"))
                {
                    cell7 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));
                }

                else if(TextHelper.textEquals(cell17, "?"))
                {
                    cell17 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));
                }
                else if(TextHelper.textEquals(cell1, "?"))
                {
                    cell1 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));
                }

                else if(TextHelper.textEquals(cell6, "?"))
                {
                    cell6 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));
                }
                else if(TextHelper.textEquals(cell16, "?"))
                {
                    cell16 .setText(Html.fromHtml("  <font color='#9A0BC7'>4</font></b>"));
                }

            }
        });
        //****************************************DIGIT 5****************************************************************************************
        digit5Button.setOnClickListener(new View.OnClickListener() {
            // Same scan, writing 5. A validation that passes the empty check disables every digit
            // key, so this handler only acts before that first accepted check.
            public void onClick(View v) {
                if(TextHelper.textEquals(cell5, "?"))
                {

                    cell5 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));
                }else if(TextHelper.textEquals(cell10, "?"))
                {
                    cell10 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));

                }else if(TextHelper.textEquals(cell20, "?"))
                {
                    cell20 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));
                }
                else if(TextHelper.textEquals(cell4, "?"))
                {
                    cell4 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));
                }
                else if(TextHelper.textEquals(cell9, "?"))
                {
                    cell9 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));
                }

                else if(TextHelper.textEquals(cell19, "?"))
                {
                    cell19 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));
                }
                else if(TextHelper.textEquals(cell3, "?"))
                {
                    cell3 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));
                }

                else if(TextHelper.textEquals(cell8, "?"))
                {
                    cell8 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));
                }
                else if(TextHelper.textEquals(cell18, "?"))
                {
                    cell18 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));
                }

                else if(TextHelper.textEquals(cell2, "?"))
                {
                    cell2 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));
                }
                else if(TextHelper.textEquals(cell7, "?"))
                {
                    cell7 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));
                }

                else if(TextHelper.textEquals(cell17, "?"))
                {
                    cell17 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));
                }
                else if(TextHelper.textEquals(cell1, "?"))
                {
                    cell1 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));
                }

                else if(TextHelper.textEquals(cell6, "?"))
                {
                    cell6 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));
                }
                else if(TextHelper.textEquals(cell16, "?"))
                {
                    cell16 .setText(Html.fromHtml("  <font color='#9A0BC7'>5</font></b>"));
                }

            }
        });

        //****************************************DIGIT 6****************************************************************************************
        digit6Button.setOnClickListener(new View.OnClickListener() {
            // Same scan, writing 6. The order is spelled out in full in every digit handler, so a
            // new fill order means editing all ten handlers and the reverse order in the delete
            // handler together.
            public void onClick(View v) {
                if(TextHelper.textEquals(cell5, "?"))
                {

                    cell5 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));
                }else if(TextHelper.textEquals(cell10, "?"))
                {
                    cell10 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));

                }else if(TextHelper.textEquals(cell20, "?"))
                {
                    cell20 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));
                }
                else if(TextHelper.textEquals(cell4, "?"))
                {
                    cell4 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));
                }
                else if(TextHelper.textEquals(cell9, "?"))
                {
                    cell9 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));
                }

                else if(TextHelper.textEquals(cell19, "?"))
                {
                    cell19 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));
                }
                else if(TextHelper.textEquals(cell3, "?"))
                {
                    cell3 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));
                }

                else if(TextHelper.textEquals(cell8, "?"))
                {
                    cell8 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));
                }
                else if(TextHelper.textEquals(cell18, "?"))
                {
                    cell18 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));
                }

                else if(TextHelper.textEquals(cell2, "?"))
                {
                    cell2 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));
                }
                else if(TextHelper.textEquals(cell7, "?"))
                {
                    cell7 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));
                }

                else if(TextHelper.textEquals(cell17, "?"))
                {
                    cell17 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));
                }
                else if(TextHelper.textEquals(cell1, "?"))
                {
                    cell1 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));
                }

                else if(TextHelper.textEquals(cell6, "?"))
                {
                    cell6 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));
                }
                else if(TextHelper.textEquals(cell16, "?"))
                {
                    cell16 .setText(Html.fromHtml("  <font color='#9A0BC7'>6</font></b>"));
                }

            }
        });

        //****************************************DIGIT 7****************************************************************************************
        digit7Button.setOnClickListener(new View.OnClickListener() {
            // Same scan, writing 7. TextHelper.textEquals receives the cell and the ? marker; a
            // cell rewritten with a digit stops matching and is passed over.
            public void onClick(View v) {
                if(TextHelper.textEquals(cell5, "?"))
                {

                    cell5 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));
                }else if(TextHelper.textEquals(cell10, "?"))
                {
                    cell10 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));

                }else if(TextHelper.textEquals(cell20, "?"))
                {
                    cell20 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));
                }
                else if(TextHelper.textEquals(cell4, "?"))
                {
                    cell4 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));
                }
                else if(TextHelper.textEquals(cell9, "?"))
                {
                    cell9 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));
                }

                else if(TextHelper.textEquals(cell19, "?"))
                {
                    cell19 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));
                }
                else if(TextHelper.textEquals(cell3, "?"))
                {
                    cell3 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));
                }

                else if(TextHelper.textEquals(cell8, "?"))
                {
                    cell8 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));
                }
                else if(TextHelper.textEquals(cell18, "?"))
                {
                    cell18 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));
                }

                else if(TextHelper.textEquals(cell2, "?"))
                {
                    cell2 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));
                }
                else if(TextHelper.textEquals(cell7, "?"))
                {
                    cell7 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));
                }

                else if(TextHelper.textEquals(cell17, "?"))
                {
                    cell17 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));
                }
                else if(TextHelper.textEquals(cell1, "?"))
                {
                    cell1 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));
                }

                else if(TextHelper.textEquals(cell6, "?"))
                {
                    cell6 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));
                }
                else if(TextHelper.textEquals(cell16, "?"))
                {
                    cell16 .setText(Html.fromHtml("  <font color='#9A0BC7'>7</font></b>"));
                }

            }
        });
        //****************************************DIGIT 8****************************************************************************************
        digit8Button.setOnClickListener(new View.OnClickListener() {
            // Same scan, writing 8. Given cells show their part rather than ?, so they are passed
            // over.
            public void onClick(View v) {
                if(TextHelper.textEquals(cell5, "?"))
                {

                    cell5 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));
                }else if(TextHelper.textEquals(cell10, "?"))
                {
                    cell10 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));

                }else if(TextHelper.textEquals(cell20, "?"))
                {
                    cell20 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));
                }
                else if(TextHelper.textEquals(cell4, "?"))
                {
                    cell4 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));
                }
                else if(TextHelper.textEquals(cell9, "?"))
                {
                    cell9 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));
                }

                else if(TextHelper.textEquals(cell19, "?"))
                {
                    cell19 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));
                }
                else if(TextHelper.textEquals(cell3, "?"))
                {
                    cell3 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));
                }

                else if(TextHelper.textEquals(cell8, "?"))
                {
                    cell8 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));
                }
                else if(TextHelper.textEquals(cell18, "?"))
                {
                    cell18 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));
                }

                else if(TextHelper.textEquals(cell2, "?"))
                {
                    cell2 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));
                }
                else if(TextHelper.textEquals(cell7, "?"))
                {
                    cell7 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));
                }

                else if(TextHelper.textEquals(cell17, "?"))
                {
                    cell17 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));
                }
                else if(TextHelper.textEquals(cell1, "?"))
                {
                    cell1 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));
                }

                else if(TextHelper.textEquals(cell6, "?"))
                {
                    cell6 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));
                }
                else if(TextHelper.textEquals(cell16, "?"))
                {
                    cell16 .setText(Html.fromHtml("  <font color='#9A0BC7'>8</font></b>"));
                }

            }
        });


        //****************************************DIGIT 9****************************************************************************************
        digit9Button.setOnClickListener(new View.OnClickListener() {
            // Same scan, writing 9, which is the last digit handler. The blanks of cell16 to
            // cell20 are visited interleaved with those of the other two groups.
            public void onClick(View v) {
                if(TextHelper.textEquals(cell5, "?"))
                {

                    cell5 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));
                }else if(TextHelper.textEquals(cell10, "?"))
                {
                    cell10 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));

                }else if(TextHelper.textEquals(cell20, "?"))
                {
                    cell20 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));
                }
                else if(TextHelper.textEquals(cell4, "?"))
                {
                    cell4 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));
                }
                else if(TextHelper.textEquals(cell9, "?"))
                {
                    cell9 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));
                }

                else if(TextHelper.textEquals(cell19, "?"))
                {
                    cell19 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));
                }
                else if(TextHelper.textEquals(cell3, "?"))
                {
                    cell3 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));
                }

                else if(TextHelper.textEquals(cell8, "?"))
                {
                    cell8 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));
                }
                else if(TextHelper.textEquals(cell18, "?"))
                {
                    cell18 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));
                }

                else if(TextHelper.textEquals(cell2, "?"))
                {
                    cell2 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));
                }
                else if(TextHelper.textEquals(cell7, "?"))
                {
                    cell7 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));
                }

                else if(TextHelper.textEquals(cell17, "?"))
                {
                    cell17 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));
                }
                else if(TextHelper.textEquals(cell1, "?"))
                {
                    cell1 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));
                }

                else if(TextHelper.textEquals(cell6, "?"))
                {
                    cell6 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));
                }
                else if(TextHelper.textEquals(cell16, "?"))
                {
                    cell16 .setText(Html.fromHtml("  <font color='#9A0BC7'>9</font></b>"));
                }

            }
        });


        //**********************************COMMA*********************************************************************
        commaButton.setOnClickListener(new View.OnClickListener() {
            // Writes a decimal point into the first empty cell, scanning from cell15 down to
            // cell11. Once all five hold text, further presses do nothing; the delete key does not
            // clear these cells.
            public void onClick(View v) {
                if(TextHelper.isTextEmpty(cell15))
                {

                    cell15 .setText(".");
                }
                else  if(TextHelper.isTextEmpty(cell14))
                {

                    cell14 .setText(".");
                }
                else  if(TextHelper.isTextEmpty(cell13))
                {

                    cell13 .setText(".");
                }
                else  if(TextHelper.isTextEmpty(cell12))
                {

                    cell12 .setText(".");
                }
                else  if(TextHelper.isTextEmpty(cell11))
                {

                    cell11 .setText(".");
                }
            }
        });
        //**************************************DELETE IMAGE ********************************************************

        deleteImage.setOnClickListener(new View.OnClickListener() {
            // Restores ? on the first cell, in the exact reverse of the digit scan (cell16, cell6,
            // cell1, then cell17, cell7, cell2, up to cell5), that no longer shows ? and whose
            // part is a blank. For example, after filling cell5 and then cell10, one press
            // restores cell10 and a second restores cell5. Given cells are skipped because their
            // parts contain no xx.
            public void onClick(View v) {
                if(TextHelper.textEquals(cell16, "?") == false && answerParts[10].contains("xx") )
                {

                    cell16 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
                }else if(TextHelper.textEquals(cell6, "?") == false && answerParts[5].contains("xx") )
                {
                    cell6 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));

                }else if(TextHelper.textEquals(cell1, "?") == false && answerParts[0].contains("xx") )
                {
                    cell1 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));

                }else if(TextHelper.textEquals(cell17, "?") == false && answerParts[11].contains("xx") )
                {
                    cell17 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
                }
                else if(TextHelper.textEquals(cell7, "?") == false && answerParts[6].contains("xx") )
                {
                    cell7 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
                }
                else if(TextHelper.textEquals(cell2, "?") == false && answerParts[1].contains("xx") )
                {
                    cell2 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
                }

                else if(TextHelper.textEquals(cell18, "?") == false && answerParts[12].contains("xx") )
                {
                    cell18 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
                }
                else if(TextHelper.textEquals(cell8, "?") == false && answerParts[7].contains("xx") )
                {
                    cell8 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
                }

                else if(TextHelper.textEquals(cell3, "?") == false && answerParts[2].contains("xx") )
                {
                    cell3 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
                }
                else if(TextHelper.textEquals(cell19, "?") == false && answerParts[13].contains("xx") )
                {
                    cell19 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
                }

                else if(TextHelper.textEquals(cell9, "?") == false && answerParts[8].contains("xx") )
                {
                    cell9 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
                }
                else if(TextHelper.textEquals(cell4, "?") == false && answerParts[3].contains("xx") )
                {
                    cell4 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
                }
                else if(TextHelper.textEquals(cell20, "?") == false && answerParts[14].contains("xx") )
                {
                    cell20 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
                }

                else if(TextHelper.textEquals(cell10, "?") == false && answerParts[9].contains("xx") )
                {
                    cell10 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
                }
                else if(TextHelper.textEquals(cell5, "?") == false && answerParts[4].contains("xx") )
                {
                    cell5 .setText(Html.fromHtml("  <font color='#9A0BC7'>?</font></b>"));
                }
            }
        });

        //*******************************************VALIDATE IMAGE************************************************************************************************************************
        validateImage.setOnClickListener(new View.OnClickListener() {
            // Grades the grid once. After the empty check it locks the keypad, reveals the carries
            // and compares all fifteen cells. A correct grid marks the blanks green and plays an
            // encouragement clip. A wrong grid strikes out wrong entries, shows the corrections
            // and records the question id.
            public void onClick(View v) {
                System.out.println("dazjawab ,,,,,,,,,,,,,,,,,,,,,,,, :" + answerCount);
                // Only cell19 is tested. When its text is empty, a toast asks for an answer and
                // nothing is locked or counted.
                if (cell19.getText().toString().isEmpty())
                {
                    Toast.makeText(Operation6Prime.this," الرجاء كتابة إجابتكم.شكراً... ", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Each accepted validation adds 5 to answerCount. errorCount2 set to 1 tells
                    // the next button that this question was attempted, so it is not booked as
                    // unanswered.
                    answerCount = answerCount + 5;
                    errorCount2=1;
                    // active is 0, so each of these calls passes false. Check, delete, digits and
                    // comma stay locked until the next screen opens.
                    validateImage.setEnabled(active != 0);
                    deleteImage.setEnabled(active != 0);
                    digit0Button.setEnabled(active != 0);
                    digit1Button.setEnabled(active != 0);
                    digit2Button.setEnabled(active != 0);
                    digit3Button.setEnabled(active != 0);
                    digit4Button.setEnabled(active != 0);
                    digit5Button.setEnabled(active != 0);
                    digit6Button.setEnabled(active != 0);
                    digit7Button.setEnabled(active != 0);
                    digit8Button.setEnabled(active != 0);
                    digit9Button.setEnabled(active != 0);
                    commaButton.setEnabled(active != 0);
                // The carry reveal and the comparison run only while rank indexes the list.
                if (rank < questions.size()) {
                    // carry1 is shown only when cell1 has text, so an empty first cell gets no
                    // hint.
                    if (cell1.getText().toString().isEmpty()) {
                        carry1.setVisibility(View.INVISIBLE);
                    } else {
                        carry1.setVisibility(View.VISIBLE);
                    }
                    carry2.setVisibility(View.VISIBLE);
                    carry3.setVisibility(View.VISIBLE);
                    carry4.setVisibility(View.INVISIBLE);
                    carry5.setVisibility(View.INVISIBLE);

                    // A - in the operation label also reveals carry5 and carry11 to carry14.
                    if (operationLabel.getText().toString().contains("-")) {
                        carry5.setVisibility(View.VISIBLE);
                        carry11.setVisibility(View.VISIBLE);
                        carry12.setVisibility(View.VISIBLE);
                        carry13.setVisibility(View.VISIBLE);
                        carry14.setVisibility(View.VISIBLE);
                    }
                    // All fifteen cells must match. Given cells hold their part unchanged, and a
                    // blank passes only when its rendered text equals the part with xx removed.
                    // For example, part "xx7" needs the cell text "7", and a blank still showing ?
                    // fails the whole check.
                    if (cell1.getText().toString().equals(answerParts[0].replace("xx", "")) &&
                            cell2.getText().toString().equals(answerParts[1].replace("xx", "")) &&
                            cell3.getText().toString().equals(answerParts[2].replace("xx", "")) &&
                            cell6.getText().toString().equals(answerParts[5].replace("xx", "")) &&
                            cell7.getText().toString().equals(answerParts[6].replace("xx", "")) &&
                            cell16.getText().toString().equals(answerParts[10].replace("xx", "")) &&
                            cell4.getText().toString().equals(answerParts[3].replace("xx", "")) &&
                            cell5.getText().toString().equals(answerParts[4].replace("xx", "")) &&
                            cell8.getText().toString().equals(answerParts[7].replace("xx", "")) &&
                            cell9.getText().toString().equals(answerParts[8].replace("xx", "")) &&
                            cell10.getText().toString().equals(answerParts[9].replace("xx", "")) &&
                            cell17.getText().toString().equals(answerParts[11].replace("xx", "")) &&
                            cell18.getText().toString().equals(answerParts[12].replace("xx", "")) &&
                            cell19.getText().toString().equals(answerParts[13].replace("xx", "")) &&
                            cell20.getText().toString().equals(answerParts[14].replace("xx", ""))) {

                    //****************BONNE REPONSE
                    try {
                        // Correct answer: each blank is redrawn in green with its expected value,
                        // while given cells keep their plain text.
                        if (answerParts[0].contains("xx"))
                        {

                            cell1.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[0].replace("xx", "").toString() + "</font></b>"));

                        }
                        if (answerParts[1].contains("xx"))
                        {

                            cell2.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[1].replace("xx", "").toString() + "</font></b>"));

                        }
                        if (answerParts[2].contains("xx"))
                        {

                            cell3.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[2].replace("xx", "").toString() + "</font></b>"));

                        }
                        if (answerParts[3].contains("xx"))
                        {

                            cell4.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[3].replace("xx", "").toString() + "</font></b>"));

                        }
                        if (answerParts[4].contains("xx"))
                        {

                            cell5.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[4].replace("xx", "").toString() + "</font></b>"));

                        }
                        if (answerParts[5].contains("xx"))
                        {

                            cell6.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[5].replace("xx", "").toString() + "</font></b>"));

                        }
                        if (answerParts[6].contains("xx"))
                        {

                            cell7.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[6].replace("xx", "").toString() + "</font></b>"));

                        }
                        if (answerParts[7].contains("xx"))
                        {

                            cell8.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[7].replace("xx", "").toString() + "</font></b>"));

                        }
                        if (answerParts[8].contains("xx"))
                        {

                            cell9.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[8].replace("xx", "").toString() + "</font></b>"));

                        }
                        if (answerParts[9].contains("xx"))
                        {

                            cell10.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[9].replace("xx", "").toString() + "</font></b>"));

                        }
                        if (answerParts[10].contains("xx"))
                        {

                            cell16.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[10].replace("xx", "").toString() + "</font></b>"));

                        }
                        if (answerParts[11].contains("xx"))
                        {

                            cell17.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[11].replace("xx", "").toString() + "</font></b>"));

                        }
                        if (answerParts[12].contains("xx"))
                        {

                            cell18.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[12].replace("xx", "").toString() + "</font></b>"));

                        }
                        if (answerParts[13].contains("xx"))
                        {

                            cell19.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[13].replace("xx", "").toString() + "</font></b>"));

                        }
                        if (answerParts[14].contains("xx"))
                        {

                            cell20.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[14].replace("xx", "").toString() + "</font></b>"));

                        }

                        // Shows the success image and disables the decimal-point cells and the
                        // same controls as before, since active is 0.
                        yesImage.setImageResource(R.drawable.ok1);
                        yesImage.setVisibility(View.VISIBLE);
                        cell11.setEnabled(active != 0);
                        cell12.setEnabled(active != 0);
                        cell13.setEnabled(active != 0);
                        cell14.setEnabled(active != 0);
                        cell15.setEnabled(active != 0);
                        cell16.setEnabled(active != 0);
                        validateImage.setEnabled(active != 0);
                        deleteImage.setEnabled(active != 0);
                        digit0Button.setEnabled(active != 0);
                        digit1Button.setEnabled(active != 0);
                        digit2Button.setEnabled(active != 0);
                        digit3Button.setEnabled(active != 0);
                        digit4Button.setEnabled(active != 0);
                        digit5Button.setEnabled(active != 0);
                        digit6Button.setEnabled(active != 0);
                        digit7Button.setEnabled(active != 0);
                        digit8Button.setEnabled(active != 0);
                        digit9Button.setEnabled(active != 0);
                        commaButton.setEnabled(active != 0);
                         // Wraps the index from 36 back to 3 before a clip is chosen, so a long
                         // run of correct answers cycles through 3 to 35.
                         if (encouragement == 36){
                            encouragement = 3;

                        }

                        // Maps the index to a clip. An index outside 3 to 35, such as a passed-in
                        // 1, breaks out of the labelled block before player.start, so no clip
                        // plays and player keeps its previous value. Several indices share a clip;
                        // for example, 3 and 28 both use voix28.
                        try {
                            // No sound is played when the encouragement index has no voice
                            sound: {
                            // For example, index 3 plays voix28 and is raised to 4 further down,
                            // so the next correct answer plays voix4.
                            if (encouragement == 3) {
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix28);
                            } else     if (encouragement == 4) {
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix4);
                            }
                            else if (encouragement == 5){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix5);
                            }
                            else if (encouragement == 6){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix24);
                            }
                            else if (encouragement == 7){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix7);
                            }
                            else if (encouragement == 8){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix8);
                            }
                            else if (encouragement == 9){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix9);
                            }
                            else if (encouragement == 10){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix10);
                            }
                            else if (encouragement == 11){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix11);
                            }
                            else if (encouragement == 12){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix12);
                            }
                            else if (encouragement == 13){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix19);
                            }
                            else if (encouragement == 14){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix14);
                            }
                            else if (encouragement == 15){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix29);
                            }
                            else if (encouragement == 16){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix23);
                            }
                            else if (encouragement == 17){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix11);
                            }
                            else if (encouragement == 18){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix21);
                            }
                            else if (encouragement == 19){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix19);
                            }
                            else if (encouragement == 20){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix20);
                            }
                            else if (encouragement == 21){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix21);
                            }
                            else if (encouragement == 22){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix22);
                            }
                            else if (encouragement == 23){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix23);
                            }
                            else if (encouragement == 24){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix6);
                            }
                            else if (encouragement == 25){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix25);
                            }
                            else if (encouragement == 26){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix26);
                            }
                            else if (encouragement == 27){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix27);
                            }
                            else if (encouragement == 28){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix28);
                            }
                            else if (encouragement == 29){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix29);
                            }
                            else if (encouragement == 30){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix30);
                            }
                            else if (encouragement == 31){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix31);
                            }
                            else if (encouragement == 32){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix32);
                            }
                            else if (encouragement == 33){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix33);
                            }
                            else if (encouragement == 34){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix34);
                            }
                            else if (encouragement == 35){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix35);
                            }
                            else {
                                break sound;
                            }


                            // player.start sits inside the labelled block, so the break skips it
                            // when no clip was chosen.
                            player.start();
                            }
                        } catch (Exception ex) {
                            // A failure while creating or starting a clip resets the index to 3.
                            // Scoring below still runs because this catch closes the inner try
                            // only.
                            encouragement = 3;
                        }
                        // The score rises by one per correct validation and leaves in the Score
                        // extra as text.
                        score = score + 1;
                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :" + score);
                        if (wrongAnswer.contains(String.valueOf(questions.get(rank).getId())+",")) {
                            wrongAnswer.replace(String.valueOf(questions.get(rank).getId())+ ",", "");
                        }
                        if (wrongAnswer.contains(","+String.valueOf(questions.get(rank).getId()))) {
                            wrongAnswer.replace(String.valueOf(questions.get(rank).getId())+ ",", "");
                        }

                        if (!wrongAnswer.contains(",")) {
                            wrongAnswer.replace(String.valueOf(questions.get(rank).getId()), "");
                        }

                        // The index advances after the clip is chosen, so the next correct answer,
                        // on this or a later screen, reads one higher.
                        encouragement = encouragement + 1;

                    } catch (Exception ex) {

                    }
                }
                else
                    {

                        // Wrong answer: the decimal-point cells are disabled (active is 0) before
                        // the blanks are redrawn.
                        cell11.setEnabled(active != 0);
                        cell12.setEnabled(active != 0);
                        cell13.setEnabled(active != 0);
                        cell14.setEnabled(active != 0);
                        cell15.setEnabled(active != 0);
                        cell16.setEnabled(active != 0);

                        // A wrong blank is redrawn red and struck through, showing what the
                        // learner typed, and the expected value goes into the primeCell for its
                        // position. A blank that was right turns green.
                        if (answerParts[0].contains("xx")) {
                            if (!cell1.getText().toString().equals(answerParts[0].replace("xx", ""))) {

                                cell1.setText(Html.fromHtml("  <font color='red'><strike>" + cell1.getText().toString() + "</font></b>"));
                                // TextHelper.replaceToHtml receives the part, the xx marker to
                                // strip and green font markup, and the resulting text becomes the
                                // correction for position 1.
                                primeCell1.setText(TextHelper.replaceToHtml(answerParts[0], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell1.setText(TextHelper.replaceToHtml(answerParts[0], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }

                        }
                        if (answerParts[1].contains("xx")) {
                            if (!cell2.getText().toString().equals(answerParts[1].replace("xx", ""))) {

                                cell2.setText(Html.fromHtml("  <font color='red'><strike>" + cell2.getText().toString() + "</font></b>"));
                                primeCell2.setText(TextHelper.replaceToHtml(answerParts[1], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell2.setText(TextHelper.replaceToHtml(answerParts[1], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }
                        }
                        if (answerParts[2].contains("xx")) {
                            if (!cell3.getText().toString().equals(answerParts[2].replace("xx", ""))) {

                                cell3.setText(Html.fromHtml("  <font color='red'><strike>" + cell3.getText().toString() + "<strike></font></b>"));
                                primeCell3.setText(TextHelper.replaceToHtml(answerParts[2], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell3.setText(TextHelper.replaceToHtml(answerParts[2], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }
                        }
                        if (answerParts[3].contains("xx")) {
                            if (!cell4.getText().toString().equals(answerParts[3].replace("xx", ""))) {

                                cell4.setText(Html.fromHtml("  <font color='red'><strike>" + cell4.getText().toString() + "</font></b>"));
                                primeCell4.setText(TextHelper.replaceToHtml(answerParts[3], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell4.setText(TextHelper.replaceToHtml(answerParts[3], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }
                        }
                        if (answerParts[4].contains("xx")) {
                            if (!cell5.getText().toString().equals(answerParts[4].replace("xx", ""))) {

                                cell5.setText(Html.fromHtml("  <font color='red'><strike>" + cell5.getText().toString() + "</font></b>"));
                                primeCell5.setText(TextHelper.replaceToHtml(answerParts[4], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell5.setText(TextHelper.replaceToHtml(answerParts[4], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }
                        }
                        if (answerParts[5].contains("xx")) {
                            if (!cell6.getText().toString().equals(answerParts[5].replace("xx", ""))) {

                                cell6.setText(Html.fromHtml("  <font color='red'><strike>" + cell6.getText().toString() + "</font></b>"));
                                // Parts 5 and 10 also write primeCell1. When blanks at the same
                                // position in several groups are wrong, the later group's value
                                // replaces the earlier one; for example, wrong blanks at parts 0
                                // and 5 leave primeCell1 showing part 5.
                                primeCell1.setText(TextHelper.replaceToHtml(answerParts[5], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell6.setText(TextHelper.replaceToHtml(answerParts[5], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }
                        }
                        if (answerParts[6].contains("xx")) {
                            if (!cell7.getText().toString().equals(answerParts[6].replace("xx", ""))) {

                                cell7.setText(Html.fromHtml("  <font color='red'><strike>" + cell7.getText().toString() + "</font></b>"));
                                primeCell2.setText(TextHelper.replaceToHtml(answerParts[6], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell7.setText(TextHelper.replaceToHtml(answerParts[6], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }
                        }
                        if (answerParts[7].contains("xx")) {
                            if (!cell8.getText().toString().equals(answerParts[7].replace("xx", ""))) {

                                cell8.setText(Html.fromHtml("  <font color='red'><strike>" + cell8.getText().toString() + "<strike></font></b>"));
                                // Third-position blanks of each group share primeCell3, so part
                                // 12, checked later, can overwrite this value.
                                primeCell3.setText(TextHelper.replaceToHtml(answerParts[7], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell8.setText(TextHelper.replaceToHtml(answerParts[7], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }
                        }
                        if (answerParts[8].contains("xx")) {
                            if (!cell9.getText().toString().equals(answerParts[8].replace("xx", ""))) {

                                cell9.setText(Html.fromHtml("  <font color='red'><strike>" + cell9.getText().toString() + "</font></b>"));
                                primeCell4.setText(TextHelper.replaceToHtml(answerParts[8], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell9.setText(TextHelper.replaceToHtml(answerParts[8], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }
                        }
                        if (answerParts[9].contains("xx")) {
                            if (!cell10.getText().toString().equals(answerParts[9].replace("xx", ""))) {

                                cell10.setText(Html.fromHtml("  <font color='red'><strike>" + cell10.getText().toString() + "</font></b>"));
                                primeCell5.setText(TextHelper.replaceToHtml(answerParts[9], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell10.setText(TextHelper.replaceToHtml(answerParts[9], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }
                        }
                        if (answerParts[10].contains("xx")) {
                            if (!cell16.getText().toString().equals(answerParts[10].replace("xx", ""))) {

                                cell16.setText(Html.fromHtml("  <font color='red'><strike>" + cell16.getText().toString() + "</font></b>"));
                                primeCell1.setText(TextHelper.replaceToHtml(answerParts[10], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell16.setText(TextHelper.replaceToHtml(answerParts[10], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }
                        }
                        if (answerParts[11].contains("xx")) {
                            if (!cell17.getText().toString().equals(answerParts[11].replace("xx", ""))) {

                                cell17.setText(Html.fromHtml("  <font color='red'><strike>" + cell17.getText().toString() + "</font></b>"));
                                primeCell2.setText(TextHelper.replaceToHtml(answerParts[11], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell17.setText(TextHelper.replaceToHtml(answerParts[11], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }
                        }
                        if (answerParts[12].contains("xx")) {
                            if (!cell18.getText().toString().equals(answerParts[12].replace("xx", ""))) {

                                cell18.setText(Html.fromHtml("  <font color='red'><strike>" + cell18.getText().toString() + "<strike></font></b>"));
                                primeCell3.setText(TextHelper.replaceToHtml(answerParts[12], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell18.setText(TextHelper.replaceToHtml(answerParts[12], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }
                        }
                        if (answerParts[13].contains("xx")) {
                            if (!cell19.getText().toString().equals(answerParts[13].replace("xx", ""))) {

                                cell19.setText(Html.fromHtml("  <font color='red'><strike>" + cell19.getText().toString() + "</font></b>"));
                                primeCell4.setText(TextHelper.replaceToHtml(answerParts[13], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell19.setText(TextHelper.replaceToHtml(answerParts[13], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }
                        }
                        if (answerParts[14].contains("xx")) {
                            if (!cell20.getText().toString().equals(answerParts[14].replace("xx", ""))) {

                                cell20.setText(Html.fromHtml("  <font color='red'><strike>" + cell20.getText().toString() + "</font></b>"));
                                primeCell5.setText(TextHelper.replaceToHtml(answerParts[14], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));

                            }
                            else
                            {
                                cell20.setText(TextHelper.replaceToHtml(answerParts[14], "xx", "", TextHelper.newBuilder("  <font color='#85C441'>"), "</font></b>"));
                            }
                        }

                        // nonCount values 0, 1 and 2 play non1, non2 and non3. Any other incoming
                        // value plays nothing here.
                        if (nonCount ==0)
                        {
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            player.start();
                        }
                        else if (nonCount == 1)
                        {
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            player.start();
                        }
                        else if (nonCount == 2)
                        {
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            player.start();
                        }

                        // Advances and wraps the sound index. For example, 2 becomes 3, fails the
                        // 0-to-2 test and resets to 0, so the sounds rotate.
                        nonCount++;
                        if (!(nonCount == 0  ||  nonCount ==1  ||  nonCount ==2))
                        {
                            nonCount = 0;
                        }

                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :" + score+" NON " + nonCount );
                        // The id comes from the question that TextHelper.getItemAt returns for
                        // this activity and list. The first id is stored alone and later ones are
                        // appended after a comma, for example "12" and then "12,15".
                        if(wrongCondition.equals("0"))
                        {
                            if(wrongAnswer1.isEmpty())
                            {
                                wrongAnswer1 = String.valueOf(((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getId());
                                System.out.println("Reponse Fausse1 :" + wrongAnswer1);
                                System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                                System.out.println("SCORE :" +score);
                                System.out.println("Reponse Fausse 2 :" + wrongAnswer2);
                            }
                            else{
                                wrongAnswer1 = wrongAnswer1+ "," +String.valueOf(((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getId());
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("SCORE :" +score);
                                System.out.println("Reponse Fausse1 :" + wrongAnswer1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :" + wrongAnswer2);
                            }
                        }
                        else
                        if(wrongCondition.equals("1"))
                        {
                            // Second list, used while wrongCondition is "1", with the same
                            // first-alone, then comma-appended format.
                            if(wrongAnswer2.isEmpty())
                            {
                                wrongAnswer2 = String.valueOf(((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getId());
                            }
                            else{
                                wrongAnswer2 = wrongAnswer2+ "," +String.valueOf(((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getId());
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("SCORE :" +score);
                                System.out.println("Reponse Fausse1 :" + wrongAnswer1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :" + wrongAnswer2);
                            }

                        }

                        cell11.setEnabled(active != 0);
                        cell12.setEnabled(active != 0);
                        cell13.setEnabled(active != 0);
                        cell14.setEnabled(active != 0);
                        cell15.setEnabled(active != 0);
                        cell16.setEnabled(active != 0);
                        validateImage.setEnabled(active != 0);

                        try {

                            // Shows the wrong-answer image and makes cell16 to cell20 visible, so
                            // the third group's struck and green entries can be seen.
                            yesImage.setImageResource(R.drawable.nnon1);
                            yesImage.setVisibility(View.VISIBLE);
                            cell11.setEnabled(active != 0);
                            cell12.setEnabled(active != 0);
                            cell13.setEnabled(active != 0);
                            cell14.setEnabled(active != 0);
                            cell15.setEnabled(active != 0);
                            cell16.setEnabled(active != 0);
                            validateImage.setEnabled(active != 0);
                            cell20.setVisibility(View.VISIBLE);
                            cell19.setVisibility(View.VISIBLE);
                            cell18.setVisibility(View.VISIBLE);
                            cell17.setVisibility(View.VISIBLE);
                            cell16.setVisibility(View.VISIBLE);
                            nonCount= nonCount +1;
                            if (!(nonCount == 0 || nonCount == 1 || nonCount == 2)) {
                                nonCount = 0;
                            }

                            System.out.println("********************* SCORE  ****************************************** :");
                            System.out.println("SCORE :" + score + " NON " + nonCount);
                        }catch (Exception ex) {

                        }
                    }
                }
            }
            }
        });

        //*******************************************NEXT IMAGE ************************************************************************************************************************
        nextImage.setOnClickListener(new View.OnClickListener() {

            // Leaves the screen. It releases any clip and books the question as unanswered if it
            // was never validated. It then moves rank on, or after the last question starts a new
            // pass over this phase's skipped ids, and finally opens the score screen or the screen
            // that matches the next question.
            public void onClick(View v) {
                // Releasing here frees the media player before the screen is left. Nulling the
                // field prevents a second release on a later tap.
                if (player != null) {
                    player.release();
                    player = null;
                }
                // An empty list means there is nothing to ask, so the score screen opens with the
                // running totals and wrong-answer lists.
                if(questions.size()==0)
                {
                    Intent intent = new Intent(getApplicationContext(),ScoreActivity.class);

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

                }
                // The bookkeeping below runs only while the list still holds questions.
                if (questions.size()>0 ) {
                    // All ten markers are 0 only if this question was never validated; errorCount2
                    // is the marker that validation sets.
                    if (errorCount1 == 0 && errorCount2 == 0 && errorCount3 == 0 && errorCount4 == 0&& errorCount5 == 0&& errorCount6 == 0
                            && errorCount7 == 0&& errorCount8 == 0&& errorCount9 == 0&&errorCount10 == 0)

                    {
                        // The question id goes into the unanswered list of the current phase. An
                        // empty list takes the id alone; otherwise TextHelper.appendValue receives
                        // a builder already holding the list and a comma. Phase "3" shares
                        // unanswered1 with phase "0", and any other phase books nothing.
                        if (allAnswered.equals("0")) {

                            unanswered1 = unanswered1.isEmpty()?String.valueOf(((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getId()):  (TextHelper.appendValue((Question) TextHelper.getItemAt(Operation6Prime.this, questions), new StringBuilder().append(unanswered1).append(",")));



                        } else if (allAnswered.equals("1")) {
                            unanswered2 =  unanswered2.isEmpty()?String.valueOf(((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getId()):  (TextHelper.appendValue((Question) TextHelper.getItemAt(Operation6Prime.this, questions), new StringBuilder().append(unanswered2).append(",")));



                        } else if (allAnswered.equals("2")) {
                            unanswered3 =  unanswered3.isEmpty()?String.valueOf(((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getId()):  (TextHelper.appendValue((Question) TextHelper.getItemAt(Operation6Prime.this, questions), new StringBuilder().append(unanswered3).append(",")));



                        } else if (allAnswered.equals("3")) {
                            // Phase "3" books into unanswered1 because the end of pass "3" starts
                            // the next pass from unanswered1.
                            unanswered1 =  unanswered1.isEmpty()?String.valueOf(((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getId()):  (TextHelper.appendValue((Question) TextHelper.getItemAt(Operation6Prime.this, questions), new StringBuilder().append(unanswered1).append(",")));



                        } else if (allAnswered.equals("4")) {
                            // Phase "4" uses its own list, unanswered5, which the end of pass "4"
                            // turns into the next query.
                            unanswered5 =  unanswered5.isEmpty()?String.valueOf(((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getId()):  (TextHelper.appendValue((Question) TextHelper.getItemAt(Operation6Prime.this, questions), new StringBuilder().append(unanswered5).append(",")));



                        }

                    }
                    // Resets every cell background to white before leaving.
                    cell1.setBackgroundColor(Color.WHITE);
                    cell2.setBackgroundColor(Color.WHITE);
                    cell3.setBackgroundColor(Color.WHITE);
                    cell4.setBackgroundColor(Color.WHITE);
                    cell5.setBackgroundColor(Color.WHITE);
                    cell6.setBackgroundColor(Color.WHITE);
                    cell7.setBackgroundColor(Color.WHITE);
                    cell8.setBackgroundColor(Color.WHITE);
                    cell9.setBackgroundColor(Color.WHITE);
                    cell10.setBackgroundColor(Color.WHITE);
                    cell11.setBackgroundColor(Color.WHITE);
                    cell12.setBackgroundColor(Color.WHITE);
                    cell13.setBackgroundColor(Color.WHITE);
                    cell14.setBackgroundColor(Color.WHITE);
                    cell15.setBackgroundColor(Color.WHITE);
                    cell16.setBackgroundColor(Color.WHITE);
                    cell17.setBackgroundColor(Color.WHITE);
                    cell18.setBackgroundColor(Color.WHITE);
                    cell19.setBackgroundColor(Color.WHITE);
                    cell20.setBackgroundColor(Color.WHITE);

                    readText.setText("");

                    // Clears the attempt marker that validation set.
                    errorCount2=0;
                    // Reached when rank points at the last question. rank restarts at 0, query is
                    // rebuilt from the phase's unanswered list and the phase digit advances. For
                    // example, phase "0" with unanswered1 "4,9" becomes phase "1" with query
                    // "4,9", so the next pass asks questions 4 and 9 again.
                    if (rank+1 == questions.size()) {
                        rank = 0;
                        query = "";

                        // Moving to phase "1" empties unanswered2 and unanswered3, so ids skipped
                        // during the new pass are collected fresh.
                        if (allAnswered.equals("0")) {
                            allAnswered = "1";
                            unanswered2 = "";
                            unanswered3 = "";
                            // query was just set to "", so both arms of this test leave query
                            // equal to unanswered1.
                            query = unanswered1.isEmpty() ? unanswered1 : (query + unanswered1);


                            System.out.println("***************************************************************************** :");
                            System.out.println( TextHelper.newBuilder( "Requete :").append(query).toString());
                            System.out.println( TextHelper.newBuilder( "nonRepondu1 :").append(allAnswered).toString());
                            System.out.println( TextHelper.newBuilder( "nonRepondu1 :").append(unanswered1).toString());
                            System.out.println( TextHelper.newBuilder( "nonRepondu2 :").append(unanswered2).toString());
                            System.out.println( TextHelper.newBuilder( "nonRepondu3 :").append(unanswered3).toString());
                            TextHelper.printListSize(questions,TextHelper.newBuilder("SIZE :"),System.out);
                            System.out.println("PASSE :" + rank);
                            System.out.println("***************************************************************************** :");


                        } else if (allAnswered.equals("1")) {

                            // Phase "1" becomes "2"; the new pass asks the ids skipped during
                            // phase "1".
                            allAnswered = "2";
                            unanswered1 = "";
                            unanswered3 = "";
                            // Both branches end with query equal to unanswered2, since query was
                            // emptied above.
                            if (!unanswered2.isEmpty()) {
                                query = query + unanswered2;


                                System.out.println("***************************************************************************** :");
                                System.out.println( TextHelper.newBuilder( "Requete :").append(query).toString());
                                System.out.println( TextHelper.newBuilder( "nonRepondu1 :").append(allAnswered).toString());
                                System.out.println( TextHelper.newBuilder( "nonRepondu1 :").append(unanswered1).toString());
                                System.out.println( TextHelper.newBuilder( "nonRepondu2 :").append(unanswered2).toString());
                                System.out.println( TextHelper.newBuilder( "nonRepondu3 :").append(unanswered3).toString());
                                TextHelper.printListSize(questions,TextHelper.newBuilder("SIZE :"),System.out);
                                System.out.println("PASSE :" + rank);
                                System.out.println("***************************************************************************** :");
                            } else {
                                query = unanswered2;
                            }

                        } else if (allAnswered.equals("2")) {
                            // Phase "2" becomes "3"; unanswered1 and unanswered2 are emptied, and
                            // the new query is unanswered3.
                            allAnswered = "3";
                            unanswered1 = "";
                            unanswered2 = "";
                            // As in phase "0", query is empty at this point, so query ends up
                            // equal to unanswered3.
                            query = unanswered3.isEmpty() ? unanswered3 : (query + unanswered3);


                            System.out.println("***************************************************************************** :");
                            System.out.println( TextHelper.newBuilder( "Requete :").append(query).toString());
                            System.out.println( TextHelper.newBuilder( "nonRepondu1 :").append(allAnswered).toString());
                            System.out.println( TextHelper.newBuilder( "nonRepondu1 :").append(unanswered1).toString());
                            System.out.println( TextHelper.newBuilder( "nonRepondu2 :").append(unanswered2).toString());
                            System.out.println( TextHelper.newBuilder( "nonRepondu3 :").append(unanswered3).toString());
                            TextHelper.printListSize(questions,TextHelper.newBuilder("SIZE :"),System.out);
                            System.out.println("PASSE :" + rank);
                            System.out.println("***************************************************************************** :");

                        } else if (allAnswered.equals("3")) {
                            // Phase "3" returns to "1" and reuses unanswered1 as the next query,
                            // so the phases can cycle 1, 2, 3, 1 while skipped questions remain.
                            allAnswered = "1";
                            unanswered2 = "";
                            unanswered3 = "";
                            query = unanswered1.isEmpty() ? unanswered1 : (query + unanswered1);

                        } else if (allAnswered.equals("4")) {
                            // Phase "4" becomes "5", and every list except unanswered5 is emptied.
                            // A phase with no case here, such as "5", leaves query empty.
                            allAnswered = "5";
                            unanswered2 = "";
                            unanswered3 = "";
                            unanswered1 = "";
                            query = unanswered5.isEmpty() ? unanswered5 : (query + unanswered5);

                            System.out.println("***************************************************************************** :");
                            System.out.println( TextHelper.newBuilder( "Requete :").append(query).toString());
                            System.out.println( TextHelper.newBuilder( "nonRepondu1 :").append(allAnswered).toString());
                            System.out.println( TextHelper.newBuilder( "nonRepondu1 :").append(unanswered1).toString());
                            System.out.println( TextHelper.newBuilder( "nonRepondu2 :").append(unanswered2).toString());
                            System.out.println( TextHelper.newBuilder( "nonRepondu3 :").append(unanswered3).toString());
                            System.out.println( TextHelper.newBuilder( "nonRepondu4 :").append(unanswered4).toString());
                            System.out.println( TextHelper.newBuilder( "nonRepondu5 :").append(unanswered5).toString());
                            TextHelper.printListSize(questions,TextHelper.newBuilder("SIZE :"),System.out);
                            System.out.println("PASSE :" + rank);
                            System.out.println("***************************************************************************** :");

                        }
                        // The list is cleared and replaced by the questions whose ids appear in
                        // query, after filtering through questionIdList.
                        questions.clear();
                        questions = questionDb.queryQuestions(TextHelper.newBuilder("select * from lesquestions where id in(").append(questionIdList(query)).append(")").toString());

                    } else
                    {
                        // Not the last question: rank is moved on through TextHelper.addInteger
                        // and the same list is kept.
                        rank = TextHelper.addInteger(rank, 1);
                    }
                }


                // An empty list after reloading means no skipped questions remain, so the score
                // screen is opened.
                if(questions.size()==0)
                {
                    Intent intent = new Intent(getApplicationContext(),ScoreActivity.class);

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

                }

                else if(questions.size() > 0) {

                    // Every path that reaches the shared extras after the labelled block assigns
                    // this intent inside the block. Every other path starts its own screen and
                    // returns.
                    Intent intent;
                    // Screens reached through "break chooseScreen" share the common extras below
                    chooseScreen: {
                        // Type "0" opens MainActivity and falls out of the block to the shared
                        // extras. Types "1" and "2" build their own extras, start their screen and
                        // return, so the code after the block does not run for them.
                        if (questions.get(rank).type.equals("0")) {
                            intent = new Intent(getApplicationContext(), MainActivity.class);
                        } else if (questions.get(rank).type.equals("1")) {
                            // The extras written here match the shared set, including non, and
                            // carry COURS from the incoming intent.
                            intent = new Intent(getApplicationContext(), ChoixActivity.class);
                            intent.putExtra("PASSE_RANG", rank.toString());
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement", encouragement.toString());
                            intent.putExtra("Score", score.toString());
                            intent.putExtra("TOUT_REPONDU", allAnswered);
                            intent.putExtra("QuestionNonRepondu",unansweredQuestion);
                            intent.putExtra("NonRepondu1", unanswered1);
                            intent.putExtra("NonRepondu2", unanswered2);
                            intent.putExtra("NonRepondu3", unanswered3);
                            intent.putExtra("NonRepondu5", unanswered5);
                            intent.putExtra("fausseRep1", wrongAnswer1);
                            intent.putExtra("fausseRep2", wrongAnswer2);
                            intent.putExtra("REQUETE", query);
                            intent.putExtra("DISCIPLINE", discipline);
                            intent.putExtra("condFausseRep", wrongCondition);
                            intent.putExtra("non", nonCount);
                            startActivity(intent);

                            // Returning here keeps the shared extras from being added to this
                            // intent a second time.
                            nextStep = 0;
                            return;
                        } else if (questions.get(rank).type.equals("2")) {
                            // Selection screens get the same extra set as type "1", with REQUETE
                            // placed before the wrong-answer lists.
                            intent = new Intent(getApplicationContext(), SelectionActivity.class);
                            intent.putExtra("PASSE_RANG", rank.toString());
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement", encouragement.toString());
                            intent.putExtra("Score", score.toString());
                            intent.putExtra("TOUT_REPONDU", allAnswered);
                            intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                            intent.putExtra("NonRepondu1", unanswered1);
                            intent.putExtra("NonRepondu2", unanswered2);
                            intent.putExtra("NonRepondu3", unanswered3);
                            intent.putExtra("NonRepondu5", unanswered5);
                            intent.putExtra("REQUETE", query);
                            intent.putExtra("fausseRep1", wrongAnswer1);
                            intent.putExtra("fausseRep2", wrongAnswer2);
                            intent.putExtra("condFausseRep", wrongCondition);
                            intent.putExtra("DISCIPLINE", discipline);
                            intent.putExtra("non", nonCount);
                            startActivity(intent);

                            nextStep = 0;
                            return;
                        } else if (((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getLayoutType().equals("prime3")) {
                            // For the remaining types the layout type decides. prime3, prime5, 3
                            // and 5 fall out of the block to the shared extras.
                            intent = new Intent(getApplicationContext(), Operation3Prime.class);
                        }
                        else
                        if (((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getLayoutType().equals("prime5")) {
                            intent = new Intent(getApplicationContext(), Opration5Prime.class);
                        } else if (((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getLayoutType().equals("3")) {
                            intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                        } else if (((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getLayoutType().equals("5")) {
                            intent = new Intent(getApplicationContext(), ImgMainActivity.class);
                        } else {
                            // Layout types 33, 34, 35 and 36 reach the operation-screen extras
                            // below. Those extras take COURS from the question that
                            // TextHelper.getItemAt returns, not from the incoming intent, and do
                            // not include non.
                            if (((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getLayoutType().equals("33")) {
                                intent = new Intent(getApplicationContext(), Operation3.class);
                            } else if (((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getLayoutType().equals("34")) {
                                intent = new Intent(getApplicationContext(), Operation4.class);
                            } else if (((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getLayoutType().equals("prime3")) {
                                intent = new Intent(getApplicationContext(), Operation3Prime.class);
                                break chooseScreen;
                            } else if (((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getLayoutType().equals("prime5")) {
                                intent = new Intent(getApplicationContext(), Opration5Prime.class);
                                break chooseScreen;
                            } else if (((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getLayoutType().equals("prime6")) {
                                // prime6 breaks out to the shared extras and opens this same
                                // screen for the next question with the updated rank.
                                intent = new Intent(getApplicationContext(), Operation6Prime.class);
                                break chooseScreen;
                            } else if (((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getLayoutType().equals("35")) {
                                intent = new Intent(getApplicationContext(), Operation5.class);
                            } else if (((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getLayoutType().equals("36")) {
                                intent = new Intent(getApplicationContext(), Operation6.class);
                            } else {
                                // Layout type 6 opens ChoixImgActivity with the question's image
                                // choice added. Any other layout type starts no screen, and both
                                // cases return here.
                                if (((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getLayoutType().equals("6")) {
                                    intent = new Intent(getApplicationContext(), ChoixImgActivity.class);
                                    intent.putExtra("PASSE_RANG", rank.toString());
                                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                    intent.putExtra("Encouragement", encouragement.toString());
                                    intent.putExtra("Score", score.toString());
                                    intent.putExtra("TOUT_REPONDU", allAnswered);
                                    intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                                    intent.putExtra("NonRepondu1", unanswered1);
                                    intent.putExtra("NonRepondu2", unanswered2);
                                    intent.putExtra("NonRepondu3", unanswered3);
                                    intent.putExtra("NonRepondu5", unanswered5);
                                    intent.putExtra("REQUETE", query);
                                    intent.putExtra("fausseRep1", wrongAnswer1);
                                    intent.putExtra("fausseRep2", wrongAnswer2);
                                    intent.putExtra("condFausseRep", wrongCondition);
                                    intent.putExtra("DISCIPLINE", discipline);
                                    // ImgchoixInit carries the image choice of the question chosen
                                    // for the next screen.
                                    intent.putExtra("ImgchoixInit", ((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getImageChoice());
                                    intent.putExtra("non", nonCount);
                                    startActivity(intent);
                                }

                                nextStep = 0;
                                return;
                            }

                            // Operation screens take the course of the question itself
                            intent.putExtra("PASSE_RANG", rank.toString());
                            // Operation screens take the course of the question itself, so a list
                            // spanning several courses keeps each header right.
                            intent.putExtra("COURS", ((Question) TextHelper.getItemAt(Operation6Prime.this, questions)).getCourse());
                            intent.putExtra("Encouragement", encouragement.toString());
                            intent.putExtra("Score", score.toString());
                            intent.putExtra("TOUT_REPONDU", allAnswered);
                            intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                            intent.putExtra("NonRepondu1", unanswered1);
                            intent.putExtra("NonRepondu2", unanswered2);
                            intent.putExtra("NonRepondu3", unanswered3);
                            intent.putExtra("NonRepondu5", unanswered5);
                            intent.putExtra("REQUETE", query);
                            intent.putExtra("fausseRep1", wrongAnswer1);
                            intent.putExtra("fausseRep2", wrongAnswer2);
                            intent.putExtra("condFausseRep", wrongCondition);
                            intent.putExtra("DISCIPLINE", discipline);
                            startActivity(intent);

                            nextStep = 0;
                            return;
                        }
                    }

                    // Shared extras for the screens that broke or fell out of the block. COURS
                    // comes from the incoming intent, and non carries the wrong-answer sound
                    // index.
                    intent.putExtra("PASSE_RANG", rank.toString());
                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intent.putExtra("Encouragement", encouragement.toString());
                    intent.putExtra("Score", score.toString());
                    intent.putExtra("TOUT_REPONDU", allAnswered);
                    intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                    intent.putExtra("NonRepondu1", unanswered1);
                    intent.putExtra("NonRepondu2", unanswered2);
                    intent.putExtra("NonRepondu3", unanswered3);
                    intent.putExtra("NonRepondu5", unanswered5);
                    intent.putExtra("REQUETE", query);
                    intent.putExtra("fausseRep1", wrongAnswer1);
                    intent.putExtra("fausseRep2", wrongAnswer2);
                    intent.putExtra("condFausseRep", wrongCondition);
                    intent.putExtra("DISCIPLINE", discipline);

                    intent.putExtra("non", nonCount);
                    startActivity(intent);
                }
                // Reached after the score screen or shared-extras path, and on the path where the
                // list was neither empty nor non-empty after reloading.
                nextStep = 0;

            }
        });

    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // lecture

        super.onRestoreInstanceState(savedInstanceState);
        // On recupere grace a la valeur associee a la cle

        savedInstanceState.getInt("activemoi");
        savedInstanceState.getInt("scoremoi");

        savedInstanceState.getInt("passemoi");
        savedInstanceState.getInt("Requetemoi");

    }
    /**
     * Stores answerCount, rank, score, active and query in the bundle under their own keys when
     * the platform saves this activity's state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Pour ecrire

        outState.putInt("dazjawabmoi", answerCount);

        outState.putInt("passemoi", rank);

        outState.putInt("scoremoi", score);

        outState.putInt("activemoi", active);

        outState.putString("Requetemoi", query);
    }

    @Override
    protected void onDestroy() {
        // Shuts the speech engine down before the activity is destroyed, which releases its
        // connection to the engine. The null check covers a destroy that happens before onCreate
        // created it.
        if (speech != null) {
            speech.shutdown();
        }
        super.onDestroy();
    }
}
