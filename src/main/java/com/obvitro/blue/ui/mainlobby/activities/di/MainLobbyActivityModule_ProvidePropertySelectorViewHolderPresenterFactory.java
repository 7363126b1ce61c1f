/*
 * Builds a PropertySelectorViewHolderPresenter for a Dagger graph from five dependencies: the API
 * config, the image spec helper, the view-holder animator, the view-holder touch listener and an
 * image aspect ratio. The constructor and create only store the module and the five providers, and
 * nothing is resolved until get(). get() hands the stored providers to provideInstance. That
 * method pulls one value from each provider and passes them, in a fixed order, to the proxy
 * method, which calls the module and rejects a null result.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderAnimator;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderPresenter;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderTouchListener;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvidePropertySelectorViewHolderPresenterFactory
    implements Factory<PropertySelectorViewHolderPresenter> {
  private final MainLobbyActivityModule module;

  private final Provider<NickAppApiConfig> apiConfigProvider;

  private final Provider<NickImageSpecHelper> imageSpecHelperProvider;

  private final Provider<PropertySelectorViewHolderAnimator> viewHolderAnimatorProvider;

  private final Provider<PropertySelectorViewHolderTouchListener> viewHolderTouchListenerProvider;

  private final Provider<NickImageAspectRatio> aspectRatioProvider;

  public MainLobbyActivityModule_ProvidePropertySelectorViewHolderPresenterFactory(
      MainLobbyActivityModule module,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<NickImageSpecHelper> imageSpecHelperProvider,
      Provider<PropertySelectorViewHolderAnimator> viewHolderAnimatorProvider,
      Provider<PropertySelectorViewHolderTouchListener> viewHolderTouchListenerProvider,
      Provider<NickImageAspectRatio> aspectRatioProvider) {
    this.module = module;
    this.apiConfigProvider = apiConfigProvider;
    this.imageSpecHelperProvider = imageSpecHelperProvider;
    this.viewHolderAnimatorProvider = viewHolderAnimatorProvider;
    this.viewHolderTouchListenerProvider = viewHolderTouchListenerProvider;
    this.aspectRatioProvider = aspectRatioProvider;
  }

  @Override
  public PropertySelectorViewHolderPresenter get() {
    // Each call resolves every provider anew, so the presenter receives whatever those providers
    // return at that moment; no presenter is stored in the factory.
    return provideInstance(
        module,
        apiConfigProvider,
        imageSpecHelperProvider,
        viewHolderAnimatorProvider,
        viewHolderTouchListenerProvider,
        aspectRatioProvider);
  }

  /**
   * Static, so other code can build a presenter from its own providers without creating this
   * factory object. Java evaluates the get() calls below left to right, so a provider that throws
   * stops the call before any later provider is touched and before the module runs.
   */
  public static PropertySelectorViewHolderPresenter provideInstance(
      MainLobbyActivityModule module,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<NickImageSpecHelper> imageSpecHelperProvider,
      Provider<PropertySelectorViewHolderAnimator> viewHolderAnimatorProvider,
      Provider<PropertySelectorViewHolderTouchListener> viewHolderTouchListenerProvider,
      Provider<NickImageAspectRatio> aspectRatioProvider) {
    return proxyProvidePropertySelectorViewHolderPresenter(
        module,
        apiConfigProvider.get(),
        imageSpecHelperProvider.get(),
        viewHolderAnimatorProvider.get(),
        viewHolderTouchListenerProvider.get(),
        aspectRatioProvider.get());
  }

  public static MainLobbyActivityModule_ProvidePropertySelectorViewHolderPresenterFactory create(
      MainLobbyActivityModule module,
      Provider<NickAppApiConfig> apiConfigProvider,
      Provider<NickImageSpecHelper> imageSpecHelperProvider,
      Provider<PropertySelectorViewHolderAnimator> viewHolderAnimatorProvider,
      Provider<PropertySelectorViewHolderTouchListener> viewHolderTouchListenerProvider,
      Provider<NickImageAspectRatio> aspectRatioProvider) {
    return new MainLobbyActivityModule_ProvidePropertySelectorViewHolderPresenterFactory(
        module,
        apiConfigProvider,
        imageSpecHelperProvider,
        viewHolderAnimatorProvider,
        viewHolderTouchListenerProvider,
        aspectRatioProvider);
  }

  /**
   * The call passes the arguments by position, so their order must match the module method's
   * signature: config, helper, animator, listener, ratio, one to one with the provider fields
   * above. A null from the module throws NullPointerException with the message below and never
   * reaches the caller.
   */
  public static PropertySelectorViewHolderPresenter proxyProvidePropertySelectorViewHolderPresenter(
      MainLobbyActivityModule module,
      NickAppApiConfig config,
      NickImageSpecHelper helper,
      PropertySelectorViewHolderAnimator animator,
      PropertySelectorViewHolderTouchListener listener,
      NickImageAspectRatio ratio) {
    return Preconditions.checkNotNull(
        module.providePropertySelectorViewHolderPresenter(config, helper, animator, listener, ratio),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
