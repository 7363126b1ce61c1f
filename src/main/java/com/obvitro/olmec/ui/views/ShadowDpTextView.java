/*
 * Reads shadow radius, x and y offsets and color from the view's own styleable as dimensions,
 * which getDimension converts to pixels, so the values may be given in dp, and applies them as the
 * text shadow.
 */
package com.obvitro.olmec.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obvitro.olmec.R;

public class ShadowDpTextView extends TextView {

    public ShadowDpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowDpTextView);
        float shadowRadius = typedArray.getDimension(R.styleable.ShadowDpTextView_shadowRadius, 0);
        float shadowDx = typedArray.getDimension(R.styleable.ShadowDpTextView_shadowDx, 0);
        float shadowDy = typedArray.getDimension(R.styleable.ShadowDpTextView_shadowDy, 0);
        int shadowColor = typedArray.getColor(R.styleable.ShadowDpTextView_shadowColor, 0);
        // A color of 0, the default when the attribute is absent, means no shadow, and any shadow
        // layer already on the paint is cleared.
        if (shadowColor != 0) {
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        } else {
            getPaint().clearShadowLayer();
        }
        // Recycled only after every attribute has been read.
        typedArray.recycle();
    }

}
