package norrovik.maths.additionar;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.Question;
import app.data.QuestionDatabase;
import app.util.TextHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

public class ChoixLong extends AppCompatActivity {
    public Integer clickLock = 0;
    public QuestionDatabase  dbHelper = new QuestionDatabase(this);
    public String discipline ="";

    public Integer questionIndex=0;
    public TextView choice1;
    public TextView choice2;
    public TextView choice3;
    public TextView choice3Extra;
    public TextView answerFeedback;
    public TextView header;
    public Button nextButton;
    public ImageView choice1Icon;
    public ImageView choice2Icon;
    public ImageView choice3Icon;
    public ArrayList<Question> questions;
    public Integer encouragement=3;
    public Integer soundIndex =0;
    public Integer score = 0;
    public TextView choix4;
    public ImageView choice4Icon;
    public TextView choix4Extra;
    public String unansweredQuestion="";
    public MediaPlayer player;
    public String  wrongAnswerMode="0", wrongAnswer1= "", wrongAnswer2="";
    public String  allAnswered="0";
    public  String query = "";
    public String unanswered1 ="",unanswered2 ="",unanswered3 ="",unanswered5 ="";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        String[] messages = new String[]{
                "La réponse est fausse !",
                "Non, la réponce est incorrecte",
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
                "Chapeau",  };
        try {

            query = getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception e) {
            query ="";
        }
        try {

            discipline = getIntent().getExtras().get("DISCIPLINE").toString();
        } catch (Exception e) {
            discipline ="";
        }
        try {
            wrongAnswerMode = getIntent().getExtras().get("condFausseRep").toString();
        } catch (Exception e) {
            wrongAnswerMode ="0";
        }

        try {
            wrongAnswer1 = getIntent().getExtras().get("fausseRep1").toString();
        } catch (Exception e) {
            wrongAnswer1 ="";
        }

        try {
            wrongAnswer2 = getIntent().getExtras().get("fausseRep2").toString();
        } catch (Exception e) {
            wrongAnswer2 ="";
        }

        try {
            unanswered1 = getIntent().getExtras().get("NonRepondu1").toString();
        } catch (Exception e) {
            unanswered1 ="";
        }

        try {
            unanswered2 = getIntent().getExtras().get("NonRepondu2").toString();
        } catch (Exception e) {
            unanswered2 ="";
        }

        try {
            unanswered3 = getIntent().getExtras().get("NonRepondu3").toString();
        } catch (Exception e) {
            unanswered3 ="";
        }

        try {
            getIntent().getExtras().get("NonRepondu4").toString();
        } catch (Exception e) {
        }

        try {
            unanswered5 = getIntent().getExtras().get("NonRepondu5").toString();
        } catch (Exception e) {
            unanswered5 ="";
        }

        try {
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragement =3;
        }
        try {
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
        } catch (Exception e) {
            score =0;
        }  dbHelper = new QuestionDatabase(this);

        if(query.isEmpty())
            questions = dbHelper.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
        else{
            questions = TextHelper.queryWithText(TextHelper.newBuilder("select * from lesquestions where id in("),
                    idList(query), ")", dbHelper);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choix_long);

        getIntent();

        choice1Icon = findViewById(R.id.imgOuiChoix1);
        choice2Icon = findViewById(R.id.imgOuiChoix2);
        choice3Icon = findViewById(R.id.imgOuiChoix3);
        choice4Icon = findViewById(R.id.imgOuiChoix4);
        choice1 = findViewById(R.id.choix1);
        choice2 = findViewById(R.id.choix2);
        choice3 = findViewById(R.id.choix3);
        choix4 = findViewById(R.id.choix4);
        choice3Extra = findViewById(R.id.choix2c);
        choix4Extra = findViewById(R.id.choix2d);
        answerFeedback = findViewById(R.id.txtBonneReponse2);
        nextButton = findViewById(R.id.btnSuivant2);
        header = findViewById(R.id.btnEntete);
        final TextView qst = findViewById(R.id.txtQuestion2);


        try {
            questionIndex = Integer.parseInt (getIntent().getExtras().get("PASSE_RANG").toString());
        } catch (Exception e) {
            questionIndex =0;
        }


        header.setText(questions.get(questionIndex).course);

        try {
            allAnswered = getIntent().getExtras().get("TOUT_REPONDU").toString();
        } catch (Exception e) {
            allAnswered ="0";
        }

        try {
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragement =3;
        }
        qst.setText(questions.get(questionIndex).text  );

