/*
 * Supplies a TVEVideoAuthorizationErrorHandler by passing a TVEAuthManager to
 * BaseVideoActivityModule.provideTveVideoAuthorizationErrorHandler. The factory keeps the module
 * and the auth manager's provider. get() hands both to provideInstance, which resolves the
 * provider and calls proxyProvideTveVideoAuthorizationErrorHandler. Each get() repeats the lookup
 * and the module call, because no result is cached here.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.video.activities.TVEVideoAuthorizationErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideTveVideoAuthorizationErrorHandlerFactory implements Factory<TVEVideoAuthorizationErrorHandler> {
  private final BaseVideoActivityModule module;

  /**
   * This is stored unresolved, so the auth manager is requested only when a handler is built.
   */
  private final Provider<TVEAuthManager> tveAuthManagerProvider;

  public BaseVideoActivityModule_ProvideTveVideoAuthorizationErrorHandlerFactory(BaseVideoActivityModule module, Provider<TVEAuthManager> tveAuthManagerProvider) {  
    this.module = module;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
  }

  @Override public TVEVideoAuthorizationErrorHandler get() {  
    return provideInstance(module, tveAuthManagerProvider);
  }

  public static TVEVideoAuthorizationErrorHandler provideInstance(BaseVideoActivityModule module, Provider<TVEAuthManager> tveAuthManagerProvider) {  
    return proxyProvideTveVideoAuthorizationErrorHandler(module, tveAuthManagerProvider.get());
  }

  public static BaseVideoActivityModule_ProvideTveVideoAuthorizationErrorHandlerFactory create(BaseVideoActivityModule module, Provider<TVEAuthManager> tveAuthManagerProvider) {  
    return new BaseVideoActivityModule_ProvideTveVideoAuthorizationErrorHandlerFactory(module, tveAuthManagerProvider);
  }

  public static TVEVideoAuthorizationErrorHandler proxyProvideTveVideoAuthorizationErrorHandler(BaseVideoActivityModule instance, TVEAuthManager tveAuthManager) {  
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never returns null.
    return Preconditions.checkNotNull(instance.provideTveVideoAuthorizationErrorHandler(tveAuthManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
