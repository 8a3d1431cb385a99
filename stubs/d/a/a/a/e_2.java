// Stand-in for the Play Billing client (obfuscated name and fields as the game's inlined launch code
// reads them). No store stands behind it: it connects and lists any product asked for at a plain
// price, but owns no purchase and every purchase flow is cancelled by the user, so the game stays
// unpaid. (Response codes: 0 OK, 1 user canceled, 6 error, 7 item already owned.)
// Only a test's own call to queuePurchase(...) lets the next launch of that product's purchase flow
// report a purchase to the listener. Results arrive on the main looper.
package d.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class e_2 {
    private static final ExecutorService REQUESTS = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "billing-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    /** The price the store lists every product at. */
    private static final String PRICE = "2.99 EUR";
    private static String queuedProduct;
    private static String queuedOrderId;
    private static final List<Purchase> owned = new ArrayList<>();

    /** Logger of the launch code. */
    public final r f = new r();
    /** Library version sent with extra params. */
    public final String b = "stand-in";
    public final Context e;
    public final Handler c_4 = new Handler(Looper.getMainLooper());
    /** Supported features: subscriptions, extra params, pending purchases, offer token, API 15,
     * multi-item, product details, alternative billing. The stand-in supports none. */
    public boolean i, k, l, n, o, p, q_2, s;
    private final d.a.a.a.i purchasesListener;
    private volatile boolean ready;

    public e_2(u options, Context context, d.a.a.a.i purchasesListener, Object unused) {
        this.e = context;
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the next launch of productId's purchase flow completes with orderId. */
    public static synchronized void queuePurchase(String productId, String orderId) {
        queuedProduct = productId;
        queuedOrderId = orderId;
    }

    /** For tests only: back to a store where nothing is queued or owned. */
    public static synchronized void resetStore() {
        queuedProduct = queuedOrderId = null;
        owned.clear();
    }

    /** Is the client connected. */
    public boolean a() {
        return ready;
    }

    /** Connects; the stand-in service is always reachable. */
    public void d(f_2 stateListener) {
        // Setup always succeeds on the next main-looper turn and b() is never called, whereas Play
        // Billing can answer setup with an error such as billing unavailable and can disconnect
        // later.
        c_4.post(() -> {
            ready = true;
            stateListener.a(q.of(0, ""));
        });
    }

    /** Reports a purchase-flow result without purchases to the purchases listener. */
    public void f(h_2 result) {
        c_4.post(() -> purchasesListener.a(result, null));
    }

    /** Runs a service request off the calling thread. */
    public Future i(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return REQUESTS.submit((Callable<?>) callable);
    }

    public void querySkuDetails(String productId, l listener) {
        List<SkuDetails> details = new ArrayList<>();
        h_2 result;
        try {
            // Any productId is listed as an in-app product at PRICE, whereas Play Billing lists
            // only products the store knows and leaves unknown ones out.
            details.add(new SkuDetails(new JSONObject().put("productId", productId)
                    .put("type", "inapp").put("price", PRICE).toString()));
            result = q.of(0, "");
        } catch (JSONException e) {
            result = q.of(6, e.getMessage());
        }
        h_2 answer = result;
        c_4.post(() -> listener.a(answer, details));
    }

    public void queryPurchases(d.a.a.a.i listener) {
        List<Purchase> purchases;
        synchronized (e_2.class) {
            // owned lives only in this process and is emptied by resetStore, whereas Play Billing
            // reads purchases from the user's account, so they survive a restart.
            purchases = new ArrayList<>(owned);
        }
        c_4.post(() -> listener.a(q.of(0, ""), purchases));
    }

    /** The service's answer to a buy request (see d0/e0); a queued purchase is reported at once. */
    Bundle buyIntent(String productId, String skuType) {
        Bundle response = new Bundle();
        synchronized (e_2.class) {
            if (owned.stream().anyMatch(purchase -> productId.equals(purchase.getProductId()))) {
                response.putInt("RESPONSE_CODE", 7);
                response.putString("DEBUG_MESSAGE", "Item is already owned.");
            } else if (!productId.equals(queuedProduct)) {
                response.putInt("RESPONSE_CODE", 1);
                response.putString("DEBUG_MESSAGE", "The user canceled the purchase.");
            } else {
                Purchase purchase = new Purchase(queuedOrderId, productId);
                queuedProduct = queuedOrderId = null;
                owned.add(purchase);
                response.putInt("RESPONSE_CODE", 0);
                c_4.post(() -> purchasesListener.a(q.of(0, ""), Collections.singletonList(purchase)));
            }
        }
        return response;
    }
}
