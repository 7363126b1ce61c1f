/*
 * Turns player and ad events into Adobe media heartbeat calls, using one MediaHeartbeat per player
 * id, and mirrors selected events as Megabacon data through MEGABACON_DATA_READY notifications.
 * onVideoMetadata creates the heartbeat and its VideoAnalyticsProvider, then
 * onVideoContentItemLoaded calls trackSessionStart. Play, pause, seek, buffer, chapter and ad
 * events then go to that heartbeat until onVideoContentItemUnloaded. Per-player lists record
 * whether trackPlay and the first full-episode start have been sent. With resume play support,
 * sessions can outlive unload, and a main-looper timer ends them after a delay. onDisableReporting
 * drops all per-player state.
 */
package com.quadafen.android.bento.receiver;

import android.os.Handler;
import android.os.Looper;

import com.adobe.primetime.va.simple.MediaHeartbeat;
import com.adobe.primetime.va.simple.MediaHeartbeatConfig;
import com.adobe.primetime.va.simple.MediaObject;
import com.quadafen.android.bento.constants.AriaVars;
import com.quadafen.android.bento.event.Event;
import com.quadafen.android.bento.event.EventReceiver;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.heartbeats.VideoAnalyticsProvider;
import com.quadafen.android.bento.util.HashMapUtil;
import com.quadafen.android.bento.util.StringUtil;
import com.quadafen.android.bento.util.VUIDUtil;
import com.quadafen.android.bento.vo.AdobeContextDataVO;
import com.quadafen.android.bento.vo.PlayerVO;
import com.quadafen.log.PLog;
import com.quadafen.util.Time;
import com.quadafen.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * - bento_event: All events sent to Adobe Heartbeat.
 *
 */
public class AdobeHeartbeat2X extends EventReceiver {

    private final String TAG = Utils.generateTagFor(this);
    /**
     * Keyed by player id until the session is cleared. A missing entry makes later events for that
     * player return early.
     */
    private final Map<String, MediaHeartbeat> mediaHeartbeats = new HashMap<>();
    /**
     * Holds the provider given to each heartbeat, so later events can point it at the newest
     * PlayerVO. getMediaHeartbeat fills it together with mediaHeartbeats.
     */
    private final Map<String, VideoAnalyticsProvider> videoAnalyticsProviderMap = new HashMap<>();
    /**
     * Holds the player ids whose first full-episode start retrieveActivityName has already
     * reported; later starts for those ids report segmentStart.
     */
    private final List<String> fepStartSentBooleans = new ArrayList<>();
    /**
     * Holds the player ids that have already had trackPlay from a play start or ad start. It
     * prevents a repeated trackPlay until unload or a session clear.
     */
    private final List<String> hasSentPlayBooleans = new ArrayList<>();
    /**
     * Set once the recurring check has been posted and never reset, so at most one check runs per
     * instance, even after onDisableReporting.
     */
    private boolean timerStarted;
    /**
     * Maps each player id to its unload time, or -1 while the item is active. The timer skips -1
     * entries.
     */
    private final Map<String, Long> pluginTimer = new ConcurrentHashMap<>();

    private void initHeartbeatComponent(PlayerVO playerVO) {
        if(playerVO == null || playerVO.getId() == null) {
            PLog.e(TAG, "initHeartbeatComponent: either playerVO or playerVO.player is null.");
            return;
        }

        // getMediaHeartbeat also registers the provider in videoAnalyticsProviderMap, so both maps
        // gain the id together.
        mediaHeartbeats.put(playerVO.getId(), getMediaHeartbeat(playerVO));
        PLog.d(TAG, "Initialized heartbeats component for player instance: " + playerVO.getId());

        // The value -1 marks the player as active, so the timer will not end its session.
        pluginTimer.put(playerVO.getId(), -1l);
        startTimerTask();
    }

