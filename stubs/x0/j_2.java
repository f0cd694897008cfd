// Stand-in for Google Play Billing: QueryProductDetailsParams. a is the list of products (x0.k_2)
// asked for.
package x0;

import java.util.List;

public final class j_2 {
    public List a;

    public j_2() {
    }
}
