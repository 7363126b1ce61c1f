/*
 * Builds an InternetConnectionStatus.ChangeNotifier from the EventBus that
 * connectivityEventBusProvider yields, by passing it to
 * NickBaseAppModule.provideInternetConnectionStatusChangeNotifier. get() delegates to
 * provideInstance, which fetches the bus and calls the proxy method. The proxy method invokes the
 * module and refuses a null result. Nothing is cached here, so each get() fetches the bus again
 * and asks the module for a new notifier.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.http.InternetConnectionStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideInternetConnectionStatusChangeNotifierFactory
    implements Factory<InternetConnectionStatus.ChangeNotifier> {
  private final NickBaseAppModule module;

  /**
   * Source of the event bus handed to the module. It is queried once per get() call and never at
   * construction.
   */
  private final Provider<EventBus> connectivityEventBusProvider;

  public NickBaseAppModule_ProvideInternetConnectionStatusChangeNotifierFactory(
      NickBaseAppModule module, Provider<EventBus> connectivityEventBusProvider) {
    this.module = module;
    this.connectivityEventBusProvider = connectivityEventBusProvider;
  }

  @Override
  public InternetConnectionStatus.ChangeNotifier get() {
    return provideInstance(module, connectivityEventBusProvider);
  }

  public static InternetConnectionStatus.ChangeNotifier provideInstance(
      NickBaseAppModule module, Provider<EventBus> connectivityEventBusProvider) {
    return proxyProvideInternetConnectionStatusChangeNotifier(
        module, connectivityEventBusProvider.get());
  }

  public static NickBaseAppModule_ProvideInternetConnectionStatusChangeNotifierFactory create(
      NickBaseAppModule module, Provider<EventBus> connectivityEventBusProvider) {
    return new NickBaseAppModule_ProvideInternetConnectionStatusChangeNotifierFactory(
        module, connectivityEventBusProvider);
  }

  public static InternetConnectionStatus.ChangeNotifier
      proxyProvideInternetConnectionStatusChangeNotifier(
          NickBaseAppModule instance, EventBus connectivityEventBus) {
    // A null notifier from the module becomes a NullPointerException with this message rather than
    // a null return.
    return Preconditions.checkNotNull(
        instance.provideInternetConnectionStatusChangeNotifier(connectivityEventBus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
