/*
 * Supplies a MediaControlsPznHelper that BaseVideoActivityModule builds from five dependencies.
 * The constructor or create stores the module and five providers; get forwards them to
 * provideInstance, which resolves each provider once and passes the values to
 * proxyProvideMediaControlsPznHelper. That proxy invokes the module and rejects null. Callers that
 * already hold the five objects can call the proxy directly and skip the providers.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.metrics.personalization.VideoPlaybackPznUseCase;
import com.obvitro.blue.ui.video.MediaControlsPznHelper;
import com.obvitro.blue.ui.video.MobileVideoMediaControlsHelper;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.mgmt.DelegateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideMediaControlsPznHelperFactory implements Factory<MediaControlsPznHelper> {
  private final BaseVideoActivityModule module;

  private final Provider<VMNVideoPlayerImpl> videoPlayerProvider;

  private final Provider<VideoPlaybackPznUseCase> videoPlaybackPznUseCaseProvider;

  private final Provider<VideoActivityModel> modelProvider;

  private final Provider<MobileVideoMediaControlsHelper> videoMediaControlsHelperProvider;

  private final Provider<DelegateManager> delegateManagerProvider;

  /**
   * The providers are stored unresolved, so no dependency is created until get runs.
   */
  public BaseVideoActivityModule_ProvideMediaControlsPznHelperFactory(
      BaseVideoActivityModule module,
      Provider<VMNVideoPlayerImpl> videoPlayerProvider,
      Provider<VideoPlaybackPznUseCase> videoPlaybackPznUseCaseProvider,
      Provider<VideoActivityModel> modelProvider,
      Provider<MobileVideoMediaControlsHelper> videoMediaControlsHelperProvider,
      Provider<DelegateManager> delegateManagerProvider) {
    this.module = module;
    this.videoPlayerProvider = videoPlayerProvider;
    this.videoPlaybackPznUseCaseProvider = videoPlaybackPznUseCaseProvider;
    this.modelProvider = modelProvider;
    this.videoMediaControlsHelperProvider = videoMediaControlsHelperProvider;
    this.delegateManagerProvider = delegateManagerProvider;
  }

  @Override
  public MediaControlsPznHelper get() {
    // This factory keeps no reference to an earlier helper, so two get calls return whatever two
    // separate module calls return.
    return provideInstance(module, videoPlayerProvider, videoPlaybackPznUseCaseProvider, modelProvider, videoMediaControlsHelperProvider, delegateManagerProvider);
  }

  public static MediaControlsPznHelper provideInstance(BaseVideoActivityModule module, Provider<VMNVideoPlayerImpl> videoPlayerProvider, Provider<VideoPlaybackPznUseCase> videoPlaybackPznUseCaseProvider, Provider<VideoActivityModel> modelProvider, Provider<MobileVideoMediaControlsHelper> videoMediaControlsHelperProvider, Provider<DelegateManager> delegateManagerProvider) {
    // The five get calls run left to right: player, use case, model, controls helper, delegate
    // manager. Any side effects of creating them happen in that order, and an exception from one
    // stops the later ones from running.
    return proxyProvideMediaControlsPznHelper(module, videoPlayerProvider.get(), videoPlaybackPznUseCaseProvider.get(), modelProvider.get(), videoMediaControlsHelperProvider.get(), delegateManagerProvider.get());
  }

  public static BaseVideoActivityModule_ProvideMediaControlsPznHelperFactory create(BaseVideoActivityModule module, Provider<VMNVideoPlayerImpl> videoPlayerProvider, Provider<VideoPlaybackPznUseCase> videoPlaybackPznUseCaseProvider, Provider<VideoActivityModel> modelProvider, Provider<MobileVideoMediaControlsHelper> videoMediaControlsHelperProvider, Provider<DelegateManager> delegateManagerProvider) {
    return new BaseVideoActivityModule_ProvideMediaControlsPznHelperFactory(module, videoPlayerProvider, videoPlaybackPznUseCaseProvider, modelProvider, videoMediaControlsHelperProvider, delegateManagerProvider);
  }

  public static MediaControlsPznHelper proxyProvideMediaControlsPznHelper(BaseVideoActivityModule instance, VMNVideoPlayerImpl videoPlayer, VideoPlaybackPznUseCase videoPlaybackPznUseCase, VideoActivityModel model, MobileVideoMediaControlsHelper videoMediaControlsHelper, DelegateManager delegateManager) {
    // A null from provideMediaControlsPznHelper becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideMediaControlsPznHelper(videoPlayer, videoPlaybackPznUseCase, model, videoMediaControlsHelper, delegateManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
