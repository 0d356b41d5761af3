/*
 * Follows the launch path from the launcher intent through splash, the language screen and the
 * home screen. Each screen is built from the intent the previous one started. Each step checks the
 * target class and the extras carried forward.
 */
package norrovik.maths.additionar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The app's start, as Android starts it: splash, the language choice, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsThroughLanguageChoiceToTheLevelMenus() throws Exception {
        // Builds the same MAIN/LAUNCHER intent the home screen would send, aimed at splash.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), splash.class);
        // The controller is taken before setup so the orientation can be applied before the
        // activity is created.
        ActivityController<splash> controller = Robolectric.buildActivity(splash.class, launcher);
        splash start = controller.get();
        // Android applies the orientation that the manifest declares; Robolectric's host leaves it to the test.
        start.setRequestedOrientation(start.getPackageManager()
                .getActivityInfo(new ComponentName(start, splash.class), 0).screenOrientation);
        controller.setup();
        // Advances the main looper's clock four seconds, so work that splash posts with a delay of
        // up to that long runs before the started intent is read.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent choice = shadowOf(start).getNextStartedActivity();
        assertEquals(ChoixLangueActivity.class.getName(), choice.getComponent().getClassName());

        ChoixLangueActivity languages = Robolectric.buildActivity(ChoixLangueActivity.class, choice).setup().get();
        // The cours2 button picks French, as the malangue extra checked below shows.
        languages.findViewById(R.id.cours2).performClick();
        Intent home = shadowOf(languages).getNextStartedActivity();
        assertEquals(accueil2.class.getName(), home.getComponent().getClassName());
        assertEquals("francais", home.getStringExtra("malangue"));

        accueil2 homeScreen = Robolectric.buildActivity(accueil2.class, home).setup().get();
        homeScreen.findViewById(R.id.addition).performClick();
        Intent addition = shadowOf(homeScreen).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), addition.getComponent().getClassName());
        assertEquals("add", addition.getStringExtra("OPERATIONCHOIX"));
        // After the addition intent has been read, the next intent is the one this click starts.
        homeScreen.findViewById(R.id.soustraction).performClick();
        // The subtraction button opens the same level menu with OPERATIONCHOIX "sous".
        assertEquals("sous", shadowOf(homeScreen).getNextStartedActivity().getStringExtra("OPERATIONCHOIX"));
    }
}
