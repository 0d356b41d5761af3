/*
 * Shows one written-arithmetic question from a list loaded out of QuestionDatabase, either by
 * course name or by a comma list of question ids, and lets the learner key up to five answer
 * characters that fill from right to left. Validation compares those five slots with five expected
 * cells, plays a praise or a retry sound, reveals the carry rows and, on a mistake, the expected
 * answer, and updates the score and the lists of wrongly answered ids. The next button records a
 * question that was never validated, moves passe through the list, and at the end of a list builds
 * a new round from the ids skipped in it, or opens ScoreActivity when no questions remain. All
 * progress travels between screens as Intent extras: this screen rebuilds its list from COURS or
 * REQUETE, uses PASSE_RANG as the index into it, and hands the same extras on to the activity that
 * matches the next question's type.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every listener is an anonymous class created in onCreate that reads and writes these public
 * fields directly, so their values persist across clicks for the life of this screen instance.
 */
public class Soustraire5 extends AppCompatActivity {

    /**
     * Questions for the current round, filled in onCreate from COURS or from the ids in REQUETE
     * and replaced by next when a round ends. passe indexes it, so an empty list or a passe at or
     * past its size makes every questions.get(passe) call throw.
     */
    public List<Question> questions;

    /**
     * Read only as active != 0 inside setEnabled calls. It starts at 0 and no code here changes
     * it, so each of those calls disables its view; it is also written to the saved-instance
     * bundle.
     */
    public Integer active = 0 ;

    /**
     * Parts of the current question: question is the answer split on "///" and needs at least 15
     * entries (0 to 9 fill answerPart1 to 10, 10 to 14 fill answerPart16 to 20); retenue1 and
     * retenue2 are carry1 and carry2 split on "-" and need at least 5 and 4 entries, or onCreate
     * throws ArrayIndexOutOfBoundsException.
     */
    public String[] question, retenue1,retenue2;
    /**
     * answerPart1 to 10 display the given cells of the layout, answerPart11 to 15 are the five
     * input slots the keypad fills, and carryText1 to 5 and carryText11 to 14 show the two carry
     * rows, hidden until validation.
     */
    public TextView answerPart1,answerPart7,answerPart8,answerPart9,answerPart10,answerPart2,answerPart3,answerPart4,answerPart5,answerPart6,operationText,readText,questionText,headerText,carryText1,carryText2,carryText3,carryText4,carryText5,carryText11,carryText12,carryText13,carryText14;
    /**
     * answerPart16 to 20 hold the expected value for input slots 11 to 15 in the same order (16
     * pairs with 11, 20 with 15) and stay hidden until a wrong answer reveals them.
     */
    public TextView answerPart11, answerPart12, answerPart13, answerPart14, answerPart15, answerPart16, answerPart17, answerPart18, answerPart19, answerPart20;
    /**
     * Created with this activity as context during construction and created again in onCreate;
     * both the course query and the id query go through it.
     */
    public QuestionDatabase database = new QuestionDatabase(this);
    /**
     * Only pickCount2 ever changes here: validation sets it to 1 and next resets it to 0. Next
     * treats all ten being zero as "never validated" and queues the current id in an unanswered
     * list.
     */
    public Integer pickCount1 = 0 ,pickCount2 = 0,pickCount3 = 0,pickCount4 = 0,pickCount5 = 0,pickCount6 = 0,pickCount7 = 0,pickCount8 = 0,pickCount9 = 0,pickCount10 = 0;
    /**
     * Created in onCreate and shut down in onDestroy; its language is set to UK English once the
     * engine reports a successful start.
     */
    public TextToSpeech textToSpeech;
    /**
     * Player for the current feedback sound; a new one is created at each validation, and next
     * releases it and sets it to null before navigating.
     */
    public MediaPlayer mp;
    /**
     * Index of the current question in questions, read from PASSE_RANG with default 0, advanced by
     * one on next, reset to 0 when a round ends, and sent on as PASSE_RANG.
     */
    public Integer passe = 0;
    public String discipline = "";
    /**
     * encouragement picks the praise sound and runs from 3 to 35, wrapping back to 3 once it
     * reaches 36; non picks one of three retry sounds and wraps to 0 after 2; Score counts correct
     * validations; dazjawab grows by 5 per validation and is only logged and saved.
     */
    public Integer encouragement = 3 , non = 0,Score = 0,dazjawab = 0;

    /**
     * Feedback image, set to ok1 on a correct answer and to nnon1 on a wrong one.
     */
    public ImageView imgOui;

    /**
     * String state handed between screens as extras. fausseRep1 and fausseRep2 are comma lists of
     * wrongly answered ids, chosen by condFausseRep "0" or "1"; TOUT_REPONDU names the current
     * round, "0" to "5"; nonRepondu1, 2, 3 and 5 are comma lists of ids skipped in a round;
     * Requete is the comma id list the current round was loaded from, and empty means load by
     * course.
     */
    public String fausseRep = "",condFausseRep = "0",fausseRep1 = "",fausseRep2 ="",questionNonRepondu = "",TOUT_REPONDU ="0",nonRepondu1 = "",nonRepondu2 = "",nonRepondu3 = "",nonRepondu4 = "",nonRepondu5 = "",Requete = "";
    public Integer launchFlag;
    /**
     * Keypad of ten digits and a decimal point; each press writes into the first empty input slot
     * counted from answerPart15 leftward.
     */
    public Button digitButton0, digitButton1, digitButton2, digitButton3, digitButton4, digitButton5, digitButton6, digitButton7, digitButton8, digitButton9, decimalButton;

    /**
     * imgValiderSelection checks the answer, supprimer removes the last keyed character, and
     * suivant moves on to the next question.
     */
    public ImageView imgValiderSelection,supprimer,suivant;

