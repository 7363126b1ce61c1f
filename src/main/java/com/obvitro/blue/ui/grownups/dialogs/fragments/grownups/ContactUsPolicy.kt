package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups

/**
 * Callers trigger this without knowing which dialog or screen handles it.
 */
interface ContactUsPolicy {

    /**
     * Open the Contact Us page.
     */
    fun openContactUsPage()
}
