/*
 * Reacts to tab selection for one of two screens, chosen by kind. Kind 2 only stores the selected
 * position through AppPrefs. Any other kind treats the activity as a HistoryActivity and puts its
 * second tab behind the Pro check. That check hides the pager and builds a non-cancelable dialog
 * whose button listeners receive this listener. It keeps the dialog in the activity's proDialog,
 * so other code can reach and close it.
 */
package tabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.brisavio.computerknowledgetestapp.HistoryActivity;
import com.google.android.material.tabs.TabLayout;

import app.quiz.listeners.GraphDialogCancelListener;
import app.quiz.listeners.SubscribeClickListener;
import settings.AppPrefs;

/**
 * Tab selection of the history screen (kind 1: the graph tab is Pro-only, others get the Pro
 * dialog over a hidden pager) and of the theory screen (kind 2: the chapter is remembered under
 * TCtoShow, where the screen reopens).
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final Activity activity;
    public final int kind;

    public TabSelectionListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        AppPrefs prefs = new AppPrefs(activity, 1);
        if (kind == 2) {
            prefs.saveChapter(tab.getPosition());
            return;
        }
        // Any kind other than 2 reaches this cast, so the activity must be a HistoryActivity or
        // the cast throws.
        HistoryActivity historyActivity = (HistoryActivity) activity;
        if (tab.getPosition() != 1 || prefs.isProUser()) {
            // Back from the Pro screen, the pager hidden under the dialog shows again.
            historyActivity.viewPager.setVisibility(View.VISIBLE);
            return;
        }
        historyActivity.viewPager.setVisibility(View.INVISIBLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(historyActivity);
        builder.setTitle("        Performance Graphs");
        builder.setMessage("Viewing Performance Graphs is available in the Pro Version only. If you want "
                + "to view your performance graphs, then first you need to get the Pro Version of this app.");
        // Back and outside touches cannot close the dialog, so it cannot go away while the pager
        // stays hidden without one of its buttons being used.
        builder.setCancelable(false);
        builder.setPositiveButton("Get Pro Version", new SubscribeClickListener(this, 0));
        builder.setNeutralButton("Cancel", new GraphDialogCancelListener(this, 0));
        historyActivity.proDialog = builder.create();
        historyActivity.proDialog.show();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
