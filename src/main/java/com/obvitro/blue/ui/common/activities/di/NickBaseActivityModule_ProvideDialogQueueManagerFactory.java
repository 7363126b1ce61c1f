/*
 * Wraps NickBaseActivityModule.provideDialogQueueManager as a Factory so a DialogQueueManager is
 * built only when requested. get() takes a NickDialogManager from its provider at that moment and
 * passes it to the module. A null result is rejected with an exception carrying the message below.
 */
package com.obvitro.blue.ui.common.activities.di;

import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseActivityModule_ProvideDialogQueueManagerFactory
    implements Factory<DialogQueueManager> {
  private final NickBaseActivityModule module;
  /**
   * Queried once per get() call, so every queue manager receives whatever dialog manager the
   * provider yields at that time.
   */
  private final Provider<NickDialogManager> nickDialogManagerProvider;

  public NickBaseActivityModule_ProvideDialogQueueManagerFactory(
      NickBaseActivityModule module, Provider<NickDialogManager> nickDialogManagerProvider) {
    this.module = module;
    this.nickDialogManagerProvider = nickDialogManagerProvider;
  }

  @Override
  public DialogQueueManager get() {
    return provideInstance(module, nickDialogManagerProvider);
  }

  public static DialogQueueManager provideInstance(
      NickBaseActivityModule module, Provider<NickDialogManager> nickDialogManagerProvider) {
    return proxyProvideDialogQueueManager(module, nickDialogManagerProvider.get());
  }

  public static NickBaseActivityModule_ProvideDialogQueueManagerFactory create(
      NickBaseActivityModule module, Provider<NickDialogManager> nickDialogManagerProvider) {
    return new NickBaseActivityModule_ProvideDialogQueueManagerFactory(
        module, nickDialogManagerProvider);
  }

  /**
   * Static entry point that takes an already resolved dialog manager instead of a provider; a null
   * from the module causes a NullPointerException through checkNotNull.
   */
  public static DialogQueueManager proxyProvideDialogQueueManager(
      NickBaseActivityModule instance, NickDialogManager nickDialogManager) {
    return Preconditions.checkNotNull(
        instance.provideDialogQueueManager(nickDialogManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
