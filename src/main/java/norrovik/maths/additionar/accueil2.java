/*
 * Serves as a home menu: it reads a language code from the launching intent, relabels the menu
 * entries for that language, and then wires each entry to an action. The addition and subtraction
 * entries both open IndexActivity with an operation code. The share entry sends a plain-text
 * message through the system chooser, and the rate and more-apps entries open Play Store pages.
 * After the labels are set it forces a French default locale, and Back goes to the launcher
 * instead of closing this screen.
 */
package norrovik.maths.additionar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class accueil2 extends AppCompatActivity {


    /**
     * Looked up from the inflated layout in onCreate, so they stay null until then.
     */
    public TextView additionView, subtractionView, evaluateView, otherAppsView,shareView;
    /**
     * onCreate always overwrites this before it is read, either with the intent's value or with
     * "ara".
     */
    public String language="francais";


    @Override
    public void onBackPressed() {
        // Go to the home screen instead of returning to the previous activity
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets the launcher activity be started from here; super is not called, so this
        // activity is not finished and stays in its task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accueil2);

        // Hides the status bar for this window, so the menu is shown full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        additionView = (TextView) findViewById(R.id.addition);
        subtractionView = (TextView) findViewById(R.id.soustraction);
        evaluateView = (TextView) findViewById(R.id.evaluer);
        otherAppsView = (TextView) findViewById(R.id.autreapp);
        shareView = (TextView) findViewById(R.id.share);

        try {
            Bundle extras = getIntent().getExtras();
            // If the intent has no extras, or no "malangue" key, a null dereference here throws,
            // and the catch below falls back to "ara".
            language = extras.get("malangue").toString();
        } catch (Exception e) {
            language = "ara";
        }

        // equals decides each match. A branch changes only the entries it names, and a value that
        // matches none, such as "ara", leaves the layout's own text. No branch relabels the share
        // entry, and the French branch keeps the layout's addition label.
        if (language == "francais" || language.equals("francais")) {
            evaluateView.setText("Evaluer");

            otherAppsView.setText("+ Apps");
            subtractionView.setText("Soustraction");
        } else if (language == "chinois" || language.equals("chinois")) {

            additionView.setText("实践");
            subtractionView.setText("学习");
            evaluateView.setText("评估");
            otherAppsView.setText("更多应用");
        } else if (language == "turc" || language.equals("turc")) {

            additionView.setText("Antrenörlük");
            subtractionView.setText("Öğrenme");
            evaluateView.setText("Değerlendirmek");
            otherAppsView.setText("+ uygulama");
        } else if (language == "hindi" || language.equals("hindi")) {

            additionView.setText("अभ्यास");
            subtractionView.setText("सीखना");
            evaluateView.setText("मूल्यांकन करना");
            otherAppsView.setText("अधिक आवेदन");
        } else if (language == "italiano" || language.equals("italiano")) {

            additionView.setText("Operazioni");
            subtractionView.setText("Formazione scolastica");
            evaluateView.setText("Valutare");
            otherAppsView.setText("+ Apps");
        } else if (language == "japan" || language.equals("japan")) {

            additionView.setText("練習");
            subtractionView.setText("学ぶ");
            evaluateView.setText("評価");
            otherAppsView.setText("その他のアプリケーション");
        } else if (language == "norsk" || language.equals("norsk")) {

            additionView.setText("øve på");
            subtractionView.setText("læring");
            evaluateView.setText("evaluere");
            otherAppsView.setText("+ Apps");
        } else if (language == "deutch" || language.equals("deutch")) {


            additionView.setText("Trainieren");
            subtractionView.setText("Lernen");
            evaluateView.setText("Bewerten");
            otherAppsView.setText("+ Apps");
        } else if (language == "espagnol" || language.equals("espagnol")) {

            additionView.setText("Operaciones");
            subtractionView.setText("Aprender");
            evaluateView.setText("Evaluar");
            otherAppsView.setText("+ Apps");
        } else if (language == "indonesia" || language.equals("indonesia")) {

            additionView.setText("Praktik");
            subtractionView.setText("Sedang belajar");
            evaluateView.setText("Evaluasi");
            otherAppsView.setText("+ Aplikasis");
        }




        shareView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The subject and the body share the same title line, and the body adds the store
                // link after a blank line.
                String shareBody = "Addition and soustraction \n\n " + "https://play.google.com/store/apps/details?id=norrovik.maths.additionar";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Addition and soustraction");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // The chooser lets the user pick which installed app receives the text.
                startActivity(Intent.createChooser(sharingIntent, "Share..."));
            }
        });

        // Force French resources for the app
        final Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        final Configuration config = new Configuration();
        config.locale = locale;

        // This runs after the labels are set, so the views already shown keep their text.
        // Resources loaded later through this base context use French, and Locale.setDefault
        // changes the default locale for the whole process.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());


        subtractionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), IndexActivity.class);
                // Both menu entries pass "ara" here, whatever language this screen was shown in.
                // The two entries differ in the operation code, "sous" or "add", and in the
                // spacing of the "COURS" string.
                intent.putExtra("malangue", "ara");
                intent.putExtra("COURS", "Level  3");
                intent.putExtra("OPERATIONCHOIX", "sous");

                startActivity(intent);

            }
        });
        additionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), IndexActivity.class);
                intent.putExtra("malangue", "ara");
                intent.putExtra("COURS", "Level 3");
                intent.putExtra("OPERATIONCHOIX", "add");

                startActivity(intent);

            }
        });



        evaluateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market scheme asks the store app to open the listing; if no installed
                    // app handles it, the catch opens the same listing on the web.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=norrovik.maths.additionar")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=norrovik.maths.additionar")));
                }
            }
        });

        otherAppsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the developer's listing page on the web; the catch branch makes the
                    // same request.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample Studio")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample Studio")));
                }
            }
        });
    }




}
