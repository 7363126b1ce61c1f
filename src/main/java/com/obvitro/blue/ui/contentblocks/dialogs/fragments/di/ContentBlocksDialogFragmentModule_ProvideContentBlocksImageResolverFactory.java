/*
 * Supplies a ContentBlocksImageResolver that the module builds from the API config, the app config
 * and an image spec helper. get passes the stored providers to the static provideInstance, which
 * resolves each provider once per call and forwards the three values to the proxy. The proxy
 * invokes the module and refuses a null result. create has the same effect as the constructor, for
 * callers that wire factories through static methods.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.contentblocks.ContentBlocksImageResolver;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksImageResolverFactory implements Factory<ContentBlocksImageResolver> {
  private final ContentBlocksDialogFragmentModule module;

  /**
   * The three providers are stored unresolved and read only inside provideInstance, so
   * constructing the factory creates none of their values.
   */
  private final Provider<NickAppApiConfig> apiConfigProvider;

  private final Provider<NickAppConfig> appConfigProvider;

  private final Provider<NickImageSpecHelper> imageSpecHelperProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksImageResolverFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<NickImageSpecHelper> imageSpecHelperProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.appConfigProvider = appConfigProvider;
    this.imageSpecHelperProvider = imageSpecHelperProvider;
  }

  @Override
  public ContentBlocksImageResolver get() {
    // Hands over the providers themselves, not their values, so resolution is deferred and
    // repeated on every get.
    return provideInstance(module, apiConfigProvider, appConfigProvider, imageSpecHelperProvider);
  }

  public static ContentBlocksImageResolver provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<NickImageSpecHelper> imageSpecHelperProvider) {
    // Argument order fixes the lookup sequence: API config first, then app config, then image spec
    // helper. Each is fetched exactly once per get.
    return proxyProvideContentBlocksImageResolver(
        module, apiConfigProvider.get(), appConfigProvider.get(), imageSpecHelperProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksImageResolverFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<NickAppConfig> appConfigProvider,
      Provider<NickImageSpecHelper> imageSpecHelperProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksImageResolverFactory(
        module, apiConfigProvider, appConfigProvider, imageSpecHelperProvider);
  }

  /** Proxies {@link ContentBlocksDialogFragmentModule#provideContentBlocksImageResolver}. */
  public static ContentBlocksImageResolver proxyProvideContentBlocksImageResolver(
      ContentBlocksDialogFragmentModule instance,
      NickAppApiConfig apiConfig,
      NickAppConfig appConfig,
      NickImageSpecHelper imageSpecHelper) {
    // A null resolver from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksImageResolver(apiConfig, appConfig, imageSpecHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
