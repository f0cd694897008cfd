// Stand-in for Google Play Billing: PurchasesUpdatedListener. b = onPurchasesUpdated; the list holds
// com.android.billingclient.api.Purchase objects and may be null.
package x0;

import java.util.List;

public interface i_2 {
    void b(e result, List purchases);
}
