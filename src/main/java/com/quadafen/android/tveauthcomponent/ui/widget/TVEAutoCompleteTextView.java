/*
 * Auto-complete field that loads its text and hint through ARCManager, applies a typeface from XML
 * attributes and shows its right compound drawable only while it holds text; tapping that drawable
 * clears the field. setupView, run by every constructor, takes a snapshot of the four compound
 * drawables before it hides the right one, and onTextChanged later restores from that snapshot.
 * With tve_hide_keyboard_first set, a Back press while suggestions show first hides the keyboard,
 * and a second press dismisses the popup; any touch resets that count.
 */
package com.quadafen.android.tveauthcomponent.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.utils.ARCManager;
import com.quadafen.android.tveauthcomponent.utils.UiInteractionsUtils;
import com.quadafen.android.tveauthcomponent.utils.WidgetUtils;

public class TVEAutoCompleteTextView extends AutoCompleteTextView {

    private Context mContext;
    private ARCManager textManager;
    /**
     * Counts Back key-down events seen while the popup is showing; it returns to 0 after the
     * second press or on any touch.
     */
    private int counter = 0;
    private boolean isHideKeyboardFirst = false;
    /**
     * Holds left, top, right and bottom in that order; hiding passes null for the right one, so
     * this array is the only place the right drawable survives.
     */
    private Drawable[] compoundDrawables = new Drawable[4];

    public TVEAutoCompleteTextView(final Context context) {
        super(context);
        setupView(context, null);
    }

    public TVEAutoCompleteTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupView(context, attrs);
    }

    public TVEAutoCompleteTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setupView(context, attrs);
    }

    protected void setupView(Context context, final AttributeSet attrs) {
        textManager = ARCManager.getInstance();

        // The snapshot must come before hideRightDrawable, or the right drawable would be lost for
        // good.
        compoundDrawables = getCompoundDrawables();
        hideRightDrawable();

        mContext = context;
        if (attrs != null) {
            if (!isInEditMode()) {
                String hideKeyboardNamespace = "http://schemas.android.com/apk/res-auto";
                String hideKeyboardAtrr = "tve_hide_keyboard_first";
                // Read by namespace and name rather than through the styleable, with a default of
                // false.
                isHideKeyboardFirst = attrs.getAttributeBooleanValue(hideKeyboardNamespace, hideKeyboardAtrr, false);
                final Typeface typeface = WidgetUtils.getTypeface(context, attrs, R.styleable.TVEAutoCompleteTextView);
                setTypeface(typeface);
            }

            // Indices 0 and 1 follow the order of this array; -1 means the attribute is absent or
            // is not a resource reference, and then the text set by the superclass stays.
            final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            int textId = a.getResourceId(0, -1);
            if (textId != -1) {
                setTextLocalized(textId);
            }
            int hintId = a.getResourceId(1, -1);
            if (hintId != -1) {
                setHintLocalized(hintId);
            }
            a.recycle();
        }
    }

    public void setTextLocalized(final int id) {
        final String text = textManager.getString(getContext(), id);
        setText(text);
    }

    public void setHintLocalized(final int id) {
        final String hint = textManager.getString(getContext(), id);
        setHint(hint);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        if (isHideKeyboardFirst) {
            // Example: the first Back down makes counter 1 and only hides the keyboard; the second
            // makes it 2, dismisses the popup and resets it to 0. Down and up events are both
            // consumed, so the framework never sees this Back.
            if (keyCode == KeyEvent.KEYCODE_BACK && isPopupShowing()) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    counter++;
                    UiInteractionsUtils.hideVirtualKeyboard(mContext, getWindowToken());
                    if (counter > 1) {
                        dismissDropDown();
                        counter = 0;
                    }
                }
                return true;
            } else {
                return super.onKeyPreIme(keyCode, event);
            }
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Java runs field initializers only after the superclass constructor returns, so if that
        // constructor triggers this callback the array is still null.
        if (compoundDrawables != null) {
            // Empty text hides the right drawable; any other text restores all four from the
            // snapshot.
            if (text.length() == 0 && compoundDrawables[2] != null) {
                hideRightDrawable();
            } else {
                setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Resets the two-step Back sequence on any touch.
        counter = 0;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();
            final Drawable[] drawables = getCompoundDrawables();
            if (drawables[2] != null) {
                Rect bound = drawables[2].getBounds();
                // Example: width 500, touch (470, 30) becomes (490, 10), then x becomes 500 - 490
                // = 10, and bounds.contains(10, 10) decides the clear.
                int susDrawablePadding = 20;
                touchX += susDrawablePadding;
                touchY -= susDrawablePadding;
                touchX = getWidth() - touchX;
                // Touches within 20 px of the right edge give x <= 0 here, so the padding is added
                // back; a y that would fall to 0 or below keeps the raw value.
                touchX = touchX <= 0 ? touchX + susDrawablePadding : touchX;
                touchY = touchY > 0 ? touchY : (int) event.getY();
                if (bound.contains(touchX, touchY)) {
                    performClear();
                    // Returning false on ACTION_DOWN leaves the event unconsumed, so the view gets
                    // no further events of that gesture.
                    return false;
                }
                return super.onTouchEvent(event);
            }
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    private void hideRightDrawable() {
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3]);
    }

    private void performClear() {
        setText("");
    }
}
