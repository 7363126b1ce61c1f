/*
 * Supplies a ContentCollectionConstraintsProvider built by the module's
 * provideContentCollectionConstraintsProvider from an API config and an app config. The
 * constructor or create stores the module and both config providers. get goes through
 * provideInstance, which resolves the configs and passes them to the static proxy. The proxy calls
 * the module and rejects null. The configs are resolved again on every get, so a provider
 * returning changed config objects would produce a constraints provider built from the new values.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentCollectionConstraintsProviderFactory
    implements Factory<ContentCollectionConstraintsProvider> {
  private final ContentBlocksDialogFragmentModule module;
  private final Provider<NickAppApiConfig> appApiConfigProvider;
  private final Provider<NickAppConfig> appConfigProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentCollectionConstraintsProviderFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<NickAppApiConfig> appApiConfigProvider,
      Provider<NickAppConfig> appConfigProvider) {
    this.module = module;
    this.appApiConfigProvider = appApiConfigProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ContentCollectionConstraintsProvider get() {
    return provideInstance(module, appApiConfigProvider, appConfigProvider);
  }

  public static ContentCollectionConstraintsProvider provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<NickAppApiConfig> appApiConfigProvider,
      Provider<NickAppConfig> appConfigProvider) {
    // The API config is resolved before the app config, because arguments are evaluated left to
    // right. If the first provider throws, the second is not asked.
    return proxyProvideContentCollectionConstraintsProvider(
        module, appApiConfigProvider.get(), appConfigProvider.get());
  }

  public static
      ContentBlocksDialogFragmentModule_ProvideContentCollectionConstraintsProviderFactory create(
          ContentBlocksDialogFragmentModule module,
          Provider<NickAppApiConfig> appApiConfigProvider,
          Provider<NickAppConfig> appConfigProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentCollectionConstraintsProviderFactory(
        module, appApiConfigProvider, appConfigProvider);
  }

  /**
   * Kept static so that the module call and the null check can be used with configs that are
   * already resolved, without any factory instance.
   */
  public static ContentCollectionConstraintsProvider
      proxyProvideContentCollectionConstraintsProvider(
          ContentBlocksDialogFragmentModule instance,
          NickAppApiConfig appApiConfig,
          NickAppConfig appConfig) {
    // checkNotNull passes a non-null result through. On null, it throws a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        instance.provideContentCollectionConstraintsProvider(appApiConfig, appConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
