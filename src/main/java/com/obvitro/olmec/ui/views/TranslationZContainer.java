/*
 * Reads a translationZ dimension from the layout attributes when the container is inflated and
 * applies it as the view's elevation offset.
 */
package com.obvitro.olmec.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obvitro.olmec.R;

/**
 * A {@link FrameLayout} that reads a translationZ attribute and applies it
 * through {@link ViewCompat}.
 */
public class TranslationZContainer extends FrameLayout {

    /**
     * This constructor has no attributes to read, so the container keeps its default translationZ.
     */
    public TranslationZContainer(Context context) {
        super(context);
    }

    public TranslationZContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TranslationZContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }


    private void init(AttributeSet attributeSet) {
        float translationZ = getTranslationZ(attributeSet);
        // ViewCompat applies the value only on platform versions that support translationZ, and
        // does nothing on older ones.
        ViewCompat.setTranslationZ(this, translationZ);
    }

    private float getTranslationZ(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TranslationZContainer,
                0, 0);
        try {
            // The value is returned in pixels, and 0 when the attribute is absent.
            return a.getDimension(R.styleable.TranslationZContainer_translationZ, 0);
        } finally {
            // Runs in finally, so the array is recycled even if reading the dimension throws.
            a.recycle();
        }
    }

}
