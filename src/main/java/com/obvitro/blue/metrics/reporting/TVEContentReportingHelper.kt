package com.obvitro.blue.metrics.reporting

/**
 * Block and relative item positions of the latest selected content.
 */
interface TVEContentReportingHelper {
    /**
     * Retrieves the content block position from the latest content selected.

     * @return The block position of the latest content.
     */
    val contentBlockPosition: Int


    /**
     * Retrieves the relative item position from the latest content selected.

     * @return The item position of the latest content.
     */
    val contentItemPosition: Int
}
