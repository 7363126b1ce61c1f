/*
 * Supplies a TVEVideoViewErrorHelper by passing the video activity view and a
 * MobileVideoMediaControlsHelper to BaseVideoActivityModule.provideTveErrorHelper. The constructor
 * only stores the module and both providers. get() forwards them to provideInstance, which
 * resolves the view provider, then the media-controls provider, and calls
 * proxyProvideTveErrorHelper. Because nothing is cached, every get() resolves both providers again
 * and calls the module again.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.video.MobileVideoMediaControlsHelper;
import com.obvitro.blue.ui.video.TVEVideoViewErrorHelper;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideTveErrorHelperFactory implements Factory<TVEVideoViewErrorHelper> {
  private final BaseVideoActivityModule module;

  private final Provider<VideoActivityView> videoActivityViewProvider;

  private final Provider<MobileVideoMediaControlsHelper> videoMediaControlsHelperProvider;

  public BaseVideoActivityModule_ProvideTveErrorHelperFactory(BaseVideoActivityModule module, Provider<VideoActivityView> videoActivityViewProvider, Provider<MobileVideoMediaControlsHelper> videoMediaControlsHelperProvider) {  
    this.module = module;
    this.videoActivityViewProvider = videoActivityViewProvider;
    this.videoMediaControlsHelperProvider = videoMediaControlsHelperProvider;
  }

  @Override public TVEVideoViewErrorHelper get() {  
    return provideInstance(module, videoActivityViewProvider, videoMediaControlsHelperProvider);
  }

  public static TVEVideoViewErrorHelper provideInstance(BaseVideoActivityModule module, Provider<VideoActivityView> videoActivityViewProvider, Provider<MobileVideoMediaControlsHelper> videoMediaControlsHelperProvider) {  
    // If resolving the view provider throws, the media-controls provider is never asked, since
    // Java evaluates these arguments left to right.
    return proxyProvideTveErrorHelper(module, videoActivityViewProvider.get(), videoMediaControlsHelperProvider.get());
  }

  /**
   * This static counterpart of the constructor stores the same module and providers and resolves
   * nothing.
   */
  public static BaseVideoActivityModule_ProvideTveErrorHelperFactory create(BaseVideoActivityModule module, Provider<VideoActivityView> videoActivityViewProvider, Provider<MobileVideoMediaControlsHelper> videoMediaControlsHelperProvider) {  
    return new BaseVideoActivityModule_ProvideTveErrorHelperFactory(module, videoActivityViewProvider, videoMediaControlsHelperProvider);
  }

  public static TVEVideoViewErrorHelper proxyProvideTveErrorHelper(BaseVideoActivityModule instance, VideoActivityView videoActivityView, MobileVideoMediaControlsHelper videoMediaControlsHelper) {  
    // If provideTveErrorHelper returns null, checkNotNull throws a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.provideTveErrorHelper(videoActivityView, videoMediaControlsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
