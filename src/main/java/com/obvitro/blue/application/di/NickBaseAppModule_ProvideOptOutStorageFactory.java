/*
 * Supplies a TrackingOptOutStorage to Dagger by asking NickBaseAppModule.provideOptOutStorage for
 * one, passing it the Context taken from the stored provider. get() routes through the static
 * provideInstance, which resolves the Context on each call and hands it to
 * proxyProvideOptOutStorage. No instance is held here, so every get() returns whatever the module
 * method returns.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideOptOutStorageFactory
    implements Factory<TrackingOptOutStorage> {
  private final NickBaseAppModule module;

  private final Provider<Context> contextProvider;

  public NickBaseAppModule_ProvideOptOutStorageFactory(
      NickBaseAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingOptOutStorage get() {
    return provideInstance(module, contextProvider);
  }

  public static TrackingOptOutStorage provideInstance(
      NickBaseAppModule module, Provider<Context> contextProvider) {
    return proxyProvideOptOutStorage(module, contextProvider.get());
  }

  public static NickBaseAppModule_ProvideOptOutStorageFactory create(
      NickBaseAppModule module, Provider<Context> contextProvider) {
    return new NickBaseAppModule_ProvideOptOutStorageFactory(module, contextProvider);
  }

  public static TrackingOptOutStorage proxyProvideOptOutStorage(
      NickBaseAppModule instance, Context context) {
    // A null result from the module method fails here with a NullPointerException carrying this
    // message rather than being injected.
    return Preconditions.checkNotNull(
        instance.provideOptOutStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
