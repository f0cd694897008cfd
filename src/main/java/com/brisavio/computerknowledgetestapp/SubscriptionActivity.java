/*
 * Shows the pro-version purchase screen and drives the billing flow. onCreate reads the stored
 * purchase flag and checks connectivity. When online it builds the billing client and hands it a
 * SubscriptionBillingListener; when offline it shows a dialog that can only be left through its OK
 * button. onResume sends a query with type "inapp" for users not marked as purchased, and
 * launchPurchase passes a tapped ListEntry to the same client. The listener classes are
 * constructed with this activity and its fields are public so they can reach them, and onDestroy
 * dismisses any dialogs, snackbar, toast and pending posts still active.
 */
package com.brisavio.computerknowledgetestapp;

import handlers.ItemClickHandler;

import com.google.android.material.snackbar.Snackbar;
import settings.AppPrefs;

import model.ListEntry;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.emoji2.text.f_2;
import androidx.emoji2.text.o_2;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;

import strategy.TabConfigStrategy;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.quiz.listeners.ResultsAdapter;
import app.quiz.listeners.PurchaseResultHandler;
import app.quiz.listeners.SubscriptionBillingListener;
import app.quiz.listeners.OfflineRetryListener;
import app.quiz.listeners.SubscriptionClickListener;

/**
 * Implementing ItemClickHandler lets a product row call launchPurchase on this activity.
 */
public class SubscriptionActivity extends AppCompatActivity implements ItemClickHandler {

    public static final int NO_FLAGS = 0;

    public final String proProductId = "computer_test_app_pro_lifetime_id";
    public long purchaseTimestamp;

    public ArrayList products;
    public TextView statusText, detailsText;
    public RecyclerView recyclerView;

    public Snackbar snackbar;
    public ResultsAdapter adapter;

    public String pendingToken;
    public String orderId;
    /**
     * Null when the starting intent has no "cameFromWhichAct" extra, and only the value
     * "fromSplash" changes what onBackPressed does.
     */
    public String cameFromActivity = null;

    public Handler delayHandler;

    public AppPrefs preferences;

    /**
     * Chooses the mode handed to PurchaseResultHandler in acknowledgePurchase: 1 when true, 0
     * otherwise.
     */
    public boolean isRestoring = false;
    /**
     * Set to true in onDestroy and never reset, so it stays true for the rest of this instance's
     * life.
     */
    public boolean destroyed;

    public Toast toast;

    public x0.a_2 billingClient;
    public Handler mainHandler;
    public boolean hasShownDialog;
    /**
     * Each of these is dismissed in onDestroy only if it is non-null and still showing.
     */
    public AlertDialog noInternetDialog, purchaseDialog, infoDialog;
    /**
     * Holds this activity without keeping it from being garbage collected, and is created in
     * onCreate.
     */
    public WeakReference<SubscriptionActivity> activityRef;

