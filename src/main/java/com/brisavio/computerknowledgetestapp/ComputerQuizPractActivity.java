/*
 * Prepares the practice quiz screen. It installs the toolbar as the action bar with the title
 * hidden, and runs QuizDbHelper.initDatabase so the quiz data is ready. It then looks up the
 * question number, question text, four option buttons, submit and next controls, and the score,
 * timer and progress views from the layout.
 */
package com.brisavio.computerknowledgetestapp;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import data.QuizDbHelper;

import java.util.Objects;

public class ComputerQuizPractActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and any view lookup.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comp_quiz_pract);
        Toolbar toolbar = (Toolbar) findViewById(2131231440);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // Throws a NullPointerException if no support action bar exists, so
        // setDisplayShowTitleEnabled never runs on null.
        Objects.requireNonNull(ab);
        ab.setDisplayShowTitleEnabled(false);

        TextView titleText = (TextView) findViewById(R.id.about_sub_title);

        // Prepare the quiz database
        new QuizDbHelper(this).initDatabase();

        TextView qNoTextView = (TextView) findViewById(R.id.ques_number);
        TextView qQuestion = (TextView) findViewById(R.id.question_text_view);
        RadioGroup rg = (RadioGroup) findViewById(R.id.radio_grp_quiz);
        RadioButton rb1 = (RadioButton) findViewById(R.id.radio_but_quiz1);
        RadioButton rb2 = (RadioButton) findViewById(R.id.radio_but_quiz2);
        RadioButton rb3 = (RadioButton) findViewById(R.id.radio_but_quiz3);
        RadioButton rb4 = (RadioButton) findViewById(R.id.radio_but_quiz4);
        TextView submit = (TextView) findViewById(R.id.submit_ans_button);
        Button next = (Button) findViewById(R.id.next_quiz_button);
        TextView qScore = (TextView) findViewById(R.id.scoreText);
        TextView qTimer = (TextView) findViewById(R.id.timeText);
        TextView qProgress = (TextView) findViewById(R.id.currentResultText);

        getSharedPreferences("compKngAppSpFile", MODE_PRIVATE);
    }
}
