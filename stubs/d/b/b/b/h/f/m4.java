// Stand-in for a Play Billing internal read-only iterator (obfuscated name) over an o4 list.
package d.b.b.b.h.f;

import java.util.NoSuchElementException;

public class m4<E> extends h_2<E> {
    private final Object[] items;
    private int next;

    m4(Object[] items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return next < items.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E next() {
        if (next >= items.length) {
            throw new NoSuchElementException();
        }
        return (E) items[next++];
    }
}
