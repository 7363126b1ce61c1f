/*
 * Dagger factory that builds an InterceptorInjector from a RequestInterceptor and an
 * ApiKeyInterceptor. get() calls provideInstance, which resolves both providers and passes the
 * results to HttpModule.provideInterceptorInjector through the proxy method, where a null result
 * is rejected. Nothing is cached here, so each get() returns a new injector.
 */
package com.obvitro.olmec.rest.http.di;

import com.obvitro.olmec.http.ApiKeyInterceptor;
import com.obvitro.olmec.rest.http.InterceptorInjector;
import com.obvitro.olmec.rest.http.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_ProvideInterceptorInjectorFactory implements Factory<InterceptorInjector> {
  private final HttpModule module;
  private final Provider<RequestInterceptor> requestInterceptorProvider;
  private final Provider<ApiKeyInterceptor> apiKeyInterceptorProvider;

  public HttpModule_ProvideInterceptorInjectorFactory(HttpModule module, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ApiKeyInterceptor> apiKeyInterceptorProvider) {  
    this.module = module;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.apiKeyInterceptorProvider = apiKeyInterceptorProvider;
  }

  @Override
  public InterceptorInjector get() {  
    return provideInstance(module, requestInterceptorProvider, apiKeyInterceptorProvider);
  }

  public static InterceptorInjector provideInstance(HttpModule module, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ApiKeyInterceptor> apiKeyInterceptorProvider) {  
    // The request interceptor is resolved before the API key interceptor. Whether the
    // ApiKeyInterceptor here is the same object the OkHttpClient uses depends on the provider
    // passed in; HttpModule_ProvideApiKeyInterceptorFactory by itself makes a new one on each
    // get().
    return proxyProvideInterceptorInjector(module, requestInterceptorProvider.get(), apiKeyInterceptorProvider.get());
  }

  public static HttpModule_ProvideInterceptorInjectorFactory create(HttpModule module, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ApiKeyInterceptor> apiKeyInterceptorProvider) {  
    return new HttpModule_ProvideInterceptorInjectorFactory(module, requestInterceptorProvider, apiKeyInterceptorProvider);
  }

  /** Proxies {@link HttpModule#provideInterceptorInjector(RequestInterceptor, ApiKeyInterceptor)}. */
  public static InterceptorInjector proxyProvideInterceptorInjector(HttpModule instance, RequestInterceptor requestInterceptor, ApiKeyInterceptor apiKeyInterceptor) {  
    // A null from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideInterceptorInjector(requestInterceptor, apiKeyInterceptor), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
