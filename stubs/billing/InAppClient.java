// Stand-in for Google Play Billing: the BillingClient seen as startConnection (x0.a_2 implements it).
package billing;

public interface InAppClient {
    void connect(QuizActivityHolder listener);
}
