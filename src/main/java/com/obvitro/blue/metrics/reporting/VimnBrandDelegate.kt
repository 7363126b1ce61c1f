/*
 * Adds a brand identifier to tracking context data, combining the configured tracking brand id
 * with the user's physical country.
 */
package com.obvitro.blue.metrics.reporting

import com.obvitro.blue.config.NickAppConfig
import com.obvitro.blue.user.NickUser
import io.reactivex.functions.Consumer
import timber.log.Timber

class VimnBrandDelegate(
        private val appConfig: NickAppConfig,
        private val nickUser: NickUser
) : BrandDelegate {

    override fun applyBrand(contextData: HashMap<String, Any>) {
        // The key is written only when the locale source emits. On error, the error is logged and
        // the map gets no v.brandID.
        nickUser.physicalLocaleCode().subscribe(
                Consumer {
                    // For example, brand id "X" and country "US" give "X US".
                    contextData["v.brandID"] = "${appConfig.trackingBrandId} ${it.country()}"
                },
                Consumer {
                    Timber.e(it)
                }
        )
    }
}
