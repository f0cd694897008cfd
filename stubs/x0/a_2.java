// Stand-in for Google Play Billing: BillingClient. It connects at once, lists the products it is
// asked for (with a placeholder price), holds no purchase, and a buy ends unpaid (user cancelled).
// Only a test's call to addPurchase puts a purchase in its static store. Every answer is posted on
// the main looper, as the real client answers asynchronously.
package x0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.o_2;

import com.android.billingclient.api.Purchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import billing.AcknowledgePurchaseResponseListener;
import billing.BillingConnector;
import billing.BillingResponse;
import billing.InAppClient;
import billing.QuizActivityHolder;
import model.EntryGroup;
import model.ListEntry;

public final class a_2 implements InAppClient, BillingConnector {
    /** The only product type the store holds. */
    private static final String IN_APP = "inapp";
    /** The formatted price of every listed product: the stand-in knows no prices. */
    private static final String PRICE_PLACEHOLDER = "Price unavailable";
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int ITEM_NOT_OWNED = 8;

    /** Purchases held, all of type "inapp"; only addPurchase adds to it. */
    private static final List<Purchase> purchases = new ArrayList<>();
    /** Every client built since the last reset, so addPurchase can tell their listeners. */
    private static final List<a_2> clients = new ArrayList<>();
    private static int orderCount;

    private final i_2 purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    public a_2(i_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
        synchronized (a_2.class) {
            clients.add(this);
        }
    }

    /** startConnection: setup always succeeds. */
    public void f(final b_2 listener) {
        connected = true;
        mainHandler.post(() -> listener.a(new e(OK)));
    }

    /** startConnection, under the InAppClient name. */
    @Override
    public void connect(final QuizActivityHolder listener) {
        connected = true;
        mainHandler.post(() -> listener.onSetupFinished(new BillingResponse(OK)));
    }

    /**
     * queryPurchasesAsync: before the connection is set up the answer is -1 (service disconnected)
     * with an empty list; afterwards 0 with the held purchases of the asked product type.
     */
    public void e(o_2 params, final h listener) {
        final int code;
        final List<Purchase> found = new ArrayList<>();
        if (!connected) {
            code = SERVICE_DISCONNECTED;
        } else {
            code = OK;
            if (IN_APP.equals(params.b)) {
                synchronized (a_2.class) {
                    found.addAll(purchases);
                }
            }
        }
        mainHandler.post(() -> listener.c(new e(code), found));
    }

    /** queryPurchasesAsync, under the BillingConnector name. */
    @Override
    public void queryPurchases(o_2 params, h listener) {
        e(params, listener);
    }

    /**
     * queryProductDetailsAsync: one entry per product asked for, titled from its product id, with
     * a placeholder price.
     */
    public void d(j_2 params, final ProductDetailsResponseListener listener) {
        // Every product asked for is listed, even before the connection is set up. The library's
        // client answers -1 (service disconnected) before setup and lists only the products set up
        // for the app in the store.
        final ArrayList<ListEntry> details = new ArrayList<>();
        if (params.a != null) {
            for (Object item : params.a) {
                k_2 product = (k_2) item;
                details.add(new ListEntry(product.a, titleFor(product.a), new EntryGroup(PRICE_PLACEHOLDER)));
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(new e(OK), details));
    }

    /**
     * acknowledgePurchase: marks the held purchase with the token of the params acknowledged and
     * answers 0; a token the store does not hold answers 8 (item not owned).
     */
    public void a(o_2 params, final AcknowledgePurchaseResponseListener listener) {
        // The connected flag is not checked here, while the library's client answers -1 (service
        // disconnected) to acknowledgePurchase before setup.
        Purchase purchase = findByToken(params.b);
        final int code;
        if (purchase == null) {
            code = ITEM_NOT_OWNED;
        } else {
            try {
                purchase.c.put("acknowledged", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            code = OK;
        }
        mainHandler.post(() -> listener.onPurchaseResult(new BillingResponse(code)));
    }

    /**
     * launchBillingFlow: the flow starts (0), and the buy ends unpaid: the purchases-updated
     * listener hears 1 (user cancelled) with no purchases. Nothing is added to the store.
     */
    public e launchBillingFlow(Activity activity, ListEntry product) {
        // The flow starts whether or not the connection was set up, unlike the library's client,
        // which returns -1 before setup. The activity is also ignored here, while the library
        // shows its purchase screen over it.
        final i_2 listener = purchasesUpdatedListener;
        if (listener != null) {
            mainHandler.post(() -> listener.b(new e(USER_CANCELED), null));
        }
        return new e(OK);
    }

    /**
     * Test hook (only tests call it): holds a new purchased, unacknowledged "inapp" purchase of
     * productId, bought now, with a fresh token and order id, and posts it with code 0 to the
     * purchases-updated listener of every client built since the last reset, as a completed buy
     * would arrive.
     */
    public static Purchase addPurchase(String productId) {
        Purchase purchase;
        List<a_2> toTell;
        synchronized (a_2.class) {
            orderCount++;
            try {
                JSONObject json = new JSONObject();
                json.put("orderId", "GPA.STAND-IN-" + orderCount);
                json.put("productIds", new JSONArray().put(productId));
                json.put("purchaseTime", System.currentTimeMillis());
                json.put("purchaseState", 1);
                json.put("purchaseToken", UUID.randomUUID().toString());
                json.put("acknowledged", false);
                purchase = new Purchase(json.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            purchases.add(purchase);
            toTell = new ArrayList<>(clients);
        }
        for (a_2 client : toTell) {
            final i_2 listener = client.purchasesUpdatedListener;
            if (listener == null) {
                continue;
            }
            final List<Purchase> bought = new ArrayList<>();
            bought.add(purchase);
            client.mainHandler.post(() -> listener.b(new e(OK), bought));
        }
        return purchase;
    }

    /** Test hook (only tests call it): forgets every held purchase and every client built. */
    public static void reset() {
        synchronized (a_2.class) {
            purchases.clear();
            clients.clear();
        }
    }

    private static Purchase findByToken(String token) {
        if (token == null) {
            return null;
        }
        synchronized (a_2.class) {
            for (Purchase purchase : purchases) {
                if (token.equals(purchase.d())) {
                    return purchase;
                }
            }
        }
        return null;
    }

    /** "computer_test_app_pro" becomes "Computer test app pro". */
    private static String titleFor(String productId) {
        if (productId == null || productId.isEmpty()) {
            return "";
        }
        String words = productId.replace('_', ' ').trim();
        if (words.isEmpty()) {
            return productId;
        }
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
