// Stand-in for Play Core's TaskCompletionSource (obfuscated name): a is the task it completes.
package d.b.b.d.a.g;

public class n<T> {
    public final r<T> a = new r<>();

    public void setResult(T result) {
        a.setResult(result);
    }
}
