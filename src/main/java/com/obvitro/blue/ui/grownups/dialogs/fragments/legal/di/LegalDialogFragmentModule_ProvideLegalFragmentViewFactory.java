/*
 * Dagger factory that makes a LegalDialogFragmentView. Each get pulls an adapter from
 * adapterProvider and passes it to the module's provideLegalFragmentView, with no caching between
 * calls.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp.LegalDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegalDialogFragmentModule_ProvideLegalFragmentViewFactory implements Factory<LegalDialogFragmentView> {
  private final LegalDialogFragmentModule module;

  /**
   * Asked once per get, so the view receives whatever adapter the provider returns at that moment.
   */
  private final Provider<LegalArticleAdapter> adapterProvider;

  public LegalDialogFragmentModule_ProvideLegalFragmentViewFactory(LegalDialogFragmentModule module, Provider<LegalArticleAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public LegalDialogFragmentView get() {
    return provideInstance(module, adapterProvider);
  }

  public static LegalDialogFragmentView provideInstance(LegalDialogFragmentModule module, Provider<LegalArticleAdapter> adapterProvider) {
    return proxyProvideLegalFragmentView(module, adapterProvider.get());
  }

  public static LegalDialogFragmentModule_ProvideLegalFragmentViewFactory create(LegalDialogFragmentModule module, Provider<LegalArticleAdapter> adapterProvider) {
    return new LegalDialogFragmentModule_ProvideLegalFragmentViewFactory(module, adapterProvider);
  }

  public static LegalDialogFragmentView proxyProvideLegalFragmentView(LegalDialogFragmentModule instance, LegalArticleAdapter adapter) {
    // A null from the module method is rejected here rather than passed on as a view.
    return Preconditions.checkNotNull(instance.provideLegalFragmentView(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
