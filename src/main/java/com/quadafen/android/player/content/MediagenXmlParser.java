/*
 * Turns a media generation XML response into a clip builder by walking it with a pull parser.
 * parseXml loads the string and hands the root to parsePackage, which passes each video element to
 * parseVideo. parseVideo sends each item either to overlay parsing or to parseVideoItem, and
 * parseVideoItem fills the builder with renditions, beacons, captions and a timezone offset. Every
 * parse method first requires the parser to sit on its own start tag and returns with the parser
 * on the matching end tag, so the caller's loop can step to the next sibling. Bad overlays and
 * beacons are reported through the warning handler, while error codes, a missing video and a
 * missing rendition source abort with MediagenException.
 */
package com.quadafen.android.player.content;

import com.quadafen.android.player.model.RenditionAlternatives;
import com.quadafen.android.player.model.StreamOffset;
import com.quadafen.android.player.model.VMNBeacon;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNClipImpl;
import com.quadafen.android.player.model.VMNClipOverlay;
import com.quadafen.android.player.model.VMNRendition;
import com.quadafen.android.player.model.VMNRenditionImpl;
import com.quadafen.functional.Consumer2;
import com.quadafen.log.PLog;
import com.quadafen.util.Generics;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.Strings;
import com.quadafen.util.URIs;
import com.quadafen.util.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An instance keeps one pull parser and reuses it across parseXml calls, so calls on the same
 * instance must not overlap.
 */
public class MediagenXmlParser {
    protected static final String TAG = MediagenXmlParser.class.getSimpleName();
    /**
     * With a null namespace, require does not check namespaces and attributes are looked up by
     * their plain names, which matches the namespace processing turned off in the constructor.
     */
    protected static final String NS = null;

    private final XmlPullParser parser;
    /**
     * Replaced on every parseXml call and read during that parse by parseVideo and parseVideoItem,
     * which pass it on to beacon parsing.
     */
    private Consumer2<String, Exception> warningHandler;

    public MediagenXmlParser(XmlPullParser parser) {
        this.parser = parser;
        try {
            // If the parser rejects this feature, the exception is dropped and the parser keeps
            // its own setting.
            this.parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        } catch (XmlPullParserException ignored) {
        }
    }

    public void parseXml(VMNClipImpl.Builder clipBuilder,
                         String xml,
                         Consumer2<String, Exception> warningHandler
    ) throws XmlPullParserException, IOException, MediagenException {
        this.warningHandler = warningHandler;
        try (StringReader stringReader = new StringReader(xml)) {
            parser.setInput(stringReader);
            // Moves past the XML declaration and leading whitespace to the root start tag, which
            // parsePackage then requires to be named package.
            parser.nextTag();
            parsePackage(
                    clipBuilder,
                    parser
            );
            // Runs only when parsing finishes without an exception, and detaches the reader from
            // the parser.
            parser.setInput(null);
        }
    }

