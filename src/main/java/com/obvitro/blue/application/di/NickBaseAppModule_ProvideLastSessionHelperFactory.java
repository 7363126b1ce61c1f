/*
 * Supplies a LastSessionHelper by resolving a ReportingApplicationLifecycleObserver and a
 * NickSharedPrefManager and passing both to NickBaseAppModule.provideLastSessionHelper. The
 * constructor and the static create method only store the module and the two providers. On get(),
 * provideInstance queries the providers and calls the static proxy method, which invokes the
 * module and turns a null result into a NullPointerException. Results are not cached, so each
 * get() call repeats the provider lookups and the module call.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.lifecycle.ReportingApplicationLifecycleObserver;
import com.obvitro.blue.metrics.reporting.LastSessionHelper;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideLastSessionHelperFactory
    implements Factory<LastSessionHelper> {
  private final NickBaseAppModule module;

  /**
   * Yields the lifecycle observer that the module receives as its first dependency argument.
   */
  private final Provider<ReportingApplicationLifecycleObserver> lifecycleObserverProvider;

  private final Provider<NickSharedPrefManager> nickSharedPrefManagerProvider;

  public NickBaseAppModule_ProvideLastSessionHelperFactory(
      NickBaseAppModule module,
      Provider<ReportingApplicationLifecycleObserver> lifecycleObserverProvider,
      Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    this.module = module;
    this.lifecycleObserverProvider = lifecycleObserverProvider;
    this.nickSharedPrefManagerProvider = nickSharedPrefManagerProvider;
  }

  @Override
  public LastSessionHelper get() {
    return provideInstance(module, lifecycleObserverProvider, nickSharedPrefManagerProvider);
  }

  public static LastSessionHelper provideInstance(
      NickBaseAppModule module,
      Provider<ReportingApplicationLifecycleObserver> lifecycleObserverProvider,
      Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    // Left-to-right evaluation fetches the observer first, then the preferences manager. An
    // exception from either stops the module method from running and propagates out of get().
    return proxyProvideLastSessionHelper(
        module, lifecycleObserverProvider.get(), nickSharedPrefManagerProvider.get());
  }

  public static NickBaseAppModule_ProvideLastSessionHelperFactory create(
      NickBaseAppModule module,
      Provider<ReportingApplicationLifecycleObserver> lifecycleObserverProvider,
      Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    return new NickBaseAppModule_ProvideLastSessionHelperFactory(
        module, lifecycleObserverProvider, nickSharedPrefManagerProvider);
  }

  public static LastSessionHelper proxyProvideLastSessionHelper(
      NickBaseAppModule instance,
      ReportingApplicationLifecycleObserver lifecycleObserver,
      NickSharedPrefManager nickSharedPrefManager) {
    // Rejects a null helper with this message, so get() never returns null.
    return Preconditions.checkNotNull(
        instance.provideLastSessionHelper(lifecycleObserver, nickSharedPrefManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
