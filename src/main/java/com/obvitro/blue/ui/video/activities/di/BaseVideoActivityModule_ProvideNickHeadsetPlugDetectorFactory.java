/*
 * Supplies a NickHeadsetPlugDetector from BaseVideoActivityModule: get calls provideInstance,
 * which calls the proxy, which calls the module's no-argument method and checks its result.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.olmec.media.sound.NickHeadsetPlugDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseVideoActivityModule_ProvideNickHeadsetPlugDetectorFactory implements Factory<NickHeadsetPlugDetector> {
  private final BaseVideoActivityModule module;

  public BaseVideoActivityModule_ProvideNickHeadsetPlugDetectorFactory(
      BaseVideoActivityModule module) {
    this.module = module;
  }

  @Override
  public NickHeadsetPlugDetector get() {
    return provideInstance(module);
  }

  public static NickHeadsetPlugDetector provideInstance(BaseVideoActivityModule module) {
    return proxyProvideNickHeadsetPlugDetector(module);
  }

  public static BaseVideoActivityModule_ProvideNickHeadsetPlugDetectorFactory create(BaseVideoActivityModule module) {
    return new BaseVideoActivityModule_ProvideNickHeadsetPlugDetectorFactory(module);
  }

  public static NickHeadsetPlugDetector proxyProvideNickHeadsetPlugDetector(BaseVideoActivityModule instance) {
    // A null detector is rejected here with NullPointerException and this message, and the module
    // is asked again on each call.
    return Preconditions.checkNotNull(instance.provideNickHeadsetPlugDetector(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
