/*
 * Static setters that assign each injected dependency to its field on a GrownupsDialogFragment.
 * The fields are protected, so this class in the same package can write them directly. Each method
 * sets one field without checks, so a repeat call replaces the earlier value and a null is stored
 * as given.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups;

import android.os.Bundle;

import com.obvitro.blue.contentportability.ContentPortability;
import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.metrics.reporting.TVEOriginTracker;
import com.obvitro.blue.support.UserSupportManager;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.common.utils.SoundPlayer;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapter;

import javax.inject.Provider;

public final class GrownupsDialogFragment_MembersInjector {

    public static void injectUserSupportManager(
            GrownupsDialogFragment instance, UserSupportManager userSupportManager) {
        instance.userSupportManager = userSupportManager;
    }

    public static void injectTveAuthManager(
            GrownupsDialogFragment instance, TVEAuthManager tveAuthManager) {
        instance.tveAuthManager = tveAuthManager;
    }

    public static void injectGrownupsReporter(
            GrownupsDialogFragment instance, GrownupsReporter grownupsReporter) {
        instance.grownupsReporter = grownupsReporter;
    }

    /**
     * Stores the provider rather than a Bundle; onEnjoyMoreButtonClicked asks it for a bundle on
     * each click.
     */
    public static void injectBundleProvider(
            GrownupsDialogFragment instance, Provider<Bundle> bundleProvider) {
        instance.bundleProvider = bundleProvider;
    }

    public static void injectArticleAdapter(
            GrownupsDialogFragment instance, GrownupsArticleAdapter articleAdapter) {
        // The fragment, its count subscription and its TVE listener all write into this adapter.
        instance.articleAdapter = articleAdapter;
    }

    public static void injectFeedButtonClickHandler(
            GrownupsDialogFragment instance,
            GrownupsFeedButtonClickHandler feedButtonClickHandler) {
        instance.feedButtonClickHandler = feedButtonClickHandler;
    }

    public static void injectGrownupsDialogHelper(
            GrownupsDialogFragment instance, GrownupsDialogHelper grownupsDialogHelper) {
        instance.grownupsDialogHelper = grownupsDialogHelper;
    }

    public static void injectSoundPlayer(GrownupsDialogFragment instance, SoundPlayer soundPlayer) {
        instance.soundPlayer = soundPlayer;
    }

    /**
     * The fragment subscribes to this object's feed-reload stream in onViewCreated, so it must be
     * set before then.
     */
    public static void injectContentPortability(
            GrownupsDialogFragment instance, ContentPortability contentPortability) {
        instance.contentPortability = contentPortability;
    }

    public static void injectTveOriginTracker(
            GrownupsDialogFragment instance, TVEOriginTracker tveOriginTracker) {
        instance.tveOriginTracker = tveOriginTracker;
    }

    /**
     * Used only by onContactUsButtonClicked to open the contact-us page.
     */
    public static void injectContactUsPolicy(
            GrownupsDialogFragment instance, ContactUsPolicy contactUsPolicy) {
        instance.contactUsPolicy = contactUsPolicy;
    }
}
