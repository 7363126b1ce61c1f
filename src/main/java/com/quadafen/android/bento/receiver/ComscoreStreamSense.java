package com.quadafen.android.bento.receiver;

import com.comscore.analytics.comScore;
import com.comscore.streaming.AdType;
import com.comscore.streaming.ContentType;
import com.comscore.streaming.StreamingTag;
import com.quadafen.android.bento.event.EventReceiver;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.util.StringUtil;
import com.quadafen.android.bento.vo.PlayerVO;
import com.quadafen.log.PLog;
import com.quadafen.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports content and ad playback to comScore streaming tags, one per player.
 */
public class ComscoreStreamSense extends EventReceiver {
	/**
	 * Set before the SDK calls run, so the application tag is set up at most once, even if setup
	 * fails.
	 */
	private boolean isInitialized = false;
	private final String TAG = Utils.generateTagFor(this);
	private boolean hasException;
	
	/**
	 * Map of {@link StreamingTag} indexed by its player id
	 */
	private final Map<String, StreamingTag> streamingTagMap = new HashMap<String, StreamingTag>();

	@Override
	protected void onActivityCreated() {
		// initialize the application tag once, only when comScore is not enabled in the app config
		if ((!isInitialized) && (!Facade.getInstance().getAppConfig().comScoreEnabled)) {
			// Runs only when comScore is not enabled in the app config, so this class and Comscore
			// do not both set up the SDK.
			initComscoreApplicationTag();
		}
	}

	protected void initComscoreApplicationTag() {
		try {
			isInitialized = true;
			
			// try to set the application context
			comScore.setAppContext(Facade.getInstance().getContext());
			
			// set ssl if necessary
			if (Facade.getInstance().getAppConfig().sslEnabled) {
				comScore.setSecure(true);
			}

			// per-publisher identification string
			comScore.setCustomerC2(Facade.getInstance().getAppConfig().comScorePrimaryID);

			// per-publisher secret
			comScore.setPublisherSecret(Facade.getInstance().getAppConfig().comScorePublisherSecret);

			PLog.d(TAG, "Initialized Comscore Application Tag");
			
			// hasException decides whether streaming tags are created. After a failed setup, no
			// player gets a tag, and every later play or stop call is skipped.
			hasException = false;
			
		} catch (Exception e) {
			hasException = true;
			PLog.e(TAG, "initComscoreApplicationTag:", e);
		}
	}
	
	/**
	 * Create a new StreamingTag for the given player
	 * @param playerId
	 */
	private void initComscoreStreamingTag(final String playerId) {
		// Replaces any earlier tag for this player id, so each loaded content item starts with a
		// fresh tag.
		streamingTagMap.put(playerId, new StreamingTag());
		PLog.d(TAG, "Initialized Comscore Streaming Tag");
    }

	/** 
	 * On onVideoContentItemLoaded initialize a new StreamingTag 
	 * @param playerVO
	 */
	@Override
	protected void onVideoContentItemLoaded(PlayerVO playerVO) {
        if (playerVO == null) { return; }
		
		if (!hasException) {
			initComscoreStreamingTag(playerVO.getId());
		}

	}

	/**
	 * OnVideoPlayStart report a content part as playing
	 * @param playerVO
	 */
    @Override
    protected void onVideoPlayStart(PlayerVO playerVO) {
        if (playerVO == null) { return; }
        
        final HashMap<String, String> metaData = getMetadata(playerVO, true);

		// Reporting needs a tag made in onVideoContentItemLoaded and complete player data. Without
		// either, nothing is sent.
		if (metaData != null && streamingTagMap.containsKey(playerVO.getId())) {
			streamingTagMap.get(playerVO.getId()).playVideoContentPart(metaData, getContentType(playerVO));
		}
	}

	/**
	 * OnVideoPlayEnd call the .stop() method
	 * @param playerVO
	 */
    @Override
    protected void onVideoPlayEnd(PlayerVO playerVO) {
        if (playerVO == null) { return; }
        
        if (streamingTagMap.containsKey(playerVO.getId())) {
        	streamingTagMap.get(playerVO.getId()).stop();
        }
    }

	/**
	 * OnVideoResumePlay report a content part as playing
	 * @param playerVO
	 */
    @Override
    protected void onVideoResumePlay(PlayerVO playerVO) {
        if (playerVO == null) { return; }
        
        final HashMap<String, String> metaData = getMetadata(playerVO, true);

		if (metaData != null && streamingTagMap.containsKey(playerVO.getId())) {
			streamingTagMap.get(playerVO.getId()).playVideoContentPart(metaData, getContentType(playerVO));
		}
	}
	
