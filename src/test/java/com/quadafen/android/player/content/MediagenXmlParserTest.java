/*
 * Parses a mediagen package written without whitespace between elements into a clip builder. It
 * checks the rendition source and that a caption entry without a src is skipped.
 */
package com.quadafen.android.player.content;

import android.util.Xml;

import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNClipImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediagenXmlParserTest {

    @Test
    public void aResponseWithoutWhitespaceKeepsEveryItemAndSkipsACaptionWithoutSrc() throws Exception {
        // The overlay item is appended twice after the video item, so parsing must continue past
        // several items.
        String overlay = "<item placement=\"top\" format=\"png\" startTime=\"0\" duration=\"5\" width=\"100\" height=\"50\""
                + " xPercent=\"10\" yPercent=\"10\"><src>http://127.0.0.1/logo.png</src></item>";
        VMNClipImpl.Builder clip = new VMNClipImpl.Builder(MGID.make("mgid:arc:clip:blue.localhost:ep101-1"));

        // The error callback throws, so any problem the parser reports fails the test.
        new MediagenXmlParser(Xml.newPullParser()).parseXml(clip, "<package version=\"1.0\"><video><item>"
                + "<rendition duration=\"95\" type=\"application/x-mpegURL\"><src>http://127.0.0.1/master.m3u8</src></rendition>"
                + "<transcript><typographic format=\"ttml\"/><typographic format=\"vtt\" src=\"http://127.0.0.1/ep.vtt\"/></transcript>"
                + "</item>" + overlay + overlay + "</video></package>", (message, e) -> {
            throw new AssertionError(message, e);
        });

        // The rendition's src becomes the clip rendition's source.
        assertEquals(URI.create("http://127.0.0.1/master.m3u8"), clip.rendition.getSource());
        // The ttml entry has no src and is left out; only the vtt entry remains, under WEBVTT.
        assertEquals(Collections.singletonMap(VMNClip.CaptionType.WEBVTT, URI.create("http://127.0.0.1/ep.vtt")), clip.captions);
    }
}
