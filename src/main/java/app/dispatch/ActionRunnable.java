/*
 * Runs one of three UI actions chosen by the integer type given at construction. Types 28 and 27
 * show a modal dialog with Pro plan details, for a subscription screen and an about screen. Any
 * other type binds the billing listener's product list to its activity's RecyclerView. Each branch
 * casts target to a different listener class, so each type code must be paired with the matching
 * listener or run() throws ClassCastException.
 */
package app.dispatch;

import android.app.AlertDialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisavio.computerknowledgetestapp.AboutActivity;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.quiz.listeners.ResultsAdapter;
import app.quiz.listeners.ActivityClickListener;
import app.quiz.listeners.SubscriptionBillingListener;
import app.quiz.listeners.SubscriptionClickListener;
import app.quiz.listeners.DismissDialogListener;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(): 28, 27, or any other value for the list binding.
     */
    public final int type;
    /**
     * Listener whose activity the chosen branch works on; its runtime class must match the type
     * code.
     */
    public final Object target;

    public ActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // A fresh ResultsAdapter over the activity's products replaces any earlier adapter on
            // each run. The fixed-size hint tells the RecyclerView that item changes won't change
            // its own size.
            default: {
                SubscriptionBillingListener billingListener = (SubscriptionBillingListener)this.target;
                ArrayList items = billingListener.activity.products;
                billingListener.activity.adapter = new ResultsAdapter(items, billingListener.activity);
                billingListener.activity.recyclerView.setHasFixedSize(true);
                // LinearLayoutManager lays the rows out vertically by default.
                billingListener.activity.recyclerView.setLayoutManager(new LinearLayoutManager(billingListener.activity));
                billingListener.activity.recyclerView.setAdapter(billingListener.activity.adapter);
                return;
            }
            case 28: {
                SubscriptionClickListener clickListener = (SubscriptionClickListener)this.target;
                SubscriptionActivity activity = clickListener.activity;
                // Skips the dialog when the activity's weak reference has been cleared or its
                // destroyed flag is set, since the dialog needs a live activity as its context.
                if (!(activity.activityRef.get() == null || activity.destroyed)) {
                    if (activity.toast != null) {
                        activity.toast.cancel();
                    }
                    // Any exception from building or showing the dialog is printed and swallowed,
                    // so run() still returns normally.
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        if (activity.preferences.isPurchased()) {
                            builder.setTitle("Details of Your Pro Plan");
                            // The purchase time is epoch milliseconds, shown as day, short month
                            // name, year and 12-hour time with an AM/PM marker in the device's
                            // default locale. The order id is concatenated as is, so a null id
                            // prints as "null".
                            builder.setMessage("Plan type: LifeTime,\nPurchased Date & Time:\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault()).format(new Date(activity.purchaseTimestamp)) + ",\nOrder Id:\n" + activity.orderId + ",\nPurchase Status: Active");
                        } else {
                            builder.setTitle("No Purchased Plan Found");
                            builder.setMessage("Either you have not purchased the Pro Plan yet. Get a Pro Plan");
                        }
                        // The Ok button is the only way to close the dialog, because
                        // setCancelable(false) stops the back key and outside touches from
                        // dismissing it.
                        builder.setPositiveButton("Ok", new DismissDialogListener(9, this.target));
                        builder.setCancelable(false);
                        activity.infoDialog = builder.create();
                        activity.infoDialog.show();
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return;
            }
            case 27: {
                ActivityClickListener clickListener = (ActivityClickListener)this.target;
                AboutActivity activity = (AboutActivity)clickListener.host;
                // Returns early once the activity's weak reference has been cleared.
                if (activity.activityRef.get() == null) return;
                if (activity.toast != null) {
                    activity.toast.cancel();
                }
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    if (activity.prefs.isPurchased()) {
                        builder.setTitle("Details of Your Pro Plan");
                        // Reads straight from stored preferences: a missing "PurchaseDT" falls
                        // back to 0, which formats as the epoch instant, and a missing
                        // "PurchaseOI" gives null, which prints as "null".
                        builder.setMessage("Plan type: LifeTime,\nPurchased Date & Time:\n" + new SimpleDateFormat("dd-MMM-yyyy, hh:mm a", Locale.getDefault()).format(new Date(activity.prefs.preferences.getLong("PurchaseDT", 0L))) + ",\nOrder Id:\n" + activity.prefs.preferences.getString("PurchaseOI", null) + ",\nPurchase Status: Active");
                    } else {
                        builder.setTitle("No Purchased Plan Found");
                        builder.setMessage("Either you have not purchased any Pro Plan yet or your pro plan has been expired. To enjoy all the premium features and ads free experience of this app then please get a Pro Plan");
                    }
                    // Same non-cancelable, Ok-only setup as case 28, but the dialog is kept in
                    // secondaryDialog and the listener gets type code 0.
                    builder.setPositiveButton("Ok", new DismissDialogListener(0, this.target));
                    builder.setCancelable(false);
                    activity.secondaryDialog = builder.create();
                    activity.secondaryDialog.show();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
        }
    }
}
