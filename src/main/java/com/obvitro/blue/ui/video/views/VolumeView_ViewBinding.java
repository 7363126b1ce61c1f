/*
 * Wires VolumeView's views and handlers. The constructor looks up the seek bar, its container and
 * the volume button in the source view, assigns them to the target's fields, and routes clicks to
 * onVolumeButtonClicked and touches to onVolumeButtonTouched. unbind reverses this once by
 * clearing the fields and listeners, and a second call throws.
 */
package com.obvitro.blue.ui.video.views;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.ui.views.VerticalSeekBar;

/**
 * Butterknife generated binder
 */
public class VolumeView_ViewBinding implements Unbinder {
    private VolumeView target;

    private View volumeButtonView;

    @SuppressLint("ClickableViewAccessibility")
    public VolumeView_ViewBinding(final VolumeView target, View source) {
        this.target = target;

        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_volume, "field 'seekBar'", VerticalSeekBar.class);
        target.seekBarContainer = Utils.findRequiredViewAsType(source,
            R.id.seek_volume_container, "field 'seekBarContainer'", FrameLayout.class);
        // The button is also kept as a plain View so unbind can detach both listeners later.
        volumeButtonView = Utils.findRequiredView(source,
            R.id.controls_volume, "field 'volumeImageButton', method 'onVolumeButtonClicked', and method 'onVolumeButtonTouched'");
        target.volumeImageButton = Utils.castView(volumeButtonView,
            R.id.controls_volume, "field 'volumeImageButton'", ImageButton.class);
        // ButterKnife's debouncing listener suppresses clicks that arrive in rapid succession
        // before calling doClick.
        volumeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVolumeButtonClicked();
            }
        });
        volumeButtonView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressWarnings("SimplifiableIfStatement")
            public boolean onTouch(View p0, MotionEvent p1) {
                // Returns the target's result, which is always false, so the button's click
                // handling still runs.
                return target.onVolumeButtonTouched(p1);
            }
        });
    }

    @Override
    public void unbind() {
        VolumeView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind hit the exception above.
        this.target = null;

        target.seekBar = null;
        target.seekBarContainer = null;
        target.volumeImageButton = null;

        volumeButtonView.setOnClickListener(null);
        volumeButtonView.setOnTouchListener(null);
        volumeButtonView = null;
    }
}
