/*
 * Shows one arithmetic exercise from the question database, takes the learner's answer digits from
 * an on-screen keypad, checks them cell by cell against the expected digits and then opens the
 * screen suited to the next question. onCreate loads the question list either by course or from a
 * comma-separated id list. It fills the operation, answer and carry cells from the question's
 * cells and carries strings, and wires the keypad, validate and next controls. Validate scores the
 * answer, plays a feedback clip and records wrong question ids. Next records skipped ids and
 * advances pageIndex, or at the end of the list starts a new round over the skipped ids. Progress
 * moves from screen to screen through Intent extras, which onCreate reads back with a fallback
 * default for each key.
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

import java.util.List;
import java.util.Locale;

/**
 * One instance serves one question. Score, round code, position and the id lists live in the
 * public fields below. onCreate seeds them from the launching Intent, and the next button copies
 * them into the Intent of the activity it starts.
 */
public class Operation5 extends AppCompatActivity
{
    // déclaration de description

    public Button digitButton0,digitButton1, digitButton2,digitButton3, digitButton4,digitButton5,digitButton6
            ,digitButton7, digitButton8 ,digitButton9, decimalButton;
    /**
     * Cells 1 to 10 show the operation from the first ten cells parts, and cells 11 to 15 receive
     * the learner's digits. Cells 16 to 20 hold the expected digits and stay hidden until a wrong
     * answer reveals them. The carry boxes show the carries string in red once an answer has been
     * validated.
     */
    public TextView
            answerBox1,answerBox2, answerBox3, answerBox4, answerBox5, answerBox6, answerBox7, answerBox8, answerBox9, answerBox10, answerBox11, answerBox12,
            answerBox13, answerBox14, answerBox15, answerBox16, answerBox17, answerBox18, answerBox19, answerBox20,operationLabel,carryBox1,carryBox2, carryBox3,
            carryBox4, carryBox5, carryBox11,carryBox12,carryBox13,carryBox14;

    /**
     * okImage shows the tick or the cross after validation, validateImage checks the typed answer,
     * deleteImage erases one typed digit and nextImage moves on to the next question.
     */
    public ImageView nextImage,okImage,deleteImage,validateImage;
    /**
     * encouragement picks the praise clip and cycles through 3 to 35, and nonCount picks one of
     * three wrong-answer clips and cycles through 0, 1 and 2. score counts correct answers, points
     * rises by 5 per validation, and pageIndex is the current position in questions. Validation
     * sets choiceFlag2 to 1, and the next button reads it to tell an answered question from a
     * skipped one. activeState feeds every setEnabled call, and at 0 those calls disable the
     * control.
     */
    public Integer
            activeState=0, encouragement=3, nonCount = 0,score =0,points = 0,
            pageIndex = 0,
            choiceFlag1=0,choiceFlag2=0,choiceFlag3=0,choiceFlag4=0,choiceFlag5=0,choiceFlag6=0,choiceFlag7=0,choiceFlag8=0,
            choiceFlag9=0,choiceFlag10=0,pendingResult=0;
    /**
     * query is a comma-separated list of question ids; when it is not empty it replaces the course
     * as the source of questions. allAnswered holds the round code as a string, starting at "0",
     * and chooses which unanswered list collects skipped ids. wrongCondition sends a wrong
     * answer's id to wrongAnswer1 ("0") or to wrongAnswer2 ("1"). Each list grows by appending a
     * comma and the id.
     */
    public String query="",wrongAnswers="",wrongCondition="0",wrongAnswer1="", wrongAnswer2="",unansweredQuestion="",allAnswered="0",
            unanswered1="",unanswered2="",unanswered3="",unanswered4="",unanswered5="",discipline="";

    /**
     * Built in the constructor because onCreate queries it for the question list before the layout
     * is inflated.
     */
    public QuestionDatabase questionDatabase;
    /**
     * Questions of the current round, indexed by pageIndex; the next button replaces the list with
     * a fresh query result when a round ends.
     */
    public List<Question> questions;
    /**
     * questionParts is the question's cells string split on "///" and needs at least 15 entries.
     * answerParts is the carries string split on "-" and needs at least 9. With fewer entries, the
     * cell setup in onCreate throws ArrayIndexOutOfBoundsException.
     */
    public String[] questionParts;
    public String[] answerParts;
    /**
     * Created by startSpeech and shut down in onStop, which also sets it to null so that onStart
     * knows to build a new engine.
     */
    public TextToSpeech speech;
    public TextView headerText, readText,questionText;
    /**
     * Holds the latest feedback clip; the next button releases it before leaving so its player
     * resources are freed.
     */
    public MediaPlayer player;

    // fin

    public Operation5(){
        // The helper must exist before onCreate runs, since onCreate reads the question list
        // through it before setContentView.
        questionDatabase = new QuestionDatabase(this);
    }

    // liste d'identifiants numériques séparés par des virgules
    private static String idList(String ids) {
        // Rebuilds a comma-separated id list, keeping only the pieces that parse as a long, so
        // only the decimal form of parsed numbers reaches the SQL text that callers build.
        // Example: " 12, x,007," splits into " 12", " x" and "007", because split drops the
        // trailing empty piece. These give 12, a skipped piece and 7, so the result is "12,7". An
        // empty or wholly non-numeric input gives "".
        StringBuilder list = new StringBuilder();
        for (String part : ids.split(",")) {
            try {
                // trim lets pieces padded with spaces parse. An empty piece, a non-numeric piece
                // or a number beyond the long range throws NumberFormatException, and the empty
                // catch drops that piece.
                long id = Long.parseLong(part.trim());
                // The comma goes in only before the second and later kept ids, so dropped pieces
                // leave neither a leading nor a doubled comma.
                if (list.length() > 0) {
                    list.append(',');
                }
                list.append(id);
            } catch (NumberFormatException e) {
            }
        }
        return list.toString();
    }

