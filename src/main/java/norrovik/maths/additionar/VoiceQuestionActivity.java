/*
 * Runs one read-aloud spelling question: the stored answer is spoken with French text-to-speech,
 * the user types it, and checking compares the typed text with that answer and colours each
 * letter. The quiz position, score, stage and comma-separated id lists of wrong and blank
 * questions arrive as intent extras in onCreate. The validate, keyboard and next handlers change
 * that state, and it is sent on as extras to whichever screen opens next. At the end of each round
 * the question list is reloaded from the database with only the ids held in one of the
 * blank-answer lists. The next question's type string chooses the activity to open: type "4" is
 * refreshed in place on this screen, and an empty list leads to ScoreActivity.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.data.Question;
import app.data.QuestionDatabase;
import app.util.TextHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Locale;

/**
 * Besides the lifecycle callbacks, the class exposes static accessors that take an instance and
 * read or write one of its public fields; the next-button handler reads most of its own state
 * through them rather than through the fields directly.
 */
public class VoiceQuestionActivity extends AppCompatActivity {
    public EditText answerInput;
    public Button validateButton;
    public Button nextButton;
    public ImageView okImage;
    public ImageView animImage;
    public TextView headerText;
    /**
     * Built with this at construction time; onCreate replaces it with a second instance once the
     * activity is being created, and that replacement serves every query made afterwards.
     */
    public QuestionDatabase database = new QuestionDatabase(this);
    public TextView questionText;
    public TextView feedbackText;
    public Button hintButton;
    /**
     * Questions of the current round. The list is emptied and reassigned when a round ends, so its
     * size and contents change between rounds and indexes into it are only valid against the
     * current list.
     */
    public List<Question> questions;
    /**
     * Index of the current question in questions, taken from PASSE_RANG. The next handler moves it
     * forward by one and resets it to 0 when a round ends.
     */
    public Integer passe = 0;
    public TextView textToRead;
    public Button speakButton, stopButton;
    public TextToSpeech tts;
    public MediaPlayer mediaPlayer;
    /**
     * Their progress values are mapped to speechRate and pitch in steps of a tenth, starting at
     * 0.1 for progress 0.
     */
    public SeekBar speechRateBar, pitchBar;
    /**
     * Last value chosen on speechRateBar; it stays 0.0 until the bar's change callback runs.
     */
    public double speechRate;
    public double pitch;
    /**
     * Number of correct validations, carried from screen to screen through the Score extra and
     * raised by one on each correct check.
     */
    public Integer score = 0;
    /**
     * Compared with 0 to decide whether answerInput is enabled; this class only reads it, so it
     * keeps its initial value of 0.
     */
    public Integer inputLock = 0;
    public String discipline = "";
    /**
     * Sixteen messages filled in onCreate. Entries 0 and 1 are the wrong-answer texts, and the
     * wrap rule in the checking code sends the index from the last slot back to 2, past those two.
     */
    public String[] encouragements = null;
    /**
     * Position in encouragements. It moves together with passe in the next handler and travels
     * between screens as the Encouragement extra.
     */
    public Integer encouragementIndex = 0;
    public String questionNonRepondu = "";
    /**
     * condFausseRep, fausseRep1 and fausseRep2 are only read from the starting intent and
     * forwarded; no code in this class changes them.
     */
    public String condFausseRep = "0";
    public String fausseRep1 = "";
    public String fausseRep2 = "";
    /**
     * Comma-separated ids of questions answered wrongly, e.g. "12,15". The next handler appends to
     * it, and it is forwarded on every route, including to ScoreActivity.
     */
    public String fausseRep = "";
    /**
     * Sent forward under the QuestionNonRepondu key; this class assigns it only here, while the
     * incoming QuestionNonRepondu extra is stored in questionNonRepondu.
     */
    public String unansweredQuestion = "";
    /**
     * Round stage as a string from "0" to "5". Each end of round moves it on and decides which
     * blank-answer list supplies the ids of the next round.
     */
    public String toutRepondu = "0";
    /**
     * Comma-separated ids of the current round. When it is non-empty in onCreate it replaces the
     * course query, and at each round end it is rebuilt from one blank-answer list.
     */
    public String requete = "";
    /**
     * Blank-answer id lists, one per stage: stages "0" and "3" fill nonRepondu1, "1" fills
     * nonRepondu2, "2" fills nonRepondu3 and "4" fills nonRepondu5. nonRepondu4 is read from the
     * intent but no code here fills it.
     */
    public String nonRepondu1 = "";
    public String nonRepondu2 = "";
    public String nonRepondu3 = "";
    public String nonRepondu4 = "";
    public String nonRepondu5 = "";
    /**
     * Reads the quiz state from the intent, loads the round's questions, binds the views and
     * installs every listener; the listeners work on the fields set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags and orientation are requested before super.onCreate and before the layout
        // is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_question);
        database = new QuestionDatabase(this);


        // PASSE_RANG must be present and numeric: unlike the extras read below, it is parsed
        // outside any try block, so a missing extra or a value like "abc" throws during onCreate.
        int rang = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());

        try {
            passe = rang;
        } catch (Exception e) {
            passe = 0;
        }
        // Index 15 is the last slot; the checking code resets an index of 15 back to 2.
        encouragements = new String[] {"La réponse est fausse !",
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
                "Tu "+"as réussi",
                "C'est vraiment bien",
                "Bien pensé",
                "Bon travail",
                "Chapeau"};

        // Each optional extra is read in its own try block. A missing key makes Bundle.get return
        // null, toString then throws, and the field falls back to its default shown in the catch.
        try {
            discipline = getIntent().getExtras().get("DISCIPLINE").toString();
        } catch (Exception e) {
            discipline = "";
        }
        try {
            fausseRep = getIntent().getExtras().get("fausseRep").toString();
        } catch (Exception e) {
            fausseRep = "";
        } try {
            condFausseRep = getIntent().getExtras().get("condFausseRep").toString();
        } catch (Exception e) {
            condFausseRep = "0";
        } try {
            fausseRep1 = getIntent().getExtras().get("fausseRep1").toString();
        } catch (Exception e) {
            fausseRep1 = "";
        } try {
            fausseRep2 = getIntent().getExtras().get("fausseRep2").toString();
        } catch (Exception e) {
            fausseRep2 = "";
        } try {
            toutRepondu = getIntent().getExtras().get("TOUT_REPONDU").toString();
        } catch (Exception e) {
            toutRepondu = "0";
        } try {
            nonRepondu1 = getIntent().getExtras().get("NonRepondu1").toString();
        } catch (Exception e) {
            nonRepondu1 = "";
        } try {
            nonRepondu2 = getIntent().getExtras().get("NonRepondu2").toString();
        } catch (Exception e) {
            nonRepondu2 = "";
        } try {
            nonRepondu3 = getIntent().getExtras().get("NonRepondu3").toString();
        } catch (Exception e) {
            nonRepondu3 = "";
        } try {
            nonRepondu4 = getIntent().getExtras().get("NonRepondu4").toString();
        } catch (Exception e) {
            nonRepondu4 = "";
        } try {
            nonRepondu5 = getIntent().getExtras().get("NonRepondu5").toString();
        } catch (Exception e) {
            nonRepondu5 = "";
        }
        try {
            // Encouragement and Score are parsed as integers; a missing or non-numeric value
            // resets them to 0 instead of stopping the screen.
            encouragementIndex = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragementIndex = 0;
        }
        try {
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
        } catch (Exception e) {
            score = 0;
        }
        try {
            questionNonRepondu = getIntent().getExtras().get("QuestionNonRepondu").toString();
        } catch (Exception e) {
            questionNonRepondu = "";
        } try {
            requete = getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception e) {
            requete = "";
        }
        // With no id list the round is the whole course named by COURS, which must then be
        // present. Otherwise only the ids in REQUETE are loaded, after idList keeps just the
        // integer tokens; for example "3, x,12" becomes "3,12" before it reaches the query.
        if (requete.isEmpty()) {
            questions = database.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
        } else {
            requete = getIntent().getExtras().get("REQUETE").toString();
            questions = TextHelper.queryWithText(TextHelper.newBuilder("select * from lesquestions where id in("), idList(requete), ")", database);
        }
        // View lookups must follow setContentView; each id has to exist in activity_voice_question
        // or the cast field stays null.
        headerText = (TextView) this.findViewById(R.id.btnEntete);
        answerInput = (EditText) this.findViewById(R.id.txtReponseVoice);
        textToRead = (TextView) this.findViewById(R.id.txtALire);
        questionText = (TextView) this.findViewById(R.id.textQuestionVoice);
        validateButton = (Button) this.findViewById(R.id.btnValiderVoice);
        nextButton = (Button) this.findViewById(R.id.btnSuivantVoice);
        feedbackText = (TextView) this.findViewById(R.id.txtBonneRepVoice);
        okImage = (ImageView) this.findViewById(R.id.imgOuiVoice);
        animImage = (ImageView) this.findViewById(R.id.imgAnimatbonVoice);
        hintButton = (Button) this.findViewById(R.id.btnIndiceVoice);
        speakButton = this.findViewById(R.id.speakBtnVoice);
        stopButton = this.findViewById(R.id.stopBtnVoice);
        speechRateBar = this.findViewById(R.id.sBSpeechRateVoice);
        pitchBar = this.findViewById(R.id.sBPitchRateVoice);

        // The read-aloud text is the expected answer itself. passe must be a valid index, so an
        // empty list or a PASSE_RANG at or past its size throws here.
        textToRead.setText(questions.get(passe).answer);

        // Progress i becomes (i + 1) / 10, so 0 gives 0.1, 9 gives 1.0 and 19 gives 2.0;
        // speechRate is only set from this callback.
        speechRateBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                speechRate = (i + 1) / 10.0;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same mapping for pitch: progress 4 gives 0.5 and progress 9 gives 1.0.
        pitchBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                pitch = (i + 1) / 10.0;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The engine is created with the application context and starts asynchronously; the French
        // language is set only inside this callback.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // Any status other than ERROR counts as ready and sets Locale.FRENCH; on ERROR
                // only a short toast is shown and the engine is kept.
                if (i != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.FRENCH);
                }
                else
                {
                    Toast.makeText(VoiceQuestionActivity.this,"ERROR",Toast.LENGTH_SHORT).show();
                }
            }
        });
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank read-aloud text, after trimming, shows a toast instead of speaking.
                if( (textToRead.getText().toString().trim().equals(""))){
                    Toast.makeText(VoiceQuestionActivity.this," \u0627\u0644\u0631\u062c\u0627\u0621 \u0643\u062a\u0627\u0628\u0629 \u0625\u062c\u0627\u0628\u062a\u0643\u0645.\u0634\u0643\u0631\u0627\u064b... ",Toast.LENGTH_SHORT).show();
                } else {
                    // A live MediaPlayer is released and the field set to null before speaking,
                    // which keeps the null checks in the other handlers from releasing it twice.
                    if(mediaPlayer != null){
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    // QUEUE_FLUSH drops anything already queued or playing, so pressing speak
                    // again restarts the text from its beginning.
                    tts.speak(textToRead.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                }
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stopping is only attempted while the engine reports that it is speaking;
                // otherwise a Silence toast is shown.
                if(!tts.isSpeaking()){
                    Toast.makeText(VoiceQuestionActivity.this,"Silence",Toast.LENGTH_SHORT).show();
                } else {
                    tts.stop();
                }
            }
        });
        questionText.setText(questions.get(passe).questionText);
        headerText.setText(questions.get(passe).header);

        // Opens IndiceActivity for the current question and does not finish this screen.
        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent hintActivity = new Intent(getApplicationContext(), IndiceActivity.class);
                // The current index is sent under three keys, EXTRA_TEXT, PASSE_RANG and
                // RANG_TEXT, all as the same decimal text.
                hintActivity.putExtra("EXTRA_TEXT", passe.toString());
                hintActivity.putExtra("PASSE_RANG", passe.toString());
                hintActivity.putExtra("RANG_TEXT", passe.toString());
                // COURS here is the current question's header, not the COURS extra this screen
                // received.
                hintActivity.putExtra("COURS", questions.get(passe).header);
                hintActivity.putExtra("TOUT_REPONDU", toutRepondu);
                hintActivity.putExtra("QuestionNonRepondu", questionNonRepondu);
                hintActivity.putExtra("fausseRep", fausseRep);
                hintActivity.putExtra("fausseRep1", fausseRep1);
                hintActivity.putExtra("fausseRep2", fausseRep2);
                hintActivity.putExtra("condFausseRep", condFausseRep);
                hintActivity.putExtra("DISCIPLINE", discipline);
                hintActivity.putExtra("REQUETE", requete);
                startActivity(hintActivity);
            }
        });
        // Button check: an empty field shows a toast; otherwise the typed text is compared with
        // the answer and feedback is drawn.
        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a truly empty field is rejected; whitespace-only text goes on to the
                // comparison like any other answer.
                if( answerInput.getText().toString().isEmpty()){
                    Toast.makeText(VoiceQuestionActivity.this," \u0627\u0644\u0631\u062c\u0627\u0621 \u0643\u062a\u0627\u0628\u0629 \u0625\u062c\u0627\u0628\u062a\u0643\u0645.\u0634\u0643\u0631\u0627\u064b... ",Toast.LENGTH_SHORT).show();
                }else
                {
                    // replaceAll makes one pass over non-overlapping pairs, so two spaces become
                    // one but four become two; nothing is trimmed or case-folded before the exact
                    // comparison.
                    String user_ans = answerInput.getText().toString().replaceAll("  "," ");
                    if (!user_ans.equals(questions.get(passe).answer)) {
                        // This text is replaced at once by the label set on the next call.
                        feedbackText.setText(questions.get(passe).answer.toString());

                        feedbackText.setText(Html.fromHtml(" \u0627\u0644\u0643\u062a\u0627\u0628\u0629 \u0627\u0644\u0635\u062d\u064a\u062d\u0629 \u0647\u064a : "));

                        // Lettres justes en vert, lettres fausses ou manquantes en rouge souligné
                        for (int i = 0; i < questions.get(passe).answer.length(); i++) {
                            // Letters are matched by position against the raw input, not user_ans.
                            // Example: answer "chat", typed "chien": c and h green, a and t red
                            // underlined; typed "ch": a and t red as missing; typed letters beyond
                            // the answer's length are ignored.
                            if (i < answerInput.length()) {

                                if ((questions.get(passe).answer.charAt(i) == answerInput.getText().charAt(i))) {
                                    feedbackText.append("<font color='#85C441'>"+questions.get(passe).answer.charAt(i)+"</font>");
                                } else {

                                    feedbackText.append("<font color='red'><u>"+questions.get(passe).answer.charAt(i)+"</u></font>");
                                }
                            } else {
                                feedbackText.append("<font color='red'><u>"+questions.get(passe).answer.charAt(i)+"</u></font>");
                            }
                        }
                        // The appended tags are still literal text at this point; rebuilding the
                        // view's text through Html.fromHtml turns them into colours and
                        // underlines.
                        feedbackText.setText(Html.fromHtml(""+feedbackText.getText()));
                        try {
                            // The wrong-answer image is set but kept invisible, and the next
                            // button is enabled so the user can move on without a correct answer.
                            okImage.setImageResource(R.drawable.nnon1);
                            okImage.setVisibility(View.INVISIBLE);
                            feedbackText.setVisibility(View.VISIBLE);
                            nextButton.setEnabled(true);
                            // The second call decides the outcome: with inputLock at 0 the field
                            // ends up enabled, leaving the answer editable for another try. Any
                            // exception in this block is dropped by the empty catch.
                            answerInput.setEnabled((inputLock != 0));
                            answerInput.setEnabled((inputLock == 0));
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            // Correct answer: the image is set but hidden, feedback turns to the
                            // green success text, and the field is disabled because inputLock is
                            // 0.
                            okImage.setImageResource(R.drawable.ok1);
                            okImage.setVisibility(View.INVISIBLE);
                            feedbackText.setVisibility(View.VISIBLE);
                            feedbackText.setText("");
                            feedbackText.setText(Html.fromHtml("<b>  <font color='#85C441'>\u0625\u062c\u0627\u0628\u062a\u0643 \u0635\u062d\u064a\u062d\u0629...</font></b>"));
                            answerInput.setEnabled((inputLock != 0));
                            // The animation view shows the same ok1 image as okImage.
                            animImage.setImageResource(R.drawable.ok1);
                            nextButton.setEnabled(true);
                            // The language is set again here, so a later speak call uses French
                            // even if onInit had not yet set it.
                            tts.setLanguage(Locale.FRENCH);
                            // The check runs before any increment: an index of 15, the last slot,
                            // goes back to 2; the next handler then moves it on from there.
                            if (encouragementIndex == encouragements.length - 1){
                                encouragementIndex = 2;
                            }
                            // The score goes up once per correct validation; validation stays
                            // disabled until the next question.
                            validateButton.setEnabled(false);
                            score++;

                            // The success text is set again after the state changes, with the same
                            // markup as before.
                            feedbackText.setText(Html.fromHtml("<b>  <font color='#85C441'>\u0625\u062c\u0627\u0628\u062a\u0643 \u0635\u062d\u064a\u062d\u0629...</font></b>"));
                        }catch (Exception e) {

                        }

                    }
                }
            }
        });

        // editorListener is a field initialised at construction, so it already exists when
        // attached here; the keyboard's Go action then checks the answer like the button.
        answerInput.setOnEditorActionListener(editorListener);

        // Next: records the outcome of the current question, moves the index or closes the round,
        // then opens the screen that matches the next question's type.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A live player is released before leaving the question, as in the speak handler.
                if(mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // An empty question list ends the quiz at ScoreActivity, with the score,
                // encouragement index and wrong-answer state as extras.
                if( questions.size() == 0){
                    Intent finScoreActivity = new Intent(getApplicationContext(), ScoreActivity.class);
                    finScoreActivity.putExtra("PASSE_RANG", " passe.toString()");
                    finScoreActivity.putExtra("COURS", (getIntent().getExtras().get("COURS").toString()));
                    finScoreActivity.putExtra("fausseRep", getFausseRep(VoiceQuestionActivity.this));
                    finScoreActivity.putExtra("Encouragement", getEncouragement(VoiceQuestionActivity.this).toString());
                    finScoreActivity.putExtra("Score", getScore(VoiceQuestionActivity.this).toString());
                    finScoreActivity.putExtra("TOUT_REPONDU", getToutRepondu(VoiceQuestionActivity.this));
                    finScoreActivity.putExtra("fausseRep1", getFausseRep1(VoiceQuestionActivity.this));
                    finScoreActivity.putExtra("fausseRep2", getFausseRep2(VoiceQuestionActivity.this));
                    finScoreActivity.putExtra("condFausseRep", getCondFausseRep(VoiceQuestionActivity.this));
                    finScoreActivity.putExtra("DISCIPLINE", getDiscipline(VoiceQuestionActivity.this));
                    startActivity(finScoreActivity);
                }

                // Outcome recording runs only while the list has questions, since the current item
                // is read from it.
                if (questions.size() > 0) {
                    // Réponse fausse : on mémorise l'identifiant de la question
                    if (!getAnswerInput(VoiceQuestionActivity.this).getText().toString().replaceAll("  ", " ").trim().equalsIgnoreCase(((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getAnswer().toString().toString())) {
                        // The first id starts the list and later ones are joined with a comma,
                        // e.g. "" then 12 then 15 gives "12,15"; the debug prints run only when
                        // appending.
                        if (getFausseRep(VoiceQuestionActivity.this).isEmpty()) {
                            setFausseRep(VoiceQuestionActivity.this, String.valueOf(((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getId()));
                        } else {
                            setFausseRep(VoiceQuestionActivity.this, getFausseRep(VoiceQuestionActivity.this) + "," + String.valueOf(((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getId()));
                            System.out.println("*********************************** Reponse  FAAAAAAUUUUUSE****************************************** :");
                            System.out.println(TextHelper.newBuilder("SCORE :").append(getScore(VoiceQuestionActivity.this)).toString());
                            System.out.println(TextHelper.newBuilder("Reponse Fausse :").append(getFausseRep(VoiceQuestionActivity.this)).toString());
                        }
                    }
                    // Non-blank input after trimming takes this branch; blank input is handled as
                    // unanswered further down.
                    if (!getAnswerInput(VoiceQuestionActivity.this).getText().toString().trim().equals("")
                            && !getAnswerInput(VoiceQuestionActivity.this).getText().toString().trim().isEmpty()) {
                        // Only an exact, case-sensitive match of the trimmed text gets through; a
                        // wrong non-blank answer leaves passe and the stage unchanged, and the
                        // final dispatch then picks the next screen from the same position.
                        if ((getAnswerInput(VoiceQuestionActivity.this).getText().toString().trim()
                                .equals(((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getAnswer()))
                                || getAnswerInput(VoiceQuestionActivity.this).getText().toString().trim().isEmpty()) {
                            // Resets the screen for the next question: the field is re-enabled
                            // when inputLock is 0, feedback is cleared and the image hidden.
                            answerInput.setEnabled((getInputLock(VoiceQuestionActivity.this) == 0));
                            feedbackText.setText("");
                            okImage.setVisibility(View.INVISIBLE);
                            if (questions.size() > 0) {
                                // End of round when passe is the last index, e.g. passe 4 with 5
                                // questions; passe and requete are reset before the next round's
                                // id list is chosen.
                                if ((passe + 1) == (questions.size() )) {
                                    // Fin du tour : on recharge les questions non répondues
                                    passe = 0;
                                    requete = "";
                                    // Stage "0" becomes "1" and the next round is built from
                                    // nonRepondu1; nonRepondu2 and nonRepondu3 are cleared for the
                                    // stage ahead. Because requete was just emptied, both branches
                                    // leave it equal to nonRepondu1.
                                    if (getToutRepondu(VoiceQuestionActivity.this).equals("0")) {
                                        toutRepondu = "1";
                                        nonRepondu2 = "";
                                        nonRepondu3 = "";
                                        if (nonRepondu1.isEmpty()) {
                                            requete = nonRepondu1;
                                        } else {
                                            requete = requete + nonRepondu1;
                                        }
                                        System.out.println("***************************************************************************** :");
                                        System.out.println(TextHelper.newBuilder("Requete :").append(requete).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getToutRepondu(VoiceQuestionActivity.this)).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(nonRepondu1).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(nonRepondu2).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(nonRepondu3).toString());
                                        // TextHelper.printListSize writes the size of questions
                                        // after the given prefix to standard output; like the
                                        // println calls around it, it only produces debug output.
                                        TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println(new StringBuilder().append("PASSE :").append(passe).toString());
                                        System.out.println("***************************************************************************** :");
                                    } else {
                                        // Stage "1" becomes "2" and the round uses nonRepondu2,
                                        // clearing nonRepondu1 and nonRepondu3. The debug output
                                        // is printed only when that list is non-empty.
                                        if (getToutRepondu(VoiceQuestionActivity.this).equals("1")) {
                                            toutRepondu = "2";
                                            nonRepondu1 = "";
                                            nonRepondu3 = "";
                                            if (nonRepondu2.isEmpty()) {
                                                requete = nonRepondu2;
                                            } else {
                                                requete = requete + nonRepondu2;
                                                System.out.println("***************************************************************************** :");
                                                System.out.println(TextHelper.newBuilder("Requete :").append(requete).toString());
                                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getToutRepondu(VoiceQuestionActivity.this)).toString());
                                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(nonRepondu1).toString());
                                                System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(nonRepondu2).toString());
                                                System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(nonRepondu3).toString());
                                                TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                                System.out.println(new StringBuilder().append("PASSE :").append(passe).toString());
                                                System.out.println("***************************************************************************** :");
                                            }
                                        } else {
                                            // Stage "2" becomes "3", taking nonRepondu3 as the
                                            // round and clearing the other two lists.
                                            if (getToutRepondu(VoiceQuestionActivity.this).equals("2")) {
                                                toutRepondu = "3";
                                                nonRepondu1 = "";
                                                nonRepondu2 = "";
                                                if (nonRepondu3.isEmpty()) {
                                                    requete = nonRepondu3;
                                                } else {
                                                    requete = requete + nonRepondu3;
                                                }
                                                System.out.println("***************************************************************************** :");
                                                System.out.println(TextHelper.newBuilder("Requete :").append(requete).toString());
                                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getToutRepondu(VoiceQuestionActivity.this)).toString());
                                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(nonRepondu1).toString());
                                                System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(nonRepondu2).toString());
                                                System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(nonRepondu3).toString());
                                                TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                                System.out.println(new StringBuilder().append("PASSE :").append(passe).toString());
                                                System.out.println("***************************************************************************** :");
                                            } else {
                                                // Stage "3" becomes "4" using nonRepondu1; that list
                                                // is emptied after it has been copied into requete.
                                                if (getToutRepondu(VoiceQuestionActivity.this).equals("3")) {
                                                    toutRepondu = "4";
                                                    nonRepondu2 = "";
                                                    nonRepondu3 = "";
                                                    if (nonRepondu1.isEmpty()) {
                                                        requete = nonRepondu1;
                                                    } else {
                                                        requete = requete + nonRepondu1;
                                                    }
                                                    nonRepondu1 = "";
                                                    System.out.println("***************************************************************************** :");
                                                    System.out.println(TextHelper.newBuilder("Requete :").append(requete).toString());
                                                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getToutRepondu(VoiceQuestionActivity.this)).toString());
                                                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(nonRepondu1).toString());
                                                    System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(nonRepondu2).toString());
                                                    System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(nonRepondu3).toString());
                                                    TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                                    System.out.println(new StringBuilder().append("PASSE :").append(passe).toString());
                                                    System.out.println("***************************************************************************** :");
                                                } else {
                                                    // Stage "4" becomes "5" using nonRepondu5, with the
                                                    // first three lists emptied. In stage "5" no branch
                                                    // matches, so requete stays empty.
                                                    if (getToutRepondu(VoiceQuestionActivity.this).equals("4")) {
                                                        toutRepondu = "5";
                                                        nonRepondu2 = "";
                                                        nonRepondu3 = "";
                                                        nonRepondu1 = "";
                                                        if (nonRepondu5.isEmpty()) {
                                                            requete = nonRepondu5;
                                                        } else {
                                                            requete = requete + nonRepondu5;
                                                        }
                                                        System.out.println("***************************************************************************** :");
                                                        System.out.println(TextHelper.newBuilder("Requete :").append(requete).toString());
                                                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getToutRepondu(VoiceQuestionActivity.this)).toString());
                                                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(nonRepondu1).toString());
                                                        System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(nonRepondu2).toString());
                                                        System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(nonRepondu3).toString());
                                                        System.out.println(TextHelper.newBuilder("nonRepondu4 :").append(nonRepondu4).toString());
                                                        System.out.println(TextHelper.newBuilder("nonRepondu5 :").append(nonRepondu5).toString());
                                                        TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                                        System.out.println(new StringBuilder().append("PASSE :").append(passe).toString());
                                                        System.out.println("***************************************************************************** :");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The old list is emptied and replaced by the rows whose ids
                                    // are in requete; with an empty requete the SQL ends in
                                    // "in()", and if the reload yields no rows the empty-list
                                    // checks below send the user to ScoreActivity.
                                    questions.clear();
                                    questions = database.queryQuestions(TextHelper.newBuilder("select * from lesquestions where id in(").append(idList(requete)).append(")").toString());

                                } else {
                                    // Within a round, passe and encouragementIndex move on
                                    // together by one, and only for an exact trimmed match.
                                    if (getAnswerInput(VoiceQuestionActivity.this).getText().toString().trim()
                                            .equals(((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getAnswer())
                                            && (!getAnswerInput(VoiceQuestionActivity.this).getText().toString().trim().isEmpty())) {
                                        passe++;
                                        encouragementIndex++;
                                    }

                                }
                            }
                        }

                    } else {
                        // Réponse vide : on mémorise la question comme non répondue
                        if (getToutRepondu(VoiceQuestionActivity.this).equals("0")) {
                            // Blank answer: the current question's id joins the list of the
                            // current stage, as the whole value when the list is empty, otherwise
                            // passed to TextHelper.appendValue with the list plus a trailing
                            // comma.
                            if (!nonRepondu1.isEmpty()) {
                                nonRepondu1 = TextHelper.appendValue((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions), new StringBuilder().append(nonRepondu1).append(","));
                            } else {
                                nonRepondu1 = String.valueOf(((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getId());
                            }
                        } else {
                            // Stages "1", "2", "3" and "4" fill nonRepondu2, nonRepondu3,
                            // nonRepondu1 and nonRepondu5 in turn, with the same first-or-append
                            // rule; in any other stage the id is not recorded.
                            if (getToutRepondu(VoiceQuestionActivity.this).equals("1")) {
                                if (nonRepondu2.isEmpty()) {
                                    nonRepondu2 = String.valueOf(((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getId());
                                } else {
                                    nonRepondu2 = TextHelper.appendValue((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions), new StringBuilder().append(nonRepondu2).append(","));
                                }
                            } else {
                                if (getToutRepondu(VoiceQuestionActivity.this).equals("2")) {
                                    if (nonRepondu3.isEmpty()) {
                                        nonRepondu3 = String.valueOf(((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getId());
                                    } else {
                                        nonRepondu3 = TextHelper.appendValue((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions), new StringBuilder().append(nonRepondu3).append(","));
                                    }
                                } else {
                                    if (getToutRepondu(VoiceQuestionActivity.this).equals("3")) {
                                        if (!nonRepondu1.isEmpty()) {
                                            nonRepondu1 = TextHelper.appendValue((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions), new StringBuilder().append(nonRepondu1).append(","));
                                        } else {
                                            nonRepondu1 = String.valueOf(((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getId());
                                        }
                                    } else {
                                        if (getToutRepondu(VoiceQuestionActivity.this).equals("4")) {
                                            if (nonRepondu5.isEmpty()) {
                                                nonRepondu5 = String.valueOf(((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getId());
                                            } else {
                                                nonRepondu5 = TextHelper.appendValue((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions), new StringBuilder().append(nonRepondu5).append(","));
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // With a blank last answer the round also ends here: passe and requete
                        // reset, the stage advances and the list is reloaded by id.
                        if ((passe + 1) == (questions.size())) {
                            passe = 0;
                            requete = "";
                            // Stage "0" moves to "1" with nonRepondu1 as the next round, as on the
                            // non-blank path.
                            if (getToutRepondu(VoiceQuestionActivity.this).equals("0")) {
                                toutRepondu = "1";
                                nonRepondu2 = "";
                                nonRepondu3 = "";
                                if (nonRepondu1.isEmpty()) {
                                    requete = nonRepondu1;
                                } else {
                                    requete = requete + nonRepondu1;
                                }
                                System.out.println("***************************************************************************** :");
                                System.out.println(TextHelper.newBuilder("Requete :").append(requete).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getToutRepondu(VoiceQuestionActivity.this)).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(nonRepondu1).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(nonRepondu2).toString());
                                System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(nonRepondu3).toString());
                                TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                System.out.println(new StringBuilder().append("PASSE :").append(passe).toString());
                                System.out.println("***************************************************************************** :");
                            } else {
                                // Stage "1" moves to "2" with nonRepondu2, clearing nonRepondu1
                                // and nonRepondu3; debug lines print only when nonRepondu2 is
                                // non-empty.
                                if (getToutRepondu(VoiceQuestionActivity.this).equals("1")) {
                                    toutRepondu = "2";
                                    nonRepondu1 = "";
                                    nonRepondu3 = "";
                                    if (nonRepondu2.isEmpty()) {
                                        requete = nonRepondu2;
                                    } else {
                                        requete = requete + nonRepondu2;
                                        System.out.println("***************************************************************************** :");
                                        System.out.println(TextHelper.newBuilder("Requete :").append(requete).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getToutRepondu(VoiceQuestionActivity.this)).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(nonRepondu1).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(nonRepondu2).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(nonRepondu3).toString());
                                        TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println(new StringBuilder().append("PASSE :").append(passe).toString());
                                        System.out.println("***************************************************************************** :");
                                    }
                                } else {
                                    // Stage "2" moves to "3" with nonRepondu3, clearing the first
                                    // two lists.
                                    if (getToutRepondu(VoiceQuestionActivity.this).equals("2")) {
                                        toutRepondu = "3";
                                        nonRepondu1 = "";
                                        nonRepondu2 = "";
                                        if (nonRepondu3.isEmpty()) {
                                            requete = nonRepondu3;
                                        } else {
                                            requete = requete + nonRepondu3;
                                        }
                                        System.out.println("***************************************************************************** :");
                                        System.out.println(TextHelper.newBuilder("Requete :").append(requete).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getToutRepondu(VoiceQuestionActivity.this)).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(nonRepondu1).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(nonRepondu2).toString());
                                        System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(nonRepondu3).toString());
                                        TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                        System.out.println(new StringBuilder().append("PASSE :").append(passe).toString());
                                        System.out.println("***************************************************************************** :");
                                    } else {
                                        // Stage "3" moves back to "1" here, reusing nonRepondu1
                                        // for the next round; nonRepondu1 is not cleared and no
                                        // debug output is printed on this branch.
                                        if (getToutRepondu(VoiceQuestionActivity.this).equals("3")) {
                                            toutRepondu = "1";
                                            nonRepondu2 = "";
                                            nonRepondu3 = "";
                                            if (nonRepondu1.isEmpty()) {
                                                requete = nonRepondu1;
                                            } else {
                                                requete = requete + nonRepondu1;
                                            }
                                        } else {
                                            // Stage "4" moves to "5" with nonRepondu5, clearing
                                            // the first three lists.
                                            if (getToutRepondu(VoiceQuestionActivity.this).equals("4")) {
                                                toutRepondu = "5";
                                                nonRepondu2 = "";
                                                nonRepondu3 = "";
                                                nonRepondu1 = "";
                                                if (nonRepondu5.isEmpty()) {
                                                    requete = nonRepondu5;
                                                } else {
                                                    requete = requete + nonRepondu5;
                                                }
                                                System.out.println("***************************************************************************** :");
                                                System.out.println(TextHelper.newBuilder("Requete :").append(requete).toString());
                                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(getToutRepondu(VoiceQuestionActivity.this)).toString());
                                                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(nonRepondu1).toString());
                                                System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(nonRepondu2).toString());
                                                System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(nonRepondu3).toString());
                                                System.out.println(TextHelper.newBuilder("nonRepondu4 :").append(nonRepondu4).toString());
                                                System.out.println(TextHelper.newBuilder("nonRepondu5 :").append(nonRepondu5).toString());
                                                TextHelper.printListSize(questions, TextHelper.newBuilder("SIZE :"), System.out);
                                                System.out.println(new StringBuilder().append("PASSE :").append(passe).toString());
                                                System.out.println("***************************************************************************** :");
                                            }
                                        }
                                    }
                                }
                            }
                            // Reload by id; if requete is empty the id list is empty too and the
                            // query text ends in "in()".
                            questions.clear();
                            questions = database.queryQuestions(TextHelper.newBuilder("select * from lesquestions where id in(").append(idList(requete)).append(")").toString());
                        } else {
                            // A blank answer that is not the last one moves on without any match
                            // test.
                            passe++;
                            encouragementIndex++;
                        }
                        // No questions left after the blank-answer handling: the score screen
                        // opens and the handler returns at once.
                        if (questions.size() == 0){
                            Intent finScoreActivity = new Intent(getApplicationContext(), ScoreActivity.class);
                            finScoreActivity.putExtra("PASSE_RANG", " passe.toString()");
                            finScoreActivity.putExtra("COURS", (getIntent().getExtras().get("COURS").toString()));
                            finScoreActivity.putExtra("Encouragement", getEncouragement(VoiceQuestionActivity.this).toString());
                            finScoreActivity.putExtra("Score", getScore(VoiceQuestionActivity.this).toString());
                            finScoreActivity.putExtra("TOUT_REPONDU", getToutRepondu(VoiceQuestionActivity.this));
                            finScoreActivity.putExtra("fausseRep", getFausseRep(VoiceQuestionActivity.this));
                            finScoreActivity.putExtra("DISCIPLINE", getDiscipline(VoiceQuestionActivity.this));
                            startActivity(finScoreActivity);
                            return;
                        }
                        if (questions.size() > 0) {
                            // L'activité suivante dépend du type de la question courante
                            if ( ((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getType().equals("0")) {
                                Intent essaiActivity = new Intent(getApplicationContext(), MainActivity.class);
                                essaiActivity.putExtra("PASSE_RANG", getPasse(VoiceQuestionActivity.this).toString());
                                essaiActivity.putExtra("COURS", (getIntent().getExtras().get("COURS").toString()));
                                essaiActivity.putExtra("Encouragement", getEncouragement(VoiceQuestionActivity.this).toString());
                                essaiActivity.putExtra("Score", getScore(VoiceQuestionActivity.this).toString());
                                essaiActivity.putExtra("TOUT_REPONDU", getToutRepondu(VoiceQuestionActivity.this));
                                essaiActivity.putExtra("QuestionNonRepondu", getUnansweredQuestion(VoiceQuestionActivity.this));
                                essaiActivity.putExtra("NonRepondu1", getNonRepondu1(VoiceQuestionActivity.this));
                                essaiActivity.putExtra("NonRepondu2", getNonRepondu2(VoiceQuestionActivity.this));
                                essaiActivity.putExtra("NonRepondu3", getNonRepondu3(VoiceQuestionActivity.this));
                                essaiActivity.putExtra("NonRepondu5", getNonRepondu5(VoiceQuestionActivity.this));
                                essaiActivity.putExtra("REQUETE", getRequete(VoiceQuestionActivity.this));

                                essaiActivity.putExtra("fausseRep", getFausseRep(VoiceQuestionActivity.this));
                                essaiActivity.putExtra("fausseRep1", getFausseRep1(VoiceQuestionActivity.this));
                                essaiActivity.putExtra("fausseRep2", getFausseRep2(VoiceQuestionActivity.this));
                                essaiActivity.putExtra("condFausseRep", getCondFausseRep(VoiceQuestionActivity.this));
                                essaiActivity.putExtra("DISCIPLINE",  getDiscipline(VoiceQuestionActivity.this));

                                startActivity(essaiActivity);
                                return;
                            } else {
                                // Types "1", "11", "2" and "3" map to their own activities. For
                                // "4" or an unknown type essaiActivity stays null, nothing starts
                                // here, and control falls through to the final checks below.
                                Intent essaiActivity = null;
                                if ( ((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getType().equals("1")) {
                                    essaiActivity = new Intent(getApplicationContext(), ChoixActivity.class);
                                } else {
                                    if ( ((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getType().equals("11")) {
                                        essaiActivity = new Intent(getApplicationContext(), ChoixLong.class);
                                    } else {
                                        if ( ((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getType().equals("2")) {
                                            essaiActivity = new Intent(getApplicationContext(), SelectionActivity.class);
                                        } else {
                                            if ( ((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getType().equals("3")) {
                                                essaiActivity = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                                            }
                                        }
                                    }
                                }
                                // The extras match the type "0" route, so every question screen
                                // receives the same keys.
                                if (essaiActivity != null) {
                                    essaiActivity.putExtra("PASSE_RANG", getPasse(VoiceQuestionActivity.this).toString());
                                    essaiActivity.putExtra("COURS", (getIntent().getExtras().get("COURS").toString()));
                                    essaiActivity.putExtra("Encouragement", getEncouragement(VoiceQuestionActivity.this).toString());
                                    essaiActivity.putExtra("Score", getScore(VoiceQuestionActivity.this).toString());
                                    essaiActivity.putExtra("TOUT_REPONDU", getToutRepondu(VoiceQuestionActivity.this));
                                    essaiActivity.putExtra("QuestionNonRepondu", getUnansweredQuestion(VoiceQuestionActivity.this));
                                    essaiActivity.putExtra("NonRepondu1", getNonRepondu1(VoiceQuestionActivity.this));
                                    essaiActivity.putExtra("NonRepondu2", getNonRepondu2(VoiceQuestionActivity.this));
                                    essaiActivity.putExtra("NonRepondu3", getNonRepondu3(VoiceQuestionActivity.this));
                                    essaiActivity.putExtra("NonRepondu5", getNonRepondu5(VoiceQuestionActivity.this));
                                    essaiActivity.putExtra("REQUETE", getRequete(VoiceQuestionActivity.this));

                                    essaiActivity.putExtra("fausseRep", getFausseRep(VoiceQuestionActivity.this));
                                    essaiActivity.putExtra("fausseRep1", getFausseRep1(VoiceQuestionActivity.this));
                                    essaiActivity.putExtra("fausseRep2", getFausseRep2(VoiceQuestionActivity.this));
                                    essaiActivity.putExtra("condFausseRep", getCondFausseRep(VoiceQuestionActivity.this));
                                    essaiActivity.putExtra("DISCIPLINE", getDiscipline(VoiceQuestionActivity.this));
                                    startActivity(essaiActivity);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Final checks, reached unless a blank-answer route above has already returned: an
                // empty list shows the score.
                if (questions.size() == 0){
                    Intent finScoreActivity = new Intent(getApplicationContext(), ScoreActivity.class);
                    finScoreActivity.putExtra("PASSE_RANG", " passe.toString()");
                    finScoreActivity.putExtra("COURS", (getIntent().getExtras().get("COURS").toString()));
                    finScoreActivity.putExtra("Encouragement", getEncouragement(VoiceQuestionActivity.this).toString());
                    finScoreActivity.putExtra("Score", getScore(VoiceQuestionActivity.this).toString());
                    finScoreActivity.putExtra("TOUT_REPONDU", getToutRepondu(VoiceQuestionActivity.this));
                    finScoreActivity.putExtra("fausseRep", getFausseRep(VoiceQuestionActivity.this));
                    finScoreActivity.putExtra("fausseRep1", getFausseRep1(VoiceQuestionActivity.this));
                    finScoreActivity.putExtra("fausseRep2", getFausseRep2(VoiceQuestionActivity.this));
                    finScoreActivity.putExtra("condFausseRep", getCondFausseRep(VoiceQuestionActivity.this));
                    finScoreActivity.putExtra("DISCIPLINE", getDiscipline(VoiceQuestionActivity.this));
                    startActivity(finScoreActivity);
                }

                    // Final dispatch by the type of the item TextHelper.getItemAt picks; on this
                    // path COURS comes from that question's course rather than from the starting
                    // intent.
                    if (questions.size() > 0) {
                    if ( ((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getType().equals("0")) {
                        // Type "0" opens MainActivity with the full set of state extras.
                        Intent essaiActivity = new Intent(getApplicationContext(), MainActivity.class);
                        essaiActivity.putExtra("PASSE_RANG", getPasse(VoiceQuestionActivity.this).toString());
                        essaiActivity.putExtra("COURS", ((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getCourse());
                        essaiActivity.putExtra("Encouragement", getEncouragement(VoiceQuestionActivity.this).toString());
                        essaiActivity.putExtra("Score", getScore(VoiceQuestionActivity.this).toString());
                        essaiActivity.putExtra("TOUT_REPONDU", getToutRepondu(VoiceQuestionActivity.this));
                        essaiActivity.putExtra("QuestionNonRepondu", getUnansweredQuestion(VoiceQuestionActivity.this));
                        essaiActivity.putExtra("NonRepondu1", getNonRepondu1(VoiceQuestionActivity.this));
                        essaiActivity.putExtra("NonRepondu2", getNonRepondu2(VoiceQuestionActivity.this));
                        essaiActivity.putExtra("NonRepondu3", getNonRepondu3(VoiceQuestionActivity.this));
                        essaiActivity.putExtra("NonRepondu5", getNonRepondu5(VoiceQuestionActivity.this));
                        essaiActivity.putExtra("REQUETE", getRequete(VoiceQuestionActivity.this));

                        essaiActivity.putExtra("fausseRep", getFausseRep(VoiceQuestionActivity.this));
                        essaiActivity.putExtra("fausseRep1", getFausseRep1(VoiceQuestionActivity.this));
                        essaiActivity.putExtra("fausseRep2", getFausseRep2(VoiceQuestionActivity.this));
                        essaiActivity.putExtra("condFausseRep", getCondFausseRep(VoiceQuestionActivity.this));
                        essaiActivity.putExtra("DISCIPLINE",  getDiscipline(VoiceQuestionActivity.this));

                        startActivity(essaiActivity);
                    } else {
                        Intent essaiActivity = null;
                        // Types "1", "11", "2" and "3" choose their activity here; the shared
                        // extras are added after the chain.
                        if ( ((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getType().equals("1")) {
                            essaiActivity = new Intent(getApplicationContext(), ChoixActivity.class);
                        } else {
                            if ( ((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getType().equals("11")) {
                                essaiActivity = new Intent(getApplicationContext(), ChoixLong.class);
                            } else {
                                if ( ((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getType().equals("2")) {
                                    essaiActivity = new Intent(getApplicationContext(), SelectionActivity.class);
                                } else {
                                    if ( ((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getType().equals("3")) {
                                        essaiActivity = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                                    } else {
                                        // Type "4" is another read-aloud question: the views are
                                        // refilled with its answer, text and header, the field is
                                        // cleared and validation is re-enabled on this same
                                        // screen.
                                        if ( ((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getType().equals("4")) {
                                            // Nouvelle question vocale : on reste sur cet écran
                                            essaiActivity = new Intent(getApplicationContext(), VoiceQuestionActivity.class);
                                            essaiActivity.putExtra("PASSE_RANG", getPasse(VoiceQuestionActivity.this).toString());
                                            essaiActivity.putExtra("COURS", ((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getCourse());
                                            essaiActivity.putExtra("Encouragement", getEncouragement(VoiceQuestionActivity.this).toString());
                                            essaiActivity.putExtra("Score", getScore(VoiceQuestionActivity.this).toString());
                                            essaiActivity.putExtra("TOUT_REPONDU", getToutRepondu(VoiceQuestionActivity.this));
                                            essaiActivity.putExtra("QuestionNonRepondu", getUnansweredQuestion(VoiceQuestionActivity.this));
                                            essaiActivity.putExtra("NonRepondu1", getNonRepondu1(VoiceQuestionActivity.this));
                                            essaiActivity.putExtra("NonRepondu2", getNonRepondu2(VoiceQuestionActivity.this));
                                            essaiActivity.putExtra("NonRepondu3", getNonRepondu3(VoiceQuestionActivity.this));
                                            essaiActivity.putExtra("NonRepondu5", getNonRepondu5(VoiceQuestionActivity.this));
                                            essaiActivity.putExtra("REQUETE", getRequete(VoiceQuestionActivity.this));

                                            essaiActivity.putExtra("fausseRep1", getFausseRep1(VoiceQuestionActivity.this));
                                            essaiActivity.putExtra("fausseRep2", getFausseRep2(VoiceQuestionActivity.this));
                                            essaiActivity.putExtra("condFausseRep", getCondFausseRep(VoiceQuestionActivity.this));
                                            essaiActivity.putExtra("DISCIPLINE", getDiscipline(VoiceQuestionActivity.this));
                                            // The read-aloud text again holds the expected answer,
                                            // so the speak button reads the new question's answer.
                                            textToRead.setText(((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getAnswer());
                                            questionText.setText(((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).questionText);
                                            headerText.setText(((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).header);
                                            getAnswerInput(VoiceQuestionActivity.this).setText("");
                                            getValidateButton(VoiceQuestionActivity.this).setEnabled(true);
                                            // The field was just cleared, so its trimmed text is
                                            // empty and this test is false; the new question stays
                                            // on this screen and no activity is started.
                                            if( getAnswerInput(VoiceQuestionActivity.this).getText().toString().trim()
                                                    .equals(((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getAnswer())
                                                    && (!getAnswerInput(VoiceQuestionActivity.this).getText().toString().trim().isEmpty())){
                                                startActivity(essaiActivity);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // Starts the routed activity with the full state; for an unknown type
                        // essaiActivity is null, nothing starts and the screen stays as it is.
                        if (essaiActivity != null) {
                            essaiActivity.putExtra("PASSE_RANG", getPasse(VoiceQuestionActivity.this).toString());
                            essaiActivity.putExtra("COURS", ((Question) TextHelper.getItemAt(VoiceQuestionActivity.this, questions)).getCourse());
                            essaiActivity.putExtra("Encouragement", getEncouragement(VoiceQuestionActivity.this).toString());
                            essaiActivity.putExtra("Score", getScore(VoiceQuestionActivity.this).toString());
                            essaiActivity.putExtra("TOUT_REPONDU", getToutRepondu(VoiceQuestionActivity.this));
                            essaiActivity.putExtra("QuestionNonRepondu", getUnansweredQuestion(VoiceQuestionActivity.this));
                            essaiActivity.putExtra("NonRepondu1", getNonRepondu1(VoiceQuestionActivity.this));
                            essaiActivity.putExtra("NonRepondu2", getNonRepondu2(VoiceQuestionActivity.this));
                            essaiActivity.putExtra("NonRepondu3", getNonRepondu3(VoiceQuestionActivity.this));
                            essaiActivity.putExtra("NonRepondu5", getNonRepondu5(VoiceQuestionActivity.this));
                            essaiActivity.putExtra("REQUETE", getRequete(VoiceQuestionActivity.this));

                            essaiActivity.putExtra("fausseRep", getFausseRep(VoiceQuestionActivity.this));
                            essaiActivity.putExtra("fausseRep1", getFausseRep1(VoiceQuestionActivity.this));
                            essaiActivity.putExtra("fausseRep2", getFausseRep2(VoiceQuestionActivity.this));
                            essaiActivity.putExtra("condFausseRep", getCondFausseRep(VoiceQuestionActivity.this));
                            essaiActivity.putExtra("DISCIPLINE", getDiscipline(VoiceQuestionActivity.this));
                            startActivity(essaiActivity);
                        }

                    }
                }
            }
        });


    }

     /**
      * Static accessors read or write one public field of the given instance; each setter returns
      * the value it was passed.
      */
     public static Integer setPasse(VoiceQuestionActivity voiceQuestionActivity, Integer passe) {
        voiceQuestionActivity.passe = passe;
        return passe;
    }

