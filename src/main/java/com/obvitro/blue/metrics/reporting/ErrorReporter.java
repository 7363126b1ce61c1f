/*
 * Contract for reporting a viewed error, with an enum of error kinds whose display labels are the
 * values written into reports.
 */
package com.obvitro.blue.metrics.reporting;

public interface ErrorReporter {
    public enum Type {
        GAME_LOADING_ERROR      ("Can't Load Game"),
        CANT_LOAD_VIDEO_ERROR   ("Can't Load Video"),
        HUB_FEED_ERROR          ("Hub Feed Error"),
        DEEPLINK_EXPIRED        ("Deep Link Expired or Missing MGID"),
        DEEPLINK_UNAUTHORIZED   ("Deep Link to Locked Video (Unauthorized User)"),
        GENERIC_PLAYER_ISSUES_ERROR ("Generic Player Issue"),
        CRITICAL_FEED_ERROR    ("Critical Feed Error"),
        CANT_LOAD_LOBBY_ERROR   ("Can't Load Lobby Error"),
        GEOBLOCKED_VIDEO_ERROR  ("Geoblocked Video Error"),
        CANT_LOAD_PROPERTY_PAGE_ERROR   ("Can't Load Property Page Error"),
        PLAYBACK_TIMEOUT_ERROR  ("Playback Timeout Error"),
        TVE_NOT_AUTHORIZED_ERROR("TVE Unauthorized Error");

        /**
         * Returned by toString, so every use of an error type as a string emits this label rather
         * than the constant name. For example, PLAYBACK_TIMEOUT_ERROR becomes "Playback Timeout
         * Error".
         */
        private final String errType;

        Type(String errType) {
            this.errType = errType;
        }

        @Override
        public String toString() {
            return errType;
        }
    }

    void onErrorViewed(Type errType);
}
