/*
 * Runs one typed-answer question of a quiz. It checks the typed answer, speaks and shows feedback,
 * and then hands the whole quiz state to the screen for the next question's type, or to the score
 * screen. onCreate reads that state from intent extras, with a default for each one, loads the
 * question list either by course or by a comma list of ids, and shows the question at passIndex.
 * The validate button and the keyboard Go action both check the answer and schedule a delayed
 * step, and the next arrow runs that step at once. That step records wrong and unanswered ids,
 * moves passIndex on, and at the end of a round reloads the ids that were left unanswered, while
 * the static accessors let the anonymous listeners and runnables share the fields.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.data.Question;
import app.data.QuestionDatabase;
import app.util.TextHelper;

import androidx.appcompat.app.AppCompatActivity;
import b.u.w;

import c.b.b.a.a.u.b_2;
import c.b.b.a.a.u.c_2;

import java.util.List;
import java.util.Locale;

/**
 * This screen asks one typed-answer question from the loaded list. The validate button and the IME
 * Go action check the answer, speak feedback, and after 3 seconds move to the next question's
 * screen or to the score screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * French phrases filled in onCreate. The delayed steps compare encouragementIndex with the
     * last index of this array, choices.length - 1, and put it back to 3 when it gets there. This
     * keeps the praise index that is passed on to the next screen inside the array, whichever
     * screen reads it next.
     */
    public String[] choices;
    /**
     * English phrases spoken instead of choices when language is "english". They are read at the
     * same nonCount and encouragementIndex positions as choices, so a change to the order of one
     * array has to be mirrored in the other, or the two languages will give different kinds of
     * message for the same index.
     */
    public String[] englishMessages;
    /**
     * Count of correct answers, carried from screen to screen through the "Score" extra. onCreate
     * starts it at 0 when that extra is missing or is not a whole number. Only the correct-answer
     * branches of the checks increase it, by one each time.
     */
    public Integer score;
    /**
     * Position of the current question in questions. onCreate moves it back to 0 when the passed
     * value is not below the list size. The delayed step and the next arrow move it forward by
     * one, or back to 0 when the last question of a round has been handled.
     */
    public Integer passIndex;
    /**
     * Quiz state kept as strings. allAnswered holds the round code, unanswered1 to unanswered5
     * hold comma lists of ids left blank in a round, and request holds the id list used to reload
     * the questions. wrongAnswers is not read from the extras in onCreate, so it starts empty on
     * every new screen.
     */
    public String discipline, wrongAnswerCondition, wrongAnswers1, wrongAnswers2, wrongAnswers = "", allAnswered, unanswered1, unanswered2
            , unanswered3, unanswered4, unanswered5, request, language;
    /**
     * Sent on under the "QuestionNonRepondu" extra to the next screen. No code in this class
     * assigns a value to it after this empty start.
     */
    public String questionNonRepondu = "";
    /**
     * Position of the next praise phrase in choices or englishMessages. It defaults to 3, the
     * first praise entry, and goes up by one after each correct answer, so consecutive correct
     * answers hear different phrases.
     */
    public Integer encouragementIndex;
    /**
     * Position of the next failure phrase. Each wrong answer moves it up by one, and it wraps back
     * to 0 when it reaches 3, so it cycles through the three failure entries. It defaults to 0
     * when no "non" extra arrives.
     */
    public Integer nonCount;
    // a non-zero value keeps the answer field and the validate button enabled after a check
    public Integer inputState = 0;


    /**
     * Source of every question list on this screen. It is built once in the instance block during
     * construction and built again in onCreate.
     */
    public QuestionDatabase database;
    public Button submitButton, hintButton, helpButton;
    public ImageView nextButton;
    public TextView questionView, titleView, feedbackView, answerView;
    public EditText answerInput;
    /**
     * Two engines are kept so that either language can be spoken without switching locales. Once
     * each one finishes initialising, the first is set to French and the second to UK English. The
     * language field picks which engine speaks.
     */
    public TextToSpeech answerSpeech, englishSpeech;
    public ImageView resultImage;
    /**
     * Questions of the current round. The delayed steps and the next arrow clear this list at the
     * end of a round and replace it with the rows for the ids in request. An empty list at any of
     * their size checks leads to the score screen.
     */
    public List<Question> questions;
    /**
     * Handles the keyboard Go action with its own copy of the answer check, its own feedback and
     * its own delayed step. It differs from the validate button: the input is only trimmed before
     * it is compared, there are no per-language prefixes, and the Arabic-digit form of the answer
     * is not accepted.
     */
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Go action is handled. Any other action id skips everything and falls
            // through to the return at the end.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // An empty input shows a toast and disables the input and the validate button
                // until the delayed step below, which is still scheduled in that case.
                if (answerInput.getText().toString().isEmpty()) {
                    Toast.makeText(MainActivity.this, " Veuillez saisir la réponse... ", Toast.LENGTH_SHORT).show();
                    answerInput.setEnabled(inputState != 0);
                    submitButton.setEnabled(inputState != 0);
                } else {
                    answerView.toString().replace("  ", " ").trim();
                    // The answer counts as correct when the trimmed input equals the stored
                    // answer, ignoring case. For example, an input of " Cube " matches a stored
                    // answer of "cube". Double spaces inside the input are not collapsed on this
                    // path, so "1  2" does not match "1 2".
                    if (answerInput.getText().toString().trim().equalsIgnoreCase(questions.get(passIndex).answer.toString().toString())) {
                        try {
                            // The ok2 image marks a correct answer. It stays visible until the
                            // delayed step sets resultImage back to INVISIBLE.
                            resultImage.setImageResource(R.drawable.ok2);
                            resultImage.setVisibility(View.VISIBLE);
                            // With inputState at its default of 0, this disables the input and
                            // the validate button, so the same question cannot be submitted again
                            // during the 3 second delay.
                            answerInput.setEnabled(inputState != 0);
                            submitButton.setEnabled(inputState != 0);

                            if (encouragementIndex == choices.length-1) {
                                encouragementIndex = 2;
                            }
                            // The score only counts correct answers. The local score is
                            // incremented here and sent on through getScore.
                            score++;
                            // The praise phrase at encouragementIndex is spoken with QUEUE_FLUSH,
                            // which drops anything still queued on that engine, so a new phrase
                            // cuts off the one before it. If the call throws, the catch block sets
                            // the index to 3 and speaks that entry instead.
                            try {
                                if (language == "english" || language.equals("english")) {
                                    englishSpeech.speak(englishMessages[encouragementIndex], TextToSpeech.QUEUE_FLUSH, null);
                                } else {
                                    answerSpeech.speak(choices[encouragementIndex], TextToSpeech.QUEUE_FLUSH, null);
                                }
                            } catch (Exception e) {
                                encouragementIndex = 3;
                                if (language == "english" || language.equals("english")) {
                                    englishSpeech.speak(englishMessages[encouragementIndex], TextToSpeech.QUEUE_FLUSH, null);
                                } else {
                                    answerSpeech.speak(choices[encouragementIndex], TextToSpeech.QUEUE_FLUSH, null);
                                }
                            }
                            String qNumberString = String.valueOf(questions.get(passIndex).id) + ",";
                            if (wrongAnswers.contains(qNumberString)) {
                                wrongAnswers.replace(String.valueOf(questions.get(passIndex).id) + ",", "");
                            }
                            if (wrongAnswers.contains("," + String.valueOf(questions.get(passIndex).id))) {
                                wrongAnswers.replace(String.valueOf(questions.get(passIndex).id) + ",", "");
                            }
                            if (!wrongAnswers.contains(",")) {
                                wrongAnswers.replace(String.valueOf(questions.get(passIndex).id), "");
                            }
                            // The index moves on after speaking. The next correct answer, here or
                            // on the next screen through the "Encouragement" extra, therefore gets
                            // the following phrase. For example, 3 becomes 4.
                            encouragementIndex = encouragementIndex + 1;
                        } catch (Exception e) {
                        }
                    } else {
                        // Wrong answer. answerView first holds the plain answer, because the
                        // letter loop below takes its length and its characters from answerView.
                        answerView.setText(questions.get(passIndex).answer.toString());
                        if (language == "english" || language.equals("english")) {
                            answerView.setText(Html.fromHtml("<span style='text-decoration: underline;'> The right answer is</span><span> :" +
                                    "<b>  <font color='#85C441'>" + questions.get(passIndex).answer.toString() + "</font></b>"));
                        } else {
                            // For languages other than English, only this French prefix goes into
                            // feedbackView before the coloured letters are added.
                            feedbackView.append("La bonne réponse est : ");
                        }
                        // Builds HTML in feedbackView one letter of answerView at a time. A letter
                        // is green when the lower-cased answer letter equals the typed letter at
                        // the same place. It is red and underlined when they differ or when the
                        // input is shorter. For answer "Cube" and input "cuve", the letters show
                        // as C green, u green, b red and e green.
                        for (int i = 0; i < answerView.length(); i++) {
                            if (i < answerInput.length()) {
                                if (answerView.getText().toString().toLowerCase().charAt(i) == (answerInput.getText().charAt(i))) {
                                    feedbackView.append("<font color='#85C441'>" + answerView.getText().charAt(i) + "</font>");
                                } else {
                                    feedbackView.append("<font color='red'><u>" + answerView.getText().charAt(i) + "</u></font>");
                                }
                            } else {
                                feedbackView.append("<font color='red'><u>" + answerView.getText().charAt(i) + "</u></font>");
                            }
                        }
                        // Until this call, the appended tags are plain characters in the view.
                        // Passing the whole text through Html.fromHtml turns the prefix and all of
                        // the coloured letters into styled text together.
                        feedbackView.setText(Html.fromHtml(feedbackView.getText() + ""));
                        if (language == "english" || language.equals("english")) {
                            answerView.setText(Html.fromHtml("<span style='text-decoration: underline;'> The right answer is </span><span> :" +
                                    "<b>  <font color='#85C441'>" + questions.get(passIndex).answer.toString() + "</font></b>"));
                        } else if (!(language == "english") && !(language.equals("english"))) {
                            answerView.setText(Html.fromHtml("<span style='text-decoration: underline;'> La bonne réponse est : : </span><span> :" +
                                    "<b>  <font color='#85C441'>" + questions.get(passIndex).answer.toString() + "</font></b>"));
                        } else {
                            answerView.setText(Html.fromHtml("<span style='text-decoration: underline;'> The right answer is </span><span> :" +
                                    "<b>  <font color='#85C441'>" + questions.get(passIndex).answer.toString() + "</font></b>"));
                        }
                        // answerView ends up showing the French failure phrase at nonCount in bold
                        // red, whatever the language.
                        answerView.setText(Html.fromHtml("<b>  <font color='RED'>" + choices[nonCount] + "</font></b>"));
                        // nonCount moves on before the phrase is spoken, so the spoken failure
                        // phrase is the one after the phrase that is shown. For example, with 0
                        // the screen shows entry 0, nonCount becomes 1 and entry 1 is spoken. With
                        // 2 it becomes 3, wraps to 0, and entry 0 is spoken.
                        nonCount = nonCount + 1;
                        if (nonCount == 3) {
                            nonCount = 0;
                        }
                        // If speaking throws, encouragementIndex is set to 3 and the same failure
                        // phrase at nonCount is tried once more on the same engine.
                        try {
                            if (language == "english" || language.equals("english")) {
                                englishSpeech.speak(englishMessages[nonCount], TextToSpeech.QUEUE_FLUSH, null);
                            } else {
                                answerSpeech.speak(choices[nonCount], TextToSpeech.QUEUE_FLUSH, null);
                            }
                        } catch (Exception e) {
                            encouragementIndex = 3;
                            if (language == "english" || language.equals("english")) {
                                englishSpeech.speak(englishMessages[nonCount], TextToSpeech.QUEUE_FLUSH, null);
                            } else {
                                answerSpeech.speak(choices[nonCount], TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }

                        // wrongAnswerCondition "0" adds wrong ids to wrongAnswers1 and "1" adds
                        // them to wrongAnswers2. Both lists use the same comma format, such as
                        // "4,9".
                        if (wrongAnswerCondition.equals("0")) {
                            // An empty list takes the bare id, and a non-empty one gets a comma
                            // and then the id. A wrongAnswerCondition other than "0" or "1"
                            // records the id in neither list.
                            if (wrongAnswers1==""||wrongAnswers1.isEmpty()) {
                                wrongAnswers1 = String.valueOf(questions.get(passIndex).id);
                                // The println calls only trace the score and both lists to the
                                // console. They do not change any quiz state.
                                System.out.println("Reponse Fausse1 :" + wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                                System.out.println("SCORE :" + score);
                                System.out.println("Reponse Fausse 2 :" + wrongAnswers2);
                            } else {
                                wrongAnswers1 = wrongAnswers1 + "," + questions.get(passIndex).id;

                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("SCORE :" + score);
                                System.out.println("Reponse Fausse1 :" + wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :" + wrongAnswers2);
                            }
                        } else if (wrongAnswerCondition.equals("1")) {
                            // The same pattern applies to the second list. Only its append branch
                            // prints a trace.
                            if (wrongAnswers2==""||wrongAnswers2.isEmpty()) {
                                wrongAnswers2 = String.valueOf(questions.get(passIndex).id);
                            } else {
                                wrongAnswers2 = wrongAnswers2 + "," + questions.get(passIndex).id;

                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("SCORE :" + score);
                                System.out.println("Reponse Fausse1 :" + wrongAnswers1);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :" + wrongAnswers2);
                            }
                        }
                        // The input and the validate button stay disabled after a wrong answer until
                        // the delayed step enables them again.
                        answerInput.setEnabled(inputState != 0);
                        submitButton.setEnabled(inputState != 0);
                        try {
                            // The nnon2 image marks a wrong answer. Like ok2, it stays visible
                            // until the delayed step hides resultImage.
                            resultImage.setImageResource(R.drawable.nnon2);
                            resultImage.setVisibility(View.VISIBLE);
                            answerInput.setEnabled(inputState != 0);
                            submitButton.setEnabled(inputState != 0);
                        } catch (Exception e) {
                        }
                    }
                }
                // The rest of the handling waits 3000 ms, so the feedback can be read and heard
                // first. The step is scheduled for every Go action, an empty answer included, and
                // that is how an empty answer later reaches the unanswered lists.
                int delay = 3000; // 3 sec
                // A Handler built without arguments uses the looper of the calling thread. This
                // listener runs on the main thread, so the runnable can touch the views directly.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before the state is passed on, a praise index that has reached the last
                        // entry of choices goes back to 3, the first praise entry.
                        if (MainActivity.getEncouragementIndex(MainActivity.this) == MainActivity.getChoices(MainActivity.this).length - 1) {
                            MainActivity.setEncouragementIndex(MainActivity.this, 3);
                        }

                        // When no questions are left at this point, the score screen starts with
                        // the score, the round code, both wrong-answer lists, the condition, the
                        // discipline, nonCount and the language.
                        if (questions.size() == 0) {
                            Intent intent;
                            intent = new Intent(getApplicationContext(), ScoreActivity.class);
                            intent.putExtra("PASSE_RANG", " passe.toString()");
                            // Requires the COURS extra of this screen's own intent. Without it,
                            // the toString call on the missing value throws, here and wherever
                            // else COURS is copied.
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement", MainActivity.getEncouragementIndex(MainActivity.this).toString());
                            intent.putExtra("Score", MainActivity.getScore(MainActivity.this).toString());
                            intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(MainActivity.this));
                            intent.putExtra("fausseRep1", MainActivity.getWrongAnswers1(MainActivity.this));
                            intent.putExtra("fausseRep2", MainActivity.getWrongAnswers2(MainActivity.this));
                            intent.putExtra("condFausseRep", MainActivity.getWrongAnswerCondition(MainActivity.this));
                            intent.putExtra("DISCIPLINE", MainActivity.getDiscipline(MainActivity.this));
                            intent.putExtra("non", MainActivity.getNonCount(MainActivity.this));
                            intent.putExtra("malangue", MainActivity.getLanguage(MainActivity.this));
                            startActivity(intent);
                        }
                        // There are still questions. The current one is judged again from the
                        // typed text, this time with double spaces collapsed as well as trimmed,
                        // and compared ignoring case.
                        if (questions.size() > 0) {
                            // The input is read here, before the end of this step clears
                            // answerInput. Moving the clearing above this line would make every
                            // question count as wrong and unanswered.
                            String wrongAnswer = MainActivity.getAnswerInput(MainActivity.this).getText().toString().replaceAll("  ", " ").trim();
                            if (wrongAnswer.equalsIgnoreCase(questions.get(MainActivity.getPassIndex(MainActivity.this)).getAnswerText().toString().toString())) {

                            } else {
                                // Any text that does not match, an empty input included, adds the
                                // question id to wrongAnswers. That list is passed on only to the
                                // score screen and to ChoixActivity, under "fausseRep".
                                if (MainActivity.getWrongAnswers(MainActivity.this).isEmpty()) {
                                    MainActivity.setWrongAnswers(MainActivity.this, String.valueOf(questions.get(MainActivity.getPassIndex(MainActivity.this)).getId()));
                                } else {
                                    MainActivity.setWrongAnswers(MainActivity.this, MainActivity.getWrongAnswers(MainActivity.this) + "," + String.valueOf(questions.get(MainActivity.getPassIndex(MainActivity.this)).getId()));
                                    System.out.println("*********************************** Reponse  FAAAAAAUUUUUSE****************************************** :");
                                    System.out.println("SCORE :" + MainActivity.getScore(MainActivity.this));
                                    System.out.println("Reponse Fausse :" + MainActivity.getWrongAnswers(MainActivity.this));
                                }
                            }
                            // A blank input is also recorded as unanswered in the list chosen by
                            // the round code. For example, an empty answer to question 7 while
                            // allAnswered is "1" and unanswered2 is "3" makes unanswered2 "3,7".
                            // The same question also went into wrongAnswers just above.
                            if (MainActivity.getAnswerInput(MainActivity.this).getText().toString().trim().equals("")) {
                                if (MainActivity.getAllAnswered(MainActivity.this).equals("0")) {
                                    if (MainActivity.getUnanswered1(MainActivity.this).isEmpty()) {
                                        MainActivity.setUnanswered1(MainActivity.this, String.valueOf(questions.get(MainActivity.getPassIndex(MainActivity.this)).getId()));
                                    } else {
                                        MainActivity.setUnanswered1(MainActivity.this, String.valueOf(MainActivity.getUnanswered1(MainActivity.this) + "," + questions.get(MainActivity.getPassIndex(MainActivity.this)).getId()));
                                    }
                                } else if (MainActivity.getAllAnswered(MainActivity.this).equals("1")) {
                                    if (MainActivity.getUnanswered2(MainActivity.this).isEmpty()) {
                                        MainActivity.setUnanswered2(MainActivity.this, String.valueOf(questions.get(MainActivity.getPassIndex(MainActivity.this)).getId()));
                                    } else {
                                        MainActivity.setUnanswered2(MainActivity.this, String.valueOf(MainActivity.getUnanswered2(MainActivity.this) + "," + questions.get(MainActivity.getPassIndex(MainActivity.this)).getId()));
                                    }
                                } else if (MainActivity.getAllAnswered(MainActivity.this).equals("2")) {
                                    if (MainActivity.getUnanswered3(MainActivity.this).isEmpty()) {
                                        MainActivity.setUnanswered3(MainActivity.this, String.valueOf(questions.get(MainActivity.getPassIndex(MainActivity.this)).getId()));
                                    } else {
                                        MainActivity.setUnanswered3(MainActivity.this, String.valueOf(MainActivity.getUnanswered3(MainActivity.this) + "," + questions.get(MainActivity.getPassIndex(MainActivity.this)).getId()));
                                    }
                                } else if (MainActivity.getAllAnswered(MainActivity.this).equals("3")) {
                                    if (MainActivity.getUnanswered1(MainActivity.this).isEmpty()) {
                                        MainActivity.setUnanswered1(MainActivity.this, String.valueOf(questions.get(MainActivity.getPassIndex(MainActivity.this)).getId()));
                                    } else {
                                        MainActivity.setUnanswered1(MainActivity.this, String.valueOf(MainActivity.getUnanswered1(MainActivity.this) + "," + questions.get(MainActivity.getPassIndex(MainActivity.this)).getId()));
                                    }
                                } else if (MainActivity.getAllAnswered(MainActivity.this).equals("4")) {
                                    if (MainActivity.getUnanswered5(MainActivity.this).isEmpty()) {
                                        MainActivity.setUnanswered5(MainActivity.this, String.valueOf(questions.get(MainActivity.getPassIndex(MainActivity.this)).getId()));
                                    } else {
                                        MainActivity.setUnanswered5(MainActivity.this, String.valueOf(MainActivity.getUnanswered5(MainActivity.this) + "," + questions.get(MainActivity.getPassIndex(MainActivity.this)).getId()));
                                    }
                                }
                            }
                            // The last question of the round has just been handled. passIndex goes
                            // back to 0, and the round code moves "0" to "1", "1" to "2", "2" to
                            // "3", "3" back to "1" and "4" to "5". Each branch copies the list of
                            // the round that just ended into request.
                            if ((MainActivity.getPassIndex(MainActivity.this) + 1) == questions.size()) {
                                MainActivity.setPassIndex(MainActivity.this, 0);
                                MainActivity.setRequest(MainActivity.this, "");
                                // For example, round "0" ending with unanswered1 "4,9" moves to
                                // round "1" with request "4,9". The list is then reloaded with
                                // questions 4 and 9 only.
                                if (MainActivity.getAllAnswered(MainActivity.this).equals("0")) {
                                    MainActivity.setAllAnswered(MainActivity.this, "1");
                                    // The lists of the other rounds are cleared, so ids from an
                                    // older round cannot leak into the request of a later one.
                                    MainActivity.setUnanswered2(MainActivity.this, "");
                                    MainActivity.setUnanswered3(MainActivity.this, "");
                                    // Both branches leave request equal to unanswered1, because
                                    // request was set to "" just above.
                                    if (MainActivity.getUnanswered1(MainActivity.this).isEmpty()) {
                                        MainActivity.setRequest(MainActivity.this, MainActivity.getUnanswered1(MainActivity.this));
                                    } else {
                                        MainActivity.setRequest(MainActivity.this, MainActivity.getRequest(MainActivity.this) + MainActivity.getUnanswered1(MainActivity.this));
                                    }
                                    System.out.println("***************************************************************************** :");
                                    System.out.println("Requete :" + MainActivity.getRequest(MainActivity.this));
                                    System.out.println("nonRepondu1 :" + MainActivity.getAllAnswered(MainActivity.this));
                                    System.out.println("nonRepondu1 :" + MainActivity.getUnanswered1(MainActivity.this));
                                    System.out.println("nonRepondu2 :" + MainActivity.getUnanswered2(MainActivity.this));
                                    System.out.println("nonRepondu3 :" + MainActivity.getUnanswered3(MainActivity.this));
                                    System.out.println("SIZE :" + questions.size());
                                    System.out.println("PASSE :" + MainActivity.getPassIndex(MainActivity.this));
                                    System.out.println("***************************************************************************** :");
                                } else if (MainActivity.getAllAnswered(MainActivity.this).equals("1")) {
                                    MainActivity.setAllAnswered(MainActivity.this, "2");
                                    MainActivity.setUnanswered1(MainActivity.this, "");
                                    MainActivity.setUnanswered3(MainActivity.this, "");
                                    if (!MainActivity.getUnanswered2(MainActivity.this).isEmpty()) {
                                        MainActivity.setRequest(MainActivity.this, MainActivity.getRequest(MainActivity.this) + MainActivity.getUnanswered2(MainActivity.this));
                                        System.out.println("***************************************************************************** :");
                                        System.out.println("Requete :" + MainActivity.getRequest(MainActivity.this));
                                        System.out.println("nonRepondu1 :" + MainActivity.getAllAnswered(MainActivity.this));
                                        System.out.println("nonRepondu1 :" + MainActivity.getUnanswered1(MainActivity.this));
                                        System.out.println("nonRepondu2 :" + MainActivity.getUnanswered2(MainActivity.this));
                                        System.out.println("nonRepondu3 :" + MainActivity.getUnanswered3(MainActivity.this));
                                        System.out.println("SIZE :" + questions.size());
                                        System.out.println("PASSE :" + MainActivity.getPassIndex(MainActivity.this));
                                        System.out.println("***************************************************************************** :");
                                    } else {
                                        MainActivity.setRequest(MainActivity.this, MainActivity.getUnanswered2(MainActivity.this));
                                    }
                                } else if (MainActivity.getAllAnswered(MainActivity.this).equals("2")) {
                                    // Leaving round "2": request takes unanswered3, and the next
                                    // round, "3", writes its blank answers into unanswered1 again.
                                    MainActivity.setAllAnswered(MainActivity.this, "3");
                                    MainActivity.setUnanswered1(MainActivity.this, "");
                                    MainActivity.setUnanswered2(MainActivity.this, "");
                                    if (MainActivity.getUnanswered3(MainActivity.this).isEmpty()) {
                                        MainActivity.setRequest(MainActivity.this, MainActivity.getUnanswered3(MainActivity.this));
                                    } else {
                                        MainActivity.setRequest(MainActivity.this, MainActivity.getRequest(MainActivity.this) + MainActivity.getUnanswered3(MainActivity.this));
                                    }
                                    System.out.println("***************************************************************************** :");
                                    System.out.println("Requete :" + MainActivity.getRequest(MainActivity.this));
                                    System.out.println("nonRepondu1 :" + MainActivity.getAllAnswered(MainActivity.this));
                                    System.out.println("nonRepondu1 :" + MainActivity.getUnanswered1(MainActivity.this));
                                    System.out.println("nonRepondu2 :" + MainActivity.getUnanswered2(MainActivity.this));
                                    System.out.println("nonRepondu3 :" + MainActivity.getUnanswered3(MainActivity.this));
                                    System.out.println("SIZE :" + questions.size());
                                    System.out.println("PASSE :" + MainActivity.getPassIndex(MainActivity.this));
                                    System.out.println("***************************************************************************** :");
                                } else if (MainActivity.getAllAnswered(MainActivity.this).equals("3")) {
                                    // Code "3" loops back to "1", so the rounds keep cycling
                                    // through 1, 2 and 3 while ids are still left unanswered.
                                    MainActivity.setAllAnswered(MainActivity.this, "1");
                                    MainActivity.setUnanswered2(MainActivity.this, "");
                                    MainActivity.setUnanswered3(MainActivity.this, "");
                                    if (MainActivity.getUnanswered1(MainActivity.this).isEmpty()) {
                                        MainActivity.setRequest(MainActivity.this, MainActivity.getUnanswered1(MainActivity.this));
                                    } else {
                                        MainActivity.setRequest(MainActivity.this, MainActivity.getRequest(MainActivity.this) + MainActivity.getUnanswered1(MainActivity.this));
                                    }
                                } else if (MainActivity.getAllAnswered(MainActivity.this).equals("4")) {
                                    // Code "4" leads to "5", and no branch of the recording or
                                    // end-of-round code handles "5". In round "5", blank answers
                                    // go into no list, and at its end request stays empty.
                                    MainActivity.setAllAnswered(MainActivity.this, "5");
                                    MainActivity.setUnanswered2(MainActivity.this, "");
                                    MainActivity.setUnanswered3(MainActivity.this, "");
                                    MainActivity.setUnanswered1(MainActivity.this, "");
                                    if (MainActivity.getUnanswered5(MainActivity.this).isEmpty()) {
                                        MainActivity.setRequest(MainActivity.this, MainActivity.getUnanswered5(MainActivity.this));
                                    } else {
                                        MainActivity.setRequest(MainActivity.this, MainActivity.getRequest(MainActivity.this) + MainActivity.getUnanswered5(MainActivity.this));
                                    }
                                    System.out.println("***************************************************************************** :");
                                    System.out.println("Requete :" + MainActivity.getRequest(MainActivity.this));
                                    System.out.println("nonRepondu1 :" + MainActivity.getAllAnswered(MainActivity.this));
                                    System.out.println("nonRepondu1 :" + MainActivity.getUnanswered1(MainActivity.this));
                                    System.out.println("nonRepondu2 :" + MainActivity.getUnanswered2(MainActivity.this));
                                    System.out.println("nonRepondu3 :" + MainActivity.getUnanswered3(MainActivity.this));
                                    System.out.println("nonRepondu4 :" + MainActivity.getUnanswered4(MainActivity.this));
                                    System.out.println("unanswered5 :" + MainActivity.getUnanswered5(MainActivity.this));
                                    System.out.println("SIZE :" + questions.size());
                                    System.out.println("PASSE :" + MainActivity.getPassIndex(MainActivity.this));
                                    System.out.println("***************************************************************************** :");
                                }

                                // The list is emptied and then replaced by the rows whose ids are
                                // in request. If the query returns no rows, the size check just
                                // below starts the score screen.
                                questions.clear();
                                questions = database.queryQuestions("select * from lesquestions where id in(" + MainActivity.getRequest(MainActivity.this) + ")");

                            } else {
                                // This was not the last question, so the list stays as it is and
                                // only passIndex moves on by one. For example, 2 becomes 3 in a
                                // five-question list.
                                MainActivity.setPassIndex(MainActivity.this, MainActivity.getPassIndex(MainActivity.this) + 1);
                            }

                        }
                        // Checked again after a possible reload. A reload that returned no rows
                        // ends the quiz here, and this score intent also carries wrongAnswers
                        // under "fausseRep".
                        if (questions.size() == 0) {
                            Intent intent;
                            if (questions.size() == 0) {
                                intent = new Intent(getApplicationContext(), ScoreActivity.class);
                                intent.putExtra("PASSE_RANG", " passe.toString()");
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("fausseRep", MainActivity.getWrongAnswers(MainActivity.this));
                                intent.putExtra("Encouragement", MainActivity.getEncouragementIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getScore(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWrongAnswers1(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getWrongAnswers2(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getWrongAnswerCondition(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getDiscipline(MainActivity.this));
                                intent.putExtra("non", MainActivity.getNonCount(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getLanguage(MainActivity.this));
                                startActivity(intent);
                            }
                        } else if (questions.size() > 0) {
                            Intent intent;
                            // Type "1" opens ChoixActivity. Besides the shared keys, this branch
                            // also sends wrongAnswers under "fausseRep".
                            if (questions.get(MainActivity.getPassIndex(MainActivity.this)).getType().equals("1")) {
                                intent = new Intent(getApplicationContext(), ChoixActivity.class);
                                intent.putExtra("PASSE_RANG", MainActivity.getPassIndex(MainActivity.this).toString());
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", MainActivity.getEncouragementIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getScore(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(MainActivity.this));
                                intent.putExtra("QuestionNonRepondu", MainActivity.getQuestionNonRepondu(MainActivity.this));
                                intent.putExtra("NonRepondu1", MainActivity.getUnanswered1(MainActivity.this));
                                intent.putExtra("NonRepondu2", MainActivity.getUnanswered2(MainActivity.this));
                                intent.putExtra("NonRepondu3", MainActivity.getUnanswered3(MainActivity.this));
                                intent.putExtra("NonRepondu5", MainActivity.getUnanswered5(MainActivity.this));
                                intent.putExtra("REQUETE", MainActivity.getRequest(MainActivity.this));
                                intent.putExtra("fausseRep", MainActivity.getWrongAnswers(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWrongAnswers1(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getWrongAnswers2(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getWrongAnswerCondition(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getDiscipline(MainActivity.this));
                                intent.putExtra("non", MainActivity.getNonCount(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getLanguage(MainActivity.this));
                                startActivity(intent);
                            } else if (questions.get(MainActivity.getPassIndex(MainActivity.this)).getType().equals("2")) {
                                intent = new Intent(getApplicationContext(), SelectionActivity.class);
                                intent.putExtra("PASSE_RANG", MainActivity.getPassIndex(MainActivity.this).toString());
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", MainActivity.getEncouragementIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getScore(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(MainActivity.this));
                                intent.putExtra("QuestionNonRepondu", MainActivity.getQuestionNonRepondu(MainActivity.this));
                                intent.putExtra("NonRepondu1", MainActivity.getUnanswered1(MainActivity.this));
                                intent.putExtra("NonRepondu2", MainActivity.getUnanswered2(MainActivity.this));
                                intent.putExtra("NonRepondu3", MainActivity.getUnanswered3(MainActivity.this));
                                intent.putExtra("NonRepondu5", MainActivity.getUnanswered5(MainActivity.this));
                                intent.putExtra("REQUETE", MainActivity.getRequest(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWrongAnswers1(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getWrongAnswers2(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getWrongAnswerCondition(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getDiscipline(MainActivity.this));
                                intent.putExtra("non", MainActivity.getNonCount(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getLanguage(MainActivity.this));
                                startActivity(intent);
                            } else if (questions.get(MainActivity.getPassIndex(MainActivity.this)).getType().equals("0")) {
                                intent = new Intent(getApplicationContext(), MainActivity.class);
                                intent.putExtra("PASSE_RANG", MainActivity.getPassIndex(MainActivity.this).toString());
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", MainActivity.getEncouragementIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getScore(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(MainActivity.this));
                                intent.putExtra("QuestionNonRepondu", MainActivity.getQuestionNonRepondu(MainActivity.this));
                                intent.putExtra("NonRepondu1", MainActivity.getUnanswered1(MainActivity.this));
                                intent.putExtra("NonRepondu2", MainActivity.getUnanswered2(MainActivity.this));
                                intent.putExtra("NonRepondu3", MainActivity.getUnanswered3(MainActivity.this));
                                intent.putExtra("NonRepondu5", MainActivity.getUnanswered5(MainActivity.this));
                                intent.putExtra("REQUETE", MainActivity.getRequest(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWrongAnswers1(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getWrongAnswers2(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getWrongAnswerCondition(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getDiscipline(MainActivity.this));
                                intent.putExtra("non", MainActivity.getNonCount(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getLanguage(MainActivity.this));
                                startActivity(intent);
                            } else if (questions.get(MainActivity.getPassIndex(MainActivity.this)).getType().equals("3")) {
                                intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                                intent.putExtra("PASSE_RANG", MainActivity.getPassIndex(MainActivity.this).toString());
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", MainActivity.getEncouragementIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getScore(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(MainActivity.this));
                                intent.putExtra("QuestionNonRepondu", MainActivity.getQuestionNonRepondu(MainActivity.this));
                                intent.putExtra("NonRepondu1", MainActivity.getUnanswered1(MainActivity.this));
                                intent.putExtra("NonRepondu2", MainActivity.getUnanswered2(MainActivity.this));
                                intent.putExtra("NonRepondu3", MainActivity.getUnanswered3(MainActivity.this));
                                intent.putExtra("NonRepondu5", MainActivity.getUnanswered5(MainActivity.this));
                                intent.putExtra("REQUETE", MainActivity.getRequest(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWrongAnswers1(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getWrongAnswers2(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getWrongAnswerCondition(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getDiscipline(MainActivity.this));
                                intent.putExtra("non", MainActivity.getNonCount(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getLanguage(MainActivity.this));
                                startActivity(intent);
                            } else if (questions.get(MainActivity.getPassIndex(MainActivity.this)).getType().equals("5")) {
                                intent = new Intent(getApplicationContext(), ImgMainActivity.class);
                                intent.putExtra("PASSE_RANG", MainActivity.getPassIndex(MainActivity.this).toString());
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", MainActivity.getEncouragementIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getScore(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(MainActivity.this));
                                intent.putExtra("QuestionNonRepondu", MainActivity.getQuestionNonRepondu(MainActivity.this));
                                intent.putExtra("NonRepondu1", MainActivity.getUnanswered1(MainActivity.this));
                                intent.putExtra("NonRepondu2", MainActivity.getUnanswered2(MainActivity.this));
                                intent.putExtra("NonRepondu3", MainActivity.getUnanswered3(MainActivity.this));
                                intent.putExtra("NonRepondu5", MainActivity.getUnanswered5(MainActivity.this));
                                intent.putExtra("REQUETE", MainActivity.getRequest(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWrongAnswers1(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getWrongAnswers2(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getWrongAnswerCondition(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getDiscipline(MainActivity.this));
                                intent.putExtra("non", MainActivity.getNonCount(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getLanguage(MainActivity.this));
                                startActivity(intent);
                            } else if (questions.get(MainActivity.getPassIndex(MainActivity.this)).getType().equals("11")) {
                                intent = new Intent(getApplicationContext(), ChoixLong.class);
                                intent.putExtra("PASSE_RANG", MainActivity.getPassIndex(MainActivity.this).toString());
                                intent.putExtra("COURS", questions.get(MainActivity.getPassIndex(MainActivity.this)).getCourse());
                                intent.putExtra("Encouragement", MainActivity.getEncouragementIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getScore(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(MainActivity.this));
                                intent.putExtra("QuestionNonRepondu", MainActivity.getQuestionNonRepondu(MainActivity.this));
                                intent.putExtra("NonRepondu1", MainActivity.getUnanswered1(MainActivity.this));
                                intent.putExtra("NonRepondu2", MainActivity.getUnanswered2(MainActivity.this));
                                intent.putExtra("NonRepondu3", MainActivity.getUnanswered3(MainActivity.this));
                                intent.putExtra("NonRepondu5", MainActivity.getUnanswered5(MainActivity.this));
                                intent.putExtra("REQUETE", MainActivity.getRequest(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWrongAnswers1(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getWrongAnswers2(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getWrongAnswerCondition(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getDiscipline(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getLanguage(MainActivity.this));
                                startActivity(intent);
                            } else if (questions.get(MainActivity.getPassIndex(MainActivity.this)).getType().equals("6")) {
                                intent = new Intent(getApplicationContext(), ChoixImgActivity.class);
                                intent.putExtra("PASSE_RANG", MainActivity.getPassIndex(MainActivity.this).toString());
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", MainActivity.getEncouragementIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getScore(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(MainActivity.this));
                                intent.putExtra("QuestionNonRepondu", MainActivity.getQuestionNonRepondu(MainActivity.this));
                                intent.putExtra("NonRepondu1", MainActivity.getUnanswered1(MainActivity.this));
                                intent.putExtra("NonRepondu2", MainActivity.getUnanswered2(MainActivity.this));
                                intent.putExtra("NonRepondu3", MainActivity.getUnanswered3(MainActivity.this));
                                intent.putExtra("NonRepondu5", MainActivity.getUnanswered5(MainActivity.this));
                                intent.putExtra("REQUETE", MainActivity.getRequest(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWrongAnswers1(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getWrongAnswers2(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getWrongAnswerCondition(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getDiscipline(MainActivity.this));
                                intent.putExtra("ImgchoixInit", questions.get(MainActivity.getPassIndex(MainActivity.this)).getImgName());
                                intent.putExtra("non", MainActivity.getNonCount(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getLanguage(MainActivity.this));
                                startActivity(intent);
                            }
                        }

                        // The input and the validate button come back enabled only when
                        // inputState is 0, which reopens the answer for the question now shown.
                        MainActivity.getAnswerInput(MainActivity.this).setEnabled(MainActivity.getInputState(MainActivity.this) == 0);
                        MainActivity.getSubmitButton(MainActivity.this).setEnabled(MainActivity.getInputState(MainActivity.this) == 0);
                        // The typed text, the answer view, the feedback and the result image are
                        // cleared, so this screen shows no leftover feedback from the question
                        // just handled.
                        MainActivity.getAnswerInput(MainActivity.this).setText("");
                        MainActivity.getAnswerView(MainActivity.this).setText("");
                        MainActivity.getFeedbackView(MainActivity.this).setText("");
                        MainActivity.getResultImage(MainActivity.this).setVisibility(View.INVISIBLE);

                        // Only reached when passIndex lies inside the current list. After a reload
                        // passIndex is 0, so the first question of the new list is used.
                        if (MainActivity.getPassIndex(MainActivity.this) < questions.size()) {
                            // For the listed course names only, the question view is filled from
                            // the question's HTML text. Other courses leave it as it is.
                            if (questions.get(MainActivity.getPassIndex(MainActivity.this)).getCourse().equals("\u0627\u0644\u062a\u0646\u0627\u0633\u0628\u064a\u0629(6): \u0627\u0644\u0643\u062a\u0644\u0629 \u0627\u0644\u062d\u062c\u0645\u064a\u0629")) {
                                MainActivity.getQuestionView(MainActivity.this).setText(Html.fromHtml(questions.get(MainActivity.getPassIndex(MainActivity.this)).getHtmlText()));
                            } else if (questions.get(MainActivity.getPassIndex(MainActivity.this)).getCourse().equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u0645\u0633\u0627\u062d\u0629")) {
                                MainActivity.getQuestionView(MainActivity.this).setText(Html.fromHtml(questions.get(MainActivity.getPassIndex(MainActivity.this)).getHtmlText()));
                            } else if (questions.get(MainActivity.getPassIndex(MainActivity.this)).getCourse().equals("\u0627\u0644\u0645\u0648\u0634\u0648\u0631 \u0627\u0644\u0642\u0627\u0626\u0645 \u0648 \u0627\u0644\u0623\u0633\u0637\u0648\u0627\u0646\u0629 \u0627\u0644\u0642\u0627\u0626\u0645\u0629: \u0627\u0644\u062d\u062c\u0645")) {
                                MainActivity.getQuestionView(MainActivity.this).setText(Html.fromHtml(questions.get(MainActivity.getPassIndex(MainActivity.this)).getHtmlText()));
                            } else if (questions.get(MainActivity.getPassIndex(MainActivity.this)).getCourse().equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645 \u0648 \u0627\u0644\u0633\u0639\u0627\u062a")) {
                                MainActivity.getQuestionView(MainActivity.this).setText(Html.fromHtml(questions.get(MainActivity.getPassIndex(MainActivity.this)).getHtmlText()));
                            } else if (questions.get(MainActivity.getPassIndex(MainActivity.this)).getCourse().equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645(2): \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062d\u062c\u0645 \u0648 \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u0633\u0639\u0629")) {
                                MainActivity.getQuestionView(MainActivity.this).setText(Html.fromHtml(questions.get(MainActivity.getPassIndex(MainActivity.this)).getHtmlText()));
                            }
                            // The hint button is shown only for questions with a hint that is
                            // not blank.
                            if (questions.get(MainActivity.getPassIndex(MainActivity.this)).getHint()!=null && !questions.get(MainActivity.getPassIndex(MainActivity.this)).getHint().trim().equals("")) {
                                MainActivity.getHintButton(MainActivity.this).setVisibility(View.VISIBLE);

                            } else {
                                MainActivity.getHintButton(MainActivity.this).setVisibility(View.INVISIBLE);
                            }
                        }
                        // The hint button ends this step hidden, because this call comes after the
                        // visibility check above.
                        MainActivity.getHintButton(MainActivity.this).setVisibility(View.INVISIBLE);

                    }
                }, delay);
            }
            // Returning false leaves the action unconsumed, so the editor's default handling of
            // the key still runs after this listener.
            return false;
        }
    };


    {
        // Runs during construction, before onCreate, so database is not null for any code that
        // runs in between. onCreate then assigns a new instance to the same field.
        database = new QuestionDatabase(this);
    }

    /**
     * Builds the screen in a fixed order: the window and the layout, the views and the listeners,
     * the phrase arrays, the state read from the extras, the title texts, the question list, the
     * speech engines, and then the first question. The list has to be loaded before passIndex is
     * checked against its size and before any question is shown.
     */
    @Override
    public void onCreate (Bundle savedInstanceState) {

        // The window is made full screen, which hides the status bar, before the content view is
        // set.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate (savedInstanceState);
        // Inflates activity_main, which has to contain every view id looked up below. A missing id
        // makes findViewById return null, and the first call on that view then throws.
        setContentView (R.layout.activity_main);

        w.a(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        });
        database = new QuestionDatabase(this);

        // Forces French resources for this context, whatever the device language is.
        // Locale.setDefault changes the default locale of the whole process, not just of this
        // screen.
        String languageToLoad  = "fr";
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // updateConfiguration pushes the French locale into the base context's resources, so
        // resources looked up after this point resolve against it.
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());



        // Looks up the views that the listeners use. The lookups come before any listener is
        // attached, so no listener can run against a null field.
        titleView = findViewById (R.id.btnEntete);
        answerInput = findViewById (R.id.txtReponse);
        questionView = findViewById (R.id.textQuestion);
        submitButton = findViewById (R.id.btnValider);
        nextButton = findViewById (R.id.btnSuivant);
        answerView = findViewById (R.id.txtBonneRep);
        resultImage = findViewById (R.id.imgOui);
        feedbackView = findViewById (R.id.mytxtview);
        hintButton = findViewById (R.id.btnIndice);
        helpButton = findViewById (R.id.languechiffre);
        helpButton.setText("أرقام عربية");
        // The hint button starts hidden. The validate click and the delayed steps then decide
        // whether it is shown.
        hintButton.setVisibility(View.INVISIBLE);

        // The keyboard Go action is sent to editorActionListener, which runs its own check instead
        // of clicking the validate button.
        answerInput.setOnEditorActionListener (editorActionListener);

        // Indices 0 to 2 are the failure phrases, chosen by nonCount. Praise runs from index 3
        // onward, chosen by encouragementIndex, which is reset to 3 before it reaches the end.
        choices=new String[]{"La réponse est fausse !","Non, la réponse est incorrecte","La réponse est fausse !"
                , "Excellante réponse", "Génial", "Magnifique","bravo champion","Formidable","Woow, Tu es doué ","Très Bien","parfait","C'est ça","Tu as réussi","C'est vraiment bien","Bien pensé","Bon travail","Chapeau"
                , "Je te tire chapeau et je m'incline"
                , "Génial", "Magnifique","bravo Champion","Formidable","Woow, Tu es doué ","Très Bien","parfait","C'est ça","Tu as réussi","C'est vraiment bien","Bien pensé","Bon travail","Chapeau", "Excellante réponse", "Génial", "Magnifique","bravo Champion","Formidable","Woow, Tu es doué ","Très Bien","parfait","C'est ça","Tu as réussi","C'est vraiment bien","Bien pensé","Bon travail","Chapeau"
                , "Je te tire chapeau et je m'incline"
                , "Génial", "Magnifique","bravo Champion","Formidable","Woow, Tu es doué ","Très Bien","parfait","C'est ça","Tu as réussi","C'est vraiment bien","Bien pensé","Bon travail","Chapeau", "Excellante réponse", "Génial", "Magnifique","bravo Champion","Formidable","Woow, Tu es doué ","Très Bien","parfait","C'est ça","Tu as réussi","C'est vraiment bien","Bien pensé","Bon travail","Chapeau"
                , "Je te tire chapeau et je m'incline"
                , "Génial", "Magnifique","bravo Champion","Formidable","Woow, Tu es doué ","Très Bien","parfait","C'est ça","Tu as réussi","C'est vraiment bien","Bien pensé","Bon travail","Chapeau"
        };


        // Indices 0 to 2 again hold the failure phrases, and the entries after them hold praise.
        // This matches the layout of choices, so the same index works in either language.
        englishMessages=new String[]{"More efforts "
                , "Pay atention to your mistakes","More efforts", "Good", "well done !","Good work"," Amazing","Excellent job","Fantastic ","Perfect","So Good","Perfect work","Very good"," Keep going"
                , "Excellent job"
                ,"Good", "well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"
                , "Excellant","Good", "well done","Good work"," You are the best","Waw, You are right ","Perfect"
                , "Excellent job"
                ,"Good", "well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"
                , "Excellent job"
                ,"Good", "well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"
                , "Excellent job"
                ,"Good", "well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"
                , "Excellent job"
                ,"Good", "well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"
                , "Excellent job"
                ,"Good", "well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"
                , "Excellent job"
                ,"Good", "well done !","Good work"," Amazing","Fantastic ","Perfect","So GOOD","Perfect work","Very good","Awesome ! Keep going"
        };

        // Each extra is read in its own try block. A missing bundle or key makes toString throw a
        // NullPointerException, and a value that is not a number makes parseInt throw; either way,
        // the catch sets the default. The language defaults to "francais".
        try {
            language=getIntent().getExtras().get("malangue").toString();
        } catch (Exception e) {
            language="francais";
        }


        try {
            // For example, a "Score" extra of "7" gives 7, while a missing one or "seven" gives 0.
            score= Integer.parseInt(   getIntent().getExtras().get("Score").toString());
        } catch (Exception e) {
            score= 0;
        }

        try {
            // PASSE_RANG picks the question to show. A value past the end of the list is brought
            // back to 0 once the list has been loaded.
            passIndex= Integer.parseInt(   getIntent().getExtras().get("PASSE_RANG").toString());
        } catch (Exception e) {
            passIndex= 0;
        }


        try {
            discipline= getIntent().getExtras().get("DISCIPLINE").toString();
        } catch (Exception e) {
            discipline= "";
        }


        try {
            // Defaults to "0", so wrong answers go into wrongAnswers1 unless the caller passes
            // "1".
            wrongAnswerCondition= getIntent().getExtras().get("condFausseRep").toString();
        } catch (Exception e) {
            wrongAnswerCondition= "0";
        }

        try {
            wrongAnswers1= getIntent().getExtras().get("fausseRep1").toString();
        } catch (Exception e) {
            wrongAnswers1= "";
        }

        try {
            wrongAnswers2= getIntent().getExtras().get("fausseRep2").toString();
        } catch (Exception e) {
            wrongAnswers2= "";
        }




        try {
            // Round code of the quiz. The default "0" is the first pass over the course's
            // questions, and it makes blank answers go into unanswered1.
            allAnswered= getIntent().getExtras().get("TOUT_REPONDU").toString();
        } catch (Exception e) {
            allAnswered= "0";
        }

        try {
            unanswered1= getIntent().getExtras().get("NonRepondu1").toString();
        } catch (Exception e) {
            unanswered1= "";
        }

        try {
            unanswered2= getIntent().getExtras().get("NonRepondu2").toString();
        } catch (Exception e) {
            unanswered2= "";
        }

        try {
            unanswered3= getIntent().getExtras().get("NonRepondu3").toString();
        } catch (Exception e) {
            unanswered3= "";
        }

        try {
            unanswered4= getIntent().getExtras().get("NonRepondu4").toString();
        } catch (Exception e) {
            unanswered4= "";
        }

        try {
            unanswered5= getIntent().getExtras().get("NonRepondu5").toString();
        } catch (Exception e) {
            unanswered5= "";
        }




        try {
            // Defaults to 3, the first praise entry in both phrase arrays.
            encouragementIndex= Integer.parseInt(   getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragementIndex= 3;
        }

        try {
            // Position of the next failure phrase, 0 by default. The validate click also forces
            // any value outside 0 to 2 back to 0 before using it.
            nonCount= Integer.parseInt(   getIntent().getExtras().get("non").toString());
        } catch (Exception e) {
            nonCount= 0;
        }


        try {
            // A non-empty REQUETE marks a later round. The question list is then built from these
            // ids instead of from the whole course.
            request= getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception e) {
            request= "";
        }



        // For English, the word Niveau in the layout's title text becomes Level.
        if (language  == "english" || language.equals("english") ) {

            titleView.setText(titleView.getText().toString().replace("Niveau","Level"));
        }


        // Each language block swaps the three level labels, "Niveau 1" to "Niveau 3", for that
        // language's words, but only when TextHelper.textEquals reports that the title matches the
        // label.
        if (language  == "english" || language.equals("english") ){

            if (TextHelper.textEquals (titleView, "Niveau 3")) {

                titleView.setText ("ADVANCED ");

            }else   if (TextHelper.textEquals (titleView, "Niveau 2")) {
                titleView.setText ("INTERMEDIATE ");

            }else

            if (TextHelper.textEquals (titleView, "Niveau 1")) {
                titleView.setText ("BEGINNER ");
            }

        }


        if (language  == "japan" || language.equals("japan") ){

            if (TextHelper.textEquals (titleView, "Niveau 3")) {

                titleView.setText ("高度");

            }else   if (TextHelper.textEquals (titleView, "Niveau 2")) {
                titleView.setText ("中級 ");

            }else

            if (TextHelper.textEquals (titleView, "Niveau 1")) {
                titleView.setText ("初心者 ");
            }

        }



        if (language  == "turc" || language.equals("turc") ){

            if (TextHelper.textEquals (titleView, "Niveau 3")) {

                titleView.setText ("İLERİ ");

            }else   if (TextHelper.textEquals (titleView, "Niveau 2")) {
                titleView.setText ("ORTA DÜZEY ");

            }else

            if (TextHelper.textEquals (titleView, "Niveau 1")) {
                titleView.setText ("ACEMİ ");
            }

        }


        if (language  == "hindi" || language.equals("hindi") ){

            if (TextHelper.textEquals (titleView, "Niveau 3")) {

                titleView.setText ("विकसित ");

            }else   if (TextHelper.textEquals (titleView, "Niveau 2")) {
                titleView.setText ("मध्यम");

            }else

            if (TextHelper.textEquals (titleView, "Niveau 1")) {
                titleView.setText ("शुरुआती ");
            }

        }


        if (language  == "chinois" || language.equals("chinois") ){

            if (TextHelper.textEquals (titleView, "Niveau 1")) {
                titleView.setText ("初学者 ");

            }else   if (TextHelper.textEquals (titleView, "Niveau 2")) {
                titleView.setText ("中间的");

            }else

            if (TextHelper.textEquals (titleView, "Niveau 3")) {
                titleView.setText ("先进的");
            }

        }


        if (language  == "deutch" || language.equals("deutch") ){

            if (TextHelper.textEquals (titleView, "Niveau 3")) {

                titleView.setText ("Fortschrittlich ");

            }else   if (TextHelper.textEquals (titleView, "Niveau 2")) {
                titleView.setText ("Mittlere ");

            }else

            if (TextHelper.textEquals (titleView, "Niveau 1")) {
                titleView.setText ("Anfänger ");
            }

        }


        if (language  == "norsk" || language.equals("norsk") ){

            if (TextHelper.textEquals (titleView, "Niveau 3")) {

                titleView.setText ("NIVÅER ");

            }else   if (TextHelper.textEquals (titleView, "Niveau 2")) {
                titleView.setText ("Middels");

            }else

            if (TextHelper.textEquals (titleView, "Niveau 1")) {
                titleView.setText ("Nybegynner");
            }

        }


        if (language  == "espagnol" || language.equals("espagnol") ){

            if (TextHelper.textEquals (titleView, "Niveau 3")) {

                titleView.setText ("AVANZADO");

            }else   if (TextHelper.textEquals (titleView, "Niveau 2")) {
                titleView.setText ("INTERMEDIO");

            }else

            if (TextHelper.textEquals (titleView, "Niveau 1")) {
                titleView.setText ("PRINCIPIANTE ");
            }

        }


        if (language  == "norsk" || language.equals("norsk") ){

            if (TextHelper.textEquals (titleView, "Niveau 3")) {

                titleView.setText ("NIVÅER ");

            }else   if (TextHelper.textEquals (titleView, "Niveau 2")) {
                titleView.setText ("Middels");

            }else

            if (TextHelper.textEquals (titleView, "Niveau 1")) {
                titleView.setText ("Nybegynner");
            }

        }
        // German, Norwegian, Spanish and Japanese also get a translated label on the validate
        // button and a translated input hint. All other languages keep the layout's own texts.
        if (language  == "deutch" || language.equals("deutch") ){

            submitButton.setText("Fertig");
            answerInput.setHint("Schreibe die Antwort");
        }

        if (language  == "norsk" || language.equals("norsk") ){
            submitButton.setText("Ferdig");
            answerInput.setHint("Skriv svaret");
        }
        if (language  == "espagnol" || language.equals("espagnol") ){
            submitButton.setText("Validar");
            answerInput.setHint("Escribe la respuesta");
        }
        if (language  == "japan" || language.equals("japan") ){
            submitButton.setText("検証");
            answerInput.setHint("答えは");
        }

        // First round of a course: every question of the course named in the COURS extra is
        // loaded, so that extra has to be present.
        if (request.isEmpty ()) {
            questions = database.getQuestionsByCourse((getIntent().getExtras().get("COURS").toString()));

        }else

        {

            request= getIntent().getExtras().get("REQUETE").toString();


            // The id list goes through idList before it becomes part of the query, so only numeric
            // ids reach the query text. For example, "4, 9,,x" becomes "4,9".
            questions = TextHelper.queryWithText(TextHelper.newBuilder("select * from lesquestions where id in("),idList(request),")",database);

        }




        // The engine initialises asynchronously, and onInit runs later. The language is set only
        // when the status is not ERROR. On ERROR, a short toast is shown and the engine object is
        // kept as it is.
        answerSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    answerSpeech.setLanguage (Locale.FRENCH);

                } else {
                    Toast.makeText (MainActivity.this, "ERROR", Toast.LENGTH_SHORT).show ();
                }
            }

        });



        // The English engine is set up the same way, with the UK locale.
        englishSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    englishSpeech.setLanguage (Locale.UK);

                } else {
                    Toast.makeText (MainActivity.this, "ERROR", Toast.LENGTH_SHORT).show ();
                }
            }

        });



        // A passIndex equal to or past the list size becomes 0; for example, 5 in a three-question
        // list becomes 0. The loaded list must hold at least one question, because the get calls
        // below use passIndex directly.
        if (passIndex >= questions.size()) {
            passIndex = 0;
        }



        // The question text is stored as HTML and shown after it has been parsed.
        questionView.setText (Html.fromHtml ( questions.get (passIndex).getQuestion()));




        // For Arabic, each Western digit of the question is replaced by its Arabic-Indic digit,
        // and the view is laid out right to left. For example, a question with "12" shows "١٢".
        if (language  == "arabe" || language.equals("arabe") ){


            questionView.setText(Html.fromHtml(questions.get(passIndex).getQuestion().replace("1","١").replace("2","٢").replace("3","٣").replace("4","٤").replace("5","٥").replace("6","٦").replace("7","٧").replace("8","٨").replace("9","٩").replace("0","٠")));
            questionView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        else {questionView.setText (Html.fromHtml (   questions.get (passIndex).getQuestion()));
            questionView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);}

        // Questions that contain <br/>, <u> or <b>, or that belong to either of two fixed course
        // names, are set again from the unchanged HTML. For these questions the original digits
        // come back, while the layout direction stays as it was set above.
        if ( questions.get(passIndex).getQuestion().contains("<br/>") ||  questions.get(passIndex).getQuestion().contains("<u>") ||  questions.get(passIndex).getQuestion().contains("<b>")     || questions.get (passIndex).getCourse().equals("وحدات قياس الحجوم و السعات")
                || questions.get (passIndex).getCourse().equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة")){



            questionView.setText (Html.fromHtml (  questions.get (passIndex).getQuestion()));


        }



        // The title becomes the current question's course. The blocks after this step can still
        // translate a level label or add a table prefix.
        titleView.setText (    questions.get (passIndex).getCourse());

        titleView.setText (    questions.get (passIndex).getCourse());

        // English and German level labels are matched again, now against the course text that the
        // title holds.
        if (language  == "english" || language.equals("english") ){

            if (TextHelper.textEquals (titleView, "Niveau 3")) {

                titleView.setText ("ADVANVED ");

            }else   if (TextHelper.textEquals (titleView, "Niveau 2")) {
                titleView.setText ("INTERMEDIATE ");

            }else

            if (TextHelper.textEquals (titleView, "Niveau 1")) {
                titleView.setText ("BEGINNER ");
            }

        }


        if (language  == "deutch" || language.equals("deutch") ){

            if (TextHelper.textEquals (titleView, "Niveau 3")) {

                titleView.setText ("Fortschrittlich ");

            }else   if (TextHelper.textEquals (titleView, "Niveau 2")) {
                titleView.setText ("Mittlere ");

            }else

            if (TextHelper.textEquals (titleView, "Niveau 1")) {
                titleView.setText ("Anfänger ");
            }

        }

        // A course named only by a number from 1 to 12 is passed to TextHelper.appendTextToView,
        // together with a builder holding "Table - " and the text " -".
        if (TextHelper.textEquals (titleView, "1") || TextHelper.textEquals (titleView, "2") || TextHelper.textEquals (titleView, "3") || TextHelper.textEquals (titleView, "4") || TextHelper.textEquals (titleView, "5") || TextHelper.textEquals (titleView, "6") || TextHelper.textEquals (titleView, "7") || TextHelper.textEquals (titleView, "8") || TextHelper.textEquals (titleView, "9") || TextHelper.textEquals (titleView, "10") || TextHelper.textEquals (titleView, "11") || TextHelper.textEquals (titleView, "12")) {

            TextHelper.appendTextToView (titleView, TextHelper.newBuilder ("Table - "), " -", titleView);
        }



        if (language  == "english" || language.equals("english") ){

            // For English, Niveau is replaced by "Level " with a trailing space.
            titleView.setText(titleView.getText().toString().replace("Niveau","Level "));

        }



        // The hint screen gets the current position under three keys, plus the course, both
        // wrong-answer lists, the condition, the discipline, the request and the language. The
        // score, the round code and the unanswered lists are not sent.
        hintButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                Intent indiceIntent = new Intent (getApplicationContext (), IndiceActivity.class);
                indiceIntent.putExtra ("EXTRA_TEXT", passIndex.toString ());
                indiceIntent.putExtra ("PASSE_RANG",  passIndex.toString ());
                indiceIntent.putExtra ("RANG_TEXT",  passIndex.toString ());
                indiceIntent.putExtra ("COURS",  getIntent ().getExtras ().get ("COURS").toString ());


                indiceIntent.putExtra ("fausseRep1", wrongAnswers1);
                indiceIntent.putExtra ("fausseRep2", wrongAnswers2);
                indiceIntent.putExtra ("condFausseRep", wrongAnswerCondition);
                indiceIntent.putExtra ("DISCIPLINE", discipline);
                indiceIntent.putExtra ("REQUETE", request);
                indiceIntent.putExtra ("malangue", language);

                startActivity (indiceIntent);
            }
        });






        // Validate: checks the typed answer, shows and speaks feedback, and after 3000 ms records
        // the result and moves to the next question's screen. It works like the Go action, but it
        // uses per-language feedback texts and also accepts the Arabic-digit form of the answer.
        submitButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Only an input with zero characters counts as no answer at this point. A few
                // spaces go through the check as a wrong answer, and the delayed step, which trims
                // the input, then also records the question as unanswered.
                if (answerInput.getText ().toString ().isEmpty ()) {
                    // The toast is in French unless the language is "english".
                    if (language != "english" && !language.equals("english"))


                    Toast.makeText (MainActivity.this, " Veuillez écrire la réponse... ", Toast.LENGTH_SHORT).show ();

                    else

                        Toast.makeText (MainActivity.this, " please write the response ", Toast.LENGTH_SHORT).show ();

                    // The input is locked, but the delayed step below is still scheduled, and it
                    // counts this question as unanswered.
                    answerInput.setEnabled (inputState != 0);
                    submitButton.setEnabled (inputState != 0);


                } else {

                    // While the feedback is shown, the hint button is shown only if the current
                    // question has a hint that is not blank.
                    if (passIndex<questions.size()) {
                        if (questions.get (passIndex).hint != null) {
                            if (questions.get (passIndex).hint.trim ().equals ("")) {
                                hintButton.setVisibility (View.INVISIBLE);
                            } else {

                                if (!questions.get (passIndex).hint.trim ().isEmpty ()) {
                                    hintButton.setVisibility (View.VISIBLE);
                                } else {
                                    hintButton.setVisibility (View.INVISIBLE);
                                }

                            }

                        } else {

                            hintButton.setVisibility (View.INVISIBLE);
                        }
                    }

                    String nummm=   answerView.toString ();

                    String numero=nummm.replaceAll ("  ", " ").trim ();

                    // nonCount can arrive from another screen with any value. Anything other than
                    // 0, 1 or 2 becomes 0, so it can index the three failure phrases.
                    if (nonCount!=0&&nonCount!=1&&nonCount!=2) {
                        nonCount = 0;
                    }

                    // The input, with double spaces collapsed and trimmed, is correct if it equals
                    // the answer ignoring case, or if it equals the answer with each Western digit
                    // swapped for its Arabic-Indic digit. For example, an answer of "25" accepts
                    // both "25" and "٢٥".
                    if (!answerInput.getText ().toString ().replaceAll ("  ", " ").trim ().equalsIgnoreCase ( questions.get (passIndex).answer   .toString ().toString ())) {
                        if (!answerInput.getText ().toString ().replaceAll ("  ", " ").trim ().equalsIgnoreCase ( questions.get (passIndex).answer.replace("1","١").replace("2","٢").replace("3","٣").replace("4","٤").replace("5","٥").replace("6","٦").replace("7","٧").replace("8","٨").replace("9","٩").replace("0","٠")   )) {

                            // Neither form matched. answerView first gets the bare answer, because
                            // the letter loop reads its characters and its length.
                            answerView.setText (questions.get (passIndex).answer.toString ());



                // A "right answer" prefix is appended to feedbackView in the user's language. A
                // language missing from this chain, such as "arabe", gets no prefix at all.
                if (language  == "english" || language.equals("english") ){
                    feedbackView.append ("The right answer is : ");
                }else

                if (language  == "deutch" || language.equals("deutch") ){
                    feedbackView.append ("Die richtige Antwort lautet: ");
                }
                else

                    if (language  == "hindi" || language.equals("hindi") ){
                        feedbackView.append (" सही उत्तर है : ");
                    }
                    else

                        if (language  == "espagnol" || language.equals("espagnol") ){
                            feedbackView.append ("La respuesta correcta es: ");
                        }
                        else

                            if (language  == "norsk" || language.equals("norsk") ){
                                feedbackView.append ("Det riktige svaret er: ");
                            }
                            else

                                if (language  == "japan" || language.equals("japan") ){
                                    feedbackView.append ("正解は： ");
                                }
                                else

                                    if (language  == "turc" || language.equals("turc") ){
                                        feedbackView.append ("Doğru cevap: ");
                                    }
                                    else

                                        if (language  == "chinois" || language.equals("chinois") ){
                                            feedbackView.append ("正确答案是： ");
                                        }
                                        else

                                            if (language  == "francais" || language.equals("francais") ){
                                                feedbackView.append ("La bonne réponse est: ");
                                            }



                            // Languages other than English get the letter-by-letter view, while
                            // English gets the answer appended in bold red instead.
                            if (language != "english" && !language.equals("english") ){

                                // each letter of the right answer is green where the typed letter matches, red otherwise
                                for (int count = 0; count < answerView.length (); count++) {

                                    if (count < answerInput.length ()) {
                                        // Only the answer side is lower-cased. For answer "Paris",
                                        // the input "parus" shows P, a, r and s in green and i in
                                        // red, while "PARUS" shows every letter in red.
                                        if (answerView.getText ().toString ().toLowerCase ().charAt (count) == answerInput.getText ().charAt (count)) {
                                            feedbackView.append ("<font color='#85C441'>" + answerView.getText ().charAt (count) + "</font>"  );
                                        } else {
                                            feedbackView.append ("<font color='red'><u>" + answerView.getText ().charAt (count) + "</u></font>"  );
                                        }
                                    } else {
                                        feedbackView.append ("<font color='red'><u>" + answerView.getText ().charAt (count) + "</u></font>"  );
                                    }
                                }

                                // The prefix and the appended tags are parsed together into styled
                                // text.
                                feedbackView.setText (Html.fromHtml ((feedbackView.getText ()) + ""));

                                if (language != "english" && !language.equals("english") ){

                                    // For these languages, answerView then shows the English
                                    // failure phrase at nonCount in bold red.
                                    answerView.setText (Html.fromHtml ("<b> " +  " <font color='red'>" + englishMessages[nonCount] + "</font></b>"));

                                }else {

                                    answerView.setText (Html.fromHtml ( "<span style='text-decoration: underline;'> The right answer is </span>"+ "<span> :" + "<b> " + " <font color='#85C441'>" + questions.get (passIndex).answer.toString () + "</font></b>"));

                                }

                            }else {

                                // English: the answer is appended in bold, underlined red.
                                // answerView then shows the feedback text wrapped in red, and only
                                // after that is feedbackView parsed into styled text.
                                feedbackView.append ("<b> <u> <font color='red'>"+questions.get (passIndex).answer);
                                answerView.setText (Html.fromHtml ("<b> " +  " <font color='red'>" + feedbackView.getText () + "</font></b>"));
                                feedbackView.setText (Html.fromHtml ((feedbackView.getText ()) + ""));

                            }

                    // For English, answerView is set once more, to the underlined label followed
                    // by the answer in green.
                    if (language  == "english" || language.equals("english") ){


                        answerView.setText (Html.fromHtml ( "<span style='text-decoration: underline;'> The true answer is : </span>"+ "<span> :" + "<b> " + " <font color='#85C441'>" + questions.get (passIndex).answer.toString () + "</font></b>"));



                    }


                            // The failure phrase at nonCount is spoken on the engine for the
                            // chosen language. If speaking throws, encouragementIndex goes to 3
                            // and the same call is made again.
                            try {

                                if (language != "english" && !language.equals("english") ) {


                                answerSpeech.speak(choices[nonCount], TextToSpeech.QUEUE_FLUSH, null);
                                } else {

                                    englishSpeech.speak(englishMessages[nonCount], TextToSpeech.QUEUE_FLUSH, null);
                                }



                            } catch (Exception e) {
                                encouragementIndex = 3;

                                if (language != "english" && !language.equals("english") ) {

                                    answerSpeech.speak(choices[nonCount], TextToSpeech.QUEUE_FLUSH, null);
                                } else {
                                    englishSpeech.speak(englishMessages[nonCount], TextToSpeech.QUEUE_FLUSH, null);

                                }
                            }




                            try {

                                // nonCount moves on and wraps after 2. For example, 2 becomes 3
                                // and then 0, so the next wrong answer uses entry 0 again.
                                nonCount++;
                                if (nonCount == 3) {
                                    nonCount=0;
                                }


                            } catch (Exception e) {

                                nonCount=0;


                            }



                            // The id goes into wrongAnswers1 or wrongAnswers2, depending on
                            // wrongAnswerCondition. TextHelper.appendInt receives the id and a
                            // builder that already holds the old list followed by a comma.
                            if (wrongAnswerCondition.equals("0")){

                                if (  wrongAnswers1.isEmpty ()) {
                                    wrongAnswers1 = String.valueOf (  questions.get (passIndex).id);
                                    System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                    System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                                    System.out.println("SCORE :"+score);
                                    System.out.println("Reponse Fausse 2 :"+wrongAnswers2);

                                } else {
                                    wrongAnswers1 = TextHelper.appendInt (  questions.get (passIndex).id ,  new StringBuilder ( ).append (wrongAnswers1).append (",") );
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println("SCORE :"+score);
                                    System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println("Reponse Fausse 2 :"+wrongAnswers2);

                                }


                            } else

                            if (wrongAnswerCondition.equals("1")){

                                if (  wrongAnswers2.isEmpty ()) {
                                    wrongAnswers2 = String.valueOf (  questions.get (passIndex).id);


                                } else {
                                    wrongAnswers2 =   TextHelper.appendInt (  questions.get (passIndex).id ,  new StringBuilder ( ).append (wrongAnswers2).append (",") );
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println("SCORE :"+score);
                                    System.out.println("Reponse Fausse1 :"+wrongAnswers1);
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println("Reponse Fausse 2 :"+wrongAnswers2);

                                }

                            }



                            // Input and button are locked after the feedback is shown, and the
                            // delayed step unlocks them.
                            answerInput.setEnabled (inputState != 0);
                            submitButton.setEnabled (inputState != 0);



                            try {
                                resultImage.setImageResource (R.drawable.nnon2);
                                resultImage.setVisibility (View.VISIBLE);
                                answerInput.setEnabled (inputState != 0);
                                submitButton.setEnabled (inputState != 0);


                            } catch (Exception e) {


                            }


                        } else {
                            // The Arabic-digit form matched. It is handled as a correct answer, in
                            // the same way as the plain match further down.
                            try {
                                resultImage.setImageResource (R.drawable.ok2);
                                resultImage.setVisibility (View.VISIBLE);
                                answerInput.setEnabled (inputState != 0);
                                submitButton.setEnabled (inputState != 0);


                                // On this path the praise index wraps at a fixed 36. For example,
                                // entry 35 is spoken, the index becomes 36, and the next correct
                                // answer restarts at 3.
                                if (encouragementIndex == 36 ) {
                                    encouragementIndex = 3;
                                }


                                // The score is counted before speaking, so a speech failure does
                                // not lose the point.
                                score++;



                                // If speaking the praise throws, the index goes to 3 and the first
                                // praise entry is spoken instead.
                                try {


                                    if (language != "english" && !language.equals("english") ) {

                                        answerSpeech.speak(choices[encouragementIndex], TextToSpeech.QUEUE_FLUSH, null);
                                    } else {

                                        englishSpeech.speak(englishMessages[encouragementIndex], TextToSpeech.QUEUE_FLUSH, null);
                                    }


                                } catch (Exception e) {

                                    encouragementIndex = 3;
                                    if (language != "english" && !language.equals("english") ) {

                                    answerSpeech.speak(choices[encouragementIndex], TextToSpeech.QUEUE_FLUSH, null);
                                    }else {


                                        englishSpeech.speak(englishMessages[encouragementIndex], TextToSpeech.QUEUE_FLUSH, null);
                                    }


                        }


                                String ecritRepFausse = String.valueOf (  questions.get (passIndex).id);

                                if (wrongAnswers.contains (ecritRepFausse+"," )) {
                                    wrongAnswers.replace (ecritRepFausse+",", "");
                                }

                                if (wrongAnswers.contains ( ","+ecritRepFausse  )) {
                                    wrongAnswers.replace (ecritRepFausse+",", "");
                                }


                                if (!wrongAnswers.contains ( ","   )) {
                                    wrongAnswers.replace (ecritRepFausse, "");
                                }


                                // The index moves to the next praise phrase for the next correct
                                // answer.
                                encouragementIndex++;
                            }catch(Exception e){


                            }

                        }


                    } else

                    {
                        // Plain match. Any exception in this block ends up in the empty catch,
                        // which skips the remaining steps for this answer.
                        try {
                        resultImage.setImageResource (R.drawable.ok2);
                        resultImage.setVisibility (View.VISIBLE);
                        answerInput.setEnabled (inputState != 0);
                        submitButton.setEnabled (inputState != 0);


                        if (encouragementIndex == 36 ) {
                            encouragementIndex = 3;
                        }


                        score++;



                        try {

                            if (language != "english" && !language.equals("english") ) {
                            answerSpeech.speak(choices[encouragementIndex], TextToSpeech.QUEUE_FLUSH, null);
                            }else {


                                englishSpeech.speak(englishMessages[encouragementIndex], TextToSpeech.QUEUE_FLUSH, null);

                            }


                        } catch (Exception e) {

                            encouragementIndex = 3;

                            if (language != "english" && !language.equals("english") ) {
                            answerSpeech.speak(choices[encouragementIndex], TextToSpeech.QUEUE_FLUSH, null);
                            }else {


                                englishSpeech.speak(englishMessages[encouragementIndex], TextToSpeech.QUEUE_FLUSH, null);

                            }
                        }


                        String ecritRepFausse =

                                String.valueOf (  questions.get (passIndex).id);

                        if (wrongAnswers.contains (ecritRepFausse+",")) {
                            wrongAnswers.replace (ecritRepFausse+",", "");
                        }

                        if (wrongAnswers.contains ( ","+ecritRepFausse )) {
                            wrongAnswers.replace (ecritRepFausse+",", "");
                        }


                        if (!wrongAnswers.contains ( "," )) {
                            wrongAnswers.replace (ecritRepFausse, "");
                        }
                        encouragementIndex = encouragementIndex + 1;
                        }catch(Exception e){


                        }
                    }

                }

                // Scheduled for every click, answered or empty, on the main thread's looper. The
                // 3000 ms delay matches the Go action's delayed step.
                new Handler ().postDelayed (new Runnable () {

                    @Override

                    public void run () {



                        // The same wrap of the praise index back to 3 as in the Go action's
                        // delayed step.
                        if (MainActivity.getEncouragementIndex (MainActivity.this).intValue () == MainActivity.getChoices (MainActivity.this).length - 1) {
                            MainActivity.setEncouragementIndex (MainActivity.this, Integer.valueOf (3));

                        }



                        // With no questions loaded, the score screen starts with the score, the
                        // round code, the lists, the discipline, nonCount and the language.
                        if (questions.size () == 0) {

                            Intent scoreIntent = new Intent (getApplicationContext (), ScoreActivity.class);


                            scoreIntent.putExtra ("PASSE_RANG", " passe.toString()");
                            scoreIntent.putExtra ("COURS",  getIntent ().getExtras ().get ("COURS").toString ());
                            scoreIntent.putExtra ("Encouragement", MainActivity.getEncouragementIndex (MainActivity.this).toString ());
                            scoreIntent.putExtra ("Score", MainActivity.getScore (MainActivity.this).toString ());
                            scoreIntent.putExtra ("TOUT_REPONDU", MainActivity.getAllAnswered (MainActivity.this));
                            scoreIntent.putExtra ("fausseRep1", MainActivity.getWrongAnswers1 (MainActivity.this));
                            scoreIntent.putExtra ("fausseRep2", MainActivity.getWrongAnswers2 (MainActivity.this));
                            scoreIntent.putExtra ("condFausseRep", MainActivity.getWrongAnswerCondition (MainActivity.this));
                            scoreIntent.putExtra ("DISCIPLINE", MainActivity.getDiscipline (MainActivity.this));
                            scoreIntent.putExtra ("non",    MainActivity.getNonCount (MainActivity.this));
                            scoreIntent.putExtra ("malangue",   MainActivity.getLanguage (MainActivity.this));


                            startActivity (scoreIntent);
                        }



                        if (questions.size () > 0) {

                            // The answer is judged again, with double spaces collapsed and
                            // trimmed, against the question that TextHelper.getItemAt returns for
                            // this screen. This check does not try the Arabic-digit form, so an
                            // answer typed in Arabic digits is also added to wrongAnswers here.
                            if (!MainActivity.getAnswerInput (MainActivity.this).getText ().toString ().replaceAll ("  ", " ").trim ().equalsIgnoreCase ( ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getAnswer ().toString ().toString ()))

                            // not answered or wrong: the question id goes to the wrong answers
                            {

                                // An empty wrongAnswers takes the bare id; otherwise a comma and
                                // the id are added. For example, "4" becomes "4,9" after question
                                // 9.
                                if (MainActivity.getWrongAnswers (MainActivity.this).isEmpty ()) {

                                    MainActivity.setWrongAnswers (MainActivity.this, String.valueOf (  ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getId ()));


                                } else {

                                    MainActivity.setWrongAnswers (MainActivity.this, MainActivity.getWrongAnswers (MainActivity.this) + "," + String.valueOf (  ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getId ()));

                                    System.out.println("*********************************** Reponse  FAAAAAAUUUUUSE****************************************** :");
                                    System.out.println("SCORE :"+MainActivity.getScore (MainActivity.this));

                                    System.out.println("Reponse Fausse :"+MainActivity.getWrongAnswers (MainActivity.this));


                                }

                            }



                            if (MainActivity.getAnswerInput (MainActivity.this).getText ().toString ().trim ().equals ("")) {


                                // Round codes "0" and "3" both add to list 1, "1" adds to list 2,
                                // "2" adds to list 3 and "4" adds to unanswered5. Any other code
                                // records nothing.
                                if (MainActivity.getAllAnswered (MainActivity.this).equals("0")){


                                    // TextHelper.appendId is given the question and a builder
                                    // holding the old list followed by a comma.
                                    if (!MainActivity.getUnanswered1 (MainActivity.this).isEmpty ()) {

                                        MainActivity.setUnanswered1 (MainActivity.this, TextHelper.appendId (  (Question) TextHelper.getItemAt (MainActivity.this, questions) ,  new StringBuilder ( ).append (MainActivity.getUnanswered1 (MainActivity.this)).append (",") ));
                                    } else {

                                        MainActivity.setUnanswered1 (MainActivity.this, String.valueOf (  ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getId ()));

                                    }
                                }


                                else


                                    if (MainActivity.getAllAnswered (MainActivity.this).equals("1")){


                                        if (MainActivity.getUnanswered2 (MainActivity.this).isEmpty ()) {

                                            MainActivity.setUnanswered2 (MainActivity.this, String.valueOf (  ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getId ()));
                                        } else {

                                            MainActivity.setUnanswered2 (MainActivity.this, TextHelper.appendId (  (Question) TextHelper.getItemAt (MainActivity.this, questions) ,  new StringBuilder ( ).append (MainActivity.getUnanswered2 (MainActivity.this)).append (",") ));

                                        }
                                    }



                                    else

                                        if (MainActivity.getAllAnswered (MainActivity.this).equals("2")){


                                            if (MainActivity.getUnanswered3 (MainActivity.this).isEmpty ()) {

                                                MainActivity.setUnanswered3 (MainActivity.this, String.valueOf (  ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getId ()));
                                            } else {


                                                MainActivity.setUnanswered3 (MainActivity.this, TextHelper.appendId (  (Question) TextHelper.getItemAt (MainActivity.this, questions) ,  new StringBuilder ( ).append (MainActivity.getUnanswered3 (MainActivity.this)).append (",") ));


                                            }

                                        }

                                        else if (MainActivity.getAllAnswered (MainActivity.this).equals("3")){


                                            if (!MainActivity.getUnanswered1 (MainActivity.this).isEmpty ()) {

                                                MainActivity.setUnanswered1 (MainActivity.this, TextHelper.appendId (  (Question) TextHelper.getItemAt (MainActivity.this, questions) ,  new StringBuilder ( ).append (MainActivity.getUnanswered1 (MainActivity.this)).append (",") ));
                                            } else {


                                                MainActivity.setUnanswered1 (MainActivity.this, String.valueOf (  ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getId ()));


                                            }


                                        }



                                        else if (MainActivity.getAllAnswered (MainActivity.this).equals("4")){

                                            if (MainActivity.getUnanswered5 (MainActivity.this).isEmpty ()) {

                                                MainActivity.setUnanswered5 (MainActivity.this, String.valueOf (  ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getId ()));
                                            } else {

                                                MainActivity.setUnanswered5 (MainActivity.this, TextHelper.appendId (  (Question) TextHelper.getItemAt (MainActivity.this, questions) ,  new StringBuilder ( ).append (MainActivity.getUnanswered5 (MainActivity.this)).append (",") ));

                                            }

                                        }

                            }


                            if (MainActivity.getPassIndex (MainActivity.this).intValue () + 1 == questions.size ()) {

                                // end of the round: the next round asks the questions left unanswered

                                MainActivity.setPassIndex (MainActivity.this, Integer.valueOf (0));

                                // request is cleared before the round code is checked. Each branch
                                // below therefore starts from an empty request, and a round code
                                // with no branch leaves request empty.
                                MainActivity.setRequest (MainActivity.this, "");
                                // For example, round "0" ending with unanswered1 "4,9" moves to
                                // round "1" with request "4,9". Both sub-branches give the same
                                // result, because request starts empty.
                                if (MainActivity.getAllAnswered (MainActivity.this).equals("0")){
                                    MainActivity.setAllAnswered (MainActivity.this, "1");

                                    MainActivity.setUnanswered2 (MainActivity.this, "");
                                    MainActivity.setUnanswered3 (MainActivity.this, "");

                                    if (MainActivity.getUnanswered1 (MainActivity.this).isEmpty ()) {

                                        MainActivity.setRequest (MainActivity.this, MainActivity.getUnanswered1 (MainActivity.this));

                                    } else {

                                        MainActivity.setRequest (MainActivity.this, MainActivity.getRequest (MainActivity.this) + MainActivity.getUnanswered1 (MainActivity.this));

                                    }
                                    System.out.println("***************************************************************************** :");
                                    System.out.println("Requete :"+MainActivity.getRequest (MainActivity.this));
                                    System.out.println("nonRepondu1 :"+MainActivity.getAllAnswered (MainActivity.this));
                                    System.out.println("nonRepondu1 :"+MainActivity.getUnanswered1 (MainActivity.this));
                                    System.out.println("nonRepondu2 :"+MainActivity.getUnanswered2 (MainActivity.this));
                                    System.out.println("nonRepondu3 :"+MainActivity.getUnanswered3 (MainActivity.this));
                                    TextHelper.printListSize ( questions, TextHelper.newBuilder ("SIZE :"), System.out);
                                    System.out.println("PASSE :"+MainActivity.getPassIndex (MainActivity.this) );
                                    System.out.println("***************************************************************************** :");
                                }

                                else

                                if (MainActivity.getAllAnswered (MainActivity.this).equals("1")){
                                    // Round "1" ends. Round "2" will record its blank answers in
                                    // unanswered3, and request takes unanswered2.
                                    MainActivity.setAllAnswered (MainActivity.this, "2");
                                    MainActivity.setUnanswered1 (MainActivity.this, "");
                                    MainActivity.setUnanswered3 (MainActivity.this, "");

                                    if (!MainActivity.getUnanswered2 (MainActivity.this).isEmpty ()) {

                                        MainActivity.setRequest (MainActivity.this, MainActivity.getRequest (MainActivity.this) + MainActivity.getUnanswered2 (MainActivity.this));
                                        System.out.println("***************************************************************************** :");
                                        System.out.println("Requete :"+MainActivity.getRequest (MainActivity.this));
                                        System.out.println("nonRepondu1 :"+MainActivity.getAllAnswered (MainActivity.this));
                                        System.out.println("nonRepondu1 :"+MainActivity.getUnanswered1 (MainActivity.this));
                                        System.out.println("nonRepondu2 :"+MainActivity.getUnanswered2 (MainActivity.this));
                                        System.out.println("nonRepondu3 :"+MainActivity.getUnanswered3 (MainActivity.this));
                                        TextHelper.printListSize ( questions, TextHelper.newBuilder ("SIZE :"), System.out);
                                        System.out.println("PASSE :"+MainActivity.getPassIndex (MainActivity.this) );
                                        System.out.println("***************************************************************************** :");
                                    } else {

                                        MainActivity.setRequest (MainActivity.this, MainActivity.getUnanswered2 (MainActivity.this));

                                    }

                                }

                                else

                                if (MainActivity.getAllAnswered (MainActivity.this).equals("2")){
                                    // Round "2" ends. request takes unanswered3, and the next
                                    // round, "3", records its blank answers in unanswered1 again.
                                    MainActivity.setAllAnswered (MainActivity.this, "3");
                                    MainActivity.setUnanswered1 (MainActivity.this, "");
                                    MainActivity.setUnanswered2 (MainActivity.this, "");
                                    if (MainActivity.getUnanswered3 (MainActivity.this).isEmpty ()) {

                                        MainActivity.setRequest (MainActivity.this, MainActivity.getUnanswered3 (MainActivity.this));
                                    } else {

                                        MainActivity.setRequest (MainActivity.this, MainActivity.getRequest (MainActivity.this) + MainActivity.getUnanswered3 (MainActivity.this));

                                    }

                                    System.out.println("***************************************************************************** :");
                                    System.out.println("Requete :"+MainActivity.getRequest (MainActivity.this));
                                    System.out.println("nonRepondu1 :"+MainActivity.getAllAnswered (MainActivity.this));
                                    System.out.println("nonRepondu1 :"+MainActivity.getUnanswered1 (MainActivity.this));
                                    System.out.println("nonRepondu2 :"+MainActivity.getUnanswered2 (MainActivity.this));
                                    System.out.println("nonRepondu3 :"+MainActivity.getUnanswered3 (MainActivity.this));
                                    TextHelper.printListSize ( questions, TextHelper.newBuilder ("SIZE :"), System.out);
                                    System.out.println("PASSE :"+MainActivity.getPassIndex (MainActivity.this) );
                                    System.out.println("***************************************************************************** :");

                                }

                                else

                                if (MainActivity.getAllAnswered (MainActivity.this).equals("3")){
                                    // Code "3" loops back to "1", so the cycle 1, 2, 3 repeats
                                    // until a reload returns no rows.
                                    MainActivity.setAllAnswered (MainActivity.this, "1");
                                    MainActivity.setUnanswered2 (MainActivity.this, "");
                                    MainActivity.setUnanswered3 (MainActivity.this, "");

                                    if (MainActivity.getUnanswered1 (MainActivity.this).isEmpty ()) {

                                        MainActivity.setRequest (MainActivity.this, MainActivity.getUnanswered1 (MainActivity.this));
                                    } else {

                                        MainActivity.setRequest (MainActivity.this, MainActivity.getRequest (MainActivity.this) + MainActivity.getUnanswered1 (MainActivity.this));

                                    }

                                }

                                        else if (MainActivity.getAllAnswered (MainActivity.this).equals("4")){
                                            // Code "4" starts a separate path that uses
                                            // unanswered5 and moves to "5". Rounds 0 to 3 never
                                            // produce "4" here.
                                            MainActivity.setAllAnswered (MainActivity.this, "5");
                                            MainActivity.setUnanswered2 (MainActivity.this, "");
                                            MainActivity.setUnanswered3 (MainActivity.this, "");
                                            MainActivity.setUnanswered1 (MainActivity.this, "");

                                            // request takes unanswered5, and the code has already
                                            // moved to "5".
                                            if (MainActivity.getUnanswered5 (MainActivity.this).isEmpty ()) {

                                                MainActivity.setRequest (MainActivity.this, MainActivity.getUnanswered5 (MainActivity.this));
                                            } else {

                                                MainActivity.setRequest (MainActivity.this, MainActivity.getRequest (MainActivity.this) + MainActivity.getUnanswered5 (MainActivity.this));

                                            }

                                            System.out.println("***************************************************************************** :");
                                            System.out.println("Requete :"+MainActivity.getRequest (MainActivity.this));
                                            System.out.println("nonRepondu1 :"+MainActivity.getAllAnswered (MainActivity.this));
                                            System.out.println("nonRepondu1 :"+MainActivity.getUnanswered1 (MainActivity.this));
                                            System.out.println("nonRepondu2 :"+MainActivity.getUnanswered2 (MainActivity.this));
                                            System.out.println("nonRepondu3 :"+MainActivity.getUnanswered3 (MainActivity.this));
                                            System.out.println("nonRepondu4 :"+MainActivity.getUnanswered4 (MainActivity.this));
                                            System.out.println("unanswered5 :"+MainActivity.getUnanswered5 (MainActivity.this));
                                            TextHelper.printListSize ( questions, TextHelper.newBuilder ("SIZE :"), System.out);
                                            System.out.println("PASSE :"+MainActivity.getPassIndex (MainActivity.this) );
                                            System.out.println("***************************************************************************** :");
                                        }


                                        // The old list is emptied and replaced by the rows for the
                                        // ids in request, after idList has filtered them. For
                                        // example, a request of "4,x,9" queries ids 4 and 9.
                                        questions.clear ();


                                        questions = database.queryQuestions(new StringBuilder ().append("select * from lesquestions where id in(").append(idList(MainActivity.getRequest (MainActivity.this))).append(")").toString());


                            } else {

                                // Otherwise the list stays as it is and passIndex moves to the
                                // next question. For example, it goes from 2 to 3 in a
                                // five-question list.
                                MainActivity.setPassIndex (MainActivity.this, Integer.valueOf (MainActivity.getPassIndex (MainActivity.this).intValue () + 1));

                            }

                        }


                        // Checked after the possible reload. A reload with no rows ends the quiz
                        // at the score screen, with the same extras as above plus wrongAnswers
                        // under "fausseRep".
                        if (questions.size () == 0) {

                            if (questions.size () == 0) {

                                Intent scoreIntent = new Intent (getApplicationContext (), ScoreActivity.class);


                                scoreIntent.putExtra ("PASSE_RANG", " passe.toString()");
                                scoreIntent.putExtra ("COURS",  getIntent ().getExtras ().get ("COURS").toString ());
                                scoreIntent.putExtra ("fausseRep", MainActivity.getWrongAnswers (MainActivity.this));

                                scoreIntent.putExtra ("Encouragement", MainActivity.getEncouragementIndex (MainActivity.this).toString ());
                                scoreIntent.putExtra ("Score", MainActivity.getScore (MainActivity.this).toString ());
                                scoreIntent.putExtra ("TOUT_REPONDU", MainActivity.getAllAnswered (MainActivity.this));
                                scoreIntent.putExtra ("fausseRep1", MainActivity.getWrongAnswers1 (MainActivity.this));
                                scoreIntent.putExtra ("fausseRep2", MainActivity.getWrongAnswers2 (MainActivity.this));
                                scoreIntent.putExtra ("condFausseRep", MainActivity.getWrongAnswerCondition (MainActivity.this));
                                scoreIntent.putExtra ("DISCIPLINE", MainActivity.getDiscipline (MainActivity.this));
                                scoreIntent.putExtra ("non",    MainActivity.getNonCount (MainActivity.this));
                                scoreIntent.putExtra ("malangue",   MainActivity.getLanguage (MainActivity.this));


                                startActivity (scoreIntent);
                            }

                        }

            else if (questions.size () > 0) {

                // The next screen is picked from the type string of the question that
                // TextHelper.getItemAt returns. A type not listed here starts nothing.
                Intent idd;



                // Type "1" goes to ChoixActivity with the full set of keys, wrongAnswers under
                // "fausseRep" included.
                if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("1")) {


                    idd = new Intent (getApplicationContext (), ChoixActivity.class);

                    idd.putExtra ("PASSE_RANG",  MainActivity.getPassIndex (MainActivity.this).toString ());

                    idd.putExtra ("COURS",  getIntent ().getExtras ().get ("COURS").toString ());
                    idd.putExtra ("Encouragement", MainActivity.getEncouragementIndex (MainActivity.this).toString ());
                    idd.putExtra ("Score", MainActivity.getScore (MainActivity.this).toString ());
                    idd.putExtra ("TOUT_REPONDU", MainActivity.getAllAnswered (MainActivity.this));
                    idd.putExtra ("QuestionNonRepondu", MainActivity.getQuestionNonRepondu (MainActivity.this));
                    idd.putExtra ("NonRepondu1", MainActivity.getUnanswered1 (MainActivity.this));
                    idd.putExtra ("NonRepondu2", MainActivity.getUnanswered2 (MainActivity.this));
                    idd.putExtra ("NonRepondu3", MainActivity.getUnanswered3 (MainActivity.this));
                    idd.putExtra ("NonRepondu5", MainActivity.getUnanswered5 (MainActivity.this));
                    idd.putExtra ("REQUETE", MainActivity.getRequest (MainActivity.this));
                    idd.putExtra ("fausseRep", MainActivity.getWrongAnswers (MainActivity.this));
                    idd.putExtra ("fausseRep1", MainActivity.getWrongAnswers1 (MainActivity.this));
                    idd.putExtra ("fausseRep2", MainActivity.getWrongAnswers2 (MainActivity.this));
                    idd.putExtra ("condFausseRep", MainActivity.getWrongAnswerCondition (MainActivity.this));
                    idd.putExtra ("DISCIPLINE", MainActivity.getDiscipline (MainActivity.this));
                    idd.putExtra ("non", MainActivity.getNonCount (MainActivity.this));
                    idd.putExtra ("malangue", MainActivity.getLanguage (MainActivity.this));

                    startActivity (idd);
                } else


                    if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("2")
                            || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("0")
                            || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("3")
                            || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("5")) {

                    // Types "2", "0", "3" and "5" share one set of extras and differ only in the
                    // target screen. Type "0" starts another copy of this activity.
                    if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("2")) {

                    idd = new Intent (getApplicationContext (), SelectionActivity.class);

                    } else  if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("0")) {

                    idd = new Intent (getApplicationContext (), MainActivity.class);

                    }

                    else if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("3")) {

                        idd = new Intent (getApplicationContext (), SelectionMultipleActivity.class);

                    } else {

                    // After the outer test, only "5" is left here, so the final else opens
                    // ImgMainActivity.
                    idd = new Intent (getApplicationContext (), ImgMainActivity.class);

                    }

                    idd.putExtra ("PASSE_RANG",  MainActivity.getPassIndex (MainActivity.this).toString ());
                    idd.putExtra ("COURS",  getIntent ().getExtras ().get ("COURS").toString ());
                    idd.putExtra ("Encouragement", MainActivity.getEncouragementIndex (MainActivity.this).toString ());
                    idd.putExtra ("Score", MainActivity.getScore (MainActivity.this).toString ());
                    idd.putExtra ("TOUT_REPONDU", MainActivity.getAllAnswered (MainActivity.this));
                    idd.putExtra ("QuestionNonRepondu", MainActivity.getQuestionNonRepondu (MainActivity.this));
                    idd.putExtra ("NonRepondu1", MainActivity.getUnanswered1 (MainActivity.this));
                    idd.putExtra ("NonRepondu2", MainActivity.getUnanswered2 (MainActivity.this));
                    idd.putExtra ("NonRepondu3", MainActivity.getUnanswered3 (MainActivity.this));
                    idd.putExtra ("NonRepondu5", MainActivity.getUnanswered5 (MainActivity.this));
                    idd.putExtra ("REQUETE", MainActivity.getRequest (MainActivity.this));
                    idd.putExtra ("fausseRep1", MainActivity.getWrongAnswers1 (MainActivity.this));
                    idd.putExtra ("fausseRep2", MainActivity.getWrongAnswers2 (MainActivity.this));
                    idd.putExtra ("condFausseRep", MainActivity.getWrongAnswerCondition (MainActivity.this));
                    idd.putExtra ("DISCIPLINE", MainActivity.getDiscipline (MainActivity.this));
                    idd.putExtra ("non", MainActivity.getNonCount (MainActivity.this));
                    idd.putExtra ("malangue", MainActivity.getLanguage (MainActivity.this));

                    startActivity (idd);

                    } else

                        if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("31")
                                || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("32")
                                || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("33")
                                || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("34")
                                || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("35")
                                || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("36")) {

                        // Types "31" to "36" open the operation screens, one for each type, from
                        // Operation1Activity to Operation6.
                        if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("31")) {

                        idd = new Intent (getApplicationContext (), Operation1Activity.class);

                    } else

                        if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("32")) {

                        idd = new Intent (getApplicationContext (), Operation2Activity.class);

                    }
                        else if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("33")) {

                    idd = new Intent (getApplicationContext (), Operation3.class);

                        }

                        else if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("34")) {

                    idd = new Intent (getApplicationContext (), Operation4.class);

                        }  else if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("35")) {

                    idd = new Intent (getApplicationContext (), Operation5.class);

                        }   else if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("36")) {

                    idd = new Intent (getApplicationContext (), Operation6.class);

                        }

                        else if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("33")) {

                    idd = new Intent (getApplicationContext (), Operation1Activity.class);

                        }


                        else if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("34")) {

                    idd = new Intent (getApplicationContext (), Operation4.class);

                        }  else {

                    idd = new Intent (getApplicationContext (), Operation5.class);

                        }

                // These screens get COURS from the question's own course, and they are not sent
                // "non" or "malangue".
                idd.putExtra ("PASSE_RANG",  MainActivity.getPassIndex (MainActivity.this).toString ());
                idd.putExtra ("COURS",     ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getCourse ());
                idd.putExtra ("Encouragement", MainActivity.getEncouragementIndex (MainActivity.this).toString ());
                idd.putExtra ("Score", MainActivity.getScore (MainActivity.this).toString ());
                idd.putExtra ("TOUT_REPONDU", MainActivity.getAllAnswered (MainActivity.this));
                idd.putExtra ("QuestionNonRepondu", MainActivity.getQuestionNonRepondu (MainActivity.this));
                idd.putExtra ("NonRepondu1", MainActivity.getUnanswered1 (MainActivity.this));
                idd.putExtra ("NonRepondu2", MainActivity.getUnanswered2 (MainActivity.this));
                idd.putExtra ("NonRepondu3", MainActivity.getUnanswered3 (MainActivity.this));
                idd.putExtra ("NonRepondu5", MainActivity.getUnanswered5 (MainActivity.this));
                idd.putExtra ("REQUETE", MainActivity.getRequest (MainActivity.this));

                idd.putExtra ("fausseRep1", MainActivity.getWrongAnswers1 (MainActivity.this));

                idd.putExtra ("fausseRep2", MainActivity.getWrongAnswers2 (MainActivity.this));
                idd.putExtra ("condFausseRep", MainActivity.getWrongAnswerCondition (MainActivity.this));
                idd.putExtra ("DISCIPLINE", MainActivity.getDiscipline (MainActivity.this));

                startActivity (idd);

                        }


                        else if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("11")) {

                    // Type "11" opens ChoixLong, with the question's course as COURS and without
                    // "non".
                    idd = new Intent (getApplicationContext (), ChoixLong.class);

                    idd.putExtra ("PASSE_RANG", MainActivity.getPassIndex (MainActivity.this).toString ());

                    idd.putExtra ("COURS", ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getCourse ());
                    idd.putExtra ("Encouragement", MainActivity.getEncouragementIndex (MainActivity.this).toString ());
                    idd.putExtra ("Score", MainActivity.getScore (MainActivity.this).toString ());
                    idd.putExtra ("TOUT_REPONDU", MainActivity.getAllAnswered (MainActivity.this));
                    idd.putExtra ("QuestionNonRepondu", MainActivity.getQuestionNonRepondu (MainActivity.this));
                    idd.putExtra ("NonRepondu1", MainActivity.getUnanswered1 (MainActivity.this));
                    idd.putExtra ("NonRepondu2", MainActivity.getUnanswered2 (MainActivity.this));
                    idd.putExtra ("NonRepondu3", MainActivity.getUnanswered3 (MainActivity.this));
                    idd.putExtra ("NonRepondu5", MainActivity.getUnanswered5 (MainActivity.this));
                    idd.putExtra ("REQUETE", MainActivity.getRequest (MainActivity.this));
                    idd.putExtra ("fausseRep1", MainActivity.getWrongAnswers1 (MainActivity.this));
                    idd.putExtra ("fausseRep2", MainActivity.getWrongAnswers2 (MainActivity.this));
                    idd.putExtra ("condFausseRep", MainActivity.getWrongAnswerCondition (MainActivity.this));
                    idd.putExtra ("DISCIPLINE", MainActivity.getDiscipline (MainActivity.this));
                    idd.putExtra ("malangue", MainActivity.getLanguage (MainActivity.this));

                    startActivity (idd);
                        }


                        else if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("6")) {

                    // Type "6" opens ChoixImgActivity and passes the question's image choice under
                    // "ImgchoixInit".
                    idd = new Intent (getApplicationContext (), ChoixImgActivity.class);

                    idd.putExtra ("PASSE_RANG", MainActivity.getPassIndex (MainActivity.this).toString ());

                    idd.putExtra ("COURS",  getIntent ().getExtras ().get ("COURS").toString ());
                    idd.putExtra ("Encouragement", MainActivity.getEncouragementIndex (MainActivity.this).toString ());
                    idd.putExtra ("Score", MainActivity.getScore (MainActivity.this).toString ());
                    idd.putExtra ("TOUT_REPONDU", MainActivity.getAllAnswered (MainActivity.this));
                    idd.putExtra ("QuestionNonRepondu", MainActivity.getQuestionNonRepondu (MainActivity.this));
                    idd.putExtra ("NonRepondu1", MainActivity.getUnanswered1 (MainActivity.this));
                    idd.putExtra ("NonRepondu2", MainActivity.getUnanswered2 (MainActivity.this));
                    idd.putExtra ("NonRepondu3", MainActivity.getUnanswered3 (MainActivity.this));
                    idd.putExtra ("NonRepondu5", MainActivity.getUnanswered5 (MainActivity.this));
                    idd.putExtra ("REQUETE", MainActivity.getRequest (MainActivity.this));
                    idd.putExtra ("fausseRep1", MainActivity.getWrongAnswers1 (MainActivity.this));
                    idd.putExtra ("fausseRep2", MainActivity.getWrongAnswers2 (MainActivity.this));
                    idd.putExtra ("condFausseRep", MainActivity.getWrongAnswerCondition (MainActivity.this));
                    idd.putExtra ("DISCIPLINE", MainActivity.getDiscipline (MainActivity.this));
                    idd.putExtra ("ImgchoixInit", ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getImageChoice ());
                    idd.putExtra ("non", MainActivity.getNonCount (MainActivity.this));
                    idd.putExtra ("malangue", MainActivity.getLanguage (MainActivity.this));

                    startActivity (idd);
                        }

            }

                        // Input and button are unlocked only while inputState is 0. Then the typed
                        // text, the answer, the feedback and the result image are cleared on this
                        // screen.
                        MainActivity.getAnswerInput (MainActivity.this).setEnabled (MainActivity.getInputState (MainActivity.this).intValue () == 0);
                        MainActivity.getSubmitButton (MainActivity.this).setEnabled (MainActivity.getInputState (MainActivity.this).intValue () == 0);


                        MainActivity.getAnswerInput (MainActivity.this).setText ("");

                        MainActivity.getAnswerView (MainActivity.this).setText ("");
                        MainActivity.getFeedbackView (MainActivity.this).setText ("");
                        MainActivity.getResultImage (MainActivity.this).setVisibility (View.INVISIBLE);

                        // Only when passIndex lies inside the current list: the question text is
                        // shown again for five fixed course names, and the hint button follows the
                        // question's hint.
                        if (MainActivity.getPassIndex (MainActivity.this).intValue () < questions.size ()) {


                            if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getCourse ().equals ("التناسبية(6): الكتلة الحجمية")

                                    || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getCourse ().equals ("وحدات قياس المساحة")

                                    || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getCourse ().equals ("الموشور القائم و الأسطوانة القائمة: الحجم")
                                    || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getCourse ().equals ("وحدات قياس الحجوم و السعات") || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getCourse ().equals ("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة")

                            ) {


                                MainActivity.getQuestionView (MainActivity.this).setText (Html.fromHtml (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getQuestion ()));


                            }



                            if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getHint () != null) {


                                if (!   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getHint ().trim ().equals ("")) {
                                    MainActivity.getHintButton (MainActivity.this).setVisibility (View.VISIBLE);
                                }else {

                                    MainActivity.getHintButton (MainActivity.this).setVisibility (View.INVISIBLE);


                                }


                            }   else {
                                MainActivity.getHintButton (MainActivity.this).setVisibility (View.INVISIBLE);
                            }


                        }


                        // This final call leaves the hint button hidden when the step ends.
                        MainActivity.getHintButton (MainActivity.this).setVisibility (View.INVISIBLE);

                    }

                }, 3000);




            }
        });







        // Next arrow: skips the wait and does the same bookkeeping and navigation at once, reading
        // whatever is in the input at that moment, without showing or speaking feedback. Types
        // "31" to "36" are not routed from here.
        nextButton.setOnClickListener (new View.OnClickListener () {


            @Override
            public void onClick(View v) {



                // The same wrap of the praise index back to 3 as in the delayed steps.
                if (MainActivity.getEncouragementIndex (MainActivity.this).intValue () == MainActivity.getChoices (MainActivity.this).length - 1) {
                    MainActivity.setEncouragementIndex (MainActivity.this, Integer.valueOf (3));

                }




                // With no questions loaded, the score screen starts right away.
                if (questions.size () == 0) {

                    Intent scoreIntent = new Intent (getApplicationContext (), ScoreActivity.class);


                    scoreIntent.putExtra ("PASSE_RANG", " passe.toString()");
                    scoreIntent.putExtra ("COURS",  getIntent ().getExtras ().get ("COURS").toString ());
                    scoreIntent.putExtra ("Encouragement", MainActivity.getEncouragementIndex (MainActivity.this).toString ());
                    scoreIntent.putExtra ("Score", MainActivity.getScore (MainActivity.this).toString ());
                    scoreIntent.putExtra ("TOUT_REPONDU", MainActivity.getAllAnswered (MainActivity.this));
                    scoreIntent.putExtra ("fausseRep1", MainActivity.getWrongAnswers1 (MainActivity.this));
                    scoreIntent.putExtra ("fausseRep2", MainActivity.getWrongAnswers2 (MainActivity.this));
                    scoreIntent.putExtra ("condFausseRep", MainActivity.getWrongAnswerCondition (MainActivity.this));
                    scoreIntent.putExtra ("DISCIPLINE", MainActivity.getDiscipline (MainActivity.this));
                    scoreIntent.putExtra ("non",    MainActivity.getNonCount (MainActivity.this));
                    scoreIntent.putExtra ("malangue",   MainActivity.getLanguage (MainActivity.this));

                    startActivity (scoreIntent);
                }




                if (questions.size () > 0) {


                    // Input that does not match, including input left empty when the arrow is
                    // pressed, adds the id to wrongAnswers. For example, skipping question 12 when
                    // wrongAnswers is "4" gives "4,12".
                    if (!MainActivity.getAnswerInput (MainActivity.this).getText ().toString ().replaceAll ("  ", " ").trim ().equalsIgnoreCase ( ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getAnswer ().toString ().toString ()))

                    // not answered or wrong: the question id goes to the wrong answers
                    {

                        if (MainActivity.getWrongAnswers (MainActivity.this).isEmpty ()) {

                            MainActivity.setWrongAnswers (MainActivity.this, String.valueOf (  ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getId ()));


                        } else {

                            MainActivity.setWrongAnswers (MainActivity.this, MainActivity.getWrongAnswers (MainActivity.this) + "," + String.valueOf (  ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getId ()));

                            System.out.println("*********************************** Reponse  FAAAAAAUUUUUSE****************************************** :");
                            System.out.println("SCORE :"+MainActivity.getScore (MainActivity.this));

                            System.out.println("Reponse Fausse :"+MainActivity.getWrongAnswers (MainActivity.this));


                        }

                    }



                    // A blank input also goes into the unanswered list of the current round, so a
                    // question skipped with the arrow comes back in the next round.
                    if (MainActivity.getAnswerInput (MainActivity.this).getText ().toString ().trim ().equals ("")) {


                        // Codes "0" and "3" share unanswered1, because round "3" ends by going
                        // back to "1", which re-asks the ids in unanswered1.
                        if (MainActivity.getAllAnswered (MainActivity.this).equals("0")){


                            if (!MainActivity.getUnanswered1 (MainActivity.this).isEmpty ()) {

                                MainActivity.setUnanswered1 (MainActivity.this, TextHelper.appendId (  (Question) TextHelper.getItemAt (MainActivity.this, questions) ,  new StringBuilder ( ).append (MainActivity.getUnanswered1 (MainActivity.this)).append (",") ));
                            } else {

                                MainActivity.setUnanswered1 (MainActivity.this, String.valueOf (  ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getId ()));

                            }
                        }


                        else


                            if (MainActivity.getAllAnswered (MainActivity.this).equals("1")){


                                if (MainActivity.getUnanswered2 (MainActivity.this).isEmpty ()) {

                                    MainActivity.setUnanswered2 (MainActivity.this, String.valueOf (  ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getId ()));
                                } else {

                                    MainActivity.setUnanswered2 (MainActivity.this, TextHelper.appendId (  (Question) TextHelper.getItemAt (MainActivity.this, questions) ,  new StringBuilder ( ).append (MainActivity.getUnanswered2 (MainActivity.this)).append (",") ));

                                }
                            }



                            else

                                if (MainActivity.getAllAnswered (MainActivity.this).equals("2")){


                                    if (MainActivity.getUnanswered3 (MainActivity.this).isEmpty ()) {

                                        MainActivity.setUnanswered3 (MainActivity.this, String.valueOf (  ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getId ()));
                                    } else {


                                        MainActivity.setUnanswered3 (MainActivity.this, TextHelper.appendId (  (Question) TextHelper.getItemAt (MainActivity.this, questions) ,  new StringBuilder ( ).append (MainActivity.getUnanswered3 (MainActivity.this)).append (",") ));


                                    }

                                }

                                else if (MainActivity.getAllAnswered (MainActivity.this).equals("3")){


                                    if (!MainActivity.getUnanswered1 (MainActivity.this).isEmpty ()) {

                                        MainActivity.setUnanswered1 (MainActivity.this, TextHelper.appendId (  (Question) TextHelper.getItemAt (MainActivity.this, questions) ,  new StringBuilder ( ).append (MainActivity.getUnanswered1 (MainActivity.this)).append (",") ));
                                    } else {


                                        MainActivity.setUnanswered1 (MainActivity.this, String.valueOf (  ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getId ()));


                                    }


                                }


                            else

                                if (MainActivity.getAllAnswered (MainActivity.this).equals("4")){

                            if (MainActivity.getUnanswered5 (MainActivity.this).isEmpty ()) {

                                MainActivity.setUnanswered5 (MainActivity.this, String.valueOf (  ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getId ()));
                            } else {

                                MainActivity.setUnanswered5 (MainActivity.this, TextHelper.appendId (  (Question) TextHelper.getItemAt (MainActivity.this, questions) ,  new StringBuilder ( ).append (MainActivity.getUnanswered5 (MainActivity.this)).append (",") ));

                            }

                        }

                    }



                    // When the skipped question was the last one, the round ends here exactly as
                    // it does in the delayed steps.
                    if (MainActivity.getPassIndex (MainActivity.this).intValue () + 1 == questions.size ()) {

                        // end of the round: the next round asks the questions left unanswered

                        MainActivity.setPassIndex (MainActivity.this, Integer.valueOf (0));

                        // request starts empty, so each branch sets it to just the list of the
                        // round that ended.
                        MainActivity.setRequest (MainActivity.this, "");
                        if (MainActivity.getAllAnswered (MainActivity.this).equals("0")){
                            MainActivity.setAllAnswered (MainActivity.this, "1");

                            MainActivity.setUnanswered2 (MainActivity.this, "");
                            MainActivity.setUnanswered3 (MainActivity.this, "");

                            if (MainActivity.getUnanswered1 (MainActivity.this).isEmpty ()) {

                                MainActivity.setRequest (MainActivity.this, MainActivity.getUnanswered1 (MainActivity.this));

                            } else {

                                MainActivity.setRequest (MainActivity.this, MainActivity.getRequest (MainActivity.this) + MainActivity.getUnanswered1 (MainActivity.this));

                            }
                            System.out.println("***************************************************************************** :");
                            System.out.println("Requete :"+MainActivity.getRequest (MainActivity.this));
                            System.out.println("nonRepondu1 :"+MainActivity.getAllAnswered (MainActivity.this));
                            System.out.println("nonRepondu1 :"+MainActivity.getUnanswered1 (MainActivity.this));
                            System.out.println("nonRepondu2 :"+MainActivity.getUnanswered2 (MainActivity.this));
                            System.out.println("nonRepondu3 :"+MainActivity.getUnanswered3 (MainActivity.this));
                            TextHelper.printListSize ( questions, TextHelper.newBuilder ("SIZE :"), System.out);
                            System.out.println("PASSE :"+MainActivity.getPassIndex (MainActivity.this) );
                            System.out.println("***************************************************************************** :");
                        }

                        else

                            if (MainActivity.getAllAnswered (MainActivity.this).equals("1")){
                                // Round "1" ends, and request takes unanswered2 for round "2".
                                MainActivity.setAllAnswered (MainActivity.this, "2");
                                MainActivity.setUnanswered1 (MainActivity.this, "");
                                MainActivity.setUnanswered3 (MainActivity.this, "");

                                if (!MainActivity.getUnanswered2 (MainActivity.this).isEmpty ()) {

                                    MainActivity.setRequest (MainActivity.this, MainActivity.getRequest (MainActivity.this) + MainActivity.getUnanswered2 (MainActivity.this));
                                    System.out.println("***************************************************************************** :");
                                    System.out.println("Requete :"+MainActivity.getRequest (MainActivity.this));
                                    System.out.println("nonRepondu1 :"+MainActivity.getAllAnswered (MainActivity.this));
                                    System.out.println("nonRepondu1 :"+MainActivity.getUnanswered1 (MainActivity.this));
                                    System.out.println("nonRepondu2 :"+MainActivity.getUnanswered2 (MainActivity.this));
                                    System.out.println("nonRepondu3 :"+MainActivity.getUnanswered3 (MainActivity.this));
                                    TextHelper.printListSize ( questions, TextHelper.newBuilder ("SIZE :"), System.out);
                                    System.out.println("PASSE :"+MainActivity.getPassIndex (MainActivity.this) );
                                    System.out.println("***************************************************************************** :");
                                } else {

                                    MainActivity.setRequest (MainActivity.this, MainActivity.getUnanswered2 (MainActivity.this));

                                }

                            }

                            else

                                if (MainActivity.getAllAnswered (MainActivity.this).equals("2")){
                                    // Round "2" ends, and request takes unanswered3 for round "3".
                                    MainActivity.setAllAnswered (MainActivity.this, "3");
                                    MainActivity.setUnanswered1 (MainActivity.this, "");
                                    MainActivity.setUnanswered2 (MainActivity.this, "");
                                    if (MainActivity.getUnanswered3 (MainActivity.this).isEmpty ()) {

                                        MainActivity.setRequest (MainActivity.this, MainActivity.getUnanswered3 (MainActivity.this));
                                    } else {

                                        MainActivity.setRequest (MainActivity.this, MainActivity.getRequest (MainActivity.this) + MainActivity.getUnanswered3 (MainActivity.this));

                                    }

                                    System.out.println("***************************************************************************** :");
                                    System.out.println("Requete :"+MainActivity.getRequest (MainActivity.this));
                                    System.out.println("nonRepondu1 :"+MainActivity.getAllAnswered (MainActivity.this));
                                    System.out.println("nonRepondu1 :"+MainActivity.getUnanswered1 (MainActivity.this));
                                    System.out.println("nonRepondu2 :"+MainActivity.getUnanswered2 (MainActivity.this));
                                    System.out.println("nonRepondu3 :"+MainActivity.getUnanswered3 (MainActivity.this));
                                    TextHelper.printListSize ( questions, TextHelper.newBuilder ("SIZE :"), System.out);
                                    System.out.println("PASSE :"+MainActivity.getPassIndex (MainActivity.this) );
                                    System.out.println("***************************************************************************** :");

                                }

                                else

                                    if (MainActivity.getAllAnswered (MainActivity.this).equals("3")){
                                        // Code "3" goes back to "1" and re-asks unanswered1.
                                        MainActivity.setAllAnswered (MainActivity.this, "1");
                                        MainActivity.setUnanswered2 (MainActivity.this, "");
                                        MainActivity.setUnanswered3 (MainActivity.this, "");

                                        if (MainActivity.getUnanswered1 (MainActivity.this).isEmpty ()) {

                                            MainActivity.setRequest (MainActivity.this, MainActivity.getUnanswered1 (MainActivity.this));
                                        } else {

                                            MainActivity.setRequest (MainActivity.this, MainActivity.getRequest (MainActivity.this) + MainActivity.getUnanswered1 (MainActivity.this));

                                        }

                                    }

                                    else if (MainActivity.getAllAnswered (MainActivity.this).equals("4")){
                                        // Code "4" moves to "5" and requests the ids in
                                        // unanswered5.
                                        MainActivity.setAllAnswered (MainActivity.this, "5");
                                        MainActivity.setUnanswered2 (MainActivity.this, "");
                                        MainActivity.setUnanswered3 (MainActivity.this, "");
                                        MainActivity.setUnanswered1 (MainActivity.this, "");

                                        if (MainActivity.getUnanswered5 (MainActivity.this).isEmpty ()) {

                                            MainActivity.setRequest (MainActivity.this, MainActivity.getUnanswered5 (MainActivity.this));
                                        } else {

                                            MainActivity.setRequest (MainActivity.this, MainActivity.getRequest (MainActivity.this) + MainActivity.getUnanswered5 (MainActivity.this));

                                        }

                                        System.out.println("***************************************************************************** :");
                                        System.out.println("Requete :"+MainActivity.getRequest (MainActivity.this));
                                        System.out.println("nonRepondu1 :"+MainActivity.getAllAnswered (MainActivity.this));
                                        System.out.println("nonRepondu1 :"+MainActivity.getUnanswered1 (MainActivity.this));
                                        System.out.println("nonRepondu2 :"+MainActivity.getUnanswered2 (MainActivity.this));
                                        System.out.println("nonRepondu3 :"+MainActivity.getUnanswered3 (MainActivity.this));
                                        System.out.println("nonRepondu4 :"+MainActivity.getUnanswered4 (MainActivity.this));
                                        System.out.println("unanswered5 :"+MainActivity.getUnanswered5 (MainActivity.this));
                                        TextHelper.printListSize ( questions, TextHelper.newBuilder ("SIZE :"), System.out);
                                        System.out.println("PASSE :"+MainActivity.getPassIndex (MainActivity.this) );
                                        System.out.println("***************************************************************************** :");
                                    }


                                    // Reloads the round from request through idList. If no rows
                                    // come back, the score screen starts below.
                                    questions.clear ();

                                    questions = database.queryQuestions(new StringBuilder ().append("select * from lesquestions where id in(").append(idList(MainActivity.getRequest (MainActivity.this))).append(")").toString());


                    } else {

                            // Middle of the round: passIndex just moves to the next position.
                            MainActivity.setPassIndex (MainActivity.this, Integer.valueOf (MainActivity.getPassIndex (MainActivity.this).intValue () + 1));

                    }

                }



                // On this path the score screen also gets wrongAnswers under "fausseRep".
                if (questions.size () == 0) {

                    if (questions.size () == 0) {

                        Intent scoreIntent = new Intent (getApplicationContext (), ScoreActivity.class);


                        scoreIntent.putExtra ("PASSE_RANG", " passe.toString()");
                        scoreIntent.putExtra ("COURS",  getIntent ().getExtras ().get ("COURS").toString ());

                        scoreIntent.putExtra ("fausseRep", MainActivity.getWrongAnswers (MainActivity.this));

                        scoreIntent.putExtra ("Encouragement", MainActivity.getEncouragementIndex (MainActivity.this).toString ());
                        scoreIntent.putExtra ("Score", MainActivity.getScore (MainActivity.this).toString ());
                        scoreIntent.putExtra ("TOUT_REPONDU", MainActivity.getAllAnswered (MainActivity.this));
                        scoreIntent.putExtra ("fausseRep1", MainActivity.getWrongAnswers1 (MainActivity.this));
                        scoreIntent.putExtra ("fausseRep2", MainActivity.getWrongAnswers2 (MainActivity.this));
                        scoreIntent.putExtra ("condFausseRep", MainActivity.getWrongAnswerCondition (MainActivity.this));
                        scoreIntent.putExtra ("DISCIPLINE", MainActivity.getDiscipline (MainActivity.this));
                        scoreIntent.putExtra ("non",    MainActivity.getNonCount (MainActivity.this));
                        scoreIntent.putExtra ("malangue",   MainActivity.getLanguage (MainActivity.this));

                        startActivity (scoreIntent);
                    }

                }

                else if (questions.size () > 0) {

                    Intent idd;



                    // Type "1" goes to ChoixActivity with wrongAnswers under "fausseRep".
                    if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("1")) {


                        idd = new Intent (getApplicationContext (), ChoixActivity.class);

                        idd.putExtra ("PASSE_RANG",  MainActivity.getPassIndex (MainActivity.this).toString ());

                        idd.putExtra ("COURS",  getIntent ().getExtras ().get ("COURS").toString ());
                        idd.putExtra ("Encouragement", MainActivity.getEncouragementIndex (MainActivity.this).toString ());
                        idd.putExtra ("Score", MainActivity.getScore (MainActivity.this).toString ());
                        idd.putExtra ("TOUT_REPONDU", MainActivity.getAllAnswered (MainActivity.this));
                        idd.putExtra ("QuestionNonRepondu", MainActivity.getQuestionNonRepondu (MainActivity.this));
                        idd.putExtra ("NonRepondu1", MainActivity.getUnanswered1 (MainActivity.this));
                        idd.putExtra ("NonRepondu2", MainActivity.getUnanswered2 (MainActivity.this));
                        idd.putExtra ("NonRepondu3", MainActivity.getUnanswered3 (MainActivity.this));
                        idd.putExtra ("NonRepondu5", MainActivity.getUnanswered5 (MainActivity.this));
                        idd.putExtra ("REQUETE", MainActivity.getRequest (MainActivity.this));
                        idd.putExtra ("fausseRep", MainActivity.getWrongAnswers (MainActivity.this));
                        idd.putExtra ("fausseRep1", MainActivity.getWrongAnswers1 (MainActivity.this));
                        idd.putExtra ("fausseRep2", MainActivity.getWrongAnswers2 (MainActivity.this));
                        idd.putExtra ("condFausseRep", MainActivity.getWrongAnswerCondition (MainActivity.this));
                        idd.putExtra ("DISCIPLINE", MainActivity.getDiscipline (MainActivity.this));
                        idd.putExtra ("non", MainActivity.getNonCount (MainActivity.this));
                        idd.putExtra ("malangue", MainActivity.getLanguage (MainActivity.this));

                        startActivity (idd);
                    } else


                        if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("2")
                                || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("0")
                                || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("3")
                                || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("5")) {

                        // Types "2", "0", "3" and "5" share one set of extras and differ only in
                        // the target screen.
                        if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("2")) {

                            idd = new Intent (getApplicationContext (), SelectionActivity.class);

                        } else  if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("0")) {

                            idd = new Intent (getApplicationContext (), MainActivity.class);

                        }

                        else if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("3")) {

                            idd = new Intent (getApplicationContext (), SelectionMultipleActivity.class);

                        } else {

                                idd = new Intent (getApplicationContext (), ImgMainActivity.class);

                            }

                        idd.putExtra ("PASSE_RANG",  MainActivity.getPassIndex (MainActivity.this).toString ());
                        idd.putExtra ("COURS",  getIntent ().getExtras ().get ("COURS").toString ());
                        idd.putExtra ("Encouragement", MainActivity.getEncouragementIndex (MainActivity.this).toString ());
                        idd.putExtra ("Score", MainActivity.getScore (MainActivity.this).toString ());
                        idd.putExtra ("TOUT_REPONDU", MainActivity.getAllAnswered (MainActivity.this));
                        idd.putExtra ("QuestionNonRepondu", MainActivity.getQuestionNonRepondu (MainActivity.this));
                        idd.putExtra ("NonRepondu1", MainActivity.getUnanswered1 (MainActivity.this));
                        idd.putExtra ("NonRepondu2", MainActivity.getUnanswered2 (MainActivity.this));
                        idd.putExtra ("NonRepondu3", MainActivity.getUnanswered3 (MainActivity.this));
                        idd.putExtra ("NonRepondu5", MainActivity.getUnanswered5 (MainActivity.this));
                        idd.putExtra ("REQUETE", MainActivity.getRequest (MainActivity.this));
                        idd.putExtra ("fausseRep1", MainActivity.getWrongAnswers1 (MainActivity.this));
                        idd.putExtra ("fausseRep2", MainActivity.getWrongAnswers2 (MainActivity.this));
                        idd.putExtra ("condFausseRep", MainActivity.getWrongAnswerCondition (MainActivity.this));
                        idd.putExtra ("DISCIPLINE", MainActivity.getDiscipline (MainActivity.this));
                        idd.putExtra ("non", MainActivity.getNonCount (MainActivity.this));
                        idd.putExtra ("malangue", MainActivity.getLanguage (MainActivity.this));

                        startActivity (idd);

                        }

                            else if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("11")) {

                                // Type "11": ChoixLong gets the question's own course as COURS and
                                // no "non".
                                idd = new Intent (getApplicationContext (), ChoixLong.class);

                                idd.putExtra ("PASSE_RANG", MainActivity.getPassIndex (MainActivity.this).toString ());

                                idd.putExtra ("COURS", ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getCourse ());
                                idd.putExtra ("Encouragement", MainActivity.getEncouragementIndex (MainActivity.this).toString ());
                                idd.putExtra ("Score", MainActivity.getScore (MainActivity.this).toString ());
                                idd.putExtra ("TOUT_REPONDU", MainActivity.getAllAnswered (MainActivity.this));
                                idd.putExtra ("QuestionNonRepondu", MainActivity.getQuestionNonRepondu (MainActivity.this));
                                idd.putExtra ("NonRepondu1", MainActivity.getUnanswered1 (MainActivity.this));
                                idd.putExtra ("NonRepondu2", MainActivity.getUnanswered2 (MainActivity.this));
                                idd.putExtra ("NonRepondu3", MainActivity.getUnanswered3 (MainActivity.this));
                                idd.putExtra ("NonRepondu5", MainActivity.getUnanswered5 (MainActivity.this));
                                idd.putExtra ("REQUETE", MainActivity.getRequest (MainActivity.this));
                                idd.putExtra ("fausseRep1", MainActivity.getWrongAnswers1 (MainActivity.this));
                                idd.putExtra ("fausseRep2", MainActivity.getWrongAnswers2 (MainActivity.this));
                                idd.putExtra ("condFausseRep", MainActivity.getWrongAnswerCondition (MainActivity.this));
                                idd.putExtra ("DISCIPLINE", MainActivity.getDiscipline (MainActivity.this));
                                idd.putExtra ("malangue", MainActivity.getLanguage (MainActivity.this));

                                startActivity (idd);
                            }

                            else


                                if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getType ().equals ("6")) {

                                    // Type "6": ChoixImgActivity gets the question's image choice
                                    // under "ImgchoixInit".
                                    idd = new Intent (getApplicationContext (), ChoixImgActivity.class);

                                    idd.putExtra ("PASSE_RANG", MainActivity.getPassIndex (MainActivity.this).toString ());

                                    idd.putExtra ("COURS",  getIntent ().getExtras ().get ("COURS").toString ());
                                    idd.putExtra ("Encouragement", MainActivity.getEncouragementIndex (MainActivity.this).toString ());
                                    idd.putExtra ("Score", MainActivity.getScore (MainActivity.this).toString ());
                                    idd.putExtra ("TOUT_REPONDU", MainActivity.getAllAnswered (MainActivity.this));
                                    idd.putExtra ("QuestionNonRepondu", MainActivity.getQuestionNonRepondu (MainActivity.this));
                                    idd.putExtra ("NonRepondu1", MainActivity.getUnanswered1 (MainActivity.this));
                                    idd.putExtra ("NonRepondu2", MainActivity.getUnanswered2 (MainActivity.this));
                                    idd.putExtra ("NonRepondu3", MainActivity.getUnanswered3 (MainActivity.this));
                                    idd.putExtra ("NonRepondu5", MainActivity.getUnanswered5 (MainActivity.this));
                                    idd.putExtra ("REQUETE", MainActivity.getRequest (MainActivity.this));
                                    idd.putExtra ("fausseRep1", MainActivity.getWrongAnswers1 (MainActivity.this));
                                    idd.putExtra ("fausseRep2", MainActivity.getWrongAnswers2 (MainActivity.this));
                                    idd.putExtra ("condFausseRep", MainActivity.getWrongAnswerCondition (MainActivity.this));
                                    idd.putExtra ("DISCIPLINE", MainActivity.getDiscipline (MainActivity.this));
                                    idd.putExtra ("ImgchoixInit", ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getImageChoice ());
                                    idd.putExtra ("non", MainActivity.getNonCount (MainActivity.this));
                                    idd.putExtra ("malangue", MainActivity.getLanguage (MainActivity.this));

                                    startActivity (idd);
                                }

                }

                // After navigation has started, this screen's input lock and feedback are reset.
                MainActivity.getAnswerInput (MainActivity.this).setEnabled (MainActivity.getInputState (MainActivity.this).intValue () == 0);
                MainActivity.getSubmitButton (MainActivity.this).setEnabled (MainActivity.getInputState (MainActivity.this).intValue () == 0);


                MainActivity.getAnswerInput (MainActivity.this).setText ("");

                MainActivity.getAnswerView (MainActivity.this).setText ("");
                MainActivity.getFeedbackView (MainActivity.this).setText ("");
                MainActivity.getResultImage (MainActivity.this).setVisibility (View.INVISIBLE);


                // The question text and the hint button are updated for the position now current,
                // as in the delayed steps.
                if (MainActivity.getPassIndex (MainActivity.this).intValue () < questions.size ()) {


                    if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getCourse ().equals ("التناسبية(6): الكتلة الحجمية")

                            || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getCourse ().equals ("وحدات قياس المساحة")

                            || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getCourse ().equals ("الموشور القائم و الأسطوانة القائمة: الحجم")
                            || ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getCourse ().equals ("وحدات قياس الحجوم و السعات")|| ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getCourse ().equals ("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة")

                    ) {


                        MainActivity.getQuestionView (MainActivity.this).setText (Html.fromHtml (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getQuestion ()));


                    }


                    if (   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getHint () != null) {


                        if (!   ((Question) TextHelper.getItemAt (MainActivity.this, questions)).getHint ().trim ().equals ("")) {
                            MainActivity.getHintButton (MainActivity.this).setVisibility (View.VISIBLE);
                        }else {

                            MainActivity.getHintButton (MainActivity.this).setVisibility (View.INVISIBLE);


                        }


                    }   else {
                        MainActivity.getHintButton (MainActivity.this).setVisibility (View.INVISIBLE);
                    }


                }


                // Leaves the hint button hidden at the end of the click.
                MainActivity.getHintButton (MainActivity.this).setVisibility (View.INVISIBLE);

            }
        });

    }

    /**
     * The static accessors take the activity as a parameter, so the anonymous listeners and
     * runnables can read its fields through MainActivity.this. Each getter returns the field as it
     * stands, null included.
     */
    public static TextView getAnswerView(MainActivity mainActivity) {
        return mainActivity.answerView;
    }

    public static Integer getPassIndex(MainActivity mainActivity) {
        return mainActivity.passIndex;
    }

    /**
     * The setters store the value and return that same value. The callers in this class do not use
     * the returned value.
     */
    public static Integer setPassIndex(MainActivity mainActivity, Integer passIndex) {
        mainActivity.passIndex = passIndex;
        return passIndex;
    }

    public static String setWrongAnswers(MainActivity mainActivity, String wrongAnswers) {
        mainActivity.wrongAnswers = wrongAnswers;
        return wrongAnswers;
    }

    public static Integer setEncouragementIndex(MainActivity mainActivity, Integer encouragementIndex) {
        mainActivity.encouragementIndex = encouragementIndex;
        return encouragementIndex;
    }

    public static String getWrongAnswers1(MainActivity mainActivity) {
        return mainActivity.wrongAnswers1;
    }

    public static String setAllAnswered(MainActivity mainActivity, String allAnswered) {
        mainActivity.allAnswered = allAnswered;
        return allAnswered;
    }

    public static Integer getNonCount(MainActivity mainActivity) {
        return mainActivity.nonCount;
    }

    public static String setUnanswered1(MainActivity mainActivity, String unanswered1) {
        mainActivity.unanswered1 = unanswered1;
        return unanswered1;
    }

    public static ImageView getResultImage(MainActivity mainActivity) {
        return mainActivity.resultImage;
    }

    public static String setUnanswered2(MainActivity mainActivity, String unanswered2) {
        mainActivity.unanswered2 = unanswered2;
        return unanswered2;
    }

    /**
     * While inputState is 0, the checks lock the input and the validate button, and the delayed
     * steps and the next arrow unlock them.
     */
    public static Integer getInputState(MainActivity mainActivity) {
        return mainActivity.inputState;
    }

    public static String setUnanswered3(MainActivity mainActivity, String unanswered3) {
        mainActivity.unanswered3 = unanswered3;
        return unanswered3;
    }

    public static Button getSubmitButton(MainActivity mainActivity) {
        return mainActivity.submitButton;
    }

    public static String setUnanswered5(MainActivity mainActivity, String unanswered5) {
        mainActivity.unanswered5 = unanswered5;
        return unanswered5;
    }

    public static Integer getEncouragementIndex(MainActivity mainActivity) {
        return mainActivity.encouragementIndex;
    }

    public static String setRequest(MainActivity mainActivity, String request) {
        mainActivity.request = request;
        return request;
    }

    public static Integer getScore(MainActivity mainActivity) {
        return mainActivity.score;
    }

    public static String[] getChoices(MainActivity mainActivity) {
        return mainActivity.choices;
    }

    public static String getWrongAnswers(MainActivity mainActivity) {
        return mainActivity.wrongAnswers;
    }

    public static TextView getFeedbackView(MainActivity mainActivity) {
        return mainActivity.feedbackView;
    }

    public static String getWrongAnswers2(MainActivity mainActivity) {
        return mainActivity.wrongAnswers2;
    }

    public static String getAllAnswered(MainActivity mainActivity) {
        return mainActivity.allAnswered;
    }

    public static String getUnanswered1(MainActivity mainActivity) {
        return mainActivity.unanswered1;
    }

    public static String getUnanswered2(MainActivity mainActivity) {
        return mainActivity.unanswered2;
    }

    public static String getUnanswered3(MainActivity mainActivity) {
        return mainActivity.unanswered3;
    }

    public static String getUnanswered5(MainActivity mainActivity) {
        return mainActivity.unanswered5;
    }

    public static String getQuestionNonRepondu(MainActivity mainActivity) {
        return mainActivity.questionNonRepondu;
    }

    public static TextView getQuestionView(MainActivity mainActivity) {
        return mainActivity.questionView;
    }

    public static String getWrongAnswerCondition(MainActivity mainActivity) {
        return mainActivity.wrongAnswerCondition;
    }

    public static String getDiscipline(MainActivity mainActivity) {
        return mainActivity.discipline;
    }

    public static String getRequest(MainActivity mainActivity) {
        return mainActivity.request;
    }

    public static String getLanguage(MainActivity mainActivity) {
        return mainActivity.language;
    }

    public static EditText getAnswerInput(MainActivity mainActivity) {
        return mainActivity.answerInput;
    }

    public static Button getHintButton(MainActivity mainActivity) {
        return mainActivity.hintButton;
    }

    public static String getUnanswered4(MainActivity mainActivity) {
        return mainActivity.unanswered4;
    }

    /**
     * Back opens Grammaire whatever the discipline is, and only the language is passed on. The
     * default back handling is not called, so this method does not finish the screen.
     */
    @Override
    public void onBackPressed() {

        Intent intent;

        if (getDiscipline(this).equals("CONJUGAISON"))
        { intent = new Intent(getApplicationContext(), Grammaire.class); }
        else if (getDiscipline(this).equals("GRAMMAIRE"))
        { intent = new Intent(getApplicationContext(), Grammaire.class); }

        else if (getDiscipline(this).equals("LEXIQUE"))
        { intent = new Intent(getApplicationContext(), Grammaire.class); }

        else if (getDiscipline(this).equals("ORTHOGRAPHE"))
        { intent = new Intent(getApplicationContext(), Grammaire.class); }

        else if (getDiscipline(this).equals("ORTHOGRAPHE"))
        { intent = new Intent(getApplicationContext(), Grammaire.class); }

        else { intent = new Intent(getApplicationContext(), Grammaire.class); }

        intent.putExtra("malangue",getLanguage(this));
        startActivity(intent);

    }

    /**
     * Releases both speech engines. The null checks cover the case where onCreate stopped before
     * the engines were created, for example when the COURS extra is missing.
     */
    @Override
    protected void onDestroy() {
        if (answerSpeech != null) {
            answerSpeech.shutdown();
        }
        if (englishSpeech != null) {
            englishSpeech.shutdown();
        }
        // super.onDestroy is called after both engines have been shut down.
        super.onDestroy();
    }

    // keeps only the numeric question ids of a comma-separated list
    private static String idList(String ids) {
        // Builds a comma list of the numeric entries in ids, trimming spaces and dropping
        // everything else. For example, " 4, x,9,,-2" gives "4,9,-2", and null or "" gives an
        // empty string.
        StringBuilder list = new StringBuilder();
        if (ids == null) {
            return "";
        }
        // split keeps the empty pieces between commas, and those fail the number test below. split
        // drops trailing empty pieces itself.
        for (String id : ids.split(",")) {
            String value = id.trim();
            if (value.matches("-?\\d+")) {
                // A comma goes only before the second and later ids that are kept, so the result
                // never starts or ends with a comma.
                if (list.length() > 0) {
                    list.append(",");
                }
                list.append(value);
            }
        }
        return list.toString();
    }

}
