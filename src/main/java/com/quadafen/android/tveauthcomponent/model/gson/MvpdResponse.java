/*
 * Holds one provider as Gson builds it from the whitelist or provider info JSON. It has getters
 * only, so the fields change only through deserialization, and absent keys leave null, false or 0.
 * The fields from specialProvider down describe the special provider's service window and the
 * warning, end-of-service and terminated-service messages. This class stores those values but does
 * not interpret them.
 */
package com.quadafen.android.tveauthcomponent.model.gson;

import com.google.gson.annotations.SerializedName;

/**
 * One provider of the whitelist. A special provider (ELVIS) also carries its service window and
 * the messages shown around its end.
 */
public class MvpdResponse {
    /**
     * The provider id is kept as the string the back end sends.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("altName")
    private String altName;

    /**
     * The four logo URLs and the cobranding URL are stored as plain strings and are not checked
     * here.
     */
    @SerializedName("defaultLogoUrl")
    private String defaultLogoUrl;

    @SerializedName("cobrandingLogoUrl")
    private String cobrandingLogoUrl;

    @SerializedName("logoutLogoUrl")
    private String logoutLogoUrl;

    @SerializedName("pickerLogoUrl")
    private String pickerLogoUrl;

    @SerializedName("cobrandingUrl")
    private String cobrandingUrl;

    /**
     * authStandard is free text, and no value is checked here.
     */
    @SerializedName("authStandard")
    private String authStandard;

    @SerializedName("customAuthZErrorMessageEnabled")
    private boolean customAuthZErrorMessageEnabled;

    @SerializedName("respectMirroringEnabledFlag")
    private boolean respectMirroringEnabledFlag;

    @SerializedName("specialProvider")
    private boolean specialProvider;

    /**
     * The JSON key "isActive" maps to a field named active, and isActive() reads it.
     */
    @SerializedName("isActive")
    private boolean active;

    /** The service window, in ms. */
    @SerializedName("duration")
    private long duration;

    /**
     * endDate stays unparsed text, and no format is assumed here.
     */
    @SerializedName("endDate")
    private String endDate;

    @SerializedName("advancedWarningAvailable")
    private boolean advancedWarningAvailable;

    /**
     * A whole number of days. It is kept beside its flag at 862, and the class does not link the
     * two.
     */
    @SerializedName("warningDaysPriorToEnd")
    private int warningDaysPriorToEnd;

    @SerializedName("endServiceMessageAvailable")
    private boolean endServiceMessageAvailable;

    /**
     * The day counts here and at 880 are ints and default to 0 when the key is absent.
     */
    @SerializedName("endServiceMaxDaysToShow")
    private int endServiceMaxDaysToShow;

    @SerializedName("endServiceDisplaySocial")
    private boolean endServiceDisplaySocial;

    @SerializedName("terminatedServiceMessageAvailable")
    private boolean terminatedServiceMessageAvailable;

    @SerializedName("terminatedServiceMaxDaysToShow")
    private int terminatedServiceMaxDaysToShow;

    @SerializedName("terminatedServiceDisplaySocial")
    private boolean terminatedServiceDisplaySocial;

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAltName() {
        return altName;
    }

    public String getDefaultLogoUrl() {
        return defaultLogoUrl;
    }

    public String getCobrandingLogoUrl() {
        return cobrandingLogoUrl;
    }

    public String getLogoutLogoUrl() {
        return logoutLogoUrl;
    }

    public String getPickerLogoUrl() {
        return pickerLogoUrl;
    }

    public String getCobrandingUrl() {
        return cobrandingUrl;
    }

    public String getAuthStandard() {
        return authStandard;
    }

    public boolean isCustomAuthZErrorMessageEnabled() {
        return customAuthZErrorMessageEnabled;
    }

    /**
     * The getter's name differs from the field's and reads respectMirroringEnabledFlag.
     */
    public boolean shouldRespectMirroringEnabledFlag() {
        return respectMirroringEnabledFlag;
    }

    public boolean isSpecialProvider() {
        return specialProvider;
    }

    public boolean isActive() {
        return active;
    }

    public long getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isAdvancedWarningAvailable() {
        return advancedWarningAvailable;
    }

    public int getWarningDaysPriorToEnd() {
        return warningDaysPriorToEnd;
    }

    public boolean isEndServiceMessageAvailable() {
        return endServiceMessageAvailable;
    }

    public int getEndServiceMaxDaysToShow() {
        return endServiceMaxDaysToShow;
    }

    public boolean isEndServiceDisplaySocial() {
        return endServiceDisplaySocial;
    }

    public boolean isTerminatedServiceMessageAvailable() {
        return terminatedServiceMessageAvailable;
    }

    public int getTerminatedServiceMaxDaysToShow() {
        return terminatedServiceMaxDaysToShow;
    }

    public boolean isTerminatedServiceDisplaySocial() {
        return terminatedServiceDisplaySocial;
    }
}
