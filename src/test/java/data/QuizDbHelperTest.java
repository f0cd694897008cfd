/*
 * Checks QuizDbHelper on a database inside the Robolectric application. It covers the forty tables
 * of twenty questions and the empty history that initDatabase creates, adding, finding and
 * updating a history row in place, and trimHistory keeping only the newest hundred rows. Each test
 * uses its own helper and asserts on raw queries and on the helper's own lookups.
 */
package data;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizDbHelperTest {

    /**
     * JUnit makes a new instance of the class for each test, so no helper is shared between tests.
     */
    private final QuizDbHelper helper = new QuizDbHelper(RuntimeEnvironment.getApplication());

    @Test
    public void createsFortySetsOfTwentyUnansweredQuestions() {
        helper.initDatabase();
        for (int set = 1; set <= 40; set++) {
            // The tables are quizTable1 to quizTable40; a missing one makes rawQuery throw and the
            // test fail.
            try (Cursor cursor = helper.database.rawQuery("SELECT _id, ansT, qChosenOp FROM quizTable" + set + " ORDER BY _id", null)) {
                assertEquals(20, cursor.getCount());
                // Ids must run from 1 to 20 without gaps, and qChosenOp must be the empty string
                // for every unanswered question.
                for (int id = 1; cursor.moveToNext(); id++) {
                    assertEquals(id, cursor.getInt(0));
                    // contains alone would also accept "01" or an empty string, so the length
                    // check limits ansT to exactly one of the digits 0 to 3.
                    assertEquals(true, "0123".contains(cursor.getString(1)) && cursor.getString(1).length() == 1);
                    assertEquals("", cursor.getString(2));
                }
            }
        }
        // initDatabase must not write any history rows.
        assertEquals(0, DatabaseUtils.queryNumEntries(helper.database, "quizHistTable"));
    }

    @Test
    public void historyRowIsInsertedFoundAndUpdatedInPlace() {
        assertEquals("no", helper.checkHistoryExists("Set Number: Set 3"));
        // The id returned here is passed back as a string to updateHistory to select the row.
        long id = helper.insertHistory("Set Number: Set 3", "10", "8", "2", "10", "22", "Attempted on: today");
        assertEquals("yes", helper.checkHistoryExists("Set Number: Set 3"));

        helper.updateHistory("" + id, "Set Number: Set 3", "20", "20", "0", "0", "60", "Attempted on: later");
        try (Cursor cursor = helper.getHistoryCursor()) {
            // A count of 1 shows the update rewrote the existing row instead of adding a second
            // one.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("60", cursor.getString(cursor.getColumnIndexOrThrow("tMarks")));
            assertEquals("Attempted on: later", cursor.getString(cursor.getColumnIndexOrThrow("qDate")));
        }
    }

    @Test
    public void trimKeepsTheNewestHundredRows() {
        // Rows go in from Set 1 to Set 103. Trimming to 100 drops the three oldest, Set 1 to Set
        // 3, so Set 3 must be gone while Set 4, the oldest kept, remains.
        for (int i = 1; i <= 103; i++) {
            helper.insertHistory("Set Number: Set " + i, "20", "10", "10", "0", "20", "Attempted on: " + i);
        }
        helper.trimHistory();
        SQLiteDatabase db = helper.getReadableDatabase();
        assertEquals(100, DatabaseUtils.queryNumEntries(db, "quizHistTable"));
        assertEquals("no", helper.checkHistoryExists("Set Number: Set 3"));
        assertEquals("yes", helper.checkHistoryExists("Set Number: Set 4"));
    }
}
