/*
 * Supplies NickUserDataManager by passing a NickSharedPrefManager from its provider into the
 * module's provideNickUserDataManager. Each get() resolves the shared-preference manager again,
 * and the static proxy rejects a null result.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideNickUserDataManagerFactory implements Factory<NickUserDataManager> {
  private final NickBaseAppModule module;
  /**
   * May be backed by the NickSharedPrefManager factory in this package, which needs a Context.
   */
  private final Provider<NickSharedPrefManager> nickSharedPrefManagerProvider;

  public NickBaseAppModule_ProvideNickUserDataManagerFactory(NickBaseAppModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    this.module = module;
    this.nickSharedPrefManagerProvider = nickSharedPrefManagerProvider;
  }

  @Override
  public NickUserDataManager get() {
    return provideInstance(module, nickSharedPrefManagerProvider);
  }

  public static NickUserDataManager provideInstance(NickBaseAppModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    // The provider is resolved before the module runs, so an exception from it stops the call
    // before any user data manager is built.
    return proxyProvideNickUserDataManager(module, nickSharedPrefManagerProvider.get());
  }

  public static NickBaseAppModule_ProvideNickUserDataManagerFactory create(NickBaseAppModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    return new NickBaseAppModule_ProvideNickUserDataManagerFactory(module, nickSharedPrefManagerProvider);
  }

  public static NickUserDataManager proxyProvideNickUserDataManager(NickBaseAppModule instance, NickSharedPrefManager nickSharedPrefManager) {
    // A null manager from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNickUserDataManager(nickSharedPrefManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
