/*
 * Runs one of thirteen deferred actions, selected by the kind given at construction, against an
 * untyped target object. Kinds 0, 2, 4, 6, 8 and every unmatched kind tell an activity's native ad
 * loader to load. Kinds 1, 3, 5, 7 and 11 get the host activity from a NativeAdListener, run that
 * activity's static native-ad setup, and then set its ad flag. Kind 9 shows the purchase-success
 * dialog, and kind 10 loads the interstitial of a TheoryActivity reached through a ChartListener.
 */
package app.quiz.listeners;

import android.app.AlertDialog;

import com.brisavio.computerknowledgetestapp.HelpQueryActivity;
import com.brisavio.computerknowledgetestapp.HistoryActivity;
import com.brisavio.computerknowledgetestapp.MainActivity;
import com.brisavio.computerknowledgetestapp.QuizSolutionsActivity;
import com.brisavio.computerknowledgetestapp.SettingsActivity;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;
import com.brisavio.computerknowledgetestapp.TheoryActivity;
import callbacks.ChartListener;

/**
 * Runnable that performs one of several activity tasks, chosen by kind: loading ads,
 * setting up native ads or showing the purchase success dialog.
 */
public final class ActivityTask implements Runnable {

	/**
	 * The runtime type of the target must match what the chosen kind casts it to, or run throws
	 * ClassCastException.
	 */
	public final Object target;
	public final int kind;

	public ActivityTask(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: ((HelpQueryActivity) target).nativeAdLoader.loadAd(); break;
			case 1: {
				NativeAdListener listener = (NativeAdListener) target;
				// The flag is set only after the static load call returns, so an exception thrown
				// by that call leaves it unchanged.
				HistoryActivity.loadNativeAd((HistoryActivity) listener.host);
				((HistoryActivity) listener.host).adShown = true;
				break;
			}
			case 2: ((HistoryActivity) target).nativeAdLoader.loadAd(); break;
			case 3: {
				NativeAdListener listener = (NativeAdListener) target;
				MainActivity.loadNativeAd((MainActivity) listener.host);
				((MainActivity) listener.host).adsLoaded = true;
				break;
			}
			case 4: ((MainActivity) target).nativeAdLoader.loadAd(); break;
			case 5: {
				NativeAdListener listener = (NativeAdListener) target;
				QuizSolutionsActivity.setupNativeAd((QuizSolutionsActivity) listener.host);
				((QuizSolutionsActivity) listener.host).adShown = true;
				break;
			}
			case 6: ((QuizSolutionsActivity) target).nativeAdLoader.loadAd(); break;
			case 7: {
				NativeAdListener listener = (NativeAdListener) target;
				SettingsActivity.setupNativeAd((SettingsActivity) listener.host);
				((SettingsActivity) listener.host).adShown = true;
				break;
			}
			case 8: ((SettingsActivity) target).nativeAdLoader.loadAd(); break;
			case 9: {
				final SubscriptionActivity activity = (SubscriptionActivity) target;
				try {
					final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle("     Purchase is successful");
					builder.setMessage("You have purchased the Pro Version successfully for LifeTime. Now you can use all the pro features and ads free experience of this app. \nTHANK YOU FOR YOUR PURCHASE");
					// The OK button listener and the dismiss listener both receive this task.
					builder.setPositiveButton("OK", new DismissDialogListener(10, this));
					builder.setOnDismissListener(new AfterDismissListener(3, this));
					// The dialog is kept on the activity in purchaseDialog; isRestoring is set
					// only after show succeeds, and any exception is printed and swallowed,
					// leaving the flag as it was.
					activity.purchaseDialog = builder.create();
					activity.purchaseDialog.show();
					activity.isRestoring = true;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			}
			case 10: ((TheoryActivity)((ChartListener) target).target).interstitialAd.loadAd(); break;
			case 11: {
				NativeAdListener listener = (NativeAdListener) target;
				TheoryActivity.loadNativeAd((TheoryActivity) listener.host);
				((TheoryActivity) listener.host).adShown = true;
				break;
			}
			// Kind 12 and any other unmatched value treat the target as a TheoryActivity.
			default: ((TheoryActivity) target).nativeAdLoader.loadAd(); break;
		}
	}
}
