/*
 * Produces a NickApiAsyncCallsHelperFactory from a NickApi and a NickAppConfig, each fetched from
 * its provider when get() runs. The stored module and providers flow from get() into the static
 * provideInstance, which resolves the two values in that order and hands them to
 * NickApiModule.provideNickApiAsyncCallsHelperFactory via the proxy method. A null result is
 * rejected with NullPointerException, and no instance is kept between calls.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.common.utils.NickApiAsyncCallsHelperFactory;
import com.obvitro.olmec.rest.NickApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideNickApiAsyncCallsHelperFactoryFactory implements Factory<NickApiAsyncCallsHelperFactory> {
  private final NickApiModule module;
  /**
   * Kept as a Provider so the NickApi is obtained only when a helper factory is requested.
   */
  private final Provider<NickApi> nickApiProvider;
  private final Provider<NickAppConfig> appConfigProvider;

  public NickApiModule_ProvideNickApiAsyncCallsHelperFactoryFactory(NickApiModule module, Provider<NickApi> nickApiProvider, Provider<NickAppConfig> appConfigProvider) {
    this.module = module;
    this.nickApiProvider = nickApiProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public NickApiAsyncCallsHelperFactory get() {
    return provideInstance(module, nickApiProvider, appConfigProvider);
  }

  public static NickApiAsyncCallsHelperFactory provideInstance(NickApiModule module, Provider<NickApi> nickApiProvider, Provider<NickAppConfig> appConfigProvider) {
    return proxyProvideNickApiAsyncCallsHelperFactory(module, nickApiProvider.get(), appConfigProvider.get());
  }

  public static NickApiModule_ProvideNickApiAsyncCallsHelperFactoryFactory create(NickApiModule module, Provider<NickApi> nickApiProvider, Provider<NickAppConfig> appConfigProvider) {
    return new NickApiModule_ProvideNickApiAsyncCallsHelperFactoryFactory(module, nickApiProvider, appConfigProvider);
  }

  /**
   * Callers that already hold a NickApi and a config can use this static proxy to reach the module
   * method with the same null check and no provider.
   */
  public static NickApiAsyncCallsHelperFactory proxyProvideNickApiAsyncCallsHelperFactory(NickApiModule instance, NickApi nickApi, NickAppConfig appConfig) {
    return Preconditions.checkNotNull(instance.provideNickApiAsyncCallsHelperFactory(nickApi, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
