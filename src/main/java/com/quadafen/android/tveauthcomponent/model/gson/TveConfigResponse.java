/*
 * Gson model of the TVE configuration payload: requestor and resource identifiers, a brand display
 * name, a success-screen flag and a group of identity settings. The two flags are boxed Booleans,
 * so a missing JSON key gives null rather than false, and callers must handle three states. equals
 * and hashCode use the same nine fields with null-aware checks, which keeps them consistent for
 * sets and map keys. toString lists every field for logging.
 */
package com.quadafen.android.tveauthcomponent.model.gson;

import com.google.gson.annotations.SerializedName;

public class TveConfigResponse {
    @SerializedName("requestorID")
    String requestorId;

    @SerializedName("resourceID")
    String resourceId;

    @SerializedName("brandDisplayName")
    String brandDisplayName;

    /**
     * The JSON key is showBasicLoginSuccess, while the field and its getter speak of a success
     * screen; both names refer to this one value.
     */
    @SerializedName("showBasicLoginSuccess")
    Boolean isSuccessScreenAvailable;

    public String getRequestorId() {
        return requestorId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getBrandDisplayName() {
        return brandDisplayName;
    }

    /**
     * Returns the boxed value, so unboxing it straight into a boolean throws when the key was
     * absent.
     */
    public Boolean isSuccessScreenAvailable() {
        return isSuccessScreenAvailable;
    }

    @SerializedName("identityIsActive")
    Boolean identityIsActive;

    @SerializedName("identityFBPermissions")
    String identityFBPermissions;

    @SerializedName("identityBrand")
    String identityBrand;

    @SerializedName("identityApp")
    String identityApp;

    @SerializedName("identityEnv")
    String identityEnv;

    public Boolean getIdentityIsActive() {
        return identityIsActive;
    }

    public String getIdentityFBPermissions() {
        return identityFBPermissions;
    }

    public String getIdentityBrand() {
        return identityBrand;
    }

    public String getIdentityApp() {
        return identityApp;
    }

    public String getIdentityEnv() {
        return identityEnv;
    }

    @Override
    public String toString() {
        // Starts from Object.toString, which gives the class name and identity hash, then appends
        // one line per field; null values print as the text null.
        return super.toString() + "\n"
                +"requesterId: "+requestorId+"\n"
                +"resourceId: "+resourceId+"\n"
                +"brandDisplayName: "+brandDisplayName+"\n"
                +"isSuccessScreenAvailable: "+String.valueOf(isSuccessScreenAvailable)+"\n"
                +"identityIsActive: "+String.valueOf(identityIsActive)+"\n"
                +"identityFBPermissions: "+identityFBPermissions+"\n"
                +"identityBrand: "+identityBrand+"\n"
                +"identityApp: "+identityApp+"\n"
                +"identityEnv"+identityEnv+"\n"
                ;

    }

    @Override
    public boolean equals(Object o) {
        // A same-instance shortcut comes first, then an exact class match, so a subclass instance
        // is never equal to this type.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TveConfigResponse that = (TveConfigResponse) o;

        // Each check treats two nulls as equal and a null against a non-null as different; the
        // first mismatch returns false.
        if (requestorId != null ? !requestorId.equals(that.requestorId) : that.requestorId != null)
            return false;
        if (resourceId != null ? !resourceId.equals(that.resourceId) : that.resourceId != null)
            return false;
        if (brandDisplayName != null ? !brandDisplayName.equals(that.brandDisplayName) : that.brandDisplayName != null)
            return false;
        if (identityIsActive != null ? !identityIsActive.equals(that.identityIsActive) : that.identityIsActive != null)
            return false;
        if (identityApp != null ? !identityApp.equals(that.identityApp) : that.identityApp != null)
            return false;
        if (identityBrand != null ? !identityBrand.equals(that.identityBrand) : that.identityBrand != null)
            return false;
        if (identityEnv != null ? !identityEnv.equals(that.identityEnv) : that.identityEnv != null)
            return false;
        if (identityFBPermissions != null ? !identityFBPermissions.equals(that.identityFBPermissions) : that.identityFBPermissions != null)
            return false;

        return isSuccessScreenAvailable != null ? isSuccessScreenAvailable.equals(that.isSuccessScreenAvailable) : that.isSuccessScreenAvailable == null;

    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, counting
        // null as 0. For example, if only requestorId is set, the result is its hash times 31 to
        // the eighth power, wrapped to int range.
        int result = requestorId != null ? requestorId.hashCode() : 0;
        result = 31 * result + (resourceId != null ? resourceId.hashCode() : 0);
        result = 31 * result + (brandDisplayName != null ? brandDisplayName.hashCode() : 0);
        result = 31 * result + (isSuccessScreenAvailable != null ? isSuccessScreenAvailable.hashCode() : 0);
        result = 31 * result + (identityIsActive != null ? identityIsActive.hashCode() : 0);
        result = 31 * result + (identityBrand != null ? identityBrand.hashCode() : 0);
        result = 31 * result + (identityApp != null ? identityApp.hashCode() : 0);
        result = 31 * result + (identityFBPermissions != null ? identityFBPermissions.hashCode() : 0);
        result = 31 * result + (identityEnv != null ? identityEnv.hashCode() : 0);

        return result;
    }
}
