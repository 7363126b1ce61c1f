/*
 * Extends the common config with the settings the REST layer reads. These are base API and image
 * URLs, path and key strings for each content endpoint, ID and URL templates, a default content
 * order, and feature switches such as isHydraApiUsed and isTveEnabled.
 */
package com.obvitro.olmec.rest.config;

import com.obvitro.olmec.common.config.interfaces.NickConfig;

public interface NickApiConfig extends NickConfig {

  /**
   * Marked deprecated, so any caller reading it gets a compiler warning.
   */
  @Deprecated
  String apiKey();
  boolean isHydraApiUsed();

  String baseApiUrl();

  String hydraBaseApiUrl();

  String baseImageUrl();

  String configUrlPath();

  String configUrlKey();

  String propertyItemsUrlPath();

  String gameUrlPath();

  String videoUrlPath();

  String lobbyPropertyItemsUrlKey();

  String lobbyPropertyItemsUrlPath();

  String gamesPropertyItemsUrlPath();

  String episodesPropertyItemsUrlPath();

  String contentCollectionUrlPath();

  String contentCollectionSearchUrlPath();

  String contentCollectionRelatedVideosPath();

  String contentCollectionSearchApiKey();

  String defaultContentCollectionOrder();

  String videoMGIDTemplate();

  String gameUrlTemplate();

  String episodeMGIDTemplate();
  
  String propertySelectionUrlKey();
  
  String propertySelectionUrlPath();
  
  String propertyCarouselSeasonsUrlKey();
  
  String propertyCarouselSeasonsUrlPath();
  
  boolean isTveEnabled();
  
  String closedCaptionHelpUrl();
  
  int supportedMaxFeaturedItemCount();
}
