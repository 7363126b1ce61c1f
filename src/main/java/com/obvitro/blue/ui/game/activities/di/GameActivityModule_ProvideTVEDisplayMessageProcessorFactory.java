/*
 * Builds a TVEDisplayMessageProcessor through GameActivityModule from four dependencies: the game
 * activity view, the app config, the TVE auth manager and a TVESuccessfulLoginReporter. The
 * reporter type is the same one the login reporter factory in this package produces. get() passes
 * the stored providers to provideInstance, which resolves all four and hands the values to the
 * proxy method. There the module builds the processor and a null result is rejected.
 */
package com.obvitro.blue.ui.game.activities.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.TVESuccessfulLoginReporter;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.ui.game.activities.mvp.GameActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameActivityModule_ProvideTVEDisplayMessageProcessorFactory implements Factory<TVEDisplayMessageProcessor> {
  private final GameActivityModule module;

  /**
   * Resolved on every get() call, so each processor receives whatever view the provider returns at
   * that moment.
   */
  private final Provider<GameActivityView> viewProvider;

  private final Provider<NickAppConfig> appConfigProvider;

  private final Provider<TVEAuthManager> tveAuthManagerProvider;

  private final Provider<TVESuccessfulLoginReporter> tveSuccessfulLoginReporterProvider;

  public GameActivityModule_ProvideTVEDisplayMessageProcessorFactory(GameActivityModule module, Provider<GameActivityView> viewProvider, Provider<NickAppConfig> appConfigProvider, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<TVESuccessfulLoginReporter> tveSuccessfulLoginReporterProvider) {  
    this.module = module;
    this.viewProvider = viewProvider;
    this.appConfigProvider = appConfigProvider;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.tveSuccessfulLoginReporterProvider = tveSuccessfulLoginReporterProvider;
  }

  @Override
  public TVEDisplayMessageProcessor get() {  
    return provideInstance(module, viewProvider, appConfigProvider, tveAuthManagerProvider, tveSuccessfulLoginReporterProvider);
  }

  public static TVEDisplayMessageProcessor provideInstance(GameActivityModule module, Provider<GameActivityView> viewProvider, Provider<NickAppConfig> appConfigProvider, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<TVESuccessfulLoginReporter> tveSuccessfulLoginReporterProvider) {  
    // Arguments are evaluated left to right: view, config, auth manager, then reporter; if one
    // provider throws, the rest are not called and no processor is built.
    return proxyProvideTVEDisplayMessageProcessor(module, viewProvider.get(), appConfigProvider.get(), tveAuthManagerProvider.get(), tveSuccessfulLoginReporterProvider.get());
  }

  /**
   * Stores the five arguments as given; none of the providers is queried until get().
   */
  public static GameActivityModule_ProvideTVEDisplayMessageProcessorFactory create(GameActivityModule module, Provider<GameActivityView> viewProvider, Provider<NickAppConfig> appConfigProvider, Provider<TVEAuthManager> tveAuthManagerProvider, Provider<TVESuccessfulLoginReporter> tveSuccessfulLoginReporterProvider) {  
    return new GameActivityModule_ProvideTVEDisplayMessageProcessorFactory(module, viewProvider, appConfigProvider, tveAuthManagerProvider, tveSuccessfulLoginReporterProvider);
  }

  public static TVEDisplayMessageProcessor proxyProvideTVEDisplayMessageProcessor(GameActivityModule instance, GameActivityView view, NickAppConfig appConfig, TVEAuthManager tveAuthManager, TVESuccessfulLoginReporter tveSuccessfulLoginReporter) {  
    // A null processor from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTVEDisplayMessageProcessor(view, appConfig, tveAuthManager, tveSuccessfulLoginReporter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
