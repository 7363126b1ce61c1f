/*
 * Dagger factory for the Home binding. Its get() resolves a NickSharedPrefManager and passes it to
 * LocationModule.providesHomeStorage, which wraps it in a HomeStorage returned under the Home
 * type. The result is null-checked before it is returned.
 */
package com.obvitro.blue.application.di.location;

import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.rest.http.location.Home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesHomeStorageFactory implements Factory<Home> {
  private final LocationModule module;

  private final Provider<NickSharedPrefManager> nickSharedPrefManagerProvider;

  public LocationModule_ProvidesHomeStorageFactory(
      LocationModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    this.module = module;
    this.nickSharedPrefManagerProvider = nickSharedPrefManagerProvider;
  }

  @Override
  public Home get() {
    return provideInstance(module, nickSharedPrefManagerProvider);
  }

  public static Home provideInstance(
      LocationModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    // The preferences manager is fetched per call, so every Home produced wraps whatever manager
    // that provider returns at the time.
    return proxyProvidesHomeStorage(module, nickSharedPrefManagerProvider.get());
  }

  public static LocationModule_ProvidesHomeStorageFactory create(
      LocationModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    return new LocationModule_ProvidesHomeStorageFactory(module, nickSharedPrefManagerProvider);
  }

  public static Home proxyProvidesHomeStorage(
      LocationModule instance, NickSharedPrefManager nickSharedPrefManager) {
    // A null Home from the module throws with this message instead of being injected.
    return Preconditions.checkNotNull(
        instance.providesHomeStorage(nickSharedPrefManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
