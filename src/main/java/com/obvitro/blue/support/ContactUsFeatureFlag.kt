/*
 * Reports whether the contact-us feature is available to the user.
 */
package com.obvitro.blue.support

interface ContactUsFeatureFlag {
    fun isEnabled() : Boolean
}
