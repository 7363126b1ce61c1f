/*
 * Supplies PropertySelectionPznUseCase to Dagger: get() takes one PznDelegate from its provider
 * and passes it to the module's providePropertySelectionUseCase, and a null result is rejected
 * with NullPointerException. The delegate provider is called again on every get(), not when the
 * factory is built.
 */
package com.obvitro.blue.metrics.personalization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PznModule_ProvidePropertySelectionUseCaseFactory implements Factory<PropertySelectionPznUseCase> {
  private final PznModule module;
  private final Provider<PznDelegate> pznDelegateProvider;

  public PznModule_ProvidePropertySelectionUseCaseFactory(PznModule module,
      Provider<PznDelegate> pznDelegateProvider) {
    this.module = module;
    this.pznDelegateProvider = pznDelegateProvider;
  }

  @Override
  public PropertySelectionPznUseCase get() {
    return provideInstance(module, pznDelegateProvider);
  }

  public static PropertySelectionPznUseCase provideInstance(PznModule module,
      Provider<PznDelegate> pznDelegateProvider) {
    return proxyProvidePropertySelectionUseCase(module, pznDelegateProvider.get());
  }

  public static PznModule_ProvidePropertySelectionUseCaseFactory create(PznModule module,
      Provider<PznDelegate> pznDelegateProvider) {
    return new PznModule_ProvidePropertySelectionUseCaseFactory(module, pznDelegateProvider);
  }

  public static PropertySelectionPznUseCase proxyProvidePropertySelectionUseCase(
      PznModule instance, PznDelegate delegate) {
    // Only the module's return value is null-checked; the delegate is passed on unchecked, so how
    // a null delegate is handled depends on the module method.
    return Preconditions.checkNotNull(instance.providePropertySelectionUseCase(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
