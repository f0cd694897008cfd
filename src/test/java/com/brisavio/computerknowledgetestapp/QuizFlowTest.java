/*
 * Robolectric tests that follow a quiz through ComputerQuizActivity, then through the solutions,
 * result and practice screens. A start dialog picks a time and a set from popup menus, and the
 * action button steps through 20 questions. Submitting shows a result dialog and writes a history
 * row. Helpers query QuizDbHelper directly: chosen() reads a set's stored answers and history()
 * its quizHistTable row, so both the screen and the database are checked. The right options follow
 * the class comment's rule; for Set 1 question 2 it is (2-1+1-1)%4 = 1, option B.
 */
package com.brisavio.computerknowledgetestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import data.QuizDbHelper;

/**
 * Issue 7: taking a test on ComputerQuizActivity, leaving it, the solutions, result and practice
 * screens. Set N's question q has the right option (q-1+N-1)%4 (quiz.sql).
 */
@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest {

    @After
    public void tearDown() {
        x0.a_2.reset();
    }

    @Test
    public void takingATest() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The options menu's first item starts the same quiz screen as the test button.
        shadowOf(main).clickMenuItem(1);
        assertEquals(ComputerQuizActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.buttonCategory17).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ComputerQuizActivity.class.getName(), intent.getComponent().getClassName());
        ComputerQuizActivity quiz = Robolectric.buildActivity(ComputerQuizActivity.class, intent).setup().get();

        Dialog start = openStartDialog(quiz);
        PopupMenu times = popup(start, R.id.set1_cv);
        // Six time choices; time_one is 5 minutes.
        assertEquals(6, times.getMenu().size());
        pick(times, R.id.time_one);
        assertEquals("5 Minutes", text(start, R.id.selection_text));
        // Start without a set is refused: the dialog stays open and the set label turns red.
        start.findViewById(R.id.start_btn).performClick();
        assertEquals(Color.RED, ((TextView) start.findViewById(R.id.set2_text)).getCurrentTextColor());
        assertTrue(start.isShowing());

        // setItem resolves the quiz_set_N menu id by name, so set 1 maps to quiz_set_1.
        pick(popup(start, R.id.set2_cv), setItem(1));
        assertEquals("Set 1", text(start, R.id.set2_text));
        start.findViewById(R.id.start_btn).performClick();
        assertFalse(start.isShowing());
        assertEquals("Set 1, question 1", text(quiz, R.id.question_text));
        assertEquals("Option D", text(quiz, R.id.radio_btn4));
        assertEquals("Set 1", text(quiz, R.id.set_name));
        AppTestSupport.idle(3000);
        // Three seconds into a 5-minute timer leaves 04:57.
        assertEquals("04:57", text(quiz, R.id.timer));

        // Set 1 question 1 has right option (0+0)%4 = 0, the first button; question 2 has (1+0)%4
        // = 1, so the third button is wrong.
        quiz.findViewById(R.id.radio_btn1).performClick(); // right
        next(quiz);
        quiz.findViewById(R.id.radio_btn3).performClick(); // wrong, B is right
        next(quiz);
        assertEquals("Set 1, question 3", text(quiz, R.id.question_text));
        assertEquals(-1, quiz.optionGroup.getCheckedRadioButtonId());
        // report_text steps back one question, from 3 to 2, and restores the answer given there.
        quiz.findViewById(R.id.report_text).performClick();
        assertEquals("Set 1, question 2", text(quiz, R.id.question_text));
        assertEquals(R.id.radio_btn3, quiz.optionGroup.getCheckedRadioButtonId());
        // Stored answers are zero-based option indexes: 0 for the first button, 2 for the third,
        // and empty for questions not answered.
        assertEquals("0,2,,", chosen(1).substring(0, 5));

        // Seventeen steps move from question 3 to question 19.
        for (int q = 2; q < 19; q++) {
            next(quiz);
        }
        assertEquals("Set 1, question 19", text(quiz, R.id.question_text));
        next(quiz);
        // On question 20 the action button reads Submit, and pressing it asks for confirmation
        // instead of moving on.
        assertEquals("Submit", text(quiz, R.id.action_btn));
        assertEquals("Set 1, question 20", text(quiz, R.id.question_text));
        next(quiz);
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You have reached the last question. Do you want to Submit the Quiz?", shadowOf(last).getMessage());
        click(last, AlertDialog.BUTTON_POSITIVE);

        // Two attempted, one right, one wrong and 18 not attempted give the asserted score of 2.
        assertResult("2", "1", "1", "18", "2");
        assertEquals("Set Number: Set 1,2,1,1,18,2", history("Set Number: Set 1"));
        // Each submitted quiz raises StoreNoOfQuizR, here from 0 to 1.
        assertEquals(1, AppTestSupport.prefs().getInt("StoreNoOfQuizR", 0));
        assertEquals("Start", text(quiz, R.id.action_btn));
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.question_text).getVisibility());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.finish_text).getVisibility());
        // After submission the screen returns to its idle state: Start label, question and finish
        // text hidden, quizStarted false.
        assertFalse(quiz.quizStarted);
    }

    @Test
    public void leavingARunningTest() {
        ComputerQuizActivity quiz = open();
        startSet(quiz, 3);
        quiz.findViewById(R.id.radio_btn2).performClick();
        quiz.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quiz Test Session is running. Do you want to submit the test?", shadowOf(exit).getMessage());
        assertEquals("Submit", exit.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("Continue", exit.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        assertEquals("Cancel", exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // Continue only closes the dialog, and the test keeps running.
        click(exit, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(quiz.isFinishing());

        quiz.findViewById(R.id.quiz_back_text).performClick();
        // Cancel leaves without submitting: the screen finishes and set 3's stored answers are
        // wiped.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(quiz.isFinishing());
        assertEquals("", chosen(3).replace(",", ""));
        // Eleven minutes pass so any timer still pending from the abandoned test would have fired;
        // no history row appears.
        AppTestSupport.idle(11 * 60 * 1000);
        assertNull(history("Set Number: Set 3"));

        // Idle: back closes; past 50 quizzes it first resets the count to 5 and counts the reset.
        AppTestSupport.prefs().edit().putInt("StoreNoOfQuizR", 50).putInt("NQRS50CRS", 2).commit();
        ComputerQuizActivity idle = open();
        idle.onBackPressed();
        assertTrue(idle.isFinishing());
        // At exactly 50 back leaves the count alone.
        assertEquals(50, AppTestSupport.prefs().getInt("StoreNoOfQuizR", 0));
        AppTestSupport.prefs().edit().putInt("StoreNoOfQuizR", 51).commit();
        ComputerQuizActivity past50 = open();
        past50.onBackPressed();
        assertTrue(past50.isFinishing());
        // At 51 back resets the count to 5 and raises NQRS50CRS from 2 to 3.
        assertEquals(5, AppTestSupport.prefs().getInt("StoreNoOfQuizR", 0));
        assertEquals(3, AppTestSupport.prefs().getInt("NQRS50CRS", 0));
    }

    @Test
    public void solutionsFromTheResultDialog() {
        ComputerQuizActivity quiz = open();
        startSet(quiz, 2);
        quiz.findViewById(R.id.radio_btn2).performClick(); // right
        next(quiz);
        quiz.findViewById(R.id.radio_btn4).performClick(); // wrong, C is right
        submit(quiz);
        // tvShare in the result dialog opens solutions for the set just taken, named by its
        // quizSetTable extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvShare).performClick();
        Intent intent = shadowOf(quiz).getNextStartedActivity();
        assertEquals("Set Number: Set 2", intent.getStringExtra("quizSetTable"));

        QuizSolutionsActivity solutions = Robolectric.buildActivity(QuizSolutionsActivity.class, intent).setup().get();
        assertEquals("Solutions of Set Number: Set 2", text(solutions, R.id.text_view_view_answer));
        ListView list = solutions.findViewById(R.id.list_view_ayw);
        assertEquals(20, list.getAdapter().getCount());
        // Row colours are green for right, red for wrong and grey for unanswered. Set 2 question 2
        // is right at (1+1)%4 = 2, C, while D was chosen.
        assertSolutionRow(list, 0, "Set 2, question 1", "Option-> B", "Option-> B", "#498D23");
        assertSolutionRow(list, 1, "Set 2, question 2", "Option-> C", "Option-> D", "#C74F42");
        assertSolutionRow(list, 2, "Set 2, question 3", "Option-> D", "Not answered", "#9A9393");

        // A missing extra and a set with no table (41) both give an empty list with the empty view
        // shown.
        for (String set : new String[]{null, "Set Number: Set 41"}) {
            Intent other = new Intent();
            if (set != null) {
                other.putExtra("quizSetTable", set);
            }
            QuizSolutionsActivity empty = Robolectric.buildActivity(QuizSolutionsActivity.class, other).setup().get();
            assertEquals(0, ((ListView) empty.findViewById(R.id.list_view_ayw)).getCount());
            assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_list_view_ayw).getVisibility());
        }
    }

    @Test
    public void resultScreenShowsTheLatestRowAndOpensItsSolutions() {
        // Two rows are inserted straight into the database; the result screen shows the latest,
        // Set 9.
        try (QuizDbHelper db = new QuizDbHelper(AppTestSupport.context())) {
            db.insertHistory("Set Number: Set 7", "5", "3", "2", "15", "7", "Attempted on: x");
            db.insertHistory("Set Number: Set 9", "6", "4", "2", "14", "10", "Attempted on: y");
        }
        ComputerQuizResultActivity result = Robolectric.buildActivity(ComputerQuizResultActivity.class).setup().get();
        assertEquals("Set Number: Set 9", text(result, R.id.result_quiz_name));
        assertEquals("6", text(result, R.id.result_total_qs));
        assertEquals("4", text(result, R.id.result_qs_correct));
        assertEquals("2", text(result, R.id.result_qs_wrong));
        assertEquals("14", text(result, R.id.result_qs_skipped));
        assertEquals("10", text(result, R.id.result_marks_obtained));

        result.findViewById(R.id.result_solution_button).performClick();
        assertSolutionsOf("Set Number: Set 9", shadowOf(result).getNextStartedActivity());
        // The share layout asks first, titled with the set name; the positive answer opens that
        // set's solutions.
        result.findViewById(R.id.layout_share).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Set Number: Set 9", shadowOf(ask).getTitle());
        click(ask, AlertDialog.BUTTON_POSITIVE);
        assertSolutionsOf("Set Number: Set 9", shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void practiceScreenOpensItsLayoutAndTheDatabase() {
        ComputerQuizPractActivity practice = Robolectric.buildActivity(ComputerQuizPractActivity.class).setup().get();
        assertEquals(View.VISIBLE, practice.findViewById(R.id.radio_grp_quiz).getVisibility());
        // Opening the practice screen creates the quiz database file.
        assertTrue(practice.getDatabasePath(QuizDbHelper.DATABASE_NAME).exists());
    }

    @Test
    public void freeUsersGetTheProDialogFrom15MinutesAndSet16() {
        ComputerQuizActivity quiz = open();
        Dialog start = openStartDialog(quiz);
        // Free users may pick up to time_two, 10 minutes. Each longer choice raises the Pro
        // dialog, and neutral keeps "10 Minutes".
        pick(popup(start, R.id.set1_cv), R.id.time_two);
        for (int item : new int[]{R.id.time_three, R.id.time_four, R.id.time_five, R.id.time_six}) {
            pick(popup(start, R.id.set1_cv), item);
            AlertDialog pro = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(pro).getMessage().toString().endsWith("you need to get the Pro Version of this app."));
            click(pro, AlertDialog.BUTTON_NEUTRAL);
            assertEquals("10 Minutes", text(start, R.id.selection_text));
        }
        pick(popup(start, R.id.set1_cv), R.id.time_six);
        // The positive button opens SubscriptionActivity, naming this screen as the origin.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        Intent subscription = shadowOf(quiz).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), subscription.getComponent().getClassName());
        assertEquals("ComputerQuizActivity", subscription.getStringExtra("cameFromWhichAct"));

        // Sets up to 15 are free. Choosing 16 raises the Pro dialog and leaves Set 15 both shown
        // and held in selectedSet.
        pick(popup(start, R.id.set2_cv), setItem(15));
        assertEquals("Set 15", text(start, R.id.set2_text));
        pick(popup(start, R.id.set2_cv), setItem(16));
        AlertDialog pro = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This set is available in the Pro Version. If you want to use this set then first you need to get the Pro Version of this app.", shadowOf(pro).getMessage());
        click(pro, AlertDialog.BUTTON_POSITIVE);
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Set 15", text(start, R.id.set2_text));
        assertEquals("Set15", quiz.selectedSet);
    }

    @Test
    public void proUsersTake30MinutesOnSet40UntilTimeUp() {
        AppTestSupport.becomePro();
        ComputerQuizActivity quiz = open();
        Dialog start = openStartDialog(quiz);
        // For a Pro user time_six is a 30-minute test and set 40 is open.
        pick(popup(start, R.id.set1_cv), R.id.time_six);
        pick(popup(start, R.id.set2_cv), setItem(40));
        start.findViewById(R.id.start_btn).performClick();
        assertEquals("Set 40, question 1", text(quiz, R.id.question_text));
        // Set 40 question 1 is right at (0+39)%4 = 3, the fourth button.
        quiz.findViewById(R.id.radio_btn4).performClick(); // right
        // One second before 30 minutes the test still runs with no history row; two seconds later
        // time-up submits it.
        AppTestSupport.idle(30 * 60 * 1000 - 1000);
        assertTrue(quiz.quizStarted);
        assertNull(history("Set Number: Set 40"));
        AppTestSupport.idle(2000);
        assertFalse(quiz.quizStarted);
        assertResult("1", "1", "0", "19", "3");
        assertEquals("Set Number: Set 40,1,1,0,19,3", history("Set Number: Set 40"));
    }

    @Test
    public void reattemptWipesOldAnswersHasNoCancelAndUpdatesTheRow() {
        ComputerQuizActivity quiz = open();
        startSet(quiz, 4);
        quiz.findViewById(R.id.radio_btn4).performClick(); // right
        submit(quiz);
        // ok_button closes the result dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Dialog start = openStartDialog(quiz);
        pick(popup(start, R.id.set2_cv), setItem(4));
        // Picking a set already in history asks first; neutral clears the choice back to "Choose
        // set", positive keeps Set 4.
        AlertDialog attempted = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(" Already attempted this Set 4", shadowOf(attempted).getTitle());
        click(attempted, AlertDialog.BUTTON_NEUTRAL);
        assertEquals("Choose set", text(start, R.id.set2_text));
        pick(popup(start, R.id.set2_cv), setItem(4));
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Set 4", text(start, R.id.set2_text));
        // The old answer, index 3 for question 1, stays until Start and is wiped only then.
        assertEquals("3", chosen(4).substring(0, 1));
        start.findViewById(R.id.start_btn).performClick();
        assertEquals("", chosen(4).replace(",", ""));

        // Set 4 question 1 is right at (0+3)%4 = 3, so the first button is wrong; question 2 is
        // right at (1+3)%4 = 0, the first button.
        quiz.findViewById(R.id.radio_btn1).performClick(); // wrong
        next(quiz);
        quiz.findViewById(R.id.radio_btn1).performClick(); // right
        quiz.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // A reattempt's exit dialog hides Cancel, leaving only submit or continue.
        assertEquals(View.GONE, exit.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        click(exit, AlertDialog.BUTTON_POSITIVE);
        assertResult("2", "1", "1", "18", "2");
        assertEquals("Set Number: Set 4,2,1,1,18,2", history("Set Number: Set 4"));
        // The reattempt updates Set 4's existing history row instead of adding a second.
        assertEquals("1", query("SELECT COUNT(*) FROM quizHistTable"));
    }

    @Test
    public void aNewStartDialogNeedsItsOwnSetChoice() {
        ComputerQuizActivity quiz = open();
        startSet(quiz, 6);
        quiz.findViewById(R.id.radio_btn2).performClick(); // right
        submit(quiz);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();

        // The new dialog shows no set, so Start must not rerun Set 6 with its old answers.
        Dialog start = openStartDialog(quiz);
        // Start with the fresh dialog's empty set choice is refused, just as on the first dialog.
        start.findViewById(R.id.start_btn).performClick();
        assertTrue(start.isShowing());
        assertEquals(Color.RED, ((TextView) start.findViewById(R.id.set2_text)).getCurrentTextColor());
        assertFalse(quiz.quizStarted);
    }

    @Test
    public void historyKeepsTheNewest100Rows() {
        // The table starts full at 100 rows, so the next submission must drop one.
        try (QuizDbHelper db = new QuizDbHelper(AppTestSupport.context())) {
            for (int i = 1; i <= 100; i++) {
                db.insertHistory("Old " + i, "0", "0", "0", "20", "0", "Attempted on: x");
            }
        }
        ComputerQuizActivity quiz = open();
        startSet(quiz, 8);
        submit(quiz);
        assertResult("0", "0", "0", "20", "0");
        assertEquals("100", query("SELECT COUNT(*) FROM quizHistTable"));
        // The oldest row, "Old 1", is the one removed, keeping 100 rows.
        assertEquals("Old 2", query("SELECT testN FROM quizHistTable ORDER BY _id LIMIT 1"));
        assertEquals("Set Number: Set 8,0,0,0,20,0", history("Set Number: Set 8"));
    }

    private static ComputerQuizActivity open() {
        return Robolectric.buildActivity(ComputerQuizActivity.class).setup().get();
    }

    private static Dialog openStartDialog(ComputerQuizActivity quiz) {
        quiz.findViewById(R.id.action_btn).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void startSet(ComputerQuizActivity quiz, int set) {
        Dialog start = openStartDialog(quiz);
        pick(popup(start, R.id.set2_cv), setItem(set));
        start.findViewById(R.id.start_btn).performClick();
    }

    private static void next(ComputerQuizActivity quiz) {
        quiz.findViewById(R.id.action_btn).performClick();
    }

    private static void submit(ComputerQuizActivity quiz) {
        quiz.findViewById(R.id.finish_text).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Submit the Quiz", shadowOf(confirm).getTitle());
        click(confirm, AlertDialog.BUTTON_POSITIVE);
    }

    private static PopupMenu popup(Dialog start, int card) {
        start.findViewById(card).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void pick(PopupMenu popup, int itemId) {
        // The menu listener is called directly with the item, since the popup is never tapped on
        // screen.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    private static int setItem(int set) {
        // getIdentifier returns 0 for an unknown name, and findItem(0) then finds no item.
        return AppTestSupport.context().getResources().getIdentifier("quiz_set_" + set, "id", AppTestSupport.context().getPackageName());
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // idle(0) lets the dialog's click handling run before the next step reads the result.
        AppTestSupport.idle(0);
    }

    private static String text(Object host, int id) {
        // Accepts a Dialog, a View such as a list row, or otherwise an Activity, and reads the
        // TextView with the given id.
        View view = host instanceof Dialog ? ((Dialog) host).findViewById(id)
                : host instanceof View ? ((View) host).findViewById(id) : ((Activity) host).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void assertResult(String attempted, String correct, String wrong, String notAttempted, String score) {
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals(attempted, text(result, R.id.attempted_text));
        assertEquals(correct, text(result, R.id.correct_text));
        assertEquals(wrong, text(result, R.id.wrong_text));
        assertEquals(notAttempted, text(result, R.id.not_attempted_text));
        assertEquals(score, text(result, R.id.score_text));
    }

    private static void assertSolutionRow(ListView list, int position, String question, String right, String chosen, String colour) {
        // A null convertView makes the adapter build a new row for the position.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(question, text(row, R.id.sQ));
        assertEquals(right, text(row, R.id.sChosenTvCQ));
        assertEquals(chosen, text(row, R.id.sChosenOp));
        assertEquals(Color.parseColor(colour), ((ColorDrawable) row.findViewById(R.id.sChosenOp).getBackground()).getColor());
    }

    private static void assertSolutionsOf(String set, Intent intent) {
        assertEquals(QuizSolutionsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(set, intent.getStringExtra("quizSetTable"));
    }

    /** The set's qChosenOp column in row order, comma-separated. */
    private static String chosen(int set) {
        // The inner ORDER BY _id puts rows in question order before concatenation. Empty answers
        // keep their slots, so set 1 with two answers starts "0,2,,".
        return query("SELECT group_concat(qChosenOp, ',') FROM (SELECT qChosenOp FROM quizTable" + set + " ORDER BY _id)");
    }

    /** The set's history row without _id and date, or null. */
    private static String history(String testName) {
        // Joins the row's fields with commas, for example "Set Number: Set 1,2,1,1,18,2", and
        // gives null when no row has that test name.
        return query("SELECT testN || ',' || tQuestions || ',' || correct || ',' || wrong || ',' || qSkipped || ',' || tMarks FROM quizHistTable WHERE testN = ?", testName);
    }

    private static String query(String sql, String... args) {
        // A fresh helper per query. try-with-resources closes the cursor first and then the
        // helper.
        try (QuizDbHelper db = new QuizDbHelper(AppTestSupport.context());
             Cursor cursor = db.getReadableDatabase().rawQuery(sql, args)) {
            // Only the first column of the first row is read; an empty result gives null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
