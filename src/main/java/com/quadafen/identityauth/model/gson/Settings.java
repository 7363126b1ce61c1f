/*
 * Top-level settings object parsed by Gson, holding per-provider settings under the keys email,
 * facebook, twitter, tve and gen, plus a default redirect URL. Any key absent from the JSON leaves
 * its field null, so callers must check getter results.
 */
package com.quadafen.identityauth.model.gson;

import com.google.gson.annotations.SerializedName;

public class Settings {

    @SerializedName("email")
    private ProviderSettings email;

    @SerializedName("facebook")
    private ProviderSettings facebook;

    @SerializedName("twitter")
    private ProviderSettings twitter;

    @SerializedName("defaultRedirectUrl")
    private String defaultRedirectUrl;

    @SerializedName("tve")
    private ProviderSettings tve;

    @SerializedName("gen")
    private ProviderSettings gen;

    public ProviderSettings getEmail() {
        return email;
    }

    public ProviderSettings getFacebook() {
        return facebook;
    }

    public ProviderSettings getTwitter() {
        return twitter;
    }

    public ProviderSettings getTve() {
        return tve;
    }

    @Override
    public String toString() {
        return "email : " + email +
                "\nfacebook : " + facebook +
                "\ntwitter : " + twitter +
                "\ndefaultRedirectUrl : " + defaultRedirectUrl +
                "\ntve : " + tve +
                "\ngen : " + gen +
                "\n";
    }
}
