package com.obvitro.olmec.rest.timetravel;

import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Data model for representing a time period - present OR past OR future.
 * Default data object is the 'present time'.
 *
 * <b>Core Intent:</b> Support 'time travel' into the past or future or initialize back to present time!
 */
public abstract class NickApiTimeTravelData implements Parcelable {

    /**
     * A fixed locale keeps calendar fields and formatted digits independent of the device locale.
     * The time zone is still the device default.
     */
    private static final Locale LOCALE = Locale.US;

    public abstract boolean inPresentTime();

    public abstract int year();

    public abstract int month();

    public abstract int day();

    public abstract int hour();

    public abstract int minute();

    public abstract int second();

    /**
     * @return true if time period is in the future, false otherwise
     */
    public boolean inFuture() {
        final Calendar calendar = getCalendarInstance();
        final Date currentDate = calendar.getTime();
        // Present time never counts as future, even though its fields record the moment it was
        // created.
        return !inPresentTime() && toDate().after(currentDate);
    }

    /**
     * @return string representation of {@link NickApiTimeTravelData} data, formatted as "yyyy-MM-dd HH:mm:ss".
     */
    public String toDateString() {
        final SimpleDateFormat sdf = createSimpleDateFormat();
        return sdf.format(toDate());
    }

    /**
     * @return {@link java.util.Date} representation of time travel data
     */
    public Date toDate() {
        final Calendar calendar = toCalendar();
        return calendar.getTime();
    }

    /**
     * @return {@link java.util.Calendar} representation of time travel data
     */
    public Calendar toCalendar() {
        // Starts from now and overwrites every field down to milliseconds. The result depends only
        // on the stored fields and the default time zone.
        final Calendar calendar = getCalendarInstance();
        calendar.set(Calendar.YEAR, year());
        // month is zero based, like Calendar, so month 0 formats as "01".
        calendar.set(Calendar.MONTH, month());
        calendar.set(Calendar.DATE, day());
        calendar.set(Calendar.HOUR_OF_DAY, hour());
        calendar.set(Calendar.MINUTE, minute());
        calendar.set(Calendar.SECOND, second());
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    @Override
    public String toString() {
        return toDateString();
    }

    /**
     * Captures the fields at the moment of the call, so two calls a second apart compare unequal.
     */
    public static NickApiTimeTravelData presentTime() {
        final Calendar calendar = getCalendarInstance();
        return builder(calendar).inPresentTime(true).build();
    }

    public static Builder pastOrFutureTimeFromDate(Date date) {
        final Calendar calendar = getCalendarInstance();
        calendar.setTime(date);
        return builder(calendar);
    }

    public static Builder pastOrFutureTimeFromDateMillis(long timeMillis) {
        final Calendar calendar = getCalendarInstance();
        calendar.setTimeInMillis(timeMillis);
        return builder(calendar);
    }

    private static Builder builder(Calendar calendar) {
        // Defaults to not present; presentTime overrides this before build.
        return new AutoParcel_NickApiTimeTravelData.Builder()
                .inPresentTime(false)
                .year(calendar.get(Calendar.YEAR))
                .month(calendar.get(Calendar.MONTH))
                .day(calendar.get(Calendar.DATE))
                .hour(calendar.get(Calendar.HOUR_OF_DAY))
                .minute(calendar.get(Calendar.MINUTE))
                .second(calendar.get(Calendar.SECOND));
    }

    public static abstract class Builder {

        /**
         * Package private, so code outside this package cannot mark data as present time.
         */
        abstract Builder inPresentTime(boolean isNow);

        public abstract Builder year(int year);

        public abstract Builder month(int month);

        public abstract Builder day(int day);

        public abstract Builder hour(int hour);

        public abstract Builder minute(int minute);

        public abstract Builder second(int second);

        public abstract NickApiTimeTravelData build();
    }

    private static Calendar getCalendarInstance() {
        return Calendar.getInstance(LOCALE);
    }

    private static SimpleDateFormat createSimpleDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LOCALE);
    }

}
