/*
 * Supplies NickApiTimeTravelModule by resolving a NickApiTimeTravelDataRepo and passing it to
 * NickApiModule.provideNickApiTimeTravelModule. The result type is one of the inputs the NickApi
 * factory takes. The constructor and create only store references. get() delegates to
 * provideInstance, which resolves the repo, and then to proxyProvideNickApiTimeTravelModule, which
 * throws NullPointerException if the module returns null.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideNickApiTimeTravelModuleFactory
    implements Factory<NickApiTimeTravelModule> {
  private final NickApiModule module;
  private final Provider<NickApiTimeTravelDataRepo> timeTravelDataRepoProvider;

  public NickApiModule_ProvideNickApiTimeTravelModuleFactory(
      NickApiModule module,
      Provider<NickApiTimeTravelDataRepo> timeTravelDataRepoProvider) {
    this.module = module;
    this.timeTravelDataRepoProvider = timeTravelDataRepoProvider;
  }

  @Override
  public NickApiTimeTravelModule get() {
    return provideInstance(module, timeTravelDataRepoProvider);
  }

  public static NickApiTimeTravelModule provideInstance(
      NickApiModule module,
      Provider<NickApiTimeTravelDataRepo> timeTravelDataRepoProvider) {
    // The repo is requested from its provider on every get(), because this factory keeps no built
    // instance.
    return proxyProvideNickApiTimeTravelModule(module, timeTravelDataRepoProvider.get());
  }

  public static NickApiModule_ProvideNickApiTimeTravelModuleFactory create(
      NickApiModule module,
      Provider<NickApiTimeTravelDataRepo> timeTravelDataRepoProvider) {
    return new NickApiModule_ProvideNickApiTimeTravelModuleFactory(module, timeTravelDataRepoProvider);
  }

  public static NickApiTimeTravelModule proxyProvideNickApiTimeTravelModule(
      NickApiModule instance, NickApiTimeTravelDataRepo timeTravelDataRepo) {
    // Throws with the message below rather than passing a null module on.
    return Preconditions.checkNotNull(
        instance.provideNickApiTimeTravelModule(timeTravelDataRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
