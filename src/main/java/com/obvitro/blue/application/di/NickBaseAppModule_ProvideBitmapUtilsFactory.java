/*
 * Supplies BitmapUtils to the Dagger graph from NickBaseAppModule with no other dependencies:
 * get() goes through provideInstance to proxyProvideBitmapUtils, which calls the module's
 * provideBitmapUtils.
 */
package com.obvitro.blue.application.di;

import com.obvitro.olmec.ui.utils.BitmapUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideBitmapUtilsFactory implements Factory<BitmapUtils> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideBitmapUtilsFactory(NickBaseAppModule module) {  
    this.module = module;
  }

  @Override
  public BitmapUtils get() {  
    return provideInstance(module);
  }

  public static BitmapUtils provideInstance(NickBaseAppModule module) {
    return proxyProvideBitmapUtils(module);
  }

  public static NickBaseAppModule_ProvideBitmapUtilsFactory create(NickBaseAppModule module) {  
    return new NickBaseAppModule_ProvideBitmapUtilsFactory(module);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideBitmapUtils()}.
   */
  public static BitmapUtils proxyProvideBitmapUtils(NickBaseAppModule instance) {  
    // Each get() reaches the module method again; a null result throws a NullPointerException with
    // this message instead of being returned.
    return Preconditions.checkNotNull(instance.provideBitmapUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
