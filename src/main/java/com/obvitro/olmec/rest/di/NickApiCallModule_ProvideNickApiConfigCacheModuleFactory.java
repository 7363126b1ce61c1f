/*
 * Lets Dagger obtain a NickApiConfigCacheModule: get() goes through provideInstance to
 * proxyProvideNickApiConfigCacheModule, which calls the module method and rejects a null result.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.cache.NickApiConfigCacheModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickApiCallModule_ProvideNickApiConfigCacheModuleFactory implements Factory<NickApiConfigCacheModule> {
  /**
   * The one module object is kept, so every get() calls the same NickApiCallModule instance.
   */
  private final NickApiCallModule module;

  public NickApiCallModule_ProvideNickApiConfigCacheModuleFactory(NickApiCallModule module) {
    this.module = module;
  }

  @Override public NickApiConfigCacheModule get() {
    return provideInstance(module);
  }

  public static NickApiConfigCacheModule provideInstance(NickApiCallModule module) {
    return proxyProvideNickApiConfigCacheModule(module);
  }

  public static NickApiCallModule_ProvideNickApiConfigCacheModuleFactory create(NickApiCallModule module) {
    return new NickApiCallModule_ProvideNickApiConfigCacheModuleFactory(module);
  }

  public static NickApiConfigCacheModule proxyProvideNickApiConfigCacheModule(NickApiCallModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideNickApiConfigCacheModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
