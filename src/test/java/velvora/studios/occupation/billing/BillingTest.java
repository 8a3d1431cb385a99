/*
 * Tests the in-game purchase. The billing activity is built from the intent the game starts, its
 * Buy and Close entries are clicked, and its result is handed back to the game; purchases are
 * queued through e_2.queuePurchase and reset after each test. The first test follows the purchase
 * from locked, to bought, to surviving a restart. The second calls the billing listeners directly
 * with failed results and checks the toast each one shows.
 */
package velvora.studios.occupation.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import d.a.a.a.e_2;
import d.a.a.a.h_2;
import d.a.a.a.u;
import game.ui.menu.InventoryMenu;
import game.ui.menu.MenuEntry;
import h.a.a.billing.BillingConnectionListener;
import h.a.a.billing.MenuScreen;
import h.a.a.billing.PriceQueryListener;
import h.a.a.billing.PurchaseFlowListener;
import velvora.studios.occupation.GameTestBase;

public class BillingTest extends GameTestBase {
    @After
    public void emptyStore() {
        e_2.resetStore();
    }

    private void click(MenuScreen screen, MenuEntry entry) {
        // The entry's center shifted by the screen's offsetX and offsetY gives the point
        // dispatched to the screen.
        int x = entry.bounds.centerX() + screen.screenRatios.offsetX;
        int y = entry.bounds.centerY() + screen.screenRatios.offsetY;
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        pass(300);
    }

    /** Opens billing from the game menu's options, taps Buy, then Close; the result goes back to the game. */
    private BillingActivity buyAndClose() {
        view.getInventoryView().show();
        pass(300);
        tap(400, 385);
        // Throws NullPointerException if the tap started no activity for a result.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("en", intent.getStringExtra("LANGUAGE"));
        // Built from the game's own intent, so it receives the LANGUAGE extra checked above.
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
        pass(300);
        assertEquals("2.99 EUR", billing.priceView.price);
        click(billing.priceView, billing.priceView.buyButton);
        click(billing.priceView, billing.priceView.closeEntry);
        // Close finishes with RESULT_OK whatever the store answered; the cancelled purchase below
        // gets RESULT_OK too.
        assertEquals(Activity.RESULT_OK, shadowOf(billing).getResultCode());
        assertTrue(billing.isFinishing());
        // The result goes back with null data, matched to the request by the game's intent.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        return billing;
    }

    private void restart() throws Exception {
        // The static flag is cleared through reflection, so isInitialized after the restart shows
        // only whether the new activity initialized ads.
        java.lang.reflect.Field initialized = MobileAds.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        controller.pause().stop().destroy();
        start();
        pass(300);
    }

    @Test
    public void purchaseStaysLockedUntilTheStoreReportsOne() throws Exception {
        restart();
        assertTrue(MobileAds.isInitialized());
        pass(1000);
        InventoryMenu menu = view.getInventoryView().inventoryMenu;

        // the store answers unpaid
        buyAndClose();
        // With nothing queued, the store answers with code 1, a cancel, and the menu stays locked.
        assertEquals("Billing error 1: The user canceled the purchase.", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.purchased);
        assertFalse(menu.infoText.contains("Order id"));
        assertEquals("Options", menu.purchaseButton.text);

        // the store reports a purchase
        e_2.queuePurchase(BillingActivity.PREMIUM_SKU, "GPA.1234-5678");
        // This time the purchase also makes the billing activity start ProxyBillingActivity, which
        // is checked next.
        BillingActivity billing = buyAndClose();
        assertEquals(ProxyBillingActivity.class.getName(), shadowOf(billing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.purchased);
        assertTrue(menu.infoText.endsWith("Order id: GPA.1234-5678"));
        assertEquals("Purchased", menu.purchaseButton.text);

        // a paid game starts without the ads
        restart();
        // The purchase outlives the activity: the new one finds it and leaves the ads
        // uninitialized.
        assertFalse(MobileAds.isInitialized());
        assertTrue(view.getInventoryView().inventoryMenu.purchased);
    }

    @Test
    public void buyReconnectsAndEveryFailureShowsItsMessage() {
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class,
                new Intent(activity, BillingActivity.class).putExtra("LANGUAGE", "en")).setup().get();
        pass(300);

        // not connected: a new client connects and runs the purchase flow, which the store cancels
        e_2 unconnected = new e_2(new u(), billing, billing, null);
        // A client that has never connected replaces the one the activity made.
        billing.billingClient = unconnected;
        click(billing.priceView, billing.priceView.buyButton);
        // Buy must put a new client in place rather than use the unconnected one.
        assertNotSame(unconnected, billing.billingClient);
        assertTrue(billing.billingClient.a());
        assertEquals("Billing error 1: The user canceled the purchase.", ShadowToast.getTextOfLatestToast());

        h_2 result = new h_2();
        result.a_3 = 3;
        result.b = "Billing service unavailable.";
        // The toast is "Billing error <code>: <message>" from the result, so code 3 with "Billing
        // service unavailable." shows "Billing error 3: Billing service unavailable."
        new BillingConnectionListener(billing).a(result);
        pass(100);
        assertEquals("Billing error 3: Billing service unavailable.", ShadowToast.getTextOfLatestToast());

        // a failed product lookup keeps the price and stops the purchase
        result.a_3 = 4;
        result.b = "Item is not available for purchase.";
        new PriceQueryListener(billing).a(result, new ArrayList<>());
        assertEquals("2.99 EUR", billing.priceView.price);
        // The same code-4 result through the purchase listener shows error 99, not 4.
        new PurchaseFlowListener(billing).a(result, new ArrayList<>());
        pass(100);
        assertEquals("Billing error 99: Item is not available for purchase.", ShadowToast.getTextOfLatestToast());

        result.a_3 = 0;
        // A successful code 0 with an empty purchase list shows that the premium item is unknown.
        new PurchaseFlowListener(billing).a(result, new ArrayList<>());
        pass(100);
        assertEquals("The premium item is not known to the store.", ShadowToast.getTextOfLatestToast());
        assertFalse(d.b.b.c.a.I1(billing.settings));
    }
}