    /**
     * Reads the incoming extras, loads the question list, draws the question into its cells and
     * installs every click listener. The order matters: extras decide how the list loads,
     * setContentView must run before any findViewById, and the views must be found before the
     * question is written into them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hides the status bar by giving the window the full-screen flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
       // Locks this activity to portrait, so turning the device does not rotate the layout.
       setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Switches both the process-wide default locale and this context's resource configuration
        // to French, so later resource lookups use French variants where the app supplies them.
        Locale locale = new Locale("fr");

        Locale.setDefault(locale);

        Configuration config = new Configuration();

        config.locale = locale;
        // Applies the French configuration to the base context's resources, keeping the current
        // display metrics.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());


        String[] list = {"More efforts ","Pay atention to your mistakes","Excellent job","Good","well done !","Good work"," Amazing","Excellent job","Fantastic ","Perfect","So Good","Perfect work","Very good"," Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellant","Good","well done","Good work"," You are the best","Waw, You are right ","Perfect","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going","Excellent job","Good","well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"};


        // Each extra is read in its own try block: a missing extras bundle throws, a missing key
        // makes get return null so toString throws, and a non-numeric value makes parseInt throw;
        // in every case the field keeps a default instead of stopping the screen.
        try {
            // Encouragement arrives as text such as "12" and becomes the praise-sound index; it is
            // parsed a second time further down with the same fallback of 3.
            encouragement =Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragement = 3;
        }
        try {
            // Carries the retry-sound position from the previous screen, so the three retry sounds
            // keep rotating from one question to the next.
            non =Integer.parseInt(getIntent().getExtras().get("non").toString());
        } catch (Exception e) {
            non = 0;
        }
        try {
            // Running score from earlier screens; this screen adds 1 per correct validation and
            // forwards the total.
            Score =Integer.parseInt(getIntent().getExtras().get("Score").toString());
        } catch (Exception e) {
            Score = 0;
        }
        try {
            // Passed on unchanged to every screen started from here.
            discipline =getIntent().getExtras().get("DISCIPLINE").toString();
        } catch (Exception e) {
            discipline = "";
        }
        try {
            // Chooses which list a wrong answer joins: "0" means fausseRep1, "1" means fausseRep2,
            // and any other value records nothing.
            condFausseRep =getIntent().getExtras().get("condFausseRep").toString();
        } catch (Exception e) {
            condFausseRep = "0";
        }
        try {
            fausseRep1 =getIntent().getExtras().get("fausseRep1").toString();
        } catch (Exception e) {
            fausseRep1 = "";
        }
        try {
            fausseRep2 =getIntent().getExtras().get("fausseRep2").toString();
        } catch (Exception e) {
            fausseRep2 = "";
        }
        try {
            fausseRep =getIntent().getExtras().get("fausseRep").toString();
        } catch (Exception e) {
            fausseRep = "";
        }
        try {
            // Current round marker; the default "0" is the first pass over the course.
            TOUT_REPONDU =getIntent().getExtras().get("TOUT_REPONDU").toString();
        } catch (Exception e) {
            TOUT_REPONDU = "0";
        }
        try {
            // Ids skipped on earlier screens of this round; next extends the list of the current
            // round and forwards all of them, so skipped ids build up across screens.
            nonRepondu1 =getIntent().getExtras().get("NonRepondu1").toString();
        } catch (Exception e) {
            nonRepondu1 = "";
        }
        try {
            nonRepondu2 =getIntent().getExtras().get("NonRepondu2").toString();
        } catch (Exception e) {
            nonRepondu2 = "";
        }
        try {
            nonRepondu3 =getIntent().getExtras().get("NonRepondu3").toString();
        } catch (Exception e) {
            nonRepondu3 = "";
        }
        try {
            nonRepondu4 =getIntent().getExtras().get("NonRepondu4").toString();
        } catch (Exception e) {
            nonRepondu4 = "";
        }
        try {
            nonRepondu5 =getIntent().getExtras().get("NonRepondu5").toString();
        } catch (Exception e) {
            nonRepondu5 = "";
        }
        try {
            encouragement =Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragement = 3;
        }
        try {
            // A non-empty REQUETE makes this a round built from specific question ids rather than
            // from a whole course.
            Requete =getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception e) {
            Requete = "";
        }

        // COURS has no fallback here, so an intent without REQUETE must carry COURS or this line
        // throws.
        if(Requete.isEmpty()) {
            questions = database.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
        }
        else
        {
            Requete =getIntent().getExtras().get("REQUETE").toString();
            // The ids pass through idList, so only parsed whole numbers reach the SQL text; for
            // REQUETE " 4,9, x" the statement becomes select * from lesquestions where id in(4,9).
            StringBuilder builder = new StringBuilder("select * from lesquestions where id in(");
            builder.append(idList(Requete)).append(")");
            final String sqlStatement = builder.toString();
            // The cursor rows become Question objects through cursorToQuestions; an id with no
            // matching row just yields a shorter list, so PASSE_RANG must still fit the list that
            // results.
            Cursor cursor = database.executeQuery(sqlStatement);
            questions = new ArrayList<>();
            questions.addAll(database.cursorToQuestions(cursor));
        }


        // The speech engine starts asynchronously and reports through onInit, after this
        // constructor has returned and the field is assigned.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Only ERROR counts as failure; any other status sets UK English on the engine.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                } else {
                    // A failed start is shown to the learner as a short ERROR toast and leaves the
                    // engine without a language set.
                    Toast.makeText(Soustraire5.this, "ERROR", Toast.LENGTH_SHORT).show();
                }
            }
        });

        super.onCreate(savedInstanceState);
        // Inflates the layout; every findViewById below depends on it.
        setContentView(R.layout.activity_soustraire5);
        Intent intentOrigin = this.getIntent();


        imgOui = findViewById(R.id.imgOui);
        imgValiderSelection = findViewById(R.id.imgValiderSelection);
        supprimer = findViewById(R.id.supprimer);

        // mapart1 to 10 receive answer fields 0 to 9, mapart11 to 15 are the input slots, and
        // mapart16 to 20 receive fields 10 to 14 as the expected input.
        answerPart1 = findViewById(R.id.mapart1);
        answerPart2 = findViewById(R.id.mapart2);
        answerPart3 = findViewById(R.id.mapart3);
        answerPart4 = findViewById(R.id.mapart4);
        answerPart5 = findViewById(R.id.mapart5);
        answerPart6 = findViewById(R.id.mapart6);
        answerPart7 = findViewById(R.id.mapart7);
        answerPart8 = findViewById(R.id.mapart8);
        answerPart9 = findViewById(R.id.mapart9);
        answerPart10 = findViewById(R.id.mapart10);
        operationText =findViewById(R.id.monoperation);

        answerPart11 = findViewById(R.id.mapart11);
        answerPart12 = findViewById(R.id.mapart12);
        answerPart13 = findViewById(R.id.mapart13);
        answerPart14 = findViewById(R.id.mapart14);
        answerPart15 = findViewById(R.id.mapart15);
        answerPart16 = findViewById(R.id.mapart16);
        answerPart17 = findViewById(R.id.mapart17);
        answerPart18 = findViewById(R.id.mapart18);
        answerPart19 = findViewById(R.id.mapart19);
        answerPart20 = findViewById(R.id.mapart20);
        // Two carry rows: retenue1 to 5 show carry1 and retenue11 to 14 show carry2.
        carryText1 = findViewById(R.id.retenue1);
        carryText2 = findViewById(R.id.retenue2);
        carryText3 = findViewById(R.id.retenue3);
        carryText4 = findViewById(R.id.retenue4);
        carryText5 = findViewById(R.id.retenue5);
        carryText11 = findViewById(R.id.retenue11);
        carryText12 = findViewById(R.id.retenue12);
        carryText13 = findViewById(R.id.retenue13);
        carryText14 = findViewById(R.id.retenue14);


        // btn0 to btn9 key digits and vergule keys the decimal point.
        digitButton0 = findViewById(R.id.btn0);
        digitButton1 = findViewById(R.id.btn1);
        digitButton2 = findViewById(R.id.btn2);
        digitButton3 = findViewById(R.id.btn3);
        digitButton4 = findViewById(R.id.btn4);
        digitButton5 = findViewById(R.id.btn5);
        digitButton6 = findViewById(R.id.btn6);
        digitButton7 = findViewById(R.id.btn7);
        digitButton8 = findViewById(R.id.btn8);
        digitButton9 = findViewById(R.id.btn9);
        decimalButton = findViewById(R.id.vergule);
        readText = findViewById(R.id.mytextread);
        suivant = findViewById(R.id.btnSuivantSelectionMultiple);
        headerText = findViewById(R.id.btnEntete);
        questionText = findViewById(R.id.txtQuestion4);


        // The expected cells and both carry rows start hidden so they do not give the answer away;
        // validation makes them visible.
        answerPart16.setVisibility(View.INVISIBLE);
        answerPart17.setVisibility(View.INVISIBLE);
        answerPart18.setVisibility(View.INVISIBLE);
        answerPart19.setVisibility(View.INVISIBLE);
        answerPart20.setVisibility(View.INVISIBLE);
        carryText1.setVisibility(View.INVISIBLE);
        carryText2.setVisibility(View.INVISIBLE);
        carryText3.setVisibility(View.INVISIBLE);
        carryText4.setVisibility(View.INVISIBLE);
        carryText5.setVisibility(View.INVISIBLE);
        carryText11.setVisibility(View.INVISIBLE);
        carryText12.setVisibility(View.INVISIBLE);
        carryText13.setVisibility(View.INVISIBLE);
        carryText14.setVisibility(View.INVISIBLE);

        // Replaces the instance made during construction with one built now that the activity is
        // set up.
        database =new QuestionDatabase(this);



        try {
            // PASSE_RANG is the index the previous screen chose, or 0 without the extra; it must
            // be below questions.size() or the get calls below throw IndexOutOfBoundsException.
            passe =Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        } catch (Exception e) {
            passe = 0;
        }

        // The header shows the question's course and operationText its operation; validation later
        // looks for "-" in operationText.
        headerText.setText(questions.get(passe).course);
        questionText.setText(questions.get(passe).text);
        questionText.setText(questions.get(passe).text+"22222222");
        operationText.setText(questions.get(passe).operation);
        if (questions.get(passe).text.contains("<br/>") || questions.get(passe).text.contains("") || questions.get(passe).text.contains("<b>") || questions.get(passe).course.equals("وحدات قياس الحجوم و السعات") || questions.get(passe).course.equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة")) {
            // Html.fromHtml renders tags such as <br/> and <b> as formatting instead of showing
            // them as text.
            questionText.setText(Html.fromHtml(questions.get(passe).text));
        }

        // The decimal key appears only when the expected answer contains a dot, for example
        // "12.5"; for "125" it is INVISIBLE, which hides it but keeps its place in the layout.
        if(questions.get(passe).answer.contains(".")) {
            decimalButton.setVisibility(View.VISIBLE);
        }
        else {
            decimalButton.setVisibility(View.INVISIBLE);
        }

        // Answer format is at least 15 fields joined by "///", carries are joined by "-". For
        // carry1 "1-xx-2-xx-xx" the first row shows 1, blank, 2, blank, blank.
        question = questions.get(passe).answer.split("///");
        retenue1 = questions.get(passe).carry1.split("-");
        retenue2 = questions.get(passe).carry2.split("-");
        // replace removes every "xx", so a field written as xx shows as an empty cell, and an
        // empty expected cell later matches an input slot left empty.
        answerPart1.setText(question[0].replace("xx", ""));
        answerPart2.setText(question[1].replace("xx", ""));
        answerPart3.setText(question[2].replace("xx", ""));
        answerPart4.setText(question[3].replace("xx", ""));
        answerPart5.setText(question[4].replace("xx", ""));
        answerPart6.setText(question[5].replace("xx", ""));
        answerPart7.setText(question[6].replace("xx", ""));
        answerPart8.setText(question[7].replace("xx", ""));
        answerPart9.setText(question[8].replace("xx", ""));
        answerPart10.setText(question[9].replace("xx", ""));

        // These five cells are the expected contents of input slots 11 to 15. If fields 10 to 14
        // are xx, xx, xx, 4, 7 they hold "", "", "", "4", "7", so the learner must key 7 and then
        // 4.
        answerPart16.setText(question[10].replace("xx", ""));
        answerPart17.setText(question[11].replace("xx", ""));
        answerPart18.setText(question[12].replace("xx", ""));
        answerPart19.setText(question[13].replace("xx", ""));
        answerPart20.setText(question[14].replace("xx", ""));


        // Each carry digit is wrapped in red font markup and rendered through Html.fromHtml.
        carryText1.setText(Html.fromHtml("  <font color='red'>" + retenue1[0].replace("xx", "") + "</font></b>"));
        carryText2.setText(Html.fromHtml("  <font color='red'>" + retenue1[1].replace("xx", "") + "</font></b>"));
        carryText3.setText(Html.fromHtml("  <font color='red'>" + retenue1[2].replace("xx", "") + "</font></b>"));
        carryText4.setText(Html.fromHtml("  <font color='red'>" + retenue1[3].replace("xx", "") + "</font></b>"));
        carryText5.setText(Html.fromHtml("  <font color='red'>" + retenue1[4].replace("xx", "") + "</font></b>"));


        // The second carry row shows carry2 and is made visible at validation only when the
        // operation contains "-".
        carryText11.setText(Html.fromHtml("  <font color='red'>" + retenue2[0].replace("xx", "") + "</font></b>"));
        carryText12.setText(Html.fromHtml("  <font color='red'>" + retenue2[1].replace("xx", "") + "</font></b>"));
        carryText13.setText(Html.fromHtml("  <font color='red'>" + retenue2[2].replace("xx", "") + "</font></b>"));
        carryText14.setText(Html.fromHtml("  <font color='red'>" + retenue2[3].replace("xx", "") + "</font></b>"));


        // LES CHIFFRE UTILISE POUR OPERATION


        digitButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Fills the input slots right to left: the first empty slot among 15, 14, 13 and
                // 12 takes the character, and slot 11 comes last. Keying 3, 0, 8 leaves slot 15 =
                // 3, slot 14 = 0, slot 13 = 8.
                if (answerPart15.getText().toString().isEmpty()) {
                    answerPart15.setText("0");
                } else if (answerPart14.getText().toString().isEmpty()) {
                    answerPart14.setText("0");
                } else if (answerPart13.getText().toString().isEmpty()) {
                    answerPart13.setText("0");
                } else if (answerPart12.getText().toString().isEmpty()) {
                    answerPart12.setText("0");
                } else {
                    // With all five slots filled, further presses are ignored.
                    if (!answerPart11.getText().toString().isEmpty()) {
                        return;
                    }
                    answerPart11.setText("0");

                }



            }
        });





        digitButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                // Same right-to-left fill as the 0 key. Slots are found by emptiness rather than
                // by a cursor, so after supprimer clears slot 13 the next key refills slot 13.
                if (answerPart15.getText().toString().isEmpty()) {
                    answerPart15.setText("1");
                } else if (answerPart14.getText().toString().isEmpty()) {
                    answerPart14.setText("1");
                } else if (answerPart13.getText().toString().isEmpty()) {
                    answerPart13.setText("1");
                } else if (answerPart12.getText().toString().isEmpty()) {
                    answerPart12.setText("1");
                } else {
                    if (!answerPart11.getText().toString().isEmpty()) {
                        return;
                    }
                    answerPart11.setText("1");

                }


            }
        });





        digitButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Same fill for 2. Because keys fill the rightmost empty slot and supprimer clears
                // the leftmost filled one, the filled slots always form one unbroken run ending at
                // slot 15.
                if (answerPart15.getText().toString().isEmpty()) {
                    answerPart15.setText("2");
                } else if (answerPart14.getText().toString().isEmpty()) {
                    answerPart14.setText("2");
                } else if (answerPart13.getText().toString().isEmpty()) {
                    answerPart13.setText("2");
                } else if (answerPart12.getText().toString().isEmpty()) {
                    answerPart12.setText("2");
                } else {
                    if (!answerPart11.getText().toString().isEmpty()) {
                        return;
                    }
                    answerPart11.setText("2");

                }


            }
        });


        digitButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Same fill for 3; the else branch reaches slot 11 only when slots 12 to 15 all
                // hold a character.
                if (answerPart15.getText().toString().isEmpty()) {
                    answerPart15.setText("3");
                } else if (answerPart14.getText().toString().isEmpty()) {
                    answerPart14.setText("3");
                } else if (answerPart13.getText().toString().isEmpty()) {
                    answerPart13.setText("3");
                } else if (answerPart12.getText().toString().isEmpty()) {
                    answerPart12.setText("3");
                } else {
                    if (!answerPart11.getText().toString().isEmpty()) {
                        return;
                    }
                    answerPart11.setText("3");

                }


            }
        });




        digitButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Same fill for 4; validation requires slot 15, which the first press of any key
                // always fills.
                if (answerPart15.getText().toString().isEmpty()) {
                    answerPart15.setText("4");
                } else if (answerPart14.getText().toString().isEmpty()) {
                    answerPart14.setText("4");
                } else if (answerPart13.getText().toString().isEmpty()) {
                    answerPart13.setText("4");
                } else if (answerPart12.getText().toString().isEmpty()) {
                    answerPart12.setText("4");
                } else {
                    if (!answerPart11.getText().toString().isEmpty()) {
                        return;
                    }
                    answerPart11.setText("4");

                }


            }
        });




        digitButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Same fill for 5; validation disables these keys, so the slots cannot change once
                // the answer is checked.
                if (answerPart15.getText().toString().isEmpty()) {
                    answerPart15.setText("5");
                } else if (answerPart14.getText().toString().isEmpty()) {
                    answerPart14.setText("5");
                } else if (answerPart13.getText().toString().isEmpty()) {
                    answerPart13.setText("5");
                } else if (answerPart12.getText().toString().isEmpty()) {
                    answerPart12.setText("5");
                } else {
                    if (!answerPart11.getText().toString().isEmpty()) {
                        return;
                    }
                    answerPart11.setText("5");

                }


            }
        });


        digitButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Same fill for 6; the slot gets a plain one-character string, which is exactly
                // what validation compares.
                if (answerPart15.getText().toString().isEmpty()) {
                    answerPart15.setText("6");
                } else if (answerPart14.getText().toString().isEmpty()) {
                    answerPart14.setText("6");
                } else if (answerPart13.getText().toString().isEmpty()) {
                    answerPart13.setText("6");
                } else if (answerPart12.getText().toString().isEmpty()) {
                    answerPart12.setText("6");
                } else {
                    if (!answerPart11.getText().toString().isEmpty()) {
                        return;
                    }
                    answerPart11.setText("6");

                }


            }
        });


        digitButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Same fill for 7; the five slots limit an answer to five characters, a decimal
                // point included.
                if (answerPart15.getText().toString().isEmpty()) {
                    answerPart15.setText("7");
                } else if (answerPart14.getText().toString().isEmpty()) {
                    answerPart14.setText("7");
                } else if (answerPart13.getText().toString().isEmpty()) {
                    answerPart13.setText("7");
                } else if (answerPart12.getText().toString().isEmpty()) {
                    answerPart12.setText("7");
                } else {
                    if (!answerPart11.getText().toString().isEmpty()) {
                        return;
                    }
                    answerPart11.setText("7");

                }


            }
        });



        digitButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Same fill for 8, writing into whichever slot the cascade reaches first.
                if (answerPart15.getText().toString().isEmpty()) {
                    answerPart15.setText("8");
                } else if (answerPart14.getText().toString().isEmpty()) {
                    answerPart14.setText("8");
                } else if (answerPart13.getText().toString().isEmpty()) {
                    answerPart13.setText("8");
                } else if (answerPart12.getText().toString().isEmpty()) {
                    answerPart12.setText("8");
                } else {
                    if (!answerPart11.getText().toString().isEmpty()) {
                        return;
                    }
                    answerPart11.setText("8");

                }



            }
        });

        digitButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                // Same fill for 9; slot 11 is the leftmost position and is written only after
                // slots 12 to 15 hold characters.
                if (answerPart15.getText().toString().isEmpty()) {
                    answerPart15.setText("9");
                } else if (answerPart14.getText().toString().isEmpty()) {
                    answerPart14.setText("9");
                } else if (answerPart13.getText().toString().isEmpty()) {
                    answerPart13.setText("9");
                } else if (answerPart12.getText().toString().isEmpty()) {
                    answerPart12.setText("9");
                } else {
                    if (!answerPart11.getText().toString().isEmpty()) {
                        return;
                    }
                    answerPart11.setText("9");

                }

            }
        });


        decimalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // The point takes a slot like any digit: keying 5, then the point, then 2 gives
                // slot 15 = 5, slot 14 = the point, slot 13 = 2, so the expected cells must hold
                // the point in the matching slot.
                if (answerPart15.getText().toString().isEmpty()) {
                    answerPart15.setText(".");
                } else if (answerPart14.getText().toString().isEmpty()) {
                    answerPart14.setText(".");
                } else if (answerPart13.getText().toString().isEmpty()) {
                    answerPart13.setText(".");
                } else if (answerPart12.getText().toString().isEmpty()) {
                    answerPart12.setText(".");
                } else {
                    if (!answerPart11.getText().toString().isEmpty()) {
                        return;
                    }
                    answerPart11.setText(".");

                }


            }
        });


        supprimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Removes one character per press from the leftmost filled slot, which is the most
                // recently keyed one since keys fill an unbroken run from slot 15; with 15 = 3, 14
                // = 0, 13 = 8 a press clears slot 13.
                if (!answerPart11.getText().toString().isEmpty()) {
                    answerPart11.setText("");
                } else if (!answerPart12.getText().toString().isEmpty()) {
                    answerPart12.setText("");
                } else if (!answerPart13.getText().toString().isEmpty()) {
                    answerPart13.setText("");
                } else if (!answerPart14.getText().toString().isEmpty()) {
                    answerPart14.setText("");
                } else {
                    // When every slot is already empty the press does nothing.
                    if (answerPart15.getText().toString().isEmpty()) {
                        return;
                    }
                    answerPart15.setText("");

                }


            }
        });

        // Moves on: records the current question as skipped if it was never validated, advances
        // passe or starts a new round, then opens the activity for the next question's type, or
        // ScoreActivity when none remain.
        suivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent;



                // Releasing frees the player's native resources before leaving, and setting mp to
                // null keeps a later press from releasing it a second time.
                if(mp != null){
                    mp.release();
                    mp = null;
                }



                // With no questions at all the learner goes straight to ScoreActivity with the
                // score and both wrong-answer lists; COURS is read from the incoming intent and
                // must be present.
                if(questions.size() == 0) {

                    intent = new Intent(getApplicationContext(), ScoreActivity.class);

                    intent.putExtra("PASSE_RANG"," passe.toString()");

                    intent.putExtra("COURS",getIntent().getExtras().get("COURS").toString());

                    intent.putExtra("Encouragement", encouragement.toString());

                    intent.putExtra("Score", Score.toString());

                    intent.putExtra("TOUT_REPONDU",TOUT_REPONDU);
                    intent.putExtra("fausseRep1",fausseRep1);
                    intent.putExtra("fausseRep2",fausseRep2);
                    intent.putExtra("condFausseRep",condFausseRep);
                    intent.putExtra("DISCIPLINE",discipline);
                    startActivity(intent);

                }

                if(questions.size() > 0) {

                    // All counters at zero means validation never ran for this question, because
                    // validation sets pickCount2 to 1.
                    if(pickCount1 == 0 && pickCount2 == 0 && pickCount3 == 0 && pickCount4 == 0 && pickCount5 == 0 && pickCount6 == 0 && pickCount7 == 0 && pickCount8 == 0 && pickCount9 == 0 && pickCount10 == 0)
                    {
                        // The skipped id joins the list of the current round: "0" and "3" use
                        // nonRepondu1, "1" uses nonRepondu2, "2" uses nonRepondu3 and "4" uses
                        // nonRepondu5; any other round records nothing.
                        if(TOUT_REPONDU.equals("0")) {

                            if(!nonRepondu1.isEmpty())
                            {

                                // Lists are comma-joined: nonRepondu1 "12" plus id 15 becomes
                                // "12,15", while an empty list simply takes the id.
                                nonRepondu1 = nonRepondu1 + "," + questions.get( passe).getId();

                            }
                            else
                            {

                                nonRepondu1 = questions.get( passe).getId() + "";
                            }

                        }
                        else if(TOUT_REPONDU.equals("1"))
                        {

                            // Round "1" collects its skipped ids in nonRepondu2, the list the
                            // round-end step below turns into round "2".
                            if(nonRepondu2.isEmpty())
                            {


                                nonRepondu2 = questions.get( passe).getId() + "";
                            }
                            else
                            {

                                nonRepondu2 = nonRepondu2 + "," + questions.get( passe).getId();
                            }

                        }
                        else if(TOUT_REPONDU.equals("2"))
                        {

                            // Round "2" collects into nonRepondu3, which becomes round "3".
                            if(nonRepondu3.isEmpty())
                            {



                                nonRepondu3 = questions.get( passe).getId() + "";
                            }
                            else
                            {

                                nonRepondu3 = nonRepondu3 + "," + questions.get( passe).getId();

                            }

                        }
                        else if(TOUT_REPONDU.equals("3"))
                        {

                            // Round "3" collects into nonRepondu1 again, which the round-end step
                            // for "3" loads as the next round "1".
                            if(!nonRepondu1.isEmpty())
                            {

                                nonRepondu1 = nonRepondu1 + "," + questions.get( passe).getId();

                            }
                            else
                            {

                                nonRepondu1 = questions.get( passe).getId() + "";
                            }

                        }
                        else if(TOUT_REPONDU.equals("4"))
                        {


                            // Round "4" collects into nonRepondu5, which becomes round "5".
                            if(nonRepondu5.isEmpty())
                            {

                                nonRepondu5 = questions.get( passe).getId() + "";
                            }
                            else
                            {

                                nonRepondu5 = nonRepondu5 + "," + questions.get( passe).getId();

                            }

                        }
                    }






                    // Resets the background of all twenty answer cells to white before leaving.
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

                    // Clears the validated mark that validation set for this question.
                    pickCount2 = 0 ;
                    // True when the current question is the last of the list, for example passe 3
                    // in a list of 4; then a new round starts at index 0, otherwise passe just
                    // moves on by one.
                    if(passe+1 == questions.size()) {
                        // The new round starts at its first question and from an empty Requete,
                        // which each branch below fills from one skipped list.
                        passe = 0;
                        Requete = "";
                        if(TOUT_REPONDU.equals("0"))
                        {
                            // First pass done: the ids skipped in it become round "1", and lists 2
                            // and 3 start over empty.
                            TOUT_REPONDU = "1";
                            nonRepondu2 = "";
                            nonRepondu3 = "";
                            // Requete was just set to empty, so either branch leaves it equal to
                            // nonRepondu1, for example "12,15".
                            if(nonRepondu1.isEmpty())
                            {

                                Requete = nonRepondu1;

                            }
                            else
                            {
                                Requete = Requete  + (nonRepondu1);
                            }

                            // Debug output on standard out, which on Android appears in logcat.
                            System.out.println("***************************************************************************** :");
                            System.out.println(                "Requete :" + Requete);
                            System.out.println("nonRepondu1 :" + TOUT_REPONDU);
                            System.out.println("nonRepondu1 :" + nonRepondu1);
                            System.out.println("nonRepondu2 :" + nonRepondu2);
                            System.out.println("nonRepondu3 :" + nonRepondu3);
                            System.out.println("SIZE :" + questions.size());
                            System.out.println("PASSE :" + passe);
                            System.out.println("***************************************************************************** :");

                        }
                        else if(TOUT_REPONDU.equals("1"))
                        {
                            // Round "1" done: its skipped ids in nonRepondu2 become round "2", and
                            // lists 1 and 3 are emptied.
                            TOUT_REPONDU = "2";
                            nonRepondu1 = "";
                            nonRepondu3 = "";
                            if(nonRepondu2.isEmpty())
                            {

                                // As in round "0", either branch ends with Requete equal to
                                // nonRepondu2.
                                Requete = nonRepondu2;

                            }
                            else
                            {
                                Requete = Requete  + (nonRepondu2);

                                System.out.println("***************************************************************************** :");
                                System.out.println(                "Requete :" + Requete);
                                System.out.println("nonRepondu1 :" + TOUT_REPONDU);
                                System.out.println("nonRepondu1 :" + nonRepondu1);
                                System.out.println("nonRepondu2 :" + nonRepondu2);
                                System.out.println("nonRepondu3 :" + nonRepondu3);
                                System.out.println("SIZE :" + questions.size());
                                System.out.println("PASSE :" + passe);
                                System.out.println("***************************************************************************** :");
                            }
                        }
                        else if(TOUT_REPONDU.equals("2"))
                        {
                            // Round "2" done: nonRepondu3 becomes round "3", and lists 1 and 2 are
                            // emptied.
                            TOUT_REPONDU = "3";
                            nonRepondu1 = "";
                            nonRepondu2 = "";

                            if(nonRepondu3.isEmpty())
                            {

                                Requete = nonRepondu3;

                            }
                            else
                            {
                                Requete = Requete  + (nonRepondu3);
                            }

                            System.out.println("***************************************************************************** :");
                            System.out.println(                "Requete :" + Requete);
                            System.out.println("nonRepondu1 :" + TOUT_REPONDU);
                            System.out.println("nonRepondu1 :" + nonRepondu1);
                            System.out.println("nonRepondu2 :" + nonRepondu2);
                            System.out.println("nonRepondu3 :" + nonRepondu3);
                            System.out.println("SIZE :" + questions.size());
                            System.out.println("PASSE :" + passe);
                            System.out.println("***************************************************************************** :");
                        }
                        else if(TOUT_REPONDU.equals("4"))
                        {
                            // Round "4" done: nonRepondu5 becomes round "5", and lists 1, 2 and 3
                            // are emptied. No branch handles round "5", so at its end Requete
                            // stays empty.
                            TOUT_REPONDU = "5";
                            nonRepondu2 = "";
                            nonRepondu3 = "";
                            nonRepondu1 = "";

                            if(nonRepondu5.isEmpty())
                            {

                                Requete = nonRepondu5;

                            }
                            else
                            {
                                Requete = Requete  + (nonRepondu5);
                            }

                            System.out.println("***************************************************************************** :");
                            System.out.println(                "Requete :" + Requete);
                            System.out.println("nonRepondu1 :" + TOUT_REPONDU);
                            System.out.println("nonRepondu1 :" + nonRepondu1);
                            System.out.println("nonRepondu2 :" + nonRepondu2);
                            System.out.println("nonRepondu3 :" + nonRepondu3);
                            System.out.println("nonRepondu4 :" + nonRepondu4);
                            System.out.println("nonRepondu5 :" + nonRepondu5);
                            System.out.println("SIZE :" + questions.size());
                            System.out.println("PASSE :" + passe);
                            System.out.println("***************************************************************************** :");
                        }
                        else if(TOUT_REPONDU.equals("3"))
                        {
                            // Round "3" done: nonRepondu1, which round "3" filled, starts round
                            // "1" again, so rounds 1 to 3 repeat for as long as questions keep
                            // being skipped.
                            TOUT_REPONDU = "1";
                            nonRepondu2 = "";
                            nonRepondu3 = "";
                            if(nonRepondu1.isEmpty())
                            {

                                Requete = nonRepondu1;

                            }
                            else
                            {
                                Requete = Requete  + (nonRepondu1);
                            }
                        }

                        // The old list is cleared and replaced by the rows for Requete's ids; when
                        // Requete is empty, idList returns "" and the statement ends in in().
                        questions.clear();

                        StringBuilder builder = new StringBuilder("select * from lesquestions where id in(");
                        builder.append(idList(Requete)).append(")");
                        final String sqlStatement = builder.toString();
                        Cursor cursor = database.executeQuery(sqlStatement);
                        questions = new ArrayList<>();
                        questions.addAll(database.cursorToQuestions(cursor));

                    }
                    else
                    {
                        // Not the last question yet, so the next index of the same list is used.
                        passe +=1;
                    }


                }


                // When the reloaded list has no rows, the exercise ends in ScoreActivity.
                if(questions.size() == 0) {

                    intent = new Intent(getApplicationContext(), ScoreActivity.class);

                    intent.putExtra("PASSE_RANG"," passe.toString()");

                    intent.putExtra("COURS",getIntent().getExtras().get("COURS").toString());

                    intent.putExtra("Encouragement", encouragement.toString());

                    intent.putExtra("Score", Score.toString());

                    intent.putExtra("TOUT_REPONDU",TOUT_REPONDU);
                    intent.putExtra("fausseRep1",fausseRep1);
                    intent.putExtra("fausseRep2",fausseRep2);
                    intent.putExtra("condFausseRep",condFausseRep);
                    intent.putExtra("DISCIPLINE",discipline);
                    startActivity(intent);

                }


                // Picks the next screen from the type of questions.get(passe): "0" MainActivity,
                // "1" ChoixActivity, "2" SelectionActivity, "3" SelectionMultipleActivity, "5"
                // ImgMainActivity, "6" ChoixImgActivity, "33" to "36" Operation3 to Operation6,
                // "soustraire3" Soustraire3 and "soustraire5" this activity again.
                if(questions.size() > 0) {


                    if(!questions.get( passe).type.equals("0")) {

                        if(!questions.get( passe).type.equals("1"))
                        {
                            // the selection screens share the extras sent to MainActivity
                            boolean mainExtras = false;

                            if(questions.get( passe).type.equals("soustraire3"))
                            {
                                intent = new Intent(getApplicationContext(), Soustraire3.class);

                            }
                            else
                            {
                                if(questions.get( passe).type.equals("soustraire5"))
                                {
                                    // A soustraire5 question opens a new instance of this
                                    // activity, which reloads its list from the forwarded COURS or
                                    // REQUETE and draws question PASSE_RANG.
                                    intent = new Intent(getApplicationContext(), Soustraire5.class);

                                }
                                else
                                    if(questions.get( passe).type.equals("2"))
                                    {
                                        intent = new Intent(getApplicationContext(), SelectionActivity.class);
                                        // Flagged so its extras come from the shared block at the
                                        // end, which takes COURS from the incoming intent and also
                                        // forwards non.
                                        mainExtras = true;

                                    }
                                    else
                                        if(questions.get( passe).type.equals("3"))
                                        {
                                            intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                                            mainExtras = true;

                                        }
                                        else {
                                    if(questions.get( passe).type.equals("5"))
                                    {
                                        intent = new Intent(getApplicationContext(), ImgMainActivity.class);
                                        mainExtras = true;

                                    }
                                    else if(questions.get( passe).type.equals("33"))
                                    {
                                        intent = new Intent(getApplicationContext(), Operation3.class);

                                    }
                                    else
                                    if (questions.get(passe).getType().equals("34")) {
                                        intent = new Intent(getApplicationContext(), Operation4.class);

                                    }
                                    else if (questions.get(passe).getType().equals("35")) {
                                        intent = new Intent(getApplicationContext(), Operation5.class);

                                    }
                                    else
                                    if (questions.get(passe).getType().equals("36")) {
                                        intent = new Intent(getApplicationContext(), Operation6.class);

                                    }
                                    else
                                    if (questions.get(passe).getType().equals("6")) {
                                        // ChoixImgActivity gets its own copy of the extras plus
                                        // the question's image choice and is started right here.
                                        intent = new Intent(getApplicationContext(), ChoixImgActivity.class);


                                        // PASSE_RANG goes as the decimal text of passe, which the
                                        // receiving screen parses back into its index.
                                        intent.putExtra("PASSE_RANG", passe.toString());
                                        intent.putExtra("COURS",getIntent().getExtras().get("COURS").toString());
                                        intent.putExtra("Encouragement", encouragement.toString());
                                        intent.putExtra("Score", Score.toString());

                                        intent.putExtra("TOUT_REPONDU",TOUT_REPONDU);
                                        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
                                        intent.putExtra("NonRepondu1",nonRepondu1);
                                        intent.putExtra("NonRepondu2",nonRepondu2);
                                        intent.putExtra("NonRepondu3",nonRepondu3);
                                        intent.putExtra("NonRepondu5",nonRepondu5);
                                        intent.putExtra("REQUETE",Requete);
                                        intent.putExtra("fausseRep1",fausseRep1);
                                        intent.putExtra("fausseRep2",fausseRep2);
                                        intent.putExtra("condFausseRep",condFausseRep);
                                        intent.putExtra("DISCIPLINE",discipline);
                                        // The image choice of the next question is sent as
                                        // ImgchoixInit.
                                        intent.putExtra("ImgchoixInit",questions.get(passe).getImageChoice() );
                                        intent.putExtra("non", non);

                                        startActivity(intent);
                                        launchFlag = 0;
                                        return;
                                    } else {

                                        // A type not listed above starts nothing, so the learner
                                        // stays on this screen.
                                        launchFlag = 0;
                                        return;


                                    }
                                }


                            }

                            // Soustraire3, Soustraire5 and Operation3 to 6 take their extras here;
                            // they are started and this handler returns, so the shared block below
                            // is not reached.
                            if(!mainExtras)
                            {
                                intent.putExtra("PASSE_RANG", passe.toString());
                                // COURS here is the course of the next question itself rather than
                                // the COURS this screen received, and non is not forwarded.
                                intent.putExtra("COURS",questions.get(passe).course);

                                intent.putExtra("Encouragement", encouragement.toString());
                                intent.putExtra("Score", Score.toString());

                                intent.putExtra("TOUT_REPONDU",TOUT_REPONDU);
                                intent.putExtra("QuestionNonRepondu",questionNonRepondu);
                                intent.putExtra("NonRepondu1",nonRepondu1);
                                intent.putExtra("NonRepondu2",nonRepondu2);
                                intent.putExtra("NonRepondu3",nonRepondu3);
                                intent.putExtra("NonRepondu5",nonRepondu5);
                                intent.putExtra("REQUETE",Requete);
                                intent.putExtra("fausseRep1",fausseRep1);
                                intent.putExtra("fausseRep2",fausseRep2);
                                intent.putExtra("condFausseRep",condFausseRep);
                                intent.putExtra("DISCIPLINE",discipline);

                                startActivity(intent);
                                launchFlag = 0;
                                return;
                            }


                        }
                        else
                        {
                            // Type "1" goes to ChoixActivity with the full set of extras, non
                            // included.
                            intent = new Intent(getApplicationContext(), ChoixActivity.class);

                            intent.putExtra("PASSE_RANG", passe.toString());

                            intent.putExtra("COURS",getIntent().getExtras().get("COURS").toString());

                            intent.putExtra("Encouragement", encouragement.toString());
                            intent.putExtra("Score", Score.toString());

                            intent.putExtra("TOUT_REPONDU",TOUT_REPONDU);
                            intent.putExtra("QuestionNonRepondu",questionNonRepondu);
                            intent.putExtra("NonRepondu1",nonRepondu1);
                            intent.putExtra("NonRepondu2",nonRepondu2);
                            intent.putExtra("NonRepondu3",nonRepondu3);
                            intent.putExtra("NonRepondu5",nonRepondu5);
                            intent.putExtra("fausseRep1",fausseRep1);
                            intent.putExtra("fausseRep2",fausseRep2);
                            intent.putExtra("REQUETE",Requete);
                            intent.putExtra("DISCIPLINE",discipline);
                            intent.putExtra("condFausseRep",condFausseRep);
                            intent.putExtra("non", non);

                            startActivity(intent);
                            launchFlag = 0;
                            return;

                        }

                    }else
                    {


                        // Type "0" continues into the shared extras block below.
                        intent = new Intent(getApplicationContext(), MainActivity.class);

                    }

                    // Shared extras for MainActivity and the three flagged selection screens;
                    // REQUETE and PASSE_RANG let the next screen rebuild the same list and find
                    // its question.
                    intent.putExtra("PASSE_RANG", passe.toString());

                    intent.putExtra("COURS",getIntent().getExtras().get("COURS").toString());

                    intent.putExtra("Encouragement", encouragement.toString());
                    intent.putExtra("Score", Score.toString());

                    intent.putExtra("TOUT_REPONDU",TOUT_REPONDU);
                    intent.putExtra("QuestionNonRepondu",questionNonRepondu);
                    intent.putExtra("NonRepondu1",nonRepondu1);
                    intent.putExtra("NonRepondu2",nonRepondu2);
                    intent.putExtra("NonRepondu3",nonRepondu3);
                    intent.putExtra("NonRepondu5",nonRepondu5);
                    intent.putExtra("REQUETE",Requete);
                    intent.putExtra("fausseRep1",fausseRep1);
                    intent.putExtra("fausseRep2",fausseRep2);
                    intent.putExtra("condFausseRep",condFausseRep);
                    intent.putExtra("DISCIPLINE",discipline);
                    intent.putExtra("non", non);

                    startActivity(intent);
                }
                launchFlag = 0;
                return;

            }
        });




        // Checks the keyed answer against the expected cells, gives visual and sound feedback,
        // updates the score or the wrong-answer list, and locks the keypad.
        imgValiderSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Debug output of the running validation counter.
                System.out.println("dazjawab ,,,,,,,,,,,,,,,,,,,,,,,, :" + dazjawab);

                // The first key press always fills slot 15, so an empty slot 15 means nothing was
                // keyed; a toast asks for an answer and nothing else changes.
                if (answerPart15.getText().toString().isEmpty()) {

                    Toast.makeText(Soustraire5.this, " الرجاء كتابة إجابتكم.شكراً... ", Toast.LENGTH_SHORT).show();


                } else {

                    // Grows by 5 for each validation, reaching 10 after two.
                    dazjawab = dazjawab + 5 ;
                    // The question is answered, so next does not queue it again.
                    pickCount2 = 1;

                    // With active at 0 these calls disable validate, delete and every key, so the
                    // answer is checked only once.
                    imgValiderSelection.setEnabled(active != 0);
                    supprimer.setEnabled(active != 0);
                    digitButton0.setEnabled(active != 0);
                    digitButton1.setEnabled(active != 0);
                    digitButton2.setEnabled(active != 0);
                    digitButton3.setEnabled(active != 0);
                    digitButton4.setEnabled(active != 0);
                    digitButton5.setEnabled(active != 0);
                    digitButton6.setEnabled(active != 0);
                    digitButton7.setEnabled(active != 0);
                    digitButton8.setEnabled(active != 0);
                    digitButton9.setEnabled(active != 0);
                    decimalButton.setEnabled(active != 0);


                    // Confirms the index is inside the list before the checks read
                    // questions.get(passe).
                    if(passe < questions.size()) {

                        // The first carry cell shows only when the first given cell answerPart1
                        // holds text.
                        if (answerPart1.getText().toString().isEmpty()) {
                            carryText1.setVisibility(View.INVISIBLE);
                        } else {
                            carryText1.setVisibility(View.VISIBLE);

                        }

                        carryText2.setVisibility(View.VISIBLE);
                        carryText3.setVisibility(View.VISIBLE);
                        carryText4.setVisibility(View.VISIBLE);
                        carryText5.setVisibility(View.VISIBLE);

                        // The second carry row appears only when the operation text contains "-".
                        if(operationText.getText().toString().contains("-"))
                        {

                            carryText5.setVisibility(View.VISIBLE);

                            carryText11.setVisibility(View.VISIBLE);
                            carryText12.setVisibility(View.VISIBLE);
                            carryText13.setVisibility(View.VISIBLE);
                            carryText14.setVisibility(View.VISIBLE);

                        }

                        answerPart11.getText().toString().replaceAll("  ", " ");
                        answerPart11.getText().toString().trim();

                        // Correct only when all five slots match: each input has its spaces
                        // removed and is compared, ignoring case, with its expected cell after any
                        // comma there becomes a dot. Expected "", "", "1", "2", "5" with keys 5,
                        // 2, 1 matches; keys 5, 2, 1, 0 put 0 into slot 12 and fail.
                        if ((answerPart11.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart16.getText().toString().toString().replace(",", ".")))
                                && (answerPart12.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart17.getText().toString().toString().replace(",", ".")))
                                && (answerPart13.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart18.getText().toString().toString().replace(",", ".")))
                                && (answerPart14.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart19.getText().toString().toString().replace(",", ".")))
                                && (answerPart15.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart20.getText().toString().toString().replace(",", ".")))
                        )
                        {

                            try {
                                // Shows the ok image, then disables the input slots and the
                                // keypad.
                                imgOui.setImageResource(R.drawable.ok1);
                                imgOui.setVisibility(View.VISIBLE);

                                // answerPart16 is disabled together with the five input slots;
                                // cells 17 to 20 keep their state.
                                answerPart11.setEnabled(active != 0);
                                answerPart12.setEnabled(active != 0);
                                answerPart13.setEnabled(active != 0);
                                answerPart14.setEnabled(active != 0);
                                answerPart15.setEnabled(active != 0);
                                answerPart16.setEnabled(active != 0);

                                imgValiderSelection.setEnabled(active != 0);
                                supprimer.setEnabled(active != 0);
                                digitButton0.setEnabled(active != 0);
                                digitButton1.setEnabled(active != 0);
                                digitButton2.setEnabled(active != 0);
                                digitButton3.setEnabled(active != 0);
                                digitButton4.setEnabled(active != 0);
                                digitButton5.setEnabled(active != 0);
                                digitButton6.setEnabled(active != 0);
                                digitButton7.setEnabled(active != 0);
                                digitButton8.setEnabled(active != 0);
                                digitButton9.setEnabled(active != 0);
                                decimalButton.setEnabled(active != 0);


                                // After a praise at 35 the value is 36, so it wraps back to 3
                                // here; the praise cycle runs from 3 to 35.
                                if (encouragement == 36)
                                {
                                    encouragement = 3;
                                }

                                try
                                {
                                    // no sound is played for values without a voice
                                    boolean soundFound = true;

                                    // Each value from 3 to 35 maps to one praise sound, and
                                    // several share one: 13 and 19 both play voix19, and 3 and 28
                                    // both play voix28.
                                    if (encouragement == 3 )
                                    {
                                        // MediaPlayer.create returns a prepared player, so start
                                        // can follow directly; it is kept in mp so next can
                                        // release it.
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix28);
                                    }

                                    else
                                    if (encouragement == 4)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix4);
                                    }

                                    else

                                    if (encouragement == 5)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix5);
                                    }

                                    else
                                    if (encouragement == 6)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix24);
                                    }

                                    else
                                    if (encouragement == 7)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix7);
                                    }

                                    else
                                    if (encouragement == 8)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix8);
                                    }

                                    else
                                    if (encouragement == 9)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix9);
                                    }

                                    else
                                    if (encouragement == 10)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix10);
                                    }

                                    else
                                    if (encouragement == 11)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix11);
                                    }

                                    else
                                    if (encouragement == 12)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix12);
                                    }

                                    else
                                    if (encouragement == 13)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix19);
                                    }

                                    else
                                    if (encouragement == 14)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix14);
                                    }

                                    else
                                    if (encouragement == 15)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix29);
                                    }

                                    else
                                    if (encouragement == 16)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix23);
                                    }

                                    else
                                    if (encouragement == 17)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix11);
                                    }

                                    else
                                    if (encouragement == 18)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix21);
                                    }

                                    else
                                    if (encouragement == 19)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix19);
                                    }

                                    else
                                    if (encouragement == 20)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix20);
                                    }

                                    else
                                    if (encouragement == 21)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix21);
                                    }

                                    else
                                    if (encouragement == 22)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix22);
                                    }
                                    else
                                    if (encouragement == 23)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix23);
                                    }
                                    else
                                    if (encouragement == 24)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix6);
                                    }
                                    else
                                    if (encouragement == 25)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix25);
                                    }
                                    else
                                    if (encouragement == 26)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix26);
                                    }
                                    else
                                    if (encouragement == 27)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix27);
                                    }
                                    else
                                    if (encouragement == 28)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix28);
                                    }
                                    else
                                    if (encouragement == 29)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix29);
                                    }
                                    else
                                    if (encouragement == 30)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix30);
                                    }
                                    else
                                    if (encouragement == 31)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix31);
                                    }
                                    else
                                    if (encouragement == 32)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix32);
                                    }
                                    else
                                    if (encouragement == 33)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix33);
                                    }
                                    else
                                    if (encouragement == 34)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix34);
                                    }
                                    else
                                    if (encouragement == 35)
                                    {
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.voix35);
                                    }
                                    else
                                    {
                                        // Values outside 3 to 35 have no sound, and the flag makes
                                        // the start call below skip.
                                        soundFound = false;
                                    }

                                    if (soundFound)
                                    {
                                        mp.start();
                                    }


                                }


                                catch (Exception e)
                                {

                                    // Any exception while creating or starting the player resets
                                    // the cycle to 3; this try is nested, so the score update
                                    // below still runs.
                                    encouragement = 3;


                                }




                                // One point per correct validation; the total goes on as the Score
                                // extra.
                                Score = Score + 1;

                                System.out.println("********************* SCORE  ****************************************** :");

                                System.out.println("SCORE :" + Score);




                                if(fausseRep.contains( questions.get( passe).getId() + ","))
                                {
                                    fausseRep.replace( questions.get( passe).getId() + ",","");
                                }
                                else
                                if(fausseRep.contains("," + questions.get( passe).getId()))
                                {
                                    fausseRep.replace( questions.get( passe).getId() + ",","");
                                }
                                else
                                if(!fausseRep.contains(","))
                                {
                                    fausseRep.replace( questions.get( passe).getId() + "","");
                                }


                                // Moves the praise cycle on: after voix8 plays for 8, the next
                                // correct answer plays the sound mapped to 9.
                                encouragement = encouragement + 1;





                            } catch (Exception e) {
                            }

                        }
                        else
                        {

                            // Wrong answer: each slot is judged on its own, so correct slots turn
                            // green even when others are wrong.
                            answerPart11.setEnabled(active != 0);
                            answerPart12.setEnabled(active != 0);
                            answerPart13.setEnabled(active != 0);
                            answerPart14.setEnabled(active != 0);
                            answerPart15.setEnabled(active != 0);
                            answerPart16.setEnabled(active != 0);

                            // If slot 11 differs from expected cell 16, the whole expected row is
                            // revealed, the input is shown in red and the expected value in green;
                            // otherwise the input turns green.
                            if(!(answerPart11.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart16.getText().toString().toString().replace(",", "."))))
                            {

                                answerPart16.setVisibility(View.VISIBLE);
                                answerPart17.setVisibility(View.VISIBLE);
                                answerPart18.setVisibility(View.VISIBLE);
                                answerPart19.setVisibility(View.VISIBLE);
                                answerPart20.setVisibility(View.VISIBLE);

                                // Html.fromHtml redraws the current text with a font colour; the
                                // comparison for this slot has already run, so the new spans do
                                // not affect it.
                                answerPart11.setText(Html.fromHtml("  <font color='red'>" + answerPart11.getText().toString() + "</font></b>"));
                                answerPart16.setText(Html.fromHtml("  <font color='#85C441'>" + answerPart16.getText().toString() + "</font></b>"));


                            }
                            else
                            {

                                answerPart11.setText(Html.fromHtml("  <font color='#85C441'>" + answerPart11.getText().toString() + "</font></b>"));
                            }

                            // Same check for slot 12 against expected cell 17.
                            if(!(answerPart12.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart17.getText().toString().toString().replace(",", "."))))
                            {

                                answerPart16.setVisibility(View.VISIBLE);
                                answerPart17.setVisibility(View.VISIBLE);
                                answerPart18.setVisibility(View.VISIBLE);
                                answerPart19.setVisibility(View.VISIBLE);
                                answerPart20.setVisibility(View.VISIBLE);

                                answerPart12.setText(Html.fromHtml("  <font color='red'>" + answerPart12.getText().toString() + "</font></b>"));
                                answerPart17.setText(Html.fromHtml("  <font color='#85C441'>" + answerPart17.getText().toString() + "</font></b>"));
                            }
                            else
                            {

                                answerPart12.setText(Html.fromHtml("  <font color='#85C441'>" + answerPart12.getText().toString() + "</font></b>"));
                            }

                            // Same check for slot 13 against expected cell 18.
                            if(!(answerPart13.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart18.getText().toString().toString().replace(",", "."))))
                            {
                                answerPart16.setVisibility(View.VISIBLE);
                                answerPart17.setVisibility(View.VISIBLE);
                                answerPart18.setVisibility(View.VISIBLE);
                                answerPart19.setVisibility(View.VISIBLE);
                                answerPart20.setVisibility(View.VISIBLE);

                                answerPart13.setText(Html.fromHtml("  <font color='red'>" + answerPart13.getText().toString() + "</font></b>"));
                                answerPart18.setText(Html.fromHtml("  <font color='#85C441'>" + answerPart18.getText().toString() + "</font></b>"));
                            }
                            else
                            {

                                answerPart13.setText(Html.fromHtml("  <font color='#85C441'>" + answerPart13.getText().toString() + "</font></b>"));
                            }

                            // Same check for slot 14 against expected cell 19.
                            if(!(answerPart14.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart19.getText().toString().toString().replace(",", "."))))
                            {
                                answerPart16.setVisibility(View.VISIBLE);
                                answerPart17.setVisibility(View.VISIBLE);
                                answerPart18.setVisibility(View.VISIBLE);
                                answerPart19.setVisibility(View.VISIBLE);
                                answerPart20.setVisibility(View.VISIBLE);

                                answerPart14.setText(Html.fromHtml("  <font color='red'>" + answerPart14.getText().toString() + "</font></b>"));
                                answerPart19.setText(Html.fromHtml("  <font color='#85C441'>" + answerPart19.getText().toString() + "</font></b>"));

                            }
                            else
                            {

                                answerPart14.setText(Html.fromHtml("  <font color='#85C441'>" + answerPart14.getText().toString() + "</font></b>"));
                            }

                            // Same check for slot 15, the first keyed character, against expected
                            // cell 20.
                            if(!(answerPart15.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerPart20.getText().toString().toString().replace(",", "."))))
                            {
                                answerPart16.setVisibility(View.VISIBLE);
                                answerPart17.setVisibility(View.VISIBLE);
                                answerPart18.setVisibility(View.VISIBLE);
                                answerPart19.setVisibility(View.VISIBLE);
                                answerPart20.setVisibility(View.VISIBLE);

                                answerPart15.setText(Html.fromHtml("  <font color='red'>" + answerPart15.getText().toString() + "</font></b>"));
                                answerPart20.setText(Html.fromHtml("  <font color='#85C441'>" + answerPart20.getText().toString() + "</font></b>"));

                            }
                            else
                            {

                                answerPart15.setText(Html.fromHtml("  <font color='#85C441'>" + answerPart15.getText().toString() + "</font></b>"));
                            }



                            // The retry sound rotates with non: 0 plays non1, 1 plays non2, 2
                            // plays non3, and any other value plays nothing.
                            if(non == 0)
                            {

                                // create hands back a prepared player for the raw resource, which
                                // is stored in mp for next to release.
                                mp = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                                mp.start();
                            }
                            else
                            if(non == 1)
                            {

                                mp = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                                mp.start();
                            }
                            else
                            if(non == 2)
                            {

                                mp = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                                mp.start();
                            }
                            // non moves on and wraps to 0 past 2, and it moves once more further
                            // down: starting from 0, a wrong answer plays non1 and leaves non at
                            // 2, and the next one plays non3 and leaves it at 1.
                            non += 1;
                            if(non != 0  && non != 1 && non != 2)
                            {

                                non = 0 ;
                            }

                            System.out.println("********************* SCORE  ****************************************** :");
                            System.out.println("SCORE :"+ Score + " NON " + non);

                            // Records the id as wrongly answered, comma-joined like the skipped
                            // lists, in fausseRep1 when condFausseRep is "0" and in fausseRep2
                            // when it is "1".
                            if (condFausseRep.equals("0") ) {
                                if (fausseRep1.isEmpty()) {
                                    fausseRep1 = questions.get(passe).getId() + "";
                                    System.out.println("Reponse Fausse1 :" + fausseRep1);
                                    System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                                    System.out.println("SCORE :" + Score);
                                    System.out.println("Reponse Fausse 2 :" + fausseRep2);
                                } else {
                                    fausseRep1 = fausseRep1 + "," + (questions.get(passe).getId()) + "";
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println("SCORE :" + Score);
                                    System.out.println("Reponse Fausse1 :" + fausseRep1);
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println("Reponse Fausse 2 :" + fausseRep2);
                                }


                            } else if (condFausseRep.equals("1")) {
                                if (fausseRep2.isEmpty()) {
                                    fausseRep2 = (questions.get(passe).getId()) + "";


                                } else {
                                    fausseRep2 = fausseRep2 + "," + (questions.get(passe).getId()) + "";
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println("SCORE :" + Score);
                                    System.out.println("Reponse Fausse1 :" + fausseRep1);
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println("Reponse Fausse 2 :" + fausseRep2);
                                }

                            }



                            // Disables the input slots and the validate button after a wrong
                            // answer as well.
                            answerPart11.setEnabled(active != 0);
                            answerPart12.setEnabled(active != 0);
                            answerPart13.setEnabled(active != 0);
                            answerPart14.setEnabled(active != 0);
                            answerPart15.setEnabled(active != 0);
                            answerPart16.setEnabled(active != 0);

                            imgValiderSelection.setEnabled(active != 0);
                            try {
                                // Shows the wrong-answer image and makes the whole expected row
                                // visible.
                                imgOui.setImageResource(R.drawable.nnon1);
                                imgOui.setVisibility(View.VISIBLE);

                                answerPart11.setEnabled(active != 0);
                                answerPart12.setEnabled(active != 0);
                                answerPart13.setEnabled(active != 0);
                                answerPart14.setEnabled(active != 0);
                                answerPart15.setEnabled(active != 0);
                                answerPart16.setEnabled(active != 0);
                                imgValiderSelection.setEnabled(active != 0);
                                answerPart16.setVisibility(View.VISIBLE);
                                answerPart17.setVisibility(View.VISIBLE);
                                answerPart18.setVisibility(View.VISIBLE);
                                answerPart19.setVisibility(View.VISIBLE);
                                answerPart20.setVisibility(View.VISIBLE);

                                // Second step of the retry rotation traced above, with the same
                                // wrap to 0 past 2.
                                non +=1;
                                if(non != 0  && non != 1 && non != 2)
                                {

                                    non = 0 ;
                                }

                                System.out.println("********************* SCORE  ****************************************** :");
                                System.out.println("SCORE :"+ Score + " NON " + non);



                            } catch (Exception e) {
                            }
                        }

                    }

                }

            }
        });





    }


    /**
     * Rebuilds a comma list of ids as a comma list of parsed numbers for an SQL IN clause: blank
     * parts and parts that are not whole numbers are dropped. " 7, ,x,012" becomes "7,12", and an
     * empty or fully invalid input gives "", which leaves the IN list empty.
     */
    private static String idList(String ids) {
        StringBuilder list = new StringBuilder();
        // Splitting on commas yields empty parts for doubled or trailing commas; they are trimmed
        // and skipped below.
        for (String part : ids.split(",")) {
            String id = part.trim();
            if (id.isEmpty()) {
                continue;
            }
            try {
                // parseLong throws on decimals, letters and values outside the long range, and the
                // catch drops that part.
                long value = Long.parseLong(id);
                // A comma is written only between kept values, so dropped parts leave no empty
                // entries such as "7,,12".
                if (list.length() > 0) {
                    list.append(",");
                }
                // The parsed number is appended rather than the original text, so forms like "012"
                // or "+5" become 12 and 5.
                list.append(value);
            } catch (NumberFormatException e) {
            }
        }
        return list.toString();
    }

    /**
     * Back opens accueil2 instead; super is not called, so the press does not finish this activity
     * and it stays on the back stack under the new screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(),accueil2.class);

        startActivity(intent);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        // The base call restores the saved state of the view hierarchy.
        super.onRestoreInstanceState(savedInstanceState);

        savedInstanceState.getInt("activemoi");
        savedInstanceState.getInt("scoremoi");
        savedInstanceState.getInt("passemoi");
        savedInstanceState.getInt("Requetemoi");
    }

    /**
     * Saves dazjawab, passe, Score, active and Requete under their own keys; the Integer fields
     * are unboxed here, which works because each starts non-null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("dazjawabmoi", dazjawab);
        outState.putInt("passemoi", passe);
        outState.putInt("scoremoi", Score);
        outState.putInt("activemoi", active);
        outState.putString("Requetemoi", Requete);
    }

    /**
     * shutdown releases the speech engine before the activity goes away; the null check covers an
     * activity destroyed before onCreate created the engine.
     */
    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
