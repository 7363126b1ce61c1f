package com.obvitro.blue.media.sound;

/**
 * Interface for the {@link VoiceOverProviderStrategyImpl}
 */
public interface VoiceOverProviderStrategy {
  /**
   * VoiceOverProviderStrategyImpl ignores this call once provided or while a request runs.
   */
  void apply();
}
