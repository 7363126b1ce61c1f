/*
 * Builds a LowStorageNotificationsManager by passing six dependencies, taken from providers, to
 * VideoActivityModule.provideLowStorageNotificationsManager. The constructor or create only stores
 * the module and the providers. get goes through provideInstance, which resolves each provider,
 * and then through proxyProvideLowStorageNotificationsManager, which calls the module and rejects
 * a null result. Nothing is cached, so every get asks the module for a manager again.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.metrics.reporting.LowStorageNotificationsReporter;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.lowstorage.LowStorageNotificationsManager;
import com.obvitro.olmec.device.Device;
import com.obvitro.olmec.device.lowstorage.LowStorageNotificationsModule;
import com.obvitro.olmec.rest.NickApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoActivityModule_ProvideLowStorageNotificationsManagerFactory implements Factory<LowStorageNotificationsManager> {
  /**
   * The module whose provide method builds the manager; every get call uses this same instance.
   */
  private final VideoActivityModule module;
  /**
   * Providers are stored unresolved and only asked for values inside provideInstance, so building
   * the factory fetches nothing.
   */
  private final Provider<LowStorageNotificationsModule> lowStorageNotificationsModuleProvider;
  private final Provider<DialogQueueManager> dialogQueueManagerProvider;
  private final Provider<NickApi> nickApiProvider;
  private final Provider<NickAppApiConfig> nickAppApiConfigProvider;
  private final Provider<LowStorageNotificationsReporter> reporterProvider;
  private final Provider<Device> deviceProvider;

  /**
   * Arguments are stored as given, with no null check; a null provider only fails later, when get
   * calls its get method.
   */
  public VideoActivityModule_ProvideLowStorageNotificationsManagerFactory(
      VideoActivityModule module,
      Provider<LowStorageNotificationsModule> lowStorageNotificationsModuleProvider,
      Provider<DialogQueueManager> dialogQueueManagerProvider,
      Provider<NickApi> nickApiProvider,
      Provider<NickAppApiConfig> nickAppApiConfigProvider,
      Provider<LowStorageNotificationsReporter> reporterProvider,
      Provider<Device> deviceProvider) {
    this.module = module;
    this.lowStorageNotificationsModuleProvider = lowStorageNotificationsModuleProvider;
    this.dialogQueueManagerProvider = dialogQueueManagerProvider;
    this.nickApiProvider = nickApiProvider;
    this.nickAppApiConfigProvider = nickAppApiConfigProvider;
    this.reporterProvider = reporterProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public LowStorageNotificationsManager get() {
    // Each call resolves all six providers anew and calls the module again; whether the same
    // dependency objects come back depends on how those providers are scoped.
    return provideInstance(module, lowStorageNotificationsModuleProvider, dialogQueueManagerProvider, nickApiProvider, nickAppApiConfigProvider, reporterProvider, deviceProvider);
  }

  public static LowStorageNotificationsManager provideInstance(
      VideoActivityModule module,
      Provider<LowStorageNotificationsModule> lowStorageNotificationsModuleProvider,
      Provider<DialogQueueManager> dialogQueueManagerProvider,
      Provider<NickApi> nickApiProvider,
      Provider<NickAppApiConfig> nickAppApiConfigProvider,
      Provider<LowStorageNotificationsReporter> reporterProvider,
      Provider<Device> deviceProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in order from the
    // notifications module to the device; if one throws, the later providers and the module method
    // are not reached.
    return proxyProvideLowStorageNotificationsManager(module, lowStorageNotificationsModuleProvider.get(), dialogQueueManagerProvider.get(), nickApiProvider.get(), nickAppApiConfigProvider.get(), reporterProvider.get(), deviceProvider.get());
  }

  public static VideoActivityModule_ProvideLowStorageNotificationsManagerFactory create(
      VideoActivityModule module,
      Provider<LowStorageNotificationsModule> lowStorageNotificationsModuleProvider,
      Provider<DialogQueueManager> dialogQueueManagerProvider,
      Provider<NickApi> nickApiProvider,
      Provider<NickAppApiConfig> nickAppApiConfigProvider,
      Provider<LowStorageNotificationsReporter> reporterProvider,
      Provider<Device> deviceProvider) {
    // Does the same as the constructor, as a static entry point that takes the providers
    // unresolved.
    return new VideoActivityModule_ProvideLowStorageNotificationsManagerFactory(module, lowStorageNotificationsModuleProvider, dialogQueueManagerProvider, nickApiProvider, nickAppApiConfigProvider, reporterProvider, deviceProvider);
  }

  public static LowStorageNotificationsManager proxyProvideLowStorageNotificationsManager(
      VideoActivityModule instance,
      LowStorageNotificationsModule lowStorageNotificationsModule,
      DialogQueueManager dialogQueueManager,
      NickApi nickApi,
      NickAppApiConfig nickAppApiConfig,
      LowStorageNotificationsReporter reporter,
      Device device) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null, so get never yields null.
    return Preconditions.checkNotNull(instance.provideLowStorageNotificationsManager(lowStorageNotificationsModule, dialogQueueManager, nickApi, nickAppApiConfig, reporter, device), "Cannot return null from a non-@Nullable @Provides method");
  }
}
