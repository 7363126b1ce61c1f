/*
 * Supplies a ProviderLogoHelper by resolving a TVEAuthManager and the dialog view from their
 * providers and passing both to the module's provideProviderLogoHelper. Each get call asks both
 * providers again and reruns the module method. A null helper is rejected with a
 * NullPointerException. create wires the factory from the module and the two providers, and the
 * static methods expose the same steps without an instance.
 */
package com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di;

import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentView;
import com.obvitro.blue.tve.ProviderLogoHelper;
import com.obvitro.blue.tve.TVEAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TVESignInSuccessDialogFragmentModule_ProvideProviderLogoHelperFactory
    implements Factory<ProviderLogoHelper> {
  private final TVESignInSuccessDialogFragmentModule module;

  /**
   * Providers are stored instead of the objects themselves, so lookup waits until get runs.
   */
  private final Provider<TVEAuthManager> tveAuthManagerProvider;

  private final Provider<TVESignInSuccessDialogFragmentView> viewProvider;

  public TVESignInSuccessDialogFragmentModule_ProvideProviderLogoHelperFactory(
      TVESignInSuccessDialogFragmentModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<TVESignInSuccessDialogFragmentView> viewProvider) {
    this.module = module;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProviderLogoHelper get() {
    return provideInstance(module, tveAuthManagerProvider, viewProvider);
  }

  public static ProviderLogoHelper provideInstance(
      TVESignInSuccessDialogFragmentModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<TVESignInSuccessDialogFragmentView> viewProvider) {
    // Java evaluates arguments left to right, so the auth manager is resolved before the view,
    // matching the parameter order of provideProviderLogoHelper.
    return proxyProvideProviderLogoHelper(module, tveAuthManagerProvider.get(), viewProvider.get());
  }

  public static TVESignInSuccessDialogFragmentModule_ProvideProviderLogoHelperFactory create(
      TVESignInSuccessDialogFragmentModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<TVESignInSuccessDialogFragmentView> viewProvider) {
    return new TVESignInSuccessDialogFragmentModule_ProvideProviderLogoHelperFactory(module, tveAuthManagerProvider, viewProvider);
  }

  public static ProviderLogoHelper proxyProvideProviderLogoHelper(
      TVESignInSuccessDialogFragmentModule instance, TVEAuthManager tveAuthManager,
      TVESignInSuccessDialogFragmentView view) {
    // A null from the module method throws here with this message instead of reaching the dialog.
    return Preconditions.checkNotNull(
        instance.provideProviderLogoHelper(tveAuthManager, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
