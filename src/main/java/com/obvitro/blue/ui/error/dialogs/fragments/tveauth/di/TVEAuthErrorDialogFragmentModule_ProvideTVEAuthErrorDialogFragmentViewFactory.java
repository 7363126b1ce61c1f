/*
 * Dagger factory that supplies the dialog's view by calling the module's provide method. get,
 * provideInstance and the proxy method all end in that same module call, and create wraps a module
 * in a reusable factory.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.tveauth.di;

import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.mvp.TVEAuthErrorDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVEAuthErrorDialogFragmentModule_ProvideTVEAuthErrorDialogFragmentViewFactory implements Factory<TVEAuthErrorDialogFragmentView> {
  /**
   * The provide method runs on every get, so this factory keeps no instance of its own.
   */
  private final TVEAuthErrorDialogFragmentModule module;

  public TVEAuthErrorDialogFragmentModule_ProvideTVEAuthErrorDialogFragmentViewFactory(TVEAuthErrorDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public TVEAuthErrorDialogFragmentView get() {
    return provideInstance(module);
  }

  public static TVEAuthErrorDialogFragmentView provideInstance(
      TVEAuthErrorDialogFragmentModule module) {
    return proxyProvideTVEAuthErrorDialogFragmentView(module);
  }

  public static TVEAuthErrorDialogFragmentModule_ProvideTVEAuthErrorDialogFragmentViewFactory create(
      TVEAuthErrorDialogFragmentModule module) {
    return new TVEAuthErrorDialogFragmentModule_ProvideTVEAuthErrorDialogFragmentViewFactory(module);
  }

  public static TVEAuthErrorDialogFragmentView proxyProvideTVEAuthErrorDialogFragmentView(
      TVEAuthErrorDialogFragmentModule instance) {
    // If the module returns null, this throws a NullPointerException with this message, so
    // injected code never receives a null view.
    return Preconditions.checkNotNull(instance.provideTVEAuthErrorDialogFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
