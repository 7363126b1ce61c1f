/*
 * Abstract dialog fragment that wraps subclass content in a shared layout with a title header,
 * keeps its instance across configuration changes, and routes user-facing messages to a typed
 * callback. onCreateView inflates the shell, applies the stored title and inserts whatever
 * onCreateDialogContent returns. Lifecycle hooks save and restore the focused view, notify an
 * optional FragmentStateListener on start and stop, and pause and resume a handler so that
 * dismissSafely can defer a dismissal until the fragment is resumed. The callback must be set
 * before sendMessage is used.
 */
package com.quadafen.identityauth.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadafen.identityauth.R;
import com.quadafen.identityauth.exception.AuthMessage;
import com.quadafen.identityauth.util.Logger;
import com.quadafen.identityauth.view.callback.AuthMessageCallback;

import java.lang.ref.WeakReference;

/**
 * Base dialog fragment, e.g. for {@link RegistrationDialogFragment}
 * <p>
 * T - AuthMessageCallback that receives the messages of the dialog
 * <p>
 * Provides a title header, dismissal of the dialog deferred until the fragment is resumed,
 * and progress popup capability
 */
public abstract class BaseDialogFragment<T extends AuthMessageCallback> extends DialogFragment {
    private static final String TAG = "BaseDialogFragment";

    /**
     * Receiver of messages built by sendMessage; it must be set through setDialogCallback before
     * any message is sent.
     */
    T callback;

    View lastFocusedView = null; //used to preserve cursor and focus

    /**
     * Kept so that a title set before the view exists, for example from a subclass's onCreate, is
     * applied once onCreateView finds the header.
     */
    private String mTitle;
    private ProgressDialog pd;//Loading popup
    private TextView header;

    private DialogInterface.OnCancelListener cancelListener;

    /**
     * Dismiss handler
     */
    private DismissHandler dismissHandler;

    /**
     * Handle actions on message
     */
    private static class DismissHandler extends PauseHandler {

        /**
         * Held weakly so that a queued message does not keep the fragment alive.
         */
        private final WeakReference<DialogFragment> dialogFragment;

        DismissHandler(DialogFragment dialogFragment) {
            this.dialogFragment = new WeakReference<>(dialogFragment);
        }

        @Override
        protected void processMessage(Message msg) {
            // Only what == 0, the value dismissSafely sends, leads to a dismissal; other messages
            // are ignored.
            if (msg.what == 0) {
                dialogFragment.get().dismiss();
            }
        }

        @Override
        protected boolean storeMessage(Message message) {
            // Just store the message to be handled in onResume
            return true;
        }
    }

    protected abstract View onCreateDialogContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retaining the instance keeps the fields, including the callback and the dismiss handler,
        // across configuration changes; onDestroyView checks this flag.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        // Removes the platform title bar because the base layout supplies its own header.
        setStyle(STYLE_NO_TITLE, R.style.VIPDialogTheme);
        dismissHandler = new DismissHandler(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any view that had focus in an earlier view hierarchy is stale once a new hierarchy is
        // built.
        lastFocusedView = null;
        // set up base container layout
        View baseContainer = inflater.inflate(com.quadafen.identityauth.R.layout.vip_dialog_base, container, false);

        header = (TextView) baseContainer.findViewById(R.id.vip_header);
        // Applies a title that was set before the header existed.
        setTitle(mTitle);

        ViewGroup dialogContentContainer = (ViewGroup) baseContainer.findViewById(R.id.vip_dialog_content);


        // inflate dialog contents
        View dialogContent = onCreateDialogContent(inflater, dialogContentContainer,
                savedInstanceState);
        // The content is inflated against this container only for layout params and is attached
        // here, so subclasses must inflate it with attachToRoot set to false.
        dialogContentContainer.addView(dialogContent);

        return baseContainer;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The listener is optional and is set through setFragmentStateListener.
        if (mFragmentStateListener != null) {
            mFragmentStateListener.onStarted(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "Resume " + callback);

        if (lastFocusedView != null) {
            lastFocusedView.requestFocus();
        }
        // Paired with pause() in onPause, so that a dismissal stored while paused is handled here.
        dismissHandler.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.d(TAG, "Pause " + callback);

        // Remembered so that onResume can give focus back to the same field.
        lastFocusedView = getView().findFocus();
        dismissHandler.pause();
    }

    @Override
    public void onStop() {
        // Reported before super.onStop, while onStart reports after super.onStart.
        if (mFragmentStateListener != null) {
            mFragmentStateListener.onStopped(this);
        }

        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            // Clearing the dismiss message keeps the retained fragment's dialog from being
            // dismissed when its view is destroyed during a configuration change.
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    /**
     * Shows a loading popup unless one is already showing
     */
    public void showProgressDialog() {
        // A new popup is created only when none exists or the previous one was closed, so repeated
        // calls show a single popup.
        if (pd == null || !pd.isShowing()) {
            pd = new ProgressDialog(getActivity());
            pd.setMessage(getActivity().getString(R.string.vip_progress_status_loading));
            pd.show();
        }
    }

    public void hideProgressDialog() {
        // Does nothing when no popup was ever shown or when it is already closed.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public void dismiss() {
        Logger.d(TAG, "Sign In Dialog - dismiss");
        super.dismiss();
    }

    /**
     * Dismisses this dialog once the fragment is resumed.
     */
    public void dismissSafely() {
        // Message 0 is the only one DismissHandler acts on.
        dismissHandler.sendEmptyMessage(0);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Logger.d(TAG, "Sign In Dialog - showing");
        super.show(manager, tag);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.cancelListener = onCancelListener;
    }

    public void setFragmentStateListener(FragmentStateListener fragmentStateListener) {
        this.mFragmentStateListener = fragmentStateListener;
    }

    public void setDialogCallback(T callback) {
        this.callback = callback;
    }

    @SuppressWarnings("MissingSuperCall")
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Forwards the cancel to the listener from setOnCancelListener, so one must be set before
        // the dialog can be cancelled.
        cancelListener.onCancel(dialog);
    }


    protected void setTitle(String title) {
        mTitle = title;

        if (header != null) {
            header.setText(title);
            // On API 23 and later the theme-aware getColor overload is used with no theme; older
            // versions only have the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                header.setTextColor(getResources().getColor(R.color.vip_toolbar_title_text_color, null));
            } else {
                header.setTextColor(getResources().getColor(R.color.vip_toolbar_title_text_color));
            }
        }
    }


    //region helper function to send messages
    void sendMessage(AuthMessage.MessageType messageType, int resId) {
        // Resolves the string resource and delegates to the text overload.
        sendMessage(messageType, getString(resId));
    }

    void sendMessage(AuthMessage.MessageType messageType, String baseText) {
        AuthMessage authMessage = new AuthMessage(messageType, baseText);
        // Each message goes straight to the callback set by setDialogCallback.
        callback.onDisplayMessage(authMessage);
    }
    //endregion

    /** Defines callbacks which report the result of an authentication started by the dialog */
    public interface AuthDialogCallback {
        void onSuccess();

        void onFail();
    }

    /** Defines callbacks which are notified when the dialog fragment is started or stopped */
    public interface FragmentStateListener {

        void onStarted(BaseDialogFragment<?> fragment);

        void onStopped(BaseDialogFragment<?> fragment);

    }

    /**
     * Optional observer; when it is null, start and stop are not reported.
     */
    private FragmentStateListener mFragmentStateListener;

}
