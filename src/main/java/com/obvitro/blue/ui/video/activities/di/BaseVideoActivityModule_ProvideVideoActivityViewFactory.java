/*
 * Produces the VideoActivityView by calling BaseVideoActivityModule.provideVideoActivityView with
 * a RelatedTrayAdapter, a VideoActivityPresenter and a ControlsRootViewIdProvider. Calls flow from
 * get() through the static provideInstance, which resolves the three providers. They end in
 * proxyProvideVideoActivityView, which invokes the module and rejects a null result. The
 * VideoActivityView type it returns is a dependency of several other factories in this package,
 * including those for the view adapter, the scroller and the ad time remaining view.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.common.vmncomponents.ControlsRootViewIdProvider;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityPresenter;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;
import com.obvitro.blue.ui.video.adapters.RelatedTrayAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideVideoActivityViewFactory implements Factory<VideoActivityView> {
  private final BaseVideoActivityModule module;

  private final Provider<RelatedTrayAdapter> relatedTrayAdapterProvider;

  private final Provider<VideoActivityPresenter> videoActivityPresenterProvider;

  /**
   * Despite its name, this field is a Provider of a ControlsRootViewIdProvider, so calling get()
   * on it yields that object, not an id.
   */
  private final Provider<ControlsRootViewIdProvider> controlsRootViewIdProvider;

  public BaseVideoActivityModule_ProvideVideoActivityViewFactory(
      BaseVideoActivityModule module,
      Provider<RelatedTrayAdapter> relatedTrayAdapterProvider,
      Provider<VideoActivityPresenter> videoActivityPresenterProvider,
      Provider<ControlsRootViewIdProvider> controlsRootViewIdProvider) {
    this.module = module;
    this.relatedTrayAdapterProvider = relatedTrayAdapterProvider;
    this.videoActivityPresenterProvider = videoActivityPresenterProvider;
    this.controlsRootViewIdProvider = controlsRootViewIdProvider;
  }

  /**
   * No instance is cached here. Each call yields whatever the module method returns for freshly
   * resolved dependencies.
   */
  @Override
  public VideoActivityView get() {
    return provideInstance(module, relatedTrayAdapterProvider, videoActivityPresenterProvider, controlsRootViewIdProvider);
  }

  public static VideoActivityView provideInstance(
      BaseVideoActivityModule module,
      Provider<RelatedTrayAdapter> relatedTrayAdapterProvider,
      Provider<VideoActivityPresenter> videoActivityPresenterProvider,
      Provider<ControlsRootViewIdProvider> controlsRootViewIdProvider) {
    // Arguments are resolved in the order adapter, presenter, controls provider. An exception from
    // any of them stops the rest and skips the module call.
    return proxyProvideVideoActivityView(module, relatedTrayAdapterProvider.get(), videoActivityPresenterProvider.get(), controlsRootViewIdProvider.get());
  }

  public static BaseVideoActivityModule_ProvideVideoActivityViewFactory create(
      BaseVideoActivityModule module,
      Provider<RelatedTrayAdapter> relatedTrayAdapterProvider,
      Provider<VideoActivityPresenter> videoActivityPresenterProvider,
      Provider<ControlsRootViewIdProvider> controlsRootViewIdProvider) {
    return new BaseVideoActivityModule_ProvideVideoActivityViewFactory(module, relatedTrayAdapterProvider, videoActivityPresenterProvider, controlsRootViewIdProvider);
  }

  public static VideoActivityView proxyProvideVideoActivityView(
      BaseVideoActivityModule instance,
      RelatedTrayAdapter relatedTrayAdapter,
      VideoActivityPresenter presenter,
      ControlsRootViewIdProvider controlsRootViewIdProvider) {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVideoActivityView(relatedTrayAdapter, presenter, controlsRootViewIdProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
