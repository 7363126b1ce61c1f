/*
 * Builds the text zoom helper from the two type names, with exactly one allowed to be non-null. A
 * legal name is parsed into its type; a grown-ups name picks the single grown-ups helper.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview;

import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleType;

public class SettingsArticleTextZoomHelperFactory {
    public SettingsArticleTextZoomHelper createTextZoomHelper(
            String legalArticleTypeName,
            String grownupsArticleTypeName) {

        boolean isLegalArticleType = legalArticleTypeName != null;

        // Logical XOR. Validate that only one of the two is not null
        if (isLegalArticleType == (grownupsArticleTypeName != null)) {
            throw new IllegalArgumentException("Require exactly one non-null type");
        }

        if (isLegalArticleType) {
            LegalArticleType legalArticleType = LegalArticleType.valueOf(legalArticleTypeName);

            return new LegalSettingsArticleTextZoomHelper(legalArticleType);
        } else {
            // The grown-ups name is checked for null but not parsed, so any non-null string
            // reaches this helper.
            return new GrownupsSettingsArticleTextZoomHelper();
        }
    }
}
