/*
 * Supplies a BalaNotifierDataRepo to Dagger by resolving a NickSharedPrefManager from its provider
 * and passing it to NickApiModule.provideBalaNotifierDataRepo. get() goes through provideInstance,
 * which resolves the dependency, and then through the proxy method, which rejects a null result.
 * The factory keeps no built object, so each get() runs the module method again.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.bala.BalaNotifierDataRepo;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideBalaNotifierDataRepoFactory implements Factory<BalaNotifierDataRepo> {
  private final NickApiModule module;
  /**
   * Held unresolved: the preference manager is fetched only when get() or provideInstance runs,
   * not when the factory is built.
   */
  private final Provider<NickSharedPrefManager> sharedPrefManagerProvider;

  public NickApiModule_ProvideBalaNotifierDataRepoFactory(NickApiModule module, Provider<NickSharedPrefManager> sharedPrefManagerProvider) {
    this.module = module;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public BalaNotifierDataRepo get() {
    return provideInstance(module, sharedPrefManagerProvider);
  }

  public static BalaNotifierDataRepo provideInstance(NickApiModule module, Provider<NickSharedPrefManager> sharedPrefManagerProvider) {
    return proxyProvideBalaNotifierDataRepo(module, sharedPrefManagerProvider.get());
  }

  public static NickApiModule_ProvideBalaNotifierDataRepoFactory create(NickApiModule module, Provider<NickSharedPrefManager> sharedPrefManagerProvider) {
    return new NickApiModule_ProvideBalaNotifierDataRepoFactory(module, sharedPrefManagerProvider);
  }

  /**
   * Throws NullPointerException with this message if the module method returns null, so callers of
   * get() never receive null.
   */
  public static BalaNotifierDataRepo proxyProvideBalaNotifierDataRepo(NickApiModule instance, NickSharedPrefManager sharedPrefManager) {
    return Preconditions.checkNotNull(instance.provideBalaNotifierDataRepo(sharedPrefManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
