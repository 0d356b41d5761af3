package norrovik.maths.additionar;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.data.Question;
import app.data.QuestionDatabase;
import app.util.TextHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Quiz screen for questions of type "2": a question with up to four answers, the right one marked
 * "xx". Its state lives in public fields and travels on under the sibling screens' extras:
 * passIndex PASSE_RANG (index into questionList), wrongSoundIndex non, score Score, encouragement
 * Encouragement, allAnswered TOUT_REPONDU, wrongAnswerCondition condFausseRep, request REQUETE,
 * unanswered1/unanswered2/unanswered3 NonRepondu1/2/3, wrongAnswers1/wrongAnswers2 fausseRep1/2,
 * categoryName DISCIPLINE, languageCode malangue; attemptCount is 1 once the question is answered.
 * onBackPressed reads only categoryName and languageCode.
 */
public class SelectionActivity extends AppCompatActivity {
    public QuestionDatabase quizHelper = new QuestionDatabase(this);
    public Integer attemptCount = 0;
    public List<Question> questionList;
    public String[] optionLabels = null;
    public String[] optionValues = null;
    public TextView questionView;
    public TextView firstAnswerView;
    public TextView secondAnswerView;
    public TextView thirdAnswerView;
    public TextView fourthAnswerView;
    public TextView titleView;
    public TextView scoreView;
    public TextView hintView;
    public TextView subtitleView;
    public TextView operatorView;
    public TextView hintView1;
    public TextView hintView2;
    public TextView hintView3;
    public ImageView imageView;
    public Integer encouragement = 3;
    /**
     * Carried to the next screen under the "malangue" extra when leaving, so the chosen language
     * survives navigation.
     */
    public String languageCode = "arabe";
    public String userAnswer = "";
    public String wrongAnswerCondition = "0";
    public String wrongAnswers1 = "";
    public String wrongAnswers2 = "";
    public String questionC = "";
    public String allAnswered = "0";
    public String unanswered3 = "";
    public String request = "";
    public String unanswered1 = "";
    public String unanswered2 = "";
    public String pendingText = "";
    public String extraText = "";
    public Integer passIndex = 0;
    public Integer wrongSoundIndex = 0;
    public Integer score = 0;
    public TextToSpeech secondSpeechEngine;
    public TextToSpeech speechEngine;
    public TextToSpeech thirdSpeechEngine;
    public MediaPlayer mediaPlayer;
    /**
     * The DISCIPLINE extra, read in onCreate; when it is missing or empty, going back lands on the
     * else branch of onBackPressed.
     */
    public String categoryName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        // Id lists keep only digits and commas, as ChoixActivity's idList does.
        request = extra("REQUETE", "").replaceAll("[^0-9,]", "");
        unanswered1 = extra("NonRepondu1", "").replaceAll("[^0-9,]", "");
        unanswered2 = extra("NonRepondu2", "").replaceAll("[^0-9,]", "");
        unanswered3 = extra("NonRepondu3", "").replaceAll("[^0-9,]", "");
        allAnswered = extra("TOUT_REPONDU", "0");
        wrongAnswerCondition = extra("condFausseRep", "0");
        wrongAnswers1 = extra("fausseRep1", "");
        wrongAnswers2 = extra("fausseRep2", "");
        categoryName = extra("DISCIPLINE", "");
        languageCode = extra("malangue", languageCode);
        passIndex = number("PASSE_RANG", 0);
        wrongSoundIndex = number("non", 0);
        score = number("Score", 0);
        encouragement = number("Encouragement", 3);

        // Without an id list the whole course named by COURS is asked, as on the sibling screens.
        if (request.isEmpty()) {
            questionList = quizHelper.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
        } else {
            questionList = byIds(request);
        }

        titleView = (TextView) findViewById(R.id.btnEntete);
        scoreView = (TextView) findViewById(R.id.txtScore);
        operatorView = (TextView) findViewById(R.id.txtOperation);
        questionView = (TextView) findViewById(R.id.txtQuestion2);
        firstAnswerView = (TextView) findViewById(R.id.choix1);
        secondAnswerView = (TextView) findViewById(R.id.choix2);
        thirdAnswerView = (TextView) findViewById(R.id.choix3);
        fourthAnswerView = (TextView) findViewById(R.id.choix4);
        hintView = (TextView) findViewById(R.id.txtBonneReponse2);

