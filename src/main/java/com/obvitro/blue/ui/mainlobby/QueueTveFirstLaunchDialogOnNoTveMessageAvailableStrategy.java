/*
 * Implements the no-TVE-message strategy by queueing one action on the API-config-ready queue
 * rather than showing a dialog immediately. When the queue runs it, the action shows the TVE
 * first-launch info dialog. It does so only if TVE is enabled in the config and no logged-in
 * subscriber is known. cleanup removes that same action instance from the queue.
 */
package com.obvitro.blue.ui.mainlobby;

import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

public class QueueTveFirstLaunchDialogOnNoTveMessageAvailableStrategy implements MainLobbyStartupNotificationsManager.NoTveMessageAvailableStrategy {

    private final DialogQueueManager dialogQueueManager;
    private final ApiConfigReadyActionsQueue apiConfigReadyActionsQueue;
    private final NickAppApiConfig nickAppApiConfig;
    private final TVEAuthManager tveAuthManager;

    /**
     * One final instance is reused so that removeAction in cleanup finds the exact object
     * addAction queued. The TVE-enabled and subscriber checks run when the action runs, not when
     * it is queued, so they see the state at that moment.
     */
    private final ApiConfigReadyActionsQueue.ApiConfigReadyAction tveFirstDialogLaunchAction =
            new ApiConfigReadyActionsQueue.ApiConfigReadyAction() {
                @Override
                public void run() {
                    if (nickAppApiConfig.isTveEnabled() && !hasAuthenticatedSubscriber()) {
                        dialogQueueManager.addAndShowInfoDialog(NickAppDialogId.getTveFirstLaunchDialog());
                    }
                }
            };

    public QueueTveFirstLaunchDialogOnNoTveMessageAvailableStrategy(DialogQueueManager dialogQueueManager,
            ApiConfigReadyActionsQueue apiConfigReadyActionsQueue,
            NickAppApiConfig nickAppApiConfig,
            TVEAuthManager tveAuthManager) {

        this.dialogQueueManager = dialogQueueManager;
        this.apiConfigReadyActionsQueue = apiConfigReadyActionsQueue;
        this.nickAppApiConfig = nickAppApiConfig;
        this.tveAuthManager = tveAuthManager;
    }

    @Override
    public void onNoTVEMessageAvailable() {
        apiConfigReadyActionsQueue.addAction(tveFirstDialogLaunchAction);
    }

    @Override
    public void cleanup() {
        apiConfigReadyActionsQueue.removeAction(tveFirstDialogLaunchAction);
    }

    private boolean hasAuthenticatedSubscriber() {
        // An absent latest subscriber counts as not authenticated: transform maps a present
        // subscriber to isLoggedIn, and or(false) supplies the default.
        return tveAuthManager.getLatestSubscriber()
                .transform(TVESubscriber::isLoggedIn)
                .or(false);
    }
}
