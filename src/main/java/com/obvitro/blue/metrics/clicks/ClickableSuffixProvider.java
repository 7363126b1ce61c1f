/*
 * Supplies the strings ClickableFactory uses to label clicks: suffixes for MultiSourceClickable,
 * one prefix for featured content items, and full nav ids for the age gate and TVE tap-away
 * clickables. The parameterized methods turn indexes, grid positions or a NickProperty into a
 * label. Each fixed method is called once when a ClickableFactory is built, and the parameterized
 * ones run on every matching create call.
 */
package com.obvitro.blue.metrics.clicks;

import com.obvitro.olmec.rest.models.NickProperty;

public interface ClickableSuffixProvider {
    /**
     * Returns a complete nav id, not a suffix, and the domain is never added to it.
     */
    public String provideAgeGateSuccessNavId();
    public String provideArbitrationFAQSelectedSuffix();
    public String provideAutoplayClickableSuffix(int index);
    public String provideChangeLanguageSuffix();
    public String provideCloseButtonSuffix();
    public String provideClosedCaptionsSelectedSuffix();
    public String provideContactUsSuffix();
    public String provideContentItemClickableSuffix(int row, int col);
    public String provideCopyrightComplianceSuffix();
    public String provideEULASelectedSuffix();
    public String provideEnjoyMoreEpisodesSuffix();
    public String provideEpisodesHubButtonSuffix();
    public String provideFAQSelectedSuffix();
    /**
     * The result is placed directly before the domain in the nav id, with nothing added between
     * them.
     */
    public String provideFeaturedContentItemClickablePrefix();
    public String provideFeaturedContentItemClickableSuffix(int index);
    public String provideGamesHubButtonSuffix();
    public String provideHomeButtonSelectedSuffix();
    public String provideImprintSuffix();
    public String provideInAppBackButtonSuffix();
    public String provideLiveTvButtonSuffix();
    public String provideLogoSuffix();
    public String provideNativeBackButtonSuffix();
    public String providePrivacyButtonSuffix();
    public String providePrivacySelectedSuffix();
    public String providePropertySelectorClickableSuffix(NickProperty nickProperty);
    public String provideRecentChangesSuffix();
    public String provideSettingsSelectedSuffix();
    public String provideSupportSelectedClickableSuffix();
    public String provideTVESignOutButtonSuffix();
    public String provideTapAwaySuffix();
    public String provideTermsOfUseSuffix();
    public String provideVideoRelatedTrayClickableSuffix(int index);
    public String provideTveCtaTapAway();
    public String provideTveTapAway();
}
