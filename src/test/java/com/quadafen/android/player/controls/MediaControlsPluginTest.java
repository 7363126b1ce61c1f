/*
 * Binds the media controls plugin, gives a player a hand-built view whose children carry the
 * control ids, and plays vid302 from the stub server. It then checks the end-time label and the
 * lower controls' visibility. It also checks that clicking play/pause pauses playback and that
 * clicking the fullscreen control toggles fullscreen.
 */
package com.quadafen.android.player.controls;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quadafen.android.R;
import com.quadafen.android.player.PlayerHarness;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.functional.Optional;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static com.quadafen.android.player.PlayerHarness.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaControlsPluginTest {
    private final PlayerHarness harness = new PlayerHarness();

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void controlsShowTheContentAndPauseAndToggleFullscreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The plugin is bound before newPlayer, so it attaches to the new player.
        MediaControlsPlugin plugin = MediaControlsPlugin.bindPlugin(harness.context);
        VMNVideoPlayerImpl player = harness.newPlayer();
        FrameLayout view = new FrameLayout(app);
        // No layout is inflated; plain views with the expected ids are enough for the plugin to
        // find its controls.
        View lower = child(view, new FrameLayout(app), R.id.lower_controls_root);
        View playPause = child(view, new View(app), R.id.controls_play_pause);
        View fullscreen = child(view, new View(app), R.id.controls_full_screen_selector);
        TextView endTime = child(view, new TextView(app), R.id.controls_end_time);
        player.setView(Optional.of(view));

        player.enqueue(harness.prepare("mgid:arc:video:blue.localhost:vid302"));
        assertTrue(idleUntil(() -> harness.events.contains("didProgress 0"), 30));
        // 00:45 is vid302's length as served by the stub server.
        assertTrue(idleUntil(() -> "00:45".equals(endTime.getText().toString()), 5));
        MediaControlsPlayerBinding binding = plugin.interfaceFor(player).get();
        // Shows the controls through the player's presenter, after which the lower controls must
        // be visible.
        binding.getPresenter().get().setShowing(true);
        assertEquals(View.VISIBLE, lower.getVisibility());

        // The didStop count is taken before the click, so only a new stop satisfies the wait.
        int stops = Collections.frequency(harness.events, "didStop");
        playPause.performClick();
        // willPlayWhenReady turns false as soon as the click runs; the didStop report comes only
        // once the looper runs.
        assertFalse(player.willPlayWhenReady());
        assertTrue(idleUntil(() -> Collections.frequency(harness.events, "didStop") > stops, 5));
        assertFalse(binding.isInFullscreen());
        fullscreen.performClick();
        assertTrue(binding.isInFullscreen());
    }

    /**
     * The id is set before the view is added, and the child is returned with its own type, so
     * TextView methods stay available.
     */
    private static <V extends View> V child(FrameLayout parent, V child, int id) {
        child.setId(id);
        parent.addView(child);
        return child;
    }
}
