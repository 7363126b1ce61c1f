/*
 * Builds the AdvertisingIdClientWrapper from a Context, the Device and the current NickUser, each
 * fetched from its provider when get() runs. It passes them to the module's
 * provideAdvertisingIdClientWrapper. The result is the same type that the AdvertisementIdProvider
 * factory in this package takes as its third input, so this factory's output can feed that one.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import com.obvitro.blue.common.ads.AdvertisingIdClientWrapper;
import com.obvitro.blue.user.NickUser;
import com.obvitro.olmec.device.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideAdvertisingIdClientWrapperFactory implements Factory<AdvertisingIdClientWrapper> {
  private final NickBaseAppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  /**
   * The NickUser is read fresh on each get(), so a wrapper built after the user changes is built
   * with whatever user the provider returns at that time.
   */
  private final Provider<NickUser> nickUserProvider;

  public NickBaseAppModule_ProvideAdvertisingIdClientWrapperFactory(
      NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<Device> deviceProvider,
      Provider<NickUser> nickUserProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.nickUserProvider = nickUserProvider;
  }

  @Override
  public AdvertisingIdClientWrapper get() {
    return provideInstance(module, contextProvider, deviceProvider, nickUserProvider);
  }

  public static AdvertisingIdClientWrapper provideInstance(
      NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<Device> deviceProvider,
      Provider<NickUser> nickUserProvider) {
    return proxyProvideAdvertisingIdClientWrapper(
        module, contextProvider.get(), deviceProvider.get(), nickUserProvider.get());
  }

  public static NickBaseAppModule_ProvideAdvertisingIdClientWrapperFactory create(
      NickBaseAppModule module,
      Provider<Context> contextProvider,
      Provider<Device> deviceProvider,
      Provider<NickUser> nickUserProvider) {
    return new NickBaseAppModule_ProvideAdvertisingIdClientWrapperFactory(
        module, contextProvider, deviceProvider, nickUserProvider);
  }

  public static AdvertisingIdClientWrapper proxyProvideAdvertisingIdClientWrapper(
      NickBaseAppModule instance,
      Context context,
      Device device,
      NickUser nickUser) {
    // A null from the module fails right here with a NullPointerException, instead of reaching
    // code that depends on the wrapper.
    return Preconditions.checkNotNull(
        instance.provideAdvertisingIdClientWrapper(context, device, nickUser),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
