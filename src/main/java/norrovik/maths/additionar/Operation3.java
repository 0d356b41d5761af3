/*
 * Runs one step of a written-arithmetic drill: the learner types a five-cell answer under given
 * rows of digits and carries. onCreate reads the session state from Intent extras and loads the
 * questions from QuestionDatabase, either by course or by a comma list of ids. It then lays out
 * the question at passe as ten given digit cells, five hidden expected cells and five carry hints.
 * Keypad buttons fill the answer cells, the delete image clears them, and the validate image
 * grades them, updating score, sounds and wrong-answer id lists. The next image moves the position
 * or starts a new round over skipped questions, then opens the screen for the next question's type
 * with the state copied into extras.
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

import app.util.TextHelper;
import app.data.Question;
import app.data.QuestionDatabase;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Locale;

/**
 * All state lives in instance fields shared by onCreate and the listener objects it registers. The
 * session fields are read from extras in onCreate and written back as extras when the next screen
 * is started, so each new screen instance, including a new Operation3, continues the same session
 * rather than keeping this object alive.
 */
public class Operation3 extends AppCompatActivity {

    /**
     * Every setEnabled call in this class passes active != 0. At its initial 0, each such call
     * disables the view, which is how grading locks the answer cells, keys, delete and validate.
     * Its value is also saved with the instance state.
     */
    public Integer active = 0;

    /**
     * Chooses which of three wrong-answer sounds plays: 0, 1 and 2 map to non1, non2 and non3,
     * then the counter steps and wraps to 0 after 2. It arrives in the non extra and is passed on
     * to most next screens.
     */
    public Integer non=0;
    /**
     * Count of correctly validated questions. It is read from the Score extra, is 0 when that
     * extra is absent or not a number, and rises by one on each correct validate.
     */
    public Integer score=0;
    /**
     * Grows by 5 on each validate that passes the empty-answer check. It is printed and saved with
     * the instance state, but no extra carries it to the next screen.
     */
    public Integer dazjawab=0;
    /**
     * part1 to part10 show the given digits and part11 to part15 are the answer cells, with the
     * keypad filling part15 first. part16 to part20 hold the expected values for part11 to part15
     * in the same order and stay hidden until a wrong validate.
     */
    public TextView part1, part2, part3, part4, part5, part6
            ,part7,part8,part9,part10,part11,part12,part13, part14, part15, part16
            ,part17,part18,part19,part20;
    /**
     * button0 and button7 to button9 join button1 to button6 as the digit keys. vergule types a
     * dot and is shown only when the question's digits field contains one.
     */
    public Button button0, button7 ,button8, button9, vergule;

    /**
     * Holds the player of the last praise or wrong-answer sound. The next handler releases it and
     * sets it to null before choosing a screen, so the player does not outlive the question that
     * started it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Questions of the current round. passe indexes into this list, and it is cleared and replaced
     * by a database query when a round ends.
     */
    public List<Question> questions;
    /**
     * carry1 to carry3, carry11 and carry12 show the carries as red hints that stay hidden until
     * validate. questionText, operationTitle and headerText show the question's text, operation
     * and title.
     */
    public TextView questionText, carry1, carry2, carry3, carry11, carry12, operationTitle, headerText;
    /**
     * parts holds the digits field split on "///" and hints holds the carries field split on "-".
     * onCreate reads parts[0] to parts[14] and hints[0] to hints[4], so each question needs at
     * least 15 and 5 fields or an ArrayIndexOutOfBoundsException stops the screen.
     */
    public String[] parts,hints;
    /**
     * The first questions are loaded through this field-initialised instance. onCreate later
     * replaces it with a new one, and the reloads in the next handler go through the replacement.
     */
    public QuestionDatabase database = new QuestionDatabase(this);
    /**
     * nextButton moves on, okImage shows ok1 or nnon1 after grading, validateImage grades the
     * typed answer, and deleteImage clears one answer cell.
     */
    public ImageView nextButton,okImage,validateImage,deleteImage;
    public Button button1, button2, button3, button4, button5, button6;
    /**
     * Created in onCreate with UK English and shut down in onDestroy. readText is the text view
     * the next handler clears.
     */
    public TextToSpeech textToSpeech;
    public TextView readText;
    /**
     * Index of the current question in questions. It comes from the PASSE_RANG extra, or 0 when
     * that extra fails to parse. The next handler raises it by one, or resets it to 0 at the end
     * of a round.
     */
    public Integer passe=0;
    /**
     * Of these ten counters, only stepCount is written in this class: validate sets it to 1 and
     * next sets it back to 0. The next handler treats the question as unanswered only while all
     * ten are 0. With the others at their initial 0, that means validate was not pressed for this
     * question.
     */
    public Integer tryCount=0, stepCount=0, zeroCount=0, gradeCount=0, hitCount=0, missCount=0, flagCount=0
            , lockCount=0, skipCount=0, resetCount=0;
    /**
     * Comma list of ids read from the fausseRep extra, empty when the extra is absent.
     */
    public String fausseRepBase="";
    /**
     * Set to 0 at each exit of the next handler.
     */
    public Integer selectedIndex;
    /**
     * Copied unchanged from the DISCIPLINE extra into every screen the next handler starts,
     * ScoreActivity included.
     */
    public String discipline="";
    /**
     * Chooses the praise sound for a correct answer. Each value from 3 to 35 maps to a voice
     * resource, 36 wraps to 3 before playing, and any other value plays nothing. It rises by one
     * per correct answer and is forwarded as the Encouragement extra.
     */
    public Integer encouragement=3;

    /**
     * Selects the wrong-answer list: "0" appends ids to fausseRep1, "1" appends them to
     * fausseRep2, and any other value records nothing.
     */
    public String condFausseRep="0";
    public String fausseRep1="";
    public String fausseRep2="";
    public String questionNonRepondu="";
    /**
     * Round marker. During a round it picks which nonRepondu list receives skipped questions: "0"
     * and "3" use nonRepondu1, "1" uses nonRepondu2, "2" uses nonRepondu3 and "4" uses
     * nonRepondu5. At the end of a round it moves "0" or "3" to "1", "1" to "2", "2" to "3" and
     * "4" to "5". Any other value is left as it is.
     */
    public String toutRepondu="0";
    /**
     * Comma list of question ids for the current round. When non-empty it replaces the course
     * query in onCreate, and it is rebuilt from one nonRepondu list at the end of each round.
     */
    public String requete="";
    /**
     * nonRepondu1 to nonRepondu5 carry ids of questions left without validating, as comma strings,
     * from screen to screen. toutRepondu decides which list the current round fills and which one
     * the next round replays.
     */
    public String nonRepondu1="";
    public String nonRepondu2="";
    public String nonRepondu3="";
    public String nonRepondu4="";
    public String nonRepondu5="";

