package com.obvitro.blue.ui.contentblocks.utils;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlockItemType;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.EpisodeContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.GameContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.VideoContentBlockItem;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.rest.models.NickPoll;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Class that handles only creation of content items.
 * It does not contain anything related to creation of header blocks. Subclasses should know how they want to provide header images
 */
public abstract class BaseContentBlocksConverter {

    /**
     * Caps the featured list length and is the divisor in resolveFeaturedType, so zero gives an
     * empty featured list and would throw ArithmeticException if resolveFeaturedType were called.
     */
    protected final int maxFeaturedItemsCount;
    private final CombineHeaderImageSpecsListCreator combineHeaderImageSpecsListCreator;

    public BaseContentBlocksConverter(int maxFeaturedItemsCount,
                                      CombineHeaderImageSpecsListCreator combineHeaderImageSpecsListCreator) {
        this.maxFeaturedItemsCount = maxFeaturedItemsCount;
        this.combineHeaderImageSpecsListCreator = combineHeaderImageSpecsListCreator;
    }

    /**
     * Every item gets the REGULAR type. Items of unsupported content type are dropped, so the
     * result can be shorter than the input; an empty input gives an empty list.
     */
    public List<ContentBlockItem> convertToRegularBlocks(List<NickContent> nickContents) {
        List<ContentBlockItem> regularContentBlockItems = new ArrayList<>(nickContents.size());
        for (NickContent nickContent : nickContents) {
            Optional<? extends ContentBlockItem> optionalContentBlockItem = convertToItem(
                    BaseContentBlockItemType.REGULAR, nickContent);
            if (optionalContentBlockItem.isPresent()) {
                regularContentBlockItems.add(optionalContentBlockItem.get());
            }
        }
        return regularContentBlockItems;
    }


    public List<ContentBlockItem> convertToFeaturedBlocks(List<NickContent> nickContents) {
        /* Only the first maxFeaturedItemsCount items are kept; each converted item gets its
         * featured type from its position among the already converted items.
         */
        List<NickContent> trimmedFeaturedContent = trimFeaturedContentToMaxSupportedSize(
                nickContents);
        List<ContentBlockItem> featuredItems = new ArrayList<>(
                trimmedFeaturedContent.size());
        for (int i = 0; i < trimmedFeaturedContent.size(); i++) {
            NickContent nickContent = trimmedFeaturedContent.get(i);
            // The type comes from featuredItems.size(), not i, so a dropped item leaves no gap:
            // with a max of 3 and [game, unknown, video], the video becomes SECOND_FEATURED.
            Optional<? extends ContentBlockItem> optionalContentBlockItem = convertToItem(
                    resolveFeaturedType(featuredItems.size()), nickContent);
            if (optionalContentBlockItem.isPresent()) {
                featuredItems.add(optionalContentBlockItem.get());
            }
        }
        return featuredItems;
    }

    /**
     * Combines both collections into a new list, items of the first collection coming first.
     * @param firstImageSpecs First collection of NickImageSpec's possibly empty
     * @param secondImageSpecs Second collection of NickImageSpec's possibly empty
     * @return mutable List of all image specs
     */
    public List<NickImageSpec> combineHeaderImageSpecs(List<NickImageSpec> firstImageSpecs,
                                                       List<NickImageSpec> secondImageSpecs) {
        return combineHeaderImageSpecsListCreator.create(firstImageSpecs, secondImageSpecs);
    }

    /**
     * Converts {@link NickPoll} to {@link ContentBlockItem}
     * @param nickPoll Poll to be converted to {@link ContentBlockItem}
     * @return Client-based representation of given content
     */
    public abstract ContentBlockItem convertPollToBlockItem(NickPoll nickPoll);

    /**
     * Only EPISODE, VIDEO and GAME produce an item; any other type is logged and returned as
     * absent. A null type throws NullPointerException from the enum switch.
     */
    protected Optional<? extends ContentBlockItem> convertToItem(BaseContentBlockItemType contentBlockItemType, NickContent nickContent) {
        ContentBlockItem contentBlockItem;
        switch (nickContent.type()) {
            case EPISODE:
                contentBlockItem = new EpisodeContentBlockItem(contentBlockItemType, nickContent);
                break;
            case VIDEO:
                contentBlockItem = new VideoContentBlockItem(contentBlockItemType, nickContent);
                break;
            case GAME:
                contentBlockItem = new GameContentBlockItem(contentBlockItemType, nickContent);
                break;
            default:
                contentBlockItem = null;
                Timber.e("Attempted to convert unknown content type.");
        }
        return Optional.fromNullable(contentBlockItem);
    }

    protected BaseContentBlockItemType resolveFeaturedType(int featuredItemCount) {
        // With a max of 3, counts 0, 1, 2 map to FIRST, SECOND, THIRD. With a max above 3, count 3
        // falls to the default and restarts at FIRST_FEATURED.
        switch (featuredItemCount % maxFeaturedItemsCount) {
            case (0):
                return BaseContentBlockItemType.FIRST_FEATURED;
            case (1):
                return BaseContentBlockItemType.SECOND_FEATURED;
            case (2):
                return BaseContentBlockItemType.THIRD_FEATURED;
            default:
                return BaseContentBlockItemType.FIRST_FEATURED;
        }
    }

    /**
     * subList returns a view backed by the input list, not a copy. With a max of 3, a five-item
     * list keeps the first three and a two-item list keeps both.
     */
    private List<NickContent> trimFeaturedContentToMaxSupportedSize(List<NickContent> nickContents) {
        return nickContents.subList(0, Math.min(maxFeaturedItemsCount, nickContents.size()));
    }


}
