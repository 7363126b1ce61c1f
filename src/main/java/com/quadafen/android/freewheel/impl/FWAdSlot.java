/*
 * Presents one native ad slot as segmented, non-seekable, non-live ad content. Its segments are
 * the slot's ad instances. The constructor wraps each native instance and lays the instances back
 * to back from the start position. It keeps two views of that layout: a sorted start-to-instance
 * map returned by getSegments, and an instance-to-interval map used by boundsFor. The slot
 * duration comes from the native total, not from the sum of the instances.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.android.player.model.ClipDescriptor;
import com.quadafen.android.player.model.ContentDescriptor;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.Owned;
import com.quadafen.util.Generics;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.ISlot;

public class FWAdSlot implements ContentDescriptor {

    private final FWAdContext context;
    @Owned private final ISlot slot;
    /**
     * Base constants from the context, needed to compare the slot's time-position class in
     * isOverlay.
     */
    private final IConstants C;
    @Owned private final String slotId;
    @Owned private final ArrayList<FWAdInstanceDescriptor> adInstances;
    @Owned private final Map<FWAdInstanceDescriptor, TimeInterval> adInstanceTimePositions =
            new HashMap<>();
    @Owned private final NavigableMap<TimePosition, FWAdInstanceDescriptor> adInstancesByTimePosition =
            new TreeMap<>();
    private final @Owned PropertyProvider extension;

    public FWAdSlot(FWAdContext context, @Owned ISlot nativeSlot) {
        this.context = context;
        this.slot = nativeSlot;
        this.C = context.getBaseConstants();
        this.slotId = nativeSlot.getCustomId();
        this.adInstances = new ArrayList<>();
        Generics.forEach(nativeSlot.getAdInstances(), o ->
                adInstances.add(new FWAdInstanceDescriptor(o)));

        // Lay out the ad instances back to back from the slot's start position.
        float instanceTime = 0;
        for (FWAdInstanceDescriptor instance : adInstances) {
            TimePosition position = TimePosition.add(getStartPosition(), instanceTime);
            // An instance with unknown duration gets a zero-length interval and does not advance
            // the running time. Durations 15, 30 and 10 give starts 0, 15 and 45 and intervals
            // ending at 15, 45 and 55.
            Float duration = instance.getExpectedDurationInSeconds()
                    .transform(floatValue -> floatValue)
                    .orElse(0f);
            adInstancesByTimePosition.put(position, instance);
            adInstanceTimePositions.put(instance, TimeInterval.make(position, duration));
            instanceTime += duration;
        }

        this.extension = new Properties();
    }

    FWAdContext getContext() {
        return context;
    }

    public String getCustomId() {
        return slotId;
    }

    /**
     * An 'overlay' ad slot is one that overlays the playback of video on screen.
     * @return true if this is an overlay ad slot, false if not
     */
    public boolean isOverlay() {
        // Compares the native time-position class with the overlay constant from the context's
        // base constants.
        return slot.getTimePositionClass() == C.TIME_POSITION_CLASS_OVERLAY();
    }

    ISlot nativeSlot() {
        return slot;
    }

    /* Content Descriptor Implementation */

    @Override
    public TimePosition getStartPosition() {
        return TimePosition.ZERO;
    }

    @Override
    public PropertyProvider getExtensionData() {
        return extension;
    }

    @Override
    public Optional<Float> getExpectedDurationInSeconds() {
        // A non-positive native total is reported as unknown.
        double duration = slot.getTotalDuration();
        return duration > 0 ?
                Optional.of((float) duration) :
                Optional.empty();
    }

    @Override
    public boolean isSegmented() {
        return true;
    }

    @Override
    public boolean isAd() {
        return true;
    }

    @Override
    public boolean isDvr() {
        return false; // despite being segmented, this is not a live stream
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public NavigableMap<TimePosition, ? extends ClipDescriptor> getSegments() {
        // Read-only view, so callers cannot change the layout built in the constructor.
        return Utils.unmodifiableNavigableMap(adInstancesByTimePosition);
    }

    @Override
    public TimeInterval boundsFor(ClipDescriptor clip) {
        // FWAdInstanceDescriptor does not override equals or hashCode, so only the exact
        // descriptor objects created by this slot, such as those from getSegments, are found here.
        TimeInterval interval = adInstanceTimePositions.get(clip);
        // Any clip not created by this slot ends up here and is rejected with an exception instead
        // of returning null.
        if (interval == null) {
            throw new IllegalArgumentException(String.format(
                    "Ad instance %s not found in ad slot %s", clip.getId(), getCustomId()));
        }
        return interval;
    }
}
