/*
 * Holds the page name and item position of the last related-tray click in memory. The setter
 * overwrites both together, and before any call they read as an empty string and 0.
 */
package com.obvitro.blue.metrics.reporting

class TVERelatedTrayContentReportingHelperImpl : TVERelatedTrayContentReportingHelper {

    private var itemPosition: Int = 0
    private var currentPage: String = ""

    override val relatedTrayPageName: String
        get() {
            return currentPage
        }

    override val relatedTrayItemPosition: Int
        get() {
            return itemPosition
        }

    override fun setRelatedTrayItemInformation(currentPage: String, itemPosition: Int) {
        this.itemPosition = itemPosition
        this.currentPage = currentPage
    }
}
