/*
 * Supplies ContentBlockCalculator instances on demand. It keeps the module, routes get() through
 * provideInstance to the proxy, and the proxy calls the module method and rejects a null result.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.metrics.reporting.ContentBlockCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} implementation for
 * {@link com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentModule#provideContentBlockCalculator()}.
 */
public final class ContentBlocksDialogFragmentModule_ProvideContentBlockCalculatorFactory
    implements Factory<ContentBlockCalculator> {
  private final ContentBlocksDialogFragmentModule module;

  public ContentBlocksDialogFragmentModule_ProvideContentBlockCalculatorFactory(
      ContentBlocksDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public ContentBlockCalculator get() {
    return provideInstance(module);
  }

  public static ContentBlockCalculator provideInstance(
      ContentBlocksDialogFragmentModule module) {
    return proxyProvideContentBlockCalculator(module);
  }

  /**
   * Neither create nor the constructor checks the module for null. A null module fails only when
   * get() runs.
   */
  public static ContentBlocksDialogFragmentModule_ProvideContentBlockCalculatorFactory create(
      ContentBlocksDialogFragmentModule module) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlockCalculatorFactory(module);
  }

  public static ContentBlockCalculator proxyProvideContentBlockCalculator(
      ContentBlocksDialogFragmentModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never returns null.
    return Preconditions.checkNotNull(
        instance.provideContentBlockCalculator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