    public SubscriptionActivity() {
        super();
        hasShownDialog = false; // Initialize the flag
        // Stays -1 until something assigns it.
        purchaseTimestamp = -1;
        pendingToken = null;
        destroyed = false;
    }

    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_subscription);

        preferences = new AppPrefs(this, 1);
        new Handler();
        mainHandler = new Handler();
        new ArrayList<>();
        new ArrayList<>();
        products = new ArrayList<>();

        recyclerView = findViewById(R.id.activity_subscription_recycler_view);
        detailsText = findViewById(R.id.details_text);
        statusText = findViewById(R.id.text_status);
        TextView back = findViewById(R.id.back_text);

        cameFromActivity = getIntent().getStringExtra("cameFromWhichAct");

        activityRef = new WeakReference<>(SubscriptionActivity.this);

        // Both branches build the client the same way when online; they differ only in the status
        // text and in the code given to OfflineRetryListener, 0 for a user not yet purchased and 1
        // for one already purchased.
        if (!preferences.isPurchased()) {
            if (isNetworkAvailable()) {
                f_2 builder = new f_2(SubscriptionActivity.this);
                builder.b = new SubscriptionBillingListener(SubscriptionActivity.this);
                builder.a = new TabConfigStrategy();
                billingClient = builder.a();

                billingClient.f(new SubscriptionBillingListener(SubscriptionActivity.this));
                // An alpha of zero makes the status strip transparent for users who have not
                // bought the pro version.
                statusText.setBackgroundColor(Color.parseColor("#00000000"));
            } else {
                {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(SubscriptionActivity.this);
                    alertDialog.setTitle("No Internet connection!");
                    alertDialog.setMessage("To initiate the purchase of pro version, please Turn On the internet of your Mobile");
                    // With cancelling off, neither back nor an outside tap closes the dialog, so
                    // OfflineRetryListener on OK decides what follows.
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("OK", new OfflineRetryListener(SubscriptionActivity.this, 0));
                    noInternetDialog = alertDialog.create();
                    noInternetDialog.show();
                }
            }
        } else {
            if (isNetworkAvailable()) {
                f_2 builder = new f_2(SubscriptionActivity.this);
                builder.b = new SubscriptionBillingListener(SubscriptionActivity.this);
                builder.a = new TabConfigStrategy();
                billingClient = builder.a();

                billingClient.f(new SubscriptionBillingListener(SubscriptionActivity.this));
                // The status text becomes a tappable notice, because the SubscriptionClickListener
                // with index 0 attached below handles taps on it.
                statusText.setVisibility(View.VISIBLE);
                statusText.setText("You have already purchased the Pro Version. Click here to view the purchased details");
            } else {
                {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(SubscriptionActivity.this);
                    alertDialog.setTitle("No Internet connection!");
                    alertDialog.setMessage("To initiate the purchase of pro version, please Turn On the internet of your Mobile");
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("OK", new OfflineRetryListener(SubscriptionActivity.this, 1));
                    noInternetDialog = alertDialog.create();
                    noInternetDialog.show();
                }
            }
        }

        // All three views share one listener class, and the index 0, 1 or 2 tells it which view
        // was tapped.
        statusText.setOnClickListener(new SubscriptionClickListener(SubscriptionActivity.this, 0));
        detailsText.setOnClickListener(new SubscriptionClickListener(SubscriptionActivity.this,1));
        back.setOnClickListener(new SubscriptionClickListener(SubscriptionActivity.this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Purchased users and offline users skip the query altogether.
        if (!preferences.isPurchased()) {
            if (isNetworkAvailable()) {
                try {
                    x0.a_2 client = billingClient;
                    o_2 queryParams = new o_2(5);
                    queryParams.b = "inapp";
                    // Parameters built with b set to "inapp" go to the client's e method together
                    // with a fresh listener.
                    client.e(queryParams.e(), new SubscriptionBillingListener(SubscriptionActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        destroyed = true;

        // Dismissing dialogs still showing keeps their windows from outliving the activity they
        // belong to.
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
        }
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }

        if (snackbar != null) {
            boolean snackbarShown;
            snackbarShown = snackbar.isShown();
            if (snackbarShown) {
                this.snackbar.dismiss();
            }
        }

        if (delayHandler != null) {
            // Passing null removes every pending callback and message on this handler, not just
            // one kind.
            delayHandler.removeCallbacksAndMessages(null);
        }
        if (toast != null)
            toast.cancel();

        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }
    }


    @Override
    public final void onBackPressed() {
        try {
            // Opened from the splash screen, the activity starts MainActivity before finishing so
            // the user lands there; from anywhere else, finish alone goes back to the previous
            // screen.
            if (cameFromActivity != null && cameFromActivity.equals("fromSplash")) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            this.finish();
        } catch (Exception e) {
            e.printStackTrace();
            // If starting MainActivity or finishing throws, the default back handling runs
            // instead.
            super.onBackPressed();
        }
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, and isConnected is
        // false while a connection is still being set up, so both cases count as offline.
        return info != null && info.isConnected();
    }

    /**
     * A tapped product row starts its buy flow.
     */
    @Override
    public final void launchPurchase(ListEntry product) {
        // billingClient is only built in onCreate when the network was available, so this relies
        // on that having happened.
        billingClient.launchBillingFlow(this, product);
    }

    /**
     * Only purchases whose c() is 1 and whose JSON has "acknowledged" false are sent; a missing
     * key defaults to true, so such purchases are skipped. For example, with isRestoring true, c()
     * equal to 1 and "acknowledged" false, the token goes out with a PurchaseResultHandler in mode
     * 1.
     */
    public static void acknowledgePurchase(SubscriptionActivity activity, Purchase purchase) {
        if(activity.isRestoring) {
            if (purchase.c() == 1 &&
                    (!purchase.c.optBoolean("acknowledged", true))) {
                String purchaseToken = purchase.d();
                // A null token throws before any request reaches the billing client.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                o_2 acknowledgeParams = new o_2(4);
                acknowledgeParams.b = purchaseToken;

                activity.billingClient.a(acknowledgeParams, new PurchaseResultHandler(activity, purchase, 1));
            }
        } else {
            if (purchase.c() == 1 &&
                    (!purchase.c.optBoolean("acknowledged", true))) {
                String purchaseToken = purchase.d();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                o_2 acknowledgeParams = new o_2(4);
                acknowledgeParams.b = purchaseToken;

                activity.billingClient.a(acknowledgeParams, new PurchaseResultHandler(activity, purchase, 0));
            }
        }
    }
}
