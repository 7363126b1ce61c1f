/*
 * Delivers authentication events to the app's callbacks on the main thread. The outer handler
 * holds the component delegate only weakly and, for each message code, either calls the delegate
 * directly or builds one of the nested per-callback handlers and runs it on the same message right
 * away. The nested handlers can also be message targets in their own right, built through the
 * package-private factory methods. The reporting object set through setReportingUtils is shared:
 * factories pass its current value into each nested handler, so it has to be set before those
 * handlers are created.
 */
package com.quadafen.android.tveauthcomponent.delegate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.quadafen.android.tveauthcomponent.callback.TVECheckStatusCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEErrorHappenedCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEInitializationCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELoginCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELogoutCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEMediaTokenCallback;
import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.component.TVEClientlessFlowFragment;
import com.quadafen.android.tveauthcomponent.component.TVEComponentDelegate;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.DelegateHandlerData;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.model.TVEToken;
import com.quadafen.android.tveauthcomponent.utils.reporting.ReportingUtils;

import java.lang.ref.WeakReference;

public class DelegateHandler extends Handler {
    private static final String LOG_TAG = DelegateHandler.class.getSimpleName();

    private WeakReference<TVEComponentDelegate> delegateRef;
    private ReportingUtils report;

    public DelegateHandler(TVEComponentDelegate delegate) {
        // Binding to the main looper makes every handleMessage here run on the UI thread, whatever
        // thread sent the message.
        super(Looper.getMainLooper());
        // A weak reference keeps pending messages from holding the delegate alive; handleMessage
        // checks it before each use.
        delegateRef = new WeakReference<>(delegate);
    }

    public void setReportingUtils(ReportingUtils report) {
        this.report = report;
    }

    /**
     * Handles incoming messages.
     *
     * @param msg Message
     */
    @SuppressWarnings("deprecation")
    @Override
    public void handleMessage(Message msg) {
        // obj is null for codes sent with no payload (deprecated logout, watch button, free
        // preview), so only cases that check or ignore data may run with it.
        DelegateHandlerData data = (DelegateHandlerData) msg.obj;

        // A collected delegate drops the message with a log, even for codes that only report, such
        // as FREE_PREVIEW_HAS_JUST_EXPIRED.
        if (delegateRef.get() == null) {
            Log.e(LOG_TAG, "Delegate was collected by GC. Operation to handle = " + msg.what);
            return;
        }

        switch (msg.what) {
            case DelegateUtils.INITIALIZATION_COMPLETED:
                // A fresh InitializationCompletedHandler takes the delegate as its callback and is
                // run on this message directly, with no new post, so the work stays inside this
                // dispatch.
                createInitializationCompletedHandler(delegateRef.get()).handleMessage(msg);
                break;
            case DelegateUtils.CHECK_STATUS_COMPLETED:
                if (isDataInvalid(data, DelegateUtils.CHECK_STATUS_COMPLETED)) {
                    break;
                }
                TVESubscriber tveSubscriber = data.getTveSubscriber();
                delegateRef.get().checkStatusCompleted(tveSubscriber);
                break;
            case DelegateUtils.LOGIN_FORM_PREPARED:
                if (isDataInvalid(data, DelegateUtils.LOGIN_FORM_PREPARED)) {
                    break;
                }
                final Fragment panel;

                // The presence of the clientless key in the bundle chooses the fragment; a null
                // bundle or a missing key gives the auth flow fragment.
                if(isClientlessFlow(data)) {
                    panel = TVEClientlessFlowFragment.newInstance(data.getBundle());
                } else {
                    panel = TVEAuthFlowFragment.newInstance(data.getBundle());
                }
                delegateRef.get().loginFormPrepared(panel);
                break;
            case DelegateUtils.LOGIN_COMPLETED:
                createLoginCompletedHandler(delegateRef.get()).handleMessage(msg);
                break;
            case DelegateUtils.LOGOUT_COMPLETED:
                // This is the no-data logout path. It clears the user id with null and also needs
                // report to be set, because report is used without a null check.
                delegateRef.get().logoutCompleted();
                delegateRef.get().onUserIdChange(null);
                report.logoutCompleted();
                break;
            case DelegateUtils.ERROR_HAPPENED:
                createErrorHappenedHandler(delegateRef.get()).handleMessage(msg);
                break;
            case DelegateUtils.DISPLAY_MESSAGE:
                if (isDataInvalid(data, DelegateUtils.DISPLAY_MESSAGE)) {
                    break;
                }
                TVEMessage tveMessage = data.getTveMessage();
                delegateRef.get().onDisplayMessage(tveMessage);
                break;
            case DelegateUtils.WATCH_BUTTON_CLICKED:
                delegateRef.get().watchNowButtonClicked();
                break;
            case DelegateUtils.USER_ID_CHANGED:
                if (isDataInvalid(data, DelegateUtils.USER_ID_CHANGED)) {
                    break;
                }

                // userId stays null when the bundle is absent or has no "user_id" entry, and null
                // is passed on to the delegate as is.
                String userId = null;
                if (data.getBundle() != null) {
                    userId = data.getBundle().getString("user_id");
                }
                delegateRef.get().onUserIdChange(userId);
                break;
            case DelegateUtils.FREE_PREVIEW_HAS_JUST_EXPIRED:
                // Only reporting happens here; the delegate gets no call, yet a live delegate is
                // still required by the check above.
                report.freePreviewHasJustExpired();
                break;
        }
    }

