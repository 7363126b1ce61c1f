/*
 * Builds an OrientationChangeReporter for Dagger by calling
 * NickBaseAppModule.provideOrientationChangeReporter with four dependencies. The constructor or
 * create() stores the module and four providers, and get() hands them to provideInstance.
 * provideInstance resolves each provider once per call and passes the values to
 * proxyProvideOrientationChangeReporter. That method is the one place the module is invoked and
 * its result checked for null, so the instance path and static callers share the same guard. No
 * instance is held, so repeated get() calls return whatever the module yields each time.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.DeviceHelper;
import com.obvitro.blue.metrics.reporting.OrientationChangeReporter;
import com.obvitro.blue.metrics.reporting.ReportingParamsHelper;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideOrientationChangeReporterFactory
    implements Factory<OrientationChangeReporter> {
  private final NickBaseAppModule module;

  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<ReportingParamsHelper> reportingParamsHelperProvider;

  public NickBaseAppModule_ProvideOrientationChangeReporterFactory(
      NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<ReportingParamsHelper> reportingParamsHelperProvider) {
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
    this.deviceHelperProvider = deviceHelperProvider;
    this.reportingParamsHelperProvider = reportingParamsHelperProvider;
  }

  @Override
  public OrientationChangeReporter get() {
    return provideInstance(
        module,
        reportingDataMapperProvider,
        reportDelegateProvider,
        deviceHelperProvider,
        reportingParamsHelperProvider);
  }

  public static OrientationChangeReporter provideInstance(
      NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<ReportingParamsHelper> reportingParamsHelperProvider) {
    // Providers are resolved in argument order (mapper, delegate, device helper, params helper),
    // each exactly once per call; a provider that throws stops the build before the module method
    // runs.
    return proxyProvideOrientationChangeReporter(
        module,
        reportingDataMapperProvider.get(),
        reportDelegateProvider.get(),
        deviceHelperProvider.get(),
        reportingParamsHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without resolving any of them,
   * so nothing is built until get() is called.
   */
  public static NickBaseAppModule_ProvideOrientationChangeReporterFactory create(
      NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<ReportingParamsHelper> reportingParamsHelperProvider) {
    return new NickBaseAppModule_ProvideOrientationChangeReporterFactory(
        module,
        reportingDataMapperProvider,
        reportDelegateProvider,
        deviceHelperProvider,
        reportingParamsHelperProvider);
  }

  public static OrientationChangeReporter proxyProvideOrientationChangeReporter(
      NickBaseAppModule instance,
      ReportingDataMapper reportingDataMapper,
      ReportDelegate reportDelegate,
      DeviceHelper deviceHelper,
      ReportingParamsHelper reportingParamsHelper) {
    // Throws NullPointerException with the message below if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideOrientationChangeReporter(
            reportingDataMapper, reportDelegate, deviceHelper, reportingParamsHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
