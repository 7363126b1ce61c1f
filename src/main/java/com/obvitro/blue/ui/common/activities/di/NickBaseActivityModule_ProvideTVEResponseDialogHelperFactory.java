/*
 * Supplies TVEResponseDialogHelper objects by taking a NickDialogManager from its provider on each
 * get() and passing it to NickBaseActivityModule.provideTVEResponseDialogHelper. The module
 * creates a new helper every time. A null return is rejected with a NullPointerException carrying
 * the message in the proxy method.
 */
package com.obvitro.blue.ui.common.activities.di;

import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseActivityModule_ProvideTVEResponseDialogHelperFactory
    implements Factory<TVEResponseDialogHelper> {
  private final NickBaseActivityModule module;
  /**
   * Read on every get(), so whether helpers share one dialog manager depends on what this provider
   * returns across repeated calls.
   */
  private final Provider<NickDialogManager> nickDialogManagerProvider;

  public NickBaseActivityModule_ProvideTVEResponseDialogHelperFactory(
      NickBaseActivityModule module, Provider<NickDialogManager> nickDialogManagerProvider) {
    this.module = module;
    this.nickDialogManagerProvider = nickDialogManagerProvider;
  }

  @Override
  public TVEResponseDialogHelper get() {
    return provideInstance(module, nickDialogManagerProvider);
  }

  public static TVEResponseDialogHelper provideInstance(
      NickBaseActivityModule module, Provider<NickDialogManager> nickDialogManagerProvider) {
    return proxyProvideTVEResponseDialogHelper(module, nickDialogManagerProvider.get());
  }

  public static NickBaseActivityModule_ProvideTVEResponseDialogHelperFactory create(
      NickBaseActivityModule module, Provider<NickDialogManager> nickDialogManagerProvider) {
    return new NickBaseActivityModule_ProvideTVEResponseDialogHelperFactory(
        module, nickDialogManagerProvider);
  }

  /**
   * Usable without a factory instance when the dialog manager is already at hand.
   */
  public static TVEResponseDialogHelper proxyProvideTVEResponseDialogHelper(
      NickBaseActivityModule instance, NickDialogManager nickDialogManager) {
    return Preconditions.checkNotNull(
        instance.provideTVEResponseDialogHelper(nickDialogManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
