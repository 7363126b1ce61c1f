package com.quadafen.android.bento.vo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.player.content.MediaRssService;
import com.quadafen.log.PLog;
import com.quadafen.mrss.MRSSParser;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Static builders for the key/value maps sent as Adobe VideoHeartbeat context data. Each returns
 * null, not an empty map, when its required inputs are missing.
 */
public class AdobeContextDataVO {
    private static String TAG = "AdobeContextDataVO";

    /**
     * Factory method for retrieving content metadata for Adobe VideoHeartbeat context data.
     *
     * @param pvo
     * @return HashMap<String, Object> A hashmap of video metadata with pmt.jsoncustomFields
     */
    public static HashMap<String, Object> getVideoContextDataHashMap(PlayerVO pvo) {
        if (pvo == null) {
            return null;
        }
        AppConfig cfg = Facade.getInstance().getAppConfig();
        VMNClipVO clip = pvo.vmnClipVO;
        VMNContentItemVO item = pvo.vmnContentItemVO;

        HashMap<String, Object> retVal = new HashMap<String, Object>();
        // All three are read below, so if any is missing the caller gets null rather than a
        // partial map.
        if (cfg == null || item == null || clip == null) {
            return null;
        }

        retVal.put("v.vidFranchise", clip.franchise);
        retVal.put("v.vidOwner", clip.owner);
        retVal.put("v.vidContentType", clip.contentType);
        retVal.put("v.vidArtist", clip.artist);
        retVal.put("v.vidAppName", cfg.playerName);
        retVal.put("v.vidEpTitle", getVideoTitle(item, clip));
        retVal.put("v.epLength", item.duration);
        retVal.put("v.epMGID", item.mgid);
        retVal.put("v.mgid", clip.mgid);
        retVal.put("v.vidLength", clip.durationSeconds);
        retVal.put("v.vidTitle", clip.title);
        retVal.put("v.contentStatus", item.isAuthRequired ? "Locked" : "Unlocked");
        retVal.put("v.epCount", item.playlistLength);
        retVal.put("v.seasonN", clip.seasonN);
        retVal.put("v.episodeN", clip.episodeN);
        retVal.put("v.linearPubDate", clip.linearPubDate);
        // The key is left out for anything that is not a full episode. Monolithic means the
        // episode has exactly one clip.
        if (item.isFullEpisode) {
            retVal.put("v.epType", item.isMonolithic ? "Monolithic" : "Segmented");
        }

        //add custom fields from the player config
        addCustomFields(retVal, pvo);

        //remove all nulls
        retVal.values().removeAll(Collections.singleton(null));
        // Custom fields are put after the built-in keys, so a custom key with the same name
        // replaces the built-in value. Nulls from both sources were removed just above, so no
        // value in the result is null.
        return retVal;
    }

    /**
     * Factory method for retrieving standard video metadata for Adobe VideoHeartbeat.
     *
     * @param pvo
     * @return HashMap<String, String> A hashmap of standard video metadata
     */
    public static HashMap<String, String> getStandardVideoMetadata(PlayerVO pvo) {
        if (pvo == null || pvo.vmnClipVO == null) {
            return null;
        }

        HashMap<String, String> retVal = new HashMap<String, String>();

        retVal.put("a.media.show", pvo.vmnClipVO.franchise);
        retVal.put("a.media.season", pvo.vmnClipVO.seasonN);
        retVal.put("a.media.episode", pvo.vmnClipVO.episodeN);
        retVal.put("a.media.asset", pvo.vmnClipVO.mgid);
        retVal.put("a.media.network", pvo.vmnClipVO.owner);
        retVal.put("a.media.airDate", pvo.vmnClipVO.linearPubDate);
        retVal.put("a.media.type", pvo.vmnClipVO.contentType);
        // Login state is sent as the text TRUE or FALSE, not as a boolean.
        retVal.put("a.media.pass.auth", Facade.getInstance().isTVEUserLoggedIn() ? "TRUE" : "FALSE");
        retVal.put("a.media.pass.mvpd", Facade.getInstance().getTVEProvider());

        return retVal;
    }

