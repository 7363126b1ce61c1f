/*
 * Supplies a ContentBlocksViewType.Visitor from the module's provideContentBlocksViewTypeVisitor,
 * which takes no arguments. get calls provideInstance, which calls the static proxy with just the
 * module. The proxy calls the module and throws on a null result. The module method runs on every
 * get, because nothing is cached here.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksViewType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksViewTypeVisitorFactory
    implements Factory<ContentBlocksViewType.Visitor> {
  private final ContentBlocksDialogFragmentModule module;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksViewTypeVisitorFactory(
      ContentBlocksDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public ContentBlocksViewType.Visitor get() {
    return provideInstance(module);
  }

  /**
   * There are no providers to resolve, so this simply forwards the module to the proxy.
   */
  public static ContentBlocksViewType.Visitor provideInstance(
      ContentBlocksDialogFragmentModule module) {
    return proxyProvideContentBlocksViewTypeVisitor(module);
  }

  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksViewTypeVisitorFactory create(
      ContentBlocksDialogFragmentModule module) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksViewTypeVisitorFactory(module);
  }

  public static ContentBlocksViewType.Visitor proxyProvideContentBlocksViewTypeVisitor(
      ContentBlocksDialogFragmentModule instance) {
    // A null visitor from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksViewTypeVisitor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
