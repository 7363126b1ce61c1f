/*
 * Fills report context maps with app and device facts, each method writing one key in place from
 * an injected source. The sources give the formatted app version, orientation, free storage and
 * memory, and an app name with version code. The hour and day keys are cleared by storing null
 * rather than by removal.
 */
package com.obvitro.blue.metrics.reporting;

import android.content.Context;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.device.Device;
import com.obvitro.olmec.extra.Round;

import java.util.Map;

public class ReportingParamsHelperImpl implements ReportingParamsHelper {

    private final Context context;
    private final NickAppConfig appConfig;
    private final Device device;
    private final DeviceHelper deviceHelper;
    private final AppVersionFormatter appVersionFormatter;

    public ReportingParamsHelperImpl(Context context,
                                     NickAppConfig appConfig,
                                     Device device,
                                     DeviceHelper deviceHelper,
                                     AppVersionFormatter appVersionFormatter) {
        this.context = context;
        this.appConfig = appConfig;
        this.device = device;
        this.deviceHelper = deviceHelper;
        this.appVersionFormatter = appVersionFormatter;
    }

    @Override
    public void removeHourD(Map<String, Object> contextData) {
        // The key stays in the map with a null value, so containsKey still reports it; the map
        // passed in must accept null values.
        contextData.put("v.hourD", /*nullValue=*/ null);
    }

    @Override
    public void removeDayW(Map<String, Object> contextData) {
        // Same null-value clearing as removeHourD, for the day key.
        contextData.put("v.dayW", /*nullValue=*/ null);
    }

    @Override
    public void attachAppID(Map<String, Object> contextData) {
        contextData.put("v.appID", appVersionFormatter.formattedAppVersion());
    }

    @Override
    public void attachDeviceOrientation(Map<String, Object> contextData) {
        contextData.put("v.portraitvlandscape", deviceHelper.getOrientation());
    }

    @Override
    public void attachDeviceAvailableStorageMB(Map<String, Object> contextData) {
        contextData.put("v.availableStorage", device.getAvailableInternalStorageMB());
    }

    @Override
    public void attachDeviceAvailableRAM(Map<String, Object> contextData) {
        // Memory comes from the device given the stored Context.
        contextData.put("v.availableRAM", device.getAvailableMemory(context));
    }

    @Override
    public void attachDeviceAvailableStorageMBRounded(Map<String, Object> contextData,
                                                      long bucketBoundary) {
        // Shares v.availableStorage with the unrounded method, so whichever of the two runs last
        // decides the reported value.
        contextData.put("v.availableStorage", Round.toNearestBucketBoundary(device.getAvailableInternalStorageMB(),
                bucketBoundary));
    }

    @Override
    public void attachDeviceAvailableRAMRounded(Map<String, Object> contextData,
                                                long bucketBoundary) {
        // Same key sharing as storage: the later of this and attachDeviceAvailableRAM wins
        // v.availableRAM.
        contextData.put("v.availableRAM", Round.toNearestBucketBoundary(device.getAvailableMemory(context),
                bucketBoundary));
    }

    @Override
    public void attachPageName(Map<String, Object> contextData) {
        // Joins the two config values with a slash. An app named Foo with version code 12 gets
        // pageName Foo/12, replacing any pageName set earlier.
        contextData.put("pageName", String.format("%s/%s", appConfig.getAppName(), appConfig.getVersionCode()));
    }

}
