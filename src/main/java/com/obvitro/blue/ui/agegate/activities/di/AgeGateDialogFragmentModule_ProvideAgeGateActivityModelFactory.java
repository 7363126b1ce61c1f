/*
 * Wraps AgeGateDialogFragmentModule.provideAgeGateActivityModel as a Factory so Dagger can obtain
 * the model on demand. get(), provideInstance and proxyProvideAgeGateActivityModel form a chain
 * that ends in one module call. No instance is cached, so every get() produces a new
 * AgeGateDialogFragmentModelImpl.
 */
package com.obvitro.blue.ui.agegate.activities.di;

import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgeGateDialogFragmentModule_ProvideAgeGateActivityModelFactory
    implements Factory<AgeGateDialogFragmentModel> {
  private final AgeGateDialogFragmentModule module;

  public AgeGateDialogFragmentModule_ProvideAgeGateActivityModelFactory(
      AgeGateDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public AgeGateDialogFragmentModel get() {
    return provideInstance(module);
  }

  public static AgeGateDialogFragmentModel provideInstance(AgeGateDialogFragmentModule module) {
    return proxyProvideAgeGateActivityModel(module);
  }

  public static AgeGateDialogFragmentModule_ProvideAgeGateActivityModelFactory create(
      AgeGateDialogFragmentModule module) {
    return new AgeGateDialogFragmentModule_ProvideAgeGateActivityModelFactory(module);
  }

  public static AgeGateDialogFragmentModel proxyProvideAgeGateActivityModel(
      AgeGateDialogFragmentModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideAgeGateActivityModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
