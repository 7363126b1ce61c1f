/*
 * Drives players through PlayerHarness against the stub server and checks the delegate events they
 * record. One test plays an episode to its end and checks the order of milestones. The other
 * checks error levels: a critical error moves playback to the next item, and a fatal error closes
 * the player, so a later enqueue is ignored.
 */
package com.quadafen.android.player;

import com.quadafen.android.auth.AuthBridge;
import com.quadafen.android.player.content.MediagenService;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.quadafen.android.player.PlayerHarness.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentSessionTest {
    private final PlayerHarness harness = new PlayerHarness();
    /**
     * Each test instance builds its own harness and player, and tearDown closes both.
     */
    private final VMNVideoPlayerImpl player = harness.newPlayer();
    private final List<String> events = harness.events;

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void sessionLoadsItsClipsFromTheServerAndPlaysThemToTheEnd() {
        player.enqueue(harness.prepare("mgid:arc:episode:blue.localhost:ep201"));

        // Waits up to 400 seconds of fake looper time.
        assertTrue("content item ended", idleUntil(() -> events.contains("didEndContentItem true"), 400));

        assertEquals(Collections.emptyList(), harness.errors);
        List<String> milestones = new ArrayList<>(events);
        // Progress, play and stop events depend on timer timing, so they are removed and the
        // remaining milestones are compared in exact order.
        milestones.removeIf(e -> e.startsWith("didProgress") || e.equals("didPlay") || e.equals("didStop"));
        assertEquals(List.of(
                "didLoadContentItem", "didStartContentItem",
                "didLoadClip ep201-1", "didStartClip ep201-1", "didEndClip ep201-1 true", "didUnloadClip ep201-1",
                "didLoadClip ep201-2", "didStartClip ep201-2", "didEndClip ep201-2 true",
                "didEndContentItem true"), milestones);
        // Progress ticks come from the player's timer, so one may land before the play report.
        List<String> reports = new ArrayList<>(events);
        reports.removeIf(e -> e.startsWith("didProgress"));
        // With progress removed, didPlay must directly follow the first clip's start.
        assertEquals("didPlay", reports.get(reports.indexOf("didStartClip ep201-1") + 1));
        // Progress is recorded as the index of the clip holding the playhead, so ticks must appear
        // for both clips, 0 and 1.
        assertTrue(events.contains("didProgress 0") && events.contains("didProgress 1"));
        VMNClip second = player.getCurrentContentItem().get().getClip(1);
        // The second clip's 80 s duration comes from the server's data for ep201.
        assertEquals(80000L, (long) second.getDuration(TimeUnit.MILLISECONDS).get());
    }

    @Test
    public void criticalErrorSkipsToTheNextItemAndFatalErrorClosesThePlayer() {
        // ep102 needs a TV provider, and no media token comes along: mediagen refuses its clips.
        player.enqueue(harness.prepare("mgid:arc:episode:blue.localhost:ep102"));
        player.enqueue(harness.prepare("mgid:arc:video:blue.localhost:vid302"));

        // The player moves to the next item before it reports the error, so both are awaited.
        List<PlayerException> errors = harness.errors;
        // Waits for both errors and the start of vid302, because the switch to the next item comes
        // before the error report.
        assertTrue("next item started", idleUntil(() -> events.contains("didStartClip vid302-1") && errors.size() >= 2, 60));
        // The auth bridge reports its error first, and mediagen's refusal follows it.
        assertEquals(List.of(AuthBridge.AUTH_ERROR, MediagenService.MEDIAGEN_AUTH_ERROR),
                List.of(errors.get(0).getErrorCode(), errors.get(1).getErrorCode()));
        assertEquals(PlayerException.Level.CRITICAL, errors.get(1).getLevel());

        // A FATAL error is raised directly through the context's error handler instead of being
        // produced by the server.
        harness.context.getErrorHandler().fail(PlayerException.make(ErrorCode.GENERAL_ERROR).setLevel(PlayerException.Level.FATAL));
        assertTrue("item unloaded", idleUntil(() -> events.contains("didUnloadContentItem"), 10));
        // The item ends unsuccessfully just before it is unloaded.
        assertEquals("didEndContentItem false", events.get(events.indexOf("didUnloadContentItem") - 1));
        player.enqueue(harness.prepare("mgid:arc:video:blue.localhost:vid301"));
        // The condition is never true, so this runs the full 10 s to give the player time to react
        // to the new item.
        idleUntil(() -> false, 10);
        // Nothing follows the unload, which shows the closed player did not load vid301.
        assertEquals("didUnloadContentItem", events.get(events.size() - 1));
    }
}
