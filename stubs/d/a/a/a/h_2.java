// Stand-in for the Play Billing BillingResult (obfuscated name as the game calls it): a_3 is the
// response code, b the debug message.
package d.a.a.a;

public class h_2 {
    public int a_3;
    public String b;

    @Override
    public String toString() {
        return "BillingResult{code=" + a_3 + ", message=" + b + "}";
    }
}
