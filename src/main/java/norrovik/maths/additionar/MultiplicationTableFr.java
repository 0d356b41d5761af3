/*
 * Shows the multiplication tables from 1 to 12 as two colored columns of rows, one table at a
 * time, and reads the chosen table aloud with the platform text-to-speech engine. onCreate
 * switches the resources to French, draws table 1 and asks the system to check its voice data.
 * onActivityResult builds the speech engine only when that check passes, and onInit then sets
 * French speech and reads the "malangue" extra into language. Each table button redraws both
 * columns, keeps the plain text in speechText and speaks it once the engine exists. courseNumber
 * and language are shared with the language button, which passes them on to SelectionActivity.
 */
package norrovik.maths.additionar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.data.QuestionDatabase;

import java.util.Iterator;
import java.util.Locale;

/**
 * Single screen that acts as its own TextToSpeech.OnInitListener, so the engine it creates in
 * onActivityResult calls back into onInit on this same instance.
 */
public class MultiplicationTableFr extends AppCompatActivity implements TextToSpeech.OnInitListener {
    /**
     * Number of the last table shown, kept as a string from "1" to "12"; only the language button
     * reads it, sending it as the "COURS" extra.
     */
    public String courseNumber;
    /**
     * verbNButton shows and speaks table N; the buttons differ only in the factor their handlers
     * build rows with.
     */
    public Button verb1Button;
    public Button verb2Button;
    public Button verb3Button;
    public Button verb4Button;
    public Button verb5Button;
    public Button verb6Button;
    public Button verb7Button;
    public Button verb8Button;
    public Button verb9Button;
    public Button verb10Button;
    public Button verb11Button;
    public Button verb12Button;
    /**
     * Left column with rows 1 to 6 of the current table; readText2 below holds the right column
     * with rows 7 to 12.
     */
    public TextView readText;
    public TextView readText2;
    /**
     * Stays null until the voice data check returns a passing result, so code that uses it must
     * either test for null or run after that point.
     */
    public TextToSpeech textToSpeech;
    /**
     * Opens SelectionActivity when clicked; onInit changes its label to "Learning" when language
     * is english.
     */
    public Button languageButton;
    /**
     * Set to "français" by the constructor, then replaced in onCreate and again in onInit by the
     * "malangue" extra, or by "ara" when that extra can't be read.
     */
    public String language;
    /**
     * pitch and speechRate are cast to float and passed to the engine before each table is spoken;
     * this class sets them only in the constructor, to 0.0.
     */
    public double pitch;
    public double speechRate;
    /**
     * Request code tying the CHECK_TTS_DATA request in onCreate to its result in onActivityResult;
     * both places must use this field so the two values match.
     */
    public int ttsCheckRequestCode;
    /**
     * Plain text of both columns, rebuilt by each table click and passed to speak; it holds no
     * font tags because it is read back from the TextViews after Html.fromHtml has parsed them.
     */
    public String speechText;

