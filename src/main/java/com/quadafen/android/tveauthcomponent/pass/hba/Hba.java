/*
 * Starts a session, reporting a TVESubscriber on success or a detail-less failure to a callback.
 */
package com.quadafen.android.tveauthcomponent.pass.hba;

import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

public interface Hba {
    void startSession(Hba.Callback callback);

    interface  Callback {
        void onSuccess(TVESubscriber tveSubscriber);

        void onFail();
    }
}
