/*
 * Dagger factory for GDPRHelper. Each get() resolves the user, compliance-state and schedulers
 * providers in that order, passes the three values to GDPRModule.provideGDPRHelper, and
 * null-checks the result. The only state is the four final fields set once by the constructor. The
 * static methods repeat the same path for callers that hold only providers or ready values.
 */
package com.obvitro.blue.application.di.gdpr;

import com.obvitro.blue.gdpr.GDPRHelper;
import com.obvitro.blue.gdpr.VIMNGDPRComplianceState;
import com.obvitro.blue.user.NickUser;
import com.obvitro.olmec.common.rx.SchedulersWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GDPRModule_ProvideGDPRHelperFactory implements Factory<GDPRHelper> {
  private final GDPRModule module;

  private final Provider<NickUser> nickUserProvider;

  /**
   * The name speaks of compliance state in general, but the field carries the concrete
   * VIMNGDPRComplianceState, matching the module method's parameter type.
   */
  private final Provider<VIMNGDPRComplianceState> gdprComplianceStateProvider;

  private final Provider<SchedulersWrapper> schedulersWrapperProvider;

  public GDPRModule_ProvideGDPRHelperFactory(
      GDPRModule module,
      Provider<NickUser> nickUserProvider,
      Provider<VIMNGDPRComplianceState> gdprComplianceStateProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider) {
    this.module = module;
    this.nickUserProvider = nickUserProvider;
    this.gdprComplianceStateProvider = gdprComplianceStateProvider;
    this.schedulersWrapperProvider = schedulersWrapperProvider;
  }

  @Override
  public GDPRHelper get() {
    return provideInstance(
        module, nickUserProvider, gdprComplianceStateProvider, schedulersWrapperProvider);
  }

  public static GDPRHelper provideInstance(
      GDPRModule module,
      Provider<NickUser> nickUserProvider,
      Provider<VIMNGDPRComplianceState> gdprComplianceStateProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider) {
    // Java evaluates these arguments left to right, so the user provider is called before the
    // state and schedulers providers. A provider that throws stops the helper from being built.
    return proxyProvideGDPRHelper(
        module,
        nickUserProvider.get(),
        gdprComplianceStateProvider.get(),
        schedulersWrapperProvider.get());
  }

  public static GDPRModule_ProvideGDPRHelperFactory create(
      GDPRModule module,
      Provider<NickUser> nickUserProvider,
      Provider<VIMNGDPRComplianceState> gdprComplianceStateProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider) {
    return new GDPRModule_ProvideGDPRHelperFactory(
        module, nickUserProvider, gdprComplianceStateProvider, schedulersWrapperProvider);
  }

  public static GDPRHelper proxyProvideGDPRHelper(
      GDPRModule instance,
      NickUser nickUser,
      VIMNGDPRComplianceState vimngdprComplianceState,
      SchedulersWrapper schedulersWrapper) {
    // A null helper from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideGDPRHelper(nickUser, vimngdprComplianceState, schedulersWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
