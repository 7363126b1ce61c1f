/*
 * Backs the contact-us flag with the region's Helpshift setting from the API config, read anew on
 * each call.
 */
package com.obvitro.blue.support

import com.obvitro.blue.config.NickAppApiConfig

class ContactUsFeatureFlagImpl(private val appApiConfig: NickAppApiConfig) : ContactUsFeatureFlag {
    override fun isEnabled() = appApiConfig.isHelpShiftEnabledInRegion
}

/**
 * Returns the flag as its interface type.
 */
fun createContactUsFeatureFlag(nickAppApiConfig: NickAppApiConfig) : ContactUsFeatureFlag = ContactUsFeatureFlagImpl(nickAppApiConfig)
