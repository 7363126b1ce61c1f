package com.obvitro.olmec.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * EditText that intercepts back key presses before the input method editor handles them and
 * clears its focus before dispatching the event.
 */
public class ImeFocusControlEditText extends EditText {

    public ImeFocusControlEditText(Context context) {
        super(context);
    }

    public ImeFocusControlEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeFocusControlEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs before the input method sees the key, so back is not consumed just to close the
     * keyboard.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Clearing focus first means handlers of the dispatched event see the field unfocused.
            clearFocus();
            return dispatchKeyEvent(event);
        }
        // Every other key goes to the input method as usual.
        return false;
    }
}
