/*
 * Builds analytics beacons and hands them to an ITracker. Each public track method starts from
 * getBaseBeaconBuilder, which stamps a version, a process-wide session id and the latest
 * application, device and TVE info objects. The method then adds its own name and data and routes
 * the builder through trackKpi, trackEvent or trackAction, which set the beacon type and send it.
 * updateConfigurationInfo should run first, because beacons built earlier are given null for those
 * three entries. Initialization step timings collect in one shared builder under a lock until
 * trackInitializationKPI sends and clears it.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.quadafen.android.megabeacon.model.Beacon;
import com.quadafen.android.megabeacon.model.MegaBeaconConfiguration;
import com.quadafen.android.megabeacon.tracker.ITracker;
import com.quadafen.android.tveauthcomponent.component.TVEComponent;
import com.quadafen.android.tveauthcomponent.model.TVEConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class TrackingUtils {

  public static final String TAG = TrackingUtils.class.getSimpleName();
  /**
   * Preset beacon library configuration whose only customised setting is a flush period of 60.
   */
  public static final MegaBeaconConfiguration DEFAULT_CONFIGURATION =
          new MegaBeaconConfiguration.Builder()
              .setFlushPeriod(60).build();

  /**
   * Guards initializationKPIBeaconBuilder; both methods that read or replace that builder
   * synchronize on this object.
   */
  private final Object initializationBuilderLock = new Object();
  private final ITracker mTracker;
  /**
   * Replaced together by updateConfigurationInfo and read each time a base builder is made, so
   * beacons already built keep the objects they were given. Writes to these three fields are not
   * synchronized.
   */
  private ApplicationInfo mApplicationInfo;
  private DeviceInfo mDeviceInfo;
  private TVEInfo mTVEInfo;

  /**
   * Static and generated once when the class loads, so every instance and every beacon in the
   * process shares the same session id, across configuration updates too.
   */
  private static final String SESSION_ID = UUID.randomUUID().toString();

  /**
   * Pending initialization beacon; null when no step has been recorded since the last
   * initialization KPI was sent.
   */
  private Beacon.Builder initializationKPIBeaconBuilder;

  public TrackingUtils(final ITracker tracker) {
    mTracker = tracker;
  }

  /**
   * Updates the configuration info that goes into the each tracking beacon.
   */
  public void updateConfigurationInfo(Context context, TVEConfiguration configuration, DeviceType deviceType) {
    // The three objects are rebuilt rather than merged, so later beacons reflect only the latest
    // arguments. configuration and deviceType must be non-null, since each is dereferenced.
    mApplicationInfo = constructApplicationInfo(context);
    mDeviceInfo = constructDeviceInfo(deviceType);
    mTVEInfo = constructTVEInfo(configuration);
  }

  /**
   * @param name KPI name
   * @param duration time for KPI
   */
  public void trackKPI(String name, long duration, String service, String provider) {
    // Uses a fresh builder each call, unlike trackInitializationKPI, which reuses the builder that
    // collected the initialization steps.
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName(name);
    beaconBuilder.addData("duration", duration);
    beaconBuilder.addData("service", service);
    beaconBuilder.addData("provider", provider);
    trackKpi(beaconBuilder);
  }

  /**
   * Adds one step timing under its own key to the shared builder. The base info is captured when
   * the first step arrives, so an info update between steps does not reach this beacon.
   */
  public void trackInitializationStep(String name, long duration) {
    synchronized (initializationBuilderLock) {
      if (initializationKPIBeaconBuilder == null) {
        initializationKPIBeaconBuilder = getBaseBeaconBuilder();
      }
      initializationKPIBeaconBuilder.addData(name, duration);
    }
  }

  /**
   * @param duration time for KPI
   */
  public void trackInitializationKPI(long duration, String service, String provider) {
    // If no step was recorded, a new builder is made here, so the beacon is still sent with just
    // duration, service and provider.
    synchronized (initializationBuilderLock) {
      if (initializationKPIBeaconBuilder == null) {
        initializationKPIBeaconBuilder = getBaseBeaconBuilder();
      }
      Beacon.Builder beaconBuilder = initializationKPIBeaconBuilder;
      // Cleared before sending and inside the lock, so the next initialization run starts a new
      // builder. A concurrent step call lands either in this beacon or in the next one, never in
      // both. The tracker call below also runs while the lock is held.
      initializationKPIBeaconBuilder = null;
      beaconBuilder.setName("initialization");
      beaconBuilder.addData("duration", duration);
      beaconBuilder.addData("service", service);
      beaconBuilder.addData("provider", provider);
      trackKpi(beaconBuilder);
    }
  }

  /**
   * Send a KPI beacon.
   */
  void trackKpi(Beacon.Builder beaconBuilder) {
    // Common send path for KPI beacons: the type is set last, after the caller has added its data,
    // then the beacon is built and handed to the tracker.
    beaconBuilder.setBeaconType("kpi");
    mTracker.trackBeacon(beaconBuilder.build());
  }

  /**
   * mvpd is reported under the key provider and mode under the key service; the other login and
   * provider methods use the same mapping.
   */
  public void trackLoginCompleted(String mvpd, String mode) {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("login_completed");
    beaconBuilder.addData("provider", mvpd);
    beaconBuilder.addData("service", mode);
    trackEvent(beaconBuilder);
  }

  public void trackLoginFailed(String mvpd, String mode, String errorCode) {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("login_failed");
    beaconBuilder.addData("provider", mvpd);
    beaconBuilder.addData("service", mode);
    beaconBuilder.addData("reason", errorCode);
    trackEvent(beaconBuilder);
  }

  public void trackFPSExpired(String fpsProvider) {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("fps_expired");
    beaconBuilder.addData("provider", fpsProvider);
    trackEvent(beaconBuilder);
  }

  /**
   * Sent under the name fps_ended, with the preview provider under fpsProvider and the new
   * provider under provider.
   */
  public void trackFPSConvertedToSubscription(String fpsProvider, String provider) {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("fps_ended");
    beaconBuilder.addData("fpsProvider", fpsProvider);
    beaconBuilder.addData("provider", provider);
    trackEvent(beaconBuilder);
  }

  public void trackFreePreviewDisabled(String service) {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("fps_disabled");
    beaconBuilder.addData("service", service);
    trackEvent(beaconBuilder);
  }

  public void trackHBAStarted(String provider, String service) {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("hba_started");
    beaconBuilder.addData("provider", provider);
    beaconBuilder.addData("service", service);
    trackEvent(beaconBuilder);
  }

  public void trackMVPDRecall(String provider, String service) {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("mvpd_recall");
    beaconBuilder.addData("provider", provider);
    beaconBuilder.addData("service", service);
    trackEvent(beaconBuilder);
  }

  public void trackSubscriptionExpired(String subscription) {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("subscription_expired");
    beaconBuilder.addData("subscription", subscription);
    trackEvent(beaconBuilder);
  }

  /**
   * Handle an event.
   */
  void trackEvent(Beacon.Builder beaconBuilder) {
    // Common send path for event beacons, typed "event".
    beaconBuilder.setBeaconType("event");
    mTracker.trackBeacon(beaconBuilder.build());
  }

  public void trackSelectedProvider(String mvpd, String mode) {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("select_provider");
    beaconBuilder.addData("service", mode);
    beaconBuilder.addData("provider", mvpd);
    trackAction(beaconBuilder);
  }

  public void trackSubscribeButtonClick(String buttonText) {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("subscribe");
    beaconBuilder.addData("subscription", buttonText);
    trackAction(beaconBuilder);
  }

  public void trackLoginStarted() {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("login");
    trackAction(beaconBuilder);
  }

  public void trackLogoutStarted(String mvpd, String mode) {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("logout");
    beaconBuilder.addData("service", mode);
    beaconBuilder.addData("provider", mvpd);
    trackAction(beaconBuilder);
  }

  /**
   * method is reported under socialMedia and mode under provider, while service is fixed to "fps".
   */
  public void trackFPSStarted(String method, String mode) {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("start_fps");
    beaconBuilder.addData("service", "fps");
    beaconBuilder.addData("socialMedia", method);
    beaconBuilder.addData("provider", mode);
    trackAction(beaconBuilder);
  }

  /**
   * Shares the name start_fps with trackFPSStarted; the two differ only in the fixed service value
   * "sfps".
   */
  public void trackElvisStarted(String method, String mode) {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("start_fps");
    beaconBuilder.addData("service", "sfps");
    beaconBuilder.addData("socialMedia", method);
    beaconBuilder.addData("provider", mode);
    trackAction(beaconBuilder);
  }

  public void trackTVCheckNowButtonClick() {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("tv_check_now");
    trackAction(beaconBuilder);
  }

  public void trackUserFunnel(List<String> userPath) {
    Beacon.Builder beaconBuilder = getBaseBeaconBuilder();
    beaconBuilder.setName("user_funnel");

    // create copy of list
    List<String> copyOfUserPath;
    // A null path becomes an empty list, so the userPath entry is always present. The ArrayList
    // copy keeps later changes to the caller's list out of the beacon.
    if (userPath == null) {
      copyOfUserPath = Collections.emptyList();
    } else {
      copyOfUserPath = new ArrayList<>(userPath);
    }

    beaconBuilder.addData("userPath", copyOfUserPath);
    trackAction(beaconBuilder);
  }

  /**
   * Handle user actions.
   */
  void trackAction(Beacon.Builder beaconBuilder) {
    // Common send path for user-action beacons, typed "action".
    beaconBuilder.setBeaconType("action");
    mTracker.trackBeacon(beaconBuilder.build());
  }

  // Base beacon construction

  private Beacon.Builder getBaseBeaconBuilder() {
    // Every beacon starts from here, with version "1.0", the process session id and the three info
    // objects under the keys application, device and tve.
    Beacon.Builder beaconBuilder = new Beacon.Builder()
            .setBeaconVersion("1.0")
            .setSession(SESSION_ID);
    addApplicationInfo(beaconBuilder);
    addDeviceInfo(beaconBuilder);
    addTVEInfo(beaconBuilder);
    return beaconBuilder;
  }

  private Beacon.Builder addApplicationInfo(Beacon.Builder beaconBuilder) {
    return beaconBuilder.addData("application", mApplicationInfo);
  }

  private Beacon.Builder addDeviceInfo(Beacon.Builder beaconBuilder) {
    return beaconBuilder.addData("device", mDeviceInfo);
  }

  private Beacon.Builder addTVEInfo(Beacon.Builder beaconBuilder) {
    return beaconBuilder.addData("tve", mTVEInfo);
  }

  // Initializing static configuration data
  private ApplicationInfo constructApplicationInfo(Context context) {
    PackageManager packageManager = context.getPackageManager();
    String packageName = context.getPackageName();
    String version;
    // If the package lookup fails, the version is logged and sent as null, while the identifier is
    // still the package name.
    try {
      PackageInfo pInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      version = pInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      Log.w(TAG, "Failed to extract application version for tracking.", e);
      version = null;
    }
    return new ApplicationInfo(version, packageName);
  }

  private DeviceInfo constructDeviceInfo(DeviceType deviceType) {
    // For example, release "11" and SDK 30 give "Android 11, SDK (30)".
    String osVersion = "Android " + Build.VERSION.RELEASE + ", SDK (" + Build.VERSION.SDK_INT + ")";
    String type = deviceType.getQueryParamValue();
    // Locale.ENGLISH keeps the upper-casing independent of the user's locale. For example, brand
    // "acme", model "X1" and device "x1dev" give "ACME X1 (x1dev)".
    String model = Build.BRAND.toUpperCase(Locale.ENGLISH) + " " + Build.MODEL
            + " (" + Build.DEVICE + ")";
    return new DeviceInfo(osVersion, type, model);
  }

  private TVEInfo constructTVEInfo(TVEConfiguration configuration) {
    String brand = configuration.getBrand();
    String country = configuration.getCountryCode();
    String mode = extractTVEMode(configuration);
    String environment = extractTVEEnvironment(configuration);
    // Version and language are read once per configuration update, so a later language change
    // shows up only after the next updateConfigurationInfo call.
    String version = TVEComponent.getInstance().getVersion();
    String language = CommonUtils.getLanguage();
    return new TVEInfo(brand, country, language, mode, environment, version);
  }

  /**
   * The configuration's mode and its environment, in the next method, must both be non-null,
   * because each is asked for its name.
   */
  private String extractTVEMode(TVEConfiguration configuration) {
    return configuration.getMode().getName();
  }

  private String extractTVEEnvironment(TVEConfiguration configuration) {
    return configuration.getEnvironment().getName();
  }

  /**
   * The SerializedName annotations fix the JSON keys used by Gson for these holders, independent
   * of the field names.
   */
  private static class ApplicationInfo {

    @SerializedName("version")
    public final String version;

    @SerializedName("identifier")
    public final String identifier;

    public ApplicationInfo(String version, String identifier) {
      this.version = version;
      this.identifier = identifier;
    }
  }

  private static class DeviceInfo {
    @SerializedName("osVersion")
    public final String osVersion;

    @SerializedName("type")
    public final String type;

    @SerializedName("model")
    public final String model;

    public DeviceInfo(String osVersion, String type, String model) {
      this.osVersion = osVersion;
      this.type = type;
      this.model = model;
    }
  }

  private static class TVEInfo {
    @SerializedName("brand")
    public final String brand;

    /**
     * Serialized under the key country, not countryCode.
     */
    @SerializedName("country")
    public final String countryCode;

    @SerializedName("language")
    public final String language;

    @SerializedName("mode")
    public final String mode;

    @SerializedName("environment")
    public final String environment;

    @SerializedName("version")
    public final String version;

    public TVEInfo(String brand, String countryCode, String language, String mode, String environment, String version) {
      this.brand = brand;
      this.countryCode = countryCode;
      this.language = language;
      this.mode = mode;
      this.environment = environment;
      this.version = version;
    }
  }

}
