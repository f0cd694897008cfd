// Stand-in for Google Play Billing: QueryProductDetailsParams.Product.Builder. b is the product id,
// c the product type; x0.k_2 is built from it.
package f1;

public final class e {
    public Object b;
    public Object c;

    /** Both arguments are ignored. */
    public e(int unused, boolean unusedFlag) {
    }
}
