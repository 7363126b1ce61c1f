/*
 * Supplies VoiceOverCache instances. get() resolves FileUtils and Context from their providers and
 * calls the module's provideVoiceOverCache, so each call yields a new cache object.
 */
package com.obvitro.blue.data.di;

import android.content.Context;

import com.obvitro.olmec.file.FileUtils;
import com.obvitro.olmec.media.sound.voiceover.cache.VoiceOverCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceOverModule_ProvideVoiceOverCacheFactory implements Factory<VoiceOverCache> {
    private final VoiceOverModule module;

    private final Provider<FileUtils> fileUtilsProvider;

    private final Provider<Context> contextProvider;

    /**
     * Keeps the providers unresolved until get().
     */
    public VoiceOverModule_ProvideVoiceOverCacheFactory(VoiceOverModule module, Provider<FileUtils> fileUtilsProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.fileUtilsProvider = fileUtilsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public VoiceOverCache get() {
        return provideInstance(module, fileUtilsProvider, contextProvider);
    }

    public static VoiceOverCache provideInstance(VoiceOverModule module, Provider<FileUtils> fileUtilsProvider, Provider<Context> contextProvider) {
        // Resolves FileUtils, then Context, on every call; nothing is kept between calls.
        return proxyProvideVoiceOverCache(module, fileUtilsProvider.get(), contextProvider.get());
    }

    public static VoiceOverModule_ProvideVoiceOverCacheFactory create(VoiceOverModule module, Provider<FileUtils> fileUtilsProvider, Provider<Context> contextProvider) {
        return new VoiceOverModule_ProvideVoiceOverCacheFactory(module, fileUtilsProvider, contextProvider);
    }

    public static VoiceOverCache proxyProvideVoiceOverCache(VoiceOverModule instance, FileUtils fileUtils, Context context) {
        // Turns a null result from the module into a NullPointerException that carries this
        // message.
        return Preconditions.checkNotNull(instance.provideVoiceOverCache(fileUtils, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