    @Override
    protected void onVideoMetadata(PlayerVO playerVO) {
        if(playerVO == null) {
            PLog.e(TAG, "onVideoMetadata: playerVO is null.");
            return;
        }
        // With resume play support, metadata that arrives outside resume mode for a player that
        // already has a heartbeat ends that session. The check below then builds a fresh
        // heartbeat.
        if (Facade.getInstance().hasResumePlayModeSupport()) {
            if (!Facade.getInstance().isResumePlayMode() && mediaHeartbeats.containsKey(playerVO.getId())) {
                clearReportingSession((playerVO.getId()));
            }
        }
        // For a new heartbeat, the id also leaves startedItems, so the next content load starts a
        // session even in resume mode. An existing heartbeat instead has its provider pointed at
        // the current PlayerVO.
        if(mediaHeartbeats.get(playerVO.getId()) == null) {
            initHeartbeatComponent(playerVO);
            playerVO.startedItems.remove(playerVO.getId());
        } else if (videoAnalyticsProviderMap.containsKey(playerVO.getId())) {
            videoAnalyticsProviderMap.get(playerVO.getId()).setPlayerVO(playerVO);
        }
    }

    @Override
    protected void onVideoContentItemLoaded(PlayerVO playerVO) {
        // Returns early when no heartbeat exists. In resume play mode, an item that has already
        // started skips trackSessionStart, so its earlier session continues.
        if(!isPlayerVONullOrHeartbeatNull(playerVO)) {
            if (Facade.getInstance().hasResumePlayModeSupport()) {
                // an item already started in resume play mode keeps its session
                if (Facade.getInstance().isResumePlayMode() && playerVO.startedItems.contains(playerVO.getId())) {
                    return;
                }
            }
        } else {
            return;
        }
        Map<String, String> contextData = HashMapUtil.objectToStringHashmap(AdobeContextDataVO.getVideoContextDataHashMap(playerVO));
        // retrieveActivityName can add the id to fepStartSentBooleans, so calling it changes what
        // later calls return.
        contextData.put("v.activity", retrieveActivityName(playerVO));

        mediaHeartbeats.get(playerVO.getId()).trackSessionStart(getMediaObject(playerVO), contextData);
        PLog.d(TAG, "trackSessionStart()");

        // Marks the item as started and sets its timer entry back to -1, which cancels any pending
        // idle end from an earlier unload.
        playerVO.startedItems.add(playerVO.getId());
        pluginTimer.put(playerVO.getId(), -1l);
    }

    @Override
    protected void onVideoPlayStart(PlayerVO playerVO) {
        if(isPlayerVONullOrHeartbeatNull(playerVO) || playerVO.vmnContentItemVO == null) {
            return;
        }
        // Points the provider at this PlayerVO, so the heartbeat's playhead reads follow the
        // current item.
        videoAnalyticsProviderMap.get(playerVO.getId()).setPlayerVO(playerVO);

        // The v.activity value comes from retrieveActivityName, which checks isFullEpisode. A
        // playlist that is not a full episode therefore sends clipStart to the heartbeat, while
        // Megabacon below still receives fepStart or segmentStart based on the clip index.
        if (playerVO.vmnContentItemVO.isFullEpisodeOrPlaylist) {
            final Map<String, String> contextData = HashMapUtil.objectToStringHashmap(AdobeContextDataVO.getVideoContextDataHashMap(playerVO));
            contextData.put("v.activity", retrieveActivityName(playerVO));
            mediaHeartbeats.get(playerVO.getId()).trackEvent(MediaHeartbeat.Event.ChapterStart, getChapterObject(playerVO), contextData);
            PLog.d(TAG, "trackChapterStart()");

            // ## Megabacon ##
            if (Facade.getInstance().getClipIndex(playerVO) == 1) {
                trackMBDataWithVideoData("fepStart", playerVO);
            } else {
                trackMBDataWithVideoData("segmentStart", playerVO);
            }
        } else if (playerVO.vmnContentItemVO.isLive) {
            trackMBDataWithVideoData("liveStreamStart", playerVO);
        } else {
            trackMBDataWithVideoData("clipStart", playerVO);
        }

        // trackPlay is sent at most once per session; an earlier ad start may already have sent
        // it.
        if (!hasSentPlayBooleans.contains(playerVO.getId())) {
            hasSentPlayBooleans.add(playerVO.getId());
            mediaHeartbeats.get(playerVO.getId()).trackPlay();
            PLog.d(TAG, "trackPlay()");
        }
    }

