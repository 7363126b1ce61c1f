/*
 * Parses TTML in a single pass of an XmlPullParser, keeping a stack of Scope objects so each body,
 * div, p and span inherits style, region and timing from the element around it. Style and region
 * elements fill maps keyed by id as they are met. A p opens a list of lines, br starts a new line,
 * text becomes a Span with the innermost scope's style, and the end of the p builds a Caption with
 * its region and times. Style references resolve when the referencing element is read, so a style
 * counts only if it appears earlier in the document.
 */
package com.quadafen.android.player.plugin.captions;

import android.graphics.Color;
import android.util.Xml;

import com.quadafen.android.player.plugin.captions.model.Block;
import com.quadafen.android.player.plugin.captions.model.Caption;
import com.quadafen.android.player.plugin.captions.model.CaptionDocument;
import com.quadafen.android.player.plugin.captions.model.Length;
import com.quadafen.android.player.plugin.captions.model.Region;
import com.quadafen.android.player.plugin.captions.model.Span;
import com.quadafen.android.player.plugin.captions.model.Style;
import com.quadafen.android.player.plugin.captions.model.StyledElement;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a TTML document: the styles and regions of its head, and a caption for each p of its body,
 * with the lines that br elements break it into and a span for each run of text. Styles are
 * inherited from body to div, p and span; style and region references are resolved by xml:id.
 * Times are clock times (01:02:03.500, or frames after a third colon) or offsets (1.5s, 1500ms,
 * 2m, 1h, 10f, 100t), in ms from the start, counting the begin times of enclosing elements. A value
 * that can't be read is reported as a nonfatal error and left out.
 */
public class TTMLParser implements CaptionParser {
    /**
     * Group 1 holds hours, groups 2 and 3 hold minutes and seconds, group 4 holds the digits of a
     * fraction after a dot, and group 5 holds a frame count after a third colon, which may be
     * fractional.
     */
    private static final Pattern CLOCK_TIME = Pattern.compile("(\\d+):(\\d{2}):(\\d{2})(?:\\.(\\d+)|:(\\d+(?:\\.\\d+)?))?");
    /**
     * The number may have a fraction, and the unit must follow with no space; matches() needs the
     * whole value to fit.
     */
    private static final Pattern OFFSET_TIME = Pattern.compile("(\\d+(?:\\.\\d+)?)(h|ms|m|s|f|t)");

    private final ErrorHandler errorHandler;
    private final PropertyProvider properties;

    public TTMLParser(ErrorHandler errorHandler, PropertyProvider properties) {
        this.errorHandler = errorHandler;
        this.properties = properties;
    }

    /** What an element passes on to the elements inside it. */
    private static final class Scope {
        final StyledElement style = new StyledElement();
        String region;
        long beginMs;
        /**
         * Integer.MAX_VALUE stands for an open end, and it is passed down unchanged to child
         * scopes that give no end or dur.
         */
        long endMs = Integer.MAX_VALUE;
    }