    /**
     * Factory method for retrieving advertising metadata for Adobe VideoHeartbeat context data.
     *
     * @param pvo
     * @return HashMap<String, String> A hashmap of advertising metadata
     */
    public static HashMap<String, String> getStandardAdMetadata(PlayerVO pvo) {
        if (pvo == null || pvo.adData == null) {
            return null;
        }

        HashMap<String, String> retVal = new HashMap<String, String>();
        // HashMap.get yields null for an absent key, so a missing adId or adCreativeId is stored
        // as a null value rather than left out.
        retVal.put("a.media.ad.campaign", pvo.adData.get("adId"));
        retVal.put("a.media.ad.creative", pvo.adData.get("adCreativeId"));
        return retVal;
    }

    /**
     * Map PlayerConfig OmnitureCustomFields entries to ContextData values
     *
     * @param fields    HashMap for context data
     * @param pvo       Player VO for custom fields
     */
    private static void addCustomFields(HashMap<String, Object> fields, PlayerVO pvo) {
        JsonObject jsonFields = null;
        if (pvo.playerConfig != null) {
            jsonFields = pvo.playerConfig.omnitureCustomFields;
        }

        //No need to investigate any further if we cannot get hold of the JSON object
        if (jsonFields == null) {
            PLog.w(TAG, "No omnitureCustomFields in PMT");
            return;
        }

        //Retrieve the MRSS content from the VMNContentItemVO object in PlayerVO
        String mrssContent = null;
        if (pvo.vmnContentItemVO != null && pvo.vmnContentItemVO.extensionData != null) {
            mrssContent = pvo.vmnContentItemVO.extensionData.get(MediaRssService.MediaRssDocumentKey).orElse(null);
        }

        //Parse a nullable MRSS document containing VMN specific data
        MRSSParser parser = null;
        // A parse failure is logged and reported, then the method carries on with no parser. That
        // leads to the raw-value path below.
        try {
            //Parser may be null if MRSS Content is not defined
            parser = MRSSParser.createParser(mrssContent);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            PLog.e(TAG, "Unable to retrieve MRSS document");
            Facade.getInstance().handleException(e);
        }

        NodeList categories = null;
        if (parser != null) {
            try {
                //Attempt to grab the categories from MRSS Content
                categories = parser.getAllMediaCategory(pvo.vmnClipVO.mgid);
            } catch (ParserConfigurationException | SAXException | IOException | XPathExpressionException e) {
                Facade.getInstance().handleException(e);
            }
        }

        // With no categories, v.-prefixed values are copied as written, so a token such as
        // {seasonN} is sent literally, braces included. Values are read with getAsString, so each
        // is expected to be a JSON primitive.
        if (categories == null) {
            PLog.e(TAG, "Unable to retrieve <media:category/> nodes from MRSS document");

            //Token data can't be retrieved, so the raw field values are used
            for (Map.Entry<String, JsonElement> iterator : jsonFields.entrySet()) {
                if (iterator.getKey().startsWith("v.")) {
                    fields.put(iterator.getKey(), iterator.getValue().getAsString());
                }
            }
            return;
        }

        //For each OmnitureCustomFields entry
        for (Map.Entry<String, JsonElement> iterator : jsonFields.entrySet()) {
            //Make sure the key starts with "v."
            if (iterator.getKey().startsWith("v.")) {
                //Value of OmnitureCustomFields entry
                String customFieldVal = iterator.getValue().getAsString();

                //If customFieldVal is a string containing '{' or '}'
                if (isTokensString(customFieldVal)) {
                    //Array of tokens IE "{tokenName}+{tokenName-2}+{...}"
                    String[] tokens = customFieldVal.split("\\+");
                    //StringBuffer for de-tokenized value
                    StringBuffer sb = new StringBuffer();

                    //For Each token in tokens
                    for (String token : tokens) {

                        //Check to see if the token has a matching pattern {token}
                        if (isToken(token)) {
                            //tokenName between { AND } IE "{token}" -> "token"
                            String tokenName = token.substring(token.indexOf("{") + 1, token.indexOf("}"));
                            //Attempt to retrieve the MRSS nodeValue from the NodeList via schemeURL
                            String tokenValue = getTokenValue(categories, tokenName);

                            //Token does have a matching media:category node value
                            if (tokenValue != null) {
                                //Replace the de-tokenized value with the nodeValue
                                sb.append(token.replace("{" + tokenName + "}", tokenValue));
                            } else {
                                //No matching media:category node value, append the same value
                                sb.append(token);
                                // An unmatched token is kept as written, braces included.
                                // Whitespace around a token also survives, because only the braced
                                // part is ever replaced.
                                PLog.d(TAG, "In MRSS document, there is no match for this PMT omnitureCustomFields token : " + tokenName);
                            }
                        } else {
                            //Token is not a token, just append the value as String (IE "asset")
                            sb.append(token);
                            // Parts are joined with nothing between them, since split consumes
                            // each '+'. For "{seasonN}+-+{episodeN}" with category values 3 and
                            // 12, the result is "3-12". The map holds the StringBuffer itself, not
                            // a String.
                            PLog.d(TAG, "PMT omnitureCustomField " + token + " is not a token");
                        }
                    }

                    //Add the de-tokenized/updated field value to the hashmap
                    fields.put(iterator.getKey(), sb);
                } else {
                    //customFieldVal contains neither '{' nor '}', just add the value
                    if (customFieldVal != null) {
                        fields.put(iterator.getKey(), customFieldVal);
                        PLog.d(TAG, "PMT omnitureCustomField " + customFieldVal + " is not a token string");
                    }
                }
            } else {
                // Keys without the v. prefix are dropped on both paths.
                PLog.d(TAG, "PMT omnitureCustomField " + iterator.getKey() + " is ignored, since it is not prefixed with 'v.'");
            }
        }
    }

