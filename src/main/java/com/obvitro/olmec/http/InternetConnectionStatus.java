/*
 * Models internet reachability as a three-state enum and fans out changes of that state.
 * ChangeNotifier keeps the latest status in an AtomicReference, and setCurrentStatus swaps it in.
 * It notifies only when the status differs from the previous one and is ACTIVE or INACTIVE: it
 * posts a ConnectivityChangeEvent on the given EventBus and emits true or false on a
 * BehaviorSubject, which replays the last value to new subscribers.
 */
package com.obvitro.olmec.http;

import de.greenrobot.event.EventBus;

import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicReference;

public enum InternetConnectionStatus {
    UNKNOWN, ACTIVE, INACTIVE;

    static InternetConnectionStatus from(boolean value) {
        return value ? ACTIVE : INACTIVE;
    }

    /**
     * Helper class used to aggregate logic of distributing internet connection status
     *  change events.
     */
    public static class ChangeNotifier {
        private final BehaviorSubject<Boolean> activeConnectionSubject;
        private AtomicReference<InternetConnectionStatus> currentInternetConnectionState;
        private final EventBus connectivityEventBus;

        public ChangeNotifier(EventBus connectivityEventBus) {
            currentInternetConnectionState = new AtomicReference<>(UNKNOWN);
            this.activeConnectionSubject = BehaviorSubject.create();
            this.connectivityEventBus = connectivityEventBus;
        }

        void setCurrentStatus(InternetConnectionStatus newStatus) {
            // getAndSet stores the new value atomically even when no event follows, so a move to
            // UNKNOWN is recorded silently and a later ACTIVE or INACTIVE counts as a change
            // again.
            InternetConnectionStatus previousStatus = currentInternetConnectionState.getAndSet(newStatus);
            if (newStatus == previousStatus) {
                return;
            }
            switch (newStatus) {
                case UNKNOWN:
                    return;
                case ACTIVE: {
                    connectivityEventBus.post(new ConnectivityChangeEvent());
                    activeConnectionSubject.onNext(true);
                    break;
                }
                case INACTIVE: {
                    connectivityEventBus.post(new ConnectivityChangeEvent());
                    activeConnectionSubject.onNext(false);
                    break;
                }
                default:
                    throw new IllegalArgumentException("Unknown status: " + newStatus);
            }
        }

        /**
         * UNKNOWN and INACTIVE both read as false here.
         */
        boolean hasActiveConnection() {
            return currentInternetConnectionState.get() == ACTIVE;
        }

        BehaviorSubject<Boolean> getActiveConnectionSubject() {
            return activeConnectionSubject;
        }
    }
}
