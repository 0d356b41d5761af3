/*
 * Shows one multiple-select question, lets the learner toggle any of ten option views, grades the
 * selection against per-option answer keys, and then opens the screen for the next question's type
 * or the score screen. All progress travels between screens as intent extras: list index, score,
 * counters, a round marker, comma-separated ids of skipped and wrongly answered questions, and the
 * id list that rebuilds the question list. onCreate reads those extras, loads the questions, fills
 * and localises the views and wires the listeners. The next arrow and the delayed step after
 * validation share one advance sequence: queue an untouched question, move to the next index or
 * start a new round from the queued ids, then dispatch.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.appcompat.app.AppCompatActivity;
import b.u.w;

import c.b.b.a.a.u.b_2;
import c.b.b.a.a.u.c_2;

import java.util.List;
import java.util.Locale;

/**
 * Every field below is shared by the click listeners and the delayed runnable registered in
 * onCreate, which read and write them directly. A change to what a field means has to be followed
 * through the next arrow, the ten option toggles, the validate handler and the delayed step,
 * because the advance sequence is written out twice.
 */
public class SelectionMultipleActivity extends AppCompatActivity {
    /**
     * Filled in onCreate with French feedback phrases. In this class only its length is read, as
     * the wrap point for encourager when a correct answer is counted.
     */
    public String[] messageEncourage = null;
    /**
     * French text-to-speech engine. Its language is set only once its asynchronous initialisation
     * reports success. englishEngine works the same way for British English. Both engines are
     * created in onCreate and shut down in onDestroy.
     */
    public TextToSpeech engine;
    public TextToSpeech englishEngine;
    /**
     * Module name taken from the DISCIPLINE extra, or empty when that extra is absent.
     * onBackPressed chooses its target screen from this value, and every forward navigation passes
     * it on unchanged.
     */
    public String leconmodule = "";
    public ImageView btnSuivantSelectionMultiple;
    public Button btnValiderSelectionMultiple;
    /**
     * The ten option views map to mapart1 through mapart10 in this order: btnOuiReponse1,
     * btnNonReponse2, btnOui2Reponse1, btnNon2Reponse2, and so on up to btnNon5Reponse2. Option N
     * is filled from getOptionN, toggled through etatReponseN and graded against answerKeyN. This
     * pairing by position has to stay aligned in all three places.
     */
    public TextView btnOuiReponse1;
    public TextView btnNonReponse2;
    /**
     * Header view. It ends up showing the question's raw discipline text, with the level labels
     * translated when malangue names one of the handled languages.
     */
    public TextView btnEntete;
    /**
     * Shows the question text. For Arabic, its digits are converted and its layout direction is
     * set to right-to-left.
     */
    public TextView lettreQuestion;
    /**
     * Feedback line. It is cleared when the user moves on and filled with the success or
     * wrong-answer message after validation.
     */
    public TextView mytextread;
    public TextView btnOui2Reponse1;
    public TextView btnNon2Reponse2;
    public TextView btnOui3Reponse1;
    public TextView btnNon3Reponse2;
    public TextView btnOui4Reponse1;
    public TextView btnNon4Reponse2;
    public TextView btnOui5Reponse1;
    public TextView btnNon5Reponse2;
    /**
     * Counter carried between screens in the Encouragement extra. onCreate sets it from that extra
     * and falls back to 2 when the extra is missing or unparsable. Each fully correct answer
     * advances it by one, with a wrap back to 3 at the end of messageEncourage.
     */
    public Integer encourager = 3;
    /**
     * Questions of the current round. On a first visit they are loaded by course; when REQUETE is
     * set they are loaded by id list. At each round change the list is rebuilt from queued ids.
     * Every access uses passe as the index, so passe must stay below the list's size.
     */
    public List<Question> lesQuestions;
    /**
     * Assigned once in the constructor and again in onCreate. The round-end reloads in the
     * listeners go through the instance assigned last.
     */
    public QuestionDatabase db;
    /**
     * Zero-based index of the question on screen within lesQuestions. It is read from PASSE_RANG
     * and passed on either incremented by one or reset to 0 when a new round starts.
     */
    public Integer passe = 0;
    /**
     * Picture view, made visible only when the fourth option is selected but is not marked
     * correct.
     */
    public ImageView img;

    /**
     * Released and set to null before every navigation and in onBackPressed. The null check turns
     * each release into a no-op when no player exists.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Selection state per option: 0 means not selected, 1 means selected, and 4 means locked after
     * validation. The toggle listeners react only to 0 and 1, so a locked option ignores taps. The
     * all-zero test in the advance sequence is what marks a question as skipped.
     */
    public Integer etatReponse1 = 0;
    public Integer etatReponse2 = 0;
    public Integer etatReponse3 = 0;
    public Integer etatReponse4 = 0;
    public Integer etatReponse5 = 0;
    public Integer etatReponse6 = 0;
    public Integer etatReponse7 = 0;
    public Integer etatReponse8 = 0;
    public Integer etatReponse9 = 0;
    public Integer etatReponse10 = 0;
    /**
     * Running count of fully correct answers. It is read from the Score extra (default 0),
     * increased by one per correct validation, and passed on to each next screen, ScoreActivity
     * included.
     */
    public Integer score = 0;
    /**
     * Language key. onCreate always overwrites this initializer and falls back to "francais" when
     * the malangue extra is missing. The Arabic digit handling therefore applies only when the
     * extra explicitly says "arabe".
     */
    public String malangue = "arabe";
    /**
     * Read from the fausseRep extra and passed on unchanged, but only to the screens opened for
     * question types 1, 11 and 4.
     */
    public String fausseRep = "";
    /**
     * Chooses which wrong-answer list a failed validation appends to. "0" selects fausseRep1 and
     * "1" selects fausseRep2; any other value shows the wrong-answer message but records no id.
     */
    public String condition = "0";
    /**
     * Comma-separated ids of questions answered wrongly, for example "3,8". Each list is extended
     * in the validate handler and forwarded to every following screen, including ScoreActivity.
     */
    public String fausseRep1 = "";
    public String fausseRep2 = "";
    /**
     * Keeps its initial empty string throughout this class and is forwarded as the
     * QuestionNonRepondu extra.
     */
    public String nonRepondu = "";
    /**
     * Round marker, kept as a string. "0" is the first pass over the course. At the end of each
     * pass the marker moves 0 to 1, 1 to 2, 2 to 3, 3 back to 1, and 4 to 5. It also decides which
     * nonRepondu list collects skipped questions during the pass.
     */
    public String touRepond = "0";
    /**
     * Comma-separated question ids that define the current list; empty means the whole course is
     * loaded. It is rebuilt from one nonRepondu list at each round change and forwarded as
     * REQUETE, so the next screen can rebuild the same list.
     */
    public String requete = "";

    /**
     * Skipped-question id lists, one per round marker. Round 0 and round 3 both fill nonRepondu1,
     * round 1 fills nonRepondu2, round 2 fills nonRepondu3 and round 4 fills nonRepondu5. Ids are
     * appended in the order the questions were left.
     */
    public String nonRepondu1 = "";
    public String nonRepondu2 = "";
    public String nonRepondu3 = "";
    public String nonRepondu4 = "";
    public String nonRepondu5 = "";
    /**
     * Counter forwarded as the non extra to every next screen. A wrong validation on this screen
     * leaves it at 1.
     */
    public Integer non = 0;
    /**
     * Starts as null and is set to 0 at the end of each advance step, after the next screen has
     * been requested.
     */
    public Integer busyFlag;

    /**
     * Builds the question store with the activity itself as context, before onCreate has run. The
     * first question list is loaded through this instance, and onCreate later assigns a new store
     * to db.
     */
    public SelectionMultipleActivity() {
        db = new QuestionDatabase(this);
    }

    /**
     * Back leads to the menu of the current module rather than to the previous question screen.
     * CONJUGAISON, GRAMMAIRE, LEXIQUE and ORTHOGRAPHE each map to their own activity; any other
     * value, including the empty default, maps to accueil2. The default back handling is not
     * invoked, so the only effects are releasing the player and starting the chosen screen.
     */
    @Override
    public void onBackPressed() {
        // The player is released first, so no audio outlives the switch to the menu.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // i stays null only until one of the branches below assigns it. The closing else
        // guarantees a target, so putExtra never runs on null.
        Intent i = null;
        if (leconmodule.equals("CONJUGAISON")) {

            i = new Intent(getApplicationContext(), IndexActivity.class);
        }
        else if (leconmodule.equals("GRAMMAIRE")) {

            i = new Intent(getApplicationContext(), Grammaire.class);
        }
        else if (leconmodule.equals("LEXIQUE")) {

            i = new Intent(getApplicationContext(), LexiqueActivity.class);
        }
        else if (leconmodule.equals("ORTHOGRAPHE")) {
            i = new Intent(getApplicationContext(), OrthographeActivity.class);
        }
        else if (leconmodule.equals("ORTHOGRAPHE")) {
            i = new Intent(getApplicationContext(), OrthographeActivity.class);
        }
        else {
            // Fallback target for an empty or unknown module, which also covers the case where the
            // DISCIPLINE extra was never sent.
            i = new Intent(getApplicationContext(), accueil2.class);
        }

        // Only the language key is sent back to the menu; score, round marker and queued ids are
        // not carried.
        i.putExtra("malangue", malangue);
        startActivity(i);
    }

