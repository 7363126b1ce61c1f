/*
 * Extends the parent Mvpd provider model with extra logo URLs, an alternate name, display flags
 * and an optional ElvisFields block, and makes it parcelable. Instances come from the Builder,
 * from a Parcel, or from the no-argument constructor followed by updateWithMvpd. extId and
 * extDisplayName hold their own copies of the parent's id and display name, and getId and
 * getDisplayName fall back to them whenever the parent holds null. orderLogos fills missing logo
 * URLs from the first one present, and updateInfo copies logo data from another instance before
 * calling it.
 */
package com.quadafen.android.tveauthcomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.quadafen.android.tveauthcomponent.model.gson.MvpdResponse;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Extension to Adobe's Mvpd class.
 */
public class MvpdExt extends Mvpd implements Parcelable, TVEProvider, Serializable {
    /**
     * Kept alongside the parent's id and display name: these copies are what gets written to a
     * Parcel, and what the getters return when the parent value is null.
     */
    private String extId;
    private String extDisplayName;

    private String altName;
    private String pickerLogoUrl;
    private String defaultLogoUrl;
    private String cobrandingLogoUrl;
    private String logoutLogoUrl;
    private String cobrandingUrl;
    private ElvisFields elvisFields;
    private String standard;
    private String reportingName;
    private boolean isCustomAuthZErrorMessageEnabled;
    private boolean shouldRespectMirroringEnabledFlag;

    /**
     * The id is always overwritten from mvpd. getDisplayName() falls back to extDisplayName, which
     * has just been set to mvpd's name, so the parent's display name is only assigned when neither
     * the parent nor mvpd has a name.
     */
    public void updateWithMvpd(Mvpd mvpd) {
        setId(mvpd.getId());
        extId = mvpd.getId();
        extDisplayName = mvpd.getDisplayName();
        if (getDisplayName() == null) {
            setDisplayName(mvpd.getDisplayName());
        }
        setLogoUrl(mvpd.getLogoUrl());
    }

    @Override
    public String getId() {
        // Prefers the parent's id and uses extId only when the parent holds null.
        return super.getId() != null ? super.getId() : extId;
    }

    @Override
    public String getDisplayName() {
        return super.getDisplayName() != null ? super.getDisplayName() : extDisplayName;
    }

    public String getAltName() {
        return altName;
    }

