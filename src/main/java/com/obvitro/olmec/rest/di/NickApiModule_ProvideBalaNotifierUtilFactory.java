/*
 * Supplies a BalaNotifierUtil by first resolving a BalaNotifierDataRepo and handing it to
 * NickApiModule.provideBalaNotifierUtil, and the result is null-checked before it is returned.
 * Nothing is cached here, so every get() fetches a repo from dataRepoProvider and calls the module
 * method anew.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.bala.BalaNotifierDataRepo;
import com.obvitro.olmec.bala.BalaNotifierUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideBalaNotifierUtilFactory implements Factory<BalaNotifierUtil> {
  private final NickApiModule module;
  private final Provider<BalaNotifierDataRepo> dataRepoProvider;

  public NickApiModule_ProvideBalaNotifierUtilFactory(NickApiModule module, Provider<BalaNotifierDataRepo> dataRepoProvider) {
    this.module = module;
    this.dataRepoProvider = dataRepoProvider;
  }

  @Override
  public BalaNotifierUtil get() {
    return provideInstance(module, dataRepoProvider);
  }

  public static BalaNotifierUtil provideInstance(NickApiModule module, Provider<BalaNotifierDataRepo> dataRepoProvider) {
    // The repo provider is asked for a value on each call, and whether that yields a shared or a
    // new repo depends on how that provider was built.
    return proxyProvideBalaNotifierUtil(module, dataRepoProvider.get());
  }

  public static NickApiModule_ProvideBalaNotifierUtilFactory create(NickApiModule module, Provider<BalaNotifierDataRepo> dataRepoProvider) {
    return new NickApiModule_ProvideBalaNotifierUtilFactory(module, dataRepoProvider);
  }

  public static BalaNotifierUtil proxyProvideBalaNotifierUtil(NickApiModule instance, BalaNotifierDataRepo dataRepo) {
    return Preconditions.checkNotNull(instance.provideBalaNotifierUtil(dataRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
