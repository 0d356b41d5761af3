/*
 * Shows the end-of-quiz result screen for one course. It reads the course key, score, language,
 * encouragement value, two wrong-answer id strings and a flag from the launching Intent's extras.
 * It then loads the course's questions from QuestionDatabase to get the total, and shows correct
 * and wrong counts with labels chosen by language. The flag picks which wrong-answer string
 * becomes the retry request, and it is flipped before being passed on. The retry button loads the
 * questions with those ids, picks an exercise activity from the first question's type, and
 * relaunches it with the same extras; both home buttons open accueil2.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.data.Question;
import app.data.QuestionDatabase;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Locale;

/**
 * All state lives in public fields filled in onCreate. The click listeners registered at the end
 * of onCreate read those fields later, when a button is tapped.
 */
public class ScoreActivity extends AppCompatActivity {
    /**
     * Language key compared against fixed literals in onCreate. "arabe" keeps the English-style
     * labels with converted digits, and any key with no branch of its own keeps the French texts.
     */
    public String language="francais";
    /**
     * Either "0" or "1" picks which wrong-answer string becomes the request, and onCreate flips it
     * after use. Any other value matches neither branch, so request stays "" and both strings are
     * kept.
     */
    public String falseAnswerFlag="0";
    /**
     * Text placed inside a SQL "id in(...)" clause through request, so it is expected to hold a
     * question-id list. It is cleared when the flag selects wrongAnswer2.
     */
    public String wrongAnswer1="";
    /**
     * Second id list, used when the flag is "1". It is cleared when the flag is "0" so that only
     * the selected list is forwarded.
     */
    public String wrongAnswer2="";
    /**
     * The id list chosen from wrongAnswer1 or wrongAnswer2. The retry query uses it, and it is
     * forwarded as the REQUETE extra.
     */
    public String request="";
    /**
     * Holds the whole course first, so its size is the total for the counts. The retry handler
     * replaces it with the result of the id query.
     */
    public List<Question> questions;
    /**
     * Read from the Encouragement extra, defaulting to 3, and forwarded unchanged on retry.
     */
    public Integer encouragement=3;
    /**
     * Number of correct answers taken from the Score extra. It is compared with questions.size()
     * to decide which buttons show.
     */
    public Integer score=0;
    public Button retryButton;
    public Button homeButton;
    public Button homeLongButton;
    /**
     * Built in the constructor with the activity itself as context, before onCreate runs, so it is
     * ready for the course lookup in onCreate.
     */
    public QuestionDatabase database ;
    public TextView titleView;
    public TextView wrongCountView;
    public TextView correctCountView;

    /**
     * Sets score to 0 and creates the database helper. Every other field gets its value in
     * onCreate.
     */
    public ScoreActivity() {
        this.score = Integer.valueOf(0);
        this.database = new QuestionDatabase(this);
    }

