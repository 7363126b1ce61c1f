/*
 * Supplies a TVEDisplayMessageProcessor built from four dependencies: the main lobby view, the app
 * config, the TVE auth manager and the successful-login reporter. The constructor and create store
 * the module and the four providers without resolving them. get() forwards the providers to
 * provideInstance, which resolves each one once and passes the values to the proxy method. The
 * proxy calls the module's provideTVEDisplayMessageProcessor and throws NullPointerException on a
 * null result.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.TVESuccessfulLoginReporter;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideTVEDisplayMessageProcessorFactory
    implements Factory<TVEDisplayMessageProcessor> {
  private final MainLobbyActivityModule module;

  private final Provider<MainLobbyActivityView> viewProvider;

  private final Provider<NickAppConfig> appConfigProvider;

  private final Provider<TVEAuthManager> tveAuthManagerProvider;

  /**
   * The reporter is one of this processor's inputs; the same package also holds a factory that
   * provides a TVESuccessfulLoginReporter from a data mapper and a report delegate.
   */
  private final Provider<TVESuccessfulLoginReporter> tveSuccessfulLoginReporterProvider;

  public MainLobbyActivityModule_ProvideTVEDisplayMessageProcessorFactory(
      MainLobbyActivityModule module,
      Provider<MainLobbyActivityView> viewProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<TVESuccessfulLoginReporter> tveSuccessfulLoginReporterProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.appConfigProvider = appConfigProvider;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.tveSuccessfulLoginReporterProvider = tveSuccessfulLoginReporterProvider;
  }

  @Override
  public TVEDisplayMessageProcessor get() {
    return provideInstance(
        module,
        viewProvider,
        appConfigProvider,
        tveAuthManagerProvider,
        tveSuccessfulLoginReporterProvider);
  }

  public static TVEDisplayMessageProcessor provideInstance(
      MainLobbyActivityModule module,
      Provider<MainLobbyActivityView> viewProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<TVESuccessfulLoginReporter> tveSuccessfulLoginReporterProvider) {
    // Providers are resolved left to right: view, config, auth manager, then reporter. If one
    // throws, the later ones are never asked and the module method is not called. Each get()
    // repeats all four lookups, since nothing is cached here.
    return proxyProvideTVEDisplayMessageProcessor(
        module,
        viewProvider.get(),
        appConfigProvider.get(),
        tveAuthManagerProvider.get(),
        tveSuccessfulLoginReporterProvider.get());
  }

  public static MainLobbyActivityModule_ProvideTVEDisplayMessageProcessorFactory create(
      MainLobbyActivityModule module,
      Provider<MainLobbyActivityView> viewProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<TVESuccessfulLoginReporter> tveSuccessfulLoginReporterProvider) {
    return new MainLobbyActivityModule_ProvideTVEDisplayMessageProcessorFactory(
        module,
        viewProvider,
        appConfigProvider,
        tveAuthManagerProvider,
        tveSuccessfulLoginReporterProvider);
  }

  /**
   * The arguments must stay in the same order as the module method's parameters, which receive
   * view, config, manager and reporter by position.
   */
  public static TVEDisplayMessageProcessor proxyProvideTVEDisplayMessageProcessor(
      MainLobbyActivityModule module,
      MainLobbyActivityView view,
      NickAppConfig config,
      TVEAuthManager manager,
      TVESuccessfulLoginReporter reporter) {
    return Preconditions.checkNotNull(
        module.provideTVEDisplayMessageProcessor(view, config, manager, reporter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
