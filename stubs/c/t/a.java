// Stand-in for the Play Billing log-entry builder the game calls as c.t.a.t (obfuscated name).
package c.t;

import d.b.b.b.h.f.k3;

public final class a {
    private a() {
    }

    public static k3 t(int reason, int kind, d.a.a.a.h_2 result) {
        return new k3(reason, kind, result);
    }
}
