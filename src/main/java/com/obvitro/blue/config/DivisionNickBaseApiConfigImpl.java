/*
 * Base API configuration that answers each setting by a keyed lookup (get or
 * getWithoutInitializationCheck), passing either a value from the app config object or a fixed
 * default as the fallback. getInt and getBoolean turn looked-up strings into typed values with a
 * default. The constructor collects key-to-getter suppliers through addConfig into a read-only
 * map, which drives toString and getConfigKeys. Subclasses extend that map by overriding
 * addConfig.
 */
package com.obvitro.blue.config;

import com.google.common.base.Supplier;
import com.obvitro.olmec.common.config.BaseNickConfig;
import com.obvitro.olmec.extra.BooleanUtil;
import com.obvitro.olmec.extra.TextUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public abstract class DivisionNickBaseApiConfigImpl<T extends NickBaseAppConfig> extends BaseNickConfig
        implements NickBaseApiConfig {

    /**
     * Supplies the fallbacks for many lookups and the settings read with no lookup at all,
     * configUrlPath and isTveEnabled.
     */
    protected final T appConfig;
    /**
     * Maps each lookup key to the getter that reads it; keys are the lookup keys, not method
     * names, e.g. inAppFaqUrl maps to inAppFAQUrl().
     */
    private final Map<String, Supplier> configMapping;

    /**
     * Package-private, so only subclasses in this package can call it. appConfig is set before
     * addConfig because an override runs inside this constructor, before subclass field
     * initializers; the suppliers are method references, so no getter runs until toString.
     */
    DivisionNickBaseApiConfigImpl(T appConfig) {
        this.appConfig = appConfig;
        HashMap<String, Supplier> configMapping = new HashMap<>();
        addConfig(configMapping);
        // Wrapping makes the map read-only, so the key view from getConfigKeys cannot be changed
        // by callers.
        this.configMapping = Collections.unmodifiableMap(configMapping);
    }

    @Override
    public String apiKey() {
        // contentCollectionSearchApiKey uses this value as its own default.
        return (String) getWithoutInitializationCheck("apiKey", appConfig.getApiKey());
    }

    @Override
    public String configUrlPath() {
        // Taken straight from appConfig with no key lookup and not registered in addConfig, so it
        // never appears in toString.
        return appConfig.getApiConfigPath();
    }

    @Override
    public String configUrlKey() {
        return (String) getWithoutInitializationCheck("configUrlKey", appConfig.getApiConfigUrlKey());
    }

    @Override
    public String baseApiUrl() {
        return (String) getWithoutInitializationCheck("baseUrl", appConfig.getApiBaseUrl());
    }

    @Override
    public String hydraBaseApiUrl() {
        return (String) getWithoutInitializationCheck("hydraBaseUrl", appConfig.getHydraApiBaseUrl());
    }

    @Override
    public String baseImageUrl() {
        return (String) getWithoutInitializationCheck("baseImageUrl", appConfig.getApiBaseImageUrl());
    }

    @Override
    public boolean isHydraApiUsed() {
        // Unlike the string settings, the result is cast to Boolean and unboxed, so the value
        // found for this key must be a non-null Boolean.
        return (Boolean) getWithoutInitializationCheck("isHydraApiUsed", appConfig.isHydraApiUsed());
    }

    @Override
    public String defaultContentCollectionOrder() {
        return (String) getWithoutInitializationCheck("defaultContentCollectionOrder", appConfig.getApiDefaultContentCollectionOrder());
    }

    public String balaNotificationDateUrl() {
        // From here on, string settings are passed the empty string as fallback rather than an
        // appConfig value.
        return (String) get("balaNotificationDateUrl", "");
    }

    public String balaNotificationMessageUrl() {
        return (String) get("balaNotificationMessageUrl", "");
    }

    @Override
    public String closedCaptionHelpUrl() {
        return (String) get("closedCaptionHelpUrl", "");
    }

    public String privacyPolicyUrl() {
        return (String) get("privacyPolicyUrl", "");
    }

    public String eulaUrl() {
        return (String) get("eulaUrl", "");
    }

    public String inAppFAQUrl() {
        return (String) get("inAppFaqUrl", "");
    }

    public String arbitrationFAQUrl() {
        return (String) get("arbitrationFAQUrl", "");
    }

    public String recentChangesUrl() {
        return (String) get("recentChangesUrl", "");
    }

    public String ctaTextsUrl() {
        return (String) get("ctaTextsUrl", "");
    }

    @Override
    public String videoUrlPath() {
        return (String) get("videoUrlPath", "");
    }

    @Override
    public String gameUrlPath() {
        return (String) get("gameUrlPath", "");
    }

    @Override
    public String contentCollectionUrlPath() {
        return (String) get("contentCollectionUrlPath", "");
    }

    @Override
    public String contentCollectionRelatedVideosPath() {
        // Shares the contentCollectionUrlPath value; it has no key of its own and is not in
        // addConfig.
        return contentCollectionUrlPath();
    }

    @Override
    public String contentCollectionSearchUrlPath() {
        return (String) get("contentCollectionSearchUrlPath", "");
    }

    @Override
    public String propertySelectionUrlPath() {
        return (String) get("propertySelectionUrlPath", "");
    }

    @Override
    public String propertyCarouselSeasonsUrlPath() {
        return (String) get("propertyCarouselSeasonsUrlPath", "");
    }

    @Override
    public String propertySelectionUrlKey() {
        // The fallback passed is null rather than the empty string; lobbyPropertyItemsUrlKey does
        // the same.
        return (String) get("propertySelectionUrlKey", null);
    }

    @Override
    public String propertyCarouselSeasonsUrlKey() {
        return (String) get("propertyCarouselSeasonsUrlKey", "");
    }

    @Override
    public String propertyItemsUrlPath() {
        return (String) get("propertyItemsUrlPath", "");
    }

    @Override
    public String gamesPropertyItemsUrlPath() {
        return (String) get("gamesPropertyItemsUrlPath", "");
    }

    @Override
    public String lobbyPropertyItemsUrlPath() {
        // Reads the key lobbyFeaturedAreaUrlPath, the same key this getter is registered under in
        // addConfig.
        return (String) get("lobbyFeaturedAreaUrlPath", "");
    }

    @Override
    public String lobbyPropertyItemsUrlKey() {
        return (String) get("lobbyPropertyItemsUrlKey", null);
    }

    @Override
    public String episodesPropertyItemsUrlPath() {
        return (String) get("episodesPropertyItemsUrlPath", "");
    }

    @Override
    public String contentCollectionSearchApiKey() {
        // apiKey() is evaluated on every call, even when this key has its own value.
        return (String) get("contentCollectionSearchApiKey", apiKey());
    }

    @Override
    public String videoMGIDTemplate() {
        return (String) get("videoMGIDTemplate", "");
    }

    @Override
    public String episodeMGIDTemplate() {
        return (String) get("episodeMGIDTemplate", "");
    }

    @Override
    public String gameUrlTemplate() {
        return (String) get("gameUrlTemplate", "");
    }

    /**
     * Integer settings go through getInt, so an unparsable value yields the appConfig default
     * rather than an exception.
     */
    @Override
    public int videoRelatedTrayMaxContentCollectionItemCount() {
        // set default value to API default
        return getInt("videoRelatedTrayMaxContentCollectionItemCount", appConfig.apiDefaultMaxContentCollectionItemCount());
    }

    @Override
    public int contentCacheMaxAgeSeconds() {
        // set default value to API default
        return getInt("contentCacheMaxAgeSeconds", appConfig.getApiDefaultCacheMaxAgeSeconds());
    }

    @Override
    public int propertyItemsCacheMaxAgeSeconds() {
        // set default value to API default
        return getInt("propertyItemsCacheMaxAgeSeconds", appConfig.getApiDefaultCacheMaxAgeSeconds());
    }

    @Override
    public int propertySelectionCacheMaxAgeSeconds() {
        // set default value to API default
        return getInt("propertySelectionCacheMaxAgeSeconds", appConfig.getApiDefaultCacheMaxAgeSeconds());
    }

    @Override
    public int legalCacheMaxAgeSeconds() {
        // set default value to API default
        return getInt("legalCacheMaxAgeSeconds", appConfig.getApiDefaultCacheMaxAgeSeconds());
    }

    @Override
    public int contentConnectTimeoutSeconds() {
        // set default value to API default
        return getInt("contentConnectTimeoutSeconds", appConfig.getApiDefaultConnectTimeoutSeconds());
    }

    @Override
    public int propertyItemsConnectTimeoutSeconds() {
        // set default value to API default
        return getInt("propertyItemsConnectTimeoutSeconds", appConfig.getApiDefaultConnectTimeoutSeconds());
    }

    @Override
    public int propertySelectionConnectTimeoutSeconds() {
        // set default value to API default
        return getInt("propertySelectionConnectTimeoutSeconds", appConfig.getApiDefaultConnectTimeoutSeconds());
    }

    @Override
    public int legalConnectTimeoutSeconds() {
        // set default value to API default
        return getInt("legalConnectTimeoutSeconds", appConfig.getApiDefaultConnectTimeoutSeconds());
    }

    /**
     * Not parsed by getInt: the looked-up value is cast to Integer and unboxed, so it must be a
     * non-null Integer.
     */
    @Override
    public int supportedMaxFeaturedItemCount() {
        // set default value to API default
        return (Integer) getWithoutInitializationCheck("supportedMaxFeaturedItemCount", appConfig.getApiSupportedMaxFeaturedItemCount());
    }

    @Override
    public int minimumFreeStorageRecommendedMB() {
        return getInt("minimumFreeStorageRecommendedMB", appConfig.defaultMinimumFreeStorageRecommendedMB());
    }

    @Override
    public boolean isTveEnabled() {
        // No key can override this, and it is not listed by toString.
        return appConfig.isTveEnabled();
    }

    /**
     * The default goes to get as a string, so a fallback parses back to the same number. Any
     * exception, such as parsing "abc" or a non-String value failing the cast, is logged as a
     * warning and the default returned: getInt(key, 30) with "abc" gives 30.
     */
    protected int getInt(String config, int defaultValue) {
        int intConfig = defaultValue;
        try {
            String stringConfig = (String) get(config, String.valueOf(defaultValue));
            intConfig = Integer.parseInt(stringConfig);
        } catch (Exception e) {
            Timber.w(e, "Bad int value for %s", config);
        }
        return intConfig;
    }

    protected boolean getBoolean(String config, boolean defaultValue) {
        // Nothing is caught here, so a non-String value makes the cast throw; turning the text
        // into a boolean with the default is left to BooleanUtil.stringToBooleanWithDefault.
        String stringConfig = (String) get(config, String.valueOf(defaultValue));
        return BooleanUtil.stringToBooleanWithDefault(stringConfig, defaultValue);
    }

    protected List<String> getStringList(String key, List<String> defaultValue) {
        // The one-argument get carries no default; a null result returns defaultValue as is,
        // otherwise the text is split at commas by TextUtils.split.
        Object value = get(key);
        if (value == null) {
            return defaultValue;
        }
        return TextUtils.split(',', (String) value);
    }

    /**
     * Called once, from the constructor. Overrides should call super to keep these entries;
     * getConfigKeys reports the map keys, so each key should match the lookup key its getter
     * reads.
     */
    protected void addConfig(Map<String, Supplier> configMapping) {
        // put replaces an earlier entry with the same key, so a subclass adding one of these keys
        // after calling super replaces that supplier.
        configMapping.put("apiKey", this::apiKey);
        configMapping.put("configUrlKey", this::configUrlKey);
        configMapping.put("baseUrl", this::baseApiUrl);
        configMapping.put("hydraBaseUrl", this::hydraBaseApiUrl);
        configMapping.put("baseImageUrl", this::baseImageUrl);
        configMapping.put("supportedMaxFeaturedItemCount", this::supportedMaxFeaturedItemCount);
        configMapping.put("defaultContentCollectionOrder", this::defaultContentCollectionOrder);
        configMapping.put("isHydraApiUsed", this::isHydraApiUsed);
        configMapping.put("balaNotificationDateUrl", this::balaNotificationDateUrl);
        configMapping.put("balaNotificationMessageUrl", this::balaNotificationMessageUrl);
        configMapping.put("closedCaptionHelpUrl", this::closedCaptionHelpUrl);
        configMapping.put("privacyPolicyUrl", this::privacyPolicyUrl);
        configMapping.put("eulaUrl", this::eulaUrl);
        configMapping.put("inAppFaqUrl", this::inAppFAQUrl);
        configMapping.put("arbitrationFAQUrl", this::arbitrationFAQUrl);
        configMapping.put("recentChangesUrl", this::recentChangesUrl);
        configMapping.put("ctaTextsUrl", this::ctaTextsUrl);
        configMapping.put("videoUrlPath", this::videoUrlPath);
        configMapping.put("gameUrlPath", this::gameUrlPath);
        configMapping.put("contentCollectionUrlPath", this::contentCollectionUrlPath);
        configMapping.put("contentCollectionSearchUrlPath", this::contentCollectionSearchUrlPath);
        configMapping.put("propertySelectionUrlPath", this::propertySelectionUrlPath);
        configMapping.put("propertyCarouselSeasonsUrlPath", this::propertyCarouselSeasonsUrlPath);
        configMapping.put("propertySelectionUrlKey", this::propertySelectionUrlKey);
        configMapping.put("propertyCarouselSeasonsUrlKey", this::propertyCarouselSeasonsUrlKey);
        configMapping.put("propertyItemsUrlPath", this::propertyItemsUrlPath);
        configMapping.put("gamesPropertyItemsUrlPath", this::gamesPropertyItemsUrlPath);
        configMapping.put("lobbyFeaturedAreaUrlPath", this::lobbyPropertyItemsUrlPath);
        configMapping.put("lobbyPropertyItemsUrlKey", this::lobbyPropertyItemsUrlKey);
        configMapping.put("episodesPropertyItemsUrlPath", this::episodesPropertyItemsUrlPath);
        configMapping.put("contentCollectionSearchApiKey", this::contentCollectionSearchApiKey);
        configMapping.put("videoMGIDTemplate", this::videoMGIDTemplate);
        configMapping.put("episodeMGIDTemplate", this::episodeMGIDTemplate);
        configMapping.put("gameUrlTemplate", this::gameUrlTemplate);
        configMapping
                .put("videoRelatedTrayMaxContentCollectionItemCount", this::videoRelatedTrayMaxContentCollectionItemCount);
        configMapping.put("contentCacheMaxAgeSeconds", this::contentCacheMaxAgeSeconds);
        configMapping.put("propertyItemsCacheMaxAgeSeconds", this::propertyItemsCacheMaxAgeSeconds);
        configMapping.put("propertySelectionCacheMaxAgeSeconds", this::propertySelectionCacheMaxAgeSeconds);
        configMapping.put("legalCacheMaxAgeSeconds", this::legalCacheMaxAgeSeconds);
        configMapping.put("contentConnectTimeoutSeconds", this::contentConnectTimeoutSeconds);
        configMapping.put("propertyItemsConnectTimeoutSeconds", this::propertyItemsConnectTimeoutSeconds);
        configMapping.put("propertySelectionConnectTimeoutSeconds", this::propertySelectionConnectTimeoutSeconds);
        configMapping.put("legalConnectTimeoutSeconds", this::legalConnectTimeoutSeconds);
        configMapping.put("minimumFreeStorageRecommendedMB", this::minimumFreeStorageRecommendedMB);
    }

    /**
     * final, so subclasses change what is listed only through addConfig.
     */
    @Override
    public final String toString() {
        // 50 characters per entry: the 44 base entries give an initial capacity of 2200, and the
        // builder still grows if values are longer.
        final int capacityPerItem = 50;
        StringBuilder builder = new StringBuilder(configMapping.size() * capacityPerItem); // add some padding
        builder.append(getClass().getSimpleName());
        builder.append("{\n\t");
        // Every supplier is invoked here, so printing the object reads every registered setting.
        // HashMap order is not insertion order, so lines come in no fixed sequence: class name,
        // then "{", then one tab-indented "key= value" line per entry, then "}".
        for (Map.Entry<String, Supplier> mappingEntry : configMapping.entrySet()) {
            builder.append(mappingEntry.getKey());
            builder.append("= ");
            builder.append(mappingEntry.getValue().get());
            builder.append("\n\t");
        }
        return builder.append("}").toString();
    }

    @Override
    public final Collection<String> getConfigKeys() {
        // Returns the key view of the read-only map, which cannot be modified through it.
        return configMapping.keySet();
    }

}
