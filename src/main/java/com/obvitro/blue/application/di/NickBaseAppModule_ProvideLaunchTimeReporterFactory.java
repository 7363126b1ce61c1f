/*
 * Builds a LaunchReporter from six collaborators (a ReportingDataMapper, a ReportDelegate, a
 * ReportingParamsHelper, a BrandDelegate, a SessionStateHelper and a NickUser) by passing them to
 * NickBaseAppModule.provideLaunchTimeReporter. The constructor and create only store the module
 * and the six providers. get() calls provideInstance, which resolves every provider and hands the
 * values to the static proxy method; that method invokes the module and rejects a null result.
 * LaunchReporter is also the type that the LaunchManager factory in this package requests through
 * its launchReporterProvider. No result is cached, so each get() call resolves all six providers
 * again.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.BrandDelegate;
import com.obvitro.blue.metrics.reporting.LaunchReporter;
import com.obvitro.blue.metrics.reporting.ReportingParamsHelper;
import com.obvitro.blue.metrics.reporting.SessionStateHelper;
import com.obvitro.blue.user.NickUser;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideLaunchTimeReporterFactory
    implements Factory<LaunchReporter> {
  private final NickBaseAppModule module;

  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  private final Provider<ReportingParamsHelper> reportingParamsHelperProvider;

  private final Provider<BrandDelegate> brandDelegateProvider;

  private final Provider<SessionStateHelper> sessionStateHelperProvider;

  private final Provider<NickUser> nickUserProvider;

  /**
   * Each provider has a distinct type argument, so passing them in the wrong order fails to
   * compile instead of silently swapping dependencies.
   */
  public NickBaseAppModule_ProvideLaunchTimeReporterFactory(
      NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<ReportingParamsHelper> reportingParamsHelperProvider,
      Provider<BrandDelegate> brandDelegateProvider,
      Provider<SessionStateHelper> sessionStateHelperProvider,
      Provider<NickUser> nickUserProvider) {
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
    this.reportingParamsHelperProvider = reportingParamsHelperProvider;
    this.brandDelegateProvider = brandDelegateProvider;
    this.sessionStateHelperProvider = sessionStateHelperProvider;
    this.nickUserProvider = nickUserProvider;
  }

  @Override
  public LaunchReporter get() {
    // Passes the providers themselves, not their values, so resolution waits until provideInstance
    // runs.
    return provideInstance(
        module,
        reportingDataMapperProvider,
        reportDelegateProvider,
        reportingParamsHelperProvider,
        brandDelegateProvider,
        sessionStateHelperProvider,
        nickUserProvider);
  }

  public static LaunchReporter provideInstance(
      NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<ReportingParamsHelper> reportingParamsHelperProvider,
      Provider<BrandDelegate> brandDelegateProvider,
      Provider<SessionStateHelper> sessionStateHelperProvider,
      Provider<NickUser> nickUserProvider) {
    // Arguments are evaluated left to right, so the providers are queried in declaration order,
    // from the data mapper to the user. If one throws, the later providers are not queried and the
    // module method does not run.
    return proxyProvideLaunchTimeReporter(
        module,
        reportingDataMapperProvider.get(),
        reportDelegateProvider.get(),
        reportingParamsHelperProvider.get(),
        brandDelegateProvider.get(),
        sessionStateHelperProvider.get(),
        nickUserProvider.get());
  }

  public static NickBaseAppModule_ProvideLaunchTimeReporterFactory create(
      NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<ReportingParamsHelper> reportingParamsHelperProvider,
      Provider<BrandDelegate> brandDelegateProvider,
      Provider<SessionStateHelper> sessionStateHelperProvider,
      Provider<NickUser> nickUserProvider) {
    return new NickBaseAppModule_ProvideLaunchTimeReporterFactory(
        module,
        reportingDataMapperProvider,
        reportDelegateProvider,
        reportingParamsHelperProvider,
        brandDelegateProvider,
        sessionStateHelperProvider,
        nickUserProvider);
  }

  public static LaunchReporter proxyProvideLaunchTimeReporter(
      NickBaseAppModule instance,
      ReportingDataMapper reportingDataMapper,
      ReportDelegate reportDelegate,
      ReportingParamsHelper reportingParamsHelper,
      BrandDelegate brandDelegate,
      SessionStateHelper sessionStateHelper,
      NickUser nickUser) {
    // The six values reach the module in the same order they were resolved. A null result becomes
    // a NullPointerException carrying the message below, so get() never returns null.
    return Preconditions.checkNotNull(
        instance.provideLaunchTimeReporter(
            reportingDataMapper,
            reportDelegate,
            reportingParamsHelper,
            brandDelegate,
            sessionStateHelper,
            nickUser),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
