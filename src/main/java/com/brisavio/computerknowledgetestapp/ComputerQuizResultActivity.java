/*
 * Shows the result of the latest quiz attempt. onCreate finds the highest _id in quizHistTable,
 * then loadResult copies that row's six columns into the string fields, which are then put into
 * the result views. If the table is empty or a query throws, the exception is printed and the
 * views keep their layout text. The back, share-layout and solution-button listeners are attached
 * afterwards in every case, and prefs.onResultShown is called last.
 */
package com.brisavio.computerknowledgetestapp;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.listeners.ResultSolutionClickListener;

import data.QuizDbHelper;

import java.util.Objects;

import actions.ResultBackListener;

import settings.AppPrefs;

public class ComputerQuizResultActivity extends AppCompatActivity {

    public AppPrefs prefs;
    public QuizDbHelper dbHelper;
    public LinearLayout solutionsLayout;
    public AlertDialog solutionDialog;
    public TextView detailsButton;
    /**
     * All six fields start as empty strings and stay that way if loadResult finds no row.
     */
    public String testName = "", totalQuestions = "", correctCount = "", wrongCount = "", skippedCount = "", totalMarks = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comp_quiz_result);
        Toolbar toolbar = (Toolbar) findViewById(2131231441);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        ab.setDisplayShowTitleEnabled(false);

        TextView backView = (TextView) findViewById(R.id.about_sub_title);
        solutionsLayout = (LinearLayout) findViewById(R.id.layout_share);
        TextView quizName = (TextView) findViewById(R.id.result_quiz_name);
        TextView totalQuestionsTV = (TextView) findViewById(R.id.result_total_qs);
        TextView correctCountTV = (TextView) findViewById(R.id.result_qs_correct);
        TextView wrongCountTV = (TextView) findViewById(R.id.result_qs_wrong);
        TextView skippedCountTV = (TextView) findViewById(R.id.result_qs_skipped);
        TextView totalMarksTV = (TextView) findViewById(R.id.result_marks_obtained);
        detailsButton = (TextView) findViewById(R.id.result_solution_button);

        prefs = new AppPrefs(this, 1);
        dbHelper = new QuizDbHelper(this);
        dbHelper.initDatabase();

        getIntent().getStringExtra("quizSetTable");

        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // Descending order with LIMIT 1 returns at most one row, the one with the largest _id,
            // which is treated as the latest attempt.
            String query = "select _id from quizHistTable ORDER BY _id DESC LIMIT 1";
            Cursor cursor = db.rawQuery(query, null, null);

            String idValue = null;
            if (cursor != null) {
                try {
                    // read the id of the latest attempt
                    if (cursor.moveToLast()) {
                        do {
                            idValue = cursor.getString(0);
                        } while (cursor.moveToPrevious());
                    }
                } finally {
                    // this gets called even if there is an exception somewhere above
                    cursor.close();
                }
            }

            // A null id means the table had no rows, so the views are left unchanged.
            if (idValue != null) {
                loadResult(idValue);
                quizName.setText(testName);
                totalQuestionsTV.setText(totalQuestions);
                correctCountTV.setText(correctCount);
                wrongCountTV.setText(wrongCount);
                skippedCountTV.setText(skippedCount);
                totalMarksTV.setText(totalMarks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        backView.setOnClickListener(new ResultBackListener(6, this));

        // Both listeners share the class and the quiz name view; the last argument, 0 or 1,
        // separates the layout click from the button click.
        solutionsLayout.setOnClickListener(new ResultSolutionClickListener(this, quizName, 0));
        detailsButton.setOnClickListener(new ResultSolutionClickListener(this, quizName, 1));
        // Runs even when no result was loaded.
        prefs.onResultShown();
    }

    /**
     * Looks up the row whose _id equals id and copies six columns into the string fields.
     * getColumnIndexOrThrow throws IllegalArgumentException for a missing column name, and the
     * caller's catch absorbs it.
     */
    public final void loadResult(String id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String query = "select * from quizHistTable where _id=?";
            // The id is passed as a bound argument rather than joined into the SQL text.
            cursor = db.rawQuery(query, new String[]{id + ""}, null);
            // With no matching row, the fields keep their previous values.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                testName = cursor.getString(cursor.getColumnIndexOrThrow("testN"));
                totalQuestions = cursor.getString(cursor.getColumnIndexOrThrow("tQuestions"));
                correctCount = cursor.getString(cursor.getColumnIndexOrThrow("correct"));
                wrongCount = cursor.getString(cursor.getColumnIndexOrThrow("wrong"));
                skippedCount = cursor.getString(cursor.getColumnIndexOrThrow("qSkipped"));
                totalMarks = cursor.getString(cursor.getColumnIndexOrThrow("tMarks"));
            }
        } finally {
            // Closed in finally, so the cursor is released even when a column lookup throws.
            cursor.close();
        }
    }
}
