package e2;

/**
 * The pending-purchases setting the app puts on the billing client builder's field a before
 * build(). It carries nothing.
 */
public final class c_2 {
}
