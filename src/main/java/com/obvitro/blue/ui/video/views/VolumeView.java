/*
 * Volume control that inflates a button above a vertical seek bar, shows the bar when the button
 * is tapped, and hides it after three seconds without interaction. Seek bar changes pick one of
 * volumeLevelDrawables icons for the button and re-arm the hide timer, then are forwarded to an
 * optional external listener; button clicks are forwarded the same way. The hide runnable posted
 * on the seek bar is the single timer that both clicks and progress changes reset. The bound
 * fields exist only after ButterKnife.bind in each constructor.
 */
package com.obvitro.blue.ui.video.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.ui.views.VerticalSeekBar;

import java.util.concurrent.TimeUnit;

/**
 * View for the main volume button and the volume seek bar.
 * By default, the volume bar goes from 0-15.
 */
public class VolumeView extends LinearLayout {
    /**
     * How long to wait before hiding the volume bar.
     */
    private final static long DEFAULT_TIMEOUT = TimeUnit.SECONDS.toMillis(3);

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.seek_volume) protected VerticalSeekBar seekBar;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.controls_volume) protected ImageButton volumeImageButton;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.seek_volume_container) protected FrameLayout seekBarContainer;

    private SeekBar.OnSeekBarChangeListener externalOnSeekBarChangeListener;
    private View.OnClickListener externalOnVolumeButtonClickListener;
    /**
     * The value -1 is treated as not set, so no tint is applied when the bar opens; otherwise it
     * comes from the VolumeView styleable.
     */
    private int colorFilterOnSeekbarShown = -1;
    /**
     * Number of icon levels that the seek bar range is scaled onto; it stays 15 unless the
     * styleable overrides it.
     */
    private int volumeLevelDrawables = 15;

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The icon is updated first. Removing any pending hide before posting a new one keeps
            // a single timer, so the bar stays open for three seconds after the latest change.
            setVolumeDrawable(progress);

            // Reset the timeout on this view
            seekBar.removeCallbacks(hideVolumeBarRunnable);
            seekBar.postDelayed(hideVolumeBarRunnable, DEFAULT_TIMEOUT);

            if (externalOnSeekBarChangeListener != null) {
                externalOnSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (externalOnSeekBarChangeListener != null) {
                externalOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (externalOnSeekBarChangeListener != null) {
                externalOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
            }
        }
    };

    // Hides the volume bar and clears the button's color filter
    private Runnable hideVolumeBarRunnable = new Runnable() {
        @Override
        public void run() {
            seekBarContainer.setVisibility(GONE);
            volumeImageButton.clearColorFilter();
        }
    };

    /**
     * No attributes here, so init is skipped and the defaults (no tint, 15 levels) remain.
     */
    public VolumeView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        setClipChildren(false);
        // Inflating must come before ButterKnife.bind, and bind must come before any use of
        // seekBar or volumeImageButton below; each constructor repeats this sequence.
        inflate(getContext(), R.layout.volume_view, this);
        ButterKnife.bind(this);
        // A max of 15 matches the default volumeLevelDrawables, so progress maps one-to-one onto
        // icons until either value changes.
        seekBar.setMax(15);
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // Progress 0 maps to level 0, so the view starts on the mute icon.
        setVolumeDrawable(0);
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        setClipChildren(false);
        inflate(getContext(), R.layout.volume_view, this);
        ButterKnife.bind(this);
        seekBar.setMax(15);
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        setVolumeDrawable(0);
        // Styleable values are read after setVolumeDrawable(0), which is harmless because level 0
        // shows the mute icon whatever volumeLevelDrawables is.
        init(attrs);
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        setClipChildren(false);
        inflate(getContext(), R.layout.volume_view, this);
        ButterKnife.bind(this);
        seekBar.setMax(15);
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        setVolumeDrawable(0);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
            attrs, com.obvitro.blue.R.styleable.VolumeView, 0, 0);

        try {
            // Attribute indices within the VolumeView styleable
            colorFilterOnSeekbarShown = a.getColor(0, -1);
            volumeLevelDrawables = a.getInt(1, 15);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    private void setVolumeDrawable(int progress) {
        // Scales progress onto icon levels and rounds up, so any nonzero progress shows at least
        // level 1. Example: progress 5 with 15 levels and max 30 gives ceil(75 / 30) = ceil(2.5) =
        // 3.
        int volumeDrawable = (int) Math.ceil((float) (progress * volumeLevelDrawables) / seekBar.getMax());
        if (volumeDrawable == 0) {
            volumeImageButton.setImageResource(R.drawable.volume_mute);
        } else {
            // Builds names such as volume03 or volume12 by zero-padding levels below 10, then
            // looks the drawable up by name in the app package.
            String resourceString = "volume" + (volumeDrawable < 10 ? "0" : "") + volumeDrawable;
            int drawableId = getResources().getIdentifier(
                resourceString, "drawable", getContext().getPackageName());
            volumeImageButton.setImageResource(drawableId);
        }
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        externalOnSeekBarChangeListener = onSeekBarChangeListener;
    }

    public void setOnVolumeButtonClickListener(View.OnClickListener onClickListener) {
        externalOnVolumeButtonClickListener = onClickListener;
    }

    @SuppressWarnings("WeakerAccess")
    @OnTouch(R.id.controls_volume)
    protected boolean onVolumeButtonTouched(MotionEvent motionEvent) {
        // Dims the button while it is pressed or dragged, and restores full opacity on release,
        // cancel or any other action.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                volumeImageButton.setAlpha(0.6f);
                break;
            default:
                volumeImageButton.setAlpha(1f);
                break;
        }
        // Returning false leaves the event unconsumed, so the click listener still fires.
        return false;
    }

    /**
     * Show or hide the volume bar and notify the external
     * volume button click listener.
     */
    @SuppressWarnings("WeakerAccess")
    @OnClick(R.id.controls_volume)
    protected void onVolumeButtonClicked() {
        // Show or hide the volume bar
        if (seekBarContainer.getVisibility() == VISIBLE) {
            // Closing by tap reuses the timer's runnable, so the bar hides and the tint clears
            // exactly as on timeout.
            hideVolumeBarRunnable.run();
        } else {
            if (colorFilterOnSeekbarShown != -1) {
                volumeImageButton.setColorFilter(colorFilterOnSeekbarShown);
            }
            seekBarContainer.setVisibility(VISIBLE);
            // Reset the timeout on this view
            seekBar.removeCallbacks(hideVolumeBarRunnable);
            seekBar.postDelayed(hideVolumeBarRunnable, DEFAULT_TIMEOUT);
        }

        if (externalOnVolumeButtonClickListener != null) {
            // The external listener is told of every click, whether the bar opened or closed.
            externalOnVolumeButtonClickListener.onClick(volumeImageButton);
        }
    }

    /**
     * Returns {@link View#VISIBLE} or {@link View#GONE}.
     */
    public int getVolumeBarVisibility() {
        return seekBarContainer.getVisibility();
    }

    /**
     * Set the progress of the seek bar.
     * @param progress - Should be between 0 and the current max (inclusive).
     */
    public void setProgress(int progress) {
        // This goes through the seek bar, so the internal listener updates the icon and forwards
        // the change with fromUser set to false.
        seekBar.setProgress(progress);
    }

    public void setMaxProgress(int max) {
        // Progress is scaled by the current max, so changing it alters the icon mapping; the icon
        // is not refreshed until the next progress change.
        seekBar.setMax(max);
    }
}
