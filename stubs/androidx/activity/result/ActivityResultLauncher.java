// Stand-in for androidx.activity.result.ActivityResultLauncher (AndroidX is not on the class path).
package androidx.activity.result;

/**
 * Only launch(I); AndroidX also has unregister and getContract.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
