/*
 * Runs one screen of a quiz: it shows a question with its picture and a free-text answer box,
 * checks the typed answer against the stored one, and then opens the screen for the next question.
 * Every value that must outlive the screen arrives as an intent extra in onCreate and is sent on
 * as extras to the next activity, so each screen rebuilds its state from what the previous one
 * passed. The validate button and the keyboard GO action run nearly the same check, which updates
 * the score, the feedback views and the wrong-answer id lists. The next button records wrong and
 * unanswered question ids and moves passIndex forward. At the end of the list it reloads the
 * questions from the unanswered ids of the round just finished, picks the target activity from the
 * question type, or opens the score screen once no questions are left.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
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
 * Its public fields form the quiz state. onCreate fills them from extras, and the three listeners
 * read and change them while the screen is open.
 */
public class ImgMainActivity extends AppCompatActivity {

    /////////// GLOBAL VARIABLES
    public Integer passIndex = 0;
    /**
     * Running count of correct checks, carried between screens in the "Score" extra. Each correct
     * check adds one. The input is locked after a check, so a question normally counts at most
     * once per screen.
     */
    public Integer score = 0;
    /**
     * Chooses the list a wrong answer is added to: "0" adds the question id to wrongAnswer1, "1"
     * adds it to wrongAnswer2, and any other value adds it to neither.
     */
    public String wrongAnswerCondition = "0";
    /**
     * Comma-separated question ids, for example "4,9,12". They are read from and sent on in the
     * "fausseRep1" and "fausseRep2" extras.
     */
    public String wrongAnswer1 = "";
    public String wrongAnswer2 = "";
    /**
     * Comma-separated ids of questions whose typed text did not match when next was pressed.
     * onCreate does not read this from the extras, so it starts empty on every screen and holds at
     * most the current question's id before it is sent on.
     */
    public String wrongAnswerIds = "";
    /**
     * Never assigned in this class, so the "QuestionNonRepondu" extra always carries an empty
     * string from here.
     */
    public String unansweredQuestion = "";
    /**
     * Round marker from "0" to "5". It chooses which unanswered list receives a blank question's
     * id and, at the end of the list, which list becomes the next round's query.
     */
    public String allAnsweredState = "0";
    /**
     * Comma-separated question ids. When it is not empty, the questions come from these ids
     * instead of from the course.
     */
    public String query = "";
    /**
     * unanswered1 to unanswered5 are comma-separated ids of questions left blank, one list per
     * round. Only lists 1, 2, 3 and 5 are sent on to the next screen.
     */
    public String unanswered1 = "";
    public String unanswered2 = "";
    public String unanswered3 = "";
    public String unanswered4 = "";
    public String unanswered5 = "";
    /**
     * Never reassigned here, so it stays 0. Every setEnabled(retries != 0) call therefore locks
     * the input, and every setEnabled(retries == 0) call unlocks it.
     */
    public Integer retries = 0;
    public String discipline = "";
    /**
     * Built at field initialisation and built again in onCreate, where the activity context is
     * fully set up.
     */
    public QuestionDatabase dbHelper = new QuestionDatabase(this);
    /**
     * Only the array length is used in this class, to wrap encouragementIndex.
     */
    public String[] encouragementMessages = null;
    /**
     * Position in encouragementMessages, carried in the "Encouragement" extra. It goes up by one
     * on each correct check and wraps to 3 at the last index. With 23 messages, an index of 22
     * becomes 3 and then 4.
     */
    public Integer encouragementIndex = 3;
    /**
     * Chooses which of three wrong-answer sounds plays and stays in the range 0 to 2. It is read
     * from the "non" extra but is not sent on by the intents built here.
     */
    public Integer wrongAttempts = 0;
    /////////////  OBJECTS

    public List<Question> questions;
    /**
     * Receives the correct answer as coloured HTML after a wrong check, one character at a time.
     */
    public TextView historyView;
    /**
     * After a wrong check it first holds the correct answer so the comparison loop can read it,
     * and then it is overwritten with the wrong-answer notice.
     */
    public TextView correctAnswerView;
    /**
     * Set to French once its engine has started and shut down in onDestroy; nothing in this class
     * asks it to speak.
     */
    public TextToSpeech textToSpeech;
    public ImageView feedbackImage;
    /**
     * Player for the last wrong-answer sound. The next button releases it and sets it to null.
     */
    public MediaPlayer mediaPlayer;
    public TextView questionView;
    public EditText answerInput;
    public Button validateButton;
    public Button nextButton;
    public Button hintButton;
    public ImageView questionImage;
    //////////////Start Activity Method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is set on the window before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_main);
        // Replaces the field's instance with one built now that the activity is created.
        dbHelper = new QuestionDatabase(this);
        // Forces French as the default locale and as the locale of the base context's resources,
        // so resources are looked up in French from here on.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        TextView head = (TextView) findViewById(R.id.btnEntete);
        answerInput = (EditText) findViewById(R.id.txtReponse);
        questionView = (TextView) findViewById(R.id.textQuestion);
        validateButton = (Button) findViewById(R.id.btnValider);
        nextButton = (Button) findViewById(R.id.btnSuivant);
        correctAnswerView = (TextView) findViewById(R.id.txtBonneRep);//affiche la correction de la faute d'oth
        feedbackImage = (ImageView) findViewById(R.id.imgOui);
        historyView = (TextView) findViewById(R.id.mytxtview);//Affiche la bonne reponse en couleur oth
        questionImage = (ImageView) findViewById(R.id.imgQuestion);
        hintButton = (Button) findViewById(R.id.btnIndice);
        // Stays hidden until a check finds a non-blank hint on the current question.
        hintButton.setVisibility(View.INVISIBLE);

        // getExtras() can be null and get() can return null; either case throws here and leaves
        // query empty, which selects the course-based list below.
        try { query = getIntent().getExtras().get("REQUETE").toString(); }
        catch (Exception e) { query = ""; }
        // With no id list, every question of the course named in the "COURS" extra is loaded.
        if (query.isEmpty()) {
            questions = dbHelper.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
        } else {
            // Reads the same extra again; the non-digit, non-comma filter below applies to this
            // value.
            query = getIntent().getExtras().get("REQUETE").toString();
            // only ids and commas may go into the SQL id list
            questions = TextHelper.queryWithText(new StringBuilder("select * from lesquestions where id in("),
                    query.replaceAll("[^0-9,]", ""), ")", dbHelper);
        }

