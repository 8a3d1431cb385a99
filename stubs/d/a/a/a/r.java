// Stand-in for the Play Billing internal logger (obfuscated name): writes each entry to the log.
package d.a.a.a;

import android.util.Log;

import d.b.b.b.h.f.k3;

public class r {
    public void a(k3 entry) {
        Log.w("BillingClient", String.valueOf(entry));
    }
}