    @Override
    protected void onVideoPlayEnd(PlayerVO playerVO) {
        if(isPlayerVONullOrHeartbeatNull(playerVO) || playerVO.vmnContentItemVO == null) {
            return;
        }
        if (playerVO.vmnContentItemVO.isFullEpisodeOrPlaylist) {
            // Only full episodes or playlists report chapters. A clip marked complete reports
            // ChapterComplete; any other clip reports ChapterSkip.
            if (playerVO.clipComplete) {
                mediaHeartbeats.get(playerVO.getId()).trackEvent(MediaHeartbeat.Event.ChapterComplete, null, null);
                PLog.d(TAG, "trackChapterComplete()");

                // ## Megabacon ##
                if (Facade.getInstance().getClipIndex(playerVO) != playerVO.vmnContentItemVO.playlistLength) {
                    trackMBDataWithoutVideoData(("segmentEnd"));
                }
            } else {
                mediaHeartbeats.get(playerVO.getId()).trackEvent(MediaHeartbeat.Event.ChapterSkip, null, null);
                PLog.d(TAG, "trackChapterSkip()");
            }
        }
    }

    @Override
    protected void onVideoContentItemUnloaded(PlayerVO playerVO) {
        if(isPlayerVONullOrHeartbeatNull(playerVO) || playerVO.vmnContentItemVO == null) {
            return;
        }
        // trackComplete is sent only for content played to the end. The id also leaves
        // startedItems, so a reload starts a new session even in resume mode.
        if (playerVO.contentComplete) {
            mediaHeartbeats.get(playerVO.getId()).trackComplete();
            PLog.d(TAG, "trackComplete()");

            playerVO.startedItems.remove(playerVO.getId());

            // ## Megabacon ##
            if (playerVO.vmnContentItemVO.isLive) {
                trackMBDataWithoutVideoData("liveStreamComplete");
            } else if (playerVO.vmnContentItemVO.isFullEpisodeOrPlaylist) {
                trackMBDataWithoutVideoData("fepComplete");
            } else {
                trackMBDataWithoutVideoData("clipComplete");
            }
        }

        // Without resume play support, every unload ends the session. With it, only completed
        // content ends here; other sessions wait for the timer. The heartbeat stays in the map in
        // both cases.
        if (!Facade.getInstance().hasResumePlayModeSupport() || playerVO.contentComplete) {
            fepStartSentBooleans.remove(playerVO.getId());
            hasSentPlayBooleans.remove(playerVO.getId());
            mediaHeartbeats.get(playerVO.getId()).trackSessionEnd();
            PLog.d(TAG, "trackSessionEnd()");
        }
        // Stamps the unload time, which the timer compares against. A later content load sets the
        // entry back to -1.
        if (pluginTimer.containsKey(playerVO.getId())) {
            pluginTimer.put(playerVO.getId(), Time.javaTimeSource().getJavaTime());
        }
    }

    @Override
    protected void onVideoPause(PlayerVO playerVO) {
        if(isPlayerVONullOrHeartbeatNull(playerVO)) {
            return;
        }
        mediaHeartbeats.get(playerVO.getId()).trackPause();
        PLog.d(TAG, "trackPause()");
    }

    @Override
    protected void onVideoResumePlay(PlayerVO playerVO) {
        if(isPlayerVONullOrHeartbeatNull(playerVO)) {
            return;
        }
        mediaHeartbeats.get(playerVO.getId()).trackPlay();
        PLog.d(TAG, "trackPlay()");
    }

    @Override
    protected void onVideoSeekStart(PlayerVO playerVO) {
        if(isPlayerVONullOrHeartbeatNull(playerVO)) {
            return;
        }
        mediaHeartbeats.get(playerVO.getId()).trackEvent(MediaHeartbeat.Event.SeekStart, null, null);
        PLog.d(TAG, "trackSeekStart()");
    }

    @Override
    protected void onVideoSeekComplete(PlayerVO playerVO) {
        if(isPlayerVONullOrHeartbeatNull(playerVO)) {
            return;
        }
        mediaHeartbeats.get(playerVO.getId()).trackEvent(MediaHeartbeat.Event.SeekComplete, null, null);
        PLog.d(TAG, "trackSeekComplete()");
    }

