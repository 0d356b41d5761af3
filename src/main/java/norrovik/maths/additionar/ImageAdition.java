/*
 * Shows one addition question as two numbers, each drawn as a row of fruit pictures, and lets the
 * learner tap one of ten answer views before the session moves on to the next screen. onCreate
 * reads the session state from Intent extras, cleaning every id list with toIdList. It then loads
 * the questions from QuestionDatabase, fills the views from the question at passIndex, and
 * registers a listener for each option and for the next button. The option listeners score only
 * the first tap, which clickGuard enforces, and record the codes of wrongly answered questions.
 * Options 1, 2, 6 and 7, and the next button, post a runnable that runs three seconds later: it
 * records skipped questions, advances passIndex or closes a round by re-querying the skipped ids,
 * and starts the screen that matches the next question's category, or the score screen. The public
 * fields, reached through the static getters and setters, are the state the anonymous listeners
 * and runnables share through ImageAdition.this.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.data.Question;
import app.data.QuestionDatabase;
import app.util.TextHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Addition exercise screen that works with images and holds its quiz state in public fields.
 * Question screen for the fruit-picture addition exercise. It shows one question from items at
 * index passIndex and pictures each operand as a row of fruit images. It wires ten answer views and a
 * next button, and hands the session state on to the next screen through Intent extras.
 */
public class ImageAdition extends AppCompatActivity {
    /**
     * Turns a comma-separated id text into a canonical list. Each piece is trimmed, empty pieces
     * are skipped, and every other piece goes through Long.parseLong and back to text, which drops
     * spaces and leading zeros. Example: " 4, 09,,12 " gives "4,9,12", and ",," gives "". A piece
     * that is not a whole number, or is outside the long range, makes parseLong throw
     * NumberFormatException. onCreate catches that exception, so the whole list falls back to
     * empty rather than keeping the valid ids.
     */
    private static String toIdList(String ids) {
        StringBuilder builder = new StringBuilder();
        // String.split removes trailing empty strings but keeps leading and inner ones, so the
        // loop can still meet "" and must skip it.
        for (String id : ids.split(",")) {
            String part = id.trim();
            // Skipping empty pieces lets doubled commas, or a leading or trailing comma, pass
            // without an exception.
            if (part.isEmpty()) {
                continue;
            }
            // A comma is written only when a number is already in the builder, so the result never
            // starts or ends with a comma.
            if (builder.length() > 0) {
                builder.append(",");
            }
            // The parsed long is written back in plain decimal form. The result is later placed
            // between "in(" and ")" in a question query, so text from this path holds only numbers
            // and commas.
            builder.append(Long.parseLong(part));
        }
        // An input with no usable piece returns the empty string. onCreate treats an empty request
        // list as "load by course".
        return builder.toString();
    }

