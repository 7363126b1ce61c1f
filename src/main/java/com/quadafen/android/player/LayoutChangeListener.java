/*
 * Android View.OnLayoutChangeListener that remembers one view and, on each layout change, passes
 * it to _lambda$null$14 on the player implementation along with the callback's view and its new
 * and old bounds.
 */
package com.quadafen.android.player;

import android.view.View;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private final VMNVideoPlayerImpl impl;
    private final View view;

    private LayoutChangeListener(VMNVideoPlayerImpl impl, View view) {
        this.impl = impl;
        this.view = view;
    }

    public static View.OnLayoutChangeListener create(VMNVideoPlayerImpl impl, View view) {
        return new LayoutChangeListener(impl, view);
    }

    /**
     * The captured view is sent ahead of v, so the handler gets both the view this listener was
     * made for and the view that reported the change, which need not be the same object.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        impl._lambda$null$14(view, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
