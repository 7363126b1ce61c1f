/*
 * Dagger factory for GDPRComplianceState. Its get() pulls a VIMNGDPRComplianceState from its
 * provider, hands it to GDPRModule.provideGDPRComplianceState, and returns the result after a null
 * check. The static provideInstance and proxy methods follow the same path without needing a
 * factory instance, and create() wraps the constructor.
 */
package com.obvitro.blue.application.di.gdpr;

import com.obvitro.blue.gdpr.GDPRComplianceState;
import com.obvitro.blue.gdpr.VIMNGDPRComplianceState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GDPRModule_ProvideGDPRComplianceStateFactory implements Factory<GDPRComplianceState> {
  private final GDPRModule module;

  private final Provider<VIMNGDPRComplianceState> vimngdprComplianceStateProvider;

  public GDPRModule_ProvideGDPRComplianceStateFactory(
      GDPRModule module,
      Provider<VIMNGDPRComplianceState> vimngdprComplianceStateProvider) {
    this.module = module;
    this.vimngdprComplianceStateProvider = vimngdprComplianceStateProvider;
  }

  @Override
  public GDPRComplianceState get() {
    // Each call resolves the provider again, so any reuse of one state depends on how that
    // provider is scoped.
    return provideInstance(module, vimngdprComplianceStateProvider);
  }

  public static GDPRComplianceState provideInstance(
      GDPRModule module,
      Provider<VIMNGDPRComplianceState> vimngdprComplianceStateProvider) {
    return proxyProvideGDPRComplianceState(
        module, vimngdprComplianceStateProvider.get());
  }

  public static GDPRModule_ProvideGDPRComplianceStateFactory create(
      GDPRModule module,
      Provider<VIMNGDPRComplianceState> vimngdprComplianceStateProvider) {
    return new GDPRModule_ProvideGDPRComplianceStateFactory(
        module, vimngdprComplianceStateProvider);
  }

  public static GDPRComplianceState proxyProvideGDPRComplianceState(
      GDPRModule instance, VIMNGDPRComplianceState complianceState) {
    // A null from the module method raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideGDPRComplianceState(complianceState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
