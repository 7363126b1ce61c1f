/*
 * Supplies the content blocks model type as an Integer by boxing the int that the module's
 * provides method returns, once per get.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import dagger.internal.Factory;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksModelTypeFactory implements Factory<Integer> {
  private final ContentBlocksDialogFragmentModule module;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksModelTypeFactory(
      ContentBlocksDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(ContentBlocksDialogFragmentModule module) {
    // Autoboxes the proxy's int into the Integer that Factory<Integer> requires, so the value
    // handed out is never null.
    return proxyProvideContentBlocksModelType(module);
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksModelTypeFactory create(
      ContentBlocksDialogFragmentModule module) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksModelTypeFactory(module);
  }

  /** Proxies {@link ContentBlocksDialogFragmentModule#provideContentBlocksModelType}. */
  public static int proxyProvideContentBlocksModelType(ContentBlocksDialogFragmentModule instance) {
    // A primitive int cannot be null, so this proxy has no checkNotNull, unlike the
    // object-returning proxies.
    return instance.provideContentBlocksModelType();
  }
}
