package norrovik.maths.additionar;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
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

import androidx.appcompat.app.AppCompatActivity;
import b.u.w;

import app.data.Question;
import app.data.QuestionDatabase;

import c.b.b.a.a.e;
import c.b.b.a.a.f;
import c.b.b.a.a.u.b_2;
import c.b.b.a.a.u.c_2;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Screen for a question with two or three text choices. The whole quiz state travels between
 * screens as intent extras: position, score, encouragement index, round marker, and the
 * comma-joined id lists of unanswered and wrongly answered questions. Any screen that sends this
 * one to the next question must pass the same extra keys, or the state falls back to the defaults
 * read in onCreate.
 */
public class ChoixActivity  extends AppCompatActivity  {
    public QuestionDatabase database = new QuestionDatabase(this);
    public String[] encouragements;
    /**
     * This is 0 until a choice is picked and 1 after. While it is 1, further taps on the choices
     * are ignored. The delayed step that moves on uses it to decide whether the current question
     * counts as unanswered.
     */
    public Integer answered = 0; //indicates if a question is answered or not
    public ArrayList<Question> questions;
    public String discipline="";
    public String request="";
    public Integer rank=0;
    /**
     * Index into the encouragement arrays. It starts at 3. The choix3 handler wraps it so it stays
     * inside encouragements.
     */
    public Integer encouragementIndex =3;
    public AdView adView;
    public String nonRepondu1="";
    public String nonRepondu2="";
    public String nonRepondu3="";
    public String questionNonRepondu="";
    public String nonRepondu5="";
    /**
     * Count of wrong answers. It returns to 0 when it reaches 3, so it stays in 0..2.
     */
    public Integer wrongCount=0;
    public String wrongAnswer1="";
    public String wrongAnswer2="";
    public Integer score =0;
    /**
     * Chooses which wrong-answer list receives the id of a missed question: "0" selects
     * wrongAnswer1 and "1" selects wrongAnswer2. Any other value records nothing.
     */
    public String condFausseRep ="0";
    /**
     * Round marker for the unanswered-question cycle. In the handlers it moves from "0" to "1" to
     * "2" to "3", then back to "1". "4" is read only to fill nonRepondu5.
     */
    public String allAnswered ="0";
    public TextToSpeech frenchSpeech;
    public TextToSpeech englishSpeech;
    public String language="francais";
    public MediaPlayer mediaPlayer;
    public TextView choix1;
    public TextView choix2;
    public TextView choix3;
    public TextView choix2c;
    public TextView txtBonneReponse2;
    public TextView BtEntete;
    public ImageView imgOuiChoix1;
    public ImageView imgOuiChoix2;
    public ImageView imgOuiChoix3;
    public ImageView btnSuivant;
    public Button hintButton;
    private boolean advancePending = false;


/**
 * Back navigation starts a new screen chosen by discipline instead of finishing this one. The
 * language is passed on so the target screen keeps it. An unknown or empty discipline leads to
 * PrincipalActivity.
 */
@Override
public void onBackPressed()
{
    Intent intent_FreeTime=null;

    if(discipline.equals("CONJUGAISON")) {
         intent_FreeTime = new Intent(getApplicationContext(), PrincipalActivity.class);
    }else if(discipline.equals("GRAMMAIRE")){
         intent_FreeTime = new Intent(getApplicationContext(), PrincipalActivity.class);
    }else if(discipline.equals("LEXIQUE")){
         intent_FreeTime = new Intent(getApplicationContext(), LexiqueActivity.class);
    }else if(discipline.equals("ORTHOGRAPHE")){
         intent_FreeTime = new Intent(getApplicationContext(), OrthographeActivity.class);
    }else {
         intent_FreeTime = new Intent(getApplicationContext(), PrincipalActivity.class);

    }

    // The extra key "malangue" carries the language through every screen this class starts.
    intent_FreeTime.putExtra("malangue",language);


     startActivity(intent_FreeTime);
}

    /**
     * Keeps only the comma-separated parts that are whole integers, optionally negative, and
     * rejoins them with single commas. Any other part is dropped. Example: " 12, x ,-3,,7a" gives
     * "12,-3". An empty or all-invalid input gives "", which callers read as "no id list". Every
     * id list that is later placed inside the "id in(...)" query comes from this method or from
     * question ids appended by this class.
     */
    private static String idList(String ids) {
        StringBuilder list = new StringBuilder();
        for (String part : ids.split(",")) {
            String id = part.trim();
            // The pattern must match the whole trimmed part, so "7a" or "1.5" is rejected rather
            // than partly kept.
            if (id.matches("-?\\d+")) {
                // A comma is added only between kept ids, so the result never starts or ends with
                // a comma, even when invalid parts are skipped.
                if (list.length() > 0) {
                    list.append(',');
                }
                list.append(id);
            }
        }
        return list.toString();
    }

