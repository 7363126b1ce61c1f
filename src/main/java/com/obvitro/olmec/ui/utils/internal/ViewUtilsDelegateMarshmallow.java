/*
 * Top of the chain; it inherits everything from the Lollipop MR1 delegate.
 */
package com.obvitro.olmec.ui.utils.internal;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.M)
class ViewUtilsDelegateMarshmallow extends ViewUtilsDelegateLollipopMR1 {
    // no-op
}