    public static Integer getPasse(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.passe;
    }

    public static String setToutRepondu(VoiceQuestionActivity voiceQuestionActivity, String toutRepondu) {
        voiceQuestionActivity.toutRepondu = toutRepondu;
        return toutRepondu;
    }

    public static Integer setEncouragement(VoiceQuestionActivity voiceQuestionActivity, Integer encouragementIndex) {
        voiceQuestionActivity.encouragementIndex = encouragementIndex;
        return encouragementIndex;
    }

    public static String getToutRepondu(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.toutRepondu;
    }

    public static String setNonRepondu1(VoiceQuestionActivity voiceQuestionActivity, String nonRepondu1) {
        voiceQuestionActivity.nonRepondu1 = nonRepondu1;
        return nonRepondu1;
    }

    public static TextView getFeedbackText(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.feedbackText;
    }

    public static String setNonRepondu2(VoiceQuestionActivity voiceQuestionActivity, String nonRepondu2) {
        voiceQuestionActivity.nonRepondu2 = nonRepondu2;
        return nonRepondu2;
    }

    /**
     * Read where the next handler re-enables the field; inputLock is written nowhere in this
     * class, so this returns 0 unless other code sets the public field.
     */
    public static Integer getInputLock(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.inputLock;
    }

    public static String setNonRepondu3(VoiceQuestionActivity voiceQuestionActivity, String nonRepondu3) {
        voiceQuestionActivity.nonRepondu3 = nonRepondu3;
        return nonRepondu3;
    }

