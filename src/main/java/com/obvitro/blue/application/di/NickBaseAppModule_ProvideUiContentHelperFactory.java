/*
 * Supplies UIContentHelper to Dagger from a NickAppConfig and an Android Context through
 * NickBaseAppModule.provideUiContentHelper. get() passes the module and both Providers to
 * provideInstance, which resolves the config first and then the context.
 * proxyProvideUiContentHelper calls the module and throws NullPointerException if it returns null.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.common.utils.UIContentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideUiContentHelperFactory implements Factory<UIContentHelper> {
    private final Provider<NickAppConfig> appConfigProvider;
    private final Provider<Context> contextProvider;
    private final NickBaseAppModule module;

    /**
     * The config Provider comes before the context Provider here, in create and in
     * provideInstance; both are typed, so a swap would not compile.
     */
    public NickBaseAppModule_ProvideUiContentHelperFactory(NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public UIContentHelper get() {
        return provideInstance(this.module, this.appConfigProvider, this.contextProvider);
    }

    public static UIContentHelper provideInstance(NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider, Provider<Context> contextProvider) {
        // No caching here: each get() fetches a config and a context again and calls the module
        // again.
        return proxyProvideUiContentHelper(module, appConfigProvider.get(), contextProvider.get());
    }

    public static NickBaseAppModule_ProvideUiContentHelperFactory create(NickBaseAppModule module, Provider<NickAppConfig> appConfigProvider, Provider<Context> contextProvider) {
        return new NickBaseAppModule_ProvideUiContentHelperFactory(module, appConfigProvider, contextProvider);
    }

    public static UIContentHelper proxyProvideUiContentHelper(NickBaseAppModule instance, NickAppConfig appConfig, Context context) {
        return Preconditions.checkNotNull(instance.provideUiContentHelper(appConfig, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
