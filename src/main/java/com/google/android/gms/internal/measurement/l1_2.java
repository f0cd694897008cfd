/*
 * A billing callback that works in two steps. a() answers the connection and, only when the
 * result's a is 0, queries the client with this as the listener. The answer therefore arrives in
 * c(), which writes the Pro keys through storePlan.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;

import androidx.emoji2.text.o_2;

import com.android.billingclient.api.Purchase;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;

import java.util.List;

import settings.AppPrefs;

/**
 * Checks the store for the Pro purchase before the plan details are shown: code 28 for the About
 * screen, 29 for the Pro screen, which also keeps the purchase time and order id. Once connected
 * it asks for the "inapp" purchases; a purchased one is stored as the Pro plan, none clears it.
 */
public final class l1_2 implements x0.b_2, x0.h {
    public final Activity activity;
    public final boolean restoring;
    public final x0.a_2 client;
    public final int code;

    public l1_2(Activity activity, boolean restoring, x0.a_2 client, int code) {
        this.activity = activity;
        this.restoring = restoring;
        this.client = client;
        this.code = code;
    }

    @Override
    public final void a(x0.e result) {
        if (result.a == 0) {
            o_2 params = new o_2(5);
            params.b = "inapp";
            client.e(params.e(), this);
        }
    }

    @Override
    public final void d() {
    }

    @Override
    public final void c(x0.e result, List purchases) {
        // A nonzero result leaves the preferences untouched, so a failed query neither grants nor
        // clears Pro.
        if (result.a != 0) {
            return;
        }
        AppPrefs prefs = new AppPrefs(activity, 1);
        Purchase found = null;
        for (Object item : purchases) {
            // When several purchases match, the last one in the list is the one kept.
            if (((Purchase) item).c() == 1) {
                found = (Purchase) item;
            }
        }
        if (found == null) {
            prefs.setPurchased(false);
            return;
        }
        storePlan(prefs, found);
        // Only code 29 casts activity to SubscriptionActivity; with code 28 the activity may be of
        // any type.
        if (code == 29) {
            ((SubscriptionActivity) activity).purchaseTimestamp = found.c.optLong("purchaseTime");
            ((SubscriptionActivity) activity).orderId = found.a();
        }
    }

    /**
     * The Pro plan of a purchase: its order id, products and time, and the purchase flag.
     */
    public static void storePlan(AppPrefs prefs, Purchase purchase) {
        // The three plan keys go out in one apply and the purchase flag in a second. storePlan is
        // static, so NavigationItemListener reuses it.
        prefs.preferences.edit()
                .putString("PurchaseOI", purchase.a())
                .putString("PurchasePI", purchase.b().toString())
                .putLong("PurchaseDT", purchase.c.optLong("purchaseTime"))
                .apply();
        prefs.setPurchased(true);
    }
}
