/*
 * Supplies a ContentCollectionConstraintsProvider, obtained from the module's related-tray method,
 * built from NickAppConfig and NickAppApiConfig. get passes the stored module and two providers to
 * provideInstance, which resolves app config, then API config, and calls
 * proxyProvideRelatedTrayContentCollectionConstraintsProvider. The proxy invokes the module and
 * throws if it returns null.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideRelatedTrayContentCollectionConstraintsProviderFactory implements Factory<ContentCollectionConstraintsProvider> {
  private final BaseVideoActivityModule module;

  private final Provider<NickAppConfig> appConfigProvider;

  private final Provider<NickAppApiConfig> apiConfigProvider;

  /**
   * Only references are stored here; neither config is fetched until get runs, so creating the
   * factory calls neither provider.
   */
  public BaseVideoActivityModule_ProvideRelatedTrayContentCollectionConstraintsProviderFactory(
      BaseVideoActivityModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<NickAppApiConfig> apiConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public ContentCollectionConstraintsProvider get() {
    return provideInstance(module, appConfigProvider, apiConfigProvider);
  }

  public static ContentCollectionConstraintsProvider provideInstance(BaseVideoActivityModule module, Provider<NickAppConfig> appConfigProvider, Provider<NickAppApiConfig> apiConfigProvider) {
    // Arguments are evaluated left to right, so an exception from the app config provider prevents
    // the API config provider from being called.
    return proxyProvideRelatedTrayContentCollectionConstraintsProvider(module, appConfigProvider.get(), apiConfigProvider.get());
  }

  public static BaseVideoActivityModule_ProvideRelatedTrayContentCollectionConstraintsProviderFactory create(BaseVideoActivityModule module, Provider<NickAppConfig> appConfigProvider, Provider<NickAppApiConfig> apiConfigProvider) {
    return new BaseVideoActivityModule_ProvideRelatedTrayContentCollectionConstraintsProviderFactory(module, appConfigProvider, apiConfigProvider);
  }

  public static ContentCollectionConstraintsProvider proxyProvideRelatedTrayContentCollectionConstraintsProvider(BaseVideoActivityModule instance, NickAppConfig appConfig, NickAppApiConfig apiConfig) {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRelatedTrayContentCollectionConstraintsProvider(appConfig, apiConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
