/*
 * View contract that the presenter drives. It takes the URI array, starts, continues, pauses,
 * resumes and stops playback, toggles the skip button, and names which LoadingSequence to load.
 */
package com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp;

import android.net.Uri;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;
import com.obvitro.blue.ui.loading_sequence.utils.LoadingSequence;

public interface BaseLoadingSequenceDialogFragmentView<P extends BaseLoadingSequenceDialogFragmentPresenter>
    extends NickDialogFragmentView<P> {

    void setSkipButtonVisibility(int visibility);
    void continuePlayingSequences();
    void resumeVideoSequence();
    void setVideoSequence(Uri[] video);
    void stopVideoSequence();
    void pauseVideoSequence();
    LoadingSequence getLoadingSequence();
}
