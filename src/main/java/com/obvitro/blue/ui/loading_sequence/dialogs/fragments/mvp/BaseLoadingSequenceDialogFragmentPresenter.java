/*
 * Presenter contract for the loading-sequence dialog, tied to its model and view. The view reports
 * skip clicks, sequence completion and playback failure through it.
 */
package com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;

public interface BaseLoadingSequenceDialogFragmentPresenter<V extends BaseLoadingSequenceDialogFragmentView>
    extends NickDialogFragmentPresenter<BaseLoadingSequenceDialogFragmentModel, V> {

    void onSkipButtonClicked();
    void onVideoSequenceCompleted();
    void onVideoPlaybackFailed();
}
