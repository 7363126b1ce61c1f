/*
 * Turns each EventBundle delivered through java.util.Observer into a call on one hook method. The
 * hook is chosen by the bundle's Event, and the bundle's data is first cast to the type that event
 * is expected to carry. update unpacks the bundle and the private notify switch picks the hook.
 * Every hook is an empty method, so a subclass overrides only the events it needs and the rest are
 * dropped. The class has no fields, so it keeps no state between events. Event constants without a
 * case fall through to onUnhandledRequest.
 */
package com.quadafen.android.bento.event;

import android.os.Bundle;

import com.quadafen.android.bento.vo.AdobeTargetingVO;
import com.quadafen.android.bento.vo.DoubleClickParamVO;
import com.quadafen.android.bento.vo.PlayerVO;
import com.quadafen.android.bento.vo.TVEverywhereVO;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

/**
 * Base observer that dispatches each received event to an
 * overridable handler method.
 *
 */
public class EventReceiver implements Observer
{

    @Override
    public void update(Observable observable, Object data)
    {
        // data must be an EventBundle: any other type throws ClassCastException here, and null
        // data leaves eventBundle null so the next line throws NullPointerException.
        EventBundle eventBundle = (EventBundle) data;
        // Dispatch is synchronous on the thread that called update, so a slow hook delays the
        // observable's remaining observers.
        this.notify(eventBundle.getEvent(),eventBundle.getData());
    }

