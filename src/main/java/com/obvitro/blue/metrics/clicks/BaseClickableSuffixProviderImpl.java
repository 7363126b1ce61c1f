/*
 * Supplies the fixed English labels and formatted strings that become click suffixes or nav ids,
 * for every ClickableSuffixProvider method except provideLogoSuffix, which stays abstract for
 * subclasses. Fixed labels are string constants, and the indexed or property-based ones are built
 * with String.format. ClickableFactory wraps these strings in MultiSourceClickable or
 * SingleSourceClickable values. For a suffix, the nav id later becomes the prefix, then the
 * domain, then " : ", then the suffix.
 */
package com.obvitro.blue.metrics.clicks;

import com.obvitro.olmec.rest.models.NickProperty;

public abstract class BaseClickableSuffixProviderImpl implements ClickableSuffixProvider {
    @Override
    public String provideAgeGateSuccessNavId() {
        // ClickableFactory uses this as a whole nav id through SingleSourceClickable, so it is
        // reported without any domain.
        return "Age Gate Success";
    }
    @Override
    public String provideArbitrationFAQSelectedSuffix() {
        return "Arbitration FAQ Selected";
    }
    @Override
    public String provideAutoplayClickableSuffix(int index) {
        // No separator goes between the word and the number: index 2 gives "Autoplay2".
        return String.format("Autoplay%d", index);
    }
    @Override
    public String provideChangeLanguageSuffix() {
        return "Change Language";
    }
    @Override
    public String provideCloseButtonSuffix() {
        return "X Button";
    }
    @Override
    public String provideClosedCaptionsSelectedSuffix() {
        return "Closed Captions Selected";
    }
    @Override
    public String provideContactUsSuffix() {
        return "Contact Us";
    }
    @Override
    public String provideContentItemClickableSuffix(int row, int col) {
        // Row and column are written as given. Row 2, col 5 gives "cb2 : 5", which with the empty
        // prefix and domain "Home" becomes the nav id "Home : cb2 : 5".
        return String.format("cb%d : %d", row, col);
    }
    @Override
    public String provideCopyrightComplianceSuffix() {
        return "Copyright Compliance";
    }
    @Override
    public String provideEULASelectedSuffix() {
        return "EULA Selected";
    }
    @Override
    public String provideEnjoyMoreEpisodesSuffix() {
        return "Enjoy More Free Episodes Selected";
    }
    @Override
    public String provideEpisodesHubButtonSuffix() {
        return "Episodes Hub Button";
    }
    @Override
    public String provideFAQSelectedSuffix() {
        return "FAQ Selected";
    }
    @Override
    public String provideFeaturedContentItemClickablePrefix() {
        // ClickableFactory pairs this with provideFeaturedContentItemClickableSuffix. Prefix "Feat
        // : ", domain "Home" and index 3 produce "Feat : Home : 3".
        return "Feat : ";
    }
    @Override
    public String provideFeaturedContentItemClickableSuffix(int index) {
        return String.format("%d", index);
    }
    @Override
    public String provideGamesHubButtonSuffix() {
        return "Games Hub Button";
    }
    @Override
    public String provideHomeButtonSelectedSuffix() {
        return "Home Button Selected";
    }
    @Override
    public String provideImprintSuffix() {
        return "Imprint Selected";
    }
    @Override
    public String provideInAppBackButtonSuffix() {
        return "Back Button";
    }
    @Override
    public String provideLiveTvButtonSuffix() {
        return "Live TV Button";
    }
    @Override
    public String provideNativeBackButtonSuffix() {
        return "Native Device Back Button";
    }
    @Override
    public String providePrivacyButtonSuffix() {
        return "Privacy Button";
    }
    @Override
    public String providePrivacySelectedSuffix() {
        return "Privacy Policy";
    }
    @Override
    public String providePropertySelectorClickableSuffix(NickProperty property) {
        // A null property throws NullPointerException at urlKey().
        return String.format("%s : property selector", property.urlKey());
    }
    @Override
    public String provideRecentChangesSuffix() {
        return "Recent Changes Selected";
    }
    @Override
    public String provideSettingsSelectedSuffix() {
        return "Grownups";
    }
    @Override
    public String provideSupportSelectedClickableSuffix() {
        return "Support Selected";
    }
    @Override
    public String provideTVESignOutButtonSuffix() {
        return "TVE Sign Out Button";
    }
    @Override
    public String provideTapAwaySuffix() {
        return "Tap Away";
    }
    @Override
    public String provideTermsOfUseSuffix() {
        return "Terms of Use";
    }
    @Override
    public String provideVideoRelatedTrayClickableSuffix(int index) {
        // tray position is reported starting from 1
        return String.format("Video Related Tray %d", index + 1);
    }

    @Override
    public String provideTveCtaTapAway() {
        // Returned as a complete nav id: ClickableFactory wraps it in SingleSourceClickable, which
        // ignores the domain. So the " : " separator here is part of the literal rather than added
        // by getNavId.
        return "TVE-CTA : Tap Away";
    }

    @Override
    public String provideTveTapAway() {
        return "TVE : Tap Away";
    }
}