    /**
     * Supplies the Encouragement extra on every forward route, as decimal text.
     */
    public static Integer getEncouragement(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.encouragementIndex;
    }

    public static String setNonRepondu5(VoiceQuestionActivity voiceQuestionActivity, String nonRepondu5) {
        voiceQuestionActivity.nonRepondu5 = nonRepondu5;
        return nonRepondu5;
    }

    public static Integer getScore(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.score;
    }

    public static String setRequete(VoiceQuestionActivity voiceQuestionActivity, String requete) {
        voiceQuestionActivity.requete = requete;
        return requete;
    }

    public static String getNonRepondu1(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.nonRepondu1;
    }

    public static String setFausseRep(VoiceQuestionActivity voiceQuestionActivity, String fausseRep) {
        voiceQuestionActivity.fausseRep = fausseRep;
        return fausseRep;
    }

    public static String getNonRepondu2(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.nonRepondu2;
    }

    public static String getNonRepondu3(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.nonRepondu3;
    }

    public static String getNonRepondu5(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.nonRepondu5;
    }

    /**
     * Supplies the REQUETE extra, so a reloaded round's ids reach the next screen and its onCreate
     * can query them again.
     */
    public static String getRequete(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.requete;
    }

    public static String getNonRepondu4(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.nonRepondu4;
    }

