/*
 * Wraps the static New Relic agent API in an instance that must be given a token before it is
 * started or configured.
 */
package com.obvitro.olmec.common.distribution;

import android.content.Context;

import com.newrelic.agent.android.NewRelic;

public class NewRelicProxy {
    /**
     * Stays null until withApplicationToken runs, so start and withCrashReportingEnabled throw
     * NullPointerException if called first.
     */
    private NewRelic newRelic;

    public NewRelicProxy() {
    }

    /**
     * Each call replaces the agent builder, discarding settings applied to the previous one.
     */
    public NewRelicProxy withApplicationToken(String applicationToken) {
        this.newRelic = NewRelic.withApplicationToken(applicationToken);
        return this;
    }

    public void start(Context context) {
        newRelic.start(context);
    }

    public NewRelicProxy withCrashReportingEnabled(boolean reportingEnabled) {
        newRelic.withCrashReportingEnabled(reportingEnabled);
        return this;
    }

    /**
     * Reads the agent's global state, so it does not depend on this instance's token.
     */
    public boolean isStarted() {
        return NewRelic.isStarted();
    }
}
