/*
 * Builds two system overlay windows and shows or hides them through the WindowManager. One is a
 * full-width form anchored at the bottom, and the other is a floating opener button at the bottom
 * end. The base class receives both views via init and decides when show and hide run. Both
 * methods are idempotent because they check whether the view is already attached. The form window
 * watches for touches outside itself and reports them to the base class's listener.
 */
package com.obvitro.olmec.rest.timetravel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.obvitro.olmec.http.R;

class TimeTravelOverlayViewHandler extends BaseTimeTravelViewHandler {
    private WindowManager windowManager;
    private final View.OnTouchListener timeTravelViewOnTouchListener;

    TimeTravelOverlayViewHandler(Context context) {
        super();
        // ACTION_OUTSIDE reaches this view only because the form window sets
        // FLAG_WATCH_OUTSIDE_TOUCH. That event is consumed, and any other event returns false so
        // the view handles it normally.
        timeTravelViewOnTouchListener = (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                // Touch outside the form view, notify listener
                listener.onInteractOutside();
                return true;
            }
            return false;
        };

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        TimeTravelView timeTravelFormView = createTimeTravelFormView(context);
        View timeTravelOpenerView = createTimeTravelOpenerView(context);

        timeTravelFormView.setOnTouchListener(timeTravelViewOnTouchListener);

        init(timeTravelOpenerView, timeTravelFormView);
    }

    private TimeTravelView createTimeTravelFormView(Context context) {
        TimeTravelView timeTravelFormView = new TimeTravelView(context);
        // NOT_TOUCH_MODAL lets touches outside the form reach the windows behind it, and
        // NOT_FOCUSABLE leaves key focus with the app underneath. WATCH_OUTSIDE_TOUCH delivers
        // those outside touches as ACTION_OUTSIDE.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            layoutType(),
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT);
        // With full width and wrapped height, bottom gravity pins the form to the bottom edge of
        // the screen.
        params.gravity = Gravity.BOTTOM;
        timeTravelFormView.setLayoutParams(params);

        return timeTravelFormView;
    }

    private View createTimeTravelOpenerView(Context context) {
        FloatingActionButton timeTravelOpenerView = new FloatingActionButton(context);
        timeTravelOpenerView.setImageResource(R.drawable.ic_date_range_white_24dp);

        Resources resources = context.getResources();
        int openerSize = resources.getDimensionPixelSize(R.dimen.time_travel_view_opener_size);

        // The opener window is a square whose side is opener_size pixels.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            openerSize,
            openerSize,
            layoutType(),
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT);

        // With BOTTOM | END gravity, x and y act as inward offsets from the end and bottom edges.
        params.x = resources.getDimensionPixelSize(R.dimen.time_travel_view_opener_x);
        params.y = resources.getDimensionPixelSize(R.dimen.time_travel_view_opener_y);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        timeTravelOpenerView.setLayoutParams(params);

        // The tint is a state list, so the button color follows its pressed or enabled state.
        ColorStateList backgroundTintColorStateList = resources.getColorStateList(R.color.time_travel_opener_background);
        timeTravelOpenerView.setBackgroundTintList(backgroundTintColorStateList);

        return timeTravelOpenerView;
    }

    /**
     * From API 26 onward, app overlays must use TYPE_APPLICATION_OVERLAY; older releases use
     * TYPE_PHONE.
     */
    private int layoutType() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_PHONE :
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    @Override
    void show(View view) {
        // Check if the view is already shown
        if (view.getParent() == null) {
            // A null parent means the view is not attached; adding a view that is already attached
            // would fail.
            windowManager.addView(view, view.getLayoutParams());
        }
    }

    @Override
    void hide(View view) {
        // Check if the view is already hidden
        if (view.getParent() != null) {
            // The removal is synchronous, so the parent is null when this returns, and an
            // immediate show will add the view again.
            windowManager.removeViewImmediate(view);
        }
    }
}
