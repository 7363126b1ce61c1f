/*
 * Destinations a deeplink can open; each one except Home names its target by id.
 */
package com.obvitro.blue.common.deeplinks

sealed class Route {
    data class Video(val id: String) : Route()
    data class Series(val id: String) : Route()
    data class Game(val id: String) : Route()
    object Home : Route()
}
