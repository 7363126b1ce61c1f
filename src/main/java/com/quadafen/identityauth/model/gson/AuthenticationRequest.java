package com.quadafen.identityauth.model.gson;

import com.google.gson.annotations.SerializedName;

/**
 * Email and password, as sent to sign in or sign up.
 */
public class AuthenticationRequest {

    @SerializedName("email")
    private final String email;

    @SerializedName("password")
    private final String password;

    public AuthenticationRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }
}
