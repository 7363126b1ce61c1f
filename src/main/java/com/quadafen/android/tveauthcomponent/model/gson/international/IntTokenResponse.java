/*
 * Gson model of a token reply that adds to the base Response an MVPD id, an access token and a
 * refresh token, each token with its TTL. Only the MVPD id, access token and access-token TTL have
 * setters; the refresh fields can only be read. The TTLs are primitive longs, so missing keys read
 * as 0.
 */
package com.quadafen.android.tveauthcomponent.model.gson.international;

import com.google.gson.annotations.SerializedName;
import com.quadafen.android.tveauthcomponent.model.gson.Response;

public class IntTokenResponse extends Response {

    @SerializedName("mvpdId")
    public String mvpdId;

    @SerializedName("accessToken")
    public String accessToken;

    @SerializedName("accessTokenTTL")
    public long accessTokenTTL;

    @SerializedName("refreshToken")
    public String refreshToken;

    @SerializedName("refreshTokenTTL")
    public long refreshTokenTTL;

    public IntTokenResponse(){
        super();
    }

    public String getMvpdId() { return mvpdId; }

    public void setMvpdId(String mvpdId) { this.mvpdId = mvpdId; }

    public String getAccessToken() { return accessToken; }

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public long getAccessTokenTTL() { return accessTokenTTL; }

    public void setAccessTokenTTL(long accessTokenTTL) { this.accessTokenTTL = accessTokenTTL; }

    public String getRefreshToken() { return refreshToken; }

    public long getRefreshTokenTTL() { return refreshTokenTTL; }
}
