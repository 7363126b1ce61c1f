/*
 * Guards a NewRelicProxy with an enabled flag fixed at construction. start checks its arguments,
 * then skips when disabled or when the proxy is already started. Otherwise it swaps in the proxy
 * returned by withApplicationToken and starts that one.
 */
package com.obvitro.olmec.common.distribution;

import android.content.Context;

import com.google.common.base.Preconditions;

import timber.log.Timber;

public class NewRelicWrapper {
    private NewRelicProxy newRelicProxy;

    private final boolean isNewRelicEnabled;

    public NewRelicWrapper(NewRelicProxy newRelicProxy, boolean isNewRelicEnabled) {
        this.newRelicProxy = newRelicProxy;
        Preconditions.checkNotNull(newRelicProxy, "New Relic proxy is null");
        this.isNewRelicEnabled = isNewRelicEnabled;
    }

    public void start(String newRelicId, Context context) {
        // Arguments are checked before the enabled flag, so nulls throw even when New Relic is
        // disabled.
        Preconditions.checkNotNull(newRelicId, "New Relic Id is null");
        Preconditions.checkNotNull(context, "New Relic context is null");
        if (!isNewRelicEnabled) {
            Timber.d("New Relic is not enabled");
            return;
        }
        // On the first call this asks the constructor's proxy; after a successful start it asks
        // the token-configured proxy.
        if (newRelicProxy.isStarted()) {
            Timber.d("New Relic Proxy has already started");
            return;
        }
        // Later calls, including withCrashReportingEnabled, go to the proxy returned here.
        newRelicProxy = initializeNewRelic(newRelicId);
        newRelicProxy.start(context);
    }

    public void withCrashReportingEnabled(boolean crashReportingEnabled) {
        if (!isNewRelicEnabled) {
            return;
        }
        newRelicProxy.withCrashReportingEnabled(crashReportingEnabled);
    }

    private NewRelicProxy initializeNewRelic(String newRelicId) {
        return newRelicProxy.withApplicationToken(newRelicId);
    }
}
