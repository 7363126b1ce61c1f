/*
 * Exposes the module's presenter binding as a Factory, where each get() passes through
 * provideInstance and proxyProvideAgeGateActivityPresenter to reach
 * provideAgeGateActivityPresenter. Unlike the model factory, it creates nothing. Every call
 * returns the fragment the module currently holds, so repeated calls give the same object until
 * withAgeGateDialogFragment replaces it.
 */
package com.obvitro.blue.ui.agegate.activities.di;

import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgeGateDialogFragmentModule_ProvideAgeGateActivityPresenterFactory
    implements Factory<AgeGateDialogFragmentPresenter> {
  private final AgeGateDialogFragmentModule module;

  public AgeGateDialogFragmentModule_ProvideAgeGateActivityPresenterFactory(
      AgeGateDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public AgeGateDialogFragmentPresenter get() {
    return provideInstance(module);
  }

  public static AgeGateDialogFragmentPresenter provideInstance(AgeGateDialogFragmentModule module) {
    return proxyProvideAgeGateActivityPresenter(module);
  }

  public static AgeGateDialogFragmentModule_ProvideAgeGateActivityPresenterFactory create(
      AgeGateDialogFragmentModule module) {
    return new AgeGateDialogFragmentModule_ProvideAgeGateActivityPresenterFactory(module);
  }

  public static AgeGateDialogFragmentPresenter proxyProvideAgeGateActivityPresenter(
      AgeGateDialogFragmentModule instance) {
    // If the module's fragment was never set, the null result fails this check with a
    // NullPointerException before any view is built from it.
    return Preconditions.checkNotNull(instance.provideAgeGateActivityPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