    /**
     * Supplies the QuestionNonRepondu extra on every forward route.
     */
    public static String getUnansweredQuestion(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.unansweredQuestion;
    }

    public static Button getValidateButton(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.validateButton;
    }

    public static String getFausseRep(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.fausseRep;
    }

    public static String getFausseRep1(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.fausseRep1;
    }

    public static String getFausseRep2(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.fausseRep2;
    }

    public static String getCondFausseRep(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.condFausseRep;
    }

    public static String getDiscipline(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.discipline;
    }

    /**
     * Used by the next handler to read the typed answer each time it is tested.
     */
    public static EditText getAnswerInput(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.answerInput;
    }

    public static ImageView getOkImage(VoiceQuestionActivity voiceQuestionActivity) {
        return voiceQuestionActivity.okImage;
    }

    /**
     * Splits on commas, trims each token and keeps only runs of digits with an optional leading
     * minus, joined by single commas. Example: " 3, x,12,,-4" gives "3,12,-4"; an empty string
     * gives an empty result; the argument must not be null.
     */
    private static String idList(String ids) {
        StringBuilder list = new StringBuilder();
        for (String id : ids.split(",")) {
            String value = id.trim();
            // Only tokens matching this pattern reach the SQL text built from the returned list.
            if (value.matches("-?\\d+")) {
                if (list.length() > 0) {
                    list.append(",");
                }
                list.append(value);
            }
        }
        return list.toString();
    }
    /**
     * Handles the keyboard action on answerInput with the same comparison and letter-colour
     * feedback as the validate button.
     */
    public TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Only IME_ACTION_GO is handled; any other action goes straight to the final return.
            if( i == EditorInfo.IME_ACTION_GO) {
                if( answerInput.getText().toString().isEmpty()){
                    Toast.makeText(VoiceQuestionActivity.this," \u0627\u0644\u0631\u062c\u0627\u0621 \u0643\u062a\u0627\u0628\u0629 \u0625\u062c\u0627\u0628\u062a\u0643\u0645.\u0634\u0643\u0631\u0627\u064b... ",Toast.LENGTH_SHORT).show();
                }else
                {
                    String user_ans = answerInput.getText().toString().replaceAll("  "," ");
                    // Exact comparison after collapsing doubled spaces, as in the validate button.
                    if (!user_ans.equals(questions.get(passe).answer)) {
                        feedbackText.setText(questions.get(passe).answer.toString());

                        feedbackText.setText(Html.fromHtml(" \u0627\u0644\u0643\u062a\u0627\u0628\u0629 \u0627\u0644\u0635\u062d\u064a\u062d\u0629 \u0647\u064a : "));

                        // Lettres justes en vert, lettres fausses ou manquantes en rouge souligné
                        for (int x = 0; x < questions.get(passe).answer.length(); x++) {
                            // Same position-by-position colouring as the validate button, measured
                            // against the raw input.
                            if (x < answerInput.length()) {

                                if ((questions.get(passe).answer.charAt(x) == answerInput.getText().charAt(x))) {
                                    feedbackText.append("<font color='#85C441'>"+questions.get(passe).answer.charAt(x)+"</font>");
                                } else {

                                    feedbackText.append("<font color='red'><u>"+questions.get(passe).answer.charAt(x)+"</u></font>");
                                }
                            } else {
                                feedbackText.append("<font color='red'><u>"+questions.get(passe).answer.charAt(x)+"</u></font>");
                            }
                        }
                        feedbackText.setText(Html.fromHtml(""+feedbackText.getText()));
                        try {
                            okImage.setImageResource(R.drawable.nnon1);
                            okImage.setVisibility(View.INVISIBLE);
                            feedbackText.setVisibility(View.VISIBLE);
                            nextButton.setEnabled(true);
                            // As in the button handler, the second call decides: with inputLock at
                            // 0 the field stays enabled for another try.
                            answerInput.setEnabled((inputLock != 0));
                            answerInput.setEnabled((inputLock == 0));
                        } catch (Exception e) {
                        }
                    } else {
                        // On a match the field is disabled while inputLock is 0, feedbackText is
                        // cleared, the next button is enabled and the score rises by one;
                        // validateButton keeps its current state.
                        try {
                            okImage.setImageResource(R.drawable.ok1);
                            okImage.setVisibility(View.INVISIBLE);
                            feedbackText.setText("");
                            answerInput.setEnabled((inputLock != 0));
                            animImage.setImageResource(R.drawable.ok1);
                            nextButton.setEnabled(true);
                            tts.setLanguage(Locale.FRENCH);
                            // Same wrap as the validate button: an index of 15 goes back to 2.
                            if (encouragementIndex == encouragements.length - 1){
                                encouragementIndex = 2;
                            }
                            score++;

                            // A live player is released and cleared after a correct answer.
                            if (mediaPlayer != null){
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        }catch (Exception e) {

                        }

                    }
                }
            }
            // Returning false reports the action as not consumed, so the editor's default handling
            // for it still runs.
            return false;
        }
    };
    /**
     * Back opens the home screen of the current discipline, falling back to PrincipalActivity for
     * an empty or unknown value; super is not called, so the default back handling does not run
     * for this activity.
     */
    @Override
    public void onBackPressed() {
        Intent homeIntent = null;
        // The discipline text must match exactly, in upper case, as received in the DISCIPLINE
        // extra.
        if (discipline.equals("CONJUGAISON")) {
            homeIntent = new Intent(getApplicationContext(), IndexActivity.class);
        } else if (discipline.equals("GRAMMAIRE")) {
            homeIntent = new Intent(getApplicationContext(), Grammaire.class);
        } else if (discipline.equals("LEXIQUE")) {
            homeIntent = new Intent(getApplicationContext(), LexiqueActivity.class);
        } else if (discipline.equals("ORTHOGRAPHE")) {
            homeIntent = new Intent(getApplicationContext(), OrthographeActivity.class);
        } else {
            homeIntent = new Intent(getApplicationContext(), PrincipalActivity.class);
        }
        startActivity(homeIntent);
        return;
    }

    /**
     * Releases the text-to-speech engine before the activity goes away; tts is null only if
     * onCreate stopped before creating it.
     */
    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }
}
