/*
 * Fallback delegate that hides the keyboard and leaves the system bars untouched; every other
 * delegate builds on it.
 */
package com.obvitro.olmec.ui.utils.internal;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

class ViewUtilsDelegateBase implements ViewUtilsDelegate {

    @Override
    public void hideKeyboard(final View targetView, Context context) {
        // The service lookup runs even when targetView is null; with a null view nothing further
        // happens.
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService
                (Context.INPUT_METHOD_SERVICE);
        if (targetView != null) {
            // Focus is dropped before the view's window token is used to close the keyboard.
            targetView.clearFocus();
            imm.hideSoftInputFromWindow(targetView.getWindowToken(), 0);
        }
    }

    @Override
    public void hideSystemUI(Window window) {
        // this is only for JellyBean and higher.
    }
}
