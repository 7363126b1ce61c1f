/*
 * Deeplink reporter whose three methods all do nothing, so callers can hold a DeeplinkReporter
 * that records no deeplinks.
 */
package com.obvitro.blue.metrics.reporting

import com.obvitro.olmec.rest.models.NickContent
import com.obvitro.olmec.rest.models.NickProperty

class EmptyDeeplinkReporterImpl : DeeplinkReporter {

    override fun reportMainLobbyDeeplink() {
        // intentionally left blank
    }

    override fun reportSeriesDeeplink(nickProperty: NickProperty) {
        // intentionally left blank
    }

    override fun reportVideoDeeplink(nickContent: NickContent, videoId: String?) {
        // intentionally left blank
    }
}
