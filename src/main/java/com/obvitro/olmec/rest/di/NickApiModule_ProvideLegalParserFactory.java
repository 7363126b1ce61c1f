/*
 * Supplies a LegalParser by calling NickApiModule.provideLegalParser, which takes no dependencies,
 * so the factory holds only the module. Each get() calls that method again, and a null return
 * raises NullPointerException instead of being passed on.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.http.parsers.LegalParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickApiModule_ProvideLegalParserFactory implements Factory<LegalParser> {
  private final NickApiModule module;

  public NickApiModule_ProvideLegalParserFactory(NickApiModule module) {
    this.module = module;
  }

  @Override
  public LegalParser get() {
    return provideInstance(module);
  }

  /**
   * There are no providers to resolve, so this only forwards to the proxy.
   */
  public static LegalParser provideInstance(NickApiModule module) {
    return proxyProvideLegalParser(module);
  }

  public static NickApiModule_ProvideLegalParserFactory create(NickApiModule module) {
    return new NickApiModule_ProvideLegalParserFactory(module);
  }

  public static LegalParser proxyProvideLegalParser(NickApiModule instance) {
    return Preconditions.checkNotNull(instance.provideLegalParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
