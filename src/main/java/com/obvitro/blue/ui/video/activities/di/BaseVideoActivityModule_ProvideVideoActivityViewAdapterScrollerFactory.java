/*
 * Supplies a VideoActivityViewAdapterScroller by calling
 * BaseVideoActivityModule.provideVideoActivityViewAdapterScroller with a RelatedTrayAdapter and a
 * VideoActivityView. get() forwards the stored module and providers to provideInstance. That
 * method resolves both providers and passes them to the proxy method, which checks the result for
 * null.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;
import com.obvitro.blue.ui.video.adapters.RelatedTrayAdapter;
import com.obvitro.blue.ui.video.adapters.VideoActivityViewAdapterScroller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its output type is the one the view adapter factory in this package takes through its scroller
 * provider.
 */
public final class BaseVideoActivityModule_ProvideVideoActivityViewAdapterScrollerFactory implements Factory<VideoActivityViewAdapterScroller> {
  private final BaseVideoActivityModule module;

  private final Provider<RelatedTrayAdapter> relatedTrayAdapterProvider;

  private final Provider<VideoActivityView> viewProvider;

  public BaseVideoActivityModule_ProvideVideoActivityViewAdapterScrollerFactory(
      BaseVideoActivityModule module,
      Provider<RelatedTrayAdapter> relatedTrayAdapterProvider,
      Provider<VideoActivityView> viewProvider) {
    this.module = module;
    this.relatedTrayAdapterProvider = relatedTrayAdapterProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VideoActivityViewAdapterScroller get() {
    // Every call runs the module method again, because this class keeps no instance between calls.
    return provideInstance(module, relatedTrayAdapterProvider, viewProvider);
  }

  public static VideoActivityViewAdapterScroller provideInstance(
      BaseVideoActivityModule module,
      Provider<RelatedTrayAdapter> relatedTrayAdapterProvider,
      Provider<VideoActivityView> viewProvider) {
    // The adapter provider is resolved before the view provider, following Java's left-to-right
    // argument order.
    return proxyProvideVideoActivityViewAdapterScroller(module, relatedTrayAdapterProvider.get(), viewProvider.get());
  }

  public static BaseVideoActivityModule_ProvideVideoActivityViewAdapterScrollerFactory create(
      BaseVideoActivityModule module,
      Provider<RelatedTrayAdapter> relatedTrayAdapterProvider,
      Provider<VideoActivityView> viewProvider) {
    return new BaseVideoActivityModule_ProvideVideoActivityViewAdapterScrollerFactory(module, relatedTrayAdapterProvider, viewProvider);
  }

  public static VideoActivityViewAdapterScroller proxyProvideVideoActivityViewAdapterScroller(
      BaseVideoActivityModule instance,
      RelatedTrayAdapter adapter,
      VideoActivityView view) {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // null return.
    return Preconditions.checkNotNull(instance.provideVideoActivityViewAdapterScroller(adapter, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
