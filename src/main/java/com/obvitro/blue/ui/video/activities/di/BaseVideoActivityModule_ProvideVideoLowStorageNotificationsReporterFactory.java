/*
 * Creates a LowStorageNotificationsReporter through
 * BaseVideoActivityModule.provideVideoLowStorageNotificationsReporter, from a ReportingDataMapper,
 * a ReportDelegate and a VideoActivityModel. The instance method get() forwards its module and
 * three providers to the static provideInstance. That method resolves each provider and calls
 * proxyProvideVideoLowStorageNotificationsReporter, which runs the module method and refuses a
 * null result.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.metrics.reporting.LowStorageNotificationsReporter;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideVideoLowStorageNotificationsReporterFactory implements Factory<LowStorageNotificationsReporter> {
  private final BaseVideoActivityModule module;

  /**
   * This is the same mapper type that the VideoReporter factory in this package also depends on.
   */
  private final Provider<ReportingDataMapper> reportingDataMapperProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  private final Provider<VideoActivityModel> videoActivityModelProvider;

  public BaseVideoActivityModule_ProvideVideoLowStorageNotificationsReporterFactory(
      BaseVideoActivityModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<VideoActivityModel> videoActivityModelProvider) {
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
    this.videoActivityModelProvider = videoActivityModelProvider;
  }

  /**
   * Each call asks the module for a reporter again, since this class stores none.
   */
  @Override
  public LowStorageNotificationsReporter get() {
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider, videoActivityModelProvider);
  }

  public static LowStorageNotificationsReporter provideInstance(
      BaseVideoActivityModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<VideoActivityModel> videoActivityModelProvider) {
    // Resolution follows the argument list: mapper, then delegate, then model. If one throws, the
    // later providers and the module are not called.
    return proxyProvideVideoLowStorageNotificationsReporter(module, reportingDataMapperProvider.get(), reportDelegateProvider.get(), videoActivityModelProvider.get());
  }

  public static BaseVideoActivityModule_ProvideVideoLowStorageNotificationsReporterFactory create(
      BaseVideoActivityModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<VideoActivityModel> videoActivityModelProvider) {
    // Only stores references. A null module or provider shows up later as an exception from get().
    return new BaseVideoActivityModule_ProvideVideoLowStorageNotificationsReporterFactory(module, reportingDataMapperProvider, reportDelegateProvider, videoActivityModelProvider);
  }

  public static LowStorageNotificationsReporter proxyProvideVideoLowStorageNotificationsReporter(
      BaseVideoActivityModule instance,
      ReportingDataMapper reportingDataMapper,
      ReportDelegate reportDelegate,
      VideoActivityModel videoActivityModel) {
    // The module's result must be non-null; otherwise checkNotNull throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideVideoLowStorageNotificationsReporter(reportingDataMapper, reportDelegate, videoActivityModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
