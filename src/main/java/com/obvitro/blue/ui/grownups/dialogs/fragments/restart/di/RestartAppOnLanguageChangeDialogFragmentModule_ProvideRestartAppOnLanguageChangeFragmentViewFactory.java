/*
 * Dagger Factory for the dialog's view. Each get passes through provideInstance and the proxy
 * method to the module's provideRestartAppOnLanguageChangeFragmentView, creating a new
 * RestartAppOnLanguageChangeDialogFragmentViewImpl around the module's fragment.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.mvp.RestartAppOnLanguageChangeDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentViewFactory
    implements Factory<RestartAppOnLanguageChangeDialogFragmentView> {
  private final RestartAppOnLanguageChangeDialogFragmentModule module;

  public RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentViewFactory(
      RestartAppOnLanguageChangeDialogFragmentModule module) {
    this.module = module;
  }

  /**
   * Nothing is scoped here, so two get calls yield two separate view objects that share the same
   * fragment as their presenter.
   */
  @Override
  public RestartAppOnLanguageChangeDialogFragmentView get() {
    return provideInstance(module);
  }

  /**
   * Static path that builds a view straight from a module, with no factory object.
   */
  public static RestartAppOnLanguageChangeDialogFragmentView provideInstance(
      RestartAppOnLanguageChangeDialogFragmentModule module) {
    return proxyProvideRestartAppOnLanguageChangeFragmentView(module);
  }

  public static RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentViewFactory create(
      RestartAppOnLanguageChangeDialogFragmentModule module) {
    return new RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentViewFactory(module);
  }

  public static RestartAppOnLanguageChangeDialogFragmentView proxyProvideRestartAppOnLanguageChangeFragmentView(
      RestartAppOnLanguageChangeDialogFragmentModule instance) {
    // Throws NullPointerException with this message if the provider returns null; the shown
    // provider always returns a new object, so the check never fires for it.
    return Preconditions.checkNotNull(
        instance.provideRestartAppOnLanguageChangeFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
