/*
 * Wraps the module's view provider as a Dagger factory: get delegates through provideInstance to
 * the proxy, which calls provideErrorFragmentView on the single module given at creation.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.error.di;

import com.obvitro.blue.ui.error.dialogs.fragments.error.mvp.ErrorDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorDialogFragmentModule_ProvideErrorFragmentViewFactory implements Factory<ErrorDialogFragmentView> {
  private final ErrorDialogFragmentModule module;

  public ErrorDialogFragmentModule_ProvideErrorFragmentViewFactory(ErrorDialogFragmentModule module) {  
    this.module = module;
  }

  @Override
  public ErrorDialogFragmentView get() {  
    return provideInstance(module);
  }

  public static ErrorDialogFragmentView provideInstance(ErrorDialogFragmentModule module) {  
    return proxyProvideErrorFragmentView(module);
  }

  public static ErrorDialogFragmentModule_ProvideErrorFragmentViewFactory create(ErrorDialogFragmentModule module) {  
      return new ErrorDialogFragmentModule_ProvideErrorFragmentViewFactory(module);
  }

  public static ErrorDialogFragmentView proxyProvideErrorFragmentView(ErrorDialogFragmentModule module) {  
    // A null view fails here with the given message, and each call builds a new view around
    // whatever fragment the module holds at that moment.
    return Preconditions.checkNotNull(module.provideErrorFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
