/*
 * Shows a splash screen with a coloured, animated welcome headline, then opens the language-choice
 * screen after four seconds. The delayed task is posted from onCreate, and it starts the next
 * screen only when this activity's requested orientation is landscape; otherwise the splash stays
 * on screen. The splash is not finished after it starts the next screen, so it stays in the task.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class splash extends AppCompatActivity {

    public TextView welcomeText;
    public Animation animation;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        // The fullscreen flag is set before super.onCreate and before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        welcomeText = (TextView) findViewById(R.id.tete);
        animation = AnimationUtils.loadAnimation(this, R.anim.camelanim);
        welcomeText.setText(Html.fromHtml("<b><font color='#9a0bc7'> Welcome   </font><font color='#ee842b'> in </font>" +
                "</font><font color='#0E3A85'></font><font color='#2196F3'>   Multiplication </font><font color='#9a0bc7'>   </font><font color='#0E3A85'> Oasis " +
                "</font></font><font color='#0E3A85'>  ...</font><b>"));
        // Attaches the animation loaded from the resource above to the headline.
        welcomeText.setAnimation(animation);

        // Open the language choice after the splash delay, only in landscape
        new Handler().postDelayed(new Runnable() {
            // A Handler made in onCreate posts to the main thread, so this runs there 4000 ms
            // after it is posted.
            public void run() {

                Intent intent = new Intent(getApplicationContext(), ChoixLangueActivity.class);
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    startActivity(intent);
                }

            }
        }, 4000L);

    }


}
