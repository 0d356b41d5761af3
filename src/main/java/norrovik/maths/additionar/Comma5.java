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

public class Comma5 extends AppCompatActivity {
    /**
     * Keeps its start value of 0 in this activity; every lock step calls setEnabled(activeFlag !=
     * 0), so while it is 0 those calls disable the control. It is also saved under "activemoi"
     * when instance state is saved.
     */
    public Integer activeFlag = 0;
    /**
     * Value of the DISCIPLINE extra, or empty when it is absent; it is only passed on unchanged to
     * the score screen and to the next question's screen.
     */
    public String discipline="";
    /**
     * Streak counter that picks the voice clip after a correct answer. It is read from the
     * Encouragement extra with 3 as the fallback and rises by 1 on each correct validation. It is
     * put back to 3 when it reaches 36 or when playing the clip throws, and it is passed on as a
     * string.
     */
    public Integer encouragement =3;
    /**
     * Answer cells. cell1 to cell10 and cell16 to cell20 show the fifteen parts of the answer
     * string in that order; cell11 to cell15 are only recoloured and enabled or disabled here, and
     * never get text from this activity.
     */
    public TextView cell1;
    public TextView cell2;
    public TextView cell3;
    public TextView cell4;
    public TextView cell5;
    /**
     * Comma-separated question ids from the fausseRep extra; only the correct-answer branch of
     * Validate looks at it, and it is not passed on to later screens.
     */
    public String wrongAnswers="";
    public TextView cell6;
    public TextView cell7;
    public TextView cell8;
    public TextView cell9;
    public TextView cell10;
    /**
     * Count of wrong validations, kept in the range 0 to 2 by wrapping. It picks which of the
     * three wrong-answer clips plays, is read from the non extra and is passed on under the same
     * key.
     */
    public Integer nonCount=0;
    /**
     * Number of correct validations so far, carried between screens in the Score extra as a string
     * and parsed back with 0 as the fallback.
     */
    public Integer score=0;
    /**
     * Shows the operation text; a "-" anywhere in it makes Validate fill and reveal the second
     * carry row built from hintParts.
     */
    public TextView singleOperation;
    public TextView cell11;
    public TextView cell12;
    public TextView cell13;
    public TextView cell14;
    public TextView cell15;
    public TextView cell16;
    public TextView cell17;
    /**
     * Selects which wrong-answer list Validate appends to: "0" for wrongAnswers1, "1" for
     * wrongAnswers2, and any other value for neither.
     */
    public String wrongCondition="0";
    public TextView cell18;
    public TextView cell19;
    public TextView cell20;
    /**
     * Carry cells. carry1 to carry5 and carry11 to carry14 take the nine "-"-separated carry
     * parts; onCreate hides all of them, and only Validate reveals them.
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
     * Correction row. When a typed cell is wrong its expected value is written here. The five
     * slots are shared by the three cell rows: cell1, cell6 and cell16 use primeCell1, cell2,
     * cell7 and cell17 use primeCell2, and so on up to cell5, cell10 and cell20 in primeCell5.
     */
    public TextView primeCell1;
    public TextView primeCell2;
    public TextView primeCell3;
    public TextView primeCell4;
    public TextView primeCell5;

    /**
     * Rises by 5 on each validation that gets past the empty-cell check, and is saved under
     * "dazjawabmoi" with the instance state.
     */
    public Integer progress=0;
    /**
     * Keypad. Each digit button, the comma button and the space button writes into the first cell
     * still showing "?" in a fixed search order. Validate disables the digit and comma buttons,
     * but the space button is not in its lock list.
     */
    public Button digit1Button;
    public Button digit2Button;
    public Button digit3Button;
    public Button digit4Button;
    public Button digit5Button;
    public Button digit6Button;
    public Button digit7Button;
    public Button digit8Button;
    public Button digit9Button;
    public Button digit0Button;
    public Button commaButton;
    public Button spaceButton;
    /**
     * Shows the outcome image after Validate: ok1 when every cell matches, nnon1 otherwise.
     */
    public ImageView yesImage;
    /**
     * Validate control; it disables itself when a validation goes through, so a question is
     * checked at most once on a given screen.
     */
    public ImageView validateImage;
    public ImageView nextImage;
    public ImageView deleteImage;
    /**
     * Cleared by Next before it leaves; no other step in this activity writes to it.
     */
    public TextView readText;

    public TextView header;
    public TextView questionText;
    /**
     * Text-to-speech engine created in onCreate, switched to UK English once its asynchronous init
     * reports success, and shut down in onDestroy.
     */
    public TextToSpeech speech;
    /**
     * Index of the current question in questions, taken from the PASSE_RANG extra with 0 as the
     * fallback. Next adds 1 to it, or sets it back to 0 at the end of the list, and passes it on
     * as a string.
     */
    public Integer passIndex=0;
    /**
     * The current question's answer string split on "///". Indexes 0 to 9 map to cell1 to cell10
     * and 10 to 14 map to cell16 to cell20. A part containing "xx" is one the pupil types, and its
     * expected value is the part with "xx" removed: part "xx7" expects 7.
     */
    public String[] answerParts;
    /**
     * Round marker carried in the TOUT_REPONDU extra. Next uses it to choose the unanswered list
     * to record into and, at the end of the list, to choose the next round: "0" goes to "1", "1"
     * to "2", "2" to "3", "3" back to "1", and "4" to "5".
     */
    public String allAnswered="0";
    /**
     * Second carry row, from getSecondCarries split on "-". Validate uses its first four parts for
     * carry11 to carry14 when the operation text contains "-".
     */
    public String[] hintParts;
    /**
     * Comma-separated question ids from the REQUETE extra. When it is empty, onCreate loads the
     * course's questions instead. Next rewrites it from an unanswered list at the end of each
     * round and passes it on.
     */
    public String request="";
    /**
     * First carry row, from getCarries split on "-"; onCreate reads nine parts from it, one per
     * carry cell.
     */
    public String[] carryParts;
    /**
     * The voice clip in use. Validate assigns a new player for each clip, and Next releases it
     * before leaving the screen.
     */
    public MediaPlayer player;
    /**
     * Set to 0 on each return path out of Next's click handler.
     */
    public Integer answerCount;

    public Integer pendingFlag=0;
    /**
     * Becomes 1 as soon as a validation passes the empty-cell check, whether the answer is right
     * or wrong.
     */
    public Integer wrongCount=0;

    public Integer tally1 =0;
    public Integer tally2 =0;
    public Integer tally3 =0;
    public Integer tally4 =0;
    public Integer tally5 =0;
    public Integer tally6 =0;
    public Integer tally7 =0;
    public Integer tally8 =0;

    /**
     * Ids of wrongly answered questions, comma-separated, one list for each wrong-answer pass.
     * They are read from fausseRep1 and fausseRep2 and passed on under the same keys.
     */
    public String wrongAnswers1="";
    public String wrongAnswers2="";

    /**
     * Sent to the next screen as the QuestionNonRepondu extra.
     */
    public String remainingIds="";
    /**
     * Unanswered-id lists, one per round. Next appends the current question's id with a comma
     * separator, so ids 12 and then 15 give "12,15". At the end of the list it turns one of them
     * into the next request.
     */
    public String unanswered1="";
    public String unanswered2="";
    public String unanswered3="";
    public String unanswered4="";
    public String unanswered5="";

    /**
     * Questions of the current round, indexed by passIndex. Next replaces the list with a fresh
     * query at the end of each round, and an empty list sends the pupil to ScoreActivity.
     */
    public List<Question> questions;

    /**
     * Database helper used to load questions, both by course in onCreate and by id list in Next.
     */
    public QuestionDatabase repository;
    /**
     * Creates the database helper as soon as the activity object exists, with the activity itself
     * as context, before onCreate has run; onCreate later assigns a new instance to the same
     * field.
     */
    public Comma5() {
        super();
        repository = new QuestionDatabase(this);
    }




