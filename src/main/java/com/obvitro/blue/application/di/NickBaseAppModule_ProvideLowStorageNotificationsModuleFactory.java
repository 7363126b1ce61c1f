/*
 * Produces a LowStorageNotificationsModule by resolving a Device and a NickSharedPrefManager and
 * passing both to NickBaseAppModule.provideLowStorageNotificationsModule. The constructor and
 * create store the module and providers without resolving them. get() calls provideInstance, which
 * queries the providers and calls the proxy method; that method invokes the module and rejects
 * null. Each get() call repeats the lookups and the module call.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.device.Device;
import com.obvitro.olmec.device.lowstorage.LowStorageNotificationsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideLowStorageNotificationsModuleFactory
    implements Factory<LowStorageNotificationsModule> {
  private final NickBaseAppModule module;

  /**
   * Queried before nickSharedPrefManagerProvider on each get(), because provideInstance passes it
   * as the earlier argument. Its value reaches the module as the deviceInfo parameter.
   */
  private final Provider<Device> deviceInfoProvider;

  private final Provider<NickSharedPrefManager> nickSharedPrefManagerProvider;

  public NickBaseAppModule_ProvideLowStorageNotificationsModuleFactory(
      NickBaseAppModule module,
      Provider<Device> deviceInfoProvider,
      Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
    this.nickSharedPrefManagerProvider = nickSharedPrefManagerProvider;
  }

  @Override
  public LowStorageNotificationsModule get() {
    return provideInstance(module, deviceInfoProvider, nickSharedPrefManagerProvider);
  }

  public static LowStorageNotificationsModule provideInstance(
      NickBaseAppModule module,
      Provider<Device> deviceInfoProvider,
      Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    // If either provider throws, the module method is not called and the exception propagates out
    // of get() as it is.
    return proxyProvideLowStorageNotificationsModule(
        module, deviceInfoProvider.get(), nickSharedPrefManagerProvider.get());
  }

  public static NickBaseAppModule_ProvideLowStorageNotificationsModuleFactory create(
      NickBaseAppModule module,
      Provider<Device> deviceInfoProvider,
      Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    return new NickBaseAppModule_ProvideLowStorageNotificationsModuleFactory(
        module, deviceInfoProvider, nickSharedPrefManagerProvider);
  }

  public static LowStorageNotificationsModule proxyProvideLowStorageNotificationsModule(
      NickBaseAppModule instance,
      Device deviceInfo,
      NickSharedPrefManager nickSharedPrefManager) {
    // A null from the module becomes a NullPointerException with this message, never a null return
    // from get().
    return Preconditions.checkNotNull(
        instance.provideLowStorageNotificationsModule(deviceInfo, nickSharedPrefManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
