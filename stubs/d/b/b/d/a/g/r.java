// Stand-in for Play Core's Task (obfuscated name): completes once with a result or, through e(),
// an exception; listeners added with a() are told on the main looper.
package d.b.b.d.a.g;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class r<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized void setResult(T value) {
        result = value;
        finish();
    }

    /** Fails the task. */
    public synchronized void e(Exception error) {
        exception = error;
        finish();
    }

    /** Adds a completion listener. */
    public synchronized r<T> a(OnCompleteListener<T> listener) {
        if (complete) {
            MAIN.post(() -> listener.onComplete(this));
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    private void finish() {
        complete = true;
        for (OnCompleteListener<T> listener : listeners) {
            MAIN.post(() -> listener.onComplete(this));
        }
        listeners.clear();
    }
}
