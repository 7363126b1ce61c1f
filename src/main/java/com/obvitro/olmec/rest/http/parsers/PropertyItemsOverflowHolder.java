/*
 * Keeps the most recent overflow content items and their types, shared between parsers through
 * ParserFactory. Each store replaces the previous contents instead of adding to them.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;

import java.util.ArrayList;
import java.util.List;

public class PropertyItemsOverflowHolder {

    private List<NickContent> overflowContentItems = new ArrayList<>();
    private List<NickContentType> overflowContentTypes = new ArrayList<>();

    /**
     * Clearing before copying means the holder reflects only the latest call. The arguments'
     * elements are copied into the holder's own lists.
     */
    public void addOverflowItems(List<NickContent> currentOverflowContentItems,
            List<NickContentType> currentOverflowContentTypes) {
        this.overflowContentItems.clear();
        this.overflowContentItems.addAll(currentOverflowContentItems);
        this.overflowContentTypes.clear();
        this.overflowContentTypes.addAll(currentOverflowContentTypes);
    }

    /**
     * The holder's internal list is returned, so changes made by callers show up in later reads.
     */
    public List<NickContent> getOverflowContent() {
        return overflowContentItems;
    }

    public List<NickContentType> getOverflowContentTypes() {
        return overflowContentTypes;
    }

    /**
     * Both lists must be non-empty, so items stored without types count as no overflow.
     */
    public boolean overflowContentPresent() {
        return !overflowContentTypes.isEmpty() && !overflowContentItems.isEmpty();
    }

}
