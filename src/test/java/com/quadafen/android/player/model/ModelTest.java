/*
 * Checks how content identifiers are parsed and how playhead positions convert between an item's
 * overall timeline and the clips it is made of. The item fixture has two clips, of 90.5 s and 80
 * s, so it is 170.5 s long in all, and every position below is traced against those bounds. Each
 * clip gets its length from the duration of the rendition the clip helper builds for it.
 */
package com.quadafen.android.player.model;

import com.quadafen.util.time.TimePosition;

import org.junit.Test;

import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class ModelTest {
    private final VMNClip first = clip("ep201-1", 90500);
    private final VMNClip second = clip("ep201-2", 80000);
    private final VMNContentItem item = new VMNContentItemImpl.Builder(MGID.make("mgid:arc:episode:blue.localhost:ep201"), "blue")
            .fullEpisode(true).clips(Arrays.asList(first, second)).build();

    @Test
    public void mgidFields() {
        MGID mgid = MGID.make("mgid:arc:episode:blue.localhost:ep201");
        assertEquals("blue.localhost", mgid.getDomain());
        assertEquals("ep201", mgid.getContentIdentifier());
        assertEquals("mgid:arc:episode:blue.localhost", mgid.withoutContentIdentifier());
        assertEquals(mgid.asString(), mgid.toString());
        // Spaces around the string do not change the result: the padded form yields an equal
        // identifier.
        assertEquals(mgid, MGID.make(" mgid:arc:episode:blue.localhost:ep201 "));
        // A string without the leading scheme part is rejected outright rather than parsed
        // loosely.
        assertThrows(IllegalArgumentException.class, () -> MGID.make("arc:episode:ep201"));
    }

    @Test
    public void positionsConvertBetweenTheItemAndItsClips() {
        // 95 s is past the first clip's 90.5 s, so it lands in clip 1 at 95000 − 90500 = 4500 ms.
        PlayheadPosition.Indexed indexed = PlayheadPosition.absolutePosition(95, TimeUnit.SECONDS).asIndexed(item);
        assertEquals(1, indexed.getIndex());
        assertEquals(4500, indexed.getOffset(MILLISECONDS));
        assertEquals(PlayheadPosition.absolutePosition(95000, MILLISECONDS), indexed.asAbsolute(item));
        assertEquals(second, item.getClipContaining(PlayheadPosition.indexedPosition(1, 0, MILLISECONDS)));
        // The start of clip 1 is 90.5 s on the item's timeline, the first clip's whole length.
        assertEquals(TimePosition.make(90.5f), PlayheadPosition.toTimePosition(PlayheadPosition.indexedPosition(1, 0, MILLISECONDS), item));
        assertEquals(PlayheadPosition.absolutePosition(90500, MILLISECONDS), PlayheadPosition.fromTimePosition(TimePosition.make(90.5f), item));

        // 200 s is past the 170500 ms end, so it clamps to 170499, the last millisecond still
        // inside the item.
        assertEquals(PlayheadPosition.absolutePosition(170499, MILLISECONDS), PlayheadPosition.absolutePosition(200, TimeUnit.SECONDS).clampTo(item));
        assertEquals(PlayheadPosition.ZERO, PlayheadPosition.absolutePosition(-5, TimeUnit.SECONDS).clampTo(item));
        // The interval runs from 90500 ms (clip 1 at 0) back to 80000 ms, so its length is 80000 −
        // 90500 = −10500 and keeps its sign.
        assertEquals(-10500, PlayheadInterval.interval(PlayheadPosition.indexedPosition(1, 0, MILLISECONDS),
                PlayheadPosition.absolutePosition(80, TimeUnit.SECONDS), PlayheadChangeType.Seeked).getLength(item, MILLISECONDS));
        // A 45000 ms request on a 30000 ms rendition clamps to 29999, one below the end.
        assertEquals(29999, Model.clampToRendition(clip("x", 30000).getRendition(), 45000, MILLISECONDS));
    }

    private static VMNClip clip(String id, long durationMs) {
        return new VMNClipImpl.Builder(MGID.make("mgid:arc:clip:blue.localhost:" + id))
                .rendition(new VMNRenditionImpl.Builder(URI.create("http://127.0.0.1/media/" + id + "/master.m3u8"), VMNRendition.DeliveryType.HLS)
                        .duration(durationMs, MILLISECONDS).build())
                .build();
    }
}
