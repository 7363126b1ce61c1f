/*
 * Applies a view's color filters by state: one color while pressed and one while not activated,
 * both read from the ColorFilterStyle attributes. Each nested view subclass owns a helper and
 * passes its setPressed and setActivated calls to it before calling the superclass. The activation
 * code relies on that order to compare against the view's previous activated state.
 * isColorFilterSetForDeactivation records whether the deactivated color is in force, so that
 * releasing a press can restore it.
 */
package com.obvitro.blue.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obvitro.blue.R;

/**
 * Helper class for state driven Image filtering.
 * Used by the nested ImageButton and RoundedImageView.
 */
public class ColorFilter {
    private final ImageView imageView;

    private final int colorFilterOnPressed;
    private final int colorFilterOnDeactivated;

    private boolean isColorFilterSetForDeactivation;
    private boolean firstSetActivatedCalled;

    public ColorFilter(ImageView imageView, Context context, AttributeSet attrs) {
        this.imageView = imageView;

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ColorFilterStyle, 0, 0);

        try {
            // A result of -1 turns off the matching behaviour: pressed handling in setPressed,
            // deactivated handling in setActivated.
            colorFilterOnPressed = array.getColor(1, -1);
            colorFilterOnDeactivated = array.getColor(0, -1);
        } finally {
            // Recycling in finally returns the TypedArray even if reading a color throws.
            array.recycle();
        }
    }

    private void setPressed(boolean isPressed) {
        if (colorFilterOnPressed != -1) {
            if (isPressed) {
                setColorFilter(colorFilterOnPressed);
            } else if (isColorFilterSetForDeactivation) {
                setColorFilter(colorFilterOnDeactivated);
            } else {
                imageView.clearColorFilter();
            }
        }
    }

    private void setColorFilter(int color) {
        // DST_IN keeps the image scaled by the color's alpha, so the color works as a transparency
        // mask and its RGB is ignored.
        imageView.setColorFilter(color, PorterDuff.Mode.DST_IN);
    }

    private void setActivated(boolean isActivated) {
        // Calls that repeat the current state are skipped, but the first call always applies,
        // since the view may already report the requested state. isActivated() still returns the
        // old value because callers invoke this before super.setActivated.
        if (colorFilterOnDeactivated != -1 && (imageView.isActivated() != isActivated || !firstSetActivatedCalled)) {
            if (isActivated) {
                isColorFilterSetForDeactivation = false;
                imageView.clearColorFilter();
            } else {
                isColorFilterSetForDeactivation = true;
                setColorFilter(colorFilterOnDeactivated);
            }
        }
        firstSetActivatedCalled = true;
    }

    public static class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {
        private final ColorFilter colorFilter;

        public RoundedImageView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            colorFilter = new ColorFilter(this, context, attrs);
        }

        @Override
        public void setPressed(boolean pressed) {
            // The helper runs before the superclass so the filter is already set when the view
            // updates its state.
            colorFilter.setPressed(pressed);
            super.setPressed(pressed);
        }

        @Override
        public void setActivated(boolean activated) {
            colorFilter.setActivated(activated);
            super.setActivated(activated);
        }
    }

    public static class ImageButton extends android.widget.ImageButton {
        private final ColorFilter colorFilter;

        public ImageButton(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            colorFilter = new ColorFilter(this, context, attrs);
        }

        @Override
        public void setPressed(boolean pressed) {
            colorFilter.setPressed(pressed);
            super.setPressed(pressed);
        }

        @Override
        public void setActivated(boolean activated) {
            colorFilter.setActivated(activated);
            super.setActivated(activated);
        }
    }
}
