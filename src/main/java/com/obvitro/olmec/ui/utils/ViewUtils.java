/*
 * Small view helpers. Pixel conversion and keyboard hiding go through an instance built from a
 * Context, while the static helpers work only on the window, display or view passed in. Keyboard
 * and system-UI work is handed to the delegate held by ViewUtilsDelegateManager.INSTANCE.
 */
package com.obvitro.olmec.ui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.Window;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.ui.utils.internal.ViewUtilsDelegate;
import com.obvitro.olmec.ui.utils.internal.ViewUtilsDelegateManager;

/**
 * Util class meant for small operations on Views/view hierachy
 */
public class ViewUtils {

    private Resources resources;
    private ViewUtilsDelegate delegate;

    public ViewUtils(Context context) {
        Preconditions.checkNotNull(context, getClass().getSimpleName() + " requires a non-null context");
        this.resources = context.getResources();
        // The instance keeps the delegate seen at construction, whereas hideSystemUI reads the
        // manager's field on every call.
        this.delegate = ViewUtilsDelegateManager.INSTANCE.delegate;
    }

    public static void hideSystemUI(Window window) {
        ViewUtilsDelegateManager.INSTANCE.delegate.hideSystemUI(window);
    }

    public void hideKeyboard(View view, Context context) {
        delegate.hideKeyboard(view, context);
    }

    public int dpToPx(int dp) {
        // Density is the pixels-per-dp factor, and the cast truncates, so 3 dp at density 1.5
        // gives 4.5 and returns 4.
        return (int) (dp * resources.getDisplayMetrics().density);
    }

    public static Point getRealDisplaySize(Display display) {
        Point size = new Point();
        // getRealSize includes system decoration areas, such as the navigation bar, that getSize
        // leaves out.
        display.getRealSize(size);
        return size;
    }

    public static boolean isViewTouched(View view, float x, float y) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        // The hit rect is in the parent's coordinates, so x and y must be too. Both are truncated
        // to ints before the check.
        return rect.contains((int) x, (int) y);
    }
}
