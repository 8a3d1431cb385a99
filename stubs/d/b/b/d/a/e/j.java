// Stand-in for Play Core's review service (obfuscated names): a logger, b the Play Store connection
// (null: no Play Store, so a review request fails), c the package name. There is no Play Store
// unless a test calls setReviewAvailable(true).
package d.b.b.d.a.e;

import android.content.Context;

public class j {
    public static final d.b.b.d.a.c.f_2 a = new d.b.b.d.a.c.f_2("ReviewService");
    private static volatile boolean reviewAvailable;
    public final ReviewClient b;
    public final String c;

    public j(Context context) {
        this.c = context.getPackageName();
        this.b = reviewAvailable ? new ReviewClient() : null;
    }

    /** For tests only: a Play Store that grants review requests. */
    public static void setReviewAvailable(boolean available) {
        reviewAvailable = available;
    }
}
