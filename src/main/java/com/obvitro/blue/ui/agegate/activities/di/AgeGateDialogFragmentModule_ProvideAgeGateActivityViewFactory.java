/*
 * Builds the age-gate view through the module on each get(), after first resolving its two
 * dependencies from providers. The presenter and KeyboardUtil providers are stored at construction
 * and asked for a value only when get() runs. Their bindings, and the module's fragment behind
 * them, are therefore read lazily. The static create and provideInstance methods let callers make
 * the factory, or a single view, without holding a factory object.
 */
package com.obvitro.blue.ui.agegate.activities.di;

import com.obvitro.blue.ui.agegate.activities.KeyboardUtil;
import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentPresenter;
import com.obvitro.blue.ui.agegate.activities.mvp.AgeGateDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgeGateDialogFragmentModule_ProvideAgeGateActivityViewFactory
    implements Factory<AgeGateDialogFragmentView> {
  private final AgeGateDialogFragmentModule module;

  /**
   * These are stored as providers rather than values, so each get() fetches instances as they
   * stand at that call.
   */
  private final Provider<AgeGateDialogFragmentPresenter> activityPresenterProvider;

  private final Provider<KeyboardUtil> keyboardUtilProvider;

  public AgeGateDialogFragmentModule_ProvideAgeGateActivityViewFactory(
      AgeGateDialogFragmentModule module,
      Provider<AgeGateDialogFragmentPresenter> activityPresenterProvider,
      Provider<KeyboardUtil> keyboardUtilProvider) {
    this.module = module;
    this.activityPresenterProvider = activityPresenterProvider;
    this.keyboardUtilProvider = keyboardUtilProvider;
  }

  @Override
  public AgeGateDialogFragmentView get() {
    return provideInstance(module, activityPresenterProvider, keyboardUtilProvider);
  }

  public static AgeGateDialogFragmentView provideInstance(AgeGateDialogFragmentModule module,
      Provider<AgeGateDialogFragmentPresenter> activityPresenterProvider,
      Provider<KeyboardUtil> keyboardUtilProvider) {
    // Java evaluates arguments left to right, so the presenter is fetched before the KeyboardUtil,
    // and both are fetched before the module method runs. An exception from either provider stops
    // the view from being built.
    return proxyProvideAgeGateActivityView(module, activityPresenterProvider.get(), keyboardUtilProvider.get());
  }

  public static AgeGateDialogFragmentModule_ProvideAgeGateActivityViewFactory create(
      AgeGateDialogFragmentModule module,
      Provider<AgeGateDialogFragmentPresenter> activityPresenterProvider,
      Provider<KeyboardUtil> keyboardUtilProvider) {
    return new AgeGateDialogFragmentModule_ProvideAgeGateActivityViewFactory(
      module, activityPresenterProvider,
      keyboardUtilProvider);
  }

  public static AgeGateDialogFragmentView proxyProvideAgeGateActivityView(
      AgeGateDialogFragmentModule instance, AgeGateDialogFragmentPresenter activityPresenter,
      KeyboardUtil keyboardUtil) {
    // A null view from the module is turned into a NullPointerException here, so callers of get()
    // never receive null.
    return Preconditions.checkNotNull(instance.provideAgeGateActivityView(activityPresenter, keyboardUtil),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
