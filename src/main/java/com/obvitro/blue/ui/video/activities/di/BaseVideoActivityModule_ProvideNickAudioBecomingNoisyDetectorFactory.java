/*
 * Supplies a NickAudioBecomingNoisyDetector by calling BaseVideoActivityModule's no-argument
 * provider on every get, going through provideInstance and the proxy method. It has no providers,
 * so this factory needs only the module.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.olmec.media.sound.NickAudioBecomingNoisyDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseVideoActivityModule_ProvideNickAudioBecomingNoisyDetectorFactory implements Factory<NickAudioBecomingNoisyDetector> {
  private final BaseVideoActivityModule module;

  public BaseVideoActivityModule_ProvideNickAudioBecomingNoisyDetectorFactory(
      BaseVideoActivityModule module) {
    this.module = module;
  }

  @Override
  public NickAudioBecomingNoisyDetector get() {
    return provideInstance(module);
  }

  public static NickAudioBecomingNoisyDetector provideInstance(BaseVideoActivityModule module) {
    return proxyProvideNickAudioBecomingNoisyDetector(module);
  }

  public static BaseVideoActivityModule_ProvideNickAudioBecomingNoisyDetectorFactory create(BaseVideoActivityModule module) {
    return new BaseVideoActivityModule_ProvideNickAudioBecomingNoisyDetectorFactory(module);
  }

  public static NickAudioBecomingNoisyDetector proxyProvideNickAudioBecomingNoisyDetector(BaseVideoActivityModule instance) {
    // No caching happens here: every call reaches the module, and a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNickAudioBecomingNoisyDetector(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
