/*
 * Dagger factory that makes a LegalArticleAdapter by calling the module's
 * providePrivacyArticleAdapter on each get. No instance is kept, so every call yields whatever the
 * module returns, which here is a new adapter.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegalDialogFragmentModule_ProvidePrivacyArticleAdapterFactory implements Factory<LegalArticleAdapter> {
  private final LegalDialogFragmentModule module;

  public LegalDialogFragmentModule_ProvidePrivacyArticleAdapterFactory(LegalDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public LegalArticleAdapter get() {
    return provideInstance(module);
  }

  public static LegalArticleAdapter provideInstance(LegalDialogFragmentModule module) {
    return proxyProvidePrivacyArticleAdapter(module);
  }

  public static LegalDialogFragmentModule_ProvidePrivacyArticleAdapterFactory create(LegalDialogFragmentModule module) {
    return new LegalDialogFragmentModule_ProvidePrivacyArticleAdapterFactory(module);
  }

  public static LegalArticleAdapter proxyProvidePrivacyArticleAdapter(LegalDialogFragmentModule instance) {
    // The module method takes no dependencies, so the factory needs only the module. A null result
    // throws.
    return Preconditions.checkNotNull(instance.providePrivacyArticleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
