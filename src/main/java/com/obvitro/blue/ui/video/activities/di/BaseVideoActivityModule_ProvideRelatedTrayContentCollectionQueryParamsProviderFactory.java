/*
 * Supplies a ContentCollectionQueryParamsProvider that BaseVideoActivityModule builds from
 * NickAppConfig and a RelatedTrayContentTypesAndPatternProvider. get forwards the module and two
 * providers to provideInstance, which resolves both and calls
 * proxyProvideRelatedTrayContentCollectionQueryParamsProvider, where the module is invoked and a
 * null result is rejected. The second input is itself a provided type, so this factory depends on
 * a binding for RelatedTrayContentTypesAndPatternProvider being present in the graph.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.common.content.ContentCollectionQueryParamsProvider;
import com.obvitro.blue.common.content.RelatedTrayContentTypesAndPatternProvider;
import com.obvitro.blue.config.NickAppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideRelatedTrayContentCollectionQueryParamsProviderFactory implements Factory<ContentCollectionQueryParamsProvider> {
  private final BaseVideoActivityModule module;

  private final Provider<NickAppConfig> appConfigProvider;

  /**
   * Holds a Provider of RelatedTrayContentTypesAndPatternProvider, so it is a provider of a
   * provider; calling get on it returns the RelatedTrayContentTypesAndPatternProvider object, not
   * query parameters.
   */
  private final Provider<RelatedTrayContentTypesAndPatternProvider> typesAndPatternProvider;

  public BaseVideoActivityModule_ProvideRelatedTrayContentCollectionQueryParamsProviderFactory(
      BaseVideoActivityModule module,
      Provider<NickAppConfig> appConfigProvider,
      Provider<RelatedTrayContentTypesAndPatternProvider> typesAndPatternProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.typesAndPatternProvider = typesAndPatternProvider;
  }

  @Override
  public ContentCollectionQueryParamsProvider get() {
    return provideInstance(module, appConfigProvider, typesAndPatternProvider);
  }

  public static ContentCollectionQueryParamsProvider provideInstance(BaseVideoActivityModule module, Provider<NickAppConfig> appConfigProvider, Provider<RelatedTrayContentTypesAndPatternProvider> typesAndPatternProvider) {
    // The app config resolves first, then the types-and-pattern object, on every call.
    return proxyProvideRelatedTrayContentCollectionQueryParamsProvider(module, appConfigProvider.get(), typesAndPatternProvider.get());
  }

  public static BaseVideoActivityModule_ProvideRelatedTrayContentCollectionQueryParamsProviderFactory create(BaseVideoActivityModule module, Provider<NickAppConfig> appConfigProvider, Provider<RelatedTrayContentTypesAndPatternProvider> typesAndPatternProvider) {
    return new BaseVideoActivityModule_ProvideRelatedTrayContentCollectionQueryParamsProviderFactory(module, appConfigProvider, typesAndPatternProvider);
  }

  public static ContentCollectionQueryParamsProvider proxyProvideRelatedTrayContentCollectionQueryParamsProvider(BaseVideoActivityModule instance, NickAppConfig appConfig, RelatedTrayContentTypesAndPatternProvider typesAndPattern) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRelatedTrayContentCollectionQueryParamsProvider(appConfig, typesAndPattern), "Cannot return null from a non-@Nullable @Provides method");
  }
}
