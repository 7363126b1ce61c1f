/*
 * Supplies an android.os.Bundle to the Dagger graph; get(), provideInstance and proxyProvideBundle
 * form a chain ending in NickBaseAppModule.provideBundle(), which takes no arguments.
 */
package com.obvitro.blue.application.di;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideBundleFactory implements Factory<Bundle> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideBundleFactory(NickBaseAppModule module) {  
    this.module = module;
  }

  @Override
  public Bundle get() {  
    return provideInstance(module);
  }

  public static Bundle provideInstance(NickBaseAppModule module) {
    return proxyProvideBundle(module);
  }

  public static NickBaseAppModule_ProvideBundleFactory create(NickBaseAppModule module) {  
    return new NickBaseAppModule_ProvideBundleFactory(module);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideBundle()}.
   */
  public static Bundle proxyProvideBundle(NickBaseAppModule instance) {  
    // No caching happens here, so whether callers share one Bundle depends on what the module
    // method returns; a null fails this check.
    return Preconditions.checkNotNull(instance.provideBundle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
