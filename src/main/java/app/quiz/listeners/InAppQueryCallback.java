/*
 * When a billing connection finishes setting up, asks the billing client for purchases of type
 * "inapp". The results go to a NavigationItemListener built with code 23 and this object.
 */
package app.quiz.listeners;

import billing.BillingConnector;
import billing.BillingResponse;
import billing.QuizActivityHolder;
import navigation.NavigationItemListener;

public final class InAppQueryCallback implements QuizActivityHolder {
    public final Object owner;
    public final Object billingClient;

    public InAppQueryCallback(final Object owner, final Object billingClient) {
        this.owner = owner;
        this.billingClient = billingClient;
    }

    @Override
    public final void onSetupFinished(BillingResponse billingResult) {

        // Only response code 0 starts the query; any other code returns without querying anything.
        if (billingResult.responseCode == 0) {
            final androidx.emoji2.text.o_2 inAppQueryParams = new androidx.emoji2.text.o_2(5);
            inAppQueryParams.b = "inapp";
            final androidx.emoji2.text.o_2 queryParams = inAppQueryParams.e();
            final NavigationItemListener purchasesListener = new NavigationItemListener(23, this);
            ((BillingConnector) billingClient).queryPurchases(queryParams, purchasesListener);
        }
    }

    /**
     * Left empty, so a lost connection is not retried here.
     */
    @Override
    public final void onServiceDisconnected() {
    }
}
