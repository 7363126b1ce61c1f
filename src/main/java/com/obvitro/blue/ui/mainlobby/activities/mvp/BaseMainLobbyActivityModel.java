/*
 * Defines the lobby model's contract: callers start fetches, and the results come back through the
 * nested Callback rather than as return values.
 */
package com.obvitro.blue.ui.mainlobby.activities.mvp;

import android.os.Bundle;

import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.olmec.rest.models.NickPoll;
import com.obvitro.olmec.rest.models.NickProperty;

import java.util.List;

public interface BaseMainLobbyActivityModel extends NickModel {

    // fetches list of selectable properties
    void fetchPropertySelection();

    // fetches a list of active polls
    void fetchPolls();

    void resumeCallbackInvocations();

    void pauseCallbackInvocations();

    /**
     * In the base implementation, reset also drops cached results, while cleanup only stops
     * pending work.
     */
    void reset();

    void cleanup();

    void onSaveInstanceState(final Bundle outState);

    void onRestoreInstanceState(final Bundle savedState);

    /**
     * Receives every outcome; the simulcast success call carries no data, and polls have no
     * failure method.
     */
    public static interface Callback {

        void onFetchPropertySelectionSuccess(final List<NickProperty> properties);

        void onFetchPropertySelectionFailed(final Throwable T);

        void onFetchSimulcastSuccess();

        void onFetchSimulcastFailed(final Throwable T);

        void onFetchPollsSuccess(final List<NickPoll> polls);

    }

}
