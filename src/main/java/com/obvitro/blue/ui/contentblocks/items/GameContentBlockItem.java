/*
 * Item wrapping one game's non-null NickContent together with its layout type. Equality and hash
 * use only the content, so the same game under two types compares equal, and the need for auth is
 * read from the content.
 */
package com.obvitro.blue.ui.contentblocks.items;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.rest.models.NickContent;

public class GameContentBlockItem extends ContentBlockItem {
    private final NickContent nickContent;

    public GameContentBlockItem(BaseContentBlockItemType type, NickContent nickContent) {
        super(type);
        this.nickContent = Preconditions.checkNotNull(nickContent, "NickContent must be passed.");
    }

    public NickContent getNickContent() {
        return nickContent;
    }

    public boolean isAuthRequired() {
        return nickContent.authRequired();
    }

    public void accept(ContentBlockItemVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GameContentBlockItem item = (GameContentBlockItem) o;

        return nickContent.equals(item.nickContent);
    }

    @Override
    public int hashCode() {
        return nickContent.hashCode();
    }
}
