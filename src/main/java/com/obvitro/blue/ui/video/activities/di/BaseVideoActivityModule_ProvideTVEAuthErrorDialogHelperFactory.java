/*
 * Supplies a TVEAuthErrorDialogHelper by passing a DialogQueueManager to
 * BaseVideoActivityModule.provideTVEAuthErrorDialogHelper. The factory keeps the module and the
 * queue manager's provider. get() hands both to provideInstance, which resolves the provider and
 * calls proxyProvideTVEAuthErrorDialogHelper. Each get() resolves the provider again and calls the
 * module again, because nothing is cached here.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.TVEAuthErrorDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideoActivityModule_ProvideTVEAuthErrorDialogHelperFactory implements Factory<TVEAuthErrorDialogHelper> {
  private final BaseVideoActivityModule module;

  /**
   * This is held unresolved, so the queue manager is only requested when a helper is actually
   * built.
   */
  private final Provider<DialogQueueManager> dialogQueueManagerProvider;

  public BaseVideoActivityModule_ProvideTVEAuthErrorDialogHelperFactory(BaseVideoActivityModule module, Provider<DialogQueueManager> dialogQueueManagerProvider) {  
    this.module = module;
    this.dialogQueueManagerProvider = dialogQueueManagerProvider;
  }

  @Override public TVEAuthErrorDialogHelper get() {  
    return provideInstance(module, dialogQueueManagerProvider);
  }

  public static TVEAuthErrorDialogHelper provideInstance(BaseVideoActivityModule module, Provider<DialogQueueManager> dialogQueueManagerProvider) {  
    return proxyProvideTVEAuthErrorDialogHelper(module, dialogQueueManagerProvider.get());
  }

  public static BaseVideoActivityModule_ProvideTVEAuthErrorDialogHelperFactory create(BaseVideoActivityModule module, Provider<DialogQueueManager> dialogQueueManagerProvider) {  
    return new BaseVideoActivityModule_ProvideTVEAuthErrorDialogHelperFactory(module, dialogQueueManagerProvider);
  }

  public static TVEAuthErrorDialogHelper proxyProvideTVEAuthErrorDialogHelper(BaseVideoActivityModule instance, DialogQueueManager dialogQueueManager) {  
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than letting null reach the caller.
    return Preconditions.checkNotNull(instance.provideTVEAuthErrorDialogHelper(dialogQueueManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
