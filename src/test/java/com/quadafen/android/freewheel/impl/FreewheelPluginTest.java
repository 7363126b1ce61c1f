/*
 * Tests FreewheelPlugin on a harness player. start() binds the plugin, shows the player on a view
 * that holds the ad frame, and adds each ad slot's start and end to the harness events. milestones
 * filters out progress, play and stop events, so each test can compare the whole ordered list. The
 * tests cover a preroll and a midroll placed around the content, ad slots skipped during an ad
 * holiday, and a failed ad request that is reported as nonfatal while the content still plays. The
 * third test points the server at a changed copy of the data through a system property, which
 * tearDown clears again.
 */
package com.quadafen.android.freewheel.impl;

import static com.quadafen.android.player.PlayerHarness.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.freewheel.R;
import com.quadafen.android.player.PlayerHarness;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.functional.Optional;
import com.quadafen.util.PlayerException;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ad plugin on a player that plays from the server stand-in, with the ad SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreewheelPluginTest {
    /**
     * A new folder for each test, used only by the test that copies the data.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PlayerHarness harness;
    private FreewheelPlugin plugin;
    private VMNVideoPlayerImpl player;
    private List<String> events;

    /** A player with the plugin, shown on a view with the ad frame; slot starts and ends join its events. */
    private void start() {
        harness = new PlayerHarness();
        // Bound before the player is made, on the same context.
        plugin = FreewheelPlugin.bindPlugin(harness.context, FreewheelPlugin.HandleClicks.APPLICATION, false, false, null);
        player = harness.newPlayer();
        events = harness.events;
        final Application app = RuntimeEnvironment.getApplication();
        final FrameLayout root = new FrameLayout(app);
        final FrameLayout adFrame = new FrameLayout(app);
        adFrame.setId(R.id.fw_ad_frame);
        root.addView(adFrame);
        // The view holds the ad frame under the id the plugin uses.
        player.setView(Optional.of(root));
        // Registers on this player's plugin interface, so slot events are recorded with the player
        // events in one list.
        plugin.interfaceFor(player).get().registerDelegate(new FreewheelPluginController.DelegateBase() {
            @Override
            public void slotStarted(FWAdSlot slot) {
                // Recorded as "start " plus the slot's custom id, for example "start pre".
                events.add("start " + slot.getCustomId());
            }

            @Override
            public void slotEnded(FWAdSlot slot, boolean completed) {
                // Recorded as "end", the id and whether the slot completed, for example "end pre
                // true".
                events.add("end " + slot.getCustomId() + " " + completed);
            }
        });
    }

    private List<String> milestones() {
        final List<String> milestones = new ArrayList<>(events);
        // These events may repeat any number of times while playing, so they are dropped to keep
        // the expected lists fixed.
        milestones.removeIf(e -> e.startsWith("didProgress") || e.equals("didPlay") || e.equals("didStop"));
        return milestones;
    }

    @After
    public void tearDown() {
        // Only the failed-request test sets this property. Clearing it lets later tests use the
        // default data.
        System.clearProperty("stubserver.data");
        harness.close();
    }

    @Test
    public void aVideoWithAdsPlaysItsPrerollAndMidrollInOrderAroundTheContent() {
        start();
        player.enqueue(harness.prepare("mgid:arc:episode:blue.localhost:ep201"));

        // Waits for the preroll slot to end.
        assertTrue("preroll ended", idleUntil(() -> events.contains("didEndAds"), 60));
        // A completed slot starts the ad holiday; 90 s of content end it before the midroll.
        assertTrue(plugin.getAdHolidayCounter().isOnHoliday());
        assertTrue("content item ended", idleUntil(() -> events.contains("didEndContentItem true"), 600));

        // The midroll slot's custom id.
        final String midroll = "mid_mgid:arc:clip:blue.localhost:ep201-2_90";
        // Each slot sends these events in this order.
        final List<String> ads = List.of("didBeginAds", "didPlayAd", "didBeginAdInstance", "didEndAdInstance", "didStopAd");
        // Each slot plays before its clip starts, so the content stands still under the ad.
        final List<String> expected = new ArrayList<>(List.of("didLoadContentItem", "didStartContentItem",
                "didLoadClip ep201-1", "start pre"));
        // The preroll plays after the first clip loads and before it starts.
        expected.addAll(ads);
        // The midroll slot starts after the second clip loads and before that clip starts.
        expected.addAll(List.of("end pre true", "didEndAds", "didStartClip ep201-1", "didEndClip ep201-1 true",
                "didUnloadClip ep201-1", "didLoadClip ep201-2", "start " + midroll));
        expected.addAll(ads);
        expected.addAll(List.of("end " + midroll + " true", "didEndAds", "didStartClip ep201-2",
                "didEndClip ep201-2 true", "didEndContentItem true"));
        // Compares the whole ordered list, so any extra, missing or reordered milestone fails.
        assertEquals(expected, milestones());
        // A normal run reports no errors at all.
        assertEquals(List.of(), harness.errors);
    }

    @Test
    public void onAnAdHolidayTheSlotsAreSkipped() {
        start();
        // The holiday starts before anything is enqueued, so no slot plays for this item.
        plugin.getAdHolidayCounter().startAdHoliday(10, TimeUnit.MINUTES);
        player.enqueue(harness.prepare("mgid:arc:episode:blue.localhost:ep201"));

        assertTrue("content item ended", idleUntil(() -> events.contains("didEndContentItem true"), 600));
        // Only content events remain: no slot start or end and no ad events.
        assertEquals(List.of("didLoadContentItem", "didStartContentItem", "didLoadClip ep201-1", "didStartClip ep201-1",
                "didEndClip ep201-1 true", "didUnloadClip ep201-1", "didLoadClip ep201-2", "didStartClip ep201-2",
                "didEndClip ep201-2 true", "didEndContentItem true"), milestones());
        // 170 s of content took that much off the ten minutes.
        assertTrue(plugin.getAdHolidayCounter().isOnHoliday());
    }

    @Test
    public void aFailedAdRequestIsReportedAndTheContentPlaysWithoutAds() throws Exception {
        // The same data, but for an ad network the ad server does not know.
        final Path data = folder.getRoot().toPath().resolve("data");
        // A relative path, resolved against the working directory the tests run in.
        final Path original = Paths.get("stubs/server/data");
        // Files.walk yields each directory before what it contains, starting with the root. The
        // root relativizes to "", which maps onto data itself, and copying a directory creates an
        // empty one, so every file's parent exists before the file is copied.
        try (Stream<Path> files = Files.walk(original)) {
            for (Path file : files.collect(Collectors.toList())) {
                Files.copy(file, data.resolve(original.relativize(file).toString()));
            }
        }
        final Path playerData = data.resolve("player.json");
        // Changes only this exact text in player.json; the rest of the data stays as it was.
        Files.write(playerData, new String(Files.readAllBytes(playerData), StandardCharsets.UTF_8)
                .replace("\"freewheelNetworkID\": 82124", "\"freewheelNetworkID\": 0").getBytes(StandardCharsets.UTF_8));
        // Set before start(), the property points at the copied data; tearDown clears it.
        System.setProperty("stubserver.data", data.toString());
        start();
        player.enqueue(harness.prepare("mgid:arc:video:blue.localhost:vid302"));

        assertTrue("content item ended", idleUntil(() -> events.contains("didEndContentItem true"), 300));
        // No slot events appear; the content plays straight through.
        assertEquals(List.of("didLoadContentItem", "didStartContentItem", "didLoadClip vid302-1", "didStartClip vid302-1",
                "didEndClip vid302-1 true", "didEndContentItem true"), milestones());
        final List<String> errors = new ArrayList<>();
        for (PlayerException e : harness.errors) {
            // Every reported error must be nonfatal, or the content would not have finished.
            assertEquals(PlayerException.Level.NONFATAL, e.getLevel());
            errors.add(e.getErrorCode().toString());
        }
        // At least one error code names the ad SDK failure.
        assertTrue(errors.toString(), errors.stream().anyMatch(e -> e.contains("FREEWHEEL_ERROR")));
        // No slot completed, so no ad holiday started.
        assertFalse(plugin.getAdHolidayCounter().isOnHoliday());
    }
}
