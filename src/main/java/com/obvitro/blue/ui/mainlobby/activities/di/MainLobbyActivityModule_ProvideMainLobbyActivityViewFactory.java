/*
 * Produces the MainLobbyActivityView that Dagger injects, by handing five collaborators to
 * MainLobbyActivityModule.provideMainLobbyActivityView. The stored providers cover a
 * PropertySelectorAdapter, hide and show animators for the nav bar, a nav bar positioner and a
 * BaseMainLobbyActivityView.NotificationCountExtension. get calls provideInstance, which resolves
 * every provider and passes the results to the proxy. The proxy calls the module and throws if it
 * returns null. The factory keeps no view of its own, so each get builds through the module
 * afresh.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.mainlobby.activities.mvp.BaseMainLobbyActivityView;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityView;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarHideAnimator;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarPositioner;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarShowAnimator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideMainLobbyActivityViewFactory implements Factory<MainLobbyActivityView> {
  /**
   * The same module instance serves every get, so any state the module holds is shared across all
   * views this factory yields.
   */
  private final MainLobbyActivityModule module;

  private final Provider<PropertySelectorAdapter> propertySelectorAdapterProvider;

  private final Provider<MainLobbyNavBarHideAnimator> navBarHideAnimatorProvider;

  private final Provider<MainLobbyNavBarShowAnimator> navBarShowAnimatorProvider;

  /**
   * Resolved on each get like the other providers, so whether the view gets a fresh or a shared
   * positioner depends on the binding behind this provider.
   */
  private final Provider<MainLobbyNavBarPositioner> navBarPositionerProvider;

  private final Provider<BaseMainLobbyActivityView.NotificationCountExtension> notificationCountExtensionProvider;

  public MainLobbyActivityModule_ProvideMainLobbyActivityViewFactory(
      MainLobbyActivityModule module,
      Provider<PropertySelectorAdapter> propertySelectorAdapterProvider,
      Provider<MainLobbyNavBarHideAnimator> navBarHideAnimatorProvider,
      Provider<MainLobbyNavBarShowAnimator> navBarShowAnimatorProvider,
      Provider<MainLobbyNavBarPositioner> navBarPositionerProvider,
      Provider<BaseMainLobbyActivityView.NotificationCountExtension> notificationCountExtensionProvider) {  
    // Stores the providers without resolving them, so construction never triggers creation of the
    // view's collaborators.
    this.module = module;
    this.propertySelectorAdapterProvider = propertySelectorAdapterProvider;
    this.navBarHideAnimatorProvider = navBarHideAnimatorProvider;
    this.navBarShowAnimatorProvider = navBarShowAnimatorProvider;
    this.navBarPositionerProvider = navBarPositionerProvider;
    this.notificationCountExtensionProvider = notificationCountExtensionProvider;
  }

  @Override
  public MainLobbyActivityView get() {  
    return provideInstance(module, propertySelectorAdapterProvider, navBarHideAnimatorProvider, navBarShowAnimatorProvider, navBarPositionerProvider, notificationCountExtensionProvider);
  }

  public static MainLobbyActivityView provideInstance(
        MainLobbyActivityModule module, 
        Provider<PropertySelectorAdapter> propertySelectorAdapterProvider, 
        Provider<MainLobbyNavBarHideAnimator> navBarHideAnimatorProvider, 
        Provider<MainLobbyNavBarShowAnimator> navBarShowAnimatorProvider, 
        Provider<MainLobbyNavBarPositioner> navBarPositionerProvider, 
        Provider<BaseMainLobbyActivityView.NotificationCountExtension> notificationCountExtensionProvider) {  
    // Java evaluates these arguments left to right, so the adapter is resolved first and the
    // notification count extension last. An exception from any provider stops the later ones, and
    // the module is never called.
    return proxyProvideMainLobbyActivityView(module, propertySelectorAdapterProvider.get(), navBarHideAnimatorProvider.get(), navBarShowAnimatorProvider.get(), navBarPositionerProvider.get(), notificationCountExtensionProvider.get());
  }

  public static MainLobbyActivityModule_ProvideMainLobbyActivityViewFactory create(
      MainLobbyActivityModule module,
      Provider<PropertySelectorAdapter> propertySelectorAdapterProvider,
      Provider<MainLobbyNavBarHideAnimator> navBarHideAnimatorProvider,
      Provider<MainLobbyNavBarShowAnimator> navBarShowAnimatorProvider,
      Provider<MainLobbyNavBarPositioner> navBarPositionerProvider,
      Provider<BaseMainLobbyActivityView.NotificationCountExtension> notificationCountExtensionProvider) {  
    // Equivalent to the constructor; a static entry point that takes the same six arguments in the
    // same order.
    return new MainLobbyActivityModule_ProvideMainLobbyActivityViewFactory(module, propertySelectorAdapterProvider, navBarHideAnimatorProvider, navBarShowAnimatorProvider, navBarPositionerProvider, notificationCountExtensionProvider);
  }

  /**
   * <p>Proxies {@link MainLobbyActivityModule#provideMainLobbyActivityView}.
   */
  public static MainLobbyActivityView proxyProvideMainLobbyActivityView(
      MainLobbyActivityModule instance, 
      PropertySelectorAdapter propertySelectorAdapter, 
      MainLobbyNavBarHideAnimator navBarHideAnimator, 
      MainLobbyNavBarShowAnimator navBarShowAnimator, 
      MainLobbyNavBarPositioner navBarPositioner, 
      BaseMainLobbyActivityView.NotificationCountExtension notificationCountExtension) {  
    // Throws NullPointerException with the message below when the module's method returns null, so
    // callers of get never see a null view.
    return Preconditions.checkNotNull(
        instance.provideMainLobbyActivityView(propertySelectorAdapter, navBarHideAnimator, navBarShowAnimator, navBarPositioner, notificationCountExtension), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
