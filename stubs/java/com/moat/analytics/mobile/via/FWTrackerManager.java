/* Stand-in for the Moat viewability SDK (com.moat.analytics.mobile.via), which no registry serves:
 * only the members the project calls. It measures nothing. */
package com.moat.analytics.mobile.via;

/**
 * The ad-tracker extension that the ad SDK loads by name when Moat is on.
 */
public class FWTrackerManager {
}
