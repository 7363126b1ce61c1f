/*
 * Turns a page view of a grown-ups settings article into the matching reporter call. The reporter
 * and article type are fixed at construction, so each call to reportPageView reports the same
 * event.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview;

import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleType;

public class GrownupsSettingsArticleDialogFragmentReportingHelper
        implements SettingsArticleDialogFragmentReportingHelper {

    private final GrownupsReporter grownupsReporter;
    private final GrownupsArticleType grownupsArticleType;

    public GrownupsSettingsArticleDialogFragmentReportingHelper(
            GrownupsReporter grownupsReporter,
            GrownupsArticleType grownupsArticleType) {
        this.grownupsReporter = grownupsReporter;
        this.grownupsArticleType = grownupsArticleType;
    }

    @Override
    public void reportPageView() {
        // FAQ and CC_CONTACT each map to one reporter method; every other type reports nothing,
        // and a null type throws NullPointerException here.
        switch(grownupsArticleType) {
            case FAQ: grownupsReporter.onFAQHelpshiftPageView();
                break;
            case CC_CONTACT: grownupsReporter.onClosedCaptioningPageView();
                break;
            default:
                break;
        }
    }
}
