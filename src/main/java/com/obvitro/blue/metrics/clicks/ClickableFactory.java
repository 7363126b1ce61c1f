/*
 * Turns the strings from a ClickableSuffixProvider into Clickable values for click tracking. Fixed
 * elements are built once in the constructor and stored in final fields, and their getters return
 * that same instance on every call. Indexed and property-specific elements are created anew on
 * each create call. Most values are MultiSourceClickable, whose nav id combines an optional
 * prefix, the caller's domain and the suffix. The age gate and the two TVE tap-away values are
 * SingleSourceClickable and ignore the domain.
 */
package com.obvitro.blue.metrics.clicks;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.rest.models.NickProperty;

public class ClickableFactory {
    /**
     * Kept after construction because the create methods call it on each request.
     */
    private final ClickableSuffixProvider clickableSuffixProvider;
    private final Clickable ageGateSuccess;
    private final Clickable arbitrationFaq;
    private final Clickable changeLanguage;
    private final Clickable closeButton;
    private final Clickable closedCaptions;
    private final Clickable contactUs;
    private final Clickable copyrightCompliance;
    private final Clickable eulaSelected;
    private final Clickable faq;
    private final Clickable gamesHubButton;
    private final Clickable homeButton;
    private final Clickable episodesHubButton;
    private final Clickable logo;
    private final Clickable moreEpisodes;
    private final Clickable imprint;
    private final Clickable nativeBackButton;
    private final Clickable privacyButton;
    private final Clickable privacySelected;
    private final Clickable recentChangesSelected;
    private final Clickable settingsSelected;
    private final Clickable support;
    private final Clickable tveSignOut;
    private final Clickable inAppBackButton;
    private final Clickable tapAway;
    private final Clickable tveCtaTapAway;
    private final Clickable tveTapAway;
    private final Clickable termsOfUse;
    private final Clickable liveTvButton;

    /**
     * Selects which back-button Clickable getBackButton returns.
     */
    public enum BackButtonType { IN_APP, NATIVE }

    public ClickableFactory(ClickableSuffixProvider clickableSuffixProvider) {
        // A null provider fails here with NullPointerException instead of at the first provide
        // call below.
        Preconditions.checkNotNull(clickableSuffixProvider);

        this.clickableSuffixProvider = clickableSuffixProvider;
        // Each fixed element uses the one-argument create, so its prefix is empty and its nav id
        // reads "domain : suffix", for example "Home : X Button" for the close button. Because
        // values compare by prefix and suffix, two factories over the same provider strings yield
        // equal Clickables.
        this.logo = MultiSourceClickable.create(clickableSuffixProvider.provideLogoSuffix());
        this.gamesHubButton = MultiSourceClickable.create(clickableSuffixProvider.provideGamesHubButtonSuffix());
        this.inAppBackButton = MultiSourceClickable.create(clickableSuffixProvider.provideInAppBackButtonSuffix());
        this.closeButton = MultiSourceClickable.create(clickableSuffixProvider.provideCloseButtonSuffix());
        this.privacySelected = MultiSourceClickable.create(clickableSuffixProvider.providePrivacySelectedSuffix());
        this.eulaSelected = MultiSourceClickable.create(clickableSuffixProvider.provideEULASelectedSuffix());
        this.recentChangesSelected = MultiSourceClickable.create(clickableSuffixProvider.provideRecentChangesSuffix());
        this.moreEpisodes = MultiSourceClickable.create(clickableSuffixProvider.provideEnjoyMoreEpisodesSuffix());
        this.faq = MultiSourceClickable.create(clickableSuffixProvider.provideFAQSelectedSuffix());
        this.contactUs = MultiSourceClickable.create(clickableSuffixProvider.provideContactUsSuffix());
        this.closedCaptions = MultiSourceClickable.create(clickableSuffixProvider.provideClosedCaptionsSelectedSuffix());
        this.support = MultiSourceClickable.create(clickableSuffixProvider.provideSupportSelectedClickableSuffix());
        this.nativeBackButton = MultiSourceClickable.create(clickableSuffixProvider.provideNativeBackButtonSuffix());
        this.privacyButton = MultiSourceClickable.create(clickableSuffixProvider.providePrivacyButtonSuffix());
        this.tveSignOut = MultiSourceClickable.create(clickableSuffixProvider.provideTVESignOutButtonSuffix());
        this.settingsSelected = MultiSourceClickable.create(clickableSuffixProvider.provideSettingsSelectedSuffix());
        this.arbitrationFaq = MultiSourceClickable.create(clickableSuffixProvider.provideArbitrationFAQSelectedSuffix());
        this.homeButton = MultiSourceClickable.create(clickableSuffixProvider.provideHomeButtonSelectedSuffix());
        this.episodesHubButton = MultiSourceClickable.create(clickableSuffixProvider.provideEpisodesHubButtonSuffix());
        this.imprint = MultiSourceClickable.create(clickableSuffixProvider.provideImprintSuffix());
        this.tapAway = MultiSourceClickable.create(clickableSuffixProvider.provideTapAwaySuffix());
        // These three are SingleSourceClickable: the provider string is the whole nav id, and the
        // domain passed to getNavId is ignored.
        this.tveTapAway = SingleSourceClickable.create(clickableSuffixProvider.provideTveTapAway());
        this.tveCtaTapAway = SingleSourceClickable.create(clickableSuffixProvider.provideTveCtaTapAway());
        this.ageGateSuccess = SingleSourceClickable.create(clickableSuffixProvider.provideAgeGateSuccessNavId());
        this.changeLanguage = MultiSourceClickable.create(clickableSuffixProvider.provideChangeLanguageSuffix());
        this.termsOfUse = MultiSourceClickable.create(clickableSuffixProvider.provideTermsOfUseSuffix());
        this.copyrightCompliance = MultiSourceClickable.create(clickableSuffixProvider.provideCopyrightComplianceSuffix());
        this.liveTvButton = MultiSourceClickable.create(clickableSuffixProvider.provideLiveTvButtonSuffix());
    }

