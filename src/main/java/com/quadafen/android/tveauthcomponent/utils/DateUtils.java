package com.quadafen.android.tveauthcomponent.utils;

public class DateUtils {

    public static Long todayDateAsSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Calculate time passed since now from past to now in days.
     * @param from start date and time in seconds from 00:00 01.01.1970 UTC
     * @return time passed since now from past to now in days
     */
    public static Long countDaysFromNowToPast(long from) {

        long diffInSeconds = todayDateAsSeconds() - from;

        if (diffInSeconds < 0) {
            return -1L;
        }

        return diffInSeconds / (24 * 60 * 60);
    }
}
