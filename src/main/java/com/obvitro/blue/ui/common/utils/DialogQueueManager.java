/*
 * Keeps a priority-ordered queue of dialog records and, only while enabled, shows just the head
 * one through NickDialogManager. Records enter through the addAndShow methods, which wrap the
 * caller's listener so that dismissing a dialog removes it from the queue head. removeAndShowNext
 * drops records by tag, and enableAndShow and disableAndHide turn display on and off. A record
 * stays queued until it is dismissed or removed, unless it is single-use, in which case show()
 * drops it when shown. An optional Callback hears when a dialog is shown or hidden.
 */
package com.obvitro.blue.ui.common.utils;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.common.dialogs.NickMainBaseDialogIdSpec;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Queue;

/**********************************************************************************************************************
 * A class that manages showing dialogs, where dialogs are prioritized.
 **********************************************************************************************************************/
public class DialogQueueManager {

    private final NickDialogManager dialogManager;

    /**
     * Ordered by DialogRecord.compareTo, so the head is a CRITICAL_ERROR before any ERROR, and an
     * ERROR before any INFO. Records of equal priority come out in no defined order.
     */
    private final Queue<DialogRecord> queue = new PriorityQueue<>();

    /**
     * Starts false, so nothing is shown until enableAndShow is called; records added before then
     * wait in the queue.
     */
    private boolean enabled;

    private Optional<Callback> callback = Optional.absent();