        // Twenty-three fixed entries. This class uses only their count.
        encouragementMessages = new String[]{
                "\u062c\u0648\u0627\u0628\u0643 \u062e\u0637\u0623 ... ",
                "\u0627\u0644\u062c\u0648\u0627\u0628 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d ...",
                "\u0627\u0644\u062c\u0648\u0627\u0628 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d ...",
                "\u0625\u062c\u0627\u0628\u062a\u0643 \u062f\u0644\u064a\u0644 \u062a\u0641\u0648\u0642\u0643",
                "\u0627\u0633\u062a\u0645\u0631 \u0641\u064a \u0627\u0644\u0639\u0637\u0627\u0621 \u0648\u0625\u0644\u0649 \u0627\u0644\u0623\u0645\u0627\u0645",
                "\u0644\u0642\u062f \u0648\u062c\u062f\u062a \u0627\u0644\u062d\u0644!", "\u0631\u0627\u0626\u0639! ",
                "\u0643\u0645 \u0623\u0646\u062a \u0631\u0627\u0627\u0627\u0627\u0626\u0639 \u0628\u0627\u062c\u0627\u0628\u062a\u0643 ",
                "\u0645\u0645\u062a\u0627\u0627\u0627\u0627\u0627\u0627\u0632 \u064a\u0627\u0628\u0637\u0644",
                "\u062c\u0639\u0644\u0643 \u0627\u0644\u0644\u0647 \u0634\u0645\u0639\u0629 \u0645\u0636\u064a\u0626\u0629 \u0644\u0644\u0639\u0644\u0645",
                "\u0631\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0626\u0639 \u062c\u062f\u0627\u0627\u0627\u0627\u0627 \u064a\u0627 \u0630\u0643\u064a",
                "\u0646\u062c\u0627\u062d \u0628\u0627\u0647\u0631!",
                "\u0636\u0627\u0639\u0641 \u0645\u0646 \u0639\u0637\u0627\u0626\u0643",
                "\u0627\u0628\u062a\u0633\u0645 \u0627\u0646\u062a \u0627\u0644\u0628\u0637\u0644",
                "\u0623\u0646\u062a \u062a\u062a\u0642\u062f\u0645 \u0628\u0633\u0631\u0639\u0629!",
                "\u0623\u0646\u062a \u062a\u0641\u0647\u0645 \u0628\u0633\u0631\u0639\u0629!",
                "\u0631\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0626\u0639 ..\u0623\u0646\u062a \u0645\u0628\u062f\u0639",
                "\u0628\u0637\u0637\u0637\u0637\u0637\u0637\u0637\u0637\u0637\u0644 ..! \u0627\u0633\u062a\u0637\u0639\u062a \u062d\u0644\u0647\u0627 \u0628\u0643\u0644 \u0633\u0647\u0648\u0644\u0647 ..",
                "-\u0647\u0630\u0627 \u0639\u0645\u0644 \u0645\u062a\u0642\u0646!",
                "\u0625\u062c\u0627\u0628\u062a\u0643 \u0631\u0627\u0626\u0639\u0629 \u064a\u0627 \u0645\u062a\u0641\u0648\u0642\u0629 ",
                "\u0645\u0645\u062a\u0627\u0632 \u062b\u0627\u0628\u0631",
                "\u0623\u0647\u0646\u0626\u0643..\u0627\u062c\u0627\u0628\u0627\u062a\u0643 \u0641\u064a \u063a\u0627\u064a\u0629 \u0627\u0644\u0631\u0648\u0639\u0647",
                "\u0645\u0627\u0634\u0627\u0621 \u0627\u0644\u0644\u0647 \u064a\u0627 \u0645\u062a\u0641\u0648\u0642\u0629"};

