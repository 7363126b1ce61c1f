/*
 * Supplies a RelatedTrayContentTypesAndPatternProvider that BaseVideoActivityModule builds from
 * NickAppConfig and NickAppApiConfig. get passes the stored module and both providers to
 * provideInstance, which resolves app config, then API config, and hands them to
 * proxyProvideRelatedTrayContentTypesAndPatternProvider. The proxy calls the module and throws if
 * it returns null. Its output is the same type the query-params factory takes as input.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.common.content.RelatedTrayContentTypesAndPatternProvider;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideRelatedTrayContentTypesAndPatternProviderFactory implements Factory<RelatedTrayContentTypesAndPatternProvider> {
  private final BaseVideoActivityModule module;

  private final Provider<NickAppConfig> appConfigProvider;

  private final Provider<NickAppApiConfig> apiConfigProvider;

  public BaseVideoActivityModule_ProvideRelatedTrayContentTypesAndPatternProviderFactory(
      BaseVideoActivityModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<NickAppApiConfig> apiConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public RelatedTrayContentTypesAndPatternProvider get() {
    return provideInstance(module, appConfigProvider, apiConfigProvider);
  }

  /**
   * Both configs are fetched on each call rather than once at construction, so the module receives
   * whatever the providers return at that moment.
   */
  public static RelatedTrayContentTypesAndPatternProvider provideInstance(BaseVideoActivityModule module, Provider<NickAppConfig> appConfigProvider, Provider<NickAppApiConfig> apiConfigProvider) {
    return proxyProvideRelatedTrayContentTypesAndPatternProvider(module, appConfigProvider.get(), apiConfigProvider.get());
  }

  public static BaseVideoActivityModule_ProvideRelatedTrayContentTypesAndPatternProviderFactory create(BaseVideoActivityModule module, Provider<NickAppConfig> appConfigProvider, Provider<NickAppApiConfig> apiConfigProvider) {
    return new BaseVideoActivityModule_ProvideRelatedTrayContentTypesAndPatternProviderFactory(module, appConfigProvider, apiConfigProvider);
  }

  public static RelatedTrayContentTypesAndPatternProvider proxyProvideRelatedTrayContentTypesAndPatternProvider(BaseVideoActivityModule instance, NickAppConfig appConfig, NickAppApiConfig apiConfig) {
    // A null result from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRelatedTrayContentTypesAndPatternProvider(appConfig, apiConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
