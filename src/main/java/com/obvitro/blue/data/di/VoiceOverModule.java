/*
 * Wires the voice-over chain. A disk cache feeds an external provider, and both the player and the
 * provider strategy use that provider. Every method is unscoped, so each injection builds fresh
 * objects. A player and a strategy injected separately therefore get separate provider and cache
 * instances.
 */
package com.obvitro.blue.data.di;

import android.content.Context;
import android.os.Handler;

import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.media.sound.NickExternalVoiceOverId;
import com.obvitro.blue.media.sound.VoiceOverProviderStrategy;
import com.obvitro.blue.media.sound.VoiceOverProviderStrategyImpl;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.file.FileUtils;
import com.obvitro.olmec.media.sound.NickMediaPlayerFactory;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayerImpl;
import com.obvitro.olmec.media.sound.voiceover.cache.VoiceOverCache;
import com.obvitro.olmec.media.sound.voiceover.provider.ExternalVoiceOverProvider;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import java.io.File;

@Module
public class VoiceOverModule {

    @Provides
    public VoiceOverPlayer provideVoiceOverPlayer(ExternalVoiceOverProvider provider,
            NickMediaPlayerFactory playerFactory, NickSoundManager soundManager, Context context, Handler mainHandler) {
        // Only the Resources are passed on, taken from the context when the player is created.
        return new VoiceOverPlayerImpl(provider, playerFactory, soundManager, context.getResources(), mainHandler);
    }

    @Provides
    public ExternalVoiceOverProvider provideVoiceOverProvider(NickAppConfig nickAppConfig, VoiceOverCache cache,
                                                              OkHttpClient okHttpClient) {
        // The BCP 47 language code is read once here, so a later device language change does not
        // reach a provider that is already built.
        return new ExternalVoiceOverProvider(nickAppConfig.getDeviceLanguageCodeInBcp47(), cache, okHttpClient);
    }

    @Provides
    public VoiceOverProviderStrategy provideVoiceOverProviderStrategy(NickAppApiConfig nickAppApiConfig,
                                                                      SchedulersWrapper schedulersWrapper,
                                                                      ExternalVoiceOverProvider provider,
                                                                      ApiConfigReadyActionsQueue apiConfigReadyActionsQueue) {
        return new VoiceOverProviderStrategyImpl(nickAppApiConfig, schedulersWrapper, provider, apiConfigReadyActionsQueue);
    }

    @Provides
    public VoiceOverCache provideVoiceOverCache(FileUtils fileUtils, Context context) {
        // getExternalCacheDir can return null when external storage is unavailable. A File with a
        // null parent treats "voice_overs" as a relative path. The id map is read from
        // NickExternalVoiceOverId on each call.
        return new VoiceOverCache(fileUtils, new File(context.getExternalCacheDir(), "voice_overs"), NickExternalVoiceOverId.getVoiceOverMap());
    }
}
