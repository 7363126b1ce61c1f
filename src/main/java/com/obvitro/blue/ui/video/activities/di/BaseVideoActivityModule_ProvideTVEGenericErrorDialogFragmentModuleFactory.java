/*
 * Supplies the TVEGenericErrorDialogFragmentModule returned by
 * BaseVideoActivityModule.provideTVEGenericErrorDialogFragmentModule, with the module as the only
 * input. Both get() and the static provideInstance reach
 * proxyProvideTVEGenericErrorDialogFragmentModule. That method calls the module anew on every
 * request, since this factory keeps no cached result.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.error.di.TVEGenericErrorDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseVideoActivityModule_ProvideTVEGenericErrorDialogFragmentModuleFactory implements Factory<TVEGenericErrorDialogFragmentModule> {
  private final BaseVideoActivityModule module;

  public BaseVideoActivityModule_ProvideTVEGenericErrorDialogFragmentModuleFactory(BaseVideoActivityModule module) {  
    this.module = module;
  }

  @Override public TVEGenericErrorDialogFragmentModule get() {  
    return provideInstance(module);
  }

  /**
   * Callers that already hold the module can use this static form without building a factory.
   */
  public static TVEGenericErrorDialogFragmentModule provideInstance(BaseVideoActivityModule module) {  
    return proxyProvideTVEGenericErrorDialogFragmentModule(module);
  }

  public static BaseVideoActivityModule_ProvideTVEGenericErrorDialogFragmentModuleFactory create(BaseVideoActivityModule module) {  
    return new BaseVideoActivityModule_ProvideTVEGenericErrorDialogFragmentModuleFactory(module);
  }

  public static TVEGenericErrorDialogFragmentModule proxyProvideTVEGenericErrorDialogFragmentModule(BaseVideoActivityModule instance) {  
    // checkNotNull rejects a null from the module by throwing a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideTVEGenericErrorDialogFragmentModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
