/*
 * Turns player and ad callbacks into notifications sent through the Facade singleton, each one
 * carrying the single shared PlayerVO that these methods change in place. didLoadContentItem
 * resets the playhead and pod counter and fills in config and clip data. didStartClip or the first
 * ad of a slot then fires a one-time content-loaded batch. didEndContentItem clears the flags and
 * stops the timer. Boolean flags gate the playback events so that each pause, seek or stall is
 * reported once per transition. On the ad side, slotStarted creates the adData map that the
 * instance and slot-end methods add to, so it must run before them.
 */
package com.quadafen.android.bento.vmnplayerapi;

import android.os.Handler;

import com.adobe.primetime.va.plugins.videoplayer.AdBreakInfo;
import com.adobe.primetime.va.plugins.videoplayer.AdInfo;
import com.quadafen.android.bento.event.Event;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.vo.PlayerConfig;
import com.quadafen.android.bento.vo.PlayerVO;
import com.quadafen.android.bento.vo.PlayheadVO;
import com.quadafen.android.bento.vo.VMNClipVO;
import com.quadafen.android.bento.vo.VMNContentItemVO;
import com.quadafen.android.freewheel.impl.FWAdSlot;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.log.PLog;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Utils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.interfaces.IAdInstance;

public class PlayerStateController {
    private final String TAG = Utils.generateTagFor(this);

    private VMNVideoPlayer videoPlayer;

    private VMNContentItem currentContentItem;
    private PlayheadInterval playheadInterval;

    /**
     * One PlayheadVO instance is reused and assigned into playerVO, so every notification refers
     * to the same object, which later updates overwrite.
     */
    private final PlayheadVO playheadVO = new PlayheadVO();
    /**
     * podIndex counts slots since the last didLoadContentItem. adIndex counts instances in the
     * current slot and is reset to 0 by slotStarted, so 0 marks the first instance.
     */
    private long podIndex = 0;
    private long adIndex = 0;
    private String podPosition = "";
    private PlayerVO playerVO = new PlayerVO();

    private boolean isPaused;
    private boolean hasContentLoaded;
    private boolean isAdPlaying;
    private boolean isBuffering;
    private boolean isSeeking;
    private boolean hasPlayStart;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this controller,
     * and the timed runnable runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Decides whether playheadUpdateRunnable posts itself again after running.
     */
    private boolean scheduledTimerRunning = false;

    /**
     * Keeps the content-loaded batch to once per content item. didLoadContentItem and
     * didEndContentItem reset it.
     */
    private boolean hasContentLoadEventTriggered = false;

    public void setVideoPlayer(VMNVideoPlayer player) {
        this.videoPlayer = player;
        playerVO.playerId = videoPlayer.toString();
    }

    public void didBeginAdInstance(VMNContentItem seriesClip, String adSlotId, String baseUrl) {
        this.currentContentItem = seriesClip;
        playerVO.vmnContentItemVO = VMNContentItemVO.fromVMNContentItem(seriesClip);
    }

    public void didBeginAds(VMNContentItem seriesClip, String adSlotId) {
        this.currentContentItem = seriesClip;
        playerVO.vmnContentItemVO = VMNContentItemVO.fromVMNContentItem(seriesClip);
    }

    public void didEncounterError(PlayerException e) { Facade.getInstance().handleException(e); }

    public void didEndClip(final VMNContentItem seriesClip, final VMNClip clip, final boolean clipSuccessfullyPlayed) {
        playerVO.vmnContentItemVO = VMNContentItemVO.fromVMNContentItem(seriesClip);
        playerVO.vmnClipVO = VMNClipVO.fromVMNClip(clip, seriesClip);
        playerVO.clipComplete = clipSuccessfullyPlayed;
        // A seek still open when the clip ends gets its VIDEO_SEEK_COMPLETE before VIDEO_PLAY_END,
        // so the seek start stays paired.
        if (isSeeking) {
            Facade.getInstance().sendNotification(Event.VIDEO_SEEK_COMPLETE, playerVO);
            isSeeking = false;
        }
        Facade.getInstance().sendNotification(Event.VIDEO_PLAY_END, playerVO);
        // The clip playhead returns to 0 and hasPlayStart clears, so progress and pause events
        // stay gated until the next clip starts.
        playheadVO.setClipPlayhead(0);
        playerVO.playheadVO = playheadVO;
        isPaused = false;
        hasPlayStart = false;
    }

    public void didStartContentItem(final VMNContentItem item) {
        playerVO.vmnContentItemVO = VMNContentItemVO.fromVMNContentItem(item);
        hasContentLoaded = true;
    }
    
