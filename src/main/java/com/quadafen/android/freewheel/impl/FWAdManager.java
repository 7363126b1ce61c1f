/*
 * Builds the ad manager state for one prepared content item. The constructor obtains a native
 * manager from the module, points it at the server URL of the config's user system and stores the
 * config in the parent's global properties under AdConfigKey. Any RuntimeException in these steps
 * becomes a nonfatal AD_CONFIG_ERROR PlayerException. AdUserSystem.forParams derives the server
 * settings from app name, region and content video id.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.freewheel.AdConfig;
import com.quadafen.mgmt.Owned;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;

import tv.freewheel.ad.interfaces.IAdManager;

/**
 * Obtains a native ad manager, points it at the configured ad server and publishes the
 * ad configuration in the global properties.
 */
public class FWAdManager {

    /**
     * Global-properties key under which the constructor publishes the AdConfig for other code to
     * read.
     */
    public static final PropertyProvider.Key<AdConfig> AdConfigKey =
            new PropertyProvider.Key<>(FWAdManager.class, "adConfigKey");

    public static class AdUserSystem {

        public final String profile;
        public final String url;
        public final String group;
        public final boolean test;

        private AdUserSystem(String group, String url, String profile, boolean test) {
            this.group = group;
            this.url = url;
            this.profile = profile;
            this.test = test;
        }

        /**
         * The app name check wins over region for the profile, but region alone picks the group
         * and server. For example, "BET_App_Android", "intl", 5 gives profile "BET_android_live",
         * group "intl" and test false; another app with region "us" and id 82124 gives
         * "MTVN_android_test", group "" and test true.
         */
        public static AdUserSystem forParams(String appName, String region, int contentVideoId) {
            final String profileBase =
                    "BET_App_Android".equals(appName) ? "BET_android" :
                    "intl".equals(region) ? "mtvn_intl_app_android" :
                            "MTVN_android";

            return new AdUserSystem("intl".equals(region) ? region : "",
                    "intl".equals(region) ? "http://2ab7f.v.fwmrm.net/ad/p/1?" :
                            "http://140cc.v.fwmrm.net/ad/p/1?",
                    profileBase + "_" + (contentVideoId == 82124 ? "test" : "live"),
                    contentVideoId == 82124);
        }
    }

    private final PreparedContentItem preparedItem;
    @Owned
    private final AdPolicy adPolicy;
    private final AdConfig adConfig;
    private final IAdManager manager;

    public FWAdManager(FreewheelModule freewheelModule,
                       PreparedContentItem preparedItem,
                       AdPolicy policy,
                       AdConfig adConfig) {
        // Wrapping the whole body means a failure in the module, in setServer or in the property
        // put surfaces as one nonfatal config error.
        try {
            this.preparedItem = preparedItem;
            this.adPolicy = policy;
            this.adConfig = adConfig;
            this.manager = freewheelModule.obtainNativeAdManager();
            this.manager.setServer(adConfig.getUserSystem().url);

            // Published only after setServer succeeds, so a failed setup leaves no new config in
            // the global properties.
            freewheelModule.getParent().getGlobalProperties().put(AdConfigKey, adConfig);
        } catch (RuntimeException e) {
            throw PlayerException
                    .make(VMNVideoPlayer.AD_CONFIG_ERROR, e, freewheelModule.getParent().getGlobalProperties())
                    .setLevel(PlayerException.Level.NONFATAL)
                    .addMessage("Failed to create Freewheel ad manager");
        }
    }

    PreparedContentItem getPreparedContentItem() {
        return preparedItem;
    }

    AdConfig getAdConfig() {
        return adConfig;
    }

    AdPolicy getAdPolicy() {
        return adPolicy;
    }

    IAdManager getAdManager() {
        return manager;
    }
}
