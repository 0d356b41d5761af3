/*
 * Menu of spelling courses, where each wired button starts a course screen and passes extras
 * naming the discipline and the course. Most course listeners send DISCIPLINE "ORTHOGRAPHE" and a
 * COURS title to ChoixActivity, MainActivity or ChoixLong, which read them. Courses 10 to 12 are
 * hidden when the screen is built. The back key and the return image both start PrincipalActivity,
 * and the share image opens a system chooser with a plain-text message.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OrthographeActivity extends AppCompatActivity {
    /**
     * Fields for the course buttons; buttons 6 to 8 and the phrase button are held only as locals
     * in onCreate.
     */
    public Button course1Button, course2Button, course3Button, course4Button, course5Button,
            course9Button,
            course10Button, course11Button, course12Button;
    public ImageView returnImage, shareImage;
    /**
     * Written only by the course 4 listener.
     */
    public String currentCourse;

    @Override
    public void onBackPressed() {
        // Starts PrincipalActivity without calling super, so the default finish does not run and
        // this screen stays beneath the new one.
        Intent intent = new Intent(getApplicationContext(), PrincipalActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fullscreen is requested before the layout is inflated, as in the other screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orthographe);
        TextView tv = (TextView) findViewById(R.id.btnEntete);
        this.course1Button = (Button) findViewById(R.id.cours1);
        this.course2Button = (Button) findViewById(R.id.cours2);
        this.course3Button = (Button) findViewById(R.id.cours3);
        this.course4Button = (Button) findViewById(R.id.cours4);
        this.course5Button = (Button) findViewById(R.id.cours5);
        Button course6Button = (Button) findViewById(R.id.cours6);
        Button course7Button = (Button) findViewById(R.id.cours7);
        Button course8Button = (Button) findViewById(R.id.cours8);
        this.course9Button = (Button) findViewById(R.id.cours9);
        this.course10Button = (Button) findViewById(R.id.cours10);
        this.course11Button = (Button) findViewById(R.id.cours11);
        this.course12Button = (Button) findViewById(R.id.cours12);
        Button phrase = (Button) findViewById(R.id.phrase);


        /// returns & shares
        this.returnImage = (ImageView) findViewById(R.id.retourPrincipal1);
        this.shareImage = (ImageView) findViewById(R.id.partage);
        /// end of returns & share
        this.course10Button.setVisibility(View.GONE);
        this.course11Button.setVisibility(View.GONE);
        this.course12Button.setVisibility(View.GONE);
        returnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same destination as the back key, reached from the on-screen return image.
                Intent intent = new Intent(getApplicationContext(), PrincipalActivity.class);
                startActivity(intent);
            }
        });

        shareImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_SEND with type text/plain lets any app that accepts plain text receive
                // the subject and body extras.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "تطبيق اللّغة العربية للسادس ابتدائي");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "E-MTYAZ اللّغة العربية : السادس  ابتدائي \n\n");
                // Wrapping the intent in a chooser shows the app picker on every share, even if
                // the user set a default.
                startActivity(Intent.createChooser(shareIntent, "تقاسم ..."));
            }
        });

        this.course1Button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The COURS title is the key the target screen uses to pick its questions,
                        // so it must match the course names stored with them.
                        Intent intent = new Intent(getApplicationContext(), ChoixActivity.class);
                        intent.putExtra("DISCIPLINE", "ORTHOGRAPHE");
                        intent.putExtra("COURS", "التاء المربوطة");
                        startActivity(intent);
                    }
                }
        );
        this.course2Button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), ChoixActivity.class);
                        intent.putExtra("DISCIPLINE", "ORTHOGRAPHE");
                        intent.putExtra("COURS", "التاء المبسوطة");
                        startActivity(intent);
                    }
                }
        );

        this.course3Button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Course 3 opens MainActivity instead of the choice screen, still with the
                        // same two extras.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("DISCIPLINE", "ORTHOGRAPHE");
                        intent.putExtra("COURS", "وحدات قياس المساحة");
                        startActivity(intent);
                    }
                }
        );
        this.course4Button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        currentCourse = "cours4";
                    }
                }

        );
        this.course5Button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Course 5 opens ChoixLong, a different target from the other courses,
                        // with the same extra keys.
                        Intent intent1 = new Intent(getApplicationContext(), ChoixLong.class);
                        intent1.putExtra("DISCIPLINE", "ORTHOGRAPHE");
                        intent1.putExtra("COURS", "همزتا الوصل والقطع");
                        startActivity(intent1);
                    }

                }
        );
        this.course9Button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern as courses 1 and 2: ChoixActivity with the spelling
                        // discipline and this course title.
                        Intent intent1 = new Intent(getApplicationContext(), ChoixActivity.class);
                        intent1.putExtra("DISCIPLINE", "ORTHOGRAPHE");
                        intent1.putExtra("COURS", "الهمزة المتطرفة");
                        startActivity(intent1);
                    }
                }

        );


        this.course10Button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Wired the same way as course 9, but only reachable if the button is made
                        // visible again.
                        Intent intent1 = new Intent(getApplicationContext(), ChoixActivity.class);
                        intent1.putExtra("DISCIPLINE", "ORTHOGRAPHE");
                        intent1.putExtra("COURS", "الألف الممدودة و الألف المقصورة");
                        startActivity(intent1);
                    }

                }
        );

    }


}
