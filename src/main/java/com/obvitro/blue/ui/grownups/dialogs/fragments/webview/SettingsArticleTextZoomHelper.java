package com.obvitro.blue.ui.grownups.dialogs.fragments.webview;

/**
 * Gives the integer resource id to use for the article's text zoom.
 */
public interface SettingsArticleTextZoomHelper {
    int getTextZoomResourceId();
}
