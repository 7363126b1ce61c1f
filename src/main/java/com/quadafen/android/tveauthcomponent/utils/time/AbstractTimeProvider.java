package com.quadafen.android.tveauthcomponent.utils.time;

import android.text.format.DateFormat;

abstract class AbstractTimeProvider implements ITimeProvider {

    @Override
    public String getFormattedCurrentTime(String timeFormat) {
        // Formats the wall-clock time in the device's default time zone; getCurrentTime may count
        // from another reference point, such as boot.
        return DateFormat.format(timeFormat, System.currentTimeMillis()).toString();
    }
}
