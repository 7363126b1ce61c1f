package com.obvitro.blue.ui.common.views.bala;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.nickappintl.android.nickjr.R;

/**
 * This class holds the fade animations used to show and hide the Bala notification view.
 */
class BalaNotificationViewAnimations {

    private final BaseBalaNotificationView baseBalaNotificationView;

    BalaNotificationViewAnimations(BaseBalaNotificationView baseBalaNotificationView) {
        this.baseBalaNotificationView = baseBalaNotificationView;
    }

    /**
     * Apply the fade-in animation.
     */
    void applyFadeIn() {
        applyFadeAnimation(R.animator.bala_notification_fade_in, fadeInListener);
    }

    /**
     * Apply the fade-out animation.
     */
    void applyFadeOut() {
        applyFadeAnimation(R.animator.bala_notification_fade_out, fadeOutListener);
    }

    /**
     * Apply a fade animation indicated by the animatorResId and assign the provided listener to
     * the animation associated with this view.
     *
     * @param animatorResId the animator resource ID to use to create the animation
     * @param listener the {@link android.animation.Animator.AnimatorListener} to add to the animation set
     */
    private void applyFadeAnimation(int animatorResId, Animator.AnimatorListener listener) {
        // Each call inflates a new Animator and attaches only the given listener, so listeners
        // never pile up across repeated shows and hides.
        Animator animator = AnimatorInflater.loadAnimator(baseBalaNotificationView.getContext(), animatorResId);
        animator.addListener(listener);
        // Binds the inflated animator to the notification view, so its animated properties apply
        // to the whole view.
        animator.setTarget(baseBalaNotificationView);
        animator.start();
    }

    /**
     * An animation listener to set the base Bala notification view to be visible when the fade-in
     * animation begins.
     */
    private final Animator.AnimatorListener fadeInListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            // Visibility is set when the fade-in starts, because an earlier fade-out may have left
            // the view GONE.
            baseBalaNotificationView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * An animation listener to set the base Bala notification view to be gone when the fade-out
     * animation finishes.
     */
    private final Animator.AnimatorListener fadeOutListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // GONE is set only once the fade-out ends, so the fade stays visible. After that the
            // view takes no layout space and gets no touches.
            baseBalaNotificationView.setVisibility(View.GONE);
        }
    };
}
