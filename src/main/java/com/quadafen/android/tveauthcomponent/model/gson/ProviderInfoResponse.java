package com.quadafen.android.tveauthcomponent.model.gson;

import com.google.gson.annotations.SerializedName;

/**
 * The back end's current data of one provider (logos, flags), or an error flag.
 */
public class ProviderInfoResponse {
    @SerializedName("error")
    private boolean error;

    @SerializedName("mvpd")
    private MvpdResponse mvpd;

    public boolean isError() {
        return error;
    }

    public MvpdResponse getMvpd() {
        return mvpd;
    }
}
