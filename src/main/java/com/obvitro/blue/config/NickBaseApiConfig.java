package com.obvitro.blue.config;

import com.obvitro.olmec.rest.config.NickApiConfig;

/**
 * API config with the app's request limits: item counts, cache ages, timeouts and storage.
 */
public interface NickBaseApiConfig extends NickApiConfig {

    int videoRelatedTrayMaxContentCollectionItemCount();

    int contentCacheMaxAgeSeconds();

    int propertyItemsCacheMaxAgeSeconds();

    int propertySelectionCacheMaxAgeSeconds();

    int legalCacheMaxAgeSeconds();

    int contentConnectTimeoutSeconds();

    int propertyItemsConnectTimeoutSeconds();

    int propertySelectionConnectTimeoutSeconds();

    int legalConnectTimeoutSeconds();

    int minimumFreeStorageRecommendedMB();
}
