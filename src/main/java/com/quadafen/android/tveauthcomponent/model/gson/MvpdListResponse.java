package com.quadafen.android.tveauthcomponent.model.gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The provider whitelist: every provider, the top ones for the logo picker and the secondary ones.
 */
public class MvpdListResponse extends Response {
    @SerializedName("allProviders")
    private List<MvpdResponse> allProviders;

    @SerializedName("topProviders")
    private List<MvpdResponse> topProviders;

    @SerializedName("secondaryProviders")
    private List<MvpdResponse> secondaryProviders;

    public List<MvpdResponse> getAllProviders() {
        return allProviders;
    }

    public List<MvpdResponse> getTopProviders() {
        return topProviders;
    }

    public List<MvpdResponse> getSecondaryProviders() {
        return secondaryProviders;
    }
}
