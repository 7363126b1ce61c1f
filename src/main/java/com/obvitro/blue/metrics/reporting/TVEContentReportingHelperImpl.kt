/*
 * Answers content position queries by handing the latest item index to the block calculator on
 * every read. For the block number, it also passes the featured-content flag.
 */
package com.obvitro.blue.metrics.reporting

class TVEContentReportingHelperImpl(
    private val contentBlockCalculator: ContentBlockCalculator
) : TVEContentReportingHelper {

    private var hasFeaturedContent: Boolean = false
    private var latestItemIndex: Int = 0

    override val contentBlockPosition: Int
        get() {
            return contentBlockCalculator.contentBlockNumberFrom(latestItemIndex, hasFeaturedContent)
        }

    override val contentItemPosition: Int
        get() {
            return contentBlockCalculator.relativeIndexFrom(latestItemIndex)
        }
}
