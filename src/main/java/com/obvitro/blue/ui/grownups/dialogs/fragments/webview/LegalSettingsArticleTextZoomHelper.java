/*
 * Picks the text zoom resource for a legal article from its type: EULA and CHANGES have their own
 * values, and every other type falls back to the shared legal zoom.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleType;

class LegalSettingsArticleTextZoomHelper implements SettingsArticleTextZoomHelper {
    private final LegalArticleType legalArticleType;

    LegalSettingsArticleTextZoomHelper(LegalArticleType legalArticleType) {
        this.legalArticleType = legalArticleType;
    }

    @Override
    public int getTextZoomResourceId() {
        switch(legalArticleType) {
            case EULA:
                return R.integer.eula_text_zoom_percent;
            case CHANGES:
                return R.integer.recent_changes_text_zoom_percent;
            default: return R.integer.legal_text_zoom_percent;
        }
    }
}
