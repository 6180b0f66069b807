// Stand-in for Play Billing's Purchase: read from the purchase's JSON (productId, purchaseState
// 0 purchased / 4 pending, acknowledged, purchaseToken) and carrying its signature.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final ArrayList<String> products = new ArrayList<>();
    private final int purchaseState;
    private final String purchaseToken;
    /**
     * This stub's BillingClient sets this flag when it acknowledges, so the same object changes. A
     * Play Billing Purchase keeps the acknowledged value read from its JSON.
     */
    boolean acknowledged;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        products.add(json.getString("productId"));
        int state = json.optInt("purchaseState", 0);
        purchaseState = state == 0 ? PurchaseState.PURCHASED
                : state == 4 ? PurchaseState.PENDING : PurchaseState.UNSPECIFIED_STATE;
        acknowledged = json.optBoolean("acknowledged", false);
        purchaseToken = json.optString("purchaseToken");
    }

    public List<String> getProducts() {
        return products;
    }

    public ArrayList<String> getSkus() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
