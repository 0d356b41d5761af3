/*
 * Clicks the entries of each menu screen under Robolectric and checks which activity each one
 * starts and with which extras. Small helpers click a view and take the next started Intent from
 * the activity's shadow. They then check its target class, its COURS extra against the rows of the
 * question data, a share chooser, or the target of back. The menus are built from string extras
 * given as key and value pairs.
 */
package norrovik.maths.additionar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.data.QuestionDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menus: each entry starts the Intent its handler builds. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    static Intent opens(Activity screen, int id, Class<?> next) {
        screen.findViewById(id).performClick();
        // getNextStartedActivity removes the Intent it returns, so each click is checked against
        // its own start only.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The course the next screen reads, and rows for it in the data file. */
    static void onCourse(Intent intent, String course) {
        assertEquals(course, intent.getStringExtra("COURS"));
        // A course name that the menu sends but the asset has no rows for fails here, with the
        // name as the message.
        assertFalse(course, new QuestionDatabase(RuntimeEnvironment.getApplication())
                .getQuestionsByCourse(course).isEmpty());
    }

    static Intent started(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    static void shares(Activity screen, int id) {
        Intent chooser = started(screen, id);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND Intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    static void backTo(Activity screen, Class<?> previous) {
        screen.onBackPressed();
        assertEquals(previous.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    static <T extends Activity> T screen(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras are read as key and value pairs; an odd count throws on the missing value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void homeRatesListsAppsAndShares() {
        accueil2 home = screen(accueil2.class, "malangue", "francais");
        // Rating opens the market page of the app's own package.
        assertEquals("market://details?id=norrovik.maths.additionar", started(home, R.id.evaluer).getDataString());
        Intent apps = started(home, R.id.autreapp);
        assertEquals(Intent.ACTION_VIEW, apps.getAction());
        // For the other-apps link, only the host is checked.
        assertEquals("play.google.com", apps.getData().getHost());
        shares(home, R.id.share);
    }

    @Test
    public void levelMenuOpensEachScreenForAdditionAndSubtraction() {
        accueil2 home = screen(accueil2.class, "malangue", "francais");
        // The level menus are started from home's addition and subtraction Intents, so they get
        // the extras that home puts.
        IndexActivity add = Robolectric.buildActivity(IndexActivity.class, started(home, R.id.addition)).setup().get();
        IndexActivity sub = Robolectric.buildActivity(IndexActivity.class, started(home, R.id.soustraction)).setup().get();

        // The addition level menu passes "ara" as the language to the table screen, even though
        // home was opened with "francais".
        assertEquals("ara", opens(add, R.id.learning, MultiplicationTableFr.class).getStringExtra("malangue"));
        opens(sub, R.id.learning, Soustraction.class);
        opens(add, R.id.practice, MultiplicationTableFr.class);
        onCourse(opens(add, R.id.level1, ImageAdition.class), "FRUIT");
        // Subtraction courses are named with two spaces, "Level  1" to "Level  3", and open
        // different screens from addition's.
        onCourse(opens(sub, R.id.level1, SelectionActivity.class), "Level  1");
        Intent level2 = opens(add, R.id.level2, SelectionActivity.class);
        onCourse(level2, "Level 2");
        // Addition level 2 runs as a challenge, with DEFI set to "OUI".
        assertEquals("OUI", level2.getStringExtra("DEFI"));
        onCourse(opens(sub, R.id.level2, Soustraire1.class), "Level  2");
        Intent level3 = opens(add, R.id.level3, Operation3.class);
        onCourse(level3, "Level 3");
        assertEquals("GRAMMAIRE", level3.getStringExtra("DISCIPLINE"));
        onCourse(opens(sub, R.id.level3, Soustraire3.class), "Level  3");
        shares(sub, R.id.share);
        // Back from the addition level menu returns to accueil2.
        backTo(add, accueil2.class);
    }

    @Test
    public void principalOpensLearningPracticeAndChallenge() {
        PrincipalActivity menu = screen(PrincipalActivity.class, "malangue", "francais");
        assertEquals("francais", opens(menu, R.id.conjugaison, MultiplicationTableFr.class).getStringExtra("malangue"));
        onCourse(opens(menu, R.id.Grammaire, ImageAdition.class), "FRUIT");
        // The challenge runs course additionar on Operation1Activity with DEFI set to "OUI".
        Intent challenge = opens(menu, R.id.defi, Operation1Activity.class);
        onCourse(challenge, "additionar");
        assertEquals("OUI", challenge.getStringExtra("DEFI"));
        // Back from PrincipalActivity leads to the language choice.
        backTo(menu, ChoixLangueActivity.class);
    }

    @Test
    public void grammaireOpensItsThreeLevels() {
        Grammaire menu = screen(Grammaire.class, "malangue", "francais");
        // The Grammaire levels use the courses "Niveau 1" to "Niveau 3", with level 2 on
        // SelectionActivity.
        onCourse(opens(menu, R.id.cours12, ChoixActivity.class), "Niveau 1");
        onCourse(opens(menu, R.id.cours14, SelectionActivity.class), "Niveau 2");
        Intent level3 = opens(menu, R.id.cours15, ChoixActivity.class);
        onCourse(level3, "Niveau 3");
        assertEquals("GRAMMAIRE", level3.getStringExtra("DISCIPLINE"));
        backTo(menu, PrincipalActivity.class);
        assertEquals("francais", opens(menu, R.id.retourPrincipal1, PrincipalActivity.class).getStringExtra("malangue"));
    }

    @Test
    public void orthographeStartsEachCourseQuiz() {
        // Opened with no extras; the Arabic course names must match the asset's course column
        // exactly.
        OrthographeActivity menu = screen(OrthographeActivity.class);
        onCourse(opens(menu, R.id.cours1, ChoixActivity.class), "التاء المربوطة");
        onCourse(opens(menu, R.id.cours2, ChoixActivity.class), "التاء المبسوطة");
        onCourse(opens(menu, R.id.cours3, MainActivity.class), "وحدات قياس المساحة");
        // Course 5 opens ChoixLong, not ChoixActivity.
        onCourse(opens(menu, R.id.cours5, ChoixLong.class), "همزتا الوصل والقطع");
        onCourse(opens(menu, R.id.cours9, ChoixActivity.class), "الهمزة المتطرفة");
        Intent course10 = opens(menu, R.id.cours10, ChoixActivity.class);
        onCourse(course10, "الألف الممدودة و الألف المقصورة");
        // This menu sends ORTHOGRAPHE as the discipline.
        assertEquals("ORTHOGRAPHE", course10.getStringExtra("DISCIPLINE"));
        backTo(menu, PrincipalActivity.class);
    }

    @Test
    public void lexiqueOpensItsCourses() {
        LexiqueActivity menu = screen(LexiqueActivity.class, "malangue", "francais");
        // Follows LexiqueActivity's three courses: ChoixActivity, MainActivity and ChoixLong.
        onCourse(opens(menu, R.id.cours1, ChoixActivity.class), "Lexique 1");
        onCourse(opens(menu, R.id.cours2, MainActivity.class), "Lexique 2");
        Intent course3 = opens(menu, R.id.cours3, ChoixLong.class);
        onCourse(course3, "Lexique 3");
        assertEquals("LEXIQUE", course3.getStringExtra("DISCIPLINE"));
        backTo(menu, PrincipalActivity.class);
    }
}