    /**
     * Maps one Event to its hook. For events with a payload the cast happens before the hook runs:
     * a null payload passes every cast and reaches the hook as null, while a payload of the wrong
     * class throws ClassCastException out of update.
     */
    private void notify(Event event, Object data)
    {

        // Switching on a null Event throws NullPointerException, so every bundle needs a non-null
        // event.
        switch (event)
        {
            // Lifecycle events and the two APP_* events below carry no payload the receiver reads;
            // any data sent with them is dropped.
            case ACTIVITY_CREATED:
                onActivityCreated();
                break;
            case ACTIVITY_DESTROYED:
                onActivityDestroyed();
                break;
            case ACTIVITY_PAUSED:
                onActivityPaused();
                break;
            case ACTIVITY_RESUMED:
                onActivityResumed();
                break;
            case ACTIVITY_SAVE_INSTANCE_STATE:
                onActivitySaveInstanceState();
                break;
            case ACTIVITY_STARTED:
                onActivityStarted();
                break;
            case ACTIVITY_STOPPED:
                onActivityStopped();
                break;
            case ACTIVITY_IN_BACKGROUND:
                onActivityInBackground();
                break;
            case APP_LAUNCHED:
                onAppLaunched();
                break;
            case APP_CONFIG_LOADED:
                onAppConfigLoaded();
                break;
            case PLAYER_CONFIG_LOADED:
                // PLAYER_CONFIG_LOADED and the video playback cases that follow expect a PlayerVO.
                onPlayerConfigLoaded((PlayerVO)data);
                break;
            case VIDEO_BUFFERING:
                onVideoBuffering((PlayerVO)data);
                break;
            case VIDEO_BUFFERING_END:
                onVideoBufferingEnd((PlayerVO)data);
                break;
            case VIDEO_ID3_TAG:
                // VIDEO_ID3_TAG is the only video event whose payload is a String rather than a
                // PlayerVO.
                onVideoID3Tag((String)data);
                break;
            case VIDEO_METADATA:
                onVideoMetadata((PlayerVO)data);
                break;
            case VIDEO_PAUSE:
                onVideoPause((PlayerVO)data);
                break;
            case VIDEO_PLAY_END:
                onVideoPlayEnd((PlayerVO)data);
                break;
            case VIDEO_PLAYHEAD_UPDATE:
                onVideoPlayheadUpdate((PlayerVO)data);
                break;
            case TIMED_VIDEO_PLAYHEAD_UPDATE:
                onTimedVideoPlayheadUpdate((PlayerVO)data);
                break;
            case VIDEO_PLAY_START:
                onVideoPlayStart((PlayerVO)data);
                break;
            case VIDEO_RESUME_PLAY:
                onVideoResumePlay((PlayerVO)data);
                break;
            case VIDEO_SEEK_START:
                onVideoSeekStart((PlayerVO)data);
                break;
            case VIDEO_SEEK_COMPLETE:
                onVideoSeekComplete((PlayerVO)data);
                break;
            case VIDEO_CONTENT_ITEM_LOADED:
                onVideoContentItemLoaded((PlayerVO) data);
                break;
            case VIDEO_CONTENT_ITEM_UNLOADED:
                onVideoContentItemUnloaded((PlayerVO) data);
                break;
            case ADMS_TRACK_ACTION:
                // Casts to a generic HashMap are unchecked: only the HashMap class is tested here,
                // so a map holding, say, Integer keys passes and fails later inside the hook when
                // a key is read as a String.
                onADMSTrackAction((HashMap<String,Object>)data);
                break;
            case ADMS_TRACK_STATE:
                onADMSTrackState((HashMap<String,Object>)data);
                break;
            case AD_CLICK:
                // Ad events split in two: click, complete, metadata, mute, playhead update, ready,
                // rewind, slots ready, unmute, unpause and volume drop their data, while pause,
                // play start and end, pod start and end, and resume hand on a PlayerVO.
                onAdClick();
                break;
            case AD_COMPLETE:
                onAdComplete();
                break;
            case AD_METADATA:
                onAdMetadata();
                break;
            case AD_MUTE:
                onAdMute();
                break;
            case AD_PAUSE:
                onAdPause((PlayerVO) data);
                break;
            case AD_PLAY_END:
                onAdPlayEnd((PlayerVO)data);
                break;
            case AD_PLAYHEAD_UPDATE:
                onAdPlayheadUpdate();
                break;
            case AD_PLAY_START:
                onAdPlayStart((PlayerVO)data);
                break;
            case AD_POD_PLAY_END:
                onAdPodPlayEnd((PlayerVO)data);
                break;
            case AD_POD_PLAY_START:
                onAdPodPlayStart( (PlayerVO)data);
                break;
            case AD_READY:
                onAdReady();
                break;
            case AD_RESUME_PLAY:
                onAdResumePlay((PlayerVO)data);
                break;
            case AD_REWIND:
                onAdRewind();
                break;
            case AD_SLOTS_READY:
                onAdSlotsReady();
                break;
            case AD_UNMUTE:
                onAdUnmute();
                break;
            case AD_UNPAUSE:
                onAdUnpause();
                break;
            case AD_VOLUME:
                onAdVolume();
                break;
            case VMAP_JSON_READY:
                // VMAP_JSON_READY expects an org.json JSONObject and DISPLAY_AD a
                // DoubleClickParamVO.
                onVMAPJsonReady((JSONObject)data);
                break;
            case DISPLAY_AD:
                onDisplayAd((DoubleClickParamVO) data);
                break;

            // Adobe Pass
            case TVE_BROADCAST_EVENT:
                // TVE_BROADCAST_EVENT carries an Android Bundle.
                onTVEBroadcastEvent((Bundle)data);
                break;
            case TVE_GET_SIGN_IN_PAGE:
                // TVE_GET_SIGN_IN_PAGE is delivered to onTVESignInPageLoaded, a hook whose name
                // differs from the event's.
                onTVESignInPageLoaded();
                break;
            case TVE_PROVIDER_LOADED:
                onTVEProviderLoaded((String)data);
                break;
            case TVE_PROVIDER_NOT_LISTED:
                onTVEProviderNotListed();
                break;
            // TVE_SIGNON_COMPLETE likewise maps to a differently named hook, onTVELoginComplete.
            case TVE_SIGNON_COMPLETE:
                // Sign-on completion and TVE_ERROR carry HashMap<String,Object>, whereas the
                // picked, succeed, expired and locked cases below use HashMap<String,String>; both
                // erase to HashMap, so sending the wrong map type is not caught by these casts.
                onTVELoginComplete((HashMap<String,Object>) data);
                break;
            case TVE_AUTH_CHECK:
                onTVEAuthenticationCheck((TVEverywhereVO) data);
                break;

            case TVE_ERROR:
                onTVEErrorHappened((HashMap<String,Object>) data);
                break;

            // Adobe Pass Megabacon specific

            case TVE_ELVIS_PICKED:
                onTVEElvisPicked((HashMap<String,String>) data);
                break;
            case TVE_ELVIS_SUCCEED:
                onTVEElvisSucceed((HashMap<String,String>) data);
                break;
            case TVE_HBA_ELVIS_SUCCEED:
                onTVEHBAElvisSucceed((HashMap<String,String>) data);
                break;
            case TVE_ELVIS_EXPIRED:
                onTVEElvisExpired((HashMap<String,String>) data);
                break;
            case TVE_ELVIS_LOCKED:
                onTVEElvisLocked((HashMap<String,String>) data);
                break;

            case TVE_FREE_PREVIEW_PICKED:
                onTVEFreePreviewPicked((HashMap<String,String>) data);
                break;
            case TVE_FREE_PREVIEW_SUCCEED:
                onTVEFreePreviewSucceed((HashMap<String,String>) data);
                break;
            case TVE_FREE_PREVIEW_EXPIRED:
                onTVEFreePreviewExpired((HashMap<String,String>) data);
                break;

            // Megabacon
            case PAGE_VARS_LOADED:
                onPageVarsLoaded((HashMap<String,String>)data);
                break;

            // Adobe Targeting
            case ADMS_TARGET_CALL:
                // ADMS_TARGET_CALL expects an AdobeTargetingVO, and ADMS_TARGETING_RESPONSE_READY
                // below a String.
                onMakeTargetingCall((AdobeTargetingVO)data);
                break;

            case MEGABACON_DATA_READY:
                onMegabaconDataReady((HashMap<String,Object>)data);
                break;

            case TVE_D2C_SUBSCRIBE_PAGE:
                onTVED2CSubscribePage();
                break;
            case TVE_D2C_CLICKED:
                onTVED2CClicked();
                break;

            case TVE_D2C_SUBSCRIBE_SUCCEEDED:
                onTVED2CSubscribeSucceeded();
                break;

            case ADMS_TARGETING_RESPONSE_READY:
                onTargetingResponseReady((String) data);
                break;

            case DISABLE_REPORTING:
                onDisableReporting();
                break;
            // Among the current Event constants only TVE_COMP_LOADED has no case and lands here; a
            // newly added constant also lands here until a case is written for it.
            default:
                this.onUnhandledRequest();
        }
    }