        speechEngine = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    speechEngine.setLanguage(Locale.FRENCH);
                }
            }
        });

        // Only the first tap on a question counts. A right answer raises the score and is spoken;
        // a wrong one plays non1..non3 in turn and its id joins the wrong-answer list chosen by
        // condFausseRep. The right answer turns green, a wrong tap red, and the hint view shows the
        // solved question. The screen goes on 3 s later.
        View.OnClickListener answerListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attemptCount != 0) {
                    return;
                }
                attemptCount = 1;
                Question question = (Question) TextHelper.getItemAt(SelectionActivity.this, questionList);
                TextView[] answerViews = {firstAnswerView, secondAnswerView, thirdAnswerView, fourthAnswerView};
                int tapped = Arrays.asList(answerViews).indexOf(v);
                for (int i = 0; i < answerViews.length; i++) {
                    if (optionValues[i].contains("xx")) {
                        answerViews[i].setBackgroundResource(R.color.colorVertMilitaire);
                    } else if (i == tapped) {
                        answerViews[i].setBackgroundResource(R.color.colorGrenat);
                    }
                }
                hintView.setText(Html.fromHtml(question.getQuestion().replace("?", question.getAnswer())));
                if (optionValues[tapped].contains("xx")) {
                    score += 1;
                    encouragement += 1;
                    scoreView.setText("Score : " + score);
                    speechEngine.speak(hintView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    mediaPlayer = MediaPlayer.create(getApplicationContext(),
                            new int[] {R.raw.non1, R.raw.non2, R.raw.non3}[wrongSoundIndex % 3]);
                    mediaPlayer.start();
                    wrongSoundIndex = (wrongSoundIndex + 1) % 3;
                    String id = String.valueOf(question.getId());
                    if (wrongAnswerCondition.equals("0")) {
                        wrongAnswers1 = wrongAnswers1.isEmpty() ? id : wrongAnswers1 + "," + id;
                    } else if (wrongAnswerCondition.equals("1")) {
                        wrongAnswers2 = wrongAnswers2.isEmpty() ? id : wrongAnswers2 + "," + id;
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        next();
                    }
                }, 3000);
            }
        };
        firstAnswerView.setOnClickListener(answerListener);
        secondAnswerView.setOnClickListener(answerListener);
        thirdAnswerView.setOnClickListener(answerListener);
        fourthAnswerView.setOnClickListener(answerListener);
        showQuestion();
    }

    // Shows the question at passIndex: a bare table number as course becomes "Table - n -", the
    // "xx" marker is hidden and a blank answer is not shown.
    public void showQuestion() {
        Question question = (Question) TextHelper.getItemAt(this, questionList);
        String course = question.getCourse().trim();
        titleView.setText(course.matches("\\d+") ? "Table - " + course + " -" : course);
        scoreView.setText("Score : " + score);
        operatorView.setText(question.getOperation());
        questionView.setText(Html.fromHtml(question.getQuestion()));
        hintView.setText("");
        optionValues = new String[] {question.choice1, question.choice2, question.choice3, question.choice4};
        TextView[] answerViews = {firstAnswerView, secondAnswerView, thirdAnswerView, fourthAnswerView};
        for (int i = 0; i < answerViews.length; i++) {
            answerViews[i].setText(Html.fromHtml(optionValues[i].replace("xx", "")));
            answerViews[i].setBackgroundColor(Color.TRANSPARENT);
            answerViews[i].setVisibility(optionValues[i].replace("xx", "").trim().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        }
        attemptCount = 0;
    }

    // Goes on as the sibling screens do: to the next question of the list, or after the last one
    // to the next round of unanswered ids (round "0" or "3" asks NonRepondu1, "1" NonRepondu2,
    // "2" NonRepondu3). The next question opens on the screen of its type; ScoreActivity opens
    // when no question is left.
    public void next() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (passIndex + 1 == questionList.size()) {
            passIndex = 0;
            if (allAnswered.equals("0") || allAnswered.equals("3")) {
                allAnswered = "1";
                request = unanswered1;
                unanswered2 = "";
                unanswered3 = "";
            } else if (allAnswered.equals("1")) {
                allAnswered = "2";
                request = unanswered2;
                unanswered1 = "";
                unanswered3 = "";
            } else if (allAnswered.equals("2")) {
                allAnswered = "3";
                request = unanswered3;
                unanswered1 = "";
                unanswered2 = "";
            } else {
                request = "";
            }
            TextHelper.printRequest(this, TextHelper.newBuilder("Requete :"), System.out);
            TextHelper.printAllAnswered(this, TextHelper.newBuilder("TOUT_REPONDU :"), System.out);
            TextHelper.printUnanswered1(this, TextHelper.newBuilder("nonRepondu1 :"), System.out);
            TextHelper.printUnanswered2(this, TextHelper.newBuilder("nonRepondu2 :"), System.out);
            TextHelper.printUnanswered3(this, TextHelper.newBuilder("nonRepondu3 :"), System.out);
            questionList = byIds(request);
        } else {
            passIndex += 1;
        }
        Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
        if (questionList.size() > 0) {
            Question question = (Question) TextHelper.getItemAt(this, questionList);
            String type = question.getType();
            Class<?> screen = type.equals("0") ? MainActivity.class
                    : type.equals("1") ? ChoixActivity.class
                    : type.equals("2") ? SelectionActivity.class
                    : type.equals("3") ? SelectionMultipleActivity.class
                    : type.equals("4") ? VoiceQuestionActivity.class
                    : type.equals("5") ? ImgMainActivity.class
                    : type.equals("6") ? ChoixImgActivity.class
                    : type.equals("11") ? ChoixLong.class : null;
            // Any other type is shown in place, as ChoixActivity does.
            if (screen == null) {
                showQuestion();
                return;
            }
            intent = new Intent(getApplicationContext(), screen);
            // Read by ChoixImgActivity only.
            intent.putExtra("ImgchoixInit", question.getImage());
        }
        intent.putExtra("PASSE_RANG", passIndex.toString());
        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
        TextHelper.putEncouragementExtra(this, intent, "Encouragement");
        TextHelper.putScoreExtra(this, intent, "Score");
        intent.putExtra("TOUT_REPONDU", allAnswered);
        intent.putExtra("NonRepondu1", unanswered1);
        intent.putExtra("NonRepondu2", unanswered2);
        intent.putExtra("NonRepondu3", unanswered3);
        intent.putExtra("REQUETE", request);
        intent.putExtra("fausseRep1", wrongAnswers1);
        intent.putExtra("fausseRep2", wrongAnswers2);
        intent.putExtra("condFausseRep", wrongAnswerCondition);
        intent.putExtra("DISCIPLINE", categoryName);
        intent.putExtra("non", wrongSoundIndex);
        intent.putExtra("malangue", languageCode);
        startActivity(intent);
    }

    // The questions of an id list, each id bound as a parameter.
    private List<Question> byIds(String ids) {
        List<String> idList = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.isEmpty()) {
                idList.add(id);
            }
        }
        String marks = String.join(",", Collections.nCopies(idList.size(), "?"));
        return quizHelper.queryQuestions("select * from lesquestions where id in(" + marks + ")", idList.toArray(new String[0]));
    }

    // The extra under key as text, or fallback when it is missing.
    private String extra(String key, String fallback) {
        try {
            return getIntent().getExtras().get(key).toString();
        } catch (Exception e) {
            return fallback;
        }
    }

    // The extra under key as a number, or fallback when it is missing or not a number.
    private Integer number(String key, Integer fallback) {
        try {
            return Integer.parseInt(extra(key, ""));
        } catch (Exception e) {
            return fallback;
        }
    }

    // Goes back to the screen of the category this selection was opened from.
    @Override
    public void onBackPressed() {

        Intent i;

        // Matching is exact and case-sensitive; a lowercase or padded category name falls through
        // to the default.
        if (categoryName.equals("CONJUGAISON")){

            i = new Intent(getApplicationContext(), IndexActivity.class);

        }else if(categoryName.equals("GRAMMAIRE")){

            i = new Intent(getApplicationContext(), IndexActivity.class);

        }else if(categoryName.equals("LEXIQUE")){

            i = new Intent(getApplicationContext(), LexiqueActivity.class);

        }else if(categoryName.equals("ORTHOGRAPHE")){

            i = new Intent(getApplicationContext(), OrthographeActivity.class);

        }else if(categoryName.equals("ORTHOGRAPHE")){

            i = new Intent(getApplicationContext(), OrthographeActivity.class);

        }else {

            // Every unmatched category, including the initial empty one, returns to
            // MultiplicationTableFr.
            i = new Intent(getApplicationContext(), MultiplicationTableFr.class);
        }

        i.putExtra("malangue",languageCode);
        // The default back behaviour is not invoked, so this activity is not finished here and
        // stays on the back stack.
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        if (speechEngine != null) {
            speechEngine.shutdown();
        }
        super.onDestroy();
    }

}
