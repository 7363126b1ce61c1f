/*
 * Supplies the article dialog's model to Dagger. Each get() resolves the legal repo, the grownups
 * repo and the tracking switcher from their providers and hands them to the module's provideModel.
 * create builds the factory from the module and three providers, provideInstance does the
 * resolving, and proxyProvideModel calls the module and turns a null model into a
 * NullPointerException. Nothing is cached, so every get() asks each provider again and builds a
 * new model.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di;

import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutSwitcher;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp.SettingsArticleDialogFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsArticleDialogFragmentModule_ProvideModelFactory implements Factory<SettingsArticleDialogFragmentModel> {
  /**
   * Holds the fragment that provideModel reads its type arguments from, so the fragment must be
   * set before get() runs.
   */
  private final SettingsArticleDialogFragmentModule module;

  private final Provider<LegalArticleDataRepo> legalArticleDataRepoProvider;

  private final Provider<GrownupsArticleDataRepo> grownupsArticleDataRepoProvider;

  private final Provider<TrackingOptOutSwitcher> trackingOptOutSwitcherProvider;

  /**
   * Stores the providers unresolved; nothing is created until get().
   */
  public SettingsArticleDialogFragmentModule_ProvideModelFactory(
      SettingsArticleDialogFragmentModule module,
      Provider<LegalArticleDataRepo> legalArticleDataRepoProvider,
      Provider<GrownupsArticleDataRepo> grownupsArticleDataRepoProvider,
      Provider<TrackingOptOutSwitcher> trackingOptOutSwitcherProvider) {
    this.module = module;
    this.legalArticleDataRepoProvider = legalArticleDataRepoProvider;
    this.grownupsArticleDataRepoProvider = grownupsArticleDataRepoProvider;
    this.trackingOptOutSwitcherProvider = trackingOptOutSwitcherProvider;
  }

  @Override
  public SettingsArticleDialogFragmentModel get() {
    return provideInstance(module, legalArticleDataRepoProvider, grownupsArticleDataRepoProvider, trackingOptOutSwitcherProvider);
  }

  public static SettingsArticleDialogFragmentModel provideInstance(
      SettingsArticleDialogFragmentModule module,
      Provider<LegalArticleDataRepo> legalArticleDataRepoProvider,
      Provider<GrownupsArticleDataRepo> grownupsArticleDataRepoProvider,
      Provider<TrackingOptOutSwitcher> trackingOptOutSwitcherProvider) {
    // Java evaluates arguments left to right, so the providers are asked in order: legal repo,
    // grownups repo, switcher, all before provideModel runs. A failure in one stops the later
    // ones.
    return proxyProvideModel(module, legalArticleDataRepoProvider.get(), grownupsArticleDataRepoProvider.get(), trackingOptOutSwitcherProvider.get());
  }

  public static SettingsArticleDialogFragmentModule_ProvideModelFactory create(
      SettingsArticleDialogFragmentModule module,
      Provider<LegalArticleDataRepo> legalArticleDataRepoProvider,
      Provider<GrownupsArticleDataRepo> grownupsArticleDataRepoProvider,
      Provider<TrackingOptOutSwitcher> trackingOptOutSwitcherProvider) {
    return new SettingsArticleDialogFragmentModule_ProvideModelFactory(module, legalArticleDataRepoProvider, grownupsArticleDataRepoProvider, trackingOptOutSwitcherProvider);
  }

  /**
   * For callers that already hold the three dependencies; the argument order matches
   * provideModel's parameters.
   */
  public static SettingsArticleDialogFragmentModel proxyProvideModel(
      SettingsArticleDialogFragmentModule instance,
      LegalArticleDataRepo legalArticleDataRepo,
      GrownupsArticleDataRepo grownupsArticleDataRepo,
      TrackingOptOutSwitcher trackingOptOutSwitcher) {
    return Preconditions.checkNotNull(instance.provideModel(legalArticleDataRepo, grownupsArticleDataRepo, trackingOptOutSwitcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
