/*
 * Adds no behaviour and inherits both methods from the base delegate.
 */
package com.obvitro.olmec.ui.utils.internal;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class ViewUtilsDelegateGingerbread extends ViewUtilsDelegateBase {
    // no-op
}
