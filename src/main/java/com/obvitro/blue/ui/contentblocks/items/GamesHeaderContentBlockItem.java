/*
 * Item with no content for the games header, with the fixed type GAMES_HEADER_IMAGE. It has no
 * equals, so instances compare by identity.
 */
package com.obvitro.blue.ui.contentblocks.items;

public class GamesHeaderContentBlockItem extends ContentBlockItem {

    public GamesHeaderContentBlockItem() {
        super(ContentBlockItemType.GAMES_HEADER_IMAGE);
    }

    @Override
    public void accept(ContentBlockItemVisitor visitor) {
        visitor.visit(this);
    }
}
