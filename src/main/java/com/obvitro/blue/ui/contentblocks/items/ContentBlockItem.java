/*
 * Base of every content-block item: it holds a non-null layout type and makes each subclass
 * dispatch itself to a ContentBlockItemVisitor.
 */
package com.obvitro.blue.ui.contentblocks.items;

import com.google.common.base.Preconditions;

public abstract class ContentBlockItem {
    private final BaseContentBlockItemType type;

    public ContentBlockItem(BaseContentBlockItemType type) {
        // A null type fails here with a NullPointerException carrying the message, so getType
        // never returns null.
        this.type = Preconditions.checkNotNull(type, "Type must be passed.");
    }

    public BaseContentBlockItemType getType() {
        return type;
    }

    public abstract void accept(ContentBlockItemVisitor visitor);
}
