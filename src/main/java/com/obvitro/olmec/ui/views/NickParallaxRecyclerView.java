package com.obvitro.olmec.ui.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A {@link android.support.v7.widget.RecyclerView} that allows views inside it to scroll with a
 * parallax
 * <p/>
 * <p/>
 * IMPORTANT: This view waives scrolling control
 */

public class NickParallaxRecyclerView extends RecyclerView {
    public NickParallaxRecyclerView(Context context) {
        super(context);
    }

    public NickParallaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NickParallaxRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Every ACTION_MOVE is swallowed without dispatch, so neither the list nor its children scroll
     * by dragging. Taps and other actions still go through.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() != MotionEvent.ACTION_MOVE) {
            return super.dispatchTouchEvent(e);
        } else {
            return true;
        }
    }
}
