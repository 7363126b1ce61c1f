/*
 * Supplies PropertySpacePznUseCase to Dagger from a NickContentHttpDeepLinkProvider rather than a
 * PznDelegate: get() resolves the deep-link provider and hands the value to the module's
 * providePropertySpacePznUseCase. The static provideInstance and proxy methods run the same steps
 * without a factory instance, and create wraps the constructor.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.blue.common.deeplink.NickContentHttpDeepLinkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PznModule_ProvidePropertySpacePznUseCaseFactory implements Factory<PropertySpacePznUseCase> {
  private final PznModule module;
  /**
   * Its get() is called once for each get() on this factory.
   */
  private final Provider<NickContentHttpDeepLinkProvider> deepLinkProvider;

  public PznModule_ProvidePropertySpacePznUseCaseFactory(PznModule module,
      Provider<NickContentHttpDeepLinkProvider> deepLinkProvider) {
    this.module = module;
    this.deepLinkProvider = deepLinkProvider;
  }

  @Override
  public PropertySpacePznUseCase get() {
    return provideInstance(module, deepLinkProvider);
  }

  public static PropertySpacePznUseCase provideInstance(PznModule module,
      Provider<NickContentHttpDeepLinkProvider> deepLinkProvider) {
    return proxyProvidePropertySpacePznUseCase(module, deepLinkProvider.get());
  }

  public static PznModule_ProvidePropertySpacePznUseCaseFactory create(PznModule module,
      Provider<NickContentHttpDeepLinkProvider> deepLinkProvider) {
    return new PznModule_ProvidePropertySpacePznUseCaseFactory(module, deepLinkProvider);
  }

  public static PropertySpacePznUseCase proxyProvidePropertySpacePznUseCase(PznModule instance,
      NickContentHttpDeepLinkProvider deepLinkProvider) {
    // If the module returns null, this throws NullPointerException instead of passing null to the
    // caller.
    return Preconditions.checkNotNull(instance.providePropertySpacePznUseCase(deepLinkProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
