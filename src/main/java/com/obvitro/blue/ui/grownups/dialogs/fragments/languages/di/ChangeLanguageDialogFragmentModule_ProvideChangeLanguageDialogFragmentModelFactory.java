/*
 * Creates the dialog model by calling the module's provider method with instances pulled from
 * three providers. get() delegates to provideInstance, which resolves each provider and passes the
 * results to the proxy method. The proxy rejects a null result with a NullPointerException
 * carrying the message shown. No instance is kept between calls, so each get() asks the module for
 * a new model.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di;

import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.blue.common.locale.AppLanguageProvider;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.POEditorLanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentModelFactory
    implements Factory<ChangeLanguageDialogFragmentModel> {
  /**
   * The module whose provide method is invoked. It must already hold the fragment, because that
   * method reads the fragment's resources.
   */
  private final ChangeLanguageDialogFragmentModule module;

  private final Provider<NickUserDataManager> nickUserDataManagerProvider;

  private final Provider<POEditorLanguageProvider> poEditorLanguageProvider;

  private final Provider<AppLanguageProvider> appLanguageProvider;

  public ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentModelFactory(
      ChangeLanguageDialogFragmentModule module,
      Provider<NickUserDataManager> nickUserDataManagerProvider,
      Provider<POEditorLanguageProvider> poEditorLanguageProvider,
      Provider<AppLanguageProvider> appLanguageProvider) {
    this.module = module;
    this.nickUserDataManagerProvider = nickUserDataManagerProvider;
    this.poEditorLanguageProvider = poEditorLanguageProvider;
    this.appLanguageProvider = appLanguageProvider;
  }

  @Override
  public ChangeLanguageDialogFragmentModel get() {
    // Passes the stored module and providers unchanged, so calling the factory behaves the same as
    // calling the static provideInstance directly.
    return provideInstance(
        module,
        nickUserDataManagerProvider,
        poEditorLanguageProvider,
        appLanguageProvider);
  }

  public static ChangeLanguageDialogFragmentModel provideInstance(
      ChangeLanguageDialogFragmentModule module,
      Provider<NickUserDataManager> nickUserDataManagerProvider,
      Provider<POEditorLanguageProvider> poEditorLanguageProvider,
      Provider<AppLanguageProvider> appLanguageProvider) {
    // Each provider's get() runs on every call, in argument order: user data manager, then
    // language provider, then app language provider.
    return proxyProvideChangeLanguageDialogFragmentModel(module, nickUserDataManagerProvider.get(), poEditorLanguageProvider.get(), appLanguageProvider.get());
  }

  /**
   * Static builder that wraps the given module and providers without resolving them; nothing is
   * created until get() is called.
   */
  public static ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentModelFactory create(
      ChangeLanguageDialogFragmentModule module,
      Provider<NickUserDataManager> nickUserDataManagerProvider,
      Provider<POEditorLanguageProvider> poEditorLanguageProvider,
      Provider<AppLanguageProvider> appLanguageProvider) {
    return new ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentModelFactory(
        module,
        nickUserDataManagerProvider,
        poEditorLanguageProvider,
        appLanguageProvider);
  }

  public static ChangeLanguageDialogFragmentModel proxyProvideChangeLanguageDialogFragmentModel(
      ChangeLanguageDialogFragmentModule instance,
      NickUserDataManager nickUserDataManager,
      POEditorLanguageProvider poEditorLanguageProvider,
      AppLanguageProvider appLanguageProvider) {
    // The null check turns an unexpected null into an immediate failure here rather than a later
    // one at the injection site.
    return Preconditions.checkNotNull(instance.provideChangeLanguageDialogFragmentModel(nickUserDataManager, poEditorLanguageProvider, appLanguageProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
