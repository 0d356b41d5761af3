/*
 * Runs one written-subtraction exercise screen. It loads questions either by course or by a list
 * of ids passed in the launching intent, then shows the question at passRank as operand cells,
 * hidden carry cells and hidden expected-answer cells, and the user fills five answer cells from a
 * keypad. The validate listener compares each answer cell with its expected cell, updates the
 * score, plays voice feedback, records wrong ids and reveals the carries. The next listener
 * records unanswered ids, moves passRank on or starts a new pass over the ids left unanswered, and
 * then starts the screen that matches the next question's type. All state sits in public fields
 * shared by these listeners and moves between screens only through intent extras.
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
 * Each instance shows a single question. Moving on always starts a new activity, even for another
 * question of this same kind, so every counter and list below starts from the launching intent's
 * extras or from its own default.
 */
public class Soustraire3 extends AppCompatActivity {
    /**
     * Shows the statement of the current question, set in onCreate either as plain text or as text
     * rendered through Html.fromHtml.
     */
    public TextView questionText;
    /**
     * answerPart1 to answerPart10 show the operand cells, filled from the first ten '///' pieces
     * of the question's parts. Whether answerPart1 is empty also decides if carry1 is revealed
     * after validation.
     */
    public TextView answerPart1;
    public TextView answerPart2;
    public TextView answerPart3;
    public TextView answerPart4;
    public TextView answerPart5;
    public TextView answerPart6;
    public TextView answerPart7;
    public TextView answerPart8;
    public TextView answerPart9;
    public TextView answerPart10;
    /**
     * Shows the question's operation text. Validation reveals carry11 and carry12 only when this
     * text contains a minus sign.
     */
    public TextView operation;
    /**
     * Cleared each time the next listener runs.
     */
    public TextView readText;
    /**
     * carry1 to carry3 hold the first row of carries, taken from carryValues in reverse order
     * (carry3 from index 0, carry1 from index 2). They are drawn in red and stay hidden until an
     * answer is validated.
     */
    public TextView carry1;
    public TextView carry2;
    public TextView carry3;
    /**
     * carry11 and carry12 hold the second row of carries from otherCarryValues: carry12 from index
     * 0 and carry11 from index 1.
     */
    public TextView carry11;
    public TextView carry12;
    /**
     * Shows the title of the current question.
     */
    public TextView header;
    /**
     * Tapping this image runs the next listener, which leaves for the following question or for
     * the score screen.
     */
    public ImageView nextImage;
    /**
     * Holds the clip created by the last validation. The next listener releases it and sets it to
     * null before starting another screen, so the clip's player resources are given back.
     */
    public MediaPlayer player ;
    /**
     * answerPart11 to answerPart15 are the five cells the user fills with the keypad. Validation
     * compares them one by one with answerPart16 to answerPart20.
     */
    public TextView answerPart11;
    public TextView answerPart12;
    public TextView answerPart13;
    public TextView answerPart14;
    public TextView answerPart15;
    /**
     * answerPart16 to answerPart20 hold the expected answer, one piece per cell from parts indexes
     * 10 to 14. They start invisible and are shown only after a wrong answer.
     */
    public TextView answerPart16;
    public TextView answerPart17;
    public TextView answerPart18;
    public TextView answerPart19;
    public TextView answerPart20;
    /**
     * Shows the ok1 image after any non-empty validation. It is switched to nnon1 when the answer
     * turns out to be wrong.
     */
    public ImageView imgYes;
    /**
     * Runs the validate listener. That listener disables this image on every non-empty check while
     * active is 0, so a question is checked at most once.
     */
    public ImageView validateImage;
    /**
     * Runs the delete listener, which empties one answer cell per tap.
     */
    public ImageView deleteImage;

    /**
     * Digit keys 0 to 9. Each writes its own digit into the next free answer cell through the
     * listeners set in onCreate.
     */
    public Button btn0;
    public Button btn1;
    public Button btn2;
    public Button btn3;
    public Button btn4;
    public Button btn5;
    public Button btn6;
    public Button btn7;
    public Button btn8;
    public Button btn9;
    /**
     * Writes a '.' into the answer cells. onCreate makes it visible only when the question's parts
     * text contains a '.'.
     */
    public Button decimalButton;

    /**
     * Speech engine, set to UK English once initialisation succeeds. Apart from that setup, only
     * onDestroy touches it, to shut it down.
     */
    public TextToSpeech tts;
    /**
     * Every setEnabled call in this class passes active != 0. While active holds its starting 0,
     * each of those calls disables its view. The value is also saved under activemoi.
     */
    public Integer active = 0 ;
    /**
     * The question's parts split on '///'. Indexes 0 to 9 feed the operand cells and 10 to 14 feed
     * the expected-answer cells, so the split must give at least 15 pieces or onCreate throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] questionParts;
    /**
     * The question's carries split on '-'. onCreate reads indexes 0 to 2, so at least three pieces
     * are needed.
     */
    public String[] carryValues;
    /**
     * The question's second carries split on '-'. onCreate reads indexes 0 and 1, so at least two
     * pieces are needed.
     */
    public String[] otherCarryValues;
    /**
     * Read from the DISCIPLINE extra and passed on unchanged to every next screen, including the
     * score screen.
     */
    public String discipline ="";
    /**
     * Chooses which encouragement clip plays on a correct answer. It starts at 3, goes up by one
     * per correct answer, and returns to 3 when it reaches 36 or when playing fails. Example: at
     * 35 the voix35 clip plays and the value becomes 36; the next correct answer resets it to 3
     * before a clip is chosen.
     */
    public Integer encouragement =3;
    /**
     * Chooses which of three clips plays on a wrong answer, and cycles 0, 1, 2, 0. After 2 plays
     * non3 it becomes 3, and the range check in the validate listener sets it back to 0.
     */
    public Integer nonCount =0;
    /**
     * Number of correct answers in the session. It is read from the Score extra, raised by one for
     * each fully correct answer, and forwarded to every next screen.
     */
    public Integer score =0;
    /**
     * Raised by 5 on every non-empty validation, right or wrong. It is printed and saved under
     * dazjawabmoi but is not put into any intent.
     */
    public Integer points =0;
    /**
     * Stays 0 until the current question is validated with a non-empty answer. The next listener
     * records the question as unanswered only while it is 0, then resets it for the following
     * question.
     */
    public  Integer lastResult = 0 ;
    /**
     * Index of the current question in questions, read from PASSE_RANG. It must be a valid index,
     * or the get calls in onCreate throw IndexOutOfBoundsException.
     */
    public Integer passRank =0 ;
    /**
     * The fields from remaining through extraCount must all be 0, together with lastResult, for
     * the next listener to record the question as unanswered. Each starts at 0.
     */
    public Integer remaining =0 ;
    public Integer retry =0 ;
    public Integer attemptCount =0 ;
    /**
     * Has no initial value, so it stays null until the next listener sets it to 0 while leaving.
     */
    public Integer hintCount;
    public Integer skipCount =0 ;
    public Integer errorCount =0 ;
    public Integer bonusCount =0 ;
    public Integer streakCount =0 ;
    public Integer tryCount =0 ;
    public Integer extraCount =0 ;
    /**
     * Comma-separated ids read from the fausseRep extra. Unlike the two numbered lists, it is not
     * put into any outgoing intent.
     */
    public String wrongAnswers = "";
    /**
     * Selects the list that receives a wrong answer's id: "0" appends to wrongAnswer1, "1" appends
     * to wrongAnswer2, and any other value records nothing.
     */
    public String wrongCondition = "0";
    /**
     * wrongAnswer1 and wrongAnswer2 are comma-separated ids of wrongly answered questions.
     * Example: starting from empty, id 7 gives "7" and id 9 then gives "7,9". Both are forwarded
     * as fausseRep1 and fausseRep2.
     */
    public String wrongAnswer1 = "";
    public String wrongAnswer2 = "";
    /**
     * Forwarded as QuestionNonRepondu. This class only gives it its empty starting value.
     */
    public String unansweredQuestion = "";
    /**
     * Number of the current pass over the questions, held as a string. The next listener records
     * unanswered ids into this pass's list. After the last question it moves the value on: 0 to 1,
     * 1 to 2, 2 to 3, 3 to 1 and 4 to 5, while any other value is left as it is.
     */
    public String allAnswered = "0";
    /**
     * Comma-separated question ids for the current pass. When it is non-empty, onCreate loads the
     * questions with those ids instead of the whole course. At the end of a pass the next listener
     * rebuilds it from the unanswered list of the pass that just ended.
     */
    public String request = "";
    /**
     * unanswered1 to unanswered5 collect comma-separated ids of questions left without a validated
     * answer, one list per pass value. unanswered4 is read from its extra and printed, but it is
     * not forwarded.
     */
    public String unanswered1 = "";
    public String unanswered2 = "";
    public String unanswered3 = "";
    public String unanswered4 ="";
    public String unanswered5="";
    /**
     * Question store built with this activity as its context. onCreate builds it again after the
     * layout is set.
     */
    public QuestionDatabase database = new QuestionDatabase(this);

