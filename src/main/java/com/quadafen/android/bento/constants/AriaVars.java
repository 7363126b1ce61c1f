package com.quadafen.android.bento.constants;

public class AriaVars {
    public static String APP_ID_KEY = "AppIds";
    public static String APP_IDS_ASSET_LOCATION = "bento_config.json";
    public static String APP_IDS_RESOURCE_LOCATION = ":string/bento_app_id";
    /**
     * Both URLs get appId + VERSION_KEY + short version appended, so they must end with "id=".
     */
    public static String CONFIG_URL  = "http://127.0.0.1:8095/bento/config.js?os=android&id=";
    public static String ADB_CONFIG_URL  = "http://127.0.0.1:8095/bento/ADBMobileConfig.js?os=android&id=";
    public static String VERSION_KEY = "&v=";
    /**
     * The VUID service; the URL-encoded "<appId>_<country>" is appended.
     */
    public static String VUID_URL = "http://127.0.0.1:8095/vuid/v1/auth/gen?appId=";
    /**
     * The collector, without its scheme (the app config's sslEnabled picks it); {topic} is
     * replaced by the megabacon topic.
     */
    public static String MEGABACON_COLLECTOR = "127.0.0.1:8095/data/collect/v1/?__t={topic}&__mb_addHeader=true";
    /**
     * The media heartbeat tracking server, without its scheme (sslEnabled picks it).
     */
    public static String HEARTBEAT_TRACKING_SERVER = "127.0.0.1:8095/hb";

    /**
     * Assets subfolder holding the bundled "<appId>.json" Adobe configs.
     */
    public static String ADB_CONFIG_FILE_DIRECTORY = "bento";
}
