package com.quadafen.android.tveauthcomponent.model.gson;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a free preview action. On status "error" the error text says why.
 */
public class FPResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("error")
    private String error;

    @SerializedName("token")
    private String token;

    @SerializedName("reportingProviderName")
    private String reportingProviderName;

    @SerializedName("expired")
    private boolean expired;

    /** The time left, in s. */
    @SerializedName("duration")
    private long duration;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getToken() {
        return token;
    }

    public String getReportingProviderName() {
        return reportingProviderName;
    }

    public boolean isExpired() {
        return expired;
    }

    public long getDuration() {
        return duration;
    }
}