        // questions with markup or from these two courses are rendered as HTML
        if(questions.get(questionIndex).text.contains("<br/>") ||
                questions.get(questionIndex).text.contains("<u>") ||
                questions.get(questionIndex).text.contains("<b>") ||
                questions.get(questionIndex).course.equals("وحدات قياس الحجوم و السعات")  ||
                questions.get(questionIndex).course.equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة") )

        {
            qst.setText(Html.fromHtml(questions.get(questionIndex).text  ));
        }
        // the correct choice is marked with "xx"
        choice1.setText(questions.get(questionIndex).option1.replace("xx",""));
        choice2.setText(questions.get(questionIndex).option2.replace("xx",""));
        choice3.setText(questions.get(questionIndex).option3.replace("xx",""));
        choix4.setText(questions.get(questionIndex).option4.replace("xx",""));

        if(choix4.getText().toString().trim().isEmpty()) {
            choix4.setVisibility(View.INVISIBLE);
            choix4Extra.setVisibility(View.INVISIBLE);
        }
        else {
            choix4.setVisibility(View.VISIBLE);
            choix4Extra.setVisibility(View.VISIBLE);
        }
        if(choice3.getText().toString().trim().isEmpty()) {
            choice3.setVisibility(View.INVISIBLE);
            choice3Extra.setVisibility(View.INVISIBLE);
        }
        else {
            choice3.setVisibility(View.VISIBLE);
            choice3Extra.setVisibility(View.VISIBLE);
        }


        choice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickLock == 0) {
                    if(questions.get(questionIndex).option1.contains("xx")){
                        choice1Icon.setImageResource(R.drawable.ok1);
                        choice1Icon.setVisibility(View.VISIBLE);
                        choice1.setBackgroundResource(R.color.colorVertMilitaire);
                        if(encouragement==36){
                            encouragement =3;
                        }
                        score = TextHelper.addInteger(score, 1);

                        System.out.println("********************* SCORE  ****************************************** :");
                        TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);

                        encouragement = TextHelper.addInteger(encouragement,1);
                        answerFeedback.setTextColor(Color.RED);
                        answerFeedback.setTextSize(20);

                    }
                    else
                    if(questions.get(questionIndex).option2.contains("xx")){
                        choice1.setBackgroundResource(R.color.colorGrenat);
                        choice2.setBackgroundResource(R.color.colorVertMilitaire);
                        choice2Icon.setImageResource(R.drawable.ok1);
                        choice2Icon.setVisibility(View.VISIBLE);
                        choice1Icon.setImageResource(R.drawable.nnon1);
                        choice1Icon.setVisibility(View.VISIBLE);
                        answerFeedback.setText("الجواب غير صحيح... ");

                        answerFeedback.setText(" الجواب خطأ");
                        if(soundIndex==0){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            player.start();
                        }
                        else
                        if(soundIndex==1){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            player.start();
                        }
                        else
                        if(soundIndex==2){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            player.start();
                        }
                        soundIndex =TextHelper.addInteger(soundIndex,1);
                        if(soundIndex == 3)soundIndex =0;

                        System.out.println("********************* SCORE  ****************************************** :");
                        TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);

