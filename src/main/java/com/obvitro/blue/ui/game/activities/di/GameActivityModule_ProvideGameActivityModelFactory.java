/*
 * Produces GameActivityModel values by resolving the API, API config and URI parameter sticker
 * providers and passing them to the module's provideGameActivityModel. Each get repeats that
 * resolution with no caching of its own, and a null model from the module raises
 * NullPointerException.
 */
package com.obvitro.blue.ui.game.activities.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.ui.game.activities.mvp.GameActivityModel;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.UriParametersSticker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameActivityModule_ProvideGameActivityModelFactory implements Factory<GameActivityModel> {
  private final GameActivityModule module;

  /**
   * Only the asynchronous module of this API reaches the model; the module extracts it.
   */
  private final Provider<NickApi> nickApiProvider;

  private final Provider<NickAppApiConfig> apiConfigProvider;

  private final Provider<UriParametersSticker> uriParametersStickerProvider;

  public GameActivityModule_ProvideGameActivityModelFactory(
      GameActivityModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<UriParametersSticker> uriParametersStickerProvider) {
    this.module = module;
    this.nickApiProvider = nickApiProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.uriParametersStickerProvider = uriParametersStickerProvider;
  }

  /**
   * Other factories that need the model receive it through a provider like this one, so each of
   * their gets can trigger a new model build unless the component scopes it.
   */
  @Override
  public GameActivityModel get() {
    return provideInstance(module, nickApiProvider, apiConfigProvider, uriParametersStickerProvider);
  }

  public static GameActivityModel provideInstance(
      GameActivityModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<UriParametersSticker> uriParametersStickerProvider) {
    // Dependencies are resolved left to right before the module method runs, so a failure in any
    // provider stops the model from being built.
    return proxyProvideGameActivityModel(module, nickApiProvider.get(), apiConfigProvider.get(), uriParametersStickerProvider.get());
  }

  public static GameActivityModule_ProvideGameActivityModelFactory create(
      GameActivityModule module,
      Provider<NickApi> nickApiProvider,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<UriParametersSticker> uriParametersStickerProvider) {
    return new GameActivityModule_ProvideGameActivityModelFactory(module, nickApiProvider, apiConfigProvider, uriParametersStickerProvider);
  }

  public static GameActivityModel proxyProvideGameActivityModel(
      GameActivityModule instance,
      NickApi nickApi,
      NickAppApiConfig nickAppApiConfig,
      UriParametersSticker uriParametersSticker) {
    return Preconditions.checkNotNull(
        instance.provideGameActivityModel(nickApi, nickAppApiConfig, uriParametersSticker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
