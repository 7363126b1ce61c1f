/*
 * Hands out the OrientationHelper from VideoActivityModule: get goes through provideInstance to
 * proxyProvideOrientationHelper, which calls provideOrientationHelper on the stored module each
 * time and rejects a null result.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.common.utils.OrientationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoActivityModule_ProvideOrientationHelperFactory implements Factory<OrientationHelper> {
  private final VideoActivityModule module;

  public VideoActivityModule_ProvideOrientationHelperFactory(VideoActivityModule module) {
    // The module is stored without a null check; a null module fails with NullPointerException at
    // the first get.
    this.module = module;
  }

  @Override
  public OrientationHelper get() {
    return provideInstance(module);
  }

  public static OrientationHelper provideInstance(VideoActivityModule module) {
    return proxyProvideOrientationHelper(module);
  }

  public static VideoActivityModule_ProvideOrientationHelperFactory create(VideoActivityModule module) {
    return new VideoActivityModule_ProvideOrientationHelperFactory(module);
  }

  public static OrientationHelper proxyProvideOrientationHelper(VideoActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideOrientationHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
