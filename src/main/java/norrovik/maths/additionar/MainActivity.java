package norrovik.maths.additionar;

import android.content.Intent;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.data.Question;
import app.data.QuestionDatabase;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * This screen asks one typed-answer question from the loaded list. The IME Go action checks the
 * answer, speaks feedback, and after 3 seconds either moves to the next question's screen or to
 * the score screen.
 */
public class MainActivity extends AppCompatActivity {
    public TextToSpeech englishSpeech;
    public TextView answerView;
    public ImageView resultImage;
    public Button hintButton;
    public Button helpButton;
    /**
     * The current question is questions.get(correctCount), so correctCount has to stay below
     * questions.size() whenever an answer is checked.
     */
    public List<Question> questions;
    public TextView feedbackView;
    public TextView titleView;
    public TextView counterView;
    public EditText answerInput;
    public Button nextButton;
    public ImageView hintImage;
    public TextToSpeech answerSpeech;
    public QuestionDatabase database = new QuestionDatabase(this);
    public Integer correctCount = 0;
    public Integer score = 0;
    public String language = "francais";
    public String category = "0";
    public String wordAnswer = "";
    public String currentWord = "";
    public String allAnswered = "";
    public String expectedAnswer = "";
    public String pendingAnswer = "0";
    public String correctAnswer = "";
    public String unanswered1 = "";
    public String unanswered2 = "";
    public String unanswered3 = "";
    public String subject = "";
    public String type = "";
    /**
     * While this is 0, the answer input and the next button are disabled after each answer.
     */
    public Integer answerLocked = 0;
    public String motherTongue = "";
    public String[] choices = null;
    public String[] englishMessages = null;
    /**
     * This indexes both choices and englishMessages, so both arrays must be longer than the
     * largest index reached. It starts at 3 and wraps to 2 at the last slot.
     */
    public Integer encouragementIndex = 3;
    /**
     * This cycles 0 to 2 and picks the spoken message after a wrong answer.
     */
    public Integer hintIndex = 0;

    {
        Integer.valueOf(0);
        new ArrayList<>();
    }

