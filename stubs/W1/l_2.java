// Stand-in for Google Play Billing: the declared type of the bundled immutable list's iterator.
package W1;

import java.util.Iterator;

public abstract class l_2 implements Iterator {
}