    private boolean isClientlessFlow(DelegateHandlerData data) {
        // Only the key's presence counts; its value is never read.
        return data.getBundle() !=null
                && data.getBundle().containsKey("ClientlessRegistrationCode");
    }


    /**
     * Captures report as it is now; a later setReportingUtils call does not reach handlers already
     * built.
     */
    Handler createInitializationCompletedHandler(TVEInitializationCallback delegate) {
        return new InitializationCompletedHandler(report, delegate);
    }

    /**
     * Runs for INITIALIZATION_COMPLETED only; any other code is ignored.
     */
    public static class InitializationCompletedHandler extends Handler {
        private final ReportingUtils reportingUtils;
        private final TVEInitializationCallback callback;
        InitializationCompletedHandler(ReportingUtils reportingUtils, TVEInitializationCallback callback) {
            super(Looper.getMainLooper());
            this.reportingUtils = reportingUtils;
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            DelegateHandlerData data = (DelegateHandlerData) msg.obj;
            switch (msg.what) {
                case DelegateUtils.INITIALIZATION_COMPLETED:
                    if (isDataInvalid(data, DelegateUtils.INITIALIZATION_COMPLETED)) {
                        break;
                    }
                    final TVESubscriber tveSubscriber = data.getTveSubscriber();
                    // The callback never receives null, because EMPTY_SUBSCRIBER takes its place,
                    // but reporting below uses the raw value. A null subscriber reports (0, 0,
                    // null). A subscriber that is logged in but not authorized and has a provider
                    // reports (1, 0, the provider's display name).
                    callback.initializationCompleted(tveSubscriber == null ? TVESubscriber.EMPTY_SUBSCRIBER : tveSubscriber);
                    reportingUtils.initialStatus(
                            tveSubscriber != null && tveSubscriber.isLoggedIn() ? 1 : 0,
                            tveSubscriber != null && tveSubscriber.isAuthorized() ? 1 : 0,
                            tveSubscriber != null && tveSubscriber.getProvider() != null ? tveSubscriber.getProvider().getDisplayName() : null);

                    break;
            }
        }
    }

    Handler createCheckStatusHandler(TVECheckStatusCallback delegate) {
        return new CheckStatusHandler(delegate);
    }

    /**
     * The subscriber is passed to the callback unchanged, null included.
     */
    public static class CheckStatusHandler extends Handler {
        private final TVECheckStatusCallback callback;

        CheckStatusHandler(TVECheckStatusCallback callback) {
            super(Looper.getMainLooper());
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            DelegateHandlerData data = (DelegateHandlerData) msg.obj;
            switch (msg.what) {
                case DelegateUtils.CHECK_STATUS_COMPLETED:
                    if (isDataInvalid(data, DelegateUtils.CHECK_STATUS_COMPLETED)) {
                        break;
                    }
                    TVESubscriber tveSubscriber = data.getTveSubscriber();
                    callback.checkStatusCompleted(tveSubscriber);
                    break;
            }
        }
    }

    Handler createLoginCompletedHandler(TVELoginCallback callback) {
        return new LoginCompletedHandler(callback);
    }

    public static class LoginCompletedHandler extends Handler {
        private final TVELoginCallback callback;