    public void didEndContentItem(final VMNContentItem item, final boolean contentItemSuccessfullyPlayed) {
        playerVO.vmnContentItemVO = VMNContentItemVO.fromVMNContentItem(item);
        playerVO.contentComplete = contentItemSuccessfullyPlayed; 
        hasContentLoaded =  false;
        hasContentLoadEventTriggered = false;
        // Both steps are needed: removeCallbacks drops the pending post, and the flag stops a
        // running update from posting again.
        scheduledTimerRunning = false;
        handler.removeCallbacks(playheadUpdateRunnable);
        Facade.getInstance().sendNotification(Event.VIDEO_CONTENT_ITEM_UNLOADED, playerVO);
    }

    public void didEndStall(PlayheadPosition playheadPosition)  {
        // Pairs with didStall, so one VIDEO_BUFFERING_END follows each VIDEO_BUFFERING.
        if (hasContentLoaded && isBuffering) {
            isBuffering = false;
            sendPlayheadPosition(Event.VIDEO_BUFFERING_END, playheadPosition);
        }
    }

    public void didLoadContentItem(VMNContentItem item) {
        if (item == null) {
            PLog.w(TAG, "didLoadContentItem contentItem is NULL!");
            return;
        }
        hasContentLoaded = true;
        hasContentLoadEventTriggered = false;
        podIndex = 0;
        this.currentContentItem = item;
        playheadVO.setClipPlayhead(0);
        playheadVO.setFullEpPlayhead(0);
        playerVO.playheadVO = playheadVO;
        playerVO.vmnContentItemVO = VMNContentItemVO.fromVMNContentItem(item);
        // The parsed config is later read by scheduleTimedVideoPlayhead to decide whether timed
        // updates run.
        playerVO.playerConfig = PlayerConfig.fromJSONString(item.getPlayerConfig());
        // The first clip is taken as the current clip until didLoadClip or didStartClip replaces
        // it.
        playerVO.vmnClipVO = VMNClipVO.fromVMNClip(item.getClip(0), item);
    }

    public void didLoadClip(final VMNClip clip, final VMNContentItem seriesClip) {
        if (clip == null) {
            PLog.w(TAG, "didLoadClip passed null clip");
            return;
        }
        playerVO.vmnClipVO = VMNClipVO.fromVMNClip(clip, seriesClip);
    }

    public void didPlay(PlayheadPosition playheadPosition)  {
        // Only sets the flag. Events start with the next didProgress.
        if (hasContentLoaded && !hasPlayStart) {
            hasPlayStart = true;
        }
    }

    public void didProgress(PlayheadInterval playheadInterval) {
        if (hasContentLoaded && hasPlayStart) {
            // Stored so the timed runnable can resend the latest interval.
            this.playheadInterval = playheadInterval;
            // The first progress tick after a pause, seek or stall clears all three flags. It
            // sends one VIDEO_RESUME_PLAY before the regular update. For example, after didStop,
            // the next tick sends VIDEO_RESUME_PLAY and then VIDEO_PLAYHEAD_UPDATE.
            if (isPaused || isSeeking || isBuffering) {
                isPaused = false;
                isSeeking = false;
                isBuffering = false;
                sendPlayheadInterval(Event.VIDEO_RESUME_PLAY, playheadInterval);
            }
            sendPlayheadInterval(Event.VIDEO_PLAYHEAD_UPDATE, playheadInterval);
        }
    }

    public void didSeeTemporalTag(PlayheadPosition playheadPosition, byte[] value) {
        // new String(byte[]) decodes with the platform default charset.
        String id3 = new String(value);
        Facade.getInstance().sendNotification(Event.VIDEO_ID3_TAG, id3);
    }

    public void didSeek(PlayheadInterval playheadInterval)  {
        // isSeeking stays true here. It is cleared by the next didProgress, which also sends
        // VIDEO_RESUME_PLAY, or by didEndClip.
        if (hasContentLoaded && isSeeking) {
            sendPlayheadInterval(Event.VIDEO_SEEK_COMPLETE, playheadInterval);
        }
    }

    public void didStall(PlayheadPosition playheadPosition) {
        if (hasContentLoaded && !isBuffering) {
            isBuffering = true;
            sendPlayheadPosition(Event.VIDEO_BUFFERING, playheadPosition);
        }
    }