    /**
     * All hooks below are empty defaults; a subclass overrides one to react to its event. Each
     * receives exactly the object cast in notify, which may be null.
     */
    protected void onADMSTrackAction(HashMap<String, Object> data) {}
    protected void onADMSTrackState(HashMap<String, Object> data) {}

    protected void onActivityCreated() {}

    protected void onActivityDestroyed() {}

    protected void onActivityInBackground() {}

    protected void onActivityPaused() {}

    protected void onActivityResumed() {}

    protected void onActivitySaveInstanceState() {}

    protected void onActivityStarted(){}

    protected void onActivityStopped(){}

    protected void onAdClick() {}

    protected void onAdComplete(){}

    protected void onAdMetadata(){}

    protected void onAdMute(){}

    protected void onAdPause(PlayerVO playerVO) {}

    protected void onAdPlayEnd(PlayerVO playerVO){}

    protected void onAdPlayheadUpdate(){}

    protected void onAdPlayStart(PlayerVO playerVO){}

    protected void onAdPodPlayEnd(PlayerVO playerVO){}

    protected void onAdPodPlayStart( PlayerVO playerVO){}

    protected void onAdReady(){}

    protected void onAdResumePlay(PlayerVO playerVO) {}

    protected void onAdRewind(){}

    protected void onAdSlotsReady(){}

