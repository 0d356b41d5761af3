/*
 * Shows a list of language courses. Tapping one starts accueil2 with extras "malangue", "COURS"
 * and "DISCIPLINE" set to "GRAMMAIRE". If an object is held in interstitialAd, the tap then calls
 * a on it with this activity and drops it, so each loaded object is used at most once. onCreate
 * calls w.a, then a_2.a with a callback object. One of that callback's methods clears
 * interstitialAd; the other stores the object it receives and also opens accueil2 for the course
 * last recorded in selectedCourse. Each click handler sets selectedCourse as its final step. The
 * back button leaves for the home screen instead of closing.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import b.u.w;

import c.b.b.a.a.e;
import c.b.b.a.a.u.c_2;
import c.b.b.a.a.w.a_2;
import c.b.b.a.a.w.b_2;

/**
 * Écran d'accueil où l'apprenant choisit une langue. Au clic, propose un interstitiel
 * AdMob puis ouvre {@link accueil2} avec la langue et la discipline correspondantes.
 */
public class ChoixLangueActivity extends AppCompatActivity {

    /**
     * Header title, filled below from HTML markup with per-word colours.
     */
    public TextView headerText;
    public TextView englishCourse;
    public TextView frenchCourse;
    public TextView germanCourse;
    public TextView spanishCourse;
    public TextView turkishCourse;
    public TextView norwegianCourse;
    public TextView japaneseCourse;
    public TextView hindiCourse;
    public TextView chineseCourse;
    public TextView italianCourse;
    public TextView indonesianCourse;

