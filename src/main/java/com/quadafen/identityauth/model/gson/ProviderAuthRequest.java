/*
 * Builds the request body for a provider sign-in: an OAuth token, a map of extra user data and,
 * when the device has one stored, a related identifier read from shared preferences. Gson maps the
 * three fields to the JSON keys in their annotations. The class is also Parcelable so the request
 * can pass between Android components, and writeToParcel and the Parcel constructor must handle
 * the fields in the same order.
 */
package com.quadafen.identityauth.model.gson;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ProviderAuthRequest implements Parcelable {

    @SerializedName("userProvidedData")
    private final Map<String, Object> userData;

    @SerializedName("providerToken")
    private ProviderOAuthToken providerOAuthToken;

    @SerializedName("relatedIds")
    private List<RelatedID> relatedIDs;

    public static ProviderAuthRequest newInstance(Context context, ProviderOAuthToken providerOAuthToken) {
        // Starts from a fresh mutable HashMap so later addUserData calls can add to it.
        return newInstance(context, providerOAuthToken, new HashMap<>());
    }

    public static ProviderAuthRequest newInstance(Context context, ProviderOAuthToken providerOAuthToken, Map<String, Object> additionalUserData) {
        SharedPreferences preferences = context.getSharedPreferences("com.quadafen.android.bento", Context.MODE_PRIVATE);
        List<RelatedID> relatedIDs = new LinkedList<>();

        // A missing key and an empty or null stored value are both skipped. For example, a stored
        // "abc" yields one RelatedID of type IDFV with value "abc".
        if (preferences.contains("vmn_vuid")) {
            String vuid = preferences.getString("vmn_vuid", null);

            if (!TextUtils.isEmpty(vuid)) {
                relatedIDs.add(new RelatedID("IDFV", vuid));
            }
        }

        // Picks the constructor that leaves relatedIDs null when nothing was found, rather than
        // sending an empty list.
        if (!relatedIDs.isEmpty()) {
            RelatedID[] relatedIDsArray = new RelatedID[relatedIDs.size()];
            relatedIDsArray = relatedIDs.toArray(relatedIDsArray);
            return new ProviderAuthRequest(providerOAuthToken, additionalUserData, relatedIDsArray);
        } else {
            return new ProviderAuthRequest(providerOAuthToken, additionalUserData);
        }
    }

    private ProviderAuthRequest(ProviderOAuthToken providerOAuthToken, Map<String, Object> additionalUserData) {
        this.providerOAuthToken = providerOAuthToken;
        this.userData = additionalUserData;
    }

    private ProviderAuthRequest(ProviderOAuthToken providerOAuthToken, Map<String, Object> additionalUserData, RelatedID... relatedIDs) {
        this.providerOAuthToken = providerOAuthToken;
        this.userData = additionalUserData;
        this.relatedIDs = new LinkedList<>();
        Collections.addAll(this.relatedIDs, relatedIDs);
    }

    protected ProviderAuthRequest(Parcel in) {
        // Reads token, map and list in the same order writeToParcel writes them. Changing one side
        // without the other misreads the parcel.
        providerOAuthToken = in.readParcelable(ProviderOAuthToken.class.getClassLoader());
        userData = in.readHashMap(Map.class.getClassLoader());
        relatedIDs = new LinkedList<>();
        in.readTypedList(relatedIDs, RelatedID.CREATOR);
    }

    public static final Creator<ProviderAuthRequest> CREATOR = new Creator<ProviderAuthRequest>() {
        @Override
        public ProviderAuthRequest createFromParcel(Parcel in) {
            return new ProviderAuthRequest(in);
        }

        @Override
        public ProviderAuthRequest[] newArray(int size) {
            return new ProviderAuthRequest[size];
        }
    };

    public ProviderOAuthToken getProviderOAuthToken() {
        return providerOAuthToken;
    }

    public void setProviderOAuthToken(ProviderOAuthToken providerOAuthToken) {
        this.providerOAuthToken = providerOAuthToken;
    }

    public void addUserData(Map<String, Object> userData) {
        this.userData.putAll(userData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(providerOAuthToken, flags);
        dest.writeMap(userData);
        dest.writeTypedList(relatedIDs);
    }

}
