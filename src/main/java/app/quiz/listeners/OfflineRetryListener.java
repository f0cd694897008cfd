/*
 * Handles the button on SubscriptionActivity's no-internet dialog. Both modes close the dialog if
 * it is showing and turn statusText into a visible reload prompt.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.brisavio.computerknowledgetestapp.SubscriptionActivity;

public final class OfflineRetryListener implements DialogInterface.OnClickListener {
    public final SubscriptionActivity activity;
    public final int mode;

    public OfflineRetryListener(SubscriptionActivity subscriptionActivity, int i) {
        this.mode = i;
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        SubscriptionActivity subscriptionActivity = this.activity;
        switch (i2) {
            case 0:
                // Checking for null and for showing means a click after the dialog is gone does
                // not fail.
                Dialog dialog = subscriptionActivity.noInternetDialog;
                if (dialog != null && dialog.isShowing()) {
                    subscriptionActivity.noInternetDialog.dismiss();
                }
                // This text must equal the one SubscriptionClickListener mode 0 compares against,
                // since that click restarts the page. Changing only one of the two strings stops
                // the reload from working.
                subscriptionActivity.statusText.setText("After connecting to the internet, click here to reload this page");
                subscriptionActivity.statusText.setVisibility(View.VISIBLE);
                return;
            default:
                Dialog dialog2 = subscriptionActivity.noInternetDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    subscriptionActivity.noInternetDialog.dismiss();
                }
                subscriptionActivity.statusText.setText("After connecting to the internet, click here to reload this page");
                subscriptionActivity.statusText.setVisibility(View.VISIBLE);
                return;
        }
    }
}
