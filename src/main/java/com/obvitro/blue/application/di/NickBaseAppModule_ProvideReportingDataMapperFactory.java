/*
 * Supplies the ReportingDataMapper for Dagger by calling
 * NickBaseAppModule.provideReportingDataMapper with seven dependencies: NickAppConfig,
 * LastSessionHelper, NavIdHelper, SessionStateHelper, DeviceHelper, PageNameHolder and
 * ReportingParamsHelper. The constructor or create() records the module and one provider per
 * dependency. get() hands them to provideInstance, which resolves every provider once and passes
 * the values to proxyProvideReportingDataMapper, where the module runs and a null result is
 * rejected. DeviceHelper and ReportingParamsHelper are also inputs of the
 * OrientationChangeReporter factory, and PageNameHolder is an input of the PageNameProvider
 * factory. Whether those consumers see the same objects depends on how the providers are scoped,
 * not on this class.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.DeviceHelper;
import com.obvitro.blue.metrics.reporting.LastSessionHelper;
import com.obvitro.blue.metrics.reporting.NavIdHelper;
import com.obvitro.blue.metrics.reporting.PageNameHolder;
import com.obvitro.blue.metrics.reporting.ReportingParamsHelper;
import com.obvitro.blue.metrics.reporting.SessionStateHelper;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideReportingDataMapperFactory
    implements Factory<ReportingDataMapper> {
  private final NickBaseAppModule module;

  private final Provider<NickAppConfig> nickAppConfigProvider;

  private final Provider<LastSessionHelper> lastSessionHelperProvider;

  private final Provider<NavIdHelper> navIdHelperProvider;

  private final Provider<SessionStateHelper> sessionStateHelperProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<PageNameHolder> pageNameHolderProvider;

  private final Provider<ReportingParamsHelper> reportingParamsHelperProvider;

  /**
   * Every provider has a distinct type, so swapping two arguments here or in create() fails to
   * compile instead of silently miswiring.
   */
  public NickBaseAppModule_ProvideReportingDataMapperFactory(
      NickBaseAppModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<LastSessionHelper> lastSessionHelperProvider,
      Provider<NavIdHelper> navIdHelperProvider,
      Provider<SessionStateHelper> sessionStateHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<PageNameHolder> pageNameHolderProvider,
      Provider<ReportingParamsHelper> reportingParamsHelperProvider) {
    this.module = module;
    this.nickAppConfigProvider = nickAppConfigProvider;
    this.lastSessionHelperProvider = lastSessionHelperProvider;
    this.navIdHelperProvider = navIdHelperProvider;
    this.sessionStateHelperProvider = sessionStateHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.pageNameHolderProvider = pageNameHolderProvider;
    this.reportingParamsHelperProvider = reportingParamsHelperProvider;
  }

  /**
   * Builds a fresh chain on every call; this factory holds no result.
   */
  @Override
  public ReportingDataMapper get() {
    return provideInstance(
        module,
        nickAppConfigProvider,
        lastSessionHelperProvider,
        navIdHelperProvider,
        sessionStateHelperProvider,
        deviceHelperProvider,
        pageNameHolderProvider,
        reportingParamsHelperProvider);
  }

  public static ReportingDataMapper provideInstance(
      NickBaseAppModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<LastSessionHelper> lastSessionHelperProvider,
      Provider<NavIdHelper> navIdHelperProvider,
      Provider<SessionStateHelper> sessionStateHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<PageNameHolder> pageNameHolderProvider,
      Provider<ReportingParamsHelper> reportingParamsHelperProvider) {
    // Resolves the seven providers left to right in parameter order, each exactly once per call; a
    // provider that throws leaves the rest unresolved and the module uncalled.
    return proxyProvideReportingDataMapper(
        module,
        nickAppConfigProvider.get(),
        lastSessionHelperProvider.get(),
        navIdHelperProvider.get(),
        sessionStateHelperProvider.get(),
        deviceHelperProvider.get(),
        pageNameHolderProvider.get(),
        reportingParamsHelperProvider.get());
  }

  /**
   * Equivalent to the constructor: it stores the providers only, so no dependency is created until
   * get().
   */
  public static NickBaseAppModule_ProvideReportingDataMapperFactory create(
      NickBaseAppModule module,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<LastSessionHelper> lastSessionHelperProvider,
      Provider<NavIdHelper> navIdHelperProvider,
      Provider<SessionStateHelper> sessionStateHelperProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<PageNameHolder> pageNameHolderProvider,
      Provider<ReportingParamsHelper> reportingParamsHelperProvider) {
    return new NickBaseAppModule_ProvideReportingDataMapperFactory(
        module,
        nickAppConfigProvider,
        lastSessionHelperProvider,
        navIdHelperProvider,
        sessionStateHelperProvider,
        deviceHelperProvider,
        pageNameHolderProvider,
        reportingParamsHelperProvider);
  }

  public static ReportingDataMapper proxyProvideReportingDataMapper(
      NickBaseAppModule instance,
      NickAppConfig nickAppConfig,
      LastSessionHelper lastSessionHelper,
      NavIdHelper navIdHelper,
      SessionStateHelper sessionStateHelper,
      DeviceHelper deviceHelper,
      PageNameHolder pageNameHolder,
      ReportingParamsHelper reportingParamsHelper) {
    // Null from provideReportingDataMapper throws NullPointerException with the message below, so
    // consumers of the mapper never receive null through this factory.
    return Preconditions.checkNotNull(
        instance.provideReportingDataMapper(
            nickAppConfig,
            lastSessionHelper,
            navIdHelper,
            sessionStateHelper,
            deviceHelper,
            pageNameHolder,
            reportingParamsHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
