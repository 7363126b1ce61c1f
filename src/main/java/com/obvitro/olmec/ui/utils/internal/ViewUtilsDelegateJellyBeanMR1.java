/*
 * Inherits the Jelly Bean behaviour unchanged and only adds a step to the chain.
 */
package com.obvitro.olmec.ui.utils.internal;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
class ViewUtilsDelegateJellyBeanMR1 extends ViewUtilsDelegateJellyBean {
    // no-op
}
