/*
 * Supplies the heartbeat library with the playhead of one player: getCurrentPlaybackTime reads the
 * PlayerVO held here, which the owner can replace through setPlayerVO, and getQoSObject returns no
 * quality data.
 */
package com.quadafen.android.bento.heartbeats;

import com.adobe.primetime.va.simple.MediaHeartbeat;
import com.adobe.primetime.va.simple.MediaObject;
import com.quadafen.android.bento.vo.PlayerVO;
import com.quadafen.util.Time;

public class VideoAnalyticsProvider implements MediaHeartbeat.MediaHeartbeatDelegate {

    private PlayerVO playerVO;

    public void setPlayerVO(PlayerVO playerVO) {
        this.playerVO = playerVO;
    }

    public VideoAnalyticsProvider(PlayerVO playerVO) {
        this.playerVO = playerVO;
    }

    @Override
    public Double getCurrentPlaybackTime() {
        if (playerVO == null) {
            return 0.0;
        }
        // Live items report the java time divided by 1000. Full episodes or playlists report the
        // full-episode playhead. All other items report the clip playhead. A null playerVO returns
        // 0.0 instead.
        final Double clipPosion =  playerVO.vmnContentItemVO.isFullEpisodeOrPlaylist || playerVO.vmnContentItemVO.isLive
                ? (playerVO.vmnContentItemVO.isLive
                ? (double) (Time.javaTimeSource().getJavaTime() / 1000)
                : playerVO.playheadVO.getFullEpPlayhead())
                : (double) playerVO.playheadVO.getClipPlayhead();
        return clipPosion;
    }

    @Override
    public MediaObject getQoSObject() {
        return null;
    }
}
