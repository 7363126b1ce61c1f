/*
 * Builds a VideoActivityViewAdapter by calling
 * BaseVideoActivityModule.provideVideoActivityViewAdapter. The factory holds the module and four
 * dependency providers. get() hands them to the static provideInstance, which resolves each
 * provider and passes the plain values to proxyProvideVideoActivityViewAdapter. That method runs
 * the module method and rejects a null result. Because these methods are static, a caller can
 * build the adapter without an instance of this factory.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.common.utils.UIContentHelper;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;
import com.obvitro.blue.ui.video.adapters.RelatedTrayAdapter;
import com.obvitro.blue.ui.video.adapters.VideoActivityViewAdapter;
import com.obvitro.blue.ui.video.adapters.VideoActivityViewAdapterScroller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideVideoActivityViewAdapterFactory implements Factory<VideoActivityViewAdapter> {
  /**
   * The module whose provideVideoActivityViewAdapter does the actual construction.
   */
  private final BaseVideoActivityModule module;

  private final Provider<RelatedTrayAdapter> relatedTrayAdapterProvider;

  private final Provider<VideoActivityView> viewProvider;

  private final Provider<UIContentHelper> uiContentHelperProvider;

  /**
   * Supplies a VideoActivityViewAdapterScroller, the same type that
   * BaseVideoActivityModule_ProvideVideoActivityViewAdapterScrollerFactory returns.
   */
  private final Provider<VideoActivityViewAdapterScroller> scrollerProvider;

  public BaseVideoActivityModule_ProvideVideoActivityViewAdapterFactory(
      BaseVideoActivityModule module,
      Provider<RelatedTrayAdapter> relatedTrayAdapterProvider,
      Provider<VideoActivityView> viewProvider,
      Provider<UIContentHelper> uiContentHelperProvider,
      Provider<VideoActivityViewAdapterScroller> scrollerProvider) {
    this.module = module;
    this.relatedTrayAdapterProvider = relatedTrayAdapterProvider;
    this.viewProvider = viewProvider;
    this.uiContentHelperProvider = uiContentHelperProvider;
    this.scrollerProvider = scrollerProvider;
  }

  /**
   * No result is kept here, so every call runs the module method again with freshly resolved
   * dependencies.
   */
  @Override
  public VideoActivityViewAdapter get() {
    return provideInstance(
        module,
        relatedTrayAdapterProvider,
        viewProvider,
        uiContentHelperProvider,
        scrollerProvider);
  }

  public static VideoActivityViewAdapter provideInstance(
      BaseVideoActivityModule module,
      Provider<RelatedTrayAdapter> relatedTrayAdapterProvider,
      Provider<VideoActivityView> viewProvider,
      Provider<UIContentHelper> uiContentHelperProvider,
      Provider<VideoActivityViewAdapterScroller> scrollerProvider) {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // relatedTrayAdapter, view, uiContentHelper, scroller. If one throws, the later ones are not
    // queried and the module is never called.
    return proxyProvideVideoActivityViewAdapter(module, relatedTrayAdapterProvider.get(), viewProvider.get(), uiContentHelperProvider.get(), scrollerProvider.get());
  }

  public static BaseVideoActivityModule_ProvideVideoActivityViewAdapterFactory create(
      BaseVideoActivityModule module,
      Provider<RelatedTrayAdapter> relatedTrayAdapterProvider,
      Provider<VideoActivityView> viewProvider,
      Provider<UIContentHelper> uiContentHelperProvider,
      Provider<VideoActivityViewAdapterScroller> scrollerProvider) {
    // Only stores references. Nothing is resolved or checked until get() runs, so a null module or
    // provider fails then rather than here.
    return new BaseVideoActivityModule_ProvideVideoActivityViewAdapterFactory(module, relatedTrayAdapterProvider, viewProvider, uiContentHelperProvider, scrollerProvider);
  }

  public static VideoActivityViewAdapter proxyProvideVideoActivityViewAdapter(
      BaseVideoActivityModule instance,
      RelatedTrayAdapter relatedTrayAdapter,
      VideoActivityView view,
      UIContentHelper uiContentHelper,
      VideoActivityViewAdapterScroller scroller) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so get() never hands back null.
    return Preconditions.checkNotNull(instance.provideVideoActivityViewAdapter(relatedTrayAdapter, view, uiContentHelper, scroller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
