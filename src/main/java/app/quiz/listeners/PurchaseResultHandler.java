/*
 * Handles the result of acknowledging a purchase for SubscriptionActivity. On result code 0 it
 * saves the purchase token and purchase details in the activity's preferences and sets the
 * purchased flag. Mode 0 also posts an ActivityTask of kind 9 to the UI thread; every other mode
 * stops after saving. A non-zero result leaves all stored state untouched.
 */
package app.quiz.listeners;

import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;

import billing.BillingResponse;

public final class PurchaseResultHandler implements billing.AcknowledgePurchaseResponseListener {
    /**
     * A value of 0 selects the branch that also schedules UI work; any other value only saves.
     */
    public final int mode;
    public final SubscriptionActivity activity;
    public final Purchase purchase;

    public PurchaseResultHandler(final SubscriptionActivity subscriptionActivity,
                                 final Purchase purchase, final int i) {
        this.mode = i;
        this.activity = subscriptionActivity;
        this.purchase = purchase;
    }

    public final void onPurchaseResult(BillingResponse billingResult) {
        final Purchase currentPurchase = purchase;
        final SubscriptionActivity localActivity = activity;
        switch (mode) {
            case 0 -> {

                // Response code 0 gates every write, so a failed acknowledgement neither stores a
                // token nor sets the purchased flag.
                if (billingResult.responseCode == 0) {
                    // The token is saved outside the try block, so it is stored even if reading
                    // the later details throws.
                    localActivity.preferences.savePurchaseToken(currentPurchase.d());
                    // Each value uses its own editor and apply(), which updates memory at once and
                    // writes to disk in the background. If an exception occurs partway, the values
                    // already applied are kept and the rest are skipped.
                    try {
                        final String orderId = currentPurchase.a();
                        final SharedPreferences.Editor orderEditor = localActivity.preferences.preferences.edit();
                        orderEditor.putString("PurchaseOI", orderId);
                        orderEditor.apply();
                        final String products = currentPurchase.b().toString();
                        final SharedPreferences.Editor productsEditor = localActivity.preferences.preferences.edit();
                        productsEditor.putString("PurchasePI", products);
                        productsEditor.apply();
                        final long purchaseTime = currentPurchase.c.optLong("purchaseTime");
                        final SharedPreferences.Editor timeEditor = localActivity.preferences.preferences.edit();
                        timeEditor.putLong("PurchaseDT", purchaseTime);
                        timeEditor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    localActivity.preferences.setPurchased(true);
                    // Runs the kind-9 task on the UI thread, so it can touch views whichever
                    // thread delivered this result.
                    localActivity.runOnUiThread(new ActivityTask(9, localActivity));
                }
            }
            // Same storage steps as mode 0, but without the UI task.
            default -> {

                if (billingResult.responseCode == 0) {
                    localActivity.preferences.savePurchaseToken(currentPurchase.d());
                    try {
                        final String orderId = currentPurchase.a();
                        final SharedPreferences.Editor orderEditor = localActivity.preferences.preferences.edit();
                        orderEditor.putString("PurchaseOI", orderId);
                        orderEditor.apply();
                        final String products = currentPurchase.b().toString();
                        final SharedPreferences.Editor productsEditor = localActivity.preferences.preferences.edit();
                        productsEditor.putString("PurchasePI", products);
                        productsEditor.apply();
                        final long purchaseTime = currentPurchase.c.optLong("purchaseTime");
                        final SharedPreferences.Editor timeEditor = localActivity.preferences.preferences.edit();
                        timeEditor.putLong("PurchaseDT", purchaseTime);
                        timeEditor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    localActivity.preferences.setPurchased(true);
                }
            }
        }
    }
}
