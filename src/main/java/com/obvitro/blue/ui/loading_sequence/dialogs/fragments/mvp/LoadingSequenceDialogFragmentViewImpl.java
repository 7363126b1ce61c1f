package com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp;

import android.media.MediaPlayer;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.loading_sequence.utils.LoadingSequence;

public class LoadingSequenceDialogFragmentViewImpl
        extends BaseLoadingSequenceDialogFragmentViewImpl<BaseLoadingSequenceDialogFragmentPresenter>
        implements LoadingSequenceDialogFragmentView {

    /**
     * Order matters. Index 0 advances on completion, index 1 reports the sequence complete, and
     * index 2 loops.
     */
    private static final LoadingSequence SEQUENCE = new LoadingSequence(new int[] {
            R.raw.intro_static,
            R.raw.intro,
            R.raw.intro_loop
    });

    public LoadingSequenceDialogFragmentViewImpl(BaseLoadingSequenceDialogFragmentPresenter presenter) {
        super(presenter);
        // start currentVideo at the first video
        currentSequenceVideo = 0;
    }

    @Override
    public LoadingSequence getLoadingSequence() {
        return SEQUENCE;
    }

    @Override
    public void continuePlayingSequences() {
        // The hard-coded 2 ties this to the three-entry SEQUENCE. At the last index nothing is
        // prepared and the current video is started again.
        if (currentSequenceVideo >= 0 && currentSequenceVideo < 2) {
            // prepare the next video of the sequence if the current one isn't the last.
            currentSequenceVideo++;
            nickMediaPlayer.prepareVideo(videoSequence[currentSequenceVideo], 0);
        }
        super.continuePlayingSequences();
    }

    @Override
    public void resumeVideoSequence() {
        nickMediaPlayer.resumeVideo(videoSequence[currentSequenceVideo]);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Index 2 loops and should not complete, so in practice only index 1 reports completion.
        if(currentSequenceVideo >= 1) {
            // a video past the static one has finished, so the sequence is done
            presenter.onVideoSequenceCompleted();
        } else {
            // continue playing the next video
            continuePlayingSequences();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The index is advanced before prepareVideo, so it already names the video being prepared.
        if (currentSequenceVideo == 2) {
            mediaPlayer.setLooping(true);
        }
    }
}
