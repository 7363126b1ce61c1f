/*
 * Dagger factory that supplies the RequestInterceptor. get() takes the NickApiTimeTravelModule
 * from its provider and passes it to NickApiModule.provideRequestInterceptor. The factory keeps no
 * built instance, so every get() runs the module method again. A null result is rejected with a
 * NullPointerException carrying the @Provides message instead of being returned.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.http.RequestInterceptor;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final NickApiModule module;
  private final Provider<NickApiTimeTravelModule> timeTravelModuleProvider;

  public NickApiModule_ProvideRequestInterceptorFactory(
      NickApiModule module, Provider<NickApiTimeTravelModule> timeTravelModuleProvider) {
    this.module = module;
    this.timeTravelModuleProvider = timeTravelModuleProvider;
  }

  @Override
  public RequestInterceptor get() {
    return provideInstance(module, timeTravelModuleProvider);
  }

  public static RequestInterceptor provideInstance(
      NickApiModule module, Provider<NickApiTimeTravelModule> timeTravelModuleProvider) {
    // The provider is asked only here, when an interceptor is being built, and not when the
    // factory is created.
    return proxyProvideRequestInterceptor(module, timeTravelModuleProvider.get());
  }

  public static NickApiModule_ProvideRequestInterceptorFactory create(
      NickApiModule module, Provider<NickApiTimeTravelModule> timeTravelModuleProvider) {
    return new NickApiModule_ProvideRequestInterceptorFactory(module, timeTravelModuleProvider);
  }

  public static RequestInterceptor proxyProvideRequestInterceptor(
      NickApiModule instance, NickApiTimeTravelModule timeTravelModule) {
    return Preconditions.checkNotNull(
        instance.provideRequestInterceptor(timeTravelModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
