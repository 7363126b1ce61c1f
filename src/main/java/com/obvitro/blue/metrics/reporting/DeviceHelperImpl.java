/*
 * Reads the orientation from the Context's current configuration on every call rather than caching
 * it.
 */
package com.obvitro.blue.metrics.reporting;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceHelperImpl implements DeviceHelper {
    private Context context;

    public DeviceHelperImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getOrientation() {
        // Any value other than landscape, including an undefined orientation, reports as
        // "Portrait".
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return "Landscape";
        } else {
            return "Portrait";
        }
    }
}
