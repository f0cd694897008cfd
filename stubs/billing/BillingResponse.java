// Stand-in for Google Play Billing: a BillingResult as handed to QuizActivityHolder and to
// AcknowledgePurchaseResponseListener (0 OK, 1 user cancelled, -1 service disconnected, ...).
package billing;

public final class BillingResponse {
    public final int responseCode;

    public BillingResponse(int responseCode) {
        this.responseCode = responseCode;
    }
}
