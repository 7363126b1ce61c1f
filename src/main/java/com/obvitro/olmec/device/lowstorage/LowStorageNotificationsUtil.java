package com.obvitro.olmec.device.lowstorage;

import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * A util class for determining if we have already reported.
 *
 * To determine we only want to be reporting once per day, we'll compare whether the last date
 * we reported is today. If it's not today, then the check to determine if we should report will
 * pass.
 */
/* package */
class LowStorageNotificationsUtil {

    private final LowStorageNotificationsDataRepo dataRepo;

    public LowStorageNotificationsUtil(LowStorageNotificationsDataRepo dataRepo) {
        this.dataRepo = dataRepo;
    }

    /* package */
    void setLastReportedDateToNow() {
        dataRepo.storeLastReportedDateMillis(getCurrentTimeMillis());
    }

    /* package */
    boolean hasReportedToday() {
        return isToday(getLastReportedDate().getTime());
    }

    private Calendar getCalendarInstance() {
        return Calendar.getInstance();
    }

    private long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    private Date getLastReportedDate() {
        Calendar calendar = getCalendarInstance();
        calendar.setTimeInMillis(dataRepo.retrieveLastReportedDateMillis());
        return calendar.getTime();
    }

    private boolean isToday(long lastReportedDateMillis) {
        return DateUtils.isToday(lastReportedDateMillis);
    }
}
