/*
 * Supplies a VMNVideoPlayerImpl by passing the app config and an AndroidPlayerContext to
 * BaseVideoActivityModule.provideVMNVideoPlayerImpl. The factory stores the module and both
 * providers. get() forwards them to provideInstance, which resolves the config, then the player
 * context, and calls proxyProvideVMNVideoPlayerImpl. Nothing is cached, so each get() resolves
 * both providers again and calls the module method again.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.config.NickAppConfig;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.VMNVideoPlayerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideVMNVideoPlayerImplFactory implements Factory<VMNVideoPlayerImpl> {
  private final BaseVideoActivityModule module;

  private final Provider<NickAppConfig> appConfigProvider;

  private final Provider<AndroidPlayerContext> playerContextProvider;

  public BaseVideoActivityModule_ProvideVMNVideoPlayerImplFactory(BaseVideoActivityModule module, Provider<NickAppConfig> appConfigProvider, Provider<AndroidPlayerContext> playerContextProvider) {  
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.playerContextProvider = playerContextProvider;
  }

  @Override public VMNVideoPlayerImpl get() {  
    return provideInstance(module, appConfigProvider, playerContextProvider);
  }

  public static VMNVideoPlayerImpl provideInstance(BaseVideoActivityModule module, Provider<NickAppConfig> appConfigProvider, Provider<AndroidPlayerContext> playerContextProvider) {  
    // Java evaluates these arguments left to right, so the config provider runs before the player
    // context provider. An exception from either one stops the module from being called.
    return proxyProvideVMNVideoPlayerImpl(module, appConfigProvider.get(), playerContextProvider.get());
  }

  public static BaseVideoActivityModule_ProvideVMNVideoPlayerImplFactory create(BaseVideoActivityModule module, Provider<NickAppConfig> appConfigProvider, Provider<AndroidPlayerContext> playerContextProvider) {  
    return new BaseVideoActivityModule_ProvideVMNVideoPlayerImplFactory(module, appConfigProvider, playerContextProvider);
  }

  public static VMNVideoPlayerImpl proxyProvideVMNVideoPlayerImpl(BaseVideoActivityModule instance, NickAppConfig appConfig, AndroidPlayerContext context) {  
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideVMNVideoPlayerImpl(appConfig, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
