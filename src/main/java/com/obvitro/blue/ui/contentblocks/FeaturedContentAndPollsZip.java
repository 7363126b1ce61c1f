/*
 * Runs an action only once both the featured content response and the poll data are present, in
 * whichever order they arrive. If polls come first, the action runs as soon as
 * featuredContentResponseReceived supplies it; if the response comes first, it runs when polls are
 * delivered. Every later poll delivery runs the stored action again. Polls reach it only between
 * startListeningForPollData and stopListeningForPollData.
 */
package com.obvitro.blue.ui.contentblocks;

import com.google.common.base.Preconditions;
import com.obvitro.blue.ui.poll.SharedPollDataHolder;
import com.obvitro.olmec.rest.models.NickPoll;

import java.util.List;

public class FeaturedContentAndPollsZip implements SharedPollDataHolder.OnPollDataReadyListener {

    private final SharedPollDataHolder sharedPollDataHolder;
    private List<NickPoll> polls;
    private OnPollDataReadyAction onPollDataReadyAction;

    public FeaturedContentAndPollsZip(SharedPollDataHolder sharedPollDataHolder) {
        this.sharedPollDataHolder = sharedPollDataHolder;
    }

    public void startListeningForPollData() {
        sharedPollDataHolder.addPollDataListener(this);
    }

    public void stopListeningForPollData() {
        sharedPollDataHolder.removePollDataListener(this);
    }

    public void featuredContentResponseReceived(OnPollDataReadyAction onPollDataReadyAction) {
        // Replaces any earlier action; it runs at once if polls are already here.
        this.onPollDataReadyAction = onPollDataReadyAction;
        if (polls != null) {
            this.onPollDataReadyAction.execute();
        }
    }

    @Override
    public void onPollDataReady(List<NickPoll> polls) {
        // Polls are stored even with no action yet, so the response can trigger the action later.
        this.polls = polls;
        if (onPollDataReadyAction != null) {
            onPollDataReadyAction.execute();
        }
    }

    public List<NickPoll> getPolls() {
        final boolean isPollDataReady = polls != null;
        // Throws IllegalStateException if called before any poll data has arrived.
        Preconditions.checkState(
                isPollDataReady,
                "Poll data not ready"
        );
        return polls;
    }

    public interface OnPollDataReadyAction {

        void execute();
    }
}
