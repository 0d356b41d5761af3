/*
 * Runs one image-based multiple-choice question inside a quiz that moves between activities and
 * carries all progress in Intent extras. onCreate reads those extras: score, position,
 * spoken-message counter, sound counter, the lists of wrong and unanswered question ids, and the
 * round state. It then loads the question list, either from an id list or by course, and shows the
 * question at the current position. The three choice listeners grade only the first tap, using a
 * marker inside the correct choice's text, and update the score, sounds and id lists. The next
 * button records a skipped question, moves ahead or starts a new round from the skipped ids, and
 * forwards the whole state to the activity for the next question's type, or to ScoreActivity when
 * no questions remain.
 */
package norrovik.maths.additionar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.data.Question;
import app.data.QuestionDatabase;

import java.util.ArrayList;
import java.util.Locale;

/**
 * All quiz state is kept in public fields so the anonymous listeners built in onCreate can read
 * and change it. The state lives only as long as this activity instance, so anything that must
 * outlive it is copied into the extras of the next Intent.
 */
public class ChoixImgActivity extends AppCompatActivity {
    /**
     * Created in onCreate and shut down in onDestroy. Its language is set only from the
     * asynchronous init callback, and it speaks an entry of messages when a correct second choice
     * is tapped.
     */
    public TextToSpeech tts;
    /**
     * Filled in onCreate with the phrases that tts speaks. It is indexed with encouragementCOunt
     * modulo its length, and its length also sets the point at which that counter is reset in the
     * first choice's listener.
     */
    public String[] messages = null;
    public String discipline = "";
    /**
     * query holds comma-separated question ids from the REQUETE extra. When it is non-empty it
     * selects the questions instead of the course, and at the end of a round it is rebuilt from an
     * unanswered-id list. imageName names the drawable shown for the first question.
     */
    public String query = "", imageName;
    /**
     * wrongCondition selects which wrong-id list collects mistakes: "0" appends to wrongAnswers1,
     * "1" to wrongAnswers2, and any other value records nothing. allAnsweredState is the round
     * state, "0" to "4", and it picks which nonRepondu list collects skipped ids. All lists are
     * comma-separated ids that start empty.
     */
    public String wrongCondition = "0", wrongAnswers1 ="", wrongAnswers2 ="",allAnsweredState="0", nonRepondu1 ="", nonRepondu2 ="", nonRepondu3 ="",nonRepondu5 ="";
    /**
     * answered is 0 until a choice is tapped and 1 afterwards, which blocks further grading until
     * next resets it. passe indexes questions. nonCount selects the wrong-answer clip and cycles
     * 0, 1, 2. score counts correct first taps across screens.
     */
    public Integer answered = 0, passe = 0, encouragementCOunt = 3, nonCount = 0,score = 0;
    public Button nextButton, hintButton;
    public ImageView imgQuestion,imgChoix1, imgChoix2, imgChoix3;
    public TextView headerTextView, questionTextView,goodAnswerTextView, reponse1TextView, reponse2TextView, reponse3TextView, reponse2TextView2;
    /**
     * Loaded in onCreate and replaced at the end of each round. Each listener reads the entry at
     * passe, so passe must stay below its size whenever a listener calls get.
     */
    public ArrayList<Question> questions;
    /**
     * Built with this activity as its context when the instance is created, then built again in
     * onCreate, so the instance used afterwards is the one created there.
     */
    public QuestionDatabase database = new QuestionDatabase(this);
    /**
     * Holds the clip most recently created by a wrong-answer branch. The next button releases it
     * and clears the field before the screen changes.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Forwarded as the QuestionNonRepondu extra. Nothing in this activity assigns it, so it stays
     * empty.
     */
    public String  questionNonRepondu="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags and orientation are set before super.onCreate and setContentView. This
        // means the first layout pass already runs fullscreen in portrait.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The phrases spoken after a correct answer. Only their count and order matter to the
        // code, through the modulo and reset arithmetic in the listeners.
        messages = new String[]{"\u062c\u0648\u0627\u0628\u0643 \u062e\u0637\u0623 ... ",
                "\u0627\u0644\u062c\u0648\u0627\u0628 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d ...",
                "\u0627\u0644\u062c\u0648\u0627\u0628 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d ...",
                "\u062c\u0648\u0627\u0628\u0643 \u0635\u062d\u064a\u062d.\u0623\u0646\u062a \u0631\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0626\u0639! ",
                "\u0625\u062c\u0627\u0628\u062a\u0643 \u062f\u0644\u064a\u0644 \u062a\u0641\u0648\u0642\u0643",
                "\u0627\u0628\u062a\u0633\u0645 \u0627\u0646\u062a \u0627\u0644\u0628\u0637\u0644...",
                "\u0627\u0633\u062a\u0645\u0631 \u0641\u064a \u0627\u0644\u0639\u0637\u0627\u0621 \u0648\u0625\u0644\u0649 \u0627\u0644\u0623\u0645\u0627\u0645",
                "\u0644\u0642\u062f \u0648\u062c\u062f\u062a \u0627\u0644\u062d\u0644!",
                "\u0643\u0645 \u0623\u0646\u062a \u0631\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0626\u0639 \u0628\u0627\u062c\u0627\u0628\u062a\u0643 ",
                "\u0645\u0645\u062a\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0632 \u064a\u0627\u0628\u0637\u0644",
                "\u062c\u0639\u0644\u0643 \u0627\u0644\u0644\u0647 \u0634\u0645\u0639\u0629 \u0645\u0636\u064a\u0626\u0629 \u0644\u0644\u0639\u0644\u0645",
                "\u0631\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0626\u0639 \u062c\u062f\u0627\u0627\u0627\u0627\u0627 \u064a\u0627 \u0630\u0643\u064a",
                "\u0646\u062c\u0627\u062d \u0628\u0627\u0647\u0631!",
                "\u0636\u0627\u0639\u0641 \u0645\u0646 \u0639\u0637\u0627\u0626\u0643...",
                "\u0623\u0646\u062a \u062a\u062a\u0642\u062f\u0645 \u0628\u0633\u0631\u0639\u0629!",
                "\u0623\u0646\u062a \u062a\u0641\u0647\u0645 \u0628\u0633\u0631\u0639\u0629!",
                "\u0631\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0627\u0626\u0639 ..\u0623\u0646\u062a \u0645\u0628\u062f\u0639",
                "\u0628\u0637\u0637\u0637\u0637\u0637\u0637\u0637\u0637\u0637\u0644 ..! \u0627\u0633\u062a\u0637\u0639\u062a \u062d\u0644\u0647\u0627 \u0628\u0643\u0644 \u0633\u0647\u0648\u0644\u0647 ..",
                "-\u0647\u0630\u0627 \u0639\u0645\u0644 \u0645\u062a\u0642\u0646!",
                "\u0625\u062c\u0627\u0628\u062a\u0643 \u0631\u0627\u0626\u0639\u0629 \u064a\u0627 \u0645\u062a\u0641\u0648\u0642 ",
                "\u0645\u0645\u062a\u0627\u0632 \u062b\u0627\u0628\u0631",
                "\u0623\u0647\u0646\u0626\u0643..\u0627\u062c\u0627\u0628\u0627\u062a\u0643 \u0641\u064a \u063a\u0627\u064a\u0629 \u0627\u0644\u0631\u0648\u0639\u0647",
                "\u0645\u0627\u0634\u0627\u0621 \u0627\u0644\u0644\u0647 \u064a\u0627 \u0645\u062a\u0641\u0648\u0642"};
        // Each extra is read in its own try block. A missing extras bundle or key makes toString
        // throw a NullPointerException, and a non-numeric value makes parseInt throw. Either
        // failure sets only that field to its default and leaves the others as they were read.
        try{
            query = getIntent().getExtras().get("REQUETE").toString();}catch(Exception e){query = "";}
        try{
            discipline = getIntent().getExtras().get("DISCIPLINE").toString();}catch(Exception e){discipline = "";}
        try{
            wrongCondition= getIntent().getExtras().get("condFausseRep").toString();
        }catch(Exception e){wrongCondition = "0";}
        try{
            wrongAnswers1= getIntent().getExtras().get("fausseRep1").toString();
        }catch(Exception e){wrongAnswers1 = "";}
        try{
            wrongAnswers2= getIntent().getExtras().get("fausseRep2").toString();
        }catch(Exception e){wrongAnswers2 = "";}