    @Override
    protected void onVideoBuffering(PlayerVO playerVO) {
        if(isPlayerVONullOrHeartbeatNull(playerVO)) {
            return;
        }
        mediaHeartbeats.get(playerVO.getId()).trackEvent(MediaHeartbeat.Event.BufferStart, null, null);
        PLog.d(TAG, "trackBufferStart()");
    }

    @Override
    protected void onVideoBufferingEnd(PlayerVO playerVO) {
        if(isPlayerVONullOrHeartbeatNull(playerVO)) {
            return;
        }
        mediaHeartbeats.get(playerVO.getId()).trackEvent(MediaHeartbeat.Event.BufferComplete, null, null);
        PLog.d(TAG, "trackBufferComplete()");
    }

    @Override
    protected void onAdPlayStart(PlayerVO playerVO) {
        if (isPlayerVONullOrHeartbeatNull(playerVO)) {
            return;
        }
        // Copies the ad data, so adding v.activity never changes playerVO.adData.
        Map<String, String> adData = new HashMap<>();
        if (playerVO.adData != null) {
            adData.putAll(playerVO.adData);
        }
        adData.put("v.activity", "adStart");
        mediaHeartbeats.get(playerVO.getId()).trackEvent(MediaHeartbeat.Event.AdStart, getAdInfoObject(playerVO), adData);
        PLog.d(TAG, "trackAdStart()");
        // An ad can be the first playback of a session, so trackPlay is sent here if it has not
        // been sent yet.
        if (!hasSentPlayBooleans.contains(playerVO.getId())) {
            hasSentPlayBooleans.add(playerVO.getId());
            mediaHeartbeats.get(playerVO.getId()).trackPlay();
            PLog.d(TAG, "trackPlay()");
        }

        // ## Megabacon ##
        trackMBDataWithVideoData("adStart", playerVO);
    }

    @Override
    protected void onAdPlayEnd(PlayerVO playerVO) {
        if(isPlayerVONullOrHeartbeatNull(playerVO)) {
            return;
        }
        // AdComplete is sent only when adInstanceComplete parses as true. Boolean.valueOf ignores
        // case and returns false for any other text or null.
        if (playerVO.adData != null && playerVO.adData.containsKey("adInstanceComplete") && Boolean.valueOf(playerVO.adData.get("adInstanceComplete"))) {
            mediaHeartbeats.get(playerVO.getId()).trackEvent(MediaHeartbeat.Event.AdComplete, null, null);
            PLog.d(TAG, "trackAdComplete()");
        }
    }

    @Override
    protected void onAdPodPlayStart(PlayerVO playerVO) {
        if(isPlayerVONullOrHeartbeatNull(playerVO)) {
            return;
        }
        mediaHeartbeats.get(playerVO.getId()).trackEvent(MediaHeartbeat.Event.AdBreakStart, getAdBreakObject(playerVO), null);
        PLog.d(TAG, "trackAdBreakStart()");

        // ## Megabacon ##
        trackMBDataWithoutVideoData(("podStart"));
    }

    @Override
    protected void onAdPodPlayEnd(PlayerVO playerVO) {
        if(isPlayerVONullOrHeartbeatNull(playerVO)) {
            return;
        }
        mediaHeartbeats.get(playerVO.getId()).trackEvent(MediaHeartbeat.Event.AdBreakComplete, null, null);
        PLog.d(TAG, "trackAdBreakComplete()");

        // ## Megabacon ##
        if (playerVO.adData != null && playerVO.adData.containsKey("adSlotComplete") && Boolean.valueOf(playerVO.adData.get("adSlotComplete"))) {
            trackMBDataWithoutVideoData(("podEnd"));
        }
    }

    @Override
    protected void onDisableReporting() {
        // Sessions are not ended here. Later events return early until new metadata creates a
        // heartbeat.
        mediaHeartbeats.clear();
        videoAnalyticsProviderMap.clear();
        fepStartSentBooleans.clear();
        hasSentPlayBooleans.clear();
        pluginTimer.clear();
    }

