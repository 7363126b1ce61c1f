/*
 * Builds a TVEReporter for Dagger from four dependencies, each held as a Provider: a
 * ReportingDataMapper, a ReportDelegate, a ReportingParamsHelper and a TVEOriginManager. get()
 * passes the stored module and Providers to provideInstance. That method resolves each Provider
 * once and calls NickBaseAppModule.provideTVEReporter through proxyProvideTVEReporter. The factory
 * caches nothing, so each get() resolves all four Providers again and calls the module again.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.ReportingParamsHelper;
import com.obvitro.blue.metrics.reporting.TVEOriginManager;
import com.obvitro.blue.metrics.reporting.TVEReporter;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideTVEReporterFactory implements Factory<TVEReporter> {
    private final NickBaseAppModule module;
    private final Provider<ReportDelegate> reportDelegateProvider;
    private final Provider<ReportingDataMapper> reportingDataMapperProvider;

    private final Provider<TVEOriginManager> tveOriginManagerProvider;
    /**
     * Despite its name, this field holds the ReportingParamsHelper Provider, whose value is passed
     * third to the module method.
     */
    private final Provider<ReportingParamsHelper> updaterProvider;

    /**
     * The parameter order is mapper, delegate, params helper, origin manager, which differs from
     * the field declaration order; create and provideInstance use the same order.
     */
    public NickBaseAppModule_ProvideTVEReporterFactory(NickBaseAppModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider, Provider<ReportingParamsHelper> updaterProvider, Provider<TVEOriginManager> tv) {
        this.module = module;
        this.reportingDataMapperProvider = reportingDataMapperProvider;
        this.reportDelegateProvider = reportDelegateProvider;
        this.updaterProvider = updaterProvider;
        this.tveOriginManagerProvider = tv;
    }

    @Override
    public TVEReporter get() {
        return provideInstance(this.module, this.reportingDataMapperProvider, this.reportDelegateProvider, this.updaterProvider, this.tveOriginManagerProvider);
    }

    public static TVEReporter provideInstance(NickBaseAppModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider, Provider<ReportingParamsHelper> updaterProvider, Provider<TVEOriginManager> tv) {
        // Java evaluates these arguments left to right, so the Providers are resolved in the order
        // mapper, delegate, params helper, origin manager; if one of them throws, the later ones
        // are not called.
        return proxyProvideTVEReporter(module, reportingDataMapperProvider.get(), reportDelegateProvider.get(), updaterProvider.get(), tv.get());
    }

    public static NickBaseAppModule_ProvideTVEReporterFactory create(NickBaseAppModule module, Provider<ReportingDataMapper> reportingDataMapperProvider, Provider<ReportDelegate> reportDelegateProvider, Provider<ReportingParamsHelper> updaterProvider, Provider<TVEOriginManager> tv) {
        return new NickBaseAppModule_ProvideTVEReporterFactory(module, reportingDataMapperProvider, reportDelegateProvider, updaterProvider, tv);
    }

    public static TVEReporter proxyProvideTVEReporter(NickBaseAppModule instance, ReportingDataMapper reportingDataMapper, ReportDelegate reportDelegate, ReportingParamsHelper updater, TVEOriginManager tveOriginManager) {
        return Preconditions.checkNotNull(instance.provideTVEReporter(reportingDataMapper, reportDelegate, updater, tveOriginManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
