// Stand-in for Google Play Billing: ProductDetails.OneTimePurchaseOfferDetails. name is the
// formatted price.
package model;

public final class EntryGroup {
    public final String name;

    public EntryGroup(String formattedPrice) {
        this.name = formattedPrice;
    }
}
