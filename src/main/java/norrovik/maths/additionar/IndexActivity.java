/*
 * Shows a menu whose buttons lead to a learning screen, a practice screen and three level screens,
 * with targets chosen by an operation code. onCreate reads the "malangue" and "OPERATIONCHOIX"
 * extras into fields, sets labels for the language, installs the click listeners and sets the
 * French locale on the base context. Every listener that routes by operation tests whether
 * operationChoice equals "add" and sends any other value down the subtraction path. The language
 * goes along as "malangue" to every screen started here except the one opened by the back key and
 * the share chooser.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class IndexActivity extends AppCompatActivity {

    /**
     * These views are typed as TextView, yet each one gets a click listener in onCreate.
     */
    public TextView   level1Button, level2Button, level3Button, practiceButton,  learningButton, shareButton;
    public String language = "francais";


    /**
     * Any value other than "add" selects the subtraction targets in the listeners. "add" is also
     * the fallback when the extra is missing.
     */
    public String operationChoice = "add";

    @Override
    public void onBackPressed() {

        // Opens accueil2 without passing the language. super is not called, so this activity is
        // not finished and stays beneath it.
        Intent intent = new Intent(getApplicationContext(), accueil2.class );
        startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_index);
        // Hides the status bar; here the flag is set after the layout is inflated.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        learningButton = (TextView) findViewById(R.id.learning);

        practiceButton = (TextView) findViewById(R.id.practice);

        level3Button = (TextView) findViewById(R.id.level3);

        level2Button = (TextView) findViewById(R.id.level2);

        level1Button = (TextView) findViewById(R.id.level1);



        shareButton = (TextView) findViewById(R.id.share);

        try {
            // A missing extras bundle or key makes toString() throw. The fallback "ara" matches
            // none of the language branches, so the layout's own texts stay.
            this.language = getIntent().getExtras().get("malangue").toString();
        }
        catch (Exception e)
        {
            this.language="ara" ;

        }
        try {


            this.operationChoice = getIntent().getExtras().get("OPERATIONCHOIX").toString();

        }
        catch (Exception e)
        {
            this.operationChoice="add" ;

        }

        // Only the "francais" branch gives the level buttons numbered labels, and the other
        // branches set different texts on them. There is no branch for "english", so that code
        // keeps the layout texts.
        if((language == "francais") || language.equals("francais")){

            this.learningButton.setText("Enseignement");
            this.practiceButton.setText("Opérations :");


            this.level1Button.setText(Html.fromHtml("Niveau 1"));
            this.level2Button.setText("Niveau 2");

            this.level3Button.setText("Niveau 3");

        }
        else if(( language == "indonesia" )|| language.equals("indonesia") )  {
            this.learningButton.setText("Praktik");
            this.practiceButton.setText("Sedang belajar :");


            // Html.fromHtml turns each <br/> into a line break, so the label breaks onto separate
            // lines at those points.
            this.level1Button.setText(Html.fromHtml("Tantang <br/> Anda<br/>teman"));
            this.level2Button.setText("+ Aplikasis");
            this.level3Button.setText("Evaluasi");
        }

        else if(( language == "espagnol") || language.equals("espagnol") )  {
            this.learningButton.setText("Operaciones");
            this.practiceButton.setText("Aprender :");

            this.level1Button.setText(Html.fromHtml("Desafía <br/>a tus amigos"));
            this.level2Button.setText("+ Apps");

            this.level3Button.setText("Evaluar");
        }
        else if( ( language == "deutch" )|| language.equals("deutch") ) {
            this.learningButton.setText("Trainieren");
            this.practiceButton.setText("Lernen :");


            this.level1Button.setText(Html.fromHtml("Fordere deine <br/>Freunde heraus"));
            this.level2Button.setText("+ Apps");

            this.level3Button.setText("Bewerten");

        }
        else if(( language == "italiano") || language.equals("italiano") ) {
            this.learningButton.setText("Operazioni");
            this.practiceButton.setText("Formazione scolastica :");

            this.level1Button.setText(Html.fromHtml("Sfida <br/>i tuoi<br/>amici"));
            this.level2Button.setText("+ Apps");
            this.level3Button.setText("Valutare");
        }

        else if( ( language == "turc") || language.equals("turc") ) {
            this.learningButton.setText("Antrenörlük");
            this.practiceButton.setText("Öğrenme :");

            this.level1Button.setText(Html.fromHtml("Arkadaşlarına <br/><br/>meydan oku"));
            this.level2Button.setText("+ uygulama");
            this.level3Button.setText("Değerlendirmek");
        }
    else if((language == "japan") || language.equals("japan") ) {
        this.learningButton.setText("練習");
        this.practiceButton.setText("学ぶ");

        this.level1Button.setText(Html.fromHtml("チャレンジ <br/>あなたの友人"));
        this.level2Button.setText("その他のアプリケーション");
        this.level3Button.setText("評価");
    }
    else if((language == "chinois") || language.equals("chinois") ) {
        this.learningButton.setText("实践");
        this.practiceButton.setText("学习");

        this.level1Button.setText(Html.fromHtml("挑战 <br/>你的朋友们"));
        this.level2Button.setText("更多应用");
        this.level3Button.setText("评估");
    }
    else if(( language == "hindi" )|| language.equals("hindi") ) {
        this.learningButton.setText("अभ्यास");
        this.practiceButton.setText("सीखना");

        this.level1Button.setText(Html.fromHtml("चुनौती <br/><br/>आपके मित्र"));
        this.level2Button.setText("अधिक आवेदन");
        this.level3Button.setText("मूल्यांकन करना");
    }
    else if ((language == "norsk") || language.equals("norsk") ) {
        this.learningButton.setText("øve på");
        this.practiceButton.setText("læring :");

        this.level1Button.setText(Html.fromHtml("Utfordre <br/>vennene dine"));
        this.level2Button.setText("+ Apps");
        this.level3Button.setText("evaluere");
    }
        shareButton.setOnClickListener(new View.OnClickListener()  {

            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared subject and text are fixed English strings and do not follow the
                // language field.
                String toSpeak = "Addition and soustraction \n\n " + "https://play.google.com/store/apps/details?id=norrovik.maths.additionar";

                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Addition and soustraction");
                sendIntent.putExtra(Intent.EXTRA_TEXT, toSpeak);
                startActivity(Intent.createChooser(sendIntent, "Share..."));
                  }
        });


        // Sets the process-wide default locale and the base context's resource configuration to
        // French. The labels above were set in code beforehand, so this only affects resources
        // resolved afterwards, including those of later activities.
        final Locale myLocale = new Locale("fr");
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
       getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Practice always opens MultiplicationTableFr with only the language, whatever the
        // operation choice, and with no "COURS" extra.
        practiceButton.setOnClickListener(new View.OnClickListener()  {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MultiplicationTableFr.class );
                intent.putExtra("malangue", language);
                startActivity(intent);
            }
        });

         // "add" opens MultiplicationTableFr, and any other choice opens Soustraction. Both receive
         // "COURS"="FRUIT" and the current language.
         learningButton.setOnClickListener(new View.OnClickListener() {

             public void onClick(View v) {

                 Intent intent = new Intent(getApplicationContext(), MultiplicationTableFr.class );
                 Intent intent1 = new Intent(getApplicationContext(), Soustraction.class );
                 intent.putExtra("malangue", language);
                 intent.putExtra("COURS", "FRUIT");



                 intent1.putExtra("malangue", language);
                 intent1.putExtra("COURS", "FRUIT");

                 if(operationChoice.equals("add")){
                 startActivity(intent);}
                 else
                     startActivity(intent1);

             }
         });

        // With "add" the user goes to ImageAdition with "COURS"="FRUIT". Any other choice goes to
        // SelectionActivity with "COURS"="Level  1", a value with two spaces.
        level1Button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), ImageAdition.class );
                Intent intent1 = new Intent(getApplicationContext(), SelectionActivity.class);


                intent.putExtra("malangue", language);
                intent.putExtra("COURS", "FRUIT");

                intent1.putExtra("malangue", language);

                intent1.putExtra("COURS", "Level  1");

                if (operationChoice.equals("add")) {
                    startActivity(intent);
                } else
                    startActivity(intent1);

            }
        });
        // Both targets get "DEFI"="OUI" and "DISCIPLINE"="GRAMMAIRE". "add" picks
        // SelectionActivity with "Level 2" (one space), and any other choice picks Soustraire1
        // with "Level  2" (two spaces).
        level2Button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), SelectionActivity.class );

                Intent intent1 = new Intent(getApplicationContext(), Soustraire1.class );
                intent.putExtra("COURS", "Level 2");

                intent.putExtra("DISCIPLINE", "GRAMMAIRE");

                intent.putExtra("DEFI", "OUI");
                intent.putExtra("malangue", language);

                intent1.putExtra("COURS", "Level  2");

                intent1.putExtra("DISCIPLINE", "GRAMMAIRE");

                intent1.putExtra("DEFI", "OUI");
                intent1.putExtra("malangue", language);

                if(operationChoice.equals("add")){
                    startActivity(intent);}
                else
                    startActivity(intent1);
            }});
        // Unlike the other listeners, the intent named intent1 here, Operation3 with "Level 3", is
        // the one started for "add". intent, Soustraire3 with "Level  3", serves every other
        // choice.
        level3Button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Soustraire3.class );
                Intent intent1 = new Intent(getApplicationContext(), Operation3.class );
                intent.putExtra("COURS", "Level  3");
                intent1.putExtra("COURS", "Level 3");
                intent.putExtra("DISCIPLINE", "GRAMMAIRE");
                intent.putExtra("DEFI", "OUI");
                intent.putExtra("malangue", language);

                intent1.putExtra("DISCIPLINE", "GRAMMAIRE");
                intent1.putExtra("DEFI", "OUI");
                intent1.putExtra("malangue", language);

                if(operationChoice.equals("add")){
                    startActivity(intent1);}
                else
                    startActivity(intent);
            }});

    }
}
