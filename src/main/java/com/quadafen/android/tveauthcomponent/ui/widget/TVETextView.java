/*
 * Text view whose text is looked up through ARCManager when the XML text is a resource reference,
 * with a typeface from the TVETextView styleable. The looked-up string is kept as a template for
 * setFormatArguments, which fills its placeholders; before any localized text is set that call
 * does nothing.
 */
package com.quadafen.android.tveauthcomponent.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.utils.ARCManager;
import com.quadafen.android.tveauthcomponent.utils.WidgetUtils;

public class TVETextView extends AppCompatTextView {

    private ARCManager textManager;
    private String localizedText;

    public TVETextView(final Context context) {
        super(context);
        setupView(context, null);
    }

    public TVETextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupView(context, attrs);
    }

    public TVETextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setupView(context, attrs);
    }

    protected void setupView(final Context context, final AttributeSet attrs) {
        textManager = ARCManager.getInstance();

        if (attrs != null) {
            // The custom typeface is skipped in the layout editor, but text lookup below still
            // runs.
            if (!isInEditMode()) {
                final Typeface typeface = WidgetUtils.getTypeface(context, attrs, R.styleable.TVETextView);
                setTypeface(typeface);
            }

            final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            // -1 means no resource reference, so literal XML text stays as the superclass set it.
            final int textId = a.getResourceId(0, -1);
            if (textId != -1) {
                setTextLocalized(textId);
            }
            a.recycle();
        }
    }

    public void setTextLocalized(final int id) {
        // Keeps the unformatted string so later calls to setFormatArguments always start from the
        // template.
        localizedText = textManager.getString(getContext(), id);
        setText(localizedText);
    }

    public void setFormatArguments(Object... args) {
        if (!TextUtils.isEmpty(localizedText)) {
            // Example: the template "%d left" with 3 shows "3 left"; a null or empty template
            // skips this step.
            setText(String.format(localizedText, args));
        }
    }

}
