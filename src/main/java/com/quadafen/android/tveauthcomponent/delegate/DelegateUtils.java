/*
 * Turns component events into Messages and posts them so callbacks run on the main thread. Each
 * snd method wraps its payload in a DelegateHandlerData that has one field set, picks a target,
 * and sends. The target is either the shared DelegateHandler, which routes to the weakly held
 * delegate, or a per-call handler made by that handler's factory methods for an explicit callback.
 * Sending only enqueues, so callbacks run after the snd method has returned.
 */
package com.quadafen.android.tveauthcomponent.delegate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.quadafen.android.tveauthcomponent.callback.TVECheckStatusCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEErrorHappenedCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEInitializationCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELoginCallback;
import com.quadafen.android.tveauthcomponent.callback.TVELogoutCallback;
import com.quadafen.android.tveauthcomponent.callback.TVEMediaTokenCallback;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.DelegateHandlerData;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.model.TVEToken;
import com.quadafen.android.tveauthcomponent.utils.reporting.ReportingUtils;

public class DelegateUtils {
    private final static String LOG_TAG = DelegateUtils.class.getSimpleName();

    // Message codes handled by DelegateHandler and its per-callback handlers.
    static final int INITIALIZATION_COMPLETED = 1;
    /**
     * Codes must stay distinct, because DelegateHandler and each nested handler choose their work
     * by switching on them.
     */
    static final int CHECK_STATUS_COMPLETED = 2;
    static final int LOGIN_FORM_PREPARED = 3;
    static final int LOGIN_COMPLETED = 4;
    static final int LOGOUT_COMPLETED = 5;
    static final int ERROR_HAPPENED = 6;
    static final int WATCH_BUTTON_CLICKED = 7;
    static final int FREE_PREVIEW_HAS_JUST_EXPIRED = 8;
    static final int USER_ID_CHANGED = 9;
    static final int DISPLAY_MESSAGE = 16;
    static final int TOKEN_OBTAINED = 17;

    /**
     * This is the shared target for callback-less sends and the factory for per-callback handlers.
     */
    private DelegateHandler delegateHandler;

    /**
     * Constructor.
     *
     * @param delegateHandler DelegateHandler
     */
    public DelegateUtils(DelegateHandler delegateHandler) {
        this.delegateHandler = delegateHandler;
    }

    public void setReportingUtils(ReportingUtils reportingUtils) {
        // Call this before callback-based sends, since each per-callback handler copies the
        // reporting object when it is created.
        delegateHandler.setReportingUtils(reportingUtils);
    }

    public void sndInitializationCompleted(final TVESubscriber tveSubscriber, TVEInitializationCallback delegate) {
        // The handler is built now with the given callback, so delivery does not depend on whether
        // the delegate is still alive.
        Message message = prepareMessage(delegateHandler.createInitializationCompletedHandler(delegate), INITIALIZATION_COMPLETED, prepareObject(tveSubscriber));
        sendMessage(message);
    }

    /**
     * @see {@link #sndCheckStatusCompleted(TVESubscriber, TVECheckStatusCallback)}
     */
    @Deprecated
    public void sndCheckStatusCompleted(final TVESubscriber tveSubscriber) {
        // The deprecated path goes through the shared handler and ends at the delegate's
        // checkStatusCompleted.
        Message message = prepareMessage(CHECK_STATUS_COMPLETED, prepareObject(tveSubscriber));
        sendMessage(message);
    }

    public void sndCheckStatusCompleted(final TVESubscriber tveSubscriber, TVECheckStatusCallback delegate) {
        Message message = prepareMessage(delegateHandler.createCheckStatusHandler(delegate), CHECK_STATUS_COMPLETED, prepareObject(tveSubscriber));
        sendMessage(message);
    }

    public void sndTokenObtained(TVEToken token, TVEMediaTokenCallback callback) {
        Message message = prepareMessage(delegateHandler.createTokenObtainedHandler(callback), TOKEN_OBTAINED, prepareObject(token));
        sendMessage(message);
    }

    public void sndLoginFormPrepared(final Bundle bundle) {
        // DelegateHandler builds the login fragment from this bundle; a bundle with the clientless
        // key gives the clientless flow.
        Message message = prepareMessage(LOGIN_FORM_PREPARED, prepareObject(bundle));
        sendMessage(message);
    }

