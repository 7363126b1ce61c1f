/*
 * Inherits the Jelly Bean MR1 behaviour unchanged and only adds a step.
 */
package com.obvitro.olmec.ui.utils.internal;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class ViewUtilsDelegateJellyBeanMR2 extends ViewUtilsDelegateJellyBeanMR1 {
    // no-op
}
