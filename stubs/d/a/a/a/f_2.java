// Stand-in for the Play Billing client-state listener (obfuscated name): a() setup finished,
// b() disconnected.
package d.a.a.a;

public interface f_2 {
    void a(h_2 billingResult);

    void b();
}
