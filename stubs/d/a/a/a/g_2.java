// Stand-in for the Play Billing BillingFlowParams (obfuscated names), a plain holder the game fills
// in: a extra-params flag, b account id, c profile id, d update params, e product list, f SKU list,
// g personalised offer.
package d.a.a.a;

import java.util.ArrayList;

import d.b.b.b.h.f.o4;

public class g_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public o4 e;
    public ArrayList f;
    public boolean g;

    /** Subscription update params: a old token, b external transaction id, c proration, d replace mode. */
    public static class b_2 {
        public String a;
        public String b;
        public int c;
        public int d;
    }

    /** Product-details params; the stand-in's product lists are always empty. */
    public static class a {
    }
}
