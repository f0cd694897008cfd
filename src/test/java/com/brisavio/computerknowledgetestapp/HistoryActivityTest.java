/*
 * Tests the history screen under Robolectric from stored rows to what the user sees. Rows are
 * written through QuizDbHelper in the form the quiz stores them. The screen is opened with or
 * without the isToViewGraph extra. Its list page, delete and solutions dialogs, chart page and Pro
 * gate are then checked through the fragment manager, shadow dialogs and toasts. Helpers idle
 * after acting, so posted work and dialog changes settle before the asserts read them.
 */
package com.brisavio.computerknowledgetestapp;

import static com.brisavio.computerknowledgetestapp.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.quiz.listeners.HistoryChartFragment;
import app.quiz.listeners.HistoryFragment;
import data.QuizDbHelper;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.view.LineChartView;

/** A tall screen, so that both history rows are laid out. */
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @After
    public void tearDown() {
        x0.a_2.reset();
    }

    /** A history row as the quiz writes it. */
    private static void attempt(int set, int attempted, int correct, String marks, String date) {
        // Wrong is attempted minus correct, and unanswered is 20 minus attempted. So attempt(3,
        // 18, 15, ...) stores 15 correct, 3 wrong and 2 unanswered under "Set Number: Set 3", with
        // marks stored as given.
        new QuizDbHelper(AppTestSupport.context()).insertHistory("Set Number: Set " + set, "" + attempted,
                "" + correct, "" + (attempted - correct), "" + (20 - attempted), marks, "Attempted on: " + date);
    }

    private static HistoryActivity openHistory(String isToViewGraph) {
        Intent intent = new Intent(AppTestSupport.context(), HistoryActivity.class);
        // A null argument sends no extra, which opens the list tab; "yesV" asks for the graph.
        if (isToViewGraph != null) {
            intent.putExtra("isToViewGraph", isToViewGraph);
        }
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        // 500 ms gives the pager, its fragments and any Pro dialog time to appear.
        idle(500);
        return activity;
    }

    private static <T extends Fragment> T page(HistoryActivity activity, Class<T> type) {
        // Finds a page by type among the manager's fragments, returning the first match, or null
        // when that page was never created.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void click(AlertDialog dialog, int button) {
        // Each click idles 100 ms, so the next dialog is shown before the test reads the latest
        // one.
        dialog.getButton(button).performClick();
        idle(100);
    }

    private static long historyRows() {
        // Counts rows in quizHistTable straight from the database, separately from what the list
        // shows.
        return DatabaseUtils.queryNumEntries(new QuizDbHelper(AppTestSupport.context()).getReadableDatabase(), "quizHistTable");
    }

    @Test
    public void historyListShowsTheRowsAndALongPressDeletesAfterTwoConfirmations() {
        attempt(3, 18, 15, "42", "March 05, 2024, 10:30 AM");
        attempt(7, 20, 10, "20", "March 06, 2024, 09:15 PM");
        HistoryActivity activity = openHistory(null);
        HistoryFragment list = page(activity, HistoryFragment.class);
        ListView listView = list.listView;

        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(View.GONE, list.emptyView.getVisibility());
        // Both rows are laid out only because Config sets a tall screen.
        assertEquals(2, listView.getChildCount());
        // The newest row comes first: set 7, inserted last, is row 0.
        View newest = listView.getChildAt(0);
        assertEquals("Set Number: Set 7", text(newest, R.id.totalQuestions));
        // For set 7 (20 attempted, 10 correct), wrong is 20 - 10 = 10 and unanswered is 20 - 20 =
        // 0, and percentage shows the stored marks "20" rather than 50.
        assertEquals("20", text(newest, R.id.totalMarks));
        assertEquals("10", text(newest, R.id.totalCorrect));
        assertEquals("10", text(newest, R.id.totalWrong));
        assertEquals("0", text(newest, R.id.unanswered));
        assertEquals("20", text(newest, R.id.percentage));
        assertEquals("Attempted on: March 06, 2024, 09:15 PM", text(newest, R.id.date));

        // Long-pressing the older row, set 3, starts the two-step delete.
        assertTrue(listView.getChildAt(1).performLongClick());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("do you to delete this test?", shadowOf(ask).getMessage().toString());
        click(ask, DialogInterface.BUTTON_POSITIVE);
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        // The first dialog has closed by the time the second one is open.
        assertFalse(ask.isShowing());
        assertEquals("    Are your sure?", shadowOf(sure).getTitle().toString());
        click(sure, DialogInterface.BUTTON_POSITIVE);

        assertEquals("Selected test deleted successfully", ShadowToast.getTextOfLatestToast());
        // Both the table and the adapter drop to one row, and set 7 is the one left.
        assertEquals(1, historyRows());
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals("Set Number: Set 7", text(listView.getChildAt(0), R.id.totalQuestions));
    }

    @Test
    public void tappingARowOffersTheSolutionsOfItsSet() {
        attempt(7, 20, 10, "20", "March 06, 2024, 09:15 PM");
        HistoryActivity activity = openHistory(null);
        ListView listView = page(activity, HistoryFragment.class).listView;
        // performItemClick goes through the list's item listener, just as a tap on row 0 would.
        listView.performItemClick(listView.getChildAt(0), 0, listView.getItemIdAtPosition(0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Set Number: Set 7", shadowOf(dialog).getTitle().toString());

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizSolutionsActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the row's set text unchanged.
        assertEquals("Set Number: Set 7", next.getStringExtra("quizSetTable"));
    }

    @Test
    public void noOnEitherDeleteDialogKeepsTheRowAndDeletingTheLastRowShowsTheEmptyView() {
        HistoryActivity none = openHistory(null);
        HistoryFragment empty = page(none, HistoryFragment.class);
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        // With no history, tapping the empty view closes the screen.
        empty.emptyView.performClick();
        assertTrue(none.isFinishing());

        attempt(1, 20, 20, "60", "March 05, 2024, 10:30 AM");
        HistoryFragment list = page(openHistory(null), HistoryFragment.class);
        assertEquals(View.GONE, list.emptyView.getVisibility());

        list.listView.getChildAt(0).performLongClick();
        // Neutral on the first dialog, and then positive followed by neutral on the second, each
        // leave the row in place.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        list.listView.getChildAt(0).performLongClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(1, historyRows());
        // The latest dialog, the second confirmation, is closed after its neutral button.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        list.listView.getChildAt(0).performLongClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, historyRows());
        assertEquals(0, list.listView.getAdapter().getCount());
        // Deleting the only row empties the adapter and brings the empty view back in the same
        // fragment, without reopening the screen.
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
    }

    @Test
    public void proGraphDrawsTheScoresWithTheirDatesAndATappedPointShowsItsValue() {
        // Pro is bought before the rows are written and the screen opens, so the screen sees the
        // Pro state as it is created.
        AppTestSupport.becomePro();
        attempt(3, 18, 15, "42", "March 05, 2024, 10:30 AM");
        attempt(7, 20, 10, "20", "March 06, 2024, 09:15 PM");
        HistoryActivity activity = openHistory("yesV");
        // "yesV" opens the screen on the graph page, index 1.
        assertEquals(1, activity.viewPager.getCurrentItem());
        // With Pro, the ad slot is hidden and the graph's Pro dialog is never built.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_container).getVisibility());
        assertNull(activity.proDialog);

        LineChartView chart = page(activity, HistoryChartFragment.class).requireView().findViewById(R.id.lineChartView);
        LineChartData data = chart.getLineChartData();
        List<PointValue> points = data.getLines().get(0).getValues();
        List<AxisValue> labels = data.getAxisXBottom().getValues();
        assertEquals(2, points.size());
        // Points run newest first, like the list: set 7's marks of 20, then set 3's 42, and the
        // axis labels follow the same order.
        assertEquals(20f, points.get(0).getY(), 0f);
        assertEquals(42f, points.get(1).getY(), 0f);
        assertEquals("March 06, 2024, 09:15 PM", new String(labels.get(0).getLabelAsChars()));
        assertEquals("March 05, 2024, 10:30 AM", new String(labels.get(1).getLabelAsChars()));

        chart.selectValue(new SelectedValue(0, 1, SelectedValue.SelectedValueType.NONE));
        assertEquals("March 05, 2024, 10:30 AM\nScore: 42", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void freeUsersAskingForTheGraphGetTheProDialog() {
        HistoryActivity activity = openHistory("yesV");
        // Free users keep the ad slot visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_container).getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("        Performance Graphs", shadowOf(dialog).getTitle().toString());

        // Get Pro opens SubscriptionActivity with HistAct as the screen it came from, and the
        // dialog closes.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HistAct", next.getStringExtra("cameFromWhichAct"));
        assertFalse(dialog.isShowing());

        // A second screen checks the Cancel path: the dialog closes, and the list page is current
        // and visible.
        HistoryActivity again = openHistory("yesV");
        AlertDialog cancel = ShadowAlertDialog.getLatestAlertDialog();
        click(cancel, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(cancel.isShowing());
        assertEquals(0, again.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, page(again, HistoryFragment.class).requireView().getVisibility());
    }

    @Test
    public void graphTabIsGatedForFreeUsersAndOpensForPro() {
        HistoryActivity free = openHistory(null);
        TabLayout tabs = free.findViewById(R.id.tabs_history);
        assertEquals("History", tabs.getTabAt(0).getText().toString());
        assertEquals("Graph", tabs.getTabAt(1).getText().toString());
        // Tapping the tab's view selects it, which runs the listener that hides the pager and
        // shows the dialog.
        tabs.getTabAt(1).view.performClick();
        idle(500);
        assertEquals(View.INVISIBLE, free.viewPager.getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        idle(500);
        assertFalse(dialog.isShowing());
        // After Cancel, the pager is back on the list tab and visible.
        assertEquals(0, free.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, free.viewPager.getVisibility());

        tabs.getTabAt(1).view.performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(free).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HistAct", next.getStringExtra("cameFromWhichAct"));
        // Back from the Pro screen, the list tab shows the list again.
        tabs.getTabAt(0).view.performClick();
        idle(500);
        assertEquals(0, free.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, free.viewPager.getVisibility());

        AppTestSupport.becomePro();
        HistoryActivity pro = openHistory(null);
        // Clears the dialogs from the free part, so a null latest dialog proves that the Pro tap
        // showed none.
        ShadowAlertDialog.reset();
        ((TabLayout) pro.findViewById(R.id.tabs_history)).getTabAt(1).view.performClick();
        idle(500);
        // For Pro, the tap only moves the pager to the graph, and it stays visible.
        assertEquals(1, pro.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, pro.viewPager.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
