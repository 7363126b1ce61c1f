/*
 * Supplies a LockedContentDialogArgumentsExtender by asking ContentBlocksDialogFragmentModule for
 * one, with no other dependencies. get, provideInstance and
 * proxyProvideLockedContentDialogArgumentsExtender form a straight chain that ends in the module
 * call, and that call's result must be non-null.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.video.LockedContentDialogArgumentsExtender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentBlocksDialogFragmentModule_ProvideLockedContentDialogArgumentsExtenderFactory implements Factory<LockedContentDialogArgumentsExtender> {
  private final ContentBlocksDialogFragmentModule module;

  public ContentBlocksDialogFragmentModule_ProvideLockedContentDialogArgumentsExtenderFactory(
      ContentBlocksDialogFragmentModule module) {  
    this.module = module;
  }

  @Override
  public LockedContentDialogArgumentsExtender get() {  
    // No instance is kept, so the module method runs on every call.
    return provideInstance(module);
  }

  public static LockedContentDialogArgumentsExtender provideInstance(ContentBlocksDialogFragmentModule module) {
    return proxyProvideLockedContentDialogArgumentsExtender(module);
  }

  public static ContentBlocksDialogFragmentModule_ProvideLockedContentDialogArgumentsExtenderFactory create(
      ContentBlocksDialogFragmentModule module) {
    return new ContentBlocksDialogFragmentModule_ProvideLockedContentDialogArgumentsExtenderFactory(
        module);
  }

  /** Proxies {@link ContentBlocksDialogFragmentModule#provideLockedContentDialogArgumentsExtender} */
  public static LockedContentDialogArgumentsExtender proxyProvideLockedContentDialogArgumentsExtender(ContentBlocksDialogFragmentModule instance) {  
    // checkNotNull turns a null from the module into a NullPointerException with the message
    // below, so no null reaches the injector.
    return Preconditions.checkNotNull(
        instance.provideLockedContentDialogArgumentsExtender(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
