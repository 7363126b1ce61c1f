/*
 * Dagger factory that builds a ReportingParamHelper on each get() call. It resolves the
 * NickAppConfig provider and passes the result to the module's provider method. create builds the
 * factory instance, and the static provideInstance and proxy methods let generated code call the
 * module with either a Provider or an already resolved config.
 */
package com.obvitro.blue.application.di.reporting;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.metrics.reporting.ReportingParamHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportingHelperModule_ProvideReportingParamHelperFactory implements Factory<ReportingParamHelper> {
  private final ReportingHelperModule module;

  private final Provider<NickAppConfig> nickAppConfigProvider;

  public ReportingHelperModule_ProvideReportingParamHelperFactory(
      ReportingHelperModule module, Provider<NickAppConfig> nickAppConfigProvider) {
    this.module = module;
    this.nickAppConfigProvider = nickAppConfigProvider;
  }

  @Override
  public ReportingParamHelper get() {
    return provideInstance(module, nickAppConfigProvider);
  }

  public static ReportingParamHelper provideInstance(
      ReportingHelperModule module, Provider<NickAppConfig> nickAppConfigProvider) {
    // The config provider is queried on every call and nothing is cached here, so each get()
    // yields a new helper from the module.
    return proxyProvideReportingParamHelper(module, nickAppConfigProvider.get());
  }

  public static ReportingHelperModule_ProvideReportingParamHelperFactory create(
      ReportingHelperModule module, Provider<NickAppConfig> nickAppConfigProvider) {
    return new ReportingHelperModule_ProvideReportingParamHelperFactory(module, nickAppConfigProvider);
  }

  public static ReportingParamHelper proxyProvideReportingParamHelper(
      ReportingHelperModule module, NickAppConfig nickAppConfig) {
    // If the module returns null, this throws a NullPointerException straight away instead of
    // handing null into the object graph.
    return Preconditions.checkNotNull(
        module.provideReportingParamHelper(nickAppConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
