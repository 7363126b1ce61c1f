/*
 * Presenter contract for the more-episodes dialog. The view forwards clicks on the get-started
 * button and on the provider-not-listed OK button to it.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;

public interface BaseMoreEpisodesDialogFragmentPresenter<
        M extends BaseMoreEpisodesDialogFragmentModel,
        V extends BaseMoreEpisodesDialogFragmentView> extends NickDialogFragmentPresenter<M, V> {

    void onGetStartedButtonClicked();

    void onProviderNotListedOkButtonClicked();

}