    /**
     * Attempt to retrieve the MRSS nodeValue from the NodeList via schemeURL.
     *
     * @param categories    NodeList of "media:category" children
     * @param tokenSearch   tokenized schemeURL to search
     * @return String nodeValue from category node with tokenized matching schemeURL
     */
    private static String getTokenValue(NodeList categories, String tokenSearch) {
        // Only the last ':'-separated part of each scheme is compared. Both sides are lowercased
        // and stripped of '_' and '-', so token season-N matches scheme a:b:season_n. The first
        // match wins. Each category node is expected to have a scheme attribute and a text child.
        for (int i = 0; i < categories.getLength(); i++) {
            //schemeURL split on ":" IE "urn:mtv:reporting:asset" -> {"urn","mtv","reporting","asset")
            String[] split = categories.item(i).getAttributes().getNamedItem("scheme").getNodeValue().split(":");
            //If tokenSearch is defined
            if (tokenSearch != null) {
                //Last index in split should be the matching part of the searchToken
                if (split.length > 0 && getTokenizedString(tokenSearch).equals(getTokenizedString(split[split.length - 1]))) {
                    //Return nodeValue of current node as String
                    return categories.item(i).getFirstChild().getNodeValue();
                }
            }
        }
        // Null here makes the caller keep the token unchanged.
        return null;
    }

    /**
     * Detect if an OmnitureCustomFields value is a tokenized string.
     *
     * @param value String to test
     * @return boolean whether the value contains '{' or '}'
     */
    private static boolean isTokensString(String value) {
        // One stray brace is enough, e.g. "a}b". Each '+' part is then checked separately by
        // isToken.
        return value != null && (value.contains("{") || value.contains("}"));
    }

    /**
     * Detect if an OmnitureCustomFields value is a single token fmt.
     *
     * @param value  String to test
     * @return boolean is a token or not
     */
    private static boolean isToken(String value) {
        // Surrounding whitespace is ignored, so " {x} " counts as a token.
        return value != null && value.trim().startsWith("{") && value.trim().endsWith("}");
    }

    /**
     * Lower-case a string and strip '_' and '-' so tokens and schemes compare loosely, IE: season_N -> seasonn.
     *
     * @param str String to de-tokenize
     * @return String de-tokenized
     */
    private static String getTokenizedString(String str) {
        return str != null ? str.toLowerCase().replaceAll("[_-]", "") : null;
    }

    /**
     * Return the video title of the VMNContentItemVO properly.
     *
     * @param item VMNContentItemVO to get videoTitle of
     * @param clip VMNClipVO to get videoTitle of
     * @return String videoTitle
     */
    private static String getVideoTitle(VMNContentItemVO item, VMNClipVO clip) {
        // Full episodes, playlists and live items always use the item title, even when it is the
        // unset placeholder. Otherwise the order is item title, then clip title, then the
        // placeholder. These placeholder strings must match the ones returned by the title helpers
        // in VMNContentItemVO and VMNClipVO.
        if (item.isFullEpisodeOrPlaylist || item.isLive) {
            return item.title;
        } else {
            if (!item.title.equals("PLAYLIST_TITLE_UNSET")) {
                return item.title;
            } else {
                if (!clip.title.equals("VIDEO_TITLE_UNSET")) {
                    return clip.title;
                } else {
                    return "PLAYLIST_TITLE_UNSET";
                }
            }
        }
    }
}