    /**
     * Live wins over full episode. A full episode reports fepStart the first time per player and
     * segmentStart afterwards. Everything else reports clipStart.
     */
    private String retrieveActivityName(PlayerVO playerVO) {
        String playerId = playerVO.getId();
        String activityName;
        if (playerVO.vmnContentItemVO.isLive) {
            activityName = "liveStreamStart";
        } else if (playerVO.vmnContentItemVO.isFullEpisode) {
            // Segment
            if (fepStartSentBooleans.contains(playerId)) {
                activityName = "segmentStart";
            } else {
                // FEP
                activityName = "fepStart";
                fepStartSentBooleans.add(playerId);
            }
        } else {
            // Clip
            activityName = "clipStart";
        }
        return activityName;

    }

    protected void trackMBDataWithVideoData(String tag, PlayerVO playerVO) {
        Map<String, String> data = getMBData(tag, playerVO);
        Facade.getInstance().sendNotification(Event.MEGABACON_DATA_READY, data);
    }

    protected void trackMBDataWithoutVideoData(String tag) {
        Map<String, String> data = getMBData(tag, null);
        Facade.getInstance().sendNotification(Event.MEGABACON_DATA_READY, data);
    }

    /**
     * Starts from the video context data, or from an empty map when no player is given. It then
     * adds the activity tag, a UTC timestamp, an id field and beaconType before passing the map
     * through HashMapUtil.removeNamespace.
     */
    protected Map<String, String> getMBData(String tag, PlayerVO playerVO) {
        HashMap<String, Object> contextData;

        if (playerVO != null) {
            contextData = AdobeContextDataVO.getVideoContextDataHashMap(playerVO);
        } else {
            contextData = new HashMap<>();
        }

        contextData.put("v.activity", tag);
        contextData.put("timeStamp", Facade.getInstance().getCurrentTimeUTC());

        // Apps that are not COPPA compliant send the VUID. COPPA apps send the brand user id as
        // coppa_vuid, and only when it is defined.
        if (!Facade.getInstance().getAppConfig().isCoppaCompliant) {
            contextData.put("vuid", VUIDUtil.getVUID());
        } else {
            if (StringUtil.isDefined(Facade.getInstance().getBrandUserId())) {
                contextData.put("coppa_vuid", Facade.getInstance().getBrandUserId());
            }
        }
        contextData.put("beaconType", "videoEvent");
        return HashMapUtil.removeNamespace(contextData);
    }

    /**
     * Returns null when clip data is missing. The tracking server scheme follows sslEnabled, and a
     * null owner gives an empty channel.
     */
    private MediaHeartbeatConfig getHeartbeatConfig(PlayerVO playerVO) {
        if(playerVO == null || playerVO.vmnClipVO == null) {
            return null;
        }
        MediaHeartbeatConfig mediaHeartbeatConfig =  new MediaHeartbeatConfig();
        mediaHeartbeatConfig.trackingServer = (Facade.getInstance().getAppConfig().sslEnabled ? "https://" : "http://") + AriaVars.HEARTBEAT_TRACKING_SERVER;
        mediaHeartbeatConfig.ssl = Facade.getInstance().getAppConfig().sslEnabled;
        mediaHeartbeatConfig.ovp = Facade.getInstance().getTargetOS();
        mediaHeartbeatConfig.appVersion = Facade.getInstance().getVersion();
        mediaHeartbeatConfig.debugLogging = Facade.getInstance().getAppConfig().loggingEnabled;
        mediaHeartbeatConfig.playerName = Facade.getInstance().getAppConfig().playerName;

        mediaHeartbeatConfig.channel =  playerVO.vmnClipVO.owner != null ?  playerVO.vmnClipVO.owner : "";
        return mediaHeartbeatConfig;
    }


    protected MediaObject getMediaObject(PlayerVO playerVO) {
        if(playerVO == null || playerVO.vmnContentItemVO == null) {
            return null;
        }
        // The name, id and duration come from vmnContentItemVO; the stream type is "live" for live
        // items and "vod" otherwise.
        MediaObject mediaObject = MediaHeartbeat.createMediaObject(playerVO.vmnContentItemVO.title,
                playerVO.vmnContentItemVO.mgid,
                (double) playerVO.vmnContentItemVO.duration,
                playerVO.vmnContentItemVO.isLive ? "live" : "vod");
        mediaObject.setValue("media_standard_content_metadata", AdobeContextDataVO.getStandardVideoMetadata(playerVO));
        return mediaObject;
    }

