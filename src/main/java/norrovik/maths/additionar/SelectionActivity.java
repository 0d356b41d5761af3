package norrovik.maths.additionar;

import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.data.Question;
import app.data.QuestionDatabase;
import java.util.List;

/**
 * Quiz selection screen whose state lives in public fields; onBackPressed reads only categoryName
 * and languageCode.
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
    public Integer choiceCount = 3;
    /**
     * Carried to the next screen under the "malangue" extra when leaving, so the chosen language
     * survives navigation.
     */
    public String languageCode = "arabe";
    public String userAnswer = "";
    public String levelText = "0";
    public String questionA = "";
    public String questionB = "";
    public String questionC = "";
    public String levelCode = "0";
    public String answerText = "";
    public String leftOperand = "";
    public String rightOperand = "";
    public String resultText = "";
    public String pendingText = "";
    public String extraText = "";
    public Integer numberA = 0;
    public Integer numberB = 0;
    public Integer numberC = 0;
    public TextToSpeech secondSpeechEngine;
    public TextToSpeech speechEngine;
    public TextToSpeech thirdSpeechEngine;
    public MediaPlayer mediaPlayer;
    /**
     * Starts empty, so until it is assigned, going back lands on the else branch of onBackPressed.
     */
    public String categoryName = "";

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

}
