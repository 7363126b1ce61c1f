/*
 * Video item subtype that keeps the video data and behaviour but makes visitors run their episode
 * overload.
 */
package com.obvitro.blue.ui.contentblocks.items;

import com.obvitro.olmec.rest.models.NickContent;

public class EpisodeContentBlockItem extends VideoContentBlockItem {

    public EpisodeContentBlockItem(BaseContentBlockItemType type, NickContent nickContent) {
        super(type, nickContent);
    }

    /**
     * This override is what makes dispatch pick visit(EpisodeContentBlockItem); the inherited
     * accept would call the video overload.
     */
    @Override
    public void accept(ContentBlockItemVisitor visitor) {
        visitor.visit(this);
    }
}