    @Override
    public CaptionDocument parseStream(InputStream stream, String charset) throws XmlPullParserException, IOException {
        Map<String, Style> styles = new HashMap<>();
        Map<String, Region> regions = new HashMap<>();
        List<Caption> captions = new ArrayList<>();
        Block body = new Block();
        // These are the defaults until a tt element sets frameRate or tickRate, and they apply
        // only to times read after that tt.
        float frameRate = 30;
        float tickRate = 1;

        XmlPullParser parser = Xml.newPullParser();
        // With namespaces on, getName and getAttributeName give local names, so tt:p matches "p"
        // and xml:id matches "id".
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(stream, charset);

        Deque<Scope> scopes = new ArrayDeque<>();
        // The root scope stays at the bottom of the stack, because pops happen only on end tags
        // that match the four pushed element names. A size of 1 therefore means the parser is
        // outside body.
        scopes.push(new Scope());
        Scope paragraph = null;
        List<List<Span>> lines = null;

        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                switch (name) {
                    case "tt":
                        frameRate = floatAttribute(parser, "frameRate", frameRate);
                        tickRate = floatAttribute(parser, "tickRate", tickRate);
                        break;
                    case "style":
                        // A style is recorded only when the parser is outside every body, div, p
                        // and span, and the style's own style references resolve against styles
                        // defined before it.
                        if (paragraph == null && scopes.size() == 1) {
                            Style style = new Style();
                            applyStyles(parser, style, styles);
                            style.setId(attribute(parser, "id"));
                            styles.put(style.getId(), style);
                        }
                        break;
                    // Regions are recorded wherever they appear. A later region with the same id
                    // replaces the earlier one in the map.
                    case "region": {
                        Region region = new Region();
                        applyStyles(parser, region, styles);
                        region.setId(attribute(parser, "id"));
                        regions.put(region.getId(), region);
                        break;
                    }
                    case "body":
                    case "div":
                    case "p":
                    case "span": {
                        Scope scope = enter(parser, scopes.peek(), styles, frameRate, tickRate);
                        if (name.equals("body")) {
                            // The body's fully resolved style becomes the document-wide Block.
                            body.adoptValuesFromStyleExceptId(scope.style);
                        } else if (name.equals("p")) {
                            // The p's id is set on its scope's style so the caption can take it
                            // when the p ends.
                            scope.style.setId(attribute(parser, "id"));
                            paragraph = scope;
                            lines = new ArrayList<>();
                            // Every caption starts with one empty line, so text before the first
                            // br has a line to go into.
                            lines.add(new ArrayList<>());
                        }
                        scopes.push(scope);
                        break;
                    }
                    case "br":
                        // A br outside a p is ignored.
                        if (lines != null) lines.add(new ArrayList<>());
                        break;
                }
            } else if (event == XmlPullParser.TEXT && lines != null) {
                // The span takes the innermost open scope's style, so text inside a span gets that
                // span's style, and text directly in the p gets the p's style.
                StyledElement style = scopes.peek().style;
                Span span = new Span(style);
                span.setFontWeight(style.getFontWeight());
                span.setTextDecoration(style.getTextDecoration());
                span.setText(parser.getText());
                lines.get(lines.size() - 1).add(span);
            } else if (event == XmlPullParser.END_TAG) {
                String name = parser.getName();
                if (name.equals("body") || name.equals("div") || name.equals("p") || name.equals("span")) {
                    // This pop matches the push made when the same element opened, which keeps the
                    // scope stack in step with nesting.
                    scopes.pop();
                }
                if (name.equals("p") && paragraph != null) {
                    Region region = new Region();
                    // A missing or unknown region reference leaves the caption with an empty
                    // Region.
                    if (paragraph.region != null && regions.containsKey(paragraph.region)) {
                        region.adoptValuesFromStyleExceptId(regions.get(paragraph.region));
                    }
                    Caption caption = new Caption(lines, region);
                    caption.adoptValuesFromStyleExceptId(paragraph.style);
                    caption.setId(paragraph.style.getId());
                    caption.setBeginTime((int) paragraph.beginMs);
                    // The end is capped at Integer.MAX_VALUE before the cast to int, so an open
                    // end stays at that maximum.
                    caption.setEndTime((int) Math.min(paragraph.endMs, Integer.MAX_VALUE));
                    captions.add(caption);
                    paragraph = null;
                    lines = null;
                }
            }
        }
        return new CaptionDocument(regions, styles, body, captions, CaptionDocument.Type.TTML);
    }

    private Scope enter(XmlPullParser parser, Scope parent, Map<String, Style> styles, float frameRate, float tickRate) {
        Scope scope = new Scope();
        // Inheritance copies the parent's resolved style first and then applies the element's own
        // references and attributes on top.
        scope.style.adoptValuesFromStyleExceptId(parent.style);
        applyStyles(parser, scope.style, styles);
        String region = attribute(parser, "region");
        scope.region = region != null ? region : parent.region;
        scope.beginMs = parent.beginMs;
        scope.endMs = parent.endMs;
        Long begin = time(parser, "begin", frameRate, tickRate);
        Long end = time(parser, "end", frameRate, tickRate);
        Long duration = time(parser, "dur", frameRate, tickRate);
        // Begin and end are offsets from the parent's begin, and dur counts from the element's own
        // begin. For a div with begin=10s, a p with begin=2s and end=5s runs from 12000 to 15000
        // ms, while begin=2s and dur=1s gives 12000 to 13000 ms. When both end and dur are
        // present, end wins.
        if (begin != null) scope.beginMs = parent.beginMs + begin;
        if (end != null) {
            scope.endMs = parent.beginMs + end;
        } else if (duration != null) {
            scope.endMs = scope.beginMs + duration;
        }
        return scope;
    }

    /** Adopts the referenced styles in order, then the element's own style attributes. */
    private void applyStyles(XmlPullParser parser, StyledElement element, Map<String, Style> styles) {
        String references = attribute(parser, "style");
        if (references != null) {
            // References are separated by whitespace, and unknown ids are skipped without a
            // report. A later reference overrides an earlier one, and the element's own attributes
            // then override all of them.
            for (String reference : references.trim().split("\\s+")) {
                Style style = styles.get(reference);
                if (style != null) element.adoptValuesFromStyleExceptId(style);
            }
        }
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i).trim();
            // Any RuntimeException from one attribute is reported and only that attribute is
            // skipped. Examples are an unknown enum name, an origin with a single value, or a
            // colour that can't be parsed.
            try {
                switch (name) {
                    case "color":
                        element.setColor(color(value));
                        break;
                    case "backgroundColor":
                        element.setBackgroundColor(color(value));
                        break;
                    case "fontSize":
                        // Only the first of fontSize's values is used.
                        element.setFontSize(new Length(value.split("\\s+")[0]));
                        break;
                    case "fontStyle":
                        element.setFontStyle(value.equals("italic") || value.equals("oblique") ? StyledElement.FontStyle.ITALIC : StyledElement.FontStyle.NORMAL);
                        break;
                    case "fontWeight":
                        element.setFontWeight(value.equals("bold") ? StyledElement.FontWeight.BOLD : StyledElement.FontWeight.NORMAL);
                        break;
                    case "textDecoration":
                        // Any value starting with "no" maps to NONE. Other values must match an
                        // enum constant once upper-cased.
                        element.setTextDecoration(value.startsWith("no") ? StyledElement.TextDecoration.NONE
                                : StyledElement.TextDecoration.valueOf(value.toUpperCase()));
                        break;
                    case "textAlign":
                        element.setTextAlign(StyledElement.TextAlign.valueOf(value.toUpperCase(Locale.ROOT)));
                        break;
                    case "displayAlign":
                        element.setDisplayAlign(StyledElement.DisplayAlign.fromString(value));
                        break;
                    case "origin": {
                        String[] xy = value.split("\\s+");
                        element.setOriginX(new Length(xy[0]));
                        element.setOriginY(new Length(xy[1]));
                        break;
                    }
                    case "extent": {
                        String[] wh = value.split("\\s+");
                        element.setExtentX(new Length(wh[0]));
                        element.setExtentY(new Length(wh[1]));
                        break;
                    }
                }
            } catch (RuntimeException e) {
                report("Unreadable TTML " + name + " \"" + value + "\"", e);
            }
        }
    }

    /** #rrggbb, #rrggbbaa, rgb(r,g,b), rgba(r,g,b,a), transparent or a colour name. */
    private static int color(String value) {
        if (value.equals("transparent")) return Color.TRANSPARENT;
        if (value.startsWith("#") && value.length() == 9) {
            // The alpha pair moves to the front for Color.parseColor, which reads #aarrggbb; so
            // #ff000080 becomes #80ff0000.
            return Color.parseColor("#" + value.substring(7) + value.substring(1, 7));
        }
        if (value.startsWith("rgb")) {
            String[] parts = value.substring(value.indexOf('(') + 1, value.indexOf(')')).split(",");
            // Each component is an integer from 0 to 255, and alpha defaults to opaque. For
            // example, rgba(0,0,0,128) gives a half-transparent black.
            int alpha = parts.length > 3 ? Integer.parseInt(parts[3].trim()) : 255;
            return Color.argb(alpha, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        }
        // Everything else, #rrggbb and colour names included, goes to Color.parseColor, which
        // throws IllegalArgumentException on text it doesn't know.
        return Color.parseColor(value);
    }

    private Long time(XmlPullParser parser, String name, float frameRate, float tickRate) {
        String value = attribute(parser, name);
        if (value == null) return null;
        value = value.trim();
        Matcher clock = CLOCK_TIME.matcher(value);
        if (clock.matches()) {
            // For example, 01:02:03.500 gives 3723 s plus 0.5 s, which is 3723500 ms. At 30 fps,
            // 00:00:01:15 gives 1 s plus 15/30 s, which is 1500 ms.
            double seconds = Long.parseLong(clock.group(1)) * 3600 + Long.parseLong(clock.group(2)) * 60 + Long.parseLong(clock.group(3));
            if (clock.group(4) != null) seconds += Double.parseDouble("0." + clock.group(4));
            if (clock.group(5) != null) seconds += Double.parseDouble(clock.group(5)) / frameRate;
            return Math.round(seconds * 1000);
        }
        Matcher offset = OFFSET_TIME.matcher(value);
        if (offset.matches()) {
            double amount = Double.parseDouble(offset.group(1));
            switch (offset.group(2)) {
                // At 30 fps, 10f gives 333 ms. With the default tick rate of 1, 100t gives 100000
                // ms.
                case "h": return Math.round(amount * 3600_000);
                case "m": return Math.round(amount * 60_000);
                case "s": return Math.round(amount * 1000);
                case "ms": return Math.round(amount);
                case "f": return Math.round(amount * 1000 / frameRate);
                default: return Math.round(amount * 1000 / tickRate);
            }
        }
        // A value that fits neither form, such as "1.5" with no unit, is reported and returns
        // null, so enter keeps the inherited time.
        report("Unreadable TTML time " + name + "=\"" + value + "\"", null);
        return null;
    }

    private float floatAttribute(XmlPullParser parser, String name, float fallback) {
        String value = attribute(parser, name);
        try {
            // A frameRate or tickRate that can't be read keeps the current value, which is the
            // default or one set earlier.
            return value == null ? fallback : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            report("Unreadable TTML " + name + " \"" + value + "\"", e);
            return fallback;
        }
    }

    /** The value of the attribute with this local name, whatever its namespace, or null. */
    private static String attribute(XmlPullParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            // The first attribute with a matching local name is used, whatever its namespace.
            if (name.equals(parser.getAttributeName(i))) return parser.getAttributeValue(i);
        }
        return null;
    }

    private void report(String message, Throwable cause) {
        // Each report is a nonfatal PlayerException carrying CAPTION_LOAD_ERROR and the parser's
        // properties, and parsing continues after it. The cause is null for a time that matched
        // neither pattern.
        errorHandler.fail(PlayerException.make(CaptionsPlugin.CAPTION_LOAD_ERROR, cause, properties)
                .setLevel(PlayerException.Level.NONFATAL)
                .addMessage(message));
    }
}
