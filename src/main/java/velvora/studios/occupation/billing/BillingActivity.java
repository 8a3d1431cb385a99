/*
 * Sets the language, reads the settings preferences and shows MenuScreen, then connects a billing
 * client. After connecting, it asks for the premium product's price and for purchases already
 * made. Purchases reach this activity through a(h_2, List) and through the query listeners;
 * handlePurchases writes the premium purchase to settings and has the screen redraw. onResume
 * queries purchases again, and startPurchaseFlow looks the product up again for
 * PurchaseFlowListener. showMessage and errorText are the shared way to report failures as toasts.
 */
package velvora.studios.occupation.billing;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import app.view.ToastRunnable;
import d.a.a.a.h_2;
import d.a.a.a.u;
import h.a.a.billing.MenuScreen;
import h.a.a.billing.PriceQueryListener;
import h.a.a.billing.PurchaseFlowListener;
import h.a.a.billing.PurchaseQueryCallback;
import h.a.a.billing.PurchaseRefreshListener;

import java.util.List;

/**
 * The premium purchase screen, opened by GameActivity.openBilling with the game's "LANGUAGE". It
 * shows the product's price, Buy and Close (MenuScreen). A purchase the billing client reports is
 * recorded in the settings prefs, where d.b.b.c.a.I1 and x0 read it.
 */
public class BillingActivity extends Activity implements d.a.a.a.i {
    /** The in-app product that removes the ads. */
    public static final String PREMIUM_SKU = "occupation_premium";

    public d.a.a.a.e_2 billingClient;
    public MenuScreen priceView;
    public SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is set before MenuScreen is built, since its constructor and its entries
        // translate texts at once.
        String language = getIntent().getStringExtra("LANGUAGE");
        if (!TextUtils.isEmpty(language)) {
            d.b.b.c.a.setLanguage(language, getResources());
        }
        // settings must exist before the view is drawn, because onDraw passes it to I1.
        settings = d.b.b.c.a.getPreferences("bonumangameoccupationprefs", this);
        priceView = new MenuScreen(this);
        setContentView(priceView);
        // Connected at once so the price shows and purchases made before are restored; Buy
        // reuses this client while it is connected.
        billingClient = new d.a.a.a.e_2(new u(), this, this, null);
        billingClient.d(new d.a.a.a.f_2() {
            @Override
            public void a(h_2 billingResult) {
                // The price and purchase queries are sent only when the result's a_3 is 0; the
                // empty b() leaves nothing to do for the other callback.
                if (billingResult.a_3 == 0) {
                    billingClient.querySkuDetails(PREMIUM_SKU, new PriceQueryListener(BillingActivity.this));
                    billingClient.queryPurchases(new PurchaseQueryCallback(BillingActivity.this));
                }
            }

            @Override
            public void b() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the purchase dialog: the store's purchases are read again.
        if (billingClient.a()) {
            billingClient.queryPurchases(new PurchaseRefreshListener(this));
        }
    }

    public void startPurchaseFlow() {
        // The product is looked up again on every Buy, and PurchaseFlowListener receives that
        // lookup.
        billingClient.querySkuDetails(PREMIUM_SKU, new PurchaseFlowListener(this));
    }

    public void showMessage(String text, int duration) {
        // Posted with runOnUiThread, so the toast can be requested from any thread.
        runOnUiThread(new ToastRunnable(this, text, duration));
    }

    /** Start of an error message: 3 connecting, 99 looking up the product, else a purchase's code. */
    public String errorText(int code) {
        // With code 3 the result is the billing_error text formatted with 3; callers append their
        // own detail after it.
        return d.b.b.c.a.translate("billing_error", getResources(), new Object[]{code});
    }

    /** Purchases reported by the billing client; the list is null with an error result. */
    @Override
    public void a(h_2 billingResult, List purchases) {
        if (billingResult.a_3 != 0) {
            // The error text for the result's code is followed by the result's b text.
            showMessage(errorText(billingResult.a_3) + billingResult.b, 0);
        } else if (purchases != null) {
            handlePurchases(purchases);
        }
    }

    /** Records a reported purchase of the premium product and its order id; others change nothing. */
    public void handlePurchases(List purchases) {
        for (Object item : purchases) {
            // Each element is cast to Purchase; an element of another type throws
            // ClassCastException.
            Purchase purchase = (Purchase) item;
            // A premium purchase with an empty or null order id is skipped, as is any other
            // product.
            if (PREMIUM_SKU.equals(purchase.getProductId()) && !TextUtils.isEmpty(purchase.getOrderId())) {
                // apply() writes asynchronously; a purchase reported twice just rewrites the same
                // two keys with the same values.
                settings.edit().putBoolean(d.b.b.c.a.PURCHASED, true).putString(d.b.b.c.a.ORDER_ID, purchase.getOrderId()).apply();
                // Redraws MenuScreen so that the purchased line appears.
                priceView.postInvalidate();
            }
        }
    }
}