    protected void onAdUnmute(){}

    protected void onAdUnpause(){}

    protected void onAdVolume(){}

    protected void onAppConfigLoaded(){}

    protected void onAppLaunched(){}

    protected void onPlayerConfigLoaded(PlayerVO playerVO){}

    protected void onVideoBuffering(PlayerVO playerVO) {}

    protected void onVideoBufferingEnd(PlayerVO playerVO) {}

    protected void onVideoID3Tag(String url) {}

    protected void onVideoMetadata(PlayerVO playerVO) {}

    protected void onVideoPause(PlayerVO playerVO) {}

    protected void onVideoPlayEnd(PlayerVO playerVO) {}

    protected void onVideoPlayheadUpdate(PlayerVO playerVO) {}

    protected void onTimedVideoPlayheadUpdate(PlayerVO playerVO) {}

    protected void onVideoPlayStart(PlayerVO playerVO) {}

    protected void onVideoResumePlay(PlayerVO playerVO) {}

    protected void onVideoSeekStart(PlayerVO playerVO) {}

    protected void onVideoSeekComplete(PlayerVO playerVO) {}

    protected void onVideoContentItemLoaded(PlayerVO playerVO) {}

    protected void onVideoContentItemUnloaded(PlayerVO playerVO) {}

    protected void onVMAPJsonReady(JSONObject vmapJSON) {}

    protected void onDisplayAd(DoubleClickParamVO adParams) {}

    /**
     * Receives neither the event nor its data, so an override cannot tell which event went
     * unhandled.
     */
    protected void onUnhandledRequest()  {}


    /**
     * Adobe Pass
     *
     */
    public void onTVEBroadcastEvent(Bundle bundle) {}

    /**
     * This hook and onTVEBroadcastEvent are public, unlike the protected hooks, so code outside
     * the class hierarchy can call them directly without going through notify.
     */
    public void onTVEProviderLoaded(String provider) {}

    /**
     * Receives TVE_AUTH_CHECK's TVEverywhereVO payload.
     */
    protected void onTVEAuthenticationCheck(TVEverywhereVO tveVO) {}

    protected void onTVEErrorHappened(HashMap<String,Object> pData) {}

    protected void onTVEElvisPicked(HashMap<String,String> pData) {}

    protected void onTVEElvisSucceed(HashMap<String,String> pData) {}

    protected void onTVEHBAElvisSucceed(HashMap<String,String> pData) {}

    protected void onTVEElvisExpired(HashMap<String,String> pData) {}

    protected void onTVEElvisLocked(HashMap<String,String> pData) {}

    protected void onTVEFreePreviewPicked(HashMap<String,String> pData) {}

    protected void onTVEFreePreviewSucceed(HashMap<String,String> pData) {}

    protected void onTVEFreePreviewExpired(HashMap<String,String> pData) {}

    /**
     * The three D2C hooks take no data even when the notification carries some.
     */
    protected void onTVED2CSubscribePage() {}
    protected void onTVED2CClicked() {}

    protected void onTVED2CSubscribeSucceeded() {}

    protected void onTVELoginComplete(HashMap<String,Object> data) {}

    protected void onTVEProviderNotListed() {}

    protected void onTVESignInPageLoaded() {}

    // Megabacon
    protected void onPageVarsLoaded(HashMap<String,String> data) {}


    // Adobe Targeting
    protected void onMakeTargetingCall(AdobeTargetingVO adobeTargetingVO) {}

    /**
     * Receives MEGABACON_DATA_READY's HashMap<String,Object> payload.
     */
    protected void onMegabaconDataReady(HashMap<String, Object> megabaconData) {}

    /**
     * Receives ADMS_TARGETING_RESPONSE_READY's String payload.
     */
    protected void onTargetingResponseReady(String responseString) {}

    /**
     * Called for DISABLE_REPORTING; the default does nothing.
     */
    protected void onDisableReporting() {}

}
