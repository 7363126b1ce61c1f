/*
 * Sets the text of a display-message view and animates it in and out. The view starts shifted down
 * by its own height, slides up to its resting place, waits, then slides back down and is set to
 * GONE.
 */
package com.obvitro.blue.ui.tve;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.media.animation.SimpleAnimationListener;

public final class TVEDisplayMessageViewHelper  {

    public static void setTextAndAnimateView(final View view, String message) {
        TextView textView = (TextView) view.findViewById(R.id.tve_display_message_text);
        textView.setText(message);

        animateDisplayMessageView(view);
    }

    private static void animateDisplayMessageView(final View view) {
        // Moves the view down before the set starts, because the start listener makes it visible
        // during the 132 ms delay before the slide-in. The height is read now, so a view with zero
        // height does not move.
        view.setTranslationY(view.getHeight());

        ObjectAnimator animatorIn = createTranslationYAnimator(view,
                132,
                new DecelerateInterpolator(),
                330,
                view.getHeight(),
                0);

        // playSequentially starts this animator only after the slide-in ends, so its 3000 ms delay
        // is the time the message rests; the whole run lasts 132 + 330 + 3000 + 330 = 3792 ms.
        ObjectAnimator animatorOut = createTranslationYAnimator(view,
                3000,
                new AccelerateInterpolator(),
                330,
                0,
                view.getHeight());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorIn, animatorOut);
        animatorSet.addListener(new SimpleAnimationListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hides the view once the slide-out ends, leaving it GONE until the next call.
                view.setVisibility(View.GONE);
            }

        });
        animatorSet.start();
    }

    /**
     * Animates the view's translationY from startPosition to endPosition over duration ms, after
     * startDelay ms.
     */
    private static ObjectAnimator createTranslationYAnimator(View view, int startDelay, Interpolator interpolator, int duration, int startPosition, int endPosition) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", startPosition, endPosition);
        objectAnimator.setStartDelay(startDelay);
        objectAnimator.setInterpolator(interpolator);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

}
