// Stand-in for Google Play Billing: a purchase, kept as its JSON (c). The app reads
// c.optLong("purchaseTime") and c.optBoolean("acknowledged", true); c() is the purchase state
// (1 purchased), d() the token, a() the order id, b() the product ids.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public final JSONObject c;

    /**
     * Takes only the JSON, while Play Billing's Purchase constructor also takes the signature.
     */
    public Purchase(String originalJson) throws JSONException {
        this.c = new JSONObject(originalJson);
    }

    /** Purchase state: 1 purchased. */
    public int c() {
        return c.optInt("purchaseState", 0);
    }

    /** Purchase token, or null if the JSON has none. */
    public String d() {
        return c.optString("purchaseToken", null);
    }

    /** Order id, or null if the JSON has none. */
    public String a() {
        return c.optString("orderId", null);
    }

    /** Product ids. */
    public List<String> b() {
        List<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        }
        return ids;
    }
}
