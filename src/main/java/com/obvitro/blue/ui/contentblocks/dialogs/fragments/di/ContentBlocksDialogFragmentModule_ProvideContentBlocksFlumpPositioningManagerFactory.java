/*
 * Hands out ContentBlocksFlumpPositioningManager objects that the module builds from a
 * FlumpAvailableAnimationsManager. get() forwards the module and the single provider to
 * provideInstance, which resolves the provider and calls
 * proxyProvideContentBlocksFlumpPositioningManager. There the module builds the result and a null
 * is rejected.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpPositioningManager;
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpPositioningManagerFactory
    implements Factory<ContentBlocksFlumpPositioningManager> {
  private final ContentBlocksDialogFragmentModule module;

  /**
   * Read once per get(). The factory keeps no resolved manager of its own.
   */
  private final Provider<FlumpAvailableAnimationsManager> managerProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpPositioningManagerFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<FlumpAvailableAnimationsManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ContentBlocksFlumpPositioningManager get() {
    return provideInstance(module, managerProvider);
  }

  public static ContentBlocksFlumpPositioningManager provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<FlumpAvailableAnimationsManager> managerProvider) {
    // The provider is resolved before the module is touched, so if the provider fails, the module
    // method is never reached.
    return proxyProvideContentBlocksFlumpPositioningManager(module, managerProvider.get());
  }

  public static
      ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpPositioningManagerFactory
          create(
              ContentBlocksDialogFragmentModule module,
              Provider<FlumpAvailableAnimationsManager> managerProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpPositioningManagerFactory(
        module, managerProvider);
  }

  public static ContentBlocksFlumpPositioningManager
      proxyProvideContentBlocksFlumpPositioningManager(
          ContentBlocksDialogFragmentModule instance,
          FlumpAvailableAnimationsManager flumpAvailableAnimationsManager) {
    // Throws NullPointerException with the message below if the module returns null. Otherwise the
    // module's object is returned as is.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksFlumpPositioningManager(flumpAvailableAnimationsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
