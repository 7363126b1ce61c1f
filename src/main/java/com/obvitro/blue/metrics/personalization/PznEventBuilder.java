/*
 * Fluent setter contract for one personalization event: each method takes one event field and
 * returns a PznEventBuilder, so the calls can be chained. Pages and the event kind use the
 * package's enums, and the two durations are plain longs.
 */
package com.obvitro.blue.metrics.personalization;

import java.util.List;

public interface PznEventBuilder {

    PznEventBuilder categoryTags(List<String> categoryTags);

    PznEventBuilder contentType(String contentType);

    PznEventBuilder currentPageName(PznPageName currentPageName);

    /**
     * Watched time is given in seconds.
     */
    PznEventBuilder durationWatchedSeconds(long durationWatchedSeconds);

    PznEventBuilder event(PznEventName event);

    PznEventBuilder isAuthRequired(boolean isAuthRequired);

    PznEventBuilder isFeatured(boolean isFeatured);

    PznEventBuilder isFromNav(boolean isFromNav);

    PznEventBuilder mgid(String mgid);

    PznEventBuilder previousPageName(PznPageName previousPageName);

    PznEventBuilder seriesUrlKey(String seriesUrlKey);

    /**
     * Time on page is given in milliseconds.
     */
    PznEventBuilder timespentOnPageMillis(long timespentOnPageMillis);
}
