// Stand-in for androidx.activity.result.ActivityResultCallback (AndroidX is not on the class path).
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
