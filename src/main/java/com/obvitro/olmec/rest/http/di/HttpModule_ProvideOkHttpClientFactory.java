/*
 * Dagger factory for the API OkHttpClient: get() calls provideInstance, which resolves an
 * ApiKeyInterceptor from its provider and passes it to HttpModule.provideOkHttpClient through the
 * proxy method, where a null result is rejected. Nothing is cached, so each get() builds a new
 * client through HttpClientFactory.
 */
package com.obvitro.olmec.rest.http.di;

import com.obvitro.olmec.http.ApiKeyInterceptor;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;
  private final Provider<ApiKeyInterceptor> interceptorProvider;

  public HttpModule_ProvideOkHttpClientFactory(HttpModule module, Provider<ApiKeyInterceptor> interceptorProvider) {  
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {  
    return provideInstance(module, interceptorProvider);
  }

  public static OkHttpClient provideInstance(HttpModule module, Provider<ApiKeyInterceptor> interceptorProvider) {  
    // The interceptor provider is resolved on every call, so each client gets whatever interceptor
    // that provider returns at that moment.
    return proxyProvideOkHttpClient(module, interceptorProvider.get());
  }

  public static HttpModule_ProvideOkHttpClientFactory create(HttpModule module, Provider<ApiKeyInterceptor> interceptorProvider) {  
    return new HttpModule_ProvideOkHttpClientFactory(module, interceptorProvider);
  }

  /** Proxies {@link HttpModule#provideOkHttpClient(ApiKeyInterceptor)}. */
  public static OkHttpClient proxyProvideOkHttpClient(HttpModule instance, ApiKeyInterceptor interceptor) {  
    // A null from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(interceptor), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
