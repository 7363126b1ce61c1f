/*
 * Supplies a LanguageConverter to Dagger by delegating to
 * ChangeLanguageDialogFragmentModule.provideLanguageConverter. The get, provideInstance and
 * proxyProvideLanguageConverter methods form a chain that ends in that module call, and create is
 * the static way to build the factory around one module instance.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di;

import com.obvitro.blue.common.language.LanguageConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeLanguageDialogFragmentModule_ProvideLanguageConverterFactory implements Factory<LanguageConverter> {
  private final ChangeLanguageDialogFragmentModule module;

  public ChangeLanguageDialogFragmentModule_ProvideLanguageConverterFactory(ChangeLanguageDialogFragmentModule module) {  
    this.module = module;
  }

  @Override
  public LanguageConverter get() {  
    return provideInstance(module);
  }

  public static LanguageConverter provideInstance(ChangeLanguageDialogFragmentModule module) {
    return proxyProvideLanguageConverter(module);
  }

  public static ChangeLanguageDialogFragmentModule_ProvideLanguageConverterFactory create(ChangeLanguageDialogFragmentModule module) {  
    return new ChangeLanguageDialogFragmentModule_ProvideLanguageConverterFactory(module);
  }

  /**
   * Wraps the module result in Preconditions.checkNotNull, so a null from the module shows up here
   * as a NullPointerException with the given message rather than later where the converter is
   * used.
   */
  public static LanguageConverter proxyProvideLanguageConverter(ChangeLanguageDialogFragmentModule module) {
    return Preconditions.checkNotNull(
        module.provideLanguageConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
