/* Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves: a plain in-process
 * ad server with only the members the project calls. It shows no real ad (see README, stand-ins). */
package tv.freewheel.ad;

import tv.freewheel.ad.interfaces.IConstants;

class Constants implements IConstants {
    static final Constants INSTANCE = new Constants();

    @Override public String EVENT_SLOT_STARTED() { return "slotStarted"; }
    @Override public String EVENT_SLOT_ENDED() { return "slotEnded"; }
    @Override public String EVENT_AD_IMPRESSION() { return "defaultImpression"; }
    @Override public String EVENT_AD_IMPRESSION_END() { return "adEnd"; }
    @Override public String EVENT_AD_COMPLETE() { return "complete"; }
    @Override public String EVENT_AD_PAUSE() { return "pause"; }
    @Override public String EVENT_AD_RESUME() { return "resume"; }
    @Override public String EVENT_AD_BUFFERING_START() { return "adBufferingStart"; }
    @Override public String EVENT_AD_BUFFERING_END() { return "adBufferingEnd"; }
    @Override public String EVENT_ERROR() { return "error"; }
    @Override public String EVENT_REQUEST_COMPLETE() { return "requestComplete"; }

    @Override public String INFO_KEY_AD_ID() { return "adId"; }
    @Override public String INFO_KEY_CUSTOM_ID() { return "customId"; }
    @Override public String INFO_KEY_ERROR_CODE() { return "errorCode"; }
    @Override public String INFO_KEY_ERROR_INFO() { return "errorInfo"; }
    @Override public String INFO_KEY_SUCCESS() { return "success"; }

    @Override public String PARAMETER_CLICK_DETECTION() { return "clickDetection"; }

    @Override public int TIME_POSITION_CLASS_PREROLL() { return 1; }
    @Override public int TIME_POSITION_CLASS_MIDROLL() { return 2; }
    @Override public int TIME_POSITION_CLASS_OVERLAY() { return 4; }
    @Override public int ID_TYPE_CUSTOM() { return 1; }
    @Override public int PARAMETER_LEVEL_GLOBAL() { return 0; }
    @Override public int PARAMETER_LEVEL_OVERRIDE() { return 1; }
    @Override public int VIDEO_STATE_STOPPED() { return 0; }
    @Override public int VIDEO_STATE_PLAYING() { return 1; }
    @Override public int VIDEO_STATE_PAUSED() { return 2; }
    @Override public int VIDEO_STATE_COMPLETED() { return 3; }
    @Override public int VIDEO_ASSET_AUTO_PLAY_TYPE_UNATTENDED() { return 2; }
    @Override public int VIDEO_ASSET_DURATION_TYPE_EXACT() { return 0; }
}