        // The three unanswered-id lists are taken over from the previous screen. This lets skipped
        // questions build up across the different activities that make up one round.
        try{
            nonRepondu1 = getIntent().getExtras().get("NonRepondu1").toString();
        }catch(Exception e){nonRepondu1 = "";}
        try{
            nonRepondu2 = getIntent().getExtras().get("NonRepondu2").toString();
        }catch(Exception e){nonRepondu2 = "";}
        try{
            nonRepondu3 = getIntent().getExtras().get("NonRepondu3").toString();
        }catch(Exception e){nonRepondu3 = "";}

        try{
            getIntent().getExtras().get("NonRepondu4").toString();
        }catch(Exception e){}
        try{
            nonRepondu5 = getIntent().getExtras().get("NonRepondu5").toString();
        }catch(Exception e){nonRepondu5 = "";}
        // When the Encouragement extra is missing it defaults to 3, so the first spoken phrase
        // comes from index 3 rather than 0.
        try{
            encouragementCOunt = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        }catch(Exception e){encouragementCOunt = 3;}

        // The non extra keeps the wrong-answer sound rotation going across screens, so consecutive
        // mistakes on different activities still step through the three clips.
        try{
            nonCount = Integer.parseInt(getIntent().getExtras().get("non").toString());
        }catch(Exception e){nonCount = 0;}


        // The score is passed from screen to screen as a string and parsed here. Any parse failure
        // starts it again at 0.
        try{
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
        }catch(Exception e){score = 0;}



        // The database helper is recreated with this activity before any query runs, replacing the
        // instance created at construction.
        database = new QuestionDatabase(this);


