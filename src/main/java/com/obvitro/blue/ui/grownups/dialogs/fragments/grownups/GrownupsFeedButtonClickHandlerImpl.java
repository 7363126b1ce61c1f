/*
 * Handles the FAQ and closed-captions button taps. Each handler records a click through
 * ClickTracker, using the clickable that the factory returns for that button. It then asks
 * GrownupsDialogHelper to open the settings-article dialog, with args built for the matching
 * article type. Both handlers keep the same order: first track the click, then show the dialog.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups;

import android.app.Activity;
import android.os.Bundle;

import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragment;

import javax.inject.Provider;

public class GrownupsFeedButtonClickHandlerImpl implements GrownupsFeedButtonClickHandler {

    private final ClickTracker clickTracker;
    private final ClickableFactory clickableFactory;
    private final Provider<Bundle> bundleProvider;
    private final GrownupsDialogHelper grownupsDialogHelper;

    public GrownupsFeedButtonClickHandlerImpl(ClickTracker clickTracker, ClickableFactory clickableFactory, Provider<Bundle> bundleProvider, GrownupsDialogHelper grownupsDialogHelper) {
        this.clickTracker = clickTracker;
        this.clickableFactory = clickableFactory;
        this.bundleProvider = bundleProvider;
        this.grownupsDialogHelper = grownupsDialogHelper;
    }

    @Override
    public void onFaqButtonClicked(Activity activity) {
        clickTracker.trackClick(clickableFactory.getFAQSelectedClickable());
        // The Bundle provider and the FAQ article type go to makeArgs, which builds the args for
        // the settings-article dialog.
        grownupsDialogHelper.showDialog(NickAppDialogId.getSettingsArticle(), SettingsArticleDialogFragment.makeArgs(bundleProvider, GrownupsArticleType.FAQ));
    }

    @Override
    public void onCcButtonClicked() {
        clickTracker.trackClick(clickableFactory.getClosedCaptionsClickable());
        // Uses the same dialog id as the FAQ path; only the article type, CC_CONTACT, differs.
        grownupsDialogHelper.showDialog(NickAppDialogId.getSettingsArticle(), SettingsArticleDialogFragment.makeArgs(bundleProvider, GrownupsArticleType.CC_CONTACT));
    }
}
