/*
 * Supplies the TVEAuthErrorDialogFragmentModule returned by
 * BaseVideoActivityModule.provideTVEAuthErrorDialogFragmentModule, with the module as its only
 * input. get() and provideInstance both end in proxyProvideTVEAuthErrorDialogFragmentModule. That
 * method calls the module on every request, because nothing is cached here.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.di.TVEAuthErrorDialogFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseVideoActivityModule_ProvideTVEAuthErrorDialogFragmentModuleFactory implements Factory<TVEAuthErrorDialogFragmentModule> {
  private final BaseVideoActivityModule module;

  public BaseVideoActivityModule_ProvideTVEAuthErrorDialogFragmentModuleFactory(BaseVideoActivityModule module) {  
    this.module = module;
  }

  @Override public TVEAuthErrorDialogFragmentModule get() {  
    return provideInstance(module);
  }

  /**
   * This static form lets a caller that already holds the module get a value without building a
   * factory.
   */
  public static TVEAuthErrorDialogFragmentModule provideInstance(BaseVideoActivityModule module) {  
    return proxyProvideTVEAuthErrorDialogFragmentModule(module);
  }

  public static BaseVideoActivityModule_ProvideTVEAuthErrorDialogFragmentModuleFactory create(BaseVideoActivityModule module) {  
    return new BaseVideoActivityModule_ProvideTVEAuthErrorDialogFragmentModuleFactory(module);
  }

  public static TVEAuthErrorDialogFragmentModule proxyProvideTVEAuthErrorDialogFragmentModule(BaseVideoActivityModule instance) {  
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideTVEAuthErrorDialogFragmentModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
