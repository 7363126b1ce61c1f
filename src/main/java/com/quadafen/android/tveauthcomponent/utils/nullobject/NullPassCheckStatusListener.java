/*
 * Wraps a pass check-status listener that may be null, so callers can report results without
 * checking for null. Each callback forwards to the wrapped listener when one was given and
 * otherwise only writes a debug log entry.
 */
package com.quadafen.android.tveauthcomponent.utils.nullobject;

import android.util.Log;

import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.error.TVEException;

public class NullPassCheckStatusListener implements TVEPass.PassCheckStatusListener {

    public static final String TAG = "NullPassCheckStatusListener";

    private TVEPass.PassCheckStatusListener mListener;

    public NullPassCheckStatusListener(TVEPass.PassCheckStatusListener listener) {
        mListener = listener;
    }

    @Override
    public void onCheckStatusSuccess(boolean isLoggedIn) {
        if (mListener != null) {
            mListener.onCheckStatusSuccess(isLoggedIn);
        } else {
            Log.d(TAG, "onCheckStatusSuccess: listener is null.");
        }
    }

    @Override
    public void onCheckStatusError(TVEException exception) {
        if (mListener != null) {
            mListener.onCheckStatusError(exception);
        } else {
            // The exception's message is added to the log line, but the exception itself and its
            // stack trace are not logged.
            Log.d(TAG, "onCheckStatusError: Listener is null.\n" + exception.getMessage());
        }
    }
}
