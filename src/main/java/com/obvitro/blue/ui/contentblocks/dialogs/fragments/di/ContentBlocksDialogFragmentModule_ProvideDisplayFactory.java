/*
 * Supplies an android.view.Display from the module's provideDisplay, which takes no arguments. get
 * goes through provideInstance to the static proxy, which calls the module and throws if it
 * returns null. Each get calls the module again.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import android.view.Display;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentBlocksDialogFragmentModule_ProvideDisplayFactory
    implements Factory<Display> {
  private final ContentBlocksDialogFragmentModule module;

  public ContentBlocksDialogFragmentModule_ProvideDisplayFactory(
      ContentBlocksDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public Display get() {
    return provideInstance(module);
  }

  public static Display provideInstance(ContentBlocksDialogFragmentModule module) {
    return proxyProvideDisplay(module);
  }

  public static ContentBlocksDialogFragmentModule_ProvideDisplayFactory create(
      ContentBlocksDialogFragmentModule module) {
    return new ContentBlocksDialogFragmentModule_ProvideDisplayFactory(module);
  }

  /**
   * The module is the only source of the Display. A null return is turned into a
   * NullPointerException with the message below, so injected code never receives a null Display.
   */
  public static Display proxyProvideDisplay(ContentBlocksDialogFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDisplay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
