/*
 * Presenter contract for the settings article dialog, adding one hook that receives the tracking
 * switch's new checked state from the view.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;

public interface SettingsArticleDialogFragmentPresenter extends
        NickDialogFragmentPresenter<SettingsArticleDialogFragmentModel, SettingsArticleDialogFragmentView> {

    void onTrackingOptOutChanged(boolean trackingOptOut);

}
