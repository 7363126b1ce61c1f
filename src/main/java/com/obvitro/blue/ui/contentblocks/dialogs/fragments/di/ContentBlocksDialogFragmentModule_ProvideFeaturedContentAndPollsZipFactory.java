/*
 * Supplies a FeaturedContentAndPollsZip by handing a SharedPollDataHolder from its provider to the
 * module's provideFeaturedContentAndPollsZip. get calls provideInstance, which resolves the holder
 * and passes it to the static proxy. The proxy calls the module and throws on null. Each get
 * resolves the holder and calls the module anew. Whether separate results share one holder depends
 * on the provider given to the constructor, not on this factory.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.FeaturedContentAndPollsZip;
import com.obvitro.blue.ui.poll.SharedPollDataHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideFeaturedContentAndPollsZipFactory
    implements Factory<FeaturedContentAndPollsZip> {
  private final ContentBlocksDialogFragmentModule module;
  private final Provider<SharedPollDataHolder> sharedPollDataHolderProvider;

  public ContentBlocksDialogFragmentModule_ProvideFeaturedContentAndPollsZipFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<SharedPollDataHolder> sharedPollDataHolderProvider) {
    this.module = module;
    this.sharedPollDataHolderProvider = sharedPollDataHolderProvider;
  }

  @Override
  public FeaturedContentAndPollsZip get() {
    return provideInstance(module, sharedPollDataHolderProvider);
  }

  public static FeaturedContentAndPollsZip provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<SharedPollDataHolder> sharedPollDataHolderProvider) {
    // The holder is taken from its provider at this point, once per get call.
    return proxyProvideFeaturedContentAndPollsZip(module, sharedPollDataHolderProvider.get());
  }

  public static
      ContentBlocksDialogFragmentModule_ProvideFeaturedContentAndPollsZipFactory create(
          ContentBlocksDialogFragmentModule module,
          Provider<SharedPollDataHolder> sharedPollDataHolderProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideFeaturedContentAndPollsZipFactory(
        module, sharedPollDataHolderProvider);
  }

  public static FeaturedContentAndPollsZip proxyProvideFeaturedContentAndPollsZip(
      ContentBlocksDialogFragmentModule instance, SharedPollDataHolder sharedPollDataHolder) {
    // A null return from the module becomes a NullPointerException with the message below, so the
    // zip reaching its user is never null.
    return Preconditions.checkNotNull(
        instance.provideFeaturedContentAndPollsZip(sharedPollDataHolder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
