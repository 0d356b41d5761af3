/*
 * Builds the app's main menu screen. It reads a language tag from the launching intent's
 * "malangue" extra, labels five menu views and a header in that language, and wires click
 * listeners on them. Every navigation listener forwards the same tag under "malangue", so the
 * chosen language reaches the next activity. Labels are first set to English defaults and then
 * overwritten by whichever language branch matches, so a tag with no branch keeps English. Two
 * share views send a plain-text message through the system chooser, and the rate view opens a
 * store listing.
 */
package norrovik.maths.additionar;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Main menu activity whose work all happens in onCreate. The listeners read the langue field when
 * clicked, so they see whatever value onCreate settled on.
 */
public class PrincipalActivity extends AppCompatActivity {
    /**
     * Filled from the layout in onCreate. The names follow each view's menu role, not its layout
     * id: practiceView is R.id.Grammaire, rateView is R.id.Orthographe and moreAppsView is
     * R.id.Lexique.
     */
    public TextView headerView, practiceView, learningView, defiView , rateView, moreAppsView , shareView, shareBackView;
    /**
     * Language tag forwarded to every launched screen. onCreate replaces this initial value either
     * with the intent extra or, when that lookup fails, with "english".
     */
    public String langue = "francais";
    /**
     * Back is overridden without calling super, so pressing it opens the language chooser instead
     * of closing this activity, and this activity stays on the back stack beneath it.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), ChoixLangueActivity.class);

        startActivity(i);

    }
    /**
     * Suppresses the lint warning about passing literal strings to setText, which every label in
     * this method does.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        // Hides the status bar so the menu fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        headerView= findViewById(R.id.entetePrincipale);
        practiceView = findViewById(R.id.Grammaire);
        learningView = findViewById(R.id.conjugaison);
        rateView = findViewById(R.id.Orthographe);
        moreAppsView=  findViewById(R.id.Lexique);
        defiView = findViewById(R.id.defi);
        shareView = findViewById(R.id.share);
        shareBackView = findViewById(R.id.shareback);

        // getExtras() returns null when the intent carries no extras, and get("malangue") returns
        // null when the key is absent. Either way the chained call throws, and the catch below
        // takes over.
        try {

            langue = getIntent().getExtras().get("malangue").toString();

        }

        catch (Exception e)

        {
            // Fallback when no tag was passed. "english" has no branch below, so the English
            // defaults written next stay on screen.
            langue ="english";
        }

        // English labels are written first as defaults. Each language branch below replaces all
        // six texts: the five menu views and the header.
        practiceView.setText("Practice");
        learningView.setText("Learning");
        rateView.setText("Evaluate");
        moreAppsView.setText("+ Apps");
        // Html.fromHtml turns the br tags into line breaks and the font tags into colored spans,
        // so this label shows on three lines.
        defiView.setText(Html.fromHtml("Challenge <br/>your<br/>friends"));
        headerView.setText(Html.fromHtml("<b><font color='#9a0bc7'>Multiplication </font><font color='#ee842b'> </font></font><font color='#F9CA56'>Table: </font><b><font color='#D34549'>Challenge your friends<b></font>"));

        // Tags are compared with equals, which is case-sensitive, so only these exact lowercase
        // spellings select a branch. For example, "Francais" falls through every branch and keeps
        // the English labels.
        if (langue== "francais" || langue.equals("francais")) {
                practiceView.setText("Opérations");
                learningView.setText("Enseignement");
                rateView.setText("Evaluer");
                moreAppsView.setText("+ Apps");
                defiView.setText(Html.fromHtml("Défi <br/>des<br/>amis"));
                headerView.setText(Html.fromHtml("<b><font color='#9a0bc7'>Table  </font><font color='#ee842b'>de </font></font><font color='#F9CA56'>Multiplication: </font><b><font color='#D34549'>Le défi des amis<b></font>"));
        }

        else if (langue=="italiano" || langue.equals("italiano")) {

            practiceView.setText("Operazioni");
            learningView.setText("Formazione scolastica");
            rateView.setText("Valutare");
            moreAppsView.setText("+ Apps");
            defiView.setText(Html.fromHtml("Sfida <br/>i tuoi<br/>amici"));
            headerView.setText(Html.fromHtml("<b><font color='#9a0bc7'>Tabel</font><font color='#ee842b'>lina </font></font><font color='#F9CA56'>: </font><b><font color='#D34549'>Sfida i tuoi amici<b></font>"));
        }



        else if (langue=="japan" || langue.equals("japan")) {

            practiceView.setText("練習");
            learningView.setText("学ぶ");
            rateView.setText("評価");
            moreAppsView.setText("その他のアプリケーション");
            defiView.setText(Html.fromHtml("チャレンジ <br/>あなたの友人"));
            headerView.setText(Html.fromHtml("<b><font color='#9a0bc7'> <font color='#F9CA56'></font><b><font color='#D34549'><b></font>"));
            headerView.setText(Html.fromHtml("<b><font color='#9a0bc7'>九九 :</font><font color='#ee842b'>チャレンジ </font></font><font color='#F9CA56'>あなたの友人 </font></b>"));
        }


        else if (langue=="turc" || langue.equals("turc")) {

            practiceView.setText("Antrenörlük");
            learningView.setText("Öğrenme");
            rateView.setText("Değerlendirmek");
            moreAppsView.setText("+ uygulama");
            defiView.setText(Html.fromHtml("Arkadaşlarına <br/><br/>meydan oku"));
            headerView.setText(Html.fromHtml("<b><font color='#9a0bc7'>Çarpım </font><font color='#ee842b'>tablosu :</font></font><font color='#F9CA56'>Arkadaşlarına </font><b><font color='#D34549'>meydan oku<b></font>"));
        }



        else if (langue=="deutch" || langue.equals("deutch")) {

            practiceView.setText("Trainieren");
            learningView.setText("Lernen");
            rateView.setText("Bewerten");
            moreAppsView.setText("+ Apps");
            defiView.setText(Html.fromHtml("Fordere deine <br/>Freunde heraus"));
            headerView.setText(Html.fromHtml("<b><font color='#9a0bc7'>Ein</font><font color='#ee842b'>ma</font></font><font color='#F9CA56'>leins: </font><b><font color='#D34549'>Fordere deine Freunde heraus <b></font>"));
        }


        else if (langue=="hindi" || langue.equals("hindi")) {

            practiceView.setText("अभ्यास");
            learningView.setText("सीखना");
            rateView.setText("मूल्यांकन करना");
            moreAppsView.setText("अधिक आवेदन");
            defiView.setText(Html.fromHtml("चुनौती <br/><br/>आपके मित्र"));
            headerView.setText(Html.fromHtml("<b><font color='#9a0bc7'>\u092a\u0939\u093e\u0921\u093c\u093e  :</font><font color='#ee842b'>चुनौती </font></font><font color='#F9CA56'>आपके मित्र </font></b>"));
        }

        else if (langue=="espagnol" || langue.equals("espagnol")) {

            practiceView.setText("Operaciones");
            learningView.setText("Aprender");
            rateView.setText("Evaluar");
            moreAppsView.setText("+ Apps");
            defiView.setText(Html.fromHtml("Desafía <br/>a tus amigos"));
            headerView.setText(Html.fromHtml("<b><font color='#9a0bc7'>Tabla  </font><font color='#ee842b'>de </font></font><font color='#F9CA56'>Multiplicar: </font><b><font color='#D34549'>Desafía tus amigos <b></font>"));
        }

        else if (langue=="norsk" || langue.equals("norsk")) {

            practiceView.setText("øve på");
            learningView.setText("læring");
            rateView.setText("evaluere");
            moreAppsView.setText("+ Apps");
            defiView.setText(Html.fromHtml("Utfordre <br/>vennene dine"));
            headerView.setText(Html.fromHtml("<b><font color='#9a0bc7'>Gange</font><font color='#ee842b'>tabell</font></font><font color='#F9CA56'>: </font><b><font color='#D34549'>Utfordre vennene dine<b></font>"));
        }
        else if (langue=="chinois" || langue.equals("chinois")) {
            practiceView.setText("实践");
            learningView.setText("学习");
            rateView.setText("评估");
            moreAppsView.setText("更多应用");
            defiView.setText(Html.fromHtml("挑战 <br/>你的朋友们"));
            headerView.setText(Html.fromHtml("<b><font color='#9a0bc7'>乘法表 : </font><font color='#ee842b'>挑战 </font></font><font color='#F9CA56'>你的朋友们 </font><b>"));
        }
else if (langue=="indonesia" || langue.equals("indonesia")) {
            practiceView.setText("Praktik");
            learningView.setText("Sedang belajar");
            rateView.setText("Evaluasi");
            moreAppsView.setText("+ Aplikasis");
            defiView.setText(Html.fromHtml("Tantang <br/> Anda<br/>teman"));
            headerView.setText(Html.fromHtml("<b><font color='#9a0bc7'>Tabel </font><font color='#ee842b'> </font></font><font color='#F9CA56'>Perkalian: </font><b><font color='#D34549'>Tantang temanmu<b></font>"));
        }

        // Listener for the secondary share view. It builds the same message as the shareView
        // listener below, differing only in whitespace in the subject and body.
        shareBackView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // ACTION_SEND with a text/plain type lets any app that accepts plain text receive
                // the subject and body extras.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String shareBody=      "Addition and soustraction  \n\n "
                        + ""+"https://play.google.com/store/apps/details?id=norrovik.maths.additionar";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Addition and soustraction ");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // Wrapping the intent in a chooser shows the app picker titled "Share..." each
                // time, instead of reusing a saved default app.
                startActivity(Intent.createChooser(sendIntent, "Share..."));
            }
        });
        shareView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String shareBody =      "Addition and soustraction \n\n "
                        + ""+"https://play.google.com/store/apps/details?id=norrovik.maths.additionar";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Addition and soustraction");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, "Share..."));
            }
        });

        // Sets the process default locale to French and pushes it into the base context's
        // resources, so later resource lookups resolve French whatever tag was chosen. The labels
        // above were set as literals and are not affected.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());

        // Opens the learning screen and passes the current tag under "malangue".
        learningView.setOnClickListener(new View.OnClickListener()
        {@Override
        public void onClick(View v)
        {

            Intent i= new Intent(getApplicationContext(),MultiplicationTableFr.class);
            i.putExtra("malangue", langue);
            startActivity(i);

        }});
        practiceView.setOnClickListener(new View.OnClickListener()
        {@Override
        public void onClick(View v)
        {

            Intent i= new Intent(getApplicationContext(),ImageAdition.class);
            i.putExtra("malangue", langue);
            // Besides the language tag, the practice screen receives "COURS" set to "FRUIT".
            i.putExtra("COURS","FRUIT");
            startActivity(i);

        }});

        defiView.setOnClickListener(new View.OnClickListener()
        {@Override
        public void onClick(View v)
        {

            // Starts the challenge screen with "DEFI" set to "OUI" and "DISCIPLINE" set to
            // "GRAMMAIRE", alongside the language tag.
            Intent i = new Intent(getApplicationContext(), Operation1Activity.class);
            i.putExtra("COURS", "Defi21");
            i.putExtra("COURS", "DEFI31");
            i.putExtra("COURS", "additionar");
            i.putExtra("DISCIPLINE","GRAMMAIRE");
            i.putExtra("DEFI","OUI");
            i.putExtra("malangue", langue);
            startActivity(i);

        }});

        rateView.setOnClickListener(new View.OnClickListener()
        {@Override
        public void onClick(View v) {
            try {
                // Tries the store app's market scheme first. If no installed app handles it,
                // startActivity throws ActivityNotFoundException, and the catch opens the same
                // listing as a web page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=norrovik.maths.multiplicationfr")));} catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=norrovik.maths.multiplicationfr")));

            }

        }});

        moreAppsView.setOnClickListener(new View.OnClickListener()
        {@Override
        public void onClick(View v)
        {

            // The more-apps view starts accueil2 with the same extras the challenge view sends,
            // including the language tag.
            Intent i= new Intent(getApplicationContext(),accueil2.class);
            i.putExtra("COURS", "Defi21");
            i.putExtra("COURS", "DEFI31");
            i.putExtra("COURS", "additionar");
            i.putExtra("DISCIPLINE","GRAMMAIRE");
            i.putExtra("DEFI","OUI");
            i.putExtra("malangue", langue);
            startActivity(i);

        }});


    }


}
