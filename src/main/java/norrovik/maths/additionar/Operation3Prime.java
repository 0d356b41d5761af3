/*
 * Runs one fill-in-the-digits arithmetic question laid out as three rows of five cells, where each
 * cell whose expected value carries an "xx" mark starts as "?" and is filled from an on-screen
 * keypad. onCreate reads the session state from the launching Intent, loads the question list from
 * QuestionDatabase by course or by an explicit id list, and binds the question at passIndex to the
 * views. The validate handler grades all cells at once. On a correct answer it shows the answer in
 * the correct color, plays a praise sound and adds to the score. On a wrong one it strikes through
 * wrong digits, shows the corrections in a prime row, plays a wrong-answer sound and records the
 * question id. The next handler records unvalidated questions, advances passIndex or starts a
 * replay round over the recorded ids, then opens the activity matching the next question's mode or
 * type (or ScoreActivity when none remain), forwarding all session state as extras.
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
 * All session state lives in instance fields because each question screen is a separate activity
 * instance: values arrive as Intent extras in onCreate, change inside the click handlers, and
 * leave again as extras when the next handler starts another activity. A field that must survive a
 * change of question therefore has to be both read in onCreate and put into every outgoing Intent,
 * or it silently resets to its default on the next screen.
 */
public class Operation3Prime extends AppCompatActivity {
    /**
     * Position of the current question in questions. It is read from the PASSE_RANG extra,
     * advanced by the next handler, and reset to 0 when the list is rebuilt for a replay round. It
     * must stay below questions.size(), because onCreate indexes the list with it directly and
     * throws otherwise.
     */
    public Integer passIndex = 0;
    /**
     * tryCount1 and tryCount3 are read only by the skipped-question test in the next handler, and
     * nothing in this class changes them from 0. That test therefore turns on tryCount2 alone.
     */
    private Integer tryCount1 = 0;
    /**
     * Set to 1 once an answer passes the empty-cell check in validate, and back to 0 in the next
     * handler. While it is 0, pressing next records the current question as unanswered in the list
     * chosen by the round marker.
     */
    private Integer tryCount2 = 0;
    private Integer tryCount3 = 0;
    private Integer navFlag;
    /**
     * Like tryCount1 and tryCount3, these seven counters are read only by the skipped-question
     * test and are never changed here, so they stay 0 for the life of the instance.
     */
    private Integer counter1 = 0;
    private Integer counter2 = 0;
    private Integer counter3 = 0;
    private Integer counter4 = 0;
    private Integer counter5 = 0;
    private Integer counter6 = 0;
    private Integer counter7 = 0;
    /**
     * Number of correct answers over the whole session. It starts from the Score extra, gains 1 on
     * each correct validation, and is forwarded to every following activity and to ScoreActivity,
     * so the total accumulates across screens.
     */
    private Integer score = 0;
    /**
     * Grows by 5 on every validation that gets past the empty-cell check, right or wrong. It is
     * written to the saved instance state under its own key and is printed at the start of each
     * validation.
     */
    private Integer points = 0;
    /**
     * Result badge that stays hidden until validation, then shows one drawable for a correct
     * answer and another for a wrong one.
     */
    public ImageView yesImage;
    /**
     * The twenty grid cells. Cells 1-5, 6-10 and 16-20 are the three five-column rows bound to
     * answer parts 0-4, 5-9 and 10-14. Cells 11-15 receive no text in this class and are only
     * recolored by the next handler and disabled by validate.
     */
    public TextView answerCell17;
    public TextView answerCell3;
    public TextView answerCell8;
    public TextView answerCell18;
    public TextView answerCell5;
    public TextView answerCell1;
    public TextView answerCell6;
    public TextView answerCell15;
    public TextView answerCell13;
    /**
     * Shows the question text. It is rendered through Html.fromHtml when the text or the course
     * matches the test in onCreate.
     */
    public TextView questionText;
    public TextView answerCell11;
    public TextView answerCell12;
    public TextView answerCell9;
    public TextView answerCell10;
    public TextView answerCell2;
    public TextView answerCell7;
    public TextView answerCell4;
    public TextView answerCell16;
    public TextView carryCell11;
    public TextView carryCell12;
    public TextView carryCell13;
    public TextView carryCell14;
    /**
     * The five prime cells form a correction row with one cell per column. After a wrong
     * validation, a wrong blank in column k of any row writes its expected value into primeCellk.
     * Parts 0, 5 and 10 all map to primeCell1, and the last row written wins.
     */
    public TextView primeCell4;
    public TextView primeCell3;
    public TextView primeCell2;
    public TextView primeCell1;
    public TextView primeCell5;
    /**
     * Keypad buttons. Each one fills the next cell still showing "?" with its digit, in the fixed
     * order coded in their listeners, and all of them are disabled as soon as an answer is
     * validated.
     */
    public Button btnDigit5;
    public Button btnDigit4;
    public Button btnDigit3;
    public Button btnDigit2;
    public Button btnDigit1;
    public Button btnDigit0;
    public Button btnDigit9;
    public Button btnDigit8;
    public Button btnDigit7;
    public Button btnDigit6;
    /**
     * Shown only when the expected answer contains a '.', and otherwise behaves like a digit key
     * that writes "." into the next free cell.
     */
    public Button btnDecimal;
    /**
     * Undo key. It resets the most recently filled blank to "?" and never touches a cell that
     * holds a given digit.
     */
    public ImageView deleteImage;
    /**
     * Validate button. It is disabled after one accepted check, so each screen grades its answer
     * once.
     */
    public ImageView validateImage;
    /**
     * Next button. It stays usable whether or not the answer was validated, and that state decides
     * whether the question is recorded as skipped.
     */
    public ImageView nextImage;
    /**
     * Holds the MediaPlayer of the last feedback clip. The next handler releases it and sets it to
     * null before leaving, so the native player is freed even though this activity instance stays
     * behind.
     */
    public MediaPlayer player;
    public TextView answerCell20;
    /**
     * Shows the operation of the current question. Validation also reads its text to decide which
     * carry cells to reveal.
     */
    public TextView operationText;
    public TextView answerCell19;
    /**
     * Shows the course name of the current question.
     */
    public TextView headerText;
    public TextView answerCell14;
    /**
     * Selects the praise clip and runs from 3 to 35. Each correct answer plays the clip for the
     * current value and then adds 1, and a value of 36 wraps back to 3 before the clip is chosen.
     * Example: 35 plays its clip and becomes 36, and the next correct answer resets it to 3 and
     * plays the clip for 3.
     */
    private Integer encouragement = 3;
    /**
     * Selects the wrong-answer clip. The values 0, 1 and 2 each pick one clip, and a value that
     * climbs past 2 is reset to 0. It is forwarded to the following activities as the "non" extra.
     */
    private Integer nonCount = 0;
    /**
     * Comma-separated ids of questions answered wrongly. fausseRep1 is appended to when
     * condFausseRep is "0", and fausseRep2 instead when it is "1". Both are read from and
     * forwarded under their own extras.
     */
    private String fausseRep1 = "";
    private String fausseRep2 = "";
    /**
     * Read from the fausseRep extra and consulted only on a correct answer. It is not put into any
     * outgoing Intent.
     */
    private String fausseRep ="";
    /**
     * Chooses the wrong-answer list that receives the current id: "0" means fausseRep1, "1" means
     * fausseRep2, and any other value records nothing. It defaults to "0" when the extra is
     * missing.
     */
    private String condFausseRep ="0";
    /**
     * The 15 expected cell values from the question's answer string split on "///". A part
     * containing "xx" is a blank the learner must fill, and its expected value is the part with
     * "xx" removed. An answer with fewer than 15 parts throws when onCreate binds the cells.
     */
    private String[] answerParts;
    /**
     * Carry hints from the question's carries string split on "-". The first five are written,
     * with "xx" removed, into carry cells that stay hidden until validation.
     */
    private String[] answerHints;
    /**
     * Comma-separated ids of the questions in the current replay round. When the launching Intent
     * carries a non-empty REQUETE, onCreate loads exactly these ids instead of the whole course,
     * and the next handler rebuilds it from a skipped-id list at the end of each round.
     */
    private String requete = "";
    /**
     * Comma-separated ids of questions left without a validated answer. The round marker
     * allAnswered decides which list collects the current id and which one seeds the next replay
     * round. nonRepondu4 is only read from the Intent and printed, and is not forwarded.
     */
    private String nonRepondu1 = "";
    private String nonRepondu2 = "";
    private String nonRepondu3 = "";
    private String nonRepondu4 = "";
    private String nonRepondu5 = "";
    /**
     * Forwarded as the QuestionNonRepondu extra. Nothing in this class assigns it, so it is sent
     * as an empty string.
     */
    private String unansweredQuestion = "";
    /**
     * Round marker carried as the TOUT_REPONDU extra. At the end of a list the next handler moves
     * it from "0" to "1", "1" to "2", "2" to "3", "3" to "1" and "4" to "5", and each step replays
     * the skipped ids gathered in the list used by the round that just ended.
     */
    private String allAnswered = "0";
    /**
     * Passed through unchanged from the DISCIPLINE extra to ScoreActivity and to each following
     * activity.
     */
    private String discipline1 = "";
    /**
     * Carry cells bound to the retenue views. onCreate hides all of them. Validation reveals
     * carryCell1 and carryCell2, and also carryCell13 and carryCell14 when the operation text
     * contains '-'.
     */
    public TextView carryCell1;
    public TextView carryCell2;
    public TextView carryCell3;
    public TextView carryCell4;
    public TextView carryCell5;
    /**
     * Text-to-speech engine created in onCreate with a UK English voice once initialisation
     * succeeds, and shut down in onDestroy.
     */
    public TextToSpeech tts;
    public TextView readText;
    /**
     * Never changed from 0 in this class, so every setEnabled(activeState != 0) call disables its
     * view. It is also written to the saved instance state.
     */
    private Integer activeState = 0;
    /**
     * Questions of the current course or replay round. onCreate loads the list, and the next
     * handler replaces it when the end of the list is reached.
     */
    List<Question> questions;
    /**
     * Database helper created at field initialisation with this activity as its context, and
     * created again in onCreate before the index is read.
     */
    QuestionDatabase dbHelper = new QuestionDatabase(this);

