/*
 * Wraps NickAppModule.provideMainActivityLauncher as a Dagger Factory with no dependencies. get()
 * delegates through provideInstance to proxyProvideMainActivityLauncher, which calls the module
 * and rejects null. Each get() therefore yields a new launcher bound to MainLobbyActivity.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Implements Factory of the raw Launcher type, which matches the raw return type of the module
 * method.
 */
public final class NickAppModule_ProvideMainActivityLauncherFactory implements Factory<BaseMainLobbyActivity.Launcher> {
  private final NickAppModule module;

  public NickAppModule_ProvideMainActivityLauncherFactory(NickAppModule module) {
    this.module = module;
  }

  @Override
  public BaseMainLobbyActivity.Launcher get() {
    return provideInstance(module);
  }

  public static BaseMainLobbyActivity.Launcher provideInstance(NickAppModule module) {
    return proxyProvideMainActivityLauncher(module);
  }

  public static NickAppModule_ProvideMainActivityLauncherFactory create(NickAppModule module) {
    return new NickAppModule_ProvideMainActivityLauncherFactory(module);
  }

  public static BaseMainLobbyActivity.Launcher proxyProvideMainActivityLauncher(NickAppModule module) {
    return Preconditions.checkNotNull(
        module.provideMainActivityLauncher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
