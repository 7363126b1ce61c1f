/*
 * Backend for personalization events: call init once, then get a builder from createEventBuilder,
 * fill it, and pass that same builder back to submit.
 */
package com.obvitro.blue.metrics.personalization;

import android.app.Application;

import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.rest.NickApi;

public interface PznDelegate {

    void init(
            Application application,
            String accountId,
            NickApi api,
            String apiEndpoint,
            NickConnectivityManager connectivityManager,
            String pznSecret
    );

    PznEventBuilder createEventBuilder();

    void submit(PznEventBuilder eventBuilder);
}
