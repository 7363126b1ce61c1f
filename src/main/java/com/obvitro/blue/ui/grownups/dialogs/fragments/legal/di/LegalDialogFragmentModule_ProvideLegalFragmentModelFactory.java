/*
 * Dagger factory that makes a LegalDialogFragmentModel by calling the module's
 * provideLegalFragmentModel with a data repo taken from its provider. get, provideInstance and the
 * proxy method form one chain, and nothing is cached. Each get therefore asks the provider for a
 * repo and builds a new model.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp.LegalDialogFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegalDialogFragmentModule_ProvideLegalFragmentModelFactory implements Factory<LegalDialogFragmentModel> {
  private final LegalDialogFragmentModule module;

  private final Provider<LegalArticleDataRepo> dataRepoProvider;

  public LegalDialogFragmentModule_ProvideLegalFragmentModelFactory(LegalDialogFragmentModule module, Provider<LegalArticleDataRepo> dataRepoProvider) {
    this.module = module;
    this.dataRepoProvider = dataRepoProvider;
  }

  @Override
  public LegalDialogFragmentModel get() {
    return provideInstance(module, dataRepoProvider);
  }

  public static LegalDialogFragmentModel provideInstance(LegalDialogFragmentModule module, Provider<LegalArticleDataRepo> dataRepoProvider) {
    return proxyProvideLegalFragmentModel(module, dataRepoProvider.get());
  }

  public static LegalDialogFragmentModule_ProvideLegalFragmentModelFactory create(LegalDialogFragmentModule module, Provider<LegalArticleDataRepo> dataRepoProvider) {
    return new LegalDialogFragmentModule_ProvideLegalFragmentModelFactory(module, dataRepoProvider);
  }

  public static LegalDialogFragmentModel proxyProvideLegalFragmentModel(LegalDialogFragmentModule instance, LegalArticleDataRepo dataRepo) {
    // A null from the module method fails here with the message shown, because that method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.provideLegalFragmentModel(dataRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
