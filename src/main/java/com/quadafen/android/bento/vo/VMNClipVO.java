/*
 * Snapshots a player clip into plain public fields for Adobe analytics, replacing absent optional
 * values with fixed placeholder strings such as "NO_FRANCHISE". fromVMNClip copies the simple
 * fields and takes the owner org from the clip, or derives it from the content item's mgid. It
 * resolves the title through MRSS lookups keyed by the clip's mgid. The fallback title
 * "VIDEO_TITLE_UNSET" is the value AdobeContextDataVO checks when it picks an episode title.
 */
package com.quadafen.android.bento.vo;

import com.quadafen.android.bento.constants.RegExVars;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.util.StringUtil;
import com.quadafen.android.player.content.MediaRssService;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.mrss.MRSSParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

public class VMNClipVO {
    public String mgid;
    public String title;
    public long durationSeconds;
    public long durationMilliseconds;
    public String owner;
    public String franchise;
    public String seasonN;
    public String episodeN;
    public String linearPubDate;
    public String contentType;
    public String artist;
    public VMNClip clip;

    public static VMNClipVO fromVMNClip(VMNClip vmnClip, VMNContentItem contentItem) {
        VMNClipVO vmnClipVO = new VMNClipVO();
        vmnClipVO.mgid = vmnClip.getMgid().asString();
        vmnClipVO.title = getClipTitle(contentItem, vmnClip);

        // Live clips report a fixed day, 86400 s or 86400000 ms. An unknown duration becomes 0.
        vmnClipVO.durationSeconds = vmnClip.isLive() ? 86400 : vmnClip.getDuration(TimeUnit.SECONDS).orElse(0L);
        vmnClipVO.durationMilliseconds = vmnClip.isLive() ? 86400000L : vmnClip.getDuration(TimeUnit.MILLISECONDS).orElse(0L);

        // orElse evaluates its argument eagerly, so a full VMNContentItemVO is built even when the
        // clip has an owner org. That includes parsing the player config and the MRSS feed for the
        // item's title.
        vmnClipVO.owner = vmnClip.getOwnerOrg().orElse(getOwnerFromMgid(VMNContentItemVO.fromVMNContentItem(contentItem)));
        vmnClipVO.franchise = vmnClip.getFranchise().orElse("NO_FRANCHISE");
        vmnClipVO.seasonN = vmnClip.getSeasonN().orElse("NO_SEASONN");
        vmnClipVO.episodeN = vmnClip.getEpisodeN().orElse("NO_EPISODEN");
        vmnClipVO.linearPubDate = vmnClip.getLinearPubDate().orElse("NO_LINPUBDATE");
        vmnClipVO.contentType = vmnClip.getContentType().orElse("NO_CONTENT_TYPE");
        vmnClipVO.artist = vmnClip.getArtist().orElse("NO_ARTIST");

        vmnClipVO.clip = vmnClip;

        return vmnClipVO;
    }

    /**
     * Factory method for retrieving owner of the provided VMNContentItemVO.
     *
     * @param item
     * @return
     */
    public static String getOwnerFromMgid(VMNContentItemVO item) {
        if (item != null && item.mgid != null) {
            // find() accepts a match anywhere in the mgid, not only a match of the whole string.
            Matcher m = RegExVars.MATCH_OWNER_PATTERN.matcher(item.mgid);
            if (m.find()) {
                // Keeps the text before the first dot of the second capture group, so a group of
                // "owner.example" yields "owner". A group made only of dots splits to an empty
                // array, so the whole group is returned instead.
                String[] match = m.group(2).split("\\.");
                return (match.length > 0) ? match[0] : m.group(2);
            }
        }
        // Reached when the item or its mgid is null, or when the pattern does not match.
        return "OWNER_UNSET";
    }

    /**
     * Helper function for retrieving the clip title
     *
     * @param contentItem
     * @param clip
     * @return
     */
    private static String getClipTitle(VMNContentItem contentItem, VMNClip clip) {
        // Extract data from MRSS document
        String mediaRssDocument = contentItem.getExtensionData().get(MediaRssService.MediaRssDocumentKey).orElse(null);
        try {
            // A null parser skips every lookup and leads straight to the placeholder below.
            MRSSParser mrssParser = MRSSParser.createParser(mediaRssDocument); //Parser may be null if MRSS Content is not defined

            //If the parser is not null
            if (mrssParser != null) {
                // Lookups run in fixed priority: the video_rep_title category, then video_title,
                // then the item's title, then the media group's title. The first value
                // StringUtil.isDefined accepts is returned.
                String title = mrssParser.getMediaCategoryByScheme("urn:mtvn:video_rep_title", clip.getMgid().asString()); //find media:category by scheme
                if (StringUtil.isDefined(title)) return title;
                title = mrssParser.getMediaCategoryByScheme("urn:mtvn:video_title", clip.getMgid().asString()); //find media:category by scheme
                if (StringUtil.isDefined(title)) return title;
                title = mrssParser.getItemChildNodeValue("title", clip.getMgid().asString()); //find item title
                if (StringUtil.isDefined(title)) return title;
                title = mrssParser.getMediaGrouplChildNodeValue("title", clip.getMgid().asString());
                if (StringUtil.isDefined(title)) return title;
            }
        } catch (ParserConfigurationException | SAXException | IOException | XPathExpressionException e) {
            // The parse or XPath error is reported, and the method still returns the placeholder
            // below rather than failing.
            Facade.getInstance().handleException(e);
        }

        //Assign a value if there is no data from other sources
        return "VIDEO_TITLE_UNSET";
    }
}
