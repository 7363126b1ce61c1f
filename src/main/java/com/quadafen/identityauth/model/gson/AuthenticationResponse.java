/*
 * Holds the "token" string of an authentication reply, which Gson sets by field name.
 */
package com.quadafen.identityauth.model.gson;

import com.google.gson.annotations.SerializedName;

public class AuthenticationResponse
{
    @SerializedName("token")
    private String token;

    public String getToken()
    {
        return token;
    }
}