    public String getPickerLogoUrl() {
        return pickerLogoUrl;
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

    public String getCobrandingUrl() {
        return cobrandingUrl;
    }

    public ElvisFields getElvisFields() {
        return elvisFields;
    }

    public String getStandard() {
        return standard;
    }

    public String getReportingName() {
        return reportingName;
    }

    public boolean isCustomAuthZErrorMessageEnabled() {
        return isCustomAuthZErrorMessageEnabled;
    }

    public boolean shouldRespectMirroringEnabledFlag() {
        return shouldRespectMirroringEnabledFlag;
    }

    /**
     * Fills each null among the picker, default, cobranding and logout logos with the first
     * non-null URL in that order, with the parent logo URL as the last choice. Example: picker
     * null, default "d.png", the rest null gives "d.png" for all four. If all five are null,
     * nothing changes. The parent logo URL itself is never filled.
     */
    public void orderLogos() {
        List<String> logos = Arrays.asList(pickerLogoUrl, defaultLogoUrl, cobrandingLogoUrl,
                logoutLogoUrl, getLogoUrl());

        // The first non-null logo is used as a fallback for the missing ones
        String defaultLogo = null;
        // The loop does not stop at a hit, but it only assigns while defaultLogo is still null, so
        // the first non-null entry wins.
        for (String logo : logos) {
            if (defaultLogo == null) {
                defaultLogo = logo;
            }
        }
        if (pickerLogoUrl == null) {
            pickerLogoUrl = defaultLogo;
        }
        if (defaultLogoUrl == null) {
            defaultLogoUrl = defaultLogo;
        }
        if (cobrandingLogoUrl == null) {
            cobrandingLogoUrl = defaultLogo;
        }
        if (logoutLogoUrl == null) {
            logoutLogoUrl = defaultLogo;
        }
    }

    /**
     * Takes the four logo URLs and the cobranding URL from the other instance, nulls included. It
     * then re-runs orderLogos, so any gaps are filled from the copied values or from this object's
     * own parent logo URL.
     */
    public void updateInfo(MvpdExt mvpdExt) {
        this.pickerLogoUrl = mvpdExt.getPickerLogoUrl();
        this.defaultLogoUrl = mvpdExt.getDefaultLogoUrl();
        this.cobrandingLogoUrl = mvpdExt.getCobrandingLogoUrl();
        this.logoutLogoUrl = mvpdExt.getLogoutLogoUrl();
        this.cobrandingUrl = mvpdExt.getCobrandingUrl();
        this.orderLogos();
    }

    /**
     * Hands id, name, logo URL, spUrl and the three flags to the parent constructor, and also
     * keeps id and name in extId and extDisplayName. Any builder value that was never set arrives
     * here as null or false.
     */
    private MvpdExt(Builder builder) {
        super(builder.id, builder.displayName, builder.logoUrl, builder.spUrl,
                builder.authPerAggregator, builder.passiveAuthNEnabled, builder.tempPass);
        this.extId = builder.id;
        this.extDisplayName = builder.displayName;
        this.altName = builder.altName;
        this.pickerLogoUrl = builder.pickerLogoUrl;
        this.defaultLogoUrl = builder.defaultLogoUrl;
        this.cobrandingLogoUrl = builder.cobrandingLogoUrl;
        this.logoutLogoUrl = builder.logoutLogoUrl;
        this.cobrandingUrl = builder.cobrandingUrl;
        this.elvisFields = builder.elvisFields;
        this.standard = builder.standard;
        this.reportingName = builder.reportingName;
        this.isCustomAuthZErrorMessageEnabled = builder.isCustomAuthZErrorMessageEnabled;
        this.shouldRespectMirroringEnabledFlag = builder.shouldRespectMirroringEnabledFlag;
    }

    /**
     * Leaves every extension field null or false; updateWithMvpd is the shown way to give such an
     * instance an id, name and logo.
     */
    public MvpdExt() {
        super();
    }

    /**
     * Collects values for both the parent Mvpd and the extension. Each build() call passes the
     * builder to the private constructor and returns a new, independent instance.
     */
    public static class Builder {
        private String id;
        private String displayName;
        private String altName;
        private String pickerLogoUrl;
        private String defaultLogoUrl;
        private String cobrandingLogoUrl;
        private String logoutLogoUrl;
        private String cobrandingUrl;
        private String standard;
        private String reportingName;
        private boolean isCustomAuthZErrorMessageEnabled;
        private boolean shouldRespectMirroringEnabledFlag;
        
        // Fields passed to Adobe's Mvpd
        private String spUrl;
        private String logoUrl;
        private boolean authPerAggregator;
        private boolean passiveAuthNEnabled;
        private boolean tempPass;

        private ElvisFields elvisFields;

        public Builder(String id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        /**
         * Maps a parsed MvpdResponse. The picker logo URL is used for both pickerLogoUrl and the
         * parent logo URL. ElvisFields is created only when the response reports a special
         * provider, and stays null otherwise. standard and reportingName are not taken from the
         * response.
         */
        public Builder(MvpdResponse mvpdResponse) {
            this.id = mvpdResponse.getId();
            this.displayName = mvpdResponse.getDisplayName();
            this.altName = mvpdResponse.getAltName();
            this.defaultLogoUrl = mvpdResponse.getDefaultLogoUrl();
            this.cobrandingLogoUrl = mvpdResponse.getCobrandingLogoUrl();
            this.logoutLogoUrl = mvpdResponse.getLogoutLogoUrl();
            this.pickerLogoUrl = mvpdResponse.getPickerLogoUrl() != null
                    ? mvpdResponse.getPickerLogoUrl() : null;
            this.logoUrl = mvpdResponse.getPickerLogoUrl();
            this.cobrandingUrl = mvpdResponse.getCobrandingUrl();
            this.isCustomAuthZErrorMessageEnabled = mvpdResponse.isCustomAuthZErrorMessageEnabled();
            this.shouldRespectMirroringEnabledFlag = mvpdResponse.shouldRespectMirroringEnabledFlag();
            if (mvpdResponse.isSpecialProvider()) {
                this.elvisFields = new ElvisFields(
                        mvpdResponse.isActive(),
                        mvpdResponse.getDuration(),
                        mvpdResponse.getEndDate(),
                        mvpdResponse.isAdvancedWarningAvailable(),
                        mvpdResponse.getWarningDaysPriorToEnd(),
                        mvpdResponse.isEndServiceMessageAvailable(),
                        mvpdResponse.getEndServiceMaxDaysToShow(),
                        mvpdResponse.isEndServiceDisplaySocial(),
                        mvpdResponse.isTerminatedServiceMessageAvailable(),
                        mvpdResponse.getTerminatedServiceMaxDaysToShow(),
                        mvpdResponse.isTerminatedServiceDisplaySocial());
            }
        }

        public Builder setAtlName(String altName) {
            this.altName = altName;
            return this;
        }

        public Builder setPickerLogoUrl(String pickerLogoUrl) {
            this.pickerLogoUrl = pickerLogoUrl;
            return this;
        }

        public Builder setDefaultLogoUrl(String defaultLogoUrl) {
            this.defaultLogoUrl = defaultLogoUrl;
            return this;
        }

        public Builder setCobrandingLogoUrl(String cobrandingLogoUrl) {
            this.cobrandingLogoUrl = cobrandingLogoUrl;
            return this;
        }

        public Builder setLogoutLogoUrl(String logoutLogoUrl) {
            this.logoutLogoUrl = logoutLogoUrl;
            return this;
        }

        public Builder setStandard(String standard) {
            this.standard = standard;
            return this;
        }

        public Builder setElvisFields(ElvisFields elvisFields) {
            this.elvisFields = elvisFields;
            return this;
        }

        public Builder setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
            return this;
        }

        public Builder setCustomAuthZErrorMessageEnabled(boolean isCustomAuthZErrorMessageEnabled) {
            this.isCustomAuthZErrorMessageEnabled = isCustomAuthZErrorMessageEnabled;
            return this;
        }

        public Builder setShouldRespectMirroringEnabledFlag(boolean shouldRespectMirroringEnabledFlag) {
            this.shouldRespectMirroringEnabledFlag = shouldRespectMirroringEnabledFlag;
            return this;
        }

        /**
         * Does no validation, so a null id or display name passes straight into the object.
         */
        public MvpdExt build() {
            return new MvpdExt(this);
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a change to one must be
     * mirrored in the other, or values shift into the wrong fields.
     */
    protected MvpdExt(Parcel in) {
        extId = in.readString();
        extDisplayName = in.readString();
        altName = in.readString();
        pickerLogoUrl = in.readString();
        defaultLogoUrl = in.readString();
        cobrandingLogoUrl = in.readString();
        logoutLogoUrl = in.readString();
        cobrandingUrl = in.readString();
        standard = in.readString();
        reportingName = in.readString();
        isCustomAuthZErrorMessageEnabled = in.readInt() == 1;
        shouldRespectMirroringEnabledFlag = in.readInt() == 1;
        elvisFields = (ElvisFields) in.readValue(ElvisFields.class.getClassLoader());
        // Pushes the restored id and name into the parent when it has none, so code that reads the
        // parent's values sees them too.
        if (super.getId() == null) {
            setId(extId);
        }
        if (super.getDisplayName() == null) {
            setDisplayName(extDisplayName);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(extId);
        dest.writeString(extDisplayName);
        dest.writeString(altName);
        dest.writeString(pickerLogoUrl);
        dest.writeString(defaultLogoUrl);
        dest.writeString(cobrandingLogoUrl);
        dest.writeString(logoutLogoUrl);
        dest.writeString(cobrandingUrl);
        dest.writeString(standard);
        dest.writeString(reportingName);
        // Booleans travel as the ints 1 and 0, and the Parcel constructor reads them back by
        // comparing with 1.
        dest.writeInt(isCustomAuthZErrorMessageEnabled ? 1 : 0);
        dest.writeInt(shouldRespectMirroringEnabledFlag ? 1 : 0);
        // writeValue records the value's type along with it, so readValue can restore either an
        // ElvisFields or null.
        dest.writeValue(elvisFields);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MvpdExt> CREATOR = new Creator<MvpdExt>() {
        @Override
        public MvpdExt createFromParcel(Parcel in) {
            return new MvpdExt(in);
        }

        @Override
        public MvpdExt[] newArray(int size) {
            return new MvpdExt[size];
        }
    };
}
