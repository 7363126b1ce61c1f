// Stand-in for Google's in-app billing helper class Purchase (not served): a purchase record as the
// billing service sends it (JSON and its signature).
package com.android.vending.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String itemType;
    private final String originalJson;
    private final String signature;
    private final String sku;
    private final int purchaseState;
    private final String token;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.sku = json.optString("productId");
        this.purchaseState = json.optInt("purchaseState");
        this.token = json.optString("token", json.optString("purchaseToken"));
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getToken() {
        return token;
    }
}