                        if(wrongAnswerMode.equals("0"))
                        {
                            if(!wrongAnswer1.isEmpty()) {
                                wrongAnswer1 = TextHelper.appendInt( questions.get(questionIndex).id,
                                        new StringBuilder().append(wrongAnswer1).append(",") );
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse2 :"),wrongAnswer2,System.out);
                            }
                            else {
                                wrongAnswer1 =  questions.get(questionIndex).id+ ""  ;
                                TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);
                            }

                        }else{
                            if(wrongAnswerMode.equals("1"))

                                if(wrongAnswer2.isEmpty()) wrongAnswer2 = questions.get(questionIndex).id + "";
                                else {
                                    wrongAnswer2 = TextHelper.appendInt( questions.get(questionIndex).id,
                                            new StringBuilder().append(wrongAnswer2).append(",") );
                                    System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                    TextHelper.appendAndPrint(
                                            TextHelper.newBuilder("Reponse Fausse :"),wrongAnswer1,System.out);

                                }
                        }
                    }else
                    if(questions.get(questionIndex).option3.contains("xx")){
                        choice1.setBackgroundResource(R.color.colorGrenat);
                        choice3.setBackgroundResource(R.color.colorVertMilitaire);
                        answerFeedback.setText("الجواب غير صحيح...");
                        choice3Icon.setImageResource(R.drawable.ok1);
                        choice3Icon.setVisibility(View.VISIBLE);
                        choice1Icon.setImageResource(R.drawable.nnon1);
                        choice1Icon.setVisibility(View.VISIBLE);
                        answerFeedback.setText(" الجواب خطأ");
                        if(soundIndex==0){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            player.start();
                        }
                        else
                        if(soundIndex==1){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            player.start();
                        }
                        else
                        if(soundIndex==2){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            player.start();
                        }
                        soundIndex =TextHelper.addInteger(soundIndex,1);
                        if(soundIndex == 3)soundIndex =0;

                        System.out.println("********************* SCORE  ****************************************** :");
                        TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);


                        if(wrongAnswerMode.equals("0"))
                        {if(wrongAnswer1.isEmpty()) wrongAnswer1 = questions.get(questionIndex).id+ "" ;
                        else {
                            wrongAnswer1 = TextHelper.appendInt( questions.get(questionIndex).id,
                                    new StringBuilder().append(wrongAnswer1).append(",") );
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);

                            TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                        }
                        }    else
                        if(wrongAnswerMode.equals("1")) {
                            if(!wrongAnswer2.isEmpty()) {
                                wrongAnswer2 = TextHelper.appendInt( questions.get(questionIndex).id,
                                        new StringBuilder().append(wrongAnswer2).append(",") );
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");

                                TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                            }
                            else
                                wrongAnswer2 = questions.get(questionIndex).id+ "" ;

                        }


                    }else
                    if(questions.get(questionIndex).option4.contains("xx")){
                        choice1.setBackgroundResource(R.color.colorGrenat);
                        choix4.setBackgroundResource(R.color.colorVertMilitaire);
                        answerFeedback.setText("الجواب غير صحيح...");
                        choice4Icon.setImageResource(R.drawable.ok1);
                        choice4Icon.setVisibility(View.VISIBLE);
                        choice1Icon.setImageResource(R.drawable.nnon1);
                        choice1Icon.setVisibility(View.VISIBLE);
                        answerFeedback.setText(" الجواب خطأ");
                        if(soundIndex==0){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            player.start();
                        }
                        else
                        if(soundIndex==1){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            player.start();
                        }
                        else
                        if(soundIndex==2){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            player.start();
                        }
                        soundIndex =TextHelper.addInteger(soundIndex,1);
                        if(soundIndex == 3)soundIndex =0;

                        System.out.println("********************* SCORE  ****************************************** :");
                        TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);


                        if(wrongAnswerMode.equals("0"))
                        {if(wrongAnswer1.isEmpty()) wrongAnswer1 = questions.get(questionIndex).id+ "" ;
                            else  {wrongAnswer1 = TextHelper.appendInt( questions.get(questionIndex).id,
                                    new StringBuilder().append(wrongAnswer1).append(",") );
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);

                                TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                            }
                        }
                        else if(wrongAnswerMode.equals("1")) {if(!wrongAnswer2.isEmpty()) {
                            wrongAnswer2 =  TextHelper.appendInt( questions.get(questionIndex).id,
                                    new StringBuilder().append(wrongAnswer2).append(",") );
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");

                            TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                        }
                        else
                            wrongAnswer2 = questions.get(questionIndex).id+ "";
                        }

                    }

                }
                clickLock = 1;
            }
        });

        choice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickLock == 0){
                    if(questions.get(questionIndex).option1.contains("xx")){
                        choice1.setBackgroundResource(R.color.colorVertMilitaire);
                        choice2.setBackgroundResource(R.color.colorGrenat);
                        answerFeedback.setText("الجواب غير صحيح... ");
                        choice1Icon.setImageResource(R.drawable.ok1);
                        choice1Icon.setVisibility(View.VISIBLE);
                        choice2Icon.setImageResource(R.drawable.nnon1);
                        choice2Icon.setVisibility(View.VISIBLE);

                        answerFeedback.setText(" الجواب خطأ");

                        if(soundIndex==0){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            player.start();
                        }
                        else
                        if(soundIndex==1){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            player.start();
                        }
                        else
                        if(soundIndex==2){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            player.start();
                        }
                        soundIndex =TextHelper.addInteger(soundIndex,1);
                        if(soundIndex == 3)soundIndex =0;

                        System.out.println("********************* SCORE  ****************************************** :");
                        TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);

                      if(wrongAnswerMode.equals("0"))
                             { if(wrongAnswer1.isEmpty()) wrongAnswer1 = questions.get(questionIndex).id+"" ;
                                else  {wrongAnswer1 = TextHelper.appendInt( questions.get(questionIndex).id,
                                         new StringBuilder().append(wrongAnswer1).append(",")  );
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);

                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                            }
                              }
                      else if(wrongAnswerMode.equals("1")){
                        if(wrongAnswer2.isEmpty()) wrongAnswer2 = questions.get(questionIndex).id+"" ;
                        else  {wrongAnswer2 =TextHelper.appendInt( questions.get(questionIndex).id,
                                new StringBuilder().append(wrongAnswer2).append(",")  );
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);

                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                        }
                      }
                    }else
                    if(questions.get(questionIndex).option2.contains("xx")){
                        choice2.setBackgroundResource(R.color.colorVertMilitaire);
                        score = TextHelper.addInteger(score, 1);

                        System.out.println("********************* SCORE  ****************************************** :");
                        TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);

                        if(encouragement==36){
                            encouragement =3;
                        }
                        encouragement = TextHelper.addInteger(encouragement,1);
                        answerFeedback.setTextColor(Color.RED);
                        answerFeedback.setTextSize(20);
                        choice2Icon.setImageResource(R.drawable.ok1);
                        choice2Icon.setVisibility(View.VISIBLE);


                    }else
                    if(questions.get(questionIndex).option3.contains("xx")){
                        choice3.setBackgroundResource(R.color.colorVertMilitaire);
                        choice2.setBackgroundResource(R.color.colorGrenat);
                        answerFeedback.setText(" الجواب خطأ");
                        if(soundIndex==0){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            player.start();
                        }
                        else
                        if(soundIndex==1){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            player.start();
                        }
                        else
                        if(soundIndex==2){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            player.start();
                        }
                        soundIndex =TextHelper.addInteger(soundIndex,1);
                        if(soundIndex == 3)soundIndex =0;
                        System.out.println("********************* SCORE  ****************************************** :");
                        TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);


                        if(wrongAnswerMode.equals("0"))
                        {if(wrongAnswer1.isEmpty())  wrongAnswer1 = questions.get(questionIndex).id + "";
                            else  {wrongAnswer1 =TextHelper.appendInt( questions.get(questionIndex).id,
                                    new StringBuilder().append(wrongAnswer1).append(",") );
                            }
                         }
                        else if(wrongAnswerMode.equals("1")){
                            if(wrongAnswer2.isEmpty()) wrongAnswer2 = questions.get(questionIndex).id+ "";
                            else  {wrongAnswer2 =TextHelper.appendInt( questions.get(questionIndex).id,
                                    new StringBuilder().append(wrongAnswer2).append(",") );
                            }
                      }
                        if(wrongAnswerMode.equals("0") || wrongAnswerMode.equals("1")) {
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);

                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                        }

                        choice3Icon.setImageResource(R.drawable.ok1);
                        choice3Icon.setVisibility(View.VISIBLE);

                        choice2Icon.setImageResource(R.drawable.nnon1);
                        choice2Icon.setVisibility(View.VISIBLE);


                    }else
                    if(questions.get(questionIndex).option4.contains("xx")){
                        choix4.setBackgroundResource(R.color.colorVertMilitaire);

                        choice2.setBackgroundResource(R.color.colorGrenat);
                        answerFeedback.setText("الجواب غير صحيح... ");

                        answerFeedback.setText(" الجواب خطأ");
                        if(soundIndex==0){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            player.start();
                        }
                        else
                        if(soundIndex==1){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            player.start();
                        }
                        else
                        if(soundIndex==2){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            player.start();
                        }
                        soundIndex =TextHelper.addInteger(soundIndex,1);
                        if(soundIndex == 3)soundIndex =0;
                        System.out.println("********************* SCORE  ****************************************** :");
                        TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);

                        if(wrongAnswerMode.equals("0"))
                        {if(wrongAnswer1.isEmpty())   wrongAnswer1 = questions.get(questionIndex).id+ "";
                            else  {wrongAnswer1 =TextHelper.appendInt( questions.get(questionIndex).id,
                                    new StringBuilder().append(wrongAnswer1).append(",") );
                            }
                        }
                        else if(wrongAnswerMode.equals("1"))
                        {if(wrongAnswer2.isEmpty())   wrongAnswer2 = questions.get(questionIndex).id +"";
                        else  {wrongAnswer2 =TextHelper.appendInt( questions.get(questionIndex).id,
                                new StringBuilder().append(wrongAnswer2).append(",") );
                        }
                        }
                        if(wrongAnswerMode.equals("0") || wrongAnswerMode.equals("1")) {
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);

                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                        }

                        choice4Icon.setImageResource(R.drawable.ok1);
                        choice4Icon.setVisibility(View.VISIBLE);
                        choice2Icon.setImageResource(R.drawable.nnon1);
                        choice2Icon.setVisibility(View.VISIBLE);

                    }
                }
                clickLock = 1;
            }
        });

        choice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLock == 0) {
                if (!choice3.getText().equals(""))
                {
                    if(questions.get(questionIndex).option1.contains("xx")){
                        choice1.setBackgroundResource(R.color.colorVertMilitaire);
                        choice3.setBackgroundResource(R.color.colorGrenat);
                        answerFeedback.setText("الجواب غير صحيح...");
                        answerFeedback.setText(" الجواب خطأ");
                        if(soundIndex==0){
                        player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                        player.start();
                    }
                    else
                    if(soundIndex==1){
                        player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                        player.start();
                    }
                    else
                    if(soundIndex==2){
                        player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                        player.start();
                    }
                        soundIndex =TextHelper.addInteger(soundIndex,1);
                        if(soundIndex == 3)soundIndex = 0;
                        choice1Icon.setImageResource(R.drawable.ok1);
                        choice1Icon.setVisibility(View.VISIBLE);
                        choice3Icon.setImageResource(R.drawable.nnon1);
                        choice3Icon.setVisibility(View.VISIBLE);

                        System.out.println("********************* SCORE  ****************************************** :");
                        TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);

                        soundIndex =TextHelper.addInteger(soundIndex,1);
                        if(soundIndex == 2)soundIndex =0;


                        if(wrongAnswerMode.equals("0"))
                        {if(wrongAnswer1.isEmpty()) wrongAnswer1 = questions.get(questionIndex).id +"" ;
                            else  {wrongAnswer1 = TextHelper.appendInt( questions.get(questionIndex).id,
                                    new StringBuilder().append(wrongAnswer1).append(",") );
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);

                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                            }
                        }   else
                        if(wrongAnswerMode.equals("1")) {
                                if(wrongAnswer2.isEmpty()) wrongAnswer2 =questions.get(questionIndex).id+"" ;
                                else  {wrongAnswer2 = TextHelper.appendInt( questions.get(questionIndex).id,
                                        new StringBuilder().append(wrongAnswer2).append(",") );
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);

                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                                }
                           }


                    }
                    else
                    if(questions.get(questionIndex).option2.contains("xx")){
                        choice2.setBackgroundResource(R.color.colorVertMilitaire);
                        choice3.setBackgroundResource(R.color.colorGrenat);
                        soundIndex =TextHelper.addInteger(soundIndex,1);
                        if(soundIndex == 2)soundIndex =0;
                        answerFeedback.setText("الجواب غير صحيح... ");
                        answerFeedback.setText(" الجواب خطأ");
                        if(soundIndex==0){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            player.start();
                        }
                        else
                        if(soundIndex==1){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            player.start();
                        }
                        else
                        if(soundIndex==2){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            player.start();
                        }

                        if(wrongAnswerMode.equals("0"))
                        {if(wrongAnswer1.isEmpty())  wrongAnswer1 = questions.get(questionIndex).id+"" ;
                            else  {wrongAnswer1 = TextHelper.appendInt( questions.get(questionIndex).id,
                                    new StringBuilder().append(wrongAnswer1).append(",") );
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);

                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                            }
                        }   else
                        if(wrongAnswerMode.equals("1")) {
                                if(wrongAnswer2.isEmpty()) wrongAnswer2 =questions.get(questionIndex).id+"" ;
                                else  {wrongAnswer2 = TextHelper.appendInt( questions.get(questionIndex).id,
                                        new StringBuilder().append(wrongAnswer2).append(",") );
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);

                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                                }
                           }

                        choice2Icon.setImageResource(R.drawable.ok1);
                        choice2Icon.setVisibility(View.VISIBLE);
                        choice3Icon.setImageResource(R.drawable.nnon1);
                        choice3Icon.setVisibility(View.VISIBLE);

                    }else  if(questions.get(questionIndex).option3.contains("xx")){
                        choice3.setBackgroundResource(R.color.colorVertMilitaire);
                        answerFeedback.setTextColor(Color.RED);
                        answerFeedback.setTextSize(20);
                        score = TextHelper.addInteger(score, 1);
                        if(encouragement==36){
                            encouragement =3;
                        }
                        System.out.println("********************* SCORE  ****************************************** :");
                        TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);

                        encouragement = TextHelper.addInteger(encouragement,1);

                        choice3Icon.setImageResource(R.drawable.ok1);
                        choice3Icon.setVisibility(View.VISIBLE);

                    }else
                    if(questions.get(questionIndex).option2.contains("xx"))   {
                        choix4.setBackgroundResource(R.color.colorVertMilitaire);
                        choice3.setBackgroundResource(R.color.colorGrenat);
                        answerFeedback.setText(Html.fromHtml(" <font color='#D81A60'>الجواب خطأ</u></font>"));
                        answerFeedback.setText(" الجواب خطأ");
                        if(soundIndex==0){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            player.start();
                        }
                        else
                        if(soundIndex==1){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            player.start();
                        }
                        else
                        if(soundIndex==2){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            player.start();
                        }
                        soundIndex =TextHelper.addInteger(soundIndex,1);
                        if(soundIndex == 2)soundIndex =0;

                        System.out.println("********************* SCORE  ****************************************** :");
                        TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);

                        if(wrongAnswerMode.equals("0"))
                       {
                           if(wrongAnswer1.isEmpty()) wrongAnswer1 = questions.get(questionIndex).id + "";
                           else  {wrongAnswer1  = TextHelper.appendInt( questions.get(questionIndex).id,
                                   new StringBuilder().append(wrongAnswer1).append(",") );
                           }
                       }  else
                          if(wrongAnswerMode.equals("1"))
                                {
                           if(wrongAnswer2.isEmpty())
                               wrongAnswer2 = questions.get(questionIndex).id+ "";
                                    else  {wrongAnswer2 = TextHelper.appendInt( questions.get(questionIndex).id,
                                            new StringBuilder().append(wrongAnswer2).append(",") );
                           }
                                }

                        if(wrongAnswerMode.equals("0") || wrongAnswerMode.equals("1")) {
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);

                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                        }

                        choice4Icon.setImageResource(R.drawable.ok1);
                        choice4Icon.setVisibility(View.VISIBLE);
                        choice3Icon.setImageResource(R.drawable.nnon1);
                        choice3Icon.setVisibility(View.VISIBLE);

                    }else
                    if(questions.get(questionIndex).option4.contains("xx"))   {
                        choix4.setBackgroundResource(R.color.colorVertMilitaire);
                        choice3.setBackgroundResource(R.color.colorGrenat);
                        soundIndex =TextHelper.addInteger(soundIndex,1);
                        if(soundIndex == 2)soundIndex =0;

                        answerFeedback.setText(" الجواب خطأ");
                        if(soundIndex==0){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                            player.start();
                        }
                        else
                        if(soundIndex==1){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                            player.start();
                        }
                        else
                        if(soundIndex==2){
                            player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                            player.start();
                        }

                        System.out.println("********************* SCORE  ****************************************** :");
                        TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);

                        if(wrongAnswerMode.equals("0"))
                       {
                           if(wrongAnswer1.isEmpty()) wrongAnswer1 = questions.get(questionIndex).id + "";
                           else  {wrongAnswer1  = TextHelper.appendInt( questions.get(questionIndex).id,
                                   new StringBuilder().append(wrongAnswer1).append(",") );
                           }
                       }  else
                          if(wrongAnswerMode.equals("1"))
                                {
                           if(wrongAnswer2.isEmpty())
                               wrongAnswer2 = questions.get(questionIndex).id+ "";
                                    else  {wrongAnswer2 = TextHelper.appendInt( questions.get(questionIndex).id,
                                            new StringBuilder().append(wrongAnswer2).append(",") );
                           }
                                }

                        if(wrongAnswerMode.equals("0") || wrongAnswerMode.equals("1")) {
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);

                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                        }

                        choice4Icon.setImageResource(R.drawable.ok1);
                        choice4Icon.setVisibility(View.VISIBLE);
                        choice3Icon.setImageResource(R.drawable.nnon1);
                        choice3Icon.setVisibility(View.VISIBLE);
                    }

                    clickLock = 1;
                }
            }
            }
        });

        choix4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLock == 0){
                    if (!choix4.getText().equals(""))
                    {
                        if(questions.get(questionIndex).option1.contains("xx")){
                            choice1.setBackgroundResource(R.color.colorVertMilitaire);
                           choix4.setBackgroundResource(R.color.colorGrenat);
                            answerFeedback.setText("الجواب غير صحيح...  ");
                            choice1Icon.setImageResource(R.drawable.ok1);
                            choice1Icon.setVisibility(View.VISIBLE);



                            choice4Icon.setImageResource(R.drawable.nnon1);
                            choice4Icon.setVisibility(View.VISIBLE);

                            if(soundIndex==0){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                                player.start();
                            }
                            else
                            if(soundIndex==1){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                                player.start();
                            }
                            else
                            if(soundIndex==2){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                                player.start();
                            }

                            System.out.println("********************* SCORE  ****************************************** :");
                            TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);

                           soundIndex =TextHelper.addInteger(soundIndex,1);
                           if(soundIndex == 2)soundIndex =0;


                            if(wrongAnswerMode.equals("0"))
                            {if(wrongAnswer1.isEmpty()) wrongAnswer1 =questions.get(questionIndex).id+ "" ;
                                else  {wrongAnswer1 = TextHelper.appendInt( questions.get(questionIndex).id,
                                        new StringBuilder().append(wrongAnswer1).append(",") );
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                                }
                            }   else
                            if(wrongAnswerMode.equals("1")) {
                                    if(wrongAnswer2.isEmpty())
                                        wrongAnswer2 =questions.get(questionIndex).id+""  ;
                                    else  {wrongAnswer2 = TextHelper.appendInt( questions.get(questionIndex).id,
                                            new StringBuilder().append(wrongAnswer2).append(",") );
                                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                        TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);
                                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                        TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                                    }
                               }

                        }
                        else
                        if(questions.get(questionIndex).option3.contains("xx")){

                            choice3.setBackgroundResource(R.color.colorVertMilitaire);
                            choix4.setBackgroundResource(R.color.colorGrenat);
                            answerFeedback.setText(" الجواب خطأ");
                            if(soundIndex==0){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                                player.start();
                            }
                            else
                            if(soundIndex==1){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                                player.start();
                            }
                            else
                            if(soundIndex==2){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                                player.start();
                            }

                            soundIndex =TextHelper.addInteger(soundIndex,1);
                            if(soundIndex == 3)soundIndex =0;
                             answerFeedback.setText("الجواب غير صحيح...  ");

                            if(wrongAnswerMode.equals("0"))
                            {if(wrongAnswer1.isEmpty())  wrongAnswer1 = questions.get(questionIndex).id+ ""  ;
                                else  {wrongAnswer1 = TextHelper.appendInt( questions.get(questionIndex).id,
                                        new StringBuilder().append(wrongAnswer1).append(",") );
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                                }
                            }   else
                            if(wrongAnswerMode.equals("1")) {
                                    if(wrongAnswer2.isEmpty())
                                        wrongAnswer2 =questions.get(questionIndex).id+ "" ;
                                    else  {wrongAnswer2 = TextHelper.appendInt( questions.get(questionIndex).id,
                                            new StringBuilder().append(wrongAnswer2).append(",") );
                                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                        TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);
                                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                        TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                                    }
                               }

                            choice3Icon.setImageResource(R.drawable.ok1);
                            choice3Icon.setVisibility(View.VISIBLE);
                            choice4Icon.setImageResource(R.drawable.nnon1);
                            choice4Icon.setVisibility(View.VISIBLE);
                        }
                        else
                        if(questions.get(questionIndex).option2.contains("xx")){
                            choice2.setBackgroundResource(R.color.colorVertMilitaire);
                            choix4.setBackgroundResource(R.color.colorGrenat);


                            answerFeedback.setText(" الجواب خطأ");
                            if(soundIndex==0){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                                player.start();
                            }
                            else
                            if(soundIndex==1){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                                player.start();
                            }
                            else
                            if(soundIndex==2){
                                player = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                                player.start();
                            }
                            soundIndex =TextHelper.addInteger(soundIndex,1);
                            if(soundIndex == 3)soundIndex =0;
                            answerFeedback.setText("الجواب غير صحيح... ");


                             if(wrongAnswerMode.equals("0"))
                             {if(wrongAnswer1.isEmpty())  wrongAnswer1 = questions.get(questionIndex).id+ "" ;
                                else  {wrongAnswer1 = TextHelper.appendInt( questions.get(questionIndex).id,
                                        new StringBuilder().append(wrongAnswer1).append(",") );
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                                }
                             }   else
                             if(wrongAnswerMode.equals("1")) {
                                     if(wrongAnswer2.isEmpty())
                                         wrongAnswer2 =questions.get(questionIndex).id+ ""  ;
                                     else  {wrongAnswer2 = TextHelper.appendInt( questions.get(questionIndex).id,
                                             new StringBuilder().append(wrongAnswer2).append(",") );
                                         System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                         TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse1 :"),wrongAnswer1,System.out);
                                         System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                         TextHelper.appendAndPrint(TextHelper.newBuilder("Reponse Fausse 2 :"),wrongAnswer2,System.out);
                                     }
                                }

                            choice2Icon.setImageResource(R.drawable.ok1);
                            choice2Icon.setVisibility(View.VISIBLE);

                            choice4Icon.setImageResource(R.drawable.nnon1);
                            choice4Icon.setVisibility(View.VISIBLE);

                       }
                        else
                            if(questions.get(questionIndex).option4.contains("xx")) { choix4.setBackgroundResource(R.color.colorVertMilitaire);
                                answerFeedback.setTextColor(Color.RED);
                            answerFeedback.setTextSize(20);

                            score = TextHelper.addInteger(score, 1);
                            if(encouragement==36){
                                encouragement =3;
                            }
                            System.out.println("********************* SCORE  ****************************************** :");
                            TextHelper.printInteger(TextHelper.newBuilder("SCORE :"),score,System.out);

                            encouragement = TextHelper.addInteger(encouragement,1);
                            choice4Icon.setImageResource(R.drawable.ok1);
                            choice4Icon.setVisibility(View.VISIBLE);

                        }

                        clickLock = 1;
                    }
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(player!= null){player.release(); player = null;}

                if (questions.size() == 0) {
                    Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
                    intent.putExtra("PASSE_RANG", " passe.toString()");
                    intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    intent.putExtra("Encouragement", encouragement.toString());
                    intent.putExtra("Score",score.toString());
                    intent.putExtra("TOUT_REPONDU", allAnswered);
                    intent.putExtra("fausseRep1",wrongAnswer1);
                    intent.putExtra("fausseRep2",wrongAnswer2);
                    intent.putExtra("condFausseRep",wrongAnswerMode);
                    intent.putExtra("DISCIPLINE", discipline);
                    intent.putExtra("condFausseRep", wrongAnswerMode);
                    startActivity(intent);
                }

                // a question left without an answer is remembered for the current round
                if (questions.size() > 0)
                    if (clickLock == 0) {

                        if(allAnswered.equals("0")){

                            unanswered1 =  unanswered1.isEmpty() ? questions.get(questionIndex).id+""
                                    :    TextHelper.appendInt( questions.get(questionIndex).id,
                                    new StringBuilder().append(unanswered1).append(",") );
                        }else
                            if(allAnswered.equals("1")){

                            unanswered2 = unanswered2.isEmpty() ? questions.get(questionIndex).id+""
                                    : TextHelper.appendInt( questions.get(questionIndex).id,
                                    new StringBuilder().append(unanswered2).append(",") );
                        }else
                                if(allAnswered.equals("2")){

                            unanswered3 = unanswered3.isEmpty() ? questions.get(questionIndex).id+""
                                    : TextHelper.appendInt( questions.get(questionIndex).id,
                                    new StringBuilder().append(unanswered3).append(",") );
                        }   else
                                    if(allAnswered.equals("3"))
                        {
                            unanswered1 =  unanswered1.isEmpty() ? questions.get(questionIndex).id+""
                                    : TextHelper.appendInt( questions.get(questionIndex).id,
                                    new StringBuilder().append(unanswered1).append(",") );
                        }else
                                        if(allAnswered.equals("4")){

                            unanswered5 = unanswered5.isEmpty() ? questions.get(questionIndex).id+""
                                    : TextHelper.appendInt( questions.get(questionIndex).id,
                                    new StringBuilder().append(unanswered5).append(",") );

                        }


                    }

                // end of the list: start a new round with the unanswered questions
                if (questionIndex + 1 == questions.size()) {
                    questionIndex = (0);
                    query ="";
                        if(!allAnswered.equals("0")){
                            if(allAnswered.equals("1")) {
                                allAnswered ="2";
                                unanswered1 = "";
                                unanswered3 = "";
                                if(!unanswered2.isEmpty()) {
                                query = query + unanswered2;
                            System.out.println("***************************************************************************** :");
                            TextHelper.appendAndPrint(TextHelper.newBuilder("Requete :"),query,System.out);
                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu1 :"),allAnswered,System.out);
                            TextHelper.printListSize(questions, TextHelper.newBuilder("SIZZZZZZZZZZZZe   APPPPPPPPRES :"),System.out);
                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu1 :"),unanswered1,System.out);
                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu2 :"),unanswered2,System.out);
                                TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu3 :"),unanswered3,System.out);
                            TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"),System.out);
                            System.out.println("PASSE :"+questionIndex);
                            System.out.println("***************************************************************************** :");
                                }
                                else
                                    query = unanswered2;
                        }
                        else if(allAnswered.equals("2")){
                            allAnswered ="3";
                            unanswered1 = "";
                            unanswered2 = "";
                            if(unanswered3.isEmpty())  query = unanswered3;
                                else query = query + unanswered3;
                            System.out.println("***************************************************************************** :");
                            TextHelper.appendAndPrint(TextHelper.newBuilder("Requete :"),query,System.out);
                            TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu1 :"),allAnswered,System.out);
                            TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu1 :"),unanswered1,System.out);
                            TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu2 :"),unanswered2,System.out);
                            TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu3 :"),unanswered3,System.out);
                            TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"),System.out);
                            TextHelper.printInteger(TextHelper.newBuilder("PASSE :"),questionIndex,System.out);
                            System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :"+questions.size());
                            System.out.println("***************************************************************************** :");
                        } else
                            if(allAnswered.equals("3")){
                                allAnswered ="1";
                                unanswered2 = "";
                                unanswered3 = "";
                                if(unanswered1.isEmpty())
                                    query = unanswered1;
                                else
                                    query = query + unanswered1;                            }

                    }

                    else  {
                                allAnswered ="1";
                                unanswered2 = "";
                                unanswered3 = "";
                        if(unanswered1.isEmpty())
                            query = unanswered1;
                        else
                            query = query + unanswered1;

                        System.out.println("***************************************************************************** :");
                        TextHelper.printListSize(questions, TextHelper.newBuilder("SIZZZZZZZZZZZZe   APPPPPPPPRES :"),System.out);
                        TextHelper.appendAndPrint(TextHelper.newBuilder("Requete :"),query,System.out);
                        TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu1 :"),allAnswered,System.out);
                        TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu1 :"),unanswered1,System.out);
                        TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu2 :"),unanswered2,System.out);
                        TextHelper.appendAndPrint(TextHelper.newBuilder("nonRepondu3 :"),unanswered3,System.out);
                        TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"),System.out);
                        System.out.println("PASSE :"+questionIndex);
                        System.out.println("***************************************************************************** :");
                    }
                    questions  = TextHelper.queryWithText(TextHelper.newBuilder("select * from lesquestions where id in("),
                            idList(query), ")", dbHelper);
                } else {
                    questionIndex = TextHelper.addInteger(questionIndex,1);
                }
            if(questions.size()==0 )
            {
                Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
                intent.putExtra("PASSE_RANG", " passe.toString()");
                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                intent.putExtra("Encouragement", encouragement.toString());
                intent.putExtra("Score",score.toString());
                intent.putExtra("TOUT_REPONDU", allAnswered);
                intent.putExtra("fausseRep1",wrongAnswer1);
                intent.putExtra("fausseRep2",wrongAnswer2);
                intent.putExtra("condFausseRep",wrongAnswerMode);
                intent.putExtra("DISCIPLINE", discipline);

                startActivity(intent);
            }
            else
            if(questions.size()>0){
              nextQuestion:
              {
                Intent intent ;
                // the question type selects the activity that shows it
                if(questions.get(questionIndex).type.equals("0"))
                  {
                      intent = new Intent(getApplicationContext(), MainActivity.class);
                      intent.putExtra("PASSE_RANG", questionIndex);

                }
                    else
                if(questions.get(questionIndex).type.equals("1"))
                {intent = new Intent(getApplicationContext(), ChoixActivity.class);
                    intent.putExtra("PASSE_RANG", questionIndex.toString() );
                }
                    else
                if(questions.get(questionIndex).type.equals("11"))
                {intent = new Intent(getApplicationContext(), ChoixLong.class);
                    intent.putExtra("PASSE_RANG", questionIndex.toString());
                }
                  else
                        if(questions.get(questionIndex).type.equals("2"))
                        {intent = new Intent(getApplicationContext(), SelectionActivity.class);
                            intent.putExtra("PASSE_RANG", questionIndex.toString());
                        }
                    else
                            if(questions.get(questionIndex).type.equals("3"))
                            {intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                                intent.putExtra("PASSE_RANG", questionIndex.toString());
                            }
                                else
                            if(questions.get(questionIndex).type.equals("4"))
                            {intent = new Intent(getApplicationContext(), VoiceQuestionActivity.class);
                                intent.putExtra("PASSE_RANG", questionIndex.toString());
                                intent.putExtra("Score",score.toString());
                                intent.putExtra("COURS", questions.get(questionIndex).course);
                                intent.putExtra("Encouragement", encouragement.toString());
                            }      else {

                       if (questionIndex >= questions.size())
                            if(!questions.get(questionIndex).type.equals("1")){
                                break nextQuestion;
                            }
                        qst.setText(questions.get(questionIndex).text + "\n");
                        choice1.setText(questions.get(questionIndex).option1.replace("xx",""));
                        choice2.setText(questions.get(questionIndex).option2.replace("xx",""));
                        choice3.setText(questions.get(questionIndex).option3.replace("xx",""));
                        if(questions.get(questionIndex).image != null)
                            questions.get(questionIndex).image.trim().equals("");
                        break nextQuestion;   }


                intent.putExtra("COURS", questions.get(questionIndex).course);
                intent.putExtra("Encouragement", encouragement.toString());
                intent.putExtra("Score",score.toString());


                intent.putExtra("TOUT_REPONDU", allAnswered);
                intent.putExtra("QuestionNonRepondu", unansweredQuestion);
 intent.putExtra("NonRepondu1", unanswered1);
                intent.putExtra("NonRepondu2", unanswered2);
                intent.putExtra("NonRepondu3", unanswered3);
                intent.putExtra("NonRepondu5", unanswered5);
                intent.putExtra("REQUETE", query);
                intent.putExtra("fausseRep1",wrongAnswer1);
                intent.putExtra("fausseRep2",wrongAnswer2);
                intent.putExtra("condFausseRep",wrongAnswerMode);
                intent.putExtra("DISCIPLINE", discipline);


                    startActivity(intent);
              }
                }
                choice1.setBackgroundColor(Color.WHITE);
                choice2.setBackgroundColor(Color.WHITE);
                choice3.setBackgroundColor(Color.WHITE);
                answerFeedback.setText("");
                choice1Icon.setVisibility(View.INVISIBLE);
                choice2Icon.setVisibility(View.INVISIBLE);
                choice3Icon.setVisibility(View.INVISIBLE);

                clickLock = 0;

                int visible = choice3.getText().toString().trim().isEmpty() ? View.INVISIBLE : View.VISIBLE;
                choice3.setVisibility(visible);
                choice3Extra.setVisibility(visible);

            }
        });
    }

    private static String idList(String ids) {
        StringBuilder list = new StringBuilder();
        for (String part : ids.split(",")) {
            String id = part.trim();
            if (id.isEmpty()) continue;
            try {
                long value = Long.parseLong(id);
                if (list.length() > 0) list.append(',');
                list.append(value);
            } catch (NumberFormatException e) {
            }
        }
        return list.toString();
    }

    @Override
    public void  onBackPressed(){
        Intent intent ;
        if(discipline.equals("CONJUGAISON"))
            intent = new Intent(getApplicationContext(), PrincipalActivity.class);
        else
            if(discipline.equals("GRAMMAIRE"))
         intent = new Intent(getApplicationContext(), PrincipalActivity.class);
            else
                if(discipline.equals("LEXIQUE"))
        intent = new Intent(getApplicationContext(), LexiqueActivity.class);

        else
                    if(discipline.equals("ORTHOGRAPHE"))
                        intent = new Intent(getApplicationContext(), OrthographeActivity.class);
            else
                        intent = new Intent(getApplicationContext(), PrincipalActivity.class);


        startActivity(intent);

}

}
