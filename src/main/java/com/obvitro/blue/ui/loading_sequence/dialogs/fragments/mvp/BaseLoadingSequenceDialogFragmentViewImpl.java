/*
 * Base playback view for the loading-sequence dialog. A NickMediaPlayer renders into the bound
 * TextureView, and player completion, player failure and skip clicks are passed to the presenter.
 * The presenter hands over URIs with setVideoSequence and then drives playback, while
 * currentSequenceVideo picks the URI that resume uses. Subclasses supply the LoadingSequence and
 * can override completion and preparation to step through several videos.
 */
package com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;
import com.obvitro.olmec.ui.utils.NickMediaPlayer;

public abstract class BaseLoadingSequenceDialogFragmentViewImpl<P extends BaseLoadingSequenceDialogFragmentPresenter>
        extends NickDialogFragmentViewImpl<P>
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        BaseLoadingSequenceDialogFragmentView<P> {

    @BindView(R.id.video_view) protected TextureView textureView;
    @BindView(R.id.skip_button) protected Button skipButton;
    /**
     * The method reference captures presenter as it is when this initializer runs, which is right
     * after the superclass constructor returns.
     */
    protected final NickMediaPlayer.Callback playerCallback = presenter::onVideoPlaybackFailed;
    protected NickMediaPlayer nickMediaPlayer;
    protected Uri[] videoSequence;
    /**
     * Index into videoSequence used by resumeVideoSequence; this class only reads it, leaving
     * subclasses to set and advance it.
     */
    protected int currentSequenceVideo;

    public BaseLoadingSequenceDialogFragmentViewImpl(P presenter) {
        super(presenter);
    }

    @Override
    public View onCreateView(int layoutId, LayoutInflater inflater, ViewGroup parent
        , Bundle savedInstanceState) {

        View rootView = super.onCreateView(layoutId, inflater, parent, savedInstanceState);
        // The player exists only once onCreateView has run, so every playback method depends on
        // it. This view is passed for both MediaPlayer listeners.
        nickMediaPlayer = new NickMediaPlayer(
                textureView,
                this,
                this,
                playerCallback
        );
        return rootView;
    }

    @Override
    public void setSkipButtonVisibility(int visibility) {
        skipButton.setVisibility(visibility);
    }

    @Override
    public void continuePlayingSequences() {
        nickMediaPlayer.startVideo();
    }

    @Override
    public void resumeVideoSequence() {
        // Needs setVideoSequence to have been called and currentSequenceVideo to be a valid index,
        // or the array access fails.
        nickMediaPlayer.resumeVideo(videoSequence[currentSequenceVideo]);
    }

    @Override
    public void setVideoSequence(Uri[] videoSequence) {
        this.videoSequence = videoSequence;
    }

    @Override
    public void stopVideoSequence() {
        nickMediaPlayer.stopVideo();
    }

    @Override
    public void pauseVideoSequence() {
        nickMediaPlayer.pauseVideo();
    }

    @OnClick(R.id.skip_button)
    public void onSkipClicked() {
        presenter.onSkipButtonClicked();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        presenter.onVideoSequenceCompleted();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
    }
}
