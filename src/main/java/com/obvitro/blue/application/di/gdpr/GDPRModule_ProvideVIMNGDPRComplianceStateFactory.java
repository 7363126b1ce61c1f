/*
 * Dagger factory for VIMNGDPRComplianceState. Its get() takes a NickSharedPrefManager from its
 * provider, passes it to GDPRModule.provideVIMNGDPRComplianceState, and null-checks the new state
 * before returning it. Apart from the constructor-set fields there is no state, and the static
 * methods offer the same construction to callers without a factory instance.
 */
package com.obvitro.blue.application.di.gdpr;

import com.obvitro.blue.gdpr.VIMNGDPRComplianceState;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GDPRModule_ProvideVIMNGDPRComplianceStateFactory
    implements Factory<VIMNGDPRComplianceState> {
  private final GDPRModule module;

  private final Provider<NickSharedPrefManager> nickSharedPrefManagerProvider;

  public GDPRModule_ProvideVIMNGDPRComplianceStateFactory(
      GDPRModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    this.module = module;
    this.nickSharedPrefManagerProvider = nickSharedPrefManagerProvider;
  }

  @Override
  public VIMNGDPRComplianceState get() {
    return provideInstance(module, nickSharedPrefManagerProvider);
  }

  public static VIMNGDPRComplianceState provideInstance(
      GDPRModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    // The preferences manager is fetched on every call, so each state built here wraps whichever
    // manager instance that provider yields at that moment.
    return proxyProvideVIMNGDPRComplianceState(module, nickSharedPrefManagerProvider.get());
  }

  public static GDPRModule_ProvideVIMNGDPRComplianceStateFactory create(
      GDPRModule module, Provider<NickSharedPrefManager> nickSharedPrefManagerProvider) {
    return new GDPRModule_ProvideVIMNGDPRComplianceStateFactory(
        module, nickSharedPrefManagerProvider);
  }

  public static VIMNGDPRComplianceState proxyProvideVIMNGDPRComplianceState(
      GDPRModule instance, NickSharedPrefManager nickSharedPrefManager) {
    // Null is rejected with this message, so injection sites never receive a null state from this
    // path.
    return Preconditions.checkNotNull(
        instance.provideVIMNGDPRComplianceState(nickSharedPrefManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
