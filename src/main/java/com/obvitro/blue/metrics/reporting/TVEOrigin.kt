/*
 * Lists the sources a TVE flow can start from, each with the lowercase text used when reporting
 * it; UNKNOWN is the manager's starting value.
 */
package com.obvitro.blue.metrics.reporting

enum class TVEOrigin(val reportingName: String) {
    CLICKING_A_VIDEO("clicking a video"),
    CLICKING_A_GAME("clicking a game"),
    MORE_FREE_EPISODES_BUTTON("more free episodes button"),
    ENJOY_MORE_EPISODES("enjoy more episodes"),
    BANNER("banner"),
    AUTO_SLIDE_OUT("auto slide out"),
    RELATED_TRAY("related tray"),
    UNKNOWN("unknown");
}
