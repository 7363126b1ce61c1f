/*
 * Produces ActionInfoProvider values for the graph by obtaining a GameActivityModel from its
 * provider and handing it to the module's provideActionInfoProvider, rejecting a null result.
 */
package com.obvitro.blue.ui.game.activities.di;

import com.obvitro.blue.common.appindex.ActionInfoProvider;
import com.obvitro.blue.ui.game.activities.mvp.GameActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameActivityModule_ProvideActionInfoProviderFactory implements Factory<ActionInfoProvider> {
  private final GameActivityModule module;

  private final Provider<GameActivityModel> modelProvider;

  public GameActivityModule_ProvideActionInfoProviderFactory(
      GameActivityModule module,
      Provider<GameActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActionInfoProvider get() {
    return provideInstance(module, modelProvider);
  }

  public static ActionInfoProvider provideInstance(
      GameActivityModule module,
      Provider<GameActivityModel> modelProvider) {
    // Calls modelProvider.get on every invocation; whether that yields a shared model depends on
    // how that provider is scoped.
    return proxyProvideActionInfoProvider(module, modelProvider.get());
  }

  /**
   * Static entry used by the component to wire the module and model provider together.
   */
  public static GameActivityModule_ProvideActionInfoProviderFactory create(
      GameActivityModule module,
      Provider<GameActivityModel> modelProvider) {
    return new GameActivityModule_ProvideActionInfoProviderFactory(module, modelProvider);
  }

  public static ActionInfoProvider proxyProvideActionInfoProvider(
      GameActivityModule instance,
      GameActivityModel model) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideActionInfoProvider(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