	/**
	 * OnVideoPause call the .stop() method
	 * @param playerVO
	 */
    @Override
    protected void onVideoPause(PlayerVO playerVO) {
        if (playerVO == null) { return; }
        
        if (streamingTagMap.containsKey(playerVO.getId())) {
           streamingTagMap.get(playerVO.getId()).stop();
        }
    }

	/** 
	 * OnAdPlayStart report an advertisement as playing
	 * @param playerVO
	 */
	@Override
	protected void onAdPlayStart(PlayerVO playerVO) {
        if (playerVO == null) { return; }
        
		final HashMap<String, String> metaData = getMetadata(playerVO, false);
		
		if (metaData != null && streamingTagMap.containsKey(playerVO.getId())) {
			streamingTagMap.get(playerVO.getId()).playVideoAdvertisement(metaData, getAdType(playerVO));
		}
    }

	/**
	 * OnAdPlayEnd call the .stop() method
	 * @param playerVO
	 */
    @Override
    protected void onAdPlayEnd(PlayerVO playerVO) {
        if (playerVO == null) { return; }
        
        if (streamingTagMap.containsKey(playerVO.getId())) {
        	streamingTagMap.get(playerVO.getId()).stop();
        }
    }

    /**
	 * OnVideoSeekStart call the .stop() method
	 * @param playerVO
	 */
    @Override
    protected void onVideoSeekStart(PlayerVO playerVO) {
        if (playerVO == null) { return; }

        if (streamingTagMap.containsKey(playerVO.getId())) {
        	streamingTagMap.get(playerVO.getId()).stop();
        }
    }
    
    @Override
	protected void onDisableReporting() {
		streamingTagMap.clear();
	}
    
    /**
     * Builds the metadata sent with a content part or an advertisement
     * 
     * @param playerVO
     * @param isContent shows if the content is Normal Video Content or Ad 
     * @return the metadata map, or null if the player data is incomplete
     */
    private HashMap<String, String> getMetadata(PlayerVO playerVO, boolean isContent) {
        if (playerVO != null && playerVO.vmnContentItemVO != null && playerVO.vmnClipVO != null) {
            HashMap<String, String> metaDataMap = new HashMap<String, String>();
            
            // Placeholder values such as OWNER_UNSET are sent as "*null" instead of the
            // placeholder text.
            metaDataMap.put("ns_st_pu", ("OWNER_UNSET".equals(playerVO.vmnClipVO.owner) ? "*null" : playerVO.vmnClipVO.owner));
            metaDataMap.put("ns_st_pr", ("NO_FRANCHISE".equals(playerVO.vmnClipVO.franchise) ? "*null" : playerVO.vmnClipVO.franchise));
            if (playerVO.vmnContentItemVO.isFullEpisodeOrPlaylist) {
            	metaDataMap.put("ns_st_ep", ("PLAYLIST_TITLE_UNSET".equals(playerVO.vmnContentItemVO.title) ? "*null" : playerVO.vmnContentItemVO.title));
            } else {
            	metaDataMap.put("ns_st_ep", ("VIDEO_TITLE_UNSET".equals(playerVO.vmnClipVO.title) ? "*null" : playerVO.vmnClipVO.title));
            }
            metaDataMap.put("ns_st_sn", "NO_SEASONN".equals(playerVO.vmnClipVO.seasonN) ? "*null" : playerVO.vmnClipVO.seasonN);
            metaDataMap.put("ns_st_en", "NO_EPISODEN".equals(playerVO.vmnClipVO.episodeN) ? "*null" : playerVO.vmnClipVO.episodeN);
            metaDataMap.put("ns_st_tdt", "NO_LINPUBDATE".equals(playerVO.vmnClipVO.linearPubDate) ? "*null" : playerVO.vmnClipVO.linearPubDate);
            
            metaDataMap.put("c2", Facade.getInstance().getAppConfig().comScorePrimaryID);
            if (playerVO.vmnContentItemVO.isFullEpisodeOrPlaylist) {
            	metaDataMap.put("c3", ("PLAYLIST_TITLE_UNSET".equals(playerVO.vmnContentItemVO.title) ? "*null" : playerVO.vmnContentItemVO.title));
            } else {
            	metaDataMap.put("c3", ("VIDEO_TITLE_UNSET".equals(playerVO.vmnClipVO.title) ? "*null" : playerVO.vmnClipVO.title));
            }
            metaDataMap.put("c4", ("OWNER_UNSET".equals(playerVO.vmnClipVO.owner) ? "*null" : playerVO.vmnClipVO.owner));
            metaDataMap.put("c6", ("NO_FRANCHISE".equals(playerVO.vmnClipVO.franchise) ? "*null" : playerVO.vmnClipVO.franchise));
            
            if (isContent) {
            	// Number of clips in the content item; "0" when the list is null or empty.
            	metaDataMap.put("ns_st_tp", (playerVO.vmnContentItemVO.clips != null && !playerVO.vmnContentItemVO.clips.isEmpty() ? String.valueOf(playerVO.vmnContentItemVO.clips.size()) : "0"));
                metaDataMap.put("ns_st_ci", playerVO.vmnContentItemVO.mgid);
                
                // if livestream then send a large duration (24hours/86400secs milliseconds/86,400,000), otherwise we will send the actual clip length
                if (playerVO.vmnContentItemVO.isLive) {
                	// 86400 seconds * 1000 = 86,400,000 ms, sent as the length of a live stream.
                	metaDataMap.put("ns_st_cl", Long.toString((long)86400 * 1000)); // 24hours(86400secs)/86,400,000 milliseconds
                } else {
                	metaDataMap.put("ns_st_cl", Long.toString(playerVO.vmnClipVO.durationMilliseconds));
                }
                
                metaDataMap.put("ns_st_ad", "0");
                metaDataMap.put("ns_st_pn", Long.toString(Facade.getInstance().getClipIndex(playerVO)));
                
            } else {
                // Without adData, the ad's id and length are left out of the map.
                if (playerVO.adData != null) {
                	metaDataMap.put("ns_st_ci", (playerVO.adData.get("adId") != null ? playerVO.adData.get("adId") : "*null"));
                	// The multiplication happens before the cast, so fractional seconds are
                	// kept: "12.7" becomes "12700".
                	metaDataMap.put("ns_st_cl", (playerVO.adData.get("adTotalDuration") != null && StringUtil.isNumber(playerVO.adData.get("adTotalDuration")) ? String.valueOf((long)(Double.parseDouble(playerVO.adData.get("adTotalDuration")) * 1000)) : "0"));
                }
            	// An ad is always reported as one part, flagged as an advertisement.
            	metaDataMap.put("ns_st_tp", "1");
            	metaDataMap.put("ns_st_ad", "1");
            }
            
            // on the content portion send the episode complete flag: 1 for a full episode, otherwise 0
            if (isContent) {
            	metaDataMap.put("ns_st_ce", (playerVO.vmnContentItemVO.isFullEpisode ? "1" : "0"));
            }

            return metaDataMap;
        }
        return null;
    }