    /**
     * After super saves the view hierarchy, stores points, pageIndex, score, activeState and query
     * in the bundle under the keys shown.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt("dazjawabmoi", points);
        outState.putInt("passemoi", pageIndex);
        outState.putInt("scoremoi", score);
        outState.putInt("activemoi", activeState);
        outState.putString("Requetemoi", query);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        int  oldpoints = savedInstanceState.getInt("activemoi");
        int  oldscore  = savedInstanceState.getInt("scoremoi");
        int oldpasse = savedInstanceState.getInt("passemoi");
        int queryoriginale = savedInstanceState.getInt("Requetemoi");
    }

    // le bouton retour ramène à l'accueil.

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is not called, so the default back handling that finishes this
        // activity does not run; the home screen is simply started on top.
        Intent push = new Intent(getApplicationContext(), accueil2.class);
        startActivity(push);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // A speech engine is built only when none exists. On first launch onCreate has already
        // made one, so this onStart skips it. An onStart that follows onStop, which cleared the
        // field, builds a new engine.
        if (speech == null) {
            startSpeech();
        }
    }

    @Override
    protected void onStop()
    {
        // shutdown releases the engine. Clearing the field lets onStart create a fresh one, and
        // lets a late onInit skip setLanguage when the engine was stopped before it finished
        // initialising.
        if (speech != null) {
            speech.shutdown();
            speech = null;
        }
        super.onStop();
    }

    private void startSpeech() {
        speech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The field is checked again because onStop may have cleared it before this
                // asynchronous callback ran. Any status other than ERROR, such as SUCCESS, selects
                // the UK English voice.
                if(status != TextToSpeech.ERROR && speech!=null)
                {
                    speech.setLanguage(Locale.UK);
                }
                else if(status == TextToSpeech.ERROR)
                {
                    // On ERROR only a short toast appears; the engine object stays assigned until
                    // onStop.
                    Toast.makeText(Operation5.this, "ERROR", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Window flags, orientation, locale and the question list are all set before super.onCreate
     * and setContentView. The list has to be loaded before the cells can be filled, because every
     * cell's text comes from the question at pageIndex.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // pour supprimer la barre du title.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // pour fixer l'affichage en mode portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // fixer l'application sur la langue française
        Locale locale = new Locale("fr");
        // Forces French for this activity by replacing the default Locale and the base context's
        // resource configuration. Later resource lookups, including the layout inflated by
        // setContentView, then use the French resources.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        // les inscriptions
        String[] inscriptions ={"More efforts ", "Pay atention to your mistakes","Excellent job","Good","well done !","Good work"," Amazing","Excellent job","Fantastic ","Perfect"
                ,"So Good","Perfect work","Very good"," Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect"
                ,"So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellant","Good","well done","Good work"," You are the best","Waw, You are right ","Perfect"
                ,"Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect"
                ,"So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect"
                ,"So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect"
                ,"So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect"
                ,"So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect"
                ,"So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect"
                ,"So GOOD","Perfect work","Very good","Awesome ! Keep going"};

        try {
            // Each extra is read in its own try block. A missing extras bundle or key makes
            // toString throw NullPointerException, and a non-numeric value makes parseInt throw.
            // Either way the catch puts in the default, and 3 is the first level that has a praise
            // clip.
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragement=3;
        }

        try {
            // nonCount is carried in from the previous screen so the three wrong-answer clips keep
            // rotating across screens rather than restarting at non1.
            nonCount = Integer.parseInt(getIntent().getExtras().get("non").toString());
        } catch (Exception e) {
            nonCount=0;
        }

        try {
            // score accumulates over the whole session, one point per correct answer, and goes on
            // through the Score extra.
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
        } catch (Exception e) {
            score=0;
        }

        try {
            discipline=getIntent().getExtras().get("DISCIPLINE").toString()   ;
        } catch (Exception e) {
            discipline="";
        }

        try {
            // "0" or "1" chooses which of the two wrong-id lists a wrong answer extends; any other
            // value records nothing.
            wrongCondition=getIntent().getExtras().get("condFausseRep").toString()   ;
        } catch (Exception e) {
            wrongCondition="0";
        }
        try {
            wrongAnswer1=getIntent().getExtras().get("fausseRep1").toString()   ;
        } catch (Exception e) {
            wrongAnswer1="";
        }

        try {
            wrongAnswer2=getIntent().getExtras().get("fausseRep2").toString()   ;
        } catch (Exception e) {
            wrongAnswer2="";
        }

        try {
            wrongAnswers=getIntent().getExtras().get("fausseRep").toString()   ;
        } catch (Exception e) {
            wrongAnswers="";
        }
        try {
            // TOUT_REPONDU is the round code. "0" is the first pass over the list, and the next
            // button moves it through "1", "2" and "3", then back to "1", as each round over
            // skipped questions ends.
            allAnswered=getIntent().getExtras().get("TOUT_REPONDU").toString()   ;
        } catch (Exception e) {
            allAnswered="0";
        }
        try {
            // The unanswered lists are comma-separated ids, built up across screens during a round
            // and then used to build the next round's query.
            unanswered1=getIntent().getExtras().get("NonRepondu1").toString()   ;
        } catch (Exception e) {
            unanswered1="";
        }

        try {
            unanswered2=getIntent().getExtras().get("NonRepondu2").toString()   ;
        } catch (Exception e) {
            unanswered2="";
        }
        try {
            unanswered3=getIntent().getExtras().get("NonRepondu3").toString()   ;
        } catch (Exception e) {
            unanswered3="";
        }
        try {
            unanswered4=getIntent().getExtras().get("NonRepondu4").toString()   ;
        } catch (Exception e) {
            unanswered4="";
        }
        try {
            unanswered5=getIntent().getExtras().get("NonRepondu5").toString()   ;
        } catch (Exception e) {
            unanswered5="";
        }
        try {
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragement=3;
        }
        // traitement du query ou requete
        // qui permet de traiter un ensemble de questions et pas seulement un cours
        try {
            // A non-empty REQUETE takes priority over COURS. The questions are then exactly the
            // rows whose ids appear in the list.
            query=getIntent().getExtras().get("REQUETE").toString()   ;
        } catch (Exception e) {
            query="";
        }
        if(query.isEmpty())
        {
            // COURS is read without a fallback, so a launch with neither a non-empty REQUETE nor a
            // COURS extra throws here.
            questions = questionDatabase.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
        } else {
            query=getIntent().getExtras().get("REQUETE").toString()   ;

            // idList rebuilds the ids before they are placed in the SQL text. Example: a REQUETE
            // of "5, 8" produces "select * from lesquestions where id in(5,8)".
            questions=questionDatabase.getQuestionsByQuery("select * from lesquestions where id in(" + idList(query) + ")");
        }
        // TextToSpeech initialises asynchronously. The language is set only once onInit reports a
        // status other than ERROR.
        startSpeech();

        // Each findViewById below depends on the activity_operation5 layout, which setContentView
        // inflates here; an id missing from it leaves its field null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation5);

        Intent i = getIntent();

        okImage =  findViewById(R.id.imgOui);
        validateImage =  findViewById(R.id.imgValiderSelection);
        deleteImage =  findViewById(R.id.supprimer);

        // mapart1 to mapart20 map in order onto answerBox1 to answerBox20. The fill code and the
        // compare code rely on that matching numbering.
        answerBox1 =  findViewById(R.id.mapart1);
        answerBox2 =  findViewById(R.id.mapart2);
        answerBox3 =  findViewById(R.id.mapart3);
        answerBox4 =  findViewById(R.id.mapart4);
        answerBox5 =  findViewById(R.id.mapart5);
        answerBox6 =  findViewById(R.id.mapart6);
        answerBox7 =  findViewById(R.id.mapart7);
        answerBox8 =  findViewById(R.id.mapart8);
        answerBox9 =  findViewById(R.id.mapart9);
        answerBox10 =  findViewById(R.id.mapart10);

        // The operation text goes here. Validation later checks it for "-" to decide whether carry
        // boxes 11 to 14 appear.
        operationLabel=  findViewById(R.id.monoperation);

        answerBox11 =  findViewById(R.id.mapart11);
        answerBox12 =  findViewById(R.id.mapart12);
        answerBox13 =  findViewById(R.id.mapart13);
        answerBox14 =  findViewById(R.id.mapart14);
        answerBox15 =  findViewById(R.id.mapart15);

        answerBox16 =  findViewById(R.id.mapart16);
        answerBox17 =  findViewById(R.id.mapart17);
        answerBox18 =  findViewById(R.id.mapart18);
        answerBox19 =  findViewById(R.id.mapart19);
        answerBox20 =  findViewById(R.id.mapart20);

        // retenue1 to 5 and retenue11 to 14 are the only carry boxes; carries parts 0 to 4 and 5
        // to 8 fill them.
        carryBox1 =  findViewById(R.id.retenue1);
        carryBox2 =  findViewById(R.id.retenue2);
        carryBox3 =  findViewById(R.id.retenue3);
        carryBox4 =  findViewById(R.id.retenue4);
        carryBox5 =  findViewById(R.id.retenue5);

        carryBox11 =  findViewById(R.id.retenue11);
        carryBox12 =  findViewById(R.id.retenue12);
        carryBox13 =  findViewById(R.id.retenue13);
        carryBox14 =  findViewById(R.id.retenue14);



        digitButton0 =  findViewById(R.id.btn0);
        digitButton1 =  findViewById(R.id.btn1);
        digitButton2 =  findViewById(R.id.btn2);
        digitButton3 =  findViewById(R.id.btn3);
        digitButton4 =  findViewById(R.id.btn4);
        digitButton5 =  findViewById(R.id.btn5);
        digitButton6 =  findViewById(R.id.btn6);
        digitButton7 =  findViewById(R.id.btn7);
        digitButton8 =  findViewById(R.id.btn8);
        digitButton9 =  findViewById(R.id.btn9);
        decimalButton =  findViewById(R.id.vergule);

        // readText is cleared by the next button, headerText shows the question title and
        // questionText its statement.
        readText =  findViewById(R.id.mytextread);
        nextImage =  findViewById(R.id.btnSuivantSelectionMultiple);
        headerText = findViewById(R.id.btnEntete);
        questionText = findViewById(R.id.txtQuestion4);
        // -------------------------------------------------

        answerBox16.setVisibility(View.INVISIBLE);
        // Expected cells 16 to 20 start hidden, so the solution is not visible while the learner
        // types. They still hold their text, which validation compares against.
        answerBox17.setVisibility(View.INVISIBLE);
        answerBox18.setVisibility(View.INVISIBLE);
        answerBox19.setVisibility(View.INVISIBLE);
        answerBox20.setVisibility(View.INVISIBLE);

        // The carry boxes also start hidden; validation shows them once the answer is checked.
        carryBox1.setVisibility(View.INVISIBLE);
        carryBox2.setVisibility(View.INVISIBLE);
        carryBox3.setVisibility(View.INVISIBLE);
        carryBox4.setVisibility(View.INVISIBLE);
        carryBox5.setVisibility(View.INVISIBLE);

        carryBox11.setVisibility(View.INVISIBLE);
        carryBox12.setVisibility(View.INVISIBLE);
        carryBox13.setVisibility(View.INVISIBLE);
        carryBox14.setVisibility(View.INVISIBLE);
        //--------------------------------------------------

        questionDatabase = new QuestionDatabase(this);

        // ----------------------------------------------------
        // find passe number*
        try
        {
            // PASSE_RANG is the position of this question in the list, and a missing or
            // non-numeric value restarts at 0. A value at or past the list size makes the
            // questions.get calls below throw IndexOutOfBoundsException.
            String s = getIntent().getExtras().get("PASSE_RANG").toString();
            pageIndex = Integer.parseInt(s);
        }
        catch (Exception e)
        {
            pageIndex =0;
        }

        // The title fills the header, and the operation text fills operationLabel.
        headerText.setText(questions.get(pageIndex).title);
        questionText.setText(questions.get(pageIndex).statement);
        questionText.setText(questions.get(pageIndex).statement+"22222222");
        operationLabel.setText(questions.get(pageIndex).operation);
        if ( ( questions.get(pageIndex).statement.contains("<br/>"))
                ||  (questions.get(pageIndex).statement.contains(""))
                || (questions.get(pageIndex).statement.contains("<b>") )
                || (questions.get(pageIndex).title.equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645 \u0648 \u0627\u0644\u0633\u0639\u0627\u062a") )
                || (questions.get(pageIndex).title.equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645(2): \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062d\u062c\u0645 \u0648 \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u0633\u0639\u0629")) )

        {
            // Html.fromHtml turns tags such as <br/> and <b> in the statement into formatting
            // instead of showing them as raw text.
            questionText.setText(Html.fromHtml( questions.get(pageIndex).statement));
        }
        // The decimal key is offered only when the cells string contains a dot anywhere, for
        // example in an expected part such as "."; a cells string of digits and separators alone
        // hides it.
        if (questions.get(pageIndex).cells.contains(".")) {

            // INVISIBLE rather than GONE keeps the key's space, so the keypad layout looks the
            // same whether or not the decimal key is offered.
            decimalButton.setVisibility(View.VISIBLE);

        } else {
            decimalButton.setVisibility(View.INVISIBLE);

        }

        // "xx" marks an empty cell and is removed before display. Example: cells "1///2///xx///…"
        // puts "1" in answerBox1, "2" in answerBox2 and nothing in answerBox3.
        questionParts = questions.get(pageIndex).cells.split("///");
        answerParts  = questions.get(pageIndex).carries.split("-");

        answerBox1.setText(questionParts[0].replace("xx",""));
        answerBox2.setText(questionParts[1].replace("xx",""));
        answerBox3.setText(questionParts[2].replace("xx",""));
        answerBox4.setText(questionParts[3].replace("xx",""));
        answerBox5.setText(questionParts[4].replace("xx",""));
        answerBox6.setText(questionParts[5].replace("xx",""));
        answerBox7.setText(questionParts[6].replace("xx",""));
        answerBox8.setText(questionParts[7].replace("xx",""));
        answerBox9.setText(questionParts[8].replace("xx",""));
        answerBox10.setText(questionParts[9].replace("xx",""));

        // Parts 10 to 14 are the expected digits, stored in the hidden cells 16 to 20. Validation
        // pairs them with the typed cells in the same order: 11 with 16, 12 with 17, and so on up
        // to 15 with 20.
        answerBox16.setText(questionParts[10].replace("xx",""));
        answerBox17.setText(questionParts[11].replace("xx",""));
        answerBox18.setText(questionParts[12].replace("xx",""));
        answerBox19.setText(questionParts[13].replace("xx",""));
        answerBox20.setText(questionParts[14].replace("xx",""));

        // Each carry is wrapped in a red font tag and rendered through Html.fromHtml. Parts 0 to 4
        // go to carryBox1 to 5, and parts 5 to 8 go to carryBox11 to 14.
        carryBox1.setText(Html.fromHtml( "  <font color='red'>"+ answerParts[0].replace("xx", "")+ "</font></b>"));
        carryBox2.setText(Html.fromHtml( "  <font color='red'>"+ answerParts[1].replace("xx", "")+ "</font></b>"));
        carryBox3.setText(Html.fromHtml( "  <font color='red'>"+ answerParts[2].replace("xx", "")+ "</font></b>"));
        carryBox4.setText(Html.fromHtml( "  <font color='red'>"+ answerParts[3].replace("xx", "")+ "</font></b>"));
        carryBox5.setText(Html.fromHtml( "  <font color='red'>"+ answerParts[4].replace("xx", "")+ "</font></b>"));

        carryBox11.setText(Html.fromHtml( "  <font color='red'>"+ answerParts[5].replace("xx", "")+ "</font></b>"));
        carryBox12.setText(Html.fromHtml( "  <font color='red'>"+ answerParts[6].replace("xx", "")+ "</font></b>"));
        carryBox13.setText(Html.fromHtml( "  <font color='red'>"+ answerParts[7].replace("xx", "")+ "</font></b>"));
        carryBox14.setText(Html.fromHtml( "  <font color='red'>"+ answerParts[8].replace("xx", "")+ "</font></b>"));
        // -------------------------------------------------------------------

        // les chiffres remplissent les cases de droite à gauche, le bouton supprimer les vide de gauche à droite
        View.OnClickListener customOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // One listener serves the ten digit keys, the decimal key and the delete image,
                // telling them apart by view id.
                switch (v.getId())
                {

                    case R.id.btn0:
                        // Each key writes into the first empty box in the order 15, 14, 13, 12,
                        // 11, and once all five are filled a press does nothing. Example: pressing
                        // 4 then 7 gives box15 "4" and box14 "7", and a third key lands in box13.
                        // The same order applies to every digit and to the dot.
                        if (answerBox15.getText().toString().isEmpty() )  {
                            answerBox15.setText("0");
                        } else if (answerBox14.getText().toString().isEmpty() ) {
                            answerBox14.setText("0");
                        } else if (answerBox13.getText().toString().isEmpty() ) {
                            answerBox13.setText("0");
                        } else if (answerBox12.getText().toString().isEmpty() ) {
                            answerBox12.setText("0");
                        } else if (answerBox11.getText().toString().isEmpty() ) {
                            answerBox11.setText("0");
                        }

                        break;

                    case R.id.btn1:
                        if (answerBox15.getText().toString().isEmpty()) {
                            answerBox15.setText("1");
                        } else if (answerBox14.getText().toString().isEmpty()) {
                            answerBox14.setText("1");
                        } else if (answerBox13.getText().toString().isEmpty()) {
                            answerBox13.setText("1");
                        } else if (answerBox12.getText().toString().isEmpty()) {
                            answerBox12.setText("1");
                        } else if (answerBox11.getText().toString().isEmpty()) {
                            answerBox11.setText("1");
                        }

                        break;

                    case R.id.btn2:
                        if (answerBox15.getText().toString().isEmpty()) {
                            answerBox15.setText("2");
                        } else if (answerBox14.getText().toString().isEmpty()) {
                            answerBox14.setText("2");
                        } else if (answerBox13.getText().toString().isEmpty()) {
                            answerBox13.setText("2");
                        } else if (answerBox12.getText().toString().isEmpty()) {
                            answerBox12.setText("2");
                        } else if (answerBox11.getText().toString().isEmpty()) {
                            answerBox11.setText("2");
                        }
                        break;

                    case R.id.btn3:
                        if (answerBox15.getText().toString().isEmpty()) {
                            answerBox15.setText("3");
                        } else if (answerBox14.getText().toString().isEmpty()) {
                            answerBox14.setText("3");
                        } else if (answerBox13.getText().toString().isEmpty()) {
                            answerBox13.setText("3");
                        } else if (answerBox12.getText().toString().isEmpty()) {
                            answerBox12.setText("3");
                        } else if (answerBox11.getText().toString().isEmpty()) {
                            answerBox11.setText("3");
                        }

                        break;

                    case R.id.btn4:
                        if (answerBox15.getText().toString().isEmpty()) {
                            answerBox15.setText("4");
                        } else if (answerBox14.getText().toString().isEmpty()) {
                            answerBox14.setText("4");
                        } else if (answerBox13.getText().toString().isEmpty()) {
                            answerBox13.setText("4");
                        } else if (answerBox12.getText().toString().isEmpty()) {
                            answerBox12.setText("4");
                        } else if (answerBox11.getText().toString().isEmpty()) {
                            answerBox11.setText("4");
                        }

                        break;

                    case R.id.btn5:
                        if ( answerBox15.getText().toString().isEmpty()) {
                            answerBox15.setText("5");
                        } else if (answerBox14.getText().toString().isEmpty()) {
                            answerBox14.setText("5");
                        } else if (answerBox13.getText().toString().isEmpty()) {
                            answerBox13.setText("5");
                        } else if (answerBox12.getText().toString().isEmpty()) {
                            answerBox12.setText("5");
                        } else if (answerBox11.getText().toString().isEmpty()) {
                            answerBox11.setText("5");
                        }

                        break;

                    case R.id.btn6:
                        if (answerBox15.getText().toString().isEmpty()) {
                            answerBox15.setText("6");
                        } else if (answerBox14.getText().toString().isEmpty()) {
                            answerBox14.setText("6");
                        } else if (answerBox13.getText().toString().isEmpty()) {
                            answerBox13.setText("6");
                        } else if (answerBox12.getText().toString().isEmpty()) {
                            answerBox12.setText("6");
                        } else if (answerBox11.getText().toString().isEmpty()) {
                            answerBox11.setText("6");
                        }
                        break;

                    case R.id.btn7:
                        if (answerBox15.getText().toString().isEmpty()) {
                            answerBox15.setText("7");
                        } else if ( answerBox14.getText().toString().isEmpty()) {
                            answerBox14.setText("7");
                        } else if ( answerBox13.getText().toString().isEmpty()) {
                            answerBox13.setText("7");
                        } else if ( answerBox12.getText().toString().isEmpty()) {
                            answerBox12.setText("7");
                        } else if (answerBox11.getText().toString().isEmpty()) {
                            answerBox11.setText("7");
                        }
                        break;

                    case R.id.btn8:
                        if (answerBox15.getText().toString().isEmpty()) {
                            answerBox15.setText("8");
                        } else if (answerBox14.getText().toString().isEmpty()) {
                            answerBox14.setText("8");
                        } else if (answerBox13.getText().toString().isEmpty()) {
                            answerBox13.setText("8");
                        } else if (answerBox12.getText().toString().isEmpty()) {
                            answerBox12.setText("8");
                        } else if ( answerBox11.getText().toString().isEmpty()) {
                            answerBox11.setText("8");
                        }
                        break;

                    case R.id.btn9:
                        if (answerBox15.getText().toString().isEmpty()) {
                            answerBox15.setText("9");
                        } else if (answerBox14.getText().toString().isEmpty()) {
                            answerBox14.setText("9");
                        } else if (answerBox13.getText().toString().isEmpty()) {
                            answerBox13.setText("9");
                        } else if ( answerBox12.getText().toString().isEmpty()) {
                            answerBox12.setText("9");
                        } else if ( answerBox11.getText().toString().isEmpty()) {
                            answerBox11.setText("9");
                        }
                        break;

                    case R.id.vergule:
                        if (answerBox15.getText().toString().isEmpty()) {
                            answerBox15.setText(".");
                        } else if (answerBox14.getText().toString().isEmpty()) {
                            answerBox14.setText(".");
                        } else if ( answerBox13.getText().toString().isEmpty()) {
                            answerBox13.setText(".");
                        } else if ( answerBox12.getText().toString().isEmpty()) {
                            answerBox12.setText(".");
                        } else if ( answerBox11.getText().toString().isEmpty() ) {
                            answerBox11.setText(".");
                        }

                        break;

                    case R.id.supprimer:
                        // Delete clears the first non-empty box in the order 11 to 15. Because
                        // typing fills from 15 downward, that is the most recently typed
                        // character. Example: with 15, 14 and 13 filled, boxes 11 and 12 are
                        // empty, so 13 is cleared and the next key fills 13 again.
                        if ( !answerBox11.getText().toString().isEmpty() ) {
                            answerBox11.setText("");
                        } else if (!answerBox12.getText().toString().isEmpty()) {
                            answerBox12.setText("");
                        } else if ( !answerBox13.getText().toString().isEmpty()) {
                            answerBox13.setText("");
                        } else if ( !answerBox14.getText().toString().isEmpty()) {
                            answerBox14.setText("");
                        } else if ( !answerBox15.getText().toString().isEmpty()) {
                            answerBox15.setText("");
                        }
                        break;

                }

            }
        };


        // The keys and the delete image share the listener above; the validate and next images get
        // their own listeners below.
        digitButton0.setOnClickListener(customOnClickListener);
        digitButton1.setOnClickListener(customOnClickListener);
        digitButton2.setOnClickListener(customOnClickListener);
        digitButton3.setOnClickListener(customOnClickListener);
        digitButton4.setOnClickListener(customOnClickListener);
        digitButton5.setOnClickListener(customOnClickListener);
        digitButton6.setOnClickListener(customOnClickListener);
        digitButton7.setOnClickListener(customOnClickListener);
        digitButton8.setOnClickListener(customOnClickListener);
        digitButton9.setOnClickListener(customOnClickListener);
        decimalButton.setOnClickListener(customOnClickListener);

        deleteImage.setOnClickListener(customOnClickListener);

        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releasing the feedback clip first stops any sound still playing and frees the
                // player before this screen hands over.
                if (player != null) {
                    player.release();
                    player = null;
                }
                // la quete finit

                if (questions.size() == 0) {
                    // An empty list, such as a query whose ids match no rows, goes to the score
                    // screen carrying the course, score, encouragement, round code, wrong-id lists
                    // and discipline.
                    final Intent push = new Intent(getApplicationContext(), ScoreActivity.class);

                    push.putExtra("PASSE_RANG", " passe.toString()");
                    String coursValue = getIntent().getExtras().get("COURS").toString();
                    push.putExtra("COURS", coursValue);
                    push.putExtra("Encouragement",encouragement.toString());
                    push.putExtra("Score",score.toString());
                    push.putExtra("TOUT_REPONDU", allAnswered);

                    push.putExtra("fausseRep1",wrongAnswer1);
                    push.putExtra("fausseRep2",wrongAnswer2);
                    push.putExtra("condFausseRep",wrongCondition);
                    push.putExtra("DISCIPLINE",discipline);

                    startActivity(push);

                }
                if (questions.size() > 0) {


                    // All choice flags at 0 means validate was not pressed for this question,
                    // since validation sets choiceFlag2 to 1. The question's id then joins the
                    // current round's unanswered list. Round "0" or "3" uses unanswered1, "1" uses
                    // unanswered2, "2" uses unanswered3 and "4" uses unanswered5; any other code
                    // records nothing.
                    if (
                            choiceFlag1 == 0 && choiceFlag2 == 0 && choiceFlag3 == 0 && choiceFlag4 == 0 && choiceFlag5 == 0 && choiceFlag6 == 0 &&
                                    choiceFlag7 == 0 && choiceFlag8 == 0 && choiceFlag9 == 0 && choiceFlag10 == 0   )

                    {
                        // la question sans réponse est ajoutée à la liste du tour en cours
                        if  ( allAnswered.equals("0") )
                        {
                            // Ids are joined with commas. An empty list becomes "7", then "7,15"
                            // once question 15 is skipped as well.
                            if ( !unanswered1.isEmpty() )
                            { unanswered1=unanswered1+  ","+questions.get(pageIndex).getId(); }
                            else
                            {unanswered1=String.valueOf(questions.get(pageIndex).getId());}

                        }
                        else
                        {
                            // The empty-or-append test is written in both orders across these
                            // branches, but each branch has the same effect: the first id stands
                            // alone and later ids are appended after a comma.
                            if (allAnswered.equals("1")) {
                                if ( unanswered2.isEmpty() )
                                { unanswered2=String.valueOf(questions.get(pageIndex).getId()); }
                                else
                                {unanswered2=unanswered2+  ","+questions.get(pageIndex).getId(); }

                            } else {
                                if ( allAnswered.equals("3") ) {
                                    if ( !unanswered1.isEmpty() )
                                    { unanswered1=unanswered1+  ","+questions.get(pageIndex).getId(); }
                                    else
                                    {unanswered1=String.valueOf(questions.get(pageIndex).getId()); }

                                } else{
                                    if ( allAnswered.equals("4") ) {
                                        if ( unanswered5.isEmpty() )
                                        { unanswered5=String.valueOf(questions.get(pageIndex).getId()); }
                                        else
                                        {unanswered5=unanswered5+  ","+questions.get(pageIndex).getId(); }

                                    }else {
                                        if ( allAnswered.equals("2")) {

                                            if ( unanswered3.isEmpty() )
                                            { unanswered3=String.valueOf(questions.get(pageIndex).getId()); }
                                            else
                                            {unanswered3= unanswered3+  ","+ questions.get(pageIndex).getId(); }

                                        }

                                    }

                                }
                            }
                        }
                    }

                    // -1 is the ARGB int 0xFFFFFFFF, opaque white, so every cell's background
                    // returns to white.
                    answerBox1.setBackgroundColor(-1);
                    answerBox2.setBackgroundColor(-1);
                    answerBox3.setBackgroundColor(-1);
                    answerBox4.setBackgroundColor(-1);
                    answerBox5.setBackgroundColor(-1);
                    answerBox6.setBackgroundColor(-1);
                    answerBox7.setBackgroundColor(-1);
                    answerBox8.setBackgroundColor(-1);
                    answerBox9.setBackgroundColor(-1);
                    answerBox10.setBackgroundColor(-1);

                    answerBox11.setBackgroundColor(-1);
                    answerBox12.setBackgroundColor(-1);
                    answerBox13.setBackgroundColor(-1);
                    answerBox14.setBackgroundColor(-1);
                    answerBox15.setBackgroundColor(-1);

                    answerBox16.setBackgroundColor(-1);
                    answerBox17.setBackgroundColor(-1);
                    answerBox18.setBackgroundColor(-1);
                    answerBox19.setBackgroundColor(-1);
                    answerBox20.setBackgroundColor(-1);

                    readText.setText("");
                    // Clearing the validated mark means a later press of next on this screen
                    // treats the question as unanswered unless validate runs again.
                    choiceFlag2=0;

                    // fin du tour : on recommence avec les questions restées sans réponse
                    if (  (pageIndex+1)==questions.size()) {

                        // Reaching the last index ends the round. pageIndex returns to 0, query is
                        // rebuilt from the ids skipped in this round, and questions is reloaded
                        // with them. Example: in round "0" over ids 4, 9 and 11 with 9 and 11
                        // skipped, unanswered1 is "9,11". The code then moves to "1", query
                        // becomes "9,11" and the next round offers just those two.
                        pageIndex=0;
                        query="";
                        if ( allAnswered.equals("0"))
                        {
                            // Round "0" moves to "1", and unanswered2 and unanswered3 are emptied
                            // so the new round collects its own skips. Because query was just set
                            // to "", it ends up equal to unanswered1 in both branches.
                            allAnswered="1";

                            unanswered2="";
                            unanswered3="";
                            if ( !unanswered1.isEmpty())
                            {query=query+unanswered1;}
                            else{
                                query= unanswered1;
                            }

                            // Prints the round state to standard output, which Android routes to
                            // logcat.
                            System.out.println("***************************************************************************** :");
                            System.out.println("Requete :" + query);
                            System.out.println("nonRepondu1 :" + allAnswered);
                            System.out.println("nonRepondu1 :" + unanswered1);
                            System.out.println("nonRepondu2 :" + unanswered2);
                            System.out.println("nonRepondu3 :" + unanswered3);
                            System.out.println("SIZE :" + questions.size());
                            System.out.println("PASSE :" + pageIndex);
                            System.out.println("***************************************************************************** :");

                        }else {
                            if (allAnswered.equals("1")) {
                                // Round "1" moves to "2" and replays the ids collected in
                                // unanswered2, emptying unanswered1 and unanswered3 for the new
                                // round.
                                allAnswered="2";

                                unanswered1="";
                                unanswered3="";
                                if ( !unanswered2.isEmpty()) {
                                    query=query+unanswered2;
                                    System.out.println("***************************************************************************** :");
                                    System.out.println("Requete :" + query);
                                    System.out.println("nonRepondu1 :" + allAnswered);
                                    System.out.println("nonRepondu1 :" + unanswered1);
                                    System.out.println("nonRepondu2 :" + unanswered2);
                                    System.out.println("nonRepondu3 :" + unanswered3);
                                    System.out.println("SIZE :" + questions.size());
                                    System.out.println("PASSE :" + pageIndex);
                                    System.out.println("***************************************************************************** :");
                                }
                                else { query=unanswered2;
                                }

                            }
                            else {
                                if ( allAnswered.equals("2") ) {
                                    // Round "2" moves to "3" and replays unanswered3; in both
                                    // branches query ends up equal to unanswered3.
                                    allAnswered="3";
                                    unanswered1="";
                                    unanswered2="";
                                    if ( unanswered3.isEmpty()) {
                                        query=unanswered3;
                                    }
                                    else {
                                        query =query+unanswered3;
                                    }
                                    System.out.println("***************************************************************************** :");
                                    System.out.println("Requete :" + query);
                                    System.out.println("nonRepondu1 :" + allAnswered);
                                    System.out.println("nonRepondu1 :" + unanswered1);
                                    System.out.println("nonRepondu2 :" + unanswered2);
                                    System.out.println("nonRepondu3 :" + unanswered3);
                                    System.out.println("SIZE :" + questions.size());
                                    System.out.println("PASSE :" + pageIndex);
                                    System.out.println("***************************************************************************** :");
                                }
                                else{
                                    if ( !allAnswered.equals("3") ) {

                                        if ( allAnswered.equals("4") ) {
                                            // Round "4" moves to "5" and replays unanswered5. A
                                            // code such as "5" matches no branch, so the round
                                            // code stays as it is and query stays "".
                                            allAnswered="5";

                                            unanswered2="";
                                            unanswered3="";
                                            unanswered1="";

                                            if ( unanswered5.isEmpty()) { query=unanswered5; }
                                            else {query =query+unanswered5;}

                                            System.out.println("***************************************************************************** :");
                                            System.out.println("Requete :" + query);
                                            System.out.println("nonRepondu1 :" + allAnswered);
                                            System.out.println("nonRepondu1 :" + unanswered1);
                                            System.out.println("nonRepondu2 :" + unanswered2);
                                            System.out.println("nonRepondu3 :" + unanswered3);
                                            System.out.println("nonRepondu4 :" + unanswered4);
                                            System.out.println("nonRepondu5 :" + unanswered5);
                                            System.out.println("SIZE :" + questions.size());
                                            System.out.println("PASSE :" + pageIndex);
                                            System.out.println("***************************************************************************** :");

                                        }

                                    }
                                    else
                                    {
                                        // Round "3" goes back to "1" and replays unanswered1, so
                                        // rounds keep cycling through "1", "2" and "3" while
                                        // skipped questions remain.
                                        allAnswered="1";

                                        unanswered2="";
                                        unanswered3="";
                                        if ( unanswered1.isEmpty()) { query=unanswered1; }
                                        else {query =query+unanswered1;}

                                    }

                                }
                            }
                        }

                        // The list is cleared and replaced by the rows whose ids are in query,
                        // that is, the questions skipped in the round just ended.
                        questions.clear();

                        questions=questionDatabase.getQuestionsByQuery("select * from lesquestions where id in(" + idList(query) + ")");

                    } else{
                        // Within a round, next only moves to the following index; the list itself
                        // stays unchanged.
                        pageIndex=pageIndex+1;
                    }


                }



                // After a possible reload, an empty list ends the session on the score screen with
                // the same extras as the check above.
                if (questions.size() == 0)
                {
                    final Intent push = new Intent(getApplicationContext(), ScoreActivity.class);

                    push.putExtra("PASSE_RANG", " passe.toString()");
                    String coursValue = getIntent().getExtras().get("COURS").toString();
                    push.putExtra("COURS", coursValue);
                    push.putExtra("Encouragement",encouragement.toString());
                    push.putExtra("Score",score.toString());
                    push.putExtra("TOUT_REPONDU", allAnswered);

                    push.putExtra("fausseRep1",wrongAnswer1);
                    push.putExtra("fausseRep2",wrongAnswer2);
                    push.putExtra("condFausseRep",wrongCondition);
                    push.putExtra("DISCIPLINE",discipline);

                    startActivity(push);
                }
                if (questions.size() > 0)
                {
                    Intent push;


                    // The next question's type picks the screen: "0", "1", "2", "3", "prime3",
                    // "prime5", "prime6" and "5" each map to one activity. Any other type falls
                    // through to the kind checks, which cover the operation screens and the
                    // image-choice screen.
                    if (questions.get(pageIndex).type.equals("0"))
                    {
                        push = new Intent(getApplicationContext(), MainActivity.class );
                    }
                    else if (questions.get(pageIndex).type.equals("1")) {
                        push = new Intent(getApplicationContext(), ChoixActivity.class );
                    }
                    else if (questions.get(pageIndex).type.equals("2")) {
                        push = new Intent(getApplicationContext(), SelectionActivity.class );
                    }
                    else if (questions.get(pageIndex).type.equals("3")) {
                        push = new Intent(getApplicationContext(), SelectionMultipleActivity.class );
                    }
                    else if (questions.get(pageIndex).type.equals("prime3")) {
                        push = new Intent(getApplicationContext(), Operation3Prime.class );
                    }
                    else if (questions.get(pageIndex).type.equals("prime5")) {
                        push = new Intent(getApplicationContext(),Opration5Prime.class );
                    }
                    else if (questions.get(pageIndex).type.equals("prime6")) {
                        push = new Intent(getApplicationContext(),Operation6Prime.class );
                    }
                    else if ( questions.get(pageIndex).type.equals("5") )

                    {
                        push = new Intent(getApplicationContext(),ImgMainActivity.class);

                    } else {
                        // Kinds "33" to "36" select Operation3 to Operation6, with "35" reopening
                        // this class for the next question. These screens receive the extras set
                        // just after the kind checks.
                        if ( questions.get(pageIndex).getKind().equals("33") )

                        {
                            push = new Intent(getApplicationContext(),Operation3.class);

                        } else if ( questions.get(pageIndex).getKind().equals("34") )

                        {
                            push = new Intent(getApplicationContext(),Operation4.class);

                        } else if ( questions.get(pageIndex).getKind().equals("35") )

                        {
                            push = new Intent(getApplicationContext(),Operation5.class);

                        } else if ( questions.get(pageIndex).getKind().equals("36") )

                        {
                            push = new Intent(getApplicationContext(),Operation6.class);

                        } else {
                            // Kind "6" opens the image-choice screen with its own set of extras. A
                            // kind matching none of the checks starts nothing, and the method
                            // returns with this screen still showing.
                            if ( questions.get(pageIndex).getKind().equals("6") )

                            {
                                push = new Intent(getApplicationContext(),ChoixImgActivity.class);
                                push.putExtra("PASSE_RANG", pageIndex.toString());
                                String coursValue = getIntent().getExtras().get("COURS").toString();
                                push.putExtra("COURS", coursValue);
                                push.putExtra("Encouragement",encouragement.toString());
                                push.putExtra("Score",score.toString());
                                push.putExtra("TOUT_REPONDU", allAnswered);
                                push.putExtra("QuestionNonRepondu", unansweredQuestion);
                                push.putExtra("NonRepondu1", unanswered1);
                                push.putExtra("NonRepondu2", unanswered2);
                                push.putExtra("NonRepondu3", unanswered3);
                                push.putExtra("NonRepondu5", unanswered5);
                                push.putExtra("REQUETE", query);

                                push.putExtra("fausseRep1",wrongAnswer1);
                                push.putExtra("fausseRep2",wrongAnswer2);
                                push.putExtra("condFausseRep",wrongCondition);

                                push.putExtra("DISCIPLINE",discipline);

                                // ImgchoixInit passes the next question's image choice value,
                                // which only this screen type receives.
                                push.putExtra("ImgchoixInit",questions.get(pageIndex).getImageChoice());

                                push.putExtra("non",nonCount);
                                startActivity(push);
                            }
                            pendingResult=0;

                            return;
                        }

                        // les opérations reçoivent le cours de la question suivante
                        push.putExtra("PASSE_RANG", pageIndex.toString());
                        // Unlike the type screens, which get the COURS of this screen's own
                        // Intent, this Intent carries the course value taken from
                        // questions.get(pageIndex).
                        push.putExtra("COURS", questions.get(pageIndex).getCourse());
                        push.putExtra("Encouragement",encouragement.toString());
                        push.putExtra("Score",score.toString());
                        push.putExtra("TOUT_REPONDU", allAnswered);
                        push.putExtra("QuestionNonRepondu", unansweredQuestion);
                        push.putExtra("NonRepondu1", unanswered1);
                        push.putExtra("NonRepondu2", unanswered2);
                        push.putExtra("NonRepondu3", unanswered3);
                        push.putExtra("NonRepondu5", unanswered5);
                        // query goes on as REQUETE. A screen that reads its extras as this one
                        // does then loads the same id list that PASSE_RANG indexes into.
                        push.putExtra("REQUETE", query);

                        push.putExtra("fausseRep1",wrongAnswer1);
                        push.putExtra("fausseRep2",wrongAnswer2);
                        push.putExtra("condFausseRep",wrongCondition);
                        push.putExtra("DISCIPLINE",discipline);

                        startActivity(push);
                        pendingResult=0;

                        return;
                    }

                    // The type screens receive the position, this screen's course, the progress
                    // values and the id lists under the same keys this class reads in onCreate.
                    push.putExtra("PASSE_RANG", pageIndex.toString());
                    String coursValue = getIntent().getExtras().get("COURS").toString();
                    push.putExtra("COURS", coursValue);
                    push.putExtra("Encouragement",encouragement.toString());
                    push.putExtra("Score",score.toString());
                    push.putExtra("TOUT_REPONDU", allAnswered);
                    push.putExtra("QuestionNonRepondu", unansweredQuestion);
                    push.putExtra("NonRepondu1", unanswered1);
                    push.putExtra("NonRepondu2", unanswered2);
                    push.putExtra("NonRepondu3", unanswered3);
                    push.putExtra("NonRepondu5", unanswered5);
                    push.putExtra("REQUETE", query);

                    push.putExtra("fausseRep1",wrongAnswer1);
                    push.putExtra("fausseRep2",wrongAnswer2);
                    push.putExtra("condFausseRep",wrongCondition);
                    push.putExtra("DISCIPLINE",discipline);

                    // nonCount goes on as "non", so the next screen continues the wrong-answer
                    // clip rotation.
                    push.putExtra("non",nonCount);

                    startActivity(push);

                }

                pendingResult=0;
                return;

            }
        });
//*****************************************************************************
        validateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                System.out.println("dazjawab ,,,,,,,,,,,,,,,,,,,,,,,, :"+points);

                // An empty box15 means nothing was typed, because typing always fills box15 first.
                // In that case only a toast appears, and no score, flag or control changes.
                if (  answerBox15.getText().toString().isEmpty() ) {

                    Toast.makeText(Operation5.this , " \u0627\u0644\u0631\u062c\u0627\u0621 \u0643\u062a\u0627\u0628\u0629 \u0625\u062c\u0627\u0628\u062a\u0643\u0645.\u0634\u0643\u0631\u0627\u064b... " , Toast.LENGTH_SHORT).show();

                } else {
                    // points rises by 5 on every validation, whether the answer turns out right or
                    // wrong. choiceFlag2 = 1 tells the next button the question was answered.
                    points=points+5;
                    choiceFlag2=1;

                    // With activeState at 0, each call passes false. The keypad, delete and
                    // validate controls stop responding, so the answer cannot be edited or
                    // validated again on this screen.
                    validateImage.setEnabled(activeState != 0);
                    deleteImage.setEnabled(activeState != 0);
                    digitButton0.setEnabled(activeState != 0);
                    digitButton1.setEnabled(activeState != 0);
                    digitButton2.setEnabled(activeState != 0);
                    digitButton3.setEnabled(activeState != 0);
                    digitButton4.setEnabled(activeState != 0);
                    digitButton5.setEnabled(activeState != 0);
                    digitButton6.setEnabled(activeState != 0);
                    digitButton7.setEnabled(activeState != 0);
                    digitButton8.setEnabled(activeState != 0);
                    digitButton9.setEnabled(activeState != 0);
                    decimalButton.setEnabled(activeState != 0);

                    if (pageIndex<questions.size())
                    {
                        // carryBox1 appears only when operation cell 1 has text, and carry boxes 2
                        // to 5 always appear once the answer is validated.
                        if ( answerBox1.getText().toString().isEmpty() )
                        {
                            carryBox1.setVisibility(View.INVISIBLE);
                        }
                        else{
                            // la retenue
                            carryBox1.setVisibility(View.VISIBLE);
                        }


                        carryBox2.setVisibility(View.VISIBLE);
                        carryBox3.setVisibility(View.VISIBLE);
                        carryBox4.setVisibility(View.VISIBLE);
                        carryBox5.setVisibility(View.VISIBLE);
                        // Carry boxes 11 to 14 appear only when the operation text contains a
                        // minus sign.
                        if ( operationLabel.getText().toString().contains("-") ) {

                            carryBox5.setVisibility(View.VISIBLE);
                            carryBox11.setVisibility(View.VISIBLE);
                            carryBox12.setVisibility(View.VISIBLE);
                            carryBox13.setVisibility(View.VISIBLE);
                            carryBox14.setVisibility(View.VISIBLE);

                        }
                        answerBox11.getText().toString().replaceAll("  ", " ");
                        answerBox11.getText().toString().trim();

                        // The answer counts as correct only when all five pairs match. Typed cells
                        // 11 to 15 lose every space and are compared, ignoring case, with cells 16
                        // to 20, whose commas become dots. Example: expected cells "", "", "1",
                        // ",", "5" match typing 5, then the dot, then 1, which fills box15 "5",
                        // box14 "." and box13 "1".
                        if (   answerBox11.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().
                                equalsIgnoreCase(answerBox16.getText().toString().toString().replace(",", "."))  &&
                                answerBox12.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().
                                        equalsIgnoreCase(answerBox17.getText().toString().toString().replace(",", ".")) &&
                                answerBox13.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().
                                        equalsIgnoreCase(answerBox18.getText().toString().toString().replace(",", ".")) &&
                                answerBox14.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().
                                        equalsIgnoreCase(answerBox19.getText().toString().toString().replace(",", ".")) &&
                                answerBox15.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().
                                        equalsIgnoreCase(answerBox20.getText().toString().toString().replace(",", ".")))

                        {

                            try {
                                // A correct answer shows the ok1 image in the feedback slot and
                                // disables the answer cells along with the keypad.
                                okImage.setImageResource(R.drawable.ok1) ;
                                okImage.setVisibility(View.VISIBLE);

                                answerBox11.setEnabled(activeState != 0);
                                answerBox12.setEnabled(activeState != 0);
                                answerBox13.setEnabled(activeState != 0);
                                answerBox14.setEnabled(activeState != 0);
                                answerBox15.setEnabled(activeState != 0);
                                answerBox16.setEnabled(activeState != 0);

                                validateImage.setEnabled(activeState != 0);
                                deleteImage.setEnabled(activeState != 0);
                                digitButton0.setEnabled(activeState != 0);
                                digitButton1.setEnabled(activeState != 0);
                                digitButton2.setEnabled(activeState != 0);
                                digitButton3.setEnabled(activeState != 0);
                                digitButton4.setEnabled(activeState != 0);
                                digitButton5.setEnabled(activeState != 0);
                                digitButton6.setEnabled(activeState != 0);
                                digitButton7.setEnabled(activeState != 0);
                                digitButton8.setEnabled(activeState != 0);
                                digitButton9.setEnabled(activeState != 0);
                                decimalButton.setEnabled(activeState != 0);

                                // Level 36 wraps to 3 before a clip is chosen. Starting from 3,
                                // the 33rd correct answer plays level 35 and raises the level to
                                // 36, so the next correct answer starts the clips over. A level
                                // outside 3 to 35 other than 36, such as 0 or 40, plays nothing
                                // and keeps rising.
                                if (encouragement == 36) {
                                    encouragement=3;
                                }

                                // Bruit de bravo
                                try
                                {
                                    // seuls les niveaux d'encouragement 3 à 35 ont un son
                                    if (encouragement >= 3 && encouragement <= 35) {
                                        if (encouragement == 3) {
                                            // Each level from 3 to 35 maps to one raw clip, and
                                            // several levels share a clip: 3 and 28 both play
                                            // voix28, 11 and 17 both play voix11, and 13 and 19
                                            // both play voix19.
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix28);

                                        } else if (encouragement == 4) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix4);

                                        } else if (encouragement == 5) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix5);

                                        } else if (encouragement == 6) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix24);

                                        } else if (encouragement == 7) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix7);

                                        } else if (encouragement == 8) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix8);

                                        } else if (encouragement == 9) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix9);

                                        } else if (encouragement == 10) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix10);

                                        } else if (encouragement == 11) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix11);

                                        } else if (encouragement == 12) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix12);

                                        } else if (encouragement == 13) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix19);

                                        } else if (encouragement == 14) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix14);

                                        } else if (encouragement == 15) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix29);

                                        } else if (encouragement == 16) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix23);

                                        } else if (encouragement == 17) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix11);

                                        } else if (encouragement == 18) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix21);

                                        } else if (encouragement == 19) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix19);

                                        } else if (encouragement == 20) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix20);

                                        } else if (encouragement == 21) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix21);

                                        } else if (encouragement == 22) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix22);

                                        } else if (encouragement == 23) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix23);

                                        } else if (encouragement == 24) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix6);

                                        } else if (encouragement == 25) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix25);

                                        } else if (encouragement == 26) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix26);

                                        } else if (encouragement == 27) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix27);

                                        } else if (encouragement == 28) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix28);

                                        } else if (encouragement == 29) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix29);

                                        } else if (encouragement == 30) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix30);

                                        } else if (encouragement == 31) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix31);

                                        } else if (encouragement == 32) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix32);

                                        } else if (encouragement == 33) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix33);

                                        } else if (encouragement == 34) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix34);

                                        } else if (encouragement == 35) {
                                            player = MediaPlayer.create(getApplicationContext(), R.raw.voix35);

                                        }

                                        // MediaPlayer.create returns null when the clip cannot be
                                        // prepared. The NullPointerException from start is then
                                        // caught below, which resets the level to 3.
                                        player.start();
                                    }

                                }
                                catch(Exception e)

                                {
                                    encouragement=3;
                                }

                                // score rises by one per correct answer and is handed on through
                                // the Score extra.
                                score=score+1;

                                System.out.println("********************* SCORE  ****************************************** :");
                                System.out.println("SCORE :"+score );

                                if (wrongAnswers.contains(String.valueOf(questions.get(pageIndex).getId()) + ","))
                                {
                                    wrongAnswers.replace(String.valueOf(questions.get(pageIndex).getId()) + ",","");
                                }
                                if (wrongAnswers.contains(","+String.valueOf(questions.get(pageIndex).getId()))  )
                                {
                                    wrongAnswers.replace(String.valueOf(questions.get(pageIndex).getId()) + ",","");
                                }

                                if (!wrongAnswers.contains(","))
                                {
                                    wrongAnswers.replace(String.valueOf(questions.get(pageIndex).getId()),"");
                                }
                                // traitement de l'encouragement
                                encouragement=encouragement+1;

                            } catch (Exception e2) {
                            }


                        }
                        else
                        {
                            // For a wrong answer, each of the five pairs is checked again on its
                            // own, so the learner sees which cells were wrong and which were
                            // right.
                            answerBox11.setEnabled(activeState != 0);
                            answerBox12.setEnabled(activeState != 0);
                            answerBox13.setEnabled(activeState != 0);
                            answerBox14.setEnabled(activeState != 0);
                            answerBox15.setEnabled(activeState != 0);
                            answerBox16.setEnabled(activeState != 0);

                            // chaque case fausse passe en rouge et la bonne réponse s'affiche en vert
                            if (!answerBox11.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().
                                    equalsIgnoreCase(answerBox16.getText().toString().toString().replace(",", "."))) {

                                // A mismatch reveals all five expected cells, while a matching
                                // pair colours only the typed digit green. The typed digit is
                                // wrapped in a font tag and re-rendered through Html.fromHtml.
                                answerBox20.setVisibility(View.VISIBLE);
                                answerBox19.setVisibility(View.VISIBLE);
                                answerBox18.setVisibility(View.VISIBLE);
                                answerBox17.setVisibility(View.VISIBLE);
                                answerBox16.setVisibility(View.VISIBLE);
                                answerBox11.setText(Html.fromHtml("  <font color='red'>" + answerBox11.getText().toString() + "</font></b>"));
                                answerBox16.setText(Html.fromHtml("  <font color='#85C441'>" + answerBox16.getText().toString() + "</font></b>"));
                            } else {
                                answerBox11.setText(Html.fromHtml("  <font color='#85C441'>" + answerBox11.getText().toString() + "</font></b>"));
                            }

                            if
                            (!answerBox12.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(
                                    answerBox17.getText().toString().toString().replace(",", "."))) {
                                answerBox20.setVisibility(View.VISIBLE);
                                answerBox19.setVisibility(View.VISIBLE);
                                answerBox18.setVisibility(View.VISIBLE);
                                answerBox17.setVisibility(View.VISIBLE);
                                answerBox16.setVisibility(View.VISIBLE);
                                answerBox12.setText(Html.fromHtml("  <font color='red'>" + answerBox12.getText().toString() + "</font></b>"));
                                answerBox17.setText(Html.fromHtml("  <font color='#85C441'>" + answerBox17.getText().toString() + "</font></b>"));
                            } else {
                                answerBox12.setText(Html.fromHtml("  <font color='#85C441'>" + answerBox12.getText().toString() + "</font></b>"));
                            }

                            if
                            (!answerBox13.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(
                                    answerBox18.getText().toString().toString().replace(",", "."))) {

                                answerBox20.setVisibility(View.VISIBLE);
                                answerBox19.setVisibility(View.VISIBLE);
                                answerBox18.setVisibility(View.VISIBLE);
                                answerBox17.setVisibility(View.VISIBLE);
                                answerBox16.setVisibility(View.VISIBLE);
                                answerBox13.setText(Html.fromHtml("  <font color='red'>" + answerBox13.getText().toString() + "</font></b>"));
                                answerBox18.setText(Html.fromHtml("  <font color='#85C441'>" + answerBox18.getText().toString() + "</font></b>"));
                            } else {
                                answerBox13.setText(Html.fromHtml("  <font color='#85C441'>" + answerBox13.getText().toString() + "</font></b>"));
                            }


                            if
                            (!answerBox14.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(
                                    answerBox19.getText().toString().toString().replace(",", "."))) {

                                answerBox20.setVisibility(View.VISIBLE);
                                answerBox19.setVisibility(View.VISIBLE);
                                answerBox18.setVisibility(View.VISIBLE);
                                answerBox17.setVisibility(View.VISIBLE);
                                answerBox16.setVisibility(View.VISIBLE);
                                answerBox14.setText(Html.fromHtml("  <font color='red'>" + answerBox14.getText().toString() + "</font></b>"));

                                answerBox19.setText(Html.fromHtml("  <font color='#85C441'>" + answerBox19.getText().toString() + "</font></b>"));
                            } else {
                                answerBox14.setText(Html.fromHtml("  <font color='#85C441'>" + answerBox14.getText().toString() + "</font></b>"));
                            }

                            if
                            (!answerBox15.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase
                                    (answerBox20.getText().toString().toString().replace(",", "."))) {
                                answerBox20.setVisibility(View.VISIBLE);
                                answerBox19.setVisibility(View.VISIBLE);
                                answerBox18.setVisibility(View.VISIBLE);
                                answerBox17.setVisibility(View.VISIBLE);
                                answerBox16.setVisibility(View.VISIBLE);
                                answerBox15.setText(Html.fromHtml("  <font color='red'>" + answerBox15.getText().toString() + "</font></b>"));

                                answerBox20.setText(Html.fromHtml("  <font color='#85C441'>" + answerBox20.getText().toString() + "</font></b>"));
                            } else {
                                answerBox15.setText(Html.fromHtml("  <font color='#85C441'>" + answerBox15.getText().toString() + "</font></b>"));
                            }

                            // pour le voix d un bouton nnon
                            if (nonCount == 0) {
                                // The wrong-answer clip follows nonCount: 0 plays non1, 1 plays
                                // non2 and 2 plays non3.
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                                player.start();
                            } else if (nonCount == 1) {
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                                player.start();
                            } else if (nonCount == 2) {
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                                player.start();
                            }
                            // nonCount then advances, and any value outside 0 to 2 wraps to 0, so
                            // 2 becomes 3 and then 0.
                            nonCount=nonCount+1;
                            if(   (nonCount!=0) && (nonCount!=1) && (nonCount!=2)   )
                            {nonCount=0;}

                            System.out.println("********************* SCORE  ****************************************** :");
                            System.out.println("SCORE :"+score+" NON "+ nonCount);
                            //**********************************************************************
                            //les erreurs
                            if (wrongCondition.equals("0"))
                            {
                                // With wrongCondition "0", the id joins wrongAnswer1: "" becomes
                                // "12", then "12,30" after another miss. Both wrong-id lists go on
                                // to the next screen and the score screen.
                                if (wrongAnswer1.isEmpty())
                                {
                                    wrongAnswer1=String.valueOf(questions.get(pageIndex).getId());

                                    System.out.println("Reponse Fausse1 :"+wrongAnswer1);
                                    System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                                    System.out.println("SCORE :"+score );
                                    System.out.println("Reponse Fausse 2 :"+wrongAnswer2);
                                }
                                else{
                                    wrongAnswer1=wrongAnswer1+","+questions.get(pageIndex).getId();
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println("SCORE :"+score );
                                    System.out.println("Reponse Fausse1 :"+wrongAnswer1);
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println("Reponse Fausse 2 :"+wrongAnswer2);

                                }

                            }else if (wrongCondition.equals("1"))
                            {
                                // With wrongCondition "1", the same joining rule fills
                                // wrongAnswer2 instead.
                                if (wrongAnswer2.isEmpty() )
                                { wrongAnswer2=String.valueOf(questions.get(pageIndex).getId()); }
                                else{ wrongAnswer2=wrongAnswer2+","+questions.get(pageIndex).getId();
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println("SCORE :"+score );
                                    System.out.println("Reponse Fausse1 :"+wrongAnswer1);
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println("Reponse Fausse 2 :"+wrongAnswer2);

                                }
                            }

                            answerBox11.setEnabled(activeState != 0);
                            answerBox12.setEnabled(activeState != 0);
                            answerBox13.setEnabled(activeState != 0);
                            answerBox14.setEnabled(activeState != 0);
                            answerBox15.setEnabled(activeState != 0);
                            answerBox16.setEnabled(activeState != 0);

                            validateImage.setEnabled(activeState != 0);

                            try {
                                // The nnon1 image takes the feedback slot that shows ok1 for a
                                // correct answer, and all five expected cells are made visible.
                                okImage.setImageResource(R.drawable.nnon1) ;
                                okImage.setVisibility(View.VISIBLE);

                                answerBox11.setEnabled(activeState != 0);
                                answerBox12.setEnabled(activeState != 0);
                                answerBox13.setEnabled(activeState != 0);
                                answerBox14.setEnabled(activeState != 0);
                                answerBox15.setEnabled(activeState != 0);
                                answerBox16.setEnabled(activeState != 0);

                                validateImage.setEnabled(activeState != 0);

                                answerBox20.setVisibility(View.VISIBLE);
                                answerBox19.setVisibility(View.VISIBLE);
                                answerBox18.setVisibility(View.VISIBLE);
                                answerBox17.setVisibility(View.VISIBLE);
                                answerBox16.setVisibility(View.VISIBLE);

                                nonCount=nonCount+1;
                                if(   (nonCount!=0) && (nonCount!=1) && (nonCount!=2)   )
                                {nonCount=0;}

                                System.out.println("********************* SCORE  ****************************************** :");
                                System.out.println("SCORE :"+score+" NON "+ nonCount);
                            } catch (Exception e2) {
                            }

                        }
                    }
                }
            }}
        );
    }
}
