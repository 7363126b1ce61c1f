/*
 * Supplies VideoPageViewPznUseCase to Dagger from a PznDelegate through the module's
 * provideVideoPageViewUseCase. Its result type is one of the inputs that the playback factory in
 * this package asks for.
 */
package com.obvitro.blue.metrics.personalization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PznModule_ProvideVideoPageViewUseCaseFactory implements Factory<VideoPageViewPznUseCase> {
  private final PznModule module;
  private final Provider<PznDelegate> pznDelegateProvider;

  public PznModule_ProvideVideoPageViewUseCaseFactory(PznModule module,
      Provider<PznDelegate> pznDelegateProvider) {
    this.module = module;
    this.pznDelegateProvider = pznDelegateProvider;
  }

  @Override
  public VideoPageViewPznUseCase get() {
    return provideInstance(module, pznDelegateProvider);
  }

  public static VideoPageViewPznUseCase provideInstance(PznModule module,
      Provider<PznDelegate> pznDelegateProvider) {
    // The delegate provider is called here, when an instance is requested, not when the factory is
    // created.
    return proxyProvideVideoPageViewUseCase(module, pznDelegateProvider.get());
  }

  public static PznModule_ProvideVideoPageViewUseCaseFactory create(PznModule module,
      Provider<PznDelegate> pznDelegateProvider) {
    return new PznModule_ProvideVideoPageViewUseCaseFactory(module, pznDelegateProvider);
  }

  public static VideoPageViewPznUseCase proxyProvideVideoPageViewUseCase(PznModule instance,
      PznDelegate delegate) {
    // A null result from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideVideoPageViewUseCase(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
