/*
 * Produces a TVEAuthErrorDialogHelper from GameActivityModule, giving the module a
 * DialogQueueManager. get() forwards the stored module and provider to provideInstance, which
 * resolves the queue manager and passes it to the proxy method. The proxy calls the module and
 * rejects a null helper.
 */
package com.obvitro.blue.ui.game.activities.di;

import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.TVEAuthErrorDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameActivityModule_ProvideTVEAuthErrorDialogHelperFactory implements Factory<TVEAuthErrorDialogHelper> {
  private final GameActivityModule module;

  /**
   * Queried once per get() call, not at construction, so the queue manager is looked up only when
   * a helper is requested.
   */
  private final Provider<DialogQueueManager> dialogQueueManagerProvider;

  public GameActivityModule_ProvideTVEAuthErrorDialogHelperFactory(GameActivityModule module, Provider<DialogQueueManager> dialogQueueManagerProvider) {  
    this.module = module;
    this.dialogQueueManagerProvider = dialogQueueManagerProvider;
  }

  @Override
  public TVEAuthErrorDialogHelper get() {  
    return provideInstance(module, dialogQueueManagerProvider);
  }

  public static TVEAuthErrorDialogHelper provideInstance(GameActivityModule module, Provider<DialogQueueManager> dialogQueueManagerProvider) {  
    return proxyProvideTVEAuthErrorDialogHelper(module, dialogQueueManagerProvider.get());
  }

  public static GameActivityModule_ProvideTVEAuthErrorDialogHelperFactory create(GameActivityModule module, Provider<DialogQueueManager> dialogQueueManagerProvider) {  
    return new GameActivityModule_ProvideTVEAuthErrorDialogHelperFactory(module, dialogQueueManagerProvider);
  }

  public static TVEAuthErrorDialogHelper proxyProvideTVEAuthErrorDialogHelper(GameActivityModule instance, DialogQueueManager dialogQueueManager) {  
    // checkNotNull turns a null helper into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideTVEAuthErrorDialogHelper(dialogQueueManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