        // A missing extra or non-numeric text leaves the score at 0. The same try/catch pattern
        // below gives each missing extra a default.
        try { score = Integer.parseInt(getIntent().getExtras().get("Score").toString()); }
        catch (Exception e) { score = 0; }
        // Index of the current question within the list loaded above.
        try { passIndex = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString()); }
        catch (Exception e) { passIndex = 0;}
        try { discipline = getIntent().getExtras().get("DISCIPLINE").toString(); }
        catch (Exception e) { discipline = ""; }

        // Defaults to "0", so wrong answers go to wrongAnswer1 unless an earlier screen passed
        // something else.
        try { wrongAnswerCondition = getIntent().getExtras().get("condFausseRep").toString(); }
        catch (Exception e) { wrongAnswerCondition = "0"; }

        try { wrongAnswer1 = getIntent().getExtras().get("fausseRep1").toString(); }
        catch (Exception e) { wrongAnswer1 = "";  }

        try { wrongAnswer2 = getIntent().getExtras().get("fausseRep2").toString(); }
        catch (Exception e) { wrongAnswer2 = ""; }

        // Defaults to the first round, "0".
        try {  allAnsweredState = getIntent().getExtras().get("TOUT_REPONDU").toString();  }
        catch (Exception e) { allAnsweredState = "0"; }

        try { unanswered1 = getIntent().getExtras().get("NonRepondu1").toString();  }
        catch (Exception e) { unanswered1 = "";  }

        try { unanswered2 = getIntent().getExtras().get("NonRepondu2").toString();  }
        catch (Exception e) { unanswered2 = "";  }

        try { unanswered3 = getIntent().getExtras().get("NonRepondu3").toString();  }
        catch (Exception e) { unanswered3 = "";  }

        try { unanswered4 = getIntent().getExtras().get("NonRepondu4").toString();  }
        catch (Exception e) { unanswered4 = "";  }

        try { unanswered5 = getIntent().getExtras().get("NonRepondu5").toString();  }
        catch (Exception e) { unanswered5 = "";  }

        // The fallback here is 2, unlike the field's initial value of 3.
        try {
            encouragementIndex = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        }
        catch (Exception e) { encouragementIndex = 2;  }

        try { wrongAttempts = Integer.parseInt(getIntent().getExtras().get("non").toString());  }
        catch (Exception e) { wrongAttempts = 0;  }


        // The engine starts asynchronously. The listener runs later with a status code, so the
        // language can only be set inside it.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // Any status other than ERROR is treated as a successful start.
                if (i != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.FRENCH);
                } else {
                    Toast.makeText(ImgMainActivity.this, "ERROR", Toast.LENGTH_SHORT);
                }
            }
        });



        // A carried index past the end of the list, for example 4 with three questions, restarts
        // at 0. The list must not be empty here, because the next step reads element passIndex.
        if(passIndex>=questions.size()){ passIndex = 0; }

        questionView.setText(questions.get(passIndex).text);



        ////////////////////////////////////////AFFICHAGE DES IMAGES
        String picName = questions.get(passIndex).imageName;
        final String PACKAGE_NAME = getApplicationContext().getPackageName();
        // getIdentifier returns 0 when no drawable has that name in this package.
        int imgId = getResources().getIdentifier(PACKAGE_NAME + ":drawable/" + picName, null, null);
        // Diagnostic output to standard out only; it changes nothing.
        System.out.println("*********************************************************************** " );
        System.out.println("IMG ID :: " + imgId);
        System.out.println( "PACKAGE_NAME :: " + PACKAGE_NAME );

        // Decodes the drawable into a bitmap for the question picture.
        questionImage.setImageBitmap(BitmapFactory.decodeResource(this.getResources(),  imgId));

        //////////////////////////////////////




        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intn=new Intent(getApplicationContext(), IndiceActivity.class);
                intn.putExtra("EXTRA_TEXT", passIndex.toString());
                intn.putExtra("PASSE_RANG",passIndex.toString());
                intn.putExtra("RANG_TEXT", passIndex.toString());
                // Unlike the other reads, this one has no try/catch and expects the "COURS" extra
                // to be present.
                intn.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                intn.putExtra("fausseRep1",wrongAnswer1);
                intn.putExtra("fausseRep2",wrongAnswer2);
                intn.putExtra("condFausseRep",wrongAnswerCondition);
                intn.putExtra("DISCIPLINE", discipline);
                intn.putExtra("CORRECTION", "1");
                 intn.putExtra("REQUETE", query);
                startActivity(intn);
            }
        });

        // Field initialisers run before onCreate, so editorActionListener already exists when it
        // is attached here.
        answerInput.setOnEditorActionListener(editorActionListener);

        // Checks the typed answer and shows the result on this screen. It does not move to another
        // question.
        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // The test does not trim, so input made only of spaces passes it and is checked
                 // as an answer.
                 if (answerInput.getText().toString().isEmpty()){
                    Toast t = Toast.makeText(ImgMainActivity.this, " الرجاء كتابة إجابتكم.شكراً... ", Toast.LENGTH_SHORT);
                    t.show();
                }else
                {

                    // The hint button appears only after a check, and only when the current
                    // question has a hint that is not blank after trimming.
                    if(passIndex < questions.size()){
                        if (questions.get(passIndex).hint != null && !questions.get(passIndex).hint.trim().equals("")) {
                            if (!questions.get(passIndex).hint.trim().isEmpty()) {
                                hintButton.setVisibility(View.VISIBLE);
                            } else {
                                hintButton.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            hintButton.setVisibility(View.INVISIBLE);
                        }
                    }

                    String correction = correctAnswerView.toString().replaceAll("  ", " ");
                    String correctw = correction.toString().trim();
                    // One pass of replaceAll turns each pair of spaces into one, then trims. Four
                    // spaces inside the text become two, three become two, and two become one.
                    String answer = answerInput.getText().toString().replaceAll("  ", " ").trim();
                    // Comparison ignores case, so "Chat" and "chat" both match "chat".
                    if (answer.equalsIgnoreCase(questions.get(passIndex).answer.toString().toString())){

                        // Correct branch. Any exception in it is swallowed, so the later steps in
                        // the block may be skipped without notice.
                        try {
                            feedbackImage.setImageResource(R.drawable.ok1);
                            feedbackImage.setVisibility(View.VISIBLE);
                            // With retries at 0, both calls lock the input so the same question
                            // cannot be scored twice on this screen.
                            answerInput.setEnabled(retries != 0);
                            validateButton.setEnabled(retries != 0);
                            // Wraps before the increment below, so the index never goes past the
                            // last message. For example, 22 becomes 3 and then 4.
                            if (encouragementIndex == encouragementMessages.length - 1) {
                                encouragementIndex = 3;
                            }

                            score++;


                            if (wrongAnswerIds.contains(String.valueOf(questions.get(passIndex).id) + ",")) {
                                wrongAnswerIds.replace(String.valueOf(questions.get(passIndex).id) + ",", "");
                            }

                            if (wrongAnswerIds.contains("," + String.valueOf(questions.get(passIndex).id))) {
                                wrongAnswerIds.replace(String.valueOf(questions.get(passIndex).id) + ",", "");
                            }

                            if (!wrongAnswerIds.contains(",")) {
                                wrongAnswerIds.replace(String.valueOf(questions.get(passIndex).id), "");
                            }

                            // Moves to the next encouragement for the next correct answer.
                            encouragementIndex++;
                        } catch (Exception ignore) {

                        }   }else {
                        // Wrong branch. The correct answer is put into the view first so the loop
                        // below can read its length and characters.
                        correctAnswerView.setText(questions.get(passIndex).answer.toString());
                        // This fixed label is appended before the coloured characters. Like the
                        // tags below, it is raw text until the fromHtml call turns it into styled
                        // text.
                        historyView.append("الجواب الصحيح هو : ");
                        // Walks the correct answer character by character. The correct character
                        // is lowercased but the typed one is not. Correct "chat" against typed
                        // "chien" gives c and h green, and a and t red and underlined. Typed text
                        // longer than the answer is ignored, and answer positions past the typed
                        // length are always red.
                        for (int i = 0; i < correctAnswerView.length(); i++) {
                            if (i < answerInput.length()) {
                                char t = correctAnswerView.getText().toString().toLowerCase().charAt(i);
                                char t1 = answerInput.getText().charAt(i);
                                if (t == t1) {

                                    // A match is wrapped in a green font tag.
                                    historyView.append("<font color='#85C441'>"
                                                    + correctAnswerView.getText().charAt(i) + "</font>");

                                } else {

                                    // A mismatch is wrapped in a red underlined tag.
                                    historyView.append("<font color='red'><u>"
                                                    + correctAnswerView.getText().charAt(i) + "</u></font>");
                                }
                            } else {

                                // A position past the end of the typed text counts as a miss.
                                historyView.append("<font color='red'><u>"
                                                + correctAnswerView.getText().charAt(i) + "</u></font>");
                            }

                        }

                        // Re-parses everything appended so far as HTML, turning the tags into
                        // colours and underlines in the view.
                        historyView.setText (android.text.Html.fromHtml(historyView.getText() + "") );
                        // The correct answer now appears only in historyView; this view shows the
                        // red notice instead.
                        correctAnswerView.setText(android.text.Html.fromHtml( "<font color='red'> جوابك خطأ...  </font></b>" ));

                        // Plays non1, non2 or non3 according to the count of earlier wrong checks.
                        if (wrongAttempts == 0) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            mediaPlayer.start();
                        } else if (wrongAttempts == 1) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            mediaPlayer.start();
                        } else if (wrongAttempts == 2) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            mediaPlayer.start();
                        }

                        // Together with the wrap below, it keeps wrongAttempts in the range 0 to 2
                        // covered by the sound choice above.
                        wrongAttempts = TextHelper.addInteger(wrongAttempts,1);
                         if (wrongAttempts == 3) { wrongAttempts = 0; }

                        // Adds the id to the list chosen by wrongAnswerCondition. The first id is
                        // stored alone and later ones are comma-joined, for example "7" and then
                        // "7,12".
                        if (wrongAnswerCondition.equals("0")) {
                            if (wrongAnswer1.isEmpty()) {
                                wrongAnswer1 = String.valueOf(questions.get(passIndex).id);
                                // Diagnostic output only.
                                System.out.println("Reponse Fausse1 :" + wrongAnswer1);
                                System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                                System.out.println("SCORE :" + score);
                                System.out.println("Reponse Fausse 2 :" + wrongAnswer2);
                            } else {
                                wrongAnswer1 = wrongAnswer1 + "," + String.valueOf(questions.get(passIndex).id);
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("SCORE :" + score);
                                System.out.println("Reponse Fausse1 :" + wrongAnswer1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :" + wrongAnswer2);
                            }
                        } else if (wrongAnswerCondition.equals("1")) {
                            if (wrongAnswer2.isEmpty()) {
                                wrongAnswer2 = String.valueOf(questions.get(passIndex).id);
                            } else {
                                wrongAnswer2 = wrongAnswer2 + "," + String.valueOf(questions.get(passIndex).id);
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("SCORE :" + score);
                                System.out.println("Reponse Fausse1 :" + wrongAnswer1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :" + wrongAnswer2);

                            }
                        }

                    // Locks input and button after a wrong check as well, since retries stays 0.
                    answerInput.setEnabled(retries != 0);
                    validateButton.setEnabled(retries != 0);

                    try {
                        // Shows the wrong-answer image; any error doing so is swallowed.
                        feedbackImage.setImageResource(R.drawable.nnon1);
                        feedbackImage.setVisibility(View.VISIBLE);
                        answerInput.setEnabled(retries != 0);
                        validateButton.setEnabled(retries != 0);

                    }catch (Exception ignore){}

                }}
            }
        });

        // Records the outcome of the current question, moves on, and opens the activity for the
        // next question's type.
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Same wrap as in the correct branch, so the value sent on stays inside the
                // message range.
                if (encouragementIndex == encouragementMessages.length - 1) {
                    encouragementIndex = 3;
                }

                // Frees the sound player before leaving the question, so the native player is not
                // kept alive after this point.
                if (mediaPlayer!= null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }


                // With no questions there is nothing to show, so the score screen opens with the
                // accumulated score and lists.
                if (questions.size() == 0 ) {
                     Intent intn=new Intent(getApplicationContext(), ScoreActivity.class);
                    intn.putExtra("PASSE_RANG"," passe.toString()");
                    intn.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intn.putExtra("Encouragement", encouragementIndex.toString());
                    intn.putExtra("Score", score.toString());
                    intn.putExtra("TOUT_REPONDU", allAnsweredState);
                    intn.putExtra("fausseRep1",wrongAnswer1);
                    intn.putExtra("fausseRep2",wrongAnswer2);
                    intn.putExtra("condFausseRep",wrongAnswerCondition);
                    intn.putExtra("DISCIPLINE", discipline);
                    startActivity(intn);

                }
                // The steps below read questions.get(passIndex), so they need at least one
                // question.
                if (questions.size() > 0 ) {
                    // Same normalisation as the validate button, but it is checked again here. A
                    // question the user skipped or never validated also counts as wrong.
                    String m = answerInput.getText().toString().replaceAll("  ", " ").trim();
                    if (!m.equalsIgnoreCase(questions.get(passIndex).answer.toString().toString())) {
                        // The first id is stored alone and later ones are comma-joined, for
                        // example "12" and then "12,15".
                        if (wrongAnswerIds.isEmpty()) {
                            wrongAnswerIds = String.valueOf(questions.get(passIndex).id);
                        } else {
                            wrongAnswerIds = wrongAnswerIds + "," + String.valueOf(questions.get(passIndex).id);
                            System.out.println("*********************************** Reponse  FAAAAAAUUUUUSE****************************************** :");
                            System.out.println("SCORE :" + score);
                            System.out.println("Reponse Fausse :" + wrongAnswerIds);
                        }
                    }

                    // Blank after trimming means unanswered. Such a question is also added to
                    // wrongAnswerIds above, because blank text does not match the answer.
                    if (answerInput.getText().toString().trim().equals("")) {
                        // Rounds "0" and "3" add to unanswered1, "1" to unanswered2, "2" to
                        // unanswered3 and "4" to unanswered5. Round "5" and any other value record
                        // nothing.
                        if (allAnsweredState.equals("0")) {
                            if (!unanswered1.isEmpty()) {
                                unanswered1 = unanswered1 + "," + String.valueOf(questions.get(passIndex).id);
                            }
                            else {
                                unanswered1 = String.valueOf(questions.get(passIndex).id);
                            }
                        }

                        else if (allAnsweredState.equals("1")) {
                            if (unanswered2.isEmpty()) {
                                unanswered2 = String.valueOf(questions.get(passIndex).id);
                            } else {
                                unanswered2 = unanswered2 + "," + String.valueOf(questions.get(passIndex).id);
                            }
                        } else if (allAnsweredState.equals("2")) {
                            if (unanswered3.isEmpty()) {
                                unanswered3 = String.valueOf(questions.get(passIndex).id);
                            } else {
                                unanswered3 = unanswered3 + "," + String.valueOf(questions.get(passIndex).id);
                            }
                        } else if (allAnsweredState.equals("3")) {
                            if (!unanswered1.isEmpty()) {
                                unanswered1 = unanswered1 + "," + String.valueOf(questions.get(passIndex).id);
                            } else {
                                unanswered1 = String.valueOf(questions.get(passIndex).id);
                            }
                        } else if (allAnsweredState.equals("4")) {
                            if (unanswered5.isEmpty()) {
                                unanswered5 = String.valueOf(questions.get(passIndex).id);
                            } else {
                                unanswered5 = unanswered5 + "," + String.valueOf(questions.get(passIndex).id);
                            }
                        }
                    }

                    // On the last question the index restarts and the next round's questions are
                    // chosen from the unanswered ids. Transitions are 0→1 from unanswered1, 1→2
                    // from unanswered2, 2→3 from unanswered3, 3→1 from unanswered1 and 4→5 from
                    // unanswered5. In any other state query stays empty.
                    if (passIndex + 1 == questions.size()) {
                        passIndex = 0;
                        // query is emptied first, so whichever branch runs below, query ends up
                        // equal to the chosen list. For example, round "0" with unanswered1 "4,9"
                        // gives round "1" and query "4,9".
                        query = "";
                        if (allAnsweredState.equals("0")) {
                            allAnsweredState = "1";
                            // Lists that belong to other rounds are emptied so the new round
                            // collects only its own blanks. The list that became the query is
                            // kept.
                            unanswered2 = "";
                            unanswered3 = "";
                            if (unanswered1.isEmpty()) {
                                query = unanswered1;
                            } else {
                                query = query + unanswered1;
                            }
                            System.out.println("***************************************************************************** :");
                            System.out.println( "Requete :" + query);
                            System.out.println( "nonRepondu1 :" + allAnsweredState);
                            System.out.println( "nonRepondu1 :" + unanswered1);
                            System.out.println( "nonRepondu2 :" + unanswered2);
                            System.out.println( "nonRepondu3 :" + unanswered3);
                            System.out.println( "SIZE :" + questions.size());
                            System.out.println( "PASSE :" + passIndex);
                            System.out.println("***************************************************************************** :");


                        } else if (allAnsweredState.equals("1")) {
                            // Round "1" ends: the ids left blank during it, stored in unanswered2,
                            // become the next query.
                            allAnsweredState = "2";
                            unanswered1 = "";
                            unanswered3 = "";
                            if (unanswered2.isEmpty()) {
                                query = unanswered2;
                            } else {
                                query = query + unanswered2;
                                System.out.println("***************************************************************************** :");
                                System.out.println( "Requete :" + query);
                                System.out.println( "nonRepondu1 :" + allAnsweredState);
                                System.out.println( "nonRepondu1 :" + unanswered1);
                                System.out.println( "nonRepondu2 :" + unanswered2);
                                System.out.println( "nonRepondu3 :" + unanswered3);
                                System.out.println( "SIZE :" + questions.size());
                                System.out.println( "PASSE :" + passIndex);
                                System.out.println("***************************************************************************** :");
                            }
                        } else if (allAnsweredState.equals("2")) {
                            // Round "2" ends and its blanks in unanswered3 become the query.
                            allAnsweredState = "3";
                            unanswered1 = "";
                            unanswered2 = "";
                            if (unanswered3.isEmpty()) {

                                query = unanswered3;
                            } else {

                                query = query + unanswered3;
                            }
                            System.out.println("***************************************************************************** :");
                            System.out.println( "Requete :" + query);
                            System.out.println( "nonRepondu1 :" + allAnsweredState);
                            System.out.println( "nonRepondu1 :" + unanswered1);
                            System.out.println( "nonRepondu2 :" + unanswered2);
                            System.out.println( "nonRepondu3 :" + unanswered3);
                            System.out.println( "SIZE :" + questions.size());
                            System.out.println( "PASSE :" + passIndex);
                            System.out.println("***************************************************************************** :");
                        } else if (allAnsweredState.equals("3")) {
                            // Round "3" goes back to "1", using unanswered1, which collected round
                            // "3" blanks.
                            allAnsweredState = "1";
                            unanswered2 = "";
                            unanswered3 = "";
                            if (unanswered1.isEmpty()) {
                                query = unanswered1;
                            } else {
                                query = query + unanswered1;
                            }
                        } else if (allAnsweredState.equals("4")) {
                            // Round "4" ends and only unanswered5 survives, as the query.
                            allAnsweredState = "5";
                            unanswered2 = "";
                            unanswered3 = "";
                            unanswered1 = "";
                            if (unanswered5.isEmpty()) {
                                query = unanswered5;
                            } else {
                                query = query + unanswered5;
                            }
                            System.out.println("***************************************************************************** :");
                            System.out.println( "Requete :" + query);
                            System.out.println( "nonRepondu1 :" + allAnsweredState);
                            System.out.println( "nonRepondu1 :" + unanswered1);
                            System.out.println( "nonRepondu2 :" + unanswered2);
                            System.out.println( "nonRepondu3 :" + unanswered3);
                            System.out.println( "nonRepondu4 :" + unanswered4);
                            System.out.println( "nonRepondu5 :" + unanswered5);
                            System.out.println( "SIZE :" + questions.size());
                            System.out.println( "PASSE :" + passIndex);
                            System.out.println("***************************************************************************** :");
                        }


                        // The old list is emptied and replaced by the questions whose ids are in
                        // query. If the new list is empty, the score-screen branch below runs.
                        questions.clear();
                        // only ids and commas may go into the SQL id list
                         questions = TextHelper.queryWithText(new StringBuilder("select * from lesquestions where id in("),
                                 query.replaceAll("[^0-9,]", ""), ")", dbHelper);

                    } else {
                        // Not the last question, so the index moves one forward.
                        passIndex = TextHelper.addInteger(passIndex,1);
                    }


                    // Chooses the next screen from the question's type code: "1", "2", "3", "6",
                    // "5" or "0". Each target gets the same state extras, and type "6" also gets
                    // the question's image name.
                    if (questions.size() > 0) {
                        Intent intn = null;
                        // Only the type "1" target receives wrongAnswerIds under this key.
                        String kp="fausseRep";
                        // After a list reload passIndex is 0, so this reads the first question of
                        // the new round.
                        if (questions.get(passIndex).type.equals("1")) {
                                 intn=new Intent(getApplicationContext(), ChoixActivity.class);
                                 intn.putExtra("PASSE_RANG",passIndex.toString());
                                 intn.putExtra("COURS",   getIntent().getExtras().get("COURS").toString());
                                 intn.putExtra("Encouragement", encouragementIndex.toString());
                                 intn.putExtra("Score", score.toString());
                                 intn.putExtra("TOUT_REPONDU", allAnsweredState);
                                 intn.putExtra("QuestionNonRepondu", unansweredQuestion);
                                 intn.putExtra("NonRepondu1", unanswered1);
                                 intn.putExtra("NonRepondu2", unanswered2);
                                 intn.putExtra("NonRepondu3", unanswered3);
                                 intn.putExtra("NonRepondu5", unanswered5);
                              intn.putExtra("REQUETE", query);
                            kp="fausseRep";
                              intn.putExtra(kp,wrongAnswerIds);
                                 intn.putExtra("fausseRep1",wrongAnswer1);
                                 intn.putExtra("fausseRep2",wrongAnswer2);
                                 intn.putExtra("condFausseRep",wrongAnswerCondition);
                                 intn.putExtra("DISCIPLINE", discipline);
                        } else if (questions.get(passIndex).type.equals("2")) {
                                 intn=new Intent(getApplicationContext(), SelectionActivity.class);
                                 intn.putExtra("PASSE_RANG",passIndex.toString());
                                 intn.putExtra("COURS",   getIntent().getExtras().get("COURS").toString());
                                 intn.putExtra("Encouragement", encouragementIndex.toString());
                                 intn.putExtra("Score", score.toString());
                                 intn.putExtra("TOUT_REPONDU", allAnsweredState);
                                 intn.putExtra("QuestionNonRepondu", unansweredQuestion);
                                 intn.putExtra("NonRepondu1", unanswered1);
                                 intn.putExtra("NonRepondu2", unanswered2);
                                 intn.putExtra("NonRepondu3", unanswered3);
                                 intn.putExtra("NonRepondu5", unanswered5);
                                 intn.putExtra("REQUETE", query);
                                 intn.putExtra("fausseRep1",wrongAnswer1);
                                 intn.putExtra("fausseRep2",wrongAnswer2);
                                 intn.putExtra("condFausseRep",wrongAnswerCondition);
                                 intn.putExtra("DISCIPLINE", discipline);
                        } else if (questions.get(passIndex).type.equals("3")) {
                                 intn=new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                                 intn.putExtra("PASSE_RANG",passIndex.toString());
                                 intn.putExtra("COURS",   getIntent().getExtras().get("COURS").toString());
                                 intn.putExtra("Encouragement", encouragementIndex.toString());
                                 intn.putExtra("Score", score.toString());
                                 intn.putExtra("TOUT_REPONDU", allAnsweredState);
                                 intn.putExtra("QuestionNonRepondu", unansweredQuestion);
                                 intn.putExtra("NonRepondu1", unanswered1);
                                 intn.putExtra("NonRepondu2", unanswered2);
                                 intn.putExtra("NonRepondu3", unanswered3);
                                 intn.putExtra("NonRepondu5", unanswered5);
                                 intn.putExtra("REQUETE", query);
                                 intn.putExtra("fausseRep1",wrongAnswer1);
                                 intn.putExtra("fausseRep2",wrongAnswer2);
                                 intn.putExtra("condFausseRep",wrongAnswerCondition);
                                 intn.putExtra("DISCIPLINE", discipline);
                        }  else if (questions.get(passIndex).type.equals("6")) {
                            intn=new Intent(getApplicationContext(), ChoixImgActivity.class);
                             intn.putExtra("PASSE_RANG",passIndex.toString());
                             intn.putExtra("COURS",   getIntent().getExtras().get("COURS").toString());
                             intn.putExtra("Encouragement", encouragementIndex.toString());
                             intn.putExtra("Score", score.toString());
                             intn.putExtra("TOUT_REPONDU", allAnsweredState);
                             intn.putExtra("QuestionNonRepondu", unansweredQuestion);
                             intn.putExtra("NonRepondu1", unanswered1);
                             intn.putExtra("NonRepondu2", unanswered2);
                             intn.putExtra("NonRepondu3", unanswered3);
                             intn.putExtra("NonRepondu5", unanswered5);
                             intn.putExtra("REQUETE", query);
                             intn.putExtra("fausseRep1",wrongAnswer1);
                             intn.putExtra("fausseRep2",wrongAnswer2);
                             intn.putExtra("condFausseRep",wrongAnswerCondition);
                             intn.putExtra("DISCIPLINE", discipline);
                            // Passes the question's image name for the picture-choice screen.
                            intn.putExtra("ImgchoixInit", questions.get(passIndex).imageName);
                        }
                        else if (questions.get(passIndex).type.equals("5")) {
                            // Type "5" opens this same activity again. The new instance rebuilds
                            // all its state from these extras.
                            intn=new Intent(getApplicationContext(), ImgMainActivity.class);
                             intn.putExtra("PASSE_RANG",passIndex.toString());
                             intn.putExtra("COURS",   getIntent().getExtras().get("COURS").toString());
                             intn.putExtra("Encouragement", encouragementIndex.toString());
                             intn.putExtra("Score", score.toString());
                             intn.putExtra("TOUT_REPONDU", allAnsweredState);
                             intn.putExtra("QuestionNonRepondu", unansweredQuestion);
                             intn.putExtra("NonRepondu1", unanswered1);
                             intn.putExtra("NonRepondu2", unanswered2);
                             intn.putExtra("NonRepondu3", unanswered3);
                             intn.putExtra("NonRepondu5", unanswered5);
                            intn.putExtra("REQUETE", query);
                             intn.putExtra("fausseRep1",wrongAnswer1);
                             intn.putExtra("fausseRep2",wrongAnswer2);
                             intn.putExtra("condFausseRep",wrongAnswerCondition);
                             intn.putExtra("DISCIPLINE", discipline);
                            } else if (questions.get(passIndex).type.equals("0")) {
                            intn=new Intent(getApplicationContext(), MainActivity.class);
                             intn.putExtra("PASSE_RANG",passIndex.toString());
                             intn.putExtra("COURS",   getIntent().getExtras().get("COURS").toString());
                             intn.putExtra("Encouragement", encouragementIndex.toString());
                             intn.putExtra("Score", score.toString());
                             intn.putExtra("TOUT_REPONDU", allAnsweredState);
                             intn.putExtra("QuestionNonRepondu", unansweredQuestion);
                             intn.putExtra("NonRepondu1", unanswered1);
                             intn.putExtra("NonRepondu2", unanswered2);
                             intn.putExtra("NonRepondu3", unanswered3);
                             intn.putExtra("NonRepondu5", unanswered5);
                             intn.putExtra("REQUETE", query);
                             intn.putExtra("fausseRep1",wrongAnswer1);
                             intn.putExtra("fausseRep2",wrongAnswer2);
                             intn.putExtra("condFausseRep",wrongAnswerCondition);
                             intn.putExtra("DISCIPLINE", discipline);
                           }


                        // other question types open nothing
                        if (intn != null) {
                            startActivity(intn);
                        }
                    }

                }

                // Runs when the list was empty from the start or the reload found no ids. It opens
                // the score screen with the final score and lists.
                if (questions.size() == 0) {
                    if (questions.size() == 0) {
                        Intent intn = new Intent(getApplicationContext(), ScoreActivity.class);
                        intn.putExtra("PASSE_RANG", " passe.toString()");
                        intn.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        intn.putExtra("fausseRep", wrongAnswerIds);
                        intn.putExtra("Encouragement", encouragementIndex.toString());
                        intn.putExtra("Score", score.toString());
                        intn.putExtra("TOUT_REPONDU", allAnsweredState);
                        intn.putExtra("fausseRep1",wrongAnswer1);
                        intn.putExtra("fausseRep2",wrongAnswer2);
                        intn.putExtra("condFausseRep",wrongAnswerCondition);
                        intn.putExtra("DISCIPLINE", discipline);
                         startActivity(intn);
                    }
                }


                // Unlocks input and button for the next question, since retries is 0.
                answerInput.setEnabled(retries == 0);
                validateButton.setEnabled(retries == 0);

                // Clears the answer, the notice and the character history so that none of them
                // carries over to the next question.
                answerInput.setText("");
                correctAnswerView.setText("");
                historyView.setText("");
                feedbackImage.setVisibility(View.INVISIBLE);

                // The index can be past the end after a reload to an empty list, so the question
                // text is set only for a valid index.
                if (passIndex < questions.size()) {
                    questionView.setText(questions.get(passIndex).text + "\n");

                    if (questions.get(passIndex).hint != null && !questions.get(passIndex).hint.trim().equals("")) {

                        hintButton.setVisibility(View.VISIBLE);
                    } else {

                        hintButton.setVisibility(View.INVISIBLE);
                    }
                }


                // After this step the hint button is hidden whichever branch ran above. It appears
                // again only after a check.
                hintButton.setVisibility(View.INVISIBLE);
            }
        });


    }// end onCreate

    /**
     * Sends the user to the section screen for the current discipline. super is not called, so
     * back opens that screen instead of closing this one.
     */
    @Override
    public void onBackPressed() {
        Intent intn;
        if(discipline.equals("CONJUGAISON")){
            intn=new Intent(getApplicationContext(), IndexActivity.class);
        }else if(discipline.equals("GRAMMAIRE")){
            intn=new Intent(getApplicationContext(), Grammaire.class);
        }else if(discipline.equals("LEXIQUE")){
            intn=new Intent(getApplicationContext(), LexiqueActivity.class);
        }else if(discipline.equals("ORTHOGRAPHE")){
            intn=new Intent(getApplicationContext(), OrthographeActivity.class);
        }else if(discipline.equals("ORTHOGRAPHE")){
            intn=new Intent(getApplicationContext(), OrthographeActivity.class);
        }else{
            // An empty or unrecognised discipline falls back to this screen.
            intn=new Intent(getApplicationContext(), PrincipalActivity.class);
        }

        startActivity(intn);
    }

    //////// début  Touch  Actions    ///////////
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Other editor actions, such as done or next, do nothing here.
            if(i == EditorInfo.IME_ACTION_GO) {

                // As with the button, the empty test does not trim the input.
                if (answerInput.getText().toString().isEmpty()){
                     Toast t = Toast.makeText(ImgMainActivity.this, " الرجاء كتابة إجابتكم.شكراً... ", Toast.LENGTH_SHORT);
                    t.show();
                }else {
                    // Hint visibility follows the same rule as on the validate button.
                    if(passIndex < questions.size()){
                        if (questions.get(passIndex).hint != null && !questions.get(passIndex).hint.trim().equals("")) {
                            if (!questions.get(passIndex).hint.trim().isEmpty()) {
                               hintButton.setVisibility(View.VISIBLE);
                            } else {
                                hintButton.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            hintButton.setVisibility(View.INVISIBLE);
                        }
                    }

                    String correction = correctAnswerView.toString()
                            .replace("  ", " ");
                    String correctw = correction.toString().trim();
                    // Unlike the button path, only trimming is applied, so "a  b" typed with two
                    // spaces does not match an answer "a b" here but does match through the
                    // button.
                    String answer = answerInput.getText().toString().trim();
                    if (answer.equalsIgnoreCase(questions.get(passIndex).answer.toString().toString())) {
                        // Correct branch, the same as the button's. It locks input, wraps and
                        // advances the encouragement index, and adds one to the score, and it
                        // swallows any exception.
                        try {

                            feedbackImage.setImageResource(R.drawable.ok1);
                            feedbackImage.setVisibility(View.VISIBLE);
                            answerInput.setEnabled(retries != 0);
                            validateButton.setEnabled(retries != 0);
                            // With 23 messages, index 22 wraps to 3 before the increment below.
                            if (encouragementIndex == encouragementMessages.length - 1) {
                                encouragementIndex = 3;
                            }

                            score++;

                            if (wrongAnswerIds.contains(String
                                    .valueOf(questions.get(passIndex).id) + ",")) {
                                wrongAnswerIds.replace(String
                                        .valueOf(questions.get(passIndex).id) + ",", "");
                            }

                            if (wrongAnswerIds.contains("," + String
                                    .valueOf(questions.get(passIndex).id))) {
                                wrongAnswerIds.replace(String
                                        .valueOf(questions.get(passIndex).id) + ",", "");
                            }

                            if (!wrongAnswerIds.contains(",")) {
                                wrongAnswerIds.replace(String
                                        .valueOf(questions.get(passIndex).id), "");
                            }

                            encouragementIndex++;
                        } catch (Exception ignore) {

                        }
                    } else {
                        // The correct answer goes into the view first so the loop can compare
                        // against it.
                        correctAnswerView.setText(questions.get(passIndex).answer.toString());
                        historyView.append("الجواب الصحيح هو : ");
                        // Same per-character colouring as the button path: the lowercased correct
                        // character against the typed character as typed, with missing positions
                        // in red.
                        for (int j = 0; j < correctAnswerView.length(); j++) {
                            if (j < answerInput.length()) {
                                char t = correctAnswerView.getText().toString().toLowerCase().charAt(j);
                                char t1 = answerInput.getText().charAt(j);
                                if (t == t1) {

                                    historyView.append("<font color='#85C441'>"
                                                    + correctAnswerView.getText().charAt(j) + "</font>");

                                } else {

                                    historyView.append("<font color='red'><u>"
                                                    + correctAnswerView.getText().charAt(j) + "</u></font>");
                                }
                            } else {

                                historyView.append("<font color='red'><u>"
                                                + correctAnswerView.getText().charAt(j) + "</u></font>");

                            }

                        }

                        // Turns the appended label and tags into styled text.
                        historyView.setText (android.text.Html.fromHtml(historyView.getText() + "") );

                        // The notice markup differs from the one the validate button shows.
                        correctAnswerView.setText(android.text.Html.fromHtml("<span style='text-decoration: underline;'> الجواب خطأ. </span><span> :<b>  <font color='red'></font></b>" ));
                        // Same sound choice by wrongAttempts, from 0 to 2, as the button path.
                        if (wrongAttempts == 0) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            mediaPlayer.start();
                        } else if (wrongAttempts == 1) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            mediaPlayer.start();
                        } else if (wrongAttempts == 2) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            mediaPlayer.start();
                        }

                        // Together with the wrap below, it keeps the count inside the 0 to 2
                        // range.
                        wrongAttempts = TextHelper.addInteger(wrongAttempts,1);


                        if (wrongAttempts == 3) {
                            wrongAttempts = 0;
                        }



                        // Adds the id to wrongAnswer1 or wrongAnswer2 depending on
                        // wrongAnswerCondition, comma-joined after the first.
                        if (wrongAnswerCondition.equals("0")) {
                            if (wrongAnswer1.isEmpty()) {
                                wrongAnswer1 = String.valueOf(questions.get(passIndex).id);
                                System.out.println("Reponse Fausse1 :" + wrongAnswer1);
                                System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                                System.out.println("SCORE :" + score);
                                System.out.println("Reponse Fausse 2 :" + wrongAnswer2);
                            } else {
                                wrongAnswer1 = wrongAnswer1 + "," + String.valueOf(questions.get(passIndex).id);
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("SCORE :" + score);
                                System.out.println("Reponse Fausse1 :" + wrongAnswer1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :" + wrongAnswer2);
                            }
                        } else if (wrongAnswerCondition.equals("1")) {
                            if (wrongAnswer2.isEmpty()) {
                                wrongAnswer2 = String.valueOf(questions.get(passIndex).id);
                            } else {
                                wrongAnswer2 = wrongAnswer2 + "," + String.valueOf(questions.get(passIndex).id);
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("SCORE :" + score);
                                System.out.println("Reponse Fausse1 :" + wrongAnswer1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :" + wrongAnswer2);

                            }
                        }

                        // Input and button stay locked after a wrong check.
                        answerInput.setEnabled(retries != 0);
                        validateButton.setEnabled(retries != 0);


                        try {
                            feedbackImage.setImageResource(R.drawable.nnon1);
                            feedbackImage.setVisibility(View.VISIBLE);
                            answerInput.setEnabled(retries != 0);
                            validateButton.setEnabled(retries != 0);

                        } catch (Exception ignore) {

                        }

                    }
                }
            }
            // Returning false means the event is not consumed, so the system can still apply its
            // own handling for the action.
            return false;
        }
    };

    /**
     * Stops the speech engine so the service connection opened in onCreate is released with the
     * activity.
     */
    @Override
    protected void onDestroy() {
        // The engine is null only if onCreate did not reach its creation.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }




}
