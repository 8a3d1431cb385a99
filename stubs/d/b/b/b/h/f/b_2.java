// Stand-in for a Play Billing internal holder (obfuscated name): n is the empty product list.
package d.b.b.b.h.f;

public final class b_2 {
    public static final o4 n = new o4();

    private b_2() {
    }
}
