// Stand-in for Google Play Billing: ProductDetails, as x0.a_2.d (queryProductDetailsAsync) lists
// them. productId is what launchBillingFlow is given back.
package model;

public final class ListEntry {
    public final String productId;
    public final String title;
    private final EntryGroup group;

    public ListEntry(String productId, String title, EntryGroup group) {
        this.productId = productId;
        this.title = title;
        this.group = group;
    }

    /** The one-time purchase offer. */
    public EntryGroup getGroup() {
        return group;
    }
}
