/*
 * Supplies NickConnectivityManager by feeding the module a Context, the platform
 * ConnectivityManager and an InternetConnectionStatus.ChangeNotifier. get() resolves the three
 * providers in that order and passes the results to proxyProvideNickConnectivityManager, which
 * throws NullPointerException if the module returns null. create() and the constructor only store
 * the providers, so nothing is resolved until get() is called.
 */
package com.obvitro.blue.application.di;

import android.content.Context;
import android.net.ConnectivityManager;

import com.obvitro.olmec.http.InternetConnectionStatus;
import com.obvitro.olmec.http.NickConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideNickConnectivityManagerFactory implements Factory<NickConnectivityManager> {
  private final NickBaseAppModule module;
  private final Provider<Context> contextProvider;
  /**
   * The system ConnectivityManager comes through its own provider rather than being looked up from
   * the Context in this class.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;
  /**
   * Notifier handed to the module together with the two other dependencies; it is resolved on each
   * get() like them.
   */
  private final Provider<InternetConnectionStatus.ChangeNotifier> internetConnectionStatusChangeNotifierProvider;

  public NickBaseAppModule_ProvideNickConnectivityManagerFactory(NickBaseAppModule module, Provider<Context> contextProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<InternetConnectionStatus.ChangeNotifier> internetConnectionStatusChangeNotifierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.internetConnectionStatusChangeNotifierProvider = internetConnectionStatusChangeNotifierProvider;
  }

  @Override
  public NickConnectivityManager get() {
    return provideInstance(module, contextProvider, connectivityManagerProvider, internetConnectionStatusChangeNotifierProvider);
  }

  /**
   * Static so callers holding a module and providers can obtain an instance without building the
   * factory; arguments are fetched left to right, and a throwing provider stops the call before
   * the module runs.
   */
  public static NickConnectivityManager provideInstance(NickBaseAppModule module, Provider<Context> contextProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<InternetConnectionStatus.ChangeNotifier> internetConnectionStatusChangeNotifierProvider) {
    return proxyProvideNickConnectivityManager(module, contextProvider.get(), connectivityManagerProvider.get(), internetConnectionStatusChangeNotifierProvider.get());
  }

  public static NickBaseAppModule_ProvideNickConnectivityManagerFactory create(NickBaseAppModule module, Provider<Context> contextProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<InternetConnectionStatus.ChangeNotifier> internetConnectionStatusChangeNotifierProvider) {
    return new NickBaseAppModule_ProvideNickConnectivityManagerFactory(module, contextProvider, connectivityManagerProvider, internetConnectionStatusChangeNotifierProvider);
  }

  public static NickConnectivityManager proxyProvideNickConnectivityManager(NickBaseAppModule instance, Context context, ConnectivityManager connectivityManager, InternetConnectionStatus.ChangeNotifier internetConnectionStatusChangeNotifier) {
    // A null result from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideNickConnectivityManager(context, connectivityManager, internetConnectionStatusChangeNotifier), "Cannot return null from a non-@Nullable @Provides method");
  }
}
