// Stand-in for the Play Billing buy-intent request with extra params (obfuscated name): asks the
// stand-in client for a buy intent.
package d.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class d0 implements Callable<Bundle> {
    private final e_2 client;
    private final String productId;
    private final String skuType;

    public d0(e_2 client, int apiVersion, String productId, String skuType, g_2 params, Bundle extras) {
        this.client = client;
        this.productId = productId;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(productId, skuType);
    }
}
