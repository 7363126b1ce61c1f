/*
 * Dagger factory that builds an ApiKeyInterceptor by resolving a LocaleCodeProvider and a
 * NickAppApiConfig from their providers and passing them to HttpModule.provideApiKeyInterceptor.
 * get() delegates to the static provideInstance, which resolves the providers and then calls the
 * proxy method, which rejects a null result. This factory caches nothing, so each get() calls the
 * module again and returns a new interceptor.
 */
package com.obvitro.olmec.rest.http.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.olmec.http.ApiKeyInterceptor;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_ProvideApiKeyInterceptorFactory implements Factory<ApiKeyInterceptor> {
  private final HttpModule module;
  private final Provider<LocaleCodeProvider> localeCodeProvider;
  private final Provider<NickAppApiConfig> configProvider;

  public HttpModule_ProvideApiKeyInterceptorFactory(HttpModule module, Provider<LocaleCodeProvider> localeCodeProvider, Provider<NickAppApiConfig> configProvider) {  
    this.module = module;
    this.localeCodeProvider = localeCodeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ApiKeyInterceptor get() {  
    return provideInstance(module, localeCodeProvider, configProvider);
  }

  public static ApiKeyInterceptor provideInstance(HttpModule module, Provider<LocaleCodeProvider> localeCodeProvider, Provider<NickAppApiConfig> configProvider) {  
    // Providers are resolved in argument order, locale first and then config, and both are
    // resolved again on every call.
    return proxyProvideApiKeyInterceptor(module, localeCodeProvider.get(), configProvider.get());
  }

  public static HttpModule_ProvideApiKeyInterceptorFactory create(HttpModule module, Provider<LocaleCodeProvider> localeCodeProvider, Provider<NickAppApiConfig> configProvider) {  
    return new HttpModule_ProvideApiKeyInterceptorFactory(module, localeCodeProvider, configProvider);
  }

  /** Proxies {@link HttpModule#provideApiKeyInterceptor(LocaleCodeProvider, NickAppApiConfig)}. */
  public static ApiKeyInterceptor proxyProvideApiKeyInterceptor(HttpModule instance, LocaleCodeProvider localeCodeProvider, NickAppApiConfig config) {  
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideApiKeyInterceptor(localeCodeProvider, config), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
