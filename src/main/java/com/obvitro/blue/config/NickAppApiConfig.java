package com.obvitro.blue.config;

import com.obvitro.olmec.rest.config.VimnNickApiConfig;

/**
 * The app's API config: the content API settings plus voice-over packs, games and the hub sizes.
 */
public interface NickAppApiConfig extends NickBaseMobileApiConfig, VimnNickApiConfig {

    /** URL of the voice-over pack, with {LANG} for the language. */
    String voiceOverLocation();

    String voiceOverVersion();

    boolean gamesHubEnabled();

    long gameLoadingTimeoutSeconds();

    int lobbyMaxContentCollectionItemCount();

    int categoryHubMaxContentCollectionItemCount();

    int gamesHubMaxContentCollectionItemCount();

    int episodesHubMaxContentCollectionItemCount();

    int propertySpaceMaxContentCollectionItemCount();
}
