/*
 * Wraps NickBaseAppModule.provideFlumpAvailableAnimationsManager, which turns a FlumpDataManager
 * into a FlumpAvailableAnimationsManager. The manager provider is stored unresolved and read once
 * per get(). Whether each call receives a shared FlumpDataManager therefore depends on the
 * provider that is passed in.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideFlumpAvailableAnimationsManagerFactory implements Factory<FlumpAvailableAnimationsManager> {
  private final NickBaseAppModule module;
  /**
   * Source of the FlumpDataManager, the type the data manager factory builds from the cache, the
   * bundle and the network dependencies.
   */
  private final Provider<FlumpDataManager> managerProvider;

  public NickBaseAppModule_ProvideFlumpAvailableAnimationsManagerFactory(NickBaseAppModule module,
      Provider<FlumpDataManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public FlumpAvailableAnimationsManager get() {
    return provideInstance(module, managerProvider);
  }

  public static FlumpAvailableAnimationsManager provideInstance(NickBaseAppModule module,
      Provider<FlumpDataManager> managerProvider) {
    // Reads the provider before the module call, so a failure to build the FlumpDataManager
    // surfaces here.
    return proxyProvideFlumpAvailableAnimationsManager(module, managerProvider.get());
  }

  public static NickBaseAppModule_ProvideFlumpAvailableAnimationsManagerFactory create(NickBaseAppModule module,
      Provider<FlumpDataManager> managerProvider) {
    return new NickBaseAppModule_ProvideFlumpAvailableAnimationsManagerFactory(module, managerProvider);
  }

  public static FlumpAvailableAnimationsManager proxyProvideFlumpAvailableAnimationsManager(
      NickBaseAppModule instance, FlumpDataManager manager) {
    // Throws a NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideFlumpAvailableAnimationsManager(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
