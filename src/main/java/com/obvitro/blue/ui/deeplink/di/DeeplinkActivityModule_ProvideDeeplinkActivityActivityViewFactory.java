/*
 * Builds the deeplink view for injection: get() resolves the presenter, then has the module wrap
 * it in a new DeeplinkActivityViewImpl, and checks that the result isn't null.
 */
package com.obvitro.blue.ui.deeplink.di;

import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityPresenter;
import com.obvitro.blue.ui.deeplink.mvp.DeeplinkActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkActivityModule_ProvideDeeplinkActivityActivityViewFactory implements Factory<DeeplinkActivityView> {
  private final DeeplinkActivityModule module;
  /**
   * Resolved on each get(); through the module this yields the activity, so the view keeps a
   * reference back to it.
   */
  private final Provider<DeeplinkActivityPresenter> activityPresenterProvider;

  public DeeplinkActivityModule_ProvideDeeplinkActivityActivityViewFactory(DeeplinkActivityModule module, Provider<DeeplinkActivityPresenter> activityPresenterProvider) {  
    this.module = module;
    this.activityPresenterProvider = activityPresenterProvider;
  }

  @Override
  public DeeplinkActivityView get() {  
    return provideInstance(module, activityPresenterProvider);
  }

  public static DeeplinkActivityView provideInstance(DeeplinkActivityModule module, Provider<DeeplinkActivityPresenter> activityPresenterProvider) {  
    // The presenter is fetched before the module call, so a failing presenter provider stops the
    // view from being built.
    return proxyProvideDeeplinkActivityActivityView(module, activityPresenterProvider.get());
  }

  public static DeeplinkActivityModule_ProvideDeeplinkActivityActivityViewFactory create(DeeplinkActivityModule module, Provider<DeeplinkActivityPresenter> activityPresenterProvider) {  
    return new DeeplinkActivityModule_ProvideDeeplinkActivityActivityViewFactory(module, activityPresenterProvider);
  }

  /**
   * Each call creates a fresh view object; a null from the module throws NullPointerException with
   * the quoted message.
   */
  public static DeeplinkActivityView proxyProvideDeeplinkActivityActivityView(DeeplinkActivityModule module, DeeplinkActivityPresenter activityPresenter) {  
    return Preconditions.checkNotNull(
        module.provideDeeplinkActivityActivityView(activityPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
