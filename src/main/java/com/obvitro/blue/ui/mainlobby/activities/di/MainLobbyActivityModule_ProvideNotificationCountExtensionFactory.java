/*
 * Supplies the NotificationCountExtension nested in BaseMainLobbyActivityView by calling the
 * no-argument provide method on MainLobbyActivityModule. get() runs through provideInstance to
 * proxyProvideNotificationCountExtension, which rejects null. Each get() calls the module afresh.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.mainlobby.activities.mvp.BaseMainLobbyActivityView.NotificationCountExtension;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainLobbyActivityModule_ProvideNotificationCountExtensionFactory implements Factory<NotificationCountExtension> {
  private final MainLobbyActivityModule module;

  public MainLobbyActivityModule_ProvideNotificationCountExtensionFactory(MainLobbyActivityModule module) {
    this.module = module;
  }

  @Override
  public NotificationCountExtension get() {  
    return provideInstance(module);
  }

  public static NotificationCountExtension provideInstance(MainLobbyActivityModule module) {
    return proxyProvideNotificationCountExtension(module);
  }

  public static MainLobbyActivityModule_ProvideNotificationCountExtensionFactory create(MainLobbyActivityModule module) {
    return new MainLobbyActivityModule_ProvideNotificationCountExtensionFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below if the module's method returns null.
   */
  public static NotificationCountExtension proxyProvideNotificationCountExtension(MainLobbyActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationCountExtension(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