    public void sndLoginCompleted(final TVESubscriber tveSubscriber, TVELoginCallback callback) {
        Message message = prepareMessage(delegateHandler.createLoginCompletedHandler(callback), LOGIN_COMPLETED, prepareObject(tveSubscriber));
        sendMessage(message);
    }

    public void sndLoginCompleted(final TVESubscriber tveSubscriber) {
        // With no callback, the shared handler runs a LoginCompletedHandler with the delegate as
        // its callback, so a null subscriber still raises.
        Message message = prepareMessage(LOGIN_COMPLETED, prepareObject(tveSubscriber));
        sendMessage(message);
    }

    /**
     * @see {@link #sndLogoutCompleted(TVESubscriber, TVELogoutCallback)}
     */
    @Deprecated
    public void sndLogoutCompleted() {
        // No data is attached; the shared handler's logout case never reads it.
        Message message = prepareMessage(LOGOUT_COMPLETED);
        sendMessage(message);
    }

    public void sndLogoutCompleted(TVESubscriber tveSubscriber, TVELogoutCallback callback) {
        // The logout handler captures the delegate at this moment, not at delivery.
        Message message = prepareMessage(delegateHandler.createLogoutHandler(callback), LOGOUT_COMPLETED, prepareObject(tveSubscriber));
        sendMessage(message);
    }

    public void sndErrorHappened(final TVEException tveException) {
        Message message = prepareMessage(ERROR_HAPPENED, prepareObject(tveException));
        sendMessage(message);
    }

    public void sndErrorHappened(final TVEException tveException, TVEErrorHappenedCallback callback) {
        Message message = prepareMessage(delegateHandler.createErrorHappenedHandler(callback), ERROR_HAPPENED, prepareObject(tveException));
        sendMessage(message);
    }

    public void sndDisplayMessage(final TVEMessage tveMessage) {
        Message message = prepareMessage(DISPLAY_MESSAGE, prepareObject(tveMessage));
        sendMessage(message);
    }

    public void sndUserIdChanged(final String userId) {
        // The "user_id" key must match the one DelegateHandler reads; a null userId is stored and
        // delivered as null.
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);

        sendMessage(prepareMessage(USER_ID_CHANGED, prepareObject(bundle)));
    }

    public void sndWatchNowButtonClicked() {
        sendMessage(prepareMessage(WATCH_BUTTON_CLICKED));
    }

    public void sndFreePreviewHasJustExpired() {
        sendMessage(prepareMessage(FREE_PREVIEW_HAS_JUST_EXPIRED));
    }

    Message prepareMessage(int what) {
        // obtainMessage already targets the shared handler and sets what; obj stays null.
        Message message = delegateHandler.obtainMessage(what);
        message.what = what;
        return message;
    }

    Message prepareMessage(int what, DelegateHandlerData delegateHandlerData) {
        return prepareMessage(delegateHandler, what, delegateHandlerData);
    }

    Message prepareMessage(Handler handler, int what, DelegateHandlerData delegateHandlerData) {
        // The handler passed in becomes the message target, so sendToTarget delivers to it and not
        // to the shared handler.
        Message message = handler.obtainMessage(what);
        message.what = what;
        message.obj = delegateHandlerData;
        return message;
    }

    private void sendMessage(Message message) {
        // The message is queued on the target's main looper and handled later, not during this
        // call.
        message.sendToTarget();
    }

    private DelegateHandlerData prepareObject(Bundle bundle) {
        // Each prepareObject overload sets exactly one payload field and leaves the rest unset.
        return new DelegateHandlerData.Builder()
                .setBundle(bundle)
                .build();
    }

    private DelegateHandlerData prepareObject(TVESubscriber tveSubscriber) {
        return new DelegateHandlerData.Builder()
                .setTveSubscriber(tveSubscriber)
                .build();
    }

    private DelegateHandlerData prepareObject(TVEException tveException) {
        return new DelegateHandlerData.Builder()
                .setTveException(tveException)
                .build();
    }

    private DelegateHandlerData prepareObject(TVEMessage tveMessage) {
        return new DelegateHandlerData.Builder()
                .setTveMessage(tveMessage)
                .build();
    }

    private DelegateHandlerData prepareObject(TVEToken token) {
        return new DelegateHandlerData.Builder()
                .setTveToken(token)
                .build();
    }

}