    /**
     * The empty body skips the default back handling, so the system back action does nothing here.
     * The user leaves only through the buttons.
     */
    @Override
    public void onBackPressed()  {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or they would find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        // Forces the default locale and the base resource configuration to French, whatever the
        // malangue extra says. The texts below are literal strings, so they do not follow this
        // locale.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        // Binds the title, the two count views and the three buttons from activity_score. Every
        // later step writes to these views.
        titleView = (TextView) findViewById(R.id.lescore);
        retryButton = (Button) findViewById(R.id.retourReponseFausse);
        homeButton = (Button) findViewById(R.id.retourPrincipal);
        homeLongButton = (Button) findViewById(R.id.retourPrincipalLong);
        wrongCountView = (TextView) findViewById(R.id.nombrequestion);
        correctCountView = (TextView) findViewById(R.id.tonscore);
        // Runs the screen fullscreen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //on recupere les questions du cours
        this.questions = this.database.getQuestionsByCourse(this.getIntent().getExtras().get("COURS").toString());
        // Unlike the COURS lookup just above, which sits outside any try so that extra is
        // required, each optional extra below falls back to a default when it is missing or cannot
        // be read.
        try {
            //On recupere la langue
            this.language = this.getIntent().getExtras().get("malangue").toString();
        }catch(Exception e){
            this.language = "francais";
        }
        // A missing or non-numeric Score extra makes parseInt or the lookup throw, which leaves
        // score at 0.
        try {
            //On recupere le score
            this.score = Integer.parseInt(this.getIntent().getExtras().get("Score").toString());
        }catch(Exception e){
            this.score = 0;
        }

        // When every question was answered correctly (for example 5 of 5), only the long home
        // button shows. Otherwise (for example 3 of 5), retry shows and the long home hides, while
        // the short home button keeps its layout visibility.
        if(score>=questions.size()){ //Si toutes les reponses sont correctes
            this.retryButton.setVisibility(View.INVISIBLE);
            this.homeLongButton.setVisibility(View.VISIBLE);
            this.homeButton.setVisibility(View.INVISIBLE);
        }else{
            this.retryButton.setVisibility(View.VISIBLE);
            this.homeLongButton.setVisibility(View.INVISIBLE);
        }
        // Same fallback pattern: a missing or non-numeric extra gives 3.
        try {
            //On recupere le encouragement
            this.encouragement = Integer.parseInt(this.getIntent().getExtras().get("Encouragement").toString());
        }catch(Exception e){
            this.encouragement = 3;
        }
//On classe les fausses reponses
        try {
            // A missing flag is treated as "0", so the first wrong-answer list is used.
            this.falseAnswerFlag = getIntent().getExtras().get("condFausseRep").toString();
        }catch(Exception e){
            this.falseAnswerFlag = "0";
        }
        try {
            // A missing list becomes "", which leaves the request empty if this list is chosen.
            this.wrongAnswer1 = this.getIntent().getExtras().get("fausseRep1").toString();
        } catch (Exception e) {
            this.wrongAnswer1 = "";
        }

        try {

            // Same as above for the second list.
            this.wrongAnswer2 = this.getIntent().getExtras().get("fausseRep2").toString();
        } catch (Exception e) {
            this.wrongAnswer2 = "";
        }

        // Example: flag "0", wrongAnswer1 "3,7", wrongAnswer2 "4" gives request "3,7", clears
        // wrongAnswer2 and sets the flag to "1". With flag "1" instead, request becomes "4",
        // wrongAnswer1 is cleared and the flag goes back to "0". The retry handler forwards these
        // updated values.
        if (this.falseAnswerFlag.equals("0")) {

            this.request = this.wrongAnswer1;
            this.wrongAnswer2 = "";
            this.falseAnswerFlag = "1";
        } else if (this.falseAnswerFlag.equals("1")) {
            this.request = this.wrongAnswer2;
            this.wrongAnswer1 = "";
            this.falseAnswerFlag = "0";
        }

        //taille de la liste de question
        String questionCount = ""+String.valueOf(questions.size());
        // Default title, which the Arabic and English paths keep. The French path replaces it, and
        // a few languages then replace it again.
        this.titleView.setText(Html.fromHtml("<b><font color='#9a0bc7'>AN</font><font color='#ee842b'>SW</font></font><font color='#0E3A85'>ER</font><font color='#F9CA56'>S</font><br/>  "));
        //The number of wrong question = task total-the number of question correctly anser
        Integer wroneAnswer=0;
        // Wrong count is the course total minus the score. For example, 10 questions with score 7
        // gives 3. A score above the total would give a negative count.
        wroneAnswer=this.questions.size()-score;
        //On affiche le score
        this.correctCountView.setText(Html.fromHtml("CORRECTS<br/><br/><b>"+score+"</b>"));
        this.wrongCountView.setText(Html.fromHtml("WRONG<br/><br/><b>"+wroneAnswer+"</b>"));
        // Arabic keeps the English-style labels but swaps each ASCII digit for its Arabic-Indic
        // form. Going through getText().toString() turns the Spanned into plain text, so the bold
        // markup on the number is lost.
        if((this.language=="arabe" || this.language.equals("arabe"))){
            this.correctCountView.setText(Html.fromHtml("CORRECTS<br/><br/><b>"+score+"</b>"));
            this.wrongCountView.setText(Html.fromHtml("WRONG<br/><br/><b>"+wroneAnswer+"</b>"));
            //On affiche le score en Arabe
            correctCountView.setText(""+correctCountView.getText().toString().replace("1", "١")
                    .replace("2", "٢")
                    .replace("3", "٣")
                    .replace("4", "٤")
                    .replace("5", "٥")
                    .replace("6", "٦")
                    .replace("7", "٧")
                    .replace("8", "٨")
                    .replace("9", "٩")
                    .replace("0", "٠"));
            // The same digit swap is applied to the wrong count. For example, "WRONG\n\n12"
            // becomes the label followed by "١٢". Each replace targets only one ASCII digit, so
            // the order of the calls does not matter.
            wrongCountView.setText(""+wrongCountView.getText().toString().replace("1", "١")
                    .replace("2", "٢")
                    .replace("3", "٣")
                    .replace("4", "٤")
                    .replace("5", "٥")
                    .replace("6", "٦")
                    .replace("7", "٧")
                    .replace("8", "٨")
                    .replace("9", "٩")
                    .replace("0", "٠"));

        }else{
            // French texts are written first as the base for every non-Arabic language. Each
            // matching else-if below overwrites them, and "francais" or any unknown key keeps
            // them.
            this.titleView.setText(Html.fromHtml("<b><font color='#9a0bc7'>RE</font><font color='#ee842b'>PO</font></font><font color='#0E3A85'>NS</font><font color='#F9CA56'>ES</font><br/>  "));
            this.correctCountView.setText(Html.fromHtml("CORRECTES<br/><br/><b>"+score+"</b>"));
            this.wrongCountView.setText(Html.fromHtml("FAUSSES<br/><br/><b>"+wroneAnswer+"</b>"));
            // Re-setting the views to their plain-text string drops the bold span from the HTML
            // just applied. The language branches below repeat this same step.
            this.correctCountView.setText(""+correctCountView.getText().toString());
            this.wrongCountView.setText(""+wrongCountView.getText().toString());
            // The retry and both home button labels are also set per language, so each branch must
            // set all three to avoid leaving French text.
            this.retryButton.setText("REPONSES FAUSSES");

            this.homeButton.setText("ACCUEIL");
            this.homeLongButton.setText("ACCUEIL");

            // Each language branch sets its own title and label text and then relabels the three
            // buttons. Branches that skip the title keep the French one from above.
            if((language=="deutch" || language.equals("deutch") )){
                this.titleView.setText(Html.fromHtml("<b><font color='#9a0bc7'>Ant</font><font color='#ee842b'>wor</font></font><font color='#0E3A85'>ten</font><font color='#F9CA56'></font><br/>  "));
                this.correctCountView.setText(Html.fromHtml("falschen<br/><br/><b>"+score+"</b>"));
                this.wrongCountView.setText(Html.fromHtml("falschen<br/><br/><b>"+wroneAnswer+"</b>"));
                this.correctCountView.setText(""+correctCountView.getText().toString());
                this.wrongCountView.setText(""+wrongCountView.getText().toString());
                this.retryButton.setText("Meine falschen Antworten");

                this.homeButton.setText("Herzlich willkommen");
                this.homeLongButton.setText("Herzlich willkommen");

            }else if((language=="espagnol" || language.equals("espagnol") )){
                // Spanish sets its own title, labels and button texts.
                this.titleView.setText(Html.fromHtml("<b><font color='#9a0bc7'>RE</font><font color='#ee842b'>SPUE</font></font><font color='#0E3A85'>ST</font><font color='#F9CA56'>AS</font><br/>  "));
                this.correctCountView.setText(Html.fromHtml("CORRECTAS<br/><br/><b>"+score+"</b>"));
                this.wrongCountView.setText(Html.fromHtml("Incorrectas<br/><br/><b>"+wroneAnswer+"</b>"));
                this.correctCountView.setText(""+correctCountView.getText().toString());
                this.wrongCountView.setText(""+wrongCountView.getText().toString());
                this.retryButton.setText("MIS RESPUESTAS FALSAS");

                this.homeButton.setText("BIENVENIDA");
                this.homeLongButton.setText("BIENVENIDA");

            }else if((language=="indonesia" || language.equals("indonesia") )){
                this.correctCountView.setText(Html.fromHtml("BENAR<br/><br/><b>"+score+"</b>"));
                this.wrongCountView.setText(Html.fromHtml("SALAH<br/><br/><b>"+wroneAnswer+"</b>"));
                this.correctCountView.setText(""+correctCountView.getText().toString());
                this.wrongCountView.setText(""+wrongCountView.getText().toString());
                this.retryButton.setText("JAWABAN SALAH");

                this.homeButton.setText("SELAMAT DATANG");
                this.homeLongButton.setText("SELAMAT DATANG");

            }else if((language=="italiano" || language.equals("italiano") )){
                this.correctCountView.setText(Html.fromHtml("CORRETTI<br/><br/><b>"+score+"</b>"));
                this.wrongCountView.setText(Html.fromHtml("SBAGLIATO<br/><br/><b>"+wroneAnswer+"</b>"));
                this.correctCountView.setText(""+correctCountView.getText().toString());
                this.wrongCountView.setText(""+wrongCountView.getText().toString());
                this.retryButton.setText("RISPOSTE SBAGLIATE");

                this.homeButton.setText("ACCOGLIENZA");
                this.homeLongButton.setText("ACCOGLIENZA");

            }else if((language=="hindi" || language.equals("hindi") )) {

                // The Hindi title uses a single colored span instead of the four spans used by the
                // Latin-script titles.
                this.titleView.setText(Html.fromHtml("<b><font color='#9a0bc7'>जवाब</font></font><br/>  "));
                this.correctCountView.setText(Html.fromHtml("करेक्ट्स<br/><br/><b>"+score+"</b>"));
                this.wrongCountView.setText(Html.fromHtml("असत्य<br/><br/><b>"+wroneAnswer+"</b>"));
                this.correctCountView.setText(""+correctCountView.getText().toString());
                this.wrongCountView.setText(""+wrongCountView.getText().toString());

                this.retryButton.setText("गलत जवाब");

                this.homeButton.setText("स्वागत है");
                this.homeLongButton.setText("स्वागत है");

            }else if((language=="norsk" || language.equals("norsk") )) {

                // Norwegian sets its own title, labels and button texts.
                this.titleView.setText(Html.fromHtml("<b><font color='#9a0bc7'>S</font><font color='#ee842b'>V</font></font><font color='#0E3A85'>A</font><font color='#F9CA56'>R</font><br/>  "));
                this.correctCountView.setText(Html.fromHtml("RIKTIG<br/><br/><b>"+score+"</b>"));
                this.wrongCountView.setText(Html.fromHtml("FALSK<br/><br/><b>"+wroneAnswer+"</b>"));
                this.correctCountView.setText(""+correctCountView.getText().toString());
                this.wrongCountView.setText(""+wrongCountView.getText().toString());

                this.retryButton.setText("FEIL SVAR");

                this.homeButton.setText("VELKOMMEN");
                this.homeLongButton.setText("VELKOMMEN");

            }else if((language=="japan" || language.equals("japan") )){
                // Japanese title with two colored spans.
                this.titleView.setText(Html.fromHtml("<b><font color='#9a0bc7'>答</font><font color='#ee842b'>え</font></font></b><br/>  "));
                this.correctCountView.setText(Html.fromHtml("正しい<br/><br/><b>"+score+"</b>"));
                this.wrongCountView.setText(Html.fromHtml("間違い<br/><br/><b>"+wroneAnswer+"</b>"));
                this.correctCountView.setText(""+correctCountView.getText().toString());
                this.wrongCountView.setText(""+wrongCountView.getText().toString());
                this.retryButton.setText("間違った答え");

                this.homeButton.setText("ようこそ");
                this.homeLongButton.setText("ようこそ");

            }else if((language=="turc" || language.equals("turc") )){
                // Turkish sets its own title, labels and button texts.
                this.titleView.setText(Html.fromHtml("<b><font color='#9a0bc7'>YA</font><font color='#ee842b'>NI</font></font><font color='#0E3A85'>TL</font><font color='#F9CA56'>AR</font><br/>  "));
                this.correctCountView.setText(Html.fromHtml("DOĞRU<br/><br/><b>"+score+"</b>"));
                this.wrongCountView.setText(Html.fromHtml("YANLIŞ<br/><br/><b>"+wroneAnswer+"</b>"));
                this.correctCountView.setText(""+correctCountView.getText().toString());
                this.wrongCountView.setText(""+wrongCountView.getText().toString());
                this.retryButton.setText("YANLIŞ CEVAPLARIM");

                this.homeButton.setText("HOŞGELDİNİZ");
                this.homeLongButton.setText("HOŞGELDİNİZ");

            }else if((language=="chinois" || language.equals("chinois") )){
                // Chinese title with two colored spans.
                this.titleView.setText(Html.fromHtml("<b><font color='#9a0bc7'>答</font><font color='#ee842b'>案</font></font></b><br/>  "));
                this.correctCountView.setText(Html.fromHtml("正确的<br/><br/><b>"+score+"</b>"));
                this.wrongCountView.setText(Html.fromHtml("错误的<br/><br/><b>"+wroneAnswer+"</b>"));
                this.correctCountView.setText(""+correctCountView.getText().toString());
                this.wrongCountView.setText(""+wrongCountView.getText().toString());
                this.retryButton.setText("我的错误答案");
                this.homeButton.setText("欢迎");
                this.homeLongButton.setText("欢迎");

            }else if((language=="english" || language.equals("english") )){
                this.correctCountView.setText(Html.fromHtml("CORRECTS<br/><br/><b>"+score+"</b>"));
                this.wrongCountView.setText(Html.fromHtml("WRONG<br/><br/><b>"+wroneAnswer+"</b>"));
                this.titleView.setText(Html.fromHtml("<b><font color='#9a0bc7'>AN</font><font color='#ee842b'>SW</font></font><font color='#0E3A85'>ER</font><font color='#F9CA56'>S</font><br/>  "));

                this.retryButton.setText("WRONG ANSWERS");
                this.homeButton.setText("HOME");
                this.homeLongButton.setText("HOME");
            }
        }


        /********************************************************************** EVENEMENT */
        //Lorsqu'on clique sur les boutons d'accueil
       this.homeButton.setOnClickListener(new View.OnClickListener() {
            // Opens accueil2 with no extras and leaves this activity on the back stack.
            @Override
            public void onClick(View v) {
                //On retourne a l'accueil
                Intent intent = new Intent(getApplicationContext(), accueil2.class);
                ScoreActivity.this.startActivity(intent);
            }
        });
       // Same navigation as the short home button. This button is the one visible when all answers
       // are correct.
       this.homeLongButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //On retourne a l'accueil
                Intent intent = new Intent(getApplicationContext(), accueil2.class);
                ScoreActivity.this.startActivity(intent);
            }
        });
      // Retry reloads only the questions whose ids are in request, then launches the activity
      // matching the first question's type. For example, type "1" opens ChoixActivity. A type with
      // no matching branch launches nothing.
      retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                // This query runs before the try, so only failures after it, such as an empty
                // result making get(0) throw, fall back to IndexActivity. An empty request yields
                // the clause "id in()".
                ScoreActivity.this.questions = ScoreActivity.this.database.queryWithText("select * from lesquestions where id in("+ScoreActivity.this.request+")");
                // Prints the request and both wrong-answer lists to standard output.
                System.out.println("********************* Requete ****************************************** :");
                System.out.println("Reponse Fausse1 :"+ScoreActivity.this.request);
                System.out.println("********************* Reponse  FAUSSE  1 ****************************************** :");
                System.out.println("Reponse Fausse1 :"+ScoreActivity.this.wrongAnswer1);
                System.out.println("********************* Reponse  FAUSSE  2 ****************************************** :");
                System.out.println("Reponse Fausse 2 :"+ScoreActivity.this.wrongAnswer2);
                Intent intent;
                try {
                    // Each branch forwards the same set of extras: PASSE_RANG "0", the original
                    // COURS, encouragement, score, request as REQUETE, both lists, the flipped
                    // flag and the language. The target activity then continues the round trip
                    // with these values.
                    if (ScoreActivity.this.questions.get(0).type.equals("0")) {
                        intent = new Intent(ScoreActivity.this.getApplicationContext(), MainActivity.class);
                        // PASSE_RANG is sent as "0" on every branch.
                        intent.putExtra("PASSE_RANG", "0");
                        // COURS is re-read from this activity's own Intent, so the retry stays in
                        // the same course.
                        intent.putExtra("COURS", ScoreActivity.this.getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", ScoreActivity.this.encouragement.toString());
                        intent.putExtra("Score", ScoreActivity.this.score.toString());
                        intent.putExtra("REQUETE", ScoreActivity.this.request);
                        intent.putExtra("fausseRep1", ScoreActivity.this.wrongAnswer1);
                        intent.putExtra("fausseRep2", ScoreActivity.this.wrongAnswer2);
                        // The flag sent here is the value already flipped in onCreate, not the
                        // value received.
                        intent.putExtra("condFausseRep", ScoreActivity.this.falseAnswerFlag);
                        intent.putExtra("malangue", ScoreActivity.this.language);
                        ScoreActivity.this.startActivity(intent);
                    } else if (ScoreActivity.this.questions.get(0).type.equals("1")) {
                        intent = new Intent(ScoreActivity.this.getApplicationContext(), ChoixActivity.class);
                        intent.putExtra("PASSE_RANG", "0");
                        intent.putExtra("COURS", ScoreActivity.this.getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", ScoreActivity.this.encouragement.toString());
                        intent.putExtra("Score", ScoreActivity.this.score.toString());
                        intent.putExtra("REQUETE", ScoreActivity.this.request);
                        intent.putExtra("fausseRep1", ScoreActivity.this.wrongAnswer1);
                        intent.putExtra("fausseRep2", ScoreActivity.this.wrongAnswer2);
                        intent.putExtra("condFausseRep", ScoreActivity.this.falseAnswerFlag);
                        intent.putExtra("malangue", ScoreActivity.this.language);
                        ScoreActivity.this.startActivity(intent);
                    } else if (ScoreActivity.this.questions.get(0).type.equals("FRUIT")) {
                        // The "FRUIT" type is matched by its literal name, unlike the numeric type
                        // codes.
                        intent = new Intent(ScoreActivity.this.getApplicationContext(), ImageAdition.class);
                        intent.putExtra("PASSE_RANG", "0");
                        intent.putExtra("COURS", ScoreActivity.this.getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", ScoreActivity.this.encouragement.toString());
                        intent.putExtra("Score", ScoreActivity.this.score.toString());
                        intent.putExtra("REQUETE", ScoreActivity.this.request);
                        intent.putExtra("fausseRep1", ScoreActivity.this.wrongAnswer1);
                        intent.putExtra("fausseRep2", ScoreActivity.this.wrongAnswer2);
                        intent.putExtra("condFausseRep", ScoreActivity.this.falseAnswerFlag);
                        intent.putExtra("malangue", ScoreActivity.this.language);
                        ScoreActivity.this.startActivity(intent);
                    } else if (ScoreActivity.this.questions.get(0).type.equals("2")) {
                        intent = new Intent(ScoreActivity.this.getApplicationContext(), SelectionActivity.class);
                        intent.putExtra("PASSE_RANG", "0");
                        intent.putExtra("COURS", ScoreActivity.this.getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", ScoreActivity.this.encouragement.toString());
                        intent.putExtra("Score", ScoreActivity.this.score.toString());
                        intent.putExtra("REQUETE", ScoreActivity.this.request);
                        intent.putExtra("fausseRep1", ScoreActivity.this.wrongAnswer1);
                        intent.putExtra("fausseRep2", ScoreActivity.this.wrongAnswer2);
                        intent.putExtra("condFausseRep", ScoreActivity.this.falseAnswerFlag);
                        intent.putExtra("malangue", ScoreActivity.this.language);
                        ScoreActivity.this.startActivity(intent);
                    } else if (ScoreActivity.this.questions.get(0).type.equals("3")) {
                        intent = new Intent(ScoreActivity.this.getApplicationContext(), SelectionMultipleActivity.class);
                        intent.putExtra("PASSE_RANG", "0");
                        intent.putExtra("COURS", ScoreActivity.this.getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", ScoreActivity.this.encouragement.toString());
                        intent.putExtra("Score", ScoreActivity.this.score.toString());
                        intent.putExtra("REQUETE", ScoreActivity.this.request);
                        intent.putExtra("fausseRep1", ScoreActivity.this.wrongAnswer1);
                        intent.putExtra("fausseRep2", ScoreActivity.this.wrongAnswer2);
                        intent.putExtra("condFausseRep", ScoreActivity.this.falseAnswerFlag);
                        intent.putExtra("malangue", ScoreActivity.this.language);
                        ScoreActivity.this.startActivity(intent);
                    } else if (ScoreActivity.this.questions.get(0).type.equals("5")) {
                        // Types "5" and "6" also pass ImgchoixInit, taken from the first reloaded
                        // question.
                        intent = new Intent(ScoreActivity.this.getApplicationContext(), ImgMainActivity.class);
                        intent.putExtra("PASSE_RANG", "0");
                        intent.putExtra("COURS", ScoreActivity.this.getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", ScoreActivity.this.encouragement.toString());
                        intent.putExtra("Score", ScoreActivity.this.score.toString());
                        intent.putExtra("REQUETE", ScoreActivity.this.request);
                        intent.putExtra("fausseRep1", ScoreActivity.this.wrongAnswer1);
                        intent.putExtra("fausseRep2", ScoreActivity.this.wrongAnswer2);
                        intent.putExtra("condFausseRep", ScoreActivity.this.falseAnswerFlag);
                        intent.putExtra("malangue", ScoreActivity.this.language);
                        intent.putExtra("ImgchoixInit", ScoreActivity.this.questions.get(0).getImgChoixInit());
                        ScoreActivity.this.startActivity(intent);
                    } else if (ScoreActivity.this.questions.get(0).type.equals("11")) {
                        // Type "11" is a separate string from "1", so equals keeps the two
                        // branches apart.
                        intent = new Intent(ScoreActivity.this.getApplicationContext(), ChoixLong.class);
                        intent.putExtra("PASSE_RANG", "0");
                        intent.putExtra("COURS", ScoreActivity.this.getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", ScoreActivity.this.encouragement.toString());
                        intent.putExtra("Score", ScoreActivity.this.score.toString());
                        intent.putExtra("REQUETE", ScoreActivity.this.request);
                        intent.putExtra("fausseRep1", ScoreActivity.this.wrongAnswer1);
                        intent.putExtra("fausseRep2", ScoreActivity.this.wrongAnswer2);
                        intent.putExtra("condFausseRep", ScoreActivity.this.falseAnswerFlag);
                        intent.putExtra("malangue", ScoreActivity.this.language);
                        ScoreActivity.this.startActivity(intent);
                    } else if (ScoreActivity.this.questions.get(0).type.equals("6")) {
                        // Same extras as type "5", including ImgchoixInit from the first question.
                        intent = new Intent(ScoreActivity.this.getApplicationContext(), ChoixImgActivity.class);
                        intent.putExtra("PASSE_RANG", "0");
                        intent.putExtra("COURS", ScoreActivity.this.getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", ScoreActivity.this.encouragement.toString());
                        intent.putExtra("Score", ScoreActivity.this.score.toString());
                        intent.putExtra("REQUETE", ScoreActivity.this.request);
                        intent.putExtra("fausseRep1", ScoreActivity.this.wrongAnswer1);
                        intent.putExtra("fausseRep2", ScoreActivity.this.wrongAnswer2);
                        intent.putExtra("condFausseRep", ScoreActivity.this.falseAnswerFlag);
                        intent.putExtra("malangue", ScoreActivity.this.language);
                        intent.putExtra("ImgchoixInit", ScoreActivity.this.questions.get(0).getImgChoixInit());
                        ScoreActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                    intent = new Intent(ScoreActivity.this.getApplicationContext(), IndexActivity.class);
                    ScoreActivity.this.startActivity(intent);
                }
            }
        });
    }
}
