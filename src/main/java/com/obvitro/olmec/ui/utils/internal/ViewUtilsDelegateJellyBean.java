/*
 * Hides the system bars by setting visibility flags on the window's decor view and inherits
 * keyboard hiding.
 */
package com.obvitro.olmec.ui.utils.internal;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.common.base.Preconditions;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class ViewUtilsDelegateJellyBean extends ViewUtilsDelegateGingerbread {

    @Override
    public void hideSystemUI(Window window) {
        // Guava's checkNotNull throws NullPointerException with this message when window is null.
        Preconditions.checkNotNull(window, "window cannot be null when hiding system UI");
        // Hides the navigation and status bars and lays content out behind them with stable
        // insets, so the layout does not shift when the bars return.
        window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }
}
