/*
 * Builds NickContent items from two JSON shapes. The portal shape may wrap the real item in an
 * "items" array. The Viacom shape is used only once the config is initialized and carries
 * MGID-style ids. Both paths fill a NickContent.Builder field by field, using ContentImagesParser
 * for images and ParserUtils for durations and string lists. Both then run the same check: content
 * without an id or urlKey is returned as absent rather than built. The ObjectMapper is used only
 * to copy the free-form "parameters" object into a map.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Optional;
import com.obvitro.olmec.common.models.NickTVRating;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.rest.models.NickExternalContentType;
import com.obvitro.olmec.rest.models.NickGameType;
import com.obvitro.olmec.rest.models.NickVideoType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class ContentParser {

    private final ObjectMapper objectMapper;
    private final ContentImagesParser contentImagesParser;
    private final NickApiConfig apiConfig;

    ContentParser(ObjectMapper objectMapper,
            ContentImagesParser contentImagesParser,
            NickApiConfig apiConfig) {
        this.objectMapper = objectMapper;
        this.contentImagesParser = contentImagesParser;
        this.apiConfig = apiConfig;
    }

    /**
     * When the node has "items", the first item supplies the fields. Images on the wrapper take
     * priority over the item's own images.
     */
    public Optional<NickContent> parseContent(JsonNode contentNode) {
        NickContent.Builder builder = NickContent.builder();
        if (contentNode.has("items")) {
            JsonNode itemNode = contentNode.path("items").path(0);
            JsonNode imagesNode;
            if (contentNode.has("images")) {
                imagesNode = contentNode.path("images");
            } else {
                imagesNode = itemNode.path("images");
            }
            parseContentNode(itemNode, imagesNode, builder);
        } else {
            parseContentNode(contentNode, contentNode.path("images"), builder);
        }
        // Parameters and copy text always come from the outer node, even when the fields came from
        // a wrapped item.
        parseParametersNode(contentNode.path("parameters"), builder);
        builder.copyText(contentNode.path("copy").asText());
        NickContent content = builder.build();
        if (!isValid(content)) {
            return Optional.absent();
        }
        return Optional.of(content);
    }

    /**
     * An uninitialized config makes every call return absent, because the MGID templates below are
     * needed.
     */
    public Optional<NickContent> parseContentByViacomApi(JsonNode contentNode) {
        if (!apiConfig.isInitialized()) {
            return Optional.absent();
        }
        String id = contentNode.path("id").asText();
        NickContentType type = NickContentType
                .find(contentNode.path("entityType").asText());
        // The id prefix is found by blanking the placeholder in the template. For example, if the
        // template were "p:{episodeId}", the prefix would be "p:", and the id "p:42" would become
        // "42". Any other type is logged, keeps its full id, and is still parsed.
        switch (type) {
            case EPISODE:
                id = id.replace(
                        apiConfig.episodeMGIDTemplate().replace("{episodeId}", ""), "");
                break;
            case VIDEO:
                id = id.replace(
                        apiConfig.videoMGIDTemplate().replace("{videoId}", ""), "");
                break;
            default:
                Timber.e("Unsupported content type " + type);
                break;
        }
        NickContent.Builder builder = NickContent.builder();
        parseContentNodeByViacomApi(contentNode, id, type, builder);
        NickContent content = builder.build();
        if (!isValid(content)) {
            return Optional.absent();
        }
        return Optional.of(content);
    }

    /**
     * This is the Viacom field mapping. Both title and shortTitle take "title", seriesTitle comes
     * from parentEntity.title, and duration comes from duration.timecode. The rating is read from
     * "contentRating". Related series, tags, predicates and URI parameters are always empty.
     */
    protected void parseContentNodeByViacomApi(JsonNode contentNode, String id,
            NickContentType type, NickContent.Builder builder) {
        builder.id(id)
                .urlKey(contentNode.path("urlKey").asText())
                .seriesUrlKey(contentNode.path("seriesUrlKey").asText())
                .seriesTitle(contentNode.path("parentEntity").path("title").asText())
                .shortTitle(contentNode.path("title").asText())
                .title(contentNode.path("title").asText())
                .description(contentNode.path("description").asText())
                .duration(ParserUtils.formatDuration(contentNode.path("duration")
                        .path("timecode")
                        .asText()))
                .type(type)
                .rating(NickTVRating
                        .find(contentNode.path("contentRating").asText()))
                .images(contentImagesParser
                        .parseContentImagesByViacomApi(contentNode.path("images")))
                .authRequired(contentNode.path("authRequired").asBoolean())
                .season(contentNode.path("season").path("seasonNumber").asInt())
                .seasonId(contentNode.path("season").path("id").asText())
                .episode(contentNode.path("episodeNumber").asInt())
                .relatedSeries(Collections.<String> emptyList())
                .categoryTags(Collections.<String> emptyList())
                .predicateList(Collections.<String> emptyList())
                .uriParameters(Collections.<String, Object> emptyMap())
                .url(contentNode.path("url").asText())
                .copyText(contentNode.path("copy").asText())
                .language(contentNode.path("language").asText())
                .gameType(NickGameType.find(contentNode.path("gametype").asText()))
                .videoType(NickVideoType.find(contentNode.path("videoType").asText()))
                .playlistId(contentNode.path("playlistId").asText())
                .externalType(NickExternalContentType
                        .find(contentNode.path("externalContentType").asText()))
                .playlistId(contentNode.path("playlistId").asText())
                .headerText(contentNode.path("headerText").asText());
    }

    /**
     * This is the portal field mapping. Missing text fields become empty strings, missing numbers
     * become 0 and authRequired becomes false. Each enum-like field is resolved through its type's
     * find() on the raw text.
     */
    protected void parseContentNode(JsonNode contentNode, JsonNode imagesNode,
            NickContent.Builder builder) {
        builder.id(contentNode.path("id").asText())
                .urlKey(contentNode.path("urlKey").asText())
                .seriesUrlKey(contentNode.path("seriesUrlKey").asText())
                .seriesTitle(contentNode.path("seriesTitle").asText())
                .shortTitle(contentNode.path("shortTitle").asText())
                .title(contentNode.path("title").asText())
                .description(contentNode.path("description").asText())
                .duration(ParserUtils.formatDuration(contentNode.path("duration").asText()))
                .type(NickContentType
                        .find(contentNode.path("type").asText()))
                .rating(NickTVRating
                        .find(contentNode.path("rating").asText()))
                .images(contentImagesParser.parseContentImages(imagesNode))
                .authRequired(contentNode.path("authRequired").asBoolean())
                .season(contentNode.path("season").path("seasonNumber").asInt())
                .seasonId(contentNode.path("season").path("id").asText())
                .episode(contentNode.path("episodeNumber").asInt())
                .relatedSeries(ParserUtils.asTextList(contentNode.path("relatedSeries")))
                .categoryTags(ParserUtils.asTextList(contentNode.path("categoryTags")))
                .predicateList(ParserUtils.asTextList(contentNode.path("predicateList")))
                .url(contentNode.path("url").asText())
                .language(contentNode.path("language").asText())
                .gameType(NickGameType.find(contentNode.path("gametype").asText()))
                .videoType(NickVideoType.find(contentNode.path("videoType").asText()))
                .playlistId(contentNode.path("playlistId").asText())
                .externalType(NickExternalContentType
                        .find(contentNode.path("externalContentType").asText()))
                .playlistId(contentNode.path("playlistId").asText())
                .headerText(contentNode.path("headerText").asText());
    }

    /**
     * The node is serialised to a JSON string and read back into a HashMap, so nested objects
     * become maps and arrays become lists.
     */
    private void parseParametersNode(JsonNode parametersNode, NickContent.Builder builder) {
        Map<String, Object> parameters = null;
        try {
            parameters = objectMapper.readValue(parametersNode.toString(), HashMap.class);
        } catch (Exception e) {
            // unreadable parameters fall back to an empty map below
        }
        builder.uriParameters(parameters == null ? Collections.<String, Object> emptyMap()
                : parameters);
    }

    /**
     * Both id and urlKey must be non-empty, and both parse paths rely on this check to drop
     * unusable entries.
     */
    private boolean isValid(NickContent content) {
        return !TextUtils.isEmpty(content.id()) && !TextUtils.isEmpty(content.urlKey());
    }

}
