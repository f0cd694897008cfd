/*
 * Handles a dialog button press in one of three ways depending on kind. Kind 0 sends the user from
 * the history screen to the subscription screen. Kind 1 replaces the main screen's alert dialog
 * with a custom input dialog. Any other kind records on the main activity's preferences that the
 * app has been rated and closes the rate dialog.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brisavio.computerknowledgetestapp.HistoryActivity;
import com.brisavio.computerknowledgetestapp.MainActivity;
import com.brisavio.computerknowledgetestapp.R;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;

/**
 * Dialog click listener whose action is chosen by kind: opening the subscription screen,
 * showing the text input dialog, or resetting the saved state.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

	public final Object target;
	public final int kind;

	public DialogClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (kind) {
			case 0: {
				final HistoryActivity activity = (HistoryActivity) target;
				// The pro dialog is dismissed before navigating so that it is not left open behind
				// the new screen.
				if (activity.proDialog != null && activity.proDialog.isShowing()) {
					activity.proDialog.dismiss();
				}
				final Intent intent = new Intent(activity, SubscriptionActivity.class);
				// The extra tells the subscription screen which activity opened it, here the
				// history screen.
				intent.putExtra("cameFromWhichAct", "HistAct");
				activity.startActivity(intent);
				break;
			}
			case 1: {
				final MainActivity activity = (MainActivity) target;
				if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
					activity.alertDialog.dismiss();
				}
				// The input dialog is kept in spareDialog and made non-cancelable, so the user can
				// leave it only through its own controls.
				activity.spareDialog = new Dialog(activity, R.style.MyDialogTheme);
				activity.spareDialog.setContentView(R.layout.custom);
				activity.spareDialog.setCancelable(false);
				final EditText editText = (EditText) activity.spareDialog.findViewById(R.id.editTextID);
				final Button button = (Button) activity.spareDialog.findViewById(R.id.backBtnId);
				final TextView textView = (TextView) activity.spareDialog.findViewById(R.id.nativeMrecAdId);
				editText.requestFocus();
				// The back button gets the edit text as well, so its listener can read what was
				// typed.
				button.setOnClickListener(new ActivityClickListener(activity, editText, 2));
				textView.setOnClickListener(new MenuClickListener(activity, 11));
				try {
					// The dialog is shown only while activityRef still yields the activity; any
					// exception while showing is printed and swallowed.
					if ((MainActivity) activity.activityRef.get() != null) {
						activity.spareDialog.show();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			}
			default: {
				// For this kind the target is a MenuClickListener, and the activity is read from
				// it rather than taken directly.
				final MainActivity mainActivity = ((MenuClickListener) target).activity;
				// The rated mark is set before save is called, so the save includes it.
				mainActivity.prefs.markAlreadyRated();
				mainActivity.prefs.save();
				if (mainActivity.rateDialog != null && mainActivity.rateDialog.isShowing()) {
					mainActivity.rateDialog.dismiss();
				}
				break;
			}
		}
	}
}
