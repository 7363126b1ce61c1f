/*
 * Remembers the latest TVE origin from click events and formats it for reporting. Each track call
 * sets the origin, and related-tray and locked-content clicks also bump one shared counter. Every
 * track call then pushes the formatted origin to the updater. tveOrigin(action) wraps the same
 * text in a "TVE:" prefix and the action.
 */
package com.obvitro.blue.metrics.reporting

import com.obvitro.olmec.rest.models.NickContentType

class TVEOriginManager(private val tveOriginUpdater: TVEOriginUpdater)
: TVEOriginProvider, TVEOriginTracker {

    private var latestOrigin: TVEOrigin = TVEOrigin.UNKNOWN
    private var clickCount: Int = 0

    private val clickCountOriginString: String
        get() {
            // Only the three click-driven origins get a counter suffix; the other origins report
            // their plain name.
            return when (latestOrigin) {
                TVEOrigin.RELATED_TRAY,
                TVEOrigin.CLICKING_A_VIDEO,
                TVEOrigin.CLICKING_A_GAME -> "_" + clickCount
                else -> ""
            }
        }

    private val tveOrigin: String
        get() {
            return latestOrigin.reportingName + clickCountOriginString
        }

    override fun tveOrigin(action: String): String {
        // For example, enjoy-more-episodes with action "x" gives "TVE:enjoy more episodes:x".
        return "TVE:$tveOrigin:$action"
    }

    override fun trackLockedContentClick(contentType: NickContentType) {
        latestOrigin = if (contentType == NickContentType.GAME)
            TVEOrigin.CLICKING_A_GAME
        else
            TVEOrigin.CLICKING_A_VIDEO

        // The counter is shared by game, video and related-tray clicks and never resets. After one
        // locked video click and then a related-tray click, the origin reads "related tray_2".
        clickCount++

        updateOrigin()
    }

    override fun trackMoreFreeEpisodesButtonClicked() {
        latestOrigin = TVEOrigin.MORE_FREE_EPISODES_BUTTON

        updateOrigin()
    }

    override fun trackEnjoyMoreEpisodesClicked() {
        latestOrigin = TVEOrigin.ENJOY_MORE_EPISODES

        updateOrigin()
    }

    override fun trackRelatedTrayClicked() {
        latestOrigin = TVEOrigin.RELATED_TRAY
        clickCount++

        updateOrigin()
    }

    private fun updateOrigin() {
        tveOriginUpdater.updateOrigin(tveOrigin)
    }
}
