/*
 * Opens quiz.db through SQLiteOpenHelper, which calls onCreate once, when the file does not yet
 * exist, to run the asset's statements. The history methods build on this: rows are inserted,
 * updated by _id, looked up by name, listed newest first and trimmed to 100.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The quiz database: the 40 question tables quizTable1..quizTable40 and quizHistTable, created
 * from the asset quiz.sql the first time the database is opened.
 */
public class QuizDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "quiz.db";
    public static final String HISTORY_TABLE = "quizHistTable";

    public final Context context;
    public SQLiteDatabase database;

    public QuizDbHelper(Context context) {
        // The version is 1 and onUpgrade is empty, so raising the version would run no migration
        // and keep the existing tables.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("quiz.sql")) {
            // Statements must be separated by a semicolon followed directly by a newline
            // character; the piece after the last separator is usually blank.
            for (String statement : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";\n")) {
                if (!statement.isBlank()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // Throwing makes the open fail, so no half-built database is kept and the next open
            // runs onCreate again.
            throw new IllegalStateException("quiz.sql could not be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Creates the tables on the first call and opens the database for the callers that read
     * the database field.
     */
    public final void initDatabase() {
        database = getWritableDatabase();
    }

    /**
     * Every history row, newest first.
     */
    public final Cursor getHistoryCursor() {
        initDatabase();
        // The caller owns the returned cursor and must close it; the order relies on _id growing
        // with each insert.
        return database.rawQuery("SELECT * FROM " + HISTORY_TABLE + " ORDER BY _id DESC", null);
    }

    public final String checkHistoryExists(String testName) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT _id FROM " + HISTORY_TABLE + " WHERE testN = ?", new String[]{testName})) {
            // Returns the text "yes" or "no", not a boolean, so callers compare strings.
            return cursor.moveToFirst() ? "yes" : "no";
        }
    }

    public final long insertHistory(String testName, String attempted, String correct, String wrong, String skipped, String marks, String date) {
        return getWritableDatabase().insert(HISTORY_TABLE, null, historyValues(testName, attempted, correct, wrong, skipped, marks, date));
    }

    public final int updateHistory(String id, String testName, String attempted, String correct, String wrong, String skipped, String marks, String date) {
        // Returns the number of rows changed, which is 0 when no row has that _id.
        return getWritableDatabase().update(HISTORY_TABLE, historyValues(testName, attempted, correct, wrong, skipped, marks, date), "_id = ?", new String[]{id});
    }

    /**
     * Keeps the 100 rows with the highest ids.
     */
    public final void trimHistory() {
        // With 105 rows holding ids 1 to 105, the subquery keeps 6 to 105 and rows 1 to 5 are
        // deleted; at 100 rows or fewer nothing goes.
        getWritableDatabase().execSQL("DELETE FROM " + HISTORY_TABLE + " WHERE _id NOT IN (SELECT _id FROM " + HISTORY_TABLE + " ORDER BY _id DESC LIMIT ?)", new Object[]{100});
    }

    private static ContentValues historyValues(String testName, String attempted, String correct, String wrong, String skipped, String marks, String date) {
        ContentValues values = new ContentValues();
        values.put("testN", testName);
        values.put("tQuestions", attempted);
        values.put("correct", correct);
        values.put("wrong", wrong);
        values.put("qSkipped", skipped);
        values.put("tMarks", marks);
        values.put("qDate", date);
        return values;
    }
}
