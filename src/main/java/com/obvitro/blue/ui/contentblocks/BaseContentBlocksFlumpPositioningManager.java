/*
 * Keeps one list of all content block items with flump items inserted among them, plus the indices
 * where those items went. Each new batch is appended first. Flump items are then inserted one at a
 * time at the index a subclass computes, until that index passes the end of the list or the
 * subclass has no more flump items. Each insertion goes into both the full list and the batch list
 * passed in, so callers see the flump items in their batch too.
 */
package com.obvitro.blue.ui.contentblocks;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.FlumpContentBlockItem;
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Class responsible for keeping proper mix of content blocks and flump animations in it.
 */
public abstract class BaseContentBlocksFlumpPositioningManager {

    protected final List<ContentBlockItem> allContentBlockItems = new ArrayList<>();
    protected final List<Integer> flumpItemsIndices = new ArrayList<>();
    protected final FlumpAvailableAnimationsManager availableAnimationsManager;

    public BaseContentBlocksFlumpPositioningManager(FlumpAvailableAnimationsManager availableAnimationsManager) {
        this.availableAnimationsManager = availableAnimationsManager;
    }

    public void onNewContentBlockItems(List<ContentBlockItem> newContentBlockItems) {
        // Setup index of a next flump item ...
        int newFlumpIndex = calculateNewFlumpIndex();

        allContentBlockItems.addAll(newContentBlockItems);

        // The <= lets a flump item be appended right after the last item; the index is recomputed
        // after each insert because the list has grown.
        while (newFlumpIndex <= allContentBlockItems.size()) {
            Optional<FlumpContentBlockItem> newFlumpItem = addFlumpContentBlockItem(newContentBlockItems, newFlumpIndex);
            if (!newFlumpItem.isPresent()) {
                break;
            }

            onNewFlumpContentBlockItemAdded(newFlumpItem.get().getAnimationId(), newFlumpIndex, newContentBlockItems);

            // recalculate flumpPosition
            newFlumpIndex = calculateNewFlumpIndex();
        }
    }

    protected void clearFlumpContentBlockItems() {
        flumpItemsIndices.clear();
        allContentBlockItems.clear();
    }

    protected abstract int calculateNewFlumpIndex();

    protected abstract Optional<FlumpContentBlockItem> createNextFlumpContentBlockItem();

    protected abstract void onNewFlumpContentBlockItemAdded(String animationId, int newFlumpPosition,
                                                            List<ContentBlockItem> newContentBlockItems);

    protected void addNewContentBlockItem(int index, List<ContentBlockItem> refContentBlockItems,
                                          ContentBlockItem item) {
        // The batch list must be the tail of allContentBlockItems, so the gap between the two
        // sizes is the count of earlier items. For example, with 10 earlier items and a batch of
        // 4, index 12 maps to 2 in the batch; both sizes are read before either add.
        int refIndex = index - (allContentBlockItems.size() - refContentBlockItems.size());
        allContentBlockItems.add(index, item);
        refContentBlockItems.add(refIndex, item);
    }

    private Optional<FlumpContentBlockItem> addFlumpContentBlockItem(List<ContentBlockItem> refContentBlockItems,
                                                                     int index) {
        Optional<FlumpContentBlockItem> newFlumpItem = createNextFlumpContentBlockItem();
        if (!newFlumpItem.isPresent()) {
            return newFlumpItem;
        }

        flumpItemsIndices.add(index);
        addNewContentBlockItem(index, refContentBlockItems, newFlumpItem.get());

        return newFlumpItem;
    }
}
