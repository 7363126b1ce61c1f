/*
 * Answers each API setting by key from the base class's fetched values. The fallback is the app
 * config for content collection patterns, types, max counts, platform and brand, and a literal for
 * everything else. Most getters go through get, getInt, getBoolean or getStringList, but platform,
 * brand and isOverrideLanguageEnabled go through getWithoutInitializationCheck instead. addConfig
 * maps every key to its getter in the map the base class passes in, after the parent's own
 * entries.
 */
package com.obvitro.blue.config;

import com.google.common.base.Supplier;
import com.obvitro.olmec.extra.BooleanUtil;

import java.util.List;
import java.util.Map;

/**
 * The app's API config. Values come from the fetched config (keys named after the members) and
 * fall back to the app config; brand, platform and overridelang are read before the first fetch,
 * since the config request itself carries them.
 */
public class NickAppApiConfigImpl extends DivisionNickBaseApiConfigImpl<NickAppConfig> implements NickAppApiConfig {

    /**
     * The app config handed up becomes the appConfig field that the fallbacks below read.
     */
    public NickAppApiConfigImpl(NickAppConfig appConfig) {
        super(appConfig);
    }

    @Override
    public List<String> lobbyContentCollectionPattern() {
        // If the fetched values lack this key, the list comes from the app config's lobby pattern.
        return getStringList("lobbyContentCollectionPattern", appConfig.getLobbyContentCollectionPattern());
    }

    @Override
    public List<String> episodesHubContentCollectionPattern() {
        return getStringList("episodesHubContentCollectionPattern", appConfig.getEpisodesHubContentCollectionPattern());
    }

    @Override
    public List<String> categoryHubContentCollectionPattern() {
        return getStringList("categoryHubContentCollectionPattern", appConfig.getCategoryHubContentCollectionPattern());
    }

    @Override
    public List<String> propertySpaceContentCollectionPattern() {
        return getStringList("propertySpaceContentCollectionPattern", appConfig.getPropertySpaceContentCollectionPattern());
    }

    /**
     * The episode and video related trays have separate keys and fallbacks, and the same holds for
     * the type lists below.
     */
    @Override
    public List<String> relatedTrayContentCollectionPatternForEpisode() {
        return getStringList("relatedTrayContentCollectionPatternForEpisode",
                appConfig.getRelatedTrayContentCollectionPatternForEpisode());
    }

    @Override
    public List<String> relatedTrayContentCollectionPatternForVideo() {
        return getStringList("relatedTrayContentCollectionPatternForVideo",
                appConfig.getRelatedTrayContentCollectionPatternForVideo());
    }

    /**
     * Type lists use their own keys, separate from the pattern lists of the same screen, though
     * both fall back to the app config.
     */
    @Override
    public List<String> lobbyContentCollectionType() {
        return getStringList("lobbyContentCollectionType", appConfig.getLobbyContentCollectionType());
    }

    @Override
    public List<String> episodesHubContentCollectionType() {
        return getStringList("episodesHubContentCollectionType", appConfig.getEpisodesHubContentCollectionType());
    }

    @Override
    public List<String> categoryHubContentCollectionType() {
        return getStringList("categoryHubContentCollectionType", appConfig.getCategoryHubContentCollectionType());
    }

    @Override
    public List<String> propertySpaceContentCollectionType() {
        return getStringList("propertySpaceContentCollectionType", appConfig.getPropertySpaceContentCollectionType());
    }

    @Override
    public List<String> relatedTrayContentCollectionTypeForEpisode() {
        return getStringList("relatedTrayContentCollectionTypeForEpisode",
                appConfig.getRelatedTrayContentCollectionTypeForEpisode());
    }

    @Override
    public List<String> relatedTrayContentCollectionTypeForVideo() {
        return getStringList("relatedTrayContentCollectionTypeForVideo",
                appConfig.getRelatedTrayContentCollectionTypeForVideo());
    }

    @Override
    public String voiceOverLocation() {
        // Falls back to an empty string when the key is absent.
        return (String) get("voiceOverLocation", "");
    }

    @Override
    public String voiceOverVersion() {
        return (String) get("voiceOverVersion", "");
    }

    @Override
    public boolean gamesHubEnabled() {
        // The games hub stays off unless the fetched values turn it on.
        return getBoolean("gamesHubEnabled", false);
    }

    @Override
    public long gameLoadingTimeoutSeconds() {
        // getInt's result is widened to long. With no fetched value, the timeout is 30 seconds.
        return getInt("gameLoadingTimeoutSeconds", 30);
    }

    @Override
    public int lobbyMaxContentCollectionItemCount() {
        // All five max counts share apiDefaultMaxContentCollectionItemCount as their fallback.
        // Changing that one value therefore moves every screen that has no key of its own.
        return getInt("lobbyMaxContentCollectionItemCount", appConfig.apiDefaultMaxContentCollectionItemCount());
    }

    @Override
    public int categoryHubMaxContentCollectionItemCount() {
        return getInt("categoryHubMaxContentCollectionItemCount", appConfig.apiDefaultMaxContentCollectionItemCount());
    }

    @Override
    public int gamesHubMaxContentCollectionItemCount() {
        return getInt("gamesHubMaxContentCollectionItemCount", appConfig.apiDefaultMaxContentCollectionItemCount());
    }

