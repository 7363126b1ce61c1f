package com.quadafen.identityauth.util;

import android.content.Context;

import com.quadafen.identityauth.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Util class to better handle VIP dates
 */
public class DateUtils {

    /**
     * Parses a date String to Calendar
     *
     * @throws ParseException exception is thrown if the date string does not match VIP date pattern under vip_date_pattern in strings resource
     */
    public static Calendar parseDateToCalendar(Context context, String date) throws ParseException {
        // The pattern comes from a resource, and parsing fails with ParseException when the text
        // does not match it.
        String datePattern = context.getString(R.string.vip_date_pattern);
        // A new formatter on each call keeps SimpleDateFormat, which keeps mutable state, from
        // being shared.
        SimpleDateFormat inputFormat = new SimpleDateFormat(datePattern, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(inputFormat.parse(date));
        return calendar;
    }

    /**
     * Formats a date to String using vip_date_pattern
     *
     * @param context    The context to access vip_date_pattern
     * @param year       The year of desired date
     * @param month      The month of desired date
     * @param dayOfMonth The dayOfMonth of desired date
     * @return The String type of the desired date
     */
    public static String parseDateToString(Context context, int year, int month, int dayOfMonth) {
        // Uses the same resource pattern as parseDateToCalendar, so strings built here can be
        // parsed back there.
        String datePattern = context.getString(R.string.vip_date_pattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(datePattern, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // month is zero-based, as in Calendar, so 0 means January. The lenient default rolls
        // overflow forward, so month 12 is January of the next year. Time fields keep the current
        // time.
        calendar.set(year, month, dayOfMonth);
        return outputFormat.format(calendar.getTime());
    }


}
