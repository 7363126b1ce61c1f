/*
 * Keeps the current time-travel value, persists it through the repo and notifies listeners when it
 * changes. The constructor loads the stored value, so a saved past or future time survives
 * restarts. travelTo is the only write path: it stores, then notifies, and only when the new value
 * differs from the current one.
 */
package com.obvitro.olmec.rest.timetravel;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * {@link NickApiTimeTravelModule}
 */
public class NickApiTimeTravelModuleImpl implements NickApiTimeTravelModule {

    /**
     * LinkedHashSet: listeners are notified in registration order, and registering the same
     * listener twice has no extra effect.
     */
    private final Set<TimeTravelEventListener> timeTravelEventListeners = new LinkedHashSet<TimeTravelEventListener>();
    private NickApiTimeTravelData timeTravelData;
    private final NickApiTimeTravelDataRepo timeTravelDataRepo;
    private boolean isTimeTravelEnabled = true;

    public NickApiTimeTravelModuleImpl(NickApiTimeTravelDataRepo timeTravelDataRepo) {
        this.timeTravelDataRepo = timeTravelDataRepo;
        this.timeTravelData = timeTravelDataRepo.retrieveTimeTravelData();
    }

    @Override
    public NickApiTimeTravelModule travelTo(NickApiTimeTravelData timeTravelData) {
        // Equality covers all seven fields, so moving from present time to another presentTime()
        // made a second later counts as a change and notifies again.
        if (isTimeTravelEnabled && isTravelingToDifferentTime(timeTravelData)) {
            this.timeTravelData = timeTravelData;
            // The new value is saved before listeners run, so listeners reading the repo see it.
            timeTravelDataRepo.storeTimeTravelData(timeTravelData);
            notifyEventListenersTimeTraveled(timeTravelData);
        }
        return this;
    }

    @Override
    public NickApiTimeTravelModule registerTimeTravelEventListener(TimeTravelEventListener listener) {
        timeTravelEventListeners.add(listener);
        return this;
    }

    @Override
    public NickApiTimeTravelModule unregisterTimeTravelEventListener(TimeTravelEventListener listener) {
        timeTravelEventListeners.remove(listener);
        return this;
    }

    @Override
    public NickApiTimeTravelData getTimeTravelData() {
        return timeTravelData;
    }

    private void notifyEventListenersTimeTraveled(NickApiTimeTravelData travelData) {
        for (TimeTravelEventListener listener : timeTravelEventListeners) {
            listener.onTraveledToTime(travelData);
        }
    }

    private boolean isTravelingToDifferentTime(NickApiTimeTravelData travelData) {
        // The incoming value is the receiver of equals, so a null argument throws instead of being
        // treated as a change.
        return !travelData.equals(timeTravelData);
    }
}
