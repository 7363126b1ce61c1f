package com.obvitro.blue.ui.contentblocks.adapters;

import android.os.Handler;

import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.ContentBlocksReportingHelper;

/**
 * RecyclerView adapter responsible for managing the various viewTypes.
 *
 * These viewTypes are defined in {@link ContentBlocksViewType}.
 */
public class ContentBlocksAdapter extends
    BaseContentBlocksAdapter<ContentBlocksViewHolderSharedAttributes> {

  /**
   * Adds nothing to the base adapter. It fixes the shared attributes type, so holders can read the
   * sound player.
   */
  public ContentBlocksAdapter(ContentBlocksViewHolderSharedAttributes attrs,
      ContentBlocksDimensions dimensions,
      ContentBlocksViewType.Visitor viewTypeVisitor,
      ContentBlocksReportingHelper reportingHelper,
      Handler handler) {
    super(attrs, dimensions, viewTypeVisitor, reportingHelper, handler);
  }
}
