package com.obvitro.blue.metrics.reporting

/**
 * Remembers only the most recent related tray click. Each setRelatedTrayItemInformation call
 * overwrites both the page name and the position read through the two properties.
 */
interface TVERelatedTrayContentReportingHelper {
    /**
     * Retrieves the page name for the last related tray item that was clicked.

     * @return The page name for the current related tray.
     */
    val relatedTrayPageName: String


    /**
     * Retrieves the related tray item index for the last related tray item that was clicked.

     * @return The related tray item index for the current related tray.
     */
    val relatedTrayItemPosition: Int

    /**
     * Update the related tray item position and page name that was clicked.

     * @param currentPage The related tray item page name that was clicked.
     * @param itemPosition The related tray item index that was clicked.
     */
    fun setRelatedTrayItemInformation(currentPage: String, itemPosition: Int)
}
