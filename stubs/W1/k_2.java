// Stand-in for Google Play Billing: the bundled immutable list, here holding one element. e_3()
// gives its iterator.
package W1;

import java.util.AbstractList;

public final class k_2 extends AbstractList {
    private final Object element;

    public k_2(Object element) {
        this.element = element;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 1");
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }

    public l_2 e_3() {
        return new h(this);
    }
}
