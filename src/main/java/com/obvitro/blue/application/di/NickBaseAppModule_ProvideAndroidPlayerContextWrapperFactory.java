/*
 * Assembles the AndroidPlayerContextWrapper from four inputs: the app config, the TVE auth
 * manager, the report delegate and the GDPR compliance state. Each is taken from its provider at
 * the moment get() runs and passed, in that fixed order, to the module's
 * provideAndroidPlayerContextWrapper. The constructor only stores the module and the providers, so
 * creating the factory triggers no work, and all construction happens through get() or the static
 * provideInstance. Its output is the input that the AndroidPlayerContext factory in this package
 * expects, making this the first step of a two-step chain.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.gdpr.GDPRComplianceState;
import com.obvitro.blue.media.video.AndroidPlayerContextWrapper;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideAndroidPlayerContextWrapperFactory implements Factory<AndroidPlayerContextWrapper> {
  private final NickBaseAppModule module;

  private final Provider<NickAppConfig> appConfigProvider;

  private final Provider<TVEAuthManager> tveAuthManagerProvider;

  private final Provider<ReportDelegate> reportDelegateProvider;

  /**
   * Because the GDPR state is fetched on each get(), the wrapper receives whatever compliance
   * state the provider returns at that moment, rather than one captured when this factory was
   * created.
   */
  private final Provider<GDPRComplianceState> gdprComplianceStateProvider;

  public NickBaseAppModule_ProvideAndroidPlayerContextWrapperFactory(
      NickBaseAppModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<GDPRComplianceState> gdprComplianceStateProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.reportDelegateProvider = reportDelegateProvider;
    this.gdprComplianceStateProvider = gdprComplianceStateProvider;
  }

  @Override
  public AndroidPlayerContextWrapper get() {
    return provideInstance(
        module,
        appConfigProvider,
        tveAuthManagerProvider,
        reportDelegateProvider,
        gdprComplianceStateProvider);
  }

  public static AndroidPlayerContextWrapper provideInstance(
      NickBaseAppModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<GDPRComplianceState> gdprComplianceStateProvider) {
    return proxyProvideAndroidPlayerContextWrapper(
        module,
        appConfigProvider.get(),
        tveAuthManagerProvider.get(),
        reportDelegateProvider.get(),
        gdprComplianceStateProvider.get());
  }

  public static NickBaseAppModule_ProvideAndroidPlayerContextWrapperFactory create(
      NickBaseAppModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<ReportDelegate> reportDelegateProvider,
      Provider<GDPRComplianceState> gdprComplianceStateProvider) {
    return new NickBaseAppModule_ProvideAndroidPlayerContextWrapperFactory(
        module,
        appConfigProvider,
        tveAuthManagerProvider,
        reportDelegateProvider,
        gdprComplianceStateProvider);
  }

  /**
   * Static entry point for callers that already hold all four values. It skips the providers but
   * keeps the same non-null check on the module's result, so a null wrapper surfaces here as a
   * NullPointerException.
   */
  public static AndroidPlayerContextWrapper proxyProvideAndroidPlayerContextWrapper(
      NickBaseAppModule instance,
      NickAppConfig appConfig,
      TVEAuthManager tveAuthManager,
      ReportDelegate reportDelegate,
      GDPRComplianceState gdprComplianceState) {
    return Preconditions.checkNotNull(
        instance.provideAndroidPlayerContextWrapper(
            appConfig, tveAuthManager, reportDelegate, gdprComplianceState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