    @Override
    public int episodesHubMaxContentCollectionItemCount() {
        return getInt("episodesHubMaxContentCollectionItemCount", appConfig.apiDefaultMaxContentCollectionItemCount());
    }

    @Override
    public int propertySpaceMaxContentCollectionItemCount() {
        return getInt("propertySpaceMaxContentCollectionItemCount", appConfig.apiDefaultMaxContentCollectionItemCount());
    }

    @Override
    public String simulcastStreamId() {
        // Empty string when no stream id is fetched.
        return (String) get("simulcastStreamId", "");
    }

    @Override
    public String platform() {
        // Skips the initialization check and, without a fetched value, uses the app config's
        // platform name.
        return (String) getWithoutInitializationCheck("platform", appConfig.getPlatformName());
    }

    @Override
    public String brand() {
        // Works like platform: no initialization check, with the app config's tracking brand id as
        // the fallback.
        return (String) getWithoutInitializationCheck("brand", appConfig.getTrackingBrandId());
    }

    @Override
    public boolean isHelpShiftEnabledInRegion() {
        return getBoolean("isHelpShiftEnabledInRegion", false);
    }

    @Override
    public boolean isOverrideLanguageEnabled() {
        // The value is read as a String and parsed by BooleanUtil. A missing key gives the string
        // "false", which yields false, and false is also passed as the method's default.
        return BooleanUtil.stringToBooleanWithDefault(
                (String) getWithoutInitializationCheck("isOverrideLanguageEnabled", "false"), false);
    }

    @Override
    public boolean isEuTrackingOptOutEnabled() {
        // The tracking opt-out and the EU and EEA region flags all default to false when not
        // fetched.
        return getBoolean("isEuTrackingOptOutEnabled", false);
    }

    @Override
    public boolean isInEURegion() {
        return getBoolean("isInEURegion", false);
    }

    @Override
    public boolean isInEEARegion() {
        return getBoolean("isInEEARegion", false);
    }

    @Override
    protected void addConfig(Map<String, Supplier> configMapping) {
        // Parent entries go in first, so a put here with a key the parent also uses would replace
        // the parent's getter.
        super.addConfig(configMapping);
        // Each key is the same string its getter reads from the fetched values.
        configMapping.put("lobbyContentCollectionPattern", this::lobbyContentCollectionPattern);
        configMapping.put("episodesHubContentCollectionPattern", this::episodesHubContentCollectionPattern);
        configMapping.put("categoryHubContentCollectionPattern", this::categoryHubContentCollectionPattern);
        configMapping.put("propertySpaceContentCollectionPattern", this::propertySpaceContentCollectionPattern);
        configMapping.put("relatedTrayContentCollectionPatternForEpisode", this::relatedTrayContentCollectionPatternForEpisode);
        configMapping.put("relatedTrayContentCollectionPatternForVideo", this::relatedTrayContentCollectionPatternForVideo);
        configMapping.put("lobbyContentCollectionType", this::lobbyContentCollectionType);
        configMapping.put("episodesHubContentCollectionType", this::episodesHubContentCollectionType);
        configMapping.put("categoryHubContentCollectionType", this::categoryHubContentCollectionType);
        configMapping.put("propertySpaceContentCollectionType", this::propertySpaceContentCollectionType);
        configMapping.put("relatedTrayContentCollectionTypeForEpisode", this::relatedTrayContentCollectionTypeForEpisode);
        configMapping.put("relatedTrayContentCollectionTypeForVideo", this::relatedTrayContentCollectionTypeForVideo);
        configMapping.put("voiceOverLocation", this::voiceOverLocation);
        configMapping.put("voiceOverVersion", this::voiceOverVersion);
        configMapping.put("gamesHubEnabled", this::gamesHubEnabled);
        // The long result boxes to Long through the raw Supplier, unlike the Integer counts below.
        configMapping.put("gameLoadingTimeoutSeconds", this::gameLoadingTimeoutSeconds);
        configMapping.put("lobbyMaxContentCollectionItemCount", this::lobbyMaxContentCollectionItemCount);
        configMapping.put("categoryHubMaxContentCollectionItemCount", this::categoryHubMaxContentCollectionItemCount);
        configMapping.put("gamesHubMaxContentCollectionItemCount", this::gamesHubMaxContentCollectionItemCount);
        configMapping.put("episodesHubMaxContentCollectionItemCount", this::episodesHubMaxContentCollectionItemCount);
        configMapping.put("propertySpaceMaxContentCollectionItemCount", this::propertySpaceMaxContentCollectionItemCount);
        configMapping.put("simulcastStreamId", this::simulcastStreamId);
        // When read through this map, platform and brand still skip the initialization check,
        // because the getter itself calls getWithoutInitializationCheck.
        configMapping.put("platform", this::platform);
        configMapping.put("brand", this::brand);
        configMapping.put("isHelpShiftEnabledInRegion", this::isHelpShiftEnabledInRegion);
        configMapping.put("isOverrideLanguageEnabled", this::isOverrideLanguageEnabled);
        configMapping.put("isEuTrackingOptOutEnabled", this::isEuTrackingOptOutEnabled);
        configMapping.put("isInEURegion", this::isInEURegion);
        configMapping.put("isInEEARegion", this::isInEEARegion);
    }
}
