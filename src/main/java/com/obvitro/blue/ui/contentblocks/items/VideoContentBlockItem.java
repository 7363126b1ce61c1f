/*
 * Item wrapping a video's non-null NickContent with its layout type, and the base of episode
 * items. Equality and hash rest on the content alone. Because equals compares getClass, a video
 * and an episode with the same content stay unequal.
 */
package com.obvitro.blue.ui.contentblocks.items;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.rest.models.NickContent;

public class VideoContentBlockItem extends ContentBlockItem {
    private final NickContent nickContent;

    public VideoContentBlockItem(BaseContentBlockItemType type, NickContent nickContent) {
        super(type);
        this.nickContent = Preconditions.checkNotNull(nickContent, "NickContent must be passed.");
    }

    /**
     * Delegates to the content's authRequired flag, which the click visitor checks before
     * launching.
     */
    public boolean isAuthRequired() {
        return nickContent.authRequired();
    }

    public NickContent getNickContent() {
        return nickContent;
    }

    public void accept(ContentBlockItemVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoContentBlockItem item = (VideoContentBlockItem) o;

        return nickContent.equals(item.nickContent);
    }

    @Override
    public int hashCode() {
        return nickContent.hashCode();
    }
}
