/*
 * Sends personalization events through a PAPI client. init builds the client from the application,
 * account, API, endpoint, connectivity manager and a config made from the secret, then initializes
 * it. createEventBuilder wraps a fresh PAPIEvent.Builder in a PznEventBuilder adapter, and submit
 * unwraps it, builds the event and reports it. Calls must come in that order: init first, then
 * builders, then submit with a builder this delegate created.
 */
package com.obvitro.blue.metrics.personalization;

import android.app.Application;

import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.personalization.PAPI;
import com.obvitro.olmec.personalization.PAPIConfig;
import com.obvitro.olmec.personalization.PAPIEvent;
import com.obvitro.olmec.personalization.PAPIFactory;
import com.obvitro.olmec.rest.NickApi;

import java.util.List;

class PAPIPznDelegate implements PznDelegate {

    /**
     * Null until init runs, so calling createEventBuilder or submit before init throws
     * NullPointerException.
     */
    private PAPI papi;

    @Override
    public void init(
            Application application,
            String accountId,
            NickApi api,
            String apiEndpoint,
            NickConnectivityManager connectivityManager,
            String pznSecret
    ) {
        papi = PAPIFactory.create(
                application,
                accountId,
                PAPIConfig.create(pznSecret),
                api,
                apiEndpoint,
                connectivityManager
        );
        // Initialization runs right after creation, before any builder can be made from this
        // client.
        papi.initialize();
    }

    @Override
    public PznEventBuilder createEventBuilder() {
        return new PAPIEventBuilder(papi.newEvent());
    }

    @Override
    public void submit(PznEventBuilder eventBuilder) {
        // The cast requires a builder from this class's createEventBuilder; a builder from another
        // delegate, such as FakePznDelegate, throws ClassCastException.
        papi.reportEvent(((PAPIEventBuilder) eventBuilder).build());
    }

    /**
     * Adapts PznEventBuilder onto PAPIEvent.Builder: each setter forwards its value, converting
     * event and page names to their value() strings, and returns this for chaining.
     */
    private static class PAPIEventBuilder implements PznEventBuilder {

        private final PAPIEvent.Builder delegate;

        private PznEventName eventName = PznEventName.UNKNOWN;

        PAPIEventBuilder(PAPIEvent.Builder delegate) {
            this.delegate = delegate;
        }

        /**
         * Reachable only inside PAPIPznDelegate, where submit alone calls it to turn the collected
         * fields into a PAPIEvent.
         */
        PAPIEvent build() {
            return delegate.build();
        }

        @Override
        public PznEventBuilder event(PznEventName eventName) {
            this.eventName = eventName;
            delegate.eventName(eventName.value());
            return this;
        }

        @Override
        public PznEventBuilder contentType(String contentType) {
            delegate.contentType(contentType);
            return this;
        }

        @Override
        public PznEventBuilder seriesUrlKey(String seriesUrlKey) {
            delegate.seriesUrlKey(seriesUrlKey);
            return this;
        }

        @Override
        public PznEventBuilder categoryTags(List<String> categoryTags) {
            delegate.categoryTags(categoryTags);
            return this;
        }

        @Override
        public PznEventBuilder currentPageName(PznPageName currentPageName) {
            // The current page name is sent as the deeplink url
            delegate.deeplinkUrl(currentPageName.value());
            return this;
        }

        @Override
        public PznEventBuilder previousPageName(PznPageName previousPageName) {
            // The previous page is sent as its value() string, so a null page name throws here.
            delegate.previousPageName(previousPageName.value());
            return this;
        }

        @Override
        public PznEventBuilder mgid(String mgid) {
            delegate.mgid(mgid);
            return this;
        }

        @Override
        public PznEventBuilder timespentOnPageMillis(long timespentOnPageMillis) {
            delegate.timespentOnPageMillis(timespentOnPageMillis);
            return this;
        }

        @Override
        public PznEventBuilder durationWatchedSeconds(long durationWatchedSeconds) {
            delegate.durationWatchedSeconds(durationWatchedSeconds);
            return this;
        }

        @Override
        public PznEventBuilder isFromNav(boolean isFromNav) {
            delegate.isFromNav(isFromNav);
            return this;
        }

        @Override
        public PznEventBuilder isFeatured(boolean isFeatured) {
            delegate.isFeatured(isFeatured);
            return this;
        }

        @Override
        public PznEventBuilder isAuthRequired(boolean isAuthRequired) {
            delegate.isAuthRequired(isAuthRequired);
            return this;
        }
    }
}
