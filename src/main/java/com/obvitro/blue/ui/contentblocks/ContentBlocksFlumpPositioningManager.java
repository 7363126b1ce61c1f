/*
 * Decides which flump animation each flump content block item shows and where flump items sit in
 * the inherited allContentBlockItems list. animationIdsInUse records the ids now placed, so a new
 * item picks at random among available ids not yet shown. Replacing an item swaps it in place and
 * updates the in-use ids. Flump slots start one past the list's size and then follow every 12
 * positions.
 */
package com.obvitro.blue.ui.contentblocks;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.FlumpContentBlockItem;
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ContentBlocksFlumpPositioningManager extends BaseContentBlocksFlumpPositioningManager {

    /**
     * Ids of flump items now in the list; added when a flump item is added and swapped when one is
     * replaced.
     */
    protected final List<String> animationIdsInUse = new ArrayList<>();

    protected final Random random = new Random();

    public ContentBlocksFlumpPositioningManager(FlumpAvailableAnimationsManager
                                                        availableAnimationsManager) {
        super(availableAnimationsManager);
    }

    public Optional<FlumpContentBlockItem> replaceFlumpContentBlockItem(
            FlumpContentBlockItem flumpContentBlockItem) {
        // The replacement is chosen while the old id still counts as in use, so it always shows a
        // different animation from the item it replaces.
        final Optional<FlumpContentBlockItem> replacement = createNextFlumpContentBlockItem();
        if (replacement.isPresent()) {
            animationIdsInUse.remove(flumpContentBlockItem.getAnimationId());
            animationIdsInUse.add(replacement.get().getAnimationId());
            // The replaced item must still be in allContentBlockItems; otherwise indexOf gives -1
            // and set throws IndexOutOfBoundsException.
            final int index = allContentBlockItems.indexOf(flumpContentBlockItem);
            allContentBlockItems.set(index, replacement.get());
        }
        return replacement;
    }

    @Override
    protected Optional<FlumpContentBlockItem> createNextFlumpContentBlockItem() {
        final List<String> notUsedAnimationIds = getNotUsedAnimationIds();
        if (notUsedAnimationIds.isEmpty()) {
            return Optional.absent();
        }
        // Uniform pick among unused ids; with three unused ids, nextInt(3) gives 0, 1 or 2.
        final String nextAnimationId =
                notUsedAnimationIds.get(random.nextInt(notUsedAnimationIds.size()));
        return Optional.of(new FlumpContentBlockItem(nextAnimationId,
                availableAnimationsManager.getAnimationImageInfo(nextAnimationId)));
    }

    @Override
    protected int calculateNewFlumpIndex() {
        // With no flump placed yet and 20 items, the first slot is 21; with the last flump at 21,
        // the next is 33.
        return flumpItemsIndices.isEmpty()
                ? allContentBlockItems.size() + 1
                : flumpItemsIndices.get(flumpItemsIndices.size() - 1)
                .intValue() + 12;
    }

    @Override
    protected void onNewFlumpContentBlockItemAdded(String animationId, int index,
                                                   List<ContentBlockItem> newContentBlockItems) {
        // Recording the id keeps it out of later picks; the index and new items are not used here.
        animationIdsInUse.add(animationId);
    }

    private List<String> getNotUsedAnimationIds() {
        final List<String> notUsedAnimationIds = availableAnimationsManager.getAvailableAnimationsIds();
        // removeAll changes the list returned by the animations manager in place, so that list has
        // to be modifiable.
        notUsedAnimationIds.removeAll(animationIdsInUse);
        return notUsedAnimationIds;
    }

    public static int getFlumpRelativeIndex(int absoluteIndex) {
        // Integer division by the 12-position spacing: positions 0 to 11 give 0, 12 to 23 give 1,
        // and 33 gives 2.
        return absoluteIndex / 12;
    }
}
