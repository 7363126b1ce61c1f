/*
 * Supplies the player error codes that the base reporter groups into geoblocked, can't-load and
 * playback-timeout categories; each override builds a new set on every call.
 */
package com.obvitro.blue.ui.video;

import com.facebook.common.internal.Sets;
import com.obvitro.blue.media.video.BaseVideoErrorReporterHelper;
import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.quadafen.android.player.PlayableClip;
import com.quadafen.android.player.content.MediaRssService;
import com.quadafen.android.player.content.PlayerConfigServiceImpl;
import com.quadafen.util.ErrorCode;

import java.util.HashSet;

public class VideoErrorReporterHelper extends BaseVideoErrorReporterHelper {

    public VideoErrorReporterHelper(ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    protected HashSet<ErrorCode> createErrorCodesForGeoblocked() {
        return Sets.newHashSet(
                PlayerConfigServiceImpl.CONFIG_LOCATION_ERROR
        );
    }

    @Override
    protected HashSet<ErrorCode> createErrorCodesForCantLoadVideo() {
        return Sets.newHashSet(
                MediaRssService.MRSS_FETCH_ERROR,
                MediaRssService.MRSS_PARSE_ERROR,
                PlayerConfigServiceImpl.CONFIG_FETCH_ERROR,
                PlayerConfigServiceImpl.CONFIG_CONTEXT_ERROR,
                PlayerConfigServiceImpl.CONFIG_PARSE_ERROR
        );
    }

    @Override
    protected HashSet<ErrorCode> createErrorCodesForPlaybackTimeout() {
        return Sets.newHashSet(
                PlayableClip.PLAYBACK_ERROR
        );
    }
}
