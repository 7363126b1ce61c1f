/*
 * Supplies ContentBlocksDialogFragmentGridPznUseCaseFactory, which the module builds from a
 * GridPznUseCaseFactory. Each get fetches the GridPznUseCaseFactory from the stored provider and
 * passes it to provideContentBlocksDialogFragmentGridPznUseCaseFactory on the module. A null
 * return becomes a NullPointerException. Two distinct types are involved: the dependency
 * GridPznUseCaseFactory and the product ContentBlocksDialogFragmentGridPznUseCaseFactory.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.metrics.personalization.GridPznUseCaseFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.pznhelpers.ContentBlocksDialogFragmentGridPznUseCaseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksDialogFragmentGridPznUseCaseFactoryFactory
    implements Factory<ContentBlocksDialogFragmentGridPznUseCaseFactory> {
  private final ContentBlocksDialogFragmentModule module;

  /**
   * Provider of the input factory; it is resolved once per get, never in the constructor.
   */
  private final Provider<GridPznUseCaseFactory> factoryProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksDialogFragmentGridPznUseCaseFactoryFactory(
      ContentBlocksDialogFragmentModule module, Provider<GridPznUseCaseFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Each call asks the module again; nothing is cached here.
   */
  @Override
  public ContentBlocksDialogFragmentGridPznUseCaseFactory get() {
    return provideInstance(module, factoryProvider);
  }

  public static ContentBlocksDialogFragmentGridPznUseCaseFactory provideInstance(
      ContentBlocksDialogFragmentModule module, Provider<GridPznUseCaseFactory> factoryProvider) {
    return proxyProvideContentBlocksDialogFragmentGridPznUseCaseFactory(
        module, factoryProvider.get());
  }

  /**
   * Only wraps its arguments; no provider is called and nothing is checked here.
   */
  public static
      ContentBlocksDialogFragmentModule_ProvideContentBlocksDialogFragmentGridPznUseCaseFactoryFactory
          create(
              ContentBlocksDialogFragmentModule module,
              Provider<GridPznUseCaseFactory> factoryProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksDialogFragmentGridPznUseCaseFactoryFactory(
        module, factoryProvider);
  }

  /**
   * Passes the resolved GridPznUseCaseFactory to the module and returns the result only if it is
   * non-null.
   */
  public static ContentBlocksDialogFragmentGridPznUseCaseFactory
      proxyProvideContentBlocksDialogFragmentGridPznUseCaseFactory(
          ContentBlocksDialogFragmentModule instance, GridPznUseCaseFactory factory) {
    return Preconditions.checkNotNull(
        instance.provideContentBlocksDialogFragmentGridPznUseCaseFactory(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
