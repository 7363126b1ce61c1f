package com.obvitro.blue;

/**
 * Build settings of the app, in the form a Gradle build would generate them (written by hand for
 * the Maven build). The server addresses point at the local server stand-in (stubs/server).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.nickappintl.android.nickjr";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    /** Base URL of the content API and the geo lookup (the server stand-in on this machine). */
    public static final String API_BASE_URL = "http://127.0.0.1:8095/api";
    public static final String API_BASE_IMAGE_URL = "http://127.0.0.1:8095";
    public static final String HYDRA_API_BASE_URL = "http://127.0.0.1:8095";
    public static final String FLUMPS_RESOURCE_BASE_URL = "http://127.0.0.1:8095/flumps";
    public static final String PERSONALIZATION_REPORTING_ENDPOINT_URL = "http://127.0.0.1:8095/pzn/events";
    /** Protocol of the TVE back end (tve_settings.xml): the server stand-in speaks plain HTTP. */
    public static final String TVE_CONNECTION_PROTOCOL = "HTTP";

    public static final String[] LOBBY_CONTENT_COLLECTION_PATTERN = {"episode-noauth", "video", "video", "game", "episode-auth"};
    public static final String[] EPISODES_HUB_CONTENT_COLLECTION_PATTERN = {"episode-noauth", "episode-auth"};
    public static final String[] CATEGORY_HUB_CONTENT_COLLECTION_PATTERN = {"video", "game"};
    public static final String[] PROPERTY_SPACE_CONTENT_COLLECTION_PATTERN = {"episode-noauth", "video", "game", "episode-auth"};
    public static final String[] RELATED_TRAY_CONTENT_COLLECTION_PATTERN_FOR_EPISODE = {"episode-noauth", "episode-auth"};
    public static final String[] RELATED_TRAY_CONTENT_COLLECTION_PATTERN_FOR_VIDEO = {"video"};
    public static final String[] LOBBY_CONTENT_COLLECTION_TYPE = {"episode-auth", "episode-noauth", "video", "game"};
    public static final String[] HUBS_EPISODE_CONTENT_COLLECTION_TYPE = {"episode-auth", "episode-noauth"};
    public static final String[] CATEGORY_HUB_CONTENT_COLLECTION_TYPE = {"video", "game"};
    public static final String[] PROPERTY_SPACE_CONTENT_COLLECTION_TYPE = {"episode-auth", "episode-noauth", "video", "game"};
    public static final String[] RELATED_TRAY_CONTENT_COLLECTION_TYPE_FOR_EPISODE = {"episode-auth", "episode-noauth"};
    public static final String[] RELATED_TRAY_CONTENT_COLLECTION_TYPE_FOR_VIDEO = {"video"};

    private BuildConfig() {
    }
}
