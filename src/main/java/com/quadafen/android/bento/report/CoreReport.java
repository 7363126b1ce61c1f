package com.quadafen.android.bento.report;

import com.quadafen.android.bento.facade.Facade;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class CoreReport {

    /**
     * The datetime of the event.
     */
    protected String timestamp;

    /**
     * This param shall be set to true when submitting for reporting page view.
     */
    protected boolean pv;

    /**
     * The name of the day of the week when the report is created, calculated locally.
     */
    protected String dayOfWeek;

    /**
     * The hour of the day (0 to 23) when the report is created, in the user's local time.
     */
    protected String hourOfDay;

    /**
     * This param indicates whether it is a new or reoccurring user.
     */
    protected String repeatOrNew;

    /**
     * This param identifies the individual application.
     */
    protected String appId;

    /**
     * Time fields are captured when the object is built, not when it is reported. A report built
     * at 23:59 and sent later still says 23.
     */
    public CoreReport() {
        Calendar date = Calendar.getInstance();
        // Locale.US keeps day names in English, e.g. "Monday", whatever the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.US);

        this.timestamp = Facade.getInstance().getCurrentTimeUTC();
        this.pv = true;
        this.dayOfWeek = dateFormat.format(date.getTime());
        // Uses the device's default time zone. 2:15 PM gives "14".
        this.hourOfDay = String.valueOf(date.get(Calendar.HOUR_OF_DAY));
        this.repeatOrNew = "";
        this.appId = Facade.getInstance().getApplicationId();
    }

    public HashMap<String, Object> getReportingParams() {
        return new HashMap<String, Object>() {{
            put("v.TimeStamp", timestamp);
            // Rendered in upper case, so true becomes "TRUE".
            put("v.pv", String.valueOf(pv).toUpperCase());
            put("v.newRepeat", repeatOrNew);
            put("v.dayW", dayOfWeek);
            put("v.hourD", hourOfDay);
            put("v.appID", appId);
        }};
    }
}
