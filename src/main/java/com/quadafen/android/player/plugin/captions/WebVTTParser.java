/*
 * Reads the whole stream into memory, decodes it with the given charset and rejects text that does
 * not start with WEBVTT. It then splits the text into blank-line-separated blocks and turns each
 * block that has a "-->" line into a Caption. The caption's text lines come from spans(), its
 * region defaults come from the region set up in parseStream and its cue settings can override
 * them, and its times come from time(). The captions are returned in document order inside a
 * CaptionDocument with no styles or regions.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.plugin.captions.model.Block;
import com.quadafen.android.player.plugin.captions.model.Caption;
import com.quadafen.android.player.plugin.captions.model.CaptionDocument;
import com.quadafen.android.player.plugin.captions.model.Region;
import com.quadafen.android.player.plugin.captions.model.Span;
import com.quadafen.android.player.plugin.captions.model.StyledElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a WebVTT document: a caption for each cue, with a line for each line of its text and a
 * span for each run between the b, i and u tags (other tags are dropped). Cues sit at the bottom,
 * centred, unless their align and line settings say otherwise. Blocks without a timing line
 * (NOTE, STYLE, REGION) are skipped.
 */
public class WebVTTParser implements CaptionParser {
    /**
     * Groups 1 and 2 are the start and end times: optional hours of any length, then exactly two
     * digits each for minutes and seconds and three for ms. Group 3 holds the rest of the line,
     * which is the cue settings.
     */
    private static final Pattern TIMING = Pattern.compile("((?:\\d+:)?\\d{2}:\\d{2}\\.\\d{3})\\s+-->\\s+((?:\\d+:)?\\d{2}:\\d{2}\\.\\d{3})(.*)");
    /**
     * Group 1 is "/" on a closing tag. Group 2 is the name up to the first space, dot or ">", so
     * "<i.loud>" gives "i" and "<v Bob>" gives "v".
     */
    private static final Pattern TAG = Pattern.compile("<(/?)([^>\\s.]*)[^>]*>");

    @Override
    public CaptionDocument parseStream(InputStream stream, String charset) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = stream.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
        // Every U+FEFF is removed before the header check, because a leading byte-order mark would
        // otherwise fail startsWith.
        String text = bytes.toString(charset).replace("\uFEFF", "");
        if (!text.startsWith("WEBVTT")) throw new IOException("Not a WebVTT document");

        List<Caption> captions = new ArrayList<>();
        // CRLF and lone CR become LF first so that one split pattern works for every line ending.
        // Lines holding only whitespace count as blank. The header block has no "-->" and is
        // skipped.
        for (String block : text.replace("\r\n", "\n").replace('\r', '\n').split("\n\\s*\n")) {
            String[] lines = block.trim().split("\n");
            int timingLine = 0;
            while (timingLine < lines.length && !lines[timingLine].contains("-->")) timingLine++;
            if (timingLine == lines.length) continue;
            Matcher timing = TIMING.matcher(lines[timingLine].trim());
            // A "-->" line that does not match TIMING aborts the whole document, for example
            // "1:02.000 --> 1:03.000" with a one-digit minute.
            if (!timing.matches()) throw new IOException("Unreadable WebVTT timing: " + lines[timingLine]);

            List<List<Span>> textLines = new ArrayList<>();
            // Each following line becomes its own list of spans.
            for (int i = timingLine + 1; i < lines.length; i++) textLines.add(spans(lines[i]));
            Region region = new Region();
            region.setTextAlign(StyledElement.TextAlign.CENTER);
            region.setDisplayAlign(StyledElement.DisplayAlign.AFTER);
            Caption caption = new Caption(textLines, region);
            // With no settings, group 3 trims to "", and that single empty entry matches no
            // prefix.
            for (String setting : timing.group(3).trim().split("\\s+")) {
                if (setting.startsWith("align:")) {
                    String align = setting.substring(6);
                    // "middle" is mapped by hand. Other values go through valueOf in upper case,
                    // so a name with no TextAlign constant throws IllegalArgumentException.
                    caption.setTextAlign(align.equals("middle") ? StyledElement.TextAlign.CENTER : StyledElement.TextAlign.valueOf(align.toUpperCase(Locale.ROOT)));
                } else if (setting.startsWith("line:") && setting.contains("%")) {
                    // "line:10%" gives 10, which is below 50, so the cue goes to the top (BEFORE).
                    // "line:50%" or "line:90%" keeps it at the bottom. Line numbers without "%"
                    // are ignored.
                    float line = Float.parseFloat(setting.substring(5, setting.indexOf('%')));
                    caption.setDisplayAlign(line < 50 ? StyledElement.DisplayAlign.BEFORE : StyledElement.DisplayAlign.AFTER);
                }
            }
            caption.setBeginTime(time(timing.group(1)));
            caption.setEndTime(time(timing.group(2)));
            captions.add(caption);
        }
        return new CaptionDocument(Collections.emptyMap(), Collections.emptyMap(), new Block(), captions, CaptionDocument.Type.WEBVTT);
    }

    /** hh:mm:ss.ttt or mm:ss.ttt, in ms. */
    private static int time(String value) {
        // "01:02:03.456" gives ((1*60+2)*60+3)*1000+456 = 3723456. "02:03.456" has no hours part
        // and gives 123456.
        String[] parts = value.split(":");
        int hours = parts.length == 3 ? Integer.parseInt(parts[0]) : 0;
        int minutes = Integer.parseInt(parts[parts.length - 2]);
        String[] seconds = parts[parts.length - 1].split("\\.");
        // TIMING guarantees three ms digits, so that part is added as it stands. The int holds up
        // to about 596 hours.
        return ((hours * 60 + minutes) * 60 + Integer.parseInt(seconds[0])) * 1000 + Integer.parseInt(seconds[1]);
    }

    /**
     * Splits the line at tags and gives each run between them the current bold, italic and
     * underline state. For example, "a <b>x</b> c" gives "a " plain, "x" bold and " c" plain. Any
     * other tag, such as a voice, class or timestamp tag, only ends a run.
     */
    private static List<Span> spans(String line) {
        List<Span> spans = new ArrayList<>();
        boolean bold = false;
        boolean italic = false;
        boolean underline = false;
        Matcher tag = TAG.matcher(line);
        int start = 0;
        while (true) {
            boolean found = tag.find();
            String run = line.substring(start, found ? tag.start() : line.length());
            // Adjacent tags leave empty runs, and these are skipped.
            if (!run.isEmpty()) {
                // Entities are unescaped only after tag splitting, so "&lt;b&gt;" stays text and
                // never becomes a tag.
                Span span = new Span(unescape(run));
                if (bold) span.setFontWeight(StyledElement.FontWeight.BOLD);
                if (italic) span.setFontStyle(StyledElement.FontStyle.ITALIC);
                if (underline) span.setTextDecoration(StyledElement.TextDecoration.UNDERLINE);
                spans.add(span);
            }
            if (!found) return spans;
            boolean open = tag.group(1).isEmpty();
            // A closing tag switches its flag off whatever the nesting, so "<b><b>x</b>y" leaves
            // "y" plain.
            switch (tag.group(2)) {
                case "b": bold = open; break;
                case "i": italic = open; break;
                case "u": underline = open; break;
            }
            start = tag.end();
        }
    }

    private static String unescape(String text) {
        // "&amp;" is replaced last, so "&amp;lt;" becomes the text "&lt;" and not "<".
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", "\u00A0")
                .replace("&lrm;", "\u200E").replace("&rlm;", "\u200F").replace("&amp;", "&");
    }
}
