/*
 * Bundles what one player event knows about its content, ads and playhead; AdobeContextDataVO
 * reads the clip, item, config and adData from it to build Adobe analytics maps.
 */
package com.quadafen.android.bento.vo;

import com.adobe.primetime.va.plugins.videoplayer.AdBreakInfo;
import com.adobe.primetime.va.plugins.videoplayer.AdInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Value object to represent various content, metadata, and condition details related to a player event/s
 */
public class PlayerVO {
    public String playerId;

    public VMNContentItemVO vmnContentItemVO;

    public VMNClipVO vmnClipVO;

    public PlayerConfig playerConfig;

    public boolean contentComplete;

    public boolean clipComplete;

    public AdBreakInfo adBreakInfo;

    public AdInfo adInfo;

    public HashMap<String, String> adData = new HashMap<>();

    public PlayheadVO playheadVO;

    public Set<String> startedItems = new HashSet<>();

    private String getMgid() {
        return ( vmnContentItemVO != null ) ? vmnContentItemVO.mgid : "";
    }

    /**
     * Identifies the event by the content item's mgid, or by an empty string when no item is set.
     */
    public String getId() {
        return getMgid();
    }
}