    /**
     * Opens accueil2 in place of the default back action; super is not called, so the back key
     * does not finish this screen.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(getApplicationContext(), accueil2.class);
        startActivity(intent);
    }

    /**
     * Reads the progress state from the intent extras, loads the question list, binds and fills
     * the views for question passIndex, and installs the keypad, delete, Next and Validate
     * handlers. The questions must be loaded before any question field is read, and setContentView
     * must run before any findViewById call.
     */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState)
    {
        // Full-screen mode and portrait orientation are set on the window before the content view
        // is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //language configuration fr
        Locale locale= new Locale("fr");
        // Locale.setDefault changes the default for the whole process, and updateConfiguration
        // applies French to this context's resources, so resource lookups after this point use the
        // French configuration.
        Locale.setDefault(locale);
        Configuration configuration= new Configuration();
        configuration.locale= locale;
        getBaseContext().getResources().updateConfiguration(configuration,getBaseContext().getResources().getDisplayMetrics());




        String Encouragements[]={ "More efforts ", "Pay atention to your mistakes", "Excellent job","Good","well done !","Good work"," Amazing","Excellent job","Fantastic ","Perfect","So Good","Perfect work","Very good"," Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellant","Good","well done","Good work"," You are the best","Waw, You are right ","Perfect","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"};

        //Encouragement
        try
        {    encouragement=Integer.parseInt(getIntent().getExtras().get("Encouragement").toString()) ;
        }catch (Exception e)
        {
            // 3 is the lowest value the voice switch in Validate has a clip for, and the value the
            // streak goes back to.
            encouragement=3;
        }

        //nombre_non
        try
        {    nonCount=Integer.parseInt(getIntent().getExtras().get("non").toString()) ;

        }catch (Exception e)
        {
            nonCount=0;
        }

        // Each extra below is read the same way: a null from getExtras() or get() makes toString
        // throw, and the catch puts in the default. A screen opened without extras therefore
        // starts with empty lists, score 0 and round "0".
        try
        {    score=Integer.parseInt(getIntent().getExtras().get("Score").toString()) ;
        }
        catch (Exception e)
        {
            score=0;
        }


        try
        {
            discipline=getIntent().getExtras().get("DISCIPLINE").toString();
        }
        catch (Exception e)
        {
            discipline="";
        }

        try
        {
            // Defaults to "0", so without the extra, wrong answers are appended to wrongAnswers1.
            wrongCondition=getIntent().getExtras().get("condFausseRep").toString();
        }
        catch (Exception e)
        {
            wrongCondition="0";
        }

        try
        {
            wrongAnswers1=getIntent().getExtras().get("fausseRep1").toString();
        }
        catch (Exception e)
        {
            wrongAnswers1="";
        }

        try
        {
            wrongAnswers2=getIntent().getExtras().get("fausseRep2").toString();
        }
        catch (Exception e)
        {
            wrongAnswers2="";
        }


        //restitution liste questions opérationnelles fausse répondues
        try
        {
            // Read with an empty fallback; unlike the numbered lists, this one is not sent on to
            // any later screen.
            wrongAnswers=getIntent().getExtras().get("fausseRep").toString();
        }
        catch (Exception e)
        {
            wrongAnswers="";
        }

        try
        {
            // Defaults to "0", the first round, in which Next records skipped questions in
            // unanswered1.
            allAnswered=getIntent().getExtras().get("TOUT_REPONDU").toString();
        }
        catch (Exception e)
        {
            allAnswered="0";
        }

        try
        {
            // The unanswered lists start empty unless an earlier screen in the same round passed
            // them on.
            unanswered1=getIntent().getExtras().get("NonRepondu1").toString();
        }
        catch (Exception e)
        {
            unanswered1="";
        }
        try
        {
            unanswered2=getIntent().getExtras().get("NonRepondu2").toString();
        }
        catch (Exception e)
        {
            unanswered2="";
        }

        try
        {
            unanswered3=getIntent().getExtras().get("NonRepondu3").toString();
        }
        catch (Exception e)
        {
            unanswered3="";
        }
        try
        {
            unanswered4=getIntent().getExtras().get("NonRepondu4").toString();
        }
        catch (Exception e)
        {
            unanswered4="";
        }
        try
        {
            unanswered5=getIntent().getExtras().get("NonRepondu5").toString();
        }
        catch (Exception e)
        {
            unanswered5="";
        }

        try
        {
            encouragement=Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        }
        catch (Exception e)
        {
            encouragement=3;
        }
        try
        {
            // An absent REQUETE extra leaves request empty, which the branch below treats as a
            // first pass over a course.
            request=getIntent().getExtras().get("REQUETE").toString();
        }
        catch (Exception e)
        {
            request="";
        }

        // An empty request means the list comes from the COURS extra. This read has no fallback,
        // so when REQUETE is absent or empty, a missing COURS extra throws here.
        if(request.isEmpty())
        {
            questions= repository.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
        }else
        {
            request=getIntent().getExtras().get("REQUETE").toString();
            // Otherwise only the ids listed in request are loaded. idList keeps just the integer
            // tokens, so "12, 15,x" becomes "12,15" before it is placed between the query's
            // parentheses.
            questions=TextHelper.queryWithText(TextHelper.newBuilder("select * from lesquestions where id in("), idList(request), ")", repository);
        }


        // The engine initialises asynchronously, so the listener runs later; the language is not
        // yet set when onCreate returns.
        speech =new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // Any result other than ERROR counts as success and sets the voice to UK English.
                if(i !=TextToSpeech.ERROR)
                {
                    speech.setLanguage(Locale.UK);
                }
                else
                {
                    Toast.makeText(Comma5.this,"ERROR",Toast.LENGTH_SHORT);
                }

            }
        });
        // super.onCreate runs only after the extras are read and the questions are loaded, and
        // setContentView must precede every findViewById below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comma5);

        getIntent();

        // Binding of the outcome image, validate and delete controls, answer cells, carries,
        // correction row and keypad; each id must exist in activity_comma5 or the field stays
        // null.
        yesImage =(ImageView) findViewById(R.id.imgOui);
        validateImage =(ImageView) findViewById(R.id.imgValiderSelection);

        spaceButton =(Button) findViewById(R.id.espace);
        deleteImage =(ImageView) findViewById(R.id.supprimer);
        cell1=findViewById(R.id.mapart1);
        cell2=findViewById(R.id.mapart2);
        cell3=findViewById(R.id.mapart3);
        cell4=findViewById(R.id.mapart4);
        cell5=findViewById(R.id.mapart5);
        cell6=findViewById(R.id.mapart6);
        cell7=findViewById(R.id.mapart7);
        cell8=findViewById(R.id.mapart8);
        cell9=findViewById(R.id.mapart9);
        cell10=findViewById(R.id.mapart10);
        singleOperation=findViewById(R.id.monoperation);

        cell11=findViewById(R.id.mapart11);
        cell12=findViewById(R.id.mapart12);
        cell13=findViewById(R.id.mapart13);
        cell14=findViewById(R.id.mapart14);
        cell15=findViewById(R.id.mapart15);
        cell16=findViewById(R.id.mapart16);
        cell17=findViewById(R.id.mapart17);
        cell18=findViewById(R.id.mapart18);
        cell19=findViewById(R.id.mapart19);
        cell20=findViewById(R.id.mapart20);

        carry1=findViewById(R.id.retenue1);
        carry2=findViewById(R.id.retenue2);
        carry3=findViewById(R.id.retenue3);
        carry4=findViewById(R.id.retenue4);
        carry5=findViewById(R.id.retenue5);
        carry11=findViewById(R.id.retenue11);
        carry12=findViewById(R.id.retenue12);
        carry13=findViewById(R.id.retenue13);
        carry14=findViewById(R.id.retenue14);
        primeCell1=findViewById(R.id.mapart1Prime);
        primeCell2=findViewById(R.id.mapart2Prime);
        primeCell3=findViewById(R.id.mapart3Prime);
        primeCell4=findViewById(R.id.mapart4Prime);
        primeCell5=findViewById(R.id.mapart5Prime);

        digit0Button =(Button) findViewById(R.id.btn0);
        digit1Button =(Button) findViewById(R.id.btn1);
        digit2Button =(Button) findViewById(R.id.btn2);
        digit3Button =(Button) findViewById(R.id.btn3);
        digit4Button =(Button) findViewById(R.id.btn4);
        digit5Button =(Button) findViewById(R.id.btn5);
        digit6Button =(Button) findViewById(R.id.btn6);
        digit7Button =(Button) findViewById(R.id.btn7);
        digit8Button =(Button) findViewById(R.id.btn8);
        digit9Button =(Button) findViewById(R.id.btn9);
        commaButton =(Button) findViewById(R.id.vergule);


        readText=(TextView)findViewById(R.id.mytextread);
        nextImage =(ImageView) findViewById(R.id.btnSuivantSelectionMultiple);
        header = (TextView) findViewById(R.id.btnEntete);
        questionText= (TextView) findViewById(R.id.txtQuestion4);
        // All nine carry cells start hidden. Their text is set below while they are still
        // invisible, so the carries only appear when Validate reveals them.
        carry1.setVisibility(View.INVISIBLE);
        carry2.setVisibility(View.INVISIBLE);
        carry3.setVisibility(View.INVISIBLE);
        carry4.setVisibility(View.INVISIBLE);
        carry5.setVisibility(View.INVISIBLE);
        carry11.setVisibility(View.INVISIBLE);
        carry12.setVisibility(View.INVISIBLE);
        carry13.setVisibility(View.INVISIBLE);
        carry14.setVisibility(View.INVISIBLE);

        // Replaces the helper made in the constructor; the questions above were loaded through the
        // earlier instance.
        repository = new QuestionDatabase(this);
        //Gestion de passe
        try
        {
            // Without a PASSE_RANG extra the first question is shown. A value at or past
            // questions.size() makes the get calls below throw.
            passIndex=Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString()) ;

        }catch (Exception e)
        {
            passIndex=0;

        }
        // The second carry row is split now but only shown by Validate, and only for operations
        // containing "-".
        hintParts=questions.get(passIndex).getSecondCarries().split("-");
        // The header shows the question's course name.
        header.setText(questions.get(passIndex).getCourse());
        questionText.setText(questions.get(passIndex).getQuestionText());
        questionText.setText(questions.get(passIndex).getQuestionText()+"22222222");
        // The operation text set here is what Validate later searches for "-".
        singleOperation.setText(questions.get(passIndex).getOperation());
        // Question text holding markup such as <br/> or <b>, and the text of questions from two
        // named courses, is rendered through Html.fromHtml so the tags become formatting.
        if(questions.get(passIndex).getQuestionText().contains("<br/>")||questions.get(passIndex).getQuestionText().contains("")||questions.get(passIndex).getQuestionText().contains("<b>")||questions.get(passIndex).getCourse().equals("وحدات قياس الحجوم و السعات")||questions.get(passIndex).getCourse().equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة"))
        {
            questionText.setText(  Html.fromHtml(questions.get(passIndex).getQuestionText()));
        }
        // The comma key is offered only when some answer part holds a ".", so questions without
        // decimals show no comma.
        if(questions.get(passIndex).getAnswerCells().contains("."))
        {
            commaButton.setVisibility(View.VISIBLE);
        }else {
            commaButton.setVisibility(View.INVISIBLE);
        }

        // The answer string must split into at least 15 parts and the carries into at least 9, or
        // the fixed indexing below throws.
        answerParts=questions.get(passIndex).getAnswerCells().split("///");
        carryParts=questions.get(passIndex).getCarries().split("-");
        // Each cell first shows its raw part; cells whose part holds "xx" are overwritten with "?"
        // further down, so pre-filled cells keep their given digit.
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
        // Parts 10 to 14 go to cell16 to cell20; cell11 to cell15 receive no part.
        cell16.setText(answerParts[10]);
        cell17.setText(answerParts[11]);
        cell18.setText(answerParts[12]);
        cell19.setText(answerParts[13]);
        cell20.setText(answerParts[14]);
        // Each carry part is passed to TextHelper together with the marker "xx", an empty
        // replacement, and a red font prefix and suffix, and the result becomes the carry cell's
        // text.
        carry1.setText(TextHelper.replaceAndFromHtml(carryParts[0], "xx", "", TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
        carry2.setText(TextHelper.replaceAndFromHtml(carryParts[1], "xx", "", TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
        carry3.setText(TextHelper.replaceAndFromHtml(carryParts[2], "xx", "", TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
        carry4.setText(TextHelper.replaceAndFromHtml(carryParts[3], "xx", "", TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
        carry5.setText(TextHelper.replaceAndFromHtml(carryParts[4], "xx", "", TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
        //11
        carry11.setText(TextHelper.replaceAndFromHtml(carryParts[5], "xx", "", TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
        carry12.setText(TextHelper.replaceAndFromHtml(carryParts[6], "xx", "", TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
        carry13.setText(TextHelper.replaceAndFromHtml(carryParts[7], "xx", "", TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
        carry14.setText(TextHelper.replaceAndFromHtml(carryParts[8], "xx", "", TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));

    // Cells marked with "xx" are the ones the pupil has to fill in
    if(answerParts[0].toString().contains("xx"))
    {
        // The "?" is drawn in colour, but Html.fromHtml drops the tags, so the cell's plain text
        // is exactly "?", which the keypad, delete and Validate all test for.
        cell1.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
    }
        if(answerParts[1].toString().contains("xx"))
        {
            cell2.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[2].toString().contains("xx"))
        {
            cell3.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[3].toString().contains("xx"))
        {
            cell4.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[4].toString().contains("xx"))
        {
            cell5.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[5].toString().contains("xx"))
        {
            cell6.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[6].toString().contains("xx"))
        {
            cell7.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[7].toString().contains("xx"))
        {
            cell8.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[8].toString().contains("xx"))
        {
            cell9.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[9].toString().contains("xx"))
        {
            cell10.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[10].toString().contains("xx"))
        {
            cell16.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[11].toString().contains("xx"))
        {
            cell17.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[12].toString().contains("xx"))
        {
            cell18.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[13].toString().contains("xx"))
        {
            cell19.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
        }
        if(answerParts[14].toString().contains("xx"))
        {
            cell20.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
        }



        // digit 0
    digit0Button.setOnClickListener(new View.OnClickListener() {
        // Fills the first cell still showing "?" in the order 10, 9, 8, 7, 6, 20, 4, 19, 3, 18,
        // 17, 16. With cells 10 and 9 to fill, the first press lands in cell10 and the second in
        // cell9. Cells 1, 2 and 5 are never reached, and once no cell shows "?", a press changes
        // nothing.
        @Override
        public void onClick(View view) {
            // Digits are drawn in the same colour as the "?" marker. The plain text left in the
            // cell is the digit alone, which is what Validate compares with the expected part.
            if (TextHelper.textEquals(cell10, "?")) {
                cell10.setText(Html.fromHtml("<font color='#9A0BC7'>0</font></b>"));
            } else if (TextHelper.textEquals(cell9, "?")) {
                cell9.setText(Html.fromHtml("<font color='#9A0BC7'>0</font></b>"));
            } else if (TextHelper.textEquals(cell8, "?")) {
                cell8.setText(Html.fromHtml("<font color='#9A0BC7'>0</font></b>"));
            } else if (TextHelper.textEquals(cell7, "?")) {
                cell7.setText(Html.fromHtml("<font color='#9A0BC7'>0</font></b>"));
            } else if (TextHelper.textEquals(cell6, "?")) {
                cell6.setText(Html.fromHtml("<font color='#9A0BC7'>0</font></b>"));
            } else if (TextHelper.textEquals(cell20, "?")) {
                cell20.setText(Html.fromHtml("<font color='#9A0BC7'>0</font></b>"));
            } else if (TextHelper.textEquals(cell4, "?")) {
                cell4.setText(Html.fromHtml("<font color='#9A0BC7'>0</font></b>"));
            } else if (TextHelper.textEquals(cell19, "?")) {
                cell19.setText(Html.fromHtml("<font color='#9A0BC7'>0</font></b>"));
            } else if (TextHelper.textEquals(cell3, "?")) {
                cell3.setText(Html.fromHtml("<font color='#9A0BC7'>0</font></b>"));
            } else if (TextHelper.textEquals(cell18, "?")) {
                cell18.setText(Html.fromHtml("<font color='#9A0BC7'>0</font></b>"));
            } else if (TextHelper.textEquals(cell17, "?")) {
                cell17.setText(Html.fromHtml("<font color='#9A0BC7'>0</font></b>"));
            } else if (TextHelper.textEquals(cell16, "?")) {
                cell16.setText(Html.fromHtml("<font color='#9A0BC7'>0</font></b>"));
            }
        }
    });

        // Same search order and colour as the 0 key, writing 1; the order must stay the same
        // across all digit keys so every key fills the same next cell.
        digit1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextHelper.textEquals(cell10, "?")) {
                    cell10.setText(Html.fromHtml("<font color='#9A0BC7'>1</font></b>"));
                } else if (TextHelper.textEquals(cell9, "?")) {
                    cell9.setText(Html.fromHtml("<font color='#9A0BC7'>1</font></b>"));
                } else if (TextHelper.textEquals(cell8, "?")) {
                    cell8.setText(Html.fromHtml("<font color='#9A0BC7'>1</font></b>"));
                } else if (TextHelper.textEquals(cell7, "?")) {
                    cell7.setText(Html.fromHtml("<font color='#9A0BC7'>1</font></b>"));
                } else if (TextHelper.textEquals(cell6, "?")) {
                    cell6.setText(Html.fromHtml("<font color='#9A0BC7'>1</font></b>"));
                } else if (TextHelper.textEquals(cell20, "?")) {
                    cell20.setText(Html.fromHtml("<font color='#9A0BC7'>1</font></b>"));
                } else if (TextHelper.textEquals(cell4, "?")) {
                    cell4.setText(Html.fromHtml("<font color='#9A0BC7'>1</font></b>"));
                } else if (TextHelper.textEquals(cell19, "?")) {
                    cell19.setText(Html.fromHtml("<font color='#9A0BC7'>1</font></b>"));
                } else if (TextHelper.textEquals(cell3, "?")) {
                    cell3.setText(Html.fromHtml("<font color='#9A0BC7'>1</font></b>"));
                } else if (TextHelper.textEquals(cell18, "?")) {
                    cell18.setText(Html.fromHtml("<font color='#9A0BC7'>1</font></b>"));
                } else if (TextHelper.textEquals(cell17, "?")) {
                    cell17.setText(Html.fromHtml("<font color='#9A0BC7'>1</font></b>"));
                } else if (TextHelper.textEquals(cell16, "?")) {
                    cell16.setText(Html.fromHtml("<font color='#9A0BC7'>1</font></b>"));
                }
            }
        });

        // Same search order as the other digit keys, writing 2.
        digit2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextHelper.textEquals(cell10, "?")) {
                    cell10.setText(Html.fromHtml("<font color='#9A0BC7'>2</font></b>"));
                } else if (TextHelper.textEquals(cell9, "?")) {
                    cell9.setText(Html.fromHtml("<font color='#9A0BC7'>2</font></b>"));
                } else if (TextHelper.textEquals(cell8, "?")) {
                    cell8.setText(Html.fromHtml("<font color='#9A0BC7'>2</font></b>"));
                } else if (TextHelper.textEquals(cell7, "?")) {
                    cell7.setText(Html.fromHtml("<font color='#9A0BC7'>2</font></b>"));
                } else if (TextHelper.textEquals(cell6, "?")) {
                    cell6.setText(Html.fromHtml("<font color='#9A0BC7'>2</font></b>"));
                } else if (TextHelper.textEquals(cell20, "?")) {
                    cell20.setText(Html.fromHtml("<font color='#9A0BC7'>2</font></b>"));
                } else if (TextHelper.textEquals(cell4, "?")) {
                    cell4.setText(Html.fromHtml("<font color='#9A0BC7'>2</font></b>"));
                } else if (TextHelper.textEquals(cell19, "?")) {
                    cell19.setText(Html.fromHtml("<font color='#9A0BC7'>2</font></b>"));
                } else if (TextHelper.textEquals(cell3, "?")) {
                    cell3.setText(Html.fromHtml("<font color='#9A0BC7'>2</font></b>"));
                } else if (TextHelper.textEquals(cell18, "?")) {
                    cell18.setText(Html.fromHtml("<font color='#9A0BC7'>2</font></b>"));
                } else if (TextHelper.textEquals(cell17, "?")) {
                    cell17.setText(Html.fromHtml("<font color='#9A0BC7'>2</font></b>"));
                } else if (TextHelper.textEquals(cell16, "?")) {
                    cell16.setText(Html.fromHtml("<font color='#9A0BC7'>2</font></b>"));
                }
            }
        });

        // Same search order as the other digit keys, writing 3.
        digit3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextHelper.textEquals(cell10, "?")) {
                    cell10.setText(Html.fromHtml("<font color='#9A0BC7'>3</font></b>"));
                } else if (TextHelper.textEquals(cell9, "?")) {
                    cell9.setText(Html.fromHtml("<font color='#9A0BC7'>3</font></b>"));
                } else if (TextHelper.textEquals(cell8, "?")) {
                    cell8.setText(Html.fromHtml("<font color='#9A0BC7'>3</font></b>"));
                } else if (TextHelper.textEquals(cell7, "?")) {
                    cell7.setText(Html.fromHtml("<font color='#9A0BC7'>3</font></b>"));
                } else if (TextHelper.textEquals(cell6, "?")) {
                    cell6.setText(Html.fromHtml("<font color='#9A0BC7'>3</font></b>"));
                } else if (TextHelper.textEquals(cell20, "?")) {
                    cell20.setText(Html.fromHtml("<font color='#9A0BC7'>3</font></b>"));
                } else if (TextHelper.textEquals(cell4, "?")) {
                    cell4.setText(Html.fromHtml("<font color='#9A0BC7'>3</font></b>"));
                } else if (TextHelper.textEquals(cell19, "?")) {
                    cell19.setText(Html.fromHtml("<font color='#9A0BC7'>3</font></b>"));
                } else if (TextHelper.textEquals(cell3, "?")) {
                    cell3.setText(Html.fromHtml("<font color='#9A0BC7'>3</font></b>"));
                } else if (TextHelper.textEquals(cell18, "?")) {
                    cell18.setText(Html.fromHtml("<font color='#9A0BC7'>3</font></b>"));
                } else if (TextHelper.textEquals(cell17, "?")) {
                    cell17.setText(Html.fromHtml("<font color='#9A0BC7'>3</font></b>"));
                } else if (TextHelper.textEquals(cell16, "?")) {
                    cell16.setText(Html.fromHtml("<font color='#9A0BC7'>3</font></b>"));
                }
            }
        });
    // Same search order as the other digit keys, writing 4.
    digit4Button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (TextHelper.textEquals(cell10, "?")) {
                cell10.setText(Html.fromHtml("<font color='#9A0BC7'>4</font></b>"));
            } else if (TextHelper.textEquals(cell9, "?")) {
                cell9.setText(Html.fromHtml("<font color='#9A0BC7'>4</font></b>"));
            } else if (TextHelper.textEquals(cell8, "?")) {
                cell8.setText(Html.fromHtml("<font color='#9A0BC7'>4</font></b>"));
            } else if (TextHelper.textEquals(cell7, "?")) {
                cell7.setText(Html.fromHtml("<font color='#9A0BC7'>4</font></b>"));
            } else if (TextHelper.textEquals(cell6, "?")) {
                cell6.setText(Html.fromHtml("<font color='#9A0BC7'>4</font></b>"));
            } else if (TextHelper.textEquals(cell20, "?")) {
                cell20.setText(Html.fromHtml("<font color='#9A0BC7'>4</font></b>"));
            } else if (TextHelper.textEquals(cell4, "?")) {
                cell4.setText(Html.fromHtml("<font color='#9A0BC7'>4</font></b>"));
            } else if (TextHelper.textEquals(cell19, "?")) {
                cell19.setText(Html.fromHtml("<font color='#9A0BC7'>4</font></b>"));
            } else if (TextHelper.textEquals(cell3, "?")) {
                cell3.setText(Html.fromHtml("<font color='#9A0BC7'>4</font></b>"));
            } else if (TextHelper.textEquals(cell18, "?")) {
                cell18.setText(Html.fromHtml("<font color='#9A0BC7'>4</font></b>"));
            } else if (TextHelper.textEquals(cell17, "?")) {
                cell17.setText(Html.fromHtml("<font color='#9A0BC7'>4</font></b>"));
            } else if (TextHelper.textEquals(cell16, "?")) {
                cell16.setText(Html.fromHtml("<font color='#9A0BC7'>4</font></b>"));
            }
        }
    });
    // Same search order as the other digit keys, writing 5.
    digit5Button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (TextHelper.textEquals(cell10, "?")) {
                cell10.setText(Html.fromHtml("<font color='#9A0BC7'>5</font></b>"));
            } else if (TextHelper.textEquals(cell9, "?")) {
                cell9.setText(Html.fromHtml("<font color='#9A0BC7'>5</font></b>"));
            } else if (TextHelper.textEquals(cell8, "?")) {
                cell8.setText(Html.fromHtml("<font color='#9A0BC7'>5</font></b>"));
            } else if (TextHelper.textEquals(cell7, "?")) {
                cell7.setText(Html.fromHtml("<font color='#9A0BC7'>5</font></b>"));
            } else if (TextHelper.textEquals(cell6, "?")) {
                cell6.setText(Html.fromHtml("<font color='#9A0BC7'>5</font></b>"));
            } else if (TextHelper.textEquals(cell20, "?")) {
                cell20.setText(Html.fromHtml("<font color='#9A0BC7'>5</font></b>"));
            } else if (TextHelper.textEquals(cell4, "?")) {
                cell4.setText(Html.fromHtml("<font color='#9A0BC7'>5</font></b>"));
            } else if (TextHelper.textEquals(cell19, "?")) {
                cell19.setText(Html.fromHtml("<font color='#9A0BC7'>5</font></b>"));
            } else if (TextHelper.textEquals(cell3, "?")) {
                cell3.setText(Html.fromHtml("<font color='#9A0BC7'>5</font></b>"));
            } else if (TextHelper.textEquals(cell18, "?")) {
                cell18.setText(Html.fromHtml("<font color='#9A0BC7'>5</font></b>"));
            } else if (TextHelper.textEquals(cell17, "?")) {
                cell17.setText(Html.fromHtml("<font color='#9A0BC7'>5</font></b>"));
            } else if (TextHelper.textEquals(cell16, "?")) {
                cell16.setText(Html.fromHtml("<font color='#9A0BC7'>5</font></b>"));
            }
        }
    });
    // Same search order as the other digit keys, writing 6.
    digit6Button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (TextHelper.textEquals(cell10, "?")) {
                cell10.setText(Html.fromHtml("<font color='#9A0BC7'>6</font></b>"));
            } else if (TextHelper.textEquals(cell9, "?")) {
                cell9.setText(Html.fromHtml("<font color='#9A0BC7'>6</font></b>"));
            } else if (TextHelper.textEquals(cell8, "?")) {
                cell8.setText(Html.fromHtml("<font color='#9A0BC7'>6</font></b>"));
            } else if (TextHelper.textEquals(cell7, "?")) {
                cell7.setText(Html.fromHtml("<font color='#9A0BC7'>6</font></b>"));
            } else if (TextHelper.textEquals(cell6, "?")) {
                cell6.setText(Html.fromHtml("<font color='#9A0BC7'>6</font></b>"));
            } else if (TextHelper.textEquals(cell20, "?")) {
                cell20.setText(Html.fromHtml("<font color='#9A0BC7'>6</font></b>"));
            } else if (TextHelper.textEquals(cell4, "?")) {
                cell4.setText(Html.fromHtml("<font color='#9A0BC7'>6</font></b>"));
            } else if (TextHelper.textEquals(cell19, "?")) {
                cell19.setText(Html.fromHtml("<font color='#9A0BC7'>6</font></b>"));
            } else if (TextHelper.textEquals(cell3, "?")) {
                cell3.setText(Html.fromHtml("<font color='#9A0BC7'>6</font></b>"));
            } else if (TextHelper.textEquals(cell18, "?")) {
                cell18.setText(Html.fromHtml("<font color='#9A0BC7'>6</font></b>"));
            } else if (TextHelper.textEquals(cell17, "?")) {
                cell17.setText(Html.fromHtml("<font color='#9A0BC7'>6</font></b>"));
            } else if (TextHelper.textEquals(cell16, "?")) {
                cell16.setText(Html.fromHtml("<font color='#9A0BC7'>6</font></b>"));
            }
        }
    });
    // Same search order as the other digit keys, writing 7.
    digit7Button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (TextHelper.textEquals(cell10, "?")) {
                cell10.setText(Html.fromHtml("<font color='#9A0BC7'>7</font></b>"));
            } else if (TextHelper.textEquals(cell9, "?")) {
                cell9.setText(Html.fromHtml("<font color='#9A0BC7'>7</font></b>"));
            } else if (TextHelper.textEquals(cell8, "?")) {
                cell8.setText(Html.fromHtml("<font color='#9A0BC7'>7</font></b>"));
            } else if (TextHelper.textEquals(cell7, "?")) {
                cell7.setText(Html.fromHtml("<font color='#9A0BC7'>7</font></b>"));
            } else if (TextHelper.textEquals(cell6, "?")) {
                cell6.setText(Html.fromHtml("<font color='#9A0BC7'>7</font></b>"));
            } else if (TextHelper.textEquals(cell20, "?")) {
                cell20.setText(Html.fromHtml("<font color='#9A0BC7'>7</font></b>"));
            } else if (TextHelper.textEquals(cell4, "?")) {
                cell4.setText(Html.fromHtml("<font color='#9A0BC7'>7</font></b>"));
            } else if (TextHelper.textEquals(cell19, "?")) {
                cell19.setText(Html.fromHtml("<font color='#9A0BC7'>7</font></b>"));
            } else if (TextHelper.textEquals(cell3, "?")) {
                cell3.setText(Html.fromHtml("<font color='#9A0BC7'>7</font></b>"));
            } else if (TextHelper.textEquals(cell18, "?")) {
                cell18.setText(Html.fromHtml("<font color='#9A0BC7'>7</font></b>"));
            } else if (TextHelper.textEquals(cell17, "?")) {
                cell17.setText(Html.fromHtml("<font color='#9A0BC7'>7</font></b>"));
            } else if (TextHelper.textEquals(cell16, "?")) {
                cell16.setText(Html.fromHtml("<font color='#9A0BC7'>7</font></b>"));
            }
        }
    });
    // Same search order as the other digit keys, writing 8.
    digit8Button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (TextHelper.textEquals(cell10, "?")) {
                cell10.setText(Html.fromHtml("<font color='#9A0BC7'>8</font></b>"));
            } else if (TextHelper.textEquals(cell9, "?")) {
                cell9.setText(Html.fromHtml("<font color='#9A0BC7'>8</font></b>"));
            } else if (TextHelper.textEquals(cell8, "?")) {
                cell8.setText(Html.fromHtml("<font color='#9A0BC7'>8</font></b>"));
            } else if (TextHelper.textEquals(cell7, "?")) {
                cell7.setText(Html.fromHtml("<font color='#9A0BC7'>8</font></b>"));
            } else if (TextHelper.textEquals(cell6, "?")) {
                cell6.setText(Html.fromHtml("<font color='#9A0BC7'>8</font></b>"));
            } else if (TextHelper.textEquals(cell20, "?")) {
                cell20.setText(Html.fromHtml("<font color='#9A0BC7'>8</font></b>"));
            } else if (TextHelper.textEquals(cell4, "?")) {
                cell4.setText(Html.fromHtml("<font color='#9A0BC7'>8</font></b>"));
            } else if (TextHelper.textEquals(cell19, "?")) {
                cell19.setText(Html.fromHtml("<font color='#9A0BC7'>8</font></b>"));
            } else if (TextHelper.textEquals(cell3, "?")) {
                cell3.setText(Html.fromHtml("<font color='#9A0BC7'>8</font></b>"));
            } else if (TextHelper.textEquals(cell18, "?")) {
                cell18.setText(Html.fromHtml("<font color='#9A0BC7'>8</font></b>"));
            } else if (TextHelper.textEquals(cell17, "?")) {
                cell17.setText(Html.fromHtml("<font color='#9A0BC7'>8</font></b>"));
            } else if (TextHelper.textEquals(cell16, "?")) {
                cell16.setText(Html.fromHtml("<font color='#9A0BC7'>8</font></b>"));
            }
        }
    });
    // Same search order as the other digit keys, writing 9.
    digit9Button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (TextHelper.textEquals(cell10, "?")) {
                cell10.setText(Html.fromHtml("<font color='#9A0BC7'>9</font></b>"));
            } else if (TextHelper.textEquals(cell9, "?")) {
                cell9.setText(Html.fromHtml("<font color='#9A0BC7'>9</font></b>"));
            } else if (TextHelper.textEquals(cell8, "?")) {
                cell8.setText(Html.fromHtml("<font color='#9A0BC7'>9</font></b>"));
            } else if (TextHelper.textEquals(cell7, "?")) {
                cell7.setText(Html.fromHtml("<font color='#9A0BC7'>9</font></b>"));
            } else if (TextHelper.textEquals(cell6, "?")) {
                cell6.setText(Html.fromHtml("<font color='#9A0BC7'>9</font></b>"));
            } else if (TextHelper.textEquals(cell20, "?")) {
                cell20.setText(Html.fromHtml("<font color='#9A0BC7'>9</font></b>"));
            } else if (TextHelper.textEquals(cell4, "?")) {
                cell4.setText(Html.fromHtml("<font color='#9A0BC7'>9</font></b>"));
            } else if (TextHelper.textEquals(cell19, "?")) {
                cell19.setText(Html.fromHtml("<font color='#9A0BC7'>9</font></b>"));
            } else if (TextHelper.textEquals(cell3, "?")) {
                cell3.setText(Html.fromHtml("<font color='#9A0BC7'>9</font></b>"));
            } else if (TextHelper.textEquals(cell18, "?")) {
                cell18.setText(Html.fromHtml("<font color='#9A0BC7'>9</font></b>"));
            } else if (TextHelper.textEquals(cell17, "?")) {
                cell17.setText(Html.fromHtml("<font color='#9A0BC7'>9</font></b>"));
            } else if (TextHelper.textEquals(cell16, "?")) {
                cell16.setText(Html.fromHtml("<font color='#9A0BC7'>9</font></b>"));
            }
        }
    });
    // Writes a white "l" instead of a digit, using the digit order but skipping cell3. An expected
    // part may hold "l" for such a cell; Validate compares the raw "l" but strips it when it
    // redraws expected values.
    spaceButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (TextHelper.textEquals(cell10, "?")) {
                cell10.setText(Html.fromHtml("<font color='#ffffff'>l</font></b>"));
            } else if (TextHelper.textEquals(cell9, "?")) {
                cell9.setText(Html.fromHtml("<font color='#ffffff'>l</font></b>"));
            } else if (TextHelper.textEquals(cell8, "?")) {
                cell8.setText(Html.fromHtml("<font color='#ffffff'>l</font></b>"));
            } else if (TextHelper.textEquals(cell7, "?")) {
                cell7.setText(Html.fromHtml("<font color='#ffffff'>l</font></b>"));
            } else if (TextHelper.textEquals(cell6, "?")) {
                cell6.setText(Html.fromHtml("<font color='#ffffff'>l</font></b>"));
            } else if (TextHelper.textEquals(cell20, "?")) {
                cell20.setText(Html.fromHtml("<font color='#ffffff'>l</font></b>"));
            } else if (TextHelper.textEquals(cell4, "?")) {
                cell4.setText(Html.fromHtml("<font color='#ffffff'>l</font></b>"));
            } else if (TextHelper.textEquals(cell19, "?")) {
                cell19.setText(Html.fromHtml("<font color='#ffffff'>l</font></b>"));
            } else if (TextHelper.textEquals(cell18, "?")) {
                cell18.setText(Html.fromHtml("<font color='#ffffff'>l</font></b>"));
            } else if (TextHelper.textEquals(cell17, "?")) {
                cell17.setText(Html.fromHtml("<font color='#ffffff'>l</font></b>"));
            } else if (TextHelper.textEquals(cell16, "?")) {
                cell16.setText(Html.fromHtml("<font color='#ffffff'>l</font></b>"));
            }
        }
    });
    // Writes "." into the next "?" cell in the same order as the digits, including cell3; the
    // button is visible only when the answer string contains ".".
    commaButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (TextHelper.textEquals(cell10, "?")) {
                cell10.setText(Html.fromHtml("<font color='#9A0BC7'>.</font></b>"));
            } else if (TextHelper.textEquals(cell9, "?")) {
                cell9.setText(Html.fromHtml("<font color='#9A0BC7'>.</font></b>"));
            } else if (TextHelper.textEquals(cell8, "?")) {
                cell8.setText(Html.fromHtml("<font color='#9A0BC7'>.</font></b>"));
            } else if (TextHelper.textEquals(cell7, "?")) {
                cell7.setText(Html.fromHtml("<font color='#9A0BC7'>.</font></b>"));
            } else if (TextHelper.textEquals(cell6, "?")) {
                cell6.setText(Html.fromHtml("<font color='#9A0BC7'>.</font></b>"));
            } else if (TextHelper.textEquals(cell20, "?")) {
                cell20.setText(Html.fromHtml("<font color='#9A0BC7'>.</font></b>"));
            } else if (TextHelper.textEquals(cell4, "?")) {
                cell4.setText(Html.fromHtml("<font color='#9A0BC7'>.</font></b>"));
            } else if (TextHelper.textEquals(cell19, "?")) {
                cell19.setText(Html.fromHtml("<font color='#9A0BC7'>.</font></b>"));
            } else if (TextHelper.textEquals(cell3, "?")) {
                cell3.setText(Html.fromHtml("<font color='#9A0BC7'>.</font></b>"));
            } else if (TextHelper.textEquals(cell18, "?")) {
                cell18.setText(Html.fromHtml("<font color='#9A0BC7'>.</font></b>"));
            } else if (TextHelper.textEquals(cell17, "?")) {
                cell17.setText(Html.fromHtml("<font color='#9A0BC7'>.</font></b>"));
            } else if (TextHelper.textEquals(cell16, "?")) {
                cell16.setText(Html.fromHtml("<font color='#9A0BC7'>.</font></b>"));
            }
        }
    });
    deleteImage.setOnClickListener(new View.OnClickListener() {
        // The clearing order runs from cell16 towards cell10, roughly the reverse of the keypad
        // order. After typing into cells 10, 9 and 8, the first tap clears cell8, the last one
        // typed, because typed cells still showing "?" are passed over.
        @Override
        public void onClick(View view) {
            // Delete resets one filled cell back to "?" per tap, and only a cell whose answer part
            // is marked "xx". Pre-filled cells are never cleared. The order is 16, 17, 18, 3, 19,
            // 4, 20, then 6 to 10. Cells 1, 2 and 5 are not in this order.
            if (!TextHelper.textEquals(cell16, "?") && answerParts[10].contains("xx")) {
                cell16.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
            } else if (!TextHelper.textEquals(cell17, "?") && answerParts[11].contains("xx")) {
                cell17.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
            } else if (!TextHelper.textEquals(cell18, "?") && answerParts[12].contains("xx")) {
                cell18.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
            } else if (!TextHelper.textEquals(cell3, "?") && answerParts[2].contains("xx")) {
                cell3.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
            } else if (!TextHelper.textEquals(cell19, "?") && answerParts[13].contains("xx")) {
                cell19.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
            } else if (!TextHelper.textEquals(cell4, "?") && answerParts[3].contains("xx")) {
                cell4.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
            } else if (!TextHelper.textEquals(cell20, "?") && answerParts[14].contains("xx")) {
                cell20.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
            } else if (!TextHelper.textEquals(cell6, "?") && answerParts[5].contains("xx")) {
                cell6.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
            } else if (!TextHelper.textEquals(cell7, "?") && answerParts[6].contains("xx")) {
                cell7.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
            } else if (!TextHelper.textEquals(cell8, "?") && answerParts[7].contains("xx")) {
                cell8.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
            } else if (!TextHelper.textEquals(cell9, "?") && answerParts[8].contains("xx")) {
                cell9.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
            }else if (!TextHelper.textEquals(cell10, "?") && answerParts[9].contains("xx")) {
                cell10.setText(Html.fromHtml("<font color='#9A0BC7'>?</font></b>"));
            }
        }
    });
        //next button
        nextImage.setOnClickListener(new View.OnClickListener() {
            // Hands off to the next question: it records the current one as unanswered if it was
            // never validated, whitens the cells, advances passIndex or starts the next round,
            // then opens the screen for the new question's type with all progress extras.
            @Override
            public void onClick(View view) {
                // Releasing the player stops any clip still playing and frees it before this
                // screen is left.
                if (player != null) {
                    player.release();
                    player = null;
                }

                // With an empty list the score screen is started at once with the totals collected
                // so far.
                if((questions.size()==0))
                {
                    // ScoreActivity receives the score, streak, round marker, wrong-answer lists
                    // and discipline, but not the unanswered lists or the non count.
                    Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
                    intent.putExtra("PASSE_RANG",((String) " passe.toString()")) ;
                    intent.putExtra("COURS",getIntent().getExtras().get("COURS").toString()) ;
                    intent.putExtra("Encouragement",((String) encouragement.toString())) ;
                    intent.putExtra("Score",((String) score.toString())) ;
                    intent.putExtra("TOUT_REPONDU",((String) allAnswered)) ;
                    intent.putExtra("fausseRep1",((String) wrongAnswers1)) ;
                    intent.putExtra("fausseRep2",((String) wrongAnswers2)) ;
                    intent.putExtra("condFausseRep",((String) wrongCondition)) ;
                    intent.putExtra("DISCIPLINE",((String) discipline)) ;
                    startActivity(intent);
                }

                // Everything from here on needs at least one question, because passIndex is used
                // to read the current question.
                if(questions.size()>0)
                {
                    // The current question is recorded as unanswered only when pendingFlag,
                    // wrongCount and all eight tallies are 0. Validate sets wrongCount, and it is
                    // reset to 0 further down, after this check.
                    if(pendingFlag==0&&getWrongCount()==0&&getTally1()==0&&getTally2()==0&&getTally3()==0&&getTally4()==0&&getTally5()==0&&getTally6()==0&&getTally7()==0&&getTally8()==0)
                    {
                        // Record the current question in the unanswered list of the current round
                        if(getAllAnswered().equals("0"))
                        {
                            // An empty list takes the bare id; otherwise "," and the id are
                            // appended, so ids 12 and then 15 give "12,15".
                            if(getUnanswered1().isEmpty())
                            {
                                setUnanswered1(String.valueOf((questions.get(passIndex).getId())));
                            }
                            else {
                                setUnanswered1(getUnanswered1() + "," + String.valueOf((questions.get(passIndex).getId())));
                            }
                        }
                        else if (getAllAnswered().equals("1")){
                            if(getUnanswered2().isEmpty())
                            {
                                setUnanswered2(String.valueOf((questions.get(passIndex).getId())));
                            }
                            else {
                                setUnanswered2(getUnanswered2() + "," + String.valueOf((questions.get(passIndex).getId())));
                            }}
                        else if (getAllAnswered().equals("2"))
                        {
                            if(getUnanswered3().isEmpty())
                            {
                                setUnanswered3(String.valueOf((questions.get(passIndex).getId())));
                            }
                            else {
                                setUnanswered3(getUnanswered3() + "," + String.valueOf((questions.get(passIndex).getId())));
                            }
                        }
                        else if (getAllAnswered().equals("3")){
                            // Round "3" records into unanswered1, the list that the end of round
                            // "3" turns into the request for round "1".
                            if(getUnanswered1().isEmpty())
                            {
                                setUnanswered1(String.valueOf((questions.get(passIndex).getId())));
                            }
                            else {
                                setUnanswered1(getUnanswered1() + "," + String.valueOf((questions.get(passIndex).getId())));
                            }}
                        else if (getAllAnswered().equals("4"))
                        {
                            // Round "4" records into unanswered5; for round "5" or any other
                            // marker nothing is recorded.
                            if(getUnanswered5().isEmpty())
                            {
                                setUnanswered5(String.valueOf((questions.get(passIndex).getId())));
                            }
                            else {
                                setUnanswered5(getUnanswered5() + "," + String.valueOf((questions.get(passIndex).getId())));
                            }
                        }
                    }
                    // Backgrounds of all twenty cells, cell11 to cell15 included, go back to white
                    // before the next screen.
                    cell1.setBackgroundColor(Color.WHITE);
                    cell2.setBackgroundColor(Color.WHITE);
                    getCell3().setBackgroundColor(Color.WHITE);
                    getCell4().setBackgroundColor(Color.WHITE);
                    getCell5().setBackgroundColor(Color.WHITE);
                    getCell6().setBackgroundColor(Color.WHITE);
                    getCell7().setBackgroundColor(Color.WHITE);
                    getCell8().setBackgroundColor(Color.WHITE);
                    getCell9().setBackgroundColor(Color.WHITE);
                    getCell10().setBackgroundColor(Color.WHITE);
                    getCell11().setBackgroundColor(Color.WHITE);
                    getCell12().setBackgroundColor(Color.WHITE);
                    getCell13().setBackgroundColor(Color.WHITE);
                    getCell14().setBackgroundColor(Color.WHITE);
                    getCell15().setBackgroundColor(Color.WHITE);
                    getCell16().setBackgroundColor(Color.WHITE);
                    getCell17().setBackgroundColor(Color.WHITE);
                    getCell18().setBackgroundColor(Color.WHITE);
                    getCell19().setBackgroundColor(Color.WHITE);
                    getCell20().setBackgroundColor(Color.WHITE);
                    getReadText().setText("");
                    // Cleared only after the unanswered check above has read it, so the next
                    // question starts counted as unattempted.
                    setWrongCount(0);

                    // End of the list: start the next round with the unanswered questions
                    if(passIndex+1==questions.size())
                    {
                        // passIndex restarts at 0 for the new list, and request is emptied so it
                        // ends up equal to the chosen unanswered list; with 4 questions this
                        // happens when passIndex is 3.
                        passIndex=0;
                        setRequest("") ;
                        if (getAllAnswered().equals("0"))
                        {
                            // Round "0" becomes "1": lists 2 and 3 are emptied so they can collect
                            // the new round's skips, and the ids skipped in round "0" become the
                            // request.
                            setAllAnswered("1");
                            setUnanswered2("");
                            setUnanswered3("");
                            // Both branches leave request equal to unanswered1, since request was
                            // just emptied; "12,15" gives request "12,15", and an empty list gives
                            // an empty request.
                            if(getUnanswered1().isEmpty())
                            {
                                setRequest( getUnanswered1()) ;
                            }
                            else
                            {
                                setRequest( getRequest()+getUnanswered1());
                            }
                            System.out.println("***************************************************************************** :");
                            System.out.println("Requete :" + getRequest());
                            System.out.println("nonRepondu1 :" + getAllAnswered());
                            System.out.println("nonRepondu1 :" + getUnanswered1());
                            System.out.println("nonRepondu2 :" + getUnanswered2());
                            System.out.println("nonRepondu3 :" + getUnanswered3());
                            System.out.println("SIZE :" + questions.size());
                            System.out.println("PASSE :" + getPassIndex());
                            System.out.println("***************************************************************************** :");
                        }else if(getAllAnswered().equals("1"))
                        {
                            // Round "1" becomes "2": lists 1 and 3 are emptied and the ids skipped
                            // in round "1" become the request.
                            setAllAnswered("2");
                            setUnanswered1("");
                            setUnanswered3("");
                            if(getUnanswered2().isEmpty())
                            {
                                setRequest( getUnanswered2()) ;
                            }
                            else
                            {
                                setRequest( getRequest()+getUnanswered2());
                                System.out.println("***************************************************************************** :");
                                System.out.println("Requete :" + getRequest());
                                System.out.println("nonRepondu1 :" + getAllAnswered());
                                System.out.println("nonRepondu1 :" + getUnanswered1());
                                System.out.println("nonRepondu2 :" + getUnanswered2());
                                System.out.println("nonRepondu3 :" + getUnanswered3());
                                System.out.println("SIZE :" + questions.size());
                                System.out.println("PASSE :" + getPassIndex());
                                System.out.println("***************************************************************************** :");
                            }

                        }else if(getAllAnswered().equals("2"))
                        {
                            // Round "2" becomes "3": lists 1 and 2 are emptied and the ids skipped
                            // in round "2" become the request.
                            setAllAnswered("3");
                            setUnanswered1("");
                            setUnanswered2("");
                            if(getUnanswered3().isEmpty())
                            {
                                setRequest( getUnanswered3()) ;
                            }
                            else
                            {
                                setRequest( getRequest()+getUnanswered3());
                            }
                            System.out.println("***************************************************************************** :");
                            System.out.println("Requete :" + getRequest());
                            System.out.println("nonRepondu1 :" + getAllAnswered());
                            System.out.println("nonRepondu1 :" + getUnanswered1());
                            System.out.println("nonRepondu2 :" + getUnanswered2());
                            System.out.println("nonRepondu3 :" + getUnanswered3());
                            System.out.println("SIZE :" + questions.size());
                            System.out.println("PASSE :" + getPassIndex());
                            System.out.println("***************************************************************************** :");
                        }else if(getAllAnswered().equals("3"))
                        {
                            // Round "3" goes back to "1", using unanswered1, which is where round
                            // "3" recorded its skips.
                            setAllAnswered("1");
                            setUnanswered2("");
                            setUnanswered3("");
                            if(getUnanswered1().isEmpty())
                            {
                                setRequest( getUnanswered1()) ;
                            }
                            else
                            {
                                setRequest( getRequest()+getUnanswered1());
                            }
                        }else if(getAllAnswered().equals("4"))
                        {
                            // Round "4" becomes "5": lists 1 to 3 are emptied and the request
                            // comes from unanswered5. For round "5" or any marker not handled
                            // here, request stays empty.
                            setAllAnswered("5");
                            setUnanswered2("");
                            setUnanswered3("");
                            setUnanswered1("");
                            if(getUnanswered5().isEmpty())
                            {
                                setRequest( getUnanswered5()) ;
                            }
                            else
                            {
                                setRequest( getRequest()+getUnanswered5());
                            }
                            System.out.println("***************************************************************************** :");
                            System.out.println("Requete :" + getRequest());
                            System.out.println("nonRepondu1 :" + getAllAnswered());
                            System.out.println("nonRepondu1 :" + getUnanswered1());
                            System.out.println("nonRepondu2 :" + getUnanswered2());
                            System.out.println("nonRepondu3 :" + getUnanswered3());
                            System.out.println("nonRepondu4 :" + getUnanswered4());
                            System.out.println("nonRepondu5 :" + getUnanswered5());
                            System.out.println("SIZE :" + questions.size());
                            System.out.println("PASSE :" + getPassIndex());
                            System.out.println("***************************************************************************** :");
                        }
                        // The old list is cleared and replaced by the rows whose ids appear in
                        // request; if the query returns no rows, the size check below sends the
                        // pupil to ScoreActivity.
                        questions.clear();
                        questions= repository.queryQuestions(TextHelper.newBuilder("select * from lesquestions where id in(").append(idList(getRequest())).append(")").toString());
                    }else
                    {
                        // Example: with 4 questions and passIndex 1, the next screen opens
                        // question 2 of the same list.
                        passIndex += 1;
                    }
                }
                Intent intent ;
                // This second size check covers a list that became empty through the end-of-round
                // query just above.
                if((questions.size()==0))
                {
                    intent = new Intent(getApplicationContext(), ScoreActivity.class);
                    intent.putExtra("PASSE_RANG",((String) " passe.toString()")) ;
                    intent.putExtra("COURS",getIntent().getExtras().get("COURS").toString()) ;
                    intent.putExtra("Encouragement",((String) encouragement.toString())) ;
                    intent.putExtra("Score",((String) score.toString())) ;
                    intent.putExtra("TOUT_REPONDU",((String) allAnswered)) ;
                    intent.putExtra("fausseRep1",((String) wrongAnswers1)) ;
                    intent.putExtra("fausseRep2",((String) wrongAnswers2)) ;
                    intent.putExtra("condFausseRep",((String) wrongCondition)) ;
                    intent.putExtra("DISCIPLINE",((String) discipline)) ;

                    startActivity(intent);}
                if(questions.size()>0)
                {
                    // Operation screens get the course of the question itself
                    boolean courseFromQuestion = false;
                    // Types map to screens: "0" MainActivity, "1" ChoixActivity, "2"
                    // SelectionActivity, "comma" this screen again, "prime3", "prime5" and
                    // "prime6" the prime operation screens, "3" SelectionMultipleActivity, "5"
                    // ImgMainActivity, "33" to "36" Operation3 to Operation6, and "6"
                    // ChoixImgActivity. Any other type opens nothing and only resets answerCount.
                    if(questions.get(passIndex).getType().equals("0"))
                    {
                        intent = new Intent(getApplicationContext(), MainActivity.class);
                    }

                    else if (questions.get(passIndex).getType().equals("1"))
                    {
                        // Types "1", "2" and "6" build their extras and start their screen right
                        // here, then return, so they skip the shared extras at the end.
                        intent = new Intent(getApplicationContext(), ChoixActivity.class);
                        intent.putExtra("PASSE_RANG", getPassIndex().toString());
                        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", getEncouragement().toString());
                        intent.putExtra("Score", getScore().toString());
                        intent.putExtra("TOUT_REPONDU", getAllAnswered());
                        intent.putExtra("QuestionNonRepondu", getRemainingIds());
                        intent.putExtra("NonRepondu1", getUnanswered1());
                        intent.putExtra("NonRepondu2", getUnanswered2());
                        intent.putExtra("NonRepondu3", getUnanswered3());
                        intent.putExtra("NonRepondu5", getUnanswered5());
                        intent.putExtra("fausseRep1", getWrongAnswers1());
                        intent.putExtra("fausseRep2", getWrongAnswers2());
                        intent.putExtra("REQUETE",  getRequest());
                        intent.putExtra("DISCIPLINE", getDiscipline());
                        intent.putExtra("condFausseRep", getWrongCondition());
                        // The non count is put as an Integer rather than a string; onCreate reads
                        // it back through toString and parseInt, which accept either form.
                        intent.putExtra("non", getNonCount());
                        startActivity(intent);
                        answerCount = 0;
                        return;
                    }
                    else if (questions.get(passIndex).getType().equals("2"))
                    {
                        intent = new Intent(getApplicationContext(), SelectionActivity.class);
                        intent.putExtra("PASSE_RANG", getPassIndex().toString());
                        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", getEncouragement().toString());
                        intent.putExtra("Score", getScore().toString());
                        intent.putExtra("TOUT_REPONDU",  getAllAnswered());
                        intent.putExtra("QuestionNonRepondu",  getRemainingIds());
                        intent.putExtra("NonRepondu1",  getUnanswered1());
                        intent.putExtra("NonRepondu2",  getUnanswered2());
                        intent.putExtra("NonRepondu3",  getUnanswered3());
                        intent.putExtra("NonRepondu5",  getUnanswered5());
                        intent.putExtra("REQUETE",  getRequest());
                        intent.putExtra("fausseRep1",  getWrongAnswers1());
                        intent.putExtra("fausseRep2",  getWrongAnswers2());
                        intent.putExtra("condFausseRep", getWrongCondition());
                        intent.putExtra("DISCIPLINE",  getDiscipline());
                        intent.putExtra("non",  getNonCount());
                        startActivity(intent);
                        answerCount = 0;
                        return;
                    }
                    else if (questions.get(passIndex).getType().equals("comma"))
                    {
                        // A "comma" question opens a new instance of this activity, which reads
                        // the updated extras in its own onCreate.
                        intent = new Intent(getApplicationContext(), Comma5.class);
                    }
                    else if (questions.get(passIndex).getType().equals("prime3"))
                    {
                        intent = new Intent(getApplicationContext(), Operation3Prime.class);
                    }
                    else if (questions.get(passIndex).getType().equals("prime5"))
                    {
                        intent = new Intent(getApplicationContext(), Opration5Prime.class);
                    }
                    else if (questions.get(passIndex).getType().equals("prime6"))
                    {
                        intent = new Intent(getApplicationContext(), Operation6Prime.class);
                    }
                    else if (questions.get(passIndex).getType().equals("3"))
                    {
                        intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                    }
                    else if (questions.get(passIndex).getType().equals("5"))
                    {
                        intent = new Intent(getApplicationContext(), ImgMainActivity.class);
                    }
                    else if (questions.get(passIndex).getType().equals("33"))
                    {
                        // The four operation screens take COURS from the question and, unlike the
                        // shared path, do not receive the non extra.
                        intent = new Intent(getApplicationContext(), Operation3.class);
                        courseFromQuestion = true;
                    }
                    else if (questions.get(passIndex).getType().equals("34"))
                    {
                        intent = new Intent(getApplicationContext(), Operation4.class);
                        courseFromQuestion = true;
                    }
                    else if (questions.get(passIndex).getType().equals("comma"))
                    {
                        intent = new Intent(getApplicationContext(), Comma5.class);
                    }
                    else if (questions.get(passIndex).getType().equals("prime3"))
                    {
                        intent = new Intent(getApplicationContext(), Operation3Prime.class);
                    }
                    else if (questions.get(passIndex).getType().equals("prime5"))
                    {
                        intent = new Intent(getApplicationContext(), Opration5Prime.class);
                    }
                    else if (questions.get(passIndex).getType().equals("prime6"))
                    {
                        intent = new Intent(getApplicationContext(), Operation6Prime.class);
                    }
                    else if (questions.get(passIndex).getType().equals("35"))
                    {
                        intent = new Intent(getApplicationContext(), Operation5.class);
                        courseFromQuestion = true;
                    }
                    else if (questions.get(passIndex).getType().equals("36"))
                    {
                        intent = new Intent(getApplicationContext(), Operation6.class);
                        courseFromQuestion = true;
                    }
                    else
                    {
                        // Only type "6" is started inside this else; for any other unknown type
                        // the handler returns without opening a screen.
                        if (questions.get(passIndex).getType().equals("6"))
                        {
                            intent = new Intent(getApplicationContext(), ChoixImgActivity.class);
                            intent.putExtra("PASSE_RANG",  getPassIndex().toString() );
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement",  getEncouragement().toString() );
                            intent.putExtra("Score",  getScore().toString());
                            intent.putExtra("TOUT_REPONDU",  getAllAnswered() );
                            intent.putExtra("QuestionNonRepondu",  getRemainingIds());
                            intent.putExtra("NonRepondu1",  getUnanswered1() );
                            intent.putExtra("NonRepondu2", getUnanswered2() );
                            intent.putExtra("NonRepondu3",  getUnanswered3() );
                            intent.putExtra("NonRepondu5",  getUnanswered5() );
                            intent.putExtra("REQUETE",  getRequest() );
                            intent.putExtra("fausseRep1",  getWrongAnswers1() );
                            intent.putExtra("fausseRep2",  getWrongAnswers2() );
                            intent.putExtra("condFausseRep",  getWrongCondition());
                            intent.putExtra("DISCIPLINE",  getDiscipline() );
                            // The picture-choice screen also receives the question's initial image
                            // choices.
                            intent.putExtra("ImgchoixInit",  questions.get(passIndex).getImageChoices() );
                            intent.putExtra("non",  getNonCount());
                            startActivity(intent);
                        }
                        answerCount = 0;
                        return;
                    }
                    // Operation screens get the shared progress extras; with the return below they
                    // never reach the generic extras that follow.
                    if (courseFromQuestion)
                    {
                        intent.putExtra("PASSE_RANG", getPassIndex().toString() );
                        intent.putExtra("COURS", questions.get(passIndex).getCourse());
                        intent.putExtra("Encouragement",  getEncouragement().toString());
                        intent.putExtra("Score",  getScore().toString());
                        intent.putExtra("TOUT_REPONDU",  getAllAnswered() );
                        intent.putExtra("QuestionNonRepondu",  getRemainingIds());
                        intent.putExtra("NonRepondu1",  getUnanswered1() );
                        intent.putExtra("NonRepondu2",  getUnanswered2());
                        intent.putExtra("NonRepondu3", getUnanswered3() );
                        intent.putExtra("NonRepondu5", getUnanswered5() );
                        intent.putExtra("REQUETE",  getRequest());
                        intent.putExtra("fausseRep1",  getWrongAnswers1() );
                        intent.putExtra("fausseRep2",  getWrongAnswers2() );
                        intent.putExtra("condFausseRep", getWrongCondition() );
                        intent.putExtra("DISCIPLINE",  getDiscipline());
                        startActivity(intent);
                        answerCount = 0;
                        return;
                    }
                    // The remaining types, such as "0", "3", "5", "comma" and the prime types, get
                    // COURS from this screen's own extra and also the non count.
                    intent.putExtra("PASSE_RANG", getPassIndex().toString() );
                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intent.putExtra("Encouragement",  getEncouragement().toString());
                    intent.putExtra("Score",  getScore().toString());
                    intent.putExtra("TOUT_REPONDU",  getAllAnswered() );
                    intent.putExtra("QuestionNonRepondu",  getRemainingIds());
                    intent.putExtra("NonRepondu1",  getUnanswered1() );
                    intent.putExtra("NonRepondu2",  getUnanswered2());
                    intent.putExtra("NonRepondu3", getUnanswered3() );
                    intent.putExtra("NonRepondu5", getUnanswered5() );
                    intent.putExtra("REQUETE",  getRequest());
                    intent.putExtra("fausseRep1",  getWrongAnswers1() );
                    intent.putExtra("fausseRep2",  getWrongAnswers2() );
                    intent.putExtra("condFausseRep", getWrongCondition() );
                    intent.putExtra("DISCIPLINE",  getDiscipline());
                    intent.putExtra("non",  getNonCount());
                    startActivity(intent);
                }
                // Reached when no screen of a returning branch was started, for example after the
                // list ran out and the score screen opened.
                answerCount = 0;
            }
        });



        // Validate button
        validateImage.setOnClickListener(new View.OnClickListener() {
            // Checks the typed cells once. With any "?" left it only warns. Otherwise it locks the
            // keypad and reveals the carries, then either marks everything right, plays the streak
            // voice and adds to the score, or marks each wrong cell, shows the corrections, plays
            // a wrong-answer clip and records the question id.
            @Override
            public void onClick(View view) {
                System.out.println("dazjawab ,,,,,,,,,,,,,,,,,,,,,,,, :" + getProgress());
                // Joins the plain text of the fifteen answer cells; since the keypad never writes
                // "?", a "?" anywhere means a typed cell is still empty.
                String allCellsText = cell1.getText().toString() +
                        cell2.getText().toString() +
                        getCell3().getText().toString() +
                        getCell4().getText().toString() +
                        getCell5().getText().toString() +
                        getCell6().getText().toString() +
                        getCell7().getText().toString() +
                        getCell8().getText().toString() +
                        getCell9().getText().toString() +
                        getCell10().getText().toString() +
                        getCell16().getText().toString() +
                        getCell17().getText().toString() +
                        getCell18().getText().toString() +
                        getCell19().getText().toString() +
                        getCell20().getText().toString();

                // A toast is the only effect here; nothing is locked or counted, so the pupil can
                // keep typing and validate again.
                if (allCellsText.contains("?")) {
                    Toast.makeText(Comma5.this, " الرجاء كتابة إجابتكم.شكراً... ",Toast.LENGTH_SHORT).show();

                }else
                {
                    //------- Set progression
                    progress = getProgress() + 5;
                    // Marks the question as attempted, so Next will not list it as unanswered. The
                    // lock below also disables this validate control, so score and counts change
                    // only once per question on this screen.
                    setWrongCount(1);
                    //------- Lock the keypad while activeFlag is 0
                    getValidateImage().setEnabled(getActiveFlag() != 0);
                    getDeleteImage().setEnabled(getActiveFlag() != 0);
                    getDigit0Button().setEnabled(getActiveFlag() != 0);
                    getDigit1Button().setEnabled(getActiveFlag() != 0);
                    getDigit2Button().setEnabled(getActiveFlag() != 0);
                    getDigit3Button().setEnabled(getActiveFlag() != 0);
                    getDigit4Button().setEnabled(getActiveFlag() != 0);
                    getDigit5Button().setEnabled(getActiveFlag() != 0);
                    getDigit6Button().setEnabled(getActiveFlag() != 0);
                    getDigit7Button().setEnabled(getActiveFlag() != 0);
                    getDigit8Button().setEnabled(getActiveFlag() != 0);
                    getDigit9Button().setEnabled(getActiveFlag() != 0);
                    getCommaButton().setEnabled(getActiveFlag() != 0);


                    if (getPassIndex() < questions.size())
                    {
                        // carry1 is shown only when cell1 has text; carry2 to carry5 are always
                        // shown.
                        if(getCell1().getText().toString().isEmpty())
                        {
                        getCarry1().setVisibility(View.INVISIBLE);
                        }
                        else
                        {
                            getCarry1().setVisibility(View.VISIBLE);
                        }
                        // These carry cells already hold their text from onCreate; only their
                        // visibility changes now.
                        getCarry2().setVisibility(View.VISIBLE);
                        getCarry3().setVisibility(View.VISIBLE);
                        getCarry4().setVisibility(View.VISIBLE);
                        getCarry5().setVisibility(View.VISIBLE);

                        // For operation text containing "-", the second carry row is filled and
                        // shown as well; other operations leave carry11 to carry14 hidden.
                        if (getSingleOperation().getText().toString().contains("-"))
                        {
                            getCarry5().setVisibility(View.VISIBLE);
                            // Reads the first four parts of the second carry row, so
                            // getSecondCarries must split into at least four "-"-separated parts
                            // for such operations.
                            getCarry11().setText(TextHelper.trimReplaceToHtml(hintParts[0], "xx", "",  TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
                            getCarry12().setText(TextHelper.trimReplaceToHtml(hintParts[1], "xx", "",  TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
                            getCarry13().setText(TextHelper.trimReplaceToHtml(hintParts[2], "xx", "",  TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
                            getCarry14().setText(TextHelper.trimReplaceToHtml(hintParts[3], "xx", "",  TextHelper.newBuilder("  <font color='red'>"), "</font></b>"));
                            getCarry11().setVisibility(View.VISIBLE);
                            getCarry12().setVisibility(View.VISIBLE);
                            getCarry13().setVisibility(View.VISIBLE);
                            getCarry14().setVisibility(View.VISIBLE);
                        }

                        getCell11().getText().toString().replaceAll("  ", " ");
                        getCell11().getText().toString().trim();
                        // Every one of the fifteen cells must equal its part with "xx" removed,
                        // pre-filled ones included: part "xx7" needs the pupil's 7, part "3" needs
                        // the untouched 3, and a space entry compares as "l".
                        if (getCell1().getText().toString().equals(answerParts[0].replace("xx","")) &&
                                getCell2().getText().toString().equals(answerParts[1].replace("xx","")) &&
                                getCell3().getText().toString().equals(answerParts[2].replace("xx","")) &&
                                getCell4().getText().toString().equals(answerParts[3].replace("xx","")) &&
                                getCell5().getText().toString().equals(answerParts[4].replace("xx","")) &&
                                getCell6().getText().toString().equals(answerParts[5].replace("xx","")) &&
                                getCell7().getText().toString().equals(answerParts[6].replace("xx","")) &&
                                getCell8().getText().toString().equals(answerParts[7].replace("xx","")) &&
                                getCell9().getText().toString().equals(answerParts[8].replace("xx","")) &&
                                getCell10().getText().toString().equals(answerParts[9].replace("xx","")) &&
                                getCell16().getText().toString().equals(answerParts[10].replace("xx","")) &&
                                getCell17().getText().toString().equals(answerParts[11].replace("xx","")) &&
                                getCell18().getText().toString().equals(answerParts[12].replace("xx","")) &&
                                getCell19().getText().toString().equals(answerParts[13].replace("xx","")) &&
                                getCell20().getText().toString().equals(answerParts[14].replace("xx","")))
                        {
                            // An exception anywhere in this block is caught below, and the steps
                            // after it in the block are skipped, including the score and streak
                            // updates.
                            try {
                                // Only typed cells are redrawn, in green, with their expected
                                // value; pre-filled cells keep their look.
                                if(answerParts[0].contains("xx"))
                                {
                                    cell1.setText(Html.fromHtml("<font color='#85C441'>"+answerParts[0].replace("xx","").toString()+"</font></b>"));
                                }
                                if(answerParts[1].contains("xx"))
                                {
                                    getCell2().setText(Html.fromHtml("<font color='#85C441'>"+answerParts[1].replace("xx","").toString()+"</font></b>"));
                                }
                                if(answerParts[2].contains("xx"))
                                {
                                    getCell3().setText(Html.fromHtml("<font color='#85C441'>"+answerParts[2].replace("xx","").toString()+"</font></b>"));
                                }
                                if(answerParts[3].contains("xx"))
                                {
                                    getCell4().setText(Html.fromHtml("<font color='#85C441'>"+answerParts[3].replace("xx","").toString()+"</font></b>"));
                                }
                                if(answerParts[4].contains("xx"))
                                {
                                    // From cell5 on, the shown value also drops "l", the character
                                    // the space key writes; cell1 to cell4 show the part with only
                                    // "xx" removed.
                                    getCell5().setText(Html.fromHtml("<font color='#85C441'>"+answerParts[4].replace("xx","").replace("l","").toString()+"</font></b>"));
                                }
                                if(answerParts[5].contains("xx"))
                                {
                                    getCell6().setText(Html.fromHtml("<font color='#85C441'>"+answerParts[5].replace("xx","").replace("l","").toString()+"</font></b>"));
                                }
                                if(answerParts[6].contains("xx"))
                                {
                                    getCell7().setText(Html.fromHtml("<font color='#85C441'>"+answerParts[6].replace("xx","").replace("l","").toString()+"</font></b>"));
                                }
                                if(answerParts[7].contains("xx"))
                                {
                                    getCell8().setText(Html.fromHtml("<font color='#85C441'>"+answerParts[7].replace("xx","").replace("l","").toString()+"</font></b>"));
                                }
                                if(answerParts[8].contains("xx"))
                                {
                                    getCell9().setText(Html.fromHtml("<font color='#85C441'>"+answerParts[8].replace("xx","").replace("l","").toString()+"</font></b>"));
                                }
                                if(answerParts[9].contains("xx"))
                                {
                                    getCell10().setText(Html.fromHtml("<font color='#85C441'>"+answerParts[9].replace("xx","").replace("l","").toString()+"</font></b>"));
                                }
                                // Prochaine dizaine(2)
                                if(answerParts[10].contains("xx"))
                                {
                                    getCell16().setText(Html.fromHtml("<font color='#85C441'>"+answerParts[10].replace("xx","").replace("l","").toString()+"</font></b>"));
                                }
                                if(answerParts[11].contains("xx"))
                                {
                                    getCell17().setText(Html.fromHtml("<font color='#85C441'>"+answerParts[11].replace("xx","").replace("l","").toString()+"</font></b>"));
                                }
                                if(answerParts[12].contains("xx"))
                                {
                                    getCell18().setText(Html.fromHtml("<font color='#85C441'>"+answerParts[12].replace("xx","").replace("l","").toString()+"</font></b>"));
                                }
                                if(answerParts[13].contains("xx"))
                                {
                                    getCell19().setText(Html.fromHtml("<font color='#85C441'>"+answerParts[13].replace("xx","").replace("l","").toString()+"</font></b>"));
                                }
                                if(answerParts[14].contains("xx"))
                                {
                                    getCell20().setText(Html.fromHtml("<font color='#85C441'>"+answerParts[14].replace("xx","").replace("l","").toString()+"</font></b>"));
                                }
                                // The ok1 image marks a fully correct answer; the wrong branch
                                // puts nnon1 in the same view.
                                getYesImage().setImageResource(R.drawable.ok1);
                                getYesImage().setVisibility(View.VISIBLE);
                                // While activeFlag is 0 each of these calls is setEnabled(false),
                                // disabling cell11 to cell16 along with the keypad and validate
                                // and delete controls.
                                getCell11().setEnabled(getActiveFlag() != 0);
                                getCell12().setEnabled(getActiveFlag() != 0);
                                getCell13().setEnabled(getActiveFlag() != 0);
                                getCell14().setEnabled(getActiveFlag() != 0);
                                getCell15().setEnabled(getActiveFlag() != 0);
                                getCell16().setEnabled(getActiveFlag() != 0);
                                getValidateImage().setEnabled(getActiveFlag() != 0);
                                getDeleteImage().setEnabled(getActiveFlag() != 0);
                                getDigit0Button().setEnabled(getActiveFlag() != 0);
                                getDigit1Button().setEnabled(getActiveFlag() != 0);
                                getDigit2Button().setEnabled(getActiveFlag() != 0);
                                getDigit3Button().setEnabled(getActiveFlag() != 0);
                                getDigit4Button().setEnabled(getActiveFlag() != 0);
                                getDigit5Button().setEnabled(getActiveFlag() != 0);
                                getDigit6Button().setEnabled(getActiveFlag() != 0);
                                getDigit7Button().setEnabled(getActiveFlag() != 0);
                                getDigit8Button().setEnabled(getActiveFlag() != 0);
                                getDigit9Button().setEnabled(getActiveFlag() != 0);
                                getCommaButton().setEnabled(getActiveFlag() != 0);
                                // A streak of 36 wraps to 3 before a clip is chosen, which keeps
                                // the switch within its listed cases.
                                if(getEncouragement()==36)
                                {
                                    setEncouragement( 3);
                                }
                                // A failure to create or start the clip resets the streak instead
                                // of stopping the rest of the correct-answer steps.
                                try {
                                    // Encouragement voice for the current streak; other values play nothing
                                    playVoice:
                                    {
                                        // Each streak value from 3 to 35 names its clip: 3 plays
                                        // voix28 and 4 plays voix4. A value below 3, or any value
                                        // not listed, leaves the labelled block without starting a
                                        // clip.
                                        switch (getEncouragement()) {
                                            case 3:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix28);
                                                break;
                                            case 4:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix4);
                                                break;
                                            case 5:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix5);
                                                break;
                                            case 6:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix24);
                                                break;
                                            case 7:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix7);
                                                break;
                                            case 8:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix8);
                                                break;
                                            case 9:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix9);
                                                break;
                                            case 10:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix10);
                                                break;
                                            case 11:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix11);
                                                break;
                                            case 12:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix12);
                                                break;
                                            case 13:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix19);
                                                break;
                                            case 14:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix14);
                                                break;
                                            case 15:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix29);
                                                break;
                                            case 16:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix23);
                                                break;
                                            case 17:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix11);
                                                break;
                                            case 18:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix21);
                                                break;
                                            case 19:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix19);
                                                break;
                                            case 20:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix20);
                                                break;
                                            case 21:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix21);
                                                break;
                                            case 22:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix22);
                                                break;
                                            case 23:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix23);
                                                break;
                                            case 24:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix6);
                                                break;
                                            case 25:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix25);
                                                break;
                                            case 26:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix26);
                                                break;
                                            case 27:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix27);
                                                break;
                                            case 28:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix28);
                                                break;
                                            case 29:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix29);
                                                break;
                                            case 30:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix30);
                                                break;
                                            case 31:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix31);
                                                break;
                                            case 32:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix32);
                                                break;
                                            case 33:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix33);
                                                break;
                                            case 34:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix34);
                                                break;
                                            case 35:
                                                player = MediaPlayer.create(getApplicationContext(), R.raw.voix35);
                                                break;
                                            default:
                                                break playVoice;
                                        }
                                        // MediaPlayer.create returns null when the clip cannot be
                                        // prepared; start then throws, and the catch below handles
                                        // it.
                                        player.start();
                                    }
                                } catch (Exception e) {
                                    // After this reset the +1 further down takes the streak to 4.
                                    setEncouragement(3);
                                }
                                // One point per correct validation; this runs whether or not a
                                // clip played.
                                setScore(getScore()+ 1);
                                System.out.println("********************* SCORE  ****************************************** :");
                                System.out.println("SCORE :" +   getScore());

                                if(getWrongAnswers().contains(String.valueOf(questions.get(getPassIndex()).getId()) + ","))
                                {
                                    getWrongAnswers().replace  ( String.valueOf(questions.get(getPassIndex()).getId())+ ",", "");
                                }
                                if( getWrongAnswers().contains("," + String.valueOf(questions.get(getPassIndex()).getId())))
                                {
                                    getWrongAnswers().replace  ( String.valueOf(questions.get(getPassIndex()).getId())+ ",", "");
                                }

                                if(!getWrongAnswers().contains(","))
                                {
                                    getWrongAnswers().replace  ( String.valueOf(questions.get(getPassIndex()).getId()), "");
                                }
                                // Example: at 35 the clip voix35 plays and the streak becomes 36,
                                // so the next correct answer wraps to 3 before its clip is chosen.
                                setEncouragement(getEncouragement() + 1);
                            } catch (Exception e) {
                            }
                        } else {
                            // In this branch the answer has at least one mismatch somewhere among
                            // the fifteen cells.
                            getCell11().setEnabled(getActiveFlag() != 0);
                            getCell12().setEnabled(getActiveFlag() != 0);
                            getCell13().setEnabled(getActiveFlag() != 0);
                            getCell15().setEnabled(getActiveFlag() != 0);
                            getCell14().setEnabled(getActiveFlag() != 0);
                            getCell16().setEnabled(getActiveFlag() != 0);
                            // Wrong cells are struck through and the expected value is shown in the prime row
                            if(answerParts[0].contains("xx"))
                            {
                                // Typed cells that do match are still redrawn green; any other
                                // typed cell shows the pupil's entry struck through in red, and
                                // the expected value goes into the correction slot of its column.
                                if (getCell1().getText().toString().equals(answerParts[0].replace("xx","")))
                                {
                                    cell1.setText(Html.fromHtml("<font color='#85C441'>"+ answerParts[0].replace("l", "").replace("xx","")+"</font></b>"));
                                }
                                else
                                {
                                    cell1.setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell1().getText().toString().replace("l", "")).append("</font></b>").toString()));
                                    // cell1's expected value, with "l" and "xx" removed, goes into
                                    // primeCell1, the slot it shares with cell6 and cell16.
                                    getPrimeCell1().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[0].replace("l", "").replace("xx", "").toString()).append("</font></b>").toString()));
                                }
                            }
                            if(answerParts[1].contains                      ("xx"))
                            {
                                if (getCell2().getText().toString().equals(answerParts[1].replace("xx","")))
                                {
                                    getCell2().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[1].replace("xx", "").toString()).append("</font></b>").toString()));
                                }
                                else
                                {
                                    getCell2().setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell2().getText().toString()).append("</font></b>").toString()));
                                    getPrimeCell2().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[1].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                                }
                            }
                            if(answerParts[2].contains("xx"))
                            {
                                if (getCell3().getText().toString().equals(answerParts[2].replace("xx","")))
                                {
                                    getCell3().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[2].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                                }
                                else
                                {
                                    getCell3().setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell3().getText().toString()).append("<strike></font></b>").toString()));

                                    getPrimeCell3().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[2].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                                }

                            }
                            if(answerParts[3].contains("xx"))
                            {
                                if (getCell4().getText().toString().equals(answerParts[3].replace("xx","")))
                                {
                                    getCell4().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[3].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                                }
                                else
                                {
                                    getCell4().setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell4().getText().toString()).append("</font></b>").toString()));
                                    getPrimeCell4().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[3].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));

                                }
                            }
                            if(answerParts[4].contains("xx"))
                            {  if (getCell5().getText().toString().equals(answerParts[4].replace("xx","")))
                            {
                                getCell5().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[4].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            else
                            {
                                getCell5().setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell5().getText().toString()).append("</font></b>").toString()));
                                getPrimeCell5().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[4].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            }
                            if(answerParts[5].contains("xx"))
                            {  if (getCell6().getText().toString().equals(answerParts[5].replace("xx","")))
                            {
                                getCell6().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[5].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            else
                            {
                                getCell6().setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell6().getText().toString()).append("</font></b>").toString()));
                                // cell6 writes to primeCell1 too. If both cell6 and cell16 are
                                // wrong, primeCell1 is written twice and ends up showing part 10,
                                // the later write.
                                getPrimeCell1().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[5].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            }
                            if(answerParts[6].contains("xx"))
                            {  if (getCell7().getText().toString().equals(answerParts[6].replace("xx","")))
                            {
                                getCell7().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[6].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            else
                            {
                                getCell7().setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell7().getText().toString()).append("</font></b>").toString()));
                                getPrimeCell2().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[6].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            }
                            if(answerParts[7].contains("xx"))
                            {  if (getCell8().getText().toString().equals(answerParts[7].replace("xx","")))
                            {
                                getCell8().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[7].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            else
                            {
                                getCell8().setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell8().getText().toString()).append("<strike></font></b>").toString()));
                                getPrimeCell3().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[7].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));

                            }
                            }
                            if(answerParts[8].contains("xx"))
                            {  if (getCell9().getText().toString().equals(answerParts[8].replace("xx","")))
                                    {
                                        getCell9().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[8].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                                    }
                                    else
                                    {
                                        getCell9().setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell9().getText().toString()).append("</font></b>").toString()));
                                        getPrimeCell4().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[8].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                                            }
                            }
                            if(answerParts[9].contains("xx"))
                            {  if (getCell10().getText().toString().equals(answerParts[9].replace("xx","")))
                            {
                                getCell10().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[9].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            else
                            {
                                getCell10().setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell10().getText().toString()).append("</font></b>").toString()));
                                getPrimeCell5().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[9].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }

                            }
                            //Prochaine dizaine
                            if(answerParts[10].contains("xx"))
                            {  if (getCell16().getText().toString().equals(answerParts[10].replace("xx","")))
                            {
                                getCell16().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[10].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            else
                            {
                                getCell16().setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell16().getText().toString()).append("</font></b>").toString()));
                                // cell16 is the last writer of primeCell1, so its expected value
                                // wins over that of cell1 or cell6.
                                getPrimeCell1().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[10].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            }
                            if(answerParts[11].contains("xx"))
                            {  if (getCell17().getText().toString().equals(answerParts[11].replace("xx","")))
                            {
                                getCell17().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[11].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            else
                            {
                                getCell17().setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell17().getText().toString()).append("</font></b>").toString()));
                                getPrimeCell2().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[11].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            }
                            if(answerParts[12].contains("xx"))
                            {  if (getCell18().getText().toString().equals(answerParts[12].replace("xx","")))
                            {
                                getCell18().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[12].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            else
                            {
                                getCell18().setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell18().getText().toString()).append("</font></b>").toString()));
                                getPrimeCell3().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[12].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            }
                            if(answerParts[13].contains("xx"))
                            {  if (getCell19().getText().toString().equals(answerParts[13].replace("xx","")))
                            {
                                getCell19().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[13].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            else
                            {
                                getCell19().setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell19().getText().toString()).append("</font></b>").toString()));
                                getPrimeCell4().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[13].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            }
                            if(answerParts[14].contains("xx"))
                            {  if (getCell20().getText().toString().equals(answerParts[14].replace("xx","")))
                            {
                                getCell20().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[14].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            else
                            {
                                getCell20().setText(Html.fromHtml(TextHelper.newBuilder("  <font color='red'><strike>").append(getCell20().getText().toString()).append("</font></b>").toString()));
                                getPrimeCell5().setText(Html.fromHtml(TextHelper.newBuilder("<font color='#85C441'>").append(answerParts[14].replace("xx", "").replace("l", "").toString()).append("</font></b>").toString()));
                            }
                            }
                            //calcul score
                            if(getNonCount()==0)
                            {
                                // Counts 0, 1 and 2 play non1, non2 and non3; any other value
                                // plays nothing and leaves player as it was.
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                                player.start();
                            }
                            else if (getNonCount()==1)
                            {
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                                player.start();
                            }
                            else if (getNonCount()==2)
                            {
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                                player.start();
                            }
                            // The count wraps after 2: a count of 2 plus 1 is 3, which becomes 0.
                            setNonCount(getNonCount() + 1);
                            if(getNonCount()==0||getNonCount()==1||getNonCount()==2)

                            {

                            }
                            else {setNonCount(0);}

                            System.out.println("********************* SCORE  ****************************************** :");
                            System.out.println("SCORE :" + getScore() +" NON "+getNonCount());

                            // The id goes to the list selected by wrongCondition, using the same
                            // comma format as the unanswered lists.
                            if(getWrongCondition().equals("0"))
                            {

                                if(getWrongAnswers1().isEmpty())
                                {
                                    // The first wrong id is stored bare and later ones are
                                    // appended after a comma, so ids 7 and then 9 give "7,9".
                                    setWrongAnswers1(String.valueOf(questions.get(getPassIndex()).getId()));
                                    System.out.println("Reponse Fausse1 :" + getWrongAnswers1());
                                    System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                                    System.out.println("SCORE :" +   getScore());
                                    System.out.println("Reponse Fausse 2 :" +  getWrongAnswers2());
                                }
                                else
                                {
                                    setWrongAnswers1(getWrongAnswers1() +","+(String.valueOf(questions.get(getPassIndex()).getId())));
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println("SCORE :" +   getScore());
                                    System.out.println("Reponse Fausse1 :" +  getWrongAnswers1());
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println("Reponse Fausse 2 :" +  getWrongAnswers2());
                                }

                            }else if(getWrongCondition().equals("1"))
                            {
                                // Same rule for the second list: the first id alone, later ones
                                // after a comma.
                                if(getWrongAnswers2().isEmpty()){
                                    setWrongAnswers2(String.valueOf(questions.get(getPassIndex()).getId()));
                                }else {
                                    setWrongAnswers2(getWrongAnswers2() + "," + (String.valueOf(questions.get(getPassIndex()).getId())));
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println("SCORE :" +   getScore());
                                    System.out.println("Reponse Fausse1 :" +  getWrongAnswers1());
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println("Reponse Fausse 2 :" +  getWrongAnswers2());
                                }
                            }

                            getCell11().setEnabled(getActiveFlag() != 0);
                            getCell12().setEnabled(getActiveFlag() != 0);
                            getCell13().setEnabled(getActiveFlag() != 0);
                            getCell15().setEnabled(getActiveFlag() != 0);
                            getCell14().setEnabled(getActiveFlag() != 0);
                            getCell16().setEnabled(getActiveFlag() != 0);
                            getValidateImage().setEnabled(getActiveFlag() != 0);
                            try
                            {
                                // nnon1 marks a wrong answer in the same view that shows ok1 for a
                                // correct one.
                                getYesImage().setImageResource(R.drawable.nnon1);
                                getYesImage().setVisibility(View.VISIBLE);
                                getCell11().setEnabled(getActiveFlag() != 0);
                                getCell12().setEnabled(getActiveFlag() != 0);
                                getCell13().setEnabled(getActiveFlag() != 0);
                                getCell15().setEnabled(getActiveFlag() != 0);
                                getCell14().setEnabled(getActiveFlag() != 0);
                                getCell16().setEnabled(getActiveFlag() != 0);
                                getValidateImage().setEnabled(getActiveFlag() != 0);
                                // Cells 16 to 20 are made visible after a wrong answer; this
                                // activity does not hide them anywhere.
                                getCell20().setVisibility(View.VISIBLE);
                                getCell19().setVisibility(View.VISIBLE);
                                getCell18().setVisibility(View.VISIBLE);
                                getCell17().setVisibility(View.VISIBLE);
                                getCell16().setVisibility(View.VISIBLE);

                                // A second increment follows the one above, so one wrong
                                // validation moves the count by two: from 0, non1 plays and the
                                // count ends at 2; on the next wrong answer non3 plays and the
                                // count ends at 1.
                                setNonCount(getNonCount() + 1);

                                if(getNonCount()==0||getNonCount()==1||getNonCount()==2)

                                {

                                }
                                else {setNonCount(0);}
                                System.out.println("********************* SCORE  ****************************************** :");
                                System.out.println("SCORE :" + getScore() +" NON "+getNonCount());
                            }catch (Exception ex)
                            {
                            }
                        }




                    }

                }

            }
        });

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
     * Saves progress, passIndex, score, activeFlag and request under their own keys; the Integer
     * fields are unboxed for putInt, and request is stored as a string.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Each Integer field must be non-null here, since putInt unboxes it.
        savedInstanceState.putInt("dazjawabmoi", progress);
        savedInstanceState.putInt("passemoi", passIndex);
        savedInstanceState.putInt("scoremoi", score);
        savedInstanceState.putInt("activemoi", activeFlag);
        savedInstanceState.putString("Requetemoi",request);
    }

    protected Integer getProgress() {
        return progress;
    }

    protected ImageView getYesImage() {
        return yesImage;
    }

    protected Integer getActiveFlag() {
        return activeFlag;
    }

    protected TextView getCarry1() {
        return carry1;
    }

    protected TextView getCarry2() {
        return carry2;
    }

    protected TextView getCarry3() {
        return carry3;
    }

    protected TextView getCarry4() {
        return carry4;
    }

    protected TextView getCarry5() {
        return carry5;
    }

    protected TextView getCarry11() {
        return carry11;
    }

    protected TextView getCarry12() {
        return carry12;
    }

    protected TextView getCarry13() {
        return carry13;
    }

    protected TextView getCarry14() {
        return carry14;
    }

    protected TextView getPrimeCell1() {
        return primeCell1;
    }

    protected TextView getPrimeCell2() {
        return primeCell2;
    }

    protected TextView getPrimeCell3() {
        return primeCell3;
    }

    protected TextView getPrimeCell4() {
        return primeCell4;
    }

    protected TextView getPrimeCell5() {
        return primeCell5;
    }

    protected TextView getCell1() {
        return cell1;
    }

    protected TextView getCell2() {
        return cell2;
    }

    protected TextView getCell3() {
        return cell3;
    }

    protected TextView getCell4() {
        return cell4;
    }

    protected TextView getCell5() {
        return cell5;
    }

    protected TextView getCell6() {
        return cell6;
    }

    protected TextView getCell7() {
        return cell7;
    }

    protected TextView getCell8() {
        return cell8;
    }

    protected TextView getCell9() {
        return cell9;
    }

    protected TextView getCell10() {
        return cell10;
    }

    protected TextView getSingleOperation() {
        return singleOperation;
    }

    protected TextView getCell11() {
        return cell11;
    }

    protected TextView getCell12() {
        return cell12;
    }

    protected TextView getCell13() {
        return cell13;
    }

    protected TextView getCell14() {
        return cell14;
    }

    protected TextView getCell15() {
        return cell15;
    }

    protected TextView getCell16() {
        return cell16;
    }

    protected TextView getCell17() {
        return cell17;
    }

    protected TextView getCell18() {
        return cell18;
    }

    protected TextView getCell19() {
        return cell19;
    }

    protected TextView getCell20() {
        return cell20;
    }

    protected Integer getScore() {
        return score;
    }

    protected void setScore(Integer score) {
        this.score = score;
    }


    protected TextView getReadText() {
        return readText;
    }



    protected ImageView getValidateImage() {
        return validateImage;
    }

    protected Button getDigit1Button() {
        return digit1Button;
    }

    protected Button getDigit2Button() {
        return digit2Button;
    }

    protected Button getDigit3Button() {
        return digit3Button;
    }

    protected Button getDigit4Button() {
        return digit4Button;
    }

    protected Button getDigit5Button() {
        return digit5Button;
    }

    protected Button getDigit6Button() {
        return digit6Button;
    }

    protected Button getDigit7Button() {
        return digit7Button;
    }

    protected Button getDigit8Button() {
        return digit8Button;
    }

    protected Button getDigit9Button() {
        return digit9Button;
    }

    protected Button getDigit0Button() {
        return digit0Button;
    }



    protected ImageView getDeleteImage() {
        return deleteImage;
    }



    protected Integer getNonCount() {
        return nonCount;
    }

    /**
     * Takes any value; Validate keeps the count in 0 to 2 by wrapping after each increment.
     */
    protected void setNonCount(Integer nonCount) {
        this.nonCount = nonCount;
    }

    protected Integer getEncouragement() {
        return encouragement;
    }

    /**
     * Validate keeps the streak between 3 and 36: it resets to 3 at 36 or on a failed clip and
     * adds 1 after each correct answer.
     */
    protected void setEncouragement(Integer encouragement) {
        this.encouragement = encouragement;
    }



    protected Button getCommaButton() {
        return commaButton;
    }




    protected String getWrongAnswers1() {
        return wrongAnswers1;
    }

    protected void setWrongAnswers1(String wrongAnswers1) {
        this.wrongAnswers1 = wrongAnswers1;
    }

    protected String getWrongAnswers2() {
        return wrongAnswers2;
    }

    protected void setWrongAnswers2(String wrongAnswers2) {
        this.wrongAnswers2 = wrongAnswers2;
    }

    protected String getDiscipline() {
        return discipline;
    }

    protected String getWrongCondition() {
        return wrongCondition;
    }

    protected String getWrongAnswers() {
        return wrongAnswers;
    }

    protected Integer getTally1() {
        return tally1;
    }

    protected Integer getTally2() {
        return tally2;
    }

    protected Integer getTally3() {
        return tally3;
    }

    protected Integer getTally4() {
        return tally4;
    }

    protected Integer getTally5() {
        return tally5;
    }

    protected Integer getTally6() {
        return tally6;
    }

    protected Integer getTally7() {
        return tally7;
    }

    protected Integer getTally8() {
        return tally8;
    }

    protected String getRemainingIds() {
        return remainingIds;
    }

    protected String getAllAnswered() {
        return allAnswered;
    }

    /**
     * Next calls this only when a list is finished, with the marker of the round that follows.
     */
    protected void setAllAnswered(String allAnswered) {
        this.allAnswered = allAnswered;
    }

    protected Integer getPassIndex() {
        return passIndex;
    }

    protected Integer getWrongCount() {
        return wrongCount;
    }

    protected void setWrongCount(Integer wrongCount) {
        this.wrongCount = wrongCount;
    }

    protected String getRequest() {
        return request;
    }

    /**
     * Next empties the request at the end of a list and then sets it to the unanswered ids of the
     * round being closed.
     */
    protected void setRequest(String request) {
        this.request = request;
    }

    protected String getUnanswered1() {
        return unanswered1;
    }

    /**
     * Next grows this list one id at a time with a comma separator and empties it when round "1"
     * or "2" ends.
     */
    protected void setUnanswered1(String unanswered1) {
        this.unanswered1 = unanswered1;
    }

    protected String getUnanswered2() {
        return unanswered2;
    }

    protected void setUnanswered2(String unanswered2) {
        this.unanswered2 = unanswered2;
    }

    protected String getUnanswered3() {
        return unanswered3;
    }

    protected void setUnanswered3(String unanswered3) {
        this.unanswered3 = unanswered3;
    }

    protected String getUnanswered4() {
        return unanswered4;
    }

    protected String getUnanswered5() {
        return unanswered5;
    }

    protected void setUnanswered5(String unanswered5) {
        this.unanswered5 = unanswered5;
    }

    /**
     * Turns a comma-separated string into a clean id list for a SQL in(...) clause. Each piece is
     * trimmed and kept only if it is an optionally negative run of digits, so " 12, x3 ,-4," gives
     * "12,-4". An input with no valid id gives an empty string, and the result never starts or
     * ends with a comma.
     */
    private static String idList(String ids) {
        StringBuilder list = new StringBuilder();
        // Splitting an empty string yields one empty piece, which fails the digit test, so empty
        // input gives an empty list.
        for (String part : ids.split(",")) {
            String id = part.trim();
            // The pattern must match the whole trimmed piece, so "12a" or "1.5" is dropped, while
            // "007" is kept as written.
            if (id.matches("-?\\d+")) {
                if (list.length() > 0) {
                    list.append(",");
                }
                list.append(id);
            }
        }
        return list.toString();
    }

    /**
     * Shuts the speech engine down so it is released with the activity; super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        if (speech != null) {
            speech.shutdown();
        }
        super.onDestroy();
    }
}
