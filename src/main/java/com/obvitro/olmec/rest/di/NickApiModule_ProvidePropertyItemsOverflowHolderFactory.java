/*
 * Supplies PropertyItemsOverflowHolder by calling
 * NickApiModule.providePropertyItemsOverflowHolder, which takes no arguments, so the factory holds
 * only the module. get() passes through provideInstance to
 * proxyProvidePropertyItemsOverflowHolder, which throws NullPointerException if the module returns
 * null.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.http.parsers.PropertyItemsOverflowHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickApiModule_ProvidePropertyItemsOverflowHolderFactory
    implements Factory<PropertyItemsOverflowHolder> {
  private final NickApiModule module;

  public NickApiModule_ProvidePropertyItemsOverflowHolderFactory(NickApiModule module) {
    this.module = module;
  }

  @Override
  public PropertyItemsOverflowHolder get() {
    // Each call invokes the module method again; no holder is cached here.
    return provideInstance(module);
  }

  public static PropertyItemsOverflowHolder provideInstance(NickApiModule module) {
    return proxyProvidePropertyItemsOverflowHolder(module);
  }

  public static NickApiModule_ProvidePropertyItemsOverflowHolderFactory create(NickApiModule module) {
    return new NickApiModule_ProvidePropertyItemsOverflowHolderFactory(module);
  }

  public static PropertyItemsOverflowHolder proxyProvidePropertyItemsOverflowHolder(
      NickApiModule instance) {
    return Preconditions.checkNotNull(
        instance.providePropertyItemsOverflowHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
