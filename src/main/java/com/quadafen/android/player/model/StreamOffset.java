/*
 * Serializable time offset that is normalized to milliseconds when it is constructed.
 */
package com.quadafen.android.player.model;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public class StreamOffset implements Serializable {

    public static final StreamOffset NO_OFFSET = new StreamOffset(0, TimeUnit.MILLISECONDS);

    private final long offset; // Milliseconds

    public StreamOffset(long offset, final TimeUnit timeUnit) {
        // Example: new StreamOffset(3, SECONDS) stores 3000, and toString prints
        // "StreamOffset(3000ms)".
        this.offset = timeUnit.toMillis(offset);
    }

    @Override
    public String toString() {
        return "StreamOffset(" + offset + "ms)";
    }
}
