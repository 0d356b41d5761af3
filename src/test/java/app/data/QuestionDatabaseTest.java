/*
 * Loads the questions from the bundled asset through QuestionDatabase under Robolectric and checks
 * course filtering, row order and an empty id list.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The question data as the screens query it: by course, then by id lists. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDatabaseTest {

    private final QuestionDatabase database = new QuestionDatabase(RuntimeEnvironment.getApplication());

    @Test
    public void aCourseGivesItsRowsInRunOrder() {
        List<Question> level3 = database.getQuestionsByCourse("Level 3");
        List<String> types = new ArrayList<>();
        for (Question q : level3) {
            assertEquals("Level 3", q.getCourse());
            types.add(q.getType());
        }
        // Level 3 holds eleven rows, and their types check both that count and their id order.
        assertEquals(Arrays.asList("33", "31", "32", "34", "35", "36", "prime3", "prime5", "comma", "prime6", "0"), types);
        // A course name with two spaces is a separate course; its first row has type soustraire3.
        assertEquals("soustraire3", database.getQuestionsByCourse("Level  3").get(0).getType());
    }

    @Test
    public void anIdListGivesThoseRowsInIdOrder() {
        List<Question> level3 = database.getQuestionsByCourse("Level 3");
        // The id list names rank 3 before rank 1, yet the assertions expect rank 1's row first.
        List<Question> rows = database.queryQuestions("select * from lesquestions where id in("
                + level3.get(3).getId() + "," + level3.get(1).getId() + ")");
        assertEquals(2, rows.size());
        assertEquals(level3.get(1).getId(), rows.get(0).getId());
        assertEquals(level3.get(3).getId(), rows.get(1).getId());
    }

    @Test
    public void anEmptyIdListGivesNone() {
        // SQLite accepts an empty in() list, and it matches no row.
        assertTrue(database.queryQuestions("select * from lesquestions where id in()").isEmpty());
    }
}
