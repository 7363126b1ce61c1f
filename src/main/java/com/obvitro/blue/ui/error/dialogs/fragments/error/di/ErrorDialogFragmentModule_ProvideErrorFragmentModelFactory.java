/*
 * Wraps the module's model provider as a Dagger factory: get, provideInstance and the proxy all
 * lead to provideErrorFragmentModel, whose result is checked for null.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.error.di;

import com.obvitro.blue.ui.error.dialogs.fragments.error.mvp.ErrorDialogFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorDialogFragmentModule_ProvideErrorFragmentModelFactory implements Factory<ErrorDialogFragmentModel> {
  private final ErrorDialogFragmentModule module;

  public ErrorDialogFragmentModule_ProvideErrorFragmentModelFactory(ErrorDialogFragmentModule module) {  
    this.module = module;
  }

  @Override
  public ErrorDialogFragmentModel get() {  
    return provideInstance(module);
  }

  public static ErrorDialogFragmentModel provideInstance(ErrorDialogFragmentModule module) {  
    return proxyProvideErrorFragmentModel(module);
  }

  public static ErrorDialogFragmentModule_ProvideErrorFragmentModelFactory create(ErrorDialogFragmentModule module) {  
      return new ErrorDialogFragmentModule_ProvideErrorFragmentModelFactory(module);
  }

  public static ErrorDialogFragmentModel proxyProvideErrorFragmentModel(ErrorDialogFragmentModule module) {  
    // Because the provider is not marked nullable, a null return fails here with the given message
    // instead of reaching the fragment, and each call yields a fresh model.
    return Preconditions.checkNotNull(module.provideErrorFragmentModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
