/*
 * Shows the main lobby's loading errors through the dialog queue, on top of the base fetch
 * helper's handling. The base method runs first each time, then the matching dialog is queued.
 * Config-init errors go to an injected policy, called while the queue is disabled and hidden and
 * followed by enableAndShow. Back on the critical feed error closes the activity, and a detached
 * feed error dialog sends the user back to the lobby when a hub is stacked above it.
 */
package com.obvitro.blue.ui.mainlobby.activities;

import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenHelper;
import com.obvitro.olmec.extra.CountdownHelper;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.ui.dialogs.NickDialog;

public class MainLobbyActivityFetchHelper extends BaseMainLobbyActivityFetchHelper {

    private final ConfigInitErrorPolicy configInitErrorPolicy;

    public MainLobbyActivityFetchHelper(BaseMainLobbyActivity activity,
                                        CountdownHelper countdownHelper,
                                        DialogQueueManager dialogQueueManager,
                                        LoadingScreenHelper loadingScreenHelper,
                                        NickConnectivityManager connectivityManager,
                                        ConfigInitErrorPolicy configInitErrorPolicy) {
        super(activity, countdownHelper, dialogQueueManager, loadingScreenHelper, connectivityManager);
        this.configInitErrorPolicy = configInitErrorPolicy;
    }

    @Override
    protected void showConfigInitError() {
        super.showConfigInitError();
        // The policy receives the queue while it is disabled and hidden; it is enabled and shown
        // only after the policy returns.
        dialogQueueManager.disableAndHide();
        configInitErrorPolicy.onShowConfigInitError(dialogQueueManager, criticalFeedErrorBackPressedListener);
        dialogQueueManager.enableAndShow();
    }

    @Override
    protected void showFeedError() {
        super.showFeedError();
        dialogQueueManager.addAndShowErrorDialog(NickAppDialogId.getFeedError(), feedErrorDetachedListener);
    }

    @Override
    protected void showCriticalFeedError() {
        super.showCriticalFeedError();
        dialogQueueManager.addAndShowErrorDialog(NickAppDialogId.getCriticalFeedError(), criticalFeedErrorBackPressedListener);
    }

    /**
     * Lets the caller choose how config-init failures are shown; the listener passed in finishes
     * the activity on back.
     */
    public interface ConfigInitErrorPolicy {
        void onShowConfigInitError(DialogQueueManager dialogQueueManager,
                                   NickMainBaseDialogFragment.EventsListener backPressedListener);
    }

    /**
     * Shared by the critical feed error dialog and the config-init policy, so back on either
     * dialog ends the activity.
     */
    private final NickMainBaseDialogFragment.EventsListener criticalFeedErrorBackPressedListener = new NickMainBaseDialogFragment.EventsListener() {
        @Override
        public void onBackPressed(NickDialog dialog) {
            activity.finish();
        }
    };

    /**
     * Attached only to the non-critical feed error dialog; the check keeps goBackToLobbyFragment
     * from running when no fragment sits above the first back-stack entry.
     */
    private final NickMainBaseDialogFragment.EventsListener feedErrorDetachedListener = new NickMainBaseDialogFragment.EventsListener() {
        @Override
        public void onFragmentDetached(NickDialog dialog) {
            // Return to the lobby when something is stacked on top of it
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                activity.goBackToLobbyFragment();
            }
        }
    };
}