    /**
     * Receives the answer to the voice data check started in onCreate and creates the speech
     * engine only when the check passes; otherwise it sends the user to install voice data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for any other request code are ignored, so only the check started with
        // ttsCheckRequestCode can create the engine.
        if (requestCode == ttsCheckRequestCode) {
            // 1: the voice data check passed
            if (resultCode == 1) {
                // Console log for the passing branch, printed before the engine is created.
                System.out.println("********************* DEJA INSTALLEEDEJA INSTALLEE" +
                        "DEJA INSTALLEEDEJA INSTALLEE" +
                        "****************************************** :");
                // Creating the engine here, and not in onCreate, means a table button clicked
                // before this result arrives only redraws the columns: its handler finds
                // textToSpeech null and returns before speaking. Passing this as the listener
                // makes the engine call onInit once it has started.
                textToSpeech = new TextToSpeech(this, this);
                // Lists each installed speech engine to standard output; the loop only logs and
                // does not pick an engine.
                Iterator engineIterator = textToSpeech.getEngines().iterator();
                while (engineIterator.hasNext()) {
                    TextToSpeech.EngineInfo engines = (TextToSpeech.EngineInfo) engineIterator.next();
                    System.out.println(new StringBuilder("********************* engines.toString()engines.toString()engines.toString() ****************************************** :")
                        .append(engines.toString()).toString());
                }
            } else {
                // Any result other than 1 opens the platform's install screen for voice data;
                // textToSpeech stays null, so the table buttons keep drawing tables without
                // speaking.
                Intent installIntent = new Intent();
                installIntent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                this.startActivity(installIntent);
            }
        }
    }


    /**
     * Called by the engine created in onActivityResult once it has started; it sets French speech
     * and resolves language from the launching intent.
     */
    @Override
    public void onInit(int status) {
        // Every status other than ERROR is treated as success.
        if (status != TextToSpeech.ERROR) {
            // Every later speak call uses this language, which is why the spoken rows come out in
            // French whatever the display language is.
            textToSpeech.setLanguage(Locale.FRENCH);
            Toast.makeText(this, "SuccesSuccesSuccesSuccesSucces", Toast.LENGTH_SHORT);
            System.out.println("********************* SuccesSuccesSuccesSuccesSucces****************************************** :");
            // The chain throws when the intent has no extras or no "malangue" key, because
            // getExtras() or get() then returns null; the catch covers both cases and any other
            // exception.
            try {
                this.language =
                    this.getIntent().getExtras().get("malangue").toString();
            } catch (Exception e) {
                // Same fallback as in onCreate, so both places agree on "ara" when the extra is
                // missing.
                this.language = "ara";
            }
            // The equals test decides the case; for example language "english" relabels the
            // button, while "ara" or "français" leave its label as the layout set it.
            if (this.language == "english" || this.language.equals("english")) {
                languageButton.setText("Learning");
            }
        } else {
            // Built for the failure branch, where the engine reports ERROR; language is not read
            // again on this path and keeps the value onCreate gave it.
            Toast.makeText(this, "ERROR", Toast.LENGTH_SHORT);
            Toast.makeText(this, "ERRORERRORERRORERRORERROR", Toast.LENGTH_SHORT);
            System.out.println("********************* ERRORERRORERRORERRORERROR****************************************** :");
        }
    }

