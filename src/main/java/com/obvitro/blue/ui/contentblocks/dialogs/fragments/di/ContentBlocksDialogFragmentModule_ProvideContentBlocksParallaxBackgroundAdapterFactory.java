/*
 * Supplies a ParallaxBackgroundAdapter that the module builds from the API config, a ViewUtils
 * instance and an image spec helper. The factory holds the module and three unresolved providers.
 * get routes them to provideInstance, which resolves each provider once and passes the values to
 * the proxy, which calls the module and rejects null. Nothing is cached, so each get repeats every
 * step.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.ui.common.adapters.ParallaxBackgroundAdapter;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;
import com.obvitro.olmec.ui.utils.ViewUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksParallaxBackgroundAdapterFactory implements Factory<ParallaxBackgroundAdapter> {
  private final ContentBlocksDialogFragmentModule module;

  private final Provider<NickAppApiConfig> apiConfigProvider;

  /**
   * The ViewUtils supplier; it is queried together with the other two providers on each get, never
   * during construction.
   */
  private final Provider<ViewUtils> utilsProvider;

  private final Provider<NickImageSpecHelper> imageSpecHelperProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksParallaxBackgroundAdapterFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<ViewUtils> utilsProvider,
      Provider<NickImageSpecHelper> imageSpecHelperProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.utilsProvider = utilsProvider;
    this.imageSpecHelperProvider = imageSpecHelperProvider;
  }

  @Override
  public ParallaxBackgroundAdapter get() {
    // Passes the providers rather than their values, so all lookups happen inside provideInstance.
    return provideInstance(module, apiConfigProvider, utilsProvider, imageSpecHelperProvider);
  }

  public static ParallaxBackgroundAdapter provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<ViewUtils> utilsProvider,
      Provider<NickImageSpecHelper> imageSpecHelperProvider) {
    // Lookups run left to right: API config, then view utils, then image spec helper. If a
    // provider throws, the chain stops before the module is called.
    return proxyProvideContentBlocksParallaxBackgroundAdapter(
        module, apiConfigProvider.get(), utilsProvider.get(), imageSpecHelperProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksParallaxBackgroundAdapterFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<ViewUtils> utilsProvider,
      Provider<NickImageSpecHelper> imageSpecHelperProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksParallaxBackgroundAdapterFactory(
        module, apiConfigProvider, utilsProvider, imageSpecHelperProvider);
  }

  /**
   * Proxies {@link ContentBlocksDialogFragmentModule#provideContentBlocksParallaxBackgroundAdapter}
   * .
   */
  public static ParallaxBackgroundAdapter proxyProvideContentBlocksParallaxBackgroundAdapter(
      ContentBlocksDialogFragmentModule instance,
      NickAppApiConfig apiConfig,
      ViewUtils utils,
      NickImageSpecHelper imageSpecHelper) {
    // A null adapter from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksParallaxBackgroundAdapter(apiConfig, utils, imageSpecHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
