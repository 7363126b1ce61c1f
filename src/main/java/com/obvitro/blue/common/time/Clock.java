/*
 * Formats the current instant with a formatter the caller supplies, and reports the name of the
 * JVM default time zone in long form or short standard-time form.
 */
package com.obvitro.blue.common.time;

import com.google.common.base.Preconditions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Gets the current time in the current timezone.
 */
public class Clock {

    public String getCurrentTimeFormatted(SimpleDateFormat formatter) {
        // A null formatter fails fast with a NullPointerException carrying this message, before
        // any formatting.
        return Preconditions.checkNotNull(formatter, "Formatter cannot be null, please provide value").format(new Date());
    }

    public String getTimezoneDisplayName() {
        return TimeZone.getDefault().getDisplayName();
    }

    public String getAbbreviatedTimezoneDisplayName() {
        // Passing false asks for the standard-time name even while daylight saving is in effect.
        return TimeZone.getDefault().getDisplayName(false /*daylight*/, TimeZone.SHORT /*short*/);
    }
}
