/*
 * Creates the ContentBlocksDialogFragmentModel by passing a NickApi, a
 * NickApiAsyncCallsHelperFactory and a ContentBlocksDialogFragmentModelHelper to the module's
 * provideContentBlocksFragmentModel. The call path is get(), then static provideInstance, which
 * resolves the three providers, then proxyProvideContentBlocksFragmentModel, which calls the
 * module and checks its result for null. Each get() repeats the whole path, because no instance is
 * stored.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.common.utils.NickApiAsyncCallsHelperFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModel;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers.ContentBlocksDialogFragmentModelHelper;
import com.obvitro.olmec.rest.NickApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentModelFactory
    implements Factory<ContentBlocksDialogFragmentModel> {
  private final ContentBlocksDialogFragmentModule module;

  private final Provider<NickApi> nickApiProvider;

  private final Provider<NickApiAsyncCallsHelperFactory> apiAsyncCallsHelperFactoryProvider;

  /**
   * The helper arrives through its own provider, so each model build asks that provider again.
   * Whether the model gets a shared helper or a new one depends on how that provider is scoped.
   */
  private final Provider<ContentBlocksDialogFragmentModelHelper> modelHelperProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentModelFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickApiAsyncCallsHelperFactory> apiAsyncCallsHelperFactoryProvider,
      Provider<ContentBlocksDialogFragmentModelHelper> modelHelperProvider) {
    this.module = module;
    this.nickApiProvider = nickApiProvider;
    this.apiAsyncCallsHelperFactoryProvider = apiAsyncCallsHelperFactoryProvider;
    this.modelHelperProvider = modelHelperProvider;
  }

  @Override
  public ContentBlocksDialogFragmentModel get() {
    return provideInstance(
        module, nickApiProvider, apiAsyncCallsHelperFactoryProvider, modelHelperProvider);
  }

  public static ContentBlocksDialogFragmentModel provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickApiAsyncCallsHelperFactory> apiAsyncCallsHelperFactoryProvider,
      Provider<ContentBlocksDialogFragmentModelHelper> modelHelperProvider) {
    // Providers are resolved left to right: API, helper factory, then model helper. An exception
    // in one skips the rest and the module call.
    return proxyProvideContentBlocksFragmentModel(
        module,
        nickApiProvider.get(),
        apiAsyncCallsHelperFactoryProvider.get(),
        modelHelperProvider.get());
  }

  /**
   * Only stores its arguments. None is resolved or checked for null until get() runs.
   */
  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentModelFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickApiAsyncCallsHelperFactory> apiAsyncCallsHelperFactoryProvider,
      Provider<ContentBlocksDialogFragmentModelHelper> modelHelperProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksFragmentModelFactory(
        module, nickApiProvider, apiAsyncCallsHelperFactoryProvider, modelHelperProvider);
  }

  public static ContentBlocksDialogFragmentModel proxyProvideContentBlocksFragmentModel(
      ContentBlocksDialogFragmentModule instance,
      NickApi nickApi,
      NickApiAsyncCallsHelperFactory nickApiAsyncCallsHelperFactory,
      ContentBlocksDialogFragmentModelHelper modelHelper) {
    // A null model from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksFragmentModel(
            nickApi, nickApiAsyncCallsHelperFactory, modelHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
