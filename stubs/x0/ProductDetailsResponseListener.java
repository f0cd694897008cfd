// Stand-in for Google Play Billing: ProductDetailsResponseListener; the list holds model.ListEntry
// (ProductDetails) objects.
package x0;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(e result, List productDetails);
}
