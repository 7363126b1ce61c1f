/*
 * Maps a source label to a tracking string, using either a fixed text or the current content
 * position. For fixed labels it returns a fixed text. Any other label, including null, is built
 * from the page name and the content block and item positions. The related-tray label adds the
 * tray's page name and item position.
 */
package com.obvitro.blue.metrics.reporting

class TVESourceProviderImpl(private val tveContentReportingHelper: TVEContentReportingHelper,
                            private val pageNameProvider: PageNameProvider,
                            private val tveRelatedTrayContentReportingHelper: TVERelatedTrayContentReportingHelper) : TVESourceProvider {

    /**
     * Page name and both positions are getters, so each call reads the helpers' current values
     * rather than values captured at construction.
     */
    private val pageName: String
        get() = pageNameProvider.pageName

    private val contentBlock: Int
        get() = tveContentReportingHelper.contentBlockPosition

    private val relativeIndex: Int
        get() = tveContentReportingHelper.contentItemPosition

    override fun getFormattedTVESource(source: String?) = when (source) {
        "Welcome Flow" -> "TVE Get An Adult Overlay : Call To Action"
        "CTA Banner" -> "TVE CTA Banner"
        "Settings" -> "TVE Get An Adult Overlay : Grownups"
        "Live TV" -> "TVE Get An Adult Overlay : Live TV"
        "Related Tray:Locked Full Episode Click" -> formattedTVESourceFromRelatedTray()
        else -> formattedTVESourceFromContentBlock()
    }

    /**
     * For example, page "Home", block 2 and item 5 give "Home : cb2 : 5".
     */
    private fun formattedTVESourceFromContentBlock(): String {
        return "$pageName : cb$contentBlock : $relativeIndex"
    }

    /**
     * For example, tray page "Show", block 2, item 5 and tray item 3 give "Show : cb2 : 5 :
     * related tray : 3".
     */
    private fun formattedTVESourceFromRelatedTray(): String {
        val contentSource = "${tveRelatedTrayContentReportingHelper.relatedTrayPageName} : cb$contentBlock : $relativeIndex"
        return "$contentSource : related tray : ${tveRelatedTrayContentReportingHelper.relatedTrayItemPosition}"
    }
}
