package norrovik.maths.additionar;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.data.QuestionDatabase;

public class MainActivity extends AppCompatActivity {
    public QuestionDatabase database = new QuestionDatabase(this);
    public String currentWord;
    public EditText reponse;
    public String wordAnswer;

    public String verbform;
    public String subject;
    public String pending;
    public String language;
    public String category;
    public String section;
    public String inputText;
    public String questionSubject;
    public String verbFormName;
    /**
     * The counters are boxed Integers, so they start as null and any unboxing before assignment
     * throws.
     */
    public Integer cpt;
    public Integer level;
    public ImageView imageAnswer,imageTeacher;
    public Button verify,hint;
    public TextView score,sensReponse,result,countText;
    public String teacherAnswer;
    public Integer answer;
    public String response;
    public String[] groupAnswers;
    public String hintAnswer;
    public Integer compteur;
    public Integer correct;
    public TextToSpeech answerSpeech;
    public TextToSpeech questionSpeech;

    public static TextView getResultView(MainActivity mainActivity) {
        return mainActivity.result;
    }

    public static Integer getCorrectCount(MainActivity mainActivity) {
        return mainActivity.compteur;
    }

    /**
     * Each static setter writes one field of the given activity and returns the value it was
     * given, so a call can sit inside a larger expression.
     */
    public static Integer setCorrectCount(MainActivity mainActivity, Integer compteur) {
        mainActivity.compteur = compteur;
        return compteur;
    }

    /**
     * The expected answer is kept in the pending field.
     */
    public static String setExpectedAnswer(MainActivity mainActivity, String pending) {
        mainActivity.pending = pending;
        return pending;
    }

    public static Integer setQuestionIndex(MainActivity mainActivity, Integer answer) {
        mainActivity.answer = answer;
        return answer;
    }

    public static String getWordAnswer(MainActivity mainActivity) {
        return mainActivity.wordAnswer;
    }

    public static String setUserAnswer(MainActivity mainActivity, String response) {
        mainActivity.response = response;
        return response;
    }

    /**
     * This returns the correct field, not a separate total.
     */
    public static Integer getTotalQuestions(MainActivity mainActivity) {
        return mainActivity.correct;
    }

    public static String setHintText(MainActivity mainActivity, String hintAnswer) {
        mainActivity.hintAnswer = hintAnswer;
        return hintAnswer;
    }

    public static ImageView getHintImage(MainActivity mainActivity) {
        return mainActivity.imageTeacher;
    }

    public static String setPromptText(MainActivity mainActivity, String subject) {
        mainActivity.subject = subject;
        return subject;
    }

    public static Integer getLevel(MainActivity mainActivity) {
        return mainActivity.level;
    }

    public static String setQuestionText(MainActivity mainActivity, String verbform) {
        mainActivity.verbform = verbform;
        return verbform;
    }

    /**
     * This hands back the hint button.
     */
    public static Button getNextButton(MainActivity mainActivity) {
        return mainActivity.hint;
    }

    public static String setInputText(MainActivity mainActivity, String inputText) {
        mainActivity.inputText = inputText;
        return inputText;
    }

    /**
     * The question index is stored in the answer field, shared with setQuestionIndex.
     */
    public static Integer getQuestionIndex(MainActivity mainActivity) {
        return mainActivity.answer;
    }

    public static String setCorrectAnswer(MainActivity mainActivity, String teacherAnswer) {
        mainActivity.teacherAnswer = teacherAnswer;
        return teacherAnswer;
    }

    /**
     * This reads cpt, which is separate from compteur used by getCorrectCount.
     */
    public static Integer getAttemptCount(MainActivity mainActivity) {
        return mainActivity.cpt;
    }

    public static String[] getChoices(MainActivity mainActivity) {
        return mainActivity.groupAnswers;
    }

    public static String getExpectedAnswer(MainActivity mainActivity) {
        return mainActivity.pending;
    }

    /**
     * This returns the sensReponse view, while getFeedbackView below returns the score view;
     * callers rely on that pairing.
     */
    public static TextView getScoreView(MainActivity mainActivity) {
        return mainActivity.sensReponse;
    }

    public static String getCurrentWord(MainActivity mainActivity) {
        return mainActivity.currentWord;
    }

    public static String getUserAnswer(MainActivity mainActivity) {
        return mainActivity.response;
    }

    public static String getHintText(MainActivity mainActivity) {
        return mainActivity.hintAnswer;
    }

    public static String getPromptText(MainActivity mainActivity) {
        return mainActivity.subject;
    }

    public static String getQuestionText(MainActivity mainActivity) {
        return mainActivity.verbform;
    }

    public static String getInputText(MainActivity mainActivity) {
        return mainActivity.inputText;
    }

    /**
     * This reads questionSubject, not subject; subject belongs to getPromptText and setPromptText.
     */
    public static String getSubject(MainActivity mainActivity) {
        return mainActivity.questionSubject;
    }

    /**
     * This reads verbFormName, while getQuestionText reads verbform.
     */
    public static String getVerbForm(MainActivity mainActivity) {
        return mainActivity.verbFormName;
    }

    public static TextView getFeedbackView(MainActivity mainActivity) {
        return mainActivity.score;
    }

    public static String getCategory(MainActivity mainActivity) {
        return mainActivity.category;
    }

    public static String getSectionName(MainActivity mainActivity) {
        return mainActivity.section;
    }

    public static String getCorrectAnswer(MainActivity mainActivity) {
        return mainActivity.teacherAnswer;
    }

    public static String getMotherTongue(MainActivity mainActivity) {
        return mainActivity.language;
    }

    public static EditText getAnswerInput(MainActivity mainActivity) {
        return mainActivity.reponse;
    }

    public static Button getSubmitButton(MainActivity mainActivity) {
        return mainActivity.verify;
    }





    /**
     * Back does not just finish this activity. It starts a fresh Grammaire screen carrying the
     * language.
     */
    @Override
    public void onBackPressed() {

        Intent intent;

        // The section must be set before the user presses back, because equals is called on it and
        // a null section throws a NullPointerException. Every branch, including the fallback,
        // opens Grammaire, so any section string, known or not, leads to the same screen.
        if (getSectionName(this).equals("CONJUGAISON"))
        { intent = new Intent(getApplicationContext(), Grammaire.class); }
        else if (getSectionName(this).equals("GRAMMAIRE"))
        { intent = new Intent(getApplicationContext(), Grammaire.class); }

        else if (getSectionName(this).equals("LEXIQUE"))
        { intent = new Intent(getApplicationContext(), Grammaire.class); }

        else if (getSectionName(this).equals("ORTHOGRAPHE"))
        { intent = new Intent(getApplicationContext(), Grammaire.class); }

        else if (getSectionName(this).equals("ORTHOGRAPHE"))
        { intent = new Intent(getApplicationContext(), Grammaire.class); }

        else { intent = new Intent(getApplicationContext(), Grammaire.class); }

        // The mother tongue travels under the "malangue" key so the next screen keeps the same
        // language. A null language is still put as the extra.
        intent.putExtra("malangue",getMotherTongue(this));
        startActivity(intent);

    }


}
