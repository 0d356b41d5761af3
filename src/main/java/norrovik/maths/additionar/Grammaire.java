/*
 * Shows a three-level selection screen, translates its labels from a language code, and sends the
 * chosen level on to the next screen. onCreate reads the "DEFI" and "malangue" extras into fields
 * that the click listeners read later, so those fields are set before any listener can run. Each
 * level button builds two intents, a normal one and a challenge one. It starts only one of them,
 * depending on whether challengeMode is exactly "OUI". The back key and the back icon both return
 * to PrincipalActivity with the language, and the share icon hands a fixed text to the system
 * chooser.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Grammaire extends AppCompatActivity {
      public ImageView  shareButton, backButton;
        public TextView headerText;

        public Button   level1Button, level2Button, level3Button;

        /**
         * These defaults hold until onCreate reads the extras. The level buttons compare
         * challengeMode with "OUI", and language is passed on unchanged as "malangue" to every
         * screen this activity opens.
         */
        public String challengeMode ="NON", language ="francais";

        @Override
        public void onBackPressed() {



            // Starts PrincipalActivity with the current language in place of the default back
            // behaviour. Because super.onBackPressed() is not called, this activity is not
            // finished and stays beneath the new one.
            Intent intent = new Intent(getApplicationContext(), PrincipalActivity.class );

            intent.putExtra("malangue", language);

            startActivity(intent);

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Requests a full-screen window, hiding the status bar, before the layout is inflated.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_grammaire);


            // These lookups must follow setContentView; before it findViewById returns null, and
            // the setText and listener calls below would throw.
            headerText = (TextView) findViewById(R.id.btnEntete);
                level1Button = (Button) findViewById(R.id.cours12);
            level2Button = (Button) findViewById(R.id.cours14);
                level3Button = (Button) findViewById(R.id.cours15);

                shareButton = (ImageView) findViewById(R.id.partage);
                backButton = (ImageView) findViewById(R.id.retourPrincipal1);


                // Without extras getExtras() returns null, and with the key absent get() returns
                // null. Either way toString() throws, and the catch falls back to "NON", which
                // keeps challenge mode off.
                try {
                this.challengeMode = getIntent().getExtras().get("DEFI").toString();
            }
            catch (Exception e)
            {
                this.challengeMode="NON" ;

            }
            try {
                // Same fallback pattern: a missing "malangue" leaves "francais", which matches
                // none of the branches below, so the labels defined in the layout stay in place.
                this.language = getIntent().getExtras().get("malangue").toString();
            }
            catch (Exception e)
            {
                this.language="francais" ;

            }


            // Each branch sets every level button twice, and only the second setText of each pair
            // stays visible. For "english" the buttons end up reading Beginner, Intermediate and
            // Advanced, and an unrecognised code skips every branch.
            if ((language == "english") || language.equals("english") ){
                this.level1Button.setText("Level 1");
                this.level1Button.setText("Beginner");

                this.level2Button.setText("Level 2");
                this.level2Button.setText("Intermediate");
                this.level3Button.setText("Level 3");
                this.level3Button.setText("Advanced");
                this.headerText.setText("LEVELs");
            }else if  ((language == "indonesia") || language.equals("indonesia") ){
                this.level1Button.setText("Level 1");
                this.level1Button.setText("Pemula");
                this.level2Button.setText("Level 2");
                this.level2Button.setText("Intermediat");
                this.level3Button.setText("Level 3");
                this.level3Button.setText("Canggih");
                this.headerText.setText("LEVEL");
            }
            else if  ((language == "italiano") || language.equals("italiano") ){
                this.level1Button.setText("Level 1");
                this.level1Button.setText("Principiante");
                this.level2Button.setText("Level 2");
                this.level2Button.setText("Intermedio");
                this.level3Button.setText("Level 3");
                this.level3Button.setText("Advanced");
                this.headerText.setText("LIVELLI");
            }
            else if  ((language == "hindi") || language.equals("hindi") ){
                this.level1Button.setText("Level 1");
                this.level1Button.setText("शुरुआती");
                this.level2Button.setText("Level 2");
                this.level2Button.setText("मध्यम");
                this.level3Button.setText("Level 3");
                this.level3Button.setText("विकसित");
                this.headerText.setText("स्तरों");
            }
            else if  ((language == "norsk") || language.equals("norsk") ){
                this.level1Button.setText("Level 1");
                this.level1Button.setText("Nybegynner");
                this.level2Button.setText("Level 2");
                this.level2Button.setText("Middels");
                this.level3Button.setText("Level 3");
                this.level3Button.setText("Avansert");
                this.headerText.setText("NIVÅER");
            }
            else if (( language == "deutch" )|| language.equals("deutch") ) {
                this.level1Button.setText("Level 1");
                this.level1Button.setText("Anfänger");
                this.level2Button.setText("Level 2");
                this.level2Button.setText("Mittlere");
                this.level3Button.setText("Level 3");
                this.level3Button.setText("Fortschrittlich");
                this.headerText.setText("LEVEL");

            }
            else if (( language == "espagnol") || language.equals("espagnol") ){
                this.level1Button.setText("Level 1");
                this.level1Button.setText("Principiante");


                this.level2Button.setText("Level 2");
                this.level2Button.setText("Intermedio");

                this.level3Button.setText("Level 3");
                this.level3Button.setText("Avanzado");
                this.headerText.setText("NIVELEs");
            }
            else if ((language == "turc") || language.equals("turc")){
                this.level1Button.setText("Level 1");
                this.level1Button.setText("ACEMİ");


                this.level2Button.setText("Level 2");
                this.level2Button.setText("ORTA DÜZEY");


                this.level3Button.setText("Level 3");
                this.level3Button.setText("İLERİ");
                this.headerText.setText("Seviyeler");
            }
            else if ((language == "japan") || language.equals("japan") ){
                this.level1Button.setText("Level 1");
                this.level1Button.setText("初心者");


                this.level2Button.setText("Level 2");
                this.level2Button.setText("中級");


                this.level3Button.setText("Level 3");
                this.level3Button.setText("高度");
                this.headerText.setText("レベル");
            }
            else if ( (language == "chinois") || language.equals("chinois") ){
                this.level1Button.setText("Level 1");
                this.level1Button.setText("初学者");


                this.level2Button.setText("Level 2");
                this.level2Button.setText("中间的");


                this.level3Button.setText("Level 3");
                this.level3Button.setText("先进的");

                this.headerText.setText("级别");
            }
             // The back icon opens PrincipalActivity and passes the language under "malangue",
             // as onBackPressed does.
             backButton.setOnClickListener(new View.OnClickListener() {

                 public void onClick(View v) {

                     Intent intent = new Intent(getApplicationContext(), PrincipalActivity.class );
                     intent.putExtra("malangue", language);
                     startActivity(intent); }

             });


         // Sharing builds a plain-text ACTION_SEND intent with a subject and wraps it in a
         // chooser, so the user picks the receiving app each time.
         shareButton.setOnClickListener(new View.OnClickListener()  {

            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                String toSpeak = "Multiplication Table: Challenge your friends \n\n " + "https://play.google.com/store/apps/details?id=norrovik.maths.multiplicationfr";

                sendIntent.setType("text/plain");

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Multiplication Table");

                sendIntent.putExtra(Intent.EXTRA_TEXT, toSpeak);

                startActivity(Intent.createChooser(sendIntent, "Share..."));
            }
        });



            // Both intents are built on every click but only one is started. With challengeMode
            // "OUI" the user goes to SelectionDefi with "COURS"="Défi1", otherwise to
            // ChoixActivity with "Niveau 1".
            level1Button.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    Intent intent = new Intent(getApplicationContext(), ChoixActivity.class );

                    Intent intentdefi = new Intent(getApplicationContext(), SelectionDefi.class );

                    intent.putExtra("COURS", "Niveau 1");
                    intent.putExtra("DISCIPLINE", "GRAMMAIRE");
                    intent.putExtra("malangue", language);

                    intentdefi.putExtra("COURS", "Défi1");
                    intentdefi.putExtra("DISCIPLINE", "GRAMMAIRE");
                    intentdefi.putExtra("malangue", language);


                        // equals is case-sensitive, so a value such as "oui" takes the normal
                        // path; the return keeps the normal intent from also starting.
                        if (challengeMode.equals("OUI")) {
                            startActivity(intentdefi);
                            return;
                        }
                        startActivity(intent);
                    }});

        // Unlike levels 1 and 3, the non-challenge target here is SelectionActivity, and the
        // challenge course value is "Defi21".
        level2Button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), SelectionActivity.class );
                Intent intentdefi = new Intent(getApplicationContext(), SelectionDefi.class );
                intent.putExtra("COURS", "Niveau 2");
                intent.putExtra("DISCIPLINE", "GRAMMAIRE");
                intent.putExtra("malangue", language);
                intentdefi.putExtra("COURS", "Defi21");
                intentdefi.putExtra("DISCIPLINE", "GRAMMAIRE");
                intentdefi.putExtra("malangue", language);
                if (challengeMode.equals("OUI")) {
                    startActivity(intentdefi);
                    return;
                }
                startActivity(intent);
            }});

        // Level 3 follows level 1, using ChoixActivity with "Niveau 3", and its challenge course
        // value is the upper-case "DEFI31". The three challenge values differ in spelling and case
        // and are sent exactly as written.
        level3Button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), ChoixActivity.class );
                Intent intentdefi = new Intent(getApplicationContext(), SelectionDefi.class );
                intent.putExtra("COURS", "Niveau 3");
                intent.putExtra("DISCIPLINE", "GRAMMAIRE");
                intent.putExtra("malangue", language);
                intentdefi.putExtra("COURS", "DEFI31");
                intentdefi.putExtra("DISCIPLINE", "GRAMMAIRE");
                intentdefi.putExtra("malangue", language);

                if (challengeMode.equals("OUI")) {
                    startActivity(intentdefi);
                    return;
                }
                startActivity(intent);
                }
        });

    }

}
