// Stand-in for Google Play Billing: AcknowledgePurchaseResponseListener, answered by
// x0.a_2.a (acknowledgePurchase).
package billing;

public interface AcknowledgePurchaseResponseListener {
    void onPurchaseResult(BillingResponse result);
}
