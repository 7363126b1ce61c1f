/*
 * Guards a pass login listener that may be null. Success and error callbacks go to the wrapped
 * listener when there is one, and otherwise they are reduced to debug log messages.
 */
package com.quadafen.android.tveauthcomponent.utils.nullobject;

import android.util.Log;

import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.error.LoginException;

public class NullPassLoginListener implements TVEPass.PassLoginListener {
    private TVEPass.PassLoginListener mListener;
    public static final String TAG = "NullPassLoginListener";


    public NullPassLoginListener(TVEPass.PassLoginListener listener) {
        mListener = listener;
    }

    @Override
    public void onLoginSuccess() {
        if (mListener != null) {
            mListener.onLoginSuccess();
        } else {
            Log.d(TAG, "onLoginSuccess: listener is null.");
        }
    }

    @Override
    public void onLoginError(LoginException exception) {
        if (mListener != null) {
            mListener.onLoginError(exception);
        } else {
            // Only the login exception's message reaches the log, not its stack trace.
            Log.d(TAG, "onLoginError: listener is null.\n" + exception.getMessage());
        }
    }
}
