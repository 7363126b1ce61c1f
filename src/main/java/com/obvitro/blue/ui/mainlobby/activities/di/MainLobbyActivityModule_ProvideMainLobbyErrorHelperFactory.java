/*
 * Creates the BaseMainLobbyActivityFetchHelper that Dagger binds for the main lobby, by delegating
 * to MainLobbyActivityModule.provideMainLobbyErrorHelper. A DialogQueueManager, a
 * LoadingScreenHelper and a NickConnectivityManager come from stored providers. get sends them
 * through provideInstance, which resolves each one, and then through the proxy, which calls the
 * module and rejects a null result. Each get repeats the module call, since the factory stores no
 * result.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivityFetchHelper;
import com.obvitro.olmec.http.NickConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The bound type is BaseMainLobbyActivityFetchHelper, so injection points request that type even
 * though the module method and this class carry the ErrorHelper name.
 */
public final class MainLobbyActivityModule_ProvideMainLobbyErrorHelperFactory implements Factory<BaseMainLobbyActivityFetchHelper> {
  private final MainLobbyActivityModule module;

  private final Provider<DialogQueueManager> dialogQueueManagerProvider;

  private final Provider<LoadingScreenHelper> loadingScreenHelperProvider;

  private final Provider<NickConnectivityManager> connectivityManagerProvider;

  public MainLobbyActivityModule_ProvideMainLobbyErrorHelperFactory(
      MainLobbyActivityModule module,
      Provider<DialogQueueManager> dialogQueueManagerProvider,
      Provider<LoadingScreenHelper> loadingScreenHelperProvider,
      Provider<NickConnectivityManager> connectivityManagerProvider) {  
    // Keeps the providers unresolved until get, so building this factory creates none of the three
    // helpers.
    this.module = module;
    this.dialogQueueManagerProvider = dialogQueueManagerProvider;
    this.loadingScreenHelperProvider = loadingScreenHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public BaseMainLobbyActivityFetchHelper get() {  
    return provideInstance(module, dialogQueueManagerProvider, loadingScreenHelperProvider, connectivityManagerProvider);
  }

  public static BaseMainLobbyActivityFetchHelper provideInstance(
        MainLobbyActivityModule module, 
        Provider<DialogQueueManager> dialogQueueManagerProvider, 
        Provider<LoadingScreenHelper> loadingScreenHelperProvider, 
        Provider<NickConnectivityManager> connectivityManagerProvider) {  
    // Providers are asked in argument order: dialog queue, then loading screen, then connectivity.
    // A throw from one skips the rest and the module call.
    return proxyProvideMainLobbyErrorHelper(module, dialogQueueManagerProvider.get(), loadingScreenHelperProvider.get(), connectivityManagerProvider.get());
  }

  public static MainLobbyActivityModule_ProvideMainLobbyErrorHelperFactory create(
      MainLobbyActivityModule module,
      Provider<DialogQueueManager> dialogQueueManagerProvider,
      Provider<LoadingScreenHelper> loadingScreenHelperProvider,
      Provider<NickConnectivityManager> connectivityManagerProvider) {  
    // Static equivalent of the constructor, with identical argument order.
    return new MainLobbyActivityModule_ProvideMainLobbyErrorHelperFactory(module, dialogQueueManagerProvider, loadingScreenHelperProvider, connectivityManagerProvider);
  }

  /**
   * <p>Proxies {@link MainLobbyActivityModule#provideMainLobbyErrorHelper}.
   */
  public static BaseMainLobbyActivityFetchHelper proxyProvideMainLobbyErrorHelper(
      MainLobbyActivityModule instance, 
      DialogQueueManager dialogQueueManager, 
      LoadingScreenHelper loadingScreenHelper, 
      NickConnectivityManager connectivityManager) {  
    // A null from the module turns into a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideMainLobbyErrorHelper(dialogQueueManager, loadingScreenHelper, connectivityManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
