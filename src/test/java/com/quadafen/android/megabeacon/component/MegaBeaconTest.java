/*
 * Checks that the beacon library holds tracked beacons in a queue and posts them as one JSON batch
 * to a local HTTP collector. The collector runs on loopback, and its handler records each
 * request's query and body into a blocking queue. The tests poll that queue with timeouts, so they
 * can assert either that a post arrived or that nothing was sent within a window. Trackers are
 * re-enabled before each test because the second test turns them off.
 */
package com.quadafen.android.megabeacon.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadafen.android.megabeacon.model.Beacon;
import com.quadafen.android.megabeacon.model.MegaBeaconConfiguration;
import com.quadafen.android.megabeacon.tracker.ITracker;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Queue, flush and disable rules of the beacon library, against a collector on this machine.
 */
public class MegaBeaconTest {

    private HttpServer collector;
    /**
     * Each entry is {query, body}, filled on the server's thread; polling it lets the test thread
     * wait for a post or time out with null.
     */
    private final BlockingQueue<String[]> posts = new LinkedBlockingQueue<>();
    private String collectorUrl;
    private final MegaBeacon megaBeacon = MegaBeacon.getInstance(null);

    @Before
    public void startCollector() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the collector URL is
        // built.
        collector = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        collector.createContext("/data/collect/v1/", exchange -> {
            final ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                final byte[] buffer = new byte[4096];
                // Reads until read reports no more bytes, so the whole request body is kept
                // whatever its size.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The query goes first and the body second, because the tests read post[0] and
            // post[1].
            posts.add(new String[]{exchange.getRequestURI().getQuery(), body.toString("UTF-8")});
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        collector.start();
        collectorUrl = "http://127.0.0.1:" + collector.getAddress().getPort() + "/data/collect/v1/";
        // Runs before every test, so a test that disables trackers leaves them off only for its
        // own run.
        megaBeacon.setAllTrackersEnabled(true);
    }

    @After
    public void stopCollector() {
        collector.stop(0);
    }

    private static Beacon beacon(final String name) {
        // Fixes every field except the name, so posted events can be told apart by name alone; the
        // data also holds a null value.
        return new Beacon.Builder().setBeaconVersion("1.0").setSession("s1").setName(name)
                .setBeaconType("event").addData("provider", "p1").addData("absent", null).build();
    }

    @Test
    public void aFullQueueIsPostedAtOnceAsJsonForItsAccount() throws Exception {
        // A long flush period means only the queue limit can trigger a post within this test.
        megaBeacon.setConfiguration(new MegaBeaconConfiguration.Builder().setFlushPeriod(3600).build());
        final ITracker tracker = megaBeacon.newTracker("account-1", collectorUrl);
        // Fills the queue to one below the limit; the one-second poll then shows this does not
        // post.
        for (int i = 0; i < MegaBeaconConfiguration.MAX_QUEUED_BEACONS - 1; i++) {
            tracker.trackBeacon(beacon("b" + i));
        }
        assertNull(posts.poll(1, TimeUnit.SECONDS));

        // This beacon reaches MAX_QUEUED_BEACONS and should trigger an immediate post.
        tracker.trackBeacon(beacon("last"));
        final String[] post = posts.poll(10, TimeUnit.SECONDS);
        // The tracker's account goes into the query as __t.
        assertEquals("__t=account-1", post[0]);
        final JsonArray events = JsonParser.parseString(post[1]).getAsJsonObject().getAsJsonArray("events");
        // All queued beacons go in one post, oldest first: b0 leads and last ends the array.
        assertEquals(MegaBeaconConfiguration.MAX_QUEUED_BEACONS, events.size());
        final JsonObject first = events.get(0).getAsJsonObject();
        assertEquals("b0", first.get("name").getAsString());
        assertEquals("event", first.get("beaconType").getAsString());
        assertEquals("s1", first.get("session").getAsString());
        assertEquals("p1", first.getAsJsonObject("data").get("provider").getAsString());
        assertEquals("last", events.get(events.size() - 1).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void theFlushPeriodPostsWhatIsQueuedAndDisablingDropsIt() throws Exception {
        // A short flush period, so queued beacons are posted without filling the queue.
        megaBeacon.setConfiguration(new MegaBeaconConfiguration.Builder().setFlushPeriod(1).build());
        final ITracker tracker = megaBeacon.newTracker("account-2", collectorUrl);
        tracker.trackBeacon(beacon("queued"));
        // Disabling after "queued" must drop it, and "while-disabled" must not be queued; the 2.5
        // s poll shows no post even though the flush period has passed.
        megaBeacon.setAllTrackersEnabled(false);
        tracker.trackBeacon(beacon("while-disabled"));
        assertNull(posts.poll(2500, TimeUnit.MILLISECONDS));

        megaBeacon.setAllTrackersEnabled(true);
        tracker.trackBeacon(beacon("periodic"));
        final String[] post = posts.poll(10, TimeUnit.SECONDS);
        final JsonArray events = JsonParser.parseString(post[1]).getAsJsonObject().getAsJsonArray("events");
        // Only "periodic" arrives, which shows the two earlier beacons were discarded rather than
        // held.
        assertEquals(1, events.size());
        assertEquals("periodic", events.get(0).getAsJsonObject().get("name").getAsString());
    }
}
