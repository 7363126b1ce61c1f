/*
 * Supplies a Device to the Dagger graph from NickBaseAppModule.provideDevice(), which takes no
 * arguments; get() delegates through provideInstance to proxyProvideDevice, the one place in this
 * class where the module is called.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.device.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideDeviceFactory implements Factory<Device> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideDeviceFactory(NickBaseAppModule module) {  
    this.module = module;
  }

  @Override
  public Device get() {  
    return provideInstance(module);
  }

  public static Device provideInstance(NickBaseAppModule module) {
    return proxyProvideDevice(module);
  }

  public static NickBaseAppModule_ProvideDeviceFactory create(NickBaseAppModule module) {  
    return new NickBaseAppModule_ProvideDeviceFactory(module);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideDevice()}.
   */
  public static Device proxyProvideDevice(NickBaseAppModule instance) {  
    // A null from the module fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideDevice(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
