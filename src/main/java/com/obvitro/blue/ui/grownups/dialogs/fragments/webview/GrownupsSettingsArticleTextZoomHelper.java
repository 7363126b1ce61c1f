/*
 * Gives every grown-ups article the same text zoom resource, whatever its type.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview;

import com.nickappintl.android.nickjr.R;

class GrownupsSettingsArticleTextZoomHelper implements SettingsArticleTextZoomHelper {

    @Override
    public int getTextZoomResourceId() {
        return R.integer.legal_text_zoom_percent;
    }
}
