/*
 * Edit text that localizes its text and hint through ARCManager, applies a typeface, shows its
 * trailing compound drawable only while it holds text and clears itself when the right drawable is
 * tapped. An interceptor can take over Back presses while the field is focused. A Filter taken
 * from an optional adapter, bound to be both ListAdapter and Filterable, runs on each text change
 * through a TextWatcher that setupView adds.
 */
package com.quadafen.android.tveauthcomponent.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;

import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.utils.ARCManager;
import com.quadafen.android.tveauthcomponent.utils.WidgetUtils;

public class TVEEditText<T extends ListAdapter & Filterable> extends AppCompatEditText {

    public static final String TAG = "TVEEditText";

    /**
     * Its return value becomes onKeyPreIme's result, so true consumes the Back key.
     */
    public interface TVEInterceptFocus {
        boolean intercept();
    }

    private TVEInterceptFocus interceptor;
    private ARCManager textManager;
    /**
     * Holds the relative drawables start, top, end and bottom, so index 2 is the end drawable;
     * later show and hide calls restore from this snapshot.
     */
    private Drawable[] compoundDrawablesRelative = new Drawable[4];

    private T mAdapter;
    private Filter mFilter;

    public TVEEditText(final Context context) {
        super(context);
        setupView(context, null);
    }

    public TVEEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupView(context, attrs);
    }

    public TVEEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setupView(context, attrs);
    }

    protected void setupView(Context context, final AttributeSet attrs) {
        textManager = ARCManager.getInstance();

        // The snapshot is taken before hiding, and hiding happens only when the field starts
        // empty.
        compoundDrawablesRelative = TextViewCompat.getCompoundDrawablesRelative(this);
        if (length() == 0) {
            hideRightDrawable();
        }

        if (attrs != null) {
            if (!isInEditMode()) {
                final Typeface typeface = WidgetUtils.getTypeface(context, attrs, R.styleable.TVEEditText);
                setTypeface(typeface);
                // The watcher is added only when attributes are given outside edit mode, so a view
                // built with the one-argument constructor never filters, even after an adapter is
                // set.
                MyWatcher watcher = new MyWatcher();
                addTextChangedListener(watcher);
            }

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

    /**
     * Can't filter text without an adapter. TextView will not show suggestions without an adapter.
     */
    public void setAdapter(T adapter) {
        this.mAdapter = adapter;
        // The filter is fetched once here; passing null clears it, and then text changes trigger
        // no filtering.
        if (mAdapter != null) {
            mFilter = ((Filterable) mAdapter).getFilter();
        } else {
            mFilter = null;
        }
    }

    public T getAdapter() {
        return this.mAdapter;
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Java runs field initializers only after the superclass constructor returns, so if that
        // constructor triggers this callback the array is still null.
        if (compoundDrawablesRelative != null) {
            // Empty text hides the end drawable; any other text restores all four from the
            // snapshot.
            if (text.length() == 0 && compoundDrawablesRelative[2] != null) {
                hideRightDrawable();
            } else {
                showRightDrawable();
            }
        }
    }

    public void setInterceptor(TVEInterceptFocus interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only a Back key on a focused field with an interceptor set is passed on, for both the
        // down and the up event.
        if (interceptor != null && isFocused() && (keyCode == KeyEvent.KEYCODE_BACK)) {
            Log.d(TAG, "key pressed: code = " + keyCode + "; event:" + event);
            return interceptor.intercept();
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();
            // Index 2 of this array is the right drawable. Example: width 500, touch (470, 30)
            // becomes (490, 10), x becomes 10, and the drawable bounds are tested at (10, 10).
            final Drawable[] drawables = getCompoundDrawables();
            if (drawables[2] != null) {
                Rect bound = drawables[2].getBounds();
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
                    // Returning false on ACTION_DOWN leaves the event unconsumed, so no further
                    // events of that gesture reach this view.
                    return false;
                }
                return super.onTouchEvent(event);
            }
            return super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    private void hideRightDrawable() {
        TextViewCompat.setCompoundDrawablesRelative(this, compoundDrawablesRelative[0], compoundDrawablesRelative[1], null, compoundDrawablesRelative[3]);
    }

    private void showRightDrawable() {
        TextViewCompat.setCompoundDrawablesRelative(this, compoundDrawablesRelative[0], compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
    }

    private void performClear() {
        setText("");
    }

    /**
     * Only afterTextChanged does work, so the filter sees the final text of each edit.
     */
    private class MyWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            doAfterTextChanged();
        }

        void doAfterTextChanged() {
            if (mFilter != null) {
                // Filter.filter runs asynchronously and sends its results to the adapter; the null
                // listener means no completion callback here.
                mFilter.filter(TVEEditText.this.getText(), null);
            }
        }


    }
}