    protected void parsePackage(final VMNClipImpl.Builder builder, final XmlPullParser parser)
            throws XmlPullParserException, IOException, MediagenException {
        parser.require(XmlPullParser.START_TAG, NS, "package");
        // The loop ends at the first END_TAG event. parseVideo returns on the video's end tag, so
        // the next() after it moves past that tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                if (parser.getName().equals("video")) {
                    parseVideo(builder, parser);
                }
            }
        }
    }

    protected void parseVideo(VMNClipImpl.Builder builder, XmlPullParser parser)
            throws XmlPullParserException, IOException, MediagenException {
        parser.require(XmlPullParser.START_TAG, NS, "video");
        boolean hasVideo = false;
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            // Each element child of video must be an item, or require throws
            // XmlPullParserException and the whole parse fails.
            parser.require(XmlPullParser.START_TAG, NS, "item");
            // A placement attribute marks an overlay. Its failures are only reported, so one bad
            // overlay does not lose the clip.
            if (!Strings.isEmpty(parser.getAttributeValue(NS, "placement"))) {
                try {
                    builder.addOverlay(parseOverlayItem(parser));
                } catch (RuntimeException e) {
                    // Catches the NumberFormatException, IllegalArgumentException and
                    // IllegalStateException thrown by parseOverlayItem. Each of these leaves the
                    // parser on the item's end tag, so the loop carries on with the next item.
                    warningHandler.accept("Error processing mediagenOverlayItem: ", e);
                }
            } else if (!Strings.isEmpty(parser.getAttributeValue(NS, "code"))) {
                // An item with a code attribute is an error reply, and parseVideoItem throws
                // MediagenException for it before reading anything else.
                parseVideoItem(builder, parser, warningHandler);
            } else {
                // A second plain item is logged but still parsed into the same builder.
                if (hasVideo) {
                    PLog.e(TAG, "Error, more than one video present in media gen XML!");
                }
                parseVideoItem(builder, parser, warningHandler);
                hasVideo = true;
            }
        }

        // Also thrown when video holds only overlay items.
        if (!hasVideo) {
            throw new MediagenException(MediagenException.Code.NO_RENDITIONS,
                    "Media gen xml response does not include a video");
        }
    }

    private VMNClipOverlay parseOverlayItem(final XmlPullParser parser)
            throws IOException, XmlPullParserException, IllegalStateException {
        parser.require(XmlPullParser.START_TAG, NS, "item");

        // Format
        VMNClipOverlay.ImageFormat format;
        String formatStr = parser.getAttributeValue(NS, "format");
        // The comparisons ignore case, so "JPG" and "jpeg" both map to JPEG. A missing format is
        // null, matches none of them and takes the rejecting branch.
        if ("webp".equalsIgnoreCase(formatStr)) {
            format = VMNClipOverlay.ImageFormat.WEBP;
        } else if ("jpeg".equalsIgnoreCase(formatStr) || "jpg".equalsIgnoreCase(formatStr)) {
            format = VMNClipOverlay.ImageFormat.JPEG;
        } else if ("png".equalsIgnoreCase(formatStr)) {
            format = VMNClipOverlay.ImageFormat.PNG;
        } else {
            // Resynchronises to this item's end tag before throwing, because parseVideo catches
            // the RuntimeException and keeps reading siblings.
            skipToAfterNextEndTag(parser);
            throw new RuntimeException("Cannot parse overlay item -- format is not one of png, jpg/jpeg, webp: "
                    + formatStr);
        }

        // Time and size info
        TimeUnit timeUnit;
        {
            String timeUnitStr = parser.getAttributeValue(NS, "timeUnit");
            if (timeUnitStr == null) {
                // With no timeUnit attribute, startTime and duration are read as seconds.
                timeUnit = TimeUnit.SECONDS; // default value
            } else {
                timeUnit = MediagenService.parseTimeUnit(timeUnitStr);
            }
        }

        long start;
        long end;
        int width;
        int height;
        float xPos;
        float yPos;
        URI src = null;

        try {
            // Example: in seconds, startTime=5 and duration=10 give start=5000 and end=15000
            // milliseconds. A missing attribute reaches parseLong or parseInt as null, which also
            // throws NumberFormatException.
            start = timeUnit.toMillis(Long.parseLong(parser.getAttributeValue(NS, "startTime")));
            end = start + timeUnit.toMillis(Long.parseLong(parser.getAttributeValue(NS, "duration")));
            width = Integer.parseInt(parser.getAttributeValue(NS, "width"));
            height = Integer.parseInt(parser.getAttributeValue(NS, "height"));
            // Percent attributes become fractions, so xPercent=25 gives 0.25.
            xPos = Integer.parseInt(parser.getAttributeValue(NS, "xPercent")) / 100.0F;
            yPos = Integer.parseInt(parser.getAttributeValue(NS, "yPercent")) / 100.0F;
        } catch (NumberFormatException e) {
            skipToAfterNextEndTag(parser);
            throw new NumberFormatException(
                    "Cannot parse overlay item -- invalid attribute value is given: " + e);
        }

        // Source is required
        while (parser.nextTag() != XmlPullParser.END_TAG) {
            String tag = parser.getName();
            if ("src".equals(tag)) {
                parser.require(XmlPullParser.START_TAG, NS, "src");
                try {
                    // readText leaves the parser on the src end tag, so the skip in the catch
                    // block resumes from there.
                    src = URIs.buildHttpUri(readText(parser));
                } catch (IllegalArgumentException e) {
                    skipToAfterNextEndTag(parser);
                    throw new IllegalArgumentException("Cannot parse overlay item -- invalid source uri: " + e);
                }
                parser.require(XmlPullParser.END_TAG, NS, "src");
            } else {
                skip(parser); // skip everything else
            }
        }
        // The loop has already stopped on the item's end tag, so parseVideo can go on after
        // catching this.
        if (src == null) {
            throw new IllegalStateException("Cannot parse overlay item -- no source URI found");
        }

        parser.require(XmlPullParser.END_TAG, NS, "item");

        // start and end have already been converted, so the overlay is always built in
        // milliseconds.
        return VMNClipOverlay.create(format, src, start, end, TimeUnit.MILLISECONDS, width, height, xPos, yPos);
    }

    private static void parseVideoItem(
            VMNClipImpl.Builder builder,
            XmlPullParser parser,
            Consumer2<String, Exception> warningHandler
    ) throws IOException, XmlPullParserException, MediagenException {
        parser.require(XmlPullParser.START_TAG, NS, "item");
        String code = parser.getAttributeValue(NS, "code");
        if (!Strings.isEmpty(code)) {
            // The item's text becomes the exception message, or an empty string if the item has no
            // text.
            String message = readText(parser);
            throw new MediagenException(code, message);
        }
        String format = parser.getAttributeValue(NS, "format");
        if (!Strings.isEmpty(format) && format.equals("swf")) {
            // parseMediagenError throws PlayerException as soon as it finds a src child, so such
            // an item never reaches the builder.
            parseMediagenError(parser);
        }
        String liveStr = parser.getAttributeValue(NS, "live");
        // Boolean.parseBoolean accepts only "true", ignoring case. Any other value, or a missing
        // attribute, gives false.
        builder.isLive(
                !Strings.isEmpty(liveStr)
                        ? Boolean.parseBoolean(liveStr)
                        : false
        );

        String dvrStr = parser.getAttributeValue(NS, "dvr");
        builder.isDvr(
                !Strings.isEmpty(dvrStr)
                        ? Boolean.parseBoolean(dvrStr)
                        : false
        );


        Float startTimeInMs = null;
        if (!Strings.isEmpty(parser.getAttributeValue(NS, "startTime"))) {
            // Parse errors here are not caught, so a non-numeric startTime or endTime makes the
            // whole parse fail with NumberFormatException.
            Float startTimeInSecs = Float.parseFloat(parser.getAttributeValue(NS, "startTime"));
            startTimeInMs = startTimeInSecs * 1000;
        }
        Float endTimeInMs = null;
        if (!Strings.isEmpty(parser.getAttributeValue(NS, "endTime"))) {
            Float endTimeInSecs = Float.parseFloat(parser.getAttributeValue(NS, "endTime"));
            endTimeInMs = endTimeInSecs * 1000;
        }
        // Example: startTime=12.5 and endTime=72.5 give a start offset of 12500 ms and a duration
        // of (72500 - 12500) / 1000 = 60 seconds. If only one of the two is present, the clip is
        // not virtual and no offset is set.
        boolean isVirtual = (startTimeInMs != null && endTimeInMs != null);
        Long duration = null;
        if (isVirtual) {
            builder.startOffset(startTimeInMs.longValue());
            // a virtual clip's duration (in seconds) is the length of its virtual segment
            duration = (endTimeInMs.longValue() - startTimeInMs.longValue()) / 1000;
        }

        builder.virtual(isVirtual);

        Generics.with(parser.getAttributeValue(NS, "liveStreamTTL"), liveStreamTTLSeconds -> {
            try {
                // The TTL is read in whole seconds. A non-numeric value is logged and leaves the
                // expiry unset.
                builder.liveStreamExpiry(Long.parseLong(liveStreamTTLSeconds),
                        TimeUnit.SECONDS);
            } catch (NumberFormatException e) {
                PLog.w(TAG, String.format("Invalid value for livestream TTL: %s", liveStreamTTLSeconds), e);
            }
        });
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            switch (name) {
                case "rendition":
                    // duration is non-null only for a virtual clip, and parseRendition uses it to
                    // cap and convert each rendition's duration.
                    builder.rendition(parseRendition(parser, duration));
                    break;
                case "beacons":
                    parseBeacons(builder, parser, warningHandler);
                    break;
                case "transcript":
                    Map<VMNClip.CaptionType, String> captions = parseTranscript(parser);
                    for (Map.Entry<VMNClip.CaptionType, String> entry : captions.entrySet()) {
                        String uri = entry.getValue();
                        // A missing or empty src adds no caption. URI.create throws on a malformed one.
                        if (!Strings.isEmpty(uri)) {
                            builder.addCaption(entry.getKey(), URI.create(uri));
                        }
                    }
                    break;
                case "timezone":
                    builder.streamOffset(parseTimezone(parser));
                    break;
                default:
                    // Unknown children are skipped as whole subtrees, so their nested end tags
                    // cannot end this loop.
                    skip(parser);
                    break;
            }
        }
        parser.require(XmlPullParser.END_TAG, NS, "item");
    }

    /**
     * Returns the first delivery type, in enum declaration order, whose MIME type contains value
     * as a substring. Empty or null input, or no match at all, returns fallback.
     */
    private static VMNRendition.DeliveryType findPartialTypeValue(String value, VMNRendition.DeliveryType fallback) {
        if (Strings.isEmpty(value)) {
            return fallback;
        }
        for (VMNRendition.DeliveryType dType : VMNRendition.DeliveryType.values()) {
            if (dType.mimeType.contains(value)) {
                return dType;
            }
        }

        return fallback;
    }

    private static void parseBeacons(
            VMNClipImpl.Builder builder,
            XmlPullParser parser,
            Consumer2<String, Exception> warningHandler
    ) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, NS, "beacons");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // Starts by looking for the <beacon> tag
            if (name.equals("beacon")) {
                // Any RuntimeException from one beacon, such as a non-numeric elapsed, is reported
                // and that beacon is dropped. elapsed is parsed only after the children are read,
                // so the parser is already on the beacon's end tag when that fails.
                try {
                    VMNBeacon beacon = parseBeacon(parser);
                    builder.addBeacon(beacon);
                } catch (RuntimeException e) {
                    warningHandler.accept("Failed to parse beacon", e);
                }
            }
        }
    }

    // Parses a <beacon> tag and its <prop> children.
    private static VMNBeacon parseBeacon(
            XmlPullParser parser
    ) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, NS, "beacon");
        String elapsed = parser.getAttributeValue(NS, "elapsed");
        String url = parser.getAttributeValue(NS, "url");
        String method = parser.getAttributeValue(NS, "method");
        String type = parser.getAttributeValue(NS, "type");
        String startTime = parser.getAttributeValue(NS, "startTime");
        // method is trimmed and upper-cased, so " post " becomes "POST". Missing values, and any
        // value other than POST or GET, become GET.
        if (method == null) {
            method = "GET";
        } else {
            method = method.trim().toUpperCase();
            if (!"POST".equals(method) && !"GET".equals(method)) {
                PLog.d(TAG, "MediaGen HTTP request type is not POST or GET.  Defaulting to GET.");
                method = "GET";
            }
        }
        PLog.v(TAG, String.format(
                "elapsed = %s, url = %s, method = %s, type = %s, " +
                        "startTime = %s",
                elapsed, url, method, type, startTime));

        Map<String, Object> props = new HashMap<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("prop")) {
                // A later prop with the same name replaces an earlier one through putAll.
                props.putAll(parseProp(parser));
                // parseProp leaves the parser on the prop start tag. This next() steps onto the
                // prop's end tag, assuming the prop is empty, so that the loop's END_TAG test
                // fires only on the beacon's end tag.
                parser.next();
                continue;
            }
        }
        return new VMNBeacon.Builder(url)
                .startTime(startTime)
                .elapsed(elapsed == null ? null : Long.parseLong(elapsed))
                .method(method)
                .type(type)
                .props(props)
                .build();
    }

    // Parses the contents of a <prop> tag.
    private static Map<String, Object> parseProp(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, NS, "prop");
        String name = parser.getAttributeValue(NS, "name");
        String value = parser.getAttributeValue(NS, "value");
        Map<String, Object> props = new HashMap<>();
        // Returns a one-entry map and does not move the parser. A missing name or value is stored
        // as a null key or null value.
        props.put(name, value);
        return props;
    }

    // Parses the contents of a <rendition> tag. If it encounters a <src> tag inside a <rendition>
    // tag, it returns this, otherwise throws an exception.
    private static VMNRenditionImpl parseRendition(XmlPullParser parser, Long duration)
            throws XmlPullParserException, IOException, MediagenException {
        parser.require(XmlPullParser.START_TAG, NS, "rendition");
        String typeStr = parser.getAttributeValue(NS, "type");
        // The exact MIME type lookup comes first. The alternative is a substring match through
        // findPartialTypeValue, which falls back to HLS.
        VMNRendition.DeliveryType type = Utils.withDefault(
                () -> VMNRendition.DeliveryType.forMimeType(typeStr),
                () -> findPartialTypeValue(typeStr, VMNRendition.DeliveryType.HLS)
        );

        String cdn = parser.getAttributeValue(NS, "cdn");
        String durationStr = parser.getAttributeValue(NS, "duration");
        String nielsenId3 = parser.getAttributeValue(NS, "nielsenID3");

        String rdCount = parser.getAttributeValue(NS, "rdcount");
        String rdMinKbps = parser.getAttributeValue(NS, "rdminkbps");
        String rdMaxKbps = parser.getAttributeValue(NS, "rdmaxkbps");
        String rdMinWidth = parser.getAttributeValue(NS, "rdminwidth");
        String rdMaxWidth = parser.getAttributeValue(NS, "rdmaxwidth");

        boolean isNielsenId3 = nielsenId3 != null && "true".equalsIgnoreCase(nielsenId3);

        Long renditionDuration = null;
        // A duration of "0" or "-5" becomes null, and a non-numeric value is logged and also left
        // null.
        if (!Strings.isEmpty(durationStr)) {
            try {
                renditionDuration = Long.valueOf(durationStr);
                // non-positive durations are treated as unknown
                if (renditionDuration <= 0) {
                    renditionDuration = null;
                }
            } catch (NumberFormatException e) {
                PLog.w(TAG, String.format("Invalid numeric (long) value for duration: %s", durationStr), e);
            }
        }

        URI uri = null;
        // Non-src children are skipped. With several src children, the last one wins.
        while (parser.nextTag() != XmlPullParser.END_TAG) {
            String tag = parser.getName();
            if ("src".equals(tag)) {
                parser.require(XmlPullParser.START_TAG, NS, "src");
                try {
                    uri = URIs.buildHttpUri(readText(parser));
                } catch (RuntimeException e) {
                    // Any failure while building the URI becomes a NO_URI MediagenException, which
                    // ends the whole parse.
                    throw new MediagenException(MediagenException.Code.NO_URI, e.getMessage());
                }
                parser.require(XmlPullParser.END_TAG, NS, "src");
            } else {
                skip(parser); // skip everything else
            }
        }
        if (uri == null) {
            throw new MediagenException(MediagenException.Code.NO_URI,
                    "Rendition source not found in Mediagen response");
        }

        // Durations here are in seconds. Example: with a virtual duration of 60, a rendition of
        // 300 is capped to 60 and a rendition of 30 stays 30. A rendition with no duration takes
        // the virtual 60. Without a virtual duration, the rendition's own value is kept.
        if (duration != null && renditionDuration != null) {
            // virtual clip duration can't exceed asset duration
            if (renditionDuration >= duration) {
                renditionDuration = duration;
            }
        } else if (duration != null) {
            renditionDuration = duration;
        }
        // convert to millis
        Long millisecondsDuration = renditionDuration != null
                ? Long.valueOf(renditionDuration * 1000L) : renditionDuration;

        // The src loop stopped on this end tag, so this checks that it belongs to the rendition.
        parser.require(XmlPullParser.END_TAG, NS, "rendition");

        VMNRendition.Cdn chosenCdn = VMNRendition.Cdn.forName(cdn);
        VMNRenditionImpl.Builder builder = new VMNRenditionImpl.Builder(uri, type)
                .cdn(chosenCdn)
                .duration(millisecondsDuration, TimeUnit.MILLISECONDS)
                .nielsenID3(isNielsenId3);

        // Alternatives are set only if all five rd attributes parse as integers. A missing one is
        // passed to parseInt as null and throws, so the warning is logged and the rendition is
        // built without them.
        try {
            int count = Integer.parseInt(rdCount);
            int minKbps = Integer.parseInt(rdMinKbps);
            int maxKbps = Integer.parseInt(rdMaxKbps);
            int minWidth = Integer.parseInt(rdMinWidth);
            int maxWidth = Integer.parseInt(rdMaxWidth);
            builder.alternatives(new RenditionAlternatives(
                    count, minKbps, maxKbps, minWidth, maxWidth
            ));
        } catch (NumberFormatException e) {
            PLog.w(TAG, "Failed to collect available renditions information", e);
        }

        return builder.build();
    }

    protected static StreamOffset parseTimezone(XmlPullParser parser) throws XmlPullParserException,
            IOException {
        parser.require(XmlPullParser.START_TAG, NS, "timezone");
        try {
            String offsetHoursValue = parser.getAttributeValue(NS, "offsetHours");
            if (offsetHoursValue == null) {
                return StreamOffset.NO_OFFSET;
            }
            try {
                // Example: offsetHours="-5" gives a five-hour negative offset. "0", a missing
                // attribute or non-numeric text all give NO_OFFSET.
                int offsetHours = Integer.parseInt(offsetHoursValue);
                if (offsetHours == 0) {
                    return StreamOffset.NO_OFFSET;
                }
                return new StreamOffset(offsetHours, TimeUnit.HOURS);
            } catch (NumberFormatException e) {
                PLog.w(TAG, String.format("Expected numeric timezone.offsetHours; got %s",
                        offsetHoursValue), e);
                // fall back to no offset
                return StreamOffset.NO_OFFSET;
            }

        } finally {
            // Runs after the return value is chosen and moves onto the timezone end tag. If the
            // element contains text or children, require fails here.
            parser.next();
            parser.require(XmlPullParser.END_TAG, NS, "timezone");
        }
    }

    private static Map<VMNClip.CaptionType, String> parseTranscript(final XmlPullParser parser)
            throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, NS, "transcript");

        // Keyed by caption type, so a second typographic element with the same format replaces the
        // first.
        Map<VMNClip.CaptionType, String> results = new EnumMap<>(VMNClip.CaptionType.class);

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("typographic")) {
                parseTypographic(parser, results);
            }
        }
        parser.require(XmlPullParser.END_TAG, NS, "transcript");
        return results;
    }

    private static void parseTypographic(
            final XmlPullParser parser,
            final Map<VMNClip.CaptionType, String> results
    ) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, NS, "typographic");
        try {
            String format = parser.getAttributeValue(NS, "format");
            // Formats are compared case-sensitively. Only "ttml" and "vtt" are stored, and their
            // src may be null, which the caller treats as no caption.
            if (format.equals("ttml")) {
                results.put(
                        VMNClip.CaptionType.TTML,
                        parser.getAttributeValue(NS, "src")
                );
            }
            if (format.equals("vtt")) {
                results.put(
                        VMNClip.CaptionType.WEBVTT,
                        parser.getAttributeValue(NS, "src")
                );
            }
        } finally {
            // As with timezone, the element must be empty for this step to land on its end tag.
            parser.next();
            parser.require(XmlPullParser.END_TAG, NS, "typographic");
        }
    }

    private static void parseMediagenError(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();
            if ("src".equals(tag)) {
                parser.require(XmlPullParser.START_TAG, NS, "src");
                // Report MediaGen error
                URI uri = URIs.buildHttpUri(readText(parser));
                String uriString = uri.toString();
                parser.require(XmlPullParser.END_TAG, NS, "src");
                // Thrown right after the src end tag is checked, so no siblings after src are
                // read.
                throw PlayerException.make(!uriString.contains("loc")
                                ? (uriString.contains("site")
                                ? MediagenService.MEDIAGEN_CONTEXT_ERROR
                                : MediagenService.MEDIAGEN_UNAVAIL_ERROR)
                                : MediagenService.MEDIAGEN_LOCATION_ERROR,
                        new Properties().put(PlayerException.ErrorUriKey, uri));
            } else {
                skip(parser); // skip everything else
            }
        }
    }

    /**
     * Leaves the parser on the element's end tag in both cases. For <src>x</src>, nextTag moves
     * from the text to the end tag. For <src/>, next() lands on the end tag at once and an empty
     * string is returned.
     */
    private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = "";
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }

    private static void skip(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        // Skip must start on a start tag, because the depth count begins at one open element.
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException("Skip called on non-open tag");
        }
        int depth = 1;
        // Example: for <a><b/></a>, depth goes 1, 2, 1, 0, and the loop stops on a's end tag. Text
        // and other events do not change the depth.
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }

    /**
     * Skips every remaining sibling element up to the enclosing end tag and stops on it, where a
     * successful item parse leaves the parser. This lets the caller's loop continue after a
     * rejected item. nextTag throws if it meets non-whitespace text.
     */
    private static void skipToAfterNextEndTag(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        // Called with the parser on the item's start tag or on a src end tag, so the first END_TAG
        // that nextTag returns at this level is the item's own.
        while (parser.nextTag() != XmlPullParser.END_TAG) {
            skip(parser);
        }
    }
}
