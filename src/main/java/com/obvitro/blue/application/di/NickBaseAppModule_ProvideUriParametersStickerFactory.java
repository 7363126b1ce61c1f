/*
 * Provides UriParametersSticker to Dagger, built by NickBaseAppModule.provideUriParametersSticker
 * from a LocaleCodeProvider and a NickAppApiConfig. get() sends the stored module and both
 * Providers through provideInstance, which resolves the locale code provider before the API
 * config. They then go to proxyProvideUriParametersSticker, which returns the module's result
 * after a null check.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.olmec.rest.UriParametersSticker;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideUriParametersStickerFactory implements Factory<UriParametersSticker> {
    /**
     * The fields are declared config first, but the constructor and the module method take the
     * locale code provider first.
     */
    private final Provider<NickAppApiConfig> configProvider;
    private final Provider<LocaleCodeProvider> localeCodeProvider;
    private final NickBaseAppModule module;

    public NickBaseAppModule_ProvideUriParametersStickerFactory(NickBaseAppModule module, Provider<LocaleCodeProvider> localeCodeProvider, Provider<NickAppApiConfig> configProvider) {
        this.module = module;
        this.localeCodeProvider = localeCodeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public UriParametersSticker get() {
        return provideInstance(this.module, this.localeCodeProvider, this.configProvider);
    }

    public static UriParametersSticker provideInstance(NickBaseAppModule module, Provider<LocaleCodeProvider> localeCodeProvider, Provider<NickAppApiConfig> configProvider) {
        // Both Providers are queried on every call; the factory keeps neither the inputs nor the
        // sticker it returns.
        return proxyProvideUriParametersSticker(module, localeCodeProvider.get(), configProvider.get());
    }

    public static NickBaseAppModule_ProvideUriParametersStickerFactory create(NickBaseAppModule module, Provider<LocaleCodeProvider> localeCodeProvider, Provider<NickAppApiConfig> configProvider) {
        return new NickBaseAppModule_ProvideUriParametersStickerFactory(module, localeCodeProvider, configProvider);
    }

    public static UriParametersSticker proxyProvideUriParametersSticker(NickBaseAppModule instance, LocaleCodeProvider localeCodeProvider, NickAppApiConfig config) {
        // A null return becomes a NullPointerException with this message, as the provides method
        // is not @Nullable.
        return Preconditions.checkNotNull(instance.provideUriParametersSticker(localeCodeProvider, config), "Cannot return null from a non-@Nullable @Provides method");
    }
}
