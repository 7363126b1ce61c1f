/*
 * Supplies ContentBlocksDimensions by passing an android.view.Display, taken from the stored
 * provider on each get, to the module's provideContentBlocksDimensions. Each get resolves the
 * display again, so the dimensions are computed from whatever Display the provider returns at that
 * time. A null result from the module is turned into a NullPointerException.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import android.view.Display;

import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksDimensionsFactory
    implements Factory<ContentBlocksDimensions> {
  private final ContentBlocksDialogFragmentModule module;

  /**
   * The Display comes from the graph rather than from any Context held here, and it is resolved
   * only inside get.
   */
  private final Provider<Display> displayProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksDimensionsFactory(
      ContentBlocksDialogFragmentModule module, Provider<Display> displayProvider) {
    this.module = module;
    this.displayProvider = displayProvider;
  }

  @Override
  public ContentBlocksDimensions get() {
    return provideInstance(module, displayProvider);
  }

  public static ContentBlocksDimensions provideInstance(
      ContentBlocksDialogFragmentModule module, Provider<Display> displayProvider) {
    return proxyProvideContentBlocksDimensions(module, displayProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksDimensionsFactory create(
      ContentBlocksDialogFragmentModule module, Provider<Display> displayProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksDimensionsFactory(
        module, displayProvider);
  }

  /**
   * Hands the resolved Display to the module and throws if the module returns null instead of
   * dimensions.
   */
  public static ContentBlocksDimensions proxyProvideContentBlocksDimensions(
      ContentBlocksDialogFragmentModule instance, Display display) {
    return Preconditions.checkNotNull(
        instance.provideContentBlocksDimensions(display),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
