/*
 * Refreshes the API config, then asks the storage module whether to show a low-storage dialog
 * through the app's dialog queue. showNotificationIfApplicable stores the caller's callback and
 * starts an async config request. Success and failure both pass a minimum-free-storage figure to
 * onConfigValueLookedUp: from the response on success, from the injected config on failure. If the
 * module agrees, the dialog is queued, the module and reporter are told, and the callback hears
 * onNotificationAvailable. Dismissal removes the dialog and notifies the callback once, and the
 * lifecycle methods resume, pause or cancel the config task by its tag.
 */
package com.obvitro.blue.ui.lowstorage;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.metrics.reporting.LowStorageNotificationsReporter;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.olmec.device.Device;
import com.obvitro.olmec.device.lowstorage.LowStorageNotificationsModule;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;
import com.obvitro.olmec.ui.dialogs.NickDialog;

import timber.log.Timber;

/**
 * Manager for notifications about low storage.
 */

public class LowStorageNotificationsManagerImpl implements LowStorageNotificationsManager {

    /**
     * TAG of the update API config task
     */
    private static final NickApiTag TAG_UPDATE_API_CONFIG = NickApiTag.create(
            LowStorageNotificationsManager.class
            , "updateApiConfig");


    private final LowStorageNotificationsModule lowStorageNotificationsModule;
    private final DialogQueueManager dialogQueueManager;
    private final NickApiAsynchronousModule nickAppApiAsyncModule;
    private final NickAppApiConfig nickAppApiConfig;
    private final LowStorageNotificationsReporter reporter;
    private final Device device;

    /**
     * Set true in showNotification and false only in hideNotification. onPause and dismissal check
     * it so the dialog is removed from the queue at most once per showing.
     */
    private boolean notificationShown;
    /**
     * Kept from the request until dismissal, then cleared so a later dismissal does not call it
     * again; a new request replaces it.
     */
    private LowStorageNotificationsManager.Callback callback;

    public LowStorageNotificationsManagerImpl(
            LowStorageNotificationsModule lowStorageNotificationsModule,
            DialogQueueManager dialogQueueManager,
            NickApiAsynchronousModule nickAppApiAsyncModule,
            NickAppApiConfig nickAppApiConfig,
            LowStorageNotificationsReporter reporter,
            Device device) {
        this.lowStorageNotificationsModule = lowStorageNotificationsModule;
        this.dialogQueueManager = dialogQueueManager;
        this.nickAppApiAsyncModule = nickAppApiAsyncModule;
        this.nickAppApiConfig = nickAppApiConfig;
        this.device = device;
        this.reporter = reporter;
    }

    @Override
    public void showNotificationIfApplicable(LowStorageNotificationsManager.Callback callback) {
        // Stored before the request starts because the result arrives asynchronously and is read
        // from this field. A null callback is allowed.
        this.callback = callback;

        // The same tag lets onResume, onPause and onDestroy address this task later.
        nickAppApiAsyncModule.requestUpdateApiConfigAsync(TAG_UPDATE_API_CONFIG
                , updateApiConfigCallback)
                .performTaskAsync();
    }

    @Override
    public boolean isNotificationShown() {
        return notificationShown;
    }

    @Override
    public void onResume() {
        nickAppApiAsyncModule.resumeCallbackInvocations(TAG_UPDATE_API_CONFIG);
    }

    @Override
    public void onPause() {
        // Removes a showing dialog before pausing. Because the flag is cleared, a later detach
        // does not try to remove it again.
        if (isNotificationShown()) {
            hideNotification();
        }

        // Pauses callback delivery for the config task; onResume undoes this with the same tag.
        nickAppApiAsyncModule.pauseCallbackInvocations(TAG_UPDATE_API_CONFIG);
    }

    @Override
    public void onDestroy() {
        // Cancels the config task started by showNotificationIfApplicable, found by the shared
        // tag.
        nickAppApiAsyncModule.cancelAsyncTask(TAG_UPDATE_API_CONFIG);
    }

    private void onConfigValueLookedUp(int minimumFreeStorageMB) {
        // The module alone decides; when it declines, nothing is shown and the callback is not
        // called.
        if (lowStorageNotificationsModule.shouldNotifyAboutLowStorage(minimumFreeStorageMB)) {
            Timber.d("Low Storage notification is available.");
            showNotification();
            // Passes the stored field, so with a null callback the dialog still shows but nobody
            // is notified.
            onNotificationAvailable(callback);
        }
    }

    /**
     * Order: queue the dialog, let the module record the notification, set the flag, then report
     * current free internal storage in MB.
     */
    private void showNotification() {
        queueNotificationDialog();
        lowStorageNotificationsModule.onNotifiedAboutLowStorage();
        notificationShown = true;
        reporter.onShowNotification(device.getAvailableInternalStorageMB());
    }

    private void queueNotificationDialog() {
        // dialogDismissedListener routes this dialog's detachment back into
        // onNotificationDismissed.
        dialogQueueManager.addAndShowInfoDialog(NickAppDialogId.getLowStorageNotificationDialog(),
                dialogDismissedListener);
        dialogQueueManager.enableAndShow();
    }

    private void hideNotification() {
        dialogQueueManager.removeAndShowNext(NickAppDialogId.getLowStorageNotificationDialog());
        notificationShown = false;
    }

    /**
     * Returns early on null, leaving the stored callback untouched.
     */
    private void onNotificationAvailable(LowStorageNotificationsManager.Callback callback) {
        if (callback == null) {
            return;
        }
        this.callback = callback;
        callback.onNotificationAvailable();
    }

    /**
     * Runs when the dialog fragment detaches. It hides the dialog if it is still marked shown,
     * then notifies and drops the callback, so a repeat detach notifies no one.
     */
    private void onNotificationDismissed() {
        if (isNotificationShown()) {
            hideNotification();
        }

        if (callback != null) {
            callback.onNotificationDismissed();
            this.callback = null;
        }
    }

    /**
     * Handed to the dialog queue with each showing; it logs and forwards to
     * onNotificationDismissed.
     */
    private NickMainBaseDialogFragment.EventsListener dialogDismissedListener
            = new NickMainBaseDialogFragment.EventsListener() {
        @Override
        public void onFragmentDetached(NickDialog dialog) {
            Timber.d("Low storage notification dialog dismissed.");
            onNotificationDismissed();
        }
    };

    /**
     * Both outcomes lead to onConfigValueLookedUp, so a failed config request still triggers the
     * storage check.
     */
    private NickApiAsyncTask.Callback updateApiConfigCallback
            = new NickApiAsyncTask.Callback<NickAppApiConfig, NickAppApiConfig>() {
        @Override
        public void onSuccess(NickAppApiConfig response) {
            // Uses the threshold from the freshly fetched config.
            onConfigValueLookedUp(response.minimumFreeStorageRecommendedMB());
        }

        @Override
        public void onFailed(NickApiException e) {
            // Falls back to the injected config's threshold. For example, if it gives 500, the
            // module checks free storage against 500 MB.
            onConfigValueLookedUp(nickAppApiConfig.minimumFreeStorageRecommendedMB());
        }
    };

}
