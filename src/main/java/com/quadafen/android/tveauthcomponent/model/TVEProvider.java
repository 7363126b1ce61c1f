package com.quadafen.android.tveauthcomponent.model;

/**
 * In MvpdExt, getId and getDisplayName fall back to extension copies when the Adobe values are
 * null.
 */
public interface TVEProvider {

    /**
     * To uniquely identify the MVPD.
     *
     * @return MVPD id.
     */
    String getId();

    /**
     * This value is the user-friendly display name for the MVPD.
     *
     * @return MVPD display name.
     */
    String getDisplayName();

    /**
     * URL of the MVPD's default logo.
     *
     * @return {@link java.lang.String} representing URL
     */
    String getDefaultLogoUrl();

    /**
     * URL of the MVPD's co-branding logo.
     *
     * @return {@link java.lang.String} representing URL
     */
    String getCobrandingLogoUrl();
}
