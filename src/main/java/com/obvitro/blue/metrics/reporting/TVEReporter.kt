package com.obvitro.blue.metrics.reporting

/**
 * Reports funnel closes and sign-outs, with the origin where the sign-out started.
 */
interface TVEReporter {
    /**
     * Tracks when the funnel is closed.
     */
    fun onFunnelClose()

    /**
     * Tracks a sign out.

     * @param tveOrigin TVE source the sign-out process started in.
     */
    fun onSignOut(tveOrigin: String)
}
