// Stand-in for Play Core's review request (obfuscated name): grants a ReviewInfo to its task.
package d.b.b.d.a.e;

import com.google.android.play.core.review.ReviewInfo;

import d.b.b.d.a.g.n;

public class h_2 implements Runnable {
    private final j service;
    private final n<ReviewInfo> source;

    public h_2(j service, n<ReviewInfo> source, n<ReviewInfo> listenerSource) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        j.a.d("review flow granted for %s", service.c);
        source.setResult(new ReviewInfo());
    }
}
