package com.quadafen.android.tveauthcomponent.model.gson;

import com.google.gson.annotations.SerializedName;

/**
 * The software statement that the AccessEnabler library is created with.
 */
public class AccessEnablerConfigResponse {
    @SerializedName("accessEnablerToken")
    private String accessEnablerToken;

    public String getAccessEnablerToken() {
        return accessEnablerToken;
    }
}
