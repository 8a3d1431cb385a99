// Stand-in for the Play Billing table of fixed results (obfuscated names): k OK, l service
// disconnected, m timeout, h/n/o/p/q features the client does not support.
package d.a.a.a;

public final class q {
    public static final h_2 h = of(-2, "Client does not support extra params.");
    public static final h_2 k = of(0, "");
    public static final h_2 l = of(-1, "Service connection is disconnected.");
    public static final h_2 m = of(-3, "Timeout communicating with service.");
    public static final h_2 n = of(-2, "Client does not support subscriptions.");
    public static final h_2 o = of(-2, "Client does not support multi-item purchases.");
    public static final h_2 p = of(-2, "Client does not support offer id token.");
    public static final h_2 q = of(-2, "Client does not support ProductDetails.");

    private q() {
    }

    static h_2 of(int code, String message) {
        h_2 result = new h_2();
        result.a_3 = code;
        result.b = message;
        return result;
    }
}
