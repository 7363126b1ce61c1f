package com.obvitro.blue.ui.contentblocks.adapters;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItemVisitor;
import com.obvitro.blue.ui.contentblocks.items.EpisodeContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.FlumpContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.GameContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.GamesHeaderContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.PropertyHeaderImageContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.VideoContentBlockItem;

/**
 * Defines the view types the content blocks list can show, each pairing a view holder factory with
 * a layout choice, and a visitor that maps an item class to its view type. Visiting an item stores
 * its type in the visitor's viewTypeOfLastVisitee, so that value must be read after each visit and
 * before the next one. Video, episode and game pick a notlong layout variant when the dimensions
 * report isUsingNotLong; flump and both header types always use a single fixed layout.
 */
public abstract class ContentBlocksViewType extends BaseContentBlocksViewType {

  protected ContentBlocksViewType() {
    // Passes no factory to the base; the types below are anonymous BaseContentBlocksViewType
    // instances, not subclasses of this class.
    super(null);
  }

  /**
   * Shared instances created when the class loads, each pairing a holder factory with its layout
   * choice.
   */
  static final BaseContentBlocksViewType VIDEO = new BaseContentBlocksViewType(new VideoViewHolder.Factory()) {
    @Override
    int getLayoutRes(ContentBlocksDimensions dimensions) {
      // For example, when isUsingNotLong is true a video item inflates
      // video_content_block_item_notlong, otherwise video_content_block_item.
      return dimensions.isUsingNotLong() ?
          R.layout.video_content_block_item_notlong :
          R.layout.video_content_block_item;
    }
  };

  /**
   * Episodes get their own layouts and EpisodeViewHolder, a VideoViewHolder subclass that only
   * changes the content description.
   */
  static final BaseContentBlocksViewType EPISODE = new BaseContentBlocksViewType(new EpisodeViewHolder.Factory()) {
    @Override
    int getLayoutRes(ContentBlocksDimensions dimensions) {
      return dimensions.isUsingNotLong() ?
          R.layout.episode_content_block_item_notlong :
          R.layout.episode_content_block_item;
    }
  };

  static final BaseContentBlocksViewType FLUMP = new BaseContentBlocksViewType(new FlumpViewHolder.Factory()) {
    @Override int getLayoutRes(ContentBlocksDimensions dimensions) {
      return R.layout.flump_content_block_item;
    }
  };

  static final BaseContentBlocksViewType GAME = new BaseContentBlocksViewType(new GameViewHolder.Factory()) {
    @Override
    int getLayoutRes(ContentBlocksDimensions dimensions) {
      return dimensions.isUsingNotLong() ?
          R.layout.game_content_block_item_notlong :
          R.layout.game_content_block_item;
    }
  };

  static final BaseContentBlocksViewType PROPERTY_HEADER_IMAGE =
      new BaseContentBlocksViewType(new PropertyHeaderImageViewHolder.Factory()) {
        @Override int getLayoutRes(ContentBlocksDimensions dimensions) {
          return R.layout.property_header_img_content_block_item;
        }
      };

  static final BaseContentBlocksViewType GAMES_HEADER_IMAGE =
      new BaseContentBlocksViewType(new GamesHeaderImageViewHolder.Factory()) {
        @Override int getLayoutRes(ContentBlocksDimensions dimensions) {
          return R.layout.games_header_content_block_item;
        }
      };

  /**
   * Hook up each viewType to its respective view holder factory, via {@link ContentBlockItemVisitor}.
   */
  public static class Visitor extends BaseContentBlocksViewType.Visitor
      implements ContentBlockItemVisitor {

    /**
     * Each visit overwrites the previous result, so the visitor keeps only the type of the item
     * visited most recently.
     */
    @Override public void visit(VideoContentBlockItem videoContentBlockItem) {
      viewTypeOfLastVisitee = VIDEO;
    }

    @Override public void visit(EpisodeContentBlockItem episodeContentBlockItem) {
      viewTypeOfLastVisitee = EPISODE;
    }

    @Override public void visit(GameContentBlockItem gameContentBlockItem) {
      viewTypeOfLastVisitee = GAME;
    }

    @Override public void visit(FlumpContentBlockItem flumpContentBlockItem) {
      viewTypeOfLastVisitee = FLUMP;
    }

    @Override
    public void visit(PropertyHeaderImageContentBlockItem propertyHeaderImageContentBlockItem) {
      viewTypeOfLastVisitee = PROPERTY_HEADER_IMAGE;
    }

    @Override public void visit(GamesHeaderContentBlockItem gamesHeaderContentBlockItem) {
      viewTypeOfLastVisitee = GAMES_HEADER_IMAGE;
    }
  }
}
