/*
 * Shows the three course buttons of the LEXIQUE discipline and starts the matching quiz screen,
 * passing the course name, the discipline and the current language as extras. The language arrives
 * in the "malangue" extra and is passed on both to the quizzes and to PrincipalActivity on back.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Course menu for the "LEXIQUE" discipline. Each course button opens a quiz screen on its course,
 * and back returns to PrincipalActivity with the language.
 */
public class LexiqueActivity extends AppCompatActivity {
    public Button course1Button, course2Button, course3Button;
    public String language = "francais";

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), PrincipalActivity.class);
        intent.putExtra("malangue", language);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set on the window before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lexique);
        course1Button = (Button) findViewById(R.id.cours1);
        course2Button = (Button) findViewById(R.id.cours2);
        course3Button = (Button) findViewById(R.id.cours3);
        try {
            // Missing extras or a missing "malangue" key throw here, and the catch falls back to
            // "francais", the field's initial value.
            language = getIntent().getExtras().get("malangue").toString();
        } catch (Exception e) {
            language = "francais";
        }

        course1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each course starts a different screen type: course 1 ChoixActivity, course 2
                // MainActivity, course 3 ChoixLong.
                openCourse(ChoixActivity.class, "Lexique 1");
            }
        });
        course2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCourse(MainActivity.class, "Lexique 2");
            }
        });
        course3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCourse(ChoixLong.class, "Lexique 3");
            }
        });
    }

    /**
     * The receiving screen reads "COURS" to pick its question rows and "malangue" for its
     * language.
     */
    private void openCourse(Class<?> screen, String course) {
        Intent intent = new Intent(getApplicationContext(), screen);
        intent.putExtra("COURS", course);
        intent.putExtra("DISCIPLINE", "LEXIQUE");
        intent.putExtra("malangue", language);
        startActivity(intent);
    }
}