    /**
     * Order matters inside this method. Extras are read and the questions loaded before the layout
     * is set, and the views must be bound before any text or listener is applied. It requires
     * lesQuestions to hold an element at index passe; otherwise the first get throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requests a full-screen window. The flag is set before the content view is created
        // further down.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Forces French as the default locale and pushes it into the base context's resource
        // configuration, so resources resolved afterwards in this activity use French.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Feedback phrases kept in a field. The validate handler uses the array's length as the
        // upper bound for encourager.
        messageEncourage = new String[]{


                "La réponse est fausse !",
                "Non, la réponce est incorrecte",
                "Excellante réponse",


                "Génial",
                "Magnifique",
                "bravo champion",


                "Formidable",
                "Woow, Tu es doué ",
                "Très Bien",


                "parfait",
                "C'est ça",
                "Tu as réussi",


                "C'est vraiment bien",
                "Bien pensé",
                "Bon travail",


                "Chapeau",
                "Je te tire chapeau et je m'incline",


                "Génial",
                "Magnifique",
                "bravo Champion",


                "Formidable",
                "Woow, Tu es doué ",
                "Très Bien",


                "parfait",
                "C'est ça",
                "Tu as réussi",


                "C'est vraiment bien",
                "Bien pensé",
                "Bon travail",


                "Chapeau",

                "Excellante réponse",
                "Génial",
                "Magnifique",
                "bravo Champion",


                "Formidable",
                "Woow, Tu es doué ",
                "Très Bien",


                "parfait",
                "C'est ça",
                "Tu as réussi",


                "C'est vraiment bien",
                "Bien pensé",
                "Bon travail",


                "Chapeau",
                "Je te tire chapeau et je m'incline",

                "Génial",
                "Magnifique",
                "bravo Champion",


                "Formidable",
                "Woow, Tu es doué ",
                "Très Bien",


                "parfait",
                "C'est ça",
                "Tu as réussi",


                "C'est vraiment bien",
                "Bien pensé",
                "Bon travail",


                "Chapeau",
                "Excellante réponse",
                "Génial",
                "Magnifique",
                "bravo Champion",


                "Formidable",
                "Woow, Tu es doué ",
                "Très Bien",


                "parfait",
                "C'est ça",
                "Tu as réussi",


                "C'est vraiment bien",
                "Bien pensé",
                "Bon travail",


                "Chapeau",
                "Je te tire chapeau et je m'incline",


                "Génial",
                "Magnifique",
                "bravo Champion",


                "Formidable",
                "Woow, Tu es doué ",
                "Très Bien",


                "parfait",
                "C'est ça",
                "Tu as réussi",


                "C'est vraiment bien",
                "Bien pensé",
                "Bon travail",


                "Chapeau"

        };

        String[] messageEncourage2 = new String[]{


                "More efforts ",
                "Pay atention to your mistakes",
                "Excellent job",


                "Good",
                "well done !",
                "Good work",


                "Excellent job",
                " Amazing",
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

        // Every extra is read with the same pattern. A missing extras bundle or a missing key
        // makes toString run on null, and a non-numeric value makes parseInt fail; the catch block
        // then installs the default shown. Example: with no malangue extra the language becomes
        // "francais".
        try {
            malangue = getIntent().getExtras()
                    .get("malangue").toString();
        } catch (Exception e) {
            malangue = "francais";
        }

        // First read of Encouragement, with default 3. The later read of the same key replaces
        // whatever this one produced.
        try {
            encourager = Integer.parseInt(getIntent().getExtras()
                    .get("Encouragement").toString());
        } catch (Exception e) {
            encourager = 3;
        }

        // Score arrives as a string such as "4" and is parsed. A missing or unparsable value
        // restarts the count at 0.
        try {
            score = Integer.parseInt(getIntent().getExtras()
                    .get("Score").toString());
        } catch (Exception e) {
            score = 0;
        }

        // DISCIPLINE only steers back navigation and is forwarded unchanged to every next screen.
        try {
            leconmodule = getIntent().getExtras()
                    .get("DISCIPLINE").toString();
        } catch (Exception e) {
            leconmodule = "";
        }

        // condFausseRep chooses the wrong-answer list. Its default "0" routes failures into
        // fausseRep1.
        try {
            condition = getIntent().getExtras()
                    .get("condFausseRep").toString();
        } catch (Exception e) {
            condition = "0";
        }

        // The wrong-answer lists arrive as comma-separated ids. An absent list becomes empty, so
        // the first failure recorded below starts it without a leading comma.
        try {
            fausseRep1 = getIntent().getExtras().get("fausseRep1")
                    .toString();
        } catch (Exception e) {
            fausseRep1 = "";
        }

        try {
            fausseRep2 = getIntent().getExtras().get("fausseRep2")
                    .toString();
        } catch (Exception e) {
            fausseRep2 = "";
        }

        try {
            fausseRep = getIntent().getExtras().get("fausseRep").toString();
        } catch (Exception e) {
            fausseRep = "";
        }

        // TOUT_REPONDU restores the round marker. A first visit without it starts at round "0".
        try {
            touRepond = getIntent().getExtras().get("TOUT_REPONDU")
                    .toString();
        } catch (Exception e) {
            touRepond = "0";
        }

        // The skipped ids queued by earlier screens are restored, so this screen keeps appending
        // to the same lists instead of starting them over.
        try {
            nonRepondu1 = getIntent().getExtras().get("NonRepondu1")
                    .toString();
        } catch (Exception e) {
            nonRepondu1 = "";
        }

        try {
            nonRepondu2 = getIntent().getExtras().get("NonRepondu2")
                    .toString();
        } catch (Exception e) {
            nonRepondu2 = "";
        }

        try {
            nonRepondu3 = getIntent().getExtras().get("NonRepondu3")
                    .toString();
        } catch (Exception e) {
            nonRepondu3 = "";
        }

        try {
            nonRepondu4 = getIntent().getExtras().get("NonRepondu4")
                    .toString();
        } catch (Exception e) {
            nonRepondu4 = "";
        }

        try {
            nonRepondu5 = getIntent().getExtras().get("NonRepondu5")
                    .toString();
        } catch (Exception e) {
            nonRepondu5 = "";
        }




        // Second read of Encouragement. Its fallback is 2, so when the extra is missing or
        // unparsable encourager ends at 2 rather than the 3 set above.
        try {
            encourager = Integer.parseInt(getIntent().getExtras()
                    .get("Encouragement").toString());
        } catch (Exception e) {
            encourager = 2;
        }

        // Other screens send non as an integer extra. Parsing its string form accepts both integer
        // and string values.
        try {
            non = Integer.parseInt(getIntent().getExtras()
                    .get("non").toString());
        } catch (Exception e) {
            non = 0;
        }

        // REQUETE, when present, holds the comma-separated ids of a retry round built by an
        // earlier screen.
        try {
            requete = getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception e) {
            requete = "";
        }

        // An empty id list means the whole course named by COURS is loaded. The COURS read is
        // outside any try block, so the intent must carry that extra whenever REQUETE is empty.
        if (requete.isEmpty()) {

            lesQuestions = db.getQuestionsByCourse(getIntent().getExtras()
                    .get("COURS").toString());
        } else {
            // Reads REQUETE again; it gives the same text already stored in requete above.
            requete = getIntent().getExtras().get("REQUETE").toString();
            // Builds an IN query from the quoted ids. For example, REQUETE "12, 7" becomes select
            // * from lesquestions where id in('12','7').
            lesQuestions = db.queryWithText("select * from lesquestions where id in("
                    + idList(requete) + ")");

        }


        // The listener runs after the engine finishes initialising, so the language is set only on
        // success. On ERROR, a short toast is shown instead and no language is set.
        engine = new TextToSpeech(SelectionMultipleActivity.this.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    engine.setLanguage(Locale.FRENCH);
                } else {
                    Toast.makeText(SelectionMultipleActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Second engine for British English. It is initialised the same way as the French one but
        // independently of it, with its own error toast.
        englishEngine = new TextToSpeech(SelectionMultipleActivity.this.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    englishEngine.setLanguage(Locale.UK);
                } else {
                    Toast.makeText(SelectionMultipleActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Superclass setup and the layout come after the extras and database work above. Nothing
        // before this point touches a view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_multiple);
        getIntent();

        // The callback passed here has an empty body, so calling it changes no state of this
        // activity.
        w.a(this, new c_2() {
            @Override
            public void a(b_2 status) {

            }
        });


        // Binds the validate button and the ten option views in layout order, mapart1 to mapart10.
        // Every later block keeps the option variables in this same order.
        btnValiderSelectionMultiple = (Button) findViewById(R.id.btnValiderChoix);
        btnOuiReponse1 = (TextView) findViewById(R.id.mapart1);
        btnNonReponse2 = (TextView) findViewById(R.id.mapart2);
        btnOui2Reponse1 = (TextView) findViewById(R.id.mapart3);
        btnNon2Reponse2 = (TextView) findViewById(R.id.mapart4);
        btnOui3Reponse1 = (TextView) findViewById(R.id.mapart5);
        btnNon3Reponse2 = (TextView) findViewById(R.id.mapart6);
        btnOui4Reponse1 = (TextView) findViewById(R.id.mapart7);
        btnNon4Reponse2 = (TextView) findViewById(R.id.mapart8);
        btnOui5Reponse1 = (TextView) findViewById(R.id.mapart9);
        btnNon5Reponse2 = (TextView) findViewById(R.id.mapart10);
        mytextread = (TextView) findViewById(R.id.mytextread);
        // imgOui is the picture shown for a wrong pick of the fourth option.
        img = (ImageView) findViewById(R.id.imgOui);
        btnSuivantSelectionMultiple = (ImageView) findViewById(R.id.btnSuivantSelectionMultiple);


        btnEntete = (TextView) findViewById(R.id.btnEntete);

        lettreQuestion = (TextView) findViewById(R.id.txtQuestion4);

        // db now refers to a new store. The round-end reloads in the listeners use this one.
        db = new QuestionDatabase(this);


        // PASSE_RANG gives the zero-based index to display. Without it, the first question of the
        // list is shown.
        try {
            passe = Integer.parseInt(getIntent().getExtras()
                    .get("PASSE_RANG").toString());
        } catch (Exception e) {
            passe = 0;
        }

            // Fills the header from the discipline with a few article fixes; for example "Accord
            // du verbe" would read "L'accord du verbe". The header is set again from the raw
            // discipline a few lines below.
            btnEntete.setText(lesQuestions.get(passe).getDisciplinee()
                    .replace("Utilisation", "L'utilisation")
                    .replace("Accord", "L'accord")
                    .replace("L accord", "L'accord").replace("l adjectif", "l'adjectif"));

            // The question text is set here for every language. It is replaced below by either the
            // Arabic or the plain version.
            lettreQuestion.setText(lesQuestions.get(passe).getQuestion());
            lettreQuestion.setText(lesQuestions.get(passe).getQuestion());
            // Option texts drop the "xx" marker before display. Correctness is decided later from
            // answerKey1 to answerKey10, not from these displayed strings, so stripping the marker
            // here does not affect grading.
            btnOuiReponse1.setText(lesQuestions.get(passe).getOption1().replace("xx", ""));
            btnNonReponse2.setText(lesQuestions.get(passe).getOption2().replace("xx", ""));
            btnOui2Reponse1.setText(lesQuestions.get(passe).getOption3().replace("xx", ""));
            btnNon2Reponse2.setText(lesQuestions.get(passe).getOption4().replace("xx", ""));
            btnOui3Reponse1.setText(lesQuestions.get(passe).getOption5().replace("xx", ""));
            btnNon3Reponse2.setText(lesQuestions.get(passe).getOption6().replace("xx", ""));
            btnOui4Reponse1.setText(lesQuestions.get(passe).getOption7().replace("xx", ""));
            btnNon4Reponse2.setText(lesQuestions.get(passe).getOption8().replace("xx", ""));
            btnOui5Reponse1.setText(lesQuestions.get(passe).getOption9().replace("xx", ""));
            btnNon5Reponse2.setText(lesQuestions.get(passe).getOption10().replace("xx", ""));
        // The header is reset to the raw discipline text. What is shown, and what the level checks
        // below compare, is therefore this value without the article fixes.
        btnEntete.setText(lesQuestions.get(passe).getDisciplinee());

        // For English, the labels Niveau 1, Niveau 2 and Niveau 3 become their English level
        // names; any other header text is left alone. The blocks below do the same for the other
        // language keys.
        if (malangue == "english" || malangue.equals("english")) {

            if (btnEntete.getText().equals("Niveau 3")) btnEntete.setText("ADVANCED ");
            else if (btnEntete.getText().equals("Niveau 2")) btnEntete.setText("INTERMEDIATE ");
            else if (btnEntete.getText().equals("Niveau 1")) btnEntete.setText("BEGINNER ");


        }
        if (malangue == "deutch" || malangue.equals("deutch")) {
            if (btnEntete.getText().equals("Niveau 3")) btnEntete.setText("Fortschrittlich ");
            else if (btnEntete.getText().equals("Niveau 2")) btnEntete.setText("Mittlere ");
            else if (btnEntete.getText().equals("Niveau 1")) btnEntete.setText("Anfänger ");


        }

        // Norwegian level labels. A header can match at most one of the three labels, so at most
        // one replacement applies.
        if (malangue == "norsk" || malangue.equals("norsk")) {
            if (btnEntete.getText().equals("Niveau 3")) btnEntete.setText("NIVÅER ");
            else if (btnEntete.getText().equals("Niveau 2")) btnEntete.setText("Middels");
            else if (btnEntete.getText().equals("Niveau 1")) btnEntete.setText("Nybegynner");
        }

        if (malangue == "espagnol" || malangue.equals("espagnol")) {
            if (btnEntete.getText().equals("Niveau 3")) btnEntete.setText("AVANZADO");
            else if (btnEntete.getText().equals("Niveau 2")) btnEntete.setText("INTERMEDIO");
            else if (btnEntete.getText().equals("Niveau 1")) btnEntete.setText("PRINCIPIANTE ");
        }
        if (malangue == "japan" || malangue.equals("japan")) {
            if (btnEntete.getText().equals("Niveau 3")) btnEntete.setText("高度");
            else if (btnEntete.getText().equals("Niveau 2")) btnEntete.setText("中級 ");
            else if (btnEntete.getText().equals("Niveau 1")) btnEntete.setText("初心者 ");
        }
        if (malangue == "hindi" || malangue.equals("hindi")) {
            if (btnEntete.getText().equals("Niveau 3")) btnEntete.setText("विकसित ");
            else if (btnEntete.getText().equals("Niveau 2")) btnEntete.setText("मध्यम");
            else if (btnEntete.getText().equals("Niveau 1")) btnEntete.setText("शुरुआती ");
        }
        if (malangue == "chinois" || malangue.equals("chinois")) {
            if (btnEntete.getText().equals("Niveau 1")) btnEntete.setText("初学者 ");
            else if (btnEntete.getText().equals("Niveau 2")) btnEntete.setText("中间的");
            else if (btnEntete.getText().equals("Niveau 3")) btnEntete.setText("先进的");
        }
        if (malangue == "turc" || malangue.equals("turc")) {
            if (btnEntete.getText().equals("Niveau 3")) btnEntete.setText("İLERİ ");
            else if (btnEntete.getText().equals("Niveau 2")) btnEntete.setText("ORTA DÜZEY ");
            else if (btnEntete.getText().equals("Niveau 1")) btnEntete.setText("ACEMİ ");
        }
        if (malangue == "norsk" || malangue.equals("norsk")) {
            if (btnEntete.getText().equals("Niveau 3")) btnEntete.setText("NIVÅER ");
            else if (btnEntete.getText().equals("Niveau 2")) btnEntete.setText("Middels");
            else if (btnEntete.getText().equals("Niveau 1")) btnEntete.setText("Nybegynner");
        }


        // For Arabic, each ASCII digit in the question is replaced by its Arabic-Indic form, one
        // digit at a time; for example "12 + 30" is shown as "١٢ + ٣٠". The chained replacements
        // do not interfere, because the new characters are not ASCII digits.
        if (malangue == "arabe" || malangue.equals("arabe")) {

            lettreQuestion.setText(lesQuestions.get(passe).getQuestion().replace("1", "١").replace("2", "٢")
                    .replace("3", "٣").replace("4", "٤")
                    .replace("5", "٥").replace("6", "٦")
                    .replace("7", "٧").replace("8", "٨")
                    .replace("9", "٩").replace("0", "٠"));

            // The same digit swap is applied to the options in mapart1, mapart2, mapart6 and
            // mapart7, working on the text already set from getOption. The other six options keep
            // their ASCII digits.
            btnOuiReponse1.setText(btnOuiReponse1.getText().toString().replace("1", "١").replace("2", "٢")
                    .replace("3", "٣").replace("4", "٤")
                    .replace("5", "٥").replace("6", "٦")
                    .replace("7", "٧").replace("8", "٨")
                    .replace("9", "٩").replace("0", "٠"));

            btnNonReponse2.setText(btnNonReponse2.getText().toString().replace("1", "١").replace("2", "٢")
                    .replace("3", "٣").replace("4", "٤")
                    .replace("5", "٥").replace("6", "٦")
                    .replace("7", "٧").replace("8", "٨")
                    .replace("9", "٩").replace("0", "٠"));

            btnNon3Reponse2.setText(btnNon3Reponse2.getText().toString().replace("1", "١").replace("2", "٢")
                    .replace("3", "٣").replace("4", "٤")
                    .replace("5", "٥").replace("6", "٦")
                    .replace("7", "٧").replace("8", "٨")
                    .replace("9", "٩").replace("0", "٠"));

            btnOui4Reponse1.setText(btnOui4Reponse1.getText().toString().replace("1", "١").replace("2", "٢")
                    .replace("3", "٣").replace("4", "٤")
                    .replace("5", "٥").replace("6", "٦")
                    .replace("7", "٧").replace("8", "٨")
                    .replace("9", "٩").replace("0", "٠"));

            // Right-to-left direction is applied to the question view only; the option views keep
            // their layout direction.
            lettreQuestion.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);


        } else {
            // Every other language shows the unchanged question text, laid out left to right.
            lettreQuestion.setText(lesQuestions.get(passe).getQuestion());

            lettreQuestion.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }


        // Next arrow: leaves the question without grading it. The sequence is: end the session at
        // index 10, 20 or 30; queue the question if no option is selected; step to the next index
        // or begin a new round; then open the screen for the next question type. The delayed step
        // after validation repeats the same sequence.
        btnSuivantSelectionMultiple.setOnClickListener(v -> {


            // Any media player is released before the screen changes.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // The session ends at the score screen when the list is empty or the index on screen
            // is 10, 20 or 30. This test runs before the skipped check, so a question at one of
            // those indices is not queued.
            if (lesQuestions.size() == 0 || passe == 10 || passe == 20 || passe == 30) {
                Intent i = new Intent(getApplicationContext(), ScoreActivity.class);

                i.putExtra("PASSE_RANG", " passe.toString()");

                // ScoreActivity receives course, counters, round marker, both wrong-answer lists,
                // condition, module, non and language. It receives no skipped lists and no
                // REQUETE.
                i.putExtra("COURS", getIntent().getExtras().get("COURS")
                        .toString());
                i.putExtra("Encouragement", encourager.toString());
                i.putExtra("Score", score.toString());
                i.putExtra("TOUT_REPONDU", touRepond);
                i.putExtra("fausseRep1", fausseRep1);
                i.putExtra("fausseRep2", fausseRep2);
                i.putExtra("condFausseRep", condition);
                i.putExtra("DISCIPLINE", leconmodule);
                i.putExtra("non", non);
                i.putExtra("malangue", malangue);

                startActivity(i);
                return;
            }


            if (lesQuestions.size() > 0) {
                // a question left without any choice is queued for the next round
                if (etatReponse1 == 0
                        && etatReponse2 == 0 && etatReponse3 == 0
                        && etatReponse4 == 0 && etatReponse5 == 0
                        && etatReponse6 == 0 && etatReponse7 == 0
                        && etatReponse8 == 0 && etatReponse9 == 0
                        && etatReponse10 == 0) {
                    // When none of the ten options is selected, the question's id is appended to
                    // the list for the current round. For example, nonRepondu1 "4" becomes "4,9"
                    // when question 9 is skipped in round "0".
                    if (touRepond.equals("0")) {
                        if (!nonRepondu1.isEmpty()) {
                            nonRepondu1 = nonRepondu1 + ","
                                    + lesQuestions.get(passe).id;
                        } else {
                            nonRepondu1 = String.valueOf(lesQuestions.get(passe).id);
                        }
                    } else if (touRepond.equals("1")) {

                        if (nonRepondu2.isEmpty()) {
                            nonRepondu2 = String.valueOf(lesQuestions.get(passe).id);
                        } else {
                            nonRepondu2 = nonRepondu2 + ","
                                    + lesQuestions.get(passe).id;
                        }

                    } else if (touRepond.equals("2")) {

                        if (nonRepondu3.isEmpty()) {
                            nonRepondu3 = String.valueOf(lesQuestions.get(passe).id);
                        } else {
                            nonRepondu3 = nonRepondu3 + ","
                                    + lesQuestions.get(passe).id;
                        }

                    } else if (touRepond.equals("3")) {

                        // Round "3" collects its skipped ids in nonRepondu1, the list that the
                        // transition from round 3 back to round 1 reads.
                        if (!nonRepondu1.isEmpty()) {
                            nonRepondu1 = nonRepondu1 + ","
                                    + lesQuestions.get(passe).id;
                        } else {
                            nonRepondu1 = String.valueOf(lesQuestions.get(passe).id);
                        }
                    } else if (touRepond.equals("4")) {

                        // Round "4" uses nonRepondu5. Round "5", or any other marker, matches no
                        // branch, so the skipped id is not recorded.
                        if (nonRepondu5.isEmpty()) {
                            nonRepondu5 = String.valueOf(lesQuestions.get(passe).id);
                        } else {
                            nonRepondu5 = nonRepondu5 + ","
                                    + lesQuestions.get(passe).id;
                        }

                    }
                }

                // All ten options return to the neutral white background before navigating.
                btnOuiReponse1
                        .setBackgroundResource(R.drawable.btn_blanc);
                btnNonReponse2
                        .setBackgroundResource(R.drawable.btn_blanc);
                btnOui2Reponse1
                        .setBackgroundResource(R.drawable.btn_blanc);
                btnNon2Reponse2
                        .setBackgroundResource(R.drawable.btn_blanc);
                btnOui3Reponse1
                        .setBackgroundResource(R.drawable.btn_blanc);
                btnNon3Reponse2
                        .setBackgroundResource(R.drawable.btn_blanc);
                btnOui4Reponse1
                        .setBackgroundResource(R.drawable.btn_blanc);
                btnNon4Reponse2
                        .setBackgroundResource(R.drawable.btn_blanc);
                btnOui5Reponse1
                        .setBackgroundResource(R.drawable.btn_blanc);
                btnNon5Reponse2
                        .setBackgroundResource(R.drawable.btn_blanc);

                // Clears the feedback line.
                mytextread.setText("");

                // Resets the second option's state; the other nine states keep their values on
                // this screen.
                etatReponse2 = 0;

                // On the last question of the list a new round begins: passe returns to 0 and
                // requete is rebuilt from the skipped ids of the round that is ending. The skipped
                // check above runs first, so the last question's own id is already in the list
                // used here.
                if (passe + 1 == lesQuestions.size()) {
                    passe = 0;
                    // requete is emptied first. Each branch below therefore ends with requete
                    // equal to the chosen nonRepondu list, whichever of its two assignments runs.
                    requete = "";


                    // Round 0 to 1: the next list comes from nonRepondu1, and nonRepondu2 and
                    // nonRepondu3 are emptied so round 1 collects afresh. Example: nonRepondu1
                    // "5,9" gives requete "5,9" and a new list holding questions 5 and 9.
                    if (touRepond.equals("0")) {
                        touRepond = "1";
                        nonRepondu2 = "";
                        nonRepondu3 = "";

                        if (nonRepondu1.isEmpty()) {
                            requete = nonRepondu1;
                        } else {
                            requete = requete + nonRepondu1;
                        }

                        // Console trace of the round change. The line labelled nonRepondu1 first
                        // prints the round marker.
                        System.out.println("***************************************************************************** :");
                        System.out.println("Requete :" + requete);
                        System.out.println("nonRepondu1 :" + touRepond);
                        System.out.println("nonRepondu1 :" + nonRepondu1);
                        System.out.println("nonRepondu2 :" + nonRepondu2);
                        System.out.println("nonRepondu3 :" + nonRepondu3);
                        System.out.println("SIZE :" + lesQuestions.size());
                        System.out.println("PASSE :" + passe);
                        System.out.println("***************************************************************************** :");
                    } else if (touRepond.equals("1")) {
                        // Round 1 to 2: requete takes nonRepondu2, and nonRepondu1 and nonRepondu3
                        // are emptied.
                        touRepond = "2";
                        nonRepondu1 = "";
                        nonRepondu3 = "";

                        if (!nonRepondu2.isEmpty()) {
                            requete = requete + nonRepondu2;
                            System.out.println("***************************************************************************** :");
                            System.out.println("Requete :" + requete);
                            System.out.println("nonRepondu1 :" + touRepond);
                            System.out.println("nonRepondu1 :" + nonRepondu1);
                            System.out.println("nonRepondu2 :" + nonRepondu2);
                            System.out.println("nonRepondu3 :" + nonRepondu3);
                            System.out.println("SIZE :" + lesQuestions.size());
                            System.out.println("PASSE :" + passe);
                            System.out.println("***************************************************************************** :");
                        } else {
                            requete = nonRepondu2;
                        }


                    } else if (touRepond.equals("2")) {

                        // Round 2 to 3: requete takes nonRepondu3, and nonRepondu1 and nonRepondu2
                        // are emptied, so the skips of round 3 start a fresh nonRepondu1.
                        touRepond = "3";
                        nonRepondu1 = "";
                        nonRepondu2 = "";

                        if (nonRepondu3.isEmpty()) {
                            requete = nonRepondu3;
                        } else {
                            requete = requete + nonRepondu3;
                        }

                        System.out.println("***************************************************************************** :");
                        System.out.println("Requete :" + requete);
                        System.out.println("nonRepondu1 :" + touRepond);
                        System.out.println("nonRepondu1 :" + nonRepondu1);
                        System.out.println("nonRepondu2 :" + nonRepondu2);
                        System.out.println("nonRepondu3 :" + nonRepondu3);
                        System.out.println("SIZE :" + lesQuestions.size());
                        System.out.println("PASSE :" + passe);
                        System.out.println("***************************************************************************** :");

                    } else if (touRepond.equals("4")) {
                        // Round 4 to 5: requete takes nonRepondu5 and the first three lists are
                        // emptied. No step in this class sets the marker to "4", so this path
                        // starts only from a TOUT_REPONDU extra of "4".
                        touRepond = "5";
                        nonRepondu2 = "";
                        nonRepondu3 = "";
                        nonRepondu1 = "";
                        if (nonRepondu5.isEmpty()) {
                            requete = nonRepondu5;
                        } else {
                            requete = requete + nonRepondu5;
                        }

                        System.out.println("***************************************************************************** :");
                        System.out.println("Requete :" + requete);
                        System.out.println("nonRepondu1 :" + touRepond);
                        System.out.println("nonRepondu1 :" + nonRepondu1);
                        System.out.println("nonRepondu2 :" + nonRepondu2);
                        System.out.println("nonRepondu3 :" + nonRepondu3);
                        System.out.println("nonRepondu4 :" + nonRepondu4);
                        System.out.println("nonRepondu5 :" + nonRepondu5);
                        System.out.println("SIZE :" + lesQuestions.size());
                        System.out.println("PASSE :" + passe);
                        System.out.println("***************************************************************************** :");
                    } else if (touRepond.equals("3")) {
                        // Round 3 returns to round 1 with requete taken from nonRepondu1, so
                        // rounds 1, 2 and 3 repeat for as long as each leaves skipped questions. A
                        // marker of "5" matches none of these branches and leaves requete empty.
                        touRepond = "1";
                        nonRepondu2 = "";
                        nonRepondu3 = "";
                        if (nonRepondu1.isEmpty()) {
                            requete = nonRepondu1;
                        } else {
                            requete = requete + nonRepondu1;
                        }

                    }


                    // The list is replaced by the questions whose ids are in requete. With no
                    // queued ids the IN list is empty, and if the query returns no rows, the size
                    // check below opens the score screen.
                    lesQuestions.clear();
                    lesQuestions = db.queryWithText("select * from lesquestions where id in("
                            + idList(requete) + ")");


                } else {
                    // Otherwise the sequence simply advances to the next index of the same list.
                    passe = passe + 1;
                }


            }

            // An empty list after the step above ends the session at the score screen, with the
            // same extras as the early exit.
            if (lesQuestions.size() == 0) {
                Intent i = new Intent(getApplicationContext(), ScoreActivity.class);

                i.putExtra("PASSE_RANG", " passe.toString()");

                i.putExtra("COURS", getIntent().getExtras().get("COURS")
                        .toString());
                i.putExtra("Encouragement", encourager.toString());
                i.putExtra("Score", score.toString());
                i.putExtra("TOUT_REPONDU", touRepond);
                i.putExtra("fausseRep1", fausseRep1);
                i.putExtra("fausseRep2", fausseRep2);
                i.putExtra("condFausseRep", condition);
                i.putExtra("DISCIPLINE", leconmodule);
                i.putExtra("non", non);
                i.putExtra("malangue", malangue);

                startActivity(i);
            }
            else if (lesQuestions.size() > 0) {
                // Picks the next screen from the question type. "0" and "4" open MainActivity, "1"
                // opens ChoixActivity, "11" ChoixLong, "2" SelectionActivity, and "3" this
                // activity again. Any other type starts no screen.
                if (lesQuestions.get(passe)
                        .questionType.equals("0")) {
                    Intent i = new Intent(getApplicationContext(),
                            MainActivity.class);
                    // The new index is passed as a string together with all queued lists and
                    // requete, so the next screen can rebuild the same list and continue from
                    // passe.
                    i.putExtra("PASSE_RANG", passe.toString());
                    i.putExtra("COURS", getIntent().getExtras().get("COURS")
                            .toString());
                    i.putExtra("Encouragement", encourager.toString());
                    i.putExtra("Score", score.toString());
                    i.putExtra("TOUT_REPONDU", touRepond);
                    i.putExtra("QuestionNonRepondu", nonRepondu);
                    i.putExtra("NonRepondu1", nonRepondu1);
                    i.putExtra("NonRepondu2", nonRepondu2);
                    i.putExtra("NonRepondu3", nonRepondu3);
                    i.putExtra("NonRepondu5", nonRepondu5);
                    i.putExtra("REQUETE", requete);

                    i.putExtra("fausseRep1", fausseRep1);
                    i.putExtra("fausseRep2", fausseRep2);
                    i.putExtra("condFausseRep", condition);
                    i.putExtra("DISCIPLINE", leconmodule);
                    i.putExtra("non", non);
                    i.putExtra("malangue", malangue);
                    startActivity(i);
                } else if (lesQuestions.get(passe)
                        .questionType.equals("1")) {
                    Intent i = new Intent(getApplicationContext(),
                            ChoixActivity.class);
                    i.putExtra("PASSE_RANG", passe.toString());
                    i.putExtra("COURS", getIntent().getExtras().get("COURS")
                            .toString());
                    i.putExtra("Encouragement", encourager.toString());
                    i.putExtra("Score", score.toString());
                    i.putExtra("TOUT_REPONDU", touRepond);
                    i.putExtra("QuestionNonRepondu", nonRepondu);
                    i.putExtra("NonRepondu1", nonRepondu1);
                    i.putExtra("NonRepondu2", nonRepondu2);
                    i.putExtra("NonRepondu3", nonRepondu3);
                    i.putExtra("NonRepondu5", nonRepondu5);
                    i.putExtra("REQUETE", requete);
                    // fausseRep is forwarded only for types 1, 11 and 4.
                    i.putExtra("fausseRep", fausseRep);

                    i.putExtra("fausseRep1", fausseRep1);
                    i.putExtra("fausseRep2", fausseRep2);
                    i.putExtra("condFausseRep", condition);
                    i.putExtra("DISCIPLINE", leconmodule);
                    i.putExtra("non", non);
                    i.putExtra("malangue", malangue);
                    startActivity(i);
                } else if (lesQuestions.get(passe)
                        .questionType.equals("11")) {
                    Intent i = new Intent(getApplicationContext(),
                            ChoixLong.class);
                    i.putExtra("PASSE_RANG", passe.toString());
                    i.putExtra("COURS", getIntent().getExtras().get("COURS")
                            .toString());
                    i.putExtra("Encouragement", encourager.toString());
                    i.putExtra("Score", score.toString());
                    i.putExtra("TOUT_REPONDU", touRepond);
                    i.putExtra("QuestionNonRepondu", nonRepondu);
                    i.putExtra("NonRepondu1", nonRepondu1);
                    i.putExtra("NonRepondu2", nonRepondu2);
                    i.putExtra("NonRepondu3", nonRepondu3);
                    i.putExtra("NonRepondu5", nonRepondu5);
                    i.putExtra("REQUETE", requete);
                    i.putExtra("fausseRep", fausseRep);

                    i.putExtra("fausseRep1", fausseRep1);
                    i.putExtra("fausseRep2", fausseRep2);
                    i.putExtra("condFausseRep", condition);
                    i.putExtra("DISCIPLINE", leconmodule);
                    i.putExtra("non", non);
                    i.putExtra("malangue", malangue);

                    startActivity(i);
                } else if (lesQuestions.get(passe)
                        .questionType.equals("2")) {
                    // Type 2 goes to SelectionActivity with the same extras as type 0.
                    Intent i = new Intent(getApplicationContext(),
                            SelectionActivity.class);
                    i.putExtra("PASSE_RANG", passe.toString());
                    i.putExtra("COURS", getIntent().getExtras().get("COURS")
                            .toString());
                    i.putExtra("Encouragement", encourager.toString());
                    i.putExtra("Score", score.toString());
                    i.putExtra("TOUT_REPONDU", touRepond);
                    i.putExtra("QuestionNonRepondu", nonRepondu);
                    i.putExtra("NonRepondu1", nonRepondu1);
                    i.putExtra("NonRepondu2", nonRepondu2);
                    i.putExtra("NonRepondu3", nonRepondu3);
                    i.putExtra("NonRepondu5", nonRepondu5);
                    i.putExtra("REQUETE", requete);

                    i.putExtra("fausseRep1", fausseRep1);
                    i.putExtra("fausseRep2", fausseRep2);
                    i.putExtra("condFausseRep", condition);
                    i.putExtra("DISCIPLINE", leconmodule);
                    i.putExtra("non", non);
                    i.putExtra("malangue", malangue);

                    startActivity(i);
                } else if (lesQuestions.get(passe)
                        .questionType.equals("3")) {
                    // Type 3 starts a new instance of this same screen, which reads everything
                    // back from these extras in onCreate.
                    Intent i = new Intent(getApplicationContext(),
                            SelectionMultipleActivity.class);
                    i.putExtra("PASSE_RANG", passe.toString());
                    i.putExtra("COURS", getIntent().getExtras().get("COURS")
                            .toString());
                    i.putExtra("Encouragement", encourager.toString());
                    i.putExtra("Score", score.toString());
                    i.putExtra("TOUT_REPONDU", touRepond);
                    i.putExtra("QuestionNonRepondu", nonRepondu);
                    i.putExtra("NonRepondu1", nonRepondu1);
                    i.putExtra("NonRepondu2", nonRepondu2);
                    i.putExtra("NonRepondu3", nonRepondu3);
                    i.putExtra("NonRepondu5", nonRepondu5);
                    i.putExtra("REQUETE", requete);

                    i.putExtra("fausseRep1", fausseRep1);
                    i.putExtra("fausseRep2", fausseRep2);
                    i.putExtra("condFausseRep", condition);
                    i.putExtra("DISCIPLINE", leconmodule);
                    i.putExtra("non", non);
                    i.putExtra("malangue", malangue);

                    startActivity(i);
                } else if (lesQuestions.get(passe)
                        .questionType.equals("4")) {

                    // Type 4 shares MainActivity with type 0, but also carries fausseRep.
                    Intent i = new Intent(getApplicationContext(),
                            MainActivity.class);
                    i.putExtra("PASSE_RANG", passe.toString());
                    i.putExtra("COURS", getIntent().getExtras().get("COURS")
                            .toString());
                    i.putExtra("Encouragement", encourager.toString());
                    i.putExtra("Score", score.toString());
                    i.putExtra("TOUT_REPONDU", touRepond);
                    i.putExtra("QuestionNonRepondu", nonRepondu);
                    i.putExtra("NonRepondu1", nonRepondu1);
                    i.putExtra("NonRepondu2", nonRepondu2);
                    i.putExtra("NonRepondu3", nonRepondu3);
                    i.putExtra("NonRepondu5", nonRepondu5);
                    i.putExtra("REQUETE", requete);
                    i.putExtra("fausseRep", fausseRep);

                    i.putExtra("fausseRep1", fausseRep1);
                    i.putExtra("fausseRep2", fausseRep2);
                    i.putExtra("condFausseRep", condition);
                    i.putExtra("DISCIPLINE", leconmodule);
                    i.putExtra("non", non);
                    i.putExtra("malangue", malangue);

                    startActivity(i);
                }
            }
            // busyFlag is set to 0 once the navigation has been requested.
            busyFlag = 0;


        });

        // Each option toggles between selected (state 1, beige background) and unselected (state
        // 0, white background). A state of 4, set after validation, matches neither branch, so
        // taps then change nothing.
        btnOuiReponse1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (etatReponse1 == 0) {
                    btnOuiReponse1
                            .setBackgroundResource(R.drawable.btn_beige);
                    etatReponse1 = 1;
                } else if (etatReponse1 == 1) {
                    btnOuiReponse1
                            .setBackgroundResource(R.drawable.btn_blanc);
                    etatReponse1 = 0;
                }

            }
        });

        // Second option, with its state in etatReponse2.
        btnNonReponse2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (etatReponse2 == 0) {
                    btnNonReponse2
                            .setBackgroundResource(R.drawable.btn_beige);
                    etatReponse2 = 1;
                } else if (etatReponse2 == 1) {
                    btnNonReponse2
                            .setBackgroundResource(R.drawable.btn_blanc);
                    etatReponse2 = 0;
                }

            }
        });

        // Third option, with its state in etatReponse3. The remaining listeners follow the same
        // pattern for options four to ten.
        btnOui2Reponse1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (etatReponse3 == 0) {
                    btnOui2Reponse1
                            .setBackgroundResource(R.drawable.btn_beige);
                    etatReponse3 = 1;
                } else if (etatReponse3 == 1) {
                    btnOui2Reponse1
                            .setBackgroundResource(R.drawable.btn_blanc);
                    etatReponse3 = 0;
                }

            }
        });

        btnNon2Reponse2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (etatReponse4 == 0) {
                    btnNon2Reponse2
                            .setBackgroundResource(R.drawable.btn_beige);
                    etatReponse4 = 1;
                } else if (etatReponse4 == 1) {
                    btnNon2Reponse2
                            .setBackgroundResource(R.drawable.btn_blanc);
                    etatReponse4 = 0;
                }

            }
        });

        // Fifth option, with its state in etatReponse5.
        btnOui3Reponse1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (etatReponse5 == 0) {
                    btnOui3Reponse1
                            .setBackgroundResource(R.drawable.btn_beige);
                    etatReponse5 = 1;
                } else if (etatReponse5 == 1) {
                    btnOui3Reponse1
                            .setBackgroundResource(R.drawable.btn_blanc);
                    etatReponse5 = 0;
                }
            }
        });

        btnNon3Reponse2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (etatReponse6 == 0) {
                    btnNon3Reponse2
                            .setBackgroundResource(R.drawable.btn_beige);
                    etatReponse6 = 1;
                } else if (etatReponse6 == 1) {
                    btnNon3Reponse2
                            .setBackgroundResource(R.drawable.btn_blanc);
                    etatReponse6 = 0;
                }

            }
        });

        btnOui4Reponse1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (etatReponse7 == 0) {
                    btnOui4Reponse1
                            .setBackgroundResource(R.drawable.btn_beige);
                    etatReponse7 = 1;
                } else if (etatReponse7 == 1) {
                    btnOui4Reponse1
                            .setBackgroundResource(R.drawable.btn_blanc);
                    etatReponse7 = 0;
                }

            }
        });

        btnNon4Reponse2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (etatReponse8 == 0) {
                    btnNon4Reponse2
                            .setBackgroundResource(R.drawable.btn_beige);
                    etatReponse8 = 1;
                } else if (etatReponse8 == 1) {
                    btnNon4Reponse2
                            .setBackgroundResource(R.drawable.btn_blanc);
                    etatReponse8 = 0;
                }

            }
        });

        btnOui5Reponse1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (etatReponse9 == 0) {
                    btnOui5Reponse1
                            .setBackgroundResource(R.drawable.btn_beige);
                    etatReponse9 = 1;
                } else if (etatReponse9 == 1) {
                    btnOui5Reponse1
                            .setBackgroundResource(R.drawable.btn_blanc);
                    etatReponse9 = 0;
                }

            }
        });

        // Tenth option, with its state in etatReponse10; it is graded against answerKey10.
        btnNon5Reponse2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (etatReponse10 == 0) {
                    btnNon5Reponse2
                            .setBackgroundResource(R.drawable.btn_beige);
                    etatReponse10 = 1;
                } else if (etatReponse10 == 1) {
                    btnNon5Reponse2
                            .setBackgroundResource(R.drawable.btn_blanc);
                    etatReponse10 = 0;
                }

            }
        });

        // Validate: grades the current selection, shows feedback, and updates either the score or
        // a wrong-answer list. After 3000 ms it runs the same advance sequence as the next arrow.
        // The answer counts as correct only when the selected options are exactly those whose
        // answer key contains the marker.
        btnValiderSelectionMultiple
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set to "faux" as soon as any option is graded wrong. If it is still
                        // empty after all ten checks, the selection was fully correct.
                        String bon = "";


                        // Grading runs only when at least one option is selected. With nothing
                        // selected, the states stay 0 and only the delayed advance runs, which
                        // then queues the question as skipped.
                        if (etatReponse1 == 1 || etatReponse2 == 1
                                || etatReponse3 == 1 || etatReponse4 == 1
                                || etatReponse5 == 1 || etatReponse6 == 1
                                || etatReponse7 == 1 || etatReponse8 == 1
                                || etatReponse9 == 1 || etatReponse10 == 1

                        ) {

                            // an option is correct when its stored text carries the marker

                            // **************************** 111111111111

                            if (lesQuestions.get(passe).answerKey1
                                    .contains("xx")) {
                                // Marked option that was selected: white text on the
                                // btn_vertmilitaire background. The current text is turned into a
                                // plain string inside the markup, so earlier styling on the view
                                // is not kept.
                                if (etatReponse1 == 1) {
                                    btnOuiReponse1
                                            .setText(Html
                                                    .fromHtml("<font color='#ffffff'>"
                                                            + btnOuiReponse1.getText()
                                                            + "</font>"));
                                    btnOuiReponse1
                                            .setBackgroundResource(R.drawable.btn_vertmilitaire);
                                } else {
                                    // Marked option that was not selected: its text is underlined
                                    // in green to reveal it, and the answer counts as wrong.
                                    btnOuiReponse1
                                            .setText(Html
                                                    .fromHtml("<font color='#85C441'><u>"
                                                            + btnOuiReponse1.getText()
                                                            + "</u></font>"));
                                    bon = "faux";
                                }
                            } else if (etatReponse1 == 1) {
                                // Unmarked option that was selected: btn_grenat background, and
                                // the answer counts as wrong. An unmarked option that was not
                                // selected is left as it is.
                                btnOuiReponse1
                                        .setBackgroundResource(R.drawable.btn_grenat);
                                bon = "faux";
                            }

                            // **************************** 22222222222

                            if (lesQuestions.get(passe).answerKey2
                                    .contains("xx")) {
                                // Option two follows the same four cases. Example: with keys
                                // marking options 2 and 5, selecting only option 2 turns option 2
                                // green, underlines option 5, and the answer is wrong.
                                if (etatReponse2 == 1) {
                                    btnNonReponse2
                                            .setText(Html
                                                    .fromHtml("<font color='#ffffff'>"
                                                            + btnNonReponse2.getText()
                                                            + "</font>"));
                                    btnNonReponse2
                                            .setBackgroundResource(R.drawable.btn_vertmilitaire);
                                } else {
                                    btnNonReponse2
                                            .setText(Html
                                                    .fromHtml("<font color='#85C441'><u>"
                                                            + btnNonReponse2.getText()
                                                            + "</u></font>"));
                                    bon = "faux";
                                }
                            } else if (etatReponse2 == 1) {
                                btnNonReponse2
                                        .setBackgroundResource(R.drawable.btn_grenat);
                                bon = "faux";
                            }

                            // **************************** 33333333333

                            if (lesQuestions.get(passe).answerKey3
                                    .contains("xx")) {
                                if (etatReponse3 == 1) {
                                    btnOui2Reponse1
                                            .setText(Html
                                                    .fromHtml("<font color='#ffffff'>"
                                                            + btnOui2Reponse1.getText()
                                                            + "</font>"));
                                    btnOui2Reponse1
                                            .setBackgroundResource(R.drawable.btn_vertmilitaire);
                                } else {
                                    btnOui2Reponse1
                                            .setText(Html
                                                    .fromHtml("<font color='#85C441'><u>"
                                                            + btnOui2Reponse1.getText()
                                                            + "</u></font>"));
                                    bon = "faux";
                                }
                            } else if (etatReponse3 == 1) {
                                btnOui2Reponse1
                                        .setBackgroundResource(R.drawable.btn_grenat);
                                bon = "faux";
                            }

                            // **************************** 44444444444

                            if (lesQuestions.get(passe).answerKey4
                                    .contains("xx")) {
                                // For option four, the background is set before the text. In the
                                // missed case the text is underlined without the green colour.
                                if (etatReponse4 == 1) {
                                    btnNon2Reponse2
                                            .setBackgroundResource(R.drawable.btn_vertmilitaire);
                                    btnNon2Reponse2
                                            .setText(Html
                                                    .fromHtml("<font color='#ffffff'>"
                                                            + btnNon2Reponse2.getText()
                                                            + "</font"));
                                } else {
                                    btnNon2Reponse2
                                            .setText(Html
                                                    .fromHtml("<u>"
                                                            + btnNon2Reponse2.getText()
                                                            + "</u>"));
                                    bon = "faux";
                                }
                            } else if (etatReponse4 == 1) {
                                // A wrong pick of option four also makes the nnon1 picture visible
                                // in img.
                                btnNon2Reponse2
                                        .setBackgroundResource(R.drawable.btn_grenat);
                                img.setImageResource(R.drawable.nnon1);
                                img.setVisibility(View.VISIBLE);
                                bon = "faux";
                            }

                            // **************************** 55555555555

                            if (lesQuestions.get(passe).answerKey5
                                    .contains("xx")) {
                                // Option five underlines its text both when it is selected and
                                // when it is missed.
                                if (etatReponse5 == 1) {
                                    btnOui3Reponse1
                                            .setBackgroundResource(R.drawable.btn_vertmilitaire);
                                    btnOui3Reponse1
                                            .setText(Html
                                                    .fromHtml("<font color='#ffffff'><u>"
                                                            + btnOui3Reponse1.getText()
                                                            + "</u></font>"));
                                } else {
                                    btnOui3Reponse1
                                            .setText(Html
                                                    .fromHtml("<u>"
                                                            + btnOui3Reponse1.getText()
                                                            + "</u>"));
                                    bon = "faux";
                                }
                            } else if (etatReponse5 == 1) {
                                btnOui3Reponse1
                                        .setBackgroundResource(R.drawable.btn_grenat);
                                bon = "faux";
                            }

                            // **************************** 66666666666

                            if (lesQuestions.get(passe).answerKey6
                                    .toString().contains("xx")) {
                                // Option six converts its key with toString before the marker
                                // test; the four cases are the same.
                                if (etatReponse6 == 1) {
                                    btnNon3Reponse2
                                            .setBackgroundResource(R.drawable.btn_vertmilitaire);
                                    btnNon3Reponse2
                                            .setText(Html
                                                    .fromHtml("<font color='#ffffff'>"
                                                            + btnNon3Reponse2.getText()
                                                            + "</font>"));
                                } else {
                                    btnNon3Reponse2
                                            .setText(Html
                                                    .fromHtml("<font color='#85C441'><u>"
                                                            + btnNon3Reponse2.getText()
                                                            + "</u></font>"));
                                    bon = "faux";
                                }
                            } else if (etatReponse6 == 1) {
                                btnNon3Reponse2
                                        .setBackgroundResource(R.drawable.btn_grenat);
                                bon = "faux";
                            }

                            // **************************** 77777777777

                            if (lesQuestions.get(passe).answerKey7
                                    .contains("xx")) {
                                // Option seven: the same four cases, with a white label on green
                                // when it is selected and correct.
                                if (etatReponse7 == 1) {
                                    btnOui4Reponse1
                                            .setBackgroundResource(R.drawable.btn_vertmilitaire);
                                    btnOui4Reponse1
                                            .setText(Html
                                                    .fromHtml("<font color='#ffffff'>"
                                                            + btnOui4Reponse1.getText()
                                                            + "</font>"));
                                } else {
                                    btnOui4Reponse1
                                            .setText(Html
                                                    .fromHtml("<font color='#85C441'><u>"
                                                            + btnOui4Reponse1.getText()
                                                            + "<u></font>"));
                                    bon = "faux";
                                }
                            } else if (etatReponse7 == 1) {
                                btnOui4Reponse1
                                        .setBackgroundResource(R.drawable.btn_grenat);
                                bon = "faux";
                            }

                            // **************************** 88888888888

                            if (lesQuestions.get(passe).answerKey8
                                    .contains("xx")) {
                                // Options eight to ten underline the text when selected and
                                // correct, and underline it without colour when missed.
                                if (etatReponse8 == 1) {
                                    btnNon4Reponse2
                                            .setBackgroundResource(R.drawable.btn_vertmilitaire);
                                    btnNon4Reponse2
                                            .setText(Html
                                                    .fromHtml("<font color='#ffffff'><u>"
                                                            + btnNon4Reponse2.getText()
                                                            + "</u></font>"));
                                } else {
                                    btnNon4Reponse2
                                            .setText(Html
                                                    .fromHtml("<u>"
                                                            + btnNon4Reponse2.getText()
                                                            + "</u>"));
                                    bon = "faux";
                                }
                            } else if (etatReponse8 == 1) {
                                btnNon4Reponse2
                                        .setBackgroundResource(R.drawable.btn_grenat);
                                bon = "faux";
                            }

                            // **************************** 999999999999

                            if (lesQuestions.get(passe).answerKey9
                                    .contains("xx")) {
                                if (etatReponse9 == 1) {
                                    btnOui5Reponse1
                                            .setBackgroundResource(R.drawable.btn_vertmilitaire);
                                    btnOui5Reponse1
                                            .setText(Html
                                                    .fromHtml("<font color='#ffffff'><u>"
                                                            + btnOui5Reponse1.getText()
                                                            + "</u></font>"));
                                } else {
                                    btnOui5Reponse1
                                            .setText(Html
                                                    .fromHtml("<u>"
                                                            + btnOui5Reponse1.getText()
                                                            + "</u>"));
                                    bon = "faux";
                                }
                            } else if (etatReponse9 == 1) {
                                btnOui5Reponse1
                                        .setBackgroundResource(R.drawable.btn_grenat);
                                bon = "faux";
                            }

                            // **************************** 1010101010

                            if (lesQuestions.get(passe).answerKey10
                                    .contains("xx")) {
                                if (etatReponse10 == 1) {
                                    btnNon5Reponse2
                                            .setBackgroundResource(R.drawable.btn_vertmilitaire);
                                    btnNon5Reponse2
                                            .setText(Html
                                                    .fromHtml("<font color='#ffffff'><u>"
                                                            + btnNon5Reponse2.getText()
                                                            + "</u></font>"));
                                } else {
                                    btnNon5Reponse2
                                            .setText(Html
                                                    .fromHtml("<u>"
                                                            + btnNon5Reponse2.getText()
                                                            + "</u>"));
                                    bon = "faux";
                                }
                            } else if (  etatReponse10== 1) {
                                btnNon5Reponse2
                                        .setBackgroundResource(R.drawable.btn_grenat);
                                bon = "faux";
                            }




                            // All ten states are locked at 4 after grading. The toggles then
                            // ignore taps, and the skipped check in the delayed step sees non-zero
                            // states, so a graded question is not queued as skipped.
                            etatReponse1 = 4;
                            etatReponse2 = 4;
                            etatReponse3 = 4;
                            etatReponse4 = 4;
                            etatReponse5 = 4;
                            etatReponse6 = 4;
                            etatReponse7 = 4;
                            etatReponse8 = 4;
                            etatReponse9 = 4;
                            etatReponse10 = 4;

                            // Wrong selection: show the wrong-answer message, set non, and record
                            // the question id in the list chosen by condition.
                            if (bon.contains("faux")) {


                                // The fixed Arabic message is shown in #D81A60 whatever the value
                                // of malangue.
                                mytextread.setText("");

                                mytextread.setText(Html
                                        .fromHtml(" <font color='#D81A60'>"
                                                + "الجواب خطأ. الجواب الصحيح تحته خط..." +
                                                "</u></font>"));

                                try {
                                    try {
                                        if (malangue == "english" || malangue.equals("english")) {
                                        }
                                    } catch (Exception e) {
                                        encourager = 3;
                                        if (malangue == "english" || malangue.equals("english")) {
                                        }
                                    }
                                    // non is set to 0 and then incremented once, so every wrong
                                    // answer leaves it at 1 before it is forwarded.
                                    non = 0;
                                    mytextread.setText(Html
                                            .fromHtml(" <font color='#D81A60'>"
                                                    + "الجواب خطأ. الجواب الصحيح تحته خط..." +
                                                    "</u></font>"));
                                    non = non + 1;
                                    if (non == 2) {
                                        non = 0;
                                    }
                                } catch (Exception e) {
                                    encourager = 3;
                                    if (malangue == "english" || malangue.equals("english")) {
                                    }
                                }

                                if (non == 2 || non == 3 || non == 4 || non == 5
                                        || non == 6 || non == 7 || non == 8 || non == 9
                                        || non == 10 || non == 11 || non == 12 || non == 13
                                        || non == 14 || non == 15) {
                                    non = 0;
                                }

                                // Console trace of the score at the time of a wrong answer.
                                System.out.println("SCORE :" + score);
                                System.out.println("SCORE :" + score);

                                // With condition "0" the id goes to fausseRep1. The first id
                                // starts the list and later ids are appended after a comma, for
                                // example "3" and then "3,8".
                                if (condition.equals("0")) {
                                    if (fausseRep1.isEmpty()) {
                                        fausseRep1 = String.valueOf(lesQuestions.get(passe).id);
                                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                        System.out.println("SCORE :" + score);
                                        System.out.println("Reponse Fausse1 :" + fausseRep1);
                                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    } else {
                                        fausseRep1 = fausseRep1 + ","
                                                + lesQuestions.get(passe).id;
                                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                        System.out.println("Reponse Fausse1 :" + fausseRep1);
                                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    }
                                    System.out.println("Reponse Fausse 2 :" + fausseRep2);
                                } else if (condition.equals("1")) {
                                    // Condition "1" fills fausseRep2 the same way. For any other
                                    // condition the wrong answer is shown but no id is recorded.
                                    if (fausseRep2.isEmpty()) {
                                        fausseRep2 = String.valueOf(lesQuestions.get(passe).id);
                                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                        System.out.println("Reponse Fausse1 :" + fausseRep1);
                                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    } else {
                                        fausseRep2 = fausseRep2 + ","
                                                + lesQuestions.get(passe).id;
                                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                        System.out.println("Reponse Fausse1 :" + fausseRep1);
                                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    }
                                    System.out.println("Reponse Fausse 2 :" + fausseRep2);
                                }


                            } else {
                                // Fully correct selection: a fixed success message in #85C441, the
                                // score goes up by one and encourager advances.
                                mytextread.setText(Html
                                        .fromHtml(" <font color='#85C441'>"
                                                + "جوابك صحيح..."
                                                + "</u></font>"));

                                // When encourager has reached the last index of messageEncourage,
                                // it restarts at 3, so after the increment below it becomes 4.
                                // Otherwise it just grows by one, for example from 5 to 6.
                                if (encourager == messageEncourage.length - 1) {
                                    encourager = 3;
                                }
                                try {
                                    if (malangue == "english" || malangue.equals("english")) {
                                    }
                                } catch (Exception e) {
                                    encourager = 3;
                                    if (malangue == "english" || malangue.equals("english")) {
                                    }
                                }

                                // Score counts fully correct validations only; a partly correct
                                // selection adds nothing.
                                score = score + 1;

                                // The increment comes after the wrap check, so the check sees the
                                // value from before this answer.
                                encourager = encourager + 1;
                                System.out.println("SCORE :" + score);
                                System.out
                                        .println("***************************************************************************** :");
                                System.out.println("SCORE :" + score);
                                System.out
                                        .println("*****************\"Le Score est :  "
                                                + score + "*********************************************** :");
                            }
                        }
                        // The step is posted to a Handler created on the current thread, which for
                        // a click listener is the main thread, so it may touch views. The 3000 ms
                        // delay keeps the graded colours and the message visible before the next
                        // screen opens.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Any media player is released before leaving, as in the next
                                // arrow handler.
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                                // Same score-screen exit as the next arrow: an empty list, or an
                                // index of 10, 20 or 30.
                                if (lesQuestions.size() == 0 || passe == 10 || passe == 20 || passe == 30) {
                                    Intent i = new Intent(getApplicationContext(), ScoreActivity.class);

                                    i.putExtra("PASSE_RANG", " passe.toString()");

                                    i.putExtra("COURS", getIntent().getExtras().get("COURS")
                                            .toString());
                                    i.putExtra("Encouragement", encourager.toString());
                                    i.putExtra("Score", score.toString());
                                    i.putExtra("TOUT_REPONDU", touRepond);
                                    i.putExtra("fausseRep1", fausseRep1);
                                    i.putExtra("fausseRep2", fausseRep2);
                                    i.putExtra("condFausseRep", condition);
                                    i.putExtra("DISCIPLINE", leconmodule);
                                    i.putExtra("non", non);
                                    i.putExtra("malangue", malangue);

                                    startActivity(i);
                                    return;
                                }


                                if (lesQuestions.size() > 0) {
                                    // After a graded answer the states are 4. This branch
                                    // therefore queues the question only when validate was pressed
                                    // with nothing selected.
                                    if (etatReponse1 == 0
                                            && etatReponse2 == 0 && etatReponse3 == 0
                                            && etatReponse4 == 0 && etatReponse5 == 0
                                            && etatReponse6 == 0 && etatReponse7 == 0
                                            && etatReponse8 == 0 && etatReponse9 == 0
                                            && etatReponse10 == 0) {
                                        if (touRepond.equals("0")) {
                                            if (!nonRepondu1.isEmpty()) {
                                                nonRepondu1 = nonRepondu1 + ","
                                                        + lesQuestions.get(passe).id;
                                            } else {
                                                nonRepondu1 = String.valueOf(lesQuestions.get(passe).id);
                                            }
                                        } else if (touRepond.equals("1")) {

                                            if (nonRepondu2.isEmpty()) {
                                                nonRepondu2 = String.valueOf(lesQuestions.get(passe).id);
                                            } else {
                                                nonRepondu2 = nonRepondu2 + ","
                                                        + lesQuestions.get(passe).id;
                                            }

                                        } else if (touRepond.equals("2")) {

                                            if (nonRepondu3.isEmpty()) {
                                                nonRepondu3 = String.valueOf(lesQuestions.get(passe).id);
                                            } else {
                                                nonRepondu3 = nonRepondu3 + ","
                                                        + lesQuestions.get(passe).id;
                                            }

                                        } else if (touRepond.equals("3")) {

                                            if (!nonRepondu1.isEmpty()) {
                                                nonRepondu1 = nonRepondu1 + ","
                                                        + lesQuestions.get(passe).id;
                                            } else {
                                                nonRepondu1 = String.valueOf(lesQuestions.get(passe).id);
                                            }
                                        } else if (touRepond.equals("4")) {

                                            if (nonRepondu5.isEmpty()) {
                                                nonRepondu5 = String.valueOf(lesQuestions.get(passe).id);
                                            } else {
                                                nonRepondu5 = nonRepondu5 + ","
                                                        + lesQuestions.get(passe).id;
                                            }

                                        }
                                    }

                                    btnOuiReponse1
                                            .setBackgroundResource(R.drawable.btn_blanc);
                                    btnNonReponse2
                                            .setBackgroundResource(R.drawable.btn_blanc);
                                    btnOui2Reponse1
                                            .setBackgroundResource(R.drawable.btn_blanc);
                                    btnNon2Reponse2
                                            .setBackgroundResource(R.drawable.btn_blanc);
                                    btnOui3Reponse1
                                            .setBackgroundResource(R.drawable.btn_blanc);
                                    btnNon3Reponse2
                                            .setBackgroundResource(R.drawable.btn_blanc);
                                    btnOui4Reponse1
                                            .setBackgroundResource(R.drawable.btn_blanc);
                                    btnNon4Reponse2
                                            .setBackgroundResource(R.drawable.btn_blanc);
                                    btnOui5Reponse1
                                            .setBackgroundResource(R.drawable.btn_blanc);
                                    btnNon5Reponse2
                                            .setBackgroundResource(R.drawable.btn_blanc);

                                    mytextread.setText("");

                                    etatReponse2 = 0;

                                    // Last question of the list: the next round starts exactly as
                                    // in the next arrow handler, with requete rebuilt from the
                                    // skipped list of the round that is ending.
                                    if (passe + 1 == lesQuestions.size()) {
                                        passe = 0;
                                        requete = "";


                                        if (touRepond.equals("0")) {
                                            touRepond = "1";
                                            nonRepondu2 = "";
                                            nonRepondu3 = "";

                                            if (nonRepondu1.isEmpty()) {
                                                requete = nonRepondu1;
                                            } else {
                                                requete = requete + nonRepondu1;
                                            }

                                            System.out.println("***************************************************************************** :");
                                            System.out.println("Requete :" + requete);
                                            System.out.println("nonRepondu1 :" + touRepond);
                                            System.out.println("nonRepondu1 :" + nonRepondu1);
                                            System.out.println("nonRepondu2 :" + nonRepondu2);
                                            System.out.println("nonRepondu3 :" + nonRepondu3);
                                            System.out.println("SIZE :" + lesQuestions.size());
                                            System.out.println("PASSE :" + passe);
                                            System.out.println("***************************************************************************** :");
                                        } else if (touRepond.equals("1")) {
                                            touRepond = "2";
                                            nonRepondu1 = "";
                                            nonRepondu3 = "";

                                            if (!nonRepondu2.isEmpty()) {
                                                requete = requete + nonRepondu2;
                                                System.out.println("***************************************************************************** :");
                                                System.out.println("Requete :" + requete);
                                                System.out.println("nonRepondu1 :" + touRepond);
                                                System.out.println("nonRepondu1 :" + nonRepondu1);
                                                System.out.println("nonRepondu2 :" + nonRepondu2);
                                                System.out.println("nonRepondu3 :" + nonRepondu3);
                                                System.out.println("SIZE :" + lesQuestions.size());
                                                System.out.println("PASSE :" + passe);
                                                System.out.println("***************************************************************************** :");
                                            } else {
                                                requete = nonRepondu2;
                                            }


                                        } else if (touRepond.equals("2")) {

                                            touRepond = "3";
                                            nonRepondu1 = "";
                                            nonRepondu2 = "";

                                            if (nonRepondu3.isEmpty()) {
                                                requete = nonRepondu3;
                                            } else {
                                                requete = requete + nonRepondu3;
                                            }

                                            System.out.println("***************************************************************************** :");
                                            System.out.println("Requete :" + requete);
                                            System.out.println("nonRepondu1 :" + touRepond);
                                            System.out.println("nonRepondu1 :" + nonRepondu1);
                                            System.out.println("nonRepondu2 :" + nonRepondu2);
                                            System.out.println("nonRepondu3 :" + nonRepondu3);
                                            System.out.println("SIZE :" + lesQuestions.size());
                                            System.out.println("PASSE :" + passe);
                                            System.out.println("***************************************************************************** :");

                                        } else if (touRepond.equals("4")) {
                                            touRepond = "5";
                                            nonRepondu2 = "";
                                            nonRepondu3 = "";
                                            nonRepondu1 = "";
                                            if (nonRepondu5.isEmpty()) {
                                                requete = nonRepondu5;
                                            } else {
                                                requete = requete + nonRepondu5;
                                            }

                                            System.out.println("***************************************************************************** :");
                                            System.out.println("Requete :" + requete);
                                            System.out.println("nonRepondu1 :" + touRepond);
                                            System.out.println("nonRepondu1 :" + nonRepondu1);
                                            System.out.println("nonRepondu2 :" + nonRepondu2);
                                            System.out.println("nonRepondu3 :" + nonRepondu3);
                                            System.out.println("nonRepondu4 :" + nonRepondu4);
                                            System.out.println("nonRepondu5 :" + nonRepondu5);
                                            System.out.println("SIZE :" + lesQuestions.size());
                                            System.out.println("PASSE :" + passe);
                                            System.out.println("***************************************************************************** :");
                                        } else if (touRepond.equals("3")) {
                                            touRepond = "1";
                                            nonRepondu2 = "";
                                            nonRepondu3 = "";
                                            if (nonRepondu1.isEmpty()) {
                                                requete = nonRepondu1;
                                            } else {
                                                requete = requete + nonRepondu1;
                                            }

                                        }


                                        // Reloads the list from the queued ids through idList.
                                        lesQuestions.clear();
                                        lesQuestions = db.queryWithText("select * from lesquestions where id in("
                                                + idList(requete) + ")");


                                    } else {
                                        passe = passe + 1;
                                    }


                                }

                                // No questions left: open the score screen.
                                if (lesQuestions.size() == 0) {
                                    Intent i = new Intent(getApplicationContext(), ScoreActivity.class);

                                    i.putExtra("PASSE_RANG", " passe.toString()");

                                    i.putExtra("COURS", getIntent().getExtras().get("COURS")
                                            .toString());
                                    i.putExtra("Encouragement", encourager.toString());
                                    i.putExtra("Score", score.toString());
                                    i.putExtra("TOUT_REPONDU", touRepond);
                                    i.putExtra("fausseRep1", fausseRep1);
                                    i.putExtra("fausseRep2", fausseRep2);
                                    i.putExtra("condFausseRep", condition);
                                    i.putExtra("DISCIPLINE", leconmodule);
                                    i.putExtra("non", non);
                                    i.putExtra("malangue", malangue);

                                    startActivity(i);
                                }
                                else if (lesQuestions.size() > 0) {
                                    // Same type dispatch as the next arrow: "0" and "4" go to
                                    // MainActivity, "1" to ChoixActivity, "11" to ChoixLong, "2"
                                    // to SelectionActivity, and "3" to this activity.
                                    if (lesQuestions.get(passe)
                                            .questionType.equals("0")) {
                                        Intent i = new Intent(getApplicationContext(),
                                                MainActivity.class);
                                        i.putExtra("PASSE_RANG", passe.toString());
                                        i.putExtra("COURS", getIntent().getExtras().get("COURS")
                                                .toString());
                                        i.putExtra("Encouragement", encourager.toString());
                                        i.putExtra("Score", score.toString());
                                        i.putExtra("TOUT_REPONDU", touRepond);
                                        i.putExtra("QuestionNonRepondu", nonRepondu);
                                        i.putExtra("NonRepondu1", nonRepondu1);
                                        i.putExtra("NonRepondu2", nonRepondu2);
                                        i.putExtra("NonRepondu3", nonRepondu3);
                                        i.putExtra("NonRepondu5", nonRepondu5);
                                        i.putExtra("REQUETE", requete);

                                        i.putExtra("fausseRep1", fausseRep1);
                                        i.putExtra("fausseRep2", fausseRep2);
                                        i.putExtra("condFausseRep", condition);
                                        i.putExtra("DISCIPLINE", leconmodule);
                                        i.putExtra("non", non);
                                        i.putExtra("malangue", malangue);
                                        startActivity(i);
                                    } else if (lesQuestions.get(passe)
                                            .questionType.equals("1")) {
                                        Intent i = new Intent(getApplicationContext(),
                                                ChoixActivity.class);
                                        i.putExtra("PASSE_RANG", passe.toString());
                                        i.putExtra("COURS", getIntent().getExtras().get("COURS")
                                                .toString());
                                        i.putExtra("Encouragement", encourager.toString());
                                        i.putExtra("Score", score.toString());
                                        i.putExtra("TOUT_REPONDU", touRepond);
                                        i.putExtra("QuestionNonRepondu", nonRepondu);
                                        i.putExtra("NonRepondu1", nonRepondu1);
                                        i.putExtra("NonRepondu2", nonRepondu2);
                                        i.putExtra("NonRepondu3", nonRepondu3);
                                        i.putExtra("NonRepondu5", nonRepondu5);
                                        i.putExtra("REQUETE", requete);
                                        i.putExtra("fausseRep", fausseRep);

                                        i.putExtra("fausseRep1", fausseRep1);
                                        i.putExtra("fausseRep2", fausseRep2);
                                        i.putExtra("condFausseRep", condition);
                                        i.putExtra("DISCIPLINE", leconmodule);
                                        i.putExtra("non", non);
                                        i.putExtra("malangue", malangue);
                                        startActivity(i);
                                    } else if (lesQuestions.get(passe)
                                            .questionType.equals("11")) {
                                        Intent i = new Intent(getApplicationContext(),
                                                ChoixLong.class);
                                        i.putExtra("PASSE_RANG", passe.toString());
                                        i.putExtra("COURS", getIntent().getExtras().get("COURS")
                                                .toString());
                                        i.putExtra("Encouragement", encourager.toString());
                                        i.putExtra("Score", score.toString());
                                        i.putExtra("TOUT_REPONDU", touRepond);
                                        i.putExtra("QuestionNonRepondu", nonRepondu);
                                        i.putExtra("NonRepondu1", nonRepondu1);
                                        i.putExtra("NonRepondu2", nonRepondu2);
                                        i.putExtra("NonRepondu3", nonRepondu3);
                                        i.putExtra("NonRepondu5", nonRepondu5);
                                        i.putExtra("REQUETE", requete);
                                        i.putExtra("fausseRep", fausseRep);

                                        i.putExtra("fausseRep1", fausseRep1);
                                        i.putExtra("fausseRep2", fausseRep2);
                                        i.putExtra("condFausseRep", condition);
                                        i.putExtra("DISCIPLINE", leconmodule);
                                        i.putExtra("non", non);
                                        i.putExtra("malangue", malangue);

                                        startActivity(i);
                                    } else if (lesQuestions.get(passe)
                                            .questionType.equals("2")) {
                                        Intent i = new Intent(getApplicationContext(),
                                                SelectionActivity.class);
                                        i.putExtra("PASSE_RANG", passe.toString());
                                        i.putExtra("COURS", getIntent().getExtras().get("COURS")
                                                .toString());
                                        i.putExtra("Encouragement", encourager.toString());
                                        i.putExtra("Score", score.toString());
                                        i.putExtra("TOUT_REPONDU", touRepond);
                                        i.putExtra("QuestionNonRepondu", nonRepondu);
                                        i.putExtra("NonRepondu1", nonRepondu1);
                                        i.putExtra("NonRepondu2", nonRepondu2);
                                        i.putExtra("NonRepondu3", nonRepondu3);
                                        i.putExtra("NonRepondu5", nonRepondu5);
                                        i.putExtra("REQUETE", requete);

                                        i.putExtra("fausseRep1", fausseRep1);
                                        i.putExtra("fausseRep2", fausseRep2);
                                        i.putExtra("condFausseRep", condition);
                                        i.putExtra("DISCIPLINE", leconmodule);
                                        i.putExtra("non", non);
                                        i.putExtra("malangue", malangue);

                                        startActivity(i);
                                    } else if (lesQuestions.get(passe)
                                            .questionType.equals("3")) {
                                        Intent i = new Intent(getApplicationContext(),
                                                SelectionMultipleActivity.class);
                                        i.putExtra("PASSE_RANG", passe.toString());
                                        i.putExtra("COURS", getIntent().getExtras().get("COURS")
                                                .toString());
                                        i.putExtra("Encouragement", encourager.toString());
                                        i.putExtra("Score", score.toString());
                                        i.putExtra("TOUT_REPONDU", touRepond);
                                        i.putExtra("QuestionNonRepondu", nonRepondu);
                                        i.putExtra("NonRepondu1", nonRepondu1);
                                        i.putExtra("NonRepondu2", nonRepondu2);
                                        i.putExtra("NonRepondu3", nonRepondu3);
                                        i.putExtra("NonRepondu5", nonRepondu5);
                                        i.putExtra("REQUETE", requete);

                                        i.putExtra("fausseRep1", fausseRep1);
                                        i.putExtra("fausseRep2", fausseRep2);
                                        i.putExtra("condFausseRep", condition);
                                        i.putExtra("DISCIPLINE", leconmodule);
                                        i.putExtra("non", non);
                                        i.putExtra("malangue", malangue);

                                        startActivity(i);
                                    } else if (lesQuestions.get(passe)
                                            .questionType.equals("4")) {

                                        Intent i = new Intent(getApplicationContext(),
                                                MainActivity.class);
                                        i.putExtra("PASSE_RANG", passe.toString());
                                        i.putExtra("COURS", getIntent().getExtras().get("COURS")
                                                .toString());
                                        i.putExtra("Encouragement", encourager.toString());
                                        i.putExtra("Score", score.toString());
                                        i.putExtra("TOUT_REPONDU", touRepond);
                                        i.putExtra("QuestionNonRepondu", nonRepondu);
                                        i.putExtra("NonRepondu1", nonRepondu1);
                                        i.putExtra("NonRepondu2", nonRepondu2);
                                        i.putExtra("NonRepondu3", nonRepondu3);
                                        i.putExtra("NonRepondu5", nonRepondu5);
                                        i.putExtra("REQUETE", requete);
                                        i.putExtra("fausseRep", fausseRep);

                                        i.putExtra("fausseRep1", fausseRep1);
                                        i.putExtra("fausseRep2", fausseRep2);
                                        i.putExtra("condFausseRep", condition);
                                        i.putExtra("DISCIPLINE", leconmodule);
                                        i.putExtra("non", non);
                                        i.putExtra("malangue", malangue);

                                        startActivity(i);
                                    }
                                }
                                // busyFlag goes back to 0 at the end of the delayed step.
                                busyFlag = 0;

                            }
                        }, 3000);  //the time is in miliseconds

                    }
                });


    }

    /**
     * Turns a comma-separated id list into a quoted SQL list for an IN clause. Each piece is
     * trimmed and passed to DatabaseUtils.sqlEscapeString, which wraps it in single quotes and
     * doubles any quote inside it. Example: "12, 7" gives '12','7'.
     */
    private static String idList(String ids) {
        // An empty input is returned unchanged, which produces an empty IN list in the caller's
        // query.
        if (ids.isEmpty()) {
            return ids;
        }
        StringBuilder sb = new StringBuilder();
        // A comma is written only between items, so the result has no leading or trailing comma.
        for (String id : ids.split(",")) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(DatabaseUtils.sqlEscapeString(id.trim()));
        }
        return sb.toString();
    }

    /**
     * Shuts down each speech engine that was created, releasing its resources before the activity
     * goes away.
     */
    @Override
    protected void onDestroy() {
        if (engine != null) {
            engine.shutdown();
        }
        if (englishEngine != null) {
            englishEngine.shutdown();
        }
        // The superclass teardown runs last, after both engines have been released.
        super.onDestroy();
    }


}
