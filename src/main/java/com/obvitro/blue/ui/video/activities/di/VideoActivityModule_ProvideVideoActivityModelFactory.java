/*
 * Produces the VideoActivityModel by calling VideoActivityModule.provideVideoActivityModel with
 * five dependencies: the API client, the query-parameter and constraint providers for content
 * collections, an async-call helper factory and a video session factory. Construction only stores
 * the module and the five providers. get sends them to provideInstance, which resolves each one,
 * and proxyProvideVideoActivityModel then calls the module and rejects a null model. No instance
 * is kept, so each get yields whatever the module returns for that call.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.common.content.ContentCollectionQueryParamsProvider;
import com.obvitro.blue.ui.common.utils.NickApiAsyncCallsHelperFactory;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;
import com.obvitro.blue.ui.video.activities.mvp.VideoSessionFactory;
import com.obvitro.olmec.rest.NickApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoActivityModule_ProvideVideoActivityModelFactory implements Factory<VideoActivityModel> {
  /**
   * Shared by every get call; every model comes from this one module object.
   */
  private final VideoActivityModule module;
  private final Provider<NickApi> nickApiProvider;
  /**
   * Holds a Provider of the query-params provider, so calling get on it returns the
   * ContentCollectionQueryParamsProvider itself, which is then passed to the module.
   */
  private final Provider<ContentCollectionQueryParamsProvider> contentCollectionQueryParamsProvider;
  private final Provider<ContentCollectionConstraintsProvider> contentCollectionConstraintsProvider;
  private final Provider<NickApiAsyncCallsHelperFactory> apiAsyncCallsHelperFactoryProvider;
  private final Provider<VideoSessionFactory> videoSessionFactoryProvider;

  /**
   * Arguments are stored as given; none are checked for null until get resolves them.
   */
  public VideoActivityModule_ProvideVideoActivityModelFactory(
      VideoActivityModule module,
      Provider<NickApi> nickApiProvider,
      Provider<ContentCollectionQueryParamsProvider> contentCollectionQueryParamsProvider,
      Provider<ContentCollectionConstraintsProvider> contentCollectionConstraintsProvider,
      Provider<NickApiAsyncCallsHelperFactory> apiAsyncCallsHelperFactoryProvider,
      Provider<VideoSessionFactory> videoSessionFactoryProvider) {
    this.module = module;
    this.nickApiProvider = nickApiProvider;
    this.contentCollectionQueryParamsProvider = contentCollectionQueryParamsProvider;
    this.contentCollectionConstraintsProvider = contentCollectionConstraintsProvider;
    this.apiAsyncCallsHelperFactoryProvider = apiAsyncCallsHelperFactoryProvider;
    this.videoSessionFactoryProvider = videoSessionFactoryProvider;
  }

  @Override
  public VideoActivityModel get() {
    // Each call resolves all five providers anew; whether objects are shared between models
    // depends on how the providers are scoped.
    return provideInstance(module, nickApiProvider, contentCollectionQueryParamsProvider, contentCollectionConstraintsProvider, apiAsyncCallsHelperFactoryProvider, videoSessionFactoryProvider);
  }

  public static VideoActivityModel provideInstance(
      VideoActivityModule module,
      Provider<NickApi> nickApiProvider,
      Provider<ContentCollectionQueryParamsProvider> contentCollectionQueryParamsProvider,
      Provider<ContentCollectionConstraintsProvider> contentCollectionConstraintsProvider,
      Provider<NickApiAsyncCallsHelperFactory> apiAsyncCallsHelperFactoryProvider,
      Provider<VideoSessionFactory> videoSessionFactoryProvider) {
    // Arguments are evaluated left to right, so resolution runs from nickApiProvider to
    // videoSessionFactoryProvider; if one fails, the rest are skipped and the module method is
    // never called.
    return proxyProvideVideoActivityModel(module, nickApiProvider.get(), contentCollectionQueryParamsProvider.get(), contentCollectionConstraintsProvider.get(), apiAsyncCallsHelperFactoryProvider.get(), videoSessionFactoryProvider.get());
  }

  public static VideoActivityModule_ProvideVideoActivityModelFactory create(
      VideoActivityModule module,
      Provider<NickApi> nickApiProvider,
      Provider<ContentCollectionQueryParamsProvider> contentCollectionQueryParamsProvider,
      Provider<ContentCollectionConstraintsProvider> contentCollectionConstraintsProvider,
      Provider<NickApiAsyncCallsHelperFactory> apiAsyncCallsHelperFactoryProvider,
      Provider<VideoSessionFactory> videoSessionFactoryProvider) {
    // Does the same as the constructor, as a static entry point that keeps the providers
    // unresolved.
    return new VideoActivityModule_ProvideVideoActivityModelFactory(module, nickApiProvider, contentCollectionQueryParamsProvider, contentCollectionConstraintsProvider, apiAsyncCallsHelperFactoryProvider, videoSessionFactoryProvider);
  }

  public static VideoActivityModel proxyProvideVideoActivityModel(
      VideoActivityModule instance,
      NickApi nickApi,
      ContentCollectionQueryParamsProvider contentCollectionQueryParamsProvider,
      ContentCollectionConstraintsProvider contentCollectionConstraintsProvider,
      NickApiAsyncCallsHelperFactory nickApiAsyncCallsHelperFactory,
      VideoSessionFactory videoSessionFactory) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // get never yields a null model.
    return Preconditions.checkNotNull(instance.provideVideoActivityModel(nickApi, contentCollectionQueryParamsProvider, contentCollectionConstraintsProvider, nickApiAsyncCallsHelperFactory, videoSessionFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
