/*
 * Holds a provider's social and contact details (Facebook and Twitter ids, email, contact URL,
 * active and sharing flags), copied once from a SocialMvpdResponse. Instances sort by name and are
 * equal only when all ten fields match. convertToListItem turns one into a TveListItem by way of a
 * minimal MvpdExt.
 */
package com.quadafen.android.tveauthcomponent.model;

import com.quadafen.android.tveauthcomponent.model.gson.SocialMvpdResponse;
import com.quadafen.android.tveauthcomponent.ui.adapters.TveListItem;

import java.io.Serializable;

public class MvpdSocial implements Serializable, Comparable<MvpdSocial> {
    private String name;
    private String companyName;
    private String id;
    private String altName;
    private boolean isActive;
    private boolean isSharingAvailable;
    private String facebookId;
    private String twitterId;
    private String email;
    private String contactUrl;

    /**
     * Copies every field from the response. The class has no setters, so the values never change
     * afterwards.
     */
    public MvpdSocial(SocialMvpdResponse response) {
        this.name = response.getName();
        this.companyName = response.getCompanyName();
        this.id = response.getId();
        this.altName = response.getAltName();
        this.isActive = response.isActive();
        this.isSharingAvailable = response.isSharingAvailable();
        this.facebookId = response.getFacebookID();
        this.twitterId = response.getTwitterID();
        this.email = response.getEmail();
        this.contactUrl = response.getContactUrl();
    }

    @Override
    public String toString() {
        return "MvpdSocial{" +
                "name='" + name + '\'' +
                ", companyName='" + companyName + '\'' +
                ", id='" + id + '\'' +
                ", altName='" + altName + '\'' +
                ", isActive=" + isActive +
                ", isSharingAvailable=" + isSharingAvailable +
                ", facebookId='" + facebookId + '\'' +
                ", twitterId='" + twitterId + '\'' +
                ", email='" + email + '\'' +
                ", contactUrl='" + contactUrl + '\'' +
                '}';
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public String getEmail() {
        return email;
    }

    public String getContactUrl() {
        return contactUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isSharingAvailable() {
        return isSharingAvailable;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds an MvpdExt that carries only id, name (as its display name) and altName; its logo
     * URLs and flags stay null or false.
     */
    public TveListItem convertToListItem() {
        MvpdExt mvpd = new MvpdExt.Builder(id, name)
                .setAtlName(altName)
                .build();
        return new TveListItem(mvpd);
    }


    /**
     * Orders by name with String.compareTo, which is case-sensitive, so "Zeta" sorts before
     * "alpha". A null name on either side throws NullPointerException.
     */
    @Override
    public int compareTo(MvpdSocial another) {
        return getName().compareTo(another.getName());
    }

    /**
     * Compares all ten fields and treats two nulls as equal. It must stay in step with hashCode,
     * so that equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MvpdSocial that = (MvpdSocial) o;

        if (isActive != that.isActive) return false;
        if (isSharingAvailable != that.isSharingAvailable) return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (companyName != null ? !companyName.equals(that.companyName) : that.companyName != null)
            return false;
        if (id != null ? !id.equals(that.id) : that.id != null)
            return false;
        if (altName != null ? !altName.equals(that.altName) : that.altName != null)
            return false;
        if (facebookId != null ? !facebookId.equals(that.facebookId) : that.facebookId != null)
            return false;
        if (twitterId != null ? !twitterId.equals(that.twitterId) : that.twitterId != null)
            return false;
        if (email != null ? !email.equals(that.email) : that.email != null) return false;
        // The last check is a negated mismatch test: it is true only when the contactUrl values
        // are equal or both null.
        return !(contactUrl != null ? !contactUrl.equals(that.contactUrl) : that.contactUrl != null);
    }

    @Override
    public int hashCode() {
        // Combines the same ten fields as equals with the usual 31 multiplier. Null strings add 0,
        // booleans add 1 or 0, and int overflow simply wraps.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (companyName != null ? companyName.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (altName != null ? altName.hashCode() : 0);
        result = 31 * result + (isActive ? 1 : 0);
        result = 31 * result + (isSharingAvailable ? 1 : 0);
        result = 31 * result + (facebookId != null ? facebookId.hashCode() : 0);
        result = 31 * result + (twitterId != null ? twitterId.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (contactUrl != null ? contactUrl.hashCode() : 0);
        return result;
    }
}
