/*
 * Forwards each origin string to the Bento facade instance, which is fetched on every call.
 */
package com.obvitro.blue.metrics.reporting

import com.quadafen.android.bento.facade.Facade

class TVEOriginUpdaterImpl : TVEOriginUpdater {

    override fun updateOrigin(origin: String) {
        val facade: Facade = Facade.getInstance()
        facade.setTveOrigin(origin)
    }
}
