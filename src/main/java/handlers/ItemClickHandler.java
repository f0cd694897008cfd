/*
 * Called by IndexedClickListener with the ListEntry of the tapped row.
 */
package handlers;

import model.ListEntry;

/**
 * The Pro screen: a tapped product row is bought.
 */
public interface ItemClickHandler {

    void launchPurchase(ListEntry product);
}
