package com.obvitro.olmec.ui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A {@link AppCompatTextView} that notifies an observer when visibility
 * has changed.
 */
public class VisibilityChangeTextView extends AppCompatTextView {

    public VisibilityChangeTextView(final Context context) {
        super(context);
    }

    public VisibilityChangeTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisibilityChangeTextView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * When this is null nobody is notified. Setting a new listener replaces the previous one.
     */
    private OnVisibilityChangedListener onVisibilityChangedListener;

    @Override
    public void setVisibility(final int visibility) {
        // The listener runs before super.setVisibility, so getVisibility() inside the callback
        // still returns the old value. Setting the same value notifies nobody.
        if (visibility != getVisibility()) {
            if (onVisibilityChangedListener != null) {
                onVisibilityChangedListener.onVisibilityChanged(visibility);
            }
        }

        super.setVisibility(visibility);
    }

    /**
     * Sets the listener that is notified when the visibility changes.
     */
    public void setOnVisibilityChangedListener(OnVisibilityChangedListener onVisibilityChangedListener) {
        this.onVisibilityChangedListener = onVisibilityChangedListener;
    }

    /**
     * Visibility changed listener interface.
     */
    public interface OnVisibilityChangedListener {
        /**
         * Visibility has been changed.
         */
        void onVisibilityChanged(int visibility);
    }

}
