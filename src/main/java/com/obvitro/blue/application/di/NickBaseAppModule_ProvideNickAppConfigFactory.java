/*
 * Supplies the NickAppConfig binding by calling the module's provideNickAppConfig with a Context,
 * a Device and a NickSharedPrefManager. Each get() resolves all three providers afresh and passes
 * the values to the static proxy, which fails fast with NullPointerException if the module yields
 * null. The NickAppApiConfig and NickCrashManager factories in this package take a
 * Provider<NickAppConfig>, and this class, as a Dagger Factory, is such a provider.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.device.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideNickAppConfigFactory implements Factory<NickAppConfig> {
  private final NickBaseAppModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Device> deviceProvider;
  private final Provider<NickSharedPrefManager> nickSharedPrefManagerProvider;

  /**
   * Only stores the module and providers; no dependency is resolved until get() runs.
   */
  public NickBaseAppModule_ProvideNickAppConfigFactory(NickBaseAppModule module, Provider<Context> contextProvider, Provider<Device> deviceProvider, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.nickSharedPrefManagerProvider = nickSharedPrefManagerProvider;
  }

  @Override
  public NickAppConfig get() {
    return provideInstance(module, contextProvider, deviceProvider, nickSharedPrefManagerProvider);
  }

  public static NickAppConfig provideInstance(NickBaseAppModule module, Provider<Context> contextProvider, Provider<Device> deviceProvider, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    // Java evaluates the arguments left to right, so context, then device, then shared preferences
    // are fetched before the module method runs; if any provider throws, the module is never
    // called.
    return proxyProvideNickAppConfig(module, contextProvider.get(), deviceProvider.get(), nickSharedPrefManagerProvider.get());
  }

  public static NickBaseAppModule_ProvideNickAppConfigFactory create(NickBaseAppModule module, Provider<Context> contextProvider, Provider<Device> deviceProvider, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    return new NickBaseAppModule_ProvideNickAppConfigFactory(module, contextProvider, deviceProvider, nickSharedPrefManagerProvider);
  }

  public static NickAppConfig proxyProvideNickAppConfig(NickBaseAppModule instance, Context context, Device device, NickSharedPrefManager nickSharedPrefManager) {
    // A null return from the module becomes a NullPointerException carrying this message instead
    // of an injected null.
    return Preconditions.checkNotNull(instance.provideNickAppConfig(context, device, nickSharedPrefManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