    @Override
public void onCreate(Bundle savedInstanceState) {
    // Fullscreen is requested before super.onCreate and setContentView, so the window is already
    // flagged when the layout is attached.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

    // This forces French resources for this screen. It applies no matter which language extra was
    // received.
    Locale locale = new Locale("fr");
    Locale.setDefault(locale);
    Configuration config = new Configuration();
    config.locale = locale;
    getBaseContext().getResources().updateConfiguration(config,
            getBaseContext().getResources().getDisplayMetrics());
    // Encouragement phrases. The first entries are the phrases for a wrong answer, which is why
    // the index starts at 3 and wraps back near the start rather than to 0.
    encouragements = new String[] {
            "La réponse est fausse !" ,
            "Non, la réponse est incorrecte",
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
    // This array is local to onCreate and is not read again below.
    String[] encouragementsEnglish = {
            "More efforts " ,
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
    // Each extra is read inside its own try block. A missing bundle or key throws, and the catch
    // supplies the default, so one absent extra never affects the others.
    try {
        // The id list is filtered through idList before it can reach the SQL IN clause below.
        request = idList(getIntent().getExtras().get("REQUETE").toString());
    } catch(Exception e) {
        request = "";
    }
    try {
        // The fallback here is "english", while the field's initial value is "francais". When the
        // extra is missing, English is used.
        language = getIntent().getExtras().get("malangue").toString();
    } catch(Exception e) {
        language = "english";
    }

    try {
        discipline = getIntent().getExtras().get("DISCIPLINE").toString();
    } catch(Exception e) {
        discipline = "";
    }

    try {
        condFausseRep = getIntent().getExtras().get("condFausseRep").toString();
    } catch(Exception e) {
        condFausseRep = "0";
    }

    try {
        wrongAnswer1 = getIntent().getExtras().get("fausseRep1").toString();

    } catch(Exception e) {
        wrongAnswer1 = "";
    }

    try {
        wrongAnswer2 = getIntent().getExtras().get("fausseRep2").toString();

    } catch(Exception e) {
        wrongAnswer2 = "";
    }

    // The unanswered-id lists are filtered the same way because each one can become the next
    // request.
    try {
        nonRepondu1 = idList(getIntent().getExtras().get("NonRepondu1").toString());
    } catch(Exception e) {
        nonRepondu1 = "";

    }
    try {
        nonRepondu2 = idList(getIntent().getExtras().get("NonRepondu2").toString());
    } catch(Exception e) {
        nonRepondu2 = "";
    }
    try {
        nonRepondu3 = idList(getIntent().getExtras().get("NonRepondu3").toString());
    } catch(Exception e) {
        nonRepondu3 = "";
    }
    // The value for this key is read but not stored. Only the exception from a missing key is
    // swallowed.
    try {
        getIntent().getExtras().get("NonRepondu4").toString();
    } catch(Exception e) {
    }
    try {
        nonRepondu5 = idList(getIntent().getExtras().get("NonRepondu5").toString());
    } catch(Exception e) {
        nonRepondu5 = "";
    }
    try {
        // A non-numeric value falls back to 3, the first index past the wrong-answer phrases.
        encouragementIndex = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
    } catch(Exception e) {
        encouragementIndex = 3;
    }

    try {
        // The "non" extra carries wrongCount between screens.
        wrongCount = Integer.parseInt(getIntent().getExtras().get("non").toString());
    } catch(Exception e) {
        wrongCount = 0;
    }

    try {
        score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
    } catch(Exception e) {
        score = 0;
    }




    database = new QuestionDatabase(this);


    // With no id list, the whole course named by the "COURS" extra is loaded. In that case the
    // extra must be present, because no default is supplied here. With an id list, only those
    // questions are loaded for a repeat round.
    if(request.isEmpty()) {
        questions = database.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
    } else {
        // request holds only digits, minus signs and commas at this point, as produced by idList.
        questions = database.queryQuestions("select * from lesquestions where id in("+request+")")  ;
    }

        // TextToSpeech starts asynchronously. The language can only be set in onInit, once the
        // engine reports a status other than ERROR.
        frenchSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status except ERROR is taken as ready.
                if (status != TextToSpeech.ERROR) {
                    frenchSpeech.setLanguage(Locale.FRENCH);
                } else {
                    Toast.makeText(ChoixActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
                }
            }

        });

            // This is a second engine for English with the UK locale. Its initialization is
            // independent of the French one.
            englishSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    englishSpeech.setLanguage(Locale.UK);
                } else {
                    Toast.makeText(ChoixActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
                }
            }

        });

    // super.onCreate runs only after the fields above are filled. The views are looked up only
    // after setContentView.
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_choix);

    // Library initialization with an empty completion callback. Nothing waits for the result.
    w.a(this, new c_2() {
        @Override
        public void a(b_2 status) {
        }
    });

    adView = (AdView) findViewById(R.id.adView);

    // Builds a default ad request and loads it into the banner from the layout.
    e adRequest = new e.a_2().a();

    adView.a(adRequest);

    // This size object is created but not applied to the view.
    f adSize = new f(300, 70);
    final Intent intent = getIntent();

    imgOuiChoix1 = (ImageView) findViewById(R.id.imgOuiChoix1) ;
    imgOuiChoix2 = (ImageView) findViewById(R.id.imgOuiChoix2) ;
    imgOuiChoix3 = (ImageView) findViewById(R.id.imgOuiChoix3) ;

    choix1 = (TextView) findViewById(R.id.choix1);

    choix2 = (TextView) findViewById(R.id.choix2);
    choix3 = (TextView) findViewById(R.id.choix3);
    choix2c = (TextView) findViewById(R.id.choix2c);
    txtBonneReponse2 = (TextView) findViewById(R.id.txtBonneReponse2);

    final TextView txtQuest2 = (TextView) findViewById(R.id.txtQuestion2);
    btnSuivant = (ImageView)findViewById(R.id.btnSuivant2);
    hintButton = (Button)findViewById(R.id.btnIndiceChoix) ;
    // The hint button starts hidden. The choice handlers show it only when the current question
    // has a non-blank hint.
    hintButton.setVisibility(View.INVISIBLE);
    BtEntete = (TextView) findViewById(R.id.btnEntete);

        try {
          // A missing or non-numeric position falls back to the first question. The value is used
          // directly as a list index, so it must be below questions.size().
          rank = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        } catch(Exception e) {
          rank = 0;

        }

        // The header starts as the course name. The blocks below translate it only when it is
        // exactly "Niveau 1", "Niveau 2" or "Niveau 3".
        BtEntete.setText(questions.get(rank).getCourse());

        // For English and German, "Niveau" is first replaced with "Level ". After that, the exact
        // "Niveau n" tests below no longer match for these two languages. Other languages keep the
        // original text for their own checks.
        if(language.equals("english")  || language=="english" || language.equals("deutch")  || language=="deutch") {
            BtEntete.setText(BtEntete.getText().toString().replace("Niveau", "Level "));
        }
        if(language.equals("deutch")  || language=="deutch") {
            if(BtEntete.getText().toString().equals("Niveau 3")) {
                BtEntete.setText("Fortschrittlich ");
            }else if(BtEntete.getText().toString().equals("Niveau 2")){
                BtEntete.setText("Mittlere ");
            }else if(BtEntete.getText().toString().equals("Niveau 1")){
                BtEntete.setText("Anfänger ");
            }

        }
        if(language.equals("english")  || language=="english") {
            if(BtEntete.getText().toString().equals("Niveau 3")) {
                BtEntete.setText("ADVANCED ");
            }else if(BtEntete.getText().toString().equals("Niveau 2")){
                BtEntete.setText("INTERMEDIATE ");
            }else if(BtEntete.getText().toString().equals("Niveau 1")){
                BtEntete.setText("BEGINNER ");
            }

        }
        if(language.equals("espagnol")  || language=="espagnol") {
            if(BtEntete.getText().toString().equals("Niveau 3")) {
                BtEntete.setText("AVANZADO");
            }else if(BtEntete.getText().toString().equals("Niveau 2")){
                BtEntete.setText("INTERMEDIO");
            }else if(BtEntete.getText().toString().equals("Niveau 1")){
                BtEntete.setText("PRINCIPIANTE ");
            }

        }
        if(language.equals("norsk")  || language=="norsk") {
            if(BtEntete.getText().toString().equals("Niveau 3")) {
                BtEntete.setText("NIVÅER ");
            }else if(BtEntete.getText().toString().equals("Niveau 2")){
                BtEntete.setText("Middels");
            }else if(BtEntete.getText().toString().equals("Niveau 1")){
                BtEntete.setText("Nybegynner");
            }

        }
        if(language.equals("japan")  || language=="japan") {
            if(BtEntete.getText().toString().equals("Niveau 3")) {
                BtEntete.setText("高度");
            }else if(BtEntete.getText().toString().equals("Niveau 2")){
                BtEntete.setText("中級 ");
            }else if(BtEntete.getText().toString().equals("Niveau 1")){
                BtEntete.setText("初心者 ");
            }

        }
        if(language.equals("hindi")  || language=="hindi") {
            if(BtEntete.getText().toString().equals("Niveau 3")) {
                BtEntete.setText("विकसित ");
            }else if(BtEntete.getText().toString().equals("Niveau 2")){
                BtEntete.setText("मध्यम");
            }else if(BtEntete.getText().toString().equals("Niveau 1")){
                BtEntete.setText("शुरुआती ");
            }

        }
        // The order of checks differs here, but each branch still tests an exact level name, so
        // the result does not depend on the order.
        if(language.equals("chinois")  || language=="chinois") {
            if(BtEntete.getText().toString().equals("Niveau 1")) {
                BtEntete.setText("初学者 ");
            }else if(BtEntete.getText().toString().equals("Niveau 2")){
                BtEntete.setText("中间的");
            }else if(BtEntete.getText().toString().equals("Niveau 3")){
                BtEntete.setText("先进的");
            }

        }
        if(language.equals("turc")  || language=="turc") {
            if(BtEntete.getText().toString().equals("Niveau 3")) {
                BtEntete.setText("İLERİ ");
            }else if(BtEntete.getText().toString().equals("Niveau 2")){
                BtEntete.setText("ORTA DÜZEY ");
            }else if(BtEntete.getText().toString().equals("Niveau 1")){
                BtEntete.setText("ACEMİ ");
            }

        }

     // A course name that is a bare number from 1 to 12 is shown as a table heading. Example: "7"
     // becomes "Table - 7 -". Any other text, including "13", is left as it is.
     if (  BtEntete.getText().toString().equals("1") || BtEntete.getText().toString().equals("2")
             || BtEntete.getText().toString().equals("3") || BtEntete.getText().toString().equals("4")
             || BtEntete.getText().toString().equals("5")|| BtEntete.getText().toString().equals("6")
             ||BtEntete.getText().toString().equals("7")|| BtEntete.getText().toString().equals("8")
             || BtEntete.getText().toString().equals("9")||BtEntete.getText().toString().equals("10")
             ||BtEntete.getText().toString().equals("11")|| BtEntete.getText().toString().equals("12")){
            BtEntete.setText("Table - " + BtEntete.getText().toString()+" -");
        }


    // The round marker defaults to "0", the first pass through the question list.
    try {
        allAnswered = getIntent().getExtras().get("TOUT_REPONDU").toString();
    } catch(Exception e) {
        allAnswered = "0";
    }

    // The encouragement index is read a second time with the same default as above, so its value
    // is unchanged.
    try {
        encouragementIndex = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
    } catch(Exception e) {
        encouragementIndex = 3;
    }

    //Montrer la question
    txtQuest2.setText(questions.get(rank).getQuestion() + "\n");

    // This call replaces the plain text set just above with HTML-rendered text.
    txtQuest2.setVisibility(View.VISIBLE);
    // A trailing newline is added only to questions without <br/>, <u> or <b> markup and outside
    // the two named courses. Marked-up questions and those courses are rendered exactly as stored.
    txtQuest2.setText(Html.fromHtml(


            (!(
                    questions.get(rank).getQuestion().contains("<br/>") ||
                            questions.get(rank).getQuestion().contains("<u>") ||
                            questions.get(rank).getQuestion().contains("<b>")
            ) &&
                    !questions.get(rank).getCourse().equals("وحدات قياس الحجوم و السعات") &&
                    !questions.get(rank).getCourse().equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة")
            ) ?  questions.get(rank).getQuestion() + "\n" :
                    questions.get(rank).getQuestion()
    ));

    // "xx" in a stored choice marks the correct answer. It is removed before display so the marker
    // is never shown.
    choix1.setText(Html.fromHtml(questions.get(rank).getChoice1().replace("xx","")));
    choix2.setText(Html.fromHtml(questions.get(rank).getChoice2().replace("xx","")));
    choix3.setText(Html.fromHtml(questions.get(rank).getChoice3().replace("xx","")));

    // Only the first two choices get the True/False translation. Passing the text through toString
    // drops the HTML styling applied just above.
    if(language.equals("english")  || language=="english") {
        choix1.setText(choix1.getText().toString().replace("Vrai", "True").replace("Faux", "False"));
        choix2.setText(choix2.getText().toString().replace("Vrai", "True").replace("Faux", "False"));

    }

            // With an empty third choice, both the choice and its companion view are hidden, so
            // the screen shows a two-choice question.
            if( choix3.getText().toString().trim().isEmpty()) {
                choix3.setVisibility(View.INVISIBLE);
                choix2c.setVisibility(View.INVISIBLE);
    } else {
        choix3.setVisibility(View.VISIBLE);
        choix2c.setVisibility(View.VISIBLE);
    }

            // The first choice uses a separate listener class that receives this activity and the
            // question view.
            choix1.setOnClickListener(new AnswerClickListener(this,txtQuest2));
            // Handles a tap on the second choice. The answer is judged only on the first tap. The
            // screen then moves on after a 3 second delay.
            choix2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This bounds check keeps the hint lookup from indexing past the list.
                if (rank < questions.size()) {

                // The hint button appears only for a non-null, non-blank hint. The two blank tests
                // are equivalent after trim.
                if (questions.get(rank).hint != null) {
                if (!questions.get(rank).hint.trim().equals("")) {
                    if (!questions.get(rank).hint.trim().isEmpty()) {
                        hintButton.setVisibility(View.VISIBLE);
                    } else {
                        hintButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    hintButton.setVisibility(View.INVISIBLE);
                }
                } else {
                    hintButton.setVisibility(View.INVISIBLE);
                }

                }



                 // This branch runs only when no choice has been picked yet for the current
                 // question.
                 if (answered == 0) {

                    // "xx" marks the correct choice
                    if (questions.get(rank).choice1.contains("xx")) {
                    choix1.setBackgroundResource(R.color.colorVertMilitaire);
                    choix2.setBackgroundResource(R.color.colorGrenat);

                        txtBonneReponse2.setText(" الجواب غير صحيح...");

                    imgOuiChoix1.setImageResource(R.drawable.ok2);

                    imgOuiChoix1.setVisibility(View.VISIBLE);
                    imgOuiChoix2.setImageResource(R.drawable.nnon2);
                    imgOuiChoix2.setVisibility(View.VISIBLE);
                        // This block only compares strings and discards the result. Neither the
                        // language nor the index changes unless an exception occurs.
                        try {
                            if(language!="english"){
                                language.equals("english");
                            }
                        } catch (Exception e){
                            encouragementIndex = 3;
                            if(language!="english"){
                                language.equals("english");
                            }
                        }

                        // The wrong-answer counter wraps at 3. Example: 2 becomes 3, which is
                        // reset to 0.
                        wrongCount +=1;
                        if(wrongCount == 3) {
                            wrongCount = 0;
                   }

                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :" + score);





                        // The id of the missed question is appended to the list chosen by
                        // condFausseRep. The first id is stored alone. Later ids are joined with a
                        // comma, for example "12" then "12,15".
                        if(condFausseRep.equals("0")) {
                            if(wrongAnswer1.isEmpty()) {
                                wrongAnswer1 = questions.get(rank).id+"";
                            } else {
                                wrongAnswer1 = wrongAnswer1+","+ questions.get(rank).id;
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("Reponse Fausse1 :"+wrongAnswer1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :"+wrongAnswer2);
                            }

                        } else if (condFausseRep.equals("1")) {
                            if(wrongAnswer2.isEmpty()) {
                                wrongAnswer2 = questions.get(rank).id+"";
                            } else {
                                wrongAnswer2 = wrongAnswer2+","+ questions.get(rank).id;
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("Reponse Fausse1 :"+wrongAnswer1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :"+wrongAnswer2);
                            }
                        }
                }
                else
                {
                // The tapped choice 2 is correct. This is the only path in this handler that
                // raises the score and advances the encouragement index.
                if (questions.get(rank).choice2.contains("xx")) {
                choix2.setBackgroundResource(R.color.colorVertMilitaire);
                score = score +1;
                    System.out.println("********************* SCORE  ****************************************** :");
                    System.out.println("SCORE :" + score);

                        try {
                            if(language!="english"){
                                language.equals("english");
                            }
                        } catch (Exception e){
                            encouragementIndex = 3;
                            if(language!="english"){
                                language.equals("english");
                            }
                        }


                // This handler increments without wrapping. The choix3 handler's wrap is what
                // keeps the index inside the array.
                encouragementIndex ++;

                txtBonneReponse2.setTextColor( Color.RED);
                txtBonneReponse2.setTextSize(20);

                imgOuiChoix2.setImageResource(R.drawable.ok2);
                imgOuiChoix2.setVisibility(View.VISIBLE);

                } else if(questions.get(rank).choice3.contains("xx")) {

                        choix3.setBackgroundResource(R.color.colorVertMilitaire);
                        choix2.setBackgroundResource(R.color.colorGrenat);
                         txtBonneReponse2.setText(" الجواب غير صحيح...");
                        try {
                            if(language!="english"){
                                language.equals("english");
                            }
                        } catch (Exception e){
                            encouragementIndex = 3;
                            if(language!="english"){
                                language.equals("english");
                            }
                        }

                wrongCount +=1;
                if(wrongCount == 3) {
                wrongCount = 0;
                }

                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :" + score);



               if(condFausseRep.equals("0")) {
                    if(wrongAnswer1.isEmpty()) {
                        wrongAnswer1 = questions.get(rank).id+"";
                    } else {
                        wrongAnswer1 = wrongAnswer1+","+ questions.get(rank).id;
                    }
                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                    System.out.println("Reponse Fausse1 :"+wrongAnswer1);
                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                    System.out.println("Reponse Fausse 2 :"+wrongAnswer2);

                } else if (condFausseRep.equals("1")) {
                    if(wrongAnswer2.isEmpty()) {
                        wrongAnswer2 = questions.get(rank).id+"";
                    } else {
                        wrongAnswer2 = wrongAnswer2+","+ questions.get(rank).id;
                    }
                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                    System.out.println("Reponse Fausse1 :"+wrongAnswer1);
                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                    System.out.println("Reponse Fausse 2 :"+wrongAnswer2);
                }

                imgOuiChoix3.setImageResource(R.drawable.ok2);
                imgOuiChoix3.setVisibility(View.VISIBLE);
                imgOuiChoix2.setImageResource(R.drawable.nnon2);
                imgOuiChoix2.setVisibility(View.VISIBLE);

                }
                }
                // The question is marked answered before the delayed step is posted. A second tap
                // during the 3 seconds is therefore ignored, and the delayed step does not count
                // this question as unanswered.
                answered = 1;

                // The Handler is created on the main thread, so the delayed step runs there and
                // can update views directly.
                final Handler handler = new Handler();

                // After 3 seconds the sequence runs in this order: release audio, end the quiz if
                // no questions remain, record the question if unanswered, move to the next
                // position or start the next round, then open the screen for the next question's
                // type.
                handler.postDelayed(new Runnable() {
        @Override
        public void run() {
            // Any playing audio is released before leaving, and the field is cleared so a later
            // release is not repeated.
            if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            }
        // An empty list means nothing is left to ask, so the score screen is opened with the
        // totals and the wrong-answer lists.
        if( questions.size() ==0) {
        Intent intent = new Intent( getApplicationContext(), ScoreActivity.class  );
        intent.putExtra("PASSE_RANG", " passe.toString()");
        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE",discipline);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("malangue",language);
        startActivity(intent);
        }
        // An unanswered question is added to the id list that belongs to the current round. Rounds
        // "0" and "3" both use nonRepondu1. Example: with nonRepondu1 = "4" and current id 9, the
        // list becomes "4,9".
        if( questions.size() >0 && answered==0)
        {

        if(allAnswered.equals("0")) {

        if(!nonRepondu1.isEmpty()) {
        nonRepondu1 = nonRepondu1+","+String.valueOf( questions.get(rank).getId());
        } else {
        nonRepondu1 = String.valueOf( questions.get(rank).getId());
        }

        } else if(allAnswered.equals("1")) {

        if(nonRepondu2.isEmpty()) {
        nonRepondu2 = String.valueOf( questions.get(rank).getId());
        } else {
        nonRepondu2 = nonRepondu2+","+ questions.get(rank).getId();
        }

        } else if(allAnswered.equals("2")) {

        if(nonRepondu3.isEmpty()) {
        nonRepondu3 = String.valueOf( questions.get(rank).getId());
        } else {
        nonRepondu3 = nonRepondu3+","+ questions.get(rank).getId();
        }

        } else if(allAnswered.equals("3")) {

        if(!nonRepondu1.isEmpty()) {
        nonRepondu1 = nonRepondu1+","+String.valueOf( questions.get(rank).getId());
        } else {
        nonRepondu1 = String.valueOf( questions.get(rank).getId());
        }

        } else if(allAnswered.equals("4")) {

        if(nonRepondu5.isEmpty()) {
        nonRepondu5 = String.valueOf( questions.get(rank).getId());
        } else {
        nonRepondu5 = nonRepondu5+","+ questions.get(rank).getId();
        }

        }
        }

        // The last question of the list has been handled. The position returns to 0, and the next
        // round is built only from the ids that were left unanswered.
        if(rank + 1 == questions.size()) {

        rank = 0 ;

        request = "";

        // From round 0 the next round is "1". Its request is nonRepondu1, and the other lists are
        // cleared so they can collect fresh ids. Both branches give the same request, because
        // request was just set to "".
        if(allAnswered.equals("0")) {
        allAnswered = "1";
        nonRepondu2 = "";
        nonRepondu3 = "";
        if(nonRepondu1.isEmpty()) {
        request = nonRepondu1;
        } else {
        request = request+nonRepondu1;
        }

        System.out.println("***************************************************************************** :");
        System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :"+questions.size());
        System.out.println("Requete :"+request);
        System.out.println("nonRepondu1 :"+allAnswered);
        System.out.println("nonRepondu1 :"+nonRepondu1);
        System.out.println("nonRepondu2 :"+nonRepondu2);
        System.out.println("nonRepondu3 :"+nonRepondu3);
        System.out.println("SIZE :"+questions.size());
        System.out.println("PASSE :"+rank);
        System.out.println("***************************************************************************** :");

        } else if(allAnswered.equals("1")) {
        allAnswered = "2";
        nonRepondu1 = "";
        nonRepondu3 = "";

        if(!nonRepondu2.isEmpty()) {
        request = request+nonRepondu2;
        System.out.println("***************************************************************************** :");
        System.out.println("Requete :"+request);
        System.out.println("nonRepondu1 :"+allAnswered);
        System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :"+questions.size());
        System.out.println("nonRepondu1 :"+nonRepondu1);
        System.out.println("nonRepondu2 :"+nonRepondu2);
        System.out.println("nonRepondu3 :"+nonRepondu3);
        System.out.println("SIZE :"+questions.size());
        System.out.println("PASSE :"+rank);
        System.out.println("***************************************************************************** :");
        } else {
        request = nonRepondu2;
        }

        } else if(allAnswered.equals("2")) {
        allAnswered = "3";
        nonRepondu1 = "";
        nonRepondu2 = "";


        if(nonRepondu3.isEmpty()) {
        request = nonRepondu3;
        } else {
        request = request+nonRepondu3;
        }


        System.out.println("***************************************************************************** :");
        System.out.println("Requete :"+request);
        System.out.println("nonRepondu1 :"+allAnswered);
        System.out.println("nonRepondu1 :"+nonRepondu1);
        System.out.println("nonRepondu2 :"+nonRepondu2);
        System.out.println("nonRepondu3 :"+nonRepondu3);
        System.out.println("SIZE :"+questions.size());
        System.out.println("PASSE :"+rank);
        System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :"+questions.size());

        System.out.println("***************************************************************************** :");




        } else if(allAnswered.equals("3")) {
        allAnswered = "1";
        nonRepondu3 = "";
        nonRepondu2 = "";

        if(nonRepondu1.isEmpty()) {
        request = nonRepondu1;
        } else {
        request = request+nonRepondu1;
        }

        }
        // An empty request gives the query "in()". Whatever the database layer returns in that
        // case decides whether the empty-list branch below opens the score screen.
        questions = database.queryQuestions("select * from lesquestions where id in("+request+")")  ;


        } else {
        // When not at the last question, the position simply advances. It stays below
        // questions.size() because the last index takes the branch above.
        rank +=1;
        }

        // This is checked again after any reload, because the new round may contain no questions.
        if( questions.size() ==0) {
        Intent intent = new Intent( getApplicationContext(), ScoreActivity.class  );
        intent.putExtra("PASSE_RANG", " passe.toString()");
        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE",discipline);
        intent.putExtra("malangue",language);
        startActivity(intent);
        }
        // The next screen is chosen by question type: "0" main, "1" this screen, "2" selection,
        // "3" multiple selection, "4" voice, "5" image, "6" image choice, "11" long choice. Each
        // receives the full state in extras.
        if( questions.size() >0) {
        Intent intent = null;

        if( questions.get(rank).getType().equals("0")) {

        intent = new Intent( getApplicationContext(), MainActivity.class  );
        // This is the only target that receives the position as an Integer rather than a String. A
        // receiver that reads it through toString gets the same digits either way.
        intent.putExtra("PASSE_RANG", rank);
        intent.putExtra("COURS", questions.get(rank).getCourse());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE", discipline);
        intent.putExtra("non", wrongCount);
        } else if( questions.get(rank).getType().equals("1")) {

        intent = new Intent( getApplicationContext(), ChoixActivity.class  );
        intent.putExtra("PASSE_RANG", rank.toString());
        intent.putExtra("COURS", questions.get(rank).getCourse());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE", discipline);
        intent.putExtra("non", wrongCount);

        } else if( questions.get(rank).getType().equals("2")) {

        intent = new Intent( getApplicationContext(), SelectionActivity.class  );
        intent.putExtra("PASSE_RANG", rank.toString());
        intent.putExtra("COURS", questions.get(rank).getCourse());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE", discipline);
        intent.putExtra("non", wrongCount);

        } else if( questions.get(rank).getType().equals("3")) {

        intent = new Intent( getApplicationContext(), SelectionMultipleActivity.class  );
        intent.putExtra("PASSE_RANG", rank.toString());
        intent.putExtra("COURS", questions.get(rank).getCourse());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE", discipline);
        intent.putExtra("non", wrongCount);

        } else if( questions.get(rank).getType().equals("4")) {

        // The voice and long-choice screens receive no "non" extra, so wrongCount falls back to
        // its default there.
        intent = new Intent( getApplicationContext(), VoiceQuestionActivity.class  );
        intent.putExtra("PASSE_RANG", rank.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("COURS",  questions.get(rank).getCourse());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE", discipline);
        } else if( questions.get(rank).getType().equals("5")) {

        intent = new Intent( getApplicationContext(), ImgMainActivity.class  );
        intent.putExtra("PASSE_RANG", rank.toString());

        // Image questions take the course from this screen's own extra rather than from the
        // question.
        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE", discipline);
        intent.putExtra("non", wrongCount);
        } else if( questions.get(rank).getType().equals("6")) {
        intent = new Intent( getApplicationContext(), ChoixImgActivity.class  );
        intent.putExtra("PASSE_RANG", rank.toString());
        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());

        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE",discipline);
        // The image choice screen also receives the question's image through "ImgchoixInit".
        intent.putExtra("ImgchoixInit", questions.get(rank).getImage());
        intent.putExtra("non", wrongCount);

        } else if( questions.get(rank).getType().equals("11")) {

        intent = new Intent( getApplicationContext(), ChoixLong.class  );
        intent.putExtra("PASSE_RANG", rank.toString());
        intent.putExtra("COURS",  questions.get(rank).getCourse());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE", discipline);
        } else {

        // unknown type: show the question in this screen
        if( rank <  questions.size() ||
        questions.get(rank).getType().equals("1")) {

        txtQuest2.setText(questions.get(rank).getQuestion() + "\n");


        choix1.setText(questions.get(rank).getChoice1().replace("xx",""));
        choix2.setText(questions.get(rank).getChoice2().replace("xx",""));
        choix3.setText(questions.get(rank).getChoice3().replace("xx",""));
        if (questions.get(rank).getHint() != null) {
        questions.get(rank).getHint().trim().equals("");
        }

        }

        }
        // The language is added once for every target type. It is left out of the type blocks
        // above.
        if (intent != null) {
        intent.putExtra("malangue",language);

        startActivity(intent);
        }
        }

        //REINITIALISE LES BACKGROUND
            choix1.setBackgroundColor(Color.TRANSPARENT);
            choix2.setBackgroundColor(Color.TRANSPARENT);
            choix3.setBackgroundColor(Color.TRANSPARENT);
            txtBonneReponse2.setText("");
            //ON REINITIALISE LES IMAGES
            imgOuiChoix1.setVisibility(View.INVISIBLE);
            imgOuiChoix2.setVisibility(View.INVISIBLE);
            imgOuiChoix3.setVisibility(View.INVISIBLE);
            // Clearing the flag makes the next question answerable again.
            answered = 0;
        // The third choice is hidden again when the newly shown question has only two choices.
        if(choix3.getText().toString().trim().isEmpty()) {
            choix3.setVisibility(View.INVISIBLE);
            choix2c.setVisibility(View.INVISIBLE);
} else {
            choix3.setVisibility(View.VISIBLE);
            choix2c.setVisibility(View.VISIBLE);
}
            hintButton.setVisibility(View.INVISIBLE);
        }
        }, 3000);

                 }
        }
        });

            // Handles a tap on the third choice. It follows the same judge, delay and advance
            // sequence as the second-choice handler.
            choix3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rank < questions.size()) {

                if (questions.get(rank).hint != null) {
                if (!questions.get(rank).hint.trim().equals("")) {
                    if (!questions.get(rank).hint.trim().isEmpty()) {
                        hintButton.setVisibility(View.VISIBLE);
                    } else {
                        hintButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    hintButton.setVisibility(View.INVISIBLE);
                }
                } else {
                    hintButton.setVisibility(View.INVISIBLE);
                }

                }




// SI LA QUESTION EST NON REPONDUE


                if (answered == 0 && !choix3.getText().equals("")) {


                    // Choice 1 is correct, so the tap on choice 3 is wrong. The right answer is
                    // shown in green and the tapped one in the wrong-answer colour.
                    if (questions.get(rank).choice1.contains("xx")) {
                // ON INDIQUE LA BONNE REPONSE

                    choix1.setBackgroundResource(R.color.colorVertMilitaire);
                    choix3.setBackgroundResource(R.color.colorGrenat);
                        txtBonneReponse2.setText(" الجواب غير صحيح...");


                    imgOuiChoix1.setImageResource(R.drawable.ok2);
                    imgOuiChoix1.setVisibility(View.VISIBLE);
                    imgOuiChoix3.setImageResource(R.drawable.nnon2);

                    imgOuiChoix3.setVisibility(View.VISIBLE);

                        try {
                            if(language!="english"){
                                language.equals("english");
                            }
                        } catch (Exception e){

                            encouragementIndex = 3;
                            if(language!="english"){
                                language.equals("english");
                            }

                        }

                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :" + score);



                // The counter wraps at 3 here as well, so it stays in 0..2.
                wrongCount +=1;
                if(wrongCount == 3) {
                wrongCount = 0;

                }

                if(condFausseRep.equals("0")) {
                    if(wrongAnswer1.isEmpty()) {
                        wrongAnswer1 = questions.get(rank).id+"";
                    } else {
                        wrongAnswer1 = wrongAnswer1+","+ questions.get(rank).id;
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :"+wrongAnswer1);
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :"+wrongAnswer2);
                    }

                } else if (condFausseRep.equals("1")) {
                    if(wrongAnswer2.isEmpty()) {
                        wrongAnswer2 = questions.get(rank).id+"";
                    } else {
                        wrongAnswer2 = wrongAnswer2+","+ questions.get(rank).id;
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :"+wrongAnswer1);
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :"+wrongAnswer2);
                    }
                }


                } else {
                // Choice 2 is correct, so the tap on choice 3 counts as wrong.
                if (questions.get(rank).choice2.contains("xx")) {


                choix2.setBackgroundResource(R.color.colorVertMilitaire);
                choix3.setBackgroundResource(R.color.colorGrenat);

                wrongCount +=1;
                if(wrongCount == 3) {
                    wrongCount = 0;
                }

                if(condFausseRep.equals("0")) {
                    if(wrongAnswer1.isEmpty()) {
                    wrongAnswer1 = questions.get(rank).id+"";
                    } else {
                    wrongAnswer1 = wrongAnswer1+","+ questions.get(rank).id;
                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                    System.out.println("Reponse Fausse1 :"+wrongAnswer1);
                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                    System.out.println("Reponse Fausse 2 :"+wrongAnswer2);
                }

            } else if (condFausseRep.equals("1")) {
                if(wrongAnswer2.isEmpty()) {
                wrongAnswer2 = questions.get(rank).id+"";
                } else {
                wrongAnswer2 = wrongAnswer2+","+ questions.get(rank).id;
                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                System.out.println("Reponse Fausse1 :"+wrongAnswer1);
                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                System.out.println("Reponse Fausse 2 :"+wrongAnswer2);
            }
        }
                        try {
                            if(language!="english"){
                                language.equals("english");
                            }
                        } catch (Exception e){

                            encouragementIndex = 3;
                            if(language!="english"){
                                language.equals("english");
                            }

                        }

                imgOuiChoix2.setImageResource(R.drawable.ok2);
                imgOuiChoix2.setVisibility(View.VISIBLE);
                imgOuiChoix3.setImageResource(R.drawable.nnon2);
                imgOuiChoix3.setVisibility(View.VISIBLE);

                // SINON LA BONNE REPONSE EST LA TROISIEME
                } else if (questions.get(rank).choice3.contains("xx")) {

                choix3.setBackgroundResource(R.color.colorVertMilitaire);

                txtBonneReponse2.setTextColor( Color.RED);
                txtBonneReponse2.setTextSize(20);


                score = score +1;


                // This wrap keeps the index inside encouragements. At the last index it is set to
                // 2, and the increment below makes it 3, which skips the wrong-answer phrases at
                // the start. Example: with 86 entries, index 85 becomes 3.
                if(encouragementIndex ==encouragements.length-1) {
                encouragementIndex = 2;

                }
                encouragementIndex ++;

                try {
                if(language!="english"){
                language.equals("english");
                }
                } catch (Exception e){

                encouragementIndex = 3;
                if(language!="english"){
                language.equals("english");
                }

                }

                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :" + score);
                imgOuiChoix3.setImageResource(R.drawable.ok2);
                imgOuiChoix3.setVisibility(View.VISIBLE);

                }

                }
                // As in the choix2 handler, the question is marked answered before the delay, so
                // the delayed step does not add it to an unanswered list.
                answered = 1;
                final Handler handler2 = new Handler();
                // Same 3 second advance sequence as the second-choice handler. Any change to
                // round, request or extra handling must be kept identical in all three copies.
                handler2.postDelayed(new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            }
        if( questions.size() ==0) {
        Intent intent = new Intent( getApplicationContext(), ScoreActivity.class  );
        intent.putExtra("PASSE_RANG", " passe.toString()");
        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE",discipline);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("malangue",language);
        startActivity(intent);
        }
        if( questions.size() >0 && answered==0)
        {

        if(allAnswered.equals("0")) {

        if(!nonRepondu1.isEmpty()) {
        nonRepondu1 = nonRepondu1+","+String.valueOf( questions.get(rank).getId());
        } else {
        nonRepondu1 = String.valueOf( questions.get(rank).getId());
        }

        } else if(allAnswered.equals("1")) {

        if(nonRepondu2.isEmpty()) {
        nonRepondu2 = String.valueOf( questions.get(rank).getId());
        } else {
        nonRepondu2 = nonRepondu2+","+ questions.get(rank).getId();
        }

        } else if(allAnswered.equals("2")) {

        if(nonRepondu3.isEmpty()) {
        nonRepondu3 = String.valueOf( questions.get(rank).getId());
        } else {
        nonRepondu3 = nonRepondu3+","+ questions.get(rank).getId();
        }

        } else if(allAnswered.equals("3")) {

        if(!nonRepondu1.isEmpty()) {
        nonRepondu1 = nonRepondu1+","+String.valueOf( questions.get(rank).getId());
        } else {
        nonRepondu1 = String.valueOf( questions.get(rank).getId());
        }

        } else if(allAnswered.equals("4")) {

        if(nonRepondu5.isEmpty()) {
        nonRepondu5 = String.valueOf( questions.get(rank).getId());
        } else {
        nonRepondu5 = nonRepondu5+","+ questions.get(rank).getId();
        }

        }
        }

        // Last position reached: rank returns to 0, and the next round is loaded from the current
        // round's unanswered list.
        if(rank + 1 == questions.size()) {

        rank = 0 ;

        request = "";

        if(allAnswered.equals("0")) {
        allAnswered = "1";
        nonRepondu2 = "";
        nonRepondu3 = "";
        if(nonRepondu1.isEmpty()) {
        request = nonRepondu1;
        } else {
        request = request+nonRepondu1;
        }

        System.out.println("***************************************************************************** :");
        System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :"+questions.size());
        System.out.println("Requete :"+request);
        System.out.println("nonRepondu1 :"+allAnswered);
        System.out.println("nonRepondu1 :"+nonRepondu1);
        System.out.println("nonRepondu2 :"+nonRepondu2);
        System.out.println("nonRepondu3 :"+nonRepondu3);
        System.out.println("SIZE :"+questions.size());
        System.out.println("PASSE :"+rank);
        System.out.println("***************************************************************************** :");

        } else if(allAnswered.equals("1")) {
        allAnswered = "2";
        nonRepondu1 = "";
        nonRepondu3 = "";

        if(!nonRepondu2.isEmpty()) {
        request = request+nonRepondu2;
        System.out.println("***************************************************************************** :");
        System.out.println("Requete :"+request);
        System.out.println("nonRepondu1 :"+allAnswered);
        System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :"+questions.size());


        System.out.println("nonRepondu1 :"+nonRepondu1);
        System.out.println("nonRepondu2 :"+nonRepondu2);
        System.out.println("nonRepondu3 :"+nonRepondu3);
        System.out.println("SIZE :"+questions.size());
        System.out.println("PASSE :"+rank);
        System.out.println("***************************************************************************** :");
        } else {
        request = nonRepondu2;
        }

        } else if(allAnswered.equals("2")) {
        allAnswered = "3";
        nonRepondu1 = "";
        nonRepondu2 = "";


        if(nonRepondu3.isEmpty()) {
        request = nonRepondu3;
        } else {
        request = request+nonRepondu3;
        }



        System.out.println("***************************************************************************** :");
        System.out.println("Requete :"+request);
        System.out.println("nonRepondu1 :"+allAnswered);
        System.out.println("nonRepondu1 :"+nonRepondu1);
        System.out.println("nonRepondu2 :"+nonRepondu2);
        System.out.println("nonRepondu3 :"+nonRepondu3);
        System.out.println("SIZE :"+questions.size());
        System.out.println("PASSE :"+rank);
        System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :"+questions.size());

        System.out.println("***************************************************************************** :");




        } else if(allAnswered.equals("3")) {
        allAnswered = "1";
        nonRepondu3 = "";
        nonRepondu2 = "";

        if(nonRepondu1.isEmpty()) {
        request = nonRepondu1;
        } else {
        request = request+nonRepondu1;
        }

        }
        // The reload uses only ids collected from question ids or filtered by idList.
        questions = database.queryQuestions("select * from lesquestions where id in("+request+")")  ;


        } else {
        rank +=1;
        }

        if( questions.size() ==0) {
        Intent intent = new Intent( getApplicationContext(), ScoreActivity.class  );
        intent.putExtra("PASSE_RANG", " passe.toString()");
        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE",discipline);
        intent.putExtra("malangue",language);
        startActivity(intent);
        }
        if( questions.size() >0) {
        Intent intent = null;

        if( questions.get(rank).getType().equals("0")) {

        intent = new Intent( getApplicationContext(), MainActivity.class  );
        intent.putExtra("PASSE_RANG", rank);
        intent.putExtra("COURS", questions.get(rank).getCourse());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE", discipline);
        intent.putExtra("non", wrongCount);
        } else if( questions.get(rank).getType().equals("1")) {

        intent = new Intent( getApplicationContext(), ChoixActivity.class  );
        intent.putExtra("PASSE_RANG", rank.toString());
        intent.putExtra("COURS", questions.get(rank).getCourse());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE", discipline);
        intent.putExtra("non", wrongCount);

        } else if( questions.get(rank).getType().equals("2")) {

        intent = new Intent( getApplicationContext(), SelectionActivity.class  );
        intent.putExtra("PASSE_RANG", rank.toString());
        intent.putExtra("COURS", questions.get(rank).getCourse());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE", discipline);
        intent.putExtra("non", wrongCount);

        } else if( questions.get(rank).getType().equals("3")) {

        intent = new Intent( getApplicationContext(), SelectionMultipleActivity.class  );
        intent.putExtra("PASSE_RANG", rank.toString());
        intent.putExtra("COURS", questions.get(rank).getCourse());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE", discipline);
        intent.putExtra("non", wrongCount);

        } else if( questions.get(rank).getType().equals("4")) {

        intent = new Intent( getApplicationContext(), VoiceQuestionActivity.class  );
        intent.putExtra("PASSE_RANG", rank.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("COURS",  questions.get(rank).getCourse());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE", discipline);
        } else if( questions.get(rank).getType().equals("5")) {

        intent = new Intent( getApplicationContext(), ImgMainActivity.class  );
        intent.putExtra("PASSE_RANG", rank.toString());

        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE", discipline);
        intent.putExtra("non", wrongCount);
        } else if( questions.get(rank).getType().equals("6")) {
        intent = new Intent( getApplicationContext(), ChoixImgActivity.class  );
        intent.putExtra("PASSE_RANG", rank.toString());
        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());

        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE",discipline);
        intent.putExtra("ImgchoixInit", questions.get(rank).getImage());
        intent.putExtra("non", wrongCount);
        } else if( questions.get(rank).getType().equals("11")) {

        intent = new Intent( getApplicationContext(), ChoixLong.class  );
        intent.putExtra("PASSE_RANG", rank.toString());
        intent.putExtra("COURS",  questions.get(rank).getCourse());
        intent.putExtra("Encouragement",encouragementIndex.toString());
        intent.putExtra("Score",score.toString());
        intent.putExtra("TOUT_REPONDU",allAnswered);
        intent.putExtra("QuestionNonRepondu",questionNonRepondu);
        intent.putExtra("NonRepondu1",nonRepondu1);
        intent.putExtra("NonRepondu2",nonRepondu2);
        intent.putExtra("NonRepondu3",nonRepondu3);
        intent.putExtra("NonRepondu5",nonRepondu5);
        intent.putExtra("REQUETE",request);
        intent.putExtra("fausseRep1",wrongAnswer1);
        intent.putExtra("fausseRep2",wrongAnswer2);
        intent.putExtra("condFausseRep",condFausseRep);
        intent.putExtra("DISCIPLINE", discipline);
        } else {

        // unknown type: show the question in this screen
        if( rank <  questions.size() ||
        questions.get(rank).getType().equals("1")) {

        txtQuest2.setText(questions.get(rank).getQuestion() + "\n");


        choix1.setText(questions.get(rank).getChoice1().replace("xx",""));
        choix2.setText(questions.get(rank).getChoice2().replace("xx",""));
        choix3.setText(questions.get(rank).getChoice3().replace("xx",""));
        if (questions.get(rank).getHint() != null) {
        questions.get(rank).getHint().trim().equals("");
        }

        }

        }
        if (intent != null) {
        intent.putExtra("malangue",language);

        startActivity(intent);
        }
        }

        //REINITIALISE LES BACKGROUND
            choix1.setBackgroundColor(Color.TRANSPARENT);
            choix2.setBackgroundColor(Color.TRANSPARENT);
            choix3.setBackgroundColor(Color.TRANSPARENT);
            txtBonneReponse2.setText("");
            //ON REINITIALISE LES IMAGES
            imgOuiChoix1.setVisibility(View.INVISIBLE);
            imgOuiChoix2.setVisibility(View.INVISIBLE);
            imgOuiChoix3.setVisibility(View.INVISIBLE);
            answered = 0;
        if(choix3.getText().toString().trim().isEmpty()) {
            choix3.setVisibility(View.INVISIBLE);
            choix2c.setVisibility(View.INVISIBLE);
} else {
            choix3.setVisibility(View.VISIBLE);
            choix2c.setVisibility(View.VISIBLE);
}
            hintButton.setVisibility(View.INVISIBLE);
        }
    }, 3000);

                }
        }
        });

        // The next button skips the current question. After 3 seconds it runs the same advance
        // sequence as the choice handlers. If no choice was picked, answered is still 0, so the
        // question is recorded as unanswered for the current round.
        btnSuivant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Code here executes on main thread after user presses button
                if (advancePending || answered == 1) {
                    return;
                }
                advancePending = true;
                final Handler handlerNext = new Handler();
                // The delay matches the one after a choice, so skipping and answering take the
                // same time to move on.
                handlerNext.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        if( questions.size() ==0) {
                            Intent intent = new Intent( getApplicationContext(), ScoreActivity.class  );
                            intent.putExtra("PASSE_RANG", " passe.toString()");
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement",encouragementIndex.toString());
                            intent.putExtra("Score",score.toString());
                            intent.putExtra("TOUT_REPONDU",allAnswered);
                            intent.putExtra("fausseRep1",wrongAnswer1);
                            intent.putExtra("fausseRep2",wrongAnswer2);
                            intent.putExtra("condFausseRep",condFausseRep);
                            intent.putExtra("DISCIPLINE",discipline);
                            intent.putExtra("condFausseRep",condFausseRep);
                            intent.putExtra("malangue",language);
                            startActivity(intent);
                        }
                        // This is the path where unanswered ids are actually collected: the button
                        // was pressed before any choice was picked.
                        if( questions.size() >0 && answered==0)
                        {

                            if(allAnswered.equals("0")) {

                                if(!nonRepondu1.isEmpty()) {
                                    nonRepondu1 = nonRepondu1+","+String.valueOf( questions.get(rank).getId());
                                } else {
                                    nonRepondu1 = String.valueOf( questions.get(rank).getId());
                                }

                            } else if(allAnswered.equals("1")) {

                                if(nonRepondu2.isEmpty()) {
                                    nonRepondu2 = String.valueOf( questions.get(rank).getId());
                                } else {
                                    nonRepondu2 = nonRepondu2+","+ questions.get(rank).getId();
                                }

                            } else if(allAnswered.equals("2")) {

                                if(nonRepondu3.isEmpty()) {
                                    nonRepondu3 = String.valueOf( questions.get(rank).getId());
                                } else {
                                    nonRepondu3 = nonRepondu3+","+ questions.get(rank).getId();
                                }

                            } else if(allAnswered.equals("3")) {

                                if(!nonRepondu1.isEmpty()) {
                                    nonRepondu1 = nonRepondu1+","+String.valueOf( questions.get(rank).getId());
                                } else {
                                    nonRepondu1 = String.valueOf( questions.get(rank).getId());
                                }

                            } else if(allAnswered.equals("4")) {

                                if(nonRepondu5.isEmpty()) {
                                    nonRepondu5 = String.valueOf( questions.get(rank).getId());
                                } else {
                                    nonRepondu5 = nonRepondu5+","+ questions.get(rank).getId();
                                }

                            }
                        }

                        // The round switch is written here with round "0" handled last. It
                        // produces the same transitions as in the choice handlers: 0 to 1, 1 to 2,
                        // 2 to 3, and 3 to 1.
                        if(rank + 1 == questions.size()) {

                            rank = 0 ;
                            request = "";
                            if(!allAnswered.equals("0")) {
                                if (allAnswered.equals("1")) {
                                    allAnswered = "2";
                                    nonRepondu1 = "";
                                    nonRepondu3 = "";
                                    if (!nonRepondu2.isEmpty()) {
                                        request = request + nonRepondu2;
                                        System.out.println("***************************************************************************** :");
                                        System.out.println("Requete :" + request);
                                        System.out.println("nonRepondu1 :" + allAnswered);
                                        System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :" + questions.size());
                                        System.out.println("nonRepondu1 :" + nonRepondu1);
                                        System.out.println("nonRepondu2 :" + nonRepondu2);
                                        System.out.println("nonRepondu3 :" + nonRepondu3);
                                        System.out.println("SIZE :" + questions.size());
                                        System.out.println("PASSE :" + rank);
                                        System.out.println("***************************************************************************** :");
                                    } else {
                                        request = nonRepondu2;
                                    }

                                } else if (allAnswered.equals("2")) {
                                    allAnswered = "3";
                                    nonRepondu1 = "";
                                    nonRepondu2 = "";
                                    if (nonRepondu3.isEmpty()) {
                                        request = nonRepondu3;
                                    } else {
                                        request = request + nonRepondu3;
                                    }

                                    System.out.println("***************************************************************************** :");
                                    System.out.println("Requete :" + request);
                                    System.out.println("nonRepondu1 :" + allAnswered);
                                    System.out.println("nonRepondu1 :" + nonRepondu1);
                                    System.out.println("nonRepondu2 :" + nonRepondu2);
                                    System.out.println("nonRepondu3 :" + nonRepondu3);
                                    System.out.println("SIZE :" + questions.size());
                                    System.out.println("PASSE :" + rank);
                                    System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :" + questions.size());

                                    System.out.println("***************************************************************************** :");


                                } else if (allAnswered.equals("3")) {
                                    allAnswered = "1";
                                    nonRepondu3 = "";
                                    nonRepondu2 = "";
                                    if (nonRepondu1.isEmpty()) {
                                        request = nonRepondu1;
                                    } else {
                                        request = request + nonRepondu1;
                                    }

                                }
                            } else if(allAnswered.equals("0")) {
                                allAnswered = "1";
                                nonRepondu2 = "";
                                nonRepondu3 = "";
                                // The test is inverted compared with the other copies, but both
                                // branches produce nonRepondu1, because request is "" at this
                                // point.
                                if (!nonRepondu1.isEmpty()) {
                                    request = nonRepondu1;
                                } else {
                                    request = request + nonRepondu1;
                                }
                                System.out.println("***************************************************************************** :");
                                System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :" + questions.size());
                                System.out.println("Requete :" + request);
                                System.out.println("nonRepondu1 :" + allAnswered);
                                System.out.println("nonRepondu1 :" + nonRepondu1);
                                System.out.println("nonRepondu2 :" + nonRepondu2);
                                System.out.println("nonRepondu3 :" + nonRepondu3);
                                System.out.println("SIZE :" + questions.size());
                                System.out.println("PASSE :" + rank);
                                System.out.println("***************************************************************************** :");
                            }
                            // The next round is loaded from the id list chosen above. An empty
                            // list leads to the score screen check that follows.
                            questions = database.queryQuestions("select * from lesquestions where id in("+request+")")  ;



                        } else {
                            rank +=1;
                        }

                        // When the new list is empty, the quiz ends on the score screen.
                        if( questions.size() ==0) {
                            Intent intent = new Intent( getApplicationContext(), ScoreActivity.class  );
                            intent.putExtra("PASSE_RANG", " passe.toString()");
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement",encouragementIndex.toString());
                            intent.putExtra("Score",score.toString());
                            intent.putExtra("TOUT_REPONDU",allAnswered);
                            intent.putExtra("fausseRep1",wrongAnswer1);
                            intent.putExtra("fausseRep2",wrongAnswer2);
                            intent.putExtra("condFausseRep",condFausseRep);
                            intent.putExtra("DISCIPLINE",discipline);
                            intent.putExtra("malangue",language);
                            startActivity(intent);
                        }
                        // The dispatch by question type is the same as in the choice handlers,
                        // with the same extras for each target.
                        if( questions.size() >0) {
                            Intent intent = null;
                            if( questions.get(rank).getType().equals("0")) {

                                intent = new Intent( getApplicationContext(), MainActivity.class  );
                                intent.putExtra("PASSE_RANG", rank);
                                intent.putExtra("COURS", questions.get(rank).getCourse());
                                intent.putExtra("Encouragement",encouragementIndex.toString());
                                intent.putExtra("Score",score.toString());
                                intent.putExtra("TOUT_REPONDU",allAnswered);
                                intent.putExtra("QuestionNonRepondu",questionNonRepondu);
                                intent.putExtra("NonRepondu1",nonRepondu1);
                                intent.putExtra("NonRepondu2",nonRepondu2);
                                intent.putExtra("NonRepondu3",nonRepondu3);
                                intent.putExtra("NonRepondu5",nonRepondu5);
                                intent.putExtra("REQUETE",request);
                                intent.putExtra("fausseRep1",wrongAnswer1);
                                intent.putExtra("fausseRep2",wrongAnswer2);
                                intent.putExtra("condFausseRep",condFausseRep);
                                intent.putExtra("DISCIPLINE", discipline);
                                intent.putExtra("non", wrongCount);
                            }else if( questions.get(rank).getType().equals("1")) {

                                intent = new Intent( getApplicationContext(), ChoixActivity.class  );
                                intent.putExtra("PASSE_RANG", rank.toString());
                                intent.putExtra("COURS", questions.get(rank).getCourse());
                                intent.putExtra("Encouragement",encouragementIndex.toString());
                                intent.putExtra("Score",score.toString());
                                intent.putExtra("TOUT_REPONDU",allAnswered);
                                intent.putExtra("QuestionNonRepondu",questionNonRepondu);
                                intent.putExtra("NonRepondu1",nonRepondu1);
                                intent.putExtra("NonRepondu2",nonRepondu2);
                                intent.putExtra("NonRepondu3",nonRepondu3);
                                intent.putExtra("NonRepondu5",nonRepondu5);
                                intent.putExtra("REQUETE",request);
                                intent.putExtra("fausseRep1",wrongAnswer1);
                                intent.putExtra("fausseRep2",wrongAnswer2);
                                intent.putExtra("condFausseRep",condFausseRep);
                                intent.putExtra("DISCIPLINE", discipline);
                                intent.putExtra("non", wrongCount);

                            } else if( questions.get(rank).getType().equals("2")) {

                                intent = new Intent( getApplicationContext(), SelectionActivity.class  );
                                intent.putExtra("PASSE_RANG", rank.toString());
                                intent.putExtra("COURS", questions.get(rank).getCourse());
                                intent.putExtra("Encouragement",encouragementIndex.toString());
                                intent.putExtra("Score",score.toString());
                                intent.putExtra("TOUT_REPONDU",allAnswered);
                                intent.putExtra("QuestionNonRepondu",questionNonRepondu);
                                intent.putExtra("NonRepondu1",nonRepondu1);
                                intent.putExtra("NonRepondu2",nonRepondu2);
                                intent.putExtra("NonRepondu3",nonRepondu3);
                                intent.putExtra("NonRepondu5",nonRepondu5);
                                intent.putExtra("REQUETE",request);
                                intent.putExtra("fausseRep1",wrongAnswer1);
                                intent.putExtra("fausseRep2",wrongAnswer2);
                                intent.putExtra("condFausseRep",condFausseRep);
                                intent.putExtra("DISCIPLINE", discipline);
                                intent.putExtra("non", wrongCount);

                            } else if( questions.get(rank).getType().equals("3")) {

                                intent = new Intent( getApplicationContext(), SelectionMultipleActivity.class  );
                                intent.putExtra("PASSE_RANG", rank.toString());
                                intent.putExtra("COURS", questions.get(rank).getCourse());
                                intent.putExtra("Encouragement",encouragementIndex.toString());
                                intent.putExtra("Score",score.toString());
                                intent.putExtra("TOUT_REPONDU",allAnswered);
                                intent.putExtra("QuestionNonRepondu",questionNonRepondu);
                                intent.putExtra("NonRepondu1",nonRepondu1);
                                intent.putExtra("NonRepondu2",nonRepondu2);
                                intent.putExtra("NonRepondu3",nonRepondu3);
                                intent.putExtra("NonRepondu5",nonRepondu5);
                                intent.putExtra("REQUETE",request);
                                intent.putExtra("fausseRep1",wrongAnswer1);
                                intent.putExtra("fausseRep2",wrongAnswer2);
                                intent.putExtra("condFausseRep",condFausseRep);
                                intent.putExtra("DISCIPLINE", discipline);
                                intent.putExtra("non", wrongCount);

                            }else if( questions.get(rank).getType().equals("4")) {

                                intent = new Intent( getApplicationContext(), VoiceQuestionActivity.class  );
                                intent.putExtra("PASSE_RANG", rank.toString());
                                intent.putExtra("Score",score.toString());
                                intent.putExtra("COURS",  questions.get(rank).getCourse());
                                intent.putExtra("Encouragement",encouragementIndex.toString());
                                intent.putExtra("TOUT_REPONDU",allAnswered);
                                intent.putExtra("QuestionNonRepondu",questionNonRepondu);
                                intent.putExtra("NonRepondu1",nonRepondu1);
                                intent.putExtra("NonRepondu2",nonRepondu2);
                                intent.putExtra("NonRepondu3",nonRepondu3);
                                intent.putExtra("NonRepondu5",nonRepondu5);
                                intent.putExtra("REQUETE",request);
                                intent.putExtra("fausseRep1",wrongAnswer1);
                                intent.putExtra("fausseRep2",wrongAnswer2);
                                intent.putExtra("condFausseRep",condFausseRep);
                                intent.putExtra("DISCIPLINE", discipline);
                            }  else if( questions.get(rank).getType().equals("5")) {

                                intent = new Intent( getApplicationContext(), ImgMainActivity.class  );
                                intent.putExtra("PASSE_RANG", rank.toString());

                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement",encouragementIndex.toString());
                                intent.putExtra("Score",score.toString());
                                intent.putExtra("TOUT_REPONDU",allAnswered);
                                intent.putExtra("QuestionNonRepondu",questionNonRepondu);
                                intent.putExtra("NonRepondu1",nonRepondu1);
                                intent.putExtra("NonRepondu2",nonRepondu2);
                                intent.putExtra("NonRepondu3",nonRepondu3);
                                intent.putExtra("NonRepondu5",nonRepondu5);
                                intent.putExtra("REQUETE",request);
                                intent.putExtra("fausseRep1",wrongAnswer1);
                                intent.putExtra("fausseRep2",wrongAnswer2);
                                intent.putExtra("condFausseRep",condFausseRep);
                                intent.putExtra("DISCIPLINE", discipline);
                                intent.putExtra("non", wrongCount);
                            } else if( questions.get(rank).getType().equals("6")) {
                                intent = new Intent( getApplicationContext(), ChoixImgActivity.class  );
                                intent.putExtra("PASSE_RANG", rank.toString());
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());

                                intent.putExtra("Encouragement",encouragementIndex.toString());
                                intent.putExtra("Score",score.toString());
                                intent.putExtra("TOUT_REPONDU",allAnswered);
                                intent.putExtra("QuestionNonRepondu",questionNonRepondu);
                                intent.putExtra("NonRepondu1",nonRepondu1);
                                intent.putExtra("NonRepondu2",nonRepondu2);
                                intent.putExtra("NonRepondu3",nonRepondu3);
                                intent.putExtra("NonRepondu5",nonRepondu5);
                                intent.putExtra("REQUETE",request);
                                intent.putExtra("fausseRep1",wrongAnswer1);
                                intent.putExtra("fausseRep2",wrongAnswer2);
                                intent.putExtra("condFausseRep",condFausseRep);
                                intent.putExtra("DISCIPLINE",discipline);
                                intent.putExtra("ImgchoixInit", questions.get(rank).getImage());
                                intent.putExtra("non", wrongCount);
                            } else if( questions.get(rank).getType().equals("11")) {

                                intent = new Intent( getApplicationContext(), ChoixLong.class  );
                                intent.putExtra("PASSE_RANG", rank.toString());
                                intent.putExtra("COURS",  questions.get(rank).getCourse());
                                intent.putExtra("Encouragement",encouragementIndex.toString());
                                intent.putExtra("Score",score.toString());
                                intent.putExtra("TOUT_REPONDU",allAnswered);
                                intent.putExtra("QuestionNonRepondu",questionNonRepondu);
                                intent.putExtra("NonRepondu1",nonRepondu1);
                                intent.putExtra("NonRepondu2",nonRepondu2);
                                intent.putExtra("NonRepondu3",nonRepondu3);
                                intent.putExtra("NonRepondu5",nonRepondu5);
                                intent.putExtra("REQUETE",request);
                                intent.putExtra("fausseRep1",wrongAnswer1);
                                intent.putExtra("fausseRep2",wrongAnswer2);
                                intent.putExtra("condFausseRep",condFausseRep);
                                intent.putExtra("DISCIPLINE", discipline);
                            } else {

                                // unknown type: show the question in this screen
                                if( rank <  questions.size() ||
                                        questions.get(rank).getType().equals("1")) {

                                    txtQuest2.setText(questions.get(rank).getQuestion() + "\n");


                                    choix1.setText(questions.get(rank).getChoice1().replace("xx",""));
                                    choix2.setText(questions.get(rank).getChoice2().replace("xx",""));
                                    choix3.setText(questions.get(rank).getChoice3().replace("xx",""));
                                    if (questions.get(rank).getHint() != null) {
                                        questions.get(rank).getHint().trim().equals("");
                                    }

                                }

                            }
                            if (intent != null) {
                                intent.putExtra("malangue",language);

                                startActivity(intent);
                            }
                        }

                    //REINITIALISE LES BACKGROUNDS
                    choix1.setBackgroundColor(Color.TRANSPARENT);
                    choix2.setBackgroundColor(Color.TRANSPARENT);
                    choix3.setBackgroundColor(Color.TRANSPARENT);
                    txtBonneReponse2.setText("");
                    //ON REINITIALISE LES IMAGES
                    imgOuiChoix1.setVisibility(View.INVISIBLE);
                    imgOuiChoix2.setVisibility(View.INVISIBLE);
                    imgOuiChoix3.setVisibility(View.INVISIBLE);
                    // The next question starts unanswered.
                    answered = 0;
                    advancePending = false;
                    if(choix3.getText().toString().trim().isEmpty()) {
                        choix3.setVisibility(View.INVISIBLE);
                        choix2c.setVisibility(View.INVISIBLE);
                    } else {
                        choix3.setVisibility(View.VISIBLE);
                        choix2c.setVisibility(View.VISIBLE);
                    }
                    hintButton.setVisibility(View.INVISIBLE);
                }
            }, 3000);

        }
        });

        // Opens the hint screen for the current question. The position is passed under three keys,
        // and the course, wrong-answer lists, request and language are passed too, so the quiz can
        // be resumed from there.
        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent_FreeTime = new Intent(getApplicationContext(), IndiceActivity.class);

                intent_FreeTime.putExtra("EXTRA_TEXT", rank.toString());
                intent_FreeTime.putExtra("PASSE_RANG", rank.toString());
                intent_FreeTime.putExtra("RANG_TEXT", rank.toString());
                // The "COURS" extra must be present here, because no default is supplied.
                intent_FreeTime.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                intent_FreeTime.putExtra("fausseRep1",wrongAnswer1);
                intent_FreeTime.putExtra("fausseRep2",wrongAnswer2);
                intent_FreeTime.putExtra("condFausseRep",condFausseRep);
                intent_FreeTime.putExtra("DISCIPLINE",discipline);
                intent_FreeTime.putExtra("REQUETE",request);
                intent_FreeTime.putExtra("malangue",language);

                startActivity(intent_FreeTime);
            }
        });
    }

    /**
     * Static accessors read and write this instance's session fields and views. QuestionAdvancer
     * calls them when it moves this screen on to the next question.
     */
    public static String getAllAnswered(ChoixActivity choixActivity) {
        return choixActivity.allAnswered;
    }

    public static Integer getAnswered(ChoixActivity choixActivity) {
        return choixActivity.answered;
    }

    public static String getNonRepondu1(ChoixActivity choixActivity) {
        return choixActivity.nonRepondu1;
    }

    public static String getNonRepondu2(ChoixActivity choixActivity) {
        return choixActivity.nonRepondu2;
    }

    public static String getNonRepondu3(ChoixActivity choixActivity) {
        return choixActivity.nonRepondu3;
    }

    public static String getNonRepondu5(ChoixActivity choixActivity) {
        return choixActivity.nonRepondu5;
    }

    public static String getRequest(ChoixActivity choixActivity) {
        return choixActivity.request;
    }

    public static String getQuestionNonRepondu(ChoixActivity choixActivity) {
        return choixActivity.questionNonRepondu;
    }

    public static String getWrongAnswer1(ChoixActivity choixActivity) {
        return choixActivity.wrongAnswer1;
    }

    public static String getWrongAnswer2(ChoixActivity choixActivity) {
        return choixActivity.wrongAnswer2;
    }

    public static String getCondFausseRep(ChoixActivity choixActivity) {
        return choixActivity.condFausseRep;
    }

    public static String getDiscipline(ChoixActivity choixActivity) {
        return choixActivity.discipline;
    }

    public static String getLanguage(ChoixActivity choixActivity) {
        return choixActivity.language;
    }

    public static TextView getChoice1View(ChoixActivity choixActivity) {
        return choixActivity.choix1;
    }

    public static TextView getChoice2View(ChoixActivity choixActivity) {
        return choixActivity.choix2;
    }

    public static TextView getChoice3View(ChoixActivity choixActivity) {
        return choixActivity.choix3;
    }

    public static TextView getChoice2cView(ChoixActivity choixActivity) {
        return choixActivity.choix2c;
    }

    public static TextView getBonneReponseView(ChoixActivity choixActivity) {
        return choixActivity.txtBonneReponse2;
    }

    public static ImageView getFirstOkImage(ChoixActivity choixActivity) {
        return choixActivity.imgOuiChoix1;
    }

    public static ImageView getSecondOkImage(ChoixActivity choixActivity) {
        return choixActivity.imgOuiChoix2;
    }

    public static ImageView getThirdOkImage(ChoixActivity choixActivity) {
        return choixActivity.imgOuiChoix3;
    }

    public static Button getIndiceButton(ChoixActivity choixActivity) {
        return choixActivity.hintButton;
    }

    public static String setAllAnswered(ChoixActivity choixActivity, String allAnswered) {
        choixActivity.allAnswered = allAnswered;
        return allAnswered;
    }

    public static Integer setAnswered(ChoixActivity choixActivity, Integer answered) {
        choixActivity.answered = answered;
        return answered;
    }

    public static String setNonRepondu1(ChoixActivity choixActivity, String nonRepondu1) {
        choixActivity.nonRepondu1 = nonRepondu1;
        return nonRepondu1;
    }

    public static String setNonRepondu2(ChoixActivity choixActivity, String nonRepondu2) {
        choixActivity.nonRepondu2 = nonRepondu2;
        return nonRepondu2;
    }

    public static String setNonRepondu3(ChoixActivity choixActivity, String nonRepondu3) {
        choixActivity.nonRepondu3 = nonRepondu3;
        return nonRepondu3;
    }

    public static String setNonRepondu5(ChoixActivity choixActivity, String nonRepondu5) {
        choixActivity.nonRepondu5 = nonRepondu5;
        return nonRepondu5;
    }

    public static String setRequest(ChoixActivity choixActivity, String request) {
        choixActivity.request = request;
        return request;
    }

    @Override
    protected void onDestroy() {
        if (frenchSpeech != null) {
            frenchSpeech.shutdown();
        }
        if (englishSpeech != null) {
            englishSpeech.shutdown();
        }
        super.onDestroy();
    }

}
