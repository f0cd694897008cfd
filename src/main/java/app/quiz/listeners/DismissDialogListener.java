/*
 * Closes a dialog on one of several screens when a dialog button is pressed. kind chooses the
 * screen and the dialog, and owner supplies the object that holds that dialog. Each branch casts
 * owner to the type it expects and dismisses the dialog only if it exists and is showing. Three
 * branches do one step more: kind 3 moves the history pager back to its first page, kind 6 records
 * the rating prompt as shown, and every kind not listed (above 9 or negative) also finishes the
 * subscription screen.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import com.brisavio.computerknowledgetestapp.AboutActivity;
import com.brisavio.computerknowledgetestapp.HelpQueryActivity;
import com.brisavio.computerknowledgetestapp.HistoryActivity;
import com.brisavio.computerknowledgetestapp.QuizSolutionsActivity;
import com.brisavio.computerknowledgetestapp.SettingsActivity;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;

import common.HistoryRowClickListener;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick. It must match the runtime type of owner, or the cast in that
     * branch throws ClassCastException.
     */
    public final int kind;
    /**
     * Depending on kind, this is the activity itself or a listener whose host, fragment, activity
     * or target field leads to the dialog's holder.
     */
    public final Object owner;

    public DismissDialogListener(final int i, final Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    /**
     * The pressed button index is never read, so every button of the dialog has the same effect.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        // Arrow cases do not fall through, so exactly one branch runs per click.
        switch (kind) {
            case 0 -> {

                // Kind 0 reaches AboutActivity through the listener's host field and closes its
                // secondary dialog, not the no-internet dialog that kind 1 handles.
                final ActivityClickListener dialogListener = (ActivityClickListener) owner;
                if (((AboutActivity) dialogListener.host).secondaryDialog != null
                        && ((AboutActivity) dialogListener.host).secondaryDialog.isShowing()) {
                    ((AboutActivity) dialogListener.host).secondaryDialog.dismiss();
                }
            }
            case 1 -> {

                final AboutActivity aboutActivity = (AboutActivity) owner;
                // The null test covers a dialog that was never created, and isShowing skips one
                // that is already closed.
                if (aboutActivity.noInternetDialog != null
                        && aboutActivity.noInternetDialog.isShowing()) {
                    aboutActivity.noInternetDialog.dismiss();
                }
            }
            case 2 -> {

                final HelpQueryActivity helpQueryActivity = (HelpQueryActivity) owner;
                if (helpQueryActivity.noInternetDialog != null
                        && helpQueryActivity.noInternetDialog.isShowing()) {
                    helpQueryActivity.noInternetDialog.dismiss();
                }
            }
            case 3 -> {

                final HistoryActivity historyActivity = (HistoryActivity) owner;
                if (historyActivity.proDialog != null
                        && historyActivity.proDialog.isShowing()) {
                    historyActivity.proDialog.dismiss();
                }
                // This runs even when proDialog was null or hidden, so this kind always returns
                // the pager to page 0.
                historyActivity.viewPager.setCurrentItem(0);
            }
            case 4 -> {

                final HistoryRowClickListener rowListener = (HistoryRowClickListener) owner;
                if (((HistoryFragment) rowListener.host).infoDialog != null
                        && ((HistoryFragment) rowListener.host).infoDialog.isShowing()) {
                    ((HistoryFragment) rowListener.host).infoDialog.dismiss();
                }
            }
            case 5 -> {

                final HistoryItemLongClickListener itemWrapper = (HistoryItemLongClickListener) owner;
                if (itemWrapper.fragment.infoDialog != null
                        && itemWrapper.fragment.infoDialog.isShowing()) {
                    itemWrapper.fragment.infoDialog.dismiss();
                }
            }
            case 6 -> {

                final MenuClickListener menuWrapper = (MenuClickListener) owner;
                if (menuWrapper.activity.rateDialog != null
                        && menuWrapper.activity.rateDialog.isShowing()) {
                    menuWrapper.activity.rateDialog.dismiss();
                }
                // The prompt is recorded as shown whichever button was pressed and whether or not
                // the dialog was still showing.
                menuWrapper.activity.prefs.markRatePromptShown();
            }
            case 7 -> {

                final QuizSolutionsActivity solutionsActivity = (QuizSolutionsActivity) owner;
                if (solutionsActivity.alertDialog != null
                        && solutionsActivity.alertDialog.isShowing()) {
                    solutionsActivity.alertDialog.dismiss();
                }
            }
            case 8 -> {

                final SettingsActivity settingsActivity = (SettingsActivity) owner;
                if (settingsActivity.alertDialog != null
                        && settingsActivity.alertDialog.isShowing()) {
                    settingsActivity.alertDialog.dismiss();
                }
            }
            case 9 -> {

                final SubscriptionClickListener subscriptionListener = (SubscriptionClickListener) owner;
                if (subscriptionListener.activity.infoDialog != null
                        && subscriptionListener.activity.infoDialog.isShowing()) {
                    subscriptionListener.activity.infoDialog.dismiss();
                }
            }
            // Catches every kind not matched above, so a new kind added without its own case lands
            // here and is cast to ActivityTask.
            default -> {
                final ActivityTask activityWrapper = (ActivityTask) owner;
                // After the purchase dialog is handled, the subscription activity finishes whether
                // or not that dialog was showing.
                if (((SubscriptionActivity) activityWrapper.target).purchaseDialog != null
                        && ((SubscriptionActivity) activityWrapper.target).purchaseDialog.isShowing()) {
                    ((SubscriptionActivity) activityWrapper.target).purchaseDialog.dismiss();
                }
                ((SubscriptionActivity) activityWrapper.target).finish();
            }
        }
    }
}
