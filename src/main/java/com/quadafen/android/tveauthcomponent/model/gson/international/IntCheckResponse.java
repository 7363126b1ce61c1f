/*
 * Gson model of an authorization check reply. It adds to the base Response an authorization
 * status, a media token read from the mediaToken key, and an MVPD id, all private and reached
 * through getters.
 */
package com.quadafen.android.tveauthcomponent.model.gson.international;

import com.google.gson.annotations.SerializedName;
import com.quadafen.android.tveauthcomponent.component.AuthorizationStatus;
import com.quadafen.android.tveauthcomponent.model.gson.Response;

public class IntCheckResponse extends Response {
    @SerializedName("authZStatus")
    private AuthorizationStatus authZStatus;

    @SerializedName("mediaToken")
    private String token;

    @SerializedName("mvpdId")
    private String mvpdId;

    public AuthorizationStatus getAuthZStatus() {
        return authZStatus;
    }

    public String getMvpdId(){
        return mvpdId;
    }

    public String getToken() {
        return token;
    }
}
