/*
 * Extracts ad cue points from an MRSS document stored in a content item's extensions and checks
 * there is one set per clip. The feed describes two items, but the content item holds only the
 * first clip. Cues for the missing clip are dropped silently, without an error.
 */
package com.quadafen.android.player.content;

import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.VMNClipImpl;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentItemImpl;
import com.quadafen.android.player.model.VMNRendition;
import com.quadafen.android.player.model.VMNRenditionImpl;
import com.quadafen.util.PlayerException;
import com.quadafen.util.time.TimePosition;

import org.junit.Test;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class MediaRssServiceTest {

    @Test
    public void cuePointsOfTheItemsThatHaveClipsAndNoErrorForTheRest() {
        // The feed has two items; the second clip was skipped, so the content item holds one.
        VMNContentItem.Builder builder = new VMNContentItemImpl.Builder(MGID.make("mgid:arc:video:blue.localhost:vid9"), "blue")
                .clips(Collections.singletonList(new VMNClipImpl.Builder(MGID.make("mgid:arc:clip:blue.localhost:vid9-1"))
                        .rendition(new VMNRenditionImpl.Builder(URI.create("http://127.0.0.1/m.m3u8"), VMNRendition.DeliveryType.HLS)
                                .duration(120L, TimeUnit.SECONDS).build())
                        .build()));
        // The document is stored under MediaRssDocumentKey, the key the service reads it from.
        builder.extensions.put(MediaRssService.MediaRssDocumentKey, "<rss xmlns:media=\"http://search.yahoo.com/mrss/\"><channel>"
                + item("vid9-1", "<media:category scheme=\"urn:mtvn:ad_cue_point\">30</media:category>"
                        + "<media:category scheme=\"urn:mtvn:ad_cue_point\">120</media:category>")
                + item("vid9-2", "<media:category scheme=\"urn:mtvn:ad_cue_point\">15</media:category>")
                + "</channel></rss>");
        // Any error the service reports is collected here, and the test expects none.
        List<PlayerException> errors = new ArrayList<>();

        // Passes the built content item and a sink for errors.
        List<NavigableSet<TimePosition>> cues = MediaRssService.getAdCuepointsSegmentListFromMrssDocument(builder.build(), errors::add);

        assertEquals(Collections.emptyList(), errors);
        // One set, for vid9-1 only. The cue at 120 equals the clip's 120 s duration and comes back
        // as 119.999, just inside the clip. The cue at 15 for vid9-2 appears nowhere.
        assertEquals(Collections.singletonList(new TreeSet<>(List.of(TimePosition.make(30f), TimePosition.make(119.999f)))), cues);
    }

    /**
     * Wraps the cue categories in an MRSS item whose guid is the clip's mgid and whose media
     * content lasts 120 s.
     */
    private static String item(String id, String categories) {
        return "<item><guid>mgid:arc:clip:blue.localhost:" + id + "</guid><media:group>"
                + "<media:content url=\"http://127.0.0.1/m.m3u8\" duration=\"120\"/>" + categories + "</media:group></item>";
    }
}
