/*
 * Visitor over the four basic item classes, with one visit overload for each.
 */
package com.obvitro.blue.ui.contentblocks.items;

public interface BaseContentBlockItemVisitor  {
    void visit(VideoContentBlockItem item);
    void visit(EpisodeContentBlockItem item);
    void visit(FlumpContentBlockItem item);
    void visit(GameContentBlockItem item);
}
