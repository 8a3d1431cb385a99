// Stand-in for Play Core's ReviewException (obfuscated name) with its error code.
package d.b.b.d.a.e;

public class a extends Exception {
    public final int errorCode;

    public a(int errorCode) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
    }
}
