/*
 * Dagger factory for SharedAttributes, built from the base OkHttpClient, the NickAppApiConfig, the
 * InterceptorInjector and the ConverterFactory. get() delegates to provideInstance, which pulls
 * one value from each provider and passes them to NickApiModule.provideSharedAttributes through
 * proxyProvideSharedAttributes. Nothing is cached here, so each get() yields whatever the module
 * method returns on that call. A null result fails at once with a NullPointerException.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.http.InterceptorInjector;
import com.obvitro.olmec.rest.http.converters.ConverterFactory;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideSharedAttributesFactory implements Factory<SharedAttributes> {
  private final NickApiModule module;
  /**
   * Providers are kept instead of values so that nothing is resolved until get() is called.
   */
  private final Provider<OkHttpClient> baseOkHttpClientProvider;
  private final Provider<NickAppApiConfig> configProvider;
  private final Provider<InterceptorInjector> interceptorInjectorProvider;
  private final Provider<ConverterFactory> converterFactoryProvider;

  public NickApiModule_ProvideSharedAttributesFactory(
      NickApiModule module,
      Provider<OkHttpClient> baseOkHttpClientProvider,
      Provider<NickAppApiConfig> configProvider,
      Provider<InterceptorInjector> interceptorInjectorProvider,
      Provider<ConverterFactory> converterFactoryProvider) {
    this.module = module;
    this.baseOkHttpClientProvider = baseOkHttpClientProvider;
    this.configProvider = configProvider;
    this.interceptorInjectorProvider = interceptorInjectorProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public SharedAttributes get() {
    return provideInstance(
        module, baseOkHttpClientProvider, configProvider, interceptorInjectorProvider, converterFactoryProvider);
  }

  public static SharedAttributes provideInstance(
      NickApiModule module,
      Provider<OkHttpClient> baseOkHttpClientProvider,
      Provider<NickAppApiConfig> configProvider,
      Provider<InterceptorInjector> interceptorInjectorProvider,
      Provider<ConverterFactory> converterFactoryProvider) {
    // Java evaluates arguments left to right, so the providers are queried in the order client,
    // config, injector, converter factory. If one throws, the later ones are not queried and the
    // module is never called.
    return proxyProvideSharedAttributes(
        module,
        baseOkHttpClientProvider.get(),
        configProvider.get(),
        interceptorInjectorProvider.get(),
        converterFactoryProvider.get());
  }

  public static NickApiModule_ProvideSharedAttributesFactory create(
      NickApiModule module,
      Provider<OkHttpClient> baseOkHttpClientProvider,
      Provider<NickAppApiConfig> configProvider,
      Provider<InterceptorInjector> interceptorInjectorProvider,
      Provider<ConverterFactory> converterFactoryProvider) {
    return new NickApiModule_ProvideSharedAttributesFactory(
        module,
        baseOkHttpClientProvider,
        configProvider,
        interceptorInjectorProvider,
        converterFactoryProvider);
  }

  public static SharedAttributes proxyProvideSharedAttributes(
      NickApiModule instance,
      OkHttpClient baseOkHttpClient,
      NickAppApiConfig config,
      InterceptorInjector interceptorInjector,
      ConverterFactory converterFactory) {
    // checkNotNull turns a null from the module into an immediate NullPointerException with this
    // message, so callers of get() can rely on a non-null result.
    return Preconditions.checkNotNull(
        instance.provideSharedAttributes(baseOkHttpClient, config, interceptorInjector, converterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
