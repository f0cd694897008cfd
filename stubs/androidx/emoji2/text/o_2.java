// Stand-in for Google Play Billing (not an emoji2 class): the builder and the built form of two
// parameter objects, chosen by kind: 5 = QueryPurchasesParams (b is the product type), 4 =
// AcknowledgePurchaseParams (b is the purchase token). e() builds.
package androidx.emoji2.text;

public final class o_2 {
    public String b;
    private final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    /** The built parameters: a copy, so later changes to this builder do not reach them. */
    public o_2 e() {
        o_2 params = new o_2(kind);
        params.b = b;
        return params;
    }
}
