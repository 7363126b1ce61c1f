/*
 * Extends the base shared attributes with a sound player, so view holders for this adapter get the
 * common helpers and sound from one object. The constructor forwards the eight common helpers to
 * the base class in order and keeps only the player itself; FlumpViewHolder reads the player
 * through soundPlayer().
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.ContentBlocksImageResolver;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSoundPlayer;
import com.obvitro.olmec.ui.utils.BitmapUtils;

public class ContentBlocksViewHolderSharedAttributes
    extends BaseContentBlocksViewHolderSharedAttributes {

  private final ContentBlocksSoundPlayer soundPlayer;

  public ContentBlocksViewHolderSharedAttributes(ContentBlocksImageResolver imageResolver,
      ContentBlocksMissingContentDrawableProvider missingContentDrawableProvider,
      ContentBlocksMetadataConditions metadataConditions,
      ContentBlocksImagePostprocessorFactory imagePostprocessorFactory,
      BitmapUtils bitmapUtils,
      ContentBlocksDimensions dimensions,
      NickAppConfig appConfig,
      ContentBlocksFailureImageController controller,
      ContentBlocksSoundPlayer soundPlayer) {
    super(imageResolver, missingContentDrawableProvider, metadataConditions,
        imagePostprocessorFactory, bitmapUtils, dimensions, appConfig, controller);
    this.soundPlayer = soundPlayer;
  }

  public ContentBlocksSoundPlayer soundPlayer() {
    return soundPlayer;
  }
}
