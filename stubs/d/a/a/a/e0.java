// Stand-in for the Play Billing plain buy-intent request (obfuscated name): asks the stand-in
// client for a buy intent.
package d.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class e0 implements Callable<Bundle> {
    private final e_2 client;
    private final String productId;
    private final String skuType;

    public e0(e_2 client, String productId, String skuType) {
        this.client = client;
        this.productId = productId;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(productId, skuType);
    }
}
