/*
 * Supplies a VideoSessionFactory to Dagger by building it through
 * PlayerWrappersModule.provideVideoSessionFactory from five dependencies, each taken from its own
 * Provider. create wraps the module and the providers in a factory instance. get then calls
 * provideInstance, which pulls one value from every provider at that moment and hands them to
 * proxyProvideVideoSessionFactory. That method calls the module and rejects a null result. Nothing
 * is cached here, so each get call reaches the module again.
 */
package com.obvitro.blue;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.video.activities.mvp.VideoSessionFactory;
import com.obvitro.blue.ui.video.activties.mvp.BaseVideoPlayerAppNamePolicy;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.quadafen.android.player.AndroidPlayerContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerWrappersModule_ProvideVideoSessionFactoryFactory implements Factory<VideoSessionFactory> {
  private final PlayerWrappersModule module;
  /**
   * The providers are stored unresolved and are only asked for values when get runs, so creating
   * this factory builds none of the dependencies.
   */
  private final Provider<NickAppConfig> appConfigProvider;
  private final Provider<NickAppApiConfig> nickApiConfigProvider;
  private final Provider<AndroidPlayerContext> playerContextProvider;
  private final Provider<BaseVideoPlayerAppNamePolicy> baseVideoPlayerAppNamePolicyProvider;
  private final Provider<LocaleCodeProvider> localeCodeProvider;
  public PlayerWrappersModule_ProvideVideoSessionFactoryFactory(PlayerWrappersModule module, 
      Provider<NickAppConfig> appConfigProvider, 
      Provider<NickAppApiConfig> nickApiConfigProvider, 
      Provider<AndroidPlayerContext> playerContextProvider, 
      Provider<BaseVideoPlayerAppNamePolicy> baseVideoPlayerAppNamePolicyProvider, 
      Provider<LocaleCodeProvider> localeCodeProvider) {  
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.nickApiConfigProvider = nickApiConfigProvider;
    this.playerContextProvider = playerContextProvider;
    this.baseVideoPlayerAppNamePolicyProvider = baseVideoPlayerAppNamePolicyProvider;
    this.localeCodeProvider = localeCodeProvider;
  }

  @Override
  public VideoSessionFactory get() {  
    return provideInstance(module, appConfigProvider, nickApiConfigProvider, playerContextProvider, baseVideoPlayerAppNamePolicyProvider, localeCodeProvider);
  }

  /**
   * Resolves the providers in argument order (app config, API config, player context, name policy,
   * locale code) and passes the values on. A provider that throws stops the build before the
   * module is called.
   */
  public static VideoSessionFactory provideInstance(PlayerWrappersModule module, Provider<NickAppConfig> appConfigProvider, Provider<NickAppApiConfig> nickApiConfigProvider, Provider<AndroidPlayerContext> playerContextProvider, Provider<BaseVideoPlayerAppNamePolicy> baseVideoPlayerAppNamePolicyProvider, Provider<LocaleCodeProvider> localeCodeProvider) {  
    return proxyProvideVideoSessionFactory(module, appConfigProvider.get(), nickApiConfigProvider.get(), playerContextProvider.get(), baseVideoPlayerAppNamePolicyProvider.get(), localeCodeProvider.get());
  }

  public static PlayerWrappersModule_ProvideVideoSessionFactoryFactory create(PlayerWrappersModule module, Provider<NickAppConfig> appConfigProvider, Provider<NickAppApiConfig> nickApiConfigProvider, Provider<AndroidPlayerContext> playerContextProvider, Provider<BaseVideoPlayerAppNamePolicy> baseVideoPlayerAppNamePolicyProvider, Provider<LocaleCodeProvider> localeCodeProvider) {  
    return new PlayerWrappersModule_ProvideVideoSessionFactoryFactory(module, appConfigProvider, nickApiConfigProvider, playerContextProvider, baseVideoPlayerAppNamePolicyProvider, localeCodeProvider);
  }

  /**
   * Takes already resolved values, so a caller holding concrete instances can skip the providers.
   * If the module returns null, checkNotNull throws NullPointerException with the given message
   * rather than handing null to a non-nullable binding.
   */
  public static VideoSessionFactory proxyProvideVideoSessionFactory(PlayerWrappersModule instance, NickAppConfig appConfig, NickAppApiConfig nickAppApiConfig, AndroidPlayerContext androidPlayerContext, BaseVideoPlayerAppNamePolicy baseVideoPlayerAppNamePolicy, LocaleCodeProvider localeCodeProvider) {  
    return Preconditions.checkNotNull(instance.provideVideoSessionFactory(appConfig, nickAppApiConfig, androidPlayerContext, baseVideoPlayerAppNamePolicy, localeCodeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
