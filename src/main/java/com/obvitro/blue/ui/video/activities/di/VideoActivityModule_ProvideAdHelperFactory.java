/*
 * Supplies an AdHelper to Dagger through VideoActivityModule.provideAdHelper. The factory holds
 * the module and three providers: an optional Freewheel plugin controller, the ad time-remaining
 * view and the media controls helper. When get is called, provideInstance resolves all three in
 * that order and passes them to the proxy, which calls the module. A null result raises an
 * exception instead of reaching the caller.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.video.MobileVideoMediaControlsHelper;
import com.obvitro.blue.ui.video.activities.AdHelper;
import com.obvitro.blue.ui.video.activities.VideoAdTimeRemainingView;
import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.functional.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoActivityModule_ProvideAdHelperFactory implements Factory<AdHelper> {
  private final VideoActivityModule module;
  /**
   * Provider of an Optional wrapper; it is resolved to the Optional itself, not to the controller
   * inside it.
   */
  private final Provider<Optional<FreewheelPluginController>> freewheelPluginControllerProvider;
  private final Provider<VideoAdTimeRemainingView> videoAdTimeRemainingViewProvider;
  private final Provider<MobileVideoMediaControlsHelper> videoMediaControlsHelperProvider;

  public VideoActivityModule_ProvideAdHelperFactory(
      VideoActivityModule module,
      Provider<Optional<FreewheelPluginController>> freewheelPluginControllerProvider,
      Provider<VideoAdTimeRemainingView> videoAdTimeRemainingViewProvider,
      Provider<MobileVideoMediaControlsHelper> videoMediaControlsHelperProvider) {
    this.module = module;
    this.freewheelPluginControllerProvider = freewheelPluginControllerProvider;
    this.videoAdTimeRemainingViewProvider = videoAdTimeRemainingViewProvider;
    this.videoMediaControlsHelperProvider = videoMediaControlsHelperProvider;
  }

  @Override
  public AdHelper get() {
    // Delegates to the static path so the module and providers are used exactly as the static
    // callers would use them.
    return provideInstance(module, freewheelPluginControllerProvider, videoAdTimeRemainingViewProvider, videoMediaControlsHelperProvider);
  }

  public static AdHelper provideInstance(
      VideoActivityModule module,
      Provider<Optional<FreewheelPluginController>> freewheelPluginControllerProvider,
      Provider<VideoAdTimeRemainingView> videoAdTimeRemainingViewProvider,
      Provider<MobileVideoMediaControlsHelper> videoMediaControlsHelperProvider) {
    // All three providers are resolved on every get, even though the module method receives them
    // as plain values.
    return proxyProvideAdHelper(module, freewheelPluginControllerProvider.get(), videoAdTimeRemainingViewProvider.get(), videoMediaControlsHelperProvider.get());
  }

  public static VideoActivityModule_ProvideAdHelperFactory create(
      VideoActivityModule module,
      Provider<Optional<FreewheelPluginController>> freewheelPluginControllerProvider,
      Provider<VideoAdTimeRemainingView> videoAdTimeRemainingViewProvider,
      Provider<MobileVideoMediaControlsHelper> videoMediaControlsHelperProvider) {
    // Builds the same factory as the constructor; a new instance is made on each call.
    return new VideoActivityModule_ProvideAdHelperFactory(module, freewheelPluginControllerProvider, videoAdTimeRemainingViewProvider, videoMediaControlsHelperProvider);
  }

  public static AdHelper proxyProvideAdHelper(
      VideoActivityModule instance, Optional<FreewheelPluginController> freewheelPluginControllerOptional, VideoAdTimeRemainingView videoAdTimeRemainingView, MobileVideoMediaControlsHelper videoMediaControlsHelper) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if
    // provideAdHelper returns null.
    return Preconditions.checkNotNull(instance.provideAdHelper(freewheelPluginControllerOptional, videoAdTimeRemainingView, videoMediaControlsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
