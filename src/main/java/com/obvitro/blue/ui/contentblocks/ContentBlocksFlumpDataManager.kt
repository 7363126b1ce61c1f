/*
 * Contract for a single operation that refreshes Flump animation data for content blocks.
 */
package com.obvitro.blue.ui.contentblocks

interface ContentBlocksFlumpDataManager {
    fun refreshFlumpData()
}