    /**
     * This handles only action code 2. It always returns false, so the editor still applies its
     * default handling as well.
     */
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
            // 2 is EditorInfo.IME_ACTION_GO
            if (keyCode == 2) {
                // An empty input only shows a toast. The delayed step below is still scheduled
                // even in that case.
                if (answerInput.getText().toString().isEmpty()) {
                    Toast.makeText(MainActivity.this, " Veuillez saisir la réponse... ", Toast.LENGTH_SHORT).show();
                } else {
                    answerView.toString().replace("  ", " ").trim();
                    // The check trims the input and ignores case, so " Ab " matches "ab". Inner
                    // spaces still have to match exactly.
                    if (answerInput.getText().toString().trim().equalsIgnoreCase(questions.get(correctCount).answer.toString().toString())) {
                        try {
                            resultImage.setImageResource(R.drawable.ok2);
                            resultImage.setVisibility(View.VISIBLE);
                            // With answerLocked at its default of 0, this disables the input and
                            // the next button, so the same question cannot be submitted again
                            // during the 3 second delay.
                            answerInput.setEnabled(answerLocked != 0);
                            nextButton.setEnabled(answerLocked != 0);

                            // Wraps the encouragement index back to 2 when it reaches the last
                            // slot of the choices array. This keeps the index + 1 below inside the
                            // array as long as the English array is at least as long.
                            if (encouragementIndex == choices.length-1) {
                                encouragementIndex = 2;
                            }
                            // The score only counts correct answers. The local score is
                            // incremented here, while the value sent on is read through
                            // getAttemptCount.
                            score++;
                            try {
                                // The language is compared with == first and then with equals. The
                                // equals check alone decides the result for any string that has
                                // the same text.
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
                            String qNumberString = String.valueOf(questions.get(correctCount).id) + ",";
                            if (allAnswered.contains(qNumberString)) {
                                allAnswered.replace(String.valueOf(questions.get(correctCount).id) + ",", "");
                            }
                            if (allAnswered.contains("," + String.valueOf(questions.get(correctCount).id))) {
                                allAnswered.replace(String.valueOf(questions.get(correctCount).id) + ",", "");
                            }
                            if (!allAnswered.contains(",")) {
                                allAnswered.replace(String.valueOf(questions.get(correctCount).id), "");
                            }
                            encouragementIndex = encouragementIndex + 1;
                        } catch (Exception e) {
                        }
                    } else {
                        answerView.setText(questions.get(correctCount).answer.toString());
                        if (language == "english" || language.equals("english")) {
                            answerView.setText(Html.fromHtml("<span style='text-decoration: underline;'> The right answer is</span><span> :" +
                                    "<b>  <font color='#85C441'>" + questions.get(correctCount).answer.toString() + "</font></b>"));
                        } else {
                            feedbackView.append("La bonne réponse est : ");
                        }
                        // Walks through the shown answer one character at a time. A character the
                        // learner typed at the same position is shown in green. A wrong character,
                        // or one past the end of the input, is shown underlined in red.
                        for (int i = 0; i < answerView.length(); i++) {
                            if (i < answerInput.length()) {
                                // Only the answer side is lower-cased before comparing, so an
                                // upper-case letter typed by the learner counts as a mismatch here
                                // even though the overall check ignores case.
                                if (answerView.getText().toString().toLowerCase().charAt(i) == (answerInput.getText().charAt(i))) {
                                    feedbackView.append("<font color='#85C441'>" + answerView.getText().charAt(i) + "</font>");
                                } else {
                                    feedbackView.append("<font color='red'><u>" + answerView.getText().charAt(i) + "</u></font>");
                                }
                            } else {
                                feedbackView.append("<font color='red'><u>" + answerView.getText().charAt(i) + "</u></font>");
                            }
                        }
                        // The coloured fragments are collected as raw markup text and turned into
                        // styled text only once, after the loop.
                        feedbackView.setText(Html.fromHtml(feedbackView.getText() + ""));
                        if (language == "english" || language.equals("english")) {
                            answerView.setText(Html.fromHtml("<span style='text-decoration: underline;'> The right answer is </span><span> :" +
                                    "<b>  <font color='#85C441'>" + questions.get(correctCount).answer.toString() + "</font></b>"));
                        } else if (!(language == "english") && !(language.equals("english"))) {
                            answerView.setText(Html.fromHtml("<span style='text-decoration: underline;'> La bonne réponse est : : </span><span> :" +
                                    "<b>  <font color='#85C441'>" + questions.get(correctCount).answer.toString() + "</font></b>"));
                        } else {
                            answerView.setText(Html.fromHtml("<span style='text-decoration: underline;'> The right answer is </span><span> :" +
                                    "<b>  <font color='#85C441'>" + questions.get(correctCount).answer.toString() + "</font></b>"));
                        }
                        // This replaces the correct-answer text set just above with the choices
                        // entry at the current hint index, so the view ends up showing that
                        // message.
                        answerView.setText(Html.fromHtml("<b>  <font color='RED'>" + choices[hintIndex] + "</font></b>"));
                        // The hint index cycles 0, 1, 2, 0. The value that gets spoken is the one
                        // after the increment.
                        hintIndex = hintIndex + 1;
                        if (hintIndex == 3) {
                            hintIndex = 0;
                        }
                        try {
                            if (language == "english" || language.equals("english")) {
                                englishSpeech.speak(englishMessages[hintIndex], TextToSpeech.QUEUE_FLUSH, null);
                            } else {
                                answerSpeech.speak(choices[hintIndex], TextToSpeech.QUEUE_FLUSH, null);
                            }
                        } catch (Exception e) {
                            encouragementIndex = 3;
                            if (language == "english" || language.equals("english")) {
                                englishSpeech.speak(englishMessages[hintIndex], TextToSpeech.QUEUE_FLUSH, null);
                            } else {
                                answerSpeech.speak(choices[hintIndex], TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }

                        // Category "0" adds wrong ids to the word answer list and category "1"
                        // adds them to the current word list. Both lists use the same comma
                        // format, such as "4,9".
                        if (category.equals("0")) {
                            if (wordAnswer==""||wordAnswer.isEmpty()) {
                                wordAnswer = String.valueOf(questions.get(correctCount).id);
                                System.out.println("Reponse Fausse1 :" + wordAnswer);
                                System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                                System.out.println("SCORE :" + score);
                                System.out.println("Reponse Fausse 2 :" + currentWord);
                            } else {
                                wordAnswer = wordAnswer + "," + questions.get(correctCount).id;

                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("SCORE :" + score);
                                System.out.println("Reponse Fausse1 :" + wordAnswer);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :" + currentWord);
                            }
                        } else if (category.equals("1")) {
                            if (currentWord==""||currentWord.isEmpty()) {
                                currentWord = String.valueOf(questions.get(correctCount).id);
                            } else {
                                currentWord = currentWord + "," + questions.get(correctCount).id;

                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("SCORE :" + score);
                                System.out.println("Reponse Fausse1 :" + wordAnswer);
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :" + currentWord);
                            }
                        }
                        // The input and the next button stay disabled after a wrong answer until
                        // the delayed step enables them again.
                        answerInput.setEnabled(answerLocked != 0);
                        nextButton.setEnabled(answerLocked != 0);
                        try {
                            resultImage.setImageResource(R.drawable.nnon2);
                            resultImage.setVisibility(View.VISIBLE);
                            answerInput.setEnabled(answerLocked != 0);
                            nextButton.setEnabled(answerLocked != 0);
                        } catch (Exception e) {
                        }
                    }
                }
                int delay = 3000; // 3 sec
                Handler handler = new Handler();
                // Everything after the answer check runs 3 seconds later on the handler's thread.
                // This gives the learner time to see the result image and hear the spoken message
                // before the next screen opens.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clamps the encouragement index to 3 when it reaches the last message
                        // slot, so the index passed on to the next screen stays inside the message
                        // arrays.
                        if (MainActivity.getQuestionIndex(MainActivity.this) == MainActivity.getChoices(MainActivity.this).length - 1) {
                            MainActivity.setQuestionIndex(MainActivity.this, 3);
                        }

                        // The question list can be empty before any index is read. In that case
                        // the score screen opens at once, and every questions.get below is skipped
                        // because its branch needs a size above 0.
                        if (questions.size() == 0) {
                            Intent intent;
                            intent = new Intent(getApplicationContext(), ScoreActivity.class);
                            intent.putExtra("PASSE_RANG", " passe.toString()");
                            intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                            intent.putExtra("Encouragement", MainActivity.getQuestionIndex(MainActivity.this).toString());
                            intent.putExtra("Score", MainActivity.getAttemptCount(MainActivity.this).toString());
                            intent.putExtra("TOUT_REPONDU", MainActivity.getUserAnswer(MainActivity.this));
                            intent.putExtra("fausseRep1", MainActivity.getWordAnswer(MainActivity.this));
                            intent.putExtra("fausseRep2", MainActivity.getCurrentWord(MainActivity.this));
                            intent.putExtra("condFausseRep", MainActivity.getCategory(MainActivity.this));
                            intent.putExtra("DISCIPLINE", MainActivity.getSectionName(MainActivity.this));
                            intent.putExtra("non", MainActivity.getTotalQuestions(MainActivity.this));
                            intent.putExtra("malangue", MainActivity.getMotherTongue(MainActivity.this));
                            startActivity(intent);
                        }
                        if (questions.size() > 0) {
                            String wrongAnswer = MainActivity.getAnswerInput(MainActivity.this).getText().toString().replaceAll("  ", " ").trim();
                            if (wrongAnswer.equalsIgnoreCase(questions.get(MainActivity.getCorrectCount(MainActivity.this)).getAnswerText().toString().toString())) {

                            } else {
                                // The first id starts the list and later ids are joined with a
                                // comma, so the list never begins with a comma. Example: ""
                                // becomes "7", and then "7,12".
                                if (MainActivity.getExpectedAnswer(MainActivity.this).isEmpty()) {
                                    MainActivity.setExpectedAnswer(MainActivity.this, String.valueOf(questions.get(MainActivity.getCorrectCount(MainActivity.this)).getId()));
                                } else {
                                    MainActivity.setExpectedAnswer(MainActivity.this, MainActivity.getExpectedAnswer(MainActivity.this) + "," + String.valueOf(questions.get(MainActivity.getCorrectCount(MainActivity.this)).getId()));
                                    System.out.println("*********************************** Reponse  FAAAAAAUUUUUSE****************************************** :");
                                    System.out.println("SCORE :" + MainActivity.getAttemptCount(MainActivity.this));
                                    System.out.println("Reponse Fausse :" + MainActivity.getExpectedAnswer(MainActivity.this));
                                }
                            }
                            // Only a blank input is recorded as unanswered here. Which list gets
                            // the current id depends on the round held in the user answer, "0" to
                            // "4". Rounds "0" and "3" both add to the hint text list.
                            if (MainActivity.getAnswerInput(MainActivity.this).getText().toString().trim().equals("")) {
                                if (MainActivity.getUserAnswer(MainActivity.this).equals("0")) {
                                    if (MainActivity.getHintText(MainActivity.this).isEmpty()) {
                                        MainActivity.setHintText(MainActivity.this, String.valueOf(questions.get(MainActivity.getCorrectCount(MainActivity.this)).getId()));
                                    } else {
                                        MainActivity.setHintText(MainActivity.this, String.valueOf(MainActivity.getHintText(MainActivity.this) + "," + questions.get(MainActivity.getCorrectCount(MainActivity.this)).getId()));
                                    }
                                } else if (MainActivity.getUserAnswer(MainActivity.this).equals("1")) {
                                    if (MainActivity.getPromptText(MainActivity.this).isEmpty()) {
                                        MainActivity.setPromptText(MainActivity.this, String.valueOf(questions.get(MainActivity.getCorrectCount(MainActivity.this)).getId()));
                                    } else {
                                        MainActivity.setPromptText(MainActivity.this, String.valueOf(MainActivity.getPromptText(MainActivity.this) + "," + questions.get(MainActivity.getCorrectCount(MainActivity.this)).getId()));
                                    }
                                } else if (MainActivity.getUserAnswer(MainActivity.this).equals("2")) {
                                    if (MainActivity.getQuestionText(MainActivity.this).isEmpty()) {
                                        MainActivity.setQuestionText(MainActivity.this, String.valueOf(questions.get(MainActivity.getCorrectCount(MainActivity.this)).getId()));
                                    } else {
                                        MainActivity.setQuestionText(MainActivity.this, String.valueOf(MainActivity.getQuestionText(MainActivity.this) + "," + questions.get(MainActivity.getCorrectCount(MainActivity.this)).getId()));
                                    }
                                } else if (MainActivity.getUserAnswer(MainActivity.this).equals("3")) {
                                    if (MainActivity.getHintText(MainActivity.this).isEmpty()) {
                                        MainActivity.setHintText(MainActivity.this, String.valueOf(questions.get(MainActivity.getCorrectCount(MainActivity.this)).getId()));
                                    } else {
                                        MainActivity.setHintText(MainActivity.this, String.valueOf(MainActivity.getHintText(MainActivity.this) + "," + questions.get(MainActivity.getCorrectCount(MainActivity.this)).getId()));
                                    }
                                } else if (MainActivity.getUserAnswer(MainActivity.this).equals("4")) {
                                    if (MainActivity.getInputText(MainActivity.this).isEmpty()) {
                                        MainActivity.setInputText(MainActivity.this, String.valueOf(questions.get(MainActivity.getCorrectCount(MainActivity.this)).getId()));
                                    } else {
                                        MainActivity.setInputText(MainActivity.this, String.valueOf(MainActivity.getInputText(MainActivity.this) + "," + questions.get(MainActivity.getCorrectCount(MainActivity.this)).getId()));
                                    }
                                }
                            }
                            // Reaching the last question of the list ends a pass: the index goes
                            // back to 0, the round marker in the user answer advances, and the
                            // list is reloaded with only the ids collected for that round.
                            // Example: at index 4 of 5 questions, 4 + 1 == 5, so the pass ends
                            // here instead of moving to index 5.
                            if ((MainActivity.getCorrectCount(MainActivity.this) + 1) == questions.size()) {
                                MainActivity.setCorrectCount(MainActivity.this, 0);
                                MainActivity.setCorrectAnswer(MainActivity.this, "");
                                // Round markers run "0" to "1" to "2" to "3", then "3" goes back
                                // to "1", and "4" goes to "5". Each step clears the id lists that
                                // do not belong to the new round before building the next query.
                                if (MainActivity.getUserAnswer(MainActivity.this).equals("0")) {
                                    MainActivity.setUserAnswer(MainActivity.this, "1");
                                    MainActivity.setPromptText(MainActivity.this, "");
                                    MainActivity.setQuestionText(MainActivity.this, "");
                                    if (MainActivity.getHintText(MainActivity.this).isEmpty()) {
                                        MainActivity.setCorrectAnswer(MainActivity.this, MainActivity.getHintText(MainActivity.this));
                                    } else {
                                        MainActivity.setCorrectAnswer(MainActivity.this, MainActivity.getCorrectAnswer(MainActivity.this) + MainActivity.getHintText(MainActivity.this));
                                    }
                                    System.out.println("***************************************************************************** :");
                                    System.out.println("Requete :" + MainActivity.getCorrectAnswer(MainActivity.this));
                                    System.out.println("nonRepondu1 :" + MainActivity.getUserAnswer(MainActivity.this));
                                    System.out.println("nonRepondu1 :" + MainActivity.getHintText(MainActivity.this));
                                    System.out.println("nonRepondu2 :" + MainActivity.getPromptText(MainActivity.this));
                                    System.out.println("nonRepondu3 :" + MainActivity.getQuestionText(MainActivity.this));
                                    System.out.println("SIZE :" + questions.size());
                                    System.out.println("PASSE :" + MainActivity.getCorrectCount(MainActivity.this));
                                    System.out.println("***************************************************************************** :");
                                } else if (MainActivity.getUserAnswer(MainActivity.this).equals("1")) {
                                    MainActivity.setUserAnswer(MainActivity.this, "2");
                                    MainActivity.setHintText(MainActivity.this, "");
                                    MainActivity.setQuestionText(MainActivity.this, "");
                                    if (!MainActivity.getPromptText(MainActivity.this).isEmpty()) {
                                        MainActivity.setCorrectAnswer(MainActivity.this, MainActivity.getCorrectAnswer(MainActivity.this) + MainActivity.getPromptText(MainActivity.this));
                                        System.out.println("***************************************************************************** :");
                                        System.out.println("Requete :" + MainActivity.getCorrectAnswer(MainActivity.this));
                                        System.out.println("nonRepondu1 :" + MainActivity.getUserAnswer(MainActivity.this));
                                        System.out.println("nonRepondu1 :" + MainActivity.getHintText(MainActivity.this));
                                        System.out.println("nonRepondu2 :" + MainActivity.getPromptText(MainActivity.this));
                                        System.out.println("nonRepondu3 :" + MainActivity.getQuestionText(MainActivity.this));
                                        System.out.println("SIZE :" + questions.size());
                                        System.out.println("PASSE :" + MainActivity.getCorrectCount(MainActivity.this));
                                        System.out.println("***************************************************************************** :");
                                    } else {
                                        MainActivity.setCorrectAnswer(MainActivity.this, MainActivity.getPromptText(MainActivity.this));
                                    }
                                } else if (MainActivity.getUserAnswer(MainActivity.this).equals("2")) {
                                    MainActivity.setUserAnswer(MainActivity.this, "3");
                                    MainActivity.setHintText(MainActivity.this, "");
                                    MainActivity.setPromptText(MainActivity.this, "");
                                    if (MainActivity.getQuestionText(MainActivity.this).isEmpty()) {
                                        MainActivity.setCorrectAnswer(MainActivity.this, MainActivity.getQuestionText(MainActivity.this));
                                    } else {
                                        MainActivity.setCorrectAnswer(MainActivity.this, MainActivity.getCorrectAnswer(MainActivity.this) + MainActivity.getQuestionText(MainActivity.this));
                                    }
                                    System.out.println("***************************************************************************** :");
                                    System.out.println("Requete :" + MainActivity.getCorrectAnswer(MainActivity.this));
                                    System.out.println("nonRepondu1 :" + MainActivity.getUserAnswer(MainActivity.this));
                                    System.out.println("nonRepondu1 :" + MainActivity.getHintText(MainActivity.this));
                                    System.out.println("nonRepondu2 :" + MainActivity.getPromptText(MainActivity.this));
                                    System.out.println("nonRepondu3 :" + MainActivity.getQuestionText(MainActivity.this));
                                    System.out.println("SIZE :" + questions.size());
                                    System.out.println("PASSE :" + MainActivity.getCorrectCount(MainActivity.this));
                                    System.out.println("***************************************************************************** :");
                                } else if (MainActivity.getUserAnswer(MainActivity.this).equals("3")) {
                                    MainActivity.setUserAnswer(MainActivity.this, "1");
                                    MainActivity.setPromptText(MainActivity.this, "");
                                    MainActivity.setQuestionText(MainActivity.this, "");
                                    if (MainActivity.getHintText(MainActivity.this).isEmpty()) {
                                        MainActivity.setCorrectAnswer(MainActivity.this, MainActivity.getHintText(MainActivity.this));
                                    } else {
                                        MainActivity.setCorrectAnswer(MainActivity.this, MainActivity.getCorrectAnswer(MainActivity.this) + MainActivity.getHintText(MainActivity.this));
                                    }
                                } else if (MainActivity.getUserAnswer(MainActivity.this).equals("4")) {
                                    MainActivity.setUserAnswer(MainActivity.this, "5");
                                    MainActivity.setPromptText(MainActivity.this, "");
                                    MainActivity.setQuestionText(MainActivity.this, "");
                                    MainActivity.setHintText(MainActivity.this, "");
                                    if (MainActivity.getInputText(MainActivity.this).isEmpty()) {
                                        MainActivity.setCorrectAnswer(MainActivity.this, MainActivity.getInputText(MainActivity.this));
                                    } else {
                                        MainActivity.setCorrectAnswer(MainActivity.this, MainActivity.getCorrectAnswer(MainActivity.this) + MainActivity.getInputText(MainActivity.this));
                                    }
                                    System.out.println("***************************************************************************** :");
                                    System.out.println("Requete :" + MainActivity.getCorrectAnswer(MainActivity.this));
                                    System.out.println("nonRepondu1 :" + MainActivity.getUserAnswer(MainActivity.this));
                                    System.out.println("nonRepondu1 :" + MainActivity.getHintText(MainActivity.this));
                                    System.out.println("nonRepondu2 :" + MainActivity.getPromptText(MainActivity.this));
                                    System.out.println("nonRepondu3 :" + MainActivity.getQuestionText(MainActivity.this));
                                    System.out.println("nonRepondu4 :" + MainActivity.getNonRepondu4(MainActivity.this));
                                    System.out.println("nonRepondu5 :" + MainActivity.getInputText(MainActivity.this));
                                    System.out.println("SIZE :" + questions.size());
                                    System.out.println("PASSE :" + MainActivity.getCorrectCount(MainActivity.this));
                                    System.out.println("***************************************************************************** :");
                                }

                                // The list is emptied before it is replaced, so the size checks
                                // that follow see only the reloaded questions. An empty reload
                                // sends the learner to the score screen below.
                                questions.clear();
                                // The id list is pasted straight into the IN clause, so every id
                                // string built above must stay a bare comma-separated list of
                                // numbers, such as "3,8,12", with no leading or trailing comma.
                                questions = database.queryQuestions("select * from lesquestions where id in(" + MainActivity.getCorrectAnswer(MainActivity.this) + ")");

                            } else {
                                MainActivity.setCorrectCount(MainActivity.this, MainActivity.getCorrectCount(MainActivity.this) + 1);
                            }

                        }
                        // This is checked again after the reload above. A round whose id list
                        // matched no rows ends the quiz instead of indexing an empty list.
                        if (questions.size() == 0) {
                            Intent intent;
                            if (questions.size() == 0) {
                                intent = new Intent(getApplicationContext(), ScoreActivity.class);
                                intent.putExtra("PASSE_RANG", " passe.toString()");
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("fausseRep", MainActivity.getExpectedAnswer(MainActivity.this));
                                intent.putExtra("Encouragement", MainActivity.getQuestionIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getAttemptCount(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getUserAnswer(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWordAnswer(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getCurrentWord(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getCategory(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getSectionName(MainActivity.this));
                                intent.putExtra("non", MainActivity.getTotalQuestions(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getMotherTongue(MainActivity.this));
                                startActivity(intent);
                            }
                        } else if (questions.size() > 0) {
                            Intent intent;
                            // The next screen is chosen by the question type string: "1", "2",
                            // "0", "3", "5", "11" and "6" each open their own activity. Type "0"
                            // opens this activity again. Any other type starts nothing.
                            if (questions.get(MainActivity.getCorrectCount(MainActivity.this)).getType().equals("1")) {
                                intent = new Intent(getApplicationContext(), ChoixActivity.class);
                                // The position in the list travels as "PASSE_RANG", together with
                                // every round and error list, so the next screen can carry on from
                                // the same state. Each of these keys has to match what the
                                // receiving screen reads.
                                intent.putExtra("PASSE_RANG", MainActivity.getCorrectCount(MainActivity.this).toString());
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", MainActivity.getQuestionIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getAttemptCount(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getUserAnswer(MainActivity.this));
                                intent.putExtra("QuestionNonRepondu", MainActivity.getSubject(MainActivity.this));
                                intent.putExtra("NonRepondu1", MainActivity.getHintText(MainActivity.this));
                                intent.putExtra("NonRepondu2", MainActivity.getPromptText(MainActivity.this));
                                intent.putExtra("NonRepondu3", MainActivity.getQuestionText(MainActivity.this));
                                intent.putExtra("REQUETE", MainActivity.getCorrectAnswer(MainActivity.this));
                                intent.putExtra("fausseRep", MainActivity.getExpectedAnswer(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWordAnswer(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getCurrentWord(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getCategory(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getSectionName(MainActivity.this));
                                intent.putExtra("non", MainActivity.getTotalQuestions(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getMotherTongue(MainActivity.this));
                                startActivity(intent);
                            } else if (questions.get(MainActivity.getCorrectCount(MainActivity.this)).getType().equals("2")) {
                                intent = new Intent(getApplicationContext(), SelectionActivity.class);
                                intent.putExtra("PASSE_RANG", MainActivity.getCorrectCount(MainActivity.this).toString());
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", MainActivity.getQuestionIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getAttemptCount(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getUserAnswer(MainActivity.this));
                                intent.putExtra("QuestionNonRepondu", MainActivity.getSubject(MainActivity.this));
                                intent.putExtra("NonRepondu1", MainActivity.getHintText(MainActivity.this));
                                intent.putExtra("NonRepondu2", MainActivity.getPromptText(MainActivity.this));
                                intent.putExtra("NonRepondu3", MainActivity.getQuestionText(MainActivity.this));
                                intent.putExtra("REQUETE", MainActivity.getCorrectAnswer(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWordAnswer(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getCurrentWord(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getCategory(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getSectionName(MainActivity.this));
                                intent.putExtra("non", MainActivity.getTotalQuestions(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getMotherTongue(MainActivity.this));
                                startActivity(intent);
                            } else if (questions.get(MainActivity.getCorrectCount(MainActivity.this)).getType().equals("0")) {
                                intent = new Intent(getApplicationContext(), MainActivity.class);
                                intent.putExtra("PASSE_RANG", MainActivity.getCorrectCount(MainActivity.this).toString());
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", MainActivity.getQuestionIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getAttemptCount(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getUserAnswer(MainActivity.this));
                                intent.putExtra("QuestionNonRepondu", MainActivity.getSubject(MainActivity.this));
                                intent.putExtra("NonRepondu1", MainActivity.getHintText(MainActivity.this));
                                intent.putExtra("NonRepondu2", MainActivity.getPromptText(MainActivity.this));
                                intent.putExtra("NonRepondu3", MainActivity.getQuestionText(MainActivity.this));
                                intent.putExtra("REQUETE", MainActivity.getCorrectAnswer(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWordAnswer(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getCurrentWord(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getCategory(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getSectionName(MainActivity.this));
                                intent.putExtra("non", MainActivity.getTotalQuestions(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getMotherTongue(MainActivity.this));
                                startActivity(intent);
                            } else if (questions.get(MainActivity.getCorrectCount(MainActivity.this)).getType().equals("3")) {
                                intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                                intent.putExtra("PASSE_RANG", MainActivity.getCorrectCount(MainActivity.this).toString());
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", MainActivity.getQuestionIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getAttemptCount(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getUserAnswer(MainActivity.this));
                                intent.putExtra("QuestionNonRepondu", MainActivity.getSubject(MainActivity.this));
                                intent.putExtra("NonRepondu1", MainActivity.getHintText(MainActivity.this));
                                intent.putExtra("NonRepondu2", MainActivity.getPromptText(MainActivity.this));
                                intent.putExtra("NonRepondu3", MainActivity.getQuestionText(MainActivity.this));
                                intent.putExtra("REQUETE", MainActivity.getCorrectAnswer(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWordAnswer(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getCurrentWord(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getCategory(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getSectionName(MainActivity.this));
                                intent.putExtra("non", MainActivity.getTotalQuestions(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getMotherTongue(MainActivity.this));
                                startActivity(intent);
                            } else if (questions.get(MainActivity.getCorrectCount(MainActivity.this)).getType().equals("5")) {
                                intent = new Intent(getApplicationContext(), ImgMainActivity.class);
                                intent.putExtra("PASSE_RANG", MainActivity.getCorrectCount(MainActivity.this).toString());
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", MainActivity.getQuestionIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getAttemptCount(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getUserAnswer(MainActivity.this));
                                intent.putExtra("QuestionNonRepondu", MainActivity.getSubject(MainActivity.this));
                                intent.putExtra("NonRepondu1", MainActivity.getHintText(MainActivity.this));
                                intent.putExtra("NonRepondu2", MainActivity.getPromptText(MainActivity.this));
                                intent.putExtra("NonRepondu3", MainActivity.getQuestionText(MainActivity.this));
                                intent.putExtra("REQUETE", MainActivity.getCorrectAnswer(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWordAnswer(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getCurrentWord(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getCategory(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getSectionName(MainActivity.this));
                                intent.putExtra("non", MainActivity.getTotalQuestions(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getMotherTongue(MainActivity.this));
                                startActivity(intent);
                            } else if (questions.get(MainActivity.getCorrectCount(MainActivity.this)).getType().equals("11")) {
                                intent = new Intent(getApplicationContext(), ChoixLong.class);
                                intent.putExtra("PASSE_RANG", MainActivity.getCorrectCount(MainActivity.this).toString());
                                // Unlike the other branches, this one takes the course from the
                                // question itself rather than from the incoming intent, and it
                                // sends no "non" extra.
                                intent.putExtra("COURS", questions.get(MainActivity.getCorrectCount(MainActivity.this)).getCourse());
                                intent.putExtra("Encouragement", MainActivity.getQuestionIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getAttemptCount(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getUserAnswer(MainActivity.this));
                                intent.putExtra("QuestionNonRepondu", MainActivity.getSubject(MainActivity.this));
                                intent.putExtra("NonRepondu1", MainActivity.getHintText(MainActivity.this));
                                intent.putExtra("NonRepondu2", MainActivity.getPromptText(MainActivity.this));
                                intent.putExtra("NonRepondu3", MainActivity.getQuestionText(MainActivity.this));
                                intent.putExtra("REQUETE", MainActivity.getCorrectAnswer(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWordAnswer(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getCurrentWord(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getCategory(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getSectionName(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getMotherTongue(MainActivity.this));
                                startActivity(intent);
                            } else if (questions.get(MainActivity.getCorrectCount(MainActivity.this)).getType().equals("6")) {
                                intent = new Intent(getApplicationContext(), ChoixImgActivity.class);
                                intent.putExtra("PASSE_RANG", MainActivity.getCorrectCount(MainActivity.this).toString());
                                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                intent.putExtra("Encouragement", MainActivity.getQuestionIndex(MainActivity.this).toString());
                                intent.putExtra("Score", MainActivity.getAttemptCount(MainActivity.this).toString());
                                intent.putExtra("TOUT_REPONDU", MainActivity.getUserAnswer(MainActivity.this));
                                intent.putExtra("QuestionNonRepondu", MainActivity.getSubject(MainActivity.this));
                                intent.putExtra("NonRepondu1", MainActivity.getHintText(MainActivity.this));
                                intent.putExtra("NonRepondu2", MainActivity.getPromptText(MainActivity.this));
                                intent.putExtra("NonRepondu3", MainActivity.getQuestionText(MainActivity.this));
                                intent.putExtra("REQUETE", MainActivity.getCorrectAnswer(MainActivity.this));
                                intent.putExtra("fausseRep1", MainActivity.getWordAnswer(MainActivity.this));
                                intent.putExtra("fausseRep2", MainActivity.getCurrentWord(MainActivity.this));
                                intent.putExtra("condFausseRep", MainActivity.getCategory(MainActivity.this));
                                intent.putExtra("DISCIPLINE", MainActivity.getSectionName(MainActivity.this));
                                // Only the image-choice screen gets the question's image name as
                                // its starting image.
                                intent.putExtra("ImgchoixInit", questions.get(MainActivity.getCorrectCount(MainActivity.this)).getImgName());
                                intent.putExtra("non", MainActivity.getTotalQuestions(MainActivity.this));
                                intent.putExtra("malangue", MainActivity.getMotherTongue(MainActivity.this));
                                startActivity(intent);
                            }
                        }

                        // The input and the next button come back enabled only when the level is
                        // 0, which reopens the answer for the question now shown.
                        MainActivity.getAnswerInput(MainActivity.this).setEnabled(MainActivity.getLevel(MainActivity.this) == 0);
                        MainActivity.getNextButton(MainActivity.this).setEnabled(MainActivity.getLevel(MainActivity.this) == 0);
                        MainActivity.getAnswerInput(MainActivity.this).setText("");
                        MainActivity.getResultView(MainActivity.this).setText("");
                        MainActivity.getScoreView(MainActivity.this).setText("");
                        MainActivity.getHintImage(MainActivity.this).setVisibility(View.INVISIBLE);

                        // The index is checked against the size first, because a reload may have
                        // left fewer questions than the old index.
                        if (MainActivity.getCorrectCount(MainActivity.this) < questions.size()) {
                            // For the listed course names only, the feedback view is filled from
                            // the question's HTML text. Other courses leave it blank after the
                            // clear above.
                            if (questions.get(MainActivity.getCorrectCount(MainActivity.this)).getCourse().equals("\u0627\u0644\u062a\u0646\u0627\u0633\u0628\u064a\u0629(6): \u0627\u0644\u0643\u062a\u0644\u0629 \u0627\u0644\u062d\u062c\u0645\u064a\u0629")) {
                                MainActivity.getFeedbackView(MainActivity.this).setText(Html.fromHtml(questions.get(MainActivity.getCorrectCount(MainActivity.this)).getHtmlText()));
                            } else if (questions.get(MainActivity.getCorrectCount(MainActivity.this)).getCourse().equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u0645\u0633\u0627\u062d\u0629")) {
                                MainActivity.getFeedbackView(MainActivity.this).setText(Html.fromHtml(questions.get(MainActivity.getCorrectCount(MainActivity.this)).getHtmlText()));
                            } else if (questions.get(MainActivity.getCorrectCount(MainActivity.this)).getCourse().equals("\u0627\u0644\u0645\u0648\u0634\u0648\u0631 \u0627\u0644\u0642\u0627\u0626\u0645 \u0648 \u0627\u0644\u0623\u0633\u0637\u0648\u0627\u0646\u0629 \u0627\u0644\u0642\u0627\u0626\u0645\u0629: \u0627\u0644\u062d\u062c\u0645")) {
                                MainActivity.getFeedbackView(MainActivity.this).setText(Html.fromHtml(questions.get(MainActivity.getCorrectCount(MainActivity.this)).getHtmlText()));
                            } else if (questions.get(MainActivity.getCorrectCount(MainActivity.this)).getCourse().equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645 \u0648 \u0627\u0644\u0633\u0639\u0627\u062a")) {
                                MainActivity.getFeedbackView(MainActivity.this).setText(Html.fromHtml(questions.get(MainActivity.getCorrectCount(MainActivity.this)).getHtmlText()));
                            } else if (questions.get(MainActivity.getCorrectCount(MainActivity.this)).getCourse().equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645(2): \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062d\u062c\u0645 \u0648 \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u0633\u0639\u0629")) {
                                MainActivity.getFeedbackView(MainActivity.this).setText(Html.fromHtml(questions.get(MainActivity.getCorrectCount(MainActivity.this)).getHtmlText()));
                            }
                            // The submit button is shown only for questions with a hint that is
                            // not blank.
                            if (questions.get(MainActivity.getCorrectCount(MainActivity.this)).getHint()!=null && !questions.get(MainActivity.getCorrectCount(MainActivity.this)).getHint().trim().equals("")) {
                                MainActivity.getSubmitButton(MainActivity.this).setVisibility(View.VISIBLE);

                            } else {
                                MainActivity.getSubmitButton(MainActivity.this).setVisibility(View.INVISIBLE);
                            }
                        }
                        // This line runs after the branch above, so the button always ends up
                        // hidden whatever the hint check decided.
                        MainActivity.getSubmitButton(MainActivity.this).setVisibility(View.INVISIBLE);

                    }
                }, delay);
            }
            // Returning false leaves the action to the default editor handling as well.
            return false;
        }
    };
}
