/*
 * Tests the Bento reporting hub end to end against the shared StubServer. initialized registers an
 * observer, starts the hub and waits until the hub reports its app config loaded. await polls a
 * condition under a 20 s limit while idling the main looper. collected searches the "megabeacon"
 * hits, and heartbeatSession rebuilds the calls of the last heartbeat session for one item. The
 * tests report a page view and play a video once with an ad and once twice, then wait for the
 * matching beacons and heartbeat calls.
 */
package com.quadafen.android.bento;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.quadafen.android.bento.event.EventReceiver;
import com.quadafen.android.bento.report.BasicPageReport;
import com.quadafen.android.freewheel.R;
import com.quadafen.android.freewheel.impl.FreewheelPlugin;
import com.quadafen.android.player.PlayerHarness;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.functional.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The reporting hub against the server stand-in: its app config comes from the config service,
 * and a reported page view and the heartbeat events of a played video reach the beacon collector,
 * the video's media heartbeat session the heartbeat collector.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BentoTest {

    /**
     * Fails with the given label once 20 s have passed. Each pass idles the main looper, so tasks
     * posted to it run while the test thread waits.
     */
    static void await(final String what, final BooleanSupplier condition) throws InterruptedException {
        final long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * A hit matches when its query contains the query text and its body contains every part. With
     * no parts, only the query is checked. For example, a pageview hit needs "__t=blue_bento" in
     * the query and both the beaconType and channel fragments in the body.
     */
    static boolean collected(final StubServer server, final String query, final String... bodyParts) {
        return server.collected("megabeacon").stream().anyMatch(hit -> {
            boolean all = hit.query.contains(query);
            for (final String part : bodyParts) {
                // The &= keeps the result false once any one part is missing.
                all &= hit.body.contains(part);
            }
            return all;
        });
    }

    /** The calls of the last heartbeat session started for the item, as the heartbeat collector received them. */
    static List<String> heartbeatSession(final StubServer server, final String itemId) {
        final List<String> calls = new ArrayList<>();
        String session = null;
        try {
            // Hits come in the order received, so the last matching sessionStart wins.
            for (final StubServer.Hit hit : server.collected("heartbeat")) {
                final JSONObject body = new JSONObject(hit.body);
                // The call name is the last path segment, for example "sessionEnd".
                final String call = hit.path.substring(hit.path.lastIndexOf('/') + 1);
                // A sessionStart for this item begins a new session and clears the calls gathered
                // so far. The sessionStart itself is then added by the check below, so it always
                // comes first.
                if (call.equals("sessionStart") && itemId.equals(body.getJSONObject("info").optString("id"))) {
                    session = body.getString("session");
                    calls.clear();
                }
                // optString returns "" when a body has no session, so such hits are skipped
                // instead of throwing.
                if (session != null && session.equals(body.optString("session"))) {
                    calls.add(call);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON fails the test, as does a sessionStart without an info object.
            throw new AssertionError(e);
        }
        return calls;
    }

    /** Starts the hub as the app does; it loads its app config from the server stand-in. */
    static StubServer initialized() throws InterruptedException {
        // The same server for every test, so its hits pile up across tests.
        final StubServer server = StubServer.shared();
        final CountDownLatch configLoaded = new CountDownLatch(1);
        // The observer is added before init so the config-loaded event cannot come before it is
        // listening.
        Bento.addObserver(new EventReceiver() {
            @Override
            protected void onAppConfigLoaded() {
                configLoaded.countDown();
            }
        });
        Bento.init(RuntimeEnvironment.getApplication());
        // Returns only after the app config has loaded, so every test starts with a configured
        // hub.
        await("the app config", () -> configLoaded.getCount() == 0);
        return server;
    }

    @Test
    public void aReportedPageViewReachesTheCollector() throws Exception {
        final StubServer server = initialized();
        final BasicPageReport report = new BasicPageReport();
        report.pageName = "blue:lobby";
        report.channel = "lobby";
        Bento.report(report);

        // The page view must arrive as a pageview beacon carrying the channel set above.
        await("the page view beacon", () -> collected(server, "__t=blue_bento", "\"beaconType\":\"pageview\"", "\"channel\":\"lobby\""));
    }

    @Test
    public void aPlayedVideoWithAnAdSendsItsHeartbeatEventsToTheCollector() throws Exception {
        final StubServer server = initialized();
        final PlayerHarness harness = new PlayerHarness();
        try {
            // Binds the ad plugin to the harness context so the video plays its ad slot.
            FreewheelPlugin.bindPlugin(harness.context, FreewheelPlugin.HandleClicks.APPLICATION, false, false, null);
            Bento.setPlayerContext(harness.context);
            final VMNVideoPlayerImpl player = harness.newPlayer();
            final FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
            final FrameLayout adFrame = new FrameLayout(RuntimeEnvironment.getApplication());
            // Gives the plugin the ad frame it looks for on the player's view.
            adFrame.setId(R.id.fw_ad_frame);
            root.addView(adFrame);
            player.setView(Optional.of(root));
            player.enqueue(harness.prepare("mgid:arc:video:blue.localhost:vid302"));

            assertTrue("content item ended", PlayerHarness.idleUntil(() -> harness.events.contains("didEndContentItem true"), 300));
            // An ad and its clip each send their own videoEvent beacon, so both activities must
            // show up.
            await("the ad and clip heartbeats", () ->
                    collected(server, "__t=blue_bento", "\"beaconType\":\"videoEvent\"", "\"activity\":\"adStart\"")
                    && collected(server, "__t=blue_bento", "\"beaconType\":\"videoEvent\"", "\"activity\":\"clipStart\""));
            // Waits for sessionEnd so the session checked below is complete.
            await("the heartbeat session's end", () -> heartbeatSession(server, "mgid:arc:video:blue.localhost:vid302").contains("sessionEnd"));
            final List<String> calls = heartbeatSession(server, "mgid:arc:video:blue.localhost:vid302");
            // play must come after sessionStart (index above 0) and before complete. A missing
            // complete gives index -1, so the check fails.
            assertTrue(calls.toString(), calls.indexOf("play") > 0 && calls.indexOf("play") < calls.indexOf("complete"));
        } finally {
            harness.close();
        }
    }

    @Test
    public void aVideoPlayedAgainOnTheSamePlayerSendsPlayInItsNewSession() throws Exception {
        final StubServer server = initialized();
        final PlayerHarness harness = new PlayerHarness();
        try {
            Bento.setPlayerContext(harness.context);
            // Earlier tests have already sent heartbeats to this shared server, so only hits after
            // this count are counted.
            final int earlier = server.collected("heartbeat").size();
            final VMNVideoPlayerImpl player = harness.newPlayer();
            player.enqueue(harness.prepare("mgid:arc:video:blue.localhost:vid302"));
            // The same item twice on one player, which gives two heartbeat sessions for the same
            // id.
            player.enqueue(harness.prepare("mgid:arc:video:blue.localhost:vid302"));

            assertTrue("both plays ended", PlayerHarness.idleUntil(() -> harness.events.stream().filter("didEndContentItem true"::equals).count() == 2, 300));
            // Two sessionEnd calls since the count above mean both sessions have closed.
            await("the second session's end", () -> server.collected("heartbeat").stream().skip(earlier).filter(hit -> hit.path.endsWith("/sessionEnd")).count() == 2);
            // heartbeatSession returns the last session, which here is the second play.
            final List<String> calls = heartbeatSession(server, "mgid:arc:video:blue.localhost:vid302");
            assertTrue(calls.toString(), calls.indexOf("play") > 0 && calls.indexOf("play") < calls.indexOf("complete"));
        } finally {
            harness.close();
        }
    }
}
