/*
 * Provides the screen metrics, fonts and resources that MenuEntry needs, so the billing activity
 * can reuse the game's entry boxes outside the game view. The constructor measures the display,
 * builds the paints and a placeholder price, then creates the two entries. After that, setAppPrice
 * and purchase updates only ask for a redraw, and onDraw reads the current price and the settings
 * each time. Taps are translated back into layout coordinates and handed to the first entry hit.
 */
package h.a.a.billing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import app.view.screen.FontAssets;
import app.view.screen.ScreenPositions;
import app.view.screen.ScreenRatios;
import game.engine.core.screen.base.ScreenView;
import game.ui.menu.MenuEntry;
import velvora.studios.occupation.billing.BillingActivity;

/**
 * The billing screen of BillingActivity, drawn like the game's menus: a title, the price, the
 * purchase state once bought, the Buy button and the Close entry. A tap runs the hit entry's action.
 */
public class MenuScreen extends View implements ScreenView {
    public final BillingActivity activity;
    public final ScreenRatios screenRatios;
    public final FontAssets fontAssets;
    public final MenuEntry buyButton;
    public final MenuEntry closeEntry;
    public final Paint textPaint;
    public String price;

    public MenuScreen(BillingActivity activity) {
        super(activity);
        this.activity = activity;
        Point screenSize = new Point();
        // getRealSize measures the full display, including the system bars, so the layout ratios
        // match the game's own screen.
        activity.getWindowManager().getDefaultDisplay().getRealSize(screenSize);
        screenRatios = new ScreenRatios(screenSize, getResources());
        fontAssets = new FontAssets(getResources());
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getScreenPositions().textSize);
        textPaint.setTypeface(fontAssets.regular);
        // Shown until setAppPrice delivers the store's price string.
        price = d.b.b.c.a.translate("billing_price_unknown", getResources());
        // Both entries are MenuEntry objects whose constructor reads getScreenRatios,
        // getScreenPositions and getFontAssets from this view, so screenRatios and fontAssets must
        // already be assigned above.
        buyButton = new BuyBillingMenuItem(this);
        closeEntry = new CloseBillingMenuItem(this);
    }

    public BillingActivity getActivity() {
        return activity;
    }

    /** The price the store gives for the product (PriceQueryListener). */
    public void setAppPrice(String appPrice) {
        price = appPrice;
        // postInvalidate rather than invalidate, because it can be called off the UI thread.
        postInvalidate();
    }

    @Override
    public ScreenRatios getScreenRatios() {
        return screenRatios;
    }

    @Override
    public ScreenPositions getScreenPositions() {
        return screenRatios.positions;
    }

    @Override
    public FontAssets getFontAssets() {
        return fontAssets;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(20, 28, 40));
        // Everything below is drawn in layout space; onTouchEvent subtracts the same offsets so
        // that taps line up with the entries' bounds.
        canvas.translate(screenRatios.offsetX, screenRatios.offsetY);
        int left = (int) (100 * screenRatios.scaleX);
        // Each line is translated again on every draw, so after a language change it shows in the
        // resources' current language.
        canvas.drawText(d.b.b.c.a.translate("billing_title", getResources()), left, 120 * screenRatios.scaleY, textPaint);
        canvas.drawText(d.b.b.c.a.translate("billing_price", getResources(), new Object[]{price}), left,
                200 * screenRatios.scaleY, textPaint);
        // The third line appears only when I1 returns true for activity.settings; handlePurchases
        // redraws after it writes those settings.
        if (d.b.b.c.a.I1(activity.settings)) {
            canvas.drawText(d.b.b.c.a.translate("billing_purchased", getResources()), left, 280 * screenRatios.scaleY, textPaint);
        }
        buyButton.draw(canvas);
        closeEntry.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lifting finger counts as a tap; DOWN and MOVE are consumed without any action.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX() - screenRatios.offsetX;
            int y = (int) event.getY() - screenRatios.offsetY;
            // Buy is tested before Close, and the loop stops at the first hit, so at most one
            // action runs per tap.
            for (MenuEntry entry : new MenuEntry[]{buyButton, closeEntry}) {
                if (entry.contains(x, y)) {
                    entry.action.perform();
                    break;
                }
            }
        }
        // Returning true for every event, including ACTION_DOWN, is what keeps Android delivering
        // the rest of the gesture, so the UP event arrives.
        return true;
    }
}
