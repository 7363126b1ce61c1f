/*
 * Lets Dagger obtain a BaseVideoPlayerAppNamePolicy. get resolves the NickAppConfig provider and
 * passes the value to VideoPlayerAppNamePolicyModule.provideVideoPlayerAppNamePolicy, whose result
 * is checked for null. Each get reaches the module again, so this class does no caching.
 */
package com.obvitro.blue;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.video.activties.mvp.BaseVideoPlayerAppNamePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerAppNamePolicyModule_ProvideVideoPlayerAppNamePolicyFactory implements Factory<BaseVideoPlayerAppNamePolicy> {
  private final VideoPlayerAppNamePolicyModule module;
  private final Provider<NickAppConfig> nickAppConfigProvider;
  public VideoPlayerAppNamePolicyModule_ProvideVideoPlayerAppNamePolicyFactory(VideoPlayerAppNamePolicyModule module, Provider<NickAppConfig> nickAppConfigProvider) {  
    this.module = module;
    this.nickAppConfigProvider = nickAppConfigProvider;
  }

  @Override
  public BaseVideoPlayerAppNamePolicy get() {  
    return provideInstance(module, nickAppConfigProvider);
  }

  /**
   * The config provider is resolved here, at call time, and not when the factory is created.
   */
  public static BaseVideoPlayerAppNamePolicy provideInstance(VideoPlayerAppNamePolicyModule module, Provider<NickAppConfig> nickAppConfigProvider) {  
    return proxyProvideVideoPlayerAppNamePolicy(module, nickAppConfigProvider.get());
  }

  public static VideoPlayerAppNamePolicyModule_ProvideVideoPlayerAppNamePolicyFactory create(VideoPlayerAppNamePolicyModule module, Provider<NickAppConfig> nickAppConfigProvider) {  
    return new VideoPlayerAppNamePolicyModule_ProvideVideoPlayerAppNamePolicyFactory(module, nickAppConfigProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, because the
   * binding is not marked nullable.
   */
  public static BaseVideoPlayerAppNamePolicy proxyProvideVideoPlayerAppNamePolicy(VideoPlayerAppNamePolicyModule instance, NickAppConfig nickAppConfig) {  
    return Preconditions.checkNotNull(instance.provideVideoPlayerAppNamePolicy(nickAppConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
