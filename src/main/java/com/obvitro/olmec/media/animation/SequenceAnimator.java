/*
 * Its nested Listener is told when an animation sequence completes.
 */
package com.obvitro.olmec.media.animation;

public interface SequenceAnimator {

    interface Listener {

        void onAnimationCompleted();
    }
}
