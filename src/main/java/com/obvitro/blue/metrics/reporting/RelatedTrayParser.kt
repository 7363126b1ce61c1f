/*
 * Turns two tray positions into a direction word and the distance between them.
 */
package com.obvitro.blue.metrics.reporting

class RelatedTrayParser {

    fun parse(position: Int, relatedPosition: Int): String {
        // Position 5 against related 2 gives "Right 3"; equal positions fall to "Left 0".
        val slidingDirection = if (position > relatedPosition) RELATED_TRAY_DIRECTION_RIGHT else RELATED_TRAY_DIRECTION_LEFT
        return "$slidingDirection ${Math.abs(position - relatedPosition)}"
    }

    companion object {
        private val RELATED_TRAY_DIRECTION_LEFT = "Left"
        private val RELATED_TRAY_DIRECTION_RIGHT = "Right"
    }
}
