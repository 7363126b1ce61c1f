/*
 * Takes one navigation call per route kind, and each call gets the deeplink's xrs value and a TVE
 * response.
 */
package com.obvitro.blue.common.deeplinks

import com.obvitro.blue.common.tve.TVEResponse

interface RouteHandler {
    fun goToGame(id: String, xrs: String?, response: TVEResponse)
    fun goToSeries(id: String, xrs: String?, response: TVEResponse)
    fun goToVideo(id: String, xrs: String?, response: TVEResponse)
    fun goToHome(xrs: String?, response: TVEResponse)
}
