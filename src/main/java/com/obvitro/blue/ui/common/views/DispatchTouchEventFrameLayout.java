package com.obvitro.blue.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame Layout wrapper with a simple listener for the dispatchTouchEvent method.
 * The listener doesn't consume the touch events, it is only notified about them
 * on the dispatchTouchEvent() level.
 */
public class DispatchTouchEventFrameLayout extends FrameLayout {

    private OnDispatchTouchEventListener listener;

    public DispatchTouchEventFrameLayout(Context context) {
        super(context);
    }

    public DispatchTouchEventFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DispatchTouchEventFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pass null to stop notifications.
     */
    public void setListener(OnDispatchTouchEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (listener != null) {
            // The return value is ignored. The listener sees every event before the children do,
            // including events they later consume.
            listener.onDispatchTouchEvent(ev);
        }
        // Dispatch is unchanged, so the listener can never consume or block an event.
        return super.dispatchTouchEvent(ev);
    }

    public interface OnDispatchTouchEventListener {
        public void onDispatchTouchEvent(MotionEvent event);
    }
}
