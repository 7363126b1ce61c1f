/*
 * Builds TVEMessageDialogHelper objects from a NickDialogManager and a
 * TVEMessageDialogBundleProvider, each taken from its own provider when get() runs. The resolved
 * values go to NickBaseActivityModule.provideTVEMessageDialogHelper. A null result is turned into
 * a NullPointerException by the shared check. create() and the constructor only store the module
 * and providers; nothing is resolved until get().
 */
package com.obvitro.blue.ui.common.activities.di;

import com.obvitro.blue.common.tve.TVEMessageDialogBundleProvider;
import com.obvitro.blue.common.tve.TVEMessageDialogHelper;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseActivityModule_ProvideTVEMessageDialogHelperFactory
    implements Factory<TVEMessageDialogHelper> {
  private final NickBaseActivityModule module;
  private final Provider<NickDialogManager> nickDialogManagerProvider;
  /**
   * Despite its name this is a Provider of the bundle provider, not the bundle provider itself;
   * the proxy method's parameter of the same name is the resolved object.
   */
  private final Provider<TVEMessageDialogBundleProvider> bundleProvider;

  public NickBaseActivityModule_ProvideTVEMessageDialogHelperFactory(
      NickBaseActivityModule module,
      Provider<NickDialogManager> nickDialogManagerProvider,
      Provider<TVEMessageDialogBundleProvider> bundleProvider) {
    this.module = module;
    this.nickDialogManagerProvider = nickDialogManagerProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TVEMessageDialogHelper get() {
    return provideInstance(module, nickDialogManagerProvider, bundleProvider);
  }

  public static TVEMessageDialogHelper provideInstance(
      NickBaseActivityModule module,
      Provider<NickDialogManager> nickDialogManagerProvider,
      Provider<TVEMessageDialogBundleProvider> bundleProvider) {
    // The dialog manager is resolved first and then the bundle provider, following Java's
    // left-to-right argument evaluation.
    return proxyProvideTVEMessageDialogHelper(
        module, nickDialogManagerProvider.get(), bundleProvider.get());
  }

  public static NickBaseActivityModule_ProvideTVEMessageDialogHelperFactory create(
      NickBaseActivityModule module,
      Provider<NickDialogManager> nickDialogManagerProvider,
      Provider<TVEMessageDialogBundleProvider> bundleProvider) {
    return new NickBaseActivityModule_ProvideTVEMessageDialogHelperFactory(
        module, nickDialogManagerProvider, bundleProvider);
  }

  public static TVEMessageDialogHelper proxyProvideTVEMessageDialogHelper(
      NickBaseActivityModule instance,
      NickDialogManager nickDialogManager,
      TVEMessageDialogBundleProvider bundleProvider) {
    return Preconditions.checkNotNull(
        instance.provideTVEMessageDialogHelper(nickDialogManager, bundleProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
