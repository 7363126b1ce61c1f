/*
 * Supplies a LockedContentHelper that ContentBlocksDialogFragmentModule builds from a dialog
 * manager, a TVE auth manager, view settings, a LockedContentDialogArgumentsExtender and a Bundle
 * provider. get forwards the stored providers to provideInstance, which resolves the first four
 * and calls proxyProvideLockedContentHelper, where the module builds the helper and a null result
 * is rejected. Unlike the other dependencies, the Bundle is never resolved in this class: the
 * Provider itself is handed to the module method.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import android.os.Bundle;

import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.video.LockedContentDialogArgumentsExtender;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideLockedContentHelperFactory implements Factory<LockedContentHelper> {
  private final ContentBlocksDialogFragmentModule module;
  private final Provider<NickDialogManager> dialogManagerProvider;
  private final Provider<TVEAuthManager> tveAuthManagerProvider;
  private final Provider<ViewSettings> viewSettingsProvider;
  private final Provider<LockedContentDialogArgumentsExtender> argumentsExtenderProvider;
  /**
   * This is held as a Provider and passed on as one, so this class never obtains a Bundle itself.
   */
  private final Provider<Bundle> bundleProvider;

  public ContentBlocksDialogFragmentModule_ProvideLockedContentHelperFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<NickDialogManager> dialogManagerProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<ViewSettings> viewSettingsProvider,
      Provider<LockedContentDialogArgumentsExtender> argumentsExtenderProvider,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.dialogManagerProvider = dialogManagerProvider;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.viewSettingsProvider = viewSettingsProvider;
    this.argumentsExtenderProvider = argumentsExtenderProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LockedContentHelper get() {  
    // Every call resolves the four eager providers afresh and calls the module method again;
    // nothing is cached here.
    return provideInstance(module, dialogManagerProvider, tveAuthManagerProvider, viewSettingsProvider,
        argumentsExtenderProvider, bundleProvider);
  }

  public static LockedContentHelper provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<NickDialogManager> dialogManagerProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<ViewSettings> viewSettingsProvider,
      Provider<LockedContentDialogArgumentsExtender> argumentsExtenderProvider,
      Provider<Bundle> bundleProvider) {
    // The four resolved values are fetched left to right in argument order. bundleProvider goes
    // through untouched, so its Bundle is read only if and when the module method, or what it
    // builds, calls get on it.
    return proxyProvideLockedContentHelper(
        module,
        dialogManagerProvider.get(), 
        tveAuthManagerProvider.get(), 
        viewSettingsProvider.get(), 
        argumentsExtenderProvider.get(), 
        bundleProvider);
  }

  public static ContentBlocksDialogFragmentModule_ProvideLockedContentHelperFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<NickDialogManager> dialogManagerProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<ViewSettings> viewSettingsProvider,
      Provider<LockedContentDialogArgumentsExtender> argumentsExtenderProvider,
      Provider<Bundle> bundleProvider) {
    // Stores the providers only; none is resolved until get runs.
    return new ContentBlocksDialogFragmentModule_ProvideLockedContentHelperFactory(module, dialogManagerProvider, tveAuthManagerProvider, viewSettingsProvider, argumentsExtenderProvider, bundleProvider);
  }

  /** Proxies {@link ContentBlocksDialogFragmentModule#provideLockedContentHelper} */
  public static LockedContentHelper proxyProvideLockedContentHelper(ContentBlocksDialogFragmentModule instance,
      NickDialogManager dialogManager, TVEAuthManager tveAuthManager,
      ViewSettings viewSettings, LockedContentDialogArgumentsExtender dialogArgumentsExtender,
      Provider<Bundle> bundleProvider) {  
    // If the module returns null, this raises a NullPointerException with the message below
    // instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideLockedContentHelper(dialogManager, tveAuthManager, viewSettings, dialogArgumentsExtender, bundleProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
