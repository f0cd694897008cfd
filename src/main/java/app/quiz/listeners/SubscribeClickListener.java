/*
 * Closes the pro dialog of the history screen, if it is showing, and opens the subscription screen
 * with an extra naming the history screen as the caller. The activity is reached through the held
 * tab listener.
 */
package app.quiz.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.computerknowledgetestapp.HistoryActivity;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;
import tabs.TabSelectionListener;

/**
 * Click listener that dismisses the proDialog of the held HistoryActivity and
 * navigates to SubscriptionActivity.
 */
public final class SubscribeClickListener implements DialogInterface.OnClickListener {

	public final TabSelectionListener holder;
	public final int kind;

	public SubscribeClickListener(TabSelectionListener holder, int kind) {
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Kind 0 and every other value run the same branch, so kind does not change what happens.
		switch (kind) {
			case 0:
			default: {
				// The holder's activity must be a HistoryActivity, or this cast throws
				// ClassCastException.
				final HistoryActivity activity = (HistoryActivity) holder.activity;
				if (activity.proDialog != null && activity.proDialog.isShowing()) {
					activity.proDialog.dismiss();
				}
				final Intent intent = new Intent(activity, SubscriptionActivity.class);
				intent.putExtra("cameFromWhichAct", "HistAct");
				activity.startActivity(intent);
				break;
			}
		}
	}
}
