/*
 * Immutable, serializable description of one image, built by Jackson from a JSON object with path,
 * width, height and aspectRatio, where unknown fields are ignored.
 */
package com.obvitro.olmec.common.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Locale;

/**
 * This class contains specific data related to an image for the integrator
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NickImageSpec implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the class shape remains compatible.
     */
    private static final long serialVersionUID = 8281706869177688555L;

    /**
     * Jackson calls this constructor; by default a missing int field arrives as 0 and a missing
     * string as null.
     */
    @JsonCreator
    public NickImageSpec(@JsonProperty("path") String imagePath,
                         @JsonProperty("width") int width,
                         @JsonProperty("height") int height,
                         @JsonProperty("aspectRatio") String aspectRatio) {
        this.imagePath = imagePath;
        this.width = width;
        this.height = height;
        this.aspectRatio = aspectRatio;
    }

    private final String imagePath;
    private final int width;
    private final int height;
    private final String aspectRatio;

    public String getImagePath() {
        return imagePath;
    }

    public String getAspectRatio() { return aspectRatio; }

    @Override
    public String toString() {
        // Locale.ROOT keeps the digits locale-independent; width 640, height 360, "16:9" and
        // "a.png" give "640x360, 16:9, a.png".
        return String.format(Locale.ROOT, "%dx%d, %s, %s", width, height, getAspectRatio(), getImagePath());
    }
}
