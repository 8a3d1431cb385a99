// Part of the Play Core review stand-in: the Play Store connection, which runs a review request on
// the main looper.
package d.b.b.d.a.e;

import android.os.Handler;
import android.os.Looper;

import d.b.b.d.a.g.n;

public class ReviewClient {
    public void b(h_2 request, n source) {
        new Handler(Looper.getMainLooper()).post(request);
    }
}
