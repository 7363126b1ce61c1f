/*
 * Hands Dagger the POEditorLanguageProvider returned by
 * ChangeLanguageDialogFragmentModule.providePoEditorLanguageProvider, and needs no dependencies of
 * its own. The get method calls provideInstance, which calls proxyProvidePoEditorLanguageProvider.
 * That last step throws a NullPointerException if the module returns null.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.POEditorLanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeLanguageDialogFragmentModule_ProvidePoEditorLanguageProviderFactory implements Factory<POEditorLanguageProvider> {
  private final ChangeLanguageDialogFragmentModule module;

  public ChangeLanguageDialogFragmentModule_ProvidePoEditorLanguageProviderFactory(ChangeLanguageDialogFragmentModule module) {  
    this.module = module;
  }

  @Override
  public POEditorLanguageProvider get() {  
    return provideInstance(module);
  }

  public static POEditorLanguageProvider provideInstance(ChangeLanguageDialogFragmentModule module) {
    return proxyProvidePoEditorLanguageProvider(module);
  }

  /**
   * Only keeps the module. Nothing is built until get is called, and each get asks the module
   * again.
   */
  public static ChangeLanguageDialogFragmentModule_ProvidePoEditorLanguageProviderFactory create(ChangeLanguageDialogFragmentModule module) {  
    return new ChangeLanguageDialogFragmentModule_ProvidePoEditorLanguageProviderFactory(module);
  }

  public static POEditorLanguageProvider proxyProvidePoEditorLanguageProvider(ChangeLanguageDialogFragmentModule module) {
    return Preconditions.checkNotNull(
        module.providePoEditorLanguageProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
