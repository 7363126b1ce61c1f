/*
 * Supplies a DeviceHelper to the Dagger graph from the static
 * NickBaseAppModule.provideDeviceHelper(Context). Unlike the module-backed factories, it holds no
 * module instance, only a Context provider. get() calls provideInstance, which resolves the
 * Context and passes it to the proxy.
 */
package com.obvitro.blue.application.di;

import android.content.Context;

import com.obvitro.blue.metrics.reporting.DeviceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideDeviceHelperFactory implements Factory<DeviceHelper> {
  private final Provider<Context> contextProvider;

  public NickBaseAppModule_ProvideDeviceHelperFactory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceHelper get() {  
    return provideInstance(contextProvider);
  }

  public static DeviceHelper provideInstance(Provider<Context> contextProvider) {
    return proxyProvideDeviceHelper(contextProvider.get());
  }

  public static NickBaseAppModule_ProvideDeviceHelperFactory create(Provider<Context> contextProvider) {  
    return new NickBaseAppModule_ProvideDeviceHelperFactory(contextProvider);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideDeviceHelper(Context)}.
   */
  public static DeviceHelper proxyProvideDeviceHelper(Context context) {  
    // Called on the class, not an instance; a null return throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(NickBaseAppModule.provideDeviceHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
