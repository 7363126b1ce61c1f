/*
 * Dagger factory for ConfigurationParser with no dependencies: get() and provideInstance pass
 * straight to proxyProvideConfigurationParser, which calls HttpModule.provideConfigurationParser
 * and fails on null. Nothing is cached, so each get() yields a new VimnConfigurationParser.
 */
package com.obvitro.olmec.rest.http.di;

import com.obvitro.olmec.rest.http.parsers.ConfigurationParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpModule_ProvideConfigurationParserFactory implements Factory<ConfigurationParser> {
  private final HttpModule module;

  public HttpModule_ProvideConfigurationParserFactory(HttpModule module) {  
    this.module = module;
  }

  @Override
  public ConfigurationParser get() {  
    return provideInstance(module);
  }

  public static ConfigurationParser provideInstance(HttpModule module) {  
    return proxyProvideConfigurationParser(module);
  }

  public static HttpModule_ProvideConfigurationParserFactory create(HttpModule module) {  
    return new HttpModule_ProvideConfigurationParserFactory(module);
  }

  /** Proxies {@link HttpModule#provideConfigurationParser()}. */
  public static ConfigurationParser proxyProvideConfigurationParser(HttpModule instance) {  
    // A null from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideConfigurationParser(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
