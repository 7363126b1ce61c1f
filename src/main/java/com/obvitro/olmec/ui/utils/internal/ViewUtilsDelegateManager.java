/*
 * Holds one delegate, chosen once from the running SDK level, for all callers to share.
 */
package com.obvitro.olmec.ui.utils.internal;

import android.os.Build;

public enum ViewUtilsDelegateManager {
    INSTANCE;

    /**
     * Computed while the enum constant is initialized, so it stays fixed for the life of the
     * process.
     */
    public final ViewUtilsDelegate delegate = getDelegate();

    private ViewUtilsDelegate getDelegate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new ViewUtilsDelegateMarshmallow();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return new ViewUtilsDelegateLollipopMR1();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new ViewUtilsDelegateKitkat();
        } else {
            return new ViewUtilsDelegateBase();
        }
    }
}
