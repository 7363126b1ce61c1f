package com.obvitro.blue.config;

import com.obvitro.olmec.rest.UriParametersSticker;
import com.obvitro.olmec.rest.models.NickContent;

/**
 * Fills the API config's templates: {episodeId} and {videoId} in the MGID templates, {gameId} in
 * the game URL template, then the sticker's placeholders.
 */
public final class NickApiConfigUtils {

    private NickApiConfigUtils() {
    }

    public static String getEpisodeMGID(NickAppApiConfig config, String id) {
        return config.episodeMGIDTemplate().replace("{episodeId}", id);
    }

    public static String getVideoMGID(NickAppApiConfig config, String id) {
        return config.videoMGIDTemplate().replace("{videoId}", id);
    }

    public static String getGameUrl(NickAppApiConfig config, NickContent game, UriParametersSticker sticker) {
        String url = config.gameUrlTemplate().replace("{gameId}", game.id());
        return sticker.stick(url, game);
    }
}
