/*
 * Supplies an AppLanguageProvider built by
 * ChangeLanguageDialogFragmentModule.provideSelectedLanguageProvider from a NickAppConfig and a
 * LanguageConverter. The factory keeps both inputs as Providers. The get method resolves them
 * through provideInstance and passes the values to proxyProvideSelectedLanguageProvider, which
 * rejects a null result. AppLanguageProvider is also one of the inputs the LanguageMenuAdapter
 * factory asks for.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di;

import com.obvitro.blue.common.language.LanguageConverter;
import com.obvitro.blue.common.locale.AppLanguageProvider;
import com.obvitro.blue.config.NickAppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeLanguageDialogFragmentModule_ProvideSelectedLanguageProviderFactory implements Factory<AppLanguageProvider> {
  private final ChangeLanguageDialogFragmentModule module;
  /**
   * Resolved on each get and never in the constructor, so the config is obtained only when a
   * provider is being built.
   */
  private final Provider<NickAppConfig> nickAppConfigProvider;
  private final Provider<LanguageConverter> languageConverterProvider;

  public ChangeLanguageDialogFragmentModule_ProvideSelectedLanguageProviderFactory(ChangeLanguageDialogFragmentModule module, Provider<NickAppConfig> nickAppConfigProvider, Provider<LanguageConverter> languageConverterProvider) {  
    this.module = module;
    this.nickAppConfigProvider = nickAppConfigProvider;
    this.languageConverterProvider = languageConverterProvider;
  }

  @Override
  public AppLanguageProvider get() {  
    return provideInstance(module, nickAppConfigProvider, languageConverterProvider);
  }

  public static AppLanguageProvider provideInstance(ChangeLanguageDialogFragmentModule module, Provider<NickAppConfig> nickAppConfigProvider, Provider<LanguageConverter> languageConverterProvider) {
    // NickAppConfig is resolved before LanguageConverter because Java evaluates arguments left to
    // right.
    return proxyProvideSelectedLanguageProvider(module, nickAppConfigProvider.get(), languageConverterProvider.get());
  }

  public static ChangeLanguageDialogFragmentModule_ProvideSelectedLanguageProviderFactory create(ChangeLanguageDialogFragmentModule module, Provider<NickAppConfig> nickAppConfigProvider, Provider<LanguageConverter> languageConverterProvider) {  
    return new ChangeLanguageDialogFragmentModule_ProvideSelectedLanguageProviderFactory(module, nickAppConfigProvider, languageConverterProvider);
  }

  /**
   * A null from the module becomes a NullPointerException carrying the message below.
   */
  public static AppLanguageProvider proxyProvideSelectedLanguageProvider(ChangeLanguageDialogFragmentModule module, NickAppConfig nickAppConfig, LanguageConverter languageConverter) {
    return Preconditions.checkNotNull(
        module.provideSelectedLanguageProvider(nickAppConfig, languageConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
