/*
 * Supplies a ContentBlocksFailureImageController by asking a ContentBlocksDialogFragmentModule for
 * one each time get() is called. The path runs get(), then provideInstance, then
 * proxyProvideContentBlocksFailureImageController, which calls the module and rejects a null
 * result.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksFailureImageController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksFailureImageControllerFactory
    implements Factory<ContentBlocksFailureImageController> {
  /**
   * Held for the life of the factory and used by every get(), so a null module fails only on the
   * first get(), not at construction.
   */
  private final ContentBlocksDialogFragmentModule module;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksFailureImageControllerFactory(
      ContentBlocksDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public ContentBlocksFailureImageController get() {
    return provideInstance(module);
  }

  public static ContentBlocksFailureImageController provideInstance(
      ContentBlocksDialogFragmentModule module) {
    return proxyProvideContentBlocksFailureImageController(module);
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksFailureImageControllerFactory create(
      ContentBlocksDialogFragmentModule module) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksFailureImageControllerFactory(
        module);
  }

  public static ContentBlocksFailureImageController proxyProvideContentBlocksFailureImageController(
      ContentBlocksDialogFragmentModule instance) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller, so a module that returns null fails at injection time.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksFailureImageController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
