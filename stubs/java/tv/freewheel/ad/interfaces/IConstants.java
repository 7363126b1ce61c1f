/* Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves: a plain in-process
 * ad server with only the members the project calls. It shows no real ad (see README, stand-ins). */
package tv.freewheel.ad.interfaces;

public interface IConstants {
    String EVENT_SLOT_STARTED();
    String EVENT_SLOT_ENDED();
    String EVENT_AD_IMPRESSION();
    String EVENT_AD_IMPRESSION_END();
    String EVENT_AD_COMPLETE();
    String EVENT_AD_PAUSE();
    String EVENT_AD_RESUME();
    String EVENT_AD_BUFFERING_START();
    String EVENT_AD_BUFFERING_END();
    String EVENT_ERROR();
    String EVENT_REQUEST_COMPLETE();

    String INFO_KEY_AD_ID();
    String INFO_KEY_CUSTOM_ID();
    String INFO_KEY_ERROR_CODE();
    String INFO_KEY_ERROR_INFO();
    String INFO_KEY_SUCCESS();

    String PARAMETER_CLICK_DETECTION();

    int TIME_POSITION_CLASS_PREROLL();
    int TIME_POSITION_CLASS_MIDROLL();
    int TIME_POSITION_CLASS_OVERLAY();
    int ID_TYPE_CUSTOM();
    int PARAMETER_LEVEL_GLOBAL();
    int PARAMETER_LEVEL_OVERRIDE();
    int VIDEO_STATE_STOPPED();
    int VIDEO_STATE_PLAYING();
    int VIDEO_STATE_PAUSED();
    int VIDEO_STATE_COMPLETED();
    int VIDEO_ASSET_AUTO_PLAY_TYPE_UNATTENDED();
    int VIDEO_ASSET_DURATION_TYPE_EXACT();
}
