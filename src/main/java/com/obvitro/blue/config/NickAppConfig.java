package com.obvitro.blue.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obvitro.blue.BuildConfig;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.device.Device;

import java.util.Locale;

/**
 * The app's settings: API client limits, identity, locale, flumps, sound, crash reporting,
 * reporting, TVE, video and feature flags. Build settings come from BuildConfig, the version from
 * the package manager, the platform from the device.
 */
public class NickAppConfig extends NickBaseMobileAppConfig {

    public NickAppConfig(Context context, Device device, NickSharedPrefManager prefManager) {
        super(context, device, prefManager);
    }

    // API client

    /** Folder under the external cache dir that holds the HTTP cache. */
    public String getApiCacheDir() {
        return "api";
    }

    public int getApiMaxCacheSizeMB() {
        return 20;
    }

    public int getApiConfigCacheMaxAgeSeconds() {
        return 600;
    }

    public int getApiConfigConnectTimeoutSeconds() {
        return 15;
    }

    public int getApiContentCollectionBatchCount() {
        return 30;
    }

    public String getApiOriginalsSeriesUrlKey() {
        return "originals";
    }

    public boolean isApiPropertyBasedImagesEnabled() {
        return false;
    }

    // Identity

    public String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info != null && info.versionName != null ? info.versionName : BuildConfig.VERSION_NAME;
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionCode : BuildConfig.VERSION_CODE;
    }

    public String getBuildType() {
        return BuildConfig.BUILD_TYPE;
    }

    public String getPlatformName() {
        return device.isAmazon() ? "amazon" : "android";
    }

    /** Font asset used where no other font is set. */
    public String getFontsDefault() {
        return "fonts/default.ttf";
    }

    public boolean isTimberLoggingEnabled() {
        return BuildConfig.DEBUG;
    }

    // Locale

    public String getDeviceLanguageCodeInBcp47() {
        return Locale.getDefault().toLanguageTag();
    }

    public String getDefaultLanguageCode() {
        return "en";
    }

    public String getLocaleCodeApiKey() {
        return getApiKey();
    }

    /** A country that replaces the geo lookup's; "" uses the server's answer. */
    public String getHardcodedCountryCode() {
        return "";
    }

    public boolean clearLocaleCodeCache() {
        return false;
    }

    public boolean isContentPortabilityEnabled() {
        return true;
    }

    public boolean isChangeLanguageEnabled() {
        return true;
    }

    public long getPhysicalLocaleMaxAgeMinutes() {
        return 60;
    }

    /** Minutes after which the cached home/physical locale is looked up again. */
    public long contentPortabilityTimeout() {
        return 60;
    }

    // Flumps

    public boolean isFlumpsEnabled() {
        return true;
    }

    public boolean isFlumpsDownloadOnWifiOnly() {
        return false;
    }

    public String getFlumpsListPath() {
        return "v2/flumps";
    }

    public String getFlumpsListUrlKey() {
        return "blue-flumps";
    }

    /** Where the list sits in the answer: "a/b" is root.a[0].b. */
    public String getFlumpsListPropertyPath() {
        return "zones/promos";
    }

    public String getFlumpsResourceBaseUrl() {
        return BuildConfig.FLUMPS_RESOURCE_BASE_URL;
    }

    public String getFlumpAssetImagePath() {
        return "path";
    }

    // Sound

    public boolean isSoundBgmEnabled() {
        return true;
    }

    public boolean isSoundSfxEnabled() {
        return true;
    }

    // Crash reporting, metrics, distribution

    public String getHockeyAppId() {
        // HockeySDK takes only a 32-character app id; this one names no real app.
        return "00000000000000000000000000000000";
    }

    public String getNewRelicId() {
        return "";
    }

    public boolean isDistAutoUploadCrashes() {
        return false;
    }

    public boolean isDistCheckForUpdates() {
        return false;
    }

    public boolean isNewRelicCrashReportEnabled() {
        return false;
    }

    public boolean isNewRelicDefaultSettingEnabled() {
        return false;
    }

    // Reporting and personalization

    public String getBentoBrandUserId() {
        return "blue";
    }

    public String getTrackingBrandId() {
        return "blue";
    }

    public String personalizationReportingEndpointUrl() {
        return BuildConfig.PERSONALIZATION_REPORTING_ENDPOINT_URL;
    }

    public boolean isPersonalizationEnabled() {
        return true;
    }

    // TVE

    public String getTVEBrand() {
        return "blue";
    }

    public boolean isTVEStaging() {
        return BuildConfig.DEBUG;
    }

    // Video

    public String getVideoAdvertisingId() {
        return "";
    }

    public String getMegaBeaconTopic() {
        return "blue";
    }

    public String getVideoPlayerAppName() {
        return "blue";
    }

    public int getVideoMaxBufferSizeMegs() {
        return 16;
    }

    /** Milliseconds without a touch after which the video controls hide. */
    public long getVideoControlsNoUserInteractionTimeout() {
        return 3000;
    }

    public boolean canEnableCaptions() {
        return true;
    }

    public boolean isVideoSkipPreroll() {
        return false;
    }

    public boolean isMoatEnabled() {
        return false;
    }

    public boolean isMegaBeaconEnabled() {
        return true;
    }

    public boolean isVideoCoppaCompliant() {
        return true;
    }

    public Boolean isVideoAutoPlay() {
        return true;
    }

    public boolean isVideoOffscreenRender() {
        return false;
    }

    public boolean isVideoDisplayAndScreenshotSecurityEnabled() {
        return false;
    }

    // Other features

    public boolean isAppIndexingEnabled() {
        return false;
    }

    public int getAgeGateValidAgeThreshold() {
        return 18;
    }

    public int getAgeGateMaxValidAge() {
        return 99;
    }

    public int getAgeGateLockoutPeriodMinutes() {
        return 15;
    }

    public boolean isHelpshiftEnabled() {
        return true;
    }

    public boolean isHelpshiftEnableInAppNotifications() {
        return false;
    }

    public boolean isHelpshiftEnableFullPrivacy() {
        return true;
    }

    public boolean isHelpshiftEnableContactUsAfterMarkingAnswerUnhelpful() {
        return true;
    }

    // Helpshift installs only with all three credentials given; these placeholders name no real account.
    public String getHelpshiftApiKey() {
        return "00000000000000000000000000000000";
    }

    public String getHelpshiftDomain() {
        return "support.example.com";
    }

    public String getHelpshiftAppId() {
        return "placeholder_platform_00000000000000";
    }

    public int getHelpshiftNotificationPollingSeconds() {
        return 60;
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
