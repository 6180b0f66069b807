// Stand-in for Play Billing's BillingClient. It answers unpaid: it connects, every product is on
// sale, no purchase exists and a purchase flow ends with USER_CANCELED (1). Only a test's own
// call to addPurchaseForTest makes a purchase exist; the queries then find it and it can be
// acknowledged or consumed. Every answer comes back on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final Map<String, List<Purchase>> purchasesByType = new HashMap<>();
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the store now holds this purchase of the given type ("subs" or "inapp"). */
    public static synchronized void addPurchaseForTest(String productType, Purchase purchase) {
        purchasesByType.computeIfAbsent(productType, type -> new ArrayList<>()).add(purchase);
    }

    /**
     * The context is ignored here, unlike Play Billing's client, which uses it to bind to the Play
     * Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This client is ready at once and never reports a disconnect. Play Billing's client becomes
     * ready only after setup succeeds and can call onBillingServiceDisconnected.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(OK, "")));
    }

    /**
     * Every queried id comes back as a product on sale. Play Billing returns only the products set
     * up in the store.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> found;
        synchronized (BillingClient.class) {
            List<Purchase> stored = purchasesByType.get(params.productType);
            found = stored == null ? new ArrayList<>() : new ArrayList<>(stored);
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(OK, ""), found));
    }

    /**
     * No purchase screen opens and every flow ends USER_CANCELED. Play Billing shows Google Play's
     * screen and reports the buyer's choice.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(USER_CANCELED, "Not paid"), null));
        return new BillingResult(OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = findPurchase(params.purchaseToken, false);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        int code = purchase == null ? ITEM_NOT_OWNED : OK;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(code, "")));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        int code = findPurchase(params.purchaseToken, true) == null ? ITEM_NOT_OWNED : OK;
        mainHandler.post(() -> listener.onConsumeResponse(new BillingResult(code, ""), params.purchaseToken));
    }

    private static synchronized Purchase findPurchase(String token, boolean remove) {
        for (List<Purchase> purchases : purchasesByType.values()) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(token)) {
                    if (remove) {
                        purchases.remove(purchase);
                    }
                    return purchase;
                }
            }
        }
        return null;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
