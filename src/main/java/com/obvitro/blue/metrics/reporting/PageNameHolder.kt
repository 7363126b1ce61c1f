package com.obvitro.blue.metrics.reporting

/**
 * Contains the current [pageName].
 */
class PageNameHolder : PageNameProvider {

    /**
     * Writable here but read-only through PageNameProvider; empty until set.
     */
    override var pageName = ""

}
