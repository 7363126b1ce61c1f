package com.obvitro.olmec.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.facebook.device.yearclass.YearClass;

/**
 * Provide information about the device such as memory, storage, etc.
 */
public class Device {

    /**
     * Returns whether the device is running on an Amazon manufactured device.
     */
    public boolean isAmazon() {
        return Build.MANUFACTURER.toLowerCase().contains("Amazon".toLowerCase());
    }

    /**
     * Returns the device chip year (as approximated by Facebook's year class)
     */
    public int getYear(Context context) {
        return YearClass.get(context);
    }

    /**
     * Returns available internal storage of the device in Megabytes. This does NOT
     * include the external SD card
     */
    public long getAvailableInternalStorageMB() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        long blockSize = statFs.getBlockSizeLong();
        long availableBlocks = statFs.getAvailableBlocksLong();

        return (availableBlocks * blockSize) / 1048576;
    }

    /**
     * Returns available memory in MB.
     */
    public long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        return memoryInfo.availMem / 1048576;
    }
}
