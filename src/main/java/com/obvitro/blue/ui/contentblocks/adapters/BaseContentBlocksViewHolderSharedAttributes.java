/*
 * Bundles the image, layout, metadata and config services that the adapter passes to every view
 * holder it creates, so a single object carries them through each holder factory call. Every
 * reference is set once in the constructor and never changes. The getters are package-private, so
 * only code in the adapters package can reach them.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.ContentBlocksImageResolver;
import com.obvitro.olmec.ui.utils.BitmapUtils;

public class BaseContentBlocksViewHolderSharedAttributes {

    /**
     * Gives the drawable shown when an image fails; the game and video holders pick it by aspect
     * ratio.
     */
    private final ContentBlocksMissingContentDrawableProvider missingContentDrawableProvider;
    private final ContentBlocksMetadataConditions metadataConditions;
    private final ContentBlocksImagePostprocessorFactory imagePostprocessorFactory;
    private final BitmapUtils bitmapUtils;
    private final ContentBlocksDimensions dimensions;
    /**
     * Chooses the image specs that match an aspect ratio and item type when holders bind.
     */
    private final ContentBlocksImageResolver imageResolver;
    private final ContentBlocksFailureImageController contentBlocksFailureImageController;
    private final NickAppConfig nickAppConfig;

    /**
     * The parameter order differs from the field order: imageResolver comes first and the failure
     * image controller last, so positional callers must follow this signature.
     */
    public BaseContentBlocksViewHolderSharedAttributes(ContentBlocksImageResolver imageResolver,
                                                       ContentBlocksMissingContentDrawableProvider missingContentDrawableProvider,
                                                       ContentBlocksMetadataConditions metadataConditions,
                                                       ContentBlocksImagePostprocessorFactory imagePostprocessorFactory,
                                                       BitmapUtils bitmapUtils,
                                                       ContentBlocksDimensions dimensions,
                                                       NickAppConfig nickAppConfig,
                                                       ContentBlocksFailureImageController contentBlocksFailureImageController
    ) {
        this.imageResolver = imageResolver;
        this.missingContentDrawableProvider = missingContentDrawableProvider;
        this.metadataConditions = metadataConditions;
        this.imagePostprocessorFactory = imagePostprocessorFactory;
        this.bitmapUtils = bitmapUtils;
        this.dimensions = dimensions;
        this.nickAppConfig = nickAppConfig;
        this.contentBlocksFailureImageController = contentBlocksFailureImageController;
    }

    ContentBlocksMissingContentDrawableProvider missingContentDrawableProvider() {
        return missingContentDrawableProvider;
    }

    ContentBlocksMetadataConditions metadataConditions() {
        return metadataConditions;
    }

    ContentBlocksImagePostprocessorFactory imagePostprocessorFactory() {
        return imagePostprocessorFactory;
    }

    BitmapUtils bitmapUtils() {
        return bitmapUtils;
    }

    ContentBlocksDimensions dimensions() {
        return dimensions;
    }

    ContentBlocksImageResolver imageResolver() { return imageResolver; }

    /**
     * Exposes nickAppConfig under the name appConfig.
     */
    NickAppConfig appConfig() { return nickAppConfig; }

    ContentBlocksFailureImageController failureImageController() {
        return contentBlocksFailureImageController;
    }
}
