/*
 * Builds tracking parameter maps for the TV-provider sign-in funnel and hands them to the
 * inherited report call. Each event method first gets the shared parameters from getCommonParams,
 * then adds its own activity, action and step keys, then reports the map. The shared parameters
 * are written into the map inherited from Reporter, and that same instance is returned, not a new
 * one.
 */
package com.obvitro.blue.metrics.reporting

import com.obvitro.olmec.metrics.reporting.ReportDelegate
import com.obvitro.olmec.metrics.reporting.Reporter
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper

class TVEReporterImpl constructor(reportingDataMapper: ReportingDataMapper, reportDelegate: ReportDelegate<*>,
                                  private val paramsHelper: ReportingParamsHelper,
                                  private val tveOriginProvider: TVEOriginProvider
) : Reporter(reportingDataMapper, reportDelegate), TVEReporter {

    override fun onFunnelClose() {
        getCommonParams().apply {
            put("v.activity", "tveFunnelExit")
            put("pev2", "AMACTION:tveFunnelExit")
            // The step value comes from tveOriginProvider, so it can differ depending on where the
            // funnel was entered.
            put("v.tveStep", tveOriginProvider.tveOrigin("Funnel Exit"))
        }.also {
            report(it)
        }
    }

    override fun onSignOut(providerName: String) {
        getCommonParams().apply {
            put("v.activity", "tveLogout")
            put("pev2", "AMACTION:tveLogout")
            put("v.tveStep", "TVE:Logout")
            // The provider name is reported as given, with no formatting or null handling here.
            put("v.tveMVPD", providerName)
        }.also {
            report(it)
        }
    }

    /**
     * Adds device orientation and page name through paramsHelper, then the channel and app keys,
     * on top of whatever the inherited map already holds.
     */
    private fun getCommonParams(): HashMap<String, Any> {
        return map.apply {
            paramsHelper.attachDeviceOrientation(this)
            paramsHelper.attachPageName(this)
            put("v.channel", "TVE")
            put("v.appID", "")
            put("v.pv", "")
        }
    }
}
