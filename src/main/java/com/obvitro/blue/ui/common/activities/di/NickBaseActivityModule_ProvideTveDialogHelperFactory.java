/*
 * Assembles the TVEDialogHelper from four dependencies: a TVEAuthManager, a NickDialogManager, and
 * the response and message dialog helpers. Each is held as a Provider and resolved only when get()
 * is called. The results are handed to NickBaseActivityModule.provideTveDialogHelper, which
 * returns a MobileTVEDialogHelper. A null from the module is rejected by the shared check.
 */
package com.obvitro.blue.ui.common.activities.di;

import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.common.tve.TVEMessageDialogHelper;
import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseActivityModule_ProvideTveDialogHelperFactory
    implements Factory<TVEDialogHelper> {
  private final NickBaseActivityModule module;
  private final Provider<TVEAuthManager> tveAuthManagerProvider;
  /**
   * Named dialogManagerProvider here, but it feeds the nickDialogManager parameter of the module
   * method.
   */
  private final Provider<NickDialogManager> dialogManagerProvider;
  private final Provider<TVEResponseDialogHelper> tveResponseDialogHelperProvider;
  private final Provider<TVEMessageDialogHelper> tveMessageDialogHelperProvider;

  public NickBaseActivityModule_ProvideTveDialogHelperFactory(
      NickBaseActivityModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<NickDialogManager> dialogManagerProvider,
      Provider<TVEResponseDialogHelper> tveResponseDialogHelperProvider,
      Provider<TVEMessageDialogHelper> tveMessageDialogHelperProvider) {
    this.module = module;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.tveResponseDialogHelperProvider = tveResponseDialogHelperProvider;
    this.tveMessageDialogHelperProvider = tveMessageDialogHelperProvider;
  }

  @Override
  public TVEDialogHelper get() {
    // Passes the providers rather than resolved values, so resolution happens in provideInstance.
    return provideInstance(
        module,
        tveAuthManagerProvider,
        dialogManagerProvider,
        tveResponseDialogHelperProvider,
        tveMessageDialogHelperProvider);
  }

  public static TVEDialogHelper provideInstance(
      NickBaseActivityModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<NickDialogManager> dialogManagerProvider,
      Provider<TVEResponseDialogHelper> tveResponseDialogHelperProvider,
      Provider<TVEMessageDialogHelper> tveMessageDialogHelperProvider) {
    // Providers are queried in parameter order: auth manager, dialog manager, response helper,
    // then message helper. Java evaluates arguments left to right, so a failure in an earlier
    // provider stops the later ones from being called.
    return proxyProvideTveDialogHelper(
        module,
        tveAuthManagerProvider.get(),
        dialogManagerProvider.get(),
        tveResponseDialogHelperProvider.get(),
        tveMessageDialogHelperProvider.get());
  }

  /**
   * Stores the five arguments without calling any provider, so a factory can be built before its
   * dependencies are resolved.
   */
  public static NickBaseActivityModule_ProvideTveDialogHelperFactory create(
      NickBaseActivityModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<NickDialogManager> dialogManagerProvider,
      Provider<TVEResponseDialogHelper> tveResponseDialogHelperProvider,
      Provider<TVEMessageDialogHelper> tveMessageDialogHelperProvider) {
    return new NickBaseActivityModule_ProvideTveDialogHelperFactory(
        module,
        tveAuthManagerProvider,
        dialogManagerProvider,
        tveResponseDialogHelperProvider,
        tveMessageDialogHelperProvider);
  }

  /**
   * Final step shared by get() and provideInstance: calls the module and throws a
   * NullPointerException if it returns null.
   */
  public static TVEDialogHelper proxyProvideTveDialogHelper(
      NickBaseActivityModule instance,
      TVEAuthManager tveAuthManager,
      NickDialogManager nickDialogManager,
      TVEResponseDialogHelper tveResponseDialogHelper,
      TVEMessageDialogHelper tveMessageDialogHelper) {
    return Preconditions.checkNotNull(
        instance.provideTveDialogHelper(
            tveAuthManager, nickDialogManager, tveResponseDialogHelper, tveMessageDialogHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
