/*
 * Dagger factory for the grownups dialog MVP model. It resolves an article data repo from its
 * provider and passes it to the module's provideGrownupsFragmentModel. The module combines that
 * repo with its stored fragment. get forwards through provideInstance to the proxy method, which
 * rejects a null model.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentModelFactory<T extends BaseGrownupsDialogFragmentModule<T>>
    implements Factory<GrownupsDialogFragmentModel> {
  private final BaseGrownupsDialogFragmentModule<T> module;

  /**
   * Queried on every get, so each model receives whatever repo the provider returns at that time.
   */
  private final Provider<GrownupsArticleDataRepo> grownupsArticleDataRepoProvider;

  public BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentModelFactory(
      BaseGrownupsDialogFragmentModule<T> module,
      Provider<GrownupsArticleDataRepo> grownupsArticleDataRepoProvider) {
    this.module = module;
    this.grownupsArticleDataRepoProvider = grownupsArticleDataRepoProvider;
  }

  @Override
  public GrownupsDialogFragmentModel get() {
    return provideInstance(module, grownupsArticleDataRepoProvider);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>> GrownupsDialogFragmentModel provideInstance(
      BaseGrownupsDialogFragmentModule<T> module,
      Provider<GrownupsArticleDataRepo> grownupsArticleDataRepoProvider) {
    // The repo is resolved before the module method runs. No check here stops the module from
    // passing a null fragment into the model.
    return proxyProvideGrownupsFragmentModel(module, grownupsArticleDataRepoProvider.get());
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>>
      BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentModelFactory<T> create(
          BaseGrownupsDialogFragmentModule<T> module,
          Provider<GrownupsArticleDataRepo> grownupsArticleDataRepoProvider) {
    return new BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentModelFactory<T>(module, grownupsArticleDataRepoProvider);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>> GrownupsDialogFragmentModel proxyProvideGrownupsFragmentModel(
      BaseGrownupsDialogFragmentModule<T> instance, GrownupsArticleDataRepo articleDataRepo) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideGrownupsFragmentModel(articleDataRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