    /**
     * Questions of the current pass. At the end of a pass the next listener clears this list and
     * replaces it with the result of a new id query.
     */
    public List<Question> questions;

    /**
     * Builds the screen for the question at passRank. It reads the session state from the intent
     * extras, loads the question list and starts the speech engine. It then binds the views, fills
     * the operand, expected and carry cells, and installs the keypad, delete, next and validate
     * listeners that run the rest of the exercise.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Full-screen mode and the portrait lock are requested before any content view exists, so
        // the first layout is already drawn with them.
        getWindow().setFlags(WindowManager.LayoutParams. FLAG_FULLSCREEN,
                WindowManager.LayoutParams. FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Makes French the default locale and pushes it into the base context's resources, so
        // resource lookups from here on use the French configuration.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());


        String[] array={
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

        // Each extra is read in its own try block. A missing extras bundle or a missing key makes
        // the get(...).toString() chain throw, and a non-numeric value makes parseInt throw.
        // Either way only that one field falls back to its default, and the screen still opens.
        try{
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        }catch (Exception ex ){
            // 3 is the first value that maps to a clip, so a missing or bad extra starts the
            // encouragement cycle at its beginning.
            encouragement = 3;
        }
        try{
            nonCount = Integer.parseInt(getIntent().getExtras().get("non").toString());
        }catch (Exception ex ){
            nonCount = 0;
        }
        try{
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
        }catch (Exception ex ){
            score = 0;
        }
        try{
            discipline = getIntent().getExtras().get("DISCIPLINE").toString();
        }catch (Exception ex ){
            discipline = "";
        }
        try{
            // Defaults to "0", so wrong answers go to wrongAnswer1 unless the caller asks
            // otherwise.
            wrongCondition= getIntent().getExtras().get("condFausseRep").toString();
        }catch (Exception ex ){
            wrongCondition = "0";
        }
        try{
            wrongAnswer1 = getIntent().getExtras().get("fausseRep1").toString();
        }catch (Exception ex ){
            wrongAnswer1 = "";
        }
        try{
            wrongAnswer2 = getIntent().getExtras().get("fausseRep2").toString();
        }catch (Exception ex ){
            wrongAnswer2 = "";
        }
        try{
            wrongAnswers = getIntent().getExtras().get("fausseRep").toString();
        }catch (Exception ex ){
            wrongAnswers = "";
        }
        try{
            // Defaults to "0", which the next listener treats as the first pass through the
            // course.
            allAnswered= getIntent().getExtras().get("TOUT_REPONDU").toString();
        }catch (Exception ex ){
            allAnswered = "0";
        }
        try{
            unanswered1= getIntent().getExtras().get("NonRepondu1").toString();
        }catch (Exception ex ){
            unanswered1 = "";
        }
        try{
            unanswered2 = getIntent().getExtras().get("NonRepondu2").toString();
        }catch (Exception ex ){
            unanswered2 = "";
        }
        try{
            unanswered3 = getIntent().getExtras().get("NonRepondu3").toString();
        }catch (Exception ex ){
            unanswered3 = "";
        }
        try{
            unanswered4= getIntent().getExtras().get("NonRepondu4").toString();
        }catch (Exception ex ){
            unanswered4 = "";
        }
        try{
            unanswered5= getIntent().getExtras().get("NonRepondu5").toString();
        }catch (Exception ex ){
            unanswered5 = "";
        }

        try{
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        }catch (Exception ex ){
            encouragement = 3;
        }
        try{
            // Defaults to empty, which selects loading by course just below.
            request= getIntent().getExtras().get("REQUETE").toString();
        }catch (Exception ex ){
            request = "";
        }

        // An empty REQUETE means the whole course is loaded from the COURS extra, and that extra
        // must then be present or this line throws. Otherwise only the ids in the request are
        // queried.
        if(request.isEmpty()){
            questions = database.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
        }else {
            request = getIntent().getExtras().get("REQUETE").toString();
            // TextHelper.queryWithText receives the SELECT prefix, the cleaned id list and the
            // closing parenthesis together with the database. Because idList keeps only numeric
            // pieces, the text between the parentheses holds only digits and commas.
            questions = TextHelper.queryWithText(
                    TextHelper.newBuilder("select * from lesquestions where id in("),
                    idList(request),
                    ")",
                    database);
        }
        // The engine starts asynchronously. This listener sets UK English when the status is
        // anything other than ERROR, and shows a short ERROR toast otherwise.
        tts=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }else{
                    Toast.makeText(Soustraire3.this,"ERROR", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The layout is set only after super.onCreate, and every findViewById call below depends
        // on it being in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soustraire3);
        getIntent();

        imgYes = ((ImageView) findViewById(R.id.imgOui));
        validateImage = ((ImageView) findViewById(R.id.imgValiderSelection));
        deleteImage = ((ImageView) findViewById(R.id.supprimer));

        answerPart1 = ((TextView) findViewById(R.id.mapart1));
        answerPart2 = ((TextView) findViewById(R.id.mapart2));
        answerPart3  = ((TextView) findViewById(R.id.mapart3));
        answerPart4  = ((TextView) findViewById(R.id.mapart4));
        answerPart5 = ((TextView) findViewById(R.id.mapart5));
        answerPart6 = ((TextView) findViewById(R.id.mapart6));
        answerPart7 = ((TextView) findViewById(R.id.mapart7));
        answerPart8 = ((TextView) findViewById(R.id.mapart8));
        answerPart9 = ((TextView) findViewById(R.id.mapart9));
        answerPart10= ((TextView) findViewById(R.id.mapart10));

        operation = ((TextView) findViewById(R.id.monoperation));

        answerPart11 = ((TextView) findViewById(R.id.mapart11));
        answerPart12 = ((TextView) findViewById(R.id.mapart12));
        answerPart13= ((TextView) findViewById(R.id.mapart13));
        answerPart14 = ((TextView) findViewById(R.id.mapart14));
        answerPart15 = ((TextView) findViewById(R.id.mapart15));
        answerPart16 = ((TextView) findViewById(R.id.mapart16));
        answerPart17 = ((TextView) findViewById(R.id.mapart17));
        answerPart18 = ((TextView) findViewById(R.id.mapart18));
        answerPart19 = ((TextView) findViewById(R.id.mapart19));
        answerPart20= ((TextView) findViewById(R.id.mapart20));

        btn0 = ((Button) findViewById(R.id.btn0));
        btn1 = ((Button) findViewById(R.id.btn1));
        btn2 = ((Button) findViewById(R.id.btn2));
        btn3 = ((Button) findViewById(R.id.btn3));
        btn4 = ((Button) findViewById(R.id.btn4));
        btn5 = ((Button) findViewById(R.id.btn5));
        btn6 = ((Button) findViewById(R.id.btn6));
        btn7 = ((Button) findViewById(R.id.btn7));
        btn8 = ((Button) findViewById(R.id.btn8));
        btn9 = ((Button) findViewById(R.id.btn9));

        decimalButton = ((Button) findViewById(R.id.vergule));

        carry1 = ((TextView) findViewById(R.id.retenue1));
        carry2 = ((TextView) findViewById(R.id.retenue2));
        carry3 = ((TextView) findViewById(R.id.retenue3));
        carry11 = ((TextView) findViewById(R.id.retenue11));
        carry12 = ((TextView) findViewById(R.id.retenue12));

        readText = ((TextView) findViewById(R.id.mytextread));

        nextImage = (((ImageView) findViewById(R.id.btnSuivantSelectionMultiple)));
        header = (((TextView) findViewById(R.id.btnEntete)));
        questionText = ((TextView) findViewById(R.id.txtQuestion4));

        // The expected-answer cells stay hidden until a wrong answer reveals them.
        answerPart16.setVisibility(View.INVISIBLE);
        answerPart17.setVisibility(View.INVISIBLE);
        answerPart18.setVisibility(View.INVISIBLE);
        answerPart19.setVisibility(View.INVISIBLE);
        answerPart20.setVisibility(View.INVISIBLE);


        database = new QuestionDatabase(this);
        // Without a usable PASSE_RANG extra, the first question of the list is shown.
        try{
            passRank = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        }catch (Exception ex){
            passRank = 0;
        }
        // The question list must hold an entry at passRank. An empty list, or a rank past its end,
        // throws here.
        header.setText(questions.get(passRank).title);
        questionText.setText(questions.get(passRank).statement);
        questionText.setText(questions.get(passRank).statement + "22222222");
        operation.setText(questions.get(passRank).operation);

        // The '.' key is offered only for questions whose parts text contains a decimal point.
        if (questions.get(passRank).parts.toString().contains(".")) {
            decimalButton.setVisibility(View.VISIBLE);
        }else{
            decimalButton.setVisibility(View.INVISIBLE);
        }
        if(        questions.get(passRank).statement.contains("<br/>")
                || questions.get(passRank).statement.contains("")
                || questions.get(passRank).statement.contains("<b>")
                || questions.get(passRank).title.equals("وحدات قياس الحجوم و السعات")
                || questions.get(passRank).title.equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة")){
            questionText.setText(Html.fromHtml(questions.get(passRank).statement));
        }

        // String.split drops trailing empty pieces. A parts string that ends in empty fields can
        // therefore give fewer than 15 pieces and make the reads below throw.
        questionParts = questions.get(passRank).parts.split("///");
        carryValues = questions.get(passRank).carries.split("-");
        otherCarryValues = questions.get(passRank).secondCarries.split("-");

        // Every 'xx' in a piece is removed, so a piece written as 'xx' shows as an empty cell.
        // Example: parts starting '4///xx' give answerPart1 '4' and an empty answerPart2.
        answerPart1.setText(questionParts[0].replace("xx",""));
        answerPart2.setText(questionParts[1].replace("xx",""));
        answerPart3.setText(questionParts[2].replace("xx",""));
        answerPart4.setText(questionParts[3].replace("xx",""));
        answerPart5.setText(questionParts[4].replace("xx",""));
        answerPart6.setText(questionParts[5].replace("xx",""));
        answerPart7.setText(questionParts[6].replace("xx",""));
        answerPart8.setText(questionParts[7].replace("xx",""));
        answerPart9.setText(questionParts[8].replace("xx",""));
        answerPart10.setText(questionParts[9].replace("xx",""));

        // Pieces 10 to 14 are the expected answer. They are copied into the hidden cells 16 to 20,
        // which validation compares against and reveals on a wrong answer.
        answerPart16.setText(questionParts[10].replace("xx",""));
        answerPart17.setText(questionParts[11].replace("xx",""));
        answerPart18.setText(questionParts[12].replace("xx",""));
        answerPart19.setText(questionParts[13].replace("xx",""));
        answerPart20.setText(questionParts[14].replace("xx",""));

        // Each carry is trimmed, stripped of 'xx', wrapped in a red font tag and rendered with
        // Html.fromHtml. The order is reversed, so carryValues[0] lands in carry3 and
        // carryValues[2] in carry1.
        carry3.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(carryValues[0].trim().replace("xx", "")).append("</font></b>").toString()));
        carry2.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(carryValues[1].trim().replace("xx", "")).append("</font></b>").toString()));
        carry1.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(carryValues[2].trim().replace("xx", "")).append("</font></b>").toString()));

        carry12.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(otherCarryValues[0].trim().replace("xx", "")).append("</font></b>").toString()));
        carry11.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(otherCarryValues[1].trim().replace("xx", "")).append("</font></b>").toString()));


        // All carries start hidden and are revealed only by validation.
        carry1.setVisibility(View.INVISIBLE);
        carry2.setVisibility(View.INVISIBLE);
        carry3.setVisibility(View.INVISIBLE);
        carry11.setVisibility(View.INVISIBLE);
        carry12.setVisibility(View.INVISIBLE);

        // Digit keys fill the first empty answer cell, starting from the rightmost one
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cells fill in the order 15, 14, 13, 12, 11. Example: pressing 4 then 2 puts '4'
                // in answerPart15 and '2' in answerPart14. Once all five cells hold text, further
                // presses change nothing.
                if (TextHelper.isTextEmpty(answerPart15)){
                    answerPart15.setText("0");
                } else if (TextHelper.isTextEmpty(answerPart14)){
                    answerPart14.setText("0");
                } else if (TextHelper.isTextEmpty(answerPart13)){
                    answerPart13.setText("0");
                } else if (TextHelper.isTextEmpty(answerPart12)){
                    answerPart12.setText("0");
                } else if (TextHelper.isTextEmpty(answerPart11)) {
                    answerPart11.setText("0");
                }

            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same fill order as the 0 key. Only the written character differs, here and in
                // each key listener that follows.
                if (TextHelper.isTextEmpty(answerPart15)){
                    answerPart15.setText("1");
                } else if (TextHelper.isTextEmpty(answerPart14)){
                    answerPart14.setText("1");
                } else if (TextHelper.isTextEmpty(answerPart13)){
                    answerPart13.setText("1");
                } else if (TextHelper.isTextEmpty(answerPart12)){
                    answerPart12.setText("1");
                } else if (TextHelper.isTextEmpty(answerPart11)) {
                    answerPart11.setText("1");
                }

            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerPart15)){
                    answerPart15.setText("2");
                } else if (TextHelper.isTextEmpty(answerPart14)){
                    answerPart14.setText("2");
                } else if (TextHelper.isTextEmpty(answerPart13)){
                    answerPart13.setText("2");
                } else if (TextHelper.isTextEmpty(answerPart12)){
                    answerPart12.setText("2");
                } else if (TextHelper.isTextEmpty(answerPart11)) {
                    answerPart11.setText("2");
                }

            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerPart15)){
                    answerPart15.setText("3");
                } else if (TextHelper.isTextEmpty(answerPart14)){
                    answerPart14.setText("3");
                } else if (TextHelper.isTextEmpty(answerPart13)){
                    answerPart13.setText("3");
                } else if (TextHelper.isTextEmpty(answerPart12)){
                    answerPart12.setText("3");
                } else if (TextHelper.isTextEmpty(answerPart11)) {
                    answerPart11.setText("3");
                }

            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerPart15)){
                    answerPart15.setText("4");
                } else if (TextHelper.isTextEmpty(answerPart14)){
                    answerPart14.setText("4");
                } else if (TextHelper.isTextEmpty(answerPart13)){
                    answerPart13.setText("4");
                } else if (TextHelper.isTextEmpty(answerPart12)){
                    answerPart12.setText("4");
                } else if (TextHelper.isTextEmpty(answerPart11)) {
                    answerPart11.setText("4");
                }

            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerPart15)){
                    answerPart15.setText("5");
                } else if (TextHelper.isTextEmpty(answerPart14)){
                    answerPart14.setText("5");
                } else if (TextHelper.isTextEmpty(answerPart13)){
                    answerPart13.setText("5");
                } else if (TextHelper.isTextEmpty(answerPart12)){
                    answerPart12.setText("5");
                } else if (TextHelper.isTextEmpty(answerPart11)) {
                    answerPart11.setText("5");
                }

            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerPart15)){
                    answerPart15.setText("6");
                } else if (TextHelper.isTextEmpty(answerPart14)){
                    answerPart14.setText("6");
                } else if (TextHelper.isTextEmpty(answerPart13)){
                    answerPart13.setText("6");
                } else if (TextHelper.isTextEmpty(answerPart12)){
                    answerPart12.setText("6");
                } else if (TextHelper.isTextEmpty(answerPart11)) {
                    answerPart11.setText("6");
                }

            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerPart15)){
                    answerPart15.setText("7");
                } else if (TextHelper.isTextEmpty(answerPart14)){
                    answerPart14.setText("7");
                } else if (TextHelper.isTextEmpty(answerPart13)){
                    answerPart13.setText("7");
                } else if (TextHelper.isTextEmpty(answerPart12)){
                    answerPart12.setText("7");
                } else if (TextHelper.isTextEmpty(answerPart11)) {
                    answerPart11.setText("7");
                }

            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerPart15)){
                    answerPart15.setText("8");
                } else if (TextHelper.isTextEmpty(answerPart14)){
                    answerPart14.setText("8");
                } else if (TextHelper.isTextEmpty(answerPart13)){
                    answerPart13.setText("8");
                } else if (TextHelper.isTextEmpty(answerPart12)){
                    answerPart12.setText("8");
                } else if (TextHelper.isTextEmpty(answerPart11)) {
                    answerPart11.setText("8");
                }

            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty(answerPart15)){
                    answerPart15.setText("9");
                } else if (TextHelper.isTextEmpty(answerPart14)){
                    answerPart14.setText("9");
                } else if (TextHelper.isTextEmpty(answerPart13)){
                    answerPart13.setText("9");
                } else if (TextHelper.isTextEmpty(answerPart12)){
                    answerPart12.setText("9");
                } else if (TextHelper.isTextEmpty(answerPart11)) {
                    answerPart11.setText("9");
                }

            }
        });
        decimalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A '.' typed here matches an expected ',' as well, because validation turns
                // commas in the expected cell into dots before comparing.
                if (TextHelper.isTextEmpty(answerPart15)){
                    answerPart15.setText(".");
                } else if (TextHelper.isTextEmpty(answerPart14)){
                    answerPart14.setText(".");
                } else if (TextHelper.isTextEmpty(answerPart13)){
                    answerPart13.setText(".");
                } else if (TextHelper.isTextEmpty(answerPart12)){
                    answerPart12.setText(".");
                } else if (TextHelper.isTextEmpty(answerPart11)) {
                    answerPart11.setText(".");
                }

            }
        });

        // Delete clears the first filled answer cell, starting from the leftmost one
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Keys fill from answerPart15 leftwards while this scan starts at answerPart11, so
                // each tap removes the most recently typed character as long as the filled cells
                // are contiguous. Example: after typing 4 then 2, the first tap clears
                // answerPart14 and the second clears answerPart15. With every cell empty, a tap
                // does nothing.
                if (!TextHelper.isTextEmpty(answerPart11)) {
                    answerPart11.setText("");
                } else if (!TextHelper.isTextEmpty(answerPart12)) {
                    answerPart12.setText("");
                } else if (!TextHelper.isTextEmpty(answerPart13)) {
                    answerPart13.setText("");
                } else if (!TextHelper.isTextEmpty(answerPart14)) {
                    answerPart14.setText("");
                } else if (!TextHelper.isTextEmpty(answerPart15)) {
                    answerPart15.setText("");
                }

            }
        });

        // Next listener. It records the current question as unanswered when it was never
        // validated, then moves to the next question or starts a new pass. It then starts the
        // screen for the next question's type, passing the whole session state as extras.
        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any clip left by validation is released before leaving, so its player does not
                // outlive this screen.
                if(player!=null){
                    player.release();
                    player=null;
                }

                // An empty list means there is nothing to move to. The score screen receives the
                // course, the score, the pass value and the wrong-answer lists.
                if(questions.size()==0){
                    Intent intent=new Intent(getApplicationContext(),ScoreActivity.class);
                    intent.putExtra("PASSE_RANG",  " passe.toString()");
                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intent.putExtra("Encouragement", encouragement.toString());
                    intent.putExtra("Score", score.toString());
                    intent.putExtra("TOUT_REPONDU",allAnswered);
                    intent.putExtra("fausseRep1",wrongAnswer1);
                    intent.putExtra("fausseRep2",wrongAnswer2);
                    intent.putExtra("condFausseRep",wrongCondition);
                    intent.putExtra("DISCIPLINE",discipline);
                    startActivity(intent);
                }
                if (questions.size() > 0) {

                    // A question is recorded only when it was never validated with a non-empty
                    // answer, meaning lastResult is still 0. It goes into the list for the current
                    // pass: passes 0 and 3 use unanswered1, pass 1 uses unanswered2, pass 2 uses
                    // unanswered3 and pass 4 uses unanswered5. Any other pass value records
                    // nothing.
                    if(remaining==0 && lastResult==0 && retry==0 && attemptCount==0 && skipCount==0
                            && errorCount==0 && bonusCount==0 && streakCount==0 && tryCount==0 && extraCount==0){
                        if( allAnswered.equals("0")){
                            // Ids are appended with commas. Example: with unanswered1 empty and id
                            // 12 it becomes '12', and id 15 then gives '12,15'.
                            if(!unanswered1.isEmpty()){
                                unanswered1 = unanswered1 + "," +(questions.get(passRank).getId());
                            }else{
                                unanswered1 = String.valueOf(questions.get(passRank).getId());
                            }
                        }else if(allAnswered.equals("1")){
                            if(unanswered2.isEmpty()){
                                unanswered2 = String.valueOf(questions.get(passRank).getId());
                            }else{
                                unanswered2 = unanswered2 + "," + (questions.get(passRank).getId());
                            }
                        }else if(allAnswered.equals("2")){
                            if(unanswered3.isEmpty()){
                                unanswered3= String.valueOf(questions.get(passRank).getId());
                            }else{
                                unanswered3 = unanswered3 + "," + (questions.get(passRank).getId());
                            }
                        }else if(!allAnswered.equals("3")){
                            if(allAnswered.equals("4")){

                                if(unanswered5.isEmpty()){
                                    unanswered5 = String.valueOf(questions.get(passRank).getId());
                                }else{
                                    unanswered5 = unanswered5 + "," +(questions.get(passRank).getId());
                                }
                            }
                        }else{
                            // Pass 3 records into unanswered1 like pass 0. This matches the
                            // end-of-pass step below, which moves pass 3 back to 1 and takes its
                            // ids from unanswered1.
                            if(!unanswered1.isEmpty()){
                                unanswered1 = unanswered1 + "," +(questions.get(passRank).getId());
                            }else{
                                unanswered1 = String.valueOf(questions.get(passRank).getId());
                            }
                        }
                    }
                    // Every cell background is reset to white before moving on.
                    answerPart1.setBackgroundColor(Color.WHITE);
                    answerPart2.setBackgroundColor(Color.WHITE);
                    answerPart3.setBackgroundColor(Color.WHITE);
                    answerPart4.setBackgroundColor(Color.WHITE);
                    answerPart5.setBackgroundColor(Color.WHITE);
                    answerPart6.setBackgroundColor(Color.WHITE);
                    answerPart7.setBackgroundColor(Color.WHITE);
                    answerPart8.setBackgroundColor(Color.WHITE);
                    answerPart9.setBackgroundColor(Color.WHITE);
                    answerPart10.setBackgroundColor(Color.WHITE);
                    answerPart11.setBackgroundColor(Color.WHITE);
                    answerPart12.setBackgroundColor(Color.WHITE);
                    answerPart13.setBackgroundColor(Color.WHITE);
                    answerPart14.setBackgroundColor(Color.WHITE);
                    answerPart15.setBackgroundColor(Color.WHITE);
                    answerPart16.setBackgroundColor(Color.WHITE);
                    answerPart17.setBackgroundColor(Color.WHITE);
                    answerPart18.setBackgroundColor(Color.WHITE);
                    answerPart19.setBackgroundColor(Color.WHITE);
                    answerPart20.setBackgroundColor(Color.WHITE);
                    readText.setText("");
                    // lastResult is cleared so the next question starts as not yet answered.
                    lastResult = 0;
                    // At the last index a new pass starts from index 0, holding only the ids left
                    // unanswered in the pass that just ended. Otherwise the rank just moves up by
                    // one. Example: with 3 questions and passRank 2, 2 + 1 equals 3, so a new pass
                    // starts.
                    if (passRank + 1 == questions.size()) {
                        passRank = 0;
                        // request is emptied first. In each branch below, both arms of the isEmpty
                        // check therefore leave request equal to the chosen list, and a pass value
                        // not handled below leaves it empty.
                        request = "";
                        if (!allAnswered.equals("0")) {
                            // Pass 1 moves to 2 and reuses the ids in unanswered2. unanswered1 and
                            // unanswered3 are emptied, so the new pass collects into unanswered3
                            // from scratch.
                            if (allAnswered.equals("1")) {
                                allAnswered = "2";
                                unanswered1 = "";
                                unanswered3 = "";
                                if(!unanswered2.isEmpty()) {
                                    request = request + unanswered2;
                                    // Console output only; it changes no state.
                                    System.out.println("***************************************************************************** :");
                                    System.out.println(TextHelper.newBuilder("Requete :").append(request).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(allAnswered).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(unanswered1).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(unanswered2).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(unanswered3).toString());
                                    TextHelper.printListSize(questions,  TextHelper.newBuilder("SIZE :"),System.out);
                                    System.out.println(new StringBuilder().append("PASSE :").append(passRank).toString());
                                    System.out.println("***************************************************************************** :");
                                }else{
                                    request = unanswered2;
                                }
                            } else if (allAnswered.equals("2")) {
                                allAnswered = "3";
                                unanswered1= "";
                                unanswered2= "";
                                if(unanswered3.isEmpty()) {
                                    request = unanswered3;
                                }else{
                                    request = request + unanswered3;
                                }
                                System.out.println("***************************************************************************** :");
                                System.out.println(TextHelper.newBuilder("Requete :").append(request).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(allAnswered).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(unanswered1).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(unanswered2).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(unanswered3).toString());
                                TextHelper.printListSize(questions,  TextHelper.newBuilder("SIZE :"),System.out);
                                System.out.println(new StringBuilder().append("PASSE :").append(passRank).toString());
                                System.out.println("***************************************************************************** :");
                            } else if (!allAnswered.equals("3")) {
                                // Pass 4 moves to 5 and reuses unanswered5, emptying the first
                                // three lists. Any other value apart from 3 keeps its pass value
                                // and leaves request empty.
                                if (allAnswered.equals("4")) {
                                    allAnswered = "5";
                                    unanswered2= "";
                                    unanswered3= "";
                                    unanswered1 = "";
                                    if(unanswered5.isEmpty()) {
                                        request = unanswered5;
                                    }else{
                                        request = request + unanswered5;
                                    }
                                    System.out.println("***************************************************************************** :");
                                    System.out.println(TextHelper.newBuilder("Requete :").append(request).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(allAnswered).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(unanswered1).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(unanswered2).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(unanswered3).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu4 :").append(unanswered4).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu5 :").append(unanswered5).toString());
                                    TextHelper.printListSize(questions,  TextHelper.newBuilder("SIZE :"),System.out);
                                    System.out.println(new StringBuilder().append("PASSE :").append(passRank).toString());
                                    System.out.println("***************************************************************************** :");
                                }
                            } else {
                                // Pass 3 wraps back to 1 and reuses unanswered1. After the first
                                // pass the values therefore cycle 1, 2, 3, 1 and so on.
                                allAnswered = "1";
                                unanswered2= "";
                                unanswered3= "";
                                if(unanswered1.isEmpty()) {
                                    request = unanswered1;
                                }else{
                                    request = request + unanswered1;
                                }
                            }
                        } else {
                            // The first pass (0) moves to 1 and reuses unanswered1, the ids
                            // skipped on the first run through the course.
                            allAnswered = "1";
                            unanswered2= "";
                            unanswered3= "";
                            if(unanswered1.isEmpty()) {
                                request = unanswered1;
                            }else{
                                request = request + unanswered1;
                            }
                            System.out.println("***************************************************************************** :");
                            System.out.println(TextHelper.newBuilder("Requete :").append(request).toString());
                            System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(allAnswered).toString());
                            System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(unanswered1).toString());
                            System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(unanswered2).toString());
                            System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(unanswered3).toString());
                            TextHelper.printListSize(questions,  TextHelper.newBuilder("SIZE :"),System.out);
                            System.out.println(new StringBuilder().append("PASSE :").append(passRank).toString());
                            System.out.println("***************************************************************************** :");
                        }


                        // The current list is emptied and replaced by the questions whose ids are
                        // in request. If the query returns no rows, the size check below sends the
                        // user to the score screen.
                        questions.clear();
                        questions = database.queryQuestions(
                                TextHelper.newBuilder("select * from lesquestions where id in(")
                                        .append(idList(request))
                                        .append(")")
                                        .toString()
                        );
                    } else {
                        // Within a pass, the rank moves to the next index of the same list.
                        passRank = passRank + 1;
                    }
                }

                // Reached when the new pass found no questions, or when the list was empty from
                // the start. The session ends on the score screen with the totals and wrong-answer
                // lists.
                if(questions.size()==0){
                    Intent intent=new Intent(getApplicationContext(),ScoreActivity.class);
                    intent.putExtra("PASSE_RANG",  " passe.toString()");
                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intent.putExtra("Encouragement", encouragement.toString());
                    intent.putExtra("Score", score.toString());
                    intent.putExtra("TOUT_REPONDU",allAnswered);
                    intent.putExtra("fausseRep1",wrongAnswer1);
                    intent.putExtra("fausseRep2",wrongAnswer2);
                    intent.putExtra("condFausseRep",wrongCondition);
                    intent.putExtra("DISCIPLINE",discipline);
                    startActivity(intent);
                }  else if (questions.size() > 0) {

                    // The next screen is chosen from the type of the question now at passRank.
                    // Each branch forwards the session extras so the receiving screen can carry on
                    // with the same pass, score and lists.
                    if (questions.get(passRank).getType().equals("0")) {

                        // Type 0 leads to MainActivity. COURS is copied from this screen's own
                        // intent, which must carry it, and the non count is forwarded as well.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("PASSE_RANG", passRank.toString());
                        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", encouragement.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("TOUT_REPONDU", allAnswered);
                        intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                        intent.putExtra("NonRepondu1", unanswered1);
                        intent.putExtra("NonRepondu2", unanswered2);
                        intent.putExtra("NonRepondu3", unanswered3);
                        intent.putExtra("NonRepondu5", unanswered5);
                        intent.putExtra("REQUETE", request);
                        intent.putExtra("fausseRep1", wrongAnswer1);
                        intent.putExtra("fausseRep2", wrongAnswer2);
                        intent.putExtra("condFausseRep", wrongCondition);
                        intent.putExtra("DISCIPLINE", discipline);
                        intent.putExtra("non", nonCount);
                        startActivity(intent);
                    } else {
                        Intent intent;
                        // A 'soustraire3' question opens a new instance of this same activity.
                        // COURS is taken from the question itself rather than from the incoming
                        // intent, and the non count is not forwarded.
                        if (questions.get(passRank).getType().equals("soustraire3")) {
                            intent = new Intent(getApplicationContext(), Soustraire3.class);
                            intent.putExtra("PASSE_RANG", passRank.toString());
                            intent.putExtra("COURS", questions.get(passRank).getCourse());
                            intent.putExtra("Encouragement", encouragement.toString());
                            intent.putExtra("Score", score.toString());
                            intent.putExtra("TOUT_REPONDU", allAnswered);
                            intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                            intent.putExtra("NonRepondu1", unanswered1);
                            intent.putExtra("NonRepondu2", unanswered2);
                            intent.putExtra("NonRepondu3", unanswered3);
                            intent.putExtra("NonRepondu5", unanswered5);
                            intent.putExtra("REQUETE", request);
                            intent.putExtra("fausseRep1", wrongAnswer1);
                            intent.putExtra("fausseRep2", wrongAnswer2);
                            intent.putExtra("condFausseRep", wrongCondition);
                            intent.putExtra("DISCIPLINE", discipline);
                            startActivity(intent);
                            hintCount = 0;
                            return;
                        }else if(questions.get(passRank).getType().equals("soustraire5")){
                            // soustraire5 and the operation types 31 to 36 only pick a target
                            // class here. Their extras are added in the shared block after this
                            // chain.
                            intent = new Intent(getApplicationContext(), Soustraire5.class);
                        }  else if (questions.get(passRank).getType().equals("1")) {
                            // Type 1 leads to ChoixActivity with the same extras as type 0,
                            // including the non count.
                            intent = new Intent(getApplicationContext(), ChoixActivity.class);
                            intent.putExtra("PASSE_RANG", passRank.toString());
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement", encouragement.toString());
                            intent.putExtra("Score", score.toString());
                            intent.putExtra("TOUT_REPONDU", allAnswered);
                            intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                            intent.putExtra("NonRepondu1", unanswered1);
                            intent.putExtra("NonRepondu2", unanswered2);
                            intent.putExtra("NonRepondu3", unanswered3);
                            intent.putExtra("NonRepondu5", unanswered5);
                            intent.putExtra("fausseRep1", wrongAnswer1);
                            intent.putExtra("fausseRep2", wrongAnswer2);
                            intent.putExtra("REQUETE", request);
                            intent.putExtra("DISCIPLINE", discipline);
                            intent.putExtra("condFausseRep", wrongCondition);
                            intent.putExtra("non", nonCount);
                            startActivity(intent);
                            hintCount = 0;
                            return;
                        } else if (questions.get(passRank).getType().equals("2")) {
                            intent = new Intent(getApplicationContext(), SelectionActivity.class);
                            intent.putExtra("PASSE_RANG", passRank.toString());
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement", encouragement.toString());
                            intent.putExtra("Score", score.toString());
                            intent.putExtra("TOUT_REPONDU", allAnswered);
                            intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                            intent.putExtra("NonRepondu1", unanswered1);
                            intent.putExtra("NonRepondu2", unanswered2);
                            intent.putExtra("NonRepondu3", unanswered3);
                            intent.putExtra("NonRepondu5", unanswered5);
                            intent.putExtra("REQUETE", request);
                            intent.putExtra("fausseRep1", wrongAnswer1);
                            intent.putExtra("fausseRep2", wrongAnswer2);
                            intent.putExtra("condFausseRep", wrongCondition);
                            intent.putExtra("DISCIPLINE", discipline);
                            intent.putExtra("non", nonCount);
                            startActivity(intent);
                            hintCount = 0;
                            return;
                        } else if (questions.get(passRank).getType().equals("3")) {
                            intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                            intent.putExtra("PASSE_RANG", passRank.toString());
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement", encouragement.toString());
                            intent.putExtra("Score", score.toString());
                            intent.putExtra("TOUT_REPONDU", allAnswered);
                            intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                            intent.putExtra("NonRepondu1", unanswered1);
                            intent.putExtra("NonRepondu2", unanswered2);
                            intent.putExtra("NonRepondu3", unanswered3);
                            intent.putExtra("NonRepondu5", unanswered5);
                            intent.putExtra("REQUETE", request);
                            intent.putExtra("fausseRep1", wrongAnswer1);
                            intent.putExtra("fausseRep2", wrongAnswer2);
                            intent.putExtra("condFausseRep", wrongCondition);
                            intent.putExtra("DISCIPLINE", discipline);
                            intent.putExtra("non", nonCount);

                            startActivity(intent);
                            hintCount = 0;

                            return;
                        } else if (questions.get(passRank).getType().equals("5")) {
                            intent = new Intent(getApplicationContext(), ImgMainActivity.class);
                            intent.putExtra("PASSE_RANG", passRank.toString());
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement", encouragement.toString());
                            intent.putExtra("Score", score.toString());
                            intent.putExtra("TOUT_REPONDU", allAnswered);
                            intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                            intent.putExtra("NonRepondu1", unanswered1);
                            intent.putExtra("NonRepondu2", unanswered2);
                            intent.putExtra("NonRepondu3", unanswered3);
                            intent.putExtra("NonRepondu5", unanswered5);
                            intent.putExtra("REQUETE", request);
                            intent.putExtra("fausseRep1", wrongAnswer1);
                            intent.putExtra("fausseRep2", wrongAnswer2);
                            intent.putExtra("condFausseRep", wrongCondition);
                            intent.putExtra("DISCIPLINE", discipline);
                            intent.putExtra("non", nonCount);
                            startActivity(intent);
                            hintCount = 0;
                            return;
                        } else if (questions.get(passRank).getType().equals("31")) {
                            intent = new Intent(getApplicationContext(), Operation1Activity.class);
                        } else if (questions.get(passRank).getType().equals("32")) {
                            intent = new Intent(getApplicationContext(), Operation2Activity.class);
                        } else if (questions.get(passRank).getType().equals("33")) {
                            intent = new Intent(getApplicationContext(), Operation3.class);
                        } else if (questions.get(passRank).getType().equals("34")) {
                            intent = new Intent(getApplicationContext(), Operation4.class);
                        } else if (questions.get(passRank).getType().equals("35")) {
                            intent = new Intent(getApplicationContext(), Operation5.class);
                        } else if (questions.get(passRank).getType().equals("36")) {
                            intent = new Intent(getApplicationContext(), Operation6.class);
                        } else if (questions.get(passRank).getType().equals("33")) {
                            intent = new Intent(getApplicationContext(), Operation1Activity.class);
                        } else if (questions.get(passRank).getType().equals("34")) {
                            intent = new Intent(getApplicationContext(), Operation4.class);
                        } else if (questions.get(passRank).getType().equals("35")) {
                            intent = new Intent(getApplicationContext(), Operation5.class);
                        } else if (questions.get(passRank).getType().equals("6")) {
                            // Type 6 also passes the question's initial image choice as
                            // ImgchoixInit.
                            intent = new Intent(getApplicationContext(), ChoixImgActivity.class);
                            intent.putExtra("PASSE_RANG", passRank.toString());
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement", encouragement.toString());
                            intent.putExtra("Score", score.toString());
                            intent.putExtra("TOUT_REPONDU", allAnswered);
                            intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                            intent.putExtra("NonRepondu1", unanswered1);
                            intent.putExtra("NonRepondu2", unanswered2);
                            intent.putExtra("NonRepondu3", unanswered3);
                            intent.putExtra("NonRepondu5", unanswered5);
                            intent.putExtra("REQUETE", request);
                            intent.putExtra("fausseRep1", wrongAnswer1);
                            intent.putExtra("fausseRep2", wrongAnswer2);
                            intent.putExtra("condFausseRep", wrongCondition);
                            intent.putExtra("DISCIPLINE", discipline);
                            intent.putExtra("ImgchoixInit", questions.get(passRank).getImageChoiceInit());
                            intent.putExtra("non", nonCount);
                            startActivity(intent);
                            hintCount = 0;
                            return;
                        } else {
                            // An unknown type starts nothing, so the user stays on this screen
                            // with its inputs as they are.
                            hintCount = 0;
                            return;
                        }
                        // Shared extras for the branches that only chose a class. This block takes
                        // COURS from the question and does not add the non count.
                        intent.putExtra("PASSE_RANG", passRank.toString());
                        intent.putExtra("COURS", questions.get(passRank).getCourse());
                        intent.putExtra("Encouragement", encouragement.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("TOUT_REPONDU", allAnswered);
                        intent.putExtra("QuestionNonRepondu", unansweredQuestion);
                        intent.putExtra("NonRepondu1", unanswered1);
                        intent.putExtra("NonRepondu2", unanswered2);
                        intent.putExtra("NonRepondu3", unanswered3);
                        intent.putExtra("NonRepondu5", unanswered5);
                        intent.putExtra("REQUETE", request);
                        intent.putExtra("fausseRep1", wrongAnswer1);
                        intent.putExtra("fausseRep2", wrongAnswer2);
                        intent.putExtra("condFausseRep", wrongCondition);
                        intent.putExtra("DISCIPLINE", discipline);
                        startActivity(intent);
                    }
                }
                // Reached only after the score screen, type 0 or the shared block. Every other
                // branch returns early after the same reset.
                hintCount = 0;
            }
        });


        // Validate listener. It needs the answer cell typed into first to be filled, then locks
        // the inputs, reveals the carries and compares the five answer cells with the expected
        // ones to score the question.
        validateImage.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
                System.out.println(TextHelper.newBuilder("dazjawab ,,,,,,,,,,,,,,,,,,,,,,,, :").append(points).toString());
                // A zero used further down to reset nonCount once it leaves the range 0 to 2.
                Integer integer = 0;
                // The keys fill answerPart15 first, so an empty answerPart15 means nothing was
                // typed. Only a toast is shown and no state changes, so the user can still type
                // and validate.
                if (( answerPart15.getText().toString().isEmpty() )){
                    Toast.makeText(Soustraire3.this," الرجاء كتابة إجابتكم.شكراً... ",Toast.LENGTH_SHORT).show();
                } else {
                    // Points rise by 5 for every non-empty check, before the answer is known to be
                    // right or wrong.
                    points = points  +  5;
                    // The question is answered, so next does not queue it again.
                    lastResult = 1;
                    // The ok image appears at once. It is replaced by nnon1 further down if the
                    // answer is wrong.
                    imgYes.setImageResource(R.drawable.ok1);
                    imgYes.setVisibility(View.VISIBLE);

                    // While active is 0, these calls disable the answer cells, the validate and
                    // delete images and every key, so the answer can no longer change after this
                    // check.
                    answerPart11.setEnabled(active != 0);
                    answerPart12.setEnabled(active != 0);
                    answerPart13.setEnabled(active != 0);
                    answerPart14.setEnabled(active != 0);
                    answerPart15.setEnabled(active != 0);
                    answerPart16.setEnabled(active != 0);
                    validateImage.setEnabled(active != 0);
                    deleteImage.setEnabled(active != 0);
                    btn0.setEnabled(active != 0);
                    btn1.setEnabled(active != 0);
                    btn2.setEnabled(active != 0);
                    btn3.setEnabled(active != 0);
                    btn4.setEnabled(active != 0);
                    btn5.setEnabled(active != 0);
                    btn6.setEnabled(active != 0);
                    btn7.setEnabled(active != 0);
                    btn8.setEnabled(active != 0);
                    btn9.setEnabled(active != 0);
                    decimalButton.setEnabled(active != 0);

                    // carry1 is revealed only when answerPart1 holds an operand piece. carry2 and
                    // carry3 are always revealed.
                    if (answerPart1.getText().toString().isEmpty()) {
                        carry1.setVisibility(View.INVISIBLE);
                    } else {
                        carry1.setVisibility(View.VISIBLE);
                    }
                    carry2.setVisibility(View.VISIBLE);
                    carry3.setVisibility(View.VISIBLE);

                    // The second row of carries is shown only for operations written with a minus
                    // sign.
                    if (operation.getText().toString().contains("-")) {
                        carry11.setVisibility(View.VISIBLE);
                        carry12.setVisibility(View.VISIBLE);
                    }

                    // Guards the questions.get calls below against a rank outside the list.
                    if (passRank < questions.size()) {

                        answerPart11.getText().toString().replaceAll("  ", " ");
                        answerPart11.getText().toString().trim();

                        // The question counts as correct only when all five cells match. Each
                        // answer cell has its double spaces collapsed, all spaces removed and is
                        // trimmed. Each expected cell has its commas turned into dots, and the two
                        // are compared ignoring case. Example: an answer of '.' matches an
                        // expected ',', and an empty answer cell matches an expected cell that is
                        // empty.
                        if (((answerPart11.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart16.getText().toString().toString().replace(",", ".")) &&
                                (answerPart12.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart17.getText().toString().toString().replace(",", "."))) &&
                                (answerPart13.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart18.getText().toString().toString().replace(",", "."))) &&
                                (answerPart14.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart19.getText().toString().toString().replace(",", "."))) &&
                                (answerPart15.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart20.getText().toString().toString().replace(",", ".")))
                        ))) {

                            try {

                                imgYes.setImageResource(R.drawable.ok1);
                                imgYes.setVisibility(View.VISIBLE);
                                answerPart11.setEnabled(active != 0);
                                answerPart12.setEnabled(active != 0);
                                answerPart13.setEnabled(active != 0);
                                answerPart14.setEnabled(active != 0);
                                answerPart15.setEnabled(active != 0);
                                answerPart16.setEnabled(active != 0);
                                validateImage.setEnabled(active != 0);
                                deleteImage.setEnabled(active != 0);
                                btn0.setEnabled(active != 0);
                                btn1.setEnabled(active != 0);
                                btn2.setEnabled(active != 0);
                                btn3.setEnabled(active != 0);
                                btn4.setEnabled(active != 0);
                                btn5.setEnabled(active != 0);
                                btn6.setEnabled(active != 0);
                                btn7.setEnabled(active != 0);
                                btn8.setEnabled(active != 0);
                                btn9.setEnabled(active != 0);
                                decimalButton.setEnabled(active != 0);
                                // Only values 3 to 35 choose a clip, so 36 is brought back to 3
                                // before choosing. The cycle restarts after 33 correct answers.
                                if( encouragement ==36){
                                    encouragement = 3;
                                }

                                try{
                                    // Each value maps to one raw clip, and some values share a
                                    // clip. A value outside 3 to 35 breaks out of the labelled
                                    // block, so nothing is played.
                                    playVoice: {
                                        if (encouragement == 3) {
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
                                        }else if (encouragement == 22) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix22);
                                        }else if (encouragement == 23) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix23);
                                        }else if (encouragement == 24) {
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
                                        }else if (encouragement == 28) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix28);
                                        }else if (encouragement == 29) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix29);
                                        }else if (encouragement == 30) {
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
                                        else  if (encouragement == 35) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix35);
                                        } else {
                                            // No voice for other values: nothing is played
                                            break playVoice;
                                        }


                                        player.start();
                                    }

                                }catch(Exception ex){
                                    // If creating or starting the clip throws, for example when
                                    // MediaPlayer.create returns null and start is then called on
                                    // it, the encouragement cycle restarts at 3.
                                    encouragement = 3;
                                }

                                // Each fully correct answer adds one to the score. The
                                // encouragement value then moves to the next clip for the
                                // following correct answer.
                                score = score + 1;
                                System.out.println("********************* SCORE  ****************************************** :");
                                System.out.println("SCORE :" + score);

                                if(wrongAnswers.contains(String.valueOf( questions.get(passRank).getId())+ ",")){
                                    wrongAnswers.replace(String.valueOf( questions.get(passRank).getId())+ ",","");
                                }
                                if(wrongAnswers.contains("," + String.valueOf( questions.get(passRank).getId()))){
                                    wrongAnswers.replace(String.valueOf( questions.get(passRank).getId())+ ",","");
                                }
                                if(!wrongAnswers.contains(",")){
                                    wrongAnswers.replace(String.valueOf( questions.get(passRank).getId()),"");
                                }

                                encouragement = encouragement + 1;
                            }
                            catch (Exception e){

                            }

                        } else {

                                // A wrong answer marks each cell on its own. A mismatched answer
                                // cell turns red, its expected cell turns green (#85C441) and all
                                // expected cells become visible. A matching answer cell just turns
                                // green.
                                answerPart11.setEnabled(active != 0);
                                answerPart12.setEnabled(active != 0);
                                answerPart13.setEnabled(active != 0);
                                answerPart14.setEnabled(active != 0);
                                answerPart15.setEnabled(active != 0);
                                answerPart16.setEnabled(active != 0);

                                // For the first cell this is the same comparison as in the overall
                                // check, so the colour agrees with the result that led into this
                                // branch.
                                if( !(answerPart11.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart16.getText().toString().toString().replace(",", ".")))){
                                    answerPart20.setVisibility(View.VISIBLE);
                                    answerPart19.setVisibility(View.VISIBLE);
                                    answerPart18.setVisibility(View.VISIBLE);
                                    answerPart17.setVisibility(View.VISIBLE);
                                    answerPart16.setVisibility(View.VISIBLE);
                                    // The cell's current text is wrapped in a font tag and
                                    // rendered through Html.fromHtml, so the colour is carried as
                                    // styling on the same characters.
                                    answerPart11.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(answerPart11.getText().toString()).append("</font></b>").toString()));
                                    answerPart16.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='#85C441'>").append(answerPart16.getText().toString()).append("</font></b>").toString()));
                                }
                                else{
                                    answerPart11.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='#85C441'>").append(answerPart11.getText().toString()).append("</font></b>").toString()));
                                }

                                if(!(answerPart12.getText().toString().replaceAll(". ", ".").replaceAll(" . ", ".").replaceAll(" .", ".").replaceAll("  ", "").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart17.getText().toString().toString().replace(",", ".")))){
                                    answerPart20.setVisibility(View.VISIBLE);
                                    answerPart19.setVisibility(View.VISIBLE);
                                    answerPart18.setVisibility(View.VISIBLE);
                                    answerPart17.setVisibility(View.VISIBLE);
                                    answerPart16.setVisibility(View.VISIBLE);
                                    answerPart12.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(answerPart12.getText().toString()).append("</font></b>").toString()));
                                    answerPart17.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='#85C441'>").append(answerPart17.getText().toString()).append("</font></b>").toString()));
                                }
                                else{
                                    answerPart12.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='#85C441'>").append(answerPart12.getText().toString()).append("</font></b>").toString()));
                                }

                                if(!(answerPart13.getText().toString().replaceAll(". ", ".").replaceAll(" . ", ".").replaceAll(" .", ".").replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart18.getText().toString().toString().replace(",", ".")))) {
                                    answerPart20.setVisibility(View.VISIBLE);
                                    answerPart19.setVisibility(View.VISIBLE);
                                    answerPart18.setVisibility(View.VISIBLE);
                                    answerPart17.setVisibility(View.VISIBLE);
                                    answerPart16.setVisibility(View.VISIBLE);
                                    answerPart13.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(answerPart13.getText().toString()).append("</font></b>").toString()));
                                    answerPart18.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='#85C441'>").append(answerPart18.getText().toString()).append("</font></b>").toString()));
                                }else{
                                    answerPart13.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='#85C441'>").append(answerPart13.getText().toString()).append("</font></b>").toString()));
                                }

                                if(!(answerPart14.getText().toString().replaceAll(". ", ".").replaceAll(" . ", ".").replaceAll(" .", ".").replaceAll("  ", "").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart19.getText().toString().toString().replace(",", ".")))){
                                    answerPart20.setVisibility(View.VISIBLE);
                                    answerPart19.setVisibility(View.VISIBLE);
                                    answerPart18.setVisibility(View.VISIBLE);
                                    answerPart17.setVisibility(View.VISIBLE);
                                    answerPart16.setVisibility(View.VISIBLE);
                                    answerPart14.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(answerPart14.getText().toString()).append("</font></b>").toString()));
                                    answerPart19.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='#85C441'>").append(answerPart19.getText().toString()).append("</font></b>").toString()));
                                }
                                else{
                                    answerPart14.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='#85C441'>").append(answerPart14.getText().toString()).append("</font></b>").toString()));
                                }

                                if(!(answerPart15.getText().toString().replaceAll(". ", ".").replaceAll(" . ", ".").replaceAll(" .", ".").replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart20.getText().toString().toString().replace(",", ".")))) {
                                    answerPart20.setVisibility(View.VISIBLE);
                                    answerPart19.setVisibility(View.VISIBLE);
                                    answerPart18.setVisibility(View.VISIBLE);
                                    answerPart17.setVisibility(View.VISIBLE);
                                    answerPart16.setVisibility(View.VISIBLE);
                                    answerPart15.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'>").append(answerPart15.getText().toString()).append("</font></b>").toString()));
                                    answerPart20.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='#85C441'>").append(answerPart20.getText().toString()).append("</font></b>").toString()));
                                }
                                else{
                                    answerPart15.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='#85C441'>").append(answerPart15.getText().toString()).append("</font></b>").toString()));

                                }

                            // Plays non1, non2 or non3 when nonCount is 0, 1 or 2. No clip plays
                            // for any other value.
                            if (nonCount == 0) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                                    player.start();
                            }
                            else if (nonCount == 1) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                                    player.start();
                            }
                            else if (nonCount == 2) {
                                    player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                                    player.start();
                            }
                            // Example: nonCount 2 plays non3, becomes 3 and is reset to 0 here, so
                            // consecutive wrong answers rotate through the three clips.
                            nonCount = nonCount + 1;
                            if((nonCount!=0) && (nonCount!=1) && (nonCount!=2) ){
                                nonCount = integer;
                            }
                            // Console output only; it changes no state.
                            System.out.println("********************* SCORE  ****************************************** :");
                            System.out.println(TextHelper.newBuilder("SCORE :").append(score).append(" NON ").append(nonCount).toString());

                            // The wrong question's id is appended, comma-separated, to the list
                            // chosen by wrongCondition. Example: wrongAnswer1 '4' and id 9 give
                            // '4,9'.
                            if(wrongCondition.equals("0")) {

                                if(wrongAnswer1.isEmpty()) {
                                    wrongAnswer1 = String.valueOf(questions.get(passRank).getId());
                                    System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(wrongAnswer1).toString());
                                    System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                                    System.out.println(TextHelper.newBuilder("SCORE :").append(score).toString());
                                    System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(wrongAnswer2).toString());
                                }else{
                                    wrongAnswer1 = wrongAnswer1 + "," + String.valueOf(questions.get(passRank).getId());
                                    System.out.println( "********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println(TextHelper.newBuilder("SCORE :").append(score).toString());
                                    System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(wrongAnswer1).toString());
                                    System.out.println( "********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(wrongAnswer2).toString());
                                }

                            }else if (wrongCondition.equals("1")) {
                                if (wrongAnswer2.isEmpty()) {
                                    wrongAnswer2 = String.valueOf(questions.get(passRank).getId());
                                } else {
                                    wrongAnswer2 = wrongAnswer2 + "," + String.valueOf(questions.get(passRank).getId());
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println(TextHelper.newBuilder("SCORE :").append(score).toString());
                                    System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(wrongAnswer1).toString());
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(wrongAnswer2).toString());
                                }

                            }

                            answerPart11.setEnabled(active != 0);
                            answerPart12.setEnabled(active != 0);
                            answerPart13.setEnabled(active != 0);
                            answerPart14.setEnabled(active != 0);
                            answerPart15.setEnabled(active != 0);
                            answerPart16.setEnabled(active != 0);
                            validateImage.setEnabled(active != 0);


                            try{

                                // The nnon1 image replaces the ok image shown at the start of the
                                // check. The expected cells are made visible so the correct answer
                                // stays on screen.
                                imgYes.setImageResource(R.drawable.nnon1);
                                imgYes.setVisibility(View.VISIBLE);

                                answerPart11.setEnabled(active != 0);
                                answerPart12.setEnabled(active != 0);
                                answerPart13.setEnabled(active != 0);
                                answerPart14.setEnabled(active != 0);
                                answerPart15.setEnabled(active != 0);
                                answerPart16.setEnabled(active != 0);
                                validateImage.setEnabled(active != 0);

                                answerPart20.setVisibility(View.VISIBLE);
                                answerPart19.setVisibility(View.VISIBLE);
                                answerPart18.setVisibility(View.VISIBLE);
                                answerPart17.setVisibility(View.VISIBLE);
                                answerPart16.setVisibility(View.VISIBLE);

                               System.out.println("********************* SCORE  ****************************************** :");
                                System.out.println("SCORE :" + score + " NON " + nonCount);

                            } catch (Exception e) {

                            }
                        }
                    }
                }
          }
      });

    }


    /**
     * Turns comma-separated text into a list of numeric ids for an SQL IN clause. Each piece is
     * trimmed and parsed as a long, pieces that do not parse are dropped, and the kept ids are
     * joined again with commas. Example: '12, x,15' gives '12,15', and an empty or all-invalid
     * text gives ''.
     */
    private static String idList(String text) {
        StringBuilder ids = new StringBuilder();
        for (String part : text.split(",")) {
            try {
                long id = Long.parseLong(part.trim());
                // A comma is added only between kept ids, so dropped pieces leave no empty slots
                // or trailing commas.
                if (ids.length() > 0) {
                    ids.append(",");
                }
                // The parsed value is appended, not the raw piece, so leading zeros disappear.
                // Example: ' 007' becomes '7'.
                ids.append(id);
            } catch (NumberFormatException ex) {
                // not a question id
            }
        }
        return ids.toString();
    }

    /**
     * Back opens accueil2 in place of the default behaviour, because super.onBackPressed is not
     * called. This screen is not finished and stays on the back stack beneath the new one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), accueil2.class);
        startActivity(intent);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int mActiveFragment = savedInstanceState.getInt("activemoi");
        int score = savedInstanceState.getInt("scoremoi");
        int rangmoi = savedInstanceState.getInt("passemoi");
        int request = savedInstanceState.getInt("Requetemoi");
    }

    /**
     * Saves points, rank, score, active and request under the keys ending in moi. putInt unboxes
     * each Integer field, which works because each one starts non-null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        outState.putInt("dazjawabmoi", points);
        outState.putInt("passemoi", passRank);
        outState.putInt("scoremoi", score);
        outState.putInt("activemoi", active);
        outState.putString("Requetemoi", request);
    }

    /**
     * Shuts the speech engine down before the activity is torn down, so it does not keep its
     * connection to the engine service. The null check covers a destroy that happens before the
     * engine was created.
     */
    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }
}
