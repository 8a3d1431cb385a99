// Stand-in for androidx.activity.result.contract.ActivityResultContract (AndroidX is not on the
// class path): turns an input into an Intent and a result code plus data into an output.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/**
 * Has no getSynchronousResult, unlike AndroidX.
 */
public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
