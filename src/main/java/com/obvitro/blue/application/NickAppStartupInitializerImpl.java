/*
 * Carries out app startup by delegating to one VoiceOverProviderStrategy: initialize calls its
 * apply method and does nothing else.
 */
package com.obvitro.blue.application;

import android.support.annotation.NonNull;

import com.obvitro.blue.media.sound.VoiceOverProviderStrategy;

public class NickAppStartupInitializerImpl implements NickAppStartupInitializer {

    private final VoiceOverProviderStrategy voiceOverProviderStrategy;

    public NickAppStartupInitializerImpl(@NonNull VoiceOverProviderStrategy voiceOverProviderStrategy) {
        this.voiceOverProviderStrategy = voiceOverProviderStrategy;
    }

    @Override
    public void initialize() {
        // Runs as the last call of NickApplication.onCreate, after every other setup step.
        voiceOverProviderStrategy.apply();
    }
}
