package com.quadafen.android.tveauthcomponent.model.gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer to an ELVIS action: the special providers' states, or for a setup the new window and token.
 */
public class ElvisResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("token")
    private String token;

    @SerializedName("providers")
    private List<ElvisResponseProvider> providers;

    /** In ms. */
    @SerializedName("duration")
    private long duration;

    /** In ms. */
    @SerializedName("tokenTTL")
    private long tokenTTL;

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public List<ElvisResponseProvider> getProviders() {
        return providers;
    }

    public long getDuration() {
        return duration;
    }

    public long getTokenTTL() {
        return tokenTTL;
    }
}
