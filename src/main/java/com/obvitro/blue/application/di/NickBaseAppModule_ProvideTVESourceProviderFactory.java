/*
 * Supplies TVESourceProvider instances to Dagger by combining a TVEContentReportingHelper, a
 * PageNameProvider and a TVERelatedTrayContentReportingHelper in
 * NickBaseAppModule.provideTVESourceProvider. Each get() resolves the three Providers through
 * provideInstance and passes the results to proxyProvideTVESourceProvider, which rejects a null
 * return with NullPointerException.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.PageNameProvider;
import com.obvitro.blue.metrics.reporting.TVEContentReportingHelper;
import com.obvitro.blue.metrics.reporting.TVERelatedTrayContentReportingHelper;
import com.obvitro.blue.metrics.reporting.TVESourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideTVESourceProviderFactory implements Factory<TVESourceProvider> {
    /**
     * Holds the PageNameProvider Provider; its value goes to the module as the second argument.
     */
    private final Provider<PageNameProvider> helperProvider;
    private final NickBaseAppModule module;
    /**
     * Despite its name, this holds the TVEContentReportingHelper Provider, whose value is the
     * module's first argument.
     */
    private final Provider<TVEContentReportingHelper> pageNameProvider;

    private final Provider<TVERelatedTrayContentReportingHelper> tveRelatedTrayContentReportingHelperProvider;

    public NickBaseAppModule_ProvideTVESourceProviderFactory(NickBaseAppModule module, Provider<TVEContentReportingHelper> pageNameProvider, Provider<PageNameProvider> helperProvider, Provider<TVERelatedTrayContentReportingHelper> tv) {
        this.module = module;
        this.pageNameProvider = pageNameProvider;
        this.helperProvider = helperProvider;
        this.tveRelatedTrayContentReportingHelperProvider = tv;
    }

    @Override
    public TVESourceProvider get() {
        return provideInstance(this.module, this.pageNameProvider, this.helperProvider, this.tveRelatedTrayContentReportingHelperProvider);
    }

    public static TVESourceProvider provideInstance(NickBaseAppModule module, Provider<TVEContentReportingHelper> pageNameProvider, Provider<PageNameProvider> helperProvider, Provider<TVERelatedTrayContentReportingHelper> tv) {
        // Arguments are resolved left to right: content reporting helper, then page name provider,
        // then related tray helper; nothing is cached between calls.
        return proxyProvideTVESourceProvider(module, pageNameProvider.get(), helperProvider.get(), tv.get());
    }

    public static NickBaseAppModule_ProvideTVESourceProviderFactory create(NickBaseAppModule module, Provider<TVEContentReportingHelper> pageNameProvider, Provider<PageNameProvider> helperProvider, Provider<TVERelatedTrayContentReportingHelper> tv) {
        return new NickBaseAppModule_ProvideTVESourceProviderFactory(module, pageNameProvider, helperProvider, tv);
    }

    public static TVESourceProvider proxyProvideTVESourceProvider(NickBaseAppModule instance, TVEContentReportingHelper pageNameProvider, PageNameProvider helper, TVERelatedTrayContentReportingHelper tveRelatedTrayContentReportingHelper) {
        // The parameter called pageNameProvider is the TVEContentReportingHelper and helper is the
        // PageNameProvider; match by type, not by name, when changing this call.
        return Preconditions.checkNotNull(instance.provideTVESourceProvider(pageNameProvider, helper, tveRelatedTrayContentReportingHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
