package com.obvitro.blue.config;

import java.util.List;

/**
 * Content-collection types and patterns served by the API config; the app config's lists stand in
 * for them until it is initialized.
 */
public interface NickBaseMobileApiConfig extends NickBaseApiConfig {

    List<String> lobbyContentCollectionPattern();

    List<String> episodesHubContentCollectionPattern();

    List<String> categoryHubContentCollectionPattern();

    List<String> propertySpaceContentCollectionPattern();

    List<String> relatedTrayContentCollectionPatternForEpisode();

    List<String> relatedTrayContentCollectionPatternForVideo();

    List<String> lobbyContentCollectionType();

    List<String> episodesHubContentCollectionType();

    List<String> categoryHubContentCollectionType();

    List<String> propertySpaceContentCollectionType();

    List<String> relatedTrayContentCollectionTypeForEpisode();

    List<String> relatedTrayContentCollectionTypeForVideo();
}
