/*
 * Dagger factory for NickApiTimeTravelDataRepo: each get() takes the NickSharedPrefManager from
 * its provider and passes it to NickApiModule.provideTimeTravelDataRepo. No instance is cached
 * here, so repeated get() calls invoke the module method each time.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideTimeTravelDataRepoFactory implements Factory<NickApiTimeTravelDataRepo> {
  private final NickApiModule module;
  private final Provider<NickSharedPrefManager> nickSharedPrefManagerProvider;

  public NickApiModule_ProvideTimeTravelDataRepoFactory(
      NickApiModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    this.module = module;
    this.nickSharedPrefManagerProvider = nickSharedPrefManagerProvider;
  }

  @Override
  public NickApiTimeTravelDataRepo get() {
    return provideInstance(module, nickSharedPrefManagerProvider);
  }

  public static NickApiTimeTravelDataRepo provideInstance(
      NickApiModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    return proxyProvideTimeTravelDataRepo(module, nickSharedPrefManagerProvider.get());
  }

  /**
   * Static entry point that only stores the module and the provider; no dependency is resolved
   * until get().
   */
  public static NickApiModule_ProvideTimeTravelDataRepoFactory create(
      NickApiModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    return new NickApiModule_ProvideTimeTravelDataRepoFactory(module, nickSharedPrefManagerProvider);
  }

  public static NickApiTimeTravelDataRepo proxyProvideTimeTravelDataRepo(
      NickApiModule instance, NickSharedPrefManager nickSharedPrefManager) {
    // A null repo from the module becomes a NullPointerException with the @Provides message
    // instead of being passed on.
    return Preconditions.checkNotNull(
        instance.provideTimeTravelDataRepo(nickSharedPrefManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
