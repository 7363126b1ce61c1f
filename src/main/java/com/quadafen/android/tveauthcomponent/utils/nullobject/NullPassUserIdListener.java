/*
 * Wraps a pass user-id listener that may be null. A received id or a failed request is forwarded
 * when a listener exists, and otherwise only a debug message is written.
 */
package com.quadafen.android.tveauthcomponent.utils.nullobject;

import android.util.Log;

import com.quadafen.android.tveauthcomponent.component.TVEPass;

public class NullPassUserIdListener implements TVEPass.PassUserIdListener {

    public static final String TAG = "NullPassUserIdListener";
    private TVEPass.PassUserIdListener mListener;

    public NullPassUserIdListener(TVEPass.PassUserIdListener listener) {
        mListener = listener;
    }

    @Override
    public void onUserIdReceived(String userId) {
        if (mListener != null) {
            mListener.onUserIdReceived(userId);
        } else {
            // When no listener is present, the received user id is dropped and is not included in
            // the log.
            Log.d(TAG, "onUserIdReceived: listener is null.");
        }
    }

    @Override
    public void onUserIdRequestFailed() {
        if (mListener != null) {
            mListener.onUserIdRequestFailed();
        } else {
            Log.d(TAG, "onUserIdRequestFailed: listener is null.");
        }
    }
}
