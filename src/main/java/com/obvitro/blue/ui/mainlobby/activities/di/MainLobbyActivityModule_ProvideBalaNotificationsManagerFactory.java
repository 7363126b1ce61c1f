/*
 * Supplies BalaNotificationsManager to the object graph by calling the module's
 * provideBalaNotificationsManager with a NickApi and a NickDialogManager taken from their
 * providers. The instance get, the static provideInstance and the static proxy all pass the result
 * through Preconditions.checkNotNull. A null from the module therefore ends in a
 * NullPointerException carrying the @Provides message rather than reaching an injection site.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.common.views.bala.BalaNotificationsManager;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideBalaNotificationsManagerFactory implements Factory<BalaNotificationsManager> {
  private final MainLobbyActivityModule module;

  private final Provider<NickApi> nickApiProvider;

  private final Provider<NickDialogManager> dialogManagerProvider;

  public MainLobbyActivityModule_ProvideBalaNotificationsManagerFactory(MainLobbyActivityModule module, Provider<NickApi> nickApiProvider, Provider<NickDialogManager> dialogManagerProvider) {  
    this.module = module;
    this.nickApiProvider = nickApiProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override 
  public BalaNotificationsManager get() {  
    // Both providers are asked anew on every call and the module method is unscoped, so each get
    // returns a new manager.
    return Preconditions.checkNotNull(
        module.provideBalaNotificationsManager(nickApiProvider.get(), dialogManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of get, for callers that hold the module and providers but no factory instance.
   */
  public static BalaNotificationsManager provideInstance(MainLobbyActivityModule module, Provider<NickApi> nickApiProvider, Provider<NickDialogManager> dialogManagerProvider) {    return Preconditions.checkNotNull(
        module.provideBalaNotificationsManager(nickApiProvider.get(), dialogManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainLobbyActivityModule_ProvideBalaNotificationsManagerFactory create(MainLobbyActivityModule module, Provider<NickApi> nickApiProvider, Provider<NickDialogManager> dialogManagerProvider) {  
    return new MainLobbyActivityModule_ProvideBalaNotificationsManagerFactory(module, nickApiProvider, dialogManagerProvider);
  }

  /**
   * Proxies {@link MainLobbyActivityModule#provideBalaNotificationsManager(NickApi, NickDialogManager) }.
   */
  public static BalaNotificationsManager proxyProvideBalaNotificationsManager(MainLobbyActivityModule instance, NickApi nickApi, NickDialogManager dialogManager) {
    // Takes ready-made objects instead of providers, so no provider lookup happens here.
    return Preconditions.checkNotNull(instance.provideBalaNotificationsManager(nickApi, dialogManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