    /**
     * The initial value matches none of the course names checked in the load callback. A load that
     * completes before any tap therefore stores its object but opens no screen.
     */
    public String selectedCourse = "walo";
    /**
     * Stays null until the load callback stores an object. It is cleared again after one click
     * uses it, or by the other callback.
     */
    public a_2 interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Plein écran
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choix_langue);

        // The views must be looked up after setContentView, because findViewById searches the
        // inflated layout. Ids cours1 to cours11 map in order to English, French, German, Spanish,
        // Turkish, Norwegian, Japanese, Hindi, Chinese, Italian and Indonesian.
        headerText = (TextView) findViewById(R.id.btnEntete);
        englishCourse = (TextView) findViewById(R.id.cours1);
        frenchCourse = (TextView) findViewById(R.id.cours2);
        germanCourse = (TextView) findViewById(R.id.cours3);
        spanishCourse = (TextView) findViewById(R.id.cours4);
        turkishCourse = (TextView) findViewById(R.id.cours5);
        norwegianCourse = (TextView) findViewById(R.id.cours6);
        japaneseCourse = (TextView) findViewById(R.id.cours7);
        hindiCourse = (TextView) findViewById(R.id.cours8);
        chineseCourse = (TextView) findViewById(R.id.cours9);
        italianCourse = (TextView) findViewById(R.id.cours10);
        indonesianCourse = (TextView) findViewById(R.id.cours11);
        headerText.setText(Html.fromHtml("<b><font color='#9a0bc7'>Addittion </font><font color='#ee842b'>& Soustraction: </font></font><font color='#F9CA56'>Challenge </font><b><font color='#D34549'> your friends <b></font>"));
        // This call replaces the text set just before, so only this shorter title is ever
        // displayed.
        headerText.setText(Html.fromHtml("<b><font color='#9a0bc7'>Addittion </font><font color='#ee842b'>and Subtraction </font></font></b>"));

        // The callback given here ignores its argument, so nothing in this activity waits on it.
        w.a(this, new c_2() {
            @Override
            public void a(c.b.b.a.a.u.b_2 initializationStatus) {
            }
        });

        // Chargement de la publicité interstitielle
        e adRequest = new e(new e.a_2());
        // The callback's two a overloads are handled below. The one taking an i clears
        // interstitialAd, and the one taking an Object stores it and may navigate.
        a_2.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new b_2() {
                    @Override
                    public void a(c.b.b.a.a.i loadAdError) {
                        // With the field null, every click handler takes its logging path instead
                        // of calling a.
                        interstitialAd = null;
                    }

                    @Override
                    public void a(Object ad) {
                        // The received object is kept for the next tap before any navigation. For
                        // example, if the Norwegian course was tapped earlier, selectedCourse is
                        // "cours6" and this opens accueil2 with "norsk". Unlike the click
                        // handlers, this route adds no "COURS" extra.
                        interstitialAd = (a_2) ad;
                        final String course = selectedCourse;
                        Intent intent = null;
                        String nomLangue = null;
                        if (course == "cours1") {
                            intent = new Intent(getApplicationContext(), accueil2.class);
                            nomLangue = "english";
                        } else if (course == "cours2") {
                            intent = new Intent(getApplicationContext(), accueil2.class);
                            nomLangue = "francais";
                        } else if (course == "cours3") {
                            intent = new Intent(getApplicationContext(), accueil2.class);
                            nomLangue = "deutch";
                        } else if (course == "cours4") {
                            intent = new Intent(getApplicationContext(), accueil2.class);
                            nomLangue = "espagnol";
                        } else if (course == "cours6") {
                            intent = new Intent(getApplicationContext(), accueil2.class);
                            nomLangue = "norsk";
                        } else if (course == "cours7") {
                            intent = new Intent(getApplicationContext(), accueil2.class);
                            nomLangue = "japon";
                        } else if (course == "cours8") {
                            intent = new Intent(getApplicationContext(), accueil2.class);
                            nomLangue = "hindi";
                        } else if (course == "cours9") {
                            intent = new Intent(getApplicationContext(), accueil2.class);
                            nomLangue = "chinois";
                        } else if (course == "cours10") {
                            intent = new Intent(getApplicationContext(), accueil2.class);
                            nomLangue = "italiano";
                        } else if (course == "cours11") {
                            intent = new Intent(getApplicationContext(), accueil2.class);
                            nomLangue = "indonesia";
                        } else {
                            // Reached for "walo", for "cours5" (Turkish has no entry in this
                            // chain) and for any other value. No screen starts here, but the
                            // object stays stored for the next tap.
                            return;
                        }
                        // Every branch that does not return sets both intent and nomLangue, so
                        // neither is null here.
                        intent.putExtra("malangue", nomLangue);
                        intent.putExtra("DISCIPLINE", "GRAMMAIRE");
                        startActivity(intent);
                    }
                });

        // Cours français
        frenchCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this handler sends a different "COURS" value. The other ten all send the
                // same value, which begins with a space, so a receiver that compares it as a
                // string must expect that space.
                Intent intAccueil = new Intent(getApplicationContext(), accueil2.class);
                intAccueil.putExtra("COURS", "مُبتدِئ"); // Débutant
                intAccueil.putExtra("malangue", "francais");
                intAccueil.putExtra("DISCIPLINE", "GRAMMAIRE");
                startActivity(intAccueil);
                // With an ad loaded, the tap also shows it over the next screen, once.
                if (interstitialAd != null) {
                    interstitialAd.a(ChoixLangueActivity.this);
                    interstitialAd = null;
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // Recorded after navigation. It only matters if the load callback fires later and
                // reads it.
                selectedCourse = "cours2";
            }
        });

        // Cours anglais
        englishCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the French handler apart from the language and level extras: start
                // accueil2, use and drop any held object, then record the course id.
                Intent intEnglish = new Intent(getApplicationContext(), accueil2.class);
                intEnglish.putExtra("malangue", "english");
                intEnglish.putExtra("COURS", " مُتَوَسِّط"); // Intermédiaire
                intEnglish.putExtra("DISCIPLINE", "GRAMMAIRE");
                startActivity(intEnglish);
                if (interstitialAd != null) {
                    interstitialAd.a(ChoixLangueActivity.this);
                    interstitialAd = null;
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                selectedCourse = "cours1";
            }
        });

        // Cours allemand
        germanCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the English handler's pattern, with "deutch" as the language value and
                // "cours3" recorded.
                Intent intDeutch = new Intent(getApplicationContext(), accueil2.class);
                intDeutch.putExtra("malangue", "deutch");
                intDeutch.putExtra("COURS", " مُتَوَسِّط"); // Intermédiaire
                intDeutch.putExtra("DISCIPLINE", "GRAMMAIRE");
                startActivity(intDeutch);
                if (interstitialAd != null) {
                    interstitialAd.a(ChoixLangueActivity.this);
                    interstitialAd = null;
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                selectedCourse = "cours3";
            }
        });

        // Cours espagnol
        spanishCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intEspagnol = new Intent(getApplicationContext(), accueil2.class);
                intEspagnol.putExtra("malangue", "espagnol");
                intEspagnol.putExtra("COURS", " مُتَوَسِّط"); // Intermédiaire
                intEspagnol.putExtra("DISCIPLINE", "GRAMMAIRE");
                startActivity(intEspagnol);
                if (interstitialAd != null) {
                    interstitialAd.a(ChoixLangueActivity.this);
                    interstitialAd = null;
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                selectedCourse = "cours4";
            }
        });

        // Cours turc
        turkishCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intTurc = new Intent(getApplicationContext(), accueil2.class);
                // The load callback has no branch for "cours5", so the "turc" value only reaches
                // accueil2 through this tap.
                intTurc.putExtra("malangue", "turc");
                intTurc.putExtra("COURS", " مُتَوَسِّط"); // Intermédiaire
                intTurc.putExtra("DISCIPLINE", "GRAMMAIRE");
                startActivity(intTurc);
                if (interstitialAd != null) {
                    interstitialAd.a(ChoixLangueActivity.this);
                    interstitialAd = null;
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                selectedCourse = "cours5";
            }
        });

        // Cours norvégien
        norwegianCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intNorsk = new Intent(getApplicationContext(), accueil2.class);
                intNorsk.putExtra("malangue", "norsk");
                intNorsk.putExtra("COURS", " مُتَوَسِّط"); // Intermédiaire
                intNorsk.putExtra("DISCIPLINE", "GRAMMAIRE");
                // Same start, use-once and record steps as the handlers above, for the Norwegian
                // course.
                startActivity(intNorsk);
                if (interstitialAd != null) {
                    interstitialAd.a(ChoixLangueActivity.this);
                    interstitialAd = null;
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                selectedCourse = "cours6";
            }
        });

        // Cours japonais
        japaneseCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intJapan = new Intent(getApplicationContext(), accueil2.class);
                intJapan.putExtra("malangue", "japan");
                intJapan.putExtra("COURS", " مُتَوَسِّط"); // Intermédiaire
                intJapan.putExtra("DISCIPLINE", "GRAMMAIRE");
                startActivity(intJapan);
                if (interstitialAd != null) {
                    interstitialAd.a(ChoixLangueActivity.this);
                    interstitialAd = null;
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                selectedCourse = "cours7";
            }
        });

        // Cours hindi
        hindiCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intHindi = new Intent(getApplicationContext(), accueil2.class);
                intHindi.putExtra("malangue", "hindi");
                intHindi.putExtra("COURS", " مُتَوَسِّط"); // Intermédiaire
                intHindi.putExtra("DISCIPLINE", "GRAMMAIRE");
                startActivity(intHindi);
                if (interstitialAd != null) {
                    interstitialAd.a(ChoixLangueActivity.this);
                    interstitialAd = null;
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                selectedCourse = "cours8";
            }
        });

        // Cours chinois
        chineseCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intChinois = new Intent(getApplicationContext(), accueil2.class);
                intChinois.putExtra("malangue", "chinois");
                intChinois.putExtra("COURS", " مُتَوَسِّط"); // Intermédiaire
                intChinois.putExtra("DISCIPLINE", "GRAMMAIRE");
                // Chinese course: the same sequence, recording "cours9".
                startActivity(intChinois);
                if (interstitialAd != null) {
                    interstitialAd.a(ChoixLangueActivity.this);
                    interstitialAd = null;
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                selectedCourse = "cours9";
            }
        });

        // Cours italien
        italianCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intItaliano = new Intent(getApplicationContext(), accueil2.class);
                intItaliano.putExtra("malangue", "italiano");
                intItaliano.putExtra("COURS", " مُتَوَسِّط"); // Intermédiaire
                intItaliano.putExtra("DISCIPLINE", "GRAMMAIRE");
                startActivity(intItaliano);
                if (interstitialAd != null) {
                    interstitialAd.a(ChoixLangueActivity.this);
                    interstitialAd = null;
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                selectedCourse = "cours10";
            }
        });

        // Cours indonésien
        indonesianCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intIndonesia = new Intent(getApplicationContext(), accueil2.class);
                intIndonesia.putExtra("malangue", "indonesia");
                intIndonesia.putExtra("COURS", " مُتَوَسِّط"); // Intermédiaire
                intIndonesia.putExtra("DISCIPLINE", "GRAMMAIRE");
                // Last handler in the list. It records "cours11", which the load callback maps to
                // "indonesia", the same value sent here.
                startActivity(intIndonesia);
                if (interstitialAd != null) {
                    interstitialAd.a(ChoixLangueActivity.this);
                    interstitialAd = null;
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                selectedCourse = "cours11";
            }
        });
    }

    // Le bouton retour renvoie à l'écran d'accueil du téléphone
    @Override
    public void onBackPressed() {
        // A home-category intent brings the launcher forward. super.onBackPressed is not called,
        // so this activity is not finished and stays in its task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
