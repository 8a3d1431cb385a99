/*
 * Handles a reply carrying SkuDetails and, when it succeeds, launches a purchase for the first
 * returned entry. The method validates a one-entry list and fills a d.a.a.a.g_2 parameter object.
 * It then checks the billing client's capability flags in turn, and the first failing check logs
 * an entry with a numeric reason and passes its result to client.f. When every check passes, it
 * builds an extras Bundle, runs a d0 or e0 callable with a 5000 ms wait, and starts
 * ProxyBillingActivity with the returned BUY_INTENT. A failed reply or an empty list ends with a
 * message shown on the activity.
 */
package h.a.a.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import d.a.a.a.d0;
import d.a.a.a.e0;
import d.a.a.a.l;
import d.a.a.a.q;
import d.a.a.a.r;
import d.b.b.b.h.f.k3;
import d.b.b.b.h.f.m4;
import d.b.b.b.h.f.o4;
import d.b.b.b.h.f.u;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import velvora.studios.occupation.billing.BillingActivity;

public final class PurchaseFlowListener implements l {
    public final BillingActivity activity;

    /**
     * The outer branches decide the message shown at the end: a non-zero a_3 gives the error text,
     * and a null or empty list gives the unknown-item text. The branch with a non-empty list
     * always returns or throws before reaching the message.
     */
    @Override
    public final void a(d.a.a.a.h_2 billingResult, List skuDetailsList) {
        BillingActivity billingActivity = this.activity;
        String message;
        if (billingResult.a_3 == 0) {
            // Only the first entry of the list is used, even when the reply holds more.
            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                // the flow parameters are built and the billing flow is launched inline
                SkuDetails skuDetails = (SkuDetails) skuDetailsList.get(0);
                // The single SkuDetails is wrapped in a new list, so the checks below and
                // flowParams.f work on a list of entries.
                ArrayList skuDetailsParamsList = new ArrayList<>();
                skuDetailsParamsList.add(skuDetails);
                // An empty list would throw IllegalArgumentException, as would a null entry in the
                // check below.
                boolean hasDetails = !skuDetailsParamsList.isEmpty();
                if (!hasDetails) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                if (!hasDetails) {
                    throw null;
                }
                if (skuDetailsParamsList.contains(null)) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                // The type and package checks run only for lists with more than one entry. For
                // types, a mismatch throws only when neither side is play_pass_subs: first inapp
                // with other subs throws, while first inapp with other play_pass_subs passes.
                if (skuDetailsParamsList.size() > 1) {
                    SkuDetails firstDetails = (SkuDetails) skuDetailsParamsList.get(0);
                    String firstType = firstDetails.a();
                    int typeCount = skuDetailsParamsList.size();
                    for (int index = 0; index < typeCount; index++) {
                        SkuDetails otherDetails = (SkuDetails) skuDetailsParamsList.get(index);
                        if (!firstType.equals("play_pass_subs") && !otherDetails.a().equals("play_pass_subs")
                                && !firstType.equals(otherDetails.a())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    // Package names from b() must match under the same exemption, which is still
                    // keyed on the types, not on the package names.
                    String firstPackage = firstDetails.b();
                    int packageCount = skuDetailsParamsList.size();
                    for (int index = 0; index < packageCount; index++) {
                        SkuDetails otherDetails = (SkuDetails) skuDetailsParamsList.get(index);
                        if (!firstType.equals("play_pass_subs") && !otherDetails.a().equals("play_pass_subs")
                                && !firstPackage.equals(otherDetails.b())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                d.a.a.a.g_2 flowParams = new d.a.a.a.g_2();
                // a is true whenever the first entry's b() is non-empty, and a true a alone makes
                // hasExtraParams 1 below.
                flowParams.a = hasDetails && !((SkuDetails) skuDetailsParamsList.get(0)).b().isEmpty();
                flowParams.b = null;
                flowParams.c = null;
                int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldSku != 0 && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // updateParams holds null strings and zero modes, so no prorationMode,
                // oldSkuPurchaseToken or originalExternalTransactionId is added to the extras
                // later.
                d.a.a.a.g_2.b_2 updateParams = new d.a.a.a.g_2.b_2();
                updateParams.a = null;
                updateParams.c = 0;
                updateParams.d = 0;
                updateParams.b = null;
                flowParams.d = updateParams;
                // f gets a copy of the entries, and a false g keeps isOfferPersonalizedByDeveloper
                // out of the extras.
                flowParams.f = new ArrayList<>(skuDetailsParamsList);
                flowParams.g = false;
                d.b.b.b.h.f.h_2 unused = o4.m;
                // e is read back below as products. Its emptiness, together with client.q_2,
                // decides whether the launch goes ahead or ends with reason 20, and it also feeds
                // the 17 case of apiVersion.
                flowParams.e = d.b.b.b.h.f.b_2.n;
                // The stored client is cast to the concrete d.a.a.a.e_2 type so that its flags and
                // fields can be read.
                d.a.a.a.e_2 client = (d.a.a.a.e_2) billingActivity.billingClient;
                r logger;
                d.a.a.a.h_2 result;
                k3 logEntry;
                // When client.a() returns false nothing is launched: reason 2 with q.l is logged
                // through the client's f field and passed to its f method at the end of this
                // branch.
                if (!client.a()) {
                    logger = client.f;
                    result = q.l;
                    logEntry = c.t.a.t(2, 2, result);
                } else {
                    // skus is a fresh copy of flowParams.f; its first entry gives the product id
                    // and type sent with the launch.
                    ArrayList skus = new ArrayList<>();
                    skus.addAll(flowParams.f);
                    o4 products = flowParams.e;
                    Iterator iterator = skus.iterator();
                    SkuDetails firstSku = (SkuDetails) (iterator.hasNext() ? iterator.next() : null);
                    m4 productIterator = (m4) products.iterator();
                    d.a.a.a.g_2.a firstProduct = (d.a.a.a.g_2.a) (productIterator.hasNext() ? productIterator.next() : null);
                    if (firstSku == null) {
                        Objects.requireNonNull(firstProduct);
                        throw null;
                    }
                    // productId comes from the productId value in firstSku.b, and skuType comes
                    // from firstSku.a().
                    String productId = firstSku.b.optString("productId");
                    String skuType = firstSku.a();
                    // A skuType of subs reaches the capability checks only when client.i is true;
                    // otherwise control falls to the end of this branch, which records reason 9
                    // with q.n. Any other type always reaches the checks.
                    if (!skuType.equals("subs") || client.i) {
                        d.a.a.a.g_2.b_2 subscriptionParams;
                        int hasExtraParams;
                        // hasExtraParams is 0 only when b, c and d.b are null, d.c and d.d are
                        // zero, and a and g are false. Example: a first entry with a non-empty b()
                        // makes a true, so hasExtraParams is 1 and the launch needs client.k.
                        if (flowParams.b == null && flowParams.c == null && (subscriptionParams = flowParams.d).b == null
                                && subscriptionParams.c == 0 && subscriptionParams.d == 0 && !flowParams.a
                                && !flowParams.g) {
                            hasExtraParams = 0;
                        } else {
                            hasExtraParams = 1;
                        }
                        r errorLogger;
                        int errorReason;
                        d.a.a.a.h_2 errorResult;
                        k3 errorEntry;
                        // The capability checks run in order and the first failure wins: extra
                        // params without client.k give reason 18, several entries without client.p
                        // give 19, and a non-empty products without client.q_2 gives 20.
                        if (hasExtraParams != 0 && !client.k) {
                            u.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                            errorLogger = client.f;
                            errorReason = 18;
                            errorResult = q.h;
                            errorEntry = c.t.a.t(errorReason, 2, errorResult);
                        } else if (skus.size() > 1 && !client.p) {
                            u.e("BillingClient", "Current client doesn't support multi-item purchases.");
                            errorLogger = client.f;
                            errorReason = 19;
                            errorResult = q.o;
                            errorEntry = c.t.a.t(errorReason, 2, errorResult);
                        } else if (products.isEmpty() || client.q_2) {
                            int failureReason;
                            // Each break failed leaves this labelled block with errorLogger,
                            // failureReason and errorResult set, and continues at the errorEntry
                            // built right after the block. The block's own end returns instead.
                            failed: {
                                Activity activity;
                                Callable callable;
                                // With client.k the launch goes through a d0 callable carrying the
                                // full extras Bundle; without it, an e0 callable gets only
                                // productId and skuType.
                                if (client.k) {
                                    boolean pendingPurchases = client.l;
                                    boolean alternativeBilling = client.s;
                                    String libraryVersion = client.b;
                                    Bundle extras = new Bundle();
                                    // The library version string from client.b is the first extra,
                                    // added on every path through this branch.
                                    extras.putString("playBillingLibraryVersion", libraryVersion);
                                    d.a.a.a.g_2.b_2 prorationParams = flowParams.d;
                                    // For prorationMode, d.d wins over d.c when both are set. Zero
                                    // means unset, so with both zero no key is written.
                                    int replaceMode = prorationParams.d;
                                    if (replaceMode != 0) {
                                        extras.putInt("prorationMode", replaceMode);
                                    } else {
                                        int prorationMode = prorationParams.c;
                                        if (prorationMode != 0) {
                                            extras.putInt("prorationMode", prorationMode);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                        extras.putString("accountId", flowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                        extras.putString("obfuscatedProfileId", flowParams.c);
                                    }
                                    if (flowParams.g) {
                                        extras.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(flowParams.d.a)) {
                                        extras.putString("oldSkuPurchaseToken", flowParams.d.a);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.d.b)) {
                                        extras.putString("originalExternalTransactionId", flowParams.d.b);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("paymentsPurchaseParams", null);
                                    }
                                    // The client's l and s flags add enablePendingPurchases and
                                    // enableAlternativeBilling only when true; a false flag writes
                                    // no key.
                                    if (pendingPurchases) {
                                        extras.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (alternativeBilling) {
                                        extras.putBoolean("enableAlternativeBilling", true);
                                    }
                                    List productList;
                                    ArrayList<String> additionalSkus;
                                    ArrayList<String> additionalSkuTypes;
                                    if (!skus.isEmpty()) {
                                        ArrayList<String> detailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> offerTypes = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        boolean hasOfferIdToken = false;
                                        boolean hasOfferId = false;
                                        int hasOfferType = 0;
                                        boolean hasSerializedDocId = false;
                                        // Each entry adds one element to offerIdTokens, offerIds,
                                        // offerTypes and serializedDocIds, even an empty one, so
                                        // these lists stay aligned with skus by index.
                                        // detailsTokens gets only non-empty tokens, and
                                        // offerIdToken falls back to offer_id_token when
                                        // offerIdToken is empty.
                                        for (SkuDetails details : (ArrayList<SkuDetails>) skus) {
                                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                detailsTokens.add(details.b.optString("skuDetailsToken"));
                                            }
                                            String offerIdToken = details.b.optString("offerIdToken");
                                            if (offerIdToken.isEmpty()) {
                                                offerIdToken = details.b.optString("offer_id_token");
                                            }
                                            String offerId = details.b.optString("offer_id");
                                            int offerType = details.b.optInt("offer_type");
                                            String serializedDocId = details.b.optString("serializedDocid");
                                            offerIdTokens.add(offerIdToken);
                                            // Each has-flag becomes true once any entry has a
                                            // value, and only then is its whole list put. Example:
                                            // offer_id values of empty and x make hasOfferId true
                                            // and put both, the empty string included.
                                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                            offerIds.add(offerId);
                                            hasOfferId |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(Integer.valueOf(offerType));
                                            hasOfferType |= offerType != 0 ? 1 : 0;
                                            hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                            serializedDocIds.add(serializedDocId);
                                        }
                                        activity = billingActivity;
                                        productList = products;
                                        if (!detailsTokens.isEmpty()) {
                                            extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                                        }
                                        if (hasOfferIdToken) {
                                            extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        }
                                        if (hasOfferId) {
                                            extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (hasOfferType != 0) {
                                            extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }
                                        if (hasSerializedDocId) {
                                            extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        // Entries after the first are listed by productId and type
                                        // in additionalSkus and additionalSkuTypes, while the
                                        // first entry travels as productId and skuType. Example:
                                        // three entries put two ids and two types.
                                        if (skus.size() > 1) {
                                            additionalSkus = new ArrayList<>(skus.size() - 1);
                                            additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                                            for (int index = 1; index < skus.size(); index++) {
                                                additionalSkus.add(((SkuDetails) skus.get(index)).b.optString("productId"));
                                                additionalSkuTypes.add(((SkuDetails) skus.get(index)).a());
                                            }
                                            extras.putStringArrayList("additionalSkus", additionalSkus);
                                            extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        activity = billingActivity;
                                        productList = products;
                                        additionalSkus = new ArrayList<>(productList.size() - 1);
                                        additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                                        ArrayList<String> detailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        if (productList.size() > 0) {
                                            Objects.requireNonNull((d.a.a.a.g_2.a) productList.get(0));
                                            throw null;
                                        }
                                        extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        if (!detailsTokens.isEmpty()) {
                                            extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            extras.putStringArrayList("additionalSkus", additionalSkus);
                                            extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // Offer id tokens in the extras need client.n; without it the
                                    // launch stops with reason 21 and q.p.
                                    if (extras.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.n) {
                                        errorLogger = client.f;
                                        failureReason = 21;
                                        errorResult = q.p;
                                        break failed;
                                    }
                                    int hasPackageName;
                                    // A non-empty package name from firstSku.b() is put as
                                    // skuPackageName and sets hasPackageName, which apiVersion
                                    // reads next.
                                    if (!TextUtils.isEmpty(firstSku.b())) {
                                        extras.putString("skuPackageName", firstSku.b());
                                        hasPackageName = 1;
                                    } else {
                                        if (firstProduct != null) {
                                            throw null;
                                        }
                                        hasPackageName = 0;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("accountName", null);
                                    }
                                    // The activity's own intent is checked for a PROXY_PACKAGE
                                    // extra. When it is set, the package name and its versionName,
                                    // looked up through client.e's package manager, are copied
                                    // into the extras, with package not found when the package is
                                    // missing. A null intent is only logged.
                                    Intent launchIntent = activity.getIntent();
                                    if (launchIntent == null) {
                                        u.e("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(launchIntent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = launchIntent.getStringExtra("PROXY_PACKAGE");
                                        extras.putString("proxyPackage", proxyPackage);
                                        try {
                                            extras.putString("proxyPackageVersion",
                                                    client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException notFound) {
                                            extras.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // apiVersion is 17 when client.q_2 is true and products is
                                    // non-empty, else 15 when client.o is true and a package name
                                    // was put, else 9 when client.l is true, else 6. Example: q_2
                                    // false, o true and a package name set give 15.
                                    int apiVersion = client.q_2 && !productList.isEmpty() ? 17
                                            : client.o && hasPackageName != 0 ? 15 : client.l ? 9 : 6;
                                    callable = new d0(client, apiVersion, productId, skuType, flowParams, extras);
                                } else {
                                    activity = billingActivity;
                                    callable = new e0(client, productId, skuType);
                                }
                                // The Future from client.i is waited on for at most 5000 ms. The
                                // response code and debug message are then read from the returned
                                // Bundle with u.a and u.c.
                                Future future = client.i(callable, 5000L, null, client.c_4);
                                try {
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = u.a(response, "BillingClient");
                                    String debugMessage = u.c(response, "BillingClient");
                                    // A non-zero code builds an h_2 with that code and message,
                                    // logs it with reason 3 and passes it to client.f, then
                                    // returns without launching anything.
                                    if (responseCode != 0) {
                                        u.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        d.a.a.a.h_2 errorResponse = new d.a.a.a.h_2();
                                        errorResponse.a_3 = responseCode;
                                        errorResponse.b = debugMessage;
                                        client.f.a(c.t.a.t(3, 2, errorResponse));
                                        client.f(errorResponse);
                                        return;
                                    }
                                    // The returned BUY_INTENT PendingIntent is handed to
                                    // ProxyBillingActivity, which is started from the billing
                                    // activity.
                                    Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    activity.startActivity(buyIntent);
                                } catch (TimeoutException | CancellationException timeout) {
                                    u.f("BillingClient", "Time out while launching billing flow. Try to reconnect", timeout);
                                    errorLogger = client.f;
                                    failureReason = 4;
                                    errorResult = q.m;
                                    break failed;
                                } catch (Exception exception) {
                                    u.f("BillingClient", "Exception while launching billing flow. Try to reconnect", exception);
                                    errorLogger = client.f;
                                    failureReason = 5;
                                    errorResult = q.l;
                                    break failed;
                                }
                                d.a.a.a.h_2 okResult = q.k;
                                // After the proxy activity is started, the method returns with no
                                // call to client.f and no message.
                                return;
                            }
                            // Reasons 4, 5 and 21 meet here and continue to the shared logging
                            // exit.
                            errorEntry = c.t.a.t(failureReason, 2, errorResult);
                        } else {
                            u.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            errorLogger = client.f;
                            errorReason = 20;
                            errorResult = q.q;
                            errorEntry = c.t.a.t(errorReason, 2, errorResult);
                        }
                        // All capability failures and failed launches end here: the entry goes to
                        // the logger chosen above and the result goes to client.f. No message is
                        // shown.
                        errorLogger.a(errorEntry);
                        client.f(errorResult);
                        return;
                    }
                    u.e("BillingClient", "Current client doesn't support subscriptions.");
                    logger = client.f;
                    result = q.n;
                    logEntry = c.t.a.t(9, 2, result);
                }
                // The a()-false and unsupported-subs cases share this exit, logging their entry
                // and passing the result to client.f.
                logger.a(logEntry);
                client.f(result);
                return;
            }
            // A zero a_3 with a null or empty list shows the translated
            // inv_menu_purchase_item_unknown text.
            message = d.b.b.c.a.translate("inv_menu_purchase_item_unknown", billingActivity.getResources());
        } else {
            // A non-zero a_3 shows errorText(99) followed by the result's b.
            message = billingActivity.errorText(99) + billingResult.b;
        }
        billingActivity.showMessage(message, 0);
    }

    public PurchaseFlowListener(BillingActivity activity) {
        this.activity = activity;
    }
}
