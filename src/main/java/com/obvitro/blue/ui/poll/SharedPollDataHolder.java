/*
 * Holds a list of polls that is set once and hands it to every registered listener, whether the
 * listener registers before or after the list arrives.
 */
package com.obvitro.blue.ui.poll;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.rest.models.NickPoll;

import java.util.ArrayList;
import java.util.List;

public class SharedPollDataHolder {

    private final List<OnPollDataReadyListener> listeners = new ArrayList<>();

    private List<NickPoll> polls;

    public void setPollData(List<NickPoll> polls) {
        // A second set throws IllegalStateException, but a null argument leaves the holder unset,
        // so a later call is still accepted.
        Preconditions.checkState(this.polls == null, "Already setup");
        this.polls = polls;

        for (OnPollDataReadyListener listener : listeners) {
            listener.onPollDataReady(polls);
        }
    }

    public void addPollDataListener(OnPollDataReadyListener listener) {
        listeners.add(listener);

        // A listener added after the data arrived is called right away and is also kept for any
        // later notifications.
        if (polls != null) {
            listener.onPollDataReady(polls);
        }
    }

    public void removePollDataListener(OnPollDataReadyListener listener) {
        listeners.remove(listener);
    }

    public interface OnPollDataReadyListener {
        void onPollDataReady(List<NickPoll> polls);
    }

}