    protected MediaObject getAdInfoObject(PlayerVO playerVO) {
        if (playerVO == null || playerVO.adInfo == null) {
            return null;
        }

        MediaObject mediaObject = MediaHeartbeat.createAdObject(playerVO.adInfo.name,
                playerVO.adInfo.id,
                playerVO.adInfo.position,
                playerVO.adInfo.length);
        mediaObject.setValue("media_standard_ad_metadata", AdobeContextDataVO.getStandardAdMetadata(playerVO));
        return mediaObject;
    }

    protected MediaObject getAdBreakObject(PlayerVO playerVO) {
        if (playerVO == null || playerVO.adBreakInfo == null) {
            return null;
        }
        MediaObject mediaObject = MediaHeartbeat.createAdBreakObject(playerVO.adBreakInfo.name,
                playerVO.adBreakInfo.position,
                playerVO.adBreakInfo.startTime);
        return mediaObject;
    }

    protected MediaObject getChapterObject(PlayerVO playerVO) {
        if(playerVO == null || playerVO.vmnClipVO == null || playerVO.playheadVO == null) {
            return null;
        }
        // The chapter position is the facade's clip index, and its start time is the full-episode
        // playhead at the moment the chapter starts.
        MediaObject mediaObject = MediaHeartbeat.createChapterObject(playerVO.vmnClipVO.title,
                Facade.getInstance().getClipIndex(playerVO),
                (double)playerVO.vmnClipVO.durationSeconds,
                (double)playerVO.playheadVO.getFullEpPlayhead());
        return mediaObject;
    }

    private MediaHeartbeat getMediaHeartbeat(PlayerVO playerVO){
        // The provider is registered before the heartbeat is built, and the heartbeat reads its
        // playback time from this provider.
        final VideoAnalyticsProvider provider = new VideoAnalyticsProvider(playerVO);
        videoAnalyticsProviderMap.put(playerVO.getId(), provider);
        return new MediaHeartbeat(provider, getHeartbeatConfig(playerVO));
    }

    private boolean isPlayerVONullOrHeartbeatNull(PlayerVO playerVO){
        // This is true before any metadata, after a session clear and after reporting is disabled;
        // in each case the caller skips the event.
        if(playerVO == null || mediaHeartbeats.get(playerVO.getId()) == null) {
            PLog.e(TAG, "isPlayerVONullOrHeartbeatNull: either playerVO is null or mediaHeartbeats hashmap doesn't contains player.");
            return true;
        }

        return false;
    }

    private  void startTimerTask() {
        // The timer is needed only with resume play support, because otherwise sessions end at
        // unload. It runs on the main looper.
        if (!timerStarted && Facade.getInstance().hasResumePlayModeSupport()) {
            timerStarted = true;
            final Handler handler = new Handler(Looper.getMainLooper());
            // every 5 seconds, end sessions that were unloaded more than 5 minutes ago
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Set<String> keys = pluginTimer.keySet();
                    // Iterates over a snapshot array of the keys, so clearReportingSession can
                    // remove entries during the loop; containsKey skips ids that are already gone.
                    // With an unload stamped at time t, the session is cleared on the first tick
                    // where the current time minus t exceeds 300000.
                    for (String playerId : keys.toArray(new String[]{})) {
                        if (pluginTimer.containsKey(playerId)
                                && pluginTimer.get(playerId) != -1l
                                && (Time.javaTimeSource().getJavaTime() - pluginTimer.get(playerId)) > 300000L) {
                            clearReportingSession(playerId);
                        }
                    }
                    // The task reposts itself, and no code shown here removes it, so the check
                    // keeps repeating every 5000 ms.
                    handler.postDelayed(this, 5000);
                }
            }, 5000);
        }
    }

    /**
     * Ends the heartbeat session if one exists and removes the id from every per-player map and
     * list, so later events for it return early until metadata arrives again. startedItems is left
     * unchanged.
     */
    private void clearReportingSession(String playerId) {
        MediaHeartbeat mediaHeartbeat = mediaHeartbeats.remove(playerId);
        if (mediaHeartbeat != null) {
            mediaHeartbeat.trackSessionEnd();
        }
        videoAnalyticsProviderMap.remove(playerId);
        hasSentPlayBooleans.remove(playerId);
        fepStartSentBooleans.remove(playerId);
        pluginTimer.remove(playerId);
    }
}
