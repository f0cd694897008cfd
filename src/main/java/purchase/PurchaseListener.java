package purchase;

/**
 * The pending-purchases setting the splash screen puts on the billing client builder's field a
 * before build(). It carries nothing.
 */
public final class PurchaseListener {
}
