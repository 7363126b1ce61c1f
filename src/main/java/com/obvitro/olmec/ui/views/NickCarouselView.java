/*
 * Pager whose user touch handling can be switched off at runtime. Its page margin and off-screen
 * page limit are read from resources when it is built.
 */
package com.obvitro.olmec.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obvitro.olmec.R;

public class NickCarouselView extends NickVelocityViewPager {

    /**
     * Starts true, so the pager behaves normally until setUserTouchEnabled(false) is called.
     */
    private boolean userTouchEnabled = true;

    public NickCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOffscreenPageLimit(context.getResources().getInteger(R.integer.nick_carousel_offscreen_item_limit));
        setPageMargin(context.getResources().getDimensionPixelSize(R.dimen.nick_carousel_item_margin));
    }

    public void setUserTouchEnabled(boolean userTouchEnabled) {
        this.userTouchEnabled = userTouchEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (userTouchEnabled) {
            return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (userTouchEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        // When touch is disabled, returning true takes every gesture away from the child pages.
        // onTouchEvent then consumes the gesture without paging, so neither the pager nor its
        // pages react.
        return true;
    }

}
