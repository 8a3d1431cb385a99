// Stand-in for a Play Billing internal immutable list (obfuscated name); m is the empty iterator.
package d.b.b.b.h.f;

import java.util.AbstractList;

public class o4<E> extends AbstractList<E> {
    public static final h_2 m = new m4<>(new Object[0]);
    private final Object[] items;

    public o4(Object... items) {
        this.items = items.clone();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public m4<E> iterator() {
        return new m4<>(items);
    }
}
