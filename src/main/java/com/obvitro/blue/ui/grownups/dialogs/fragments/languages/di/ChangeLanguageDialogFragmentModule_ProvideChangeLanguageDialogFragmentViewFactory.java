/*
 * Creates the dialog view by asking the module for it, with an adapter taken from the adapter
 * provider. get(), provideInstance and the proxy method form one chain. Each call resolves the
 * adapter provider once and fails with a NullPointerException if the module returns null.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.adapter.LanguageMenuAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentViewFactory
    implements Factory<ChangeLanguageDialogFragmentView> {
  private final ChangeLanguageDialogFragmentModule module;

  /**
   * The view cannot be built without an adapter, so this provider is resolved on every get().
   */
  private final Provider<LanguageMenuAdapter> languageMenuAdapterProvider;

  public ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentViewFactory(
      ChangeLanguageDialogFragmentModule module,
      Provider<LanguageMenuAdapter> languageMenuAdapterProvider) {
    this.module = module;
    this.languageMenuAdapterProvider = languageMenuAdapterProvider;
  }

  @Override
  public ChangeLanguageDialogFragmentView get() {
    return provideInstance(module, languageMenuAdapterProvider);
  }

  public static ChangeLanguageDialogFragmentView provideInstance(
      ChangeLanguageDialogFragmentModule module,
      Provider<LanguageMenuAdapter> languageMenuAdapterProvider) {
    // The adapter is resolved here, so the view wraps whatever instance the provider returns on
    // this call.
    return proxyProvideChangeLanguageDialogFragmentView(module, languageMenuAdapterProvider.get());
  }

  /**
   * Only stores the references; neither the module nor the provider is touched until get().
   */
  public static ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentViewFactory create(
      ChangeLanguageDialogFragmentModule module,
      Provider<LanguageMenuAdapter> languageMenuAdapterProvider) {
    return new ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentViewFactory(
        module,
        languageMenuAdapterProvider);
  }

  public static ChangeLanguageDialogFragmentView proxyProvideChangeLanguageDialogFragmentView(
      ChangeLanguageDialogFragmentModule instance,
      LanguageMenuAdapter languageMenuAdapter) {
    // The module method uses the stored fragment, so that fragment must be attached before this
    // runs.
    return Preconditions.checkNotNull(instance.provideChangeLanguageDialogFragmentView(languageMenuAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
