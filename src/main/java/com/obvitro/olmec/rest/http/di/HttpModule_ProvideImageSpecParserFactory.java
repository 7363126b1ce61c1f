/*
 * Dagger factory that builds an ImageSpecParser: get() calls provideInstance, which resolves the
 * NickAppApiConfig from its provider and passes it to HttpModule.provideImageSpecParser through
 * the proxy method, where a null result is rejected. Nothing is cached, so each get() returns a
 * new VimnImageSpecParser.
 */
package com.obvitro.olmec.rest.http.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.olmec.rest.http.parsers.ImageSpecParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_ProvideImageSpecParserFactory implements Factory<ImageSpecParser> {
  private final HttpModule module;
  private final Provider<NickAppApiConfig> apiConfigProvider;

  public HttpModule_ProvideImageSpecParserFactory(HttpModule module, Provider<NickAppApiConfig> apiConfigProvider) {  
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public ImageSpecParser get() {  
    return provideInstance(module, apiConfigProvider);
  }

  public static ImageSpecParser provideInstance(HttpModule module, Provider<NickAppApiConfig> apiConfigProvider) {  
    // The config provider is resolved on every call, so the parser uses whatever config instance
    // that provider supplies at that moment.
    return proxyProvideImageSpecParser(module, apiConfigProvider.get());
  }

  public static HttpModule_ProvideImageSpecParserFactory create(HttpModule module, Provider<NickAppApiConfig> apiConfigProvider) {  
    return new HttpModule_ProvideImageSpecParserFactory(module, apiConfigProvider);
  }

  /** Proxies {@link HttpModule#provideImageSpecParser(NickAppApiConfig)}. */
  public static ImageSpecParser proxyProvideImageSpecParser(HttpModule instance, NickAppApiConfig apiConfig) {  
    // A null from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideImageSpecParser(apiConfig), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
