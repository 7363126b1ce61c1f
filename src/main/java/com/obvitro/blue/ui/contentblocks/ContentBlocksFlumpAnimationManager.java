/*
 * Plays one flump animation at a time for content block items and, when it ends, swaps the
 * finished item for a fresh one. The inherited fields playingAnimationItem and
 * playingAnimationPosition hold the item now playing and its position. canPlayAnimation refuses
 * while an item is recorded. onAnimationComplete asks the positioning manager for a replacement,
 * passes any result to the listener with the old position, then clears the item so the next
 * animation may start.
 */
package com.obvitro.blue.ui.contentblocks;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.contentblocks.items.FlumpContentBlockItem;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlayer;

public class ContentBlocksFlumpAnimationManager extends
        BaseContentBlocksFlumpAnimationManager<ContentBlocksFlumpPositioningManager> {

    /**
     * Told the list position and the new item each time a finished animation's item is replaced.
     */
    protected final OnReplaceFlumpContentBlockItemListener onReplaceFlumpContentBlockItemListener;

    public ContentBlocksFlumpAnimationManager(OnReplaceFlumpContentBlockItemListener
                                                      onReplaceFlumpContentBlockItemListener,
                                              ContentBlocksFlumpPositioningManager flumpPositioningManager,
                                              FlumpAnimationPlayer flumpAnimationPlayer,
                                              NickCrashManager nickCrashManager) {
        super(flumpPositioningManager, flumpAnimationPlayer, nickCrashManager);
        this.onReplaceFlumpContentBlockItemListener = onReplaceFlumpContentBlockItemListener;
    }

    @Override
    public void onAnimationComplete() {
        // A completion with no item recorded as playing has nothing to replace, so it is ignored.
        if (!playingAnimationItem.isPresent()) {
            return;
        }
        // The result is absent when every available animation id is already in use. The list then
        // keeps the old item and the listener is not called.
        final Optional<FlumpContentBlockItem> replacementFlumpContentBlockItem =
                flumpPositioningManager.replaceFlumpContentBlockItem(
                        playingAnimationItem.get()
                );
        if (replacementFlumpContentBlockItem.isPresent()) {
            onReplaceFlumpContentBlockItemListener.onReplaceFlumpContentBlockItem(
                    playingAnimationPosition,
                    replacementFlumpContentBlockItem.get()
            );
        }
        // Cleared whether or not a replacement was found, so canPlayAnimation returns true again
        // afterwards.
        playingAnimationItem = Optional.absent();
    }

    @Override
    protected boolean canPlayAnimation() {
        // Only one animation may play at a time; a new one is refused until onAnimationComplete
        // clears the current item.
        return !playingAnimationItem.isPresent();
    }

    @Override
    protected void playAnimation(FlumpContentBlockItem item) {
        // Only the item's animation id reaches the player.
        flumpAnimationPlayer.playAnimation(item.getAnimationId());
    }

    public interface OnReplaceFlumpContentBlockItemListener {

        void onReplaceFlumpContentBlockItem(int position, FlumpContentBlockItem newFlumpContentBlockItem);
    }
}
