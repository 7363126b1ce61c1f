/*
 * Immutable description of an image overlay shown during a clip; AutoValue generates the
 * implementing class.
 */
package com.quadafen.android.player.model;

import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.net.URI;
import java.util.concurrent.TimeUnit;

@AutoValue
public abstract class VMNClipOverlay implements Serializable {

    public enum ImageFormat { PNG, JPEG, WEBP, UNKNOWN }

    /**
     * Start and end are read in timeUnit and stored as milliseconds, so 5 with SECONDS stores
     * 5000.
     */
    public static VMNClipOverlay create(final ImageFormat format, final URI source, final long startTimeMillis, final long endTimeMillis, final TimeUnit timeUnit, final int width, final int height, final float xFactor, final float yFactor) {
        return new AutoValue_VMNClipOverlay(format, source, timeUnit.toMillis(startTimeMillis), timeUnit.toMillis(endTimeMillis), width, height, xFactor,yFactor);
    }

    public abstract ImageFormat getFormat();
    public abstract URI getSource();

    /**
     * The time getters are package-private, so only this package can read the overlay's timing.
     */
    abstract long getStartTimeMillis();
    abstract long getEndTimeMillis();
    public abstract int getWidth();
    public abstract int getHeight();
    public abstract float getXFactor();
    public abstract float getYFactor();

}
