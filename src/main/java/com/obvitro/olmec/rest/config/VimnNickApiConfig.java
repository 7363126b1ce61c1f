/*
 * Supplies stream, platform and brand identifiers, region and feature flags, and a config URL
 * path.
 */
package com.obvitro.olmec.rest.config;

public interface VimnNickApiConfig {
  String simulcastStreamId();
  String platform();
  String brand();

  boolean isHelpShiftEnabledInRegion();
  boolean isOverrideLanguageEnabled();
  boolean isEuTrackingOptOutEnabled();
  boolean isInEURegion();
  boolean isInEEARegion();

  String configUrlPath();
}
