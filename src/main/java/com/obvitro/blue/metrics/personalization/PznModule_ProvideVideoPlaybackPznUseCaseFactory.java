/*
 * Supplies VideoPlaybackPznUseCase to Dagger by combining three inputs: a PznTimer, a
 * VideoPageViewPznUseCase and a VideoStatePznUseCase, each from its own provider and passed to the
 * module's provideVideoPlaybackPznUseCase. Unlike the single-delegate factories, this one depends
 * on other use cases rather than on a PznDelegate. The constructor stores the providers, and get()
 * resolves them before the module is called.
 */
package com.obvitro.blue.metrics.personalization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PznModule_ProvideVideoPlaybackPznUseCaseFactory implements Factory<VideoPlaybackPznUseCase> {
  private final PznModule module;
  private final Provider<PznTimer> pznTimerProvider;
  private final Provider<VideoPageViewPznUseCase> videoPageViewPznUseCaseProvider;
  private final Provider<VideoStatePznUseCase> videoStatePznUseCaseProvider;

  public PznModule_ProvideVideoPlaybackPznUseCaseFactory(PznModule module,
      Provider<PznTimer> pznTimerProvider,
      Provider<VideoPageViewPznUseCase> videoPageViewPznUseCaseProvider,
      Provider<VideoStatePznUseCase> videoStatePznUseCaseProvider) {
    this.module = module;
    this.pznTimerProvider = pznTimerProvider;
    this.videoPageViewPznUseCaseProvider = videoPageViewPznUseCaseProvider;
    this.videoStatePznUseCaseProvider = videoStatePznUseCaseProvider;
  }

  @Override
  public VideoPlaybackPznUseCase get() {
    return provideInstance(module, pznTimerProvider, videoPageViewPznUseCaseProvider, videoStatePznUseCaseProvider);
  }

  public static VideoPlaybackPznUseCase provideInstance(PznModule module,
      Provider<PznTimer> pznTimerProvider,
      Provider<VideoPageViewPznUseCase> videoPageViewPznUseCaseProvider,
      Provider<VideoStatePznUseCase> videoStatePznUseCaseProvider) {
    // Providers are resolved in the order timer, page view, video state, and all three are fetched
    // before the module is called.
    return proxyProvideVideoPlaybackPznUseCase(module, pznTimerProvider.get(), videoPageViewPznUseCaseProvider.get(), videoStatePznUseCaseProvider.get());
  }

  public static PznModule_ProvideVideoPlaybackPznUseCaseFactory create(PznModule module,
      Provider<PznTimer> pznTimerProvider,
      Provider<VideoPageViewPznUseCase> videoPageViewPznUseCaseProvider,
      Provider<VideoStatePznUseCase> videoStatePznUseCaseProvider) {
    return new PznModule_ProvideVideoPlaybackPznUseCaseFactory(module, pznTimerProvider, videoPageViewPznUseCaseProvider, videoStatePznUseCaseProvider);
  }

  /**
   * The timer arrives as Object and is cast to PznTimer, so a value of another type throws
   * ClassCastException.
   */
  public static VideoPlaybackPznUseCase proxyProvideVideoPlaybackPznUseCase(PznModule instance,
      Object pznTimer, VideoPageViewPznUseCase videoPageViewPznUseCase,
      VideoStatePznUseCase videoStatePznUseCase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideVideoPlaybackPznUseCase((PznTimer) pznTimer, videoPageViewPznUseCase, videoStatePznUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
