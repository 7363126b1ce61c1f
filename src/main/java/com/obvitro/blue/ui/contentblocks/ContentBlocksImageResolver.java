/*
 * Picks image specs for content block items and builds their URIs, handing the aspect-ratio
 * matching and URI work to NickImageSpecHelper. fromContentWithAspectRatio gathers candidate image
 * lists, with featured images first for featured items, then the property-based list for the
 * configured key, then the normal list. It then lets the helper find the list matching the wanted
 * ratio. The base URL is supplied to the helper for every URI built here.
 */
package com.obvitro.blue.ui.contentblocks;

import android.net.Uri;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlockItemType;
import com.obvitro.olmec.rest.models.NickContentImages;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContentBlocksImageResolver {

    private final String baseImageUrl;
    /**
     * Key into the content's property-based image map; that map is only consulted when
     * propertyBaseImagesEnabled is true.
     */
    private final String propertyUrlKey;
    private final boolean propertyBaseImagesEnabled;
    private final NickImageSpecHelper imageSpecHelper;

    public ContentBlocksImageResolver(
            String baseImageUrl,
            String propertyUrlKey,
            boolean propertyBaseImagesEnabled,
            NickImageSpecHelper imageSpecHelper) {
        this.baseImageUrl = baseImageUrl;
        this.propertyUrlKey = propertyUrlKey;
        this.propertyBaseImagesEnabled = propertyBaseImagesEnabled;
        this.imageSpecHelper = imageSpecHelper;
    }

    public List<NickImageSpec> fromContentWithAspectRatio(NickContentImages images,
                                                          NickImageAspectRatio imageAspectRatio,
                                                          BaseContentBlockItemType itemType) {
        // Candidate lists in the order they reach the helper: featured, then property-based, then
        // normal.
        final List< List<NickImageSpec> > images2D = new ArrayList<>();
        if (itemType.isFeaturedItem()) {
            images2D.add(images.featured());
        }

        final Map< String, List<NickImageSpec> > propertyBasedImagesMap = images.propertyBased();
        // Both the flag and the presence of the key are required; otherwise no property-based list
        // is offered.
        if (propertyBaseImagesEnabled && propertyBasedImagesMap.containsKey(propertyUrlKey)) {
            images2D.add(images.propertyBased().get(propertyUrlKey));
        }

        // Non-featured items always offer the normal list. Featured items offer it only when it is
        // non-empty, so an empty normal list never joins their candidates.
        if (!itemType.isFeaturedItem() || !images.normal().isEmpty()) {
            images2D.add(images.normal());
        }

        return imageSpecHelper.findImageListWithAspectRatio(imageAspectRatio, images2D);
    }

    public Optional<NickImageSpec> fromListWithAspectRatio(List<NickImageSpec> images,
                                                           NickImageAspectRatio imageAspectRatio) {
        return imageSpecHelper.fromListWithAspectRatio(images, imageAspectRatio);
    }

    public Uri parseURIWithHeight(NickImageSpec featuredImage, int imageHeight) {
        // The configured base URL goes with every spec, so callers pass only the spec and the
        // wanted height.
        return imageSpecHelper.parseURIWithHeight(baseImageUrl, featuredImage, imageHeight);
    }
}
