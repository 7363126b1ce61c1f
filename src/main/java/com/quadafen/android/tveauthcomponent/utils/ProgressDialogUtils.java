/*
 * Tracks whether each of two progress overlays, WEB and TVE, is showing and with what message, and
 * pushes every change to registered observers. The show and hide methods resolve the message text
 * through ARCManager and store a new ProgressDialogDescription under the instance lock.
 * notifyDataSetChanged then hands each observer a fresh ProgressDialogs copy. updateDialogView is
 * the static helper that applies such a snapshot to a view on the main thread. Observer callbacks
 * run synchronously on the thread that made the change, while the lock is held.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quadafen.android.tveauthcomponent.core.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressDialogUtils implements IObservable<ProgressDialogUtils.ProgressDialogs> {

    /**
     * An immutable pair of visibility and message. The one-argument constructor leaves the message
     * null, which every hide call uses.
     */
    public static class ProgressDialogDescription {
        public final boolean isVisible;
        public final String message;

        public ProgressDialogDescription(boolean isVisible) {
            this(isVisible, null);
        }

        public ProgressDialogDescription(boolean isVisible, String message) {
            this.isVisible = isVisible;
            this.message = message;
        }

    }

    /**
     * Maps each DialogType to its description. Both types start out hidden, so lookups by either
     * type find an entry.
     */
    public static class ProgressDialogs {
        private final Map<DialogType, ProgressDialogDescription> mDialogs = new HashMap<>();

        public ProgressDialogs() {
            mDialogs.put(DialogType.TVE, new ProgressDialogDescription(false));
            mDialogs.put(DialogType.WEB, new ProgressDialogDescription(false));
        }

        /**
         * Visits every DialogType without stopping early and returns true if at least one is
         * visible.
         */
        public boolean isAnyDialogVisible() {
            boolean isAnyVisible = false;
            for (DialogType dialogType : DialogType.values()) {
                isAnyVisible |= isDialogVisible(dialogType);
            }
            return isAnyVisible;
        }

        /**
         * Throws NullPointerException if a null description was stored for the type.
         */
        public boolean isDialogVisible(DialogType type) {
            return mDialogs.get(type).isVisible;
        }

        public void putDescription(DialogType type, ProgressDialogDescription description) {
            mDialogs.put(type, description);
        }

        public ProgressDialogDescription getDescription(DialogType type) {
            return mDialogs.get(type);
        }

        public enum DialogType {
            WEB, TVE
        }
    }

    private static final String LOG_TAG = ProgressDialogUtils.class.getSimpleName();
    private final Context mContext;
    private final ARCManager arcManager;

    private final ProgressDialogs mProgressDialogs = new ProgressDialogs();
    private final List<IObserver<ProgressDialogs>> mObservers = new ArrayList<>();

    /**
     * Posts to the main looper, so callers may pass a snapshot from any thread; the view lookups
     * and updates run later on the UI thread. Returns silently if the view lacks either the
     * progress container or the message view.
     */
    public static void updateDialogView(final View view, final ProgressDialogs dialogs) {
        if (view == null || dialogs == null) {
            return;
        }

        new Handler(Looper.getMainLooper()).post(() -> {
            View progressContainer = view.findViewById(R.id.tve_progress_container);
            TextView progressMessageView = view.findViewById(R.id.tve_progress_message);

            if (progressContainer == null || progressMessageView == null) {
                return;
            }

            // The container is shown when either type is visible and set to GONE when neither is.
            progressContainer.setVisibility(dialogs.isAnyDialogVisible() ? View.VISIBLE : View.GONE);

            ProgressDialogDescription webDescription = dialogs.getDescription(ProgressDialogs.DialogType.WEB);
            if (webDescription.isVisible) {
                progressMessageView.setText(webDescription.message);
            }

            // TVE is applied after WEB, so when both are visible the TVE message is the one left
            // on screen. When neither is visible, the previous text stays in the hidden view.
            ProgressDialogDescription tveDescription = dialogs.getDescription(ProgressDialogs.DialogType.TVE);
            if (tveDescription.isVisible) {
                progressMessageView.setText(tveDescription.message);
            }
        });
    }

    public ProgressDialogUtils(Context context, ARCManager arcManager) {
        // Keeps the application context rather than the passed context, so an Activity passed in
        // is not held by this long-lived object.
        this.mContext = context.getApplicationContext();
        this.arcManager = arcManager;
    }

    public void showWebViewProgressDialog() {
        showWebViewProgressDialog(R.string.tve_alert_default_message);
    }

    public void showWebViewProgressDialog(int stringResId) {
        String message = arcManager.getString(mContext, stringResId);
        setProgressDialogDescription(ProgressDialogs.DialogType.WEB, new ProgressDialogDescription(true, message));
    }

    public void hideWebViewProgressDialog() {
        setProgressDialogDescription(ProgressDialogs.DialogType.WEB, new ProgressDialogDescription(false));
    }

    public void showProgressDialog() {
        showProgressDialog(R.string.tve_alert_default_message);
    }

    public void showProgressDialog(int stringResId) {
        String message = arcManager.getString(mContext, stringResId);
        setProgressDialogDescription(ProgressDialogs.DialogType.TVE, new ProgressDialogDescription(true, message));
    }

    public void hideProgressDialog() {
        setProgressDialogDescription(ProgressDialogs.DialogType.TVE, new ProgressDialogDescription(false));
    }

    /**
     * These are two separate updates, so observers are notified twice. The first notification has
     * TVE hidden and WEB unchanged.
     */
    public void dismissAll() {
        setProgressDialogDescription(ProgressDialogs.DialogType.TVE, new ProgressDialogDescription(false));
        setProgressDialogDescription(ProgressDialogs.DialogType.WEB, new ProgressDialogDescription(false));
    }

    public boolean isProgressDialogVisible() {
        return mProgressDialogs.isAnyDialogVisible();
    }

    /**
     * Shares the lock with registration and notification, so each snapshot reflects a completed
     * update.
     */
    private synchronized void setProgressDialogDescription(ProgressDialogs.DialogType type, ProgressDialogDescription description) {
            Log.i(LOG_TAG, "Dialog updated: type = " + type + ", visible = " + description.isVisible);
            mProgressDialogs.putDescription(type, description);
            notifyDataSetChanged();
    }

    @Override
    public synchronized void registerObserver(IObserver<ProgressDialogs> observer) {
        // Registering the same observer again is ignored, so it gets one callback per change.
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public synchronized void unregisterObserver(IObserver<ProgressDialogs> observer) {
        mObservers.remove(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        synchronized (this) {
            // Copies both descriptions into a new ProgressDialogs, so an observer calling
            // putDescription on the snapshot does not change this instance's state. The
            // description objects themselves are immutable and shared.
            ProgressDialogs dataSet = new ProgressDialogs();
            dataSet.putDescription(ProgressDialogs.DialogType.TVE, mProgressDialogs.getDescription(ProgressDialogs.DialogType.TVE));
            dataSet.putDescription(ProgressDialogs.DialogType.WEB, mProgressDialogs.getDescription(ProgressDialogs.DialogType.WEB));

            // Observers are called in registration order.
            for (IObserver<ProgressDialogs> observer : mObservers) {
                observer.onDataSetChanged(dataSet);
            }
        }
    }

}