    /**
     * Replaces the normal back handling: super.onBackPressed is not called, so the screen is
     * closed and the next one opened by the steps below.
     */
    @Override
    public void onBackPressed() {
        // isSpeaking is asked only after the null test, because the engine may never have been
        // created if the voice check failed or hasn't returned.
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }
        // Back stops speech, finishes this screen and opens IndexActivity.
        finish();
        // IndexActivity is started from the application context after finish, so going back always
        // lands on that screen and not on whatever was below this one.
        Intent i = new Intent(getApplicationContext(), IndexActivity.class);
        startActivity(i);
    }

    /**
     * Sets field defaults before onCreate runs; speech settings start at 0.0 and the course at "1"
     * to match table 1, which onCreate draws first.
     */
    public MultiplicationTableFr() {
        this.pitch = 0.0D;
        this.speechRate = 0.0D;
        // Any value works as long as onCreate and onActivityResult both read it from this field.
        this.ttsCheckRequestCode = 1000;
        // Placeholder until onCreate reads the "malangue" extra; because that read either succeeds
        // or falls back to "ara", this value is always replaced once onCreate runs.
        this.language = "français";
        // Matches the table drawn by onCreate, so the language button sends "1" when no table
        // button has been clicked yet.
        this.courseNumber = "1";
        new QuestionDatabase(this);
    }

    /**
     * Builds the screen: sets French resources, finds the views, starts the voice data check,
     * draws table 1 and wires the language button and the twelve table buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_multiplication_table_fr);
        // FLAG_FULLSCREEN, used for both the flags and the mask, hides the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Making French the default locale and updating the base context's configuration makes
        // resource lookups from here on resolve French strings.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());
        // The two columns and the language button are found here, and again after the table
        // buttons below.
        this.readText = (TextView) this.findViewById(R.id.textread);
        this.readText2 = (TextView) this.findViewById(R.id.textread2);
        this.languageButton = (Button) this.findViewById(R.id.languechiffre);
        QuestionDatabase dataBaseHelper = new QuestionDatabase(this);
        Intent intent = this.getIntent();
        // The check runs in another activity; its answer comes back to onActivityResult under
        // ttsCheckRequestCode, and only then can speech start.
        Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
        this.startActivityForResult(checkTTSIntent, this.ttsCheckRequestCode);
        this.verb1Button = (Button) this.findViewById(R.id.verbe1);
        this.verb2Button = (Button) this.findViewById(R.id.verbe2);
        this.verb3Button = (Button) this.findViewById(R.id.verbe3);
        this.verb4Button = (Button) this.findViewById(R.id.verbe4);
        this.verb5Button = (Button) this.findViewById(R.id.verbe5);
        this.verb6Button = (Button) this.findViewById(R.id.verbe6);
        this.verb7Button = (Button) this.findViewById(R.id.verbe7);
        this.verb8Button = (Button) this.findViewById(R.id.verbe8);
        this.verb9Button = (Button) this.findViewById(R.id.verbe9);
        this.verb10Button = (Button) this.findViewById(R.id.verbe10);
        this.verb11Button = (Button) this.findViewById(R.id.verbe11);
        this.verb12Button = (Button) this.findViewById(R.id.verbe12);
        this.readText = (TextView) this.findViewById(R.id.textread);
        this.readText2 = (TextView) this.findViewById(R.id.textread2);
        this.languageButton = (Button) this.findViewById(R.id.languechiffre);

        // Same read and same "ara" fallback as in onInit; doing it here gives language a value
        // before the engine exists, in case onInit never runs or the language button is clicked
        // first.
        try {
            this.language =
                this.getIntent().getExtras().get("malangue").toString();
        } catch (Exception e) {
            this.language = "ara";
        }

        // Loop counter for the left column, starting at row 1 and stopping before 7.
        int i = 1;

        String str;
        // Builds table 1's left column as HTML; for example i = 2 appends "1 x 2 = 2" with the two
        // factors in one color and the product in another, then a line break.
        for (str = ""; i < 7; ++i) {
            str = new StringBuilder(str)
                    .append("<font color='#3F51B5'> 1 </font> x <font color='#3F51B5'>")
                    .append(i)
                    .append("</font> = <font color='#D81A60'> ")
                    .append(i * 1)
                    .append("</font> <br/>").toString();
            // the replaced copy is discarded, the digits stay Latin
            str.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                    .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                    .replace("9", "٩").replace("0", "٠");
            // After row 3 an extra break is added, which leaves a blank line and splits the six
            // rows into two groups of three.
            if (i == 3) {
                str = str + "<br/> ";
            }
        }

        // Right column counter, covering rows 7 to 12 of the same table.
        int j = 7;

        String st;
        // Same row format as the left column; for example j = 12 gives "1 x 12 = 12".
        for (st = ""; j < 13; ++j) {
            st = new StringBuilder(st)
                    .append("<font color='#3F51B5'> 1 </font> x <font color='#3F51B5'>")
                    .append(j)
                    .append("</font> = <font color='#D81A60'> ")
                    .append(j * 1)
                    .append("</font> <br/>").toString();
            st.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                    .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                    .replace("9", "٩").replace("0", "٠");
            // The blank line after row 9 groups the right column as 7–9 and 10–12, mirroring the
            // left column's split after row 3.
            if (j == 9) {
                st = st + "<br/> ";
            }
        }

        // Html.fromHtml turns the tags into styled text, so the colors and line breaks show while
        // the TextViews hold no tag text.
        this.readText.setText(Html.fromHtml(str));
        this.readText2.setText(Html.fromHtml(st));
        // Both columns are made visible here whatever visibility the layout gave them.
        this.readText.setVisibility(View.VISIBLE);
        this.readText2.setVisibility(View.VISIBLE);
        // Leaves this screen for SelectionActivity and carries the current language and table
        // along; the speech is stopped first so it doesn't go on over the next screen.
        this.languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The null test must stay first: the engine may not exist yet, and isSpeaking
                    // on null would throw.
                    if (textToSpeech != null && textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    // This activity is not finished here, so back from SelectionActivity returns
                    // to the table last shown.
                    Intent myIntent = new Intent(getApplicationContext(), SelectionActivity.class);
                    // language holds whatever onCreate or onInit last stored, and courseNumber is
                    // the last table clicked, or "1" when none was clicked.
                    myIntent.putExtra("malangue", language);
                    myIntent.putExtra("COURS", courseNumber);
                    myIntent
                        .putExtra("DISCIPLINE", "GRAMMAIRE");
                    MultiplicationTableFr.this
                        .startActivity(myIntent);
                }
        });
        // Redraws table 1, stores its plain text and, once the engine exists, speaks it; the
        // handlers that follow repeat these steps with their own factor.
        this.verb1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ResourceAsColor"})
            public void onClick(View v) {
                    // Recorded before anything else so the language button sends this table even
                    // when the early return below skips speaking.
                    courseNumber = "1";
                    int i = 1;

                    String str;
                    // The same two-column build as in onCreate, rebuilt from empty strings on each
                    // click so a new table never adds to the old one.
                    for (str = ""; i < 7; ++i) {
                        str = new StringBuilder(str)
                                .append("<font color='#3F51B5'> 1 </font> x <font color='#3F51B5'>")
                                .append(i)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i * 1)
                                .append("</font> <br/>").toString();
                        str.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        // Blank line after row 3, as in the first column of the startup table.
                        if (i == 3) {
                            str = str + "<br/> ";
                        }
                    }

                    int r = 7;
                    String st;
                    for (st = ""; r < 13; ++r) {
                        st = new StringBuilder(st)
                                .append("<font color='#3F51B5'> 1 </font> x <font color='#3F51B5'>")
                                .append(r)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(r * 1)
                                .append("</font> <br/>").toString();
                        st.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (r == 9) {
                            st = st + "<br/> ";
                        }
                    }

                    // The columns are set before the speech text is read back, because speechText
                    // is taken from what the TextViews now show.
                    readText.setText(Html.fromHtml(str));
                    readText2.setText(Html.fromHtml(st));
                    // Joins the left column's text and then the right column's, so the speech runs
                    // through rows 1 to 12 in order.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(readText.getText().toString());
                    MultiplicationTableFr.this.speechText =
                        stringBuilder.append(readText2.getText().toString()).toString();
                    // Until the voice check has passed there is no engine; the table is still
                    // drawn and courseNumber still set, but nothing is spoken.
                    if (textToSpeech == null) {
                        return;
                    }
                    // The pitch and rate are applied again on every click once the engine exists,
                    // so changing the fields takes effect the next time a table is chosen.
                    MultiplicationTableFr.this.textToSpeech
                        .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                        .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    MultiplicationTableFr.this.textToSpeech
                        .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                        .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    // Null was ruled out by the return above, so this condition is always true and
                    // stop() runs on every click that gets this far.
                    if (textToSpeech != null || textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    // QUEUE_FLUSH drops anything still queued, so a new click always replaces the
                    // previous table's speech.
                    textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
                }
        });
        // Table 2; the left column ends with "2 x 6 = 12" and the right runs from "2 x 7 = 14" to
        // "2 x 12 = 24".
        this.verb2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ResourceAsColor"})
            public void onClick(View v) {
                    // Sent as "COURS" by the language button, which is the only code here that
                    // reads this value.
                    courseNumber = "2";
                    int i = 1;

                    String str;
                    for (str = ""; i < 7; ++i) {
                        // For example i = 4 appends "2 x 4 = 8" after the blank line that follows
                        // row 3.
                        str = new StringBuilder(str)
                                .append("<font color='#3F51B5'> 2 </font> x <font color='#3F51B5'>")
                                .append(i)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i * 2)
                                .append("</font> <br/>").toString();
                        str.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i == 3) {
                            str = str + "<br/> ";
                        }
                    }

                    int r = 7;
                    String st;
                    for (st = ""; r < 13; ++r) {
                        st = new StringBuilder(st)
                                .append("<font color='#3F51B5'> 2 </font> x <font color='#3F51B5'>")
                                .append(r)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(r * 2)
                                .append("</font> <br/>").toString();
                        st.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (r == 9) {
                            st = st + "<br/> ";
                        }
                    }

                    // Replaces both columns together, so no row of the previous table is left on
                    // screen.
                    readText.setText(Html.fromHtml(str));
                    readText2.setText(Html.fromHtml(st));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(readText.getText().toString());
                    MultiplicationTableFr.this.speechText =
                        stringBuilder.append(readText2.getText().toString()).toString();
                    if (textToSpeech == null) {
                        return;
                    }
                    // Pitch and rate are read from the fields at each click, so a value assigned
                    // to them elsewhere would be used from the next table on.
                    MultiplicationTableFr.this.textToSpeech
                        .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                        .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    if (textToSpeech != null || textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
                }
        });
        // Table 3; its right column starts at "3 x 7 = 21", and after "3 x 9 = 27" the extra break
        // opens a blank line.
        this.verb3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ResourceAsColor"})
            public void onClick(View v) {
                    courseNumber = "3";
                    int i = 1;

                    String str;
                    for (str = ""; i < 7; ++i) {
                        // For example i = 3 appends "3 x 3 = 9" and is also the row after which
                        // the blank line is inserted.
                        str = new StringBuilder(str)
                                .append("<font color='#3F51B5'> 3 </font> x <font color='#3F51B5'>")
                                .append(i)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i * 3)
                                .append("</font> <br/>").toString();
                        str.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i == 3) {
                            str = str + "<br/> ";
                        }
                    }

                    int r = 7;

                    String st;
                    for (st = ""; r < 13; ++r) {
                        st = new StringBuilder(st)
                                .append("<font color='#3F51B5'> 3 </font> x <font color='#3F51B5'>")
                                .append(r)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(r * 3)
                                .append("</font> <br/>").toString();
                        st.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (r == 9) {
                            st = st + "<br/> ";
                        }
                    }

                    readText.setText(Html.fromHtml(str));
                    readText2.setText(Html.fromHtml(st));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(readText.getText().toString());
                    MultiplicationTableFr.this.speechText =
                        stringBuilder.append(readText2.getText().toString()).toString();
                    // Same early return as the other handlers: without an engine the click only
                    // changes the display and courseNumber.
                    if (textToSpeech == null) {
                        return;
                    }
                    MultiplicationTableFr.this.textToSpeech
                        .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                        .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    if (textToSpeech != null || textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
                }
        });
        // Table 4; rows run from "4 x 1 = 4" up to "4 x 12 = 48", split across the two columns at
        // row 6.
        this.verb4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ResourceAsColor"})
            public void onClick(View v) {
                    courseNumber = "4";
                    int i = 1;

                    String str;
                    for (str = ""; i < 7; ++i) {
                        // For example i = 5 appends "4 x 5 = 20", the second row after the blank
                        // line.
                        str = new StringBuilder(str)
                                .append("<font color='#3F51B5'> 4 </font> x <font color='#3F51B5'>")
                                .append(i)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i * 4)
                                .append("</font> <br/>").toString();
                        str.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i == 3) {
                            str = str + "<br/> ";
                        }
                    }

                    int i_two = 7;
                    String st;
                    // The right column's counter here is i_two, but the rows are built as in every
                    // other handler, from 7 up to but not including 13.
                    for (st = ""; i_two < 13; ++i_two) {
                        st = new StringBuilder(st)
                                .append("<font color='#3F51B5'> 4 </font> x <font color='#3F51B5'>")
                                .append(i_two)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i_two * 4)
                                .append("</font> <br/>").toString();
                        st.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i_two == 9) {
                            st = st + "<br/> ";
                        }
                    }

                    readText.setText(Html.fromHtml(str));
                    readText2.setText(Html.fromHtml(st));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(readText.getText().toString());
                    MultiplicationTableFr.this.speechText =
                        stringBuilder.append(readText2.getText().toString()).toString();
                    if (textToSpeech == null) {
                        return;
                    }
                    MultiplicationTableFr.this.textToSpeech
                        .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                        .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    // Already known to be non-null, so stop() always runs before speak here.
                    if (textToSpeech != null || textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
                }
        });
        // Table 5; the left column ends at "5 x 6 = 30" and the right at "5 x 12 = 60".
        this.verb5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ResourceAsColor"})
            public void onClick(View v) {
                    courseNumber = "5";
                    int i = 1;

                    String str;
                    for (str = ""; i < 7; ++i) {
                        str = new StringBuilder(str)
                                .append("<font color='#3F51B5'> 5 </font> x <font color='#3F51B5'>")
                                .append(i)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i * 5)
                                .append("</font> <br/>").toString();
                        str.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i == 3) {
                            str = str + "<br/> ";
                        }
                    }

                    // i_three counts the right column, from 7 to 12.
                    int i_three = 7;
                    String st;
                    for (st = ""; i_three < 13; ++i_three) {
                        st = new StringBuilder(st)
                                .append("<font color='#3F51B5'> 5 </font> x <font color='#3F51B5'>")
                                .append(i_three)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i_three * 5)
                                .append("</font> <br/>").toString();
                        st.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i_three == 9) {
                            st = st + "<br/> ";
                        }
                    }

                    // After this the spoken text matches exactly what is shown, because it is read
                    // back from these views.
                    readText.setText(Html.fromHtml(str));
                    readText2.setText(Html.fromHtml(st));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(readText.getText().toString());
                    MultiplicationTableFr.this.speechText =
                        stringBuilder.append(readText2.getText().toString()).toString();
                    if (textToSpeech == null) {
                        return;
                    }
                    MultiplicationTableFr.this.textToSpeech
                        .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                        .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    if (textToSpeech != null || textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
                }
        });
        // Table 6; for example row 8 in the right column reads "6 x 8 = 48".
        this.verb6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ResourceAsColor"})
            public void onClick(View v) {
                    courseNumber = "6";
                    int i = 1;

                    String str;
                    for (str = ""; i < 7; ++i) {
                        // The factor 6 appears twice per row, once in the literal text and once in
                        // the product, so both must change together if this handler is copied for
                        // another table.
                        str = new StringBuilder(str)
                                .append("<font color='#3F51B5'> 6 </font> x <font color='#3F51B5'>")
                                .append(i)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i * 6)
                                .append("</font> <br/>").toString();
                        str.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i == 3) {
                            str = str + "<br/> ";
                        }
                    }

                    int i_two = 7;
                    String st;
                    for (st = ""; i_two < 13; ++i_two) {
                        st = new StringBuilder(st)
                                .append("<font color='#3F51B5'> 6 </font> x <font color='#3F51B5'>")
                                .append(i_two)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i_two * 6)
                                .append("</font> <br/>").toString();
                        st.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i_two == 9) {
                            st = st + "<br/> ";
                        }
                    }

                    // Both columns are replaced before the speech text is rebuilt from them.
                    readText.setText(Html.fromHtml(str));
                    readText2.setText(Html.fromHtml(st));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(readText.getText().toString());
                    MultiplicationTableFr.this.speechText =
                        stringBuilder.append(readText2.getText().toString()).toString();
                    if (textToSpeech == null) {
                        return;
                    }
                    MultiplicationTableFr.this.textToSpeech
                        .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                        .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    if (textToSpeech != null || textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
                }
        });
        // Table 7; the left column runs "7 x 1 = 7" to "7 x 6 = 42" and the right "7 x 7 = 49" to
        // "7 x 12 = 84".
        this.verb7Button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ResourceAsColor"})
            public void onClick(View v) {
                    courseNumber = "7";
                    int i = 1;

                    String str;
                    for (str = ""; i < 7; ++i) {
                        str = new StringBuilder(str)
                                .append("<font color='#3F51B5'> 7 </font> x <font color='#3F51B5'>")
                                .append(i)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i * 7)
                                .append("</font> <br/>").toString();
                        str.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i == 3) {
                            str = str + "<br/> ";
                        }
                    }

                    int i_two = 7;
                    String st;
                    // Right column of table 7; the blank line appears after "7 x 9 = 63".
                    for (st = ""; i_two < 13; ++i_two) {
                        st = new StringBuilder(st)
                                .append("<font color='#3F51B5'> 7 </font> x <font color='#3F51B5'>")
                                .append(i_two)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i_two * 7)
                                .append("</font> <br/>").toString();
                        st.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i_two == 9) {
                            st = st + "<br/> ";
                        }
                    }

                    readText.setText(Html.fromHtml(str));
                    readText2.setText(Html.fromHtml(st));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(readText.getText().toString());
                    MultiplicationTableFr.this.speechText =
                        stringBuilder.append(readText2.getText().toString()).toString();
                    // Returning here leaves speechText already updated, so it always holds the
                    // last table drawn, spoken or not.
                    if (textToSpeech == null) {
                        return;
                    }
                    MultiplicationTableFr.this.textToSpeech
                        .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                        .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    if (textToSpeech != null || textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
                }
        });
        // Table 8; the largest row is "8 x 12 = 96".
        this.verb8Button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ResourceAsColor"})
            public void onClick(View v) {
                    courseNumber = "8";
                    int i = 1;

                    String str;
                    for (str = ""; i < 7; ++i) {
                        // For example i = 6 appends "8 x 6 = 48", the last row of the left column.
                        str = new StringBuilder(str)
                                .append("<font color='#3F51B5'> 8 </font> x <font color='#3F51B5'>")
                                .append(i)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i * 8)
                                .append("</font> <br/>").toString();
                        str.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i == 3) {
                            str = str + "<br/> ";
                        }
                    }

                    int i_two = 7;
                    String st;
                    for (st = ""; i_two < 13; ++i_two) {
                        st = new StringBuilder(st)
                                .append("<font color='#3F51B5'> 8 </font> x <font color='#3F51B5'>")
                                .append(i_two)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i_two * 8)
                                .append("</font> <br/>").toString();
                        st.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i_two == 9) {
                            st = st + "<br/> ";
                        }
                    }

                    readText.setText(Html.fromHtml(str));
                    readText2.setText(Html.fromHtml(st));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(readText.getText().toString());
                    MultiplicationTableFr.this.speechText =
                        stringBuilder.append(readText2.getText().toString()).toString();
                    if (textToSpeech == null) {
                        return;
                    }
                    MultiplicationTableFr.this.textToSpeech
                        .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                        .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    // Stops any speech from a previous click; QUEUE_FLUSH in speak would drop
                    // queued text in any case.
                    if (textToSpeech != null || textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
                }
        });
        // Table 9; the left column ends "9 x 6 = 54" and the right column's blank line follows "9
        // x 9 = 81".
        this.verb9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ResourceAsColor"})
            public void onClick(View v) {
                    courseNumber = "9";
                    int i = 1;

                    String str;
                    for (str = ""; i < 7; ++i) {
                        str = new StringBuilder(str)
                                .append("<font color='#3F51B5'> 9 </font> x <font color='#3F51B5'>")
                                .append(i)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i * 9)
                                .append("</font> <br/>").toString();
                        str.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i == 3) {
                            str = str + "<br/> ";
                        }
                    }

                    int i_two = 7;
                    String st;
                    for (st = ""; i_two < 13; ++i_two) {
                        st = new StringBuilder(st)
                                .append("<font color='#3F51B5'> 9 </font> x <font color='#3F51B5'>")
                                .append(i_two)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i_two * 9)
                                .append("</font> <br/>").toString();
                        st.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i_two == 9) {
                            st = st + "<br/> ";
                        }
                    }

                    readText.setText(Html.fromHtml(str));
                    readText2.setText(Html.fromHtml(st));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(readText.getText().toString());
                    MultiplicationTableFr.this.speechText =
                        stringBuilder.append(readText2.getText().toString()).toString();
                    if (textToSpeech == null) {
                        return;
                    }
                    // Pitch and rate are set twice in a row here with the same values, so the
                    // engine ends up with the same settings as in the handlers that set them once.
                    MultiplicationTableFr.this.textToSpeech
                        .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                        .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    MultiplicationTableFr.this.textToSpeech
                        .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                        .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    if (textToSpeech != null || textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
                }
        });
        // Table 10, whose rows have three-digit products in the right column, from "10 x 10 = 100"
        // up to "10 x 12 = 120".
        this.verb10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    courseNumber = "10";
                    int i = 1;

                    String str;
                    for (str = ""; i < 7; ++i) {
                        // The two-digit factor "10" sits in the same colored span as one-digit
                        // factors, so row widths differ from tables 1 to 9.
                        str = new StringBuilder(str)
                                .append("<font color='#3F51B5'> 10 </font> x <font color='#3F51B5'>")
                                .append(i)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i * 10)
                                .append("</font> <br/>").toString();
                        str.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i == 3) {
                            str = str + "<br/> ";
                        }
                    }

                    int i_two = 7;
                    String st;
                    for (st = ""; i_two < 13; ++i_two) {
                        st = new StringBuilder(st)
                                .append("<font color='#3F51B5'> 10 </font> x <font color='#3F51B5'>")
                                .append(i_two)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i_two * 10)
                                .append("</font> <br/>").toString();
                        st.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i_two == 9) {
                            st = st + "<br/> ";
                        }
                    }

                    readText.setText(Html.fromHtml(str));
                    readText2.setText(Html.fromHtml(st));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(readText.getText().toString());
                    MultiplicationTableFr.this.speechText =
                        stringBuilder.append(readText2.getText().toString()).toString();
                    if (textToSpeech == null) {
                        return;
                    }
                    // As in table 9's handler, the settings are applied twice with the same values
                    // before speaking.
                    MultiplicationTableFr.this.textToSpeech
                        .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                        .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    MultiplicationTableFr.this.textToSpeech
                        .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                        .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    if (textToSpeech != null || textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
                }
        });
        // Table 12, wired before table 11 here; the order in which listeners are set has no effect
        // on which button runs which handler.
        this.verb12Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    courseNumber = "12";
                    int i = 1;

                    String str;
                    for (str = ""; i < 7; ++i) {
                        // For example i = 6 appends "12 x 6 = 72"; the right column reaches "12 x
                        // 12 = 144", the largest product on this screen.
                        str = new StringBuilder(str)
                                .append("<font color='#3F51B5'> 12 </font> x <font color='#3F51B5'>")
                                .append(i)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i * 12)
                                .append("</font> <br/>").toString();
                        str.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i == 3) {
                            str = str + "<br/> ";
                        }
                    }

                    int i_two = 7;
                    String st;
                    for (st = ""; i_two < 13; ++i_two) {
                        st = new StringBuilder(st)
                                .append("<font color='#3F51B5'> 12 </font> x <font color='#3F51B5'>")
                                .append(i_two)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i_two * 12)
                                .append("</font> <br/>").toString();
                        st.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i_two == 9) {
                            st = st + "<br/> ";
                        }
                    }

                    readText.setText(Html.fromHtml(str));
                    readText2.setText(Html.fromHtml(st));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(readText.getText().toString());
                    MultiplicationTableFr.this.speechText =
                        stringBuilder.append(readText2.getText().toString()).toString();
                    if (textToSpeech == null) {
                        return;
                    }
                    MultiplicationTableFr.this.textToSpeech
                        .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                        .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    // Always true at this point, since the null case returned above.
                    if (textToSpeech != null || textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
                }
        });
        // Table 11; unlike the other handlers it calls speak without stop() first, but QUEUE_FLUSH
        // still drops any queued speech, so a new table still replaces the old one.
        this.verb11Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Set first so the language button sends "11" even when there is no engine
                    // yet.
                    courseNumber = "11";
                    int i = 1;

                    String str;
                    for (str = ""; i < 7; ++i) {
                        // For example i = 2 appends "11 x 2 = 22"; the right column runs from "11
                        // x 7 = 77" to "11 x 12 = 132".
                        str = new StringBuilder(str)
                                .append("<font color='#3F51B5'> 11 </font> x <font color='#3F51B5'>")
                                .append(i)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(i * 11)
                                .append("</font> <br/>").toString();
                        // Same call as in the other handlers; its result is not assigned, so str
                        // keeps the digits as appended.
                        str.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
                                .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨")
                                .replace("9", "٩").replace("0", "٠");
                        if (i == 3) {
                            str = str + "<br/> ";
                        }
                    }

                    int j = 7;
                    String st;
                    // In this right-column loop there is no digit replacement between building the
                    // row and the row-9 check.
                    for (st = ""; j < 13; ++j) {
                        st = new StringBuilder(st)
                                .append("<font color='#3F51B5'> 11 </font> x <font color='#3F51B5'>")
                                .append(j)
                                .append("</font> = <font color='#D81A60'> ")
                                .append(j * 11)
                                .append("</font> <br/>").toString();
                        // Same blank line after row 9 as the other tables, keeping both columns
                        // laid out alike.
                        if (j == 9) {
                            st = st + "<br/> ";
                        }
                    }

                    // Columns are set before speechText is read back from them, as in every
                    // handler.
                    readText.setText(Html.fromHtml(str));
                    readText2.setText(Html.fromHtml(st));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(readText.getText().toString());
                    MultiplicationTableFr.this.speechText =
                            stringBuilder.append(readText2.getText().toString()).toString();
                    // No engine means no speech, but the table above is already drawn.
                    if (textToSpeech == null) {
                        return;
                    }
                    MultiplicationTableFr.this.textToSpeech
                            .setPitch((float) MultiplicationTableFr.this.pitch);
                    MultiplicationTableFr.this.textToSpeech
                            .setSpeechRate((float) MultiplicationTableFr.this.speechRate);
                    // Pitch and rate are applied just once here before speaking.
                    textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
                }
        });
    }

    /**
     * Releases the speech engine when the screen is destroyed; the null test covers runs where the
     * voice check failed or never returned.
     */
    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // shutdown is called before super.onDestroy, so the engine is released while the
            // activity is still in the middle of being torn down.
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }




}
