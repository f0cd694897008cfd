/*
 * Closes the history screen's proDialog and brings its pager back on the first tab. The
 * HistoryActivity is reached through holder.activity at click time.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.brisavio.computerknowledgetestapp.HistoryActivity;
import tabs.TabSelectionListener;

/** Click listener that dismisses the proDialog and shows the first history tab. */
public final class GraphDialogCancelListener implements DialogInterface.OnClickListener {

	public final TabSelectionListener holder;
	/**
	 * Kind is ignored; every value runs the same branch.
	 */
	public final int kind;

	public GraphDialogCancelListener(TabSelectionListener holder, int kind) {
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (kind) {
			case 0:
			default: {
				// holder.activity must be a HistoryActivity, or the cast throws ClassCastException
				// before the dialog is touched. The which argument is never read.
				final HistoryActivity activity = (HistoryActivity) holder.activity;
				if (activity.proDialog != null && activity.proDialog.isShowing()) {
					activity.proDialog.dismiss();
				}
				// The pager moves to page 0 before it is made visible, so the first tab is what
				// appears.
				activity.viewPager.setCurrentItem(0);
				activity.viewPager.setVisibility(View.VISIBLE);
				break;
			}
		}
	}
}
