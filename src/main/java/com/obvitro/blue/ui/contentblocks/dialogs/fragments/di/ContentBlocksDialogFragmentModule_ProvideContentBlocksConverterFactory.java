/*
 * Supplies ContentBlocksConverter by passing the current NickAppConfig from its provider to the
 * module's provideContentBlocksConverter. The config is fetched on each get rather than at
 * construction, so each converter is built from whatever the provider returns at that moment. A
 * null converter from the module raises a NullPointerException.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.contentblocks.utils.ContentBlocksConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksConverterFactory
    implements Factory<ContentBlocksConverter> {
  private final ContentBlocksDialogFragmentModule module;

  /**
   * Held as a provider, so the config is resolved when get runs rather than when the factory is
   * made.
   */
  private final Provider<NickAppConfig> appConfigProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksConverterFactory(
      ContentBlocksDialogFragmentModule module, Provider<NickAppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ContentBlocksConverter get() {
    return provideInstance(module, appConfigProvider);
  }

  /**
   * Fetches the config exactly once per call and passes it on; the module receives a value, never
   * the provider.
   */
  public static ContentBlocksConverter provideInstance(
      ContentBlocksDialogFragmentModule module, Provider<NickAppConfig> appConfigProvider) {
    return proxyProvideContentBlocksConverter(module, appConfigProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksConverterFactory create(
      ContentBlocksDialogFragmentModule module, Provider<NickAppConfig> appConfigProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksConverterFactory(
        module, appConfigProvider);
  }

  public static ContentBlocksConverter proxyProvideContentBlocksConverter(
      ContentBlocksDialogFragmentModule instance, NickAppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.provideContentBlocksConverter(appConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
