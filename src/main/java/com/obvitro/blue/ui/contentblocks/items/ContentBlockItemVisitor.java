/*
 * Adds overloads for the two header item kinds to the basic visitor, so ContentBlockItem.accept
 * can dispatch every item kind.
 */
package com.obvitro.blue.ui.contentblocks.items;

public interface ContentBlockItemVisitor extends BaseContentBlockItemVisitor {
    void visit(PropertyHeaderImageContentBlockItem item);
    void visit(GamesHeaderContentBlockItem item);
}
