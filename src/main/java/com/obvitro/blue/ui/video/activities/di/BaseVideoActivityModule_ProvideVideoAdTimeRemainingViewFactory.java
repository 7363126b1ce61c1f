/*
 * Obtains a VideoAdTimeRemainingView from BaseVideoActivityModule.provideVideoAdTimeRemainingView,
 * feeding it the VideoActivityView that its single dependency provider supplies. get() passes the
 * stored module and provider to provideInstance. That method resolves the view and calls the
 * null-checking proxy method.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.video.activities.VideoAdTimeRemainingView;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideVideoAdTimeRemainingViewFactory implements Factory<VideoAdTimeRemainingView> {
  private final BaseVideoActivityModule module;

  private final Provider<VideoActivityView> videoActivityViewProvider;

  public BaseVideoActivityModule_ProvideVideoAdTimeRemainingViewFactory(
      BaseVideoActivityModule module,
      Provider<VideoActivityView> videoActivityViewProvider) {
    this.module = module;
    this.videoActivityViewProvider = videoActivityViewProvider;
  }

  /**
   * The module method runs on every call, because this factory holds no previously built instance.
   */
  @Override
  public VideoAdTimeRemainingView get() {
    return provideInstance(module, videoActivityViewProvider);
  }

  public static VideoAdTimeRemainingView provideInstance(
      BaseVideoActivityModule module,
      Provider<VideoActivityView> videoActivityViewProvider) {
    // The view provider is resolved before the module is touched, so a failure there means the
    // module method never runs.
    return proxyProvideVideoAdTimeRemainingView(module, videoActivityViewProvider.get());
  }

  public static BaseVideoActivityModule_ProvideVideoAdTimeRemainingViewFactory create(
      BaseVideoActivityModule module,
      Provider<VideoActivityView> videoActivityViewProvider) {
    // Stores references only. Neither argument is used or checked until get() runs.
    return new BaseVideoActivityModule_ProvideVideoAdTimeRemainingViewFactory(module, videoActivityViewProvider);
  }

  public static VideoAdTimeRemainingView proxyProvideVideoAdTimeRemainingView(
      BaseVideoActivityModule instance,
      VideoActivityView videoActivityView) {
    // A null result is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideVideoAdTimeRemainingView(videoActivityView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
