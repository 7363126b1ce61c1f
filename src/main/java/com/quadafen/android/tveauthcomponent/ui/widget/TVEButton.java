/*
 * Button whose text is looked up through ARCManager when the XML text is a resource reference,
 * with a typeface and four compound drawables read from the TVEButton styleable attributes. The
 * looked-up string is kept as a template, so setFormatArguments can fill in its placeholders
 * later. Until localized text is set, setFormatArguments leaves the text unchanged.
 */
package com.quadafen.android.tveauthcomponent.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.utils.ARCManager;
import com.quadafen.android.tveauthcomponent.utils.WidgetUtils;

public class TVEButton extends AppCompatButton {

    private ARCManager textManager;
    private String localizedText;

    public TVEButton(final Context context) {
        super(context);
        setupView(context, null);
    }

    public TVEButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupView(context, attrs);
    }

    public TVEButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setupView(context, attrs);
    }

    protected void setupView(Context context, final AttributeSet attrs) {
        textManager = ARCManager.getInstance();
        if (attrs != null) {
            if (!isInEditMode()) {
                final Typeface typeface = WidgetUtils.getTypeface(context, attrs, R.styleable.TVEButton);
                setTypeface(typeface);
                // Drawables are applied only outside the layout editor, together with the
                // typeface.
                setDrawables(context, attrs);
            }

            final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            // -1 means no resource reference, so literal XML text stays as the superclass set it.
            int textId = a.getResourceId(0, -1);
            if (textId != -1) {
                setTextLocalized(textId);
            }
            a.recycle();
        }
    }

    /**
     * Reads the start, top, end and bottom drawables and places them at left, top, right and
     * bottom with their intrinsic sizes.
     */
    private void setDrawables(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TVEButton);

        Drawable drawableStart = WidgetUtils.getDrawableFromAttribute(context, typedArray, R.styleable.TVEButton_drawableStartCompat);
        Drawable drawableTop = WidgetUtils.getDrawableFromAttribute(context, typedArray, R.styleable.TVEButton_drawableTopCompat);
        Drawable drawableEnd = WidgetUtils.getDrawableFromAttribute(context, typedArray, R.styleable.TVEButton_drawableEndCompat);
        Drawable drawableBottom = WidgetUtils.getDrawableFromAttribute(context, typedArray, R.styleable.TVEButton_drawableBottomCompat);

        setCompoundDrawablesWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom);

        typedArray.recycle();
    }


    public void setTextLocalized(final int id) {
        // Stores the unformatted string, so setFormatArguments always formats from this template
        // and can be called again with new values.
        localizedText = textManager.getString(getContext(), id);
        setText(localizedText);
    }

    public void setFormatArguments(Object... args) {
        if (!TextUtils.isEmpty(localizedText)) {
            // Example: the template "Hello %s" with "Ann" shows "Hello Ann"; a null or empty
            // template skips this step.
            setText(String.format(localizedText, args));
        }
    }

}