    /**
     * Sets the window, orientation and locale, restores the session from extras, loads the
     * questions and shows the one at passe, then wires the keypad, delete, next and validate
     * handlers. It throws if the COURS extra is missing while REQUETE is empty, or if passe is not
     * a valid index into the loaded list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Fullscreen and portrait are requested before super.onCreate and setContentView, so they
        // are in place when the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Makes French the JVM default locale and the base context's resource locale, so resources
        // are looked up with fr qualifiers for the rest of this screen.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());


        String [] imageTab=new String[]{
                "More efforts ","Pay atention to your mistakes","Excellent job","Good","well done !","Good work"," Amazing","Excellent job"
                ,"Fantastic ","Perfect","So Good","Perfect work","Very good"," Keep going"
                ,"Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"
                ,"Excellant","Good","well done","Good work"," You are the best","Waw, You are right ","Perfect"
                ,"Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"
                ,"Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"
                ,"Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"
                ,"Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"
                ,"Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"
                ,"Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"
        };


        // Each extra is read in its own try block. A missing Bundle, a missing key or a
        // non-numeric value throws inside that block, and the catch sets only that field's
        // default. For example, an Encouragement of "abc" leaves encouragement at 3 while Score is
        // still read normally.
        try {

            // The extra may be a String or a number; toString followed by parseInt handles both,
            // so "7" or 7 gives 7.
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragement = 3;
        }


        try {

            // The next handler puts non as an Integer, and toString followed by parseInt reads it
            // back the same way a string would.
            non = Integer.parseInt(getIntent().getExtras().get("non").toString());
        } catch (Exception e) {
            non = 0;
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

            // The default "0" sends wrong-answer ids to fausseRep1.
            condFausseRep = getIntent().getExtras().get("condFausseRep").toString();
        } catch (Exception e) {
            condFausseRep = "0";
        }

        try {

            fausseRep1 = getIntent().getExtras().get("fausseRep1").toString();
        } catch (Exception e) {
            fausseRep1 = "";
        }


        try {

            fausseRep2 = getIntent().getExtras().get("fausseRep2").toString();
        } catch (Exception e) {
            fausseRep2 = "";
        }

        try {

            fausseRepBase = getIntent().getExtras().get("fausseRep").toString();
        } catch (Exception e) {
            fausseRepBase = "";
        }
        try {

            // The default "0" is the marker that the end of a round turns into "1".
            toutRepondu = getIntent().getExtras().get("TOUT_REPONDU").toString();
        } catch (Exception e) {
            toutRepondu = "0";
        }


        try {

            // A missing list becomes empty, so the first skipped id in a round is stored bare
            // rather than after a comma.
            nonRepondu1 = getIntent().getExtras().get("NonRepondu1").toString();
        } catch (Exception e) {
            nonRepondu1 = "";
        }

        try {

            nonRepondu2 = getIntent().getExtras().get("NonRepondu2").toString();
        } catch (Exception e) {
            nonRepondu2 = "";
        }

        try {

            nonRepondu3 = getIntent().getExtras().get("NonRepondu3").toString();
        } catch (Exception e) {
            nonRepondu3 = "";
        }


        try {

            nonRepondu4 = getIntent().getExtras().get("NonRepondu4").toString();
        } catch (Exception e) {
            nonRepondu4 = "";
        }

        try {

            nonRepondu5 = getIntent().getExtras().get("NonRepondu5").toString();
        } catch (Exception e) {
            nonRepondu5 = "";
        }

        try {

            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragement = 3;
        }



        // REQUETE is read last, so an empty or missing value selects the course query below.
        try {

            requete = getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception e) {
            requete = "";
        }

       // An empty requete loads the whole course named by COURS. That read has no try block, so a
       // missing COURS extra ends onCreate with an exception. A non-empty requete loads only the
       // listed ids, after idList reduces it to numbers: "12, 7,x" becomes "12,7" inside in(...).
       if (requete.isEmpty()){
           questions = database.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString().toString());

       }else {
           requete = getIntent().getExtras().get("REQUETE").toString();
           questions = database.queryQuestions("select * from lesquestions where id in("+idList(requete)+")");
       }

        // The engine starts asynchronously. onInit later sets UK English unless initialisation
        // reported ERROR, in which case a short toast is shown instead.
        textToSpeech=new TextToSpeech(getApplicationContext(),new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if(i!=TextToSpeech.ERROR){
                    textToSpeech.setLanguage(Locale.UK);
                }else{
                    Toast.makeText(Operation3.this, "ERROR", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // super.onCreate runs after the locale, extras and questions are prepared, and before
        // setContentView. Every findViewById below depends on that content view being set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation3);
        Intent i = getIntent();
        okImage = (ImageView) findViewById(R.id.imgOui);
        validateImage = (ImageView) findViewById(R.id.imgValiderSelection);
        deleteImage = (ImageView) findViewById(R.id.supprimer);
        part1 = (TextView) findViewById(R.id.mapart1);
        part2 = (TextView) findViewById(R.id.mapart2);
        part3 = (TextView) findViewById(R.id.mapart3);
        part4 = (TextView) findViewById(R.id.mapart4);
        part5 = (TextView) findViewById(R.id.mapart5);
        part6 = (TextView) findViewById(R.id.mapart6);
        part7 = (TextView) findViewById(R.id.mapart7);
        part8 = (TextView) findViewById(R.id.mapart8);
        part9 = (TextView) findViewById(R.id.mapart9);
        part10 = (TextView) findViewById(R.id.mapart10);
        operationTitle = (TextView) findViewById(R.id.monoperation);



        part11 = (TextView) findViewById(R.id.mapart11);
        part12 = (TextView) findViewById(R.id.mapart12);
        part13 = (TextView) findViewById(R.id.mapart13);
        part14 = (TextView) findViewById(R.id.mapart14);
        part15 = (TextView) findViewById(R.id.mapart15);
        part16 = (TextView) findViewById(R.id.mapart16);
        part17 = (TextView) findViewById(R.id.mapart17);
        part18 = (TextView) findViewById(R.id.mapart18);
        part19 = (TextView) findViewById(R.id.mapart19);
        part20 = (TextView) findViewById(R.id.mapart20);

        button0 = (Button) findViewById(R.id.btn0);
        button1 = (Button) findViewById(R.id.btn1);
        button2 = (Button) findViewById(R.id.btn2);
        button3 = (Button) findViewById(R.id.btn3);
        button4 = (Button) findViewById(R.id.btn4);
        button5 = (Button) findViewById(R.id.btn5);
        button6 = (Button) findViewById(R.id.btn6);
        button7 = (Button) findViewById(R.id.btn7);
        button8 = (Button) findViewById(R.id.btn8);
        button9= (Button) findViewById(R.id.btn9);
        vergule = (Button) findViewById(R.id.vergule);

        carry1 = (TextView) findViewById(R.id.retenue1);
        carry2 = (TextView) findViewById(R.id.retenue2);
        carry3 = (TextView) findViewById(R.id.retenue3);

        carry11 = (TextView) findViewById(R.id.retenue11);
        carry12 = (TextView) findViewById(R.id.retenue12);

        readText = (TextView) findViewById(R.id.mytextread);

        nextButton = (ImageView) findViewById(R.id.btnSuivantSelectionMultiple);
        headerText = (TextView) findViewById(R.id.btnEntete);
        questionText = (TextView) findViewById(R.id.txtQuestion4);


        // The expected-answer cells start hidden and are shown only after a wrong validate.
        part16.setVisibility(View.INVISIBLE);
        part17.setVisibility(View.INVISIBLE);
        part18.setVisibility(View.INVISIBLE);
        part19.setVisibility(View.INVISIBLE);
        part20.setVisibility(View.INVISIBLE);

        // A fresh QuestionDatabase replaces the field instance, and the reloads in the next
        // handler go through this one.
        database = new QuestionDatabase(this);


        // passe must index the loaded list. An out-of-range PASSE_RANG makes questions.get throw
        // IndexOutOfBoundsException just below, before any view is filled.
        try {

            passe = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        } catch (Exception e) {
            passe = 0;
        }

        // The question at passe supplies title, text and operation. operationTitle's text is
        // checked again during grading to decide whether carry11 and carry12 appear.
        headerText.setText(questions.get(passe).title);
        questionText.setText(questions.get(passe).text);
        questionText.setText(questions.get(passe).text+"22222222");
        operationTitle.setText(questions.get(passe).operation);
        // The decimal key is offered only when the digits field holds a dot: "1.5///…" shows
        // vergule and "15///…" hides it.
        if (questions.get(passe).digits.toString().contains(".")) {
            vergule.setVisibility(View.VISIBLE);
        }else {
            vergule.setVisibility(View.INVISIBLE);
        }
        // When the text holds markup, or the title equals one of two fixed titles, the text is set
        // again through Html.fromHtml. Tags such as <br/> and <b> then render as formatting
        // instead of appearing literally.
        if (questions.get(passe).text.contains("<br/>")||questions.get(passe).text.contains("")||questions.get(passe).text.contains("<b>")||questions.get(passe).title.equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645 \u0648 \u0627\u0644\u0633\u0639\u0627\u062a")
                ||questions.get(passe).title.equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645(2): \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062d\u062c\u0645 \u0648 \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u0633\u0639\u0629")) {
            questionText.setText(Html.fromHtml(questions.get(passe).text));
        }

        // The digits field holds 15 cells separated by "///". The first ten go to part1 to part10
        // and the last five to the expected cells part16 to part20. The carries field holds 5
        // hints separated by "-".
        parts = questions.get(passe).digits.split("///");
        hints = questions.get(passe).carries.split("-");

        // "xx" marks a blank cell and is removed wherever it occurs, so a field of "xx" shows
        // nothing. For example, "xx///4" leaves part1 empty and shows 4 in part2. A blank expected
        // cell becomes "", which an empty answer cell then matches.
        part1.setText(parts[0].replace("xx",""));
        part2.setText(parts[1].replace("xx",""));
        part3.setText(parts[2].replace("xx",""));
        part4.setText(parts[3].replace("xx",""));
        part5.setText(parts[4].replace("xx",""));
        part6.setText(parts[5].replace("xx",""));
        part7.setText(parts[6].replace("xx",""));
        part8.setText(parts[7].replace("xx",""));
        part9.setText(parts[8].replace("xx",""));
        part10.setText(parts[9].replace("xx",""));
        part16.setText(parts[10].replace("xx",""));
        part17.setText(parts[11].replace("xx",""));
        part18.setText(parts[12].replace("xx",""));
        part19.setText(parts[13].replace("xx",""));
        part20.setText(parts[14].replace("xx",""));

              // Hints are mapped crosswise, hints[0] to carry3 and hints[2] to carry1, and wrapped
              // in a red font tag. Html.fromHtml turns the tag into colour styling, so only the
              // hint text itself is shown.
              carry3.setText(Html.fromHtml("  <font color='red'>" + hints[0].replace("xx","") + "</font></b>"));
              carry2.setText(Html.fromHtml("  <font color='red'>" + hints[1].replace("xx","") + "</font></b>"));
              carry1.setText(Html.fromHtml("  <font color='red'>" + hints[2].replace("xx","") + "</font></b>"));
              carry12.setText(Html.fromHtml("  <font color='red'>" + hints[3].replace("xx","") + "</font></b>"));
              carry11.setText(Html.fromHtml("  <font color='red'>" + hints[4].replace("xx","") + "</font></b>"));

        // All carry hints stay hidden until validate decides which of them to show.
        carry1.setVisibility(View.INVISIBLE);
        carry2.setVisibility(View.INVISIBLE);
        carry3.setVisibility(View.INVISIBLE);

        carry11.setVisibility(View.INVISIBLE);
        carry12.setVisibility(View.INVISIBLE);

                 // Each digit key writes into the first empty answer cell in the order part15,
                 // part14, part13, part12, part11. Typing 4 then 7 gives part15 = 4 and part14 =
                 // 7. Once all five cells hold text, a key press does nothing. button1 to button9
                 // and vergule below follow the same order with their own character.
                 button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty((part15))) {
                    part15.setText("0");
                } else if (TextHelper.isTextEmpty((part14))) {
                    part14.setText("0");
                } else if (TextHelper.isTextEmpty((part13))) {
                    part13.setText("0");
                } else if (TextHelper.isTextEmpty((part12))) {
                    part12.setText("0");
                } else if (TextHelper.isTextEmpty((part11))) {
                    part11.setText("0");
                }

            }
        });




        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty((part15))) {
                    part15.setText("1");
                } else if (TextHelper.isTextEmpty((part14))) {
                    part14.setText("1");
                } else if (TextHelper.isTextEmpty((part13))) {
                    part13.setText("1");
                } else if (TextHelper.isTextEmpty((part12))) {
                    part12.setText("1");
                } else if (TextHelper.isTextEmpty((part11))) {
                    part11.setText("1");
                }

            }
        });


        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty((part15))) {
                    part15.setText("2");
                } else if (TextHelper.isTextEmpty((part14))) {
                    part14.setText("2");
                } else if (TextHelper.isTextEmpty((part13))) {
                    part13.setText("2");
                } else if (TextHelper.isTextEmpty((part12))) {
                    part12.setText("2");
                } else if (TextHelper.isTextEmpty((part11))) {
                    part11.setText("2");
                }

            }
        });


        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty((part15))) {
                    part15.setText("3");
                } else if (TextHelper.isTextEmpty((part14))) {
                    part14.setText("3");
                } else if (TextHelper.isTextEmpty((part13))) {
                    part13.setText("3");
                } else if (TextHelper.isTextEmpty((part12))) {
                    part12.setText("3");
                } else if (TextHelper.isTextEmpty((part11))) {
                    part11.setText("3");
                }

            }
        });


        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty((part15))) {
                    part15.setText("4");
                } else if (TextHelper.isTextEmpty((part14))) {
                    part14.setText("4");
                } else if (TextHelper.isTextEmpty((part13))) {
                    part13.setText("4");
                } else if (TextHelper.isTextEmpty((part12))) {
                    part12.setText("4");
                } else if (TextHelper.isTextEmpty((part11))) {
                    part11.setText("4");
                }

            }
        });


        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty((part15))) {
                    part15.setText("5");
                } else if (TextHelper.isTextEmpty((part14))) {
                    part14.setText("5");
                } else if (TextHelper.isTextEmpty((part13))) {
                    part13.setText("5");
                } else if (TextHelper.isTextEmpty((part12))) {
                    part12.setText("5");
                } else if (TextHelper.isTextEmpty((part11))) {
                    part11.setText("5");
                }

            }
        });


        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty((part15))) {
                    part15.setText("6");
                } else if (TextHelper.isTextEmpty((part14))) {
                    part14.setText("6");
                } else if (TextHelper.isTextEmpty((part13))) {
                    part13.setText("6");
                } else if (TextHelper.isTextEmpty((part12))) {
                    part12.setText("6");
                } else if (TextHelper.isTextEmpty((part11))) {
                    part11.setText("6");
                }

            }
        });


        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty((part15))) {
                    part15.setText("7");
                } else if (TextHelper.isTextEmpty((part14))) {
                    part14.setText("7");
                } else if (TextHelper.isTextEmpty((part13))) {
                    part13.setText("7");
                } else if (TextHelper.isTextEmpty((part12))) {
                    part12.setText("7");
                } else if (TextHelper.isTextEmpty((part11))) {
                    part11.setText("7");
                }

            }
        });


        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty((part15))) {
                    part15.setText("8");
                } else if (TextHelper.isTextEmpty((part14))) {
                    part14.setText("8");
                } else if (TextHelper.isTextEmpty((part13))) {
                    part13.setText("8");
                } else if (TextHelper.isTextEmpty((part12))) {
                    part12.setText("8");
                } else if (TextHelper.isTextEmpty((part11))) {
                    part11.setText("8");
                }

            }
        });


        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty((part15))) {
                    part15.setText("9");
                } else if (TextHelper.isTextEmpty((part14))) {
                    part14.setText("9");
                } else if (TextHelper.isTextEmpty((part13))) {
                    part13.setText("9");
                } else if (TextHelper.isTextEmpty((part12))) {
                    part12.setText("9");
                } else if (TextHelper.isTextEmpty((part11))) {
                    part11.setText("9");
                }

            }
        });


        // The dot takes a cell of its own in the same fill order, so an answer such as 2.5 uses
        // three cells.
        vergule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextHelper.isTextEmpty((part15))) {
                    part15.setText(".");
                } else if (TextHelper.isTextEmpty((part14))) {
                    part14.setText(".");
                } else if (TextHelper.isTextEmpty((part13))) {
                    part13.setText(".");
                } else if (TextHelper.isTextEmpty((part12))) {
                    part12.setText(".");
                } else if (TextHelper.isTextEmpty((part11))) {
                    part11.setText(".");
                }

            }
        });








        // Delete scans the opposite way, part11 to part15, and clears the first cell holding text.
        // Because keys fill from part15, this removes the most recent character. After typing 4
        // and 7, part14 (7) is cleared first and then part15 (4). With all cells empty nothing
        // happens.
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextHelper.isTextEmpty((part11))) {
                    part11.setText("");


                } else if (!TextHelper.isTextEmpty((part12))) {
                    part12.setText("");
                } else if (!TextHelper.isTextEmpty((part13))) {
                    part13.setText("");
                } else if (!TextHelper.isTextEmpty((part14))) {
                    part14.setText("");
                } else if (!TextHelper.isTextEmpty((part15))) {
                    part15.setText("");
                }
            }
        });




//***************************** BOUTON SUIVANT ****************************
        nextButton.setOnClickListener(new View.OnClickListener() {
            // Ends the current question: it files the question as skipped if it was not validated,
            // moves the position or starts a new round, and opens the screen for the next
            // question's type. If the list is empty after a reload, it opens ScoreActivity
            // instead.
            @Override
            public void onClick(View view) {

                // Any sound from the last validate is released before this handler starts another
                // screen.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }


                // With no questions loaded, the session ends at ScoreActivity.
                if (questions.size() == 0) {
                    // ScoreActivity receives Score, Encouragement, TOUT_REPONDU, both wrong-answer
                    // lists with condFausseRep, COURS and DISCIPLINE. The nonRepondu lists and
                    // requete are not passed to it.
                    Intent in = new Intent(getApplicationContext(), ScoreActivity.class);
                    in.putExtra("PASSE_RANG", " passe.toString()");
                    in.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    in.putExtra("Encouragement", encouragement.toString());
                    in.putExtra("Score", score.toString());
                    in.putExtra("TOUT_REPONDU", toutRepondu);
                    in.putExtra("fausseRep1", fausseRep1);
                    in.putExtra("fausseRep2", fausseRep2);
                    in.putExtra("condFausseRep", condFausseRep);
                    in.putExtra("DISCIPLINE", discipline);

                    startActivity(in);

                }

                // Round bookkeeping runs only while questions are loaded, since it indexes into
                // the list.
                if (questions.size() > 0) {

                    // All counters still 0 means validate was not pressed, so this question's id
                    // is filed as unanswered for the current round before the position moves. On a
                    // round's last question this filing happens before the list is rebuilt, so
                    // that question is included in the ids the next round replays.
                    if (zeroCount==0 && stepCount==0 && tryCount==0 && gradeCount==0 && hitCount==0 && missCount==0 && flagCount==0 && lockCount==0 && skipCount==0 && resetCount==0) {
                        // An empty list takes the bare id of the question TextHelper.getItemAt
                        // returns, for example "12". A non-empty list is handed to
                        // TextHelper.appendValue with a trailing comma, for example "12," for the
                        // next id.
                        if (toutRepondu.equals("0")) {
                            if (!nonRepondu1.isEmpty()) {
                                nonRepondu1 = TextHelper.appendValue((Question) TextHelper.getItemAt(Operation3.this, questions), new StringBuilder().append(nonRepondu1).append(","));
                            } else {
                                nonRepondu1 = String.valueOf(((Question) TextHelper.getItemAt(Operation3.this, questions)).getId());
                            }
                        } else if (toutRepondu.equals("1")) {
                            if (nonRepondu2.isEmpty()) {
                                nonRepondu2 = String.valueOf(((Question) TextHelper.getItemAt(Operation3.this, questions)).getId());
                            } else {
                                nonRepondu2 = TextHelper.appendValue((Question) TextHelper.getItemAt(Operation3.this, questions), new StringBuilder().append(nonRepondu2).append(","));
                            }

                        } else if (toutRepondu.equals("2")) {
                            if (nonRepondu3.isEmpty()) {
                                nonRepondu3 = String.valueOf(((Question) TextHelper.getItemAt(Operation3.this, questions)).getId());
                            } else {
                                nonRepondu3 = TextHelper.appendValue((Question) TextHelper.getItemAt(Operation3.this, questions), new StringBuilder().append(nonRepondu3).append(","));
                            }


                        } else if (toutRepondu.equals("3")) {
                            // Marker "3" files into nonRepondu1 like marker "0", because the round
                            // it leads to replays nonRepondu1.
                            if (!nonRepondu1.isEmpty()) {
                                nonRepondu1 = TextHelper.appendValue((Question) TextHelper.getItemAt(Operation3.this, questions), new StringBuilder().append(nonRepondu1).append(","));
                            } else {
                                nonRepondu1 = String.valueOf(((Question) TextHelper.getItemAt(Operation3.this, questions)).getId());
                            }

                        } else if (toutRepondu.equals("4")) {
                            // Marker "4" keeps its own list, nonRepondu5, which only the change to
                            // "5" replays.
                            if (nonRepondu5.isEmpty()) {
                                nonRepondu5 = String.valueOf(((Question) TextHelper.getItemAt(Operation3.this, questions)).getId());
                            } else {
                                nonRepondu5 = TextHelper.appendValue((Question) TextHelper.getItemAt(Operation3.this, questions), new StringBuilder().append(nonRepondu5).append(","));
                            }


                        }
                    }
                    // All twenty cells get a white background again and the read-out text is
                    // cleared.
                    part1.setBackgroundColor(Color.WHITE);
                    part2.setBackgroundColor(Color.WHITE);
                    part3.setBackgroundColor(Color.WHITE);
                    part4.setBackgroundColor(Color.WHITE);
                    part5.setBackgroundColor(Color.WHITE);
                    part6.setBackgroundColor(Color.WHITE);
                    part7.setBackgroundColor(Color.WHITE);
                    part8.setBackgroundColor(Color.WHITE);
                    part9.setBackgroundColor(Color.WHITE);
                    part10.setBackgroundColor(Color.WHITE);
                    part11.setBackgroundColor(Color.WHITE);
                    part12.setBackgroundColor(Color.WHITE);
                    part13.setBackgroundColor(Color.WHITE);
                    part14.setBackgroundColor(Color.WHITE);
                    part15.setBackgroundColor(Color.WHITE);
                    part16.setBackgroundColor(Color.WHITE);
                    part17.setBackgroundColor(Color.WHITE);
                    part18.setBackgroundColor(Color.WHITE);
                    part19.setBackgroundColor(Color.WHITE);
                    part20.setBackgroundColor(Color.WHITE);
                    readText.setText("");

                    // stepCount is reset so the following question counts as not validated until
                    // validate sets it again.
                    stepCount = Integer.valueOf(0);

                    // At the last index the round ends; for example, passe 4 with 5 questions
                    // gives 4 + 1 == 5. passe returns to 0, and requete is emptied before it is
                    // rebuilt from the list the finished round filled.
                    if (passe.intValue()+1 == questions.size()) {
                        passe = Integer.valueOf(0);
                        requete = "";

                        // Each transition replays the list the finished round filled and empties
                        // the list the new round will fill: "1" becomes "2" and replays
                        // nonRepondu2, "2" becomes "3" with nonRepondu3, "3" becomes "1" with
                        // nonRepondu1, and "4" becomes "5" with nonRepondu5. Any other non-"0"
                        // marker, such as "5", leaves requete empty.
                        if (!toutRepondu.equals("0")) {
                            if (toutRepondu.equals("1")) {
                                toutRepondu = "2";
                                nonRepondu1 = "";
                                nonRepondu3 = "";

                                // Because requete was just emptied, both branches leave requete
                                // equal to nonRepondu2. For example, nonRepondu2 "12,30" gives
                                // requete "12,30".
                                if (!nonRepondu2.isEmpty()) {
                                    requete = requete + nonRepondu2;
                                    // These printed lines are console diagnostics of the round
                                    // state and change no field.
                                    System.out.println("***************************************************************************** :");
                                    System.out.println(TextHelper.newBuilder("Requete :").append(requete).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(toutRepondu).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(nonRepondu1).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(nonRepondu2).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(nonRepondu3).toString());
                                    TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                    System.out.println(new StringBuilder().append("PASSE :").append(passe).toString());
                                    System.out.println("***************************************************************************** :");



                                } else {
                                    requete = nonRepondu2;
                                }


                            } else if (toutRepondu.equals("2")) {
                                // Round "2" files skipped ids into nonRepondu3, so that list is
                                // kept and replayed while the others are emptied.
                                toutRepondu = "3";
                                nonRepondu1 = "";
                                nonRepondu2 = "";
                                // As in the branch above, requete is empty here, so either branch
                                // yields exactly nonRepondu3.
                                if (nonRepondu3.isEmpty()) {
                                    requete = nonRepondu3;
                                } else {
                                    requete = requete + nonRepondu3;
                                }
                                System.out.println("***************************************************************************** :");
                                System.out.println(TextHelper.newBuilder("Requete :").append(requete).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(toutRepondu).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(nonRepondu1).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(nonRepondu2).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(nonRepondu3).toString());
                                TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                System.out.println(new StringBuilder().append("PASSE :").append(passe).toString());
                                System.out.println("***************************************************************************** :");

                            } else if (toutRepondu.equals("3")) {
                                // "3" loops back to "1". Rounds 1, 2 and 3 therefore keep cycling
                                // while questions are skipped, each replaying the list the
                                // previous round filled.
                                toutRepondu = "1";
                                nonRepondu2 = "";
                                nonRepondu3 = "";
                                if (nonRepondu1.isEmpty()) {
                                    requete = nonRepondu1;
                                } else {
                                    requete = requete + nonRepondu1;
                                }

                            } else if (toutRepondu.equals("4")) {
                                // Round "4" leads to round "5". Round "5" files no skipped ids,
                                // and at its own end it reaches no transition and leaves requete
                                // empty.
                                toutRepondu = "5";
                                nonRepondu2 = "";
                                nonRepondu3 = "";
                                nonRepondu1 = "";
                                if (nonRepondu5.isEmpty()) {
                                    requete = nonRepondu5;
                                } else {
                                    requete = requete + nonRepondu5;
                                }
                                System.out.println("***************************************************************************** :");
                                System.out.println(TextHelper.newBuilder("Requete :").append(requete).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(toutRepondu).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(nonRepondu1).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(nonRepondu2).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(nonRepondu3).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu4 :").append(nonRepondu4).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu5 :").append(nonRepondu5).toString());
                                TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                System.out.println(new StringBuilder().append("PASSE :").append(passe).toString());
                                System.out.println("***************************************************************************** :");
                            }


                        } else {
                            // Marker "0" ends the first round over the course: it becomes "1" and
                            // replays nonRepondu1, which holds the questions skipped in that
                            // round.
                            toutRepondu = "1";
                            nonRepondu2 = "";
                            nonRepondu3 = "";
                            if (nonRepondu1.isEmpty()) {
                                requete = nonRepondu1;
                            } else {
                                requete = requete + nonRepondu1;
                            }
                            System.out.println("***************************************************************************** :");
                            System.out.println(TextHelper.newBuilder("Requete :").append(requete).toString());
                            System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(toutRepondu).toString());
                            System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(nonRepondu1).toString());
                            System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(nonRepondu2).toString());
                            System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(nonRepondu3).toString());
                            TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                            System.out.println(new StringBuilder().append("PASSE :").append(passe).toString());
                            System.out.println("***************************************************************************** :");
                        }
                        // The old list is cleared and replaced by the questions whose ids are in
                        // requete. An empty requete produces an empty id list inside in(), and an
                        // empty result sends control to ScoreActivity below.
                        questions.clear();
                        questions = database.queryQuestions("select * from lesquestions where id in(" + idList(requete) + ")");
                    } else {
                        // Otherwise the position moves to the next question of the same list.
                        passe = Integer.valueOf(passe.intValue() + 1);
                    }
                }
                // An empty list after the reload ends the session at ScoreActivity with the same
                // extras as at the top of this handler.
                if (questions.size() == 0) {
                    Intent in = new Intent(getApplicationContext(), ScoreActivity.class);
                    in.putExtra("PASSE_RANG", " passe.toString()");
                    in.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    in.putExtra("Encouragement", encouragement.toString());
                    in.putExtra("Score", score.toString());
                    in.putExtra("TOUT_REPONDU", toutRepondu);
                    in.putExtra("fausseRep1", fausseRep1);
                    in.putExtra("fausseRep2", fausseRep2);
                    in.putExtra("condFausseRep", condFausseRep);
                    in.putExtra("DISCIPLINE", discipline);

                    startActivity(in);

                } else if (questions.size() > 0) {
                    // The intent stays null until a type matches. Each branch below either fills
                    // and starts its own intent and returns, or falls through to the shared extras
                    // block at the end.
                    Intent in = null;
                    // Types map as follows: "0" to MainActivity; "1" to ChoixActivity and "2" to
                    // SelectionActivity with their own extras; "3", "prime3", "prime5", "prime6"
                    // and "5" to their screens through the shared block; "31" to "36" to the
                    // operation screens; "6" to ChoixImgActivity. Any other type starts no screen.
                    if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("0")) {
                        in = new Intent(getApplicationContext(), MainActivity.class);
                    } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("1")) {
                        in = new Intent(getApplicationContext(), ChoixActivity.class);
                        // The choice screens get the full state, including requete, passe and the
                        // nonRepondu lists, so they continue the same round at the same position.
                        in.putExtra("PASSE_RANG", passe.toString());
                        in.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        in.putExtra("Encouragement", encouragement.toString());
                        in.putExtra("Score", score.toString());
                        in.putExtra("TOUT_REPONDU", toutRepondu);
                        in.putExtra("QuestionNonRepondu", questionNonRepondu);
                        in.putExtra("NonRepondu1", nonRepondu1);
                        in.putExtra("NonRepondu2", nonRepondu2);
                        in.putExtra("NonRepondu3", nonRepondu3);
                        in.putExtra("NonRepondu5", nonRepondu5);
                        in.putExtra("fausseRep1", fausseRep1);
                        in.putExtra("fausseRep2", fausseRep2);
                        in.putExtra("REQUETE", requete);
                        in.putExtra("DISCIPLINE", discipline);
                        in.putExtra("condFausseRep", condFausseRep);
                        in.putExtra("non", non);



                        // Returning here keeps control from reaching the shared block at the end,
                        // which would fill this intent and start it a second time.
                        startActivity(in);
                        selectedIndex = Integer.valueOf(0);
                        return;
                    } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("2")) {
                        in = new Intent(getApplicationContext(), SelectionActivity.class);
                        in.putExtra("PASSE_RANG", passe.toString());
                        in.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        in.putExtra("Encouragement", encouragement.toString());
                        in.putExtra("Score", score.toString());
                        in.putExtra("TOUT_REPONDU", toutRepondu);
                        in.putExtra("QuestionNonRepondu", questionNonRepondu);
                        in.putExtra("NonRepondu1", nonRepondu1);
                        in.putExtra("NonRepondu2", nonRepondu2);
                        in.putExtra("NonRepondu3", nonRepondu3);
                        in.putExtra("NonRepondu5", nonRepondu5);
                        in.putExtra("REQUETE", requete);
                        in.putExtra("fausseRep1", fausseRep1);
                        in.putExtra("fausseRep2", fausseRep2);
                        in.putExtra("condFausseRep", condFausseRep);
                        in.putExtra("DISCIPLINE", discipline);
                        in.putExtra("non", non);



                        // Same early return as for the choice screen above.
                        startActivity(in);
                        selectedIndex = Integer.valueOf(0);
                        return;
                    } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("3")) {
                        in = new Intent(getApplicationContext(), SelectionMultipleActivity.class);

                    } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("prime3")) {
                        in = new Intent(getApplicationContext(), Operation3Prime.class);

                    } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("prime5")) {
                        in = new Intent(getApplicationContext(), Opration5Prime.class);

                    } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("prime6")) {
                        in = new Intent(getApplicationContext(), Operation6Prime.class);

                    } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("5")) {
                        in = new Intent(getApplicationContext(), ImgMainActivity.class);

                    } else {
                        // the operation screens take the course of the next question
                        if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("31")) {
                            in = new Intent(getApplicationContext(), Operation1Activity.class);

                        } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("32")) {
                            in = new Intent(getApplicationContext(), Operation2Activity.class);

                        } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("33")) {
                            in = new Intent(getApplicationContext(), Operation3.class);

                        } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("34")) {
                            in = new Intent(getApplicationContext(), Operation4.class);

                        } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("35")) {
                            in = new Intent(getApplicationContext(), Operation5.class);

                        } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("36")) {
                            in = new Intent(getApplicationContext(), Operation6.class);

                        } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("33")) {
                            in = new Intent(getApplicationContext(), Operation1Activity.class);

                        } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("34")) {
                            in = new Intent(getApplicationContext(), Operation4.class);

                        } else if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("35")) {
                            in = new Intent(getApplicationContext(), Operation5.class);

                        } else {
                            // Type "6" also passes ImgchoixInit from the question. For any type
                            // left unmatched, nothing is started and the handler returns with this
                            // screen still showing.
                            if (((Question) TextHelper.getItemAt(Operation3.this, questions)).getType().equals("6")) {
                                in = new Intent(getApplicationContext(), ChoixImgActivity.class);

                                in.putExtra("PASSE_RANG", passe.toString());
                                in.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                in.putExtra("Encouragement", encouragement.toString());
                                in.putExtra("Score", score.toString());
                                in.putExtra("TOUT_REPONDU", toutRepondu);
                                in.putExtra("QuestionNonRepondu", questionNonRepondu);
                                in.putExtra("NonRepondu1", nonRepondu1);
                                in.putExtra("NonRepondu2", nonRepondu2);
                                in.putExtra("NonRepondu3", nonRepondu3);
                                in.putExtra("NonRepondu5", nonRepondu5);
                                in.putExtra("REQUETE", requete);
                                in.putExtra("fausseRep1", fausseRep1);
                                in.putExtra("fausseRep2", fausseRep2);
                                in.putExtra("condFausseRep", condFausseRep);
                                in.putExtra("DISCIPLINE", discipline);
                                in.putExtra("ImgchoixInit", ((Question) TextHelper.getItemAt(Operation3.this, questions)).getImageChoiceInit());
                                in.putExtra("non", non);



                                startActivity(in);
                            }
                            // Both outcomes return here, so the operation-screen extras below
                            // never run for type "6" or for unknown types.
                            selectedIndex = Integer.valueOf(0);
                            return;
                        }
                        // Unlike the shared block, this block does not put non. Operation3 reached
                        // this way therefore starts its wrong-sound counter at the default 0.
                        in.putExtra("PASSE_RANG", passe.toString());
                        in.putExtra("COURS", ((Question) TextHelper.getItemAt(Operation3.this, Operation3.this.questions)).getCourse());
                        in.putExtra("Encouragement", encouragement.toString());
                        in.putExtra("Score", score.toString());
                        in.putExtra("TOUT_REPONDU", toutRepondu);
                        in.putExtra("QuestionNonRepondu", questionNonRepondu);
                        in.putExtra("NonRepondu1", nonRepondu1);
                        in.putExtra("NonRepondu2", nonRepondu2);
                        in.putExtra("NonRepondu3", nonRepondu3);
                        in.putExtra("NonRepondu5", nonRepondu5);
                        in.putExtra("REQUETE", requete);
                        in.putExtra("fausseRep1", fausseRep1);
                        in.putExtra("fausseRep2", fausseRep2);
                        in.putExtra("condFausseRep", condFausseRep);
                        in.putExtra("DISCIPLINE", discipline);



                        startActivity(in);
                        selectedIndex = Integer.valueOf(0);
                        return;
                    }
                    // Shared extras for types "0", "3", "prime3", "prime5", "prime6" and "5".
                    // COURS is copied from this screen's own extra, not from the next question.
                    in.putExtra("PASSE_RANG", passe.toString());
                    in.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    in.putExtra("Encouragement", encouragement.toString());
                    in.putExtra("Score", score.toString());
                    in.putExtra("TOUT_REPONDU", toutRepondu);
                    in.putExtra("QuestionNonRepondu", questionNonRepondu);
                    in.putExtra("NonRepondu1", nonRepondu1);
                    in.putExtra("NonRepondu2", nonRepondu2);
                    in.putExtra("NonRepondu3", nonRepondu3);
                    in.putExtra("NonRepondu5", nonRepondu5);
                    in.putExtra("REQUETE", requete);
                    in.putExtra("fausseRep1", fausseRep1);
                    in.putExtra("fausseRep2", fausseRep2);
                    in.putExtra("condFausseRep", condFausseRep);
                    in.putExtra("DISCIPLINE", discipline);
                    in.putExtra("non", non);



                    startActivity(in);


                }
                // Reached after ScoreActivity starts or after the shared block; the typed branches
                // set selectedIndex themselves before returning.
                selectedIndex = Integer.valueOf(0);
            }
        });
//***************************** BOUTON VALIDER ****************************


        validateImage.setOnClickListener(new View.OnClickListener() {
            // Grades the answer once. On success it plays praise and raises the score. On failure
            // it colours each cell, shows the expected row, plays a wrong-answer sound and records
            // the id. All input views are disabled first, so a second press cannot grade again.
            @Override
            public void onClick(View view) {
                // Console trace of dazjawab before grading; no field changes.
                System.out.println(TextHelper.newBuilder("dazjawab ,,,,,,,,,,,,,,,,,,,,,,,, :").append(dazjawab).toString());

                // part15 is the first cell the keys fill, so an empty part15 means nothing was
                // typed. A fixed message is toasted and no state changes, which leaves validate
                // usable.
                if ((part15.getText().toString().isEmpty())){
                    Toast.makeText(Operation3.this, " \u0627\u0644\u0631\u062c\u0627\u0621 \u0643\u062a\u0627\u0628\u0629 \u0625\u062c\u0627\u0628\u062a\u0643\u0645.\u0634\u0643\u0631\u0627\u064b... ", Toast.LENGTH_SHORT).show();

                }else {

                // stepCount becomes 1, which the next handler reads as answered, so this question
                // is not filed in any nonRepondu list.
                dazjawab = dazjawab + 5;
                stepCount = Integer.valueOf(1);
                // ok1 is shown at once; a wrong answer replaces it with nnon1 further down.
                okImage.setImageResource(R.drawable.ok1);
                okImage.setVisibility(View.VISIBLE);
                // With active at 0, these calls disable every answer cell, digit key, the dot key,
                // delete and validate itself.
                part11.setEnabled((active.intValue() != 0));
                part12.setEnabled((active.intValue() != 0));
                part13.setEnabled((active.intValue() != 0));
                part14.setEnabled((active.intValue() != 0));
                part15.setEnabled((active.intValue() != 0));



                part16.setEnabled((active.intValue() != 0));
                validateImage.setEnabled((active.intValue() != 0));
                deleteImage.setEnabled((active.intValue() != 0));
                button0.setEnabled((active.intValue() != 0));
                button1.setEnabled((active.intValue() != 0));
                button2.setEnabled((active.intValue() != 0));
                button3.setEnabled((active.intValue() != 0));
                button4.setEnabled((active.intValue() != 0));
                button5.setEnabled((active.intValue() != 0));
                button6.setEnabled((active.intValue() != 0));
                button7.setEnabled((active.intValue() != 0));
                button8.setEnabled((active.intValue() != 0));
                button9.setEnabled((active.intValue() != 0));
                vergule.setEnabled((active.intValue() != 0));

                    // carry1 is shown only when part1 holds a digit. carry2 and carry3 are always
                    // shown.
                    if (part1.getText().toString().isEmpty()) {
                        carry1.setVisibility(View.INVISIBLE);
                    }else {
                        carry1.setVisibility(View.VISIBLE);
                    }

                carry2.setVisibility(View.VISIBLE);
                carry3.setVisibility(View.VISIBLE);

                // The extra carries depend on the operation text: a text such as "23 - 8" contains
                // "-" and shows carry11 and carry12.
                if (operationTitle.getText().toString().contains("-")) {
                    carry11.setVisibility(View.VISIBLE);
                    carry12.setVisibility(View.VISIBLE);
                }

                // passe was already used as an index in onCreate, so this guard holds for the list
                // on screen.
                if (passe.intValue() < questions.size()) {

                    part11.getText().toString().replaceAll("  ", " ");
                    part11.getText().toString().trim();

                    // The answer is correct only when all five cells match. Each typed value has
                    // its spaces removed and is compared, ignoring case, with the expected cell,
                    // whose commas are read as dots. Typed "." against expected "," matches, and a
                    // blank typed cell matches a blank expected cell such as one that held "xx".
                    if (part11.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim()
                            .equalsIgnoreCase(part16.getText().toString().toString().replace(",", "."))

                            &&
                            part12.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim()
                            .equalsIgnoreCase(part17.getText().toString().toString().replace(",", "."))


                            &&
                            part13.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim()
                            .equalsIgnoreCase(part18.getText().toString().toString().replace(",", "."))


                           &&
                            part14.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim()
                            .equalsIgnoreCase(part19.getText().toString().toString().replace(",", "."))


                            &&
                            part15.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim()
                            .equalsIgnoreCase(part20.getText().toString().toString().replace(",", "."))

                    ) {

                        try {
                            okImage.setImageResource(R.drawable.ok1);
                            okImage.setVisibility(View.VISIBLE);
                            part11.setEnabled((active.intValue() != 0));
                            part12.setEnabled((active.intValue() != 0));
                            part13.setEnabled((active.intValue() != 0));
                            part14.setEnabled((active.intValue() != 0));
                            part15.setEnabled((active.intValue() != 0));


                            part16.setEnabled((active.intValue() != 0));
                            validateImage.setEnabled((active.intValue() != 0));
                            deleteImage.setEnabled((active.intValue() != 0));
                            button0.setEnabled((active.intValue() != 0));
                            button1.setEnabled((active.intValue() != 0));
                            button2.setEnabled((active.intValue() != 0));
                            button3.setEnabled((active.intValue() != 0));
                            button4.setEnabled((active.intValue() != 0));
                            button5.setEnabled((active.intValue() != 0));
                            button6.setEnabled((active.intValue() != 0));
                            button7.setEnabled((active.intValue() != 0));
                            button8.setEnabled((active.intValue() != 0));
                            button9.setEnabled((active.intValue() != 0));
                            vergule.setEnabled((active.intValue() != 0));

                            // The counter wraps from 36 to 3 before a sound is chosen, so praise
                            // cycles through values 3 to 35.
                            if (encouragement.intValue() == 36) {
                                encouragement = Integer.valueOf(3);
                            }

                            // counters outside 3..35 play no sound
                            playEncouragement:
                            try {
                                // Each value from 3 to 35 maps to one voice resource, and some
                                // resources serve several values. Any other value breaks out of
                                // the labeled block without creating a player.
                                if (encouragement.intValue() == 3) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix28);
                                } else if (encouragement.intValue() == 4) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix4);
                                } else if (encouragement.intValue() == 5) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix5);
                                } else if (encouragement.intValue() == 6) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix24);
                                } else if (encouragement.intValue() == 7) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix7);
                                } else if (encouragement.intValue() == 8) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix8);
                                } else if (encouragement.intValue() == 9) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix9);
                                } else if (encouragement.intValue() == 10) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix10);
                                } else if (encouragement.intValue() == 11) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix11);
                                } else if (encouragement.intValue() == 12) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix12);
                                } else if (encouragement.intValue() == 13) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix19);
                                } else if (encouragement.intValue() == 14) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix14);
                                } else if (encouragement.intValue() == 15) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix29);
                                } else if (encouragement.intValue() == 16) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix23);
                                } else if (encouragement.intValue() == 17) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix11);
                                } else if (encouragement.intValue() == 18) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix21);
                                } else if (encouragement.intValue() == 19) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix19);
                                } else if (encouragement.intValue() == 20) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix20);
                                } else if (encouragement.intValue() == 21) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix21);
                                } else if (encouragement.intValue() == 22) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix22);
                                } else if (encouragement.intValue() == 23) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix23);
                                } else if (encouragement.intValue() == 24) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix6);
                                } else if (encouragement.intValue() == 25) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix25);
                                } else if (encouragement.intValue() == 26) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix26);
                                } else if (encouragement.intValue() == 27) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix27);
                                } else if (encouragement.intValue() == 28) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix28);

                                } else if (encouragement.intValue() == 29) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix29);

                                } else if (encouragement.intValue() == 30) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix30);

                                } else if (encouragement.intValue() == 31) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix31);

                                } else if (encouragement.intValue() == 32) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix32);

                                } else if (encouragement.intValue() == 33) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix33);

                                } else if (encouragement.intValue() == 34) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix34);

                                } else if (encouragement.intValue() == 35) {
                                    Operation3.this.mediaPlayer = MediaPlayer.create(Operation3.this.getApplicationContext(), R.raw.voix35);
                                } else {
                                    break playEncouragement;
                                }
                                // If MediaPlayer.create returned null, start throws
                                // NullPointerException. The catch then resets encouragement to 3,
                                // and the score update below still runs.
                                mediaPlayer.start();
                            } catch (Exception e) {
                                encouragement = Integer.valueOf(3);
                            }

                            // score rises by 1 per correct answer, for example from 4 to 5, and is
                            // forwarded as the Score extra.
                            score = Integer.valueOf(score.intValue() + 1);
                            System.out.println("********************* SCORE  ****************************************** :");
                            System.out.println(new StringBuilder().append("SCORE :").append(score).toString());

                            if (fausseRepBase.contains(String.valueOf(questions.get(passe.intValue()).getId()) + ",")) {
                                fausseRepBase.replace(String.valueOf(questions.get(passe.intValue()).getId()) + ",", "");
                            }
                            if (fausseRepBase.contains("," + String.valueOf(questions.get(passe.intValue()).getId()))) {
                                fausseRepBase.replace(String.valueOf(questions.get(passe.intValue()).getId()) + ",", "");
                            }
                            if (!fausseRepBase.contains(",")) {
                                fausseRepBase.replace(String.valueOf(questions.get(passe.intValue()).getId()), "");
                            }

                            // The counter advances after the sound, so the next correct answer
                            // plays the following value. For example, 35 becomes 36 and wraps to 3
                            // on the next correct answer.
                            encouragement = Integer.valueOf(encouragement.intValue() + 1);

                        } catch (Exception e) {
                        }
                    } else {
                        // Wrong answer: each cell is judged on its own, so a partly correct answer
                        // shows green cells beside red ones.
                        part11.setEnabled((active.intValue() != 0));
                        part12.setEnabled((active.intValue() != 0));
                        part13.setEnabled((active.intValue() != 0));
                        part14.setEnabled((active.intValue() != 0));
                        part15.setEnabled((active.intValue() != 0));


                        part16.setEnabled((active.intValue() != 0));

                        // A mismatch colours the typed value red, shows the expected row and
                        // colours its matching expected cell green. A match colours only the typed
                        // value green. Html.fromHtml turns the font tag into colour styling, so
                        // the cell still shows just its value.
                        if (!part11.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim()
                                .equalsIgnoreCase(part16.getText().toString().toString().replace(",", "."))
                                ) {
                            // Any single mismatch shows all five expected cells, not only the one
                            // that differs.
                            part20.setVisibility(View.VISIBLE);
                            part19.setVisibility(View.VISIBLE);
                            part18.setVisibility(View.VISIBLE);
                            part17.setVisibility(View.VISIBLE);
                            part16.setVisibility(View.VISIBLE);


                            part11.setText(Html.fromHtml("  <font color='red'>" + part11.getText().toString() + "</font></b>"));
                            part16.setText(Html.fromHtml("  <font color='#85C441'>" + part16.getText().toString() + "</font></b>"));
                        } else {
                            part11.setText(Html.fromHtml("  <font color='#85C441'>" + part11.getText().toString() + "</font></b>"));
                        }

                        if (!part12.getText().toString().replaceAll(". ", ".").replaceAll(" . ", ".").replaceAll(" .", ".").replaceAll("  ", "").replaceAll(" ", "").trim()
                                .equalsIgnoreCase(part17.getText().toString().toString().replace(",", "."))
                                ) {
                            part20.setVisibility(View.VISIBLE);
                            part19.setVisibility(View.VISIBLE);
                            part18.setVisibility(View.VISIBLE);
                            part17.setVisibility(View.VISIBLE);
                            part16.setVisibility(View.VISIBLE);


                            part12.setText(Html.fromHtml("  <font color='red'>" + part12.getText().toString() + "</font></b>"));
                            part17.setText(Html.fromHtml("  <font color='#85C441'>" + part17.getText().toString() + "</font></b>"));
                        } else {

                            part12.setText(Html.fromHtml("  <font color='#85C441'>" + part12.getText().toString() + "</font></b>"));
                        }





                        if (!part13.getText().toString().replaceAll(". ", ".").replaceAll(" . ", ".").replaceAll(" .", ".").replaceAll("  ", " ").replaceAll(" ", "").trim()
                                .equalsIgnoreCase(part18.getText().toString().toString().replace(",", "."))
                                ) {
                            part20.setVisibility(View.VISIBLE);
                            part19.setVisibility(View.VISIBLE);
                            part18.setVisibility(View.VISIBLE);
                            part17.setVisibility(View.VISIBLE);
                            part16.setVisibility(View.VISIBLE);


                            part13.setText(Html.fromHtml("  <font color='red'>" + part13.getText().toString() + "</font></b>"));
                            part18.setText(Html.fromHtml("  <font color='#85C441'>" + part18.getText().toString() + "</font></b>"));
                        } else {

                            part13.setText(Html.fromHtml("  <font color='#85C441'>" + part13.getText().toString() + "</font></b>"));
                        }




                        if (!part14.getText().toString().replaceAll(". ", ".").replaceAll(" . ", ".").replaceAll(" .", ".").replaceAll("  ", "").replaceAll(" ", "").trim()
                                .equalsIgnoreCase(part19.getText().toString().toString().replace(",", "."))
                                ) {
                            part20.setVisibility(View.VISIBLE);
                            part19.setVisibility(View.VISIBLE);
                            part18.setVisibility(View.VISIBLE);
                            part17.setVisibility(View.VISIBLE);
                            part16.setVisibility(View.VISIBLE);


                            part14.setText(Html.fromHtml("  <font color='red'>" + part14.getText().toString() + "</font></b>"));
                            part19.setText(Html.fromHtml("  <font color='#85C441'>" + part19.getText().toString() + "</font></b>"));
                        } else {

                            part14.setText(Html.fromHtml("  <font color='#85C441'>" + part14.getText().toString() + "</font></b>"));
                        }




                        if (!part15.getText().toString().replaceAll(". ", ".").replaceAll(" . ", ".").replaceAll(" .", ".").replaceAll("  ", " ").replaceAll(" ", "").trim()
                                .equalsIgnoreCase(part20.getText().toString().toString().replace(",", "."))
                                ) {
                            part20.setVisibility(View.VISIBLE);
                            part19.setVisibility(View.VISIBLE);
                            part18.setVisibility(View.VISIBLE);
                            part17.setVisibility(View.VISIBLE);
                            part16.setVisibility(View.VISIBLE);


                            part15.setText(Html.fromHtml("  <font color='red'>" + part15.getText().toString() + "</font></b>"));
                            part20.setText(Html.fromHtml("  <font color='#85C441'>" + part20.getText().toString() + "</font></b>"));
                        } else {

                            part15.setText(Html.fromHtml("  <font color='#85C441'>" + part15.getText().toString() + "</font></b>"));
                        }






                        // Three wrong-answer sounds rotate by non: 0 plays non1, 1 plays non2 and
                        // 2 plays non3. The counter then steps, and any result outside 0 to 2 goes
                        // back to 0, so 2 becomes 3 and is reset. A value already out of range,
                        // such as 5 from extras, plays nothing and is reset to 0.
                        if (non==0){
                            mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.non1);
                            mediaPlayer.start();
                            }else
                            if (non==1){
                                mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.non2);
                                mediaPlayer.start();
                                }else
                                if (non==2){
                                    mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.non3);
                                    mediaPlayer.start();
                                }

                                non = non + 1;

                        if (non==0 || non==1 || non==2){

                        }else  non=0;

                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println(new StringBuilder().append("SCORE :").append(score).append(" NON ").append(non).toString());

                        // The id of the question TextHelper.getItemAt returns goes to fausseRep1
                        // when condFausseRep is "0" and to fausseRep2 when it is "1". The first id
                        // is stored bare and later ones follow a comma, for example "12" and then
                        // "12,30".
                        if ((condFausseRep.equals("0"))) {
                            if (fausseRep1.isEmpty()) {
                                fausseRep1 = String.valueOf(((Question) TextHelper.getItemAt(Operation3.this, questions)).getId());
                                System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(fausseRep1).toString());
                                System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                                System.out.println(TextHelper.newBuilder("SCORE :").append(score).toString());
                                System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(fausseRep2).toString());
                            } else {
                                fausseRep1 = fausseRep1 + "," + String.valueOf(((Question) TextHelper.getItemAt(Operation3.this, questions)).getId());
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println(TextHelper.newBuilder("SCORE :").append(score).toString());
                                System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(fausseRep1).toString());
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(fausseRep2).toString());
                            }
                        } else if ((condFausseRep.equals("1"))) {
                            if (fausseRep2.isEmpty()) {
                                fausseRep2 = String.valueOf(((Question) TextHelper.getItemAt(Operation3.this, questions)).getId());
                            } else {
                                fausseRep2 = fausseRep2 + "," + String.valueOf(((Question) TextHelper.getItemAt(Operation3.this, questions)).getId());
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println(TextHelper.newBuilder("SCORE :").append(score).toString());
                                System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(fausseRep1).toString());
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(fausseRep2).toString());
                            }
                        }

                    part11.setEnabled((active.intValue() != 0));
                    part12.setEnabled((active.intValue() != 0));
                    part13.setEnabled((active.intValue() != 0));
                    part14.setEnabled((active.intValue() != 0));
                    part15.setEnabled((active.intValue() != 0));


                    part16.setEnabled((active.intValue() != 0));
                    validateImage.setEnabled((active.intValue() != 0));
                    try {
                        // nnon1 replaces the ok1 shown when grading began.
                        okImage.setImageResource(R.drawable.nnon1);
                        okImage.setVisibility(View.VISIBLE);
                        part11.setEnabled((active.intValue() != 0));
                        part12.setEnabled((active.intValue() != 0));
                        part13.setEnabled((active.intValue() != 0));
                        part14.setEnabled((active.intValue() != 0));
                        part15.setEnabled((active.intValue() != 0));


                        part16.setEnabled((active.intValue() != 0));
                        validateImage.setEnabled((active.intValue() != 0));







                        // The expected row is made visible for every wrong answer.
                        part20.setVisibility(View.VISIBLE);
                        part19.setVisibility(View.VISIBLE);
                        part18.setVisibility(View.VISIBLE);
                        part17.setVisibility(View.VISIBLE);
                        part16.setVisibility(View.VISIBLE);





                        System.out.println("********************* SCORE  ****************************************** :");
                       System.out.println("SCORE :"+score+" NON "+non);

                    } catch (Exception localException) {
                    }
                    }
                }

            }
            }
        });





    }

    /**
     * Saves dazjawab, passe, score, active and requete under their own keys; the Integer fields
     * are unboxed into putInt.
     */
    @Override
    public void onSaveInstanceState(Bundle saveInstanceState){
        super.onSaveInstanceState(saveInstanceState);
        saveInstanceState.putInt("dazjawabmoi",dazjawab);
        saveInstanceState.putInt("passemoi",passe);
        saveInstanceState.putInt("scoremoi",score);
        saveInstanceState.putInt("activemoi",active);
        saveInstanceState.putString("Requetemoi",requete);
    }

