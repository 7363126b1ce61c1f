/*
 * Exposes NickBaseActivityModule.provideTVEMessageDialogBundleProvider as a Factory. Each get()
 * obtains a new TVEMessageDialogBundleProviderImpl from the module, typed as the
 * TVEMessageDialogBundleProvider interface. The null check turns a null result into a
 * NullPointerException.
 */
package com.obvitro.blue.ui.common.activities.di;

import com.obvitro.blue.common.tve.TVEMessageDialogBundleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NickBaseActivityModule_ProvideTVEMessageDialogBundleProviderFactory
    implements Factory<TVEMessageDialogBundleProvider> {
  private final NickBaseActivityModule module;

  public NickBaseActivityModule_ProvideTVEMessageDialogBundleProviderFactory(
      NickBaseActivityModule module) {
    this.module = module;
  }

  @Override
  public TVEMessageDialogBundleProvider get() {
    return provideInstance(module);
  }

  /**
   * No dependencies are resolved here, so this just forwards to the null-checking proxy.
   */
  public static TVEMessageDialogBundleProvider provideInstance(NickBaseActivityModule module) {
    return proxyProvideTVEMessageDialogBundleProvider(module);
  }

  public static NickBaseActivityModule_ProvideTVEMessageDialogBundleProviderFactory create(
      NickBaseActivityModule module) {
    return new NickBaseActivityModule_ProvideTVEMessageDialogBundleProviderFactory(module);
  }

  /**
   * Callers holding a module can use this directly to get a checked provider without building a
   * factory object.
   */
  public static TVEMessageDialogBundleProvider proxyProvideTVEMessageDialogBundleProvider(
      NickBaseActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTVEMessageDialogBundleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
