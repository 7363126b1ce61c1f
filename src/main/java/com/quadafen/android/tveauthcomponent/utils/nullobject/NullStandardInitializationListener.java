/*
 * Wraps the standard manager's initialization listener so initialization can report its outcome
 * even when no listener was provided. Calls are forwarded when a listener exists, and otherwise
 * they are logged at debug level.
 */
package com.quadafen.android.tveauthcomponent.utils.nullobject;

import android.util.Log;

import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.pass.international.StandardManager;

public class NullStandardInitializationListener implements StandardManager.StandardInitializationListener {
    private StandardManager.StandardInitializationListener mListener;
    public static final String TAG = "NullStandardInitializationListener";

    public NullStandardInitializationListener(StandardManager.StandardInitializationListener listener) {
        mListener = listener;
    }

    @Override
    public void onInitialized() {
        if (mListener != null) {
            mListener.onInitialized();
        } else {
            Log.d(TAG, "onInitialized: listener is null.");
        }
    }

    @Override
    public void onInitializationError(TVEException exception) {
        if (mListener != null) {
            mListener.onInitializationError(exception);
        } else {
            // The exception is handed to Log.d, so its full stack trace appears in the debug log.
            Log.d(TAG, "onInitializationError: listener is null.", exception);
        }
    }
}
