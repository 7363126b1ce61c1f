/* Stand-in for the comScore analytics SDK at its 5.x API (com.comscore), which no registry serves (the
 * served 6.x has another API): only the members the project calls. It measures and sends nothing. */
package com.comscore.streaming;

public enum AdType {
    LinearLive, LinearOnDemandPreRoll, LinearOnDemandMidRoll, LinearOnDemandPostRoll
}