    public void didStartClip(VMNContentItem item, VMNClip clip) {
        playerVO.vmnContentItemVO = VMNContentItemVO.fromVMNContentItem(item);
        playerVO.vmnClipVO = VMNClipVO.fromVMNClip(clip, item);
        // The config, metadata and content-loaded notifications go out before VIDEO_PLAY_START.
        // After the first clip, the guard flag skips them.
        triggerContentStartNotification();
        hasPlayStart = true;
        Facade.getInstance().sendNotification(Event.VIDEO_PLAY_START, playerVO);
    }

    public void didStop(PlayheadPosition playheadPosition)  {
        if (hasContentLoaded) {
            // A pause counts only after play has started and is sent once until progress resumes.
            if (hasPlayStart && !isPaused) {
                isPaused = true;
                sendPlayheadPosition(Event.VIDEO_PAUSE, playheadPosition);
            }
        }
    }

    public void willSeek(PlayheadInterval playheadInterval)  {
        // Only the first willSeek of a seek sends VIDEO_SEEK_START.
        if (hasContentLoaded && !isSeeking) {
            isSeeking = true;
            sendPlayheadInterval(Event.VIDEO_SEEK_START, playheadInterval);
        }
	}

    public void slotStarted(String name) {
        podIndex++;
        adIndex = 0;
        // The break is classified from the playhead stored by the last update, before any ad in
        // this slot.
        podPosition = getAdType(playerVO);

        AdBreakInfo adBreakInfo = new AdBreakInfo();
        adBreakInfo.name = podPosition;
        adBreakInfo.playerName = Facade.getInstance().getAppConfig() == null ? "Android Player" : Facade.getInstance().getAppConfig().playerName;
        adBreakInfo.position = podIndex;
        // For live content, integer division drops the milliseconds before the cast, so 5,999 ms
        // gives 5.0.
        adBreakInfo.startTime = playerVO.vmnContentItemVO.isLive == true ?
                // live streams use the current time in whole seconds
                (double) (System.currentTimeMillis() / 1000) :
                Double.valueOf(playheadVO.getFullEpPlayhead());

        playerVO.adBreakInfo = adBreakInfo;

        // A fresh map per slot keeps ad keys from the previous slot from carrying over.
        // instanceStarted, instanceEnded and slotEnded all write into it.
        HashMap<String, String> adMetadata = new HashMap<>();
        adMetadata.put("customId", String.valueOf(name));

        playerVO.adData = adMetadata;
        playerVO.adBreakInfo = adBreakInfo;
    }

    public void slotEnded(boolean played) {
        playerVO.adData.put("adSlotComplete", String.valueOf(played));
        Facade.getInstance().sendNotification(Event.AD_POD_PLAY_END, playerVO);
    }

    public void instanceStarted(FWAdSlot adSlot, IAdInstance adInstance) {
        // adIndex is checked before it is incremented. The first instance of a slot sends
        // AD_POD_PLAY_START and can send the content-loaded batch before any clip starts, as with
        // a preroll.
        triggerContentAndPodStartNotification();

        // The first ad in a slot gets position 1.
        adIndex++;
        isAdPlaying = true;
        AdInfo adInfo = new AdInfo();
        adInfo.id = String.valueOf(adInstance.getAdId());
        adInfo.name = String.valueOf(adInstance.getActiveCreativeRendition().getId());
        adInfo.length = adInstance.getDuration();
        adInfo.position = adIndex;
        playerVO.adInfo = adInfo;

        playerVO.adData.put("adId", String.valueOf(adInstance.getAdId()));
        playerVO.adData.put("adCreativeId", String.valueOf(adInstance.getActiveCreativeRendition().getId()));
        playerVO.adData.put("adTotalDuration", String.valueOf(adInstance.getDuration()));

        // Stored as the string "true" or "false", like the other adData values.
        playerVO.adData.put("isBumper", isBumper(adInstance));

        Facade.getInstance().sendNotification(Event.AD_PLAY_START, playerVO);
    }

    public void instanceEnded(boolean played) {
        playerVO.adData.put("adInstanceComplete", String.valueOf(played));
        isAdPlaying = false;
        Facade.getInstance().sendNotification(Event.AD_PLAY_END, playerVO);
    }

    public void didPlayAd(long adIndex) {
        // Ad pause and resume are reported only between instanceStarted and instanceEnded.
        if (isAdPlaying) {
            Facade.getInstance().sendNotification(Event.AD_RESUME_PLAY, playerVO);
        }
    }

    public void didStopAd(long adIndex) {
        if (isAdPlaying) {
            Facade.getInstance().sendNotification(Event.AD_PAUSE, playerVO);
        }
    }

