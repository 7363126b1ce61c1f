/*
 * Reads a property's theme JSON into a NickPropertyTheme. Three color fields are normalized and
 * validated as hex strings, and four image sections are parsed into NickImageSpec lists through
 * ImageSpecParser. Each value comes from its own named child of the theme node, so a missing child
 * yields an empty string or whatever ImageSpecParser returns for a missing assets node. Only the
 * background tiles get extra handling: NickImageSpecHelper merges assets that share an aspect
 * ratio.
 */
package com.obvitro.olmec.rest.http.parsers;

import android.graphics.Color;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Optional;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.rest.models.NickPropertyTheme;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PropertyThemeParser {

    private final ImageSpecParser imageSpecParser;
    private final NickImageSpecHelper imageSpecHelper;

    PropertyThemeParser(ImageSpecParser imageSpecParser,
                        NickImageSpecHelper imageSpecHelper) {
        this.imageSpecParser = imageSpecParser;
        this.imageSpecHelper = imageSpecHelper;
    }

    public NickPropertyTheme parsePropertyTheme(JsonNode jsonNode) {
        return NickPropertyTheme.builder()
                .themeBackgroundColorHex(getBackgroundColorHex(jsonNode))
                .themeBackgroundTiles(getThemeBackgroundTiles(jsonNode))
                .propertyHeader(getPropertyHeader(jsonNode))
                .propertyHeaderMobile(getPropertyHeaderMobile(jsonNode))
                .propertyHeaderTablet(getPropertyHeaderTablet(jsonNode))
                .themeFilterDefaultColorHex(getFilterDefaultColorHex(jsonNode))
                .themeFilterOnColorHex(getFilterOnColorHex(jsonNode))
                .build();
    }

    private String getBackgroundColorHex(JsonNode jsonNode) {
        return getColorHexFromField(jsonNode, "NickTheme_Background-color");
    }

    private List<NickImageSpec> getThemeBackgroundTiles(JsonNode jsonNode) {
        List<NickImageSpec> backgroundImageTiles = new ArrayList<>();
        // The result is built one asset at a time, so each lookup only sees tiles already kept. A
        // missing ThemeBackground or assets node has size 0 and gives an empty list.
        JsonNode assetsNode = jsonNode.path("ThemeBackground")
                .path("assets");
        for (int i = 0; i < assetsNode.size(); i++) {
            JsonNode assetNode = assetsNode.get(i);
            NickImageSpec imageSpec = imageSpecParser.parseImageSpec(assetNode);
            Optional<NickImageSpec> imageSpecMatch = imageSpecHelper.fromListWithAspectRatio(
                    backgroundImageTiles, imageSpec.aspectRatio());
            if (!imageSpecMatch.isPresent()) {
                backgroundImageTiles.add(imageSpec);
            } else {
                // keep only the higher resolution tile for each aspect ratio
                NickImageSpec imageSpecWithHigherResolution = imageSpecHelper.maxResolution(
                        imageSpec, imageSpecMatch.get());
                // Removing the match and appending the winner moves that aspect ratio to the end
                // of the list, so order follows the last merge. For example, assets A (16:9), B
                // (4:3), C (16:9) give B, then whichever of A and C maxResolution returns.
                backgroundImageTiles.remove(imageSpecMatch.get());
                backgroundImageTiles.add(imageSpecWithHigherResolution);
            }
        }
        return backgroundImageTiles;
    }

    private List<NickImageSpec> getPropertyHeader(JsonNode jsonNode) {
        JsonNode assetsNode = jsonNode.path("ThemeHeader")
                .path("assets");
        return imageSpecParser.parseImageSpecs(assetsNode);
    }

    private List<NickImageSpec> getPropertyHeaderMobile(JsonNode jsonNode) {
        JsonNode assetsNode = jsonNode.path("NickTheme_Header-Art-phone")
                .path("assets");
        return imageSpecParser.parseImageSpecs(assetsNode);
    }

    private List<NickImageSpec> getPropertyHeaderTablet(JsonNode jsonNode) {
        JsonNode assetsNode = jsonNode.path("NickTheme_Header-Art-tablet")
                .path("assets");
        return imageSpecParser.parseImageSpecs(assetsNode);
    }

    private String getFilterDefaultColorHex(JsonNode jsonNode) {
        return getColorHexFromField(jsonNode, "NickTheme_Filter-Hex-Default");
    }

    private String getFilterOnColorHex(JsonNode jsonNode) {
        return getColorHexFromField(jsonNode, "NickTheme_Filter-Hex-On");
    }

    /**
     * Returns the color string only after Color.parseColor accepts it, otherwise an empty string,
     * so callers never receive a value that failed parsing.
     */
    private String getColorHexFromField(JsonNode jsonNode, String fieldName) {
        String colorHex = jsonNode.path(fieldName).asText();
        // A value without "#" gets one prefixed, so "ff8800" becomes "#ff8800". A value containing
        // "#" anywhere is left as is.
        if (!TextUtils.isEmpty(colorHex) && !colorHex.contains("#")) {
            colorHex = "#" + colorHex;
        }
        try {
            Color.parseColor(colorHex);
            return colorHex;
        } catch (Exception e) {
            Timber.w("PropertyThemeParser found an invalid color hex: %s in field: %s", colorHex,
                    fieldName);
            return "";
        }
    }

}
