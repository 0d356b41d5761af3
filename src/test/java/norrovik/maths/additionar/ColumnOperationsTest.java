/*
 * Runs each column-addition screen under Robolectric. answer builds the screen from an intent,
 * taps digits on its keypad and then Validate. next taps Next and returns the intent that carries
 * the score and the wrong-answer ids on. Before each test every raw sound gets media info in the
 * shadow player, so the screens can load it. Each answer call builds a fresh activity, so a test's
 * right and wrong runs share only their starting intent.
 */
package norrovik.maths.additionar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Each column screen on its question: a right answer, then a wrong one. */
@RunWith(RobolectricTestRunner.class)
public class ColumnOperationsTest {

    /**
     * Indexed by digit: answer maps the character '7' to KEYS[7], and any character other than a
     * digit or '.' would index outside the array.
     */
    static final int[] KEYS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
            R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    @Before
    public void setUp() throws Exception {
        registerSounds();
    }

    /** The host's part: MediaPlayer.create finds the placeholder sounds. */
    static void registerSounds() throws Exception {
        // Reflection over the static fields of R.raw covers every raw resource id, and
        // getInt(null) reads each static value.
        for (Field f : R.raw.class.getFields()) {
            // MediaInfo(100, 0) gives each sound a 100 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(sound(f.getInt(null)), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    static DataSource sound(int raw) {
        // The same URI string is built for registration and for assertPlays, so a player's data
        // source compares equal to sound(raw).
        return DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw);
    }

