/*
 * Content block items arrive in batches, before or after setupPositioning supplies the polls.
 * Batches that arrive earlier are queued and replayed in arrival order once setup runs. Each poll
 * slot lies a fixed interval after the previous one. A poll is inserted both into the running list
 * of all items and into the batch being processed, so the caller's batch holds the polls inline.
 * Polls are used in list order until none are left, and resetAllPolls makes a new setup possible.
 */
package com.obvitro.blue.ui.contentblocks;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItem;
import com.obvitro.blue.ui.contentblocks.utils.BaseContentBlocksConverter;
import com.obvitro.olmec.rest.models.NickPoll;

import java.util.ArrayList;
import java.util.List;

/**
 * Positioning manager responsible for calculating indices at which {@linkplain ContentBlockItem}
 * items holding a poll would have to be placed and adding those items to a list of content block
 * items.
 */
public class ContentBlocksPollsPositioningManager {

    private final BaseContentBlocksConverter contentBlocksConverter;

    private final List<ContentBlockItem> allContentBlockItems =
            new ArrayList<>();

    /**
     * 18 when there is a poll at the top of the feed, else 6; that top poll itself is never
     * inserted here.
     */
    private int firstPollItemIndex;

    /**
     * 25 in fresh TV mode, else 19.
     */
    private int pollItemsInterval;

    /**
     * Absolute indices of inserted polls. Their count is also the number of polls used, and so the
     * index in regularPolls of the next poll.
     */
    private final List<Integer> pollItemsIndices = new ArrayList<>();

    /**
     * Batches received before setup, held until setupPositioning replays them.
     */
    private final List< List<ContentBlockItem> > unprocessedContentBlockItemsLists =
            new ArrayList<>();

    private boolean isSetupPositioningFinished = false;

    /**
     * Non-null only between setup and reset; a second setup while it is set throws
     * IllegalStateException.
     */
    private List<NickPoll> regularPolls;

    public ContentBlocksPollsPositioningManager(BaseContentBlocksConverter contentBlocksConverter) {
        this.contentBlocksConverter = contentBlocksConverter;
    }

    public void setupPositioning(NickPoll pollAtTopOfTheFeed, List<NickPoll> regularPolls,
                                 boolean freshTvMode) {
        Preconditions.checkState(
                this.regularPolls == null,
                "Already setup"
        );
        this.regularPolls = regularPolls;
        firstPollItemIndex = pollAtTopOfTheFeed != null
                ? 18
                : 6;
        pollItemsInterval = freshTvMode
                ? 25
                : 19;
        // Replayed in arrival order so each batch's start index matches the items before it.
        for (final List<ContentBlockItem> contentBlockItems : unprocessedContentBlockItemsLists) {
            updateNewContentBlockItems(contentBlockItems);
        }
        unprocessedContentBlockItemsLists.clear();
        isSetupPositioningFinished = true;
    }

    public void onNewContentBlockItems(List<ContentBlockItem> newContentBlockItems) {
        if (isSetupPositioningFinished) {
            updateNewContentBlockItems(newContentBlockItems);
        } else {
            unprocessedContentBlockItemsLists.add(newContentBlockItems);
        }
    }

    private void updateNewContentBlockItems(List<ContentBlockItem> newContentBlockItems) {
        // The next slot is computed before the batch is appended, from the last inserted poll.
        int newPollItemIndex = calculateNewPollIndex();
        allContentBlockItems.addAll(newContentBlockItems);
        // A slot equal to the size is allowed, placing the poll at the end. Example: first slot 6
        // and a batch of 10 gives a poll at 6 (size 11); the next slot, 25, waits. A later batch
        // of 20 makes size 31, so a poll goes in at 25 and the next slot, 44, waits.
        while (newPollItemIndex <= allContentBlockItems.size()) {
            // Stops once every poll has been placed.
            if (!addPollContentBlockItem(newContentBlockItems, newPollItemIndex).isPresent()) {
                return;
            }
            newPollItemIndex = calculateNewPollIndex();
        }
    }

    /**
     * Clears the caller's poll list and allows setup again. Placed indices and stored items are
     * kept, so later slots continue from the last placed poll.
     */
    public void resetAllPolls() {
        if (regularPolls != null) {
            regularPolls.clear();
            regularPolls = null;
            isSetupPositioningFinished = false;
        }
    }

    private int calculateNewPollIndex() {
        return pollItemsIndices.isEmpty()
                ? firstPollItemIndex
                : pollItemsIndices.get(pollItemsIndices.size() - 1).intValue() + pollItemsInterval;
    }

    private Optional<ContentBlockItem> addPollContentBlockItem(List<ContentBlockItem> newContentBlockItems,
                                                               int newPollItemIndex) {
        // Example: with 3 polls and 3 already placed, no further poll is added.
        if (pollItemsIndices.size() >= regularPolls.size()) {
            return Optional.absent();
        }
        final ContentBlockItem pollItem = contentBlocksConverter.convertPollToBlockItem(
                regularPolls.get(pollItemsIndices.size()));
        pollItemsIndices.add(newPollItemIndex);
        addNewContentBlockItem(newPollItemIndex, newContentBlockItems, pollItem);
        return Optional.of(pollItem);
    }

    private void addNewContentBlockItem(int index, List<ContentBlockItem> newContentBlockItems,
                                        ContentBlockItem pollContentBlockItem) {
        // Position in the whole list where this batch begins, taken before the insert. With 31
        // items and a batch of 20 it is 11, so a poll at 25 goes to batch position 14.
        final int newContentBlockItemsStartIndex = allContentBlockItems.size() - newContentBlockItems.size();
        allContentBlockItems.add(index, pollContentBlockItem);
        newContentBlockItems.add(index - newContentBlockItemsStartIndex, pollContentBlockItem);
    }
}
