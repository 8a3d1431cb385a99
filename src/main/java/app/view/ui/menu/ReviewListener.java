/*
 * Overwrites menu.reviewInfo on every completion: with the result when isSuccessful() reports
 * true, otherwise with null. A failed request therefore also drops info kept from an earlier one.
 */
package app.view.ui.menu;

import com.google.android.play.core.review.ReviewInfo;

import d.b.b.d.a.g.OnCompleteListener;
import d.b.b.d.a.g.r;
import game.ui.menu.InventoryMenu;

/**
 * Receives the answer to the in-app review request; on success the menu keeps the review info, so
 * the review button can launch the review.
 */
public class ReviewListener implements OnCompleteListener<ReviewInfo> {
    public final InventoryMenu menu;

    public ReviewListener(InventoryMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onComplete(r<ReviewInfo> task) {
        menu.reviewInfo = task.isSuccessful() ? task.getResult() : null;
    }
}
