/*
 * Supplies a ContentResolver to the Dagger graph from NickBaseAppModule.provideContentResolver(),
 * which takes no parameters; get() passes through provideInstance to the proxy that makes the
 * call.
 */
package com.obvitro.blue.application.di;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseAppModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final NickBaseAppModule module;

  public NickBaseAppModule_ProvideContentResolverFactory(NickBaseAppModule module) {  
    this.module = module;
  }

  @Override
  public ContentResolver get() {  
    return provideInstance(module);
  }

  public static ContentResolver provideInstance(NickBaseAppModule module) {
    return proxyProvideContentResolver(module);
  }

  public static NickBaseAppModule_ProvideContentResolverFactory create(NickBaseAppModule module) {  
    return new NickBaseAppModule_ProvideContentResolverFactory(module);
  }

  /**
   * Proxies {@link NickBaseAppModule#provideContentResolver()}.
   */
  public static ContentResolver proxyProvideContentResolver(NickBaseAppModule instance) {  
    // Each get() calls the module again; a null result throws a NullPointerException carrying this
    // message rather than being injected.
    return Preconditions.checkNotNull(instance.provideContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
