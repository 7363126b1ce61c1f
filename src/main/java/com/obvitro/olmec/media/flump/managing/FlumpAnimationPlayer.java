/*
 * Plays one animation at a time on a FlumpAnimationView, fetching it through a FlumpDataManager.
 * setup must be called before playAnimation or stopPlaying because both use the view.
 * playAnimation starts one retrieval; the listener prepares and starts the view when an animation
 * arrives, or reports completion when none does, and then clears the pending retrieval.
 * stopPlaying stops the view and cancels any retrieval still pending.
 */
package com.obvitro.olmec.media.flump.managing;

import com.google.common.base.Optional;
import com.obvitro.olmec.common.logging.NLog;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.ui.FlumpAnimationView;

/**
 * Plays flump animations retrieved through a {@link FlumpDataManager}
 * on a {@link FlumpAnimationView}.
 */
public class FlumpAnimationPlayer {
    private final FlumpDataManager flumpDataManager;

    /**
     * Present only while a retrieval is in flight; it is cleared by the listener or by
     * stopPlaying.
     */
    private Optional<FlumpDataManager.Retrieval> animationRetrieval = Optional.absent();
    private FlumpAnimationView animationView;
    private FlumpAnimationView.OnAnimationRenderingListener animationRenderingListener;

    public FlumpAnimationPlayer(FlumpDataManager flumpDataManager) {
        this.flumpDataManager = flumpDataManager;
    }

    public void setup(FlumpAnimationView animationView, FlumpAnimationView.OnAnimationRenderingListener animationRenderingListener) {
        this.animationView = animationView;
        this.animationRenderingListener = animationRenderingListener;
        animationView.setOnAnimationRenderingListener(animationRenderingListener);
    }

    public void playAnimation(String id) {
        // Requests made while a retrieval is pending or while the view already has an animation
        // are dropped, not queued.
        if (!animationRetrieval.isPresent() && !animationView.hasAnimation()) {
            NLog.d("FlumpAnimationPlayer: Starting retrieval of: " + id);
            animationRetrieval = Optional.of(flumpDataManager.retrieveAnimation(id, animationRetrievalListener));
        }
    }

    public void stopPlaying() {
        animationView.stopAnimation();
        if (animationRetrieval.isPresent()) {
            // Cancelling and clearing lets the next playAnimation call start a new retrieval.
            animationRetrieval.get().cancel();
            animationRetrieval = Optional.absent();
        }
    }

    private final FlumpDataManager.AnimationRetrievalListener animationRetrievalListener = new FlumpDataManager.AnimationRetrievalListener() {
        @Override
        public void onAnimationRetrieved(FlumpDataManager.Retrieval retrieval, Optional<FlumpAnimation> flumpAnimationOptional) {
            if (flumpAnimationOptional.isPresent()) {
                NLog.d("FlumpAnimationPlayer: Starting playing: " + flumpAnimationOptional.get().getId());

                animationView.prepareAnimation(flumpAnimationOptional.get());
                animationView.startAnimation();
            } else if (animationRenderingListener != null) {
                // nothing will be played, so report the animation as complete
                animationRenderingListener.onAnimationComplete();
            }

            // Cleared in both branches so that playAnimation will start again after this result.
            animationRetrieval = Optional.absent();
        }
    };
}
