package com.quadafen.android.tveauthcomponent.utils.time;

import android.text.format.DateFormat;

abstract class AbstractTimeProvider implements ITimeProvider {

    @Override
    public String getFormattedCurrentTime(String timeFormat) {
        // Formats whatever getCurrentTime returns as epoch milliseconds, in the device's default
        // time zone.
        return DateFormat.format(timeFormat, getCurrentTime()).toString();
    }
}
