/*
 * Builds the ContentBlocksDialogFragmentModelHelper by passing a NickApi, a NickAppApiConfig, a
 * NickAppConfig and a ContentCollectionConstraintsProvider to the module's
 * provideContentBlocksFragmentModelHelper. get() passes the stored module and four providers to
 * provideInstance, which resolves each one and forwards it to
 * proxyProvideContentBlocksFragmentModelHelper. There the module is called and a null result
 * throws. No helper is kept between calls, so every get() reaches the module again.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers.ContentBlocksDialogFragmentModelHelper;
import com.obvitro.olmec.rest.NickApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentModelHelperFactory
    implements Factory<ContentBlocksDialogFragmentModelHelper> {
  private final ContentBlocksDialogFragmentModule module;

  private final Provider<NickApi> nickApiProvider;

  private final Provider<NickAppApiConfig> appApiConfigProvider;

  private final Provider<NickAppConfig> appConfigProvider;

  /**
   * The field holds a Provider of ContentCollectionConstraintsProvider, so resolving it yields
   * that object itself, which is handed to the module as is.
   */
  private final Provider<ContentCollectionConstraintsProvider> constraintsProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentModelHelperFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickAppApiConfig> appApiConfigProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<ContentCollectionConstraintsProvider> constraintsProvider) {
    this.module = module;
    this.nickApiProvider = nickApiProvider;
    this.appApiConfigProvider = appApiConfigProvider;
    this.appConfigProvider = appConfigProvider;
    this.constraintsProvider = constraintsProvider;
  }

  @Override
  public ContentBlocksDialogFragmentModelHelper get() {
    return provideInstance(
        module, nickApiProvider, appApiConfigProvider, appConfigProvider, constraintsProvider);
  }

  public static ContentBlocksDialogFragmentModelHelper provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickAppApiConfig> appApiConfigProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<ContentCollectionConstraintsProvider> constraintsProvider) {
    // Evaluation is left to right, so the API is fetched first and the constraints object last. A
    // provider that throws stops the remaining lookups and the module call.
    return proxyProvideContentBlocksFragmentModelHelper(
        module,
        nickApiProvider.get(),
        appApiConfigProvider.get(),
        appConfigProvider.get(),
        constraintsProvider.get());
  }

  /**
   * Wraps the constructor with no checks, so bad arguments surface only on the first get().
   */
  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentModelHelperFactory
      create(
          ContentBlocksDialogFragmentModule module,
          Provider<NickApi> nickApiProvider,
          Provider<NickAppApiConfig> appApiConfigProvider,
          Provider<NickAppConfig> appConfigProvider,
          Provider<ContentCollectionConstraintsProvider> constraintsProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentModelHelperFactory(
        module, nickApiProvider, appApiConfigProvider, appConfigProvider, constraintsProvider);
  }

  public static ContentBlocksDialogFragmentModelHelper
      proxyProvideContentBlocksFragmentModelHelper(
          ContentBlocksDialogFragmentModule instance,
          NickApi nickApi,
          NickAppApiConfig nickAppApiConfig,
          NickAppConfig nickAppConfig,
          ContentCollectionConstraintsProvider contentCollectionConstraintsProvider) {
    // The four objects are passed to the module in the same order they were resolved. A null
    // result is replaced by a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksFragmentModelHelper(
            nickApi, nickAppApiConfig, nickAppConfig, contentCollectionConstraintsProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