    private void sendPlayheadPosition(Event event, PlayheadPosition playheadPosition) {
        // The playhead conversion needs the current content item, so without one the event is
        // dropped silently.
        if (currentContentItem == null) {
            return;
        }
        updatePlayheadVO(playheadPosition);
        Facade.getInstance().sendNotification(event, playerVO);
    }

    private void sendPlayheadInterval(Event event, PlayheadInterval playheadInterval) {
        if (currentContentItem == null) {
            return;
        }
        // An interval is reported by its start position.
        updatePlayheadVO(playheadInterval.getFrom());
        Facade.getInstance().sendNotification(event, playerVO);
    }

    private String isBumper(IAdInstance adInstance) {
        if (adInstance != null) {
            AdInstance bAd = (AdInstance) adInstance;
            if (bAd.ad != null) {
                if ("_fw_front_bumper".equals(bAd.ad.adUnit) || "_fw_end_bumper".equals(bAd.ad.adUnit)) {
                    return "true";
                }
            }
        }
        return "false";
    }

    private void scheduleTimedVideoPlayhead() {
        if (Facade.getInstance().getAppConfig() == null || playerVO == null || playerVO.playerConfig == null || playerVO.vmnContentItemVO == null) {
            return;
        }
        // Timed updates need three things together: the app config flag, resume playback in the
        // player config, and content that is not live. Live content never schedules them.
        if (!(Facade.getInstance().getAppConfig().megabaconEnabled && playerVO.playerConfig.enableResumePlayback && !playerVO.vmnContentItemVO.isLive)) {
            return;
        }

        // timed playhead updates repeat every two minutes while the timer runs
        handler.postDelayed(playheadUpdateRunnable, 1000 * 60 * 2);
        scheduledTimerRunning = true;
    }

    final Runnable playheadUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // Before any progress tick there is no interval, but the chain still reposts while the
            // flag is set.
            if (playheadInterval != null) {
                sendPlayheadInterval(Event.TIMED_VIDEO_PLAYHEAD_UPDATE, playheadInterval);
            }
            if (scheduledTimerRunning) {
                scheduleNext();
            }
        }
    };

    private void scheduleNext() {
        PLog.d(TAG, "Scheduling next timed playhead update");
        handler.postDelayed(playheadUpdateRunnable, 1000 * 60 * 2);
    }

    private void triggerContentStartNotification(){
        if(!hasContentLoadEventTriggered) {
            hasContentLoadEventTriggered = true;
            // Listeners get config, then metadata, then content-loaded. The timer is scheduled
            // between the last two.
            Facade.getInstance().sendNotification(Event.PLAYER_CONFIG_LOADED, playerVO);
            Facade.getInstance().sendNotification(Event.VIDEO_METADATA, playerVO);
            scheduleTimedVideoPlayhead();
            Facade.getInstance().sendNotification(Event.VIDEO_CONTENT_ITEM_LOADED, playerVO);
        }
    }

    private void triggerContentAndPodStartNotification(){
       if (adIndex == 0) { //the first ad instance of a slot starts the pod
            triggerContentStartNotification();
            Facade.getInstance().sendNotification(Event.AD_POD_PLAY_START, playerVO);
        }
    }

    private String getAdType(PlayerVO playerVO) {
        long playheadPosition;
        long adBreakPosition;

        // Full episodes compare the episode playhead with the content duration, and clips compare
        // the clip playhead with the clip duration. For example, with a duration of 1320: a
        // playhead of 0 gives Preroll, 600 gives Midroll, and 1320 or more gives Postroll, as does
        // any negative value.
        if (playerVO.vmnContentItemVO.isFullEpisode) {
            playheadPosition = playerVO.playheadVO.getFullEpPlayhead();
            adBreakPosition = playerVO.vmnContentItemVO.duration;
        }
        else {
            playheadPosition = playerVO.playheadVO.getClipPlayhead();
            adBreakPosition = playerVO.vmnClipVO.durationSeconds;
        }

        if (playheadPosition == 0) {
            return "Preroll";
        }
        else if (playheadPosition > 0 && playheadPosition < adBreakPosition) {
            return "Midroll";
        }
        else
            return "Postroll";
    }

    private void updatePlayheadVO(PlayheadPosition playheadPosition) {
        // Each position is converted in whole seconds: an offset within the current clip, and an
        // absolute position across the whole content item.
        playheadVO.setClipPlayhead(playheadPosition.asIndexed(currentContentItem).getOffset(TimeUnit.SECONDS));
        playheadVO.setFullEpPlayhead(playheadPosition.asAbsolute(currentContentItem).getPosition(TimeUnit.SECONDS));
        playerVO.playheadVO = playheadVO;
    }

}
