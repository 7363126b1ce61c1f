/*
 * Fixed set of personalization event kinds, each holding the string that value() returns, for
 * example "videoPlay" for VIDEO_PLAY.
 */
package com.obvitro.blue.metrics.personalization;

public enum PznEventName {
    UNKNOWN("unknown"),
    NAV("nav"),
    PAGE_VIEW("pageView"),
    VIDEO_PLAY("videoPlay"),
    VIDEO_FINISH("videoFinish"),
    VIDEO_PAUSE("videoPause"),
    VIDEO_CLOSE("videoClose");
    private final String eventName;

    PznEventName(String eventName) {
        this.eventName = eventName;
    }

    public String value() {
        return eventName;
    }
}
