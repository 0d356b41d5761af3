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
 * Addition exercise screen that works with images and holds its quiz state in public fields.
 */
public class ImageAdition extends AppCompatActivity {

    public TextView resultView;
    public TextView optionBView;
    public TextView optionCView;
    public TextView optionDView;
    public MediaPlayer      mediaPlayer;
    public TextView cardView;
    public TextView lessonView;
    public TextView input;
    public TextView optionText1;
    public List<Question> questions;
    public TextToSpeech englishSpeech;
    public TextToSpeech frenchSpeech;
    public TextToSpeech spanishSpeech;
    public String[] labels;
    public ImageView personView;
    public ImageView fruitImage1;
    public ImageView fruitImage2;
    public ImageView fruitImage3;
    public ImageView fruitImage4;
    public ImageView fruitImage5;
    public ImageView fruitImage6;
    public ImageView fruitImage7;
    public ImageView fruitImage8;
    public ImageView fruitImage9;
    public ImageView fruitImage21;
    public ImageView fruitImage22;
    public ImageView fruitImage23;
    public ImageView fruitImage24;
    public ImageView fruitImage25;
    public TextView firstNumberView;
    public ImageView fruitImage26;
    public TextView secondNumberView;
    public ImageView fruitImage27;
    public TextView levelView;
    public ImageView fruitImage28;
    public TextView countView;
    public ImageView fruitImage29;
    public TextView feedbackView;
    public ImageView fruitImageOne;
    public TextView questionView;
    public ImageView fruitImageTwo;
    public QuestionDatabase database                     = new QuestionDatabase(this);
    public String[] choices = null;
    public String[] answers = null;
    /**
     * Lives start at 3.
     */
    public Integer maxLives             = 3;
    public Integer currentScore         = 0;
    public String language              = "arabe";
    public String inputText             = "";
    public String countText             = "0";
    public String answerText            = "";
    public String typedText             = "";
    public String correctWord           = "";
    public String allAnswered           = "0";
    public String lastAnswer            = "";
    public String hintText              = "";
    public String answer                = "";
    public String questionText          = "";
    public String currentCard           = "";
    public String currentImage          = "";
    /**
     * Question position and score counters start at zero.
     */
    public Integer questionIndex        = 0;
    public Integer score                = 0;
    public Integer clickGuard           = 0;
    public String category              = "";

    /**
     * Back press always starts another screen chosen by category, and does not call the default
     * back handling.
     */
    @Override
    public void onBackPressed()     {
        Intent intent;
        // Matching is exact and case-sensitive. Any category not listed, including the initial
        // empty string, falls through to IndexActivity. A null category would throw here.
        if (category.equals("CONJUGAISON"))  {
            // CONJUGAISON and GRAMMAIRE both lead to IndexActivity, the same target as the
            // fallback.
            intent = new Intent(getApplicationContext(), IndexActivity.class);
        }
        else if (category.equals("GRAMMAIRE"))   {
            intent = new Intent(getApplicationContext(), IndexActivity.class);
        }
        else if (category.equals("LEXIQUE"))     {
            intent = new Intent(getApplicationContext(), LexiqueActivity.class);
        }
        else if (category.equals("ORTHOGRAPHE")) {
            // Only the first ORTHOGRAPHE test can ever match, so the next branch is never reached.
            intent = new Intent(getApplicationContext(), OrthographeActivity.class);
        }
        else if (category.equals("ORTHOGRAPHE")) {
            intent = new Intent(getApplicationContext(), OrthographeActivity.class);
        }
        else
            intent = new Intent(getApplicationContext(), IndexActivity.class);

        // The target screen receives the current language under the "malangue" key. It is "arabe"
        // unless reassigned.
        intent.putExtra("malangue", language);
        startActivity(intent);
    }

}
