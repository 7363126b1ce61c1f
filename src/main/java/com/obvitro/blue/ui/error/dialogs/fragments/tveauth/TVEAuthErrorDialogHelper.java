/*
 * Queues three kinds of TVE error dialogs through DialogQueueManager and relays user actions on
 * them to an optional callback. All three dialogs share one events listener, which ignores the
 * dialog argument, so the callback cannot tell which dialog fired. A show request is dropped when
 * its dialog id has no dialog attached, and hiding targets only the not-authorized dialog.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.tveauth;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.olmec.ui.dialogs.NickDialog;

public class TVEAuthErrorDialogHelper {

    private final DialogQueueManager dialogQueueManager;

    /**
     * Stays absent until setCallback is given a non-null value, and while it is absent every
     * dialog event is ignored.
     */
    private Optional<Callback> callback = Optional.absent();

    private final NickMainBaseDialogFragment.EventsListener tveAuthErrorDialogEventsListener =
            new NickMainBaseDialogFragment.EventsListener() {

                @Override
                public void onConfirmPressed(NickDialog dialog) {
                    // A confirm press on any of the three dialogs is reported as a sign-in press.
                    if (callback.isPresent()) {
                        callback.get().onSignInPressed();
                    }
                }

                @Override
                public void onBackPressed(NickDialog dialog) {
                    if (callback.isPresent()) {
                        callback.get().onBackPressed();
                    }
                }

                @Override
                public void onDismissed(NickDialog dialog) {
                    if (callback.isPresent()) {
                        callback.get().onErrorDialogDismissed();
                    }
                }
            };

    public TVEAuthErrorDialogHelper(DialogQueueManager dialogQueueManager) {
        this.dialogQueueManager = dialogQueueManager;
    }

    public void setCallback(Callback callback) {
        // Passing null resets this to absent rather than storing null.
        this.callback = Optional.fromNullable(callback);
    }

    public void showTVEAuthErrorDialog() {
        // When no dialog is configured for this id, nothing is queued and the listener is never
        // attached.
        if (NickAppDialogId.getTveNotAuthorizedDialog().dialog() == null) return;
        dialogQueueManager.addAndShowErrorDialog(NickAppDialogId.getTveNotAuthorizedDialog(), tveAuthErrorDialogEventsListener);
    }

    public void showTVESomethingWrongErrorDialog() {
        if (NickAppDialogId.getTveSomethingWrongDialog().dialog() == null) return;
        dialogQueueManager.addAndShowErrorDialog(NickAppDialogId.getTveSomethingWrongDialog(), tveAuthErrorDialogEventsListener);
    }

    public void showTVEWhitelistErrorDialog() {
        if (NickAppDialogId.getTVEResponseWhitelistErrorDialog().dialog() == null) return;
        dialogQueueManager.addAndShowErrorDialog(NickAppDialogId.getTVEResponseWhitelistErrorDialog(), tveAuthErrorDialogEventsListener);
    }

    public void hideTVEAuthErrorDialog() {
        // Asks the queue to remove the not-authorized dialog and move on to the next one; the
        // something-wrong and whitelist dialogs are not targeted here.
        dialogQueueManager.removeAndShowNext(NickAppDialogId.getTveNotAuthorizedDialog());
    }

    public interface Callback {

        void onSignInPressed();

        void onBackPressed();

        void onErrorDialogDismissed();
    }
}
