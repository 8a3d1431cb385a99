// Stand-in for a Play Billing internal collection type (obfuscated name): the base of the read-only
// iterator m4.
package d.b.b.b.h.f;

import java.util.Iterator;

public abstract class h_2<E> implements Iterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
