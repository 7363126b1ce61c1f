package com.obvitro.olmec.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.obvitro.olmec.R;

/**
 * A {@link SeekBar} rotated to be shown vertically.
 */
public class VerticalSeekBar extends SeekBar {

    /**
     * This holds the only listener. SeekBar's own listener is never set, so all callbacks come
     * from this class. It must be set before any touch, since it is used there without a null
     * check.
     */
    private OnSeekBarChangeListener onChangeListener;
    /**
     * This starts at 0, so a first setProgress(0) fires no callback.
     */
    private int lastProgress = 0;

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRotation(getResources().getInteger(R.integer.vertical_seekbar_rotation_angle));
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRotation(getResources().getInteger(R.integer.vertical_seekbar_rotation_angle));
    }

    public VerticalSeekBar(Context context) {
        super(context);
        setRotation(getResources().getInteger(R.integer.vertical_seekbar_rotation_angle));
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener; // store because we want to handle events here
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        // getAction() is not masked, so multi-touch pointer actions fall to default and are only
        // consumed.
        switch (event.getAction()) {

            // DOWN does not reach SeekBar, so progress first changes on MOVE.
            case MotionEvent.ACTION_DOWN:
                // Notify the listener that we're tracking touches
                onChangeListener.onStartTrackingTouch(this);
                // Indicate that touches are being handled
                setPressed(true);
                setSelected(true);
                break;

            case MotionEvent.ACTION_MOVE:
                super.onTouchEvent(event);
                // The view is rotated, so the x position along the width maps to progress.
                int progress = (int) (getMax() * event.getX() / getWidth());
                // Clamp progress
                if (progress < 0) {
                    progress = 0;
                }
                // For example, max 100, width 400 and x 100 give 25. An x past the width gives
                // more than max and is clamped to max.
                setProgress(progress > getMax() ? getMax() : progress);

                // Indicate that touches are being handled
                setPressed(true);
                setSelected(true);
                break;

            case MotionEvent.ACTION_UP:
                // Stop tracking touches
                onChangeListener.onStopTrackingTouch(this);
                // Indicate that touches are no longer being handled
                setPressed(false);
                setSelected(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(event);
                // Indicate that touches are no longer being handled
                setPressed(false);
                setSelected(false);
                break;
            default:
                break;
        }
        // Return true, we're either capturing a touch event so parent classes
        // no longer need to do anything with it
        return true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Only fire ProgressChanged event when there are actual changes
        if (progress != lastProgress) {
            lastProgress = progress;
            // This is always reported as user-initiated, including calls made from code.
            if (onChangeListener != null) {
                onChangeListener.onProgressChanged(this, progress, true);
            }
        }
    }

}