    /**
     * Determines the Comscore Content Type 
     * 
     * @return ContentType {Live, Long Form VOD, Short Form VOD}
     */
    private ContentType getContentType(PlayerVO playerVO){
    	// Needs vmnContentItemVO to be non-null. Callers reach this only after getMetadata, which
    	// returns null without it.
    	if (playerVO.vmnContentItemVO.isLive) { 
    		return ContentType.Live;	
    	}
    	if (playerVO.vmnContentItemVO.isFullEpisodeOrPlaylist) {  
    		return ContentType.LongFormOnDemand; 
    	} 
    	return ContentType.ShortFormOnDemand;
    }
    
    /**
     * Determines the Comscore Ad Type type 
     * 
     * @return AdType {Linear On Demand Pre-Roll, Linear On Demand Mid-Roll, Linear On Demand Post-Roll, Linear Live}
     */
    private AdType getAdType(PlayerVO playerVO){
    	// adBreakInfo is read before the live check, so it must be non-null even for live ads.
    	final String adBreakName = playerVO.adBreakInfo.name;
    	AdType adType = null;
    	
    	// if it's any kind of live stream we just return the Live AdType, not the more specific Pre, Mid, Post types
        if (playerVO.vmnContentItemVO.isLive) { 
        	return AdType.LinearLive; 
        }
        
        // avoiding any null pointer exceptions by returning a null AdType instead of going through the if checks
        if (adBreakName == null) {
        	return null;
        }
        
        if (adBreakName.equals("Preroll")) {
        	adType = AdType.LinearOnDemandPreRoll;
        }
        else if (adBreakName.equals("Midroll")) {
        	adType = AdType.LinearOnDemandMidRoll;
        }
        else if (adBreakName.equals("Postroll")) {
        	adType = AdType.LinearOnDemandPostRoll;
        }
        
        // Matching is case-sensitive. Any other break name gives a null AdType, which is passed on
        // to playVideoAdvertisement.
        return adType;
    }
}
