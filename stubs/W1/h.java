// Stand-in for Google Play Billing: the iterator of the bundled immutable list. b turns true once
// every element has been returned.
package W1;

import java.util.List;
import java.util.NoSuchElementException;

public final class h extends l_2 {
    public boolean b;
    private final List list;
    private int index;

    public h(List list) {
        this.list = list;
        this.b = list.isEmpty();
    }

    @Override
    public boolean hasNext() {
        return !b;
    }

    @Override
    public Object next() {
        if (b) {
            throw new NoSuchElementException();
        }
        Object item = list.get(index);
        index++;
        b = index >= list.size();
        return item;
    }
}