    /** Builds the screen, types the digits on its keypad and taps Validate. */
    static <T extends Activity> T answer(Class<T> screen, Intent intent, String digits) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (char c : digits.toCharArray()) {
            activity.findViewById(c == '.' ? R.id.vergule : KEYS[c - '0']).performClick();
        }
        activity.findViewById(R.id.imgValiderSelection).performClick();
        return activity;
    }

    /** Taps Next and gives back the Intent it started. */
    static Intent next(Activity activity) {
        activity.findViewById(R.id.btnSuivantSelectionMultiple).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue and gives null when
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What Next carries on: the score, and the wrong answers' ids. */
    static void assertCarried(String score, String wrongIds, Intent next) {
        assertEquals(score, next.getStringExtra("Score"));
        assertEquals(wrongIds, next.getStringExtra("fausseRep1"));
    }

    static void assertPlays(int raw, MediaPlayer player) {
        assertTrue(player.isPlaying());
        // Checking the data source as well as the playing state tells the right answer's sound
        // from the wrong answer's.
        assertEquals(sound(raw), shadowOf(player).getDataSource());
    }

    /** The correct digit is shown in the hidden row under the wrong cell. */
    static void assertShown(Activity activity, int id, String digit) {
        assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        assertEquals(digit, text(activity, id));
    }

    static Intent levelThree(int rank) {
        return new Intent().putExtra("COURS", "Level 3").putExtra("PASSE_RANG", String.valueOf(rank));
    }

    @Test
    public void operation1FromTheChallenge() {
        PrincipalActivity menu = Robolectric.buildActivity(PrincipalActivity.class,
                new Intent().putExtra("malangue", "francais")).setup().get();
        menu.findViewById(R.id.defi).performClick();
        Intent challenge = shadowOf(menu).getNextStartedActivity();
        assertEquals(Operation1Activity.class.getName(), challenge.getComponent().getClassName());

        // With no digits only Validate is tapped, and the keypad must stay enabled so that a digit
        // can still be typed.
        Operation1Activity right = answer(Operation1Activity.class, challenge, "");
        assertTrue("an empty Validate leaves the keypad on", right.findViewById(R.id.btn8).isEnabled());
        right = answer(Operation1Activity.class, challenge, "86"); // 23 + 45
        assertPlays(R.raw.voix28, right.mediaPlayer);
        assertCarried("1", "", next(right));

        // 85 against 68: the units 8 are right and the tens 5 are wrong, so the score falls to
        // "0", mapart19 reveals the tens digit 6, and id "4" goes to fausseRep1.
        Operation1Activity wrong = answer(Operation1Activity.class, challenge, "85");
        assertPlays(R.raw.non1, wrong.mediaPlayer);
        assertShown(wrong, R.id.mapart19, "6");
        assertCarried("0", "4", next(wrong));
    }

    @Test
    public void operation2() {
        Operation2Activity right = answer(Operation2Activity.class, levelThree(2), "");
        assertTrue("an empty Validate leaves the keypad on", right.findViewById(R.id.btn2).isEnabled());
        assertEquals(View.INVISIBLE, right.findViewById(R.id.retenue2).getVisibility());
        // 68 + 24 = 92 is typed units first, and the units 8 + 4 = 12 make the carry 1 that
        // retenue1 shows in the wrong run.
        right = answer(Operation2Activity.class, levelThree(2), "29"); // 68 + 24
        assertPlays(R.raw.voix28, right.player);
        assertCarried("1", "", next(right));

        Operation2Activity wrong = answer(Operation2Activity.class, levelThree(2), "28");
        assertPlays(R.raw.non1, wrong.player);
        assertShown(wrong, R.id.mapart19, "9");
        assertEquals("the carry shows without its markup", "1", text(wrong, R.id.retenue1).trim());
        assertCarried("0", "1002", next(wrong));

        // No digit and no Validate here: the screen opens with TOUT_REPONDU "4", and Next is
        // tapped on an unanswered column.
        Operation2Activity blank = Robolectric.buildActivity(Operation2Activity.class, levelThree(2).putExtra("TOUT_REPONDU", "4")).setup().get();
        assertEquals("a column left blank in round four is passed on", "1002", next(blank).getStringExtra("NonRepondu5"));
    }

    @Test
    public void operation3FromTheLevelMenu() {
        // 156 + 37 = 193 is typed as "391"; in "381" the tens digit 8 is wrong, and mapart19 shows
        // the 9.
        Operation3 right = answer(Operation3.class, ColumnRunTest.levelMenuChoice(), "391"); // 156 + 37
        assertPlays(R.raw.voix28, right.mediaPlayer);
        assertCarried("1", "", next(right));

        Operation3 wrong = answer(Operation3.class, ColumnRunTest.levelMenuChoice(), "381");
        assertPlays(R.raw.non1, wrong.mediaPlayer);
        assertShown(wrong, R.id.mapart19, "9");
        assertCarried("0", "1000", next(wrong));
    }

    @Test
    public void operation4() {
        Operation4 right = answer(Operation4.class, levelThree(3), "861"); // 125 + 43
        // This screen answers by text-to-speech rather than by a sound, and "More efforts " is
        // matched with its trailing space.
        assertEquals("Good", shadowOf(right.tts).getLastSpokenText());
        assertCarried("1", "", next(right));

        Operation4 wrong = answer(Operation4.class, levelThree(3), "851");
        assertEquals("More efforts ", shadowOf(wrong.tts).getLastSpokenText());
        assertShown(wrong, R.id.mapart19, "6");
        assertCarried("0", "1003", next(wrong));
    }

    @Test
    public void operation3Prime() {
        // 2?4 + 132 = 38?: the keypad fills the units of the sum first.
        Operation3Prime right = answer(Operation3Prime.class, levelThree(6), "65");
        assertPlays(R.raw.voix28, right.player);
        assertCarried("1", "", next(right));

        // The units 4 + 2 = 6 and the tens 8 - 3 = 5 make "65" right; in "64" the tens digit is
        // wrong, and mapart4Prime shows the 5.
        Operation3Prime wrong = answer(Operation3Prime.class, levelThree(6), "64");
        assertPlays(R.raw.non1, wrong.player);
        assertEquals("5", text(wrong, R.id.mapart4Prime));
        assertCarried("0", "1006", next(wrong));
    }
}
