/*
 * A factory that builds a CCDialogFragmentView by calling the module's provideCCFragmentView, with
 * a null check on the result. Each get() call creates a new view, since nothing is cached here.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CCDialogFragmentModule_ProvideCCFragmentViewFactory implements Factory<CCDialogFragmentView> {
  private final CCDialogFragmentModule module;

  public CCDialogFragmentModule_ProvideCCFragmentViewFactory(CCDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public CCDialogFragmentView get() {
    return provideInstance(module);
  }

  public static CCDialogFragmentView provideInstance(CCDialogFragmentModule module) {
    return proxyProvideCCFragmentView(module);
  }

  public static CCDialogFragmentModule_ProvideCCFragmentViewFactory create(CCDialogFragmentModule module) {
    return new CCDialogFragmentModule_ProvideCCFragmentViewFactory(module);
  }

  public static CCDialogFragmentView proxyProvideCCFragmentView(CCDialogFragmentModule instance) {
    // A null return from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCCFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
