/*
 * Supplies the dialog model by asking the ProviderLogoHelper provider for a helper and handing it
 * to the module's provideModel. Each get call asks the provider again and reruns the module
 * method. A null result is rejected with a NullPointerException. The static create builds the
 * factory, and the static methods let the same steps run without an instance.
 */
package com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di;

import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentModel;
import com.obvitro.blue.tve.ProviderLogoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TVESignInSuccessDialogFragmentModule_ProvideModelFactory
    implements Factory<TVESignInSuccessDialogFragmentModel> {
  private final TVESignInSuccessDialogFragmentModule module;

  /**
   * Kept as a provider rather than a helper, so the helper is only obtained when get runs.
   */
  private final Provider<ProviderLogoHelper> providerLogoHelperProvider;

  public TVESignInSuccessDialogFragmentModule_ProvideModelFactory(
      TVESignInSuccessDialogFragmentModule module,
      Provider<ProviderLogoHelper> providerLogoHelperProvider) {
    this.module = module;
    this.providerLogoHelperProvider = providerLogoHelperProvider;
  }

  @Override
  public TVESignInSuccessDialogFragmentModel get() {
    return provideInstance(module, providerLogoHelperProvider);
  }

  public static TVESignInSuccessDialogFragmentModel provideInstance(
      TVESignInSuccessDialogFragmentModule module,
      Provider<ProviderLogoHelper> providerLogoHelperProvider) {
    // The helper is resolved here, so a failure inside its provider surfaces from this call.
    return proxyProvideModel(module, providerLogoHelperProvider.get());
  }

  public static TVESignInSuccessDialogFragmentModule_ProvideModelFactory create(
      TVESignInSuccessDialogFragmentModule module,
      Provider<ProviderLogoHelper> providerLogoHelperProvider) {
    return new TVESignInSuccessDialogFragmentModule_ProvideModelFactory(module, providerLogoHelperProvider);
  }

  public static TVESignInSuccessDialogFragmentModel proxyProvideModel(
      TVESignInSuccessDialogFragmentModule instance, ProviderLogoHelper providerLogoHelper) {
    // Enforces the non-null contract of provideModel; the message names the rule that was broken.
    return Preconditions.checkNotNull(
        instance.provideModel(providerLogoHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
