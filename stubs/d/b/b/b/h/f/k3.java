// Stand-in for a Play Billing internal log entry (obfuscated name): why and where a billing call
// failed, with its result.
package d.b.b.b.h.f;

public class k3 {
    public final int reason;
    public final int kind;
    public final d.a.a.a.h_2 result;

    public k3(int reason, int kind, d.a.a.a.h_2 result) {
        this.reason = reason;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public String toString() {
        return "billing failure reason " + reason + " (kind " + kind + "): " + result;
    }
}
