// Stand-in for Play Core's ReviewManager (obfuscated name): a is its review service. The review
// flow shows nothing here and completes at once.
package d.b.b.d.a.e;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import d.b.b.d.a.g.r;

public class f_2 {
    public final j a;

    public f_2(j service) {
        this.a = service;
    }

    public r<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        // Completes at once and shows no review dialog, unlike Play's review flow.
        r<Void> task = new r<>();
        task.setResult(null);
        return task;
    }
}
