/*
 * Refreshes Flump animation data only when the app config enables Flumps; when they are disabled
 * the call does nothing. When enabled, it clears the currently available animations and then asks
 * the data manager to update from the injected configuration.
 */
package com.obvitro.blue.ui.contentblocks

import com.obvitro.blue.config.NickAppConfig
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration
import com.obvitro.olmec.media.flump.managing.FlumpDataManager

class ContentBlocksFlumpDataManagerImpl (
        private val flumpdataManager: FlumpDataManager,
        private val flumpConfiguration: FlumpConfiguration,
        private val flumpAvailableAnimationsManager: FlumpAvailableAnimationsManager,
        private val appConfig: NickAppConfig) : ContentBlocksFlumpDataManager {

    override fun refreshFlumpData() {
        if (appConfig.isFlumpsEnabled()) {
            // Clearing before the update drops animations from earlier data instead of keeping
            // them alongside new data.
            flumpAvailableAnimationsManager.clearAnimations()
            flumpdataManager.updateAnimationData(flumpConfiguration)
        }
    }
}
