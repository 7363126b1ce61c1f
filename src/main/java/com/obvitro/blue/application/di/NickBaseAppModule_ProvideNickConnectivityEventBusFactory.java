/*
 * Supplies the greenrobot EventBus used for connectivity by delegating to the module's
 * provideNickConnectivityEventBus with no dependencies. This class keeps no instance, so every
 * get() calls the module again.
 */
package com.obvitro.blue.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

public final class NickBaseAppModule_ProvideNickConnectivityEventBusFactory implements Factory<EventBus> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideNickConnectivityEventBusFactory(NickBaseAppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideInstance(module);
  }

  public static EventBus provideInstance(NickBaseAppModule module) {
    return proxyProvideNickConnectivityEventBus(module);
  }

  public static NickBaseAppModule_ProvideNickConnectivityEventBusFactory create(NickBaseAppModule module) {
    return new NickBaseAppModule_ProvideNickConnectivityEventBusFactory(module);
  }

  public static EventBus proxyProvideNickConnectivityEventBus(NickBaseAppModule instance) {
    // checkNotNull turns a null bus from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNickConnectivityEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
