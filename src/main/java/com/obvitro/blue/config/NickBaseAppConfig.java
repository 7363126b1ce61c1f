package com.obvitro.blue.config;

import android.content.Context;

import com.obvitro.blue.BuildConfig;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.device.Device;

/**
 * App settings shared by every build: the content API's addresses and defaults. The values are
 * build settings (BuildConfig); the API config fetched from the server overrides some of them
 * through NickAppApiConfig.
 */
public abstract class NickBaseAppConfig {

    protected final Context context;
    protected final Device device;
    protected final NickSharedPrefManager prefManager;

    public NickBaseAppConfig(Context context, Device device, NickSharedPrefManager prefManager) {
        this.context = context;
        this.device = device;
        this.prefManager = prefManager;
    }

    public String getApiKey() {
        return "blue-android";
    }

    /** Path of the API config request; also used to tell config requests apart. */
    public String getApiConfigPath() {
        return "v2/app-config";
    }

    public String getApiConfigUrlKey() {
        return "blue-app-config";
    }

    public String getApiBaseUrl() {
        return BuildConfig.API_BASE_URL;
    }

    public String getHydraApiBaseUrl() {
        return BuildConfig.HYDRA_API_BASE_URL;
    }

    public String getApiBaseImageUrl() {
        return BuildConfig.API_BASE_IMAGE_URL;
    }

    public String getApiDefaultContentCollectionOrder() {
        return "default";
    }

    public boolean isHydraApiUsed() {
        return false;
    }

    public boolean isTveEnabled() {
        return true;
    }

    public boolean isBentoEnabled() {
        return true;
    }

    public int apiDefaultMaxContentCollectionItemCount() {
        return 30;
    }

    public int getApiDefaultCacheMaxAgeSeconds() {
        return 300;
    }

    public int getApiDefaultConnectTimeoutSeconds() {
        return 15;
    }

    public int defaultMinimumFreeStorageRecommendedMB() {
        return 200;
    }

    public int getApiSupportedMaxFeaturedItemCount() {
        return 3;
    }
}
