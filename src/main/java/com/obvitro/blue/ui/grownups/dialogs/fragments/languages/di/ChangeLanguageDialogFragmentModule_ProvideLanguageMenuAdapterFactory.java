/*
 * Builds the LanguageMenuAdapter for the change-language dialog from four dependencies held as
 * Providers. Each get call resolves all four Providers again through provideInstance. It then
 * hands the concrete values to ChangeLanguageDialogFragmentModule.provideLanguageMenuAdapter via
 * proxyProvideLanguageMenuAdapter, which rejects a null result. Because Providers are held rather
 * than instances, no dependency is resolved until an adapter is actually requested.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di;

import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.blue.common.language.LanguageConverter;
import com.obvitro.blue.common.locale.AppLanguageProvider;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.adapter.LanguageMenuAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.POEditorLanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeLanguageDialogFragmentModule_ProvideLanguageMenuAdapterFactory implements Factory<LanguageMenuAdapter> {
  private final ChangeLanguageDialogFragmentModule module;
  /**
   * The order of these four Providers matches the parameter order of the module method, so
   * reordering them means changing every signature in this class.
   */
  private final Provider<POEditorLanguageProvider> poEditorLanguageProvider;
  private final Provider<LanguageConverter> languageConverterProvider;
  private final Provider<NickUserDataManager> nickUserDataManagerProvider;
  private final Provider<AppLanguageProvider> appLanguageProvider;

  public ChangeLanguageDialogFragmentModule_ProvideLanguageMenuAdapterFactory(ChangeLanguageDialogFragmentModule module, Provider<POEditorLanguageProvider> poEditorLanguageProvider, Provider<LanguageConverter> languageConverterProvider, Provider<NickUserDataManager> nickUserDataManagerProvider, Provider<AppLanguageProvider> appLanguageProvider) {  
    this.module = module;
    this.poEditorLanguageProvider = poEditorLanguageProvider;
    this.languageConverterProvider = languageConverterProvider;
    this.nickUserDataManagerProvider = nickUserDataManagerProvider;
    this.appLanguageProvider = appLanguageProvider;
  }

  @Override
  public LanguageMenuAdapter get() {  
    return provideInstance(module, poEditorLanguageProvider, languageConverterProvider, nickUserDataManagerProvider, appLanguageProvider);
  }

  /**
   * The get calls run left to right, so POEditorLanguageProvider is resolved first and
   * AppLanguageProvider last. Each call to this method asks every Provider again, so whether
   * instances are shared depends on how those Providers are bound.
   */
  public static LanguageMenuAdapter provideInstance(ChangeLanguageDialogFragmentModule module, Provider<POEditorLanguageProvider> poEditorLanguageProvider, Provider<LanguageConverter> languageConverterProvider, Provider<NickUserDataManager> nickUserDataManagerProvider, Provider<AppLanguageProvider> appLanguageProvider) {
    return proxyProvideLanguageMenuAdapter(module, poEditorLanguageProvider.get(), languageConverterProvider.get(), nickUserDataManagerProvider.get(), appLanguageProvider.get());
  }

  /**
   * Static way to wire the factory; it stores the module and Providers without calling any of
   * them.
   */
  public static ChangeLanguageDialogFragmentModule_ProvideLanguageMenuAdapterFactory create(ChangeLanguageDialogFragmentModule module, Provider<POEditorLanguageProvider> poEditorLanguageProvider, Provider<LanguageConverter> languageConverterProvider, Provider<NickUserDataManager> nickUserDataManagerProvider, Provider<AppLanguageProvider> appLanguageProvider) {  
    return new ChangeLanguageDialogFragmentModule_ProvideLanguageMenuAdapterFactory(module, poEditorLanguageProvider, languageConverterProvider, nickUserDataManagerProvider, appLanguageProvider);
  }

  /**
   * Takes already-resolved values, so a caller that has the dependencies in hand can skip the
   * Providers. A null adapter from the module raises a NullPointerException.
   */
  public static LanguageMenuAdapter proxyProvideLanguageMenuAdapter(ChangeLanguageDialogFragmentModule module, POEditorLanguageProvider poEditorLanguageProvider, LanguageConverter languageConverter, NickUserDataManager nickUserDataManager, AppLanguageProvider appLanguageProvider) {
    return Preconditions.checkNotNull(
        module.provideLanguageMenuAdapter(poEditorLanguageProvider, languageConverter, nickUserDataManager, appLanguageProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
