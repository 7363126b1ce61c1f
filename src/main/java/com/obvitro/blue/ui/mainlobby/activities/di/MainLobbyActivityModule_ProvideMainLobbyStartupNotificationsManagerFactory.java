/*
 * Supplies the main lobby's startup notifications manager by asking MainLobbyActivityModule to
 * build it from six dependencies. get() passes the stored module and providers to provideInstance.
 * provideInstance resolves each provider once and hands the results to
 * proxyProvideMainLobbyStartupNotificationsManager, which calls the module and rejects a null
 * result. Nothing is cached here, so every get() resolves all six providers again and calls the
 * module method again.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.ui.common.views.bala.BalaNotificationsManager;
import com.obvitro.blue.ui.mainlobby.MainLobbyStartupNotificationsManager;
import com.obvitro.blue.ui.mainlobby.MainLobbyStartupNotificationsManager.NoTveMessageAvailableStrategy;
import com.obvitro.blue.ui.tve.TveLoginEventObserver;
import com.obvitro.blue.ui.tve.cta.TveCtaShowingStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideMainLobbyStartupNotificationsManagerFactory implements Factory<MainLobbyStartupNotificationsManager> {
  /**
   * The module whose provide method builds the manager; it is final, so every call through this
   * factory goes to the same module object.
   */
  private final MainLobbyActivityModule module;

  /**
   * Like the other five provider fields, this is held unresolved until this factory's get() runs,
   * so building the factory builds none of the dependencies.
   */
  private final Provider<NickUserDataManager> userDataManagerProvider;

  private final Provider<BalaNotificationsManager> balaNotificationsManagerProvider;

  private final Provider<TVEDisplayMessageProcessor> tveDisplayMessageProcessorProvider;

  private final Provider<NoTveMessageAvailableStrategy> noTveMessageAvailableStrategyProvider;

  private final Provider<TveCtaShowingStrategy> tveCtaShowingStrategyProvider;

  private final Provider<TveLoginEventObserver> tveLoginEventObserverProvider;

  /**
   * Only stores references without checking them; a null module or provider fails later, inside
   * get(), when it is dereferenced.
   */
  public MainLobbyActivityModule_ProvideMainLobbyStartupNotificationsManagerFactory(
      MainLobbyActivityModule module,
      Provider<NickUserDataManager> userDataManagerProvider,
      Provider<BalaNotificationsManager> balaNotificationsManagerProvider,
      Provider<TVEDisplayMessageProcessor> tveDisplayMessageProcessorProvider,
      Provider<NoTveMessageAvailableStrategy> noTveMessageAvailableStrategyProvider,
      Provider<TveCtaShowingStrategy> tveCtaShowingStrategyProvider,
      Provider<TveLoginEventObserver> tveLoginEventObserverProvider) {
    this.module = module;
    this.userDataManagerProvider = userDataManagerProvider;
    this.balaNotificationsManagerProvider = balaNotificationsManagerProvider;
    this.tveDisplayMessageProcessorProvider = tveDisplayMessageProcessorProvider;
    this.noTveMessageAvailableStrategyProvider = noTveMessageAvailableStrategyProvider;
    this.tveCtaShowingStrategyProvider = tveCtaShowingStrategyProvider;
    this.tveLoginEventObserverProvider = tveLoginEventObserverProvider;
  }

  /**
   * Any reuse of the returned manager comes from the providers, the module or the caller's
   * scoping, not from this class.
   */
  @Override
  public MainLobbyStartupNotificationsManager get() {  
    return provideInstance(
        module, userDataManagerProvider, balaNotificationsManagerProvider, tveDisplayMessageProcessorProvider, noTveMessageAvailableStrategyProvider, tveCtaShowingStrategyProvider, tveLoginEventObserverProvider);
  }

  public static MainLobbyStartupNotificationsManager provideInstance(
      MainLobbyActivityModule module,
      Provider<NickUserDataManager> userDataManagerProvider,
      Provider<BalaNotificationsManager> balaNotificationsManagerProvider,
      Provider<TVEDisplayMessageProcessor> tveDisplayMessageProcessorProvider,
      Provider<NoTveMessageAvailableStrategy> noTveMessageAvailableStrategyProvider,
      Provider<TveCtaShowingStrategy> tveCtaShowingStrategyProvider,
      Provider<TveLoginEventObserver> tveLoginEventObserverProvider) {
    // Java evaluates these arguments left to right, so providers are queried in parameter order
    // from user data manager to login observer; if one throws, the later ones are never asked.
    return proxyProvideMainLobbyStartupNotificationsManager(
        module, userDataManagerProvider.get(), balaNotificationsManagerProvider.get(), tveDisplayMessageProcessorProvider.get(), noTveMessageAvailableStrategyProvider.get(), tveCtaShowingStrategyProvider.get(), tveLoginEventObserverProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call.
   */
  public static MainLobbyActivityModule_ProvideMainLobbyStartupNotificationsManagerFactory create(
      MainLobbyActivityModule module,
      Provider<NickUserDataManager> userDataManagerProvider,
      Provider<BalaNotificationsManager> balaNotificationsManagerProvider,
      Provider<TVEDisplayMessageProcessor> tveDisplayMessageProcessorProvider,
      Provider<NoTveMessageAvailableStrategy> noTveMessageAvailableStrategyProvider,
      Provider<TveCtaShowingStrategy> tveCtaShowingStrategyProvider,
      Provider<TveLoginEventObserver> tveLoginEventObserverProvider) {
    return new MainLobbyActivityModule_ProvideMainLobbyStartupNotificationsManagerFactory(
        module, userDataManagerProvider, balaNotificationsManagerProvider, tveDisplayMessageProcessorProvider, noTveMessageAvailableStrategyProvider, tveCtaShowingStrategyProvider, tveLoginEventObserverProvider);
  }

  /**
   * Lets a caller with already resolved dependencies skip the providers; checkNotNull throws a
   * NullPointerException carrying the message below when the module returns null, so get() never
   * hands out null.
   */
  public static MainLobbyStartupNotificationsManager proxyProvideMainLobbyStartupNotificationsManager(
      MainLobbyActivityModule instance, NickUserDataManager userDataManager, BalaNotificationsManager balaNotificationsManager, TVEDisplayMessageProcessor tveDisplayMessageProcessor, NoTveMessageAvailableStrategy noTveMessageAvailableStrategy, TveCtaShowingStrategy tveCtaShowingStrategy, TveLoginEventObserver tveLoginEventObserver) {
    return Preconditions.checkNotNull(
        instance.provideMainLobbyStartupNotificationsManager(userDataManager, balaNotificationsManager, tveDisplayMessageProcessor, noTveMessageAvailableStrategy, tveCtaShowingStrategy, tveLoginEventObserver), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
