// Stand-in for Google Play Billing: the BillingClient seen as queryPurchasesAsync (x0.a_2 implements
// it).
package billing;

public interface BillingConnector {
    void queryPurchases(androidx.emoji2.text.o_2 params, x0.h listener);
}