    public Clickable getGamesHubClickable() {
        return gamesHubButton;
    }

    public Clickable getEULAClickable() {
        return eulaSelected;
    }

    public Clickable getInAppBackButtonClickable() {
        return inAppBackButton;
    }

    public Clickable getCloseButtonClickable() {
        return closeButton;
    }

    public Clickable getPrivacySelectedClickable() {
        return privacySelected;
    }

    public Clickable getMoreEpisodesClickable() {
        return moreEpisodes;
    }

    public Clickable getFAQSelectedClickable() {
        return faq;
    }

    public Clickable getContactUsClickable() {
        return contactUs;
    }

    public Clickable getRecentChangesClickable() {
        return recentChangesSelected;
    }

    public Clickable getClosedCaptionsClickable() {
        return closedCaptions;
    }

    public Clickable getNativeBackButtonClickable() {
        return nativeBackButton;
    }

    /**
     * Delegates to the existing getters, so it returns the same shared instances.
     */
    public Clickable getBackButton(BackButtonType backButtonType) {
        // A null backButtonType makes the switch itself throw NullPointerException.
        switch (backButtonType) {
            case NATIVE: return getNativeBackButtonClickable();
            case IN_APP: return getInAppBackButtonClickable();
        }

        // Reached only if BackButtonType gains a constant without a case above.
        throw new IllegalStateException("back button type " + backButtonType + " not supported!");
    }

    public Clickable getPrivacyButtonClickable() {
        return privacyButton;
    }

    public Clickable getTVESignOutClickable() {
        return tveSignOut;
    }

    public Clickable getSettingsSelectedClickable() {
        return settingsSelected;
    }

    public Clickable getArbitrationFAQSelectedClickable() {
        return arbitrationFaq;
    }

    public Clickable getHomeButtonClickable() {
        return homeButton;
    }

    public Clickable getTapAwayClickable() { return tapAway; }

    public Clickable getAgeGateSuccessClickable() {
        return ageGateSuccess;
    }

    public Clickable getChangeLanguageClickable() {
        return changeLanguage;
    }

    /**
     * Creates a new instance on each call. With BaseClickableSuffixProviderImpl the suffix is the
     * property's urlKey followed by " : property selector".
     */
    public Clickable createPropertySelectorClickable(NickProperty property) {
        return MultiSourceClickable.create(clickableSuffixProvider.providePropertySelectorClickableSuffix(property));
    }

    /**
     * Row and column pass through unchanged; with the base provider, row 0, col 1 gives the suffix
     * "cb0 : 1".
     */
    public Clickable createContentItemClickable(int row, int col) {
        return MultiSourceClickable.create(clickableSuffixProvider.provideContentItemClickableSuffix(row, col));
    }

    /**
     * This is the only create call with a non-empty prefix. With the base provider, index 3 and
     * domain "Home" give the nav id "Feat : Home : 3".
     */
    public Clickable createFeaturedContentItemClickable(int index) {
        return MultiSourceClickable.create(
            clickableSuffixProvider.provideFeaturedContentItemClickablePrefix(),
            clickableSuffixProvider.provideFeaturedContentItemClickableSuffix(index)
        );
    }

    /**
     * The index is passed as given and the base provider adds 1, so index 0 yields the suffix
     * "Video Related Tray 1".
     */
    public Clickable createVideoRelatedTrayClickable(int index) {
        return MultiSourceClickable.create(clickableSuffixProvider.provideVideoRelatedTrayClickableSuffix(index));
    }

    /**
     * With the base provider, index 4 yields the suffix "Autoplay4". Equal indexes give equal but
     * separate instances.
     */
    public Clickable createAutoplayClickable(int index) {
        return MultiSourceClickable.create(clickableSuffixProvider.provideAutoplayClickableSuffix(index));
    }
}
