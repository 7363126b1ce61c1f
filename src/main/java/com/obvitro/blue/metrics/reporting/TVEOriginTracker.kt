/*
 * Declares one tracking call per origin-setting event: locked content by type, two episode prompts
 * and the related tray.
 */
package com.obvitro.blue.metrics.reporting

import com.obvitro.olmec.rest.models.NickContentType

interface TVEOriginTracker {
    fun trackLockedContentClick(contentType: NickContentType)
    fun trackMoreFreeEpisodesButtonClicked()
    fun trackEnjoyMoreEpisodesClicked()
    fun trackRelatedTrayClicked()
}
