/*
 * Names every event that can pass through the notification system. Each constant travels in an
 * EventBundle with an optional data object. EventReceiver switches on the constant to pick a
 * handler and the type to cast that data to.
 */
package com.quadafen.android.bento.event;

/**
 * Enumeration signifying all the events.
 */
public enum Event
{
    ACTIVITY_CREATED,
    ACTIVITY_DESTROYED,
    ACTIVITY_PAUSED,
    ACTIVITY_RESUMED,
    ACTIVITY_STARTED,
    ACTIVITY_STOPPED,
    ACTIVITY_SAVE_INSTANCE_STATE,

    ACTIVITY_IN_BACKGROUND,

    APP_LAUNCHED,
    /**
     * The receiver ignores any data sent with APP_CONFIG_LOADED, while PLAYER_CONFIG_LOADED below
     * must carry a PlayerVO.
     */
    APP_CONFIG_LOADED,
    PLAYER_CONFIG_LOADED,

    // Live Video Event
    VIDEO_ID3_TAG,

    // General
    VIDEO_METADATA,
    VIDEO_PLAYHEAD_UPDATE,
    TIMED_VIDEO_PLAYHEAD_UPDATE,
    VIDEO_PLAY_START,
    VIDEO_PLAY_END,
    VIDEO_PAUSE,
    VIDEO_RESUME_PLAY,
    VIDEO_SEEK_START,
    VIDEO_SEEK_COMPLETE,
    VIDEO_BUFFERING,
    VIDEO_BUFFERING_END,
    VIDEO_CONTENT_ITEM_LOADED,
    VIDEO_CONTENT_ITEM_UNLOADED,

    // Adobe
    ADMS_TRACK_STATE,
    ADMS_TRACK_ACTION,
    ADMS_TARGET_CALL,
    ADMS_TARGETING_RESPONSE_READY,

    // Ads
    AD_READY,
    AD_SLOTS_READY,
    AD_POD_PLAY_START,
    AD_POD_PLAY_END,
    AD_PLAY_START,
    AD_PLAY_END,
    AD_METADATA,
    AD_VOLUME,
    AD_UNPAUSE,
    AD_PAUSE,
    AD_RESUME_PLAY,
    AD_CLICK,
    AD_MUTE,
    AD_UNMUTE,
    AD_REWIND,
    AD_PLAYHEAD_UPDATE,
    AD_COMPLETE,
    VMAP_JSON_READY,
    DISPLAY_AD,


    // Adobe Pass specific events
    TVE_BROADCAST_EVENT,
    /**
     * No case in EventReceiver's switch names TVE_COMP_LOADED, so it reaches the default branch
     * and onUnhandledRequest.
     */
    TVE_COMP_LOADED,
    TVE_GET_SIGN_IN_PAGE,
    TVE_PROVIDER_LOADED,
    TVE_PROVIDER_NOT_LISTED,
    TVE_SIGNON_COMPLETE,
    TVE_AUTH_CHECK,
    TVE_ERROR,

    TVE_ELVIS_PICKED,
    TVE_ELVIS_SUCCEED,
    TVE_HBA_ELVIS_SUCCEED,
    TVE_ELVIS_EXPIRED,
    TVE_ELVIS_LOCKED,

    TVE_FREE_PREVIEW_PICKED,
    TVE_FREE_PREVIEW_SUCCEED,
    TVE_FREE_PREVIEW_EXPIRED,


    // Megabacon
    PAGE_VARS_LOADED,
    MEGABACON_DATA_READY,

    TVE_D2C_SUBSCRIBE_PAGE,
    TVE_D2C_CLICKED,
    TVE_D2C_SUBSCRIBE_SUCCEEDED,


    /**
     * Carries no data; the receiver only calls onDisableReporting.
     */
    DISABLE_REPORTING,
}
