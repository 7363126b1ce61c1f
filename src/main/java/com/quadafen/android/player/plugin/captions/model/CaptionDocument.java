/*
 * Holds a parsed caption document and finds which caption is showing at a playback position.
 * Captions sit in a map sorted by begin time. A lookup takes the latest caption starting at or
 * before the position and then checks that it has not yet ended.
 */
package com.quadafen.android.player.plugin.captions.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class CaptionDocument implements Serializable {

    public enum Type {
        TTML, WEBVTT;
    }

    private final NavigableMap<Integer, Caption> captions = new TreeMap<>();
    private final Map<String, Region> regions;
    private final Map<String, Style> styles;
    private final Block body;
    private final Type type;

    public CaptionDocument(Map<String, Region> regions, Map<String, Style> styles, Block body,
            List<Caption> captions, Type type) {
        if (regions == null || styles == null || body == null || captions == null) {
            throw new IllegalArgumentException("must provide collections for regions, styles, body and captions");
        }
        this.regions = regions;
        this.styles = styles;
        this.body = body;
        this.type = type;
        // Captions with the same begin time replace one another, so only the last one in the list
        // is kept.
        for (Caption caption : captions) {
            this.captions.put(caption.getBeginTime(), caption);
        }
    }

    public NavigableMap<Integer, Caption> getCaptions() {
        return captions;
    }

    /**
     * The position is narrowed to int for the key lookup. Example: captions at 1000–2000 and
     * 5000–6000. Position 3000 floors to the first caption, whose end 2000 is below 3000, so EMPTY
     * is returned. Position 2000 still returns the first caption, since the end is inclusive, and
     * any position before 1000 gives EMPTY.
     */
    public Caption getCaptionForPosition(long position) {
        Map.Entry<Integer, Caption> entry = captions.floorEntry((int) position);
        if (entry == null) {
            return Caption.EMPTY;
        }
        final Caption caption = entry.getValue();
        return caption.getEndTime() < position ? Caption.EMPTY : caption;
    }
}
