/*
 * Abstract dialog fragment that plays a loading video sequence and acts as the presenter for its
 * view. Lifecycle callbacks pause, resume and stop playback. When the sequence completes, fails or
 * is skipped, the fragment tells LoadingScreenCallback that the minimum load time has been
 * reached, and it does so at most once. While an error dialog is showing, errorIsDisplayed keeps
 * onResume from restarting the video. initView reads the display size so the model can pick video
 * URIs for this screen.
 */
package com.obvitro.blue.ui.loading_sequence.dialogs.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreen;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenCallback;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.BaseLoadingSequenceDialogFragmentModel;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.BaseLoadingSequenceDialogFragmentPresenter;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.BaseLoadingSequenceDialogFragmentView;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public abstract class BaseLoadingSequenceDialogFragment<V extends BaseLoadingSequenceDialogFragmentView,
        C extends NickBaseDialogFragmentComponent>
        extends NickMainBaseDialogFragment<
        BaseLoadingSequenceDialogFragmentModel,
        V,
        C>
        implements LoadingScreen, BaseLoadingSequenceDialogFragmentPresenter<V> {

    /**
     * Completion, failure and skip can all reach handleSequenceCompleted; this flag makes sure
     * only the first of them notifies the callback.
     */
    private final AtomicBoolean minimumLoadTimeReached = new AtomicBoolean(false);

    @Inject
    protected LoadingScreenCallback callback;

    @Inject
    protected NickAppConfig appConfig;

    /**
     * Set by onErrorDialogShown and cleared by onErrorDialogDismissed.
     */
    private boolean errorIsDisplayed;

    @Override
    public void onResume() {
        super.onResume();

        if (!errorIsDisplayed) {
            view.resumeVideoSequence();
        }
    }

    @Override
    public void onPause() {
        // Playback is paused before the superclass runs its own pause handling.
        view.pauseVideoSequence();

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        view.stopVideoSequence();
    }

    @Override
    public void onSkipButtonClicked() {
        // The callback hears about the minimum load time first, and only then is it asked to
        // dismiss the dialog.
        handleSequenceCompleted();
        callback.forceDialogDismissal();
    }

    @Override
    public void onVideoSequenceCompleted() {
        handleSequenceCompleted();
    }

    @Override
    public void onVideoPlaybackFailed() {
        handleSequenceCompleted();
    }

    /**
     * Back press finishes the whole activity rather than closing only the dialog; a detached
     * fragment has no activity, so nothing happens.
     */
    @Override
    public void onBackPressed(ClickableFactory.BackButtonType backButtonType) {
        Activity activity = getActivity();

        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onErrorDialogShown() {
        errorIsDisplayed = true;
        view.pauseVideoSequence();
    }

    @Override
    public void onErrorDialogDismissed() {
        errorIsDisplayed = false;
        view.resumeVideoSequence();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view.getContext());
    }

    protected void initView(Context context) {
        // The skip button is made visible only on the debug build type; otherwise its visibility
        // stays as the layout set it.
        if(isLoaderSkippable()) {
            view.setSkipButtonVisibility(View.VISIBLE);
        }

        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // getSize fills the point with the display width and height in pixels, and the model uses
        // them to choose the URIs.
        defaultDisplay.getSize(point);
        int deviceWidth = point.x;
        int deviceHeight = point.y;
        Uri[] videoSequenceUries =
                model.getLoadingSequenceUri(view.getLoadingSequence(), deviceWidth, deviceHeight, context);

        view.setVideoSequence(videoSequenceUries);
    }

    private void handleSequenceCompleted() {
        // Only a caller that flips the flag from false to true gets into the branch; a second
        // completion finds it already true and is ignored.
        if (minimumLoadTimeReached.compareAndSet(false, true)) {
            callback.onMinimumLoadTimeReached();
        }
    }

    private boolean isLoaderSkippable() {
        return "debug".equals(appConfig.getBuildType());
    }
}
