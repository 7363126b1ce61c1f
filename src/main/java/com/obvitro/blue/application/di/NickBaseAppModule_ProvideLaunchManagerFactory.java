/*
 * Creates a LaunchManager by collecting a LaunchReporter, an ABTestManager<Object> and a
 * SchedulersWrapper from three providers and passing them to
 * NickBaseAppModule.provideLaunchManager. The constructor and create only keep references. get()
 * forwards to provideInstance, which resolves all three providers in argument order and calls the
 * proxy method. The proxy method invokes the module and throws a NullPointerException if it
 * returns null. No instance is cached, so each get() call repeats the lookups and the module call.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.launchtime.LaunchManager;
import com.obvitro.blue.metrics.reporting.LaunchReporter;
import com.obvitro.olmec.ab.ABTestManager;
import com.obvitro.olmec.common.rx.SchedulersWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideLaunchManagerFactory
    implements Factory<LaunchManager> {
  private final NickBaseAppModule module;

  private final Provider<LaunchReporter> launchReporterProvider;

  /**
   * Typed with Object as the type argument, so the graph must bind exactly ABTestManager<Object>.
   * A binding with another type argument does not match this key.
   */
  private final Provider<ABTestManager<Object>> abTestManagerProvider;

  private final Provider<SchedulersWrapper> schedulersWrapperProvider;

  public NickBaseAppModule_ProvideLaunchManagerFactory(
      NickBaseAppModule module,
      Provider<LaunchReporter> launchReporterProvider,
      Provider<ABTestManager<Object>> abTestManagerProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider) {
    this.module = module;
    this.launchReporterProvider = launchReporterProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.schedulersWrapperProvider = schedulersWrapperProvider;
  }

  @Override
  public LaunchManager get() {
    return provideInstance(
        module, launchReporterProvider, abTestManagerProvider, schedulersWrapperProvider);
  }

  public static LaunchManager provideInstance(
      NickBaseAppModule module,
      Provider<LaunchReporter> launchReporterProvider,
      Provider<ABTestManager<Object>> abTestManagerProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider) {
    // Resolution order is reporter, then A/B test manager, then schedulers wrapper. A failure in
    // any of them prevents the module call.
    return proxyProvideLaunchManager(
        module,
        launchReporterProvider.get(),
        abTestManagerProvider.get(),
        schedulersWrapperProvider.get());
  }

  public static NickBaseAppModule_ProvideLaunchManagerFactory create(
      NickBaseAppModule module,
      Provider<LaunchReporter> launchReporterProvider,
      Provider<ABTestManager<Object>> abTestManagerProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider) {
    return new NickBaseAppModule_ProvideLaunchManagerFactory(
        module, launchReporterProvider, abTestManagerProvider, schedulersWrapperProvider);
  }

  public static LaunchManager proxyProvideLaunchManager(
      NickBaseAppModule instance,
      LaunchReporter launchReporter,
      ABTestManager<Object> abTestManager,
      SchedulersWrapper schedulersWrapper) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLaunchManager(launchReporter, abTestManager, schedulersWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
