/*
 * Produces KeyboardUtil instances for the age-gate dialog by pulling a ViewUtils from its provider
 * and passing it to the module's provideKeyboardUtil. The call runs from get() through
 * provideInstance and proxyProvideKeyboardUtil into the module, and ViewUtils is requested anew
 * each time. The module reads its fragment's context inside that call, so the fragment must be set
 * on the module before get() runs.
 */
package com.obvitro.blue.ui.agegate.activities.di;

import com.obvitro.blue.ui.agegate.activities.KeyboardUtil;
import com.obvitro.olmec.ui.utils.ViewUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgeGateDialogFragmentModule_ProvideKeyboardUtilFactory
    implements Factory<KeyboardUtil> {
  private final AgeGateDialogFragmentModule module;

  private final Provider<ViewUtils> viewUtilsProvider;

  public AgeGateDialogFragmentModule_ProvideKeyboardUtilFactory(
      AgeGateDialogFragmentModule module,
      Provider<ViewUtils> viewUtilsProvider) {
    this.module = module;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  @Override
  public KeyboardUtil get() {
    return provideInstance(module, viewUtilsProvider);
  }

  public static KeyboardUtil provideInstance(AgeGateDialogFragmentModule module,
      Provider<ViewUtils> viewUtilsProvider) {
    // viewUtilsProvider.get() is evaluated before the module method runs, so ViewUtils is resolved
    // even if the module then fails on a missing fragment.
    return proxyProvideKeyboardUtil(module, viewUtilsProvider.get());
  }

  public static AgeGateDialogFragmentModule_ProvideKeyboardUtilFactory create(
      AgeGateDialogFragmentModule module,
      Provider<ViewUtils> viewUtilsProvider) {
    return new AgeGateDialogFragmentModule_ProvideKeyboardUtilFactory(module, viewUtilsProvider);
  }

  public static KeyboardUtil proxyProvideKeyboardUtil(AgeGateDialogFragmentModule instance,
      ViewUtils viewUtils) {
    return Preconditions.checkNotNull(instance.provideKeyboardUtil(viewUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
