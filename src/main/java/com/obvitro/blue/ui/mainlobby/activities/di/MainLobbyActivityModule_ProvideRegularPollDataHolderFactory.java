/*
 * Supplies a SharedPollDataHolder by calling the module's provideRegularPollDataHolder with no
 * arguments. get(), provideInstance and the proxy method form a straight chain, and the proxy
 * throws NullPointerException if the module returns null.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.poll.SharedPollDataHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideRegularPollDataHolderFactory
    implements Factory<SharedPollDataHolder> {
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvideRegularPollDataHolderFactory(
      MainLobbyActivityModule module) {
    this.module = module;
  }

  @Override
  public SharedPollDataHolder get() {
    return provideInstance(module);
  }

  public static SharedPollDataHolder provideInstance(MainLobbyActivityModule module) {
    // No holder is kept in the factory, so any sharing of one holder across callers has to come
    // from the module or the graph's scoping, not from here.
    return proxyProvideRegularPollDataHolder(module);
  }

  public static MainLobbyActivityModule_ProvideRegularPollDataHolderFactory create(
      MainLobbyActivityModule module) {
    return new MainLobbyActivityModule_ProvideRegularPollDataHolderFactory(module);
  }

  public static SharedPollDataHolder proxyProvideRegularPollDataHolder(
      MainLobbyActivityModule module) {
    return Preconditions.checkNotNull(
        module.provideRegularPollDataHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
