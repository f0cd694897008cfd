// Stand-in for Google Play Billing: BillingClientStateListener as taken by InAppClient.connect.
package billing;

public interface QuizActivityHolder {
    void onSetupFinished(BillingResponse result);

    void onServiceDisconnected();
}
