/*
 * Subclasses SimpleDraweeView and passes each of the three standard view constructors straight
 * through, adding no behavior of its own; NickFrescoDraweeV2View builds on it.
 */
package com.obvitro.olmec.media.imaging.views;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base {@link com.facebook.drawee.view.SimpleDraweeView} for the app's drawee views.
 *
 */
public class NickFrescoDraweeView extends SimpleDraweeView {

    public NickFrescoDraweeView(Context context) {
        super(context);
    }

    public NickFrescoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NickFrescoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
