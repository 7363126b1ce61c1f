/*
 * Dagger Factory for ReportingTrigger. It keeps TrackingModule and providers for NickAppApiConfig
 * and TVEAuthStatus, and each get() resolves those two values and calls provideReportingTrigger
 * via the static proxy. The result is never cached, and a null from the module fails immediately
 * rather than being injected.
 */
package com.obvitro.blue.metrics.reporting.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.metrics.reporting.ReportingTrigger;
import com.obvitro.blue.tve.TVEAuthStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideReportingTriggerFactory implements Factory<ReportingTrigger> {
  private final TrackingModule module;
  private final Provider<NickAppApiConfig> nickAppApiConfigProvider;
  private final Provider<TVEAuthStatus> tveAuthStatusProvider;

  public TrackingModule_ProvideReportingTriggerFactory(
      TrackingModule module,
      Provider<NickAppApiConfig> nickAppApiConfigProvider,
      Provider<TVEAuthStatus> tveAuthStatusProvider) {
    this.module = module;
    this.nickAppApiConfigProvider = nickAppApiConfigProvider;
    this.tveAuthStatusProvider = tveAuthStatusProvider;
  }

  @Override
  public ReportingTrigger get() {
    // Runs the full provider-and-module path every time, so two injections get two distinct
    // triggers.
    return provideInstance(module, nickAppApiConfigProvider, tveAuthStatusProvider);
  }

  public static ReportingTrigger provideInstance(
      TrackingModule module,
      Provider<NickAppApiConfig> nickAppApiConfigProvider,
      Provider<TVEAuthStatus> tveAuthStatusProvider) {
    // The auth status is read from its provider at this moment, so the value passed depends on
    // that binding's scope.
    return proxyProvideReportingTrigger(module, nickAppApiConfigProvider.get(), tveAuthStatusProvider.get());
  }

  public static TrackingModule_ProvideReportingTriggerFactory create(
      TrackingModule module,
      Provider<NickAppApiConfig> nickAppApiConfigProvider,
      Provider<TVEAuthStatus> tveAuthStatusProvider) {
    return new TrackingModule_ProvideReportingTriggerFactory(module, nickAppApiConfigProvider, tveAuthStatusProvider);
  }

  /** Proxies {@link TrackingModule#provideReportingTrigger(NickAppApiConfig, TVEAuthStatus)}. */
  public static ReportingTrigger proxyProvideReportingTrigger(
      TrackingModule instance,
      NickAppApiConfig apiConfig,
      TVEAuthStatus tveAuthStatus) {
    // A null from the module method is turned into a NullPointerException here, before it can
    // reach any consumer.
    return Preconditions.checkNotNull(
        instance.provideReportingTrigger(apiConfig, tveAuthStatus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
