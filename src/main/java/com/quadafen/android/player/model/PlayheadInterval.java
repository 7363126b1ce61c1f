package com.quadafen.android.player.model;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * A move of the playhead from one position to another, and why it moved.
 */
public final class PlayheadInterval implements Serializable {
    private final PlayheadPosition from;
    private final PlayheadPosition to;
    private final PlayheadChangeType type;

    private PlayheadInterval(PlayheadPosition from, PlayheadPosition to, PlayheadChangeType type) {
        this.from = from;
        this.to = to;
        this.type = type;
    }

    public static PlayheadInterval interval(PlayheadPosition from, PlayheadPosition to, PlayheadChangeType type) {
        return new PlayheadInterval(from, to, type);
    }

    public PlayheadPosition getFrom() {
        return from;
    }

    public PlayheadPosition getTo() {
        return to;
    }

    public PlayheadChangeType getType() {
        return type;
    }

    /** How far the playhead moved through the item; negative for a seek backwards. */
    public long getLength(VMNContentItem item, TimeUnit unit) {
        return to.asAbsolute(item).getPosition(unit) - from.asAbsolute(item).getPosition(unit);
    }

    @Override
    public String toString() {
        return "PlayheadInterval(" + type + ", " + from + " -> " + to + ")";
    }
}
