/*
 * Fetches, checks and reads Media RSS XML into content and clip builders and into per-segment ad
 * cue point sets. getMediaRssUri fills a URL pattern, fetchDocument GETs it with an auth cookie,
 * and parseDocument parses the body and checks its structure. fillItemFromDocument copies
 * channel-level fields and keeps the raw XML under MediaRssDocumentKey. buildClipsForDocument
 * makes one clip builder per item. getAdCuepointsSegmentListFromMrssDocument later reads that
 * stored XML from a content item and pairs items with its segments in start order. Parse and
 * structure failures surface as MRSS_PARSE_ERROR, and URI or network failures as MRSS_FETCH_ERROR.
 */
package com.quadafen.android.player.content;

import com.quadafen.android.R;
import com.quadafen.android.auth.AuthBridge;
import com.quadafen.android.auth.AuthInfo;
import com.quadafen.android.player.PlayerResources;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.ClipDescriptor;
import com.quadafen.android.player.model.ContentDescriptor;
import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.VMNClipImpl;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.util.Auth;
import com.quadafen.android.util.XMLUtil;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Consumer2;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.net.HttpService;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.Generics;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Strings;
import com.quadafen.util.URIPattern;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimePosition;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MediaRssService {

    /**
     * Raised by parseDocument, buildClipsForDocument and the cue point code, which covers XML,
     * structure, clip and cue point failures.
     */
    public static final ErrorCode MRSS_PARSE_ERROR = new ErrorCode("MRSS_PARSE_ERROR",
            "Failure to parse or build content item",
            R.string.mrss_parse_error);

    /**
     * Raised by getMediaRssUri and fetchDocument, so it covers both bad request input and failed
     * or empty responses.
     */
    public static final ErrorCode MRSS_FETCH_ERROR = new ErrorCode("MRSS_FETCH_ERROR",
            "Failure to parse or build content item",
            R.string.mrss_fetch_error);

    public static final InstrumentationSession.MilestoneType RequestedMilestone = new InstrumentationSession.MilestoneType("MediaRssRequested");
    public static final InstrumentationSession.MilestoneType ReceivedMilestone = new InstrumentationSession.MilestoneType("MediaRssReceived");

    public static final PropertyProvider.Key<URI> MediaRssUrlKey = new PropertyProvider.Key<>(MediaRssService.class, "MediaRssUrlKey");

    /**
     * fillItemFromDocument stores the raw XML string of a content item under this key, and the cue
     * point extraction reads and parses it again from the item's extension data.
     */
    public static final PropertyProvider.Key<String> MediaRssDocumentKey = new PropertyProvider.Key<>(MediaRssService.class, "mediaRssDocument");
    public static final PropertyProvider.Key<String> MediaRssDocumentItemKey = new PropertyProvider.Key<>(MediaRssService.class, "mediaRssDocumentItem");

    private static final String TAG = MediaRssService.class.getSimpleName();

    /**
     * Newlines, carriage returns and tabs become spaces, so a logged response body stays on one
     * log line.
     */
    private static final Pattern WHITESPACE = Pattern.compile("[\\n\\r\\t]");

    private final HttpService httpService;
    private final PlayerResources playerResources;

    public MediaRssService(final HttpService httpService, final PlayerResources playerResources) {
        this.httpService = Utils.requireArgument("httpService", httpService);
        this.playerResources = Utils.requireArgument("playerResources", playerResources);
    }

    /**
     * Get the segment list containing of all the Ad cue points
     * for each Media Group in the MRSS document.
     * @param item ContentItem that must contain the Media RSS Document.
     * @param playerErrorConsumer A function to add information to capture in the player error.
     * @return SegmentList containing of all the Ad cue points
     * for each Media Group in the MRSS document.
     */
    public static List<NavigableSet<TimePosition>> getAdCuepointsSegmentListFromMrssDocument(final ContentDescriptor item,
                                                                                             final Consumer<PlayerException> playerErrorConsumer) {
        // One cue point set is added per matched segment, in segment start order. The list is
        // returned as it stands, even when matching stops early.
        final List<NavigableSet<TimePosition>> segmentList = new ArrayList<>();

        // The stored raw XML is parsed with parseDocument. This call sits outside the try below,
        // so a parse failure is not caught by this method's catch.
        item.getExtensionData()
                .get(MediaRssDocumentKey)
                .transform(MediaRssService::parseDocument)
                .with(document -> {
                    try {
                        final NodeList itemNodeList = document.getDocumentElement()
                                .getElementsByTagName("item");

                        // This is a copy, so polling entries never changes the item's own segment
                        // map. TreeMap keeps the start positions ascending, which gives the
                        // playback order used for matching.
                        final NavigableMap<TimePosition, ClipDescriptor> segments = new TreeMap<>(item.getSegments());
                        // Items are walked in document order, and each one is compared only with
                        // the earliest unmatched segment. An item whose guid doesn't match that
                        // head is skipped for good. Example: segments A, B with items A, X, B give
                        // two sets. Items B, A give only one set: B is skipped while A is the
                        // head, and then A matches.
                        for (int i = 0; i < itemNodeList.getLength(); ++i) {
                            // Once every segment is matched, the remaining items have none.
                            if (segments.isEmpty()) break;
                            // The cast requires every segment value to be a VMNClipImpl. A
                            // ClassCastException, or a missing guid in getMgidFromItem, is caught
                            // below and ends the whole walk.
                            if (((VMNClipImpl) segments.firstEntry().getValue()).hasMgidMatching(getMgidFromItem(itemNodeList.item(i)))) {
                                // The segment is removed only on a match. Its expected duration,
                                // which may be absent, bounds this item's cue points.
                                segmentList.add(getAdCuepointsForItemTag((Element) itemNodeList.item(i), playerErrorConsumer,
                                        segments.pollFirstEntry().getValue().getExpectedDurationInSeconds()));
                            }
                        }
                    } catch (RuntimeException e) {
                        // A runtime failure stops the loop, but the sets already added are kept
                        // and returned. The error goes to the consumer and is not thrown.
                        playerErrorConsumer.accept(
                                PlayerException.make(MRSS_PARSE_ERROR, e)
                                        .addMessage("Failed to parse one of item tag in MRSS document for cue points"));
                    }
                });

        return segmentList;
    }

    /**
     * Get the mgid from an item node element in the document.
     * @param node Item Node to extract the mgid from
     * @return mgid from item node element in the document
     */
    private static String getMgidFromItem(final Node node) {
        // Takes the first guid element among all descendants, not just direct children, and reads
        // its first child's text. With no guid, item(0) returns null under DOM rules, and a guid
        // with no child gives a null first child; either way a NullPointerException follows.
        return ((Element) node).getElementsByTagName("guid")
                .item(0)
                .getFirstChild()
                .getTextContent();
    }

    /**
     * Get the list of Ad cue points as TimePositions from MediaGroups in the Element.
     * A cue point exactly at the end of the content is moved to a millisecond before the end of content.
     * Cue points that are empty, not valid floats or outside bounds of the content are reported as errors.
     * @param root Element to pull the cue points from
     * @param playerResourcesErrorConsumer a function to add information to add to error captured in player
     * @param durationSeconds expectedDurationInSeconds or in MRSS doc representing
     *                         the duration of the clip in seconds.
     * @return List of Ad cue points as TimePositions from MediaGroups in the Element
     */
    private static NavigableSet<TimePosition> getAdCuepointsForItemTag(final Element root,
                                                                                 final Consumer<PlayerException> playerResourcesErrorConsumer,
                                                                                 final Optional<Float> durationSeconds) {
        // The TreeSet keeps cue points sorted and merges any that compare equal.
        final NavigableSet<TimePosition> cuepoints = new TreeSet<>();

        // NaN marks an absent expected duration, because the Optional falls back to it.
        final float expectedDuration = durationSeconds.orElse(Float.NaN);
        // The segment's expected duration wins. Only without it is the media:content duration
        // attribute parsed, and a missing or non-numeric value throws out of this method to the
        // caller's catch.
        final float contentDuration = !Float.isNaN(expectedDuration) ? expectedDuration
                : Float.parseFloat(MediaRSSXMLUtil.getMediaGroupNodeAttrText(root, "media:content", "duration"));

        // Returned as a NavigableSet, so repeated cue point texts are checked once and arrive in
        // sorted string order.
        final NavigableSet<String> cuepointTexts = MediaRSSXMLUtil.getListOfMediaGroupCategoryByScheme(root,
                "urn:mtvn:ad_cue_point", true);

        // Each error is numbered by how many errors came before it, not by its cue point's
        // position. Example: texts "", "abc", "5" with duration 10 give "1: value is empty" and
        // "2: value is not valid float", and 5 is kept.
        final List<String> errorStrings = new ArrayList<>();
        for (final String cueText : cuepointTexts) {
            if (cueText.isEmpty()) {
                errorStrings.add((errorStrings.size() + 1) + ": value is empty");
            } else {
                try {
                    final float cuepoint = Float.parseFloat(cueText);
                    // The negated form also rejects NaN, because every comparison with NaN is
                    // false. With duration 120, the text "120" is kept, while "120.5" and "-1" are
                    // out of bounds.
                    if (!(cuepoint >= 0 && cuepoint <= contentDuration)) {
                        errorStrings.add((errorStrings.size() + 1) + ": value is outside bounds of content");
                    } else {
                        cuepoints.add(TimePosition.make(cuepoint));
                    }
                } catch (final NumberFormatException exception) {
                    errorStrings.add((errorStrings.size() + 1) + ": value is not valid float");
                }
            }
        }

        // Bad values are reported together in one exception through the consumer, and the valid
        // cue points are still returned.
        if (!errorStrings.isEmpty()) {
            final String errorString = "Invalid cue point value(s) were encountered:  " + Arrays.toString(errorStrings.toArray());
            playerResourcesErrorConsumer.accept(PlayerException.make(MRSS_PARSE_ERROR).addMessage(errorString));
        }

        //add the millisecond before content end if the cue point is exactly the content end
        final TimePosition contentDurationTimePosition = TimePosition.make(contentDuration);
        // Only a cue point exactly equal to the content duration is moved 1 ms earlier. Example:
        // duration 120 with cue point 120 becomes 119.999 seconds, while 119.9 is left alone.
        if (cuepoints.remove(contentDurationTimePosition)) {
            cuepoints.add(TimePosition.add(contentDurationTimePosition, -1L, TimeUnit.MILLISECONDS));
        }
        return cuepoints;
    }


    /**
     * Fills the pattern's placeholders uri, ref, device and lang. The ref placeholder gets the
     * literal text "ref", and device comes from the injected PlayerResources.
     */
    public URI getMediaRssUri(final String mediaRSSUrlPattern, final MGID uri, final String language) {
        try {
            // A missing language falls back to an empty string, which skips the BCP-47 check and
            // fills lang with nothing.
            String actualLanguage = Utils.withDefault(language, "");

            if (!actualLanguage.equals("") && !Strings.isValidBcp47LanguageCode(actualLanguage)) {
                // This exception is itself a RuntimeException, so the catch below wraps it again
                // in a second MRSS_FETCH_ERROR with the mgid message.
                throw PlayerException.make(MRSS_FETCH_ERROR).
                        addMessage("Language value does not follow BCP-47 format");
            }

            return URIPattern.forString(mediaRSSUrlPattern).toURI(Utils.<String, String>buildMap(new HashMap<>())
                    .put("uri", uri.asString())
                    .put("ref", "ref")
                    .put("device", playerResources.deviceCoreName())
                    .put("lang", actualLanguage)
                    .build());
        } catch (final RuntimeException rex) {
            // Any failure from the pattern, the mgid or the device name ends up here, with the
            // mgid formatted through %s.
            throw PlayerException.make(MRSS_FETCH_ERROR, rex).addMessage(String.format("Failed to construct uri for mgid (%s).", uri));
        }
    }

    public String fetchDocument(final URI url, final AuthBridge bridge, final boolean disableAuthenticationCache) {
        try {
            // Auth info is fetched before the request; disableAuthenticationCache is passed
            // straight to the bridge. A bridge failure is reported the same way as a network
            // failure.
            final AuthInfo authInfo = bridge.getAuthInfo(disableAuthenticationCache);
            PLog.i(TAG, String.format("Dispatching MRSS request to %s", url.toString()));

            // The auth cookie built from the bridge's info is sent as the Cookie header.
            final String body = httpService.get(url)
                    .header("Cookie", Auth.getAuthCookie(authInfo))
                    .asString();

            // The body is logged before the empty check. A null body therefore fails here in the
            // matcher, and is wrapped the same as an empty one.
            PLog.v(TAG, String.format("MRSS response: %s", WHITESPACE.matcher(body).replaceAll(" ")));

            // An empty response counts as a fetch failure, so callers never get a blank document
            // back.
            if (Strings.isEmpty(body)) {
                throw new RuntimeException("Empty response");
            }

            return body;

        } catch (final RuntimeException rex) {
            // Every runtime failure here leaves as MRSS_FETCH_ERROR, carrying the request URL
            // under ErrorUriKey and in the message.
            throw PlayerException.make(MRSS_FETCH_ERROR, rex)
                    .addProperty(PlayerException.ErrorUriKey, url)
                    .addMessage(String.format("Failed to fetch document for uri (%s).", url));
        }
    }

    /**
     * Each caller parses again from the string. Structure problems raised as IllegalStateException
     * by validateMRSSDocument become MRSS_PARSE_ERROR with the original as cause.
     */
    public static Document parseDocument(final String document) {
        try {
            return validateMRSSDocument(XMLUtil.parseXML(document));
        } catch (final RuntimeException rex) {
            throw PlayerException.make(MRSS_PARSE_ERROR, rex);
        }
    }

    /**
     * Relies on validation: the root has exactly one channel child with at least one item, so the
     * lookups below find elements. Only the first item feeds the title and type.
     */
    public VMNContentItem.Builder fillItemFromDocument(final VMNContentItem.Builder item, final String mrssDocument) {
        final Document doc = parseDocument(mrssDocument);

        final org.w3c.dom.Element rootElem = doc.getDocumentElement();
        final org.w3c.dom.Element channel = (org.w3c.dom.Element) rootElem.getElementsByTagName("channel").item(0);
        final org.w3c.dom.Element mediaItem = (org.w3c.dom.Element) channel.getElementsByTagName("item").item(0);

        // The raw string is kept so the cue point extraction can parse it again from the built
        // item.
        item.extensions.put(MediaRssDocumentKey, mrssDocument);
        String docTitle, docDescription, docThumbnailUrl, docType, docLink;

        // Each field below is handed to its builder setter through Generics.with.
        docLink = MediaRSSXMLUtil.getTextFromNamedChild(channel, "link");
        Generics.with(docLink, item::link);

        // Candidates are listed in priority order: the image url attribute, then the image link
        // attribute.
        docThumbnailUrl = Strings.getFirstNonEmptyString(MediaRSSXMLUtil.getNodeAttr(channel, "image", "url"),
                MediaRSSXMLUtil.getNodeAttr(channel, "image", "link"));
        Generics.with(docThumbnailUrl, item::thumbnailUrl);

        // The first item's playlist_rep_title category comes before the channel's own title.
        docTitle = Strings.getFirstNonEmptyString(
                MediaRSSXMLUtil.getMediaGroupCategoryByScheme(mediaItem, "urn:mtvn:playlist_rep_title"),
                MediaRSSXMLUtil.getTextFromNamedChild(channel, "title")
        );
        Generics.with(docTitle, item::title);

        docDescription = MediaRSSXMLUtil.getTextFromNamedChild(channel, "description");
        Generics.with(docDescription, item::description);

        // The type comes only from the first item's playlist_type category. No channel-level value
        // is tried.
        docType = MediaRSSXMLUtil.getMediaGroupCategoryByScheme(mediaItem, "urn:mtvn:playlist_type");
        Generics.with(docType, item::type);

        return item;
    }

    /**
     * Builds one builder per item. Example: with three items where the second has no guid and
     * requireAllClips is false, two builders come back and one failure is logged.
     */
    public List<VMNClipImpl.Builder> buildClipsForDocument(final String document, final boolean requireAllClips,
                                                           final Consumer2<String, Exception> logException) {
        final Document doc = parseDocument(document);

        final org.w3c.dom.Element rootElem = doc.getDocumentElement();

        String clipTitle, clipDescription, clipStillImageURL, clipMediaPlayerURL, clipMediaContentURL, clipPlaylistUri, clipRating;
        String clipDisplaySeo, link;
        String clipArtist, clipFranchise, clipContentType, clipOrgOwner, clipReportable, clipEventType, clipLinearPubDate;
        String clipSeasonN, clipEpisodeN;

        MGID clipMgid;

        final List<VMNClipImpl.Builder> clipBuilders = new ArrayList<>();

        try {
            // Matches item elements at any depth below the root, in document order.
            final NodeList itemNodes = rootElem.getElementsByTagName("item");
            for (int i = 0; i < itemNodes.getLength(); i++) {
                try {
                    // clipMgid is declared outside the loop, so it is reset here; otherwise a
                    // previous item's guid would carry over to an item that has none.
                    clipMgid = null;
                    final org.w3c.dom.Element itemElement = (org.w3c.dom.Element) itemNodes.item(i);
                    final NodeList itemChildren = itemElement.getChildNodes();

                    // Only direct children are searched, and the first guid wins. getMgidFromItem,
                    // by contrast, searches all descendants.
                    for (int j = 0; j < itemChildren.getLength(); j++) {
                        final org.w3c.dom.Node childNode = itemChildren.item(j);
                        if ("guid".equals(childNode.getNodeName())) {
                            clipMgid = MGID.make(childNode.getTextContent());
                            break;
                        }
                    }

                    // Validation only warns about an empty guid, so a missing one is rejected
                    // here. The per-item catch below handles it.
                    if (clipMgid == null) {
                        throw PlayerException.make(MRSS_PARSE_ERROR).addMessage("Clip MGID is null");
                    }

                    link = MediaRSSXMLUtil.getTextFromNamedChild(itemElement, "link");

                    // Title candidates in order: the video_rep_title category, the video_title
                    // category, the item's title, then the media group's media:title.
                    clipTitle = Strings.getFirstNonEmptyString(
                            MediaRSSXMLUtil.getMediaGroupCategoryByScheme(itemElement, "urn:mtvn:video_rep_title"),
                            MediaRSSXMLUtil.getMediaGroupCategoryByScheme(itemElement, "urn:mtvn:video_title"),
                            MediaRSSXMLUtil.getTextFromNamedChild(itemElement, "title"),
                            MediaRSSXMLUtil.getTextFromNamedChild(
                                    MediaRSSXMLUtil.getMediaGroupElement(itemElement),
                                    "media:title"
                            )
                    );


                    clipDescription = Strings.getFirstNonEmptyString(
                            MediaRSSXMLUtil.getTextFromNamedChild(itemElement, "description"),
                            MediaRSSXMLUtil.getTextFromNamedChild(
                                    MediaRSSXMLUtil.getMediaGroupElement(itemElement),
                                    "media:description"
                            )
                    );

                    clipStillImageURL = Strings.getFirstNonEmptyString(
                            MediaRSSXMLUtil.getNodeAttr(itemElement, "image", "url"),
                            MediaRSSXMLUtil.getNodeAttr(
                                    MediaRSSXMLUtil.getMediaGroupElement(itemElement),
                                    "media:thumbnail",
                                    "src"
                            )
                    );

                    clipDisplaySeo = MediaRSSXMLUtil.getMediaGroupCategoryByScheme(itemElement, "urn:mtvn:display:seo");

                    clipMediaPlayerURL = MediaRSSXMLUtil.getMediaGroupNodeAttrText(
                            itemElement,
                            "media:player",
                            "url");

                    //TODO: Determine if an item is always guaranteed to have singular animated content??
                    clipMediaContentURL = MediaRSSXMLUtil.getMediaGroupNodeAttrText(
                            itemElement,
                            "media:content",
                            "url");

                    // Without a playlist_uri category, the mgid's string form is used as the
                    // playlist URI.
                    clipPlaylistUri = Strings.getFirstNonEmptyString(
                            MediaRSSXMLUtil.getMediaGroupCategoryByScheme(itemElement, "urn:mtvn:playlist_uri"),
                            clipMgid.toString());

                    clipRating = MediaRSSXMLUtil.getTextFromNamedChild(
                            MediaRSSXMLUtil.getMediaGroupElement(itemElement),
                            "media:rating");

                    clipArtist = MediaRSSXMLUtil.getMediaGroupCategoryByScheme(itemElement, "urn:mtvn:artist");
                    clipFranchise = MediaRSSXMLUtil.getMediaGroupCategoryByScheme(itemElement, "urn:mtvn:franchise");
                    clipContentType = MediaRSSXMLUtil.getMediaGroupCategoryByScheme(itemElement, "urn:mtvn:content_type");

                    clipOrgOwner = Strings.getFirstNonEmptyString(
                            MediaRSSXMLUtil.getMediaGroupCategoryByScheme(itemElement, "urn:mtvn:mtvn_owner"),
                            MediaRSSXMLUtil.getMediaGroupCategoryByScheme(itemElement, "urn:mtvn:display:owner_org"));

                    clipReportable = MediaRSSXMLUtil.getMediaGroupCategoryByScheme(itemElement, "urn:mtvn:reportable");
                    clipEventType = MediaRSSXMLUtil.getMediaGroupCategoryByScheme(itemElement, "urn:mtvn:eventType");
                    clipLinearPubDate = MediaRSSXMLUtil.getMediaGroupCategoryByScheme(itemElement, "urn:mtvn:linearPubDate");

                    clipSeasonN = MediaRSSXMLUtil.getMediaGroupCategoryByScheme(itemElement, "urn:mtvn:seasonN");
                    clipEpisodeN = MediaRSSXMLUtil.getMediaGroupCategoryByScheme(itemElement, "urn:mtvn:episodeN");

                    // reportable is true only when the category text is exactly "true", so a
                    // missing value or "TRUE" gives false. Each URL string passes through
                    // URIPattern.forString, and a failure there drops this item.
                    clipBuilders.add(new VMNClipImpl.Builder(clipMgid)
                            .title(clipTitle)
                            .shortDescription(clipDescription)
                            .stillImageURL(URIPattern.forString(clipStillImageURL))
                            .videoLinkURL(URIPattern.forString(link))
                            .displaySEO(clipDisplaySeo)
                            .mediaPlayerURL(URIPattern.forString(clipMediaPlayerURL))
                            .mediaContentURL(URIPattern.forString(clipMediaContentURL))
                            .playlistUri(URIPattern.forString(clipPlaylistUri))
                            .rating(clipRating)
                            .artist(clipArtist)
                            .franchise(clipFranchise)
                            .contentType(clipContentType)
                            .ownerOrg(clipOrgOwner)
                            .reportable(Boolean.valueOf("true".equals(clipReportable)))
                            .eventType(clipEventType)
                            .linearPubDate(clipLinearPubDate)
                            .seasonN(clipSeasonN)
                            .episodeN(clipEpisodeN)
                    );

                } catch (final RuntimeException exception) {
                    // Failure is fatal when every clip is required or the document has just one
                    // item, even if requireAllClips is false.
                    if (requireAllClips || itemNodes.getLength() == 1) {
                        throw PlayerException.make(MRSS_PARSE_ERROR, exception)
                                .setLevel(PlayerException.Level.CRITICAL)
                                .addMessage("All clips are required to parse!");
                    }

                    // Otherwise the failure is logged, the item is skipped, and the loop goes on.
                    logException.accept("Failed to parse an item of the MRSS", exception);
                }
            }

        } catch(final RuntimeException exception) {
            // This also catches the critical exception thrown per item above, wrapping it again
            // with this message. A failure thrown by logException ends up here too.
            throw PlayerException.make(MRSS_PARSE_ERROR, exception)
                    .setLevel(PlayerException.Level.CRITICAL)
                    .addMessage("Failed to parse MRSS document");
        }

        return clipBuilders;
    }

    /**
     * Throws IllegalStateException on the first structural problem it finds; the caller wraps that
     * as a parse error.
     */
    public static Document validateMRSSDocument(final Document mRSSDocument) throws IllegalStateException {
        Utils.requireArgument("mRSSDocument", mRSSDocument);
        final org.w3c.dom.Element rootElem = mRSSDocument.getDocumentElement();
        if (rootElem == null) {
            throw new IllegalStateException("mRSS Document requires elements");
        }

        validateMRSSDocumentRoot(rootElem);
        return mRSSDocument;
    }

    /**
     * Checks the root element's name, the exact xmlns:media namespace value, and that there is
     * exactly one channel element among its direct children.
     */
    private static void validateMRSSDocumentRoot(final org.w3c.dom.Element rootElem) throws IllegalStateException {
        if (!"rss".equals(rootElem.getNodeName())) {
            throw new IllegalStateException("mRSS Document requires <rss> as a root element");
        }

        if (!rootElem.hasAttribute("xmlns:media")) {
            throw new IllegalStateException("mRSS Document requires root element to have attribute xmlns:media");
        }

        if (!"http://search.yahoo.com/mrss/".equals(rootElem.getAttribute("xmlns:media"))) {
            throw new IllegalStateException("mRSS Document xmlns:media attribute must be http://search.yahoo.com/mrss/");
        }

        boolean requiredPresent = false;
        int requiredDefined = 0;

        // Text nodes are skipped, and other nodes such as comments fall through the name check.
        // Each channel is validated before the count is checked, so a bad first channel throws its
        // own message. Two channels reach the count of 2 and fail below.
        final NodeList nodes = rootElem.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            final org.w3c.dom.Node node = nodes.item(i);
            if (node.getNodeType() == org.w3c.dom.Node.TEXT_NODE) {
                continue;
            }
            if (!"channel".equals(node.getNodeName())) {
                continue;
            }

            validateMRSSDocumentChannel(node);
            requiredPresent = true;
            requiredDefined++;
        }

        if (!requiredPresent || requiredDefined != 1) {
            throw new IllegalStateException("mRSS Document root element requires one channel element");
        }
    }

    /**
     * channelName holds this node's own name, which is "channel", and it appears in the warnings
     * from checkTextIfEmpty.
     */
    private static void validateMRSSDocumentChannel(final org.w3c.dom.Node channelNode) throws IllegalStateException {
        final String channelName = channelNode.getNodeName();
        int itemDefined = 0;
        final NodeList nodes = channelNode.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            final org.w3c.dom.Node node = nodes.item(i);
            if (node.getNodeType() == org.w3c.dom.Node.TEXT_NODE) {
                continue;
            }

            // Only item, title and link children are examined. An empty title or link only logs a
            // warning, while each item is validated and counted.
            switch (node.getNodeName()) {
                case "item":
                    validateMRSSDocumentItem(node);
                    itemDefined++;
                    break;
                case "title":
                case "link":
                    checkTextIfEmpty(node, channelName);
                    break;
            }
        }

        // A channel with no item elements fails, so readers of the first item always find one.
        if (itemDefined < 1) {
            throw new IllegalStateException("mRSS channel requires at least one item element");
        }
    }

    /**
     * Only guid children are examined, and only for a warning. An item with no guid or an empty
     * guid still passes validation.
     */
    private static void validateMRSSDocumentItem(final org.w3c.dom.Node item) throws IllegalStateException {
        final String channelName = item.getNodeName();
        final NodeList nodes = item.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            final org.w3c.dom.Node node = nodes.item(i);

            if ("guid".equals(node.getNodeName())) {
                checkTextIfEmpty(node, channelName);
            }
        }
    }

    /**
     * Never throws despite its signature; it logs a warning such as "mRSS Document node channel
     * requires a title".
     */
    private static void checkTextIfEmpty(final org.w3c.dom.Node node, final String channelName) throws IllegalStateException {
        if (Strings.isEmpty(node.getTextContent())) {
            PLog.w(TAG, String.format("mRSS Document node %s requires a %s", channelName, node.getNodeName()));
        }
    }
}
