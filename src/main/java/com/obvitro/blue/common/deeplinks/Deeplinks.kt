/*
 * Maps a type value to a route and falls back to Home when the type is missing or unknown.
 */
package com.obvitro.blue.common.deeplinks

internal fun getRoute(type: String?, itemId: String?): Route {
    return when (type) {
        null -> Route.Home
        "video", "episode", "clip" -> Route.Video(itemId!!)
        "series" -> Route.Series(itemId!!)
        "game" -> Route.Game(itemId!!)
        else -> Route.Home
    }
}
