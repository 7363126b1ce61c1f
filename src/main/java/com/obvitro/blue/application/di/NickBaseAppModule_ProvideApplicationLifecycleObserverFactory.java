/*
 * Supplies a ReportingApplicationLifecycleObserver to the Dagger graph by delegating to
 * NickBaseAppModule. A get() call passes through provideInstance, which pulls a
 * NickSharedPrefManager from its provider. It then goes through
 * proxyProvideApplicationLifecycleObserver, which calls the module method and rejects a null
 * result. Nothing is cached in this factory, so each get() fetches the shared-pref manager anew
 * and calls the module method again.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.lifecycle.ReportingApplicationLifecycleObserver;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideApplicationLifecycleObserverFactory implements Factory<ReportingApplicationLifecycleObserver> {
  /**
   * Module whose provideApplicationLifecycleObserver builds the observer; it is kept for the life
   * of the factory and used on every get() call.
   */
  private final NickBaseAppModule module;

  private final Provider<NickSharedPrefManager> nickSharedPrefManagerProvider;

  public NickBaseAppModule_ProvideApplicationLifecycleObserverFactory(NickBaseAppModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {  
    this.module = module;
    this.nickSharedPrefManagerProvider = nickSharedPrefManagerProvider;
  }

  @Override
  public ReportingApplicationLifecycleObserver get() {  
    return provideInstance(module, nickSharedPrefManagerProvider);
  }

  public static ReportingApplicationLifecycleObserver provideInstance(NickBaseAppModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    return proxyProvideApplicationLifecycleObserver(module, nickSharedPrefManagerProvider.get());
  }

  public static NickBaseAppModule_ProvideApplicationLifecycleObserverFactory create(NickBaseAppModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {  
    return new NickBaseAppModule_ProvideApplicationLifecycleObserverFactory(module, nickSharedPrefManagerProvider);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideApplicationLifecycleObserver(NickSharedPrefManager)}.
   */
  public static ReportingApplicationLifecycleObserver proxyProvideApplicationLifecycleObserver(NickBaseAppModule instance, NickSharedPrefManager sharedPrefManager) {  
    // A null from the module method raises a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideApplicationLifecycleObserver(sharedPrefManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
