/*
 * Declares reporting hooks for deeplinks to the main lobby, a series or a video; the video id may
 * be null.
 */
package com.obvitro.blue.metrics.reporting

import com.obvitro.olmec.rest.models.NickContent
import com.obvitro.olmec.rest.models.NickProperty

interface DeeplinkReporter {
    fun reportMainLobbyDeeplink()
    fun reportSeriesDeeplink(nickProperty: NickProperty)
    fun reportVideoDeeplink(nickContent: NickContent, videoId: String?)
}
