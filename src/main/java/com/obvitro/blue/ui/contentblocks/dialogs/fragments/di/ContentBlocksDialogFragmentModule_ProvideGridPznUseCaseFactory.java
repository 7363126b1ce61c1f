/*
 * Supplies a GridPznUseCase by asking ContentBlocksDialogFragmentModule to build one from a
 * ContentBlocksDialogFragmentGridPznUseCaseFactory helper. A call runs get, then provideInstance,
 * which resolves the helper provider, then proxyProvideGridPznUseCase, which calls the module and
 * rejects a null result. The module and the provider are fixed at construction and shared by every
 * get call.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.metrics.personalization.GridPznUseCase;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.pznhelpers.ContentBlocksDialogFragmentGridPznUseCaseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideGridPznUseCaseFactory implements Factory<GridPznUseCase> {
  private final ContentBlocksDialogFragmentModule module;
  private final Provider<ContentBlocksDialogFragmentGridPznUseCaseFactory> helperProvider;

  public ContentBlocksDialogFragmentModule_ProvideGridPznUseCaseFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksDialogFragmentGridPznUseCaseFactory> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public GridPznUseCase get() {
    // This class keeps no result, so every call resolves the helper again and calls the module
    // method again.
    return provideInstance(module, helperProvider);
  }

  public static GridPznUseCase provideInstance(ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksDialogFragmentGridPznUseCaseFactory> helperProvider) {
    return proxyProvideGridPznUseCase(module, helperProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideGridPznUseCaseFactory create(ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksDialogFragmentGridPznUseCaseFactory> helperProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideGridPznUseCaseFactory(module, helperProvider);
  }

  /** Proxies {@link ContentBlocksDialogFragmentModule#provideGridPznUseCase} */
  public static GridPznUseCase proxyProvideGridPznUseCase(ContentBlocksDialogFragmentModule instance,
      ContentBlocksDialogFragmentGridPznUseCaseFactory helper) {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below, so null never reaches the injector.
    return Preconditions.checkNotNull(
        instance.provideGridPznUseCase(helper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
