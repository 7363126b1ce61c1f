/*
 * Gson model of one social sign-in provider entry. Each JSON key named in a SerializedName
 * annotation fills the matching public field, and the getters return those fields. Keys missing
 * from the JSON leave the strings null and the two flags false.
 */
package com.quadafen.android.tveauthcomponent.model.gson;

import com.google.gson.annotations.SerializedName;

public class SocialMvpdResponse {

    @SerializedName("name")
    public String name;

    @SerializedName("companyName")
    public String companyName;

    @SerializedName("id")
    public String id;

    @SerializedName("altName")
    public String altName;

    /**
     * This is a primitive boolean, so a missing or null isActive value reads as false rather than
     * null.
     */
    @SerializedName("isActive")
    public boolean isActive;

    @SerializedName("isSharingAvailable")
    public boolean isSharingAvailable;

    @SerializedName("email")
    public String email;

    @SerializedName("facebookID")
    public String facebookID;

    @SerializedName("twitterID")
    public String twitterID;

    @SerializedName("contactUrl")
    public String contactUrl;

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getId() {
        return id;
    }

    public String getAltName() {
        return altName;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isSharingAvailable() {
        return isSharingAvailable;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookID() {
        return facebookID;
    }

    public String getTwitterID() {
        return twitterID;
    }

    public String getContactUrl() {
        return contactUrl;
    }

}
