/*
 * Supplies the ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener by asking
 * ContentBlocksDialogFragmentModule for it, with no inputs besides the module. get passes the
 * stored module to provideInstance, which passes it to
 * proxyProvideOnReplaceFlumpContentBlockItemListener, which calls the module and rejects a null
 * result.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpAnimationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentBlocksDialogFragmentModule_ProvideOnReplaceFlumpContentBlockItemListenerFactory implements Factory<ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener> {
  private final ContentBlocksDialogFragmentModule module;

  public ContentBlocksDialogFragmentModule_ProvideOnReplaceFlumpContentBlockItemListenerFactory(
      ContentBlocksDialogFragmentModule module) {  
    this.module = module;
  }

  @Override
  public ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener get() {  
    // Nothing is cached, so each call asks the module again; whether the same listener comes back
    // is up to the module method.
    return provideInstance(module);
  }

  public static ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener provideInstance(
      ContentBlocksDialogFragmentModule module) {
    return proxyProvideOnReplaceFlumpContentBlockItemListener(module);
  }

  public static ContentBlocksDialogFragmentModule_ProvideOnReplaceFlumpContentBlockItemListenerFactory create(
      ContentBlocksDialogFragmentModule module) {
    return new ContentBlocksDialogFragmentModule_ProvideOnReplaceFlumpContentBlockItemListenerFactory(module);
  }

  /** Proxies {@link ContentBlocksDialogFragmentModule#provideOnReplaceFlumpContentBlockItemListener} */
  public static ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener proxyProvideOnReplaceFlumpContentBlockItemListener(ContentBlocksDialogFragmentModule instance) {  
    // If the module returns a null listener, checkNotNull throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideOnReplaceFlumpContentBlockItemListener(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
