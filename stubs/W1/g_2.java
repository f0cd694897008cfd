// Stand-in for Google Play Billing: a static value of the bundled list library that the product
// query reads and ignores.
package W1;

public final class g_2 {
    public static int b;

    private g_2() {
    }
}