    @Override
    public void onRestoreInstanceState(Bundle saveInstanceState){
        super.onRestoreInstanceState(saveInstanceState);
        int nb= saveInstanceState.getInt("activemoi");
        int scoremoi= saveInstanceState.getInt("scoremoi");
        int passemoi= saveInstanceState.getInt("passemoi");
        int Requetemoi= saveInstanceState.getInt("Requetemoi");
    }

    /**
     * Back always opens accueil2. super is not called, so the default back handling that would
     * finish this screen does not run.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(),accueil2.class);
        startActivity(intent);
    }

    /**
     * Reduces a comma list to the numeric ids it holds, rejoined with commas, for use inside an
     * SQL in(...) list. Tokens are trimmed, empty ones are skipped, and any token Long.parseLong
     * rejects is dropped. So "12, 7,x,,30" gives "12,7,30", "007" gives "7", and a list with no
     * valid id gives "". ids must not be null.
     */
    private static String idList(String ids) {
        StringBuilder list = new StringBuilder();
        for (String token : ids.split(",")) {
            String value = token.trim();
            if (value.isEmpty()) {
                continue;
            }
            try {
                long id = Long.parseLong(value);
                // A comma is added only between kept ids, so dropped tokens never leave a leading
                // or doubled comma.
                if (list.length() > 0) {
                    list.append(",");
                }
                // Only the parsed long is appended, so the result holds nothing but digits, minus
                // signs and commas.
                list.append(id);
            } catch (NumberFormatException e) {
            }
        }
        return list.toString();
    }

    /**
     * The speech engine created in onCreate is shut down before super.onDestroy to release its
     * resources. The null check skips this if onCreate never created it.
     */
    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
