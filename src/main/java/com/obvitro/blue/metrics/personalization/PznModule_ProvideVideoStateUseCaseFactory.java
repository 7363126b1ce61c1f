/*
 * Supplies VideoStatePznUseCase to Dagger by resolving a PznDelegate and passing it to the
 * module's provideVideoStateUseCase; the module's return value is null-checked before it is
 * returned.
 */
package com.obvitro.blue.metrics.personalization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Follows the same steps as the other single-delegate factories in this package; only the module
 * method and the result type differ.
 */
public final class PznModule_ProvideVideoStateUseCaseFactory implements Factory<VideoStatePznUseCase> {
  private final PznModule module;
  private final Provider<PznDelegate> pznDelegateProvider;

  public PznModule_ProvideVideoStateUseCaseFactory(PznModule module,
      Provider<PznDelegate> pznDelegateProvider) {
    this.module = module;
    this.pznDelegateProvider = pznDelegateProvider;
  }

  @Override
  public VideoStatePznUseCase get() {
    return provideInstance(module, pznDelegateProvider);
  }

  public static VideoStatePznUseCase provideInstance(PznModule module,
      Provider<PznDelegate> pznDelegateProvider) {
    // Each call takes a new value from the delegate provider.
    return proxyProvideVideoStateUseCase(module, pznDelegateProvider.get());
  }

  public static PznModule_ProvideVideoStateUseCaseFactory create(PznModule module,
      Provider<PznDelegate> pznDelegateProvider) {
    return new PznModule_ProvideVideoStateUseCaseFactory(module, pznDelegateProvider);
  }

  public static VideoStatePznUseCase proxyProvideVideoStateUseCase(PznModule instance,
      PznDelegate delegate) {
    return Preconditions.checkNotNull(instance.provideVideoStateUseCase(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
