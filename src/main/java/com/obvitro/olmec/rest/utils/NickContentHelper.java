/*
 * Static helpers that map content items to their IDs and match a content item to a property by URL
 * key.
 */
package com.obvitro.olmec.rest.utils;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickProperty;

import java.util.List;

public final class NickContentHelper {

    public static List<String> asListOfIds(List<NickContent> nickContentList) {
        // Lists.transform returns a lazy view, so each ID is computed on access and later changes
        // to the source list show through.
        return Lists.transform(nickContentList, NickContent::id);
    }

    public static Optional<NickProperty> findPropertyByContent(NickContent nickContent, List<NickProperty> propertyList) {
        for (NickProperty property : propertyList) {
            // Returns the first property whose urlKey equals the content's seriesUrlKey; the
            // result is absent when none match or the list is empty.
            if (property.urlKey().equals(nickContent.seriesUrlKey())) {
                return Optional.of(property);
            }
        }
        return Optional.absent();
    }
}
