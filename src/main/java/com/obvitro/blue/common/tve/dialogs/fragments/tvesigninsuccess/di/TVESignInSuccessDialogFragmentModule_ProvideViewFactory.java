/*
 * Supplies the dialog view by calling the module's provideView through get, provideInstance and
 * proxyProvideView, ending in a null check. provideView wraps the module's fragment field, so the
 * view only gets a fragment if one was set on the module before get runs.
 */
package com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di;

import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVESignInSuccessDialogFragmentModule_ProvideViewFactory
    implements Factory<TVESignInSuccessDialogFragmentView> {
  /**
   * The same module serves every get call, so each view it creates wraps whatever fragment the
   * module holds at that moment.
   */
  private final TVESignInSuccessDialogFragmentModule module;

  public TVESignInSuccessDialogFragmentModule_ProvideViewFactory(
      TVESignInSuccessDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public TVESignInSuccessDialogFragmentView get() {
    return provideInstance(module);
  }

  public static TVESignInSuccessDialogFragmentView provideInstance(
      TVESignInSuccessDialogFragmentModule module) {
    return proxyProvideView(module);
  }

  public static TVESignInSuccessDialogFragmentModule_ProvideViewFactory create(
      TVESignInSuccessDialogFragmentModule module) {
    return new TVESignInSuccessDialogFragmentModule_ProvideViewFactory(module);
  }

  public static TVESignInSuccessDialogFragmentView proxyProvideView(
      TVESignInSuccessDialogFragmentModule instance) {
    // A null view throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
