/*
 * Creates a GrownupsReporter from five inputs: a ReportingDataMapper, a ReportDelegate, a
 * TVEOriginProvider, a TVESourceProvider and the NickAppConfig. The module and five providers are
 * stored at construction and left unresolved. get() hands them to provideInstance, which resolves
 * each provider and calls proxyProvideGrownupsReporter. That method invokes
 * NickBaseAppModule.provideGrownupsReporter and rejects a null result.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.metrics.reporting.TVEOriginProvider;
import com.obvitro.blue.metrics.reporting.TVESourceProvider;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideGrownupsReporterFactory implements Factory<GrownupsReporter> {
  private final NickBaseAppModule module;
  private final Provider<ReportingDataMapper> reportingDataMapperProvider;
  private final Provider<ReportDelegate> reportDelegateProvider;
  /**
   * Despite the field name, this holds a Provider of TVEOriginProvider. Calling get() on it yields
   * a TVEOriginProvider object, not an origin value.
   */
  private final Provider<TVEOriginProvider> tveOriginProvider;
  /**
   * Likewise a Provider wrapping a TVESourceProvider, so there are two levels of providing between
   * this field and any source value.
   */
  private final Provider<TVESourceProvider> tveSourceProvider;
  /**
   * The same NickAppConfig type that the FlumpConfiguration factory consumes, read once per get().
   */
  private final Provider<NickAppConfig> appConfigProvider;

  public NickBaseAppModule_ProvideGrownupsReporterFactory(NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<TVEOriginProvider> tveOriginProvider,
      Provider<TVESourceProvider> tveSourceProvider,
      Provider<NickAppConfig> appConfigProvider) {
    this.module = module;
    this.reportingDataMapperProvider = reportingDataMapperProvider;
    this.reportDelegateProvider = reportDelegateProvider;
    this.tveOriginProvider = tveOriginProvider;
    this.tveSourceProvider = tveSourceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public GrownupsReporter get() {
    return provideInstance(module, reportingDataMapperProvider, reportDelegateProvider, tveOriginProvider, tveSourceProvider, appConfigProvider);
  }

  public static GrownupsReporter provideInstance(NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<TVEOriginProvider> tveOriginProvider,
      Provider<TVESourceProvider> tveSourceProvider,
      Provider<NickAppConfig> appConfigProvider) {
    // Resolves the mapper, delegate, origin provider, source provider and config in that order,
    // and the module receives them in the same order.
    return proxyProvideGrownupsReporter(module, reportingDataMapperProvider.get(), reportDelegateProvider.get(), tveOriginProvider.get(), tveSourceProvider.get(), appConfigProvider.get());
  }

  public static NickBaseAppModule_ProvideGrownupsReporterFactory create(NickBaseAppModule module,
      Provider<ReportingDataMapper> reportingDataMapperProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<TVEOriginProvider> tveOriginProvider,
      Provider<TVESourceProvider> tveSourceProvider,
      Provider<NickAppConfig> appConfigProvider) {
    return new NickBaseAppModule_ProvideGrownupsReporterFactory(module, reportingDataMapperProvider, reportDelegateProvider, tveOriginProvider, tveSourceProvider, appConfigProvider);
  }

  /**
   * The ReportDelegate arrives in the parameter named adobePlatformUtils and is passed second to
   * provideGrownupsReporter.
   */
  public static GrownupsReporter proxyProvideGrownupsReporter(NickBaseAppModule instance,
      ReportingDataMapper reportingDataMapper, ReportDelegate adobePlatformUtils,
      TVEOriginProvider tveOriginProvider, TVESourceProvider tveSourceProvider,
      NickAppConfig nickAppConfig) {
    // Throws a NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideGrownupsReporter( reportingDataMapper,  adobePlatformUtils, tveOriginProvider, tveSourceProvider, nickAppConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
