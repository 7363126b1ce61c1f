/*
 * Adds empty header overloads to the no-op base, which makes a complete ContentBlockItemVisitor
 * whose subclasses override only the visits they need.
 */
package com.obvitro.blue.ui.contentblocks.items;

public abstract class SimpleContentBlockItemVisitor extends SimpleBaseContentBlockItemVisitor implements ContentBlockItemVisitor {
    @Override public void visit(PropertyHeaderImageContentBlockItem item) {

    }

    @Override
    public void visit(GamesHeaderContentBlockItem item) {

    }
}
