package com.quadafen.android.tveauthcomponent.callback;

import com.quadafen.android.tveauthcomponent.error.TVEException;

/**
 * Used as base callback for all new interfaces. It allows to handle errors in one generic way.
 */

public interface TVEErrorHappenedCallback {

    /**
     * An error has happened. The error will be returned in the given {@link TVEException}.
     *
     * @param error The error that occurred.
     * @see TVEException.Code
     */
    void errorHappened(TVEException error);
}