    public DialogQueueManager(NickDialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    public void addAndShowCriticalErrorDialog(NickMainBaseDialogIdSpec dialogId,
            NickMainBaseDialogFragment.EventsListener eventListener) {
        addAndShowDialog(DialogRecord.builder(Priority.CRITICAL_ERROR, dialogId)
                .eventsListener(new EventListenerDecorator(eventListener, this))
                .build());
    }

    public void addAndShowErrorDialog(NickMainBaseDialogIdSpec dialogId,
            NickMainBaseDialogFragment.EventsListener listener) {
        addAndShowDialog(DialogRecord.builder(Priority.ERROR, dialogId)
                .eventsListener(new EventListenerDecorator(listener, this))
                .build());
    }

    public void addAndShowInfoDialog(NickMainBaseDialogIdSpec dialogId) {
        addAndShowInfoDialog(dialogId, null);
    }

    /**
     * A null listener is allowed. The decorator is still installed so that dismissal updates the
     * queue, and it skips the null delegate.
     */
    public void addAndShowInfoDialog(NickMainBaseDialogIdSpec dialogId, NickMainBaseDialogFragment.EventsListener listener) {
        addAndShowDialog(DialogRecord.builder(Priority.INFO, dialogId)
                .eventsListener(new EventListenerDecorator(listener, this))
                .build());
    }

    /**
     * Only the head is shown. A new record that ranks below the head just waits, and if the head's
     * dialog is already open, nothing new opens.
     */
    public void addAndShowDialog(DialogRecord dialogRecord) {
        queue.add(dialogRecord);
        show();
    }

    public void removeAndShowNext(NickMainBaseDialogIdSpec dialogId) {
        if (queue.isEmpty()) {
            return;
        }

        boolean showNext = false;
        // The head is hidden and the next record shown only when the head matches the tag and the
        // manager is enabled. A matching record further back is just dropped.
        if (queue.peek().dialogId().tag().equals(dialogId.tag()) && enabled) {
            showNext = true;
            hide();
        }

        // Removes every queued record with the tag, not just the first. It walks the iterator
        // because PriorityQueue iteration is unordered.
        Iterator<DialogRecord> iterator = queue.iterator();
        while (iterator.hasNext()) {
            NickMainBaseDialogIdSpec next = iterator.next().dialogId();
            if (next.tag().equals(dialogId.tag())) {
                iterator.remove();
            }
        }

        if (showNext) {
            show();
        }
    }

    public void enableAndShow() {
        enabled = true;
        show();
    }

    public void disableAndHide() {
        enabled = false;
        hide();
    }

    public void setCallback(Callback callback) {
        this.callback = Optional.fromNullable(callback);
    }

    /**
     * Works only on the head. A single-use record leaves the queue here, before it is shown. Other
     * records stay until dismissal reaches removeFromTop or removeAndShowNext drops them.
     */
    private void show() {
        if (queue.isEmpty() || !enabled) {
            return;
        }

        DialogRecord record = queue.peek();
        if (record.singleUse()) {
            queue.remove();
        }

        NickDialog dialog = record.dialogId().dialog();
        // skip if the dialog is already open
        if (!dialogManager.getOpenDialog(dialog).isPresent()) {
            // The returned fragment is cast to NickMainBaseDialogFragment so the record's listener
            // can be attached. For the addAndShow helpers that listener is an
            // EventListenerDecorator, which passes the dismissal on to removeFromTop.
            NickMainBaseDialogFragment fragment = (NickMainBaseDialogFragment) dialogManager.show(dialog, record.args());
            fragment.setEventsListener(record.eventsListener());
            if (callback.isPresent()) {
                callback.get().onErrorShown(record.dialogId());
            }
        }
    }

    /**
     * Dismisses the head's dialog but leaves the record queued, so a later show() opens it again.
     * The callback fires only if the dialog was open before dismiss.
     */
    private void hide() {
        if (queue.isEmpty()) {
            return;
        }

        DialogRecord record = queue.peek();
        NickDialog dialog = record.dialogId().dialog();
        Optional<DialogFragment> openDialog = dialogManager.getOpenDialog(dialog);
        dialogManager.dismiss(dialog);
        if (openDialog.isPresent() && callback.isPresent()) {
            callback.get().onErrorHidden(record.dialogId());
        }
    }

    private void removeFromTop(NickDialog dialog) {
        if (queue.isEmpty()) {
            return;
        }

        DialogRecord record = queue.peek();
        // Matches by tag (an id's string form). If the dismissed dialog is not the head, nothing is
        // removed.
        if (record.dialogId().tag().equals(dialog.getId().toString())) {
            queue.remove();
        }
    }

    /**
     * Declaration order is queue order: enum compareTo uses the ordinal, so CRITICAL_ERROR (0)
     * outranks ERROR (1) and INFO (2).
     */
    public enum Priority {
        CRITICAL_ERROR,
        ERROR,
        INFO
    }

    public interface Callback {
        void onErrorShown(NickMainBaseDialogIdSpec dialogId);
        void onErrorHidden(NickMainBaseDialogIdSpec dialogId);
    }

    /**
     * compareTo looks only at priority, so two records with different ids but the same priority
     * compare as 0 even though equals says they differ.
     */
    public abstract static class DialogRecord implements Comparable<DialogRecord> {

        @Override
        public int compareTo(DialogRecord another) {
            return priority().compareTo(another.priority());
        }

        public abstract Priority priority();
        public abstract NickMainBaseDialogIdSpec dialogId();
        public abstract boolean singleUse();
        public abstract NickMainBaseDialogFragment.EventsListener eventsListener();
        public abstract Bundle args();

        /**
         * Presets singleUse to false, which also sets the third required builder bit, so build()
         * on the result never reports missing properties.
         */
        public static Builder builder(Priority priority, NickMainBaseDialogIdSpec dialogId) {
            return new AutoParcel_DialogQueueManager_DialogRecord.Builder()
                    .priority(priority)
                    .dialogId(dialogId)
                    .singleUse(false);
        }

        public interface Builder {
            Builder priority(Priority priority);
            Builder dialogId(NickMainBaseDialogIdSpec dialogId);
            Builder singleUse(boolean singleUse);
            Builder eventsListener(NickMainBaseDialogFragment.EventsListener eventsListener);
            Builder args(Bundle args);
            DialogRecord build();
        }
    }

    /**
     * {@link NickMainBaseDialogFragment.EventsListener} that forwards events to a delegate and
     * removes the top item from the queue manager when the dialog is dismissed.
     */
    private static class EventListenerDecorator extends NickMainBaseDialogFragment.EventsListener {

        private final NickMainBaseDialogFragment.EventsListener delegate;
        /**
         * Held weakly, so a dialog fragment that keeps this listener does not keep the manager
         * reachable. Once the manager is collected, dismissals update nothing.
         */
        private final WeakReference<DialogQueueManager> dialogQueueManagerReference;

        private EventListenerDecorator(NickMainBaseDialogFragment.EventsListener delegate,
                DialogQueueManager dialogQueueManager) {
            this.delegate = delegate;
            dialogQueueManagerReference = new WeakReference<>(dialogQueueManager);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onBackPressed(NickDialog dialogId) {
            super.onBackPressed(dialogId);
            if (delegate != null) {
                delegate.onBackPressed(dialogId);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onConfirmPressed(NickDialog dialogId) {
            super.onConfirmPressed(dialogId);
            if (delegate != null) {
                delegate.onConfirmPressed(dialogId);
            }
        }

        @Override
        public void onDismissed(NickDialog dialog) {
            // The delegate hears about the dismissal first; then the manager drops the head if its
            // tag matches.
            super.onDismissed(dialog);
            if (delegate != null) {
                delegate.onDismissed(dialog);
            }

            // remove the top item from the queue
            DialogQueueManager dialogQueueManager = dialogQueueManagerReference.get();
            if (dialogQueueManager != null) {
                dialogQueueManager.removeFromTop(dialog);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onFragmentDetached(NickDialog dialog) {
            super.onFragmentDetached(dialog);
            if (delegate != null) {
                delegate.onFragmentDetached(dialog);
            }
        }
    }
}
