/*
 * Null-safe wrapper for a pass logout listener. Each callback is passed through to the wrapped
 * listener if it exists, and otherwise it just logs at debug level that no listener was set.
 */
package com.quadafen.android.tveauthcomponent.utils.nullobject;

import android.util.Log;

import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.error.TVEException;

public class NullPassLogoutListener implements TVEPass.PassLogoutListener {

    public static final String TAG = "NullPassLogoutListener";
    /**
     * This is set only by the constructor and may be null, and null sends both callbacks to their
     * logging branch.
     */
    private TVEPass.PassLogoutListener mListener;

    public NullPassLogoutListener(TVEPass.PassLogoutListener listener) {
        mListener = listener;
    }

    @Override
    public void onLogoutSuccess() {
        if (mListener != null) {
            mListener.onLogoutSuccess();
        } else {
            Log.d(TAG, "onLogoutSuccess: listener is null.");
        }
    }

    @Override
    public void onLogoutError(TVEException exception) {
        if (mListener != null) {
            mListener.onLogoutError(exception);
        } else {
            Log.d(TAG, "onLogoutError: listener is null.\n" + exception.getMessage());
        }
    }
}
