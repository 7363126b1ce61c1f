/*
 * Supplies SimulcastHubSelectionPznUseCase to Dagger by resolving a PznDelegate and passing it to
 * the module's provideSimulcastSelectionPznUseCase. get(), provideInstance and the proxy method
 * form a chain: the first passes the stored fields, the second resolves the provider, and the
 * third calls the module and null-checks the result.
 */
package com.obvitro.blue.metrics.personalization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PznModule_ProvideSimulcastSelectionPznUseCaseFactory implements Factory<SimulcastHubSelectionPznUseCase> {
  private final PznModule module;
  /**
   * This provider is resolved on each get(), so the delegate used can differ between calls if the
   * provider returns new instances.
   */
  private final Provider<PznDelegate> pznDelegateProvider;

  public PznModule_ProvideSimulcastSelectionPznUseCaseFactory(PznModule module,
      Provider<PznDelegate> pznDelegateProvider) {
    this.module = module;
    this.pznDelegateProvider = pznDelegateProvider;
  }

  @Override
  public SimulcastHubSelectionPznUseCase get() {
    return provideInstance(module, pznDelegateProvider);
  }

  public static SimulcastHubSelectionPznUseCase provideInstance(PznModule module,
      Provider<PznDelegate> pznDelegateProvider) {
    return proxyProvideSimulcastSelectionPznUseCase(module, pznDelegateProvider.get());
  }

  public static PznModule_ProvideSimulcastSelectionPznUseCaseFactory create(PznModule module,
      Provider<PznDelegate> pznDelegateProvider) {
    return new PznModule_ProvideSimulcastSelectionPznUseCaseFactory(module, pznDelegateProvider);
  }

  public static SimulcastHubSelectionPznUseCase proxyProvideSimulcastSelectionPznUseCase(
      PznModule instance, PznDelegate delegate) {
    return Preconditions.checkNotNull(instance.provideSimulcastSelectionPznUseCase(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
