/*
 * Turns a page view of a legal settings article into the matching privacy reporter call. The
 * reporter and article type are fixed at construction. POLICY, EULA, ARBITRATION_FAQ and CHANGES
 * each have their own event.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview;

import com.obvitro.blue.metrics.reporting.PrivacyReporter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleType;

public class LegalSettingsArticleDialogFragmentReportingHelper
        implements SettingsArticleDialogFragmentReportingHelper {

    private final PrivacyReporter privacyReporter;
    private final LegalArticleType legalArticleType;

    public LegalSettingsArticleDialogFragmentReportingHelper(
            PrivacyReporter privacyReporter,
            LegalArticleType legalArticleType) {
        this.privacyReporter = privacyReporter;
        this.legalArticleType = legalArticleType;
    }

    @Override
    public void reportPageView() {
        // Any other type reports nothing, and a null type throws NullPointerException at this
        // switch.
        switch(legalArticleType) {
            case POLICY: privacyReporter.onPrivacyPolicyPageView();
                break;
            case EULA:
                privacyReporter.onEULAPageView();
                break;
            case ARBITRATION_FAQ:
                privacyReporter.onArbitrationFAQPageView();
                break;
            case CHANGES:
                privacyReporter.onRecentChangesPageView();
                break;
            default:
                break;
        }
    }
}
