/*
 * Listener for ad SDK initialization that ignores the reported status; it holds no state, so the
 * single shared INSTANCE is enough.
 */
package h.a.a.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoopAdCallback
        implements OnInitializationCompleteListener {
    public static final NoopAdCallback INSTANCE = new NoopAdCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
