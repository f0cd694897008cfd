/*
 * Handles a dialog button tap for MainActivity in one of two ways picked by action. Action 0
 * closes the alert and rating dialogs and resets the stored rating counter; any other value closes
 * only the no-internet dialog.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public DialogDismissListener(MainActivity activity, int kind) {
        this.action = kind;
        this.activity=activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {

            // The Cancel button of RateClickListener's low-rating dialog uses this case. Each
            // dialog is null-checked, and the counter resets even when neither dialog was showing.
            case 0:
                if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }

                if (activity.rateDialog != null && activity.rateDialog.isShowing()) {
                    activity.rateDialog.dismiss();
                }
                activity.prefs.resetRateCounter();
                break;
            default:
                if (activity.noInternetDialog != null && activity.noInternetDialog.isShowing()) {
                    activity.noInternetDialog.dismiss();
                }
                break;
        }

    }
}
