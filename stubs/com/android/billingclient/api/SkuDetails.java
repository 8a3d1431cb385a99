// Stand-in for the Play Billing SkuDetails (the billing library is not rebuilt): the product's JSON
// in field b; a() is its type, b() its package name (empty when absent).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        // A JSON without productId or type is accepted here, whereas the Play Billing SkuDetails
        // throws IllegalArgumentException.
        this.b = new JSONObject(json);
    }

    public String a() {
        return b.optString("type");
    }

    public String b() {
        return b.optString("packageName");
    }
}
