/*
 * Converts JSON image entries into NickImageSpec values. Each spec gets a relative path plus an
 * aspect ratio, a width and a height. When an entry has no path, it is derived from its URL by
 * removing the configured base image URL.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.models.NickImageSpec;

import java.util.ArrayList;
import java.util.List;

public class ImageSpecParser {

    protected final NickApiConfig apiConfig;

    public ImageSpecParser(NickApiConfig nickApiConfig) {
        this.apiConfig = nickApiConfig;
    }

    protected NickImageSpec parseImageSpec(JsonNode imageNode) {
        String path = imageNode.path("path").asText();
        // If the base were "B/" and the url "B/x.jpg", the path would be "x.jpg". A url without
        // that base is kept whole.
        if (TextUtils.isEmpty(path)) {
            path = imageNode.path("url").asText()
                    .replace(apiConfig.baseImageUrl(), "");
        }
        return getNickImageSpec(imageNode, path);
    }

    /**
     * A missing width or height becomes 0, and the aspect ratio is whatever
     * NickImageAspectRatio.find() returns for the text.
     */
    NickImageSpec getNickImageSpec(JsonNode imageNode, String path) {
        return NickImageSpec.builder()
                .path(path)
                .aspectRatio(NickImageAspectRatio
                        .find(imageNode.path("aspectRatio").asText()))
                .width(imageNode.path("width").asInt())
                .height(imageNode.path("height").asInt())
                .build();
    }

    /**
     * Every element yields a spec, even one with no path or url. A non-array node has size 0 and
     * gives an empty list.
     */
    List<NickImageSpec> parseImageSpecs(JsonNode imagesNode) {
        List<NickImageSpec> images = new ArrayList<NickImageSpec>();
        for (int i = 0; i < imagesNode.size(); i++) {
            JsonNode imageNode = imagesNode.get(i);
            NickImageSpec spec = parseImageSpec(imageNode);
            images.add(spec);
        }
        return images;
    }
}
