/*
 * View contract for the settings article dialog: it exposes the legal content view and the
 * tracking layout, sets the switch's starting state and shows the title.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp;

import android.widget.RelativeLayout;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;
import com.obvitro.blue.ui.common.views.legal.NickLegalView;

public interface SettingsArticleDialogFragmentView extends NickDialogFragmentView<SettingsArticleDialogFragmentPresenter> {

    NickLegalView getLegalView();

    RelativeLayout getTrackingLayout();

    void setupTrackingOptOutSwitcher(boolean trackingOptOut);

    @Override
    void setTitleText(String title);
}
