/*
 * Contract for hiding the soft keyboard and the system bars, with implementations chosen by API
 * level.
 */
package com.obvitro.olmec.ui.utils.internal;

import android.content.Context;
import android.view.View;
import android.view.Window;

public interface ViewUtilsDelegate {

    void hideKeyboard(View targetView, Context context);

    void hideSystemUI(Window window);
}
