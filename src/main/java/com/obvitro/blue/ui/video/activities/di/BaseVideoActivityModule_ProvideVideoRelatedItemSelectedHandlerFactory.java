/*
 * Supplies a VideoRelatedItemSelectedHandler from
 * BaseVideoActivityModule.provideVideoRelatedItemSelectedHandler, given a VideoActivityModel and a
 * RelatedTrayAdapter. get() forwards the module and both providers to provideInstance. That method
 * resolves them and calls the proxy method, which invokes the module and rejects null.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.video.VideoRelatedItemSelectedHandler;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;
import com.obvitro.blue.ui.video.adapters.RelatedTrayAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideVideoRelatedItemSelectedHandlerFactory implements Factory<VideoRelatedItemSelectedHandler> {
  private final BaseVideoActivityModule module;

  private final Provider<VideoActivityModel> modelProvider;

  /**
   * Supplies the same RelatedTrayAdapter type that the view, view adapter and scroller factories
   * in this package also take.
   */
  private final Provider<RelatedTrayAdapter> adapterProvider;

  public BaseVideoActivityModule_ProvideVideoRelatedItemSelectedHandlerFactory(
      BaseVideoActivityModule module,
      Provider<VideoActivityModel> modelProvider,
      Provider<RelatedTrayAdapter> adapterProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * The module is asked again on every call, because no handler is kept here.
   */
  @Override
  public VideoRelatedItemSelectedHandler get() {
    return provideInstance(module, modelProvider, adapterProvider);
  }

  public static VideoRelatedItemSelectedHandler provideInstance(
      BaseVideoActivityModule module,
      Provider<VideoActivityModel> modelProvider,
      Provider<RelatedTrayAdapter> adapterProvider) {
    // The model is resolved before the adapter, following Java's left-to-right argument
    // evaluation.
    return proxyProvideVideoRelatedItemSelectedHandler(module, modelProvider.get(), adapterProvider.get());
  }

  public static BaseVideoActivityModule_ProvideVideoRelatedItemSelectedHandlerFactory create(
      BaseVideoActivityModule module,
      Provider<VideoActivityModel> modelProvider,
      Provider<RelatedTrayAdapter> adapterProvider) {
    return new BaseVideoActivityModule_ProvideVideoRelatedItemSelectedHandlerFactory(module, modelProvider, adapterProvider);
  }

  public static VideoRelatedItemSelectedHandler proxyProvideVideoRelatedItemSelectedHandler(
      BaseVideoActivityModule instance,
      VideoActivityModel model,
      RelatedTrayAdapter adapter) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideVideoRelatedItemSelectedHandler(model, adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
