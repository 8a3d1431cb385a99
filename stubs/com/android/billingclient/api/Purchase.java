// Stand-in for the Play Billing Purchase (the billing library is not rebuilt): a completed purchase
// as the billing stand-in reports it.
package com.android.billingclient.api;

public class Purchase {
    private final String orderId;
    private final String productId;

    /**
     * Built from plain fields; Play Billing's Purchase parses purchase JSON.
     */
    public Purchase(String orderId, String productId) {
        this.orderId = orderId;
        this.productId = productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }
}
