package com.obvitro.olmec.media.animation;

import android.content.Context;
import android.widget.ImageView;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.obvitro.olmec.common.logging.NLog;
import com.obvitro.olmec.media.sound.NickSoundManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays a character's frame animation in an ImageView once its voice-over starts playing.
 */
public class CharacterAnimator implements SequenceAnimator {

    private static final String TAG = "CharacterAnimator";
    private static final Map<Integer, Integer> CUSTOM_INTERVALS = new HashMap<>();
    private final Runnable startAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    };
    /**
     * Forwards "animation finished" to the optional listener, and does nothing while none is set.
     */
    private final ListenableAnimationDrawable.OnAnimationFinishedListener onAnimationFinishedListener = () -> {
        if (this.listener.isPresent()) {
            this.listener.get().onAnimationCompleted();
        }
    };
    private Context context;
    private NickSoundManager nickSoundManager;
    private ImageView container;
    private int defaultInterval;
    private ListenableAnimationDrawable animationDrawable;
    private Optional<Listener> listener = Optional.absent();
    /**
     * Starts the animation once the voice-over has started playing.
     */
    private NickSoundManager.OnVoiceOverPlayerListener onVoiceOverPlayerListener = new NickSoundManager.OnVoiceOverPlayerListener() {
        @Override
        public void onStart(int totalDuration) {
            NLog.d(TAG, "Total Sound duration = " + totalDuration);
            nickSoundManager.setOnVoiceOverPlayerListener(null);
            playAnimation();
        }

        @Override
        public void onComplete() {
        }
    };

    public CharacterAnimator(Context context, NickSoundManager nickSoundManager, int[] frameResIds) {
        this.context = Preconditions.checkNotNull(context, TAG + " requires a context");
        this.nickSoundManager = nickSoundManager;
        // 1000 ms / 24 frames ≈ 41.7 ms, rounded to 42.
        this.defaultInterval = 42; // 24 frames per second
        this.animationDrawable = new ListenableAnimationDrawable();
        for (int frameResId : frameResIds) {
            animationDrawable.addFrame(context.getDrawable(frameResId), defaultInterval);
        }
        animationDrawable.setAnimationFinishListener(onAnimationFinishedListener);
    }

    /**
     * Shows the animation in the container once the next voice-over starts playing, and tells the
     * listener when it has finished.
     */
    public void animateOnVoiceOver(ImageView container, Listener listener) {
        this.container = container;
        this.listener = Optional.fromNullable(listener);
        nickSoundManager.setOnVoiceOverPlayerListener(onVoiceOverPlayerListener);
    }

    /**
     * Resets the animation, shows it as the container's background and starts it on the container's thread
     */
    private void playAnimation() {
        // Quietly does nothing until a container is available.
        if (container == null || animationDrawable == null) {
            return;
        }
        // Stopping first rewinds the drawable and clears its finished flag, so a replay can report
        // completion again.
        animationDrawable.stop();
        container.setBackground(animationDrawable);
        // Starting is queued on the view's message queue, so it runs after the new background has
        // been applied.
        container.post(startAnimationRunnable);
    }
}
