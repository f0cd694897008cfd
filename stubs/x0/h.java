// Stand-in for Google Play Billing: PurchasesResponseListener. c = onQueryPurchasesResponse; the list
// holds com.android.billingclient.api.Purchase objects.
package x0;

import java.util.List;

public interface h {
    void c(e result, List purchases);
}
