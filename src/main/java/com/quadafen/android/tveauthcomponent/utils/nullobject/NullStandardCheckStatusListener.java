/*
 * Null-safe wrapper for the standard manager's check-status listener. The logged-in flag or the
 * error is forwarded to the wrapped listener if there is one, and otherwise a debug log line is
 * written so the result is not lost silently.
 */
package com.quadafen.android.tveauthcomponent.utils.nullobject;

import android.util.Log;

import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.pass.international.StandardManager;

public class NullStandardCheckStatusListener implements StandardManager.StandardCheckStatusListener {

    public static final String TAG = "NullStandardCheckStatusListener";

    /**
     * This is fixed at construction and may be null, and it is tested on every callback rather
     * than once.
     */
    private StandardManager.StandardCheckStatusListener mListener;

    public NullStandardCheckStatusListener(StandardManager.StandardCheckStatusListener listener) {
        mListener = listener;
    }

    @Override
    public void onCheckStatusSuccess(boolean isLoggedIn) {
        if (mListener != null) {
            mListener.onCheckStatusSuccess(isLoggedIn);
        } else {
            Log.d(TAG, "onCheckStatusSuccess: listener is null");
        }
    }

    @Override
    public void onCheckStatusError(TVEException exception) {
        if (mListener != null) {
            mListener.onCheckStatusError(exception);
        } else {
            Log.d(TAG, "onCheckStatusError: listener is null.\n" + exception.getMessage());
        }
    }
}
