/*
 * Central shared instance that picks the application id, loads its remote config and routes
 * analytics events to receiver objects through one Notifier. init stores the context as a weak
 * reference, resolves the app id from a string resource or from a country-keyed asset file, checks
 * for an Adobe mobile config asset and requests the config. onAppConfigLoaded then attaches or
 * detaches each receiver as an observer according to the config flags, does one-time launch setup
 * and releases the held init notifications. report sends each CoreReport as either a state or an
 * action call. init must run before onAppConfigLoaded, which reads the context and the Adobe check
 * result that init sets.
 */
package com.quadafen.android.bento.facade;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.adobe.mobile.Config;
import com.google.gson.JsonObject;
import com.quadafen.android.bento.R;
import com.quadafen.android.bento.config.ADBMobileConfigOverride;
import com.quadafen.android.bento.config.ConfigManager;
import com.quadafen.android.bento.constants.AriaVars;
import com.quadafen.android.bento.constants.TVEVars;
import com.quadafen.android.bento.event.Event;
import com.quadafen.android.bento.event.EventBundle;
import com.quadafen.android.bento.event.EventReceiver;
import com.quadafen.android.bento.event.Notifier;
import com.quadafen.android.bento.exception.BentoException;
import com.quadafen.android.bento.lifecycle.ActivityLifeCycle;
import com.quadafen.android.bento.logging.LogHandlerImpl;
import com.quadafen.android.bento.receiver.AdobeAnalytics;
import com.quadafen.android.bento.receiver.AdobeHeartbeat2X;
import com.quadafen.android.bento.receiver.AdobeTargeting;
import com.quadafen.android.bento.receiver.Beacon;
import com.quadafen.android.bento.receiver.Comscore;
import com.quadafen.android.bento.receiver.ComscoreStreamSense;
import com.quadafen.android.bento.receiver.DoubleClick;
import com.quadafen.android.bento.receiver.EventMonitor;
import com.quadafen.android.bento.receiver.MegaBacon;
import com.quadafen.android.bento.receiver.TVEverywhere;
import com.quadafen.android.bento.report.CoreReport;
import com.quadafen.android.bento.util.JSONUtil;
import com.quadafen.android.bento.util.SharedPrefEditor;
import com.quadafen.android.bento.util.StringUtil;
import com.quadafen.android.bento.util.VUIDUtil;
import com.quadafen.android.bento.vmnplayerapi.PlayerDelegate;
import com.quadafen.android.bento.vo.AppConfig;
import com.quadafen.android.bento.vo.PlayerVO;
import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.freewheel.impl.FreewheelPlugin;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.api.VMNPlayerContext;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class Facade {
    /**
     * Created lazily by getInstance; the constructor is protected, so subclasses and classes in
     * the same package can still create other instances.
     */
    private static Facade instance;
    private final String TAG = Utils.generateTagFor(this);
    /**
     * Shared dispatcher that every notification and observer method in this class delegates to.
     */
    private final Notifier notifier = new Notifier();
    VMNPlayerContext playerContext;
    private String version = "";
    private String adProviderVersion = "NOT_SET";
    private String applicationId = "";
    private ConfigManager configManager = new ConfigManager();
    private AppConfig appConfig;
    private String brandUserId;
    private boolean hasAppLaunched;
    /**
     * Null means resume play is unsupported; otherwise it holds the current mode (see
     * isResumePlayMode and hasResumePlayModeSupport).
     */
    private Boolean resumePlayMode = null;
    private JsonObject lifeCycleContextData;
    private Class displayAdClass;
    /**
     * A weak reference does not keep the context alive, so get() can return null later; the field
     * itself stays null until setContext runs.
     */
    private WeakReference<Context> context;
    private Activity activity;
    private SharedPrefEditor sharedPref;
    private PlayerDelegate playerDelegate;
    //The Country code used when no other locale can be found.
    private String BASE_COUNTRY_CODE = "BASE";
    private String tveProvider;
    private String tveOrigin;
    /**
     * Null until isValidADBConfigPresent caches a result; adobeSetContext and onAppConfigLoaded
     * unbox it, so init must set it before they run.
     */
    private Boolean isValidADBMConfig;
    private boolean hasAdobeContextSet;
    private IExceptionCallback exceptionHandler;
    /**
     * Receivers are created once here, and onAppConfigLoaded only attaches or detaches them, so
     * reloading a config reuses the same instances.
     */
    private AdobeAnalytics adobeAnalytics = new AdobeAnalytics();
    private Comscore comscore = new Comscore();
    private TVEverywhere tvEverywhere = new TVEverywhere();
    private DoubleClick doubleClick = new DoubleClick();
    private AdobeHeartbeat2X adobeHeartbeat = new AdobeHeartbeat2X();
    private ComscoreStreamSense comscoreStreamSense = new ComscoreStreamSense();
    private AdobeTargeting adobeTargeting = new AdobeTargeting();
    private MegaBacon megaBacon = new MegaBacon();
    private Beacon beacon = new Beacon();

    protected Facade() {
        // The EventMonitor is attached for the life of the instance; none of the config toggles
        // remove it.
        EventMonitor monitor = new EventMonitor();
        addObserver(monitor);
    }

    public static Facade getInstance() {
        if (instance == null) {
            instance = new Facade();
        }
        return instance;
    }

    public void setExceptionHandler(IExceptionCallback exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }

    /**
     * Forwards to the registered callback when there is one; otherwise it only logs the message
     * and never rethrows.
     */
    public void handleException(Throwable t) {
        if (exceptionHandler != null) {
            exceptionHandler.handleException(t);
        } else {
            PLog.e(TAG, "An exception occured : " + t.getMessage());
        }
    }

    //Passes the event and its params to the notifier.
    public void sendNotification(Event name, Object params) {
        notifier.sendNotification(name, params);
    }

    public void sendNotification(Event event) {
        notifier.sendNotification(event);
    }

    //Sends notifications for the modules that are observing the Core.
    public void notifyObservers(EventBundle bundle) {
        notifier.notify(bundle);
    }

    //Adds the given observer to the list of observers.
    public void addObserver(EventReceiver o) {
        notifier.addObserver(o);
    }

    public void deleteObserver(EventReceiver o) {
        notifier.deleteObserver(o);
    }

    public void loadWithAppId(String appId) {
        // Does nothing if setContext has never run; an empty id from getApplicationIdByLocale
        // still goes to the config manager.
        if (appId == null || context == null) {
            return;
        }
        configManager.requestConfigWithAppId(appId);
    }

    public void init(Context context) {
        // The context is set first because the id lookup and the version resource read it.
        setContext(context);

        applicationId = getApplicationIdByLocale();
        version = getContext().getResources().getString(R.string.bento_android_version);
        ADBMobileConfigOverride adbMobileConfigOverride = new ADBMobileConfigOverride(context);
        adbMobileConfigOverride.overrideWithAppId(applicationId);
        // Looks for "<appId>.json" in the Adobe config asset directory (for example, id abc gives
        // abc.json); adobeSetContext on the next line needs this result.
        isValidADBMConfig = isValidADBConfigPresent(context, applicationId + ".json");
        adobeSetContext(context);
        // Runs last, so the config request uses the id resolved above.
        loadWithAppId(applicationId);
    }

    //Returns the applicationId that can be used or an empty string to signify none could be found.
    public String getApplicationIdByLocale() {
        String appId = getAppIdFromResources();  //Return one of the resources found in string resources if not return one from asset
        // file.
        //If none could be found from string resources check asset config files then return empty string if none could be found.
        if (appId == null) {
            HashMap<String, Object> appIdMap = loadAppIdsFromAssets();
            if (appIdMap == null) {
                PLog.e(TAG, "No app ids given");
                return "";
            }
            // Example: a US locale uses the map's US entry; a country missing from the map,
            // including an empty country string, falls back to the BASE entry.
            Locale locale = context.get().getResources().getConfiguration().locale;
            //Grab the device's country code.
            String country = (locale != null) ? locale.getCountry() : BASE_COUNTRY_CODE;
            //Matches the country code to one we have provided and returns the applicationId for that country code or
            //returns the applicationId for the base country code, or an empty string when neither is listed.
            return (appIdMap.get(country) != null) ? appIdMap.get(country).toString() :
                    (appIdMap.get(BASE_COUNTRY_CODE) != null) ? appIdMap.get(BASE_COUNTRY_CODE).toString() : "";
        } else {
            return appId;
        }
    }

    /**
     * Reads the whole asset with one read into a buffer sized by available(), parses it as JSON
     * and returns the object under the app-id key as a map. IO or JSON failures go to
     * handleException and return null, which the caller treats as no ids given.
     */
    public HashMap<String, Object> loadAppIdsFromAssets() {
        InputStream input;
        try {
            input = context.get().getAssets().open(AriaVars.APP_IDS_ASSET_LOCATION);
            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();
            //Retrieve a json object of the location and app id.
            String jsonText = new String(buffer, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonText);
            JSONObject appIdObj = jsonObj.getJSONObject(AriaVars.APP_ID_KEY);
            //Add all the key and app id values to the hashMap.
            return JSONUtil.objectToHashMap(appIdObj);
        } catch (IOException e) {
            handleException(e);
        } catch (JSONException e) {
            handleException(e);
        }
        return null;
    }

    /**
     * Looks up a string resource named after the package name plus a fixed suffix. If none exists,
     * getIdentifier returns 0 and getString throws NotFoundException, which goes to
     * handleException and leaves null, so the exception callback also sees the normal fallback to
     * assets.
     */
    public String getAppIdFromResources() {
        if (context == null || context.get() == null)
            return null;

        String appId = null;
        try {
            String packageName = context.get().getPackageName();
            Resources resources = context.get().getPackageManager().getResourcesForApplication(packageName);
            int resId = resources.getIdentifier(packageName + AriaVars.APP_IDS_RESOURCE_LOCATION, null, null);
            appId = resources.getString(resId);
        } catch (PackageManager.NameNotFoundException e) {
            handleException(e);
        } catch (Resources.NotFoundException e) {
            handleException(e);
        }
        return appId;

    }

    /**
     * Each toggle either adds or removes its receiver, so a later config can switch receivers off
     * again.
     */
    public void onAppConfigLoaded(AppConfig config) {
        if (config == null) {
            return;
        }

        if (config.loggingEnabled) {
            PLog.setComponentLogHandler(1, new LogHandlerImpl());
        } else {
            PLog.setComponentLogHandler(1, null);
        }

        if (config.comscoreStreamSenseEnabled) {
            addObserver(comscoreStreamSense);
        } else {
            deleteObserver(comscoreStreamSense);
        }

        // The three Adobe receivers also need a valid Adobe config file, so omnitureEnabled alone
        // does not attach them.
        if (config.omnitureEnabled && isValidADBMConfig) {
            addObserver(adobeAnalytics);
            addObserver(adobeHeartbeat);
            addObserver(adobeTargeting);
        } else {
            deleteObserver(adobeAnalytics);
            deleteObserver(adobeHeartbeat);
            deleteObserver(adobeTargeting);
        }

        if (config.comScoreEnabled) {
            addObserver(comscore);
        } else {
            deleteObserver(comscore);
        }

        if (config.tveEnabled) {
            addObserver(tvEverywhere);
        } else {
            deleteObserver(tvEverywhere);
        }

        // Inverted flag: the DoubleClick receiver is attached unless disableDisplayAds is set.
        if (!config.disableDisplayAds) {
            addObserver(doubleClick);
        } else {
            deleteObserver(doubleClick);
        }

        if (config.megabaconEnabled) {
            addObserver(megaBacon);
        } else {
            deleteObserver(megaBacon);
        }

        if (config.mediagenBeaconEnabled) {
            addObserver(beacon);
        } else {
            deleteObserver(beacon);
        }

        if (sharedPref == null) {
            // Built lazily under the same preferences name as getSharedPref, so both paths share
            // one editor.
            sharedPref = new SharedPrefEditor(context.get().getSharedPreferences("com.quadafen.android.bento", Context.MODE_PRIVATE));
        }
        // The config must be stored before doAppLaunchedSetUp, which reads isCoppaCompliant from
        // it; APP_CONFIG_LOADED is sent after launch setup, and only then is the notifier flagged
        // ready.
        setAppConfig(config);
        doAppLaunchedSetUp();
        notifier.sendInitNotification(Event.APP_CONFIG_LOADED);
        notifier.flagQueueReadyToDispatch();
    }

    public void report(CoreReport bentoReport) {
        if (bentoReport == null) {
            return;
        }
        // The check is case-sensitive: any v.pv value other than exactly FALSE, such as TRUE or
        // lowercase false, gives a state call; a missing v.pv or FALSE gives an action call.
        if (bentoReport.getReportingParams().get("v.pv") != null &&
                !bentoReport.getReportingParams().get("v.pv").toString().equals("FALSE")) {
            trackState(bentoReport);
        } else {
            trackAction(bentoReport);
        }
    }

    //Sends an adobemobile action tracking call notification
    public void trackAction(CoreReport ariaReport) {

        HashMap<String, Object> reportingParams = ariaReport.getReportingParams();
        // Adds a trackAction entry copied from v.activity, which is null if that key is absent.
        reportingParams.put("trackAction", reportingParams.get("v.activity"));
        notifier.sendNotification(Event.ADMS_TRACK_ACTION, reportingParams);
    }

    //Sends an adobemobile state tracking call notification.
    public void trackState(CoreReport ariaReport) {

        HashMap<String, Object> reportingParams = ariaReport.getReportingParams();
        // An absent pageName key gives an empty string, while a key that is present with a null
        // value passes null through.
        Object state = reportingParams.containsKey("pageName") ? reportingParams.get("pageName") :
                "";
        reportingParams.put("trackState", state);
        notifier.sendNotification(Event.ADMS_TRACK_STATE, reportingParams);
    }

    public JsonObject getLifeCycleContextData() {
        return lifeCycleContextData;
    }

    public boolean hasAppLaunched() {
        return hasAppLaunched;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        // Only logs a warning, so callers must still handle a null activity.
        if (activity == null) {
            PLog.w(TAG, "getActivity() returned null");
        }
        return activity;
    }

    public void setContext(Context context) {
        // Replaces the reference on every call; passing null leaves a non-null field whose get()
        // returns null, which getAppIdFromResources checks for.
        this.context = new WeakReference<>(context);
    }

    public void adobeSetContext(Context context) {
        // Config.setContext runs at most once per instance, only for a non-null context and after
        // the Adobe file check has passed; of the refusals, only a null context is logged.
        if (!hasAdobeContextSet && context != null && isValidADBMConfig) {
            Config.setContext(context);
            hasAdobeContextSet = true;
            PLog.i(TAG, "Invoking Adobe setContext");
        } else {
            if (context == null) {
                PLog.i(TAG, "Not able to set Adobe.setContext due to context being null");
            }
        }
    }

    private Boolean isValidADBConfigPresent(Context ctx, String file) {
        final String FILE_IO_EXCEPTION = "Adobe mobile config file IO Exception";
        final String FILE_MALFORMED_EXCEPTION = "Adobe mobile config file is malformed.";
        final String FILE_NOT_AVAILABLE = "Adobe mobile config file not found.";
        final String FILE_EMPTY_EXCEPTION = "Adobe mobile config file is empty.";
        InputStream input;

        // The result is cached, so the asset directory is read only on the first call.
        if (isValidADBMConfig != null) {
            return isValidADBMConfig;
        }

        try {
            List<String> configFiles =
                    Arrays.asList(ctx.getResources().getAssets().list(AriaVars.ADB_CONFIG_FILE_DIRECTORY));
            if (configFiles == null || !configFiles.contains(file)) {
                PLog.i(TAG, FILE_NOT_AVAILABLE);
                throw new BentoException (FILE_NOT_AVAILABLE);
            }
            input = ctx.getResources().getAssets().open(AriaVars.ADB_CONFIG_FILE_DIRECTORY + "/" + file);
            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();
            String jsonData = new String(buffer, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonData);
            // Only a non-empty JSON object caches true; an empty object, an IO failure or
            // malformed JSON falls through and caches false.
            if (jsonObject.length() > 0) {
                isValidADBMConfig = new Boolean(true);
                return isValidADBMConfig;
            } else {
                PLog.i(TAG, FILE_EMPTY_EXCEPTION);
            }
        } catch (IOException ioe) {
            PLog.i(TAG, FILE_IO_EXCEPTION, ioe);
            handleException(ioe);
        } catch (JSONException je) {
            PLog.i(TAG, FILE_MALFORMED_EXCEPTION, je);
            handleException(je);
        }
        isValidADBMConfig = new Boolean(false);
        return isValidADBMConfig;
    }

    public Context getContext() {
        if (context != null) {
            return context.get();
        } else {
            PLog.e(TAG, "Context is Null");
        }
        return null;
    }

    public void setPlayerContext(final VMNPlayerContext playerContext) {
        DelegateManager delegateManager = new DelegateManager();
        // Once the player is initialized, it is wrapped in a new PlayerDelegate, and if the
        // context holds a FreewheelPlugin, that controller also gets the Freewheel delegate.
        delegateManager.register(playerContext, new VMNPlayerContext.DelegateBase() {
            @Override
            public void playerInitialized(VMNVideoPlayer playerService) {
                playerDelegate = new PlayerDelegate(playerService);
                playerService.registerDelegate(playerDelegate.getVmnPlayerDelegate());
                // The cast requires the context passed in to be an AndroidPlayerContext; any other
                // type throws ClassCastException when the player initializes.
                Optional<FreewheelPlugin> plugin = ((AndroidPlayerContext) playerContext).findPlugin(FreewheelPlugin.class);

                if (plugin.isPresent()) {
                    Optional<FreewheelPluginController> controller = plugin.get().interfaceFor(playerService);
                    controller.with(it -> it.registerDelegate(playerDelegate.getFreewheelDelegate()));
                }

            }
        });
        this.playerContext = playerContext;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public String getVersion() {
        return version;
    }

    public String getAdProviderVersion() {
        return adProviderVersion;
    }

    /**
     * Keeps the first two dot-separated parts, so 4.12.3 becomes 4.12; a version without a dot is
     * returned unchanged.
     */
    public String getShortVersion() {
        if (version != null && version.contains(".")) {
            String[] parts = version.split("\\.");
            StringBuilder sb = new StringBuilder();
            sb.append(parts[0]);
            sb.append(".");
            sb.append(parts[1]);
            return sb.toString();
        }
        return version;
    }

    public String getApplicationId() {
        return applicationId;
    }

    /**
     * One-based position of the clip in the content item's clip list; for example, the third clip
     * gives 3. It is 0 when any piece is null, and also when the clip is not in the list, because
     * indexOf then returns -1.
     */
    public long getClipIndex(PlayerVO vidMeta) {
        return (vidMeta.vmnClipVO == null || vidMeta.vmnContentItemVO == null || vidMeta.vmnClipVO.clip == null || vidMeta.vmnContentItemVO.clips == null)
                ? 0 : vidMeta.vmnContentItemVO.clips.indexOf(vidMeta.vmnClipVO.clip) + 1;
    }

    public boolean isResumePlayMode() {
        // False both when resume play is unsupported (null) and when it is off.
        return (resumePlayMode != null) ? resumePlayMode : false;
    }

    public boolean hasResumePlayModeSupport() {
        return resumePlayMode != null;
    }

    public Class getDisplayAdClass() {
        return displayAdClass;
    }

    public String getBrandUserId() {
        return brandUserId;
    }

    public void setTveOrigin(String tveOrigin) {
        this.tveOrigin = tveOrigin;
    }

    public String getTveOrigin() {
        // Falls back to the default origin whenever StringUtil does not consider the stored value
        // defined.
        return !StringUtil.isDefined(tveOrigin) ? TVEVars.TVE_ORIGIN_DEFAULT : tveOrigin;
    }

    public String getTVEProvider() {
        return StringUtil.isDefined(tveProvider) ? tveProvider : TVEVars.PROVIDER_NONE;
    }

    public void setTVEProvider(String provider) {
        tveProvider = provider;
    }

    public boolean isTVEUserLoggedIn() {
        // A user counts as logged in only when a provider is defined and is not the PROVIDER_NONE
        // marker.
        return StringUtil.isDefined(tveProvider) && !tveProvider.equals(TVEVars.PROVIDER_NONE);
    }

    public SharedPrefEditor getSharedPref() {
        // Returns null if setContext has never run and no config has created the editor yet.
        if (sharedPref == null && context != null) {
            sharedPref = new SharedPrefEditor(context.get().getSharedPreferences("com.quadafen.android.bento", Context.MODE_PRIVATE));
        }
        return sharedPref;
    }

    private void doAppLaunchedSetUp() {
        // Guarded by hasAppLaunched, so this runs once per instance; appConfig must already be
        // set, because it is read below.
        if (!hasAppLaunched) {
            PLog.i(TAG, "doAppLaunchedSetUp App Launched for the first time.");
            hasAppLaunched = true;
            new ActivityLifeCycle(context.get());

            if (!appConfig.isCoppaCompliant) {
                // The VUID is set only when the config is not COPPA compliant.
                VUIDUtil.setVUID();
            }

            notifier.sendInitNotification(Event.APP_LAUNCHED);

            //If the config was loaded asynchronously, replay the activity lifecycle events.
            if (configManager.getHasMadeAsyncCall()) {
                notifier.sendInitNotification(Event.ACTIVITY_CREATED);
                notifier.sendInitNotification(Event.ACTIVITY_STARTED);
                notifier.sendInitNotification(Event.ACTIVITY_RESUMED);
            }
        }
    }

    public String getCurrentTimeUTC() {
        // With the UTC zone set, the trailing zzz field renders the zone name, after a time with
        // milliseconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS zzz");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date());
    }

    /**
     * URL-encodes the application id with the user's country code.
     *
     * @return the encoded application id
     */
    public String getAppIdEncoded() {
        String appIdEncoded = "";
        try {
            // Java guarantees UTF-8 support, so in practice the empty default is returned only if
            // getAppIdWithCountryCode throws some other exception, which is not caught here.
            appIdEncoded = URLEncoder.encode(getAppIdWithCountryCode(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return appIdEncoded;
    }

    /**
     * Returns the appropriate application id
     *
     * @return gets the application id and appends the country code of the user
     */
    public String getAppIdWithCountryCode() {
        // Example: id abc with a US locale gives abc_US; a locale with an empty country gives abc_
        // with a trailing underscore.
        Locale locale = context.get().getResources().getConfiguration().locale;
        if (locale == null) {
            return applicationId;
        }
        return applicationId + "_" + locale.getCountry();
    }

    public String getTargetOS() {
        // Returns the plain Android value when the UiModeManager is unavailable or reports any
        // other mode type.
        UiModeManager uiModeManager = (UiModeManager) context.get().getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return "AndroidTV";
        } else if (uiModeManager != null && uiModeManager.getCurrentModeType() == 6) {
            return "AndroidWatch";
        } else {
            return "Android";
        }
    }

    public void removeComscoreStreamSenseReceiver() {
        // Detaches only the stream-sense receiver; a later onAppConfigLoaded with
        // comscoreStreamSenseEnabled set attaches it again.
        deleteObserver(comscoreStreamSense);
    }
}
