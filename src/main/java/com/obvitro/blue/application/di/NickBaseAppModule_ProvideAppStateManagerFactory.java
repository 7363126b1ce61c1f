/*
 * Creates the AppStateManager from a CrashReporter and the SessionStateHelper. Both are taken from
 * their providers when get() runs and passed to the module's provideAppStateManager, and a null
 * result is turned into a NullPointerException. The SessionStateHelper type is also exposed on the
 * app component, so the manager and other callers of sessionStateHelper() depend on the same type.
 * Whether they get the same instance depends on how that provider is bound.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.crashes.AppStateManager;
import com.obvitro.blue.metrics.reporting.CrashReporter;
import com.obvitro.blue.metrics.reporting.SessionStateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideAppStateManagerFactory implements Factory<AppStateManager> {
  private final NickBaseAppModule module;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<SessionStateHelper> sessionStateHelperProvider;

  public NickBaseAppModule_ProvideAppStateManagerFactory(
      NickBaseAppModule module,
      Provider<CrashReporter> crashReporterProvider,
      Provider<SessionStateHelper> sessionStateHelperProvider) {
    this.module = module;
    this.crashReporterProvider = crashReporterProvider;
    this.sessionStateHelperProvider = sessionStateHelperProvider;
  }

  @Override
  public AppStateManager get() {
    return provideInstance(module, crashReporterProvider, sessionStateHelperProvider);
  }

  public static AppStateManager provideInstance(
      NickBaseAppModule module,
      Provider<CrashReporter> crashReporterProvider,
      Provider<SessionStateHelper> sessionStateHelperProvider) {
    // The crash reporter is resolved before the session helper. If building the crash reporter
    // throws, the session helper provider is never called.
    return proxyProvideAppStateManager(
        module, crashReporterProvider.get(), sessionStateHelperProvider.get());
  }

  public static NickBaseAppModule_ProvideAppStateManagerFactory create(
      NickBaseAppModule module,
      Provider<CrashReporter> crashReporterProvider,
      Provider<SessionStateHelper> sessionStateHelperProvider) {
    return new NickBaseAppModule_ProvideAppStateManagerFactory(
        module, crashReporterProvider, sessionStateHelperProvider);
  }

  public static AppStateManager proxyProvideAppStateManager(
      NickBaseAppModule instance,
      CrashReporter crashReporter,
      SessionStateHelper sessionStateHelper) {
    return Preconditions.checkNotNull(
        instance.provideAppStateManager(crashReporter, sessionStateHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
