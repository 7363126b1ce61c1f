/*
 * Inherits the KitKat behaviour unchanged and is a selectable step.
 */
package com.obvitro.olmec.ui.utils.internal;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
class ViewUtilsDelegateLollipopMR1 extends ViewUtilsDelegateKitkat {
    // no-op
}
