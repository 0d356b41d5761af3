/*
 * Shows the hint of one question and can read the displayed text aloud in French. onCreate loads a
 * question list, either by course name or from a list of ids passed in the REQUETE extra, and puts
 * the hint of the question at index PASSE_RANG into two text views. Two seek bars write the pitch
 * and speechRate fields, and the speak button reads those fields at click time. The TextToSpeech
 * engine is created in onCreate and sets its language in its asynchronous init callback. onPause
 * stops any speech in progress and onDestroy releases the engine.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.data.Question;
import app.data.QuestionDatabase;
import app.util.TextHelper;

import java.util.List;
import java.util.Locale;

public class IndiceActivity extends AppCompatActivity {
    /**
     * Header mode read from the CORRECTION extra: 0 selects the green header, any other value
     * selects the pink one.
     */
    public int correction = 0;
    public TextView headerView, contentView;
    public Button speakButton, evaluationButton, stopButton, backButton;
    public TextToSpeech speech;
    /**
     * Empty means load by course; otherwise it holds the id list spliced into an id IN (...)
     * query.
     */
    public String request = "";
    public List<Question> questions;
    public QuestionDatabase database = new QuestionDatabase(this);
    /**
     * Both speech values stay 0 until the matching seek bar reports a change, so a speak before
     * any bar is moved passes 0.
     */
    public double pitch = 0;
    public double speechRate = 0;
    public SeekBar speechRateBar, pitchBar;

    @Override
    public void onPause() {
        // Stops speech while the activity is paused, so audio does not go on behind another
        // screen.
        if (speech != null && speech.isSpeaking()) {
            speech.stop();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the engine; the null check covers a destroy that happens before onCreate
        // assigned it.
        if (speech != null) {
            speech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set on the window before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indice);
        /////////// langue //////////////////////
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        try {
            // A missing extras bundle or a missing REQUETE key throws inside the try, and the
            // catch falls back to the course path.
            request = getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception e) {
            request = "";
        }
        database = new QuestionDatabase(this);
        // With no request the list comes from the COURS extra; otherwise the SQL prefix, the raw
        // id list and a closing parenthesis are passed to TextHelper.queryWithText.
        questions = request.isEmpty() ? database.getQuestionsByCourse
                (getIntent().getExtras().get("COURS").toString()) : TextHelper.queryWithText(TextHelper.newBuilder("select * from lesquestions where id in("), request, ")", database);

        backButton = (Button) findViewById(R.id.btnRetour);

        getIntent();
        TextView entete = findViewById(R.id.textView);
        try {
            // A missing or non-numeric CORRECTION value falls back to 0, the green header.
            correction = Integer.parseInt(getIntent().getExtras().get("CORRECTION").toString()); // init correction
        } catch (Exception ex) {
            correction = 0;
        }
        // PASSE_RANG has no fallback, so it must be present, numeric and less than
        // questions.size() for the get calls below.
        int pR = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString()) - 0;
        this.headerView = (TextView) findViewById(R.id.entete);
        this.contentView = (TextView) findViewById(R.id.textEt);
        this.speakButton = (Button) findViewById(R.id.speakBtn);
        this.evaluationButton = (Button) findViewById(R.id.evaluation4);
        this.stopButton = (Button) findViewById(R.id.stopBtn);
        this.speechRateBar = findViewById(R.id.sBSpeechRate);
        this.pitchBar = findViewById(R.id.sBPitchRate);
        this.headerView.setText(correction == 0 ? Html.fromHtml("<p style='text-align:center;'><font color='#85C441' ><u>تصحيح</u> </font></p> ") :
                Html.fromHtml("<p style='text-align:center;'><font color='#D81A60' ><u>مساعدة</u> </font></p> "));
        // The same hint is appended to the header text view and set into the content view.
        entete.append(Html.fromHtml(questions.get(pR).hint));
        entete.setVisibility(View.VISIBLE);

        contentView.setText(Html.fromHtml(questions.get(pR).hint));
        //////////// speech parameter //////////////////////////////////////////////////////////
        speechRateBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to a rate multiplier: progress 0 gives 0.1 and progress 9 gives
                // 1.0, the engine's normal rate.
                speechRate = (progress + 1) / 10.0;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        pitchBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same mapping as the rate bar: progress 14 gives a pitch of 1.5.
                pitch = (progress + 1) / 10.0;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //////////// speech parameter //////////////////////////////////////////////////////////
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status other than ERROR counts as success and sets the language; on ERROR
                // only a toast is shown.
                if (status != TextToSpeech.ERROR) {
                    speech.setLanguage(Locale.FRENCH);
                } else
                    Toast.makeText(IndiceActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
            }
        });

        evaluationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentView.setText("karim. ne va pas bien du tout. Ce matin, lorsqu'il est arrivé à l'école, il avait des cernes, il était pâle et avait la joue  gauche enflée. Madame Martin, son professeur de français lui a proposé d'appeler sa maman. Mais  studieux comme il est, Karim a refusé.\n" +
                        "Pourtant, il était mal en point, il n'arrivait même pas à suivre le cours. il avait mal à une molaire: comme il ne se brosse pas correctement et régulièrement les dents, les bactéries ont attaqué l'intérieur de la dent en formant un grand trou noir: la carie.\n" +
                        "Alors la canine est devenue très fragile et a provoqué une infection très importante et douloureuse.\n" +
                        "Madame Martin était inquiète et elle téléphoné à la maman de Karim car celui-ci souffrait beaucoup et avait beaucoup de la fièvre.\n" +
                        "Toute la classe a décidé de lui écrire un petit mot pour lui souhaiter un prompt rétablissement.");
            }
        });
        ///////// speak ////////////////////////////
        this.speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks whatever the content view shows at click time, the hint or text set by
                // the evaluation button, trimmed of outer whitespace.
                String toSpeak = contentView.getText().toString().trim();
                // Whitespace-only text counts as empty, so a toast is shown and nothing is spoken.
                if (toSpeak.equals(""))
                    Toast.makeText(IndiceActivity.this, "Veuillez saisir le texte", Toast.LENGTH_SHORT).show();
                else {
                    Toast.makeText(IndiceActivity.this, "Samir Bennani", Toast.LENGTH_SHORT).show();
                    // Pitch and rate are applied on every click, so seek bar moves take effect on
                    // the next speak.
                    speech.setPitch((float) pitch);
                    speech.setSpeechRate((float) speechRate);
                    // QUEUE_FLUSH drops any utterance still playing or queued, so repeated clicks
                    // restart speech rather than stacking it.
                    speech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        ///// stop ///////
        this.stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop only acts while speaking; otherwise a toast reports that nothing is
                // playing.
                if (speech.isSpeaking())
                    speech.stop();
                else
                    Toast.makeText(IndiceActivity.this, "Silence", Toast.LENGTH_SHORT).show();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), PrincipalActivity.class);
                // Passes the course of the first loaded question back to PrincipalActivity, so the
                // list must not be empty.
                intent.putExtra("COURS", questions.get(0).course);
                startActivity(intent);
            }
        });
    }
}
