/*
 * Supplies a TVEDisplayMessageProcessor by passing four dependencies to
 * BaseVideoActivityModule.provideTVEDisplayMessageProcessor: the activity view, the app config,
 * the TVE auth manager and the successful-login reporter. The constructor only stores the module
 * and the four providers. get() forwards them to provideInstance, which resolves each provider and
 * hands the values to proxyProvideTVEDisplayMessageProcessor. Nothing is cached, so repeated get()
 * calls resolve all four providers again and call the module method again.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.TVESuccessfulLoginReporter;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideTVEDisplayMessageProcessorFactory implements Factory<TVEDisplayMessageProcessor> {
  private final BaseVideoActivityModule module;

  private final Provider<VideoActivityView> viewProvider;

  private final Provider<NickAppConfig> appConfigProvider;

  private final Provider<TVEAuthManager> tveAuthManagerProvider;

  private final Provider<TVESuccessfulLoginReporter> tveSuccessfulLoginReporterProvider;

  /**
   * Storing the providers does no work, and none of them is asked for a value until get() or
   * provideInstance runs.
   */
  public BaseVideoActivityModule_ProvideTVEDisplayMessageProcessorFactory(BaseVideoActivityModule module, Provider<VideoActivityView> viewProvider, Provider<NickAppConfig> appConfigProvider, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<TVESuccessfulLoginReporter> tveSuccessfulLoginReporterProvider) {  
    this.module = module;
    this.viewProvider = viewProvider;
    this.appConfigProvider = appConfigProvider;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.tveSuccessfulLoginReporterProvider = tveSuccessfulLoginReporterProvider;
  }

  @Override public TVEDisplayMessageProcessor get() {  
    return provideInstance(module, viewProvider, appConfigProvider, tveAuthManagerProvider, tveSuccessfulLoginReporterProvider);
  }

  public static TVEDisplayMessageProcessor provideInstance(BaseVideoActivityModule module, Provider<VideoActivityView> viewProvider, Provider<NickAppConfig> appConfigProvider, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<TVESuccessfulLoginReporter> tveSuccessfulLoginReporterProvider) {  
    // Arguments are evaluated left to right, so the view provider is resolved first and the
    // reporter provider last. A provider that throws ends the call before any later provider runs
    // and before the module is called.
    return proxyProvideTVEDisplayMessageProcessor(module, viewProvider.get(), appConfigProvider.get(), tveAuthManagerProvider.get(), tveSuccessfulLoginReporterProvider.get());
  }

  /**
   * This static alternative to the constructor takes the same module and providers in the same
   * order and does nothing else.
   */
  public static BaseVideoActivityModule_ProvideTVEDisplayMessageProcessorFactory create(BaseVideoActivityModule module, Provider<VideoActivityView> viewProvider, Provider<NickAppConfig> appConfigProvider, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<TVESuccessfulLoginReporter> tveSuccessfulLoginReporterProvider) {  
    return new BaseVideoActivityModule_ProvideTVEDisplayMessageProcessorFactory(module, viewProvider, appConfigProvider, tveAuthManagerProvider, tveSuccessfulLoginReporterProvider);
  }

  public static TVEDisplayMessageProcessor proxyProvideTVEDisplayMessageProcessor(BaseVideoActivityModule instance, VideoActivityView view, NickAppConfig appConfig, TVEAuthManager tveAuthManager, TVESuccessfulLoginReporter tveSuccessfulLoginReporter) {  
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so get() never yields null.
    return Preconditions.checkNotNull(instance.provideTVEDisplayMessageProcessor(view, appConfig, tveAuthManager, tveSuccessfulLoginReporter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
