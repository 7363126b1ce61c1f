package com.obvitro.olmec.media.animation;

import android.graphics.drawable.AnimationDrawable;

/**
 * AnimationDrawable that notifies an OnAnimationFinishedListener when its last frame is selected
 */
class ListenableAnimationDrawable extends AnimationDrawable {

    /** A control indicating animation finished state. */
    private boolean finished;
    /** A listener which is called if the animation has finished. */
    private OnAnimationFinishedListener animationFinishListener;

    void setAnimationFinishListener(OnAnimationFinishedListener animationFinishListener) {
        this.animationFinishListener = animationFinishListener;
    }

    @Override
    public void stop() {
        super.stop();
        // Clears the flag so the next run can notify again.
        finished = false;
    }

    @Override
    public boolean selectDrawable(int index) {
        boolean handled = super.selectDrawable(index);
        // Fires once per run, on the last frame. "index != 0" excludes single-frame animations,
        // where the last frame is also the frame selected on reset.
        if (animationFinishListener != null
                && !finished
                && index != 0
                && index == this.getNumberOfFrames() - 1) {
            finished = true;
            animationFinishListener.onAnimationFinished();
        }
        return handled;
    }

    interface OnAnimationFinishedListener {
        void onAnimationFinished();
    }
}
