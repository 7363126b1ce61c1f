/*
 * Holds the image list of one theme, deserialized by Jackson from the "assets" array. The Type is
 * set separately through setType after construction. The constructor requires a non-null list with
 * at least one image. Type gives each constant a string key and fills a static LOOKUP table from
 * those keys when the enum loads.
 */
package com.obvitro.olmec.common.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for holding a list of theme contents
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NickTheme implements Serializable {

    private static final long serialVersionUID = -253928481003672480L;

    private final List<NickImageSpec> images;
    /**
     * Not set by the JSON constructor, so it stays null until setType is called.
     */
    private Type type;

    @JsonCreator
    public NickTheme(@JsonProperty ("assets") List<NickImageSpec> images) {
        Preconditions.checkNotNull(images, "NickTheme requires a non-null image list");
        Preconditions.checkArgument(images.size() >= 1, "NickTheme requires at least one image");
        this.images = images;
    }

    public List<NickImageSpec> getImages() {
        // This is a read-only view, not a copy, so changes to the list passed at construction
        // still show through.
        return Collections.unmodifiableList(images);
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        // getType is dereferenced, so this throws NullPointerException if setType was never
        // called.
        return String.format("%s%s", getType().toString(), images.toString());
    }

    public enum Type {
        LOBBY("ThemeLobbyImage"),
        VIDEO_PLAYER("ThemeVideoPlayerBottom"),
        BACKGROUND("ThemeBackground"),
        HEADER("ThemeHeader"),
        PARALLAX1("ParallaxTheme1"),
        PARALLAX2("ParallaxTheme2"),
        PARALLAX3("ParallaxTheme3"),
        PARALLAX4("ParallaxTheme4"),
        PARALLAX5("ParallaxTheme5"),
        PARALLAX6("ParallaxTheme6"),
        THUMBNAIL("Thumbnail"),
        UNRECOGNIZED("Unrecognized");

        /**
         * Filled in the static block below; all keys are distinct, so no entry overwrites another.
         */
        private static final Map<String, Type> LOOKUP = new HashMap<>();

        static {
            for (Type type : values()) {
                LOOKUP.put(type.getKey(), type);
            }
        }

        private String key;

        Type(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