        // A non-empty query is passed through idList before it goes into the IN clause. For
        // example, "12, 7" becomes "select * from lesquestions where id in(12,7)". An empty query
        // falls back to loading every question of the course.
        if(!query.isEmpty()){
            questions = database.queryWithText("select * from lesquestions where id in("+idList(query)+")");
        }
        else{
            // The course path reads COURS without a fallback, so an activity that reaches it with
            // an empty query must supply that extra.
            questions = database.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());}


            // The engine initializes asynchronously, so onInit runs after this constructor
            // returns. Any speak call made before then happens before the Arabic locale is set.
            tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if(status != TextToSpeech.ERROR)
                    {
                        // The Arabic locale is set only when the engine reports successful init.
                        tts.setLanguage(new Locale("ar"));
                    }
                    else
                    {
                        Toast.makeText(ChoixImgActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        // super.onCreate runs after messages, the extras, the questions and tts are set up.
        // setContentView must come before the findViewById calls below, or they find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choix_img);
        getIntent();

        // The first question's drawable comes from the ImgchoixInit extra, with "addition50" used
        // when it is absent. Later questions take their image from the Question itself in the next
        // button.
        try{
            imageName = getIntent().getExtras().get("ImgchoixInit").toString();
        }catch(Exception e){imageName = "addition50";}

        imgChoix1 = (ImageView) findViewById(R.id.imgOuiChoix1);
        imgChoix2 = (ImageView) findViewById(R.id.imgOuiChoix2);
        imgChoix3 = (ImageView) findViewById(R.id.imgOuiChoix3);
        reponse1TextView= (TextView) findViewById(R.id.choix1);
        reponse2TextView   = (TextView) findViewById(R.id.choix2);
        reponse3TextView   = (TextView) findViewById(R.id.choix3);
        reponse2TextView2 = (TextView) findViewById(R.id.choix2c);
        imgQuestion = (ImageView) findViewById(R.id.imgQuestion);
        goodAnswerTextView = (TextView) findViewById(R.id.txtBonneReponse2);
        nextButton = (Button) findViewById(R.id.btnSuivant2);
        hintButton = (Button) findViewById(R.id.btnIndiceChoix);

        // The header is hidden but is still given the course name of the current question.
        headerTextView = (TextView) findViewById(R.id.btnEntete);
        headerTextView.setVisibility(View.GONE);
        questionTextView = (TextView) findViewById(R.id.textQuestion);
        imgQuestion = (ImageView) findViewById(R.id.imgQuestion);
        // This get, like the others in onCreate, needs a non-empty questions list; with an empty
        // list it throws IndexOutOfBoundsException.
        questionTextView.setText(questions.get(passe).text);
        hintButton.setVisibility(View.INVISIBLE);
        final WebView wv = (WebView) findViewById(R.id.webviewmat);
        wv.getSettings().setJavaScriptEnabled(true);
        final TextView questionTextView2 = (TextView) findViewById(R.id.txtQuestion2);
        // The position arrives from the previous screen. It indexes the list loaded above, which
        // is built from the same query or course that screen used.
        try{
            passe = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        }catch(Exception e){passe = 0;}
        headerTextView.setText(questions.get(passe).course);
        try{
            allAnsweredState = getIntent().getExtras().get("TOUT_REPONDU").toString();
        }catch(Exception e){allAnsweredState = "0";}

        try{
            encouragementCOunt = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        }catch(Exception e){encouragementCOunt = 3;}
        // Whether or not the text contains "$", questionTextView2 ends up invisible and the web
        // view ends up gone. Only the plain branch also sets its text.
        if(questions.get(passe).text.contains("$")){
            questionTextView2.setVisibility(View.INVISIBLE);
            wv.setVisibility(View.GONE);
            wv.setVisibility(View.GONE);
        }
        else{
            questionTextView2.setText(questions.get(passe).text + "\n");
            wv.setVisibility(View.GONE);
            questionTextView2.setVisibility(View.INVISIBLE);
        }

        questionTextView.setText(questions.get(passe).text);
        Context context = getApplicationContext();
        String package_name = context.getPackageName();
        // getIdentifier resolves a "package:drawable/name" string to a resource id at run time and
        // returns 0 when no drawable of that name exists.
        int img2 = getResources().getIdentifier(package_name + ":drawable/" + imageName, null, null);
        System.out.println("*********************************************************************** ");
        System.out.println("IMG ID :: "+img2);
        System.out.println("PACKAGE_NAME :: "+package_name);
        imgQuestion.setImageBitmap(BitmapFactory.decodeResource(getResources(),img2));

        // These courses carry HTML markup in their question text
        if (questions.get(passe).course.equals("التناسبية(6): الكتلة الحجمية")||
                questions.get(passe).course.equals("المنشور القائم و الأسطوانة القائمة: المساحة الجانبية و الكلية")||
                questions.get(passe).course.equals("وحدات قياس المساحة")||

                questions.get(passe).course.equals("المنشور القائم و الأسطوانة القائمة: الحجم")||
                questions.get(passe).course.equals("وحدات قياس الحجوم و السعات")
                ||questions.get(passe).course.equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة")
        ){
            // For the listed courses the question text is parsed as HTML, so its markup becomes
            // styled spans. The parsing is done again after the digits are converted, and that
            // second result is the one left in the view.
            questionTextView2.setText(Html.fromHtml(questions.get(passe).text));
            // Each ASCII digit is replaced on its own by the matching Arabic-Indic digit, so the
            // order of the replace calls does not matter. For example, "12 + 30" becomes "١٢ +
            // ٣٠". Converting before parsing the HTML also changes digits inside tag attributes.
            Spanned spannedNew =  Html.fromHtml(questions.get(passe).text.replace("1","١").replace("2","٢").replace("3","٣").replace("4","٤").replace("5","٥").replace("6","٦").replace("7","٧").replace("8","٨").replace("9","٩").replace("0","٠")) ;
            questionTextView2.setText(spannedNew);
        }
        else{
            questionTextView2.setText(questions.get(passe).text + "\n");
            // Plain-text courses get the same digit conversion without HTML parsing, so any markup
            // in their text would be shown literally.
            String textNew =  questions.get(passe).text.replace("1","١").replace("2","٢").replace("3","٣").replace("4","٤").replace("5","٥").replace("6","٦").replace("7","٧").replace("8","٨").replace("9","٩").replace("0","٠");
            questionTextView2.setText(textNew);
        }
        questionTextView.setText(questions.get(passe).text);

        // The display strips the "ظظ" marker, but the Question fields keep it, because the
        // listeners test the raw choice strings to find the correct one.
        reponse1TextView.setText(questions.get(passe).choice1.replace("ظظ", ""));
        reponse2TextView.setText(questions.get(passe).choice2.replace("ظظ", ""));
        reponse3TextView.setText(questions.get(passe).choice3.replace("ظظ", ""));
        questionTextView.setText(questions.get(passe).text);

        // When the third choice is blank the question has two options. The third choice and its
        // companion view reponse2TextView2 are hidden together. The next button repeats this check
        // after the texts change.
        if (reponse3TextView.getText().toString().trim().isEmpty()) {
            reponse3TextView.setVisibility(View.INVISIBLE);
            reponse2TextView2.setVisibility(View.INVISIBLE);
        } else {
            reponse3TextView.setVisibility(View.VISIBLE);
            reponse2TextView2.setVisibility(View.VISIBLE);
        }

        // Grades a tap on the first choice. The correct choice is found by testing choice1,
        // choice2 and choice3 in that order for the marker, so if more than one carries it, the
        // first match wins.
        reponse1TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The hint button appears only after a tap, and only when the current question's
                // hint is non-null and not blank after trimming. The nested isEmpty test repeats
                // the outer condition, so its else branch is never reached.
                if(passe < questions.size())
                {
                    if(!(questions.get(passe).hint == null) && !(questions.get(passe).hint.trim().equals("")))
                    {
                        if(! questions.get(passe).hint.trim().isEmpty())
                        {
                            hintButton.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            hintButton.setVisibility(View.INVISIBLE);
                        }
                    }
                    else
                    {
                        hintButton.setVisibility(View.INVISIBLE);
                    }
                }
                // Only the first tap on a question is graded; answered stays 1 until the next
                // button sets it back to 0.
                if (answered == 0) {

                    // the correct choice is marked with "ظظ"
                    if (questions.get(passe).choice1.contains("ظظ")) {
                        imgChoix1.setImageResource(R.drawable.ok1);
                        imgChoix1.setVisibility(View.VISIBLE);
                        reponse1TextView.setBackgroundResource(R.color.colorVertMilitaire);
                        // With the 23 phrases in messages this resets the counter when it reaches
                        // 22. The counter becomes 3 and then 4 after the increment below, so it
                        // cycles through indices 4 to 22 rather than growing without limit.
                        if (encouragementCOunt == messages.length -1) {
                            encouragementCOunt = 3;
                        }
                       // A correct first tap adds one point; the score travels on in the Score
                       // extra.
                       score= score +1;
                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :"+score);
                        encouragementCOunt += 1;
                        goodAnswerTextView.setTextColor(Color.RED);
                        goodAnswerTextView.setTextSize(20);

                    } else if (questions.get(passe).choice2.contains("ظظ")) {
                        reponse1TextView.setBackgroundResource(R.color.colorGrenat);
                        reponse2TextView.setBackgroundResource(R.color.colorVertMilitaire);
                        imgChoix2.setImageResource(R.drawable.ok1);
                        imgChoix2.setVisibility(View.VISIBLE);
                        imgChoix1.setImageResource(R.drawable.nnon1);
                        imgChoix1.setVisibility(View.VISIBLE);
                        goodAnswerTextView.setText(" الجواب خطأ");
                        // The clip depends on nonCount: 0 plays non1, 1 plays non2 and 2 plays
                        // non3. The counter then steps 0→1→2→0, so repeated mistakes rotate the
                        // sounds. A value above 2 from the extra plays nothing and is never
                        // brought back to 0.
                        if (nonCount == 0 ) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            mediaPlayer.start();
                        } else if (nonCount == 1) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            mediaPlayer.start();
                        } else if (nonCount == 2) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            mediaPlayer.start();
                        }
                        nonCount = nonCount+1;
                        if (nonCount==3){
                            nonCount = 0;
                        }

                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :"+score);
                        // The wrong question's id is appended to the list that wrongCondition
                        // selects. For example, "" becomes "17" and then "17,23". If
                        // wrongCondition is neither "0" nor "1", the mistake is not recorded in
                        // either list.
                        if (wrongCondition.equals("0")){
                            if (wrongAnswers1.isEmpty()){
                                wrongAnswers1=String.valueOf(questions.get(passe).id);
                                System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                            }
                            else{
                                wrongAnswers1 = wrongAnswers1+","+questions.get(passe).id;
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                System.out.println("Reponse Fausse2 :"+wrongAnswers2);
                            }
                        }
                        else if (wrongCondition.equals("1")){
                            if (wrongAnswers2.isEmpty()){
                                wrongAnswers2=String.valueOf(questions.get(passe).id);
                            }
                            else{
                                wrongAnswers2 = wrongAnswers2+","+questions.get(passe).id;
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                System.out.println("Reponse Fausse :"+wrongAnswers1);
                            }
                        }

                    } else if (questions.get(passe).choice3.contains("ظظ")) {
                        reponse1TextView.setBackgroundResource(R.color.colorGrenat);
                        reponse3TextView.setBackgroundResource(R.color.colorVertMilitaire);
                        goodAnswerTextView.setText(" الجواب غير صحيح...");
                        imgChoix3.setImageResource(R.drawable.ok1);
                        imgChoix3.setVisibility(View.VISIBLE);
                        imgChoix1.setImageResource(R.drawable.nnon1);
                        imgChoix1.setVisibility(View.VISIBLE);
                        if (nonCount == 0 ) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            mediaPlayer.start();
                        } else if (nonCount == 1) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            mediaPlayer.start();
                        } else if (nonCount == 2) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            mediaPlayer.start();
                        }

                        nonCount = nonCount+1;
                        if (nonCount==3){
                            nonCount = 0;
                        }

                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :"+score);


                        if (wrongCondition.equals("0")){
                            if (wrongAnswers1.isEmpty()){
                                wrongAnswers1=String.valueOf(questions.get(passe).id);
                            }
                            else{
                                wrongAnswers1 = wrongAnswers1+","+questions.get(passe).id;
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("SCORE :"+score);
                                System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :"+wrongAnswers2);
                            }
                        }
                        else if (wrongCondition.equals("1")){
                            if (wrongAnswers2.isEmpty()){
                                wrongAnswers2=String.valueOf(questions.get(passe).id);
                            }
                            else{
                                wrongAnswers2 = wrongAnswers2+","+questions.get(passe).id;
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :"+wrongAnswers2);
                            }
                        }

                    }
                    // Set after any outcome, including a question with no marked choice. The
                    // choices then stay locked until the next button resets the flag.
                    answered = 1;
                }
            }

        });

        // Grades a tap on the second choice with the same hint, gate and marker rules as the first
        // choice's listener. Only its correct branch speaks a phrase through tts.
        reponse2TextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(passe < questions.size())
                {
                    if(!(questions.get(passe).hint == null) && !(questions.get(passe).hint.trim().equals("")))
                    {
                        if(! questions.get(passe).hint.trim().isEmpty())
                        {
                            hintButton.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            hintButton.setVisibility(View.INVISIBLE);
                        }
                    }
                    else
                    {
                        hintButton.setVisibility(View.INVISIBLE);
                    }
                }
                if (answered == 0) {

                    // The first choice is correct, so the tapped second choice is wrong. It gets
                    // the error color and the cross icon, and the first choice gets the success
                    // color and the check icon.
                    if (questions.get(passe).choice1.contains("ظظ")){
                        reponse1TextView.setBackgroundResource(R.color.colorVertMilitaire);
                        reponse2TextView.setBackgroundResource(R.color.colorGrenat);
                        goodAnswerTextView.setText(" الجواب غير صحيح...");
                        imgChoix1.setImageResource(R.drawable.ok1);
                        imgChoix1.setVisibility(View.VISIBLE);
                        imgChoix2.setImageResource(R.drawable.nnon1);
                        imgChoix2.setVisibility(View.VISIBLE);
                        if (nonCount == 0 ) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            mediaPlayer.start();
                        } else if (nonCount == 1) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            mediaPlayer.start();
                        } else if (nonCount == 2) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            mediaPlayer.start();
                        }
                        nonCount = nonCount+1;
                        if (nonCount==3){
                            nonCount = 0;
                        }
                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :"+score);

                        // Wrong ids are appended with a comma only after the first one, so the
                        // list never starts with a separator and can be used directly as an id
                        // list later.
                        if (wrongCondition.equals("0")){
                            if (wrongAnswers1.isEmpty()){
                                wrongAnswers1=String.valueOf(questions.get(passe).id);
                            }
                            else{
                                wrongAnswers1 = wrongAnswers1+","+questions.get(passe).id;
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :"+wrongAnswers2);
                            }
                        }
                        else if (wrongCondition.equals("1")){
                            if (wrongAnswers2.isEmpty()){
                                wrongAnswers2=String.valueOf(questions.get(passe).id);
                            }
                            else{
                                wrongAnswers2 = wrongAnswers2+","+questions.get(passe).id;
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :"+wrongAnswers2);
                            }
                        }

                    }
                    else if(questions.get(passe).choice2.contains("ظظ"))
                    {
                        // Correct second choice: the score rises by one and a phrase is spoken,
                        // then the counter advances. In this listener the counter has no reset at
                        // 22, so the modulo below keeps the index inside the array.
                        reponse2TextView.setBackgroundResource(R.color.colorVertMilitaire);
                        goodAnswerTextView.setText("Bonne réponse...");
                        score= score +1;
                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :"+score);
                        // messages is indexed with the current count before the increment below;
                        // the count comes from other screens larger than messages, so it wraps.
                        tts.speak(messages[encouragementCOunt % messages.length], TextToSpeech.QUEUE_FLUSH, null);

                        // Advancing the counter after speaking means the next correct answer on
                        // any screen that uses this counter hears the following phrase.
                        encouragementCOunt += 1;
                        goodAnswerTextView.setTextColor(Color.RED);
                        goodAnswerTextView.setTextSize(20);
                        imgChoix2.setImageResource(R.drawable.ok1);
                        imgChoix2.setVisibility(View.VISIBLE);

                    }

                    else if (questions.get(passe).choice3.contains("ظظ")){
                        // The third choice is correct. Besides the coloring, this branch plays the
                        // rotating clip and records the id under wrongCondition, as the other
                        // wrong branches here do.
                        reponse3TextView.setBackgroundResource(R.color.colorVertMilitaire);
                        reponse2TextView.setBackgroundResource(R.color.colorGrenat);
                        goodAnswerTextView.setText(" الجواب غير صحيح...");
                        if (nonCount == 0 ) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            mediaPlayer.start();
                        } else if (nonCount == 1) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            mediaPlayer.start();
                        } else if (nonCount == 2) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            mediaPlayer.start();
                        }
                        nonCount = nonCount+1;
                        if (nonCount==3){
                            nonCount = 0;
                        }
                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :"+score);

                        if (wrongCondition.equals("0")){
                            if (wrongAnswers1.isEmpty()){
                                wrongAnswers1=String.valueOf(questions.get(passe).id);
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :"+wrongAnswers2);
                            }
                            else{
                                wrongAnswers1 = wrongAnswers1+","+questions.get(passe).id;
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :"+wrongAnswers2);
                            }
                        }
                        else if (wrongCondition.equals("1")){
                            if (wrongAnswers2.isEmpty()){
                                wrongAnswers2=String.valueOf(questions.get(passe).id);
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :"+wrongAnswers2);
                            }
                            else{
                                wrongAnswers2 = wrongAnswers2+","+questions.get(passe).id;
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :"+wrongAnswers2);
                            }
                        }
                        imgChoix3.setImageResource(R.drawable.ok1);
                        imgChoix3.setVisibility(View.VISIBLE);
                        imgChoix2.setImageResource(R.drawable.nnon1);
                        imgChoix2.setVisibility(View.VISIBLE);

                    }
                    answered = 1;

                }

            }
        });



        // Grades a tap on the third choice. It keeps the same hint logic, but its grading gate
        // also compares the choice's text with the empty string.
        reponse3TextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(passe < questions.size())
                {
                    if(!(questions.get(passe).hint == null) && !(questions.get(passe).hint.trim().equals("")))
                    {
                        if(! questions.get(passe).hint.trim().isEmpty())
                        {
                            hintButton.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            hintButton.setVisibility(View.INVISIBLE);
                        }
                    }
                    else
                    {
                        hintButton.setVisibility(View.INVISIBLE);
                    }
                }
                if (answered == 0 && !reponse3TextView.getText().equals("")) {
                    // The first choice is correct. The third choice is marked wrong and the first
                    // is marked right, the rotating clip plays, and the question id is recorded
                    // under wrongCondition.
                    if(questions.get(passe).choice1.contains("ظظ"))
                    {
                        reponse1TextView.setBackgroundResource(R.color.colorVertMilitaire);
                        reponse3TextView.setBackgroundResource(R.color.colorGrenat);
                        goodAnswerTextView.setText(" الجواب غير صحيح...");
                        imgChoix1.setImageResource(R.drawable.ok1);
                        imgChoix1.setVisibility(View.VISIBLE);
                        imgChoix3.setImageResource(R.drawable.nnon1);
                        imgChoix3.setVisibility(View.VISIBLE);
                        if (nonCount == 0 ) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            mediaPlayer.start();
                        } else if (nonCount == 1) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            mediaPlayer.start();
                        } else if (nonCount == 2) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            mediaPlayer.start();
                        }

                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :"+score);

                        // Here the sound counter is advanced after the score log lines, not
                        // before. The clip has already been chosen from the old value, so the
                        // rotation order is the same as in the other listeners.
                        nonCount = nonCount+1;
                        if (nonCount==3){
                            nonCount = 0;
                        }

                        if (wrongCondition.equals("0")){
                            if (wrongAnswers1.isEmpty()){
                                wrongAnswers1=String.valueOf(questions.get(passe).id);
                            }
                            else{
                                wrongAnswers1 = wrongAnswers1+","+questions.get(passe).id;
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :"+wrongAnswers2);
                            }
                        }
                        else if (wrongCondition.equals("1")){
                            if (wrongAnswers2.isEmpty()){
                                wrongAnswers2=String.valueOf(questions.get(passe).id);
                            }
                            else{
                                wrongAnswers2 = wrongAnswers2+","+questions.get(passe).id;
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :"+wrongAnswers2);
                            }
                        }

                    }
                    else if (questions.get(passe).choice2.contains("ظظ"))
                    {
                        // The second choice is correct. This branch advances nonCount and records
                        // the question id, but it creates and plays no clip, so the next wrong
                        // answer plays the clip after the one this mistake would have used.
                        reponse2TextView.setBackgroundResource(R.color.colorVertMilitaire);
                        reponse3TextView.setBackgroundResource(R.color.colorGrenat);
                        nonCount = nonCount+1;
                        if (nonCount==3){
                            nonCount = 0;
                        }
                        goodAnswerTextView.setText(" الجواب غير صحيح...");
                        if (wrongCondition.equals("0")){
                            if (wrongAnswers1.isEmpty()){
                                wrongAnswers1=String.valueOf(questions.get(passe).id);
                            }
                            else{
                                wrongAnswers1 = wrongAnswers1+","+questions.get(passe).id;
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :"+wrongAnswers2);
                            }
                        }
                        else if (wrongCondition.equals("1")){
                            if (wrongAnswers2.isEmpty()){
                                wrongAnswers2=String.valueOf(questions.get(passe).id);
                            }
                            else{
                                wrongAnswers2 = wrongAnswers2+","+questions.get(passe).id;
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :"+wrongAnswers2);
                            }
                        }

                        imgChoix2.setImageResource(R.drawable.ok1);
                        imgChoix2.setVisibility(View.VISIBLE);
                        imgChoix3.setImageResource(R.drawable.nnon1);
                        imgChoix3.setVisibility(View.VISIBLE);


                    }
                    else if(questions.get(passe).choice3.contains("ظظ"))
                    {
                        // Correct third choice: one point is added and the counter advances
                        // without speaking and without the reset at 22 used by the first choice's
                        // listener.
                        reponse3TextView.setBackgroundResource(R.color.colorVertMilitaire);
                        goodAnswerTextView.setTextColor(Color.RED);
                        goodAnswerTextView.setTextSize(20);
                        score= score +1;
                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :"+score);
                        encouragementCOunt += 1;

                        imgChoix3.setImageResource(R.drawable.ok1);
                        imgChoix3.setVisibility(View.VISIBLE);
                    }

                    answered = 1;
                }


            }
        });



        // Moves to the next question. It records a skip, advances passe or starts a new round, and
        // then either hands over to another activity or refreshes this screen in place.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any clip from the last wrong answer is released, and the field is nulled, so the
                // native player is freed before the screen changes and cannot be released twice.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                hintButton.setVisibility(View.INVISIBLE);
                // With no questions left, the score screen gets the accumulated state.
                // startActivity does not end this method, so the steps below still run with the
                // empty list.
                if (questions.size()==0 ) {
                    Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
                    intent.putExtra("PASSE_RANG", " passe.toString()");
                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intent.putExtra("Encouragement", encouragementCOunt.toString());
                    intent.putExtra("Score", score.toString());
                    intent.putExtra("TOUT_REPONDU", allAnsweredState);
                    intent.putExtra("fausseRep1", wrongAnswers1);
                    intent.putExtra("fausseRep2", wrongAnswers2);
                    intent.putExtra("condFausseRep", wrongCondition);
                    intent.putExtra("DISCIPLINE", discipline);
                    intent.putExtra("condFausseRep", wrongCondition);
                    intent.putExtra("REQUETE", query);

                    startActivity(intent);
                }

                if (questions.size() > 0) {
                    // A question left unanswered has its id appended to the list for the current
                    // round state. For example, state "0" with nonRepondu1 "4" and id 9 gives
                    // "4,9".
                    if (answered == 0) {


                        if (allAnsweredState.equals("0")) {
                            if (nonRepondu1.isEmpty()){
                                nonRepondu1 = String.valueOf(questions.get(passe).id);
                            }
                            else{
                                nonRepondu1 = nonRepondu1+","+questions.get(passe).id;
                            }

                        }
                        else if (allAnsweredState.equals("1")) {
                            if (nonRepondu2.isEmpty()){
                                nonRepondu2 = String.valueOf(questions.get(passe).id);
                            }
                            else{
                                nonRepondu2 = nonRepondu2+","+questions.get(passe).id;
                            }

                        }
                        else if (allAnsweredState.equals("2")) {
                            if (nonRepondu3.isEmpty()){
                                nonRepondu3 = String.valueOf(questions.get(passe).id);
                            }
                            else{
                                nonRepondu3 = nonRepondu3+","+questions.get(passe).id;
                            }
                        }
                        else if (allAnsweredState.equals("3")) {
                            if (nonRepondu1.isEmpty()){
                                nonRepondu1 = String.valueOf(questions.get(passe).id);
                            }
                            else{
                                nonRepondu1 = nonRepondu1+","+questions.get(passe).id;
                            }
                        }
                        else if (allAnsweredState.equals("4")) {
                            if (nonRepondu5.isEmpty()){
                                nonRepondu5 = String.valueOf(questions.get(passe).id);
                            }
                            else{
                                nonRepondu5 = nonRepondu5+","+questions.get(passe).id;
                            }
                        }

                    }
                }


                // end of the list: start a new round with the unanswered questions
                if (passe+1 == questions.size()) {
                    // A new round starts at position 0 with an empty query, which is then filled
                    // from the unanswered list of the round that just ended.
                    passe = 0;
                    query = "";
                    // The round state moves 0→1→2→3→1. Each step turns the current round's
                    // unanswered list into the new query and clears the other lists, so the next
                    // round collects skips afresh. For example, state "0" with nonRepondu1 "4,9"
                    // gives query "4,9" and state "1". Both branches of each isEmpty test leave
                    // query equal to that list, because query was just emptied.
                    if (allAnsweredState.equals("0")) {
                        allAnsweredState = "1";
                        nonRepondu2="";
                        nonRepondu3="";
                        if (nonRepondu1.isEmpty()){
                            query = nonRepondu1;
                        }
                        else{
                            query = query+nonRepondu1;
                        }

                        System.out.println("***************************************************************************** :");
                        System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :"+questions.size());
                        System.out.println("Requete :"+query);
                        System.out.println("nonRepondu1 :"+allAnsweredState);
                        System.out.println("nonRepondu1 :"+nonRepondu1);
                        System.out.println("nonRepondu2 :"+nonRepondu2);
                        System.out.println("nonRepondu3 :"+nonRepondu3);
                        System.out.println("SIZE :"+questions.size());
                        System.out.println("PASSE :"+passe);
                        System.out.println("***************************************************************************** :");

                    } else if (allAnsweredState.equals("1")) {
                        allAnsweredState = "2";
                        nonRepondu1="";
                        nonRepondu3="";
                        if (nonRepondu2.isEmpty()){
                            query = nonRepondu2;
                        }
                        else{
                            query = query+nonRepondu2;
                            System.out.println("***************************************************************************** :");
                            System.out.println("Requete :"+query);
                            System.out.println("nonRepondu1 :"+allAnsweredState);
                            System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :"+questions.size());
                            System.out.println("nonRepondu1 :"+nonRepondu1);
                            System.out.println("nonRepondu2 :"+nonRepondu2);
                            System.out.println("nonRepondu3 :"+nonRepondu3);
                            System.out.println("SIZE :"+questions.size());
                            System.out.println("PASSE :"+passe);
                            System.out.println("***************************************************************************** :");
                        }

                    } else if (allAnsweredState.equals("2")) {
                        allAnsweredState = "3";
                        nonRepondu2="";
                        nonRepondu1="";

                        if (nonRepondu3.isEmpty()){
                            query = nonRepondu3;
                        }
                        else{
                            query = query+nonRepondu3;
                        }

                        System.out.println("***************************************************************************** :");
                        System.out.println("Requete :"+query);
                        System.out.println("nonRepondu1 :"+allAnsweredState);
                        System.out.println("nonRepondu1 :"+nonRepondu1);
                        System.out.println("nonRepondu2 :"+nonRepondu2);
                        System.out.println("nonRepondu3 :"+nonRepondu3);
                        System.out.println("SIZE :"+questions.size());
                        System.out.println("PASSE :"+passe);
                        System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :"+questions.size());
                        System.out.println("***************************************************************************** :");

                    }
                    else if (allAnsweredState.equals("3")) {
                        allAnsweredState = "1";
                        nonRepondu2="";
                        nonRepondu3="";
                        if (nonRepondu1.isEmpty()){
                            query = nonRepondu1;
                        }
                        else{
                            query = query+nonRepondu1;
                        }

                    }

                    // The list is reloaded from only the skipped ids, so the next round repeats
                    // exactly those questions in the order the database returns them. An empty
                    // query gives an empty IN list here.
                    questions = database.queryWithText("select * from lesquestions where id in("+idList(query)+")");


                } else {
                    // Not at the end, so the same list continues at the next index.
                    passe++;
                }

                // The new question's image is resolved by name from its image field, in the same
                // way onCreate resolves the first one.
                if(questions.size() > 0)
                {
                    String img1 = questions.get(passe).image;

                    Context context = getApplicationContext();
                    String package_name = context.getPackageName();
                    int img3 = getResources().getIdentifier(package_name + ":drawable/" + img1, null, null);
                    System.out.println("*********************************************************************** ");
                    System.out.println("IMG ID :: "+img3);
                    System.out.println("PACKAGE_NAME :: "+package_name);

                    imgQuestion.setImageBitmap(BitmapFactory.decodeResource(getResources(), img3));
                }


                // No questions remain after a reload, so the quiz ends on the score screen. Along
                // with the other state, it forwards the sound counter.
                if (questions.size() == 0) {

                    Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
                    intent.putExtra("PASSE_RANG", " passe.toString()");
                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intent.putExtra("Encouragement", encouragementCOunt.toString());
                    intent.putExtra("Score", score.toString());
                    intent.putExtra("TOUT_REPONDU", allAnsweredState);
                    intent.putExtra("fausseRep1", wrongAnswers1);
                    intent.putExtra("fausseRep2", wrongAnswers2);
                    intent.putExtra("condFausseRep", wrongCondition);
                    intent.putExtra("DISCIPLINE", discipline);
                    intent.putExtra("non", nonCount);

                    startActivity(intent);
                } else if (questions.size() > 0) {

                    // the question type selects the activity that shows it
                    if (questions.get(passe).type.equals("0")) {
                        // Type "0" is handed to MainActivity. PASSE_RANG is sent here as an
                        // Integer, while the other branches send a String. This activity reads the
                        // extra through toString, so both forms parse the same way when the extra
                        // comes back to it.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("PASSE_RANG", passe);
                        intent.putExtra("COURS", questions.get(passe).course);
                        intent.putExtra("Encouragement", encouragementCOunt.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("TOUT_REPONDU", allAnsweredState);
                        intent.putExtra("QuestionNonRepondu", questionNonRepondu);
                        intent.putExtra("NonRepondu1", nonRepondu1);
                        intent.putExtra("NonRepondu2", nonRepondu2);
                        intent.putExtra("NonRepondu3", nonRepondu3);
                        intent.putExtra("NonRepondu5", nonRepondu5);
                        intent.putExtra("REQUETE", query);
                        intent.putExtra("fausseRep1", wrongAnswers1);
                        intent.putExtra("fausseRep2", wrongAnswers2);
                        intent.putExtra("condFausseRep", wrongCondition);
                        intent.putExtra("DISCIPLINE", discipline);
                        intent.putExtra("non", nonCount);

                        startActivity(intent);
                    } else if (questions.get(passe).type.equals("1")) {
                        // Each hand-off forwards the full state, including position, score,
                        // counters, round state, the three unanswered lists plus nonRepondu5, the
                        // query and the wrong-id lists, so the receiving activity can carry on the
                        // same round.
                        Intent intent = new Intent(getApplicationContext(), ChoixActivity.class);
                        intent.putExtra("PASSE_RANG", passe.toString());
                        intent.putExtra("COURS", questions.get(passe).course);
                        intent.putExtra("Encouragement", encouragementCOunt.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("TOUT_REPONDU", allAnsweredState);
                        intent.putExtra("QuestionNonRepondu", questionNonRepondu);
                        intent.putExtra("fausseRep1", wrongAnswers1);
                        intent.putExtra("fausseRep2", wrongAnswers2);
                        intent.putExtra("condFausseRep", wrongCondition);
                        intent.putExtra("DISCIPLINE", discipline);
                        intent.putExtra("NonRepondu1", nonRepondu1);
                        intent.putExtra("NonRepondu2", nonRepondu2);
                        intent.putExtra("NonRepondu3", nonRepondu3);
                        intent.putExtra("NonRepondu5", nonRepondu5);
                        intent.putExtra("REQUETE", query);
                        intent.putExtra("non", nonCount);
                        startActivity(intent);

                    } else if (questions.get(passe).type.equals("2")) {
                        Intent intent = new Intent(getApplicationContext(), SelectionActivity.class);
                        intent.putExtra("PASSE_RANG", passe.toString());
                        intent.putExtra("COURS", questions.get(passe).course);
                        intent.putExtra("Encouragement", encouragementCOunt.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("TOUT_REPONDU", allAnsweredState);
                        intent.putExtra("QuestionNonRepondu", questionNonRepondu);
                        intent.putExtra("NonRepondu1", nonRepondu1);
                        intent.putExtra("NonRepondu2", nonRepondu2);
                        intent.putExtra("NonRepondu3", nonRepondu3);
                        intent.putExtra("NonRepondu5", nonRepondu5);
                        intent.putExtra("REQUETE", query);
                        intent.putExtra("fausseRep1", wrongAnswers1);
                        intent.putExtra("fausseRep2", wrongAnswers2);
                        intent.putExtra("condFausseRep", wrongCondition);
                        intent.putExtra("DISCIPLINE", discipline);
                        intent.putExtra("non", nonCount);
                        startActivity(intent);

                    }  else if (questions.get(passe).type.equals("3")) {
                        Intent intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                        intent.putExtra("PASSE_RANG", passe.toString());
                        intent.putExtra("COURS", questions.get(passe).course);
                        intent.putExtra("Encouragement", encouragementCOunt.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("TOUT_REPONDU", allAnsweredState);
                        intent.putExtra("QuestionNonRepondu", questionNonRepondu);
                        intent.putExtra("NonRepondu1", nonRepondu1);
                        intent.putExtra("NonRepondu2", nonRepondu2);
                        intent.putExtra("NonRepondu3", nonRepondu3);
                        intent.putExtra("NonRepondu5", nonRepondu5);
                        intent.putExtra("REQUETE", query);
                        intent.putExtra("fausseRep1", wrongAnswers1);
                        intent.putExtra("fausseRep2", wrongAnswers2);
                        intent.putExtra("condFausseRep", wrongCondition);
                        intent.putExtra("DISCIPLINE", discipline);
                        intent.putExtra("non", nonCount);
                        startActivity(intent);

                    } else if (questions.get(passe).type.equals("5")) {
                        // Type "5" takes its course from this activity's own COURS extra rather
                        // than from the question, so that extra must be present on this path.
                        Intent intent = new Intent(getApplicationContext(), ImgMainActivity.class);
                        intent.putExtra("PASSE_RANG", passe.toString());
                        intent.putExtra("Encouragement", encouragementCOunt.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("TOUT_REPONDU", allAnsweredState);
                        intent.putExtra("QuestionNonRepondu", questionNonRepondu);
                        intent.putExtra("NonRepondu1", nonRepondu1);
                        intent.putExtra("NonRepondu2", nonRepondu2);
                        intent.putExtra("NonRepondu3", nonRepondu3);
                        intent.putExtra("NonRepondu5", nonRepondu5);
                        intent.putExtra("REQUETE", query);
                        intent.putExtra("fausseRep1", wrongAnswers1);
                        intent.putExtra("fausseRep2", wrongAnswers2);
                        intent.putExtra("condFausseRep", wrongCondition);
                        intent.putExtra("DISCIPLINE", discipline);
                        intent.putExtra("non", nonCount);
                        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        startActivity(intent);

                    } else {

                        // Any other type is shown in place by rewriting the question and choice
                        // texts with the marker stripped. The image was already updated above.
                        if (passe < questions.size()|| questions.get(passe).type.equals("1")) {
                            questionTextView2.setText(questions.get(passe).text + "\n");
                            reponse1TextView.setText(questions.get(passe).choice1.replace("ظظ", ""));
                            reponse2TextView.setText(questions.get(passe).choice2.replace("ظظ", ""));
                            reponse3TextView.setText(questions.get(passe).choice3.replace("ظظ", ""));
                            questionTextView.setText(questions.get(passe).text);
                            if (questions.get(passe).hint == null) {
                            } else {
                                if (!questions.get(passe).hint.trim().equals("")) {

                                } else {

                                }
                            }
                        }
                    }

                }





                // The per-question feedback is cleared so the next question starts unmarked: white
                // backgrounds, empty result text and hidden icons.
                reponse1TextView.setBackgroundColor(Color.WHITE);
                reponse2TextView.setBackgroundColor(Color.WHITE);
                reponse3TextView.setBackgroundColor(Color.WHITE);
                goodAnswerTextView.setText("");


                imgChoix1.setVisibility(View.INVISIBLE);
                imgChoix2.setVisibility(View.INVISIBLE);
                imgChoix3.setVisibility(View.INVISIBLE);
                // Grading is re-enabled for whatever question is now at passe.
                answered = 0;

                // The two-versus-three choice layout is recomputed from the refreshed third
                // choice, matching the check done in onCreate.
                if (reponse3TextView.getText().toString().trim().isEmpty()) {
                    reponse3TextView.setVisibility(View.INVISIBLE);
                    reponse2TextView2.setVisibility(View.INVISIBLE);
                } else {
                    reponse3TextView.setVisibility(View.VISIBLE);
                    reponse2TextView2.setVisibility(View.VISIBLE);
                }
                hintButton.setVisibility(View.INVISIBLE);

            }
        });


        // Opens the hint screen and sends the current position under three keys, along with the
        // course, the wrong-id lists and the query. It does not send score, counters or the
        // unanswered lists.
        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), IndiceActivity.class);
                intent.putExtra("EXTRA_TEXT", passe.toString());
                intent.putExtra("PASSE_RANG", passe.toString());
                intent.putExtra("RANG_TEXT", passe.toString());
                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                intent.putExtra("fausseRep1", wrongAnswers1);
                intent.putExtra("fausseRep2", wrongAnswers2);
                intent.putExtra("condFausseRep", wrongCondition);
                intent.putExtra("DISCIPLINE", discipline);
                intent.putExtra("REQUETE", query);

                startActivity(intent);
            }
        });


    }

    /**
     * Rebuilds a comma-separated id string with only parseable long values kept, so the IN clause
     * gets plain comma-separated integers. For example, " 4, x,9," gives "4,9", and an empty or
     * fully invalid input gives "".
     */
    private static String idList(String ids) {
        StringBuilder sb = new StringBuilder();
        // String.split drops trailing empty strings, and an empty input yields one empty part.
        // That part fails to parse and is skipped.
        for (String part : ids.split(",")) {
            long id;
            try {
                // Each part is trimmed before parsing, so spaces around ids are accepted. A signed
                // value such as "-3" parses and is kept.
                id = Long.parseLong(part.trim());
            } catch (NumberFormatException e) {
                continue;
            }
            // A comma is written only before the second and later kept ids, so skipped parts never
            // leave doubled or leading commas.
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        // tts is created in onCreate, but this check also covers a destroy that happens before
        // that assignment. shutdown releases the speech engine bound to the application context.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the menu that matches the discipline extra, and any other value, including
        // the empty default, goes to PrincipalActivity. super.onBackPressed is not called, so this
        // activity is not finished and stays on the back stack beneath the new screen.
        if (discipline.equals("CONJUGAISON")) {

            Intent intent = new Intent(getApplicationContext(), IndexActivity.class);
            startActivity(intent);
        } else if (discipline.equals("GRAMMAIRE")) {

            Intent intent = new Intent(getApplicationContext(), Grammaire.class);
            startActivity(intent);
        } else if (discipline.equals("LEXIQUE")) {

            Intent intent = new Intent(getApplicationContext(), LexiqueActivity.class);
            startActivity(intent);
        } else if (discipline.equals("ORTHOGRAPHE")) {

            Intent intent = new Intent(getApplicationContext(), OrthographeActivity.class);
            startActivity(intent);
        } else {

            Intent intent = new Intent(getApplicationContext(), PrincipalActivity.class);
            startActivity(intent);
        }

    }

}
