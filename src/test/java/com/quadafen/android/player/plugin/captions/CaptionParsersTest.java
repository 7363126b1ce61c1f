/*
 * Feeds small TTML and WebVTT documents through their parsers and checks the captions that come
 * out: timing, styles, regions, alignment and how text is split into lines and spans. TTML times
 * nest: a paragraph's begin adds to its div's, and an end may be given in frames at the declared
 * frame rate. Styles chain from the body through referenced styles down to spans, and an inline
 * value overrides an inherited one. A value the parser cannot read is passed to the error
 * handler's delegate as a non-fatal error instead of stopping the parse.
 */
package com.quadafen.android.player.plugin.captions;

import android.graphics.Color;

import com.quadafen.android.player.plugin.captions.model.Caption;
import com.quadafen.android.player.plugin.captions.model.CaptionDocument;
import com.quadafen.android.player.plugin.captions.model.Span;
import com.quadafen.android.player.plugin.captions.model.StyledElement;
import com.quadafen.util.BaseErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CaptionParsersTest {

    @Test
    public void ttmlTimesStylesRegionsAndLines() throws Exception {
        BaseErrorHandler errorHandler = new BaseErrorHandler();
        List<PlayerException> errors = new ArrayList<>();
        errorHandler.registerDelegate(errors::add);
        // Errors reach the test through the delegate registered on the handler, so the list counts
        // every reported problem.
        CaptionDocument document = new TTMLParser(errorHandler, new Properties()).parseStream(stream(
                "<tt xmlns='http://www.w3.org/ns/ttml' xmlns:tts='http://www.w3.org/ns/ttml#styling'"
                        + " xmlns:ttp='http://www.w3.org/ns/ttml#parameter' ttp:frameRate='25'><head>"
                        + "<styling><style xml:id='base' tts:color='#ffff00'/><style xml:id='boxed' style='base' tts:backgroundColor='#00000080'/></styling>"
                        + "<layout><region xml:id='top' tts:origin='10% 5%' tts:extent='80% 20%' tts:displayAlign='before'/></layout>"
                        + "</head><body style='boxed'><div region='top' begin='10s'>"
                        + "<p begin='00:00:01.500' end='00:00:02:05'>One<br/>two <span tts:fontStyle='italic' tts:color='white'>three</span></p>"
                        + "<p begin='3s' dur='500ms' tts:textAlign='center' tts:color='mauvish'>Four</p>"
                        + "</div></body></tt>"), "UTF-8");

        assertEquals(2, document.getCaptions().size());
        // The div begins at 10 s and the paragraph 1.5 s after it, so the first caption starts at
        // 11500 ms.
        Caption first = document.getCaptionForPosition(11500);
        assertEquals(11500, first.getBeginTime());
        // The end 00:00:02:05 is 2 s plus 5 frames at 25 per second, 200 ms, giving 10000 + 2200 =
        // 12200.
        assertEquals(12200, first.getEndTime());
        assertEquals(2, first.getLines().size());
        // The br splits the paragraph into two lines, "One" and then "two " followed by the span.
        Span three = first.getLines().get(1).get(1);
        assertEquals("three", three.getText());
        assertEquals(StyledElement.FontStyle.ITALIC, three.getFontStyle());
        // The span's own white overrides the yellow it would otherwise inherit.
        assertEquals(Color.WHITE, (int) three.getColor());
        // The half-transparent black background reaches the span from the body's boxed style.
        assertEquals(Color.argb(0x80, 0, 0, 0), (int) three.getBackgroundColor());
        // Yellow comes from base, which boxed pulls in through its style reference.
        assertEquals(Color.YELLOW, (int) first.getLines().get(0).get(0).getColor());
        assertEquals(10f, first.getOriginX().getValue(), 0);
        assertEquals(StyledElement.Unit.PERCENT, first.getExtentY().getUnit());
        assertEquals(StyledElement.DisplayAlign.BEFORE, first.getDisplayAlign());
        // The end is included; between captions there is none.
        assertSame(first, document.getCaptionForPosition(12200));
        // 12201 is one millisecond past the first caption and before the second starts at 13000.
        assertSame(Caption.EMPTY, document.getCaptionForPosition(12201));
        Caption second = document.getCaptionForPosition(13000);
        // With dur instead of end, the end is 13000 + 500 = 13500.
        assertEquals(13500, second.getEndTime());
        assertEquals(StyledElement.TextAlign.CENTER, second.getTextAlign());
        // An unreadable value is reported, not thrown.
        assertEquals(1, errors.size());
        assertEquals(PlayerException.Level.NONFATAL, errors.get(0).getLevel());
    }

    @Test
    public void webVttCuesWithTheirTagsAndSettings() throws Exception {
        // The NOTE block is skipped and "intro" is only the cue's identifier, so two cues remain.
        CaptionDocument document = new WebVTTParser().parseStream(stream("WEBVTT\n\nNOTE not a cue\n\n"
                + "intro\n00:01.000 --> 00:02.500\nHello <b>big</b> &amp; <i>small</i>\n<v Pip>world\n\n"
                + "01:00:00.000 --> 01:00:01.000 align:start line:10%\nLate\n"), "UTF-8");

        assertEquals(2, document.getCaptions().size());
        Caption hello = document.getCaptionForPosition(1000);
        assertEquals(2500, hello.getEndTime());
        List<Span> line = hello.getLines().get(0);
        // Tags split the line into spans, and the entity is decoded to a plain ampersand.
        assertEquals(List.of("Hello ", "big", " & ", "small"), List.of(line.get(0).getText(), line.get(1).getText(), line.get(2).getText(), line.get(3).getText()));
        assertEquals(StyledElement.FontWeight.BOLD, line.get(1).getFontWeight());
        assertEquals(StyledElement.FontStyle.ITALIC, line.get(3).getFontStyle());
        // The voice tag is dropped and its text becomes the cue's second line.
        assertEquals("world", hello.getLines().get(1).get(0).getText());
        // A cue without a line setting is placed at the bottom.
        assertEquals(StyledElement.DisplayAlign.AFTER, hello.getDisplayAlign());
        Caption late = document.getCaptionForPosition(3600500);
        // An hour-long timestamp gives 3600000 ms, and 3600500 falls inside that cue.
        assertEquals(3600000, late.getBeginTime());
        assertEquals(StyledElement.TextAlign.START, late.getTextAlign());
        // The line:10% setting puts the cue at the top.
        assertEquals(StyledElement.DisplayAlign.BEFORE, late.getDisplayAlign());
    }

    /**
     * Encodes as UTF-8 to match the charset name passed to each parser.
     */
    private static ByteArrayInputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }
}