    /**
     * Works in three stages: read every session value from the Intent extras with a default for
     * each missing or unparsable one, load the question list, then bind the views and register the
     * listeners. Window flags, orientation and locale are set before super.onCreate. Views are
     * looked up only after setContentView, so the layout must provide every id used below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs full-screen and fixed to portrait for as long as this screen is shown.
        getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Forces French both as the JVM default locale and in the base context's resource
        // configuration. From here on, resource lookups and default-locale formatting in this
        // process use it.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        String  amhayaz[] = {"More efforts ","Pay atention to your mistakes","Excellent job","Good","well done !","Good work"," Amazing","Excellent job","Fantastic ","Perfect","So Good","Perfect work","Very good"," Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellant","Good","well done","Good work"," You are the best","Waw, You are right ","Perfect","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going", "Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"};
        // Each extra is read in its own try block. A missing key makes get return null and
        // toString throw, and a non-numeric value makes parseInt throw. Either way only that field
        // falls back to its default, and onCreate carries on.
        try {
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString()) ;
        }
        catch (Exception e){
            encouragement = 3 ;
        }
        // The next handler sends this counter as an Integer extra, so toString followed by
        // parseInt restores it. Any failure restarts the wrong-answer sounds at 0.
        try {
            nonCount = Integer.parseInt(getIntent().getExtras().get("non").toString()) ;
        }
        catch (Exception e){
            nonCount = 0 ;
        }
        // The score resumes from the previous screen, which lets the total grow across the chain
        // of activities. A missing or bad value restarts it at 0.
        try {
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString()) ;
        }
        catch (Exception e){
            score = 0 ;
        }
        try {
            discipline1 = getIntent().getExtras().get("DISCIPLINE").toString();

        }
        catch (Exception e){
            discipline1 = "" ;
        }
        // Defaults to "0", which sends wrong ids to fausseRep1 during validation.
        try {
            condFausseRep = getIntent().getExtras().get("condFausseRep").toString();

        }
        catch (Exception e){
            condFausseRep = "0" ;
        }
        // Wrong-answer lists default to empty, so the first id appended later is written without a
        // leading comma.
        try {
            fausseRep1 = getIntent().getExtras().get("fausseRep1").toString();

        }
        catch (Exception e){
            fausseRep1 = "" ;
        }
        try {
            fausseRep2 = getIntent().getExtras().get("fausseRep2").toString();

        }
        catch (Exception e){
            fausseRep2 = "" ;
        }
        try {
            fausseRep = getIntent().getExtras().get("fausseRep").toString();

        }
        catch (Exception e){
            fausseRep = "" ;
        }
        // Defaults to "0", the round whose skipped ids are collected in nonRepondu1 and replayed
        // when the list ends.
        try {
            allAnswered = getIntent().getExtras().get("TOUT_REPONDU").toString();

        }
        catch (Exception e){
            allAnswered = "0" ;
        }
        // Skipped-id lists from earlier screens of this session. Each defaults to empty, so the
        // next append starts cleanly without a separator.
        try {
            nonRepondu1 = getIntent().getExtras().get("NonRepondu1").toString();

        }
        catch (Exception e){
            nonRepondu1 = "" ;
        }
        try {
            nonRepondu2 = getIntent().getExtras().get("NonRepondu2").toString();

        }
        catch (Exception e){
            nonRepondu2 = "" ;
        }
        try {
            nonRepondu3 = getIntent().getExtras().get("NonRepondu3").toString();

        }
        catch (Exception e){
            nonRepondu3 = "" ;
        }
        try {
            nonRepondu4 = getIntent().getExtras().get("NonRepondu4").toString();

        }
        catch (Exception e){
            nonRepondu4 = "" ;
        }
        try {
            nonRepondu5 = getIntent().getExtras().get("NonRepondu5").toString();

        }
        catch (Exception e){
            nonRepondu5 = "" ;
        }

        try {
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString()) ;
        }
        catch (Exception e){
            encouragement = 3 ;
        }
        // REQUETE holds the replay id list. When it is absent, requete stays empty, and that
        // selects loading by course just below.
        try {
            requete =getIntent().getExtras().get("REQUETE").toString() ;

        }
        catch (Exception e){
            requete = "" ;
        }
        // An empty requete loads every question of the COURS extra. Otherwise the ids pass through
        // idList before being placed in the IN list, so only comma-joined integers reach the SQL
        // text. Example: requete " 12, 15" becomes the condition id in(12,15).
        if (requete . isEmpty()){
            questions = dbHelper.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
        }else {
            requete =getIntent().getExtras().get("REQUETE").toString() ;
            questions = dbHelper.queryQuestions("select * from lesquestions where id in("+idList(requete)+")");
        }
        // The engine initialises asynchronously. The listener runs later on success and only then
        // sets the UK English voice.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR)
                    tts.setLanguage(Locale.UK);
                else
                    Toast.makeText(Operation3Prime.this, "ERROR", Toast.LENGTH_SHORT);
            }
        });
        // super.onCreate runs only after the extras are read and the speech engine is requested.
        // setContentView must come before any findViewById call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation3_prime);
        getIntent();
        // Binds every view the handlers use. An id absent from the inflated layout would leave its
        // field null and fail at its first use.
        yesImage = (ImageView) findViewById(R.id.imgOui);
        validateImage = (ImageView) findViewById(R.id.imgValiderSelection);
        deleteImage = (ImageView) findViewById(R.id.supprimer);
        answerCell1 = (TextView) findViewById(R.id.mapart1);
        answerCell2 = (TextView) findViewById(R.id.mapart2);
        answerCell3 = (TextView) findViewById(R.id.mapart3);
        answerCell4 = (TextView) findViewById(R.id.mapart4);
        answerCell5 = (TextView) findViewById(R.id.mapart5);
        answerCell6 = (TextView) findViewById(R.id.mapart6);
        answerCell7 = (TextView) findViewById(R.id.mapart7);
        answerCell8 = (TextView) findViewById(R.id.mapart8);
        answerCell9 = (TextView) findViewById(R.id.mapart9);
        answerCell10 = (TextView) findViewById(R.id.mapart10);
        operationText = (TextView) findViewById(R.id.monoperation);
        answerCell11 = (TextView) findViewById(R.id.mapart11);
        answerCell12 = (TextView) findViewById(R.id.mapart12);
        answerCell13 = (TextView) findViewById(R.id.mapart13);
        answerCell14 = (TextView) findViewById(R.id.mapart14);
        answerCell15 = (TextView) findViewById(R.id.mapart15);
        answerCell16 = (TextView) findViewById(R.id.mapart16);
        answerCell17 = (TextView) findViewById(R.id.mapart17);
        answerCell18 = (TextView) findViewById(R.id.mapart18);
        answerCell19 = (TextView) findViewById(R.id.mapart19);
        answerCell20 = (TextView) findViewById(R.id.mapart20);
        carryCell1 = (TextView) findViewById(R.id.retenue1);
        carryCell2 = (TextView) findViewById(R.id.retenue2);
        carryCell3 = (TextView) findViewById(R.id.retenue3);
        carryCell4 = (TextView) findViewById(R.id.retenue4);
        carryCell5 = (TextView) findViewById(R.id.retenue5);
        carryCell11 = (TextView) findViewById(R.id.retenue11);
        carryCell12 = (TextView) findViewById(R.id.retenue12);
        carryCell13 = (TextView) findViewById(R.id.retenue13);
        carryCell14 = (TextView) findViewById(R.id.retenue14);
        primeCell1 = (TextView) findViewById(R.id.mapart1Prime);
        primeCell2 = (TextView) findViewById(R.id.mapart2Prime);
        primeCell3 = (TextView) findViewById(R.id.mapart3Prime);
        primeCell4 = (TextView) findViewById(R.id.mapart4Prime);
        primeCell5 = (TextView) findViewById(R.id.mapart5Prime);
        btnDigit0 =(Button) findViewById(R.id.btn0);
        btnDigit1 =(Button) findViewById(R.id.btn1);
        btnDigit2 =(Button) findViewById(R.id.btn2);
        btnDigit3 =(Button) findViewById(R.id.btn3);
        btnDigit4 =(Button) findViewById(R.id.btn4);
        btnDigit5 =(Button) findViewById(R.id.btn5);
        btnDigit6 =(Button) findViewById(R.id.btn6);
        btnDigit7 =(Button) findViewById(R.id.btn7);
        btnDigit8 =(Button) findViewById(R.id.btn8);
        btnDigit9 =(Button) findViewById(R.id.btn9);
        btnDecimal = (Button) findViewById(R.id.vergule);
        readText = (TextView) findViewById(R.id.mytextread);
        nextImage = (ImageView) findViewById(R.id.btnSuivantSelectionMultiple);
        headerText = (TextView) findViewById(R.id.btnEntete);
        questionText = (TextView) findViewById(R.id.txtQuestion4);
        // All carry cells start hidden. Validation alone decides which ones to reveal.
        carryCell1.setVisibility(View.INVISIBLE);
        carryCell2.setVisibility(View.INVISIBLE);
        carryCell3.setVisibility(View.INVISIBLE);
        carryCell4.setVisibility(View.INVISIBLE);
        carryCell5.setVisibility(View.INVISIBLE);
        carryCell11.setVisibility(View.INVISIBLE);
        carryCell12.setVisibility(View.INVISIBLE);
        carryCell13.setVisibility(View.INVISIBLE);
        carryCell14.setVisibility(View.INVISIBLE);

        dbHelper = new QuestionDatabase(this);
        try {
            // PASSE_RANG selects the question to show and defaults to 0. An index at or past the
            // end of the list makes the next line throw before anything is drawn.
            passIndex = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString()) ;
        }
        catch (Exception e){
            passIndex = 0 ;
        }
        // The header shows the course name of the current question, and the operation view shows
        // its operation text.
        headerText.setText(questions.get(passIndex).getCourse());
        questionText.setText(questions.get(passIndex).getQuestionText());
        questionText.setText(questions.get(passIndex).getQuestionText()+"22222222");
        operationText.setText(questions.get(passIndex).getOperation());
        if ((questions.get(passIndex).getQuestionText().contains("<br/>")) || (questions.get(passIndex).getQuestionText().contains("")) || (questions.get(passIndex).getQuestionText().contains("<b>"))
                || questions.get(passIndex).getCourse().equals("وحدات قياس الحجوم و الساعات")  || questions.get(passIndex).getCourse().equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة")){
            questionText.setText(Html.fromHtml(questions.get(passIndex).getQuestionText()));
        }
        // The decimal key appears only if the raw answer string contains a '.' in any of its
        // parts; otherwise it is hidden for this question.
        if ((questions.get(passIndex).getAnswer().contains("."))){
            btnDecimal.setVisibility(View.VISIBLE);

        }
        else {
            btnDecimal.setVisibility(View.INVISIBLE);
        }
        // Expected values and carry hints are split once here and reused by the validate and
        // delete handlers. Example: an answer "1///2///3xx///..." gives answerParts[2] = "3xx", so
        // cell 3 is a blank whose expected value is "3".
        answerParts = questions.get(passIndex).getAnswer().split("///");
        answerHints = questions.get(passIndex).getCarries().split("-");

        // Every cell first shows its raw part. Blanks are overwritten with "?" just below, so
        // given cells keep their digit and blank cells never display the solution.
        answerCell1.setText(answerParts[0]);
        answerCell2.setText(answerParts[1]);
        answerCell3.setText(answerParts[2]);
        answerCell4.setText(answerParts[3]);
        answerCell5.setText(answerParts[4]);
        answerCell6.setText(answerParts[5]);
        answerCell7.setText(answerParts[6]);
        answerCell8.setText(answerParts[7]);
        answerCell9.setText(answerParts[8]);
        answerCell10.setText(answerParts[9]);

        // The third group of parts, indexes 10 to 14, goes to cells 16 to 20. Cells 11 to 15
        // receive no text here.
        answerCell16.setText(answerParts[10]);
        answerCell17.setText(answerParts[11]);
        answerCell18.setText(answerParts[12]);
        answerCell19.setText(answerParts[13]);
        answerCell20.setText(answerParts[14]);

        // Hints are written in reverse order: hint 0 goes to carryCell3, hint 1 to carryCell2,
        // hint 2 to carryCell1, then hints 3 and 4 go to carryCell12 and carryCell11. A carries
        // string with fewer than five "-"-separated parts throws here.
        carryCell3.setText(Html.fromHtml("  <font color='red'>"+answerHints[0].replace("xx", ""+"" )+"</font></b>"));
        carryCell2.setText(Html.fromHtml("  <font color='red'>"+answerHints[1].replace("xx", ""+"" )+"</font></b>"));
        carryCell1.setText(Html.fromHtml("  <font color='red'>"+answerHints[2].replace("xx", ""+"" )+"</font></b>"));
        carryCell12.setText(Html.fromHtml("  <font color='red'>"+answerHints[3].replace("xx", ""+"" )+"</font></b>"));
        carryCell11.setText(Html.fromHtml("  <font color='red'>"+answerHints[4].replace("xx", ""+"" )+"</font></b>"));
        // Re-hides the carry cells that just received text, so no hint is visible before the
        // answer is checked.
        carryCell1.setVisibility(View.INVISIBLE);
        carryCell2.setVisibility(View.INVISIBLE);
        carryCell3.setVisibility(View.INVISIBLE);
        carryCell11.setVisibility(View.INVISIBLE);
        carryCell12.setVisibility(View.INVISIBLE);

        // Each part marked with "xx" becomes a "?" placeholder. The keypad, delete and validate
        // handlers all look for that exact visible text.
        if (answerParts[0].toString().contains("xx")) {answerCell1.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}
        if (answerParts[1].toString().contains("xx")) {answerCell2.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}
        if (answerParts[2].toString().contains("xx")) {answerCell3.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}
        if (answerParts[3].toString().contains("xx")) {answerCell4.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}
        if (answerParts[4].toString().contains("xx")) {answerCell5.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}
        if (answerParts[5].toString().contains("xx")) {answerCell6.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}
        if (answerParts[6].toString().contains("xx")) {answerCell7.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}
        if (answerParts[7].toString().contains("xx")) {answerCell8.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}
        if (answerParts[8].toString().contains("xx")) {answerCell9.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}
        if (answerParts[9].toString().contains("xx")) {answerCell10.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}

        if (answerParts[10].toString().contains("xx")) {answerCell16.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}
        if (answerParts[11].toString().contains("xx")) {answerCell17.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}
        if (answerParts[12].toString().contains("xx")) {answerCell18.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}
        if (answerParts[13].toString().contains("xx")) {answerCell19.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}
        if (answerParts[14].toString().contains("xx")) {answerCell20.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"?"+"</font></b>"));}

        // Each keypad listener writes its character into the first cell still showing "?", in the
        // order 5, 10, 20, 4, 9, 19, 3, 8, 18, 2, 7, 17, 1, 6, 16: the rightmost column from top
        // to bottom, then each column to its left. Example: with blanks only in cells 5 and 20,
        // the first press fills 5 and the second fills 20. When no "?" remains, a press does
        // nothing.
        btnDigit0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerCell5.getText().toString().equals("?")) {answerCell5.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
                else if (answerCell10.getText().toString().equals("?")) {answerCell10.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
                else if (answerCell20.getText().toString().equals("?")) {answerCell20.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
                else if (answerCell4.getText().toString().equals("?")) {answerCell4.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
                else if (answerCell9.getText().toString().equals("?")) {answerCell9.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
                else if (answerCell19.getText().toString().equals("?")) {answerCell19.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
                else if (answerCell3.getText().toString().equals("?")) {answerCell3.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
                else if (answerCell8.getText().toString().equals("?")) {answerCell8.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
                else if (answerCell18.getText().toString().equals("?")) {answerCell18.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
                else if (answerCell2.getText().toString().equals("?")) {answerCell2.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
                else if (answerCell7.getText().toString().equals("?")) {answerCell7.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
                else if (answerCell17.getText().toString().equals("?")) {answerCell17.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
                else if (answerCell1.getText().toString().equals("?")) {answerCell1.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
                else if (answerCell6.getText().toString().equals("?")) {answerCell6.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
                else if (answerCell16.getText().toString().equals("?")) {answerCell16.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"0"+"</font></b>"));}
            }
        });
        // Writes "1" in the same order. The stored text is the rendered digit, so later getText
        // comparisons see only the character.
        btnDigit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerCell5.getText().toString().equals("?")) {answerCell5.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
                else if (answerCell10.getText().toString().equals("?")) {answerCell10.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
                else if (answerCell20.getText().toString().equals("?")) {answerCell20.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
                else if (answerCell4.getText().toString().equals("?")) {answerCell4.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
                else if (answerCell9.getText().toString().equals("?")) {answerCell9.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
                else if (answerCell19.getText().toString().equals("?")) {answerCell19.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
                else if (answerCell3.getText().toString().equals("?")) {answerCell3.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
                else if (answerCell8.getText().toString().equals("?")) {answerCell8.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
                else if (answerCell18.getText().toString().equals("?")) {answerCell18.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
                else if (answerCell2.getText().toString().equals("?")) {answerCell2.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
                else if (answerCell7.getText().toString().equals("?")) {answerCell7.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
                else if (answerCell17.getText().toString().equals("?")) {answerCell17.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
                else if (answerCell1.getText().toString().equals("?")) {answerCell1.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
                else if (answerCell6.getText().toString().equals("?")) {answerCell6.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
                else if (answerCell16.getText().toString().equals("?")) {answerCell16.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"1"+"</font></b>"));}
            }
        });
        // A cell holding a given digit never shows "?", so no key press can overwrite part of the
        // printed operation.
        btnDigit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerCell5.getText().toString().equals("?")) {answerCell5.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
                else if (answerCell10.getText().toString().equals("?")) {answerCell10.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
                else if (answerCell20.getText().toString().equals("?")) {answerCell20.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
                else if (answerCell4.getText().toString().equals("?")) {answerCell4.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
                else if (answerCell9.getText().toString().equals("?")) {answerCell9.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
                else if (answerCell19.getText().toString().equals("?")) {answerCell19.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
                else if (answerCell3.getText().toString().equals("?")) {answerCell3.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
                else if (answerCell8.getText().toString().equals("?")) {answerCell8.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
                else if (answerCell18.getText().toString().equals("?")) {answerCell18.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
                else if (answerCell2.getText().toString().equals("?")) {answerCell2.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
                else if (answerCell7.getText().toString().equals("?")) {answerCell7.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
                else if (answerCell17.getText().toString().equals("?")) {answerCell17.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
                else if (answerCell1.getText().toString().equals("?")) {answerCell1.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
                else if (answerCell6.getText().toString().equals("?")) {answerCell6.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
                else if (answerCell16.getText().toString().equals("?")) {answerCell16.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"2"+"</font></b>"));}
            }
        });
        // Once every blank is filled, a press changes nothing until delete frees a cell again.
        btnDigit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerCell5.getText().toString().equals("?")) {answerCell5.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
                else if (answerCell10.getText().toString().equals("?")) {answerCell10.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
                else if (answerCell20.getText().toString().equals("?")) {answerCell20.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
                else if (answerCell4.getText().toString().equals("?")) {answerCell4.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
                else if (answerCell9.getText().toString().equals("?")) {answerCell9.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
                else if (answerCell19.getText().toString().equals("?")) {answerCell19.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
                else if (answerCell3.getText().toString().equals("?")) {answerCell3.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
                else if (answerCell8.getText().toString().equals("?")) {answerCell8.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
                else if (answerCell18.getText().toString().equals("?")) {answerCell18.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
                else if (answerCell2.getText().toString().equals("?")) {answerCell2.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
                else if (answerCell7.getText().toString().equals("?")) {answerCell7.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
                else if (answerCell17.getText().toString().equals("?")) {answerCell17.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
                else if (answerCell1.getText().toString().equals("?")) {answerCell1.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
                else if (answerCell6.getText().toString().equals("?")) {answerCell6.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
                else if (answerCell16.getText().toString().equals("?")) {answerCell16.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"3"+"</font></b>"));}
            }
        });
        // After validation the keypad is disabled, so this listener cannot change a graded grid.
        btnDigit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerCell5.getText().toString().equals("?")) {answerCell5.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
                else if (answerCell10.getText().toString().equals("?")) {answerCell10.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
                else if (answerCell20.getText().toString().equals("?")) {answerCell20.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
                else if (answerCell4.getText().toString().equals("?")) {answerCell4.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
                else if (answerCell9.getText().toString().equals("?")) {answerCell9.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
                else if (answerCell19.getText().toString().equals("?")) {answerCell19.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
                else if (answerCell3.getText().toString().equals("?")) {answerCell3.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
                else if (answerCell8.getText().toString().equals("?")) {answerCell8.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
                else if (answerCell18.getText().toString().equals("?")) {answerCell18.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
                else if (answerCell2.getText().toString().equals("?")) {answerCell2.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
                else if (answerCell7.getText().toString().equals("?")) {answerCell7.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
                else if (answerCell17.getText().toString().equals("?")) {answerCell17.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
                else if (answerCell1.getText().toString().equals("?")) {answerCell1.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
                else if (answerCell6.getText().toString().equals("?")) {answerCell6.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
                else if (answerCell16.getText().toString().equals("?")) {answerCell16.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"4"+"</font></b>"));}
            }
        });
        // The digit is written in the same color as the "?" placeholder, so only the character
        // changes until validation recolors the cell as right or wrong.
        btnDigit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerCell5.getText().toString().equals("?")) {answerCell5.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
                else if (answerCell10.getText().toString().equals("?")) {answerCell10.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
                else if (answerCell20.getText().toString().equals("?")) {answerCell20.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
                else if (answerCell4.getText().toString().equals("?")) {answerCell4.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
                else if (answerCell9.getText().toString().equals("?")) {answerCell9.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
                else if (answerCell19.getText().toString().equals("?")) {answerCell19.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
                else if (answerCell3.getText().toString().equals("?")) {answerCell3.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
                else if (answerCell8.getText().toString().equals("?")) {answerCell8.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
                else if (answerCell18.getText().toString().equals("?")) {answerCell18.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
                else if (answerCell2.getText().toString().equals("?")) {answerCell2.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
                else if (answerCell7.getText().toString().equals("?")) {answerCell7.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
                else if (answerCell17.getText().toString().equals("?")) {answerCell17.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
                else if (answerCell1.getText().toString().equals("?")) {answerCell1.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
                else if (answerCell6.getText().toString().equals("?")) {answerCell6.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
                else if (answerCell16.getText().toString().equals("?")) {answerCell16.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"5"+"</font></b>"));}
            }
        });
        // Like the other keys, this listener reads and writes the cell fields directly, so the
        // fill order lives in each of the eleven listeners and must be changed in all of them
        // together.
        btnDigit6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerCell5.getText().toString().equals("?")) {answerCell5.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
                else if (answerCell10.getText().toString().equals("?")) {answerCell10.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
                else if (answerCell20.getText().toString().equals("?")) {answerCell20.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
                else if (answerCell4.getText().toString().equals("?")) {answerCell4.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
                else if (answerCell9.getText().toString().equals("?")) {answerCell9.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
                else if (answerCell19.getText().toString().equals("?")) {answerCell19.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
                else if (answerCell3.getText().toString().equals("?")) {answerCell3.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
                else if (answerCell8.getText().toString().equals("?")) {answerCell8.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
                else if (answerCell18.getText().toString().equals("?")) {answerCell18.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
                else if (answerCell2.getText().toString().equals("?")) {answerCell2.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
                else if (answerCell7.getText().toString().equals("?")) {answerCell7.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
                else if (answerCell17.getText().toString().equals("?")) {answerCell17.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
                else if (answerCell1.getText().toString().equals("?")) {answerCell1.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
                else if (answerCell6.getText().toString().equals("?")) {answerCell6.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
                else if (answerCell16.getText().toString().equals("?")) {answerCell16.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"6"+"</font></b>"));}
            }
        });
        btnDigit7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerCell5.getText().toString().equals("?")) {answerCell5.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
                else if (answerCell10.getText().toString().equals("?")) {answerCell10.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
                else if (answerCell20.getText().toString().equals("?")) {answerCell20.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
                else if (answerCell4.getText().toString().equals("?")) {answerCell4.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
                else if (answerCell9.getText().toString().equals("?")) {answerCell9.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
                else if (answerCell19.getText().toString().equals("?")) {answerCell19.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
                else if (answerCell3.getText().toString().equals("?")) {answerCell3.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
                else if (answerCell8.getText().toString().equals("?")) {answerCell8.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
                else if (answerCell18.getText().toString().equals("?")) {answerCell18.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
                else if (answerCell2.getText().toString().equals("?")) {answerCell2.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
                else if (answerCell7.getText().toString().equals("?")) {answerCell7.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
                else if (answerCell17.getText().toString().equals("?")) {answerCell17.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
                else if (answerCell1.getText().toString().equals("?")) {answerCell1.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
                else if (answerCell6.getText().toString().equals("?")) {answerCell6.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
                else if (answerCell16.getText().toString().equals("?")) {answerCell16.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"7"+"</font></b>"));}
            }
        });
        btnDigit8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerCell5.getText().toString().equals("?")) {answerCell5.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
                else if (answerCell10.getText().toString().equals("?")) {answerCell10.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
                else if (answerCell20.getText().toString().equals("?")) {answerCell20.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
                else if (answerCell4.getText().toString().equals("?")) {answerCell4.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
                else if (answerCell9.getText().toString().equals("?")) {answerCell9.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
                else if (answerCell19.getText().toString().equals("?")) {answerCell19.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
                else if (answerCell3.getText().toString().equals("?")) {answerCell3.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
                else if (answerCell8.getText().toString().equals("?")) {answerCell8.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
                else if (answerCell18.getText().toString().equals("?")) {answerCell18.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
                else if (answerCell2.getText().toString().equals("?")) {answerCell2.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
                else if (answerCell7.getText().toString().equals("?")) {answerCell7.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
                else if (answerCell17.getText().toString().equals("?")) {answerCell17.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
                else if (answerCell1.getText().toString().equals("?")) {answerCell1.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
                else if (answerCell6.getText().toString().equals("?")) {answerCell6.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
                else if (answerCell16.getText().toString().equals("?")) {answerCell16.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"8"+"</font></b>"));}
            }
        });
        btnDigit9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerCell5.getText().toString().equals("?")) {answerCell5.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
                else if (answerCell10.getText().toString().equals("?")) {answerCell10.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
                else if (answerCell20.getText().toString().equals("?")) {answerCell20.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
                else if (answerCell4.getText().toString().equals("?")) {answerCell4.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
                else if (answerCell9.getText().toString().equals("?")) {answerCell9.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
                else if (answerCell19.getText().toString().equals("?")) {answerCell19.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
                else if (answerCell3.getText().toString().equals("?")) {answerCell3.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
                else if (answerCell8.getText().toString().equals("?")) {answerCell8.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
                else if (answerCell18.getText().toString().equals("?")) {answerCell18.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
                else if (answerCell2.getText().toString().equals("?")) {answerCell2.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
                else if (answerCell7.getText().toString().equals("?")) {answerCell7.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
                else if (answerCell17.getText().toString().equals("?")) {answerCell17.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
                else if (answerCell1.getText().toString().equals("?")) {answerCell1.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
                else if (answerCell6.getText().toString().equals("?")) {answerCell6.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
                else if (answerCell16.getText().toString().equals("?")) {answerCell16.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"9"+"</font></b>"));}
            }
        });
        // The decimal key fills whichever cell is next in the same order as a digit. The learner
        // must press it when the cell meant for the point is next, because that cell's expected
        // value must be exactly "." to match.
        btnDecimal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerCell5.getText().toString().equals("?")) {answerCell5.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
                else if (answerCell10.getText().toString().equals("?")) {answerCell10.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
                else if (answerCell20.getText().toString().equals("?")) {answerCell20.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
                else if (answerCell4.getText().toString().equals("?")) {answerCell4.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
                else if (answerCell9.getText().toString().equals("?")) {answerCell9.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
                else if (answerCell19.getText().toString().equals("?")) {answerCell19.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
                else if (answerCell3.getText().toString().equals("?")) {answerCell3.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
                else if (answerCell8.getText().toString().equals("?")) {answerCell8.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
                else if (answerCell18.getText().toString().equals("?")) {answerCell18.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
                else if (answerCell2.getText().toString().equals("?")) {answerCell2.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
                else if (answerCell7.getText().toString().equals("?")) {answerCell7.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
                else if (answerCell17.getText().toString().equals("?")) {answerCell17.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
                else if (answerCell1.getText().toString().equals("?")) {answerCell1.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
                else if (answerCell6.getText().toString().equals("?")) {answerCell6.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
                else if (answerCell16.getText().toString().equals("?")) {answerCell16.setText(Html.fromHtml("  <font color='#9A0BC7'>"+"."+"</font></b>"));}
            }
        });
        // Delete walks the cells in the exact reverse of the fill order (16, 6, 1, 17, 7, 2, 18,
        // 8, 3, 19, 9, 4, 20, 10, 5) and resets the first cell that is not "?" and whose part is a
        // blank. Given digits are never cleared. Example: after filling cell 5 and then cell 20,
        // delete clears 20 first and then 5.
        deleteImage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (!(answerCell16.getText().toString().equals("?")) && answerParts[10].contains("xx")) {answerCell16.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}
                else if (!(answerCell6.getText().toString().equals("?")) && answerParts[5].contains("xx")) {answerCell6.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}
                else if (!(answerCell1.getText().toString().equals("?")) && answerParts[0].contains("xx")) {answerCell1.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}
                else if (!(answerCell17.getText().toString().equals("?")) && answerParts[11].contains("xx")) {answerCell17.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}
                else if (!(answerCell7.getText().toString().equals("?")) && answerParts[6].contains("xx")) {answerCell7.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}
                else if (!(answerCell2.getText().toString().equals("?")) && answerParts[1].contains("xx")) {answerCell2.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}
                else if (!(answerCell18.getText().toString().equals("?")) && answerParts[12].contains("xx")) {answerCell18.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}
                else if (!(answerCell8.getText().toString().equals("?")) && answerParts[7].contains("xx")) {answerCell8.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}
                else if (!(answerCell3.getText().toString().equals("?")) && answerParts[2].contains("xx")) {answerCell3.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}
                else if (!(answerCell19.getText().toString().equals("?")) && answerParts[13].contains("xx")) {answerCell19.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}
                else if (!(answerCell9.getText().toString().equals("?")) && answerParts[8].contains("xx")) {answerCell9.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}
                else if (!(answerCell4.getText().toString().equals("?")) && answerParts[3].contains("xx")) {answerCell4.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}
                else if (!(answerCell20.getText().toString().equals("?")) && answerParts[14].contains("xx")) {answerCell20.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}
                else if (!(answerCell10.getText().toString().equals("?")) && answerParts[9].contains("xx")) {answerCell10.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}
                else if (!(answerCell5.getText().toString().equals("?")) && answerParts[4].contains("xx")) {answerCell5.setText(Html.fromHtml("  <font color='#9A0BC7'>" + "?" + "</font></b>"));}

            }
        });
        // The next handler releases any feedback sound and records the question if it was never
        // validated. It then moves to the following question or rebuilds the list for a replay
        // round, and starts the activity suited to that question. An empty list sends the learner
        // to ScoreActivity with the session totals.
        nextImage.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clip is released before anything else so its native player is freed, even
                // though this activity is left on the back stack.
                if (player != null) {
                    player.release();
                    player = null;
                }
                // With no questions at all, the session ends on ScoreActivity, which receives the
                // score, encouragement, round marker, wrong-answer lists and discipline.
                if (questions.size() == 0){
                    Intent intent = new Intent(getApplicationContext(),ScoreActivity.class);
                    intent.putExtra("PASSE_RANG", " passe.toString()");
                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intent.putExtra("Encouragement", encouragement.toString()) ;
                    intent.putExtra("Score", score.toString()) ;
                    intent.putExtra("TOUT_REPONDU", allAnswered) ;
                    intent.putExtra("fausseRep1", fausseRep1) ;
                    intent.putExtra("fausseRep2", fausseRep2) ;
                    intent.putExtra("condFausseRep", condFausseRep) ;
                    intent.putExtra("DISCIPLINE", discipline1) ;
                    startActivity(intent);
                }
                // Everything in this block works on a non-empty list and on the question still on
                // screen at passIndex, before the index moves.
                if (questions.size() > 0) {

                    // Counts the current question as skipped only when validation never ran.
                    // tryCount2 becomes 1 on validation and every other counter stays 0, so this
                    // test comes down to tryCount2 == 0.
                    if ((tryCount1 == 0) && (tryCount2 == 0) && (tryCount3 == 0) && (counter1 == 0) && (counter2 == 0)&& (counter3 == 0)&& (counter4 == 0)&& (counter5 == 0)&& (counter6 == 0)&& (counter7 == 0)) {

                        // The round marker picks the list that collects the id: rounds "0" and "3"
                        // append to nonRepondu1, "1" to nonRepondu2, "2" to nonRepondu3 and "4" to
                        // nonRepondu5. Example: skipping question 15 in round "0" with nonRepondu1
                        // = "12" gives "12,15", while an empty list receives just "15".
                        if (allAnswered.equals("0")) {
                            if (!nonRepondu1.isEmpty()){
                                nonRepondu1 = nonRepondu1 + "," + questions.get(passIndex).getId();
                            }else{
                                nonRepondu1 = questions.get(passIndex).getId()+"";
                            }

                        } else if (allAnswered.equals("1")) {
                            if (nonRepondu2.isEmpty()){
                                nonRepondu2 = questions.get(passIndex).getId()+"";
                            }else{
                                nonRepondu2 = nonRepondu2+","+questions.get(passIndex).getId();
                            }

                        }else if (allAnswered.equals("2")) {
                            if (nonRepondu3.isEmpty()){
                                nonRepondu3 = questions.get(passIndex).getId()+"";
                            }else{
                                nonRepondu3 = nonRepondu3+","+questions.get(passIndex).getId();
                            }

                        }

                        else if (allAnswered.equals("3")) {
                            if (!nonRepondu1.isEmpty()){
                                nonRepondu1 = nonRepondu1 + "," + questions.get(passIndex).getId();
                            }else{
                                nonRepondu1 = questions.get(passIndex).getId()+"";
                            }

                        }
                        else if (allAnswered.equals("4")) {
                            if (nonRepondu5.isEmpty()){
                                nonRepondu5 = questions.get(passIndex).getId()+"";
                            }else{
                                nonRepondu5 = nonRepondu5+","+questions.get(passIndex).getId();
                            }

                        }
                    }
                    // Clears the backgrounds of all twenty cells and the read-aloud text, and
                    // resets tryCount2 so the question shown next starts as not yet validated.
                    answerCell1.setBackgroundColor(Color.WHITE);
                    answerCell2.setBackgroundColor(Color.WHITE);
                    answerCell3.setBackgroundColor(Color.WHITE);
                    answerCell4.setBackgroundColor(Color.WHITE);
                    answerCell5.setBackgroundColor(Color.WHITE);
                    answerCell6.setBackgroundColor(Color.WHITE);
                    answerCell7.setBackgroundColor(Color.WHITE);
                    answerCell8.setBackgroundColor(Color.WHITE);
                    answerCell9.setBackgroundColor(Color.WHITE);
                    answerCell10.setBackgroundColor(Color.WHITE);
                    answerCell11.setBackgroundColor(Color.WHITE);
                    answerCell12.setBackgroundColor(Color.WHITE);
                    answerCell13.setBackgroundColor(Color.WHITE);
                    answerCell14.setBackgroundColor(Color.WHITE);
                    answerCell15.setBackgroundColor(Color.WHITE);
                    answerCell16.setBackgroundColor(Color.WHITE);
                    answerCell17.setBackgroundColor(Color.WHITE);
                    answerCell18.setBackgroundColor(Color.WHITE);
                    answerCell19.setBackgroundColor(Color.WHITE);
                    answerCell20.setBackgroundColor(Color.WHITE);
                    readText.setText("");
                    tryCount2 = 0;
                    // At the last index the list is used up. passIndex returns to 0 and requete is
                    // emptied so it can be rebuilt from this round's skipped list. Any earlier
                    // index simply moves forward by one.
                    if ((passIndex + 1) == questions.size()) {
                        passIndex = 0;
                        requete ="";
                        // Round transitions: "1" becomes "2" and replays nonRepondu2, "2" becomes
                        // "3" and replays nonRepondu3, "3" becomes "1" and replays nonRepondu1,
                        // and "4" becomes "5" and replays nonRepondu5, each clearing the lists it
                        // does not use. Because requete was just set to "", both arms of every
                        // isEmpty test leave requete equal to the chosen list.
                        if (!allAnswered.equals("0")) {
                            if (allAnswered.equals("1")) {
                                allAnswered = "2";
                                nonRepondu1 = "" ;
                                nonRepondu3 = "";
                                if (!nonRepondu2.isEmpty()){
                                    requete = requete+ nonRepondu2;
                                    // Trace output on standard output. It prints the round marker,
                                    // the lists, the list size and the index, and changes no
                                    // state.
                                    System.out.println("***************************************************************************** :");

                                    System.out.println("Requete :"+ requete);
                                    System.out.println("nonRepondu1 :"+ allAnswered);
                                    System.out.println("nonRepondu1 :"+ nonRepondu1);
                                    System.out.println("nonRepondu2 :"+ nonRepondu2);
                                    System.out.println("nonRepondu3 :"+ nonRepondu3);
                                    System.out.println("SIZE :"+ questions.size());
                                    System.out.println("PASSE :"+ passIndex);
                                    System.out.println("***************************************************************************** :");

                                }else {
                                    requete = nonRepondu2;
                                }
                            } else  if (allAnswered.equals("2")) {
                                allAnswered = "3";
                                nonRepondu1 = "" ;
                                nonRepondu2 = "";
                                if (nonRepondu3.isEmpty()){
                                    requete = nonRepondu3;
                                }else {
                                    requete = requete + nonRepondu3;
                                }
                                System.out.println("***************************************************************************** :");

                                System.out.println("Requete :"+ requete);
                                System.out.println("nonRepondu1 :"+ allAnswered);
                                System.out.println("nonRepondu1 :"+ nonRepondu1);
                                System.out.println("nonRepondu2 :"+ nonRepondu2);
                                System.out.println("nonRepondu3 :"+ nonRepondu3);
                                System.out.println("SIZE :"+ questions.size());
                                System.out.println("PASSE :"+ passIndex);
                                System.out.println("***************************************************************************** :");

                            }else  if (allAnswered.equals("3")) {
                                allAnswered = "1";
                                nonRepondu2 = "" ;
                                nonRepondu3 =  "";
                                if (nonRepondu1.isEmpty()){
                                    requete = nonRepondu1;
                                }else {
                                    requete = requete + nonRepondu1;
                                }
                            }
                            else  if (allAnswered.equals("4")) {
                                allAnswered = "5";
                                nonRepondu2 = "" ;
                                nonRepondu3 = "";
                                nonRepondu1 = "";
                                if (nonRepondu5.isEmpty()){
                                    requete = nonRepondu5;
                                }else {
                                    requete = requete + nonRepondu5;
                                }
                                System.out.println("***************************************************************************** :");

                                System.out.println("Requete :"+ requete);
                                System.out.println("nonRepondu1 :"+ allAnswered);
                                System.out.println("nonRepondu1 :"+ nonRepondu1);
                                System.out.println("nonRepondu2 :"+ nonRepondu2);
                                System.out.println("nonRepondu3 :"+ nonRepondu3);
                                System.out.println("nonRepondu4 :"+ nonRepondu4);
                                System.out.println("nonRepondu5 :"+ nonRepondu5);
                                System.out.println("SIZE :"+ questions.size());
                                System.out.println("PASSE :"+ passIndex);
                                System.out.println("***************************************************************************** :");
                            }
                        }else{
                            // Round "0" ends by moving to "1" and replaying nonRepondu1. It
                            // empties nonRepondu2 and nonRepondu3 first so the new round collects
                            // into a clean list. Example: nonRepondu1 = "12,15" gives requete
                            // "12,15" and a rebuilt list of those two questions.
                            allAnswered = "1";
                            nonRepondu2 = "" ;
                            nonRepondu3 = "";
                            if (nonRepondu1.isEmpty()){
                                requete = nonRepondu1;
                            }else {
                                requete = requete + nonRepondu1;
                            }
                            System.out.println("***************************************************************************** :");

                            System.out.println("Requete :"+ requete);
                            System.out.println("nonRepondu1 :"+ allAnswered);
                            System.out.println("nonRepondu1 :"+ nonRepondu1);
                            System.out.println("nonRepondu2 :"+ nonRepondu2);
                            System.out.println("nonRepondu3 :"+ nonRepondu3);
                            System.out.println("SIZE :"+ questions.size());
                            System.out.println("PASSE :"+ passIndex);
                            System.out.println("***************************************************************************** :");
                        }
                        // The list is rebuilt from requete through idList. When the round's
                        // skipped list was empty, the IN list has no ids, and a query result with
                        // no questions leads the code below to ScoreActivity.
                        questions.clear();
                        questions = dbHelper.queryQuestions("select * from lesquestions where id in("+idList(requete)+")");
                    } else{
                        // Moving forward keeps the current list, and the next screen receives the
                        // new index as PASSE_RANG.
                        passIndex = passIndex + 1;
                    }
            }
                // A second size check runs after a possible rebuild. An empty list ends the
                // session; otherwise the question now at passIndex decides which activity opens
                // next.
                if (questions.size() == 0){
                    Intent intent = new Intent(getApplicationContext(),ScoreActivity.class);
                    intent.putExtra("PASSE_RANG", " passe.toString()");
                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intent.putExtra("Encouragement", encouragement.toString()) ;
                    intent.putExtra("Score", score.toString()) ;
                    intent.putExtra("TOUT_REPONDU", allAnswered) ;
                    intent.putExtra("fausseRep1", fausseRep1) ;
                    intent.putExtra("fausseRep2", fausseRep2) ;
                    intent.putExtra("condFausseRep", condFausseRep) ;
                    intent.putExtra("DISCIPLINE", discipline1) ;
                    startActivity(intent);
                } else if (questions.size() > 0){
                    Intent intent;
                    // Routing: mode "0" wins over type. Types "1", "2" and "6" start their
                    // activity with their own extras and return. "prime3", "prime5", "prime6", "3"
                    // and "5" fall through to the shared extras at the end, and "33" to "36" get
                    // the block just before it. A type matching none of these starts nothing and
                    // returns.
                    if (questions.get(passIndex).mode.equals("0")){
                        intent = new Intent(getApplicationContext(), MainActivity.class);
                    }
                    else if ( (questions.get(passIndex).getType().equals("1"))){
                        // Choice questions receive the full session state, including nonCount as
                        // "non". The return keeps control from reaching the shared extras below.
                        intent = new Intent(getApplicationContext(), ChoixActivity.class);
                        intent.putExtra("PASSE_RANG", passIndex.toString());
                        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", encouragement.toString()) ;
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("TOUT_REPONDU", allAnswered) ;
                        intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                        intent.putExtra("NonRepondu1", nonRepondu1);
                        intent.putExtra("NonRepondu2", nonRepondu2);
                        intent.putExtra("NonRepondu3", nonRepondu3);
                        intent.putExtra("NonRepondu5", nonRepondu5);
                        intent.putExtra("fausseRep1", fausseRep1);
                        intent.putExtra("fausseRep2", fausseRep2);
                        intent.putExtra("REQUETE", requete);
                        intent.putExtra("DISCIPLINE", discipline1);
                        intent.putExtra("condFausseRep", condFausseRep);
                        intent.putExtra("non", nonCount);
                        startActivity(intent);
                        navFlag = 0;
                        return;
                    }
                    else if ( (questions.get(passIndex).getType().equals("2"))){
                        // Selection questions receive the same extras as choice questions, then
                        // return in the same way.
                        intent = new Intent(getApplicationContext(), SelectionActivity.class);
                        intent.putExtra("PASSE_RANG", passIndex.toString());
                        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", encouragement.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("TOUT_REPONDU", allAnswered) ;
                        intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                        intent.putExtra("NonRepondu1", nonRepondu1);
                        intent.putExtra("NonRepondu2", nonRepondu2);
                        intent.putExtra("NonRepondu3", nonRepondu3);
                        intent.putExtra("NonRepondu5", nonRepondu5);
                        intent.putExtra("REQUETE", requete);
                        intent.putExtra("fausseRep1", fausseRep1);
                        intent.putExtra("fausseRep2", fausseRep2);
                        intent.putExtra("condFausseRep", condFausseRep);
                        intent.putExtra("DISCIPLINE", discipline1);
                        intent.putExtra("non", nonCount);
                        startActivity(intent);
                        navFlag = 0;
                        return;
                        }
                    else if ((questions.get(passIndex).getType().equals("prime3"))){
                        // A "prime3" question reopens this same activity as a new instance, which
                        // rebuilds its grid from the extras and the reloaded list.
                        intent = new Intent(getApplicationContext(), Operation3Prime.class) ;}
                    else if ((questions.get(passIndex).getType().equals("prime5"))){
                        // "prime5" and "prime6" open Opration5Prime and Operation6Prime, which
                        // also receive the shared extras below.
                        intent = new Intent(getApplicationContext(), Opration5Prime.class) ;}
                    else if ((questions.get(passIndex).getType().equals("prime6"))){
                        intent = new Intent(getApplicationContext(), Operation6Prime.class) ;}
                    else if ( (questions.get(passIndex).getType().equals("3"))){
                        intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class) ;}

                    else if ((questions.get(passIndex).getType().equals("5"))){
                        intent = new Intent(getApplicationContext(), ImgMainActivity.class) ;}
                    else {
                        // Operation types "33" to "36" take COURS from the next question rather
                        // than from the launching Intent, and do not receive the "non" counter.
                        if (questions.get(passIndex).getType().equals("33")){
                            intent = new Intent(getApplicationContext(), Operation3.class) ;}
                        else if ((questions.get(passIndex).getType().equals("34"))){
                            intent = new Intent(getApplicationContext(), Operation4.class) ;}
                        else if ((questions.get(passIndex).getType().equals("35"))){
                            intent = new Intent(getApplicationContext(), Operation5.class) ;}
                        else if ((questions.get(passIndex).getType().equals("36"))){
                            intent = new Intent(getApplicationContext(), Operation6.class) ;}
                        else {
                            // Type "6" also forwards the question's image choices. Any other
                            // unmatched type reaches the return without starting an activity.
                            if ((questions.get(passIndex).getType().equals("6"))){
                                intent = new Intent(getApplicationContext(), ChoixImgActivity.class) ;
                                intent.putExtra("PASSE_RANG", passIndex.toString());
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", encouragement.toString()) ;
                                intent.putExtra("Score", score.toString());
                                intent.putExtra("TOUT_REPONDU", allAnswered) ;
                                intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                                intent.putExtra("NonRepondu1", nonRepondu1);
                                intent.putExtra("NonRepondu2", nonRepondu2);
                                intent.putExtra("NonRepondu3", nonRepondu3);
                                intent.putExtra("NonRepondu5", nonRepondu5);
                                intent.putExtra("REQUETE", requete);
                                intent.putExtra("fausseRep1", fausseRep1);
                                intent.putExtra("fausseRep2", fausseRep2);
                                intent.putExtra("condFausseRep", condFausseRep);
                                intent.putExtra("DISCIPLINE", discipline1);
                                intent.putExtra("ImgchoixInit", questions.get(passIndex).getImageChoices());
                                intent.putExtra("non", nonCount);
                                startActivity(intent);
                            }
                            navFlag = 0;
                            return;
                        }
                        intent.putExtra("PASSE_RANG", passIndex.toString());
                        intent.putExtra("COURS", questions.get(passIndex).getCourse());
                        intent.putExtra("Encouragement", encouragement.toString()) ;
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("TOUT_REPONDU", allAnswered) ;
                        intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                        intent.putExtra("NonRepondu1", nonRepondu1);
                        intent.putExtra("NonRepondu2", nonRepondu2);
                        intent.putExtra("NonRepondu3", nonRepondu3);
                        intent.putExtra("NonRepondu5", nonRepondu5);
                        intent.putExtra("REQUETE", requete);
                        intent.putExtra("fausseRep1", fausseRep1);
                        intent.putExtra("fausseRep2", fausseRep2);
                        intent.putExtra("condFausseRep", condFausseRep);
                        intent.putExtra("DISCIPLINE", discipline1);
                        startActivity(intent);
                        navFlag = 0;
                        return;
                    }
                    // Shared extras for MainActivity, the prime screens, multiple selection and
                    // image questions. They carry the same session state the type "1" and "2"
                    // branches send.
                    intent.putExtra("PASSE_RANG", passIndex.toString());
                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intent.putExtra("Encouragement", encouragement.toString()) ;
                    intent.putExtra("Score", score.toString());
                    intent.putExtra("TOUT_REPONDU", allAnswered) ;
                    intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                    intent.putExtra("NonRepondu1", nonRepondu1);
                    intent.putExtra("NonRepondu2", nonRepondu2);
                    intent.putExtra("NonRepondu3", nonRepondu3);
                    intent.putExtra("NonRepondu5", nonRepondu5);
                    intent.putExtra("REQUETE", requete);
                    intent.putExtra("fausseRep1", fausseRep1);
                    intent.putExtra("fausseRep2", fausseRep2);
                    intent.putExtra("condFausseRep", condFausseRep);
                    intent.putExtra("DISCIPLINE", discipline1);
                    intent.putExtra("non", nonCount);
                    startActivity(intent);
                }
                navFlag = 0 ;
            }
        });
        // Validate refuses to grade while any of the nine cells in columns 3 to 5 of the three
        // rows still shows "?". Otherwise it locks the keypad, reveals carry cells and grades all
        // fifteen cells at once.
        validateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("dazjawab ,,,,,,,,,,,,,,,,,,,,,,,, :"+ points);
                // Only cells 3-5, 8-10 and 18-20 are tested for a remaining "?". Cells in columns
                // 1 and 2 are not part of this check and are judged only by the comparison below.
                if ((answerCell3.getText().toString()+answerCell4.getText().toString()+answerCell5.getText().toString()+answerCell8.getText().toString()
                        +answerCell9.getText().toString()+answerCell10.getText().toString()
                        +answerCell18.getText().toString()+answerCell19.getText().toString()+answerCell20.getText().toString()).contains("?")){
                    // Shows a short toast and returns without changing any state, so the learner
                    // can keep typing.
                    Toast.makeText(Operation3Prime.this,  " الرجاء كتابة إجابتكم.شكراً... ",Toast.LENGTH_SHORT).show();
                }else{
                    // From here the question counts as validated: points grows by 5, and tryCount2
                    // = 1 stops the next handler from listing the question as skipped.
                    points = points + 5;
                    tryCount2 = 1;
                    // With activeState at 0, these calls disable validate, delete and the whole
                    // keypad, so each screen grades its answer only once.
                    validateImage.setEnabled (activeState !=0);
                    deleteImage.setEnabled (activeState !=0);
                    btnDigit0.setEnabled (activeState !=0);
                    btnDigit1.setEnabled (activeState !=0);
                    btnDigit2.setEnabled (activeState !=0);
                    btnDigit3.setEnabled (activeState !=0);
                    btnDigit4.setEnabled (activeState !=0);
                    btnDigit5.setEnabled (activeState !=0);
                    btnDigit6.setEnabled (activeState !=0);
                    btnDigit7.setEnabled (activeState !=0);
                    btnDigit8.setEnabled (activeState !=0);
                    btnDigit9.setEnabled (activeState !=0);
                    btnDecimal.setEnabled (activeState !=0);
                    if (passIndex < questions.size()) {
                                // Reveals carryCell1 and carryCell2 and keeps cells 3 to 5 hidden.
                                // Any '-' in the operation text, tested as a plain substring, also
                                // shows carryCell13 and carryCell14.
                                carryCell1.setVisibility(View.VISIBLE);
                                carryCell2.setVisibility(View.VISIBLE);
                                carryCell3.setVisibility(View.INVISIBLE);
                                carryCell4.setVisibility(View.INVISIBLE);
                                carryCell5.setVisibility(View.INVISIBLE);
                                if(operationText.getText().toString().contains("-")){
                                    carryCell5.setVisibility(View.INVISIBLE);
                                    carryCell11.setVisibility(View.INVISIBLE);
                                    carryCell12.setVisibility(View.INVISIBLE);
                                    carryCell13.setVisibility(View.VISIBLE);
                                    carryCell14.setVisibility(View.VISIBLE);
                                }

                            // The answer is correct only if each of the fifteen cells equals its
                            // part with "xx" removed. Given cells still hold their raw part, which
                            // has no "xx", so in practice only the blanks can differ. Example: the
                            // part "7xx" matches when the learner typed 7 into that cell.
                            if (answerCell1.getText().toString().equals(answerParts[0].replace("xx",""))
                                    && answerCell2.getText().toString().equals(answerParts[1].replace("xx",""))
                                    && answerCell3.getText().toString().equals(answerParts[2].replace("xx",""))
                                    && answerCell6.getText().toString().equals(answerParts[5].replace("xx",""))
                                    && answerCell7.getText().toString().equals(answerParts[6].replace("xx",""))
                                    && answerCell16.getText().toString().equals(answerParts[10].replace("xx",""))
                                    && answerCell4.getText().toString().equals(answerParts[3].replace("xx",""))
                                    && answerCell5.getText().toString().equals(answerParts[4].replace("xx",""))
                                    && answerCell8.getText().toString().equals(answerParts[7].replace("xx",""))
                                    && answerCell9.getText().toString().equals(answerParts[8].replace("xx",""))
                                    && answerCell10.getText().toString().equals(answerParts[9].replace("xx",""))
                                    && answerCell17.getText().toString().equals(answerParts[11].replace("xx",""))
                                    && answerCell18.getText().toString().equals(answerParts[12].replace("xx",""))
                                    && answerCell19.getText().toString().equals(answerParts[13].replace("xx",""))
                                    && answerCell20.getText().toString().equals(answerParts[14].replace("xx",""))

                            ) {

                                // An exception not caught by the sound block ends this branch
                                // silently at the catch below and skips the remaining steps,
                                // including the score update.
                                try{
                                    // Each blank is rewritten with its expected value in the
                                    // correct-answer color. Given cells keep their original text
                                    // and color.
                                    if (answerParts[0].contains("xx")) {
                                        answerCell1.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[0].replace("xx", "").toString() + "</font></b>"));}
                                    if (answerParts[1].contains("xx")) {
                                        answerCell2.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[1].replace("xx", "").toString() + "</font></b>"));
                                    }
                                    if (answerParts[2].contains("xx")) {
                                        answerCell3.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[2].replace("xx", "").toString() + "</font></b>"));}
                                    if (answerParts[3].contains("xx")) {
                                        answerCell4.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[3].replace("xx", "").toString() + "</font></b>"));}
                                    if (answerParts[4].contains("xx")) {
                                        answerCell5.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[4].replace("xx", "").toString() + "</font></b>"));}
                                    if (answerParts[5].contains("xx")) {
                                        answerCell6.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[5].replace("xx", "").toString() + "</font></b>"));}
                                    if (answerParts[6].contains("xx")) {
                                        answerCell7.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[6].replace("xx", "").toString() + "</font></b>"));}
                                    if (answerParts[7].contains("xx")) {
                                        answerCell8.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[7].replace("xx", "").toString() + "</font></b>"));}
                                    if (answerParts[8].contains("xx")) {
                                        answerCell9.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[8].replace("xx", "").toString() + "</font></b>"));}
                                    if (answerParts[9].contains("xx")) {
                                        answerCell10.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[9].replace("xx", "").toString() + "</font></b>"));}


                                    if (answerParts[10].contains("xx")) {
                                        answerCell16.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[10].replace("xx", "").toString() + "</font></b>"));}
                                    if (answerParts[11].contains("xx")) {
                                        answerCell17.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[11].replace("xx", "").toString() + "</font></b>"));}
                                    if (answerParts[12].contains("xx")) {
                                        answerCell18.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[12].replace("xx", "").toString() + "</font></b>"));}
                                    if (answerParts[13].contains("xx")) {
                                        answerCell19.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[13].replace("xx", "").toString() + "</font></b>"));}
                                    if (answerParts[14].contains("xx")) {
                                        answerCell20.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[14].replace("xx", "").toString() + "</font></b>"));}

                                // Shows the success badge and disables the remaining inputs,
                                // including cells 11 to 16.
                                yesImage.setImageResource(R.drawable.ok1);
                                yesImage.setVisibility(View.VISIBLE);
                                answerCell11.setEnabled(activeState != 0);
                                answerCell12.setEnabled(activeState != 0);
                                answerCell13.setEnabled(activeState != 0);
                                answerCell14.setEnabled(activeState != 0);
                                answerCell15.setEnabled(activeState != 0);
                                answerCell16.setEnabled(activeState != 0);
                                validateImage.setEnabled(activeState != 0);
                                deleteImage.setEnabled(activeState != 0);
                                btnDigit0.setEnabled(activeState != 0);
                                btnDigit1.setEnabled(activeState != 0);
                                btnDigit2.setEnabled(activeState != 0);
                                btnDigit3.setEnabled(activeState != 0);
                                btnDigit4.setEnabled(activeState != 0);
                                btnDigit5.setEnabled(activeState != 0);
                                btnDigit6.setEnabled(activeState != 0);
                                btnDigit7.setEnabled(activeState != 0);
                                btnDigit8.setEnabled(activeState != 0);
                                btnDigit9.setEnabled(activeState != 0);
                                btnDecimal.setEnabled(activeState != 0);
                                // Wraps the praise counter: after 35 it has been incremented to
                                // 36, and it restarts at 3. Each value from 3 to 35 selects a
                                // clip, and several values share one, such as 3 and 28.
                                if (encouragement == 36){ encouragement = 3;}
                                try{if (encouragement == 3) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix28);
                                }
                                else if (encouragement == 4) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix4);
                                }
                                else if (encouragement == 5) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix5);
                                }
                                else if (encouragement == 6) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix24);
                                }
                                else if (encouragement == 7) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix7);
                                }
                                else if (encouragement == 8) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix8);
                                }
                                else if (encouragement == 9) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix9);
                                }
                                else if (encouragement == 10) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix10);
                                }
                                else if (encouragement == 11) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix11);
                                }
                                else if (encouragement == 12) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix12);
                                }
                                else if (encouragement == 13) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix19);
                                }
                                else if (encouragement == 14) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix14);
                                }
                                else if (encouragement == 15) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix29);
                                }
                                else if (encouragement == 16) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix23);
                                }
                                else if (encouragement == 17) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix11);
                                }
                                else if (encouragement == 18) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix21);
                                }
                                else if (encouragement == 19) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix19);
                                }
                                else if (encouragement == 20) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix20);
                                }
                                else if (encouragement == 21) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix21);
                                }
                                else if (encouragement == 22) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix22);
                                }
                                else if (encouragement == 23) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix23);
                                }
                                else if (encouragement == 24) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix6);
                                }
                                else if (encouragement == 25) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix25);
                                }
                                else if (encouragement == 26) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix26);
                                }

                                else if (encouragement == 27) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix27);
                                }

                                else if (encouragement == 28) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix28);
                                }
                                else if (encouragement == 29) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix29);
                                }
                                else if (encouragement == 30) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix30);
                                }
                                else if (encouragement == 31) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix31);
                                }
                                else if (encouragement == 32) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix32);
                                }
                                else if (encouragement == 33) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix33);
                                }
                                else if (encouragement == 34) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix34);
                                }
                                else if (encouragement == 35) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.voix35);
                                }

                                // only values that picked a sound above start playback
                                if (encouragement >= 3 && encouragement <= 35) {
                                    // If MediaPlayer.create returned null, start throws. The catch
                                    // then resets encouragement to 3, and the score update below
                                    // still runs.
                                    player.start();
                                }}catch (Exception V){encouragement = 3 ;}
                                // The score rises by 1, and encouragement rises by 1 after its
                                // clip is chosen, so the next correct answer plays the next clip.
                                // Example: encouragement 10 plays its clip and leaves 11. A value
                                // outside 3 to 35 plays nothing but still advances.
                                score = score + 1;
                                System.out.println("********************* SCORE  ****************************************** :");
                                System.out.println("SCORE :"+ score);
                                if (fausseRep.contains(String.valueOf(questions.get(passIndex).getId())+",")){
                                    fausseRep.replace(String.valueOf(questions.get(passIndex).getId()+","),"");
                                }
                                if (fausseRep.contains(","+String.valueOf(questions.get(passIndex).getId()))){
                                    fausseRep.replace(String.valueOf(questions.get(passIndex).getId()+","),"");
                                }
                                if (!fausseRep.contains(",")){
                                    fausseRep.replace(String.valueOf(questions.get(passIndex).getId()),"");
                                }

                                encouragement = encouragement + 1;
                                }
                                catch (Exception e){
                                    // Pass
                                }
                            }
                            else{
                                // Wrong answer: each blank is compared again on its own. A wrong
                                // one is struck through in red with the learner's digit, and its
                                // expected value goes into the prime cell of its column. A right
                                // one is shown in the correct-answer color.
                                answerCell11.setEnabled(activeState != 0);
                                answerCell12.setEnabled(activeState != 0);
                                answerCell13.setEnabled(activeState != 0);
                                answerCell14.setEnabled(activeState != 0);
                                answerCell15.setEnabled(activeState != 0);

                                answerCell16.setEnabled(activeState != 0);

                            // Column mapping for corrections: parts 0, 5 and 10 use primeCell1,
                            // parts 1, 6 and 11 use primeCell2, and so on up to primeCell5. A
                            // later wrong row in the same column overwrites the earlier
                            // correction. Example: wrong blanks at parts 4 and 14 both write into
                            // primeCell5, which ends up showing part 14's value.
                            if (answerParts[0].contains("xx")) {
                                if (!answerCell1.getText().toString().equals(answerParts[0].replace("xx", ""))) {
                                    answerCell1.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell1.getText().toString() + "</font></b>"));

                                    primeCell1.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[0].replace("xx", "" + "") + "</font></b>"));
                                }
                                else{answerCell1.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[0].replace("xx", "" + "") + "</font></b>"));}
                            }
                            if (answerParts[1].contains("xx")) {
                                if (!answerCell2.getText().toString().equals(answerParts[1].replace("xx", ""))) {
                                    answerCell2.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell2.getText().toString() + "</font></b>"));

                                    primeCell2.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[1].replace("xx", "" + "") + "</font></b>"));
                                    } else{answerCell2.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[1].replace("xx", "" + "") + "</font></b>"));}
                            }
                            if (answerParts[2].contains("xx")) {
                                if (!answerCell3.getText().toString().equals(answerParts[2].replace("xx", ""))) {
                                    answerCell3.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell3.getText().toString() + "<strike></font></b>"));

                                    primeCell3.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[2].replace("xx", "" + "") + "</font></b>"));
                                    } else{answerCell3.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[2].replace("xx", "" + "") + "</font></b>"));}
                            }
                            if (answerParts[3].contains("xx")) {
                                if (!answerCell4.getText().toString().equals(answerParts[3].replace("xx", ""))) {

                                    answerCell4.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell4.getText().toString() + "</font></b>"));

                                    primeCell4.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[3].replace("xx", "" + "") + "</font></b>"));
                                } else{answerCell4.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[3].replace("xx", "" + "") + "</font></b>"));}
                            }
                            if (answerParts[4].contains("xx")) {
                                if (!answerCell5.getText().toString().equals(answerParts[4].replace("xx", ""))) {
                                    answerCell5.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell5.getText().toString() + "</font></b>"));
                                    primeCell5.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[4].replace("xx", "" + "") + "</font></b>"));
                                }else{answerCell5.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[4].replace("xx", "" + "") + "</font></b>"));}
    }

                            // Second row: parts 5 to 9 in cells 6 to 10 report into the same five
                            // prime cells as the first row.
                            if (answerParts[5].contains("xx")) {
                                if (!answerCell6.getText().toString().equals(answerParts[5].replace("xx", ""))) {

                                    answerCell6.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell6.getText().toString() + "</font></b>"));
                                    primeCell1.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[5].replace("xx", "" + "") + "</font></b>"));
                                }else{ answerCell6.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[5].replace("xx", "" + "") + "</font></b>"));}
                            }
                            if (answerParts[6].contains("xx")) {
                                if (!answerCell7.getText().toString().equals(answerParts[6].replace("xx", ""))) {

                                    answerCell7.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell7.getText().toString() + "</font></b>"));
                                    primeCell2.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[6].replace("xx", "" + "") + "</font></b>"));
                                }else{answerCell7.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[6].replace("xx", "" + "") + "</font></b>"));}
                            }
                            if (answerParts[7].contains("xx")) {
                                if (!answerCell8.getText().toString().equals(answerParts[7].replace("xx", ""))) {
                                    answerCell8.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell8.getText().toString() + "<strike></font></b>"));
                                    primeCell3.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[7].replace("xx", "" + "") + "</font></b>"));
                                    }
                                else{answerCell8.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[7].replace("xx", "" + "") + "</font></b>"));}

                            }
                            if (answerParts[8].contains("xx")) {
                                if (!answerCell9.getText().toString().equals(answerParts[8].replace("xx", ""))) {
                                    answerCell9.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell9.getText().toString() + "</font></b>"));
                                    primeCell4.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[8].replace("xx", "" + "") + "</font></b>"));
                                    } else{answerCell9.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[8].replace("xx", "" + "") + "</font></b>"));}
                            }
                            if (answerParts[9].contains("xx")) {
                                if (!answerCell10.getText().toString().equals(answerParts[9].replace("xx", ""))) {
                                    answerCell10.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell10.getText().toString() + "</font></b>"));
                                    primeCell5.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[9].replace("xx", "" + "") + "</font></b>"));
                                    } else{answerCell10.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[9].replace("xx", "" + "") + "</font></b>"));}
                            }


                            // Third row: parts 10 to 14 in cells 16 to 20 again report into
                            // primeCell1 to primeCell5, after the first two rows.
                            if (answerParts[10].contains("xx")) {
                                if (!answerCell16.getText().toString().equals(answerParts[10].replace("xx", ""))) {

                                    answerCell16.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell16.getText().toString() + "</font></b>"));
                                    primeCell1.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[10].replace("xx", "" + "") + "</font></b>"));
                                }else{ answerCell16.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[10].replace("xx", "" + "") + "</font></b>"));}
                            }
                            if (answerParts[11].contains("xx")) {
                                if (!answerCell17.getText().toString().equals(answerParts[11].replace("xx", ""))) {

                                    answerCell17.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell17.getText().toString() + "</font></b>"));
                                    primeCell2.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[11].replace("xx", "" + "") + "</font></b>"));
                                }else{answerCell17.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[11].replace("xx", "" + "") + "</font></b>"));}
                            }
                            if (answerParts[12].contains("xx")) {
                                if (!answerCell18.getText().toString().equals(answerParts[12].replace("xx", ""))) {
                                    answerCell18.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell18.getText().toString() + "<strike></font></b>"));
                                    primeCell3.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[12].replace("xx", "" + "") + "</font></b>"));
                                    }
                                else{answerCell18.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[12].replace("xx", "" + "") + "</font></b>"));}

                            }
                            if (answerParts[13].contains("xx")) {
                                if (!answerCell19.getText().toString().equals(answerParts[13].replace("xx", ""))) {
                                    answerCell19.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell19.getText().toString() + "</font></b>"));
                                    primeCell4.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[13].replace("xx", "" + "") + "</font></b>"));
                                    } else{answerCell19.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[13].replace("xx", "" + "") + "</font></b>"));}
                            }
                            if (answerParts[14].contains("xx")) {
                                if (!answerCell20.getText().toString().equals(answerParts[14].replace("xx", ""))) {
                                    answerCell20.setText(Html.fromHtml("  <font color='red'><strike>" + answerCell20.getText().toString() + "</font></b>"));
                                    primeCell5.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[14].replace("xx", "" + "") + "</font></b>"));
                                    } else{answerCell20.setText(Html.fromHtml("  <font color='#85C441'>" + answerParts[14].replace("xx", "" + "") + "</font></b>"));}
                            }
                                // The wrong-answer clip follows nonCount: 0 plays non1, 1 plays
                                // non2 and 2 plays non3. Any other value plays nothing here.
                                if (!(nonCount ==0)){
                                if (nonCount == 1){
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                                    player.start();}
                                else if (nonCount == 2)
                                {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                                    player.start();}
                                } else {
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                                player.start();}

                                // nonCount advances and wraps to 0 once it passes 2. Example: 2
                                // becomes 3 and is reset to 0.
                                nonCount = nonCount + 1;
                                if ( !((nonCount == 0) || (nonCount == 1) || (nonCount == 2))) {
                                    nonCount = 0;
                                }

                                System.out.println("********************* SCORE  ****************************************** :");
                                System.out.println("SCORE :" + score + " NON " + nonCount);
                                // Records the question id in the wrong-answer list chosen by
                                // condFausseRep, comma-separated and without a leading comma.
                                // Example: condFausseRep "0", fausseRep1 "4" and id 9 give "4,9".
                                if (condFausseRep.equals("0")) {
                                    if (fausseRep1.isEmpty()) {
                                        fausseRep1 = String.valueOf(questions.get(passIndex).getId());
                                        System.out.println("Reponse Fausse1 :"+ fausseRep1);
                                        System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");

                                        System.out.println("SCORE :"+ score);
                                        System.out.println("Reponse Fausse 2 :"+ fausseRep2);
                                    }else {
                                        fausseRep1 = fausseRep1 + "," + String.valueOf(questions.get(passIndex).getId());
                                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");

                                        System.out.println("SCORE :"+ score);
                                        System.out.println("Reponse Fausse1 :"+ fausseRep1);
                                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");

                                        System.out.println("Reponse Fausse 2 :"+ fausseRep2);
                                    }
                                }else{
                                    // With condFausseRep "1", the id goes to fausseRep2 instead,
                                    // following the same comma rule.
                                    if (condFausseRep.equals("1")) {
                                        if (fausseRep2.isEmpty()) {
                                            fausseRep2 = String.valueOf(questions.get(passIndex).getId());
                                        }else {
                                            fausseRep2 = fausseRep2 + "," + String.valueOf(questions.get(passIndex).getId());
                                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");

                                            System.out.println("SCORE :"+ score);
                                            System.out.println("Reponse Fausse1 :"+ fausseRep1);
                                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");

                                            System.out.println("Reponse Fausse 2 :"+ fausseRep2);
                                        }
                                    }
                                }

                            // Locks cells 11 to 16 and the validate button on the wrong-answer
                            // path.
                            answerCell11.setEnabled(activeState != 0);
                            answerCell12.setEnabled(activeState != 0);
                            answerCell13.setEnabled(activeState != 0);
                            answerCell14.setEnabled(activeState != 0);
                            answerCell15.setEnabled(activeState != 0);
                            answerCell16.setEnabled(activeState != 0);
                            validateImage.setEnabled(activeState != 0);
                            try{
                            // Shows the failure badge and makes the third row, cells 16 to 20,
                            // visible.
                            yesImage.setImageResource(R.drawable.nnon1);
                            yesImage.setVisibility(View.VISIBLE);
                            answerCell11.setEnabled(activeState != 0);
                            answerCell12.setEnabled(activeState != 0);
                            answerCell13.setEnabled(activeState != 0);
                            answerCell14.setEnabled(activeState != 0);
                            answerCell15.setEnabled(activeState != 0);
                            answerCell16.setEnabled(activeState != 0);
                            validateImage.setEnabled(activeState != 0);
                            answerCell20.setVisibility(View.VISIBLE);
                            answerCell19.setVisibility(View.VISIBLE);
                            answerCell18.setVisibility(View.VISIBLE);
                            answerCell17.setVisibility(View.VISIBLE);
                            answerCell16.setVisibility(View.VISIBLE);

                            // nonCount is advanced once more here, with the same wrap back to 0
                            // after 2, before the trace output.
                            nonCount = nonCount + 1;
                            if ( !((nonCount == 0) || (nonCount == 1) || (nonCount == 2))) {
                                nonCount = 0;
                            }
                                System.out.println("********************* SCORE  ****************************************** :");
                                System.out.println("SCORE :" + score + " NON " + nonCount);
                            }
                                catch (java.lang.Exception V){
                                    // Pass
                                }
                            }
                        }
                }
            }
        });
    }
    /**
     * Turns a comma-separated id string into a clean list for an SQL IN clause. Each piece is
     * trimmed, empty pieces are dropped, and the rest are parsed as long and written back.
     * Example: " 12, ,007,5" gives "12,7,5". An empty input gives "", and a non-numeric piece
     * throws NumberFormatException.
     */
    private static String idList(String ids) {
        StringBuilder sb = new StringBuilder();
        for (String part : ids.split(",")) {
            String t = part.trim();
            if (t.isEmpty()) continue;
            // A comma is added only between ids, so the result never starts or ends with one.
            if (sb.length() > 0) sb.append(',');
            // Parsing as long means only an optional sign and digits can reach the query text;
            // leading zeros are dropped.
            sb.append(Long.parseLong(t));
        }
        return sb.toString();
    }
    /**
     * Stores the points total, current index, score, activeState and requete under their own keys
     * when the system saves this instance.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("dazjawabmoi", points);
        savedInstanceState.putInt("passemoi", passIndex);
        savedInstanceState.putInt("scoremoi", score);
        savedInstanceState.putInt("activemoi", activeState);
        savedInstanceState.putString("Requetemoi", requete);
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        savedInstanceState.getInt("activemoi");
        savedInstanceState.getInt("scoremoi");
        savedInstanceState.getInt("passemoi");
        savedInstanceState.getInt("Requetemoi");
    }
    /**
     * Back opens accueil2 as a new activity without calling super. This screen is not finished by
     * the press and stays on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), accueil2.class);
        startActivity(intent);
    }

    /**
     * Shuts the speech engine down before the superclass teardown so its connection to the speech
     * service is released with this activity.
     */
    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

}
