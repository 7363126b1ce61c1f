// Stand-in for Google's in-app billing helper class SkuDetails (not served).
package com.android.vending.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only productId and price are kept; Google's helper class keeps more fields.
 */
public class SkuDetails {
    private final String sku;
    private final String price;

    public SkuDetails(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.sku = object.optString("productId");
        this.price = object.optString("price");
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
