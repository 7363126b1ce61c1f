/*
 * Stands in for the personalization backend when it is disabled: PznDelegateFactory returns it
 * when not enabled, and it accepts every call without sending anything. init keeps nothing and
 * submit discards whatever builder it gets. createEventBuilder returns a builder whose setters all
 * return that same builder.
 */
package com.obvitro.blue.metrics.personalization;

import android.app.Application;

import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.rest.NickApi;

import java.util.List;

/**
 * Unlike PAPIPznDelegate, this needs no init call before events are built or submitted.
 */
class FakePznDelegate implements PznDelegate {
    @Override
    public void init(
            Application application,
            String accountId,
            NickApi api,
            String apiEndpoint,
            NickConnectivityManager connectivityManager,
            String pznSecret
    ) {
        // Do nothing
    }

    @Override
    public PznEventBuilder createEventBuilder() {
        // A fresh builder on each call; it carries no state, so use cases can chain setters and
        // call submit exactly as they would with the real delegate.
        return new FakeEventBuilder();
    }

    @Override
    public void submit(PznEventBuilder builder) {
        // Do nothing
    }

    /**
     * Every setter ignores its argument and returns this, which keeps chained calls such as
     * event(...).isFromNav(...) working.
     */
    private static class FakeEventBuilder implements PznEventBuilder {

        @Override
        public PznEventBuilder event(PznEventName eventName) {
            return this;
        }

        @Override
        public PznEventBuilder contentType(String contentType) {
            return this;
        }

        @Override
        public PznEventBuilder seriesUrlKey(String seriesUrlKey) {
            return this;
        }

        @Override
        public PznEventBuilder categoryTags(List<String> categoryTags) {
            return this;
        }

        @Override
        public PznEventBuilder currentPageName(PznPageName currentPageName) {
            return this;
        }

        @Override
        public PznEventBuilder previousPageName(PznPageName previousPageName) {
            return this;
        }

        @Override
        public PznEventBuilder mgid(String mgid) {
            return this;
        }

        @Override
        public PznEventBuilder timespentOnPageMillis(long timespentOnPageMillis) {
            return this;
        }

        @Override
        public PznEventBuilder durationWatchedSeconds(
                long durationWatchedSeconds) {
            return this;
        }

        @Override
        public PznEventBuilder isFromNav(boolean isFromNav) {
            return this;
        }

        @Override
        public PznEventBuilder isFeatured(boolean isFeatured) {
            return this;
        }

        @Override
        public PznEventBuilder isAuthRequired(boolean isAuthRequired) {
            return this;
        }
    }
}
