/*
 * Supplies the mobile app's content-collection settings. Each getter wraps a value fixed in
 * BuildConfig at build time in a List, and three feature switches return false unless a subclass
 * overrides them. Construction passes its arguments unchanged to the parent config.
 */
package com.obvitro.blue.config;

import android.content.Context;

import com.obvitro.blue.BuildConfig;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.device.Device;

import java.util.Arrays;
import java.util.List;

/**
 * The class is abstract, so a concrete config must extend it. None of the getters is final, so a
 * subclass can replace any BuildConfig-backed value or switch.
 */
public abstract class NickBaseMobileAppConfig extends NickBaseAppConfig {

    public NickBaseMobileAppConfig(Context context, Device device, NickSharedPrefManager prefManager) {
        super(context, device, prefManager);
    }

    /**
     * Arrays.asList returns a fixed-size list, so a caller that adds or removes entries gets
     * UnsupportedOperationException. A new wrapper is built on every call.
     */
    public List<String> getLobbyContentCollectionPattern() {
        return Arrays.asList(BuildConfig.LOBBY_CONTENT_COLLECTION_PATTERN);
    }

    public List<String> getEpisodesHubContentCollectionPattern() {
        return Arrays.asList(BuildConfig.EPISODES_HUB_CONTENT_COLLECTION_PATTERN);
    }

    public List<String> getCategoryHubContentCollectionPattern() {
        return Arrays.asList(BuildConfig.CATEGORY_HUB_CONTENT_COLLECTION_PATTERN);
    }

    public List<String> getPropertySpaceContentCollectionPattern() {
        return Arrays.asList(BuildConfig.PROPERTY_SPACE_CONTENT_COLLECTION_PATTERN);
    }

    public List<String> getRelatedTrayContentCollectionPatternForEpisode() {
        return Arrays.asList(BuildConfig.RELATED_TRAY_CONTENT_COLLECTION_PATTERN_FOR_EPISODE);
    }

    public List<String> getRelatedTrayContentCollectionPatternForVideo() {
        return Arrays.asList(BuildConfig.RELATED_TRAY_CONTENT_COLLECTION_PATTERN_FOR_VIDEO);
    }

    /**
     * Each type getter pairs with the pattern getter for the same screen above. The episodes-hub
     * one reads HUBS_EPISODE_CONTENT_COLLECTION_TYPE, so search for that name when changing it.
     */
    public List<String> getLobbyContentCollectionType() {
        return Arrays.asList(BuildConfig.LOBBY_CONTENT_COLLECTION_TYPE);
    }

    public List<String> getEpisodesHubContentCollectionType() {
        return Arrays.asList(BuildConfig.HUBS_EPISODE_CONTENT_COLLECTION_TYPE);
    }

    public List<String> getCategoryHubContentCollectionType() {
        return Arrays.asList(BuildConfig.CATEGORY_HUB_CONTENT_COLLECTION_TYPE);
    }

    public List<String> getPropertySpaceContentCollectionType() {
        return Arrays.asList(BuildConfig.PROPERTY_SPACE_CONTENT_COLLECTION_TYPE);
    }

    public List<String> getRelatedTrayContentCollectionTypeForEpisode() {
        return Arrays.asList(BuildConfig.RELATED_TRAY_CONTENT_COLLECTION_TYPE_FOR_EPISODE);
    }

    public List<String> getRelatedTrayContentCollectionTypeForVideo() {
        return Arrays.asList(BuildConfig.RELATED_TRAY_CONTENT_COLLECTION_TYPE_FOR_VIDEO);
    }

    /**
     * Filtering, polls and the TVE message are all off at this level, and a subclass must override
     * these methods to turn any of them on.
     */
    public boolean isContentItemsFilteringEnabled() {
        return false;
    }

    public boolean pollsEnabled() {
        return false;
    }

    public boolean isTVEMessageEnabled() {
        return false;
    }
}
