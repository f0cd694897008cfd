/*
 * Robolectric tests for the Pro purchase on SubscriptionActivity and for how the Pro flag is
 * restored at splash. openPro builds the screen with an optional cameFromWhichAct extra, then
 * idles so the product list and purchase checks run before assertions. Purchases are created with
 * x0.a_2.addPurchase. Results are read back through AppPrefs.isPurchased and the PurchaseOI,
 * PurchasePI and PurchaseDT preferences. Later steps confirm the Pro gates open in HistoryActivity
 * and MainActivity, and that the flag follows what is held for the product.
 */
package com.brisavio.computerknowledgetestapp;

import static com.brisavio.computerknowledgetestapp.AppTestSupport.becomePro;
import static com.brisavio.computerknowledgetestapp.AppTestSupport.goOffline;
import static com.brisavio.computerknowledgetestapp.AppTestSupport.idle;
import static com.brisavio.computerknowledgetestapp.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import settings.AppPrefs;

/** The Pro purchase (SubscriptionActivity and the billing stand-in) and the splash restore. */
@RunWith(RobolectricTestRunner.class)
public class ProPurchaseTest {

    /**
     * The single product listed. Its row title is this id with underscores turned to spaces and
     * the first letter capitalised: "Computer test app pro lifetime id".
     */
    private static final String PRO_ID = "computer_test_app_pro_lifetime_id";

    @After
    public void tearDown() {
        x0.a_2.reset();
    }

    private static SubscriptionActivity openPro(String cameFrom) {
        Intent intent = new Intent(AppTestSupport.context(), SubscriptionActivity.class);
        // With null the extra is left out, so the screen takes the path for an unknown origin.
        if (cameFrom != null) {
            intent.putExtra("cameFromWhichAct", cameFrom);
        }
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        idle(200);
        return activity;
    }

    private static View firstRow(RecyclerView list) {
        // A RecyclerView creates no child views until it is measured and laid out, so an exact 480
        // by 800 pass is forced before the first row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Returns null when the adapter has no items.
        return list.getChildAt(0);
    }

    @Test
    public void productIsListedBuyEndsUnpaidAndAnAddedPurchaseIsAcknowledgedAndRecorded() {
        SubscriptionActivity activity = openPro(null);
        View row = firstRow(activity.recyclerView);
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Computer test app pro lifetime id", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Price unavailable", ((TextView) row.findViewById(R.id.subtitle)).getText().toString());

        // A buy tap with nothing paid changes nothing: no flag, no success dialog, and the screen
        // stays open.
        row.performClick();
        idle(200);
        assertFalse(new AppPrefs(activity, 1).isPurchased());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());

        Purchase purchase = x0.a_2.addPurchase(PRO_ID);
        // The idle lets the new purchase reach the activity, which then acknowledges it and
        // records its order id, product list and time.
        idle(200);
        assertTrue(purchase.c.optBoolean("acknowledged", false));
        assertTrue(new AppPrefs(activity, 1).isPurchased());
        assertEquals(purchase.a(), prefs().getString("PurchaseOI", null));
        // The product ids are stored in bracketed list form, "[" + PRO_ID + "]" for the single
        // product.
        assertEquals("[" + PRO_ID + "]", prefs().getString("PurchasePI", null));
        assertEquals(purchase.c.optLong("purchaseTime"), prefs().getLong("PurchaseDT", 0));
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("     Purchase is successful", shadowOf(success).getTitle().toString());

        // Confirming the success dialog closes the purchase screen as well.
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(success.isShowing());
        assertTrue(activity.isFinishing());

        // The Pro gates open: the graph tab without the Pro dialog, no ad slot on the home screen.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
                new Intent().putExtra("isToViewGraph", "yesV")).setup().get();
        // With "yesV" a Pro user lands on page 1, the graph tab, and proDialog is never built.
        assertEquals(1, history.viewPager.getCurrentItem());
        assertNull(history.proDialog);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen hides its ad container for Pro users.
        assertEquals(View.GONE, main.adContainer.getVisibility());
    }

    @Test
    public void aPurchaseHeldBeforeTheScreenOpensIsFoundByItsQueryAndRecorded() {
        x0.a_2.addPurchase(PRO_ID);
        // A purchase present before the screen opens is found during setup and recorded the same
        // way as one added while it is open.
        openPro(null);
        assertTrue(new AppPrefs(AppTestSupport.context(), 1).isPurchased());
        assertEquals("     Purchase is successful", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void proUserStatusTextOpensThePlanDetailsAsTheStoreHoldsThem() {
        becomePro();
        SubscriptionActivity activity = openPro(null);
        // Only a Pro user sees statusText, which opens the plan details.
        assertEquals(View.VISIBLE, activity.statusText.getVisibility());

        activity.statusText.performClick();
        assertEquals("Checking...", ShadowToast.getTextOfLatestToast());
        // The details dialog appears only after about 4 seconds, so 4100 ms are idled after the
        // "Checking..." toast.
        idle(4100);
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Details of Your Pro Plan", shadowOf(details).getTitle().toString());
        assertTrue(shadowOf(details).getMessage().toString().contains("Order Id:\n" + prefs().getString("PurchaseOI", null)));
        details.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(details.isShowing());

        // A store that no longer holds the purchase ends the plan.
        x0.a_2.reset();
        activity.statusText.performClick();
        idle(4100);
        assertEquals("No Purchased Plan Found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Finding no purchase also clears the stored Pro flag, not just shows the dialog.
        assertFalse(new AppPrefs(activity, 1).isPurchased());
    }

    @Test
    public void offlineShowsNoInternetThenReloadReopensTheScreen() {
        goOffline();
        SubscriptionActivity activity = openPro("fromSplash");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet connection!", shadowOf(dialog).getTitle().toString());
        // Offline, the screen never creates its billing client.
        assertNull(activity.billingClient);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        // After the dialog, statusText becomes a reload that restarts this screen and finishes the
        // current one.
        assertEquals(View.VISIBLE, activity.statusText.getVisibility());
        activity.statusText.performClick();
        Intent reload = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), reload.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Back from the reopened splash visit still leads home.
        SubscriptionActivity reopened = Robolectric.buildActivity(SubscriptionActivity.class, reload).setup().get();
        reopened.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void backOrItsTextOpensHomeOnlyAfterASplashVisitAndCloseFinishes() {
        // Only the "fromSplash" origin makes back or back_text start MainActivity before
        // finishing.
        SubscriptionActivity fromSplash = openPro("fromSplash");
        fromSplash.findViewById(R.id.back_text).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(fromSplash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromSplash.isFinishing());

        SubscriptionActivity fromHistory = openPro("HistAct");
        // From "HistAct", back just finishes and starts nothing.
        fromHistory.onBackPressed();
        assertNull(shadowOf(fromHistory).getNextStartedActivity());
        assertTrue(fromHistory.isFinishing());

        SubscriptionActivity closed = openPro(null);
        // detailsText finishes the screen as well.
        closed.detailsText.performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void splashRestoresThePurchaseFlagAndDetails() {
        Purchase purchase = x0.a_2.addPurchase(PRO_ID);
        // Building SplashActivity and idling is enough for it to find the held purchase and
        // restore both the flag and the order id.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(100);
        assertTrue(new AppPrefs(AppTestSupport.context(), 1).isPurchased());
        assertEquals(purchase.a(), prefs().getString("PurchaseOI", null));
    }
}
