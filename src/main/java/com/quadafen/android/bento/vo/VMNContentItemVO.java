/*
 * Snapshots a player content item, whether an episode, a playlist or a live stream, into public
 * fields for Adobe analytics, deriving its flags and counts once in fromVMNContentItem. The title
 * comes from a priority chain: player-config override params, then MRSS playlist categories and
 * the channel title, then "PLAYLIST_TITLE_UNSET", which AdobeContextDataVO checks for. VMNClipVO
 * also builds one of these to derive an owner from the item's mgid.
 */
package com.quadafen.android.bento.vo;

import com.google.gson.JsonObject;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.util.StringUtil;
import com.quadafen.android.player.content.MediaRssService;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.mrss.MRSSParser;
import com.quadafen.util.PropertyProvider;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

public class VMNContentItemVO {
    public String title;
    public boolean isLive;
    public String mgid;
    public boolean isAuthRequired;
    public long duration;
    public boolean isFullEpisodeOrPlaylist;
    public boolean isFullEpisode;
    public boolean isPlaylist;
    public int playlistLength;
    public String playerConfig;
    public List<VMNClip> clips;
    public PropertyProvider extensionData;
    public boolean isMonolithic;

    public static VMNContentItemVO fromVMNContentItem(VMNContentItem item) {
        VMNContentItemVO ci = new VMNContentItemVO();

        ci.title = getVMNContentTitle(item);
        ci.isLive = item.isLive();
        ci.mgid = item.getMgid().asString();
        ci.isAuthRequired = item.isAuthRequired();
        // Live items report a fixed day of 86400 seconds, and an unknown duration becomes 0; only
        // seconds are kept here.
        ci.duration = item.isLive() ? 86400 : item.getDuration(TimeUnit.SECONDS).orElse(0L);
        ci.isFullEpisodeOrPlaylist = item.isFullEpisode() || item.isPlaylist();
        ci.isFullEpisode = item.isFullEpisode();
        ci.isPlaylist = item.isPlaylist();
        // Counts the clips, with 0 when the list is null; AdobeContextDataVO reports this count as
        // "v.epCount".
        ci.playlistLength = (item.getClips() != null) ? item.getClips().size() : 0;
        ci.playerConfig = item.getPlayerConfig();
        ci.clips = item.getClips();
        ci.extensionData = item.getExtensionData();
        // A full episode with exactly one clip is monolithic, while one with three clips is not.
        // AdobeContextDataVO turns this into "Monolithic" or "Segmented" for full episodes only.
        ci.isMonolithic = (item.isFullEpisode() && item.getClips() != null && item.getClips().size() == 1);

        return ci;
    }

    /**
     * Helper function for retrieving the content title
     *
     * @param item
     * @return
     */
    private static String getVMNContentTitle(VMNContentItem item) {

        // A null player config string parses to null, so overrideParams is skipped and the MRSS
        // lookups take over.
        PlayerConfig parsedConfig = PlayerConfig.fromJSONString(item.getPlayerConfig());
        JsonObject overrideParams = (parsedConfig != null) ? parsedConfig.overrideParams : null;
        if (overrideParams != null) {
            if (overrideParams.has("playlist_rep_title")) {
                // getAsString throws for a non-primitive JSON value, and nothing here catches that
                // exception.
                String result = overrideParams.get("playlist_rep_title").getAsString();
                if (StringUtil.isDefined(result)) return result;
            }

            // Used only when playlist_rep_title is absent or not defined.
            if (overrideParams.has("playlist_title")) {
                String result = overrideParams.get("playlist_title").getAsString();
                if (StringUtil.isDefined(result)) return result;
            }
        }

        // Extract data from MRSS document
        String mediaRssDocument = item.getExtensionData().get(MediaRssService.MediaRssDocumentKey).orElse(null);
        try {
            MRSSParser mrssParser = MRSSParser.createParser(mediaRssDocument); //Parser may be null if MRSS Content is not defined

            //If the parser is not null
            if (mrssParser != null) {
                // Called without an mgid, unlike the per-clip lookups in VMNClipVO, so these
                // categories describe the whole playlist.
                String title = mrssParser.getMediaCategoryByScheme("urn:mtvn:playlist_rep_title"); //find media:category by scheme
                if (StringUtil.isDefined(title)) return title;
                title = mrssParser.getMediaCategoryByScheme("urn:mtvn:playlist_title"); //find media:category by scheme
                if (StringUtil.isDefined(title)) return title;
                title = mrssParser.getChannelChildNodeValue("title"); //get channel node's title
                if (StringUtil.isDefined(title)) return title;
            }
        } catch (ParserConfigurationException | SAXException | IOException | XPathExpressionException e) {
            // The error is reported, and the method still falls back to the placeholder below.
            Facade.getInstance().handleException(e);
        }

        //Assign a value if there is no data from other sources
        return "PLAYLIST_TITLE_UNSET";
    }
}