        LoginCompletedHandler(TVELoginCallback callback) {
            super(Looper.getMainLooper());
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DelegateHandlerData data = (DelegateHandlerData) msg.obj;
            switch (msg.what) {
                case DelegateUtils.LOGIN_COMPLETED:
                    if (isDataInvalid(data, DelegateUtils.LOGIN_COMPLETED)) {
                        break;
                    }
                    TVESubscriber tveSubscriber = data.getTveSubscriber();

                    // After a sign-in, a null subscriber is treated as a broken rule and raised
                    // instead of passed on. When the looper dispatches the message, the exception
                    // leaves message handling on the main thread.
                    if (tveSubscriber == null) {
                        throw new IllegalArgumentException("Subscriber must not be null after successful sign in.");
                    }
                    callback.loginCompleted(tveSubscriber);
                    break;
            }
        }
    }

    Handler createTokenObtainedHandler(TVEMediaTokenCallback callback) {
        return new TokenObtainedHandler(callback);
    }

    public static class TokenObtainedHandler extends Handler {
        private final TVEMediaTokenCallback callback;

        TokenObtainedHandler(TVEMediaTokenCallback callback) {
            super(Looper.getMainLooper());
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            DelegateHandlerData data = (DelegateHandlerData) msg.obj;
            switch (msg.what) {
                case DelegateUtils.TOKEN_OBTAINED:
                    if (isDataInvalid(data, DelegateUtils.TOKEN_OBTAINED)) {
                        break;
                    }

                    // The token goes to the callback as stored in the data, null included.
                    TVEToken mediaToken = data.getTVEToken();
                    callback.onReceivedMediaToken(mediaToken);
                    break;
            }
        }
    }

    Handler createLogoutHandler(TVELogoutCallback callback) {
        // The delegate is read from the weak reference once, here, and then held strongly by the
        // new handler. It can already be null, which is why the nested handler checks it.
        return new LogoutCompletedHandler(delegateRef.get(), report, callback);
    }

    public static class LogoutCompletedHandler extends Handler {
        private final ReportingUtils reportingUtils;
        private final TVELogoutCallback callback;
        private final TVEComponentDelegate delegate;

        LogoutCompletedHandler(TVEComponentDelegate delegate, ReportingUtils reportingUtils, TVELogoutCallback callback) {
            super(Looper.getMainLooper());
            this.delegate = delegate;
            this.reportingUtils = reportingUtils;
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            DelegateHandlerData data = (DelegateHandlerData) msg.obj;
            switch (msg.what) {
                case DelegateUtils.LOGOUT_COMPLETED:
                    if (isDataInvalid(data, DelegateUtils.LOGOUT_COMPLETED)) {
                        break;
                    }
                    final TVESubscriber tveSubscriber = data.getTveSubscriber();
                    // Order is reporting, then the caller's callback, then clearing the user id on
                    // the delegate if there is one.
                    reportingUtils.logoutCompleted();
                    callback.onLogoutCompleted(tveSubscriber);
                    // A delegate that had been collected when the handler was created is skipped,
                    // so the logout callback still runs.
                    if (delegate != null) {
                        delegate.onUserIdChange(null);
                    }
                    break;
            }
        }
    }

    Handler createErrorHappenedHandler(TVEErrorHappenedCallback callback) {
        return new ErrorHappenedHandler(report, callback);
    }

    public static class ErrorHappenedHandler extends Handler {
        private final ReportingUtils reportingUtils;
        private final TVEErrorHappenedCallback callback;
        ErrorHappenedHandler(ReportingUtils reportingUtils, TVEErrorHappenedCallback callback) {
            super(Looper.getMainLooper());
            this.reportingUtils = reportingUtils;
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            DelegateHandlerData data = (DelegateHandlerData) msg.obj;
            switch (msg.what) {
                case DelegateUtils.ERROR_HAPPENED:
                    if (isDataInvalid(data, DelegateUtils.ERROR_HAPPENED)) {
                        break;
                    }

                    TVEException error = data.getTveException();
                    // The callback runs before reporting, and both get the exception as stored,
                    // null included.
                    callback.errorHappened(error);
                    reportingUtils.errorHappened(error);
                    break;
            }
        }
    }

    /**
     * Only a missing data object counts as invalid. Null fields inside it are not checked, so each
     * caller handles them on its own.
     */
    static boolean isDataInvalid(DelegateHandlerData data, int operationCode) {
        if (data == null) {
            Log.e(LOG_TAG, "Data object is null. Operation = " + operationCode);
            return true;
        }

        return false;
    }

}
