/*
 * Builds the page-view reporter for a settings article from the two type names. Exactly one name
 * must be non-null: a legal name gives a helper using the privacy reporter, and a grown-ups name
 * gives one using the grown-ups reporter. The reporter for the other kind is ignored.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview;

import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.metrics.reporting.PrivacyReporter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleType;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleType;

public class SettingsArticleDialogFragmentReportingHelperFactory {
    public SettingsArticleDialogFragmentReportingHelper createReportingHelper(
            String legalArticleTypeName,
            String grownupsArticleTypeName,
            GrownupsReporter grownupsReporter,
            PrivacyReporter privacyReporter) {

        boolean isLegalArticleType = legalArticleTypeName != null;

        // Logical XOR. Validate that only one of the two is not null
        if (isLegalArticleType == (grownupsArticleTypeName != null)) {
            // Both null gives false == false and both set gives true == true, so either case
            // throws; one set, one null passes.
            throw new IllegalArgumentException("Require exactly one non-null type");
        }

        if (isLegalArticleType) {
            // A name that matches no constant makes valueOf throw IllegalArgumentException.
            LegalArticleType legalArticleType = LegalArticleType.valueOf(legalArticleTypeName);

            return new LegalSettingsArticleDialogFragmentReportingHelper(
                    privacyReporter,
                    legalArticleType);
        } else {
            GrownupsArticleType grownupsArticleType =
                    GrownupsArticleType.valueOf(grownupsArticleTypeName);

            return new GrownupsSettingsArticleDialogFragmentReportingHelper(
                    grownupsReporter,
                    grownupsArticleType);
        }
    }
}
