// Stand-in for Google Play Billing: BillingClientStateListener. a = onBillingSetupFinished,
// d = onBillingServiceDisconnected.
package x0;

public interface b_2 {
    void a(e result);

    void d();
}
