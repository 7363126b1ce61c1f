/*
 * Has no providers to resolve, so get() only calls the module and checks the result for null.
 */
package com.obvitro.blue;

import com.obvitro.blue.common.vmncomponents.ControlsRootViewIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for PlayerWrappersModule.provideControlsRootViewIdProvider. Every get() asks the module again.
 */
public final class PlayerWrappersModule_ProvideControlsRootViewIdProviderFactory implements Factory<ControlsRootViewIdProvider> {
  private final PlayerWrappersModule module;

  public PlayerWrappersModule_ProvideControlsRootViewIdProviderFactory(PlayerWrappersModule module) {
    this.module = module;
  }

  @Override
  public ControlsRootViewIdProvider get() {
    // Each call yields a provider that returns R.id.controls_root. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideControlsRootViewIdProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayerWrappersModule_ProvideControlsRootViewIdProviderFactory create(PlayerWrappersModule module) {
    // Static form of the constructor.
    return new PlayerWrappersModule_ProvideControlsRootViewIdProviderFactory(module);
  }
}
