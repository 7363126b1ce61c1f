/*
 * Supplies a RelatedTrayAdapter that BaseVideoActivityModule builds from a NickAppApiConfig and a
 * NickImageSpecHelper. The constructor stores the module with two providers. get hands them to
 * provideInstance, which resolves both and passes the values to proxyProvideRelatedTrayAdapter,
 * where the module is called and a null result is rejected.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.ui.video.adapters.RelatedTrayAdapter;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideRelatedTrayAdapterFactory implements Factory<RelatedTrayAdapter> {
  private final BaseVideoActivityModule module;

  private final Provider<NickAppApiConfig> apiConfigProvider;

  private final Provider<NickImageSpecHelper> imageSpecHelperProvider;

  public BaseVideoActivityModule_ProvideRelatedTrayAdapterFactory(
      BaseVideoActivityModule module,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<NickImageSpecHelper> imageSpecHelperProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.imageSpecHelperProvider = imageSpecHelperProvider;
  }

  @Override
  public RelatedTrayAdapter get() {
    return provideInstance(module, apiConfigProvider, imageSpecHelperProvider);
  }

  public static RelatedTrayAdapter provideInstance(BaseVideoActivityModule module, Provider<NickAppApiConfig> apiConfigProvider, Provider<NickImageSpecHelper> imageSpecHelperProvider) {
    // The API config is resolved before the image spec helper. Both providers are queried again on
    // each call rather than once at construction.
    return proxyProvideRelatedTrayAdapter(module, apiConfigProvider.get(), imageSpecHelperProvider.get());
  }

  public static BaseVideoActivityModule_ProvideRelatedTrayAdapterFactory create(BaseVideoActivityModule module, Provider<NickAppApiConfig> apiConfigProvider, Provider<NickImageSpecHelper> imageSpecHelperProvider) {
    return new BaseVideoActivityModule_ProvideRelatedTrayAdapterFactory(module, apiConfigProvider, imageSpecHelperProvider);
  }

  public static RelatedTrayAdapter proxyProvideRelatedTrayAdapter(BaseVideoActivityModule instance, NickAppApiConfig apiConfig, NickImageSpecHelper imageSpecHelper) {
    // A null adapter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRelatedTrayAdapter(apiConfig, imageSpecHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
