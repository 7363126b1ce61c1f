/*
 * Base visitor whose four basic visits do nothing, so subclasses override only what they handle.
 * It also holds the index of the item being visited, which callers set before dispatch.
 */
package com.obvitro.blue.ui.contentblocks.items;

public abstract class SimpleBaseContentBlockItemVisitor implements BaseContentBlockItemVisitor {
    /**
     * Stays 0 until setCurrentItemIndex is called.
     */
    protected int currentItemIndex;

    public void setCurrentItemIndex(int currentItemIndex) {
        this.currentItemIndex = currentItemIndex;
    }

    @Override
    public void visit(VideoContentBlockItem item) {

    }

    @Override
    public void visit(EpisodeContentBlockItem item) {

    }

    @Override
    public void visit(FlumpContentBlockItem item) {

    }

    @Override
    public void visit(GameContentBlockItem item) {

    }
}
