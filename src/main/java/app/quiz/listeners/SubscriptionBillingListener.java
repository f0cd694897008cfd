/*
 * Reacts to callbacks from the client held in SubscriptionActivity.billingClient. When a() gets
 * result code 0, it asks for details of the Pro product as an "inapp" item, passing a fresh
 * listener of this class. That answer lands in onProductDetailsResponse, which replaces the
 * activity's product list and posts an ActionRunnable 50 ms later. b() and c() pass each purchase
 * in a code-0 result to SubscriptionActivity.acknowledgePurchase. d() calls the client's f with a
 * new listener.
 */
package app.quiz.listeners;

import com.android.billingclient.api.Purchase;
import com.brisavio.computerknowledgetestapp.SubscriptionActivity;

import app.dispatch.ActionRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SubscriptionBillingListener implements x0.h, x0.i_2, x0.b_2, x0.ProductDetailsResponseListener {
    public final SubscriptionActivity activity;

    public SubscriptionBillingListener(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override
    public void a(x0.e result) {
        if (result.a == 0) {
            int i = SubscriptionActivity.NO_FLAGS;
            x0.j_2 queryParams = new x0.j_2();
            f1.e productBuilder = new f1.e(28, false);
            final SubscriptionActivity subscriptionActivity = this.activity;
            // The query asks for a single product, the activity's proProductId, as an inapp item.
            // A null id throws IllegalArgumentException before anything is sent.
            productBuilder.b = subscriptionActivity.proProductId;
            productBuilder.c = "inapp";
            if (((String) productBuilder.b) == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            x0.k_2 product = new x0.k_2(productBuilder);
            int ignored = W1.g_2.b;
            W1.k_2 productList = new W1.k_2(product);
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // All products in one query must share a product type
            HashSet hashSet = new HashSet();
            // Items of type play_pass_subs are left out of the type set. With the single item
            // here, the set has one entry and the check passes.
            W1.l_2 iterator = productList.e_3();
            while (!((W1.h) iterator).b) {
                x0.k_2 item = (x0.k_2) ((W1.h) iterator).next();
                if (!"play_pass_subs".equals(item.b)) {
                    hashSet.add(item.b);
                }
            }
            if (hashSet.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            queryParams.a = com.google.android.gms.internal.play_billing.D_2.t(productList);
            if (queryParams.a == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            x0.j_2 params = new x0.j_2();
            params.a = queryParams.a;
            // The response goes to a new listener bound to the same activity.
            subscriptionActivity.billingClient.d(params, new SubscriptionBillingListener(subscriptionActivity));
        }
    }

    @Override
    public void b(x0.e result, List list) {
        // A null list or a nonzero code is ignored. Otherwise, each purchase goes to
        // acknowledgePurchase in list order.
        if (result.a != 0 || list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SubscriptionActivity.acknowledgePurchase(this.activity, (Purchase) it.next());
        }
    }

    @Override
    public void c(x0.e result, List list) {
        // Unlike b(), this reads list without a null check, so a code-0 call must carry a list.
        if (result.a == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SubscriptionActivity.acknowledgePurchase(this.activity, (Purchase) it.next());
            }
        }
    }

    @Override
    public void d() {
        int i = SubscriptionActivity.NO_FLAGS;
        final SubscriptionActivity subscriptionActivity = this.activity;
        subscriptionActivity.billingClient.f(new SubscriptionBillingListener(subscriptionActivity));
    }

    /**
     * The product details asked for in a(): on code 0 they become the listed products.
     */
    @Override
    public void onProductDetailsResponse(x0.e result, List list) {
        if (result.a == 0) {
            refreshPurchases(new ArrayList(list));
        }
    }

    /**
     * Clearing and then adding replaces the products, so a repeated response does not duplicate
     * them. The follow-up ActionRunnable (code 29) runs 50 ms later on mainHandler.
     */
    public void refreshPurchases(ArrayList arrayList) {
        SubscriptionActivity subscriptionActivity = this.activity;
        subscriptionActivity.products.clear();
        subscriptionActivity.products.addAll(arrayList);
        subscriptionActivity.mainHandler.postDelayed(new ActionRunnable(29, this), 50L);
    }
}
