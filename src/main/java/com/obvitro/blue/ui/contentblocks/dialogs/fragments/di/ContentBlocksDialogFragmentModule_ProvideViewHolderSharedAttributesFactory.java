/*
 * Supplies a ContentBlocksViewHolderSharedAttributes to a Dagger graph by delegating to the
 * module's provideViewHolderSharedAttributes method. The constructor, or the static create method,
 * stores the module and one Provider per dependency. Each get call resolves every Provider through
 * provideInstance and passes the resolved values to proxyProvideViewHolderSharedAttributes, which
 * calls the module and rejects a null result. Nothing is cached here, so every get call resolves
 * all providers again and invokes the module method again.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.ContentBlocksImageResolver;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSoundPlayer;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksFailureImageController;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksImagePostprocessorFactory;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksMetadataConditions;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksMissingContentDrawableProvider;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksViewHolderSharedAttributes;
import com.obvitro.olmec.ui.utils.BitmapUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideViewHolderSharedAttributesFactory implements Factory<ContentBlocksViewHolderSharedAttributes> {
  /**
   * The module whose provideViewHolderSharedAttributes builds the result; every get call uses this
   * same module instance.
   */
  private final ContentBlocksDialogFragmentModule module;
  /**
   * Each Provider is only stored at construction and is resolved only when get runs, so no
   * dependency is created before the shared attributes are actually requested.
   */
  private final Provider<ContentBlocksImageResolver> imageResolverProvider;
  private final Provider<ContentBlocksMissingContentDrawableProvider> missingContentDrawableProvider;
  private final Provider<ContentBlocksMetadataConditions> metadataConditionsProvider;
  private final Provider<ContentBlocksImagePostprocessorFactory> imagePostprocessorFactoryProvider;
  private final Provider<BitmapUtils> bitmapUtilsProvider;
  private final Provider<ContentBlocksDimensions> dimensionsProvider;
  private final Provider<NickAppConfig> nickAppConfigProvider;
  private final Provider<ContentBlocksFailureImageController> contentBlocksFailureImageControllerProvider;
  private final Provider<ContentBlocksSoundPlayer> soundPlayerProvider;

  public ContentBlocksDialogFragmentModule_ProvideViewHolderSharedAttributesFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksImageResolver> imageResolverProvider,
      Provider<ContentBlocksMissingContentDrawableProvider> missingContentDrawableProvider,
      Provider<ContentBlocksMetadataConditions> metadataConditionsProvider,
      Provider<ContentBlocksImagePostprocessorFactory> imagePostprocessorFactoryProvider,
      Provider<BitmapUtils> bitmapUtilsProvider,
      Provider<ContentBlocksDimensions> dimensionsProvider,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<ContentBlocksFailureImageController> contentBlocksFailureImageControllerProvider,
      Provider<ContentBlocksSoundPlayer> soundPlayerProvider) {
    // Arguments are stored without checks; a null Provider fails only later, with a
    // NullPointerException when provideInstance calls get on it.
    this.module = module;
    this.imageResolverProvider = imageResolverProvider;
    this.missingContentDrawableProvider = missingContentDrawableProvider;
    this.metadataConditionsProvider = metadataConditionsProvider;
    this.imagePostprocessorFactoryProvider = imagePostprocessorFactoryProvider;
    this.bitmapUtilsProvider = bitmapUtilsProvider;
    this.dimensionsProvider = dimensionsProvider;
    this.nickAppConfigProvider = nickAppConfigProvider;
    this.contentBlocksFailureImageControllerProvider = contentBlocksFailureImageControllerProvider;
    this.soundPlayerProvider = soundPlayerProvider;
  }

  @Override
  public ContentBlocksViewHolderSharedAttributes get() {
    // Delegates to the static provideInstance, so the same resolution path can be used with or
    // without a factory instance.
    return provideInstance(
        module,
        imageResolverProvider,
        missingContentDrawableProvider,
        metadataConditionsProvider,
        imagePostprocessorFactoryProvider,
        bitmapUtilsProvider,
        dimensionsProvider,
        nickAppConfigProvider,
        contentBlocksFailureImageControllerProvider,
        soundPlayerProvider);
  }

  /**
   * Resolves the providers and builds the result in one step; the module and the Provider
   * arguments are passed in explicitly, not read from fields.
   */
  public static ContentBlocksViewHolderSharedAttributes provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksImageResolver> imageResolverProvider,
      Provider<ContentBlocksMissingContentDrawableProvider> missingContentDrawableProvider,
      Provider<ContentBlocksMetadataConditions> metadataConditionsProvider,
      Provider<ContentBlocksImagePostprocessorFactory> imagePostprocessorFactoryProvider,
      Provider<BitmapUtils> bitmapUtilsProvider,
      Provider<ContentBlocksDimensions> dimensionsProvider,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<ContentBlocksFailureImageController> contentBlocksFailureImageControllerProvider,
      Provider<ContentBlocksSoundPlayer> soundPlayerProvider) {
    // The providers are resolved in parameter order, because Java evaluates arguments left to
    // right; if one of them throws, none of the later ones is resolved and the module method is
    // not called.
    return proxyProvideViewHolderSharedAttributes(
        module,
        imageResolverProvider.get(),
        missingContentDrawableProvider.get(),
        metadataConditionsProvider.get(),
        imagePostprocessorFactoryProvider.get(),
        bitmapUtilsProvider.get(),
        dimensionsProvider.get(),
        nickAppConfigProvider.get(),
        contentBlocksFailureImageControllerProvider.get(),
        soundPlayerProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory on each call, holding exactly
   * the module and providers given.
   */
  public static ContentBlocksDialogFragmentModule_ProvideViewHolderSharedAttributesFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksImageResolver> imageResolverProvider,
      Provider<ContentBlocksMissingContentDrawableProvider> missingContentDrawableProvider,
      Provider<ContentBlocksMetadataConditions> metadataConditionsProvider,
      Provider<ContentBlocksImagePostprocessorFactory> imagePostprocessorFactoryProvider,
      Provider<BitmapUtils> bitmapUtilsProvider,
      Provider<ContentBlocksDimensions> dimensionsProvider,
      Provider<NickAppConfig> nickAppConfigProvider,
      Provider<ContentBlocksFailureImageController> contentBlocksFailureImageControllerProvider,
      Provider<ContentBlocksSoundPlayer> soundPlayerProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideViewHolderSharedAttributesFactory(
        module,
        imageResolverProvider,
        missingContentDrawableProvider,
        metadataConditionsProvider,
        imagePostprocessorFactoryProvider,
        bitmapUtilsProvider,
        dimensionsProvider,
        nickAppConfigProvider,
        contentBlocksFailureImageControllerProvider,
        soundPlayerProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller that already holds the instances can reach
   * the module method without going through any Provider.
   */
  public static ContentBlocksViewHolderSharedAttributes proxyProvideViewHolderSharedAttributes(
      ContentBlocksDialogFragmentModule instance,
      ContentBlocksImageResolver imageResolver,
      ContentBlocksMissingContentDrawableProvider missingContentDrawableProvider,
      ContentBlocksMetadataConditions metadataConditions,
      ContentBlocksImagePostprocessorFactory imagePostprocessorFactory,
      BitmapUtils bitmapUtils,
      ContentBlocksDimensions contentBlocksDimensions,
      NickAppConfig appConfig,
      ContentBlocksFailureImageController contentBlocksFailureImageController,
      ContentBlocksSoundPlayer soundPlayer) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module method
    // returns null, so a null never reaches the injection site.
    return Preconditions.checkNotNull(
        instance.provideViewHolderSharedAttributes(
            imageResolver,
            missingContentDrawableProvider,
            metadataConditions,
            imagePostprocessorFactory,
            bitmapUtils,
            contentBlocksDimensions,
            appConfig,
            contentBlocksFailureImageController,
            soundPlayer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
