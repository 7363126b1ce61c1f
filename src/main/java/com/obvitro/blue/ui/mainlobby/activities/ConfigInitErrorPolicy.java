/*
 * Implements the fetch helper's config-init error policy. It queues the
 * app-not-available-in-a-country dialog as a critical error and passes the caller's listener so
 * the caller gets the dialog's events.
 */
package com.obvitro.blue.ui.mainlobby.activities;

import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.dialogs.NickMainBaseDialogIdSpec;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;

public class ConfigInitErrorPolicy implements MainLobbyActivityFetchHelper.ConfigInitErrorPolicy {

    @Override
    public void onShowConfigInitError(DialogQueueManager dialogQueueManager,
                                      NickMainBaseDialogFragment.EventsListener listener) {
        NickMainBaseDialogIdSpec dialogId = NickAppDialogId.getAppNotAvailableInACountry();
        dialogQueueManager.addAndShowCriticalErrorDialog(dialogId, listener);
    }
}
