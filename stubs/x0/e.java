// Stand-in for Google Play Billing: BillingResult. a is the response code (0 OK, 1 user cancelled,
// -1 service disconnected, 8 item not owned, ...).
package x0;

public final class e {
    /**
     * Holds only the code, unlike Billing's, which also carries a debug message.
     */
    public final int a;

    public e(int responseCode) {
        this.a = responseCode;
    }
}
