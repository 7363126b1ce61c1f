/*
 * Overrides the Jelly Bean system-UI hiding to add sticky immersive mode, while keyboard hiding
 * stays inherited.
 */
package com.obvitro.olmec.ui.utils.internal;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.common.base.Preconditions;

@TargetApi(Build.VERSION_CODES.KITKAT)
class ViewUtilsDelegateKitkat extends ViewUtilsDelegateJellyBeanMR2 {

    @Override
    public void hideSystemUI(Window window) {
        Preconditions.checkNotNull(window, "window cannot be null when hiding system UI");
        // Uses the same flags as the Jelly Bean version plus IMMERSIVE_STICKY, so a swipe shows
        // the bars briefly and they hide again without these flags being cleared.
        window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
