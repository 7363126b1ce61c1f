/*
 * Dagger Factory for ReportingSettings. It stores TrackingModule with providers for NickAppConfig
 * and TrackingOptOutStorage, and each get() resolves both and hands them to provideEnableReporting
 * through the proxy. Instances are not memoized, so every call returns a freshly built
 * ReportingSettings. create() is equivalent to the constructor.
 */
package com.obvitro.blue.metrics.reporting.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.ReportingSettings;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideEnableReportingFactory implements Factory<ReportingSettings> {
  private final TrackingModule module;
  private final Provider<NickAppConfig> appConfigProvider;
  private final Provider<TrackingOptOutStorage> trackingOptOutStorageProvider;

  public TrackingModule_ProvideEnableReportingFactory(
      TrackingModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<TrackingOptOutStorage> trackingOptOutStorageProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.trackingOptOutStorageProvider = trackingOptOutStorageProvider;
  }

  @Override
  public ReportingSettings get() {
    // get() delegates to the static path so that injection with or without a factory object builds
    // the value identically.
    return provideInstance(module, appConfigProvider, trackingOptOutStorageProvider);
  }

  public static ReportingSettings provideInstance(
      TrackingModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<TrackingOptOutStorage> trackingOptOutStorageProvider) {
    // Both dependencies are fetched fresh from their providers on every call, in argument order:
    // config first, then opt-out storage.
    return proxyProvideEnableReporting(module, appConfigProvider.get(), trackingOptOutStorageProvider.get());
  }

  public static TrackingModule_ProvideEnableReportingFactory create(
      TrackingModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<TrackingOptOutStorage> trackingOptOutStorageProvider) {
    return new TrackingModule_ProvideEnableReportingFactory(module, appConfigProvider, trackingOptOutStorageProvider);
  }

  /** Proxies {@link TrackingModule#provideEnableReporting(NickAppConfig, TrackingOptOutStorage)}. */
  public static ReportingSettings proxyProvideEnableReporting(
      TrackingModule instance,
      NickAppConfig appConfig,
      TrackingOptOutStorage trackingOptOutStorage) {
    // Fails with NullPointerException and this message if the module method returns null, because
    // the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideEnableReporting(appConfig, trackingOptOutStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
