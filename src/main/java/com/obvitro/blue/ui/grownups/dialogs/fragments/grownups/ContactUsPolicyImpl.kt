/*
 * Opens the contact-us page by having the grownups dialog helper show the age-gate dialog with an
 * empty Bundle; createContactUsPolicy only wraps the constructor.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups

import android.os.Bundle

import com.obvitro.blue.ui.common.dialogs.NickAppDialogId

fun createContactUsPolicy(grownupsDialogHelper: GrownupsDialogHelper) = ContactUsPolicyImpl(grownupsDialogHelper)

class ContactUsPolicyImpl(private val grownupsDialogHelper: GrownupsDialogHelper) :
        ContactUsPolicy {

    override fun openContactUsPage() {
        grownupsDialogHelper.showDialog(NickAppDialogId.getAgeGate(), Bundle())
    }
}
