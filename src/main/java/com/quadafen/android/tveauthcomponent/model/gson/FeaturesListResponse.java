package com.quadafen.android.tveauthcomponent.model.gson;

import com.google.gson.annotations.SerializedName;

/**
 * The feature list: free preview length (s; 0 or less turns it off), the network provider and,
 * for D2C, the subscription SKU and the receipt validation host.
 */
public class FeaturesListResponse {
    @SerializedName("freePreviewDuration")
    private long freePreviewDuration;

    @SerializedName("networkProviderId")
    private String networkProviderId;

    @SerializedName("subscriptionID")
    private String subscriptionID;

    @SerializedName("receiptValidationHost")
    private String receiptValidationHost;

    public long getFreePreviewDuration() {
        return freePreviewDuration;
    }

    public String getNetworkProviderId() {
        return networkProviderId;
    }

    public String getSubscriptionID() {
        return subscriptionID;
    }

    public String getReceiptValidationHost() {
        return receiptValidationHost;
    }
}
