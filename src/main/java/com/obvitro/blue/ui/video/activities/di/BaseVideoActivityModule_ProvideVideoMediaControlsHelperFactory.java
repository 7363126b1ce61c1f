/*
 * Builds a MobileVideoMediaControlsHelper by handing six dependencies to
 * BaseVideoActivityModule.provideVideoMediaControlsHelper: a PlayerControlsWrapper, an
 * AndroidPlayerContext, a VMNVideoPlayerImpl, the VideoActivityView, a NickAppConfig and an
 * Android Handler. get() passes the module and the six stored providers to the static
 * provideInstance, which resolves each one in turn and calls proxyProvideVideoMediaControlsHelper.
 * That proxy runs the module method and turns a null result into an exception. This factory has
 * the most dependencies of any here, and each value is matched to the module's parameters by
 * position, so reordering the arguments in any of the four methods changes what the module
 * receives.
 */
package com.obvitro.blue.ui.video.activities.di;

import android.os.Handler;

import com.obvitro.blue.common.vmncomponents.wrappers.PlayerControlsWrapper;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.video.MobileVideoMediaControlsHelper;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.VMNVideoPlayerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideVideoMediaControlsHelperFactory implements Factory<MobileVideoMediaControlsHelper> {
  private final BaseVideoActivityModule module;

  private final Provider<PlayerControlsWrapper> playerControlsWrapperProvider;

  private final Provider<AndroidPlayerContext> playerContextProvider;

  private final Provider<VMNVideoPlayerImpl> videoPlayerProvider;

  private final Provider<VideoActivityView> viewProvider;

  private final Provider<NickAppConfig> appConfigProvider;

  /**
   * The Handler's Looper, and so the thread it posts to, is fixed wherever this provider builds
   * it, not in this class.
   */
  private final Provider<Handler> handlerProvider;

  public BaseVideoActivityModule_ProvideVideoMediaControlsHelperFactory(
      BaseVideoActivityModule module,
      Provider<PlayerControlsWrapper> playerControlsWrapperProvider,
      Provider<AndroidPlayerContext> playerContextProvider,
      Provider<VMNVideoPlayerImpl> videoPlayerProvider,
      Provider<VideoActivityView> viewProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<Handler> handlerProvider) {
    this.module = module;
    this.playerControlsWrapperProvider = playerControlsWrapperProvider;
    this.playerContextProvider = playerContextProvider;
    this.videoPlayerProvider = videoPlayerProvider;
    this.viewProvider = viewProvider;
    this.appConfigProvider = appConfigProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Nothing is cached. Each call resolves all six providers again and asks the module again.
   */
  @Override
  public MobileVideoMediaControlsHelper get() {
    return provideInstance(
        module,
        playerControlsWrapperProvider,
        playerContextProvider,
        videoPlayerProvider,
        viewProvider,
        appConfigProvider,
        handlerProvider);
  }

  public static MobileVideoMediaControlsHelper provideInstance(
      BaseVideoActivityModule module,
      Provider<PlayerControlsWrapper> playerControlsWrapperProvider,
      Provider<AndroidPlayerContext> playerContextProvider,
      Provider<VMNVideoPlayerImpl> videoPlayerProvider,
      Provider<VideoActivityView> viewProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<Handler> handlerProvider) {
    // Providers are resolved left to right, from the controls wrapper to the handler. An exception
    // from any of them stops the rest and skips the module call.
    return proxyProvideVideoMediaControlsHelper(module, playerControlsWrapperProvider.get(), playerContextProvider.get(), videoPlayerProvider.get(), viewProvider.get(), appConfigProvider.get(), handlerProvider.get());
  }

  public static BaseVideoActivityModule_ProvideVideoMediaControlsHelperFactory create(
      BaseVideoActivityModule module,
      Provider<PlayerControlsWrapper> playerControlsWrapperProvider,
      Provider<AndroidPlayerContext> playerContextProvider,
      Provider<VMNVideoPlayerImpl> videoPlayerProvider,
      Provider<VideoActivityView> viewProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<Handler> handlerProvider) {
    // Stores references without resolving or checking them, so this call has no effect on the
    // dependencies.
    return new BaseVideoActivityModule_ProvideVideoMediaControlsHelperFactory(module, playerControlsWrapperProvider, playerContextProvider, videoPlayerProvider, viewProvider, appConfigProvider, handlerProvider);
  }

  public static MobileVideoMediaControlsHelper proxyProvideVideoMediaControlsHelper(
      BaseVideoActivityModule instance,
      PlayerControlsWrapper playerControlsWrapper,
      AndroidPlayerContext androidPlayerContext,
      VMNVideoPlayerImpl videoPlayer,
      VideoActivityView view,
      NickAppConfig appConfig,
      Handler handler) {
    // A null from the module method throws a NullPointerException with this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.provideVideoMediaControlsHelper(playerControlsWrapper, androidPlayerContext, videoPlayer, view, appConfig, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
