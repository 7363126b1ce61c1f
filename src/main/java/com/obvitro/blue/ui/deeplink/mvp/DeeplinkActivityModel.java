/*
 * Declares the data layer the deeplink screen uses to look up content or a property by id. It adds
 * pause, resume and cleanup hooks around the asynchronous requests, and results come back through
 * the nested Callback.
 */
package com.obvitro.blue.ui.deeplink.mvp;

import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.rest.models.NickProperty;

public interface DeeplinkActivityModel extends NickModel {

    void fetchContent(NickContentType contentType, String contentId, String xrs);
    void fetchProperty(String propertyId, String xrs);

    void resumeCallbackInvocations();
    void pauseCallbackInvocations();

    void cleanup();

    interface Callback {

        void onFetchContentSuccess(NickContent content, NickProperty nickProperty, String xrs);
        void onFetchPropertySuccess(NickProperty nickProperty, String xrs);

        void onFetchContentFailed();

    }

}
