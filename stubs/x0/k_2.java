// Stand-in for Google Play Billing: QueryProductDetailsParams.Product, built from an f1.e builder.
// a is the product id, b the product type ("inapp").
package x0;

public final class k_2 {
    public final String a;
    public final String b;

    /**
     * Accepts a null id or type; Billing's builder rejects them.
     */
    public k_2(f1.e builder) {
        this.a = (String) builder.b;
        this.b = (String) builder.c;
    }
}