    public TextView resultView;
    public TextView optionText7;
    public TextView optionText8;
    public TextView optionText9;
    public TextView optionText10;
    /**
     * The delayed advance runnables release this player and set the field to null when it is not
     * null, so a second runnable cannot release the same player again.
     */
    public MediaPlayer mediaPlayer;
    public TextView cardView;
    public TextView input;
    public TextView firstNumberView;
    public TextView secondNumberView;
    public TextView feedbackView;
    public TextView headerView;
    /**
     * The question list this screen works through. passIndex indexes into it, and the advance
     * runnables replace it with a fresh query result when a pass through the list ends.
     */
    public List<Question> items;
    public List<Question> questions;
    /**
     * The three text-to-speech engines are created in onCreate, each sets its language in its init
     * callback, and onDestroy shuts them down. Only spanishSpeech is asked to speak, from option
     * 1's wrong-answer path.
     */
    public TextToSpeech frenchSpeech;
    public TextToSpeech englishSpeech;
    public TextToSpeech spanishSpeech;
    /**
     * Holds the result of splitting the question's getParts() text on "///". Index 0 is the first
     * operand and index 1 the second; onCreate reads both.
     */
    public String[] parts;
    public String[] labels;
    public ImageView personView;
    public ImageView nextButton;
    public ImageView fruitImage2;
    public ImageView fruitImageOne;
    public ImageView fruitImageTwo;
    public ImageView fruitImage3;
    public ImageView fruitImage4;
    public ImageView fruitImage1;
    public ImageView fruitImage5;
    public ImageView fruitImage6;
    public ImageView fruitImage7;
    public ImageView fruitImage8;
    public ImageView fruitImage9;
    public ImageView fruitImage21;
    public ImageView fruitImage22;
    public ImageView fruitImage23;
    public TextView optionText1;
    public ImageView fruitImage24;
    public TextView optionText2;
    public ImageView fruitImage25;
    public TextView optionText3;
    public TextView countView;
    public ImageView fruitImage26;
    public TextView optionText4;
    public TextView questionView;
    public ImageView fruitImage27;
    public TextView optionText5;
    public ImageView fruitImage28;
    public TextView optionText6;
    public ImageView fruitImage29;
    /**
     * Created when the activity object is constructed, before onCreate runs. It supplies the first
     * question list and every re-query at the end of a pass.
     */
    public QuestionDatabase database = new QuestionDatabase(this);
    /**
     * French praise messages filled in onCreate. Within this screen only the array's length is
     * read, by options 8 and 10 when they wrap encouragementIndex.
     */
    public String[] choices = null;
    /**
     * English messages filled in onCreate. Option 1 reads one of them with nonCount as the index
     * when the language is Spanish.
     */
    public String[] answers = null;
    /**
     * Starts at 3 and is overwritten from the "Encouragement" extra. Correct answers in eight of
     * the ten option handlers bump it through TextHelper.plus, and it is forwarded as
     * "Encouragement".
     */
    public Integer encouragementIndex = 3;
    public Integer maxLives             = 3;
    /**
     * Read from the "non" extra and forwarded as "non". Several wrong-answer paths step it and
     * fold 2 back to 0. Option 1 uses it as an index into answers.
     */
    public Integer nonCount         = 0;
    /**
     * onCreate always overwrites this field: it takes the "malangue" extra, or "francais" when
     * that is missing. The "arabe" initial value therefore never survives onCreate. The value
     * selects header translations, Arabic digits with right-to-left layout, and the Spanish speech
     * path.
     */
    public String language              = "arabe";
    public String inputText             = "";
    /**
     * "0" sends the codes of wrong answers to wrongAnswers1 and "1" sends them to wrongAnswers2.
     * Any other value records no code. The value is forwarded unchanged as "condFausseRep".
     */
    public String wrongAnswerCondition             = "0";
    /**
     * Comma-separated codes of the questions answered wrongly while the condition is "0". They
     * come in through "fausseRep1" and go out under the same key.
     */
    public String wrongAnswers1            = "";
    public String wrongAnswers2             = "";
    /**
     * unanswered1, 2, 3 and 5 each collect the ids of questions left without a tap, one list per
     * round marker (see allAnswered). unanswered4 is read in from "NonRepondu4" but only printed.
     */
    public String unanswered3           = "";
    /**
     * Round marker read from "TOUT_REPONDU". At each end of pass it moves from "0" to "1" to "2"
     * to "3", from "3" back to "1", or from "4" to "5". It also decides which unanswered list
     * receives a skipped question.
     */
    public String allAnswered           = "0";
    public String unanswered5            = "";
    public String unanswered4              = "";
    public String answer                = "";
    public String questionText          = "";
    public String currentCard           = "";
    public String currentImage          = "";
    /**
     * Id list for the "id in(...)" queries, read from "REQUETE" through toIdList. When it is
     * empty, the questions come from the "COURS" course instead. It is rebuilt at each end of pass
     * and forwarded as "REQUETE".
     */
    public String requestIds;
    public String unanswered1;
    public String unanswered2;
    /**
     * Starts empty and is forwarded as "fausseRep" only on the paths that open ScoreActivity.
     */
    public String wrongAnswers          = "";
    /**
     * Starts empty and is forwarded as "QuestionNonRepondu" when the next screen is a question
     * screen.
     */
    public String unansweredQuestion    = "";
    /**
     * Position of the current question in items. It is read from PASSE_RANG, goes up by one after
     * each question and returns to 0 when a pass ends.
     */
    public Integer passIndex;
    /**
     * Count of correct answers. getScore returns this field, so this count is what leaves the
     * screen as "Score".
     */
    public Integer scoreCount        = 0;
    /**
     * getScore does not read this field; the score that travels between screens is scoreCount.
     */
    public Integer score                = 0;
    /**
     * A tap on an option is scored only while this is 0, and every option tap bumps it afterwards.
     * The advance runnables set it back to 0. Inside a runnable, 0 means no option was tapped
     * before the next button fired.
     */
    public Integer clickGuard           = 0;
    /**
     * Value of the "DISCIPLINE" extra. It is forwarded to the next screen, and onBackPressed uses
     * it to choose the menu to open.
     */
    public String category              = "";
    /**
     * Stops the next button from scheduling more than one advance. Options 1, 2, 6 and 7 also set
     * it because they schedule their own advance. onRestart clears it.
     */
    private boolean advanceScheduled    = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fullscreen and landscape are requested before super.onCreate and setContentView, so the
        // first layout pass already uses them.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        Locale mylocale;
        String lang = "fr";
        // The process default locale and the base context's resource configuration are switched to
        // French. The same configuration object is applied again after setContentView.
        mylocale = new Locale(lang);
        Locale.setDefault(mylocale);
        Configuration config = new Configuration();
        config.locale = mylocale;
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());

        //declaration des reponses encouragements
        choices = new String[] {
                "La réponse est fausse !",//0

                "Non, la réponce est incorrecte",//1

                "Excellante réponse",//2

                "Génial",//3

                "Magnifique",//4

                "bravo champion",//5

                "Formidable",//6

                "Woow, Tu es doué ",//7

                "Très Bien", //8

                "parfait",//9

                "C'est ça",//10

                "Tu as réussi",//11

                "C'est vraiment bien",//12

                "Bien pensé",//13

                "Bon travail",//14

                "Chapeau",//15

                "Je te tire chapeau et je m'incline",//16

                "Génial",//17

                "Magnifique",//18

                "bravo Champion",//19

                "Formidable",//20

                "Woow, Tu es doué ",//21

                "Très Bien", //22

                "parfait",//23

                "C'est ça",//24

                "Tu as réussi",//25

                "C'est vraiment bien",//26

                "Bien pensé",//27

                "Bon travail",//28

                "Chapeau",//29

                "Excellante réponse",//30

                "Génial",//31

                "Magnifique",//32

                "bravo Champion",//33

                "Formidable",//34

                "Woow, Tu es doué ",//35

                "Très Bien", //36

                "parfait", //37

                "C'est ça", //38

                "Tu as réussi", //39

                "C'est vraiment bien", //40

                "Bien pensé", //41

                "Bon travail", //42

                "Chapeau", //43

                "Je te tire chapeau et je m'incline", //44

                "Génial", //45

                "Magnifique", //46

                "bravo Champion", //47

                "Formidable", //48

                "Woow, Tu es doué ", //49

                "Très Bien", //50

                "parfait", //51

                "C'est ça",//52

                "Tu as réussi",//53

                "C'est vraiment bien", //54

                "Bien pensé",//55

                "Bon travail", //56

                "Chapeau", //57

                "Excellante réponse", //58

                "Génial",//59

                "Magnifique",//60

                "bravo Champion", //61

                "Formidable", //62

                "Woow, Tu es doué ", //63

                "Très Bien", //64

                "parfait", //65

                "C'est ça",//66

                "Tu as réussi", //67

                "C'est vraiment bien",//68

                "Bien pensé", //69

                "Bon travail", //70

                "Chapeau", //71

                "Je te tire chapeau et je m'incline", //72

                "Génial", //73

                "Magnifique", //74

                "bravo Champion", //75

                "Formidable",//76

                "Woow, Tu es doué ", //77

                "Très Bien", //78

                "parfait", //79

                "C'est ça", //80

                "Tu as réussi", //81

                "C'est vraiment bien", //82

                "Bien pensé",//83

                "Bon travail",	//84

                "Chapeau" //85
        };

        // English messages, indexed by nonCount when spoken. nonCount is reset to 0 once
        // it reaches 2, so in practice only the first entries are used.
        answers = new String[] {
                "More efforts ", "Pay atention to your mistakes", "Excellent job", "Good", "well done !",
                "Good work", "Excellent job", " Amazing", "Fantastic ", "Perfect", "So Good", "Perfect work",
                "Very good", " Keep going", "Excellent job", "Good", "well done !", "Good work", " Amazing",
                "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good", "Awesome ! Keep going", "Excellant",
                "Good", "well done", "Good work", " You are the best", "Waw, You are right ", "Perfect",
                "Excellent job", "Good", "well done !", "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD",
                "Perfect work", "Very good", "Awesome ! Keep going", "Excellent job", "Good", "well done !",
                "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good",
                "Awesome ! Keep going", "Excellent job", "Good", "well done !", "Good work", " Amazing", "Fantastic ",
                "Perfect", "So GOOD", "Perfect work", "Very good", "Awesome ! Keep going", "Excellent job", "Good",
                "well done !", "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good",
                "Awesome ! Keep going", "Excellent job", "Good", "well done !", "Good work", " Amazing", "Fantastic ",
                "Perfect", "So GOOD", "Perfect work", "Very good", "Awesome ! Keep going", "Excellent job", "Good",
                "well done !", "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good",
                "Awesome ! Keep going"
        };

        // Every extra has its own try/catch. A missing extras bundle, a missing key, or a value
        // that is not a number falls back to a default instead of ending the activity. Example: no
        // "Score" extra gives scoreCount 0.
        try {
            // PASSE_RANG becomes passIndex, which is the position of the current question in items.
            // Every later items.get(passIndex) depends on it being inside the list.
            passIndex = Integer.parseInt(this.getIntent().getExtras().get("PASSE_RANG").toString());
        } catch (Exception e) {
            // The fallback 0 points at the first question, so a missing or non-numeric PASSE_RANG
            // still shows items.get(0) when the list has at least one question.
            passIndex = 0;
        }
        try {
            // A missing "malangue" gives "francais". That value matches none of the translation
            // blocks, so the header keeps its French level names and the first number uses
            // left-to-right layout.
            language = this.getIntent().getExtras().get("malangue").toString();
        } catch (Exception e) {
            language = "francais";
        }
        try {
            // The fallback 3 matches the field's initial value.
            encouragementIndex = Integer.parseInt(this.getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragementIndex = 3;
        }
        try {
            // The fallback 0 is a valid first index into answers.
            nonCount = Integer.parseInt(this.getIntent().getExtras().get("non").toString());
        } catch (Exception e) {
            nonCount = 0;
        }
        try {
            // A missing or non-numeric "Score" restarts the count at 0.
            scoreCount = Integer.parseInt(this.getIntent().getExtras().get("Score").toString());
        } catch (Exception e) {
            scoreCount = 0;
        }
        try {
            // An empty category makes onBackPressed open IndexActivity.
            category = this.getIntent().getExtras().get("DISCIPLINE").toString();
        } catch (Exception e) {
            category = "";
        }
        try {
            // The fallback "0" sends wrong answers to wrongAnswers1.
            wrongAnswerCondition = this.getIntent().getExtras().get("condFausseRep").toString();
        } catch (Exception e) {
            wrongAnswerCondition = "0";
        }
        try {
            // With no "fausseRep1" extra, the first wrong answer on this screen starts the list
            // with a code alone, without a comma.
            wrongAnswers1 = this.getIntent().getExtras().get("fausseRep1").toString();
        } catch (Exception e) {
            wrongAnswers1 = "";
        }
        try {
            // With no "fausseRep2" extra, wrongAnswers2 starts empty and is used only when the
            // condition is "1".
            wrongAnswers2 = this.getIntent().getExtras().get("fausseRep2").toString();
        } catch (Exception e) {
            wrongAnswers2 = "";
        }
        try {
            // The fallback "0" treats this as a first round, so skipped questions go into
            // unanswered1.
            allAnswered = this.getIntent().getExtras().get("TOUT_REPONDU").toString();
        } catch (Exception e) {
            allAnswered = "0";
        }
        try {
            // Each NonRepondu list passes through toIdList. A single malformed entry empties the
            // whole list, because the exception ends the assignment and the catch stores "".
            unanswered1 = toIdList(this.getIntent().getExtras().get("NonRepondu1").toString());
        } catch (Exception e) {
            unanswered1 = "";
        }
        try {
            // Same rule for the round-"1" list: after cleaning it holds only comma-separated
            // numbers, or "".
            unanswered2 = toIdList(this.getIntent().getExtras().get("NonRepondu2").toString());
        } catch (Exception e) {
            unanswered2 = "";
        }
        try {
            // Same rule for the round-"2" list.
            unanswered3 = toIdList(this.getIntent().getExtras().get("NonRepondu3").toString());
        } catch (Exception e) {
            unanswered3 = "";
        }
        try {
            // Same rule for unanswered4, which this screen only prints.
            unanswered4 = toIdList(this.getIntent().getExtras().get("NonRepondu4").toString());
        } catch (Exception e) {
            unanswered4 = "";
        }
        try {
            // Same rule for the round-"4" list.
            unanswered5 = toIdList(this.getIntent().getExtras().get("NonRepondu5").toString());
        } catch (Exception e) {
            unanswered5 = "";
        }
        try {
            // REQUETE is cleaned like the unanswered lists. Its text becomes part of the query
            // below, so only numbers and commas can reach that query from this extra.
            requestIds = toIdList(this.getIntent().getExtras().get("REQUETE").toString());
        } catch (Exception e) {
            requestIds = "";
        }

        ArrayList<Question> list;
        // Whether questions come from a course or from an id list depends only on requestIds being
        // empty. The course branch reads "COURS" with no fallback, so that extra must exist
        // whenever REQUETE is missing or cleans to empty.
        if (requestIds.isEmpty()) {
            // A missing "COURS" extra makes this line throw, because get returns null and toString
            // is called on it.
            list = database.getQuestionsByCourse(this.getIntent().getExtras().get("COURS").toString());
        } else {
            // The ids go between the statement start "select * from lesquestions where id in(" and
            // the closing ")", which are passed separately to TextHelper.queryWithText. Example:
            // REQUETE " 4,9 " is cleaned to "4,9" before it gets here.
            list = TextHelper.queryWithText(TextHelper.newBuilder("select * from lesquestions where id in("), requestIds, ")", database);
        }
        // items must hold at least passIndex + 1 questions, because the header, the option texts
        // and the parts below are all read from items.get(passIndex).
        items = list;

        // Each engine is built with the application context and takes its language in onInit,
        // which the engine calls once setup finishes.
        frenchSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // When onInit reports ERROR, no language is set on the French engine.
                if (status != TextToSpeech.ERROR) {
                    frenchSpeech.setLanguage(Locale.FRENCH);
                } else {
                    Toast.makeText(ImageAdition.this, "ERROR", Toast.LENGTH_SHORT);
                }
            }
        });

        // The English engine uses Locale.UK, set only when its onInit status is not ERROR.
        englishSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    englishSpeech.setLanguage(Locale.UK);
                } else {
                    Toast.makeText(ImageAdition.this, "ERROR", Toast.LENGTH_SHORT);
                }
            }
        });

        // The Spanish engine, the only one made to speak on this screen, gets its language the
        // same way.
        spanishSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // java.util.Locale has no Spanish constant, so the es_ES locale is built from its
                // language and country codes.
                Locale locSpanish = new Locale("es", "ES");
                if (status != TextToSpeech.ERROR) {
                    spanishSpeech.setLanguage(locSpanish);
                } else {
                    Toast.makeText(ImageAdition.this, "ERROR", Toast.LENGTH_SHORT);
                }
            }
        });

        // super.onCreate runs after the extras, the questions and the engines are set up.
        // setContentView has to come after it and before any findViewById call.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_image_adition);
        // The French configuration is applied a second time, now after the layout has been
        // inflated.
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());

        Display display = getWindowManager().getDefaultDisplay();
        display.getWidth();
        display.getHeight();
        getIntent();

        // The ten answer views are mapart1 to mapart10. Each listener below is bound to one of
        // them, and the delayed runnables reach them again through getOptionView1 to
        // getOptionView10.
        optionText1 = (TextView) findViewById(R.id.mapart1);
        optionText2 = (TextView) findViewById(R.id.mapart2);
        optionText3 = (TextView) findViewById(R.id.mapart3);
        optionText4 = (TextView) findViewById(R.id.mapart4);
        optionText5 = (TextView) findViewById(R.id.mapart5);
        optionText6 = (TextView) findViewById(R.id.mapart6);
        optionText7 = (TextView) findViewById(R.id.mapart7);
        optionText8 = (TextView) findViewById(R.id.mapart8);
        optionText9 = (TextView) findViewById(R.id.mapart9);
        optionText10 = (TextView) findViewById(R.id.mapart10);

        // textread shows the verdict after a tap. The runnables clear it through getHintView.
        feedbackView = (TextView) findViewById(R.id.textread);
        // nombre1 and nombre2 show the two operands after the "xx" markers are removed.
        firstNumberView = (TextView) findViewById(R.id.nombre1);//premier nombre
        secondNumberView = (TextView) findViewById(R.id.nombre2);//second nombre
        feedbackView = (TextView) findViewById(R.id.textread);
        // The header view is filled from the current question and then possibly translated or
        // prefixed below.
        headerView = (TextView) findViewById(R.id.btnEntete);//Header
        // The next button is an ImageView used as a button. Its listener schedules the advance
        // that also records skipped questions.
        nextButton = (ImageView) findViewById(R.id.btnSuivantSelection);

        // fruitone and fruittwo are single images, shown only when an operand is 1. The fruit1 to
        // fruit9 and fruit21 to fruit29 rows serve operands 2 to 9.
        fruitImageOne = (ImageView) findViewById(R.id.fruitone);
        fruitImageTwo = (ImageView) findViewById(R.id.fruittwo);
        fruitImage2 = (ImageView) findViewById(R.id.fruit2);
        fruitImage3 = (ImageView) findViewById(R.id.fruit3);
        fruitImage4 = (ImageView) findViewById(R.id.fruit4);
        fruitImage1 = (ImageView) findViewById(R.id.fruit1);
        fruitImage5 = (ImageView) findViewById(R.id.fruit5);
        fruitImage6 = (ImageView) findViewById(R.id.fruit6);
        fruitImage7 = (ImageView) findViewById(R.id.fruit7);
        fruitImage8 = (ImageView) findViewById(R.id.fruit8);
        fruitImage9 = (ImageView) findViewById(R.id.fruit9);

        // Second-row images for the second operand.
        fruitImage21 = (ImageView) findViewById(R.id.fruit21);
        fruitImage22 = (ImageView) findViewById(R.id.fruit22);
        fruitImage23 = (ImageView) findViewById(R.id.fruit23);
        fruitImage24 = (ImageView) findViewById(R.id.fruit24);
        fruitImage25 = (ImageView) findViewById(R.id.fruit25);
        fruitImage26 = (ImageView) findViewById(R.id.fruit26);
        fruitImage27 = (ImageView) findViewById(R.id.fruit27);
        fruitImage28 = (ImageView) findViewById(R.id.fruit28);
        fruitImage29 = (ImageView) findViewById(R.id.fruit29);

        headerView.setText(items.get(passIndex.intValue()).getHeader().replace("Utilisation", "L'utilisation").replace("Accord", "L'accord").replace("L accord", "L'accord").replace("l adjectif", "l'adjectif"));
        // The header view now holds the current question's header exactly as stored. The checks
        // below compare that text.
        headerView.setText(items.get(passIndex.intValue()).getHeader());
        // Each language block replaces a header that is exactly "Niveau 1", "Niveau 2" or "Niveau
        // 3" with that language's level name; any other header stays as loaded. Example: "english"
        // with header "Niveau 2" shows "INTERMEDIATE ", trailing space included.
        if (language == "english" || language.equals("english")) {
            if (TextHelper.textEquals(headerView, "Niveau 3")) { headerView.setText("ADVANCED "); } else if (TextHelper.textEquals(headerView, "Niveau 2")) { headerView.setText("INTERMEDIATE "); } else if (TextHelper.textEquals(headerView, "Niveau 1")) { headerView.setText("BEGINNER "); }
        }
        // The language codes are matched on the exact strings sent in "malangue", such as
        // "indonesa", "italiano", "hindi", "chinois", "turc", "japan", "deutch", "norsk" and
        // "espagnol". Any other spelling leaves the French level name in place.
        if (language == "indonesa" || language.equals("indonesa")) {
            if (TextHelper.textEquals(headerView, "Niveau 3")) { headerView.setText("CANGGIH "); } else if (TextHelper.textEquals(headerView, "Niveau 2")) { headerView.setText("INTERMEDIAT"); } else if (TextHelper.textEquals(headerView, "Niveau 1")) { headerView.setText("PEMULA "); }
        }
        if (language == "italiano" || language.equals("italiano")) {
            if (TextHelper.textEquals(headerView, "Niveau 3")) { headerView.setText("AVANZATI "); } else if (TextHelper.textEquals(headerView, "Niveau 2")) { headerView.setText("INTERMEDIO "); } else if (TextHelper.textEquals(headerView, "Niveau 1")) { headerView.setText("PRINCIPIANTE "); }
        }
        if (language == "hindi" || language.equals("hindi")) {
            if (TextHelper.textEquals(headerView, "Niveau 3")) { headerView.setText("विकसित "); } else if (TextHelper.textEquals(headerView, "Niveau 2")) { headerView.setText("मध्यम"); } else if (TextHelper.textEquals(headerView, "Niveau 1")) { headerView.setText("शुरुआती "); }
        }
        // This block tests "Niveau 1" first, unlike the others. The three header texts exclude
        // each other, so the order does not change the result.
        if (language == "chinois" || language.equals("chinois")) {
            if (TextHelper.textEquals(headerView, "Niveau 1")) { headerView.setText("初学者 "); } else if (TextHelper.textEquals(headerView, "Niveau 2")) { headerView.setText("中间的"); } else if (TextHelper.textEquals(headerView, "Niveau 3")) { headerView.setText("先进的"); }
        }
        if (language == "turc" || language.equals("turc")) {
            if (TextHelper.textEquals(headerView, "Niveau 3")) { headerView.setText("İLERİ "); } else if (TextHelper.textEquals(headerView, "Niveau 2")) { headerView.setText("ORTA DÜZEY "); } else if (TextHelper.textEquals(headerView, "Niveau 1")) { headerView.setText("ACEMİ "); }
        }
        if (language == "japan" || language.equals("japan")) {
            if (TextHelper.textEquals(headerView, "Niveau 3")) { headerView.setText("高度"); } else if (TextHelper.textEquals(headerView, "Niveau 2")) { headerView.setText("中級 "); } else if (TextHelper.textEquals(headerView, "Niveau 1")) { headerView.setText("初心者 "); }
        }
        // The German block is spread over several lines but follows the same three-way exact
        // match.
        if (language == "deutch" || language.equals("deutch")) {
            if (TextHelper.textEquals(headerView, "Niveau 3")) { headerView.setText("Fortschrittlich "); }
            else if (TextHelper.textEquals(headerView, "Niveau 2")) { headerView.setText("Mittlere "); }
            else if (TextHelper.textEquals(headerView, "Niveau 1")) { headerView.setText("Anfänger "); }
        }
        if (language == "norsk" || language.equals("norsk")) {
            if (TextHelper.textEquals(headerView, "Niveau 3")) { headerView.setText("NIVÅER "); } else if (TextHelper.textEquals(headerView, "Niveau 2")) { headerView.setText("Middels"); } else if (TextHelper.textEquals(headerView, "Niveau 1")) { headerView.setText("Nybegynner"); }
        }
        // The Spanish block uses the same exact-match rule. The "espagnol" code also selects the
        // Spanish speech in option 1.
        if (language == "espagnol" || language.equals("espagnol")) {
            if (TextHelper.textEquals(headerView, "Niveau 3")) { headerView.setText("AVANZADO"); } else if (TextHelper.textEquals(headerView, "Niveau 2")) { headerView.setText("INTERMEDIO"); } else if (TextHelper.textEquals(headerView, "Niveau 1")) { headerView.setText("PRINCIPIANTE "); }
        }
        if (language == "norsk" || language.equals("norsk")) {
            if (TextHelper.textEquals(headerView, "Niveau 3")) { headerView.setText("NIVÅER "); } else if (TextHelper.textEquals(headerView, "Niveau 2")) { headerView.setText("Middels"); } else if (TextHelper.textEquals(headerView, "Niveau 1")) { headerView.setText("Nybegynner"); }
        }

        // A header that is just a number from 1 to 12 is passed to TextHelper.appendTextToView
        // with a "Table - " builder and a " -" suffix. Headers such as "13" or "Niveau 1" skip
        // this step. It runs after the translations, which never produce a bare number, so a
        // translated header is never changed here.
        if (TextHelper.textEquals(headerView, "1") || TextHelper.textEquals(headerView, "2") || TextHelper.textEquals(headerView, "3") || TextHelper.textEquals(headerView, "4") || TextHelper.textEquals(headerView, "5") || TextHelper.textEquals(headerView, "6") || TextHelper.textEquals(headerView, "7") || TextHelper.textEquals(headerView, "8") || TextHelper.textEquals(headerView, "9") || TextHelper.textEquals(headerView, "10") || TextHelper.textEquals(headerView, "11") || TextHelper.textEquals(headerView, "12")) {
            TextHelper.appendTextToView(headerView, TextHelper.newBuilder("Table - "), " -", headerView);
        }

        //FIN HEADER

        optionText1.setText(items.get(passIndex.intValue()).getText1());
        // Each option view shows getTextN of the current question. The listeners score against the
        // question's choiceN fields and answer, not against the text shown in the view.
        optionText2.setText(items.get(passIndex.intValue()).getText2());
        optionText3.setText(items.get(passIndex.intValue()).getText3());
        optionText4.setText(items.get(passIndex.intValue()).getText4());
        optionText5.setText(items.get(passIndex.intValue()).getText5());
        optionText6.setText(items.get(passIndex.intValue()).getText6());
        optionText7.setText(items.get(passIndex.intValue()).getText7());
        optionText8.setText(items.get(passIndex.intValue()).getText8());
        optionText9.setText(items.get(passIndex.intValue()).getText9());
        optionText10.setText(items.get(passIndex.intValue()).getText10());

        // The parts text must contain "///" at least once, because parts[1] is read right after.
        // With no separator, split returns one element and that read throws
        // ArrayIndexOutOfBoundsException. Example: "3xx///4xx" gives "3xx" and "4xx".
        parts = items.get(passIndex).getParts().split("///");

        // Removing every "xx" turns "3xx" into "3". The picture rows below match the cleaned text
        // exactly against "1" to "9".
        firstNumberView.setText(parts[0].replace("xx", ""));
        // In the rows below, an operand of 4 shows fruit2, fruit3, fruit4 and fruit1 in the first
        // row, or fruit21 to fruit24 in the second. An operand of 1 uses the single fruitone or
        // fruittwo image. Text other than "1" to "9", such as "0" or "10", makes no image visible
        // here.
        secondNumberView.setText(parts[1].replace("xx", ""));

        // Shows as many fruit images as the first number
        if (TextHelper.textEquals(firstNumberView, "1") || firstNumberView.getText().toString() == "1") { fruitImageOne.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(firstNumberView, "2") || firstNumberView.getText().toString() == "2") { fruitImage2.setVisibility(View.VISIBLE); fruitImage3.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(firstNumberView, "3") || firstNumberView.getText().toString() == "3") { fruitImage2.setVisibility(View.VISIBLE); fruitImage3.setVisibility(View.VISIBLE); fruitImage4.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(firstNumberView, "4") || firstNumberView.getText().toString() == "4") { fruitImage2.setVisibility(View.VISIBLE); fruitImage3.setVisibility(View.VISIBLE); fruitImage4.setVisibility(View.VISIBLE); fruitImage1.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(firstNumberView, "5") || firstNumberView.getText().toString() == "5") { fruitImage2.setVisibility(View.VISIBLE); fruitImage3.setVisibility(View.VISIBLE); fruitImage4.setVisibility(View.VISIBLE); fruitImage1.setVisibility(View.VISIBLE); fruitImage5.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(firstNumberView, "6") || firstNumberView.getText().toString() == "6") { fruitImage2.setVisibility(View.VISIBLE); fruitImage3.setVisibility(View.VISIBLE); fruitImage4.setVisibility(View.VISIBLE); fruitImage1.setVisibility(View.VISIBLE); fruitImage5.setVisibility(View.VISIBLE); fruitImage6.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(firstNumberView, "7") || firstNumberView.getText().toString() == "7") { fruitImage2.setVisibility(View.VISIBLE); fruitImage3.setVisibility(View.VISIBLE); fruitImage4.setVisibility(View.VISIBLE); fruitImage1.setVisibility(View.VISIBLE); fruitImage5.setVisibility(View.VISIBLE); fruitImage6.setVisibility(View.VISIBLE); fruitImage7.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(firstNumberView, "8") || firstNumberView.getText().toString() == "8") { fruitImage2.setVisibility(View.VISIBLE); fruitImage3.setVisibility(View.VISIBLE); fruitImage4.setVisibility(View.VISIBLE); fruitImage1.setVisibility(View.VISIBLE); fruitImage5.setVisibility(View.VISIBLE); fruitImage6.setVisibility(View.VISIBLE); fruitImage7.setVisibility(View.VISIBLE); fruitImage8.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(firstNumberView, "9") || firstNumberView.toString() == "9") { fruitImage2.setVisibility(View.VISIBLE); fruitImage3.setVisibility(View.VISIBLE); fruitImage4.setVisibility(View.VISIBLE); fruitImage1.setVisibility(View.VISIBLE); fruitImage5.setVisibility(View.VISIBLE); fruitImage6.setVisibility(View.VISIBLE); fruitImage7.setVisibility(View.VISIBLE); fruitImage8.setVisibility(View.VISIBLE); fruitImage9.setVisibility(View.VISIBLE); }

        //Second part

        if (TextHelper.textEquals(secondNumberView, "1") || secondNumberView.getText().toString() == "1") { fruitImageTwo.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(secondNumberView, "2") || secondNumberView.getText().toString() == "2") { fruitImage22.setVisibility(View.VISIBLE); fruitImage23.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(secondNumberView, "3") || secondNumberView.getText().toString() == "3") { fruitImage22.setVisibility(View.VISIBLE); fruitImage23.setVisibility(View.VISIBLE); fruitImage24.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(secondNumberView, "4") || secondNumberView.getText().toString() == "4") { fruitImage21.setVisibility(View.VISIBLE); fruitImage22.setVisibility(View.VISIBLE); fruitImage23.setVisibility(View.VISIBLE); fruitImage24.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(secondNumberView, "5") || secondNumberView.getText().toString() == "5") { fruitImage21.setVisibility(View.VISIBLE); fruitImage22.setVisibility(View.VISIBLE); fruitImage23.setVisibility(View.VISIBLE); fruitImage24.setVisibility(View.VISIBLE); fruitImage25.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(secondNumberView, "6") || secondNumberView.getText().toString() == "6") { fruitImage21.setVisibility(View.VISIBLE); fruitImage22.setVisibility(View.VISIBLE); fruitImage23.setVisibility(View.VISIBLE); fruitImage24.setVisibility(View.VISIBLE); fruitImage25.setVisibility(View.VISIBLE); fruitImage26.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(secondNumberView, "7") || secondNumberView.getText().toString() == "7") { fruitImage21.setVisibility(View.VISIBLE); fruitImage22.setVisibility(View.VISIBLE); fruitImage23.setVisibility(View.VISIBLE); fruitImage24.setVisibility(View.VISIBLE); fruitImage25.setVisibility(View.VISIBLE); fruitImage26.setVisibility(View.VISIBLE); fruitImage27.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(secondNumberView, "8") || secondNumberView.getText().toString() == "8") { fruitImage21.setVisibility(View.VISIBLE); fruitImage22.setVisibility(View.VISIBLE); fruitImage23.setVisibility(View.VISIBLE); fruitImage24.setVisibility(View.VISIBLE); fruitImage25.setVisibility(View.VISIBLE); fruitImage26.setVisibility(View.VISIBLE); fruitImage27.setVisibility(View.VISIBLE); fruitImage28.setVisibility(View.VISIBLE); }
        else if (TextHelper.textEquals(secondNumberView, "9") || secondNumberView.toString() == "9") { fruitImage21.setVisibility(View.VISIBLE); fruitImage22.setVisibility(View.VISIBLE); fruitImage23.setVisibility(View.VISIBLE); fruitImage24.setVisibility(View.VISIBLE); fruitImage25.setVisibility(View.VISIBLE); fruitImage26.setVisibility(View.VISIBLE); fruitImage27.setVisibility(View.VISIBLE); fruitImage28.setVisibility(View.VISIBLE); fruitImage29.setVisibility(View.VISIBLE); }

        //END SECOND PART

        if (language == "arabe" || language.equals("arabe")) {
            // Arabic-Indic digits
            optionText1.setText((TextHelper.replaceTwice(optionText1, "1", "١", "2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠")));
            // Options 2, 6 and 7, like option 1 above, have every Western digit changed to its
            // Arabic-Indic form. The chain starts from the text that TextHelper.replaceTwice
            // returns for the "1" and "2" pairs. The other six option views keep their digits.
            // Scoring reads the choice fields from items, so this display change does not affect
            // which tap counts as correct.
            optionText2.setText((TextHelper.replaceTwice(optionText2, "1", "١", "2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠")));
            optionText6.setText((TextHelper.replaceTwice(optionText6, "1", "١", "2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠")));
            optionText7.setText((TextHelper.replaceTwice(optionText7, "1", "١", "2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠")));
            // Right-to-left layout is set only on the first number view and only for "arabe".
            // Every other language sets left-to-right explicitly, so the direction does not depend
            // on the layout file's value.
            firstNumberView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            firstNumberView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // The next button schedules the same delayed advance that options 1, 2, 6 and 7 use. It is
        // the only path where clickGuard can still be 0 when the runnable runs, which is what
        // marks the question as skipped.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early while an advance is pending: a second press of this button, or a
                // press after option 1, 2, 6 or 7 has already scheduled the advance for this
                // question.
                if (advanceScheduled) {
                    return;
                }
                // The flag is set before the runnable is posted, so a fast second press in the
                // same frame is already blocked.
                advanceScheduled = true;
                // Go on to the next question after a short pause
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable runs 3000 ms after the press, on the thread whose Handler
                        // posted it, which is the UI thread here. Copying the field to a local and
                        // nulling it after release means a later runnable finds null and skips the
                        // release.
                        MediaPlayer player = mediaPlayer;
                        if (player != null) {
                            player.release();
                            mediaPlayer = null;
                        }
                        // All ten option backgrounds go back to transparent, removing the red and
                        // green marks of the last answer before the next screen is started.
                        getOptionView1(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                        getOptionView2(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                        getOptionView3(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                        getOptionView4(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                        getOptionView5(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                        getOptionView6(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                        getOptionView7(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                        getOptionView8(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                        getOptionView9(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                        getOptionView10(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                        // The verdict text is replaced with a single space rather than cleared to
                        // empty.
                        getHintView(ImageAdition.this).setText(" ");
                        // An empty items list means there is no current question to record or
                        // route. The score screen gets the course from this screen's own "COURS"
                        // extra and the totals gathered so far.
                        if (items.size() == 0) {
                            Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
                            intent.putExtra("PASSE_RANG", " passe.toString()");
                            // "COURS" is read here with no fallback, so this path needs that extra
                            // on the Intent that started this screen.
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            // Encouragement and Score are sent as text, and a receiving screen of
                            // this class parses them back with Integer.parseInt.
                            intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                            intent.putExtra("Score", getScore(ImageAdition.this).toString());
                            intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                            intent.putExtra("fausseRep", getWrongAnswers(ImageAdition.this));
                            intent.putExtra("fausseRep1", getWrongAnswers1(ImageAdition.this));
                            intent.putExtra("fausseRep2", getWrongAnswers2(ImageAdition.this));
                            intent.putExtra("condFausseRep", getWrongAnswerCondition(ImageAdition.this));
                            intent.putExtra("DISCIPLINE", getDiscipline(ImageAdition.this));
                            intent.putExtra("non", getMissCount(ImageAdition.this));
                            intent.putExtra("malangue", getLanguage(ImageAdition.this));
                            startActivity(intent);
                        }
                        // Unanswered bookkeeping and the pass index change only while there is a
                        // current question in items.
                        if (items.size() > 0) {
                            // A click guard of 0 means no option was tapped, so the question was
                            // left unanswered; its id is appended to the unanswered list for the current round.
                            // Example: "4,9" plus id 12 gives "4,9,12". An empty list starts with
                            // just the id.
                            if (getClickGuard(ImageAdition.this).intValue() == 0) {
                                // The round marker chooses the list that takes the id. "0" and "3"
                                // use unanswered1, "1" uses unanswered2, "2" uses unanswered3 and
                                // "4" uses unanswered5. Any other marker, such as "5", records
                                // nothing.
                                String ids;
                                if (getAllAnswered(ImageAdition.this).equals("0")) {
                                    if (!getUnanswered1(ImageAdition.this).isEmpty()) {
                                        StringBuilder builder = new StringBuilder().append(getUnanswered1(ImageAdition.this)).append(",");
                                        // TextHelper.appendId gets a builder that already holds
                                        // the old list and a trailing comma, together with the
                                        // question returned by TextHelper.getCurrent for this
                                        // screen and items.
                                        ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                    } else {
                                        ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                    }
                                    setUnanswered1(ImageAdition.this, ids);
                                } else if (getAllAnswered(ImageAdition.this).equals("1")) {
                                    // This test is written the other way round from round "0",
                                    // with the empty case first, but the outcome has the same
                                    // shape: a first id alone, later ids after a comma.
                                    if (getUnanswered2(ImageAdition.this).isEmpty()) {
                                        ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                    } else {
                                        StringBuilder builder = new StringBuilder().append(getUnanswered2(ImageAdition.this)).append(",");
                                        ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                    }
                                    setUnanswered2(ImageAdition.this, ids);
                                } else if (getAllAnswered(ImageAdition.this).equals("2")) {
                                    if (getUnanswered3(ImageAdition.this).isEmpty()) {
                                        ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                    } else {
                                        StringBuilder builder = new StringBuilder().append(getUnanswered3(ImageAdition.this)).append(",");
                                        ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                    }
                                    setUnanswered3(ImageAdition.this, ids);
                                } else if (getAllAnswered(ImageAdition.this).equals("3")) {
                                    // Round "3" writes to unanswered1 again, the same list round
                                    // "0" uses. The end-of-pass step below turns "3" back into
                                    // "1", so rounds keep cycling while questions are still being
                                    // skipped.
                                    if (!getUnanswered1(ImageAdition.this).isEmpty()) {
                                        StringBuilder builder = new StringBuilder().append(getUnanswered1(ImageAdition.this)).append(",");
                                        ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                    } else {
                                        ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                    }
                                    setUnanswered1(ImageAdition.this, ids);
                                } else if (getAllAnswered(ImageAdition.this).equals("4")) {
                                    // Round "4" collects into unanswered5. unanswered4 has no
                                    // setter here and is only printed.
                                    if (getUnanswered5(ImageAdition.this).isEmpty()) {
                                        ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                    } else {
                                        StringBuilder builder = new StringBuilder().append(getUnanswered5(ImageAdition.this)).append(",");
                                        ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                    }
                                    setUnanswered5(ImageAdition.this, ids);
                                }
                            }
                            // The click guard is reset so the next question starts fresh.
                            setClickGuard(ImageAdition.this, Integer.valueOf(0));
                            // A pass ends when the question just shown is the last one in items.
                            // Example: with 5 items and passIndex 4, 4 + 1 == 5 and the round
                            // closes; with passIndex 2 the else branch moves to 3. The skip was
                            // recorded above before this test, so a skipped last question is
                            // included in the next request.
                            if (getPassIndex(ImageAdition.this).intValue() + 1 == items.size()) {
                                // passIndex returns to 0 and requestIds is emptied before the new
                                // request is built, so the concatenations below start from an
                                // empty string.
                                setPassIndex(ImageAdition.this, Integer.valueOf(0));
                                setRequest(ImageAdition.this, "");
                                String request;
                                // Closing round "0": the marker becomes "1", unanswered2 and
                                // unanswered3 are emptied, and unanswered1 is kept as the source
                                // of the new request. Both branches give a request equal to
                                // unanswered1, because requestIds was just emptied. Example:
                                // unanswered1 "4,9" gives request "4,9"; with nothing skipped the
                                // request is "".
                                if (getAllAnswered(ImageAdition.this).equals("0")) {
                                    setAllAnswered(ImageAdition.this, "1");
                                    setUnanswered2(ImageAdition.this, "");
                                    setUnanswered3(ImageAdition.this, "");
                                    if (getUnanswered1(ImageAdition.this).isEmpty()) {
                                        request = getUnanswered1(ImageAdition.this);
                                    } else {
                                        request = getRequest(ImageAdition.this) + getUnanswered1(ImageAdition.this);
                                    }
                                    setRequest(ImageAdition.this, request);
                                    // The System.out lines and the TextHelper print helpers, which
                                    // are handed System.out, log the request, the round marker,
                                    // the unanswered lists, the list size and the pass index
                                    // between rows of stars.
                                    System.out.println("***************************************************************************** :");
                                    TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                    TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                    TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                    TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                    TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                    TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                    System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                    System.out.println("***************************************************************************** :");
                                } else if (getAllAnswered(ImageAdition.this).equals("1")) {
                                    // Closing round "1": the marker becomes "2", unanswered1 and
                                    // unanswered3 are emptied, and the request equals unanswered2
                                    // in both branches. Example: unanswered2 "9" gives request
                                    // "9".
                                    setAllAnswered(ImageAdition.this, "2");
                                    setUnanswered1(ImageAdition.this, "");
                                    setUnanswered3(ImageAdition.this, "");
                                    if (!getUnanswered2(ImageAdition.this).isEmpty()) {
                                        setRequest(ImageAdition.this, getRequest(ImageAdition.this) + getUnanswered2(ImageAdition.this));
                                        System.out.println("***************************************************************************** :");
                                        TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                        TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                        TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                        TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                        System.out.println("***************************************************************************** :");
                                    } else {
                                        // With unanswered2 empty, the request is set to that empty
                                        // list, which also describes a round where every question
                                        // was answered.
                                        setRequest(ImageAdition.this, getUnanswered2(ImageAdition.this));
                                    }
                                } else if (getAllAnswered(ImageAdition.this).equals("2")) {
                                    // Closing round "2": the marker becomes "3", unanswered1 and
                                    // unanswered2 are emptied, and the request is taken from
                                    // unanswered3.
                                    setAllAnswered(ImageAdition.this, "3");
                                    setUnanswered1(ImageAdition.this, "");
                                    setUnanswered2(ImageAdition.this, "");
                                    if (getUnanswered3(ImageAdition.this).isEmpty()) {
                                        request = getUnanswered3(ImageAdition.this);
                                    } else {
                                        request = getRequest(ImageAdition.this) + getUnanswered3(ImageAdition.this);
                                    }
                                    setRequest(ImageAdition.this, request);
                                    System.out.println("***************************************************************************** :");
                                    TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                    TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                    TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                    TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                    TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                    TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                    System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                    System.out.println("***************************************************************************** :");
                                } else if (getAllAnswered(ImageAdition.this).equals("3")) {
                                    // Closing round "3" sets the marker back to "1" and rebuilds
                                    // the request from unanswered1, which is where round "3"
                                    // stored its skips. The next pass therefore stays in the "1",
                                    // "2", "3" cycle instead of going back to "0".
                                    setAllAnswered(ImageAdition.this, "1");
                                    setUnanswered2(ImageAdition.this, "");
                                    setUnanswered3(ImageAdition.this, "");
                                    if (getUnanswered1(ImageAdition.this).isEmpty()) {
                                        request = getUnanswered1(ImageAdition.this);
                                    } else {
                                        request = getRequest(ImageAdition.this) + getUnanswered1(ImageAdition.this);
                                    }
                                    setRequest(ImageAdition.this, request);
                                } else if (getAllAnswered(ImageAdition.this).equals("4")) {
                                    // Closing round "4": the marker becomes "5", unanswered1 to
                                    // unanswered3 are emptied, and the request comes from
                                    // unanswered5. No branch in this switch or in the recording
                                    // step handles "5", so a later end of pass with that marker
                                    // leaves requestIds as the empty string set above.
                                    setAllAnswered(ImageAdition.this, "5");
                                    setUnanswered2(ImageAdition.this, "");
                                    setUnanswered3(ImageAdition.this, "");
                                    setUnanswered1(ImageAdition.this, "");
                                    if (getUnanswered5(ImageAdition.this).isEmpty()) {
                                        request = getUnanswered5(ImageAdition.this);
                                    } else {
                                        request = getRequest(ImageAdition.this) + getUnanswered5(ImageAdition.this);
                                    }
                                    setRequest(ImageAdition.this, request);
                                    System.out.println("***************************************************************************** :");
                                    TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                    TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                    TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                    TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                    TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                    System.out.println(TextHelper.newBuilder("nonRepondu4 :").append(getUnanswered4(ImageAdition.this)).toString());
                                    System.out.println(TextHelper.newBuilder("nonRepondu5 :").append(getUnanswered5(ImageAdition.this)).toString());
                                    TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                    System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                    System.out.println("***************************************************************************** :");
                                }
                                // items is cleared and then replaced with the rows whose ids are
                                // in the request. passIndex is already 0, and the routing below
                                // reads the current question from this new list.
                                items.clear();
                                items = database.queryQuestions(TextHelper.newBuilder("select * from lesquestions where id in(")
                                        .append(getRequest(ImageAdition.this)).append(")").toString());
                            } else {
                                // Mid-pass, passIndex moves to the next question and items stays
                                // as it is.
                                setPassIndex(ImageAdition.this, Integer.valueOf(getPassIndex(ImageAdition.this).intValue() + 1));
                            }
                        }
                        String value;
                        String key;
                        Intent intent;
                        // If the list is empty at this point, the score screen is chosen. The key
                        // and value pair set below then carries wrongAnswers under "fausseRep".
                        if (items.size() == 0) {
                            intent = new Intent(getApplicationContext(), ScoreActivity.class);
                            intent.putExtra("PASSE_RANG", " passe.toString()");
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                            intent.putExtra("Score", getScore(ImageAdition.this).toString());
                            intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                            value = getWrongAnswers(ImageAdition.this);
                            key = "fausseRep";
                        } else {
                            if (items.size() <= 0) {
                                return;
                            }
                            // The next screen is chosen by the category of the question at the
                            // updated passIndex. "0" and "4" open MainActivity, "FRUIT" opens this
                            // screen again, "1" ChoixActivity, "11" ChoixLong, "2"
                            // SelectionActivity and "3" SelectionMultipleActivity. Any other
                            // category returns without starting a screen.
                            if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("0")) {
                                intent = new Intent(getApplicationContext(), MainActivity.class);
                            } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("FRUIT")) {
                                intent = new Intent(getApplicationContext(), ImageAdition.class);
                            } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("1")) {
                                intent = new Intent(getApplicationContext(), ChoixActivity.class);
                            } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("11")) {
                                intent = new Intent(getApplicationContext(), ChoixLong.class);
                            } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("2")) {
                                intent = new Intent(getApplicationContext(), SelectionActivity.class);
                            } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("3")) {
                                intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                            } else {
                                if (!((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("4")) {
                                    return;
                                }
                                intent = new Intent(getApplicationContext(), MainActivity.class);
                            }
                            // PASSE_RANG carries the pass index, which becomes passIndex in the next
                            // screen.
                            intent.putExtra("PASSE_RANG", getPassIndex(ImageAdition.this).toString());
                            // COURS for the next screen is the header of the question it will
                            // show, not the COURS extra this screen received.
                            intent.putExtra("COURS", ((Question) TextHelper.getCurrent(ImageAdition.this, items)).getHeader());
                            intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                            intent.putExtra("Score", getScore(ImageAdition.this).toString());
                            intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                            // QuestionNonRepondu and NonRepondu1, 2, 3 and 5 carry the round's
                            // bookkeeping. When the next screen is this class, it reads the
                            // NonRepondu lists back through toIdList.
                            intent.putExtra("QuestionNonRepondu", getUnansweredQuestion(ImageAdition.this));
                            intent.putExtra("NonRepondu1", getUnanswered1(ImageAdition.this));
                            intent.putExtra("NonRepondu2", getUnanswered2(ImageAdition.this));
                            intent.putExtra("NonRepondu3", getUnanswered3(ImageAdition.this));
                            intent.putExtra("NonRepondu5", getUnanswered5(ImageAdition.this));
                            // The question path sends requestIds under "REQUETE", so the next
                            // screen loads the same id list rather than the whole course. An empty
                            // value there makes that screen use "COURS" instead.
                            value = getRequest(ImageAdition.this);
                            key = "REQUETE";
                        }
                        // The branch above chose the key and value, so exactly one of "fausseRep"
                        // and "REQUETE" is set before the extras both paths share.
                        intent.putExtra(key, value);
                        intent.putExtra("fausseRep1", getWrongAnswers1(ImageAdition.this));
                        intent.putExtra("fausseRep2", getWrongAnswers2(ImageAdition.this));
                        intent.putExtra("condFausseRep", getWrongAnswerCondition(ImageAdition.this));
                        intent.putExtra("DISCIPLINE", getDiscipline(ImageAdition.this));
                        // "non" carries nonCount and "malangue" the language, so the next screen
                        // continues with the same miss count and translations.
                        intent.putExtra("non", getMissCount(ImageAdition.this));
                        intent.putExtra("malangue", getLanguage(ImageAdition.this));
                        // Starting the next screen does not end this one. If this activity comes
                        // back to the front, onRestart clears advanceScheduled.
                        startActivity(intent);
                    }
                }, 3000L);
            }
        });

        // Option 1 is scored against choice1 of the current question. Like options 2, 6 and 7, it
        // schedules its own advance three seconds later.
        optionText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a tap that finds clickGuard at 0 is scored. Later taps on any option skip
                // straight to the bump at the end of onClick and change nothing else.
                if (clickGuard.intValue() == 0) {
                    // Setting the flag here stops the next button from scheduling a second advance
                    // while this one is pending.
                    advanceScheduled = true;
                    // Only the choice is trimmed, not the answer: choice1 " 7" matches answer "7",
                    // but an answer stored with spaces matches no trimmed choice.
                    String selected = items.get(passIndex).choice1.trim();
                    if (!selected.equals(items.get(passIndex).answer)) {
                        // Html.fromHtml renders the font tag, so the message appears in red and
                        // asks the learner to look for the green option.
                        feedbackView.setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                        // The tapped view gets the btn_grenat background, which marks the wrong
                        // pick until a runnable clears the backgrounds.
                        optionText1.setBackgroundResource(R.drawable.btn_grenat);
                        try {
                            // Only a Spanish language value speaks, with answers indexed by
                            // nonCount. The other comparisons compute nothing.
                            if (language != "english" && !language.equals("english")) {
                                if (language != "espagnol" && !language.equals("espagnol")) {
                                    if (language != "francais") {
                                        language.equals("francais");
                                    }
                                } else {
                                    // answers is indexed with nonCount before nonCount is stepped.
                                    // An index past the end, for example from a large incoming
                                    // "non" extra, throws inside this try and lands in the catch
                                    // below.
                                    spanishSpeech.speak(answers[nonCount.intValue()], 0, null);
                                }
                            }
                        } catch (Exception e) {
                            // After any exception in the speech block, encouragementIndex is set
                            // back to its default of 3.
                            encouragementIndex = 3;
                            String current = language;
                            if (current != "english" && !current.equals("english")) {
                                String other = language;
                                if (other != "francais") {
                                    other.equals("francais");
                                }
                            }
                        }
                        nonCount = TextHelper.plus(nonCount, 1);
                        // After a wrong answer, nonCount cycles 0 then 1, and any larger value
                        // resets it to 0. This keeps answers[nonCount] in range.
                        if (nonCount == 2) { nonCount = 0; }
                        if (nonCount == 2 || nonCount == 3 || nonCount == 4 || nonCount == 5 || nonCount == 6 || nonCount == 7 || nonCount == 8
                                || nonCount == 9 || nonCount == 10 || nonCount == 11 || nonCount == 12 || nonCount == 13 || nonCount == 14 || nonCount == 15) {
                            nonCount = 0;
                        }
                        if (nonCount == 2) { nonCount = 0; }

                        // Records the question code among the wrong answers
                        if (wrongAnswerCondition.equals("0")) {
                            // With condition "0", the question's code goes into wrongAnswers1. It
                            // stands alone when the list is empty; otherwise the old list plus a
                            // comma is handed to TextHelper.appendCode.
                            if (wrongAnswers1.isEmpty()) {
                                wrongAnswers1 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers1 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers1).append(","));
                            }
                            // These three lines only log the two wrong-answer lists to standard
                            // output.
                            TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                            System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                            TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse 2 :"), wrongAnswers2, System.out);
                        } else if (wrongAnswerCondition.equals("1")) {
                            // With condition "1", the code goes into wrongAnswers2 the same way.
                            // In this branch the log lines run only when the list already held
                            // codes.
                            if (wrongAnswers2.isEmpty()) {
                                wrongAnswers2 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers2 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers2).append(","));
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse 2 :"), wrongAnswers2, System.out);
                            }
                        }

                        // After a wrong pick, each other option whose choice field equals the
                        // answer is turned green so the learner can see the right one. The
                        // pairings used are option 2 with choice2, 3 with choice6, 4 with choice7,
                        // 5 with choice8, 6 with choice3, 7 with choice4, 8 with choice11 and 9
                        // with choice12.
                        if (items.get(passIndex).choice7.trim().equals(items.get(passIndex).answer)) {
                            optionText4.setBackgroundResource(R.drawable.btn_vertmilitaire);
                            optionText4.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice2.equals(items.get(passIndex).answer)) {
                            optionText2.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice6.equals(items.get(passIndex).answer)) {
                            optionText3.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice7.equals(items.get(passIndex).answer)) {
                            optionText4.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice8.equals(items.get(passIndex).answer)) {
                            optionText5.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        // The trimmed choice3 check sets the green mark on optionText6, the view
                        // that option 6's own handler scores against choice3.
                        if (items.get(passIndex).choice3.trim().equals(items.get(passIndex).answer)) {
                            optionText6.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice4.equals(items.get(passIndex).answer)) {
                            optionText7.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice11.equals(items.get(passIndex).answer)) {
                            optionText8.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice12.equals(items.get(passIndex).answer)) {
                            optionText9.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                    } else {
                        // A correct pick turns the tapped view green with btn_vertmilitaire and
                        // leaves the other views unchanged.
                        optionText1.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        feedbackView.setText(Html.fromHtml(" <font color='#85C441'>Réponse correcte...</u></font>"));
                        // scoreCount is the correct-answer count that is sent on as "Score".
                        scoreCount = TextHelper.plus(scoreCount, 1);
                        // These two lines only print banners to standard output.
                        System.out.println("***************************************************************************** :");
                        System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");
                        try {
                            if (language != "english") {
                                language.equals("english");
                            }
                        } catch (Exception e) {
                            encouragementIndex = 3;
                            String current = language;
                            if (current != "english") {
                                current.equals("english");
                            }
                        }
                        // The bump is applied once per scored correct answer and travels on as
                        // "Encouragement". This handler has no wrap check against choices.length
                        // before it.
                        encouragementIndex = TextHelper.plus(encouragementIndex, 1);
                    }
                    // The advance is posted whether the pick was right or wrong. When it runs,
                    // clickGuard has already been bumped at the end of this onClick, so this
                    // runnable does not record the question as skipped.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The same release-then-null sequence as in the next button's
                            // runnable, so whichever runnable runs second finds mediaPlayer
                            // already null.
                            MediaPlayer player = mediaPlayer;
                            if (player != null) {
                                player.release();
                                mediaPlayer = null;
                            }
                            // The green and red marks set by this handler's answer are removed
                            // through the static view getters before the next screen is started.
                            getOptionView1(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView2(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView3(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView4(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView5(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView6(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView7(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView8(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView9(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView10(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getHintView(ImageAdition.this).setText(" ");
                            // This runnable also checks for an empty list first and sends the
                            // score screen the totals, including the scoreCount just raised by a
                            // correct answer.
                            if (items.size() == 0) {
                                Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
                                intent.putExtra("PASSE_RANG", " passe.toString()");
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                                intent.putExtra("Score", getScore(ImageAdition.this).toString());
                                intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                                intent.putExtra("fausseRep", getWrongAnswers(ImageAdition.this));
                                intent.putExtra("fausseRep1", getWrongAnswers1(ImageAdition.this));
                                intent.putExtra("fausseRep2", getWrongAnswers2(ImageAdition.this));
                                intent.putExtra("condFausseRep", getWrongAnswerCondition(ImageAdition.this));
                                intent.putExtra("DISCIPLINE", getDiscipline(ImageAdition.this));
                                intent.putExtra("non", getMissCount(ImageAdition.this));
                                intent.putExtra("malangue", getLanguage(ImageAdition.this));
                                startActivity(intent);
                            }
                            if (items.size() > 0) {
                                // clickGuard is not 0 here unless another pending runnable reset
                                // it first, so after a scored tap this recording step is passed
                                // over.
                                if (getClickGuard(ImageAdition.this).intValue() == 0) {
                                    String ids;
                                    if (getAllAnswered(ImageAdition.this).equals("0")) {
                                        if (!getUnanswered1(ImageAdition.this).isEmpty()) {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered1(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        } else {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        }
                                        setUnanswered1(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("1")) {
                                        if (getUnanswered2(ImageAdition.this).isEmpty()) {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        } else {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered2(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        }
                                        setUnanswered2(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("2")) {
                                        if (getUnanswered3(ImageAdition.this).isEmpty()) {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        } else {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered3(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        }
                                        setUnanswered3(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("3")) {
                                        if (!getUnanswered1(ImageAdition.this).isEmpty()) {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered1(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        } else {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        }
                                        setUnanswered1(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("4")) {
                                        if (getUnanswered5(ImageAdition.this).isEmpty()) {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        } else {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered5(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        }
                                        setUnanswered5(ImageAdition.this, ids);
                                    }
                                }
                                // The guard is reset so the question shown after this one is
                                // scored fresh, even though this activity itself will not show it.
                                setClickGuard(ImageAdition.this, Integer.valueOf(0));
                                // The same end-of-pass test: the last index of items closes the
                                // round, and any other index moves to the next question.
                                if (getPassIndex(ImageAdition.this).intValue() + 1 == items.size()) {
                                    setPassIndex(ImageAdition.this, Integer.valueOf(0));
                                    setRequest(ImageAdition.this, "");
                                    String request;
                                    // Round "0" closes into "1", and the new request is whatever
                                    // unanswered1 gathered during the round.
                                    if (getAllAnswered(ImageAdition.this).equals("0")) {
                                        setAllAnswered(ImageAdition.this, "1");
                                        setUnanswered2(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        if (getUnanswered1(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered1(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered1(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                        System.out.println("***************************************************************************** :");
                                        TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                        TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                        TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                        TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                        System.out.println("***************************************************************************** :");
                                    } else if (getAllAnswered(ImageAdition.this).equals("1")) {
                                        // Round "1" closes into "2". unanswered1 and unanswered3
                                        // are emptied here and the request comes from unanswered2.
                                        setAllAnswered(ImageAdition.this, "2");
                                        setUnanswered1(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        if (!getUnanswered2(ImageAdition.this).isEmpty()) {
                                            setRequest(ImageAdition.this, getRequest(ImageAdition.this) + getUnanswered2(ImageAdition.this));
                                            System.out.println("***************************************************************************** :");
                                            TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                            TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                            TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                            TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                            TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                            TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                            System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                            System.out.println("***************************************************************************** :");
                                        } else {
                                            setRequest(ImageAdition.this, getUnanswered2(ImageAdition.this));
                                        }
                                    } else if (getAllAnswered(ImageAdition.this).equals("2")) {
                                        // Round "2" closes into "3" with unanswered3 as the
                                        // request source.
                                        setAllAnswered(ImageAdition.this, "3");
                                        setUnanswered1(ImageAdition.this, "");
                                        setUnanswered2(ImageAdition.this, "");
                                        if (getUnanswered3(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered3(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered3(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                        System.out.println("***************************************************************************** :");
                                        TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                        TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                        TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                        TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                        System.out.println("***************************************************************************** :");
                                    } else if (getAllAnswered(ImageAdition.this).equals("3")) {
                                        // Round "3" closes back into "1", again drawing the
                                        // request from unanswered1.
                                        setAllAnswered(ImageAdition.this, "1");
                                        setUnanswered2(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        if (getUnanswered1(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered1(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered1(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                    } else if (getAllAnswered(ImageAdition.this).equals("4")) {
                                        // Round "4" closes into "5". All of unanswered1, 2 and 3
                                        // are emptied, so only unanswered5 can feed the request.
                                        setAllAnswered(ImageAdition.this, "5");
                                        setUnanswered2(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        setUnanswered1(ImageAdition.this, "");
                                        if (getUnanswered5(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered5(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered5(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                        System.out.println("***************************************************************************** :");
                                        TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                        TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                        TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                        System.out.println(TextHelper.newBuilder("nonRepondu4 :").append(getUnanswered4(ImageAdition.this)).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu5 :").append(getUnanswered5(ImageAdition.this)).toString());
                                        TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                        System.out.println("***************************************************************************** :");
                                    }
                                    // The requery uses requestIds exactly as rebuilt above. An
                                    // empty request places nothing between the brackets, and the
                                    // size check below then decides whether the score screen
                                    // opens.
                                    items.clear();
                                    items = database.queryQuestions(TextHelper.newBuilder("select * from lesquestions where id in(")
                                            .append(getRequest(ImageAdition.this)).append(")").toString());
                                } else {
                                    setPassIndex(ImageAdition.this, Integer.valueOf(getPassIndex(ImageAdition.this).intValue() + 1));
                                }
                            }
                            String value;
                            String key;
                            Intent intent;
                            // An empty reloaded list sends the learner to ScoreActivity with
                            // "fausseRep" set through the shared key and value below.
                            if (items.size() == 0) {
                                intent = new Intent(getApplicationContext(), ScoreActivity.class);
                                intent.putExtra("PASSE_RANG", " passe.toString()");
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                                intent.putExtra("Score", getScore(ImageAdition.this).toString());
                                intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                                value = getWrongAnswers(ImageAdition.this);
                                key = "fausseRep";
                            } else {
                                if (items.size() <= 0) {
                                    return;
                                }
                                // The category test follows the same table as in the next button's
                                // runnable, and an unknown category ends the runnable without
                                // opening any screen.
                                if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("0")) {
                                    intent = new Intent(getApplicationContext(), MainActivity.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("FRUIT")) {
                                    intent = new Intent(getApplicationContext(), ImageAdition.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("1")) {
                                    intent = new Intent(getApplicationContext(), ChoixActivity.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("11")) {
                                    intent = new Intent(getApplicationContext(), ChoixLong.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("2")) {
                                    intent = new Intent(getApplicationContext(), SelectionActivity.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("3")) {
                                    intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                                } else {
                                    if (!((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("4")) {
                                        return;
                                    }
                                    intent = new Intent(getApplicationContext(), MainActivity.class);
                                }
                                // PASSE_RANG is the pass index after the step above: 0 after a
                                // round closed, otherwise the old index plus one.
                                intent.putExtra("PASSE_RANG", getPassIndex(ImageAdition.this).toString());
                                intent.putExtra("COURS", ((Question) TextHelper.getCurrent(ImageAdition.this, items)).getHeader());
                                intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                                intent.putExtra("Score", getScore(ImageAdition.this).toString());
                                intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                                intent.putExtra("QuestionNonRepondu", getUnansweredQuestion(ImageAdition.this));
                                intent.putExtra("NonRepondu1", getUnanswered1(ImageAdition.this));
                                intent.putExtra("NonRepondu2", getUnanswered2(ImageAdition.this));
                                intent.putExtra("NonRepondu3", getUnanswered3(ImageAdition.this));
                                intent.putExtra("NonRepondu5", getUnanswered5(ImageAdition.this));
                                value = getRequest(ImageAdition.this);
                                key = "REQUETE";
                            }
                            // One of "fausseRep" or "REQUETE" is added here, before the extras
                            // common to both paths.
                            intent.putExtra(key, value);
                            intent.putExtra("fausseRep1", getWrongAnswers1(ImageAdition.this));
                            intent.putExtra("fausseRep2", getWrongAnswers2(ImageAdition.this));
                            intent.putExtra("condFausseRep", getWrongAnswerCondition(ImageAdition.this));
                            intent.putExtra("DISCIPLINE", getDiscipline(ImageAdition.this));
                            intent.putExtra("non", getMissCount(ImageAdition.this));
                            intent.putExtra("malangue", getLanguage(ImageAdition.this));
                            // The chosen screen is started; this activity stays in place behind
                            // it.
                            startActivity(intent);
                        }
                    }, 3000L);
                }
                // The bump runs on every tap, scored or not. Once it has moved off 0, further taps
                // on any option are ignored until a runnable resets it.
                clickGuard = TextHelper.plus(clickGuard, 1);
            }
        });

        //OPTION CLICK2
        optionText2.setOnClickListener(new View.OnClickListener() {
            // Option 2 is scored against choice2 without trimming, and it schedules its own
            // advance like option 1.
            @Override
            public void onClick(View view) {
                // The same first-tap-only rule: a tap finding clickGuard off 0 just bumps it again
                // at the end.
                if (clickGuard.intValue() == 0) {
                    // Blocks the next button while this option's advance is pending.
                    advanceScheduled = true;
                    // The comparison uses equals on the untrimmed choice2, so surrounding spaces
                    // in either field make a correct choice count as wrong.
                    if (!items.get(passIndex).choice2.equals(items.get(passIndex).answer)) {
                        // The wrong pick is marked with btn_grenat before the verdict text is
                        // shown.
                        optionText2.setBackgroundResource(R.drawable.btn_grenat);
                        feedbackView.setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                        try {
                            if (language != "english") {
                                language.equals("english");
                            }
                        } catch (Exception e) {
                            encouragementIndex = 3;
                            String current = language;
                            if (current != "english") {
                                current.equals("english");
                            }
                        }
                        nonCount = TextHelper.plus(nonCount, 1);
                        // Both checks keep nonCount within 0..1.
                        if (nonCount == 3) { nonCount = 0; }
                        // An incoming 2 that was not stepped elsewhere is folded to 0 here too, so
                        // the value sent as "non" stays within the first two answers.
                        if (nonCount == 2) { nonCount = 0; }

                        // Wrong-answer codes are stored under the same "0"/"1" condition rule as
                        // option 1; other condition values store nothing.
                        if (wrongAnswerCondition.equals("0")) {
                            if (wrongAnswers1.isEmpty()) {
                                wrongAnswers1 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers1 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers1).append(","));
                            }
                            TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                            System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                            TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse 2 :"), wrongAnswers2, System.out);
                        } else if (wrongAnswerCondition.equals("1")) {
                            if (wrongAnswers2.isEmpty()) {
                                wrongAnswers2 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers2 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers2).append(","));
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse 2 :"), wrongAnswers2, System.out);
                            }
                        }

                        // In this handler option 1 is highlighted by comparing the untrimmed
                        // choice1 with the answer, before the remaining options are checked.
                        if (items.get(passIndex).choice1.equals(items.get(passIndex).answer)) {
                            optionText1.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice7.equals(items.get(passIndex).answer)) {
                            optionText4.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice6.equals(items.get(passIndex).answer)) {
                            optionText3.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice8.equals(items.get(passIndex).answer)) {
                            optionText5.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice3.equals(items.get(passIndex).answer)) {
                            optionText6.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice4.equals(items.get(passIndex).answer)) {
                            optionText7.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice11.equals(items.get(passIndex).answer)) {
                            optionText8.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice12.equals(items.get(passIndex).answer)) {
                            optionText9.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                    } else {
                        // A correct tap on option 2 is marked green and the verdict is written as
                        // HTML in the green shade #85C441.
                        optionText2.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        feedbackView.setText(Html.fromHtml(" <font color='#85C441'>Réponse correcte...</u></font>"));
                        // Each scored correct answer adds one to the count that is forwarded as
                        // "Score".
                        scoreCount = TextHelper.plus(scoreCount, 1);
                        System.out.println("***************************************************************************** :");
                        System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");
                        try {
                            if (language != "english") {
                                language.equals("english");
                            }
                        } catch (Exception e) {
                            encouragementIndex = 3;
                            String current = language;
                            if (current != "english") {
                                current.equals("english");
                            }
                        }
                        // The encouragement bump happens only on the correct path of this handler.
                        encouragementIndex = TextHelper.plus(encouragementIndex, 1);
                    }
                    // As in option 1, the advance is posted for both outcomes and runs three
                    // seconds after the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The player, if one exists, is released once and the field is set to
                            // null before the screen state is reset.
                            MediaPlayer player = mediaPlayer;
                            if (player != null) {
                                player.release();
                                mediaPlayer = null;
                            }
                            // The ten views are reset through the static getters with
                            // ImageAdition.this, because the runnable is an anonymous class inside
                            // a listener.
                            getOptionView1(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView2(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView3(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView4(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView5(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView6(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView7(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView8(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView9(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView10(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getHintView(ImageAdition.this).setText(" ");
                            // With no questions left, the score screen is started with the course
                            // taken from this screen's incoming Intent.
                            if (items.size() == 0) {
                                Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
                                intent.putExtra("PASSE_RANG", " passe.toString()");
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                                intent.putExtra("Score", getScore(ImageAdition.this).toString());
                                intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                                intent.putExtra("fausseRep", getWrongAnswers(ImageAdition.this));
                                intent.putExtra("fausseRep1", getWrongAnswers1(ImageAdition.this));
                                intent.putExtra("fausseRep2", getWrongAnswers2(ImageAdition.this));
                                intent.putExtra("condFausseRep", getWrongAnswerCondition(ImageAdition.this));
                                intent.putExtra("DISCIPLINE", getDiscipline(ImageAdition.this));
                                intent.putExtra("non", getMissCount(ImageAdition.this));
                                intent.putExtra("malangue", getLanguage(ImageAdition.this));
                                startActivity(intent);
                            }
                            if (items.size() > 0) {
                                // A tap preceded this runnable, so the guard normally reads
                                // non-zero and no id is added to any unanswered list.
                                if (getClickGuard(ImageAdition.this).intValue() == 0) {
                                    String ids;
                                    if (getAllAnswered(ImageAdition.this).equals("0")) {
                                        if (!getUnanswered1(ImageAdition.this).isEmpty()) {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered1(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        } else {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        }
                                        setUnanswered1(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("1")) {
                                        if (getUnanswered2(ImageAdition.this).isEmpty()) {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        } else {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered2(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        }
                                        setUnanswered2(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("2")) {
                                        if (getUnanswered3(ImageAdition.this).isEmpty()) {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        } else {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered3(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        }
                                        setUnanswered3(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("3")) {
                                        if (!getUnanswered1(ImageAdition.this).isEmpty()) {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered1(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        } else {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        }
                                        setUnanswered1(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("4")) {
                                        if (getUnanswered5(ImageAdition.this).isEmpty()) {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        } else {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered5(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        }
                                        setUnanswered5(ImageAdition.this, ids);
                                    }
                                }
                                setClickGuard(ImageAdition.this, Integer.valueOf(0));
                                // When the pass index is at the end of items, the round closes and
                                // the list is re-queried. Otherwise only the index moves.
                                if (getPassIndex(ImageAdition.this).intValue() + 1 == items.size()) {
                                    setPassIndex(ImageAdition.this, Integer.valueOf(0));
                                    setRequest(ImageAdition.this, "");
                                    String request;
                                    // The round marker switch: "0" goes to "1" with a request
                                    // built from unanswered1.
                                    if (getAllAnswered(ImageAdition.this).equals("0")) {
                                        setAllAnswered(ImageAdition.this, "1");
                                        setUnanswered2(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        if (getUnanswered1(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered1(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered1(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                        System.out.println("***************************************************************************** :");
                                        TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                        TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                        TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                        TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                        System.out.println("***************************************************************************** :");
                                    } else if (getAllAnswered(ImageAdition.this).equals("1")) {
                                        // Marker "1" goes to "2". When unanswered2 holds ids, the
                                        // request becomes those ids; when it is empty, the request
                                        // is empty.
                                        setAllAnswered(ImageAdition.this, "2");
                                        setUnanswered1(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        if (!getUnanswered2(ImageAdition.this).isEmpty()) {
                                            setRequest(ImageAdition.this, getRequest(ImageAdition.this) + getUnanswered2(ImageAdition.this));
                                            System.out.println("***************************************************************************** :");
                                            TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                            TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                            TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                            TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                            TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                            TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                            System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                            System.out.println("***************************************************************************** :");
                                        } else {
                                            setRequest(ImageAdition.this, getUnanswered2(ImageAdition.this));
                                        }
                                    } else if (getAllAnswered(ImageAdition.this).equals("2")) {
                                        // Marker "2" goes to "3". unanswered1 and unanswered2 are
                                        // dropped and unanswered3 feeds the request.
                                        setAllAnswered(ImageAdition.this, "3");
                                        setUnanswered1(ImageAdition.this, "");
                                        setUnanswered2(ImageAdition.this, "");
                                        if (getUnanswered3(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered3(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered3(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                        System.out.println("***************************************************************************** :");
                                        TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                        TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                        TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                        TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                        System.out.println("***************************************************************************** :");
                                    } else if (getAllAnswered(ImageAdition.this).equals("3")) {
                                        // Marker "3" goes back to "1", keeping unanswered1 as the
                                        // request source.
                                        setAllAnswered(ImageAdition.this, "1");
                                        setUnanswered2(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        if (getUnanswered1(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered1(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered1(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                    } else if (getAllAnswered(ImageAdition.this).equals("4")) {
                                        // Marker "4" goes to "5" with unanswered5 as the only
                                        // source left.
                                        setAllAnswered(ImageAdition.this, "5");
                                        setUnanswered2(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        setUnanswered1(ImageAdition.this, "");
                                        if (getUnanswered5(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered5(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered5(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                        System.out.println("***************************************************************************** :");
                                        TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                        TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                        TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                        System.out.println(TextHelper.newBuilder("nonRepondu4 :").append(getUnanswered4(ImageAdition.this)).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu5 :").append(getUnanswered5(ImageAdition.this)).toString());
                                        TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                        System.out.println("***************************************************************************** :");
                                    }
                                    // The old list is emptied and replaced with the rows for the
                                    // new id list before the next screen is chosen.
                                    items.clear();
                                    items = database.queryQuestions(TextHelper.newBuilder("select * from lesquestions where id in(")
                                            .append(getRequest(ImageAdition.this)).append(")").toString());
                                } else {
                                    setPassIndex(ImageAdition.this, Integer.valueOf(getPassIndex(ImageAdition.this).intValue() + 1));
                                }
                            }
                            String value;
                            String key;
                            Intent intent;
                            // This second empty check covers the list that the requery above just
                            // returned.
                            if (items.size() == 0) {
                                intent = new Intent(getApplicationContext(), ScoreActivity.class);
                                intent.putExtra("PASSE_RANG", " passe.toString()");
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                                intent.putExtra("Score", getScore(ImageAdition.this).toString());
                                intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                                value = getWrongAnswers(ImageAdition.this);
                                key = "fausseRep";
                            } else {
                                if (items.size() <= 0) {
                                    return;
                                }
                                // The question at the updated index decides the target activity.
                                // Categories outside the table leave the learner on this screen.
                                if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("0")) {
                                    intent = new Intent(getApplicationContext(), MainActivity.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("FRUIT")) {
                                    intent = new Intent(getApplicationContext(), ImageAdition.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("1")) {
                                    intent = new Intent(getApplicationContext(), ChoixActivity.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("11")) {
                                    intent = new Intent(getApplicationContext(), ChoixLong.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("2")) {
                                    intent = new Intent(getApplicationContext(), SelectionActivity.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("3")) {
                                    intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                                } else {
                                    if (!((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("4")) {
                                        return;
                                    }
                                    intent = new Intent(getApplicationContext(), MainActivity.class);
                                }
                                // PASSE_RANG, COURS, Encouragement, Score and TOUT_REPONDU are
                                // sent as text and parsed again by a receiving screen of this
                                // class.
                                intent.putExtra("PASSE_RANG", getPassIndex(ImageAdition.this).toString());
                                intent.putExtra("COURS", ((Question) TextHelper.getCurrent(ImageAdition.this, items)).getHeader());
                                intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                                intent.putExtra("Score", getScore(ImageAdition.this).toString());
                                intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                                intent.putExtra("QuestionNonRepondu", getUnansweredQuestion(ImageAdition.this));
                                intent.putExtra("NonRepondu1", getUnanswered1(ImageAdition.this));
                                intent.putExtra("NonRepondu2", getUnanswered2(ImageAdition.this));
                                intent.putExtra("NonRepondu3", getUnanswered3(ImageAdition.this));
                                intent.putExtra("NonRepondu5", getUnanswered5(ImageAdition.this));
                                value = getRequest(ImageAdition.this);
                                key = "REQUETE";
                            }
                            // The shared extras are added after the path-specific key, so both
                            // paths carry the wrong-answer lists, the condition, the category,
                            // nonCount and the language.
                            intent.putExtra(key, value);
                            intent.putExtra("fausseRep1", getWrongAnswers1(ImageAdition.this));
                            intent.putExtra("fausseRep2", getWrongAnswers2(ImageAdition.this));
                            intent.putExtra("condFausseRep", getWrongAnswerCondition(ImageAdition.this));
                            intent.putExtra("DISCIPLINE", getDiscipline(ImageAdition.this));
                            intent.putExtra("non", getMissCount(ImageAdition.this));
                            intent.putExtra("malangue", getLanguage(ImageAdition.this));
                            // Starts the chosen screen three seconds after the option 2 tap.
                            startActivity(intent);
                        }
                    }, 3000L);
                }
                // Bumped after every tap so the second and later taps on this question are not
                // scored.
                clickGuard = TextHelper.plus(clickGuard, 1);
            }
        });

        // Option 3 (optionText3) is scored against choice6. This handler has no delayed advance,
        // so the user has to press next.
        optionText3.setOnClickListener(new View.OnClickListener() {
            // Option 3 uses the same first-tap rule and marks its own view red or green.
            @Override
            public void onClick(View view) {
                // The guard test is the only gate here, because this handler does not touch
                // advanceScheduled.
                if (clickGuard.intValue() == 0) {
                    // choice6 is compared untrimmed with the answer.
                    if (!items.get(passIndex).choice6.equals(items.get(passIndex).answer)) {
                        optionText3.setBackgroundResource(R.drawable.btn_grenat);
                        feedbackView.setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                        // No increment happens here, so nonCount does not change on this path.
                        if (nonCount == 2) { nonCount = 0; }

                        // The wrong answer's code is filed under wrongAnswerCondition like the
                        // other handlers: "0" into wrongAnswers1, "1" into wrongAnswers2.
                        if (wrongAnswerCondition.equals("0")) {
                            if (wrongAnswers1.isEmpty()) {
                                wrongAnswers1 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers1 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers1).append(","));
                            }
                            TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                            System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                            TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse 2 :"), wrongAnswers2, System.out);
                        } else if (wrongAnswerCondition.equals("1")) {
                            if (wrongAnswers2.isEmpty()) {
                                wrongAnswers2 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers2 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers2).append(","));
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse 2 :"), wrongAnswers2, System.out);
                            }
                        }

                        // After a wrong pick on option 3, the other views are checked against
                        // their choice fields and turned green where they match.
                        if (items.get(passIndex).choice1.equals(items.get(passIndex).answer)) {
                            optionText1.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice2.equals(items.get(passIndex).answer)) {
                            optionText2.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice7.equals(items.get(passIndex).answer)) {
                            optionText4.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice8.equals(items.get(passIndex).answer)) {
                            optionText5.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice3.equals(items.get(passIndex).answer)) {
                            optionText6.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice4.equals(items.get(passIndex).answer)) {
                            optionText7.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice11.equals(items.get(passIndex).answer)) {
                            optionText8.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice12.equals(items.get(passIndex).answer)) {
                            optionText9.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                    } else {
                        // A correct tap marks option 3 green and shows "Bonne réponse ..." in
                        // green.
                        optionText3.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        feedbackView.setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));
                        // The correct answer counts toward "Score" even though no advance is
                        // scheduled; the learner reaches the next question with the next button.
                        scoreCount = TextHelper.plus(scoreCount, 1);
                        System.out.println("***************************************************************************** :");
                        System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");
                        try {
                            if (language != "english") {
                                language.equals("english");
                            }
                        } catch (Exception e) {
                            encouragementIndex = 3;
                            String current = language;
                            if (current != "english") {
                                current.equals("english");
                            }
                        }
                        // Option 3 raises encouragementIndex on a correct answer, with no wrap
                        // check.
                        encouragementIndex = TextHelper.plus(encouragementIndex, 1);
                    }
                }
                // The guard is bumped after every tap. Because this handler posts no runnable,
                // only the next button's runnable sets it back to 0.
                clickGuard = TextHelper.plus(clickGuard, 1);
            }
        });

        // Option 4 (optionText4) is scored against choice7, with no auto-advance. A correct answer
        // does not raise encouragementIndex.
        optionText4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scoring happens only on the first tap; the next button must be pressed
                // afterwards to move on.
                if (clickGuard.intValue() == 0) {
                    if (!items.get(passIndex).choice7.equals(items.get(passIndex).answer)) {
                        feedbackView.setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                        optionText4.setBackgroundResource(R.drawable.btn_grenat);
                        // A wrong pick steps nonCount through TextHelper.plus before the fold
                        // below.
                        nonCount = TextHelper.plus(nonCount, 1);
                        // Reaching 2 folds back to 0, so nonCount alternates between 0 and 1
                        // across wrong answers on this path.
                        if (nonCount == 2) { nonCount = 0; }

                        // Wrong-answer codes are filed by the condition value, with an extra log
                        // line when wrongAnswers1 receives its first code.
                        if (wrongAnswerCondition.equals("0")) {
                            if (wrongAnswers1.isEmpty()) {
                                wrongAnswers1 = String.valueOf(items.get(passIndex.intValue()).code);
                                // This handler logs wrongAnswers1 as soon as it holds its first
                                // code.
                                System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(wrongAnswers1).toString());
                            } else {
                                wrongAnswers1 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers1).append(","));
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                System.out.println(TextHelper.newBuilder("Reponse Fausse 2 :").append(wrongAnswers2).toString());
                            }
                        } else if (wrongAnswerCondition.equals("1")) {
                            if (wrongAnswers2.isEmpty()) {
                                wrongAnswers2 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers2 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers2).append(","));
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                System.out.println(TextHelper.newBuilder("Reponse Fausse 2 :").append(wrongAnswers2).toString());
                            }
                        }

                        // Options other than 4 are checked against their own choice fields and
                        // turned green where one equals the answer.
                        if (items.get(passIndex).choice1.equals(items.get(passIndex).answer)) {
                            optionText1.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice2.equals(items.get(passIndex).answer)) {
                            optionText2.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice6.equals(items.get(passIndex).answer)) {
                            optionText3.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice8.equals(items.get(passIndex).answer)) {
                            optionText5.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice3.equals(items.get(passIndex).answer)) {
                            optionText6.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice4.equals(items.get(passIndex).answer)) {
                            optionText7.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice11.equals(items.get(passIndex).answer)) {
                            optionText8.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice12.equals(items.get(passIndex).answer)) {
                            optionText9.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                    } else {
                        // A correct tap marks option 4 green and adds to scoreCount.
                        optionText4.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        feedbackView.setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));
                        scoreCount = TextHelper.plus(scoreCount, 1);
                        System.out.println("***************************************************************************** :");
                        System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");
                        try {
                            if (language != "english") {
                                language.equals("english");
                            }
                        } catch (Exception e) {
                            encouragementIndex = 3;
                            String current = language;
                            if (current != "english") {
                                current.equals("english");
                            }
                        }
                    }
                }
                // The bump after every tap keeps this option and all others inactive until a
                // runnable resets the guard.
                clickGuard = TextHelper.plus(clickGuard, 1);
            }
        });

        // Option 5 (optionText5) is scored against choice8, with no auto-advance and no
        // encouragement increment.
        optionText5.setOnClickListener(new View.OnClickListener() {
            // Option 5 uses the same first-tap rule and waits for the next button to move on.
            @Override
            public void onClick(View view) {
                // Taps after the first reach only the bump at the end of this method.
                if (clickGuard.intValue() == 0) {
                    // choice8 is compared untrimmed with the answer.
                    if (!items.get(passIndex).choice8.equals(items.get(passIndex).answer)) {
                        optionText5.setBackgroundResource(R.drawable.btn_grenat);
                        feedbackView.setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                        // A wrong pick on option 5 steps nonCount, as options 1, 2, 4, 8 and 9 do.
                        nonCount = TextHelper.plus(nonCount, 1);
                        if (nonCount == 2) { nonCount = 0; }

                        // The condition value decides which list the question code joins, and any
                        // value other than "0" or "1" stores nothing.
                        if (wrongAnswerCondition.equals("0")) {
                            if (wrongAnswers1.isEmpty()) {
                                wrongAnswers1 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers1 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers1).append(","));
                            }
                            TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                            System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                            TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse 2 :"), wrongAnswers2, System.out);
                        } else if (wrongAnswerCondition.equals("1")) {
                            if (wrongAnswers2.isEmpty()) {
                                wrongAnswers2 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers2 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers2).append(","));
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse 2 :"), wrongAnswers2, System.out);
                            }
                        }

                        // The green marks show which of the other options held the answer.
                        if (items.get(passIndex).choice1.equals(items.get(passIndex).answer)) {
                            optionText1.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice2.equals(items.get(passIndex).answer)) {
                            optionText2.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice6.equals(items.get(passIndex).answer)) {
                            optionText3.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice7.equals(items.get(passIndex).answer)) {
                            optionText4.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice3.equals(items.get(passIndex).answer)) {
                            optionText6.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice4.equals(items.get(passIndex).answer)) {
                            optionText7.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice11.equals(items.get(passIndex).answer)) {
                            optionText8.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice12.equals(items.get(passIndex).answer)) {
                            optionText9.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                    } else {
                        // A correct tap marks option 5 green and adds one to scoreCount;
                        // encouragementIndex stays as it was.
                        optionText5.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        feedbackView.setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));
                        scoreCount = TextHelper.plus(scoreCount, 1);
                        System.out.println("***************************************************************************** :");
                        System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");
                        try {
                            if (language != "english") {
                                language.equals("english");
                            }
                        } catch (Exception e) {
                            encouragementIndex = 3;
                            String current = language;
                            if (current != "english") {
                                current.equals("english");
                            }
                        }
                    }
                }
                // Bumped on every tap, the guard keeps later taps on this question from being
                // scored.
                clickGuard = TextHelper.plus(clickGuard, 1);
            }
        });

        // Option 6 is scored against choice3, which is the choice shown as green on optionText6 by
        // the other handlers. Option 6 also auto-advances.
        optionText6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First-tap rule, as in the other handlers.
                if (clickGuard.intValue() == 0) {
                    // Blocks the next button for the rest of this question because a runnable is
                    // about to be posted.
                    advanceScheduled = true;
                    // choice3 is compared untrimmed here, although options 1, 9 and 10 trim it
                    // when they highlight this view.
                    if (!items.get(passIndex).choice3.equals(items.get(passIndex).answer)) {
                        optionText6.setBackgroundResource(R.drawable.btn_grenat);
                        feedbackView.setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                        try {
                            if (language != "english") {
                                language.equals("english");
                            }
                        } catch (Exception e) {
                            encouragementIndex = 3;
                            String current = language;
                            if (current != "english") {
                                current.equals("english");
                            }
                        }
                        // This path does not step nonCount. It only folds an incoming 2 to 0.
                        if (nonCount == 2) { nonCount = 0; }

                        // The question code is filed under the current condition, as in the other
                        // handlers.
                        if (wrongAnswerCondition.equals("0")) {
                            if (wrongAnswers1.isEmpty()) {
                                wrongAnswers1 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers1 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers1).append(","));
                            }
                            TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                            System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                            TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse 2 :"), wrongAnswers2, System.out);
                        } else if (wrongAnswerCondition.equals("1")) {
                            if (wrongAnswers2.isEmpty()) {
                                wrongAnswers2 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers2 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers2).append(","));
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse 2 :"), wrongAnswers2, System.out);
                            }
                        }

                        // The other options are checked in the order 1, 2, 3, 5, 4, 7, 8, 9; the
                        // order does not change which views end up green.
                        if (items.get(passIndex).choice1.equals(items.get(passIndex).answer)) {
                            optionText1.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice2.equals(items.get(passIndex).answer)) {
                            optionText2.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice6.equals(items.get(passIndex).answer)) {
                            optionText3.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice8.equals(items.get(passIndex).answer)) {
                            optionText5.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice7.equals(items.get(passIndex).answer)) {
                            optionText4.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice4.equals(items.get(passIndex).answer)) {
                            optionText7.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice11.equals(items.get(passIndex).answer)) {
                            optionText8.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice12.equals(items.get(passIndex).answer)) {
                            optionText9.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                    } else {
                        // A correct tap marks option 6 green and shows "Bonne réponse ...".
                        optionText6.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        feedbackView.setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));
                        scoreCount = TextHelper.plus(scoreCount, 1);
                        System.out.println("***************************************************************************** :");
                        // This banner line only prints to standard output.
                        System.out.println("***************** Le Score est :  \" + score+ \"  *********************************************** :");
                        try {
                            if (language != "english") {
                                language.equals("english");
                            }
                        } catch (Exception e) {
                            encouragementIndex = 3;
                            String current = language;
                            if (current != "english") {
                                current.equals("english");
                            }
                        }
                        // A correct answer on option 6 raises encouragementIndex, with no wrap
                        // check.
                        encouragementIndex = TextHelper.plus(encouragementIndex, 1);
                    }
                    // The advance is posted for both outcomes, with the same three-second delay as
                    // options 1, 2 and 7.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The shared player, when present, is released before the next screen
                            // is started, and the field is set to null.
                            MediaPlayer player = mediaPlayer;
                            if (player != null) {
                                player.release();
                                mediaPlayer = null;
                            }
                            // The option marks from this question are cleared before navigation.
                            getOptionView1(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView2(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView3(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView4(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView5(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView6(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView7(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView8(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView9(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView10(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getHintView(ImageAdition.this).setText(" ");
                            // The empty-list case opens ScoreActivity straight away, with the full
                            // set of extras listed here.
                            if (items.size() == 0) {
                                Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
                                intent.putExtra("PASSE_RANG", " passe.toString()");
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                                intent.putExtra("Score", getScore(ImageAdition.this).toString());
                                intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                                intent.putExtra("fausseRep", getWrongAnswers(ImageAdition.this));
                                intent.putExtra("fausseRep1", getWrongAnswers1(ImageAdition.this));
                                intent.putExtra("fausseRep2", getWrongAnswers2(ImageAdition.this));
                                intent.putExtra("condFausseRep", getWrongAnswerCondition(ImageAdition.this));
                                intent.putExtra("DISCIPLINE", getDiscipline(ImageAdition.this));
                                intent.putExtra("non", getMissCount(ImageAdition.this));
                                intent.putExtra("malangue", getLanguage(ImageAdition.this));
                                startActivity(intent);
                            }
                            if (items.size() > 0) {
                                // A tap came before this runnable, so the guard is normally
                                // non-zero and the question is not listed as skipped.
                                if (getClickGuard(ImageAdition.this).intValue() == 0) {
                                    String ids;
                                    if (getAllAnswered(ImageAdition.this).equals("0")) {
                                        if (!getUnanswered1(ImageAdition.this).isEmpty()) {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered1(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        } else {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        }
                                        setUnanswered1(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("1")) {
                                        if (getUnanswered2(ImageAdition.this).isEmpty()) {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        } else {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered2(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        }
                                        setUnanswered2(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("2")) {
                                        if (getUnanswered3(ImageAdition.this).isEmpty()) {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        } else {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered3(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        }
                                        setUnanswered3(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("3")) {
                                        if (!getUnanswered1(ImageAdition.this).isEmpty()) {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered1(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        } else {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        }
                                        setUnanswered1(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("4")) {
                                        if (getUnanswered5(ImageAdition.this).isEmpty()) {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        } else {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered5(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        }
                                        setUnanswered5(ImageAdition.this, ids);
                                    }
                                }
                                setClickGuard(ImageAdition.this, Integer.valueOf(0));
                                // Same end-of-pass test as the other runnables: passIndex + 1
                                // equal to the list size closes the round.
                                if (getPassIndex(ImageAdition.this).intValue() + 1 == items.size()) {
                                    setPassIndex(ImageAdition.this, Integer.valueOf(0));
                                    setRequest(ImageAdition.this, "");
                                    String request;
                                    // Round "0" becomes "1". unanswered2 and unanswered3 are
                                    // emptied so the new round starts collecting from nothing.
                                    if (getAllAnswered(ImageAdition.this).equals("0")) {
                                        setAllAnswered(ImageAdition.this, "1");
                                        setUnanswered2(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        if (getUnanswered1(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered1(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered1(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                        System.out.println("***************************************************************************** :");
                                        TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                        TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                        TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                        TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                        System.out.println("***************************************************************************** :");
                                    } else if (getAllAnswered(ImageAdition.this).equals("1")) {
                                        // Round "1" becomes "2". The request is unanswered2, or
                                        // empty when that list is empty.
                                        setAllAnswered(ImageAdition.this, "2");
                                        setUnanswered1(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        if (!getUnanswered2(ImageAdition.this).isEmpty()) {
                                            setRequest(ImageAdition.this, getRequest(ImageAdition.this) + getUnanswered2(ImageAdition.this));
                                            System.out.println("***************************************************************************** :");
                                            TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                            TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                            TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                            TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                            TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                            TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                            System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                            System.out.println("***************************************************************************** :");
                                        } else {
                                            setRequest(ImageAdition.this, getUnanswered2(ImageAdition.this));
                                        }
                                    } else if (getAllAnswered(ImageAdition.this).equals("2")) {
                                        // Round "2" becomes "3" and takes its request from
                                        // unanswered3.
                                        setAllAnswered(ImageAdition.this, "3");
                                        setUnanswered1(ImageAdition.this, "");
                                        setUnanswered2(ImageAdition.this, "");
                                        if (getUnanswered3(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered3(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered3(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                        System.out.println("***************************************************************************** :");
                                        TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                        TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                        TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                        TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                        System.out.println("***************************************************************************** :");
                                    } else if (getAllAnswered(ImageAdition.this).equals("3")) {
                                        // Round "3" returns to "1" and takes its request from
                                        // unanswered1.
                                        setAllAnswered(ImageAdition.this, "1");
                                        setUnanswered2(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        if (getUnanswered1(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered1(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered1(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                    } else if (getAllAnswered(ImageAdition.this).equals("4")) {
                                        // Round "4" becomes "5", and every unanswered list except
                                        // unanswered5 is emptied.
                                        setAllAnswered(ImageAdition.this, "5");
                                        setUnanswered2(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        setUnanswered1(ImageAdition.this, "");
                                        if (getUnanswered5(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered5(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered5(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                        System.out.println("***************************************************************************** :");
                                        TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                        TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                        TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                        System.out.println(TextHelper.newBuilder("nonRepondu4 :").append(getUnanswered4(ImageAdition.this)).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu5 :").append(getUnanswered5(ImageAdition.this)).toString());
                                        TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                        System.out.println("***************************************************************************** :");
                                    }
                                    // The question list is reloaded from requestIds. From here on,
                                    // the routing reads questions from the new list.
                                    items.clear();
                                    items = database.queryQuestions(TextHelper.newBuilder("select * from lesquestions where id in(")
                                            .append(getRequest(ImageAdition.this)).append(")").toString());
                                } else {
                                    setPassIndex(ImageAdition.this, Integer.valueOf(getPassIndex(ImageAdition.this).intValue() + 1));
                                }
                            }
                            String value;
                            String key;
                            Intent intent;
                            // If the reload returned no rows, the score screen is prepared and
                            // "fausseRep" is set through the key and value pair.
                            if (items.size() == 0) {
                                intent = new Intent(getApplicationContext(), ScoreActivity.class);
                                intent.putExtra("PASSE_RANG", " passe.toString()");
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                                intent.putExtra("Score", getScore(ImageAdition.this).toString());
                                intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                                value = getWrongAnswers(ImageAdition.this);
                                key = "fausseRep";
                            } else {
                                if (items.size() <= 0) {
                                    return;
                                }
                                // The category of the question at the new index picks the activity
                                // class. An unknown category ends the runnable without navigating.
                                if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("0")) {
                                    intent = new Intent(getApplicationContext(), MainActivity.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("FRUIT")) {
                                    intent = new Intent(getApplicationContext(), ImageAdition.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("1")) {
                                    intent = new Intent(getApplicationContext(), ChoixActivity.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("11")) {
                                    intent = new Intent(getApplicationContext(), ChoixLong.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("2")) {
                                    intent = new Intent(getApplicationContext(), SelectionActivity.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("3")) {
                                    intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                                } else {
                                    if (!((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("4")) {
                                        return;
                                    }
                                    intent = new Intent(getApplicationContext(), MainActivity.class);
                                }
                                // The pass index sent here becomes passIndex in the next screen
                                // when that screen is this class.
                                intent.putExtra("PASSE_RANG", getPassIndex(ImageAdition.this).toString());
                                intent.putExtra("COURS", ((Question) TextHelper.getCurrent(ImageAdition.this, items)).getHeader());
                                intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                                intent.putExtra("Score", getScore(ImageAdition.this).toString());
                                intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                                intent.putExtra("QuestionNonRepondu", getUnansweredQuestion(ImageAdition.this));
                                intent.putExtra("NonRepondu1", getUnanswered1(ImageAdition.this));
                                intent.putExtra("NonRepondu2", getUnanswered2(ImageAdition.this));
                                intent.putExtra("NonRepondu3", getUnanswered3(ImageAdition.this));
                                intent.putExtra("NonRepondu5", getUnanswered5(ImageAdition.this));
                                value = getRequest(ImageAdition.this);
                                key = "REQUETE";
                            }
                            // Either "fausseRep" or "REQUETE" is added, then the extras both paths
                            // share.
                            intent.putExtra(key, value);
                            intent.putExtra("fausseRep1", getWrongAnswers1(ImageAdition.this));
                            intent.putExtra("fausseRep2", getWrongAnswers2(ImageAdition.this));
                            intent.putExtra("condFausseRep", getWrongAnswerCondition(ImageAdition.this));
                            intent.putExtra("DISCIPLINE", getDiscipline(ImageAdition.this));
                            intent.putExtra("non", getMissCount(ImageAdition.this));
                            intent.putExtra("malangue", getLanguage(ImageAdition.this));
                            // The next screen is started three seconds after the option 6 tap.
                            startActivity(intent);
                        }
                    }, 3000L);
                }
                // The bump after each tap prevents a second scoring of this question.
                clickGuard = TextHelper.plus(clickGuard, 1);
            }
        });

        // Option 7 is scored against choice4 and auto-advances like options 1, 2 and 6.
        optionText7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a tap that finds clickGuard at 0 is scored.
                if (clickGuard.intValue() == 0) {
                    // Blocks the next button while this option's runnable is pending.
                    advanceScheduled = true;
                    // choice4 is compared with the answer without trimming.
                    if (!items.get(passIndex).choice4.equals(items.get(passIndex).answer)) {
                        optionText7.setBackgroundResource(R.drawable.btn_grenat);
                        feedbackView.setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                        try {
                            if (language != "english") {
                                language.equals("english");
                            }
                        } catch (Exception e) {
                            encouragementIndex = 3;
                            String current = language;
                            if (current != "english") {
                                current.equals("english");
                            }
                        }
                        // This path leaves nonCount unstepped and only folds an incoming 2 back to
                        // 0.
                        if (nonCount == 2) { nonCount = 0; }

                        // The code of the question is stored in the list chosen by
                        // wrongAnswerCondition.
                        if (wrongAnswerCondition.equals("0")) {
                            if (wrongAnswers1.isEmpty()) {
                                wrongAnswers1 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers1 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers1).append(","));
                            }
                            TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                            System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                            TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse 2 :"), wrongAnswers2, System.out);
                        } else if (wrongAnswerCondition.equals("1")) {
                            if (wrongAnswers2.isEmpty()) {
                                wrongAnswers2 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers2 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers2).append(","));
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse 2 :"), wrongAnswers2, System.out);
                            }
                        }

                        // Options 1 to 6, 8 and 9 are checked here, and each one whose choice
                        // equals the answer turns green.
                        if (items.get(passIndex).choice1.equals(items.get(passIndex).answer)) {
                            optionText1.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice2.equals(items.get(passIndex).answer)) {
                            optionText2.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice6.equals(items.get(passIndex).answer)) {
                            optionText3.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice7.equals(items.get(passIndex).answer)) {
                            optionText4.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice3.equals(items.get(passIndex).answer)) {
                            optionText6.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice8.equals(items.get(passIndex).answer)) {
                            optionText5.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice11.equals(items.get(passIndex).answer)) {
                            optionText8.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice12.equals(items.get(passIndex).answer)) {
                            optionText9.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                    } else {
                        // A correct tap marks option 7 green, shows "Bonne réponse ..." and adds
                        // to scoreCount.
                        optionText7.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        feedbackView.setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));
                        scoreCount = TextHelper.plus(scoreCount, 1);
                        System.out.println("***************************************************************************** :");
                        System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");
                        try {
                            if (language != "english") {
                                language.equals("english");
                            }
                        } catch (Exception e) {
                            encouragementIndex = 3;
                            String current = language;
                            if (current != "english") {
                                current.equals("english");
                            }
                        }
                        // A correct answer here raises encouragementIndex, with no wrap check.
                        encouragementIndex = TextHelper.plus(encouragementIndex, 1);
                    }
                    // The advance is posted after either outcome and runs three seconds later on
                    // the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Release and null as in the other runnables, so the same player is
                            // never released twice by these runnables.
                            MediaPlayer player = mediaPlayer;
                            if (player != null) {
                                player.release();
                                mediaPlayer = null;
                            }
                            // Resetting the backgrounds here clears this question's marks before
                            // the next screen appears.
                            getOptionView1(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView2(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView3(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView4(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView5(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView6(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView7(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView8(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView9(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getOptionView10(ImageAdition.this).setBackgroundColor(Color.TRANSPARENT);
                            getHintView(ImageAdition.this).setText(" ");
                            // When items is already empty, ScoreActivity is started with the
                            // incoming course and the current totals.
                            if (items.size() == 0) {
                                Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
                                intent.putExtra("PASSE_RANG", " passe.toString()");
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                                intent.putExtra("Score", getScore(ImageAdition.this).toString());
                                intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                                intent.putExtra("fausseRep", getWrongAnswers(ImageAdition.this));
                                intent.putExtra("fausseRep1", getWrongAnswers1(ImageAdition.this));
                                intent.putExtra("fausseRep2", getWrongAnswers2(ImageAdition.this));
                                intent.putExtra("condFausseRep", getWrongAnswerCondition(ImageAdition.this));
                                intent.putExtra("DISCIPLINE", getDiscipline(ImageAdition.this));
                                intent.putExtra("non", getMissCount(ImageAdition.this));
                                intent.putExtra("malangue", getLanguage(ImageAdition.this));
                                startActivity(intent);
                            }
                            if (items.size() > 0) {
                                // After a tap on option 7 the guard is normally non-zero, so no
                                // skip is recorded.
                                if (getClickGuard(ImageAdition.this).intValue() == 0) {
                                    String ids;
                                    if (getAllAnswered(ImageAdition.this).equals("0")) {
                                        if (!getUnanswered1(ImageAdition.this).isEmpty()) {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered1(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        } else {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        }
                                        setUnanswered1(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("1")) {
                                        if (getUnanswered2(ImageAdition.this).isEmpty()) {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        } else {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered2(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        }
                                        setUnanswered2(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("2")) {
                                        if (getUnanswered3(ImageAdition.this).isEmpty()) {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        } else {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered3(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        }
                                        setUnanswered3(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("3")) {
                                        if (!getUnanswered1(ImageAdition.this).isEmpty()) {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered1(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        } else {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        }
                                        setUnanswered1(ImageAdition.this, ids);
                                    } else if (getAllAnswered(ImageAdition.this).equals("4")) {
                                        if (getUnanswered5(ImageAdition.this).isEmpty()) {
                                            ids = String.valueOf(((Question) TextHelper.getCurrent(ImageAdition.this, items)).getId());
                                        } else {
                                            StringBuilder builder = new StringBuilder().append(getUnanswered5(ImageAdition.this)).append(",");
                                            ids = TextHelper.appendId((Question) TextHelper.getCurrent(ImageAdition.this, items), builder);
                                        }
                                        setUnanswered5(ImageAdition.this, ids);
                                    }
                                }
                                setClickGuard(ImageAdition.this, Integer.valueOf(0));
                                // When the last question of items was shown, the round closes and
                                // the list is rebuilt from the unanswered ids.
                                if (getPassIndex(ImageAdition.this).intValue() + 1 == items.size()) {
                                    setPassIndex(ImageAdition.this, Integer.valueOf(0));
                                    setRequest(ImageAdition.this, "");
                                    String request;
                                    // Round "0" to "1": unanswered1 becomes the request and is
                                    // kept for the next round's bookkeeping.
                                    if (getAllAnswered(ImageAdition.this).equals("0")) {
                                        setAllAnswered(ImageAdition.this, "1");
                                        setUnanswered2(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        if (getUnanswered1(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered1(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered1(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                        System.out.println("***************************************************************************** :");
                                        TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                        TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                        TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                        TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                        System.out.println("***************************************************************************** :");
                                    } else if (getAllAnswered(ImageAdition.this).equals("1")) {
                                        // Round "1" to "2": unanswered2 is the source, and
                                        // unanswered1 and unanswered3 are emptied.
                                        setAllAnswered(ImageAdition.this, "2");
                                        setUnanswered1(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        if (!getUnanswered2(ImageAdition.this).isEmpty()) {
                                            setRequest(ImageAdition.this, getRequest(ImageAdition.this) + getUnanswered2(ImageAdition.this));
                                            System.out.println("***************************************************************************** :");
                                            TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                            TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                            TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                            TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                            TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                            TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                            System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                            System.out.println("***************************************************************************** :");
                                        } else {
                                            setRequest(ImageAdition.this, getUnanswered2(ImageAdition.this));
                                        }
                                    } else if (getAllAnswered(ImageAdition.this).equals("2")) {
                                        // Round "2" to "3": unanswered3 is the source of the
                                        // request.
                                        setAllAnswered(ImageAdition.this, "3");
                                        setUnanswered1(ImageAdition.this, "");
                                        setUnanswered2(ImageAdition.this, "");
                                        if (getUnanswered3(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered3(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered3(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                        System.out.println("***************************************************************************** :");
                                        TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                        TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                        TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                        TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                        System.out.println("***************************************************************************** :");
                                    } else if (getAllAnswered(ImageAdition.this).equals("3")) {
                                        // Round "3" to "1": back to unanswered1 as the source.
                                        setAllAnswered(ImageAdition.this, "1");
                                        setUnanswered2(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        if (getUnanswered1(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered1(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered1(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                    } else if (getAllAnswered(ImageAdition.this).equals("4")) {
                                        // Round "4" to "5": unanswered5 is the source, and the
                                        // other lists except unanswered4 are emptied.
                                        setAllAnswered(ImageAdition.this, "5");
                                        setUnanswered2(ImageAdition.this, "");
                                        setUnanswered3(ImageAdition.this, "");
                                        setUnanswered1(ImageAdition.this, "");
                                        if (getUnanswered5(ImageAdition.this).isEmpty()) {
                                            request = getUnanswered5(ImageAdition.this);
                                        } else {
                                            request = getRequest(ImageAdition.this) + getUnanswered5(ImageAdition.this);
                                        }
                                        setRequest(ImageAdition.this, request);
                                        System.out.println("***************************************************************************** :");
                                        TextHelper.printRequest(ImageAdition.this, TextHelper.newBuilder("Requete :"), System.out);
                                        TextHelper.printToutRepondu(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu1Again(ImageAdition.this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
                                        TextHelper.printNonRepondu2(ImageAdition.this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
                                        TextHelper.printNonRepondu3(ImageAdition.this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
                                        System.out.println(TextHelper.newBuilder("nonRepondu4 :").append(getUnanswered4(ImageAdition.this)).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu5 :").append(getUnanswered5(ImageAdition.this)).toString());
                                        TextHelper.printSize(items, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println("PASSE :" + getPassIndex(ImageAdition.this));
                                        System.out.println("***************************************************************************** :");
                                    }
                                    // The rows for the new id list replace items before routing.
                                    items.clear();
                                    items = database.queryQuestions(TextHelper.newBuilder("select * from lesquestions where id in(")
                                            .append(getRequest(ImageAdition.this)).append(")").toString());
                                } else {
                                    setPassIndex(ImageAdition.this, Integer.valueOf(getPassIndex(ImageAdition.this).intValue() + 1));
                                }
                            }
                            String value;
                            String key;
                            Intent intent;
                            // An empty result at this point leads to ScoreActivity.
                            if (items.size() == 0) {
                                intent = new Intent(getApplicationContext(), ScoreActivity.class);
                                intent.putExtra("PASSE_RANG", " passe.toString()");
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                                intent.putExtra("Score", getScore(ImageAdition.this).toString());
                                intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                                value = getWrongAnswers(ImageAdition.this);
                                key = "fausseRep";
                            } else {
                                if (items.size() <= 0) {
                                    return;
                                }
                                // The current question's category selects the next activity, using
                                // the same table as the other runnables.
                                if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("0")) {
                                    intent = new Intent(getApplicationContext(), MainActivity.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("FRUIT")) {
                                    intent = new Intent(getApplicationContext(), ImageAdition.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("1")) {
                                    intent = new Intent(getApplicationContext(), ChoixActivity.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("11")) {
                                    intent = new Intent(getApplicationContext(), ChoixLong.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("2")) {
                                    intent = new Intent(getApplicationContext(), SelectionActivity.class);
                                } else if (((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("3")) {
                                    intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                                } else {
                                    if (!((Question) TextHelper.getCurrent(ImageAdition.this, items)).getCategory().equals("4")) {
                                        return;
                                    }
                                    intent = new Intent(getApplicationContext(), MainActivity.class);
                                }
                                // Pass index, course header, totals and bookkeeping are attached
                                // for the next screen.
                                intent.putExtra("PASSE_RANG", getPassIndex(ImageAdition.this).toString());
                                intent.putExtra("COURS", ((Question) TextHelper.getCurrent(ImageAdition.this, items)).getHeader());
                                intent.putExtra("Encouragement", getEncouragement(ImageAdition.this).toString());
                                intent.putExtra("Score", getScore(ImageAdition.this).toString());
                                intent.putExtra("TOUT_REPONDU", getAllAnswered(ImageAdition.this));
                                intent.putExtra("QuestionNonRepondu", getUnansweredQuestion(ImageAdition.this));
                                intent.putExtra("NonRepondu1", getUnanswered1(ImageAdition.this));
                                intent.putExtra("NonRepondu2", getUnanswered2(ImageAdition.this));
                                intent.putExtra("NonRepondu3", getUnanswered3(ImageAdition.this));
                                intent.putExtra("NonRepondu5", getUnanswered5(ImageAdition.this));
                                value = getRequest(ImageAdition.this);
                                key = "REQUETE";
                            }
                            // The path-specific key goes on first, then the common extras.
                            intent.putExtra(key, value);
                            intent.putExtra("fausseRep1", getWrongAnswers1(ImageAdition.this));
                            intent.putExtra("fausseRep2", getWrongAnswers2(ImageAdition.this));
                            intent.putExtra("condFausseRep", getWrongAnswerCondition(ImageAdition.this));
                            intent.putExtra("DISCIPLINE", getDiscipline(ImageAdition.this));
                            intent.putExtra("non", getMissCount(ImageAdition.this));
                            intent.putExtra("malangue", getLanguage(ImageAdition.this));
                            // Opens the next screen three seconds after the option 7 tap.
                            startActivity(intent);
                        }
                    }, 3000L);
                }
                // Every tap bumps the guard, which holds off further scoring until a runnable
                // resets it.
                clickGuard = TextHelper.plus(clickGuard, 1);
            }
        });

        // Option 8 (optionText8) is scored against choice11, with no auto-advance.
        optionText8.setOnClickListener(new View.OnClickListener() {
            // First-tap-only scoring, like the other handlers.
            @Override
            public void onClick(View view) {
                // Later taps reach only the bump at the end.
                if (clickGuard.intValue() == 0) {
                    // choice11 is compared untrimmed with the answer.
                    if (!items.get(passIndex).choice11.equals(items.get(passIndex).answer)) {
                        optionText8.setBackgroundResource(R.drawable.btn_grenat);
                        feedbackView.setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                        // A wrong pick steps nonCount, and the next line folds 2 back to 0.
                        nonCount = TextHelper.plus(nonCount, 1);
                        if (nonCount == 2) { nonCount = 0; }

                        // The code is stored by condition; when wrongAnswers1 gets its first code,
                        // that code is also logged.
                        if (wrongAnswerCondition.equals("0")) {
                            if (wrongAnswers1.isEmpty()) {
                                wrongAnswers1 = String.valueOf(items.get(passIndex.intValue()).code);
                                System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(wrongAnswers1).toString());
                            } else {
                                wrongAnswers1 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers1).append(","));
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(wrongAnswers2).toString());
                            }
                        } else if (wrongAnswerCondition.equals("1")) {
                            if (wrongAnswers2.isEmpty()) {
                                wrongAnswers2 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers2 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers2).append(","));
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(wrongAnswers2).toString());
                            }
                        }

                        // Views for options 1 to 7 and 9 are checked against their choice fields
                        // and turned green on a match.
                        if (items.get(passIndex).choice1.equals(items.get(passIndex).answer)) {
                            optionText1.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice2.equals(items.get(passIndex).answer)) {
                            optionText2.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice6.equals(items.get(passIndex).answer)) {
                            optionText3.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice7.equals(items.get(passIndex).answer)) {
                            optionText4.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice3.equals(items.get(passIndex).answer)) {
                            optionText6.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice8.equals(items.get(passIndex).answer)) {
                            optionText5.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice4.equals(items.get(passIndex).answer)) {
                            optionText7.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice12.equals(items.get(passIndex).answer)) {
                            optionText9.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                    } else {
                        optionText8.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        feedbackView.setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));
                        // When encouragementIndex sits on the last index of choices, it is set to
                        // 2 before the bump, so it restarts near the start of the list instead of
                        // running past it. Example: choices holds 86 messages, so the last index
                        // is 85, and a value of 85 becomes 2 before TextHelper.plus is applied.
                        // Any other value, including one already above 85, is bumped unchanged.
                        int encouragement = encouragementIndex;
                        if (encouragement == choices.length - 1) {
                            encouragementIndex = 2;
                        }
                        // The correct answer counts toward "Score" after the wrap check.
                        scoreCount = TextHelper.plus(scoreCount, 1);
                        System.out.println("***************************************************************************** :");
                        System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");
                        try {
                            if (language != "english") {
                                language.equals("english");
                            }
                        } catch (Exception e) {
                            encouragementIndex = 3;
                            String current = language;
                            if (current != "english") {
                                current.equals("english");
                            }
                        }
                        // The bump follows the wrap, so this handler's result starts from 2 when
                        // the old value was the last index.
                        encouragementIndex = TextHelper.plus(encouragementIndex, 1);
                    }
                }
                // Bumped after every tap, so only the first tap on this question is scored.
                clickGuard = TextHelper.plus(clickGuard, 1);
            }
        });

        // Option 9 (optionText9) is scored against trimmed choice12, with no auto-advance.
        optionText9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scoring happens only on the first tap.
                if (clickGuard.intValue() == 0) {
                    // Only the choice is trimmed: choice12 "5 " matches answer "5".
                    String selected = items.get(passIndex).choice12.trim();
                    if (!selected.equals(items.get(passIndex).answer)) {
                        feedbackView.setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                        optionText9.setBackgroundResource(R.drawable.btn_grenat);
                        // A wrong pick steps nonCount before the fold to 0.
                        nonCount = TextHelper.plus(nonCount, 1);
                        if (nonCount == 2) { nonCount = 0; }

                        // The code is filed by condition, then both lists are logged between two
                        // banner lines.
                        if (wrongAnswerCondition.equals("0")) {
                            if (wrongAnswers1.isEmpty()) {
                                wrongAnswers1 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers1 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers1).append(","));
                            }
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse 2 :"), wrongAnswers2, System.out);
                        } else if (wrongAnswerCondition.equals("1")) {
                            if (wrongAnswers2.isEmpty()) {
                                wrongAnswers2 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers2 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers2).append(","));
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse1 :"), wrongAnswers1, System.out);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse 2 :"), wrongAnswers2, System.out);
                            }
                        }

                        // This handler trims choice1 and choice3 when checking options 1 and 6, so
                        // those two views turn green even when their choices carry surrounding
                        // spaces.
                        if (items.get(passIndex).choice1.trim().equals(items.get(passIndex).answer)) {
                            optionText1.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice2.equals(items.get(passIndex).answer)) {
                            optionText2.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice6.equals(items.get(passIndex).answer)) {
                            optionText3.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice7.equals(items.get(passIndex).answer)) {
                            optionText4.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice8.equals(items.get(passIndex).answer)) {
                            optionText5.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice3.trim().equals(items.get(passIndex).answer)) {
                            optionText6.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice4.equals(items.get(passIndex).answer)) {
                            optionText7.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice11.equals(items.get(passIndex).answer)) {
                            optionText8.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        // Option 10 is highlighted when its choice13 matches.
                        if (items.get(passIndex).choice13.equals(items.get(passIndex).answer)) {
                            optionText10.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                    } else {
                        // A correct tap marks option 9 green and shows the HTML "Réponse
                        // correcte..." text.
                        optionText9.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        feedbackView.setText(Html.fromHtml(" <font color='#85C441'>Réponse correcte...</u></font>"));
                        scoreCount = TextHelper.plus(scoreCount, 1);
                        System.out.println("***************************************************************************** :");
                        System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");
                        try {
                            if (language != "english") {
                                language.equals("english");
                            }
                        } catch (Exception e) {
                            encouragementIndex = 3;
                            String current = language;
                            if (current != "english") {
                                current.equals("english");
                            }
                        }
                        // A correct answer here raises encouragementIndex, with no wrap check.
                        encouragementIndex = TextHelper.plus(encouragementIndex, 1);
                    }
                }
                // The bump after each tap keeps later taps from being scored.
                clickGuard = TextHelper.plus(clickGuard, 1);
            }
        });

        // Option 10 (optionText10) is scored against trimmed choice13, with no auto-advance. It
        // keeps the same wrap rule on encouragementIndex as option 8.
        optionText10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scoring happens only on the first tap.
                if (clickGuard.intValue() == 0) {
                    // Only the choice is trimmed, as in options 1 and 9.
                    String selected = items.get(passIndex).choice13.trim();
                    if (!selected.equals(items.get(passIndex).answer)) {
                        feedbackView.setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                        optionText10.setBackgroundResource(R.drawable.btn_grenat);
                        // No step happens here; only an incoming 2 is folded to 0.
                        if (nonCount == 2) { nonCount = 0; }

                        // The branches test a non-empty list first, but the result matches the
                        // other handlers: a first code alone, later codes after a comma.
                        if (wrongAnswerCondition.equals("0")) {
                            if (!wrongAnswers1.isEmpty()) {
                                wrongAnswers1 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers1).append(","));
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                // These lines only log to standard output.
                                TextHelper.printWithLabel(TextHelper.newBuilder("Reponse Fausse2 :"), wrongAnswers2, System.out);
                            } else {
                                wrongAnswers1 = String.valueOf(items.get(passIndex.intValue()).code);
                                TextHelper.printWithLabel(new StringBuilder().append("Reponse Fausse1 :"), wrongAnswers1, System.out);
                            }
                        } else if (wrongAnswerCondition.equals("1")) {
                            if (wrongAnswers2.isEmpty()) {
                                wrongAnswers2 = String.valueOf(items.get(passIndex.intValue()).code);
                            } else {
                                wrongAnswers2 = TextHelper.appendCode(items.get(passIndex.intValue()).code, new StringBuilder().append(wrongAnswers2).append(","));
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                TextHelper.printWithLabel(new StringBuilder().append("Reponse Fausse :"), wrongAnswers1, System.out);
                            }
                        }

                        // choice1 and choice3 are trimmed here before they are compared with the
                        // answer, so those views can turn green despite surrounding spaces.
                        if (items.get(passIndex).choice1.trim().equals(items.get(passIndex).answer)) {
                            optionText1.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice2.equals(items.get(passIndex).answer)) {
                            optionText2.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice6.equals(items.get(passIndex).answer)) {
                            optionText3.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice7.equals(items.get(passIndex).answer)) {
                            optionText4.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice8.equals(items.get(passIndex).answer)) {
                            optionText5.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice3.trim().equals(items.get(passIndex).answer)) {
                            optionText6.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice4.equals(items.get(passIndex).answer)) {
                            optionText7.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice11.equals(items.get(passIndex).answer)) {
                            optionText8.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                        if (items.get(passIndex).choice12.equals(items.get(passIndex).answer)) {
                            optionText9.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        }
                    } else {
                        // A correct tap marks option 10 green.
                        optionText10.setBackgroundResource(R.drawable.btn_vertmilitaire);
                        // This verdict is plain text, not HTML, so it uses the view's normal text
                        // color.
                        feedbackView.setText("Réponse correcte");
                        // The same wrap as option 8: a value of 85, the last index of choices,
                        // becomes 2 before the bump.
                        int encouragement = encouragementIndex;
                        if (encouragement == choices.length - 1) {
                            encouragementIndex = 2;
                        }
                        // Each correct answer adds one to the count forwarded as "Score".
                        scoreCount = TextHelper.plus(scoreCount, 1);
                        System.out.println("***************************************************************************** :");
                        // Unlike the other correct-answer logs, this one appends the current
                        // scoreCount between the banner texts.
                        System.out.println(TextHelper.newBuilder("*****************\"Le Score est :  ")
                                .append(scoreCount)
                                .append("*********************************************** :").toString());
                        // The bump is applied after the possible wrap above.
                        encouragementIndex = TextHelper.plus(encouragementIndex, 1);
                    }
                }
                // The guard is bumped for every tap, scored or not, which closes scoring for this
                // question.
                clickGuard = TextHelper.plus(clickGuard, 1);
            }
        });
    }

    // Static accessors used by the listeners of this screen
    public static String getAllAnswered(ImageAdition addition) {
        // Returns the round marker as text; callers compare it with equals against "0" to "4".
        return addition.allAnswered;
    }

    public static String getUnanswered1(ImageAdition addition) {
        // Returns unanswered1, the skip list for round markers "0" and "3".
        return addition.unanswered1;
    }

    public static String getUnanswered2(ImageAdition addition) {
        // Returns unanswered2, the skip list for round marker "1".
        return addition.unanswered2;
    }

    public static String getUnanswered3(ImageAdition addition) {
        // Returns unanswered3, the skip list for round marker "2".
        return addition.unanswered3;
    }

    public static String getUnanswered4(ImageAdition addition) {
        // Returns unanswered4, which is read only for printing in the round "4" branch.
        return addition.unanswered4;
    }

    public static String getUnanswered5(ImageAdition addition) {
        // Returns unanswered5, the skip list for round marker "4".
        return addition.unanswered5;
    }

    public static String getRequest(ImageAdition addition) {
        // Returns requestIds, which the runnables place inside "id in(...)" and forward as
        // "REQUETE".
        return addition.requestIds;
    }

    public static Integer getPassIndex(ImageAdition addition) {
        // Returns the boxed pass index; callers unbox it with intValue before comparing or adding.
        return addition.passIndex;
    }

    public static Integer getClickGuard(ImageAdition addition) {
        // Returns the boxed guard; a value of 0 inside a runnable means no option was tapped.
        return addition.clickGuard;
    }

    public static Integer getEncouragement(ImageAdition addition) {
        // Returns encouragementIndex, which callers turn into text for the "Encouragement" extra.
        return addition.encouragementIndex;
    }

    public static Integer getScore(ImageAdition addition) {
        // Returns scoreCount, not the score field, so this count is what the extras carry.
        return addition.scoreCount;
    }

    public static Integer getMissCount(ImageAdition addition) {
        // Returns nonCount, forwarded as "non".
        return addition.nonCount;
    }

    public static String getWrongAnswers(ImageAdition addition) {
        // Returns wrongAnswers, forwarded as "fausseRep" only toward ScoreActivity.
        return addition.wrongAnswers;
    }

    public static String getWrongAnswers1(ImageAdition addition) {
        // Returns the first wrong-answer list, forwarded as "fausseRep1".
        return addition.wrongAnswers1;
    }

    public static String getWrongAnswers2(ImageAdition addition) {
        // Returns the second wrong-answer list, forwarded as "fausseRep2".
        return addition.wrongAnswers2;
    }

    public static String getWrongAnswerCondition(ImageAdition addition) {
        // Returns the condition that decides which wrong-answer list grows.
        return addition.wrongAnswerCondition;
    }

    public static String getDiscipline(ImageAdition addition) {
        // Returns the category, forwarded as "DISCIPLINE".
        return addition.category;
    }

    public static String getLanguage(ImageAdition addition) {
        // Returns the language code, forwarded as "malangue".
        return addition.language;
    }

    public static String getUnansweredQuestion(ImageAdition addition) {
        // Returns unansweredQuestion, forwarded as "QuestionNonRepondu".
        return addition.unansweredQuestion;
    }

    public static TextView getOptionView1(ImageAdition addition) {
        // The option view getters let the runnables reset all ten backgrounds to transparent.
        return addition.optionText1;
    }

    public static TextView getOptionView2(ImageAdition addition) {
        return addition.optionText2;
    }

    public static TextView getOptionView3(ImageAdition addition) {
        return addition.optionText3;
    }

    public static TextView getOptionView4(ImageAdition addition) {
        return addition.optionText4;
    }

    public static TextView getOptionView5(ImageAdition addition) {
        return addition.optionText5;
    }

    public static TextView getOptionView6(ImageAdition addition) {
        return addition.optionText6;
    }

    public static TextView getOptionView7(ImageAdition addition) {
        return addition.optionText7;
    }

    public static TextView getOptionView8(ImageAdition addition) {
        return addition.optionText8;
    }

    public static TextView getOptionView9(ImageAdition addition) {
        return addition.optionText9;
    }

    public static TextView getOptionView10(ImageAdition addition) {
        return addition.optionText10;
    }

    public static TextView getHintView(ImageAdition addition) {
        // Returns feedbackView, which the runnables set to a single space before navigating.
        return addition.feedbackView;
    }

    public static void setAllAnswered(ImageAdition addition, String value) {
        // The runnables move the round marker forward through this setter at each end of pass.
        addition.allAnswered = value;
    }

    public static void setUnanswered1(ImageAdition addition, String value) {
        // Replaces unanswered1 with a longer list when a skip is recorded, or with "" when a round
        // clears it.
        addition.unanswered1 = value;
    }

    public static void setUnanswered2(ImageAdition addition, String value) {
        // Replaces unanswered2 the same way.
        addition.unanswered2 = value;
    }

    public static void setUnanswered3(ImageAdition addition, String value) {
        // Replaces unanswered3 the same way.
        addition.unanswered3 = value;
    }

    public static void setUnanswered5(ImageAdition addition, String value) {
        // Replaces unanswered5 the same way.
        addition.unanswered5 = value;
    }

    public static void setRequest(ImageAdition addition, String value) {
        // The runnables first empty requestIds and then set it to the next request.
        addition.requestIds = value;
    }

    public static void setPassIndex(ImageAdition addition, Integer value) {
        // The runnables set the pass index to 0 at the end of a pass and to the old value plus one
        // otherwise.
        addition.passIndex = value;
    }

    public static void setClickGuard(ImageAdition addition, Integer value) {
        // The runnables reset the guard to 0 right after their skip check, so the next question's
        // first tap can be scored.
        addition.clickGuard = value;
    }

    @Override
    protected void onRestart() {
        // Runs when this activity comes back to the foreground after being stopped.
        super.onRestart();
        // Clearing the flag lets the next button schedule an advance again when the learner
        // returns to this screen. clickGuard and the option backgrounds keep whatever values they
        // had.
        advanceScheduled = false;
    }

    @Override
    protected void onDestroy() {
        // The three engines created in onCreate are shut down before super.onDestroy.
        frenchSpeech.shutdown();
        englishSpeech.shutdown();
        spanishSpeech.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed()     {
        Intent intent;
        // Back opens a menu chosen by category instead of the default back handling.
        // "CONJUGAISON", "GRAMMAIRE" and any unmatched or empty category open IndexActivity,
        // "LEXIQUE" opens LexiqueActivity and "ORTHOGRAPHE" opens OrthographeActivity.
        if (category.equals("CONJUGAISON"))  {
            intent = new Intent(getApplicationContext(), IndexActivity.class);
        }
        else if (category.equals("GRAMMAIRE"))   {
            intent = new Intent(getApplicationContext(), IndexActivity.class);
        }
        else if (category.equals("LEXIQUE"))     {
            intent = new Intent(getApplicationContext(), LexiqueActivity.class);
        }
        else if (category.equals("ORTHOGRAPHE")) {
            intent = new Intent(getApplicationContext(), OrthographeActivity.class);
        }
        else if (category.equals("ORTHOGRAPHE")) {
            intent = new Intent(getApplicationContext(), OrthographeActivity.class);
        }
        else
            intent = new Intent(getApplicationContext(), IndexActivity.class);

        // Only the language goes to the menu screen; the score and round state are not passed on.
        intent.putExtra("malangue", language);
        startActivity(intent);
    }
}
