/*
 * Header item carrying the image specs of a property header, typed PROPERTY_HEADER_IMAGE. The list
 * must be non-null and is stored and returned as given. It alone drives equality and hash, so two
 * items with equal lists compare equal.
 */
package com.obvitro.blue.ui.contentblocks.items;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.rest.models.NickImageSpec;

import java.util.List;

public class PropertyHeaderImageContentBlockItem extends ContentBlockItem {

    private final List<NickImageSpec> imageSpecs;

    public PropertyHeaderImageContentBlockItem(List<NickImageSpec> imageSpecs) {
        super(ContentBlockItemType.PROPERTY_HEADER_IMAGE);
        this.imageSpecs = Preconditions.checkNotNull(imageSpecs, "imageSpecs must be passed.");
    }

    public List<NickImageSpec> getImageSpecs() {
        return imageSpecs;
    }

    @Override
    public void accept(ContentBlockItemVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PropertyHeaderImageContentBlockItem item = (PropertyHeaderImageContentBlockItem) o;

        return imageSpecs.equals(item.imageSpecs);
    }

    @Override
    public int hashCode() {
        return imageSpecs.hashCode();
    }
}
