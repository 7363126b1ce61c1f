package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.util.Collections;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * The shape of something the player plays: where it starts, its segments and what kind of
 * content it is.
 */
public interface ContentDescriptor {
    /** Nothing: it starts at zero, has no segments, and is neither live nor seekable. */
    ContentDescriptor EMPTY = new ContentDescriptor() {
        @Override public TimePosition getStartPosition() { return TimePosition.ZERO; }
        @Override public PropertyProvider getExtensionData() { return Properties.EMPTY; }
        @Override public Optional<Float> getExpectedDurationInSeconds() { return Optional.empty(); }
        @Override public boolean isSegmented() { return false; }
        @Override public boolean isAd() { return false; }
        @Override public boolean isDvr() { return false; }
        @Override public boolean isLive() { return false; }
        @Override public boolean isSeekable() { return false; }
        @Override public NavigableMap<TimePosition, ? extends ClipDescriptor> getSegments() { return Collections.unmodifiableNavigableMap(new TreeMap<TimePosition, ClipDescriptor>()); }
        @Override public TimeInterval boundsFor(ClipDescriptor clip) { throw new IllegalArgumentException("No segments in an empty descriptor"); }
    };

    TimePosition getStartPosition();

    PropertyProvider getExtensionData();

    Optional<Float> getExpectedDurationInSeconds();

    boolean isSegmented();

    boolean isAd();

    boolean isDvr();

    boolean isLive();

    boolean isSeekable();

    /** The segments by their start position. */
    NavigableMap<TimePosition, ? extends ClipDescriptor> getSegments();

    TimeInterval boundsFor(ClipDescriptor clip);
}
