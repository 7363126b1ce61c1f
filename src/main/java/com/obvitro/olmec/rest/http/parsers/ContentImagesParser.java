/*
 * Sorts an array of typed image groups into normal, featured and per-property image lists. Each
 * group's "assets" are parsed by the shared ImageSpecParser. The portal form reads groups by their
 * "type" field. The Viacom form treats the whole node as plain images. A node that is not an array
 * has size 0, which gives empty lists and an empty map.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvitro.olmec.rest.models.NickContentImages;
import com.obvitro.olmec.rest.models.NickImageSpec;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentImagesParser {

    private final ImageSpecParser imageSpecParser;

    ContentImagesParser(ImageSpecParser imageSpecParser) {
        this.imageSpecParser = imageSpecParser;
    }

    public NickContentImages parseContentImages(JsonNode jsonNode) {
        return NickContentImages.builder()
                .normal(getNormalImages(jsonNode))
                .featured(getFeaturedImages(jsonNode))
                .propertyBased(getPropertyBasedImages(jsonNode))
                .build();
    }

    /**
     * Every spec in the node becomes a normal image, and the featured and property-based slots are
     * left empty.
     */
    public NickContentImages parseContentImagesByViacomApi(JsonNode jsonNode) {
        return NickContentImages.builder()
                .normal(imageSpecParser.parseImageSpecs(jsonNode))
                .featured(Collections.<NickImageSpec> emptyList())
                .propertyBased(Collections.<String, List<NickImageSpec>> emptyMap())
                .build();
    }

    private List<NickImageSpec> getNormalImages(JsonNode imagesNode) {
        for (int i = 0; i < imagesNode.size(); i++) {
            JsonNode imageNode = imagesNode.path(i);
            String type = imageNode.path("type").asText();
            // Only the first match is used: a group with no "type" key, or with type "Thumbnail"
            // in any case. Any later thumbnails are ignored.
            if (imageNode.path("type").isMissingNode() || type.equalsIgnoreCase("Thumbnail")) {
                return imageSpecParser.parseImageSpecs(imageNode.path("assets"));
            }
        }
        return Collections.emptyList();
    }

    private List<NickImageSpec> getFeaturedImages(JsonNode imagesNode) {
        for (int i = 0; i < imagesNode.size(); i++) {
            JsonNode imageNode = imagesNode.path(i);
            String type = imageNode.path("type").asText();
            // The first group typed "Featured", compared without regard to case, wins. With no
            // such group the result is an empty list.
            if (type.equalsIgnoreCase("Featured")) {
                return imageSpecParser.parseImageSpecs(imageNode.path("assets"));
            }
        }
        return Collections.emptyList();
    }

    private Map<String, List<NickImageSpec>> getPropertyBasedImages(JsonNode imagesNode) {
        Map<String, List<NickImageSpec>> propertyImages = new HashMap<>();
        for (int i = 0; i < imagesNode.size(); i++) {
            JsonNode imageNode = imagesNode.path(i);
            String type = imageNode.path("type").asText();
            // The prefix check is case-sensitive. "thumbnail-blue" is stored under the key "blue",
            // and a later group with the same key replaces the earlier one.
            if (type.startsWith("thumbnail-")) {
                type = type.replace("thumbnail-", "");
                propertyImages.put(type, imageSpecParser.parseImageSpecs(imageNode.path("assets")));
            }
        }
        return propertyImages;
    }
}
