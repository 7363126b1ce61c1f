/*
 * Loads the app config for an app id, preferring a stored copy, and separately downloads the Adobe
 * Mobile config. requestConfigWithAppId parses the JSON kept in ConfigStorage and works out its
 * age from the stored timestamp. If there is no config, or it has outlived its TTL, or its version
 * differs from the app's short version, an asynchronous download starts. Otherwise the stored
 * config goes to the facade at once. The download callback stamps, saves and delivers the new
 * config, or falls back to the stored one.
 */
package com.quadafen.android.bento.config;

import com.quadafen.android.bento.constants.AriaVars;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.util.StringUtil;
import com.quadafen.android.bento.vo.AppConfig;
import com.quadafen.android.util.JSONUtility;
import com.quadafen.android.util.NetworkUtil;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.net.AsyncHttpHandler;
import com.quadafen.net.HttpService;
import com.quadafen.util.Time;
import com.quadafen.util.Utils;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {
    private final String TAG = Utils.generateTagFor(this);
    private final ConfigStorage configStorage = new ConfigStorage();
    /**
     * These fields are set by the last requestConfigWithAppId. The download callback's fallback
     * path also reassigns appConfig.
     */
    private AppConfig appConfig;
    private long currentTimeMillis;
    private long elapsedTimeMillis;
    private boolean hasMadeAsyncCall;

    public ConfigManager() {
    }

    public void requestConfigWithAppId(final String appId) {
        String jsonString = configStorage.getConfigWithAppId(appId);

        if (StringUtil.isDefined(jsonString)) {
            try {
                JSONObject jsonConfig = new JSONObject(jsonString);
                appConfig = AppConfig.fromJSONObject(jsonConfig);
                currentTimeMillis = Time.javaTimeSource().getJavaTime();
                // If no stored JSON exists or it fails to parse, appConfig and elapsedTimeMillis
                // keep the values from any earlier call on this instance.
                elapsedTimeMillis = currentTimeMillis - appConfig.timestamp;
            } catch (JSONException e) {
                Facade.getInstance().handleException(e);
            }
        }

        if (isConfigNullOrExpired()) {
            fetchConfigFromAria(appId);
            // The flag is set as soon as the request is issued, not when it completes, so it only
            // tells that a download was started.
            hasMadeAsyncCall = true;
        } else {
            Facade.getInstance().onAppConfigLoaded(appConfig);
        }
    }

    /**
     * Example: a TTL of 24 allows 24 × 3600000 = 86400000 ms, so a config stored 25 hours ago,
     * with an age of 90000000 ms, counts as expired. The version check ignores case.
     */
    private boolean isConfigNullOrExpired() {
        // TTL is given in hours
        return appConfig == null || elapsedTimeMillis > appConfig.TTL * 3600000L || !Facade.getInstance().getShortVersion().equalsIgnoreCase(appConfig.version);
    }

    private void fetchConfigFromAria(final String appId) {
        // Example: for id "abc" and short version "2.1", the URL is CONFIG_URL followed by
        // "abc&v=2.1".
        String URL = AriaVars.CONFIG_URL + appId + AriaVars.VERSION_KEY + Facade.getInstance().getShortVersion();
        HttpService.Request request = NetworkUtil.getHttpService().get(URI.create(URL));
        JSONUtility.fromStringAsync(AsyncHttpHandler.getInstance().asString(request, "BentoAriaConfig")).notify(
                new Consumer<Supplier<JSONObject>>() {

                    @Override
                    public void accept(Supplier<JSONObject> supplier) {

                        JSONObject json = null;

                        // If get() throws, json stays null and the stored copy is used instead.
                        try {
                            json = supplier.get();
                        } catch (RuntimeException e) {
                            Facade.getInstance().handleException(e);
                        }

                        if (json != null) {
                            try {
                                // This stamp, the time of the download, is what the next
                                // requestConfigWithAppId subtracts to get the config's age. If put
                                // fails, the JSON is saved without it.
                                json.put("timestamp", Time.javaTimeSource().getJavaTime());
                            } catch (JSONException e) {
                                Facade.getInstance().handleException(e);
                            }
                            // Saving before delivery makes the stamped copy the one the next
                            // request reads back.
                            configStorage.saveConfigWithAppId(appId, json.toString());
                            AppConfig appConfig = AppConfig.fromJSONObject(json);
                            Facade.getInstance().onAppConfigLoaded(appConfig);
                        } else {
                            // The fallback reuses the stored JSON without checking its age or
                            // version, so an outdated config is still delivered rather than none.
                            try {
                                String jsonString = configStorage.getConfigWithAppId(appId);
                                if (StringUtil.isDefined(jsonString)) {
                                    json = new JSONObject(jsonString);
                                    appConfig = AppConfig.fromJSONObject(json);
                                    Facade.getInstance().onAppConfigLoaded(appConfig);
                                } else {
                                    PLog.e(TAG, "Unable to load config from local storage or remotely.");
                                }
                            } catch (JSONException e) {
                                Facade.getInstance().handleException(e);
                            }
                        }
                    }
                }
        );
        PLog.d(TAG, "fetchedConfigFromAria " + URL);
    }

    /**
     * Unlike the app config, the downloaded Adobe config is only saved, to the temp file that
     * ADBMobileConfigOverride installs on its next overrideWithAppId call. Nothing is delivered
     * now.
     */
    public void requestADBConfigWithAppId(final String appId){
        String URL = AriaVars.ADB_CONFIG_URL + appId + AriaVars.VERSION_KEY + Facade.getInstance().getShortVersion();
        HttpService.Request request = NetworkUtil.getHttpService().get(URI.create(URL));
        JSONUtility.fromStringAsync(AsyncHttpHandler.getInstance().asString(request, "BentoADBMobileConfig")).notify(
                new Consumer<Supplier<JSONObject>>() {

                    @Override
                    public void accept(Supplier<JSONObject> supplier) {

                        JSONObject json = null;

                        try {
                            json = supplier.get();
                            // Saving sits inside the try, so when get() throws nothing is saved
                            // and the previous temp file stays.
                            configStorage.saveADBConfigWithAppId(appId, json.toString());
                        } catch (RuntimeException e) {
                            Facade.getInstance().handleException(e);
                        }
                    }
                }
        );
        PLog.d(TAG, "requestADBConfigWithAppId " + URL);
    }

    public boolean getHasMadeAsyncCall() {
        return hasMadeAsyncCall;
    }
}
