/*
 * Declares the control surface for a FreeWheel ad plugin and the listener contract it reports
 * through. Callers toggle playback readiness, while Delegate instances receive slot, overlay,
 * playhead, ad-instance and clickthrough events. DelegateBase gives an empty body for every
 * callback, so a listener can extend it and override only the events it needs.
 */
package com.quadafen.android.freewheel;

import com.quadafen.android.freewheel.impl.FWAdSlot;
import com.quadafen.android.player.model.PlayheadChangeType;
import com.quadafen.mgmt.Delegator;
import com.quadafen.util.time.TimePosition;

import java.net.URI;
import java.util.NavigableMap;

import tv.freewheel.ad.interfaces.IAdInstance;

/**
 * Extends Delegator typed on the nested Delegate interface, which ties any delegates attached to
 * this controller to the callbacks declared below.
 */
public interface FreewheelPluginController extends Delegator<FreewheelPluginController.Delegate> {

    void setPlayWhenReady(boolean play);

    /**
     * DelegateBase is not abstract. Any method added to Delegate must also get an empty override
     * here, or this class stops compiling.
     */
    public static class DelegateBase implements FreewheelPluginController.Delegate {

        @Override public void slotsLoaded(NavigableMap<TimePosition, FWAdSlot> cuepointSlotMap) {}

        @Override public void slotStarted(FWAdSlot slot) {}

        @Override public void slotEnded(FWAdSlot slot, boolean completed) {}

        @Override public void overlayShown(FWAdSlot instance) {}

        @Override public void overlayHidden(FWAdSlot instance) {}

        @Override public void playheadChanged(FWAdSlot slot, PlayheadChangeType changeType,
                long previousPlayhead, long currentPlayhead) {}

        @Override public void instanceStarted(FWAdSlot fwAdSlot, IAdInstance instance) {}

        @Override public void instanceEnded(FWAdSlot fwAdSlot, IAdInstance instance,
                boolean completed) {}

        @Override public void instanceClickthroughTriggered(FWAdSlot fwAdSlot,
                IAdInstance instance, URI clickthroughUri) {}
    }

    public static interface Delegate {

        /**
         * The map is keyed by cuepoint position. Because it is a NavigableMap, receivers can walk
         * the slots in position order or find the slot nearest to a given time.
         */
        public void slotsLoaded(NavigableMap<TimePosition, FWAdSlot> cuepointSlotMap);

        public void slotStarted(FWAdSlot slot);

        public void slotEnded(FWAdSlot slot, boolean playedThrough);

        public void overlayShown(FWAdSlot slot);

        public void overlayHidden(FWAdSlot slot);

        /**
         * Reports a playhead move inside the given slot as a before and after pair of longs, along
         * with the kind of change that caused it.
         */
        public void playheadChanged(FWAdSlot slot, PlayheadChangeType changeType,
                long previousPlayhead, long currentPlayhead);

        public void instanceStarted(FWAdSlot slot, IAdInstance instance);

        public void instanceEnded(FWAdSlot slot, IAdInstance instance, boolean playedThrough);

        public void instanceClickthroughTriggered(FWAdSlot slot, IAdInstance instance,
                URI clickthroughUri);
    }
}
