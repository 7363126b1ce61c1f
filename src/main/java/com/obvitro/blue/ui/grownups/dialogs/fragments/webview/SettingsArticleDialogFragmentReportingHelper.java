/*
 * Reports a page view for whichever article type it was built with.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview;

public interface SettingsArticleDialogFragmentReportingHelper {
    void reportPageView();
}
