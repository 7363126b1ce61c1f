/*
 * Plays vid302 with the MegaBeacon plugin bound under "blue-player", then inspects what the stub
 * server collected on its megabeacon route. Every post must carry the topic in its query and have
 * a non-null first event. Exactly one post across all hits may contain contentStarted.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.android.player.PlayerHarness;
import com.quadafen.android.player.VMNVideoPlayerImpl;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

import static com.quadafen.android.player.PlayerHarness.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MegaBeaconPluginTest {
    private final PlayerHarness harness = new PlayerHarness();

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void beaconsOfAPlayedItemReachTheCollectorOnceForTheTopic() throws Exception {
        MegaBeaconPlugin plugin = MegaBeaconPlugin.bindPlugin(harness.context, "blue-player");
        // Binding again with the same context and name returns the same plugin, not a second one.
        assertSame(plugin, MegaBeaconPlugin.bindPlugin(harness.context, "blue-player"));
        VMNVideoPlayerImpl player = harness.newPlayer();

        player.enqueue(harness.prepare("mgid:arc:video:blue.localhost:vid302"));
        assertTrue(idleUntil(() -> harness.events.contains("didEndContentItem true"), 120));
        // Beacons can reach the collector after the item ends, so the test waits up to 10 more
        // seconds for the first hit.
        assertTrue(idleUntil(() -> !harness.server.collected("megabeacon").isEmpty(), 10));

        List<StubServer.Hit> hits = harness.server.collected("megabeacon");
        for (StubServer.Hit hit : hits) {
            assertTrue(hit.query, hit.query.contains("__t=blue-player"));
            // The first element of each post's events array must not be null.
            assertFalse(new JSONObject(hit.body).getJSONArray("events").isNull(0));
        }
        // A text match on "contentStarted" across all hits; exactly one means the start was
        // reported once.
        long starts = hits.stream().filter(hit -> hit.body.contains("\"contentStarted\"")).count();
        assertEquals(1, starts);
    }
}
