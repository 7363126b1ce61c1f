package com.quadafen.android.player.plugin.captions;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;

import com.quadafen.android.player.PlayerHarness;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.android.player.captions.R;
import com.quadafen.android.player.plugin.captions.view.CaptionsView;
import com.quadafen.functional.Optional;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.quadafen.android.player.PlayerHarness.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CaptionsPluginTest {
    private final PlayerHarness harness = new PlayerHarness();

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void captionsOfTheClipShowAtTheirTimesWhenTheSystemTurnsThemOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((CaptioningManager) app.getSystemService(Context.CAPTIONING_SERVICE)).setEnabled(true);
        CaptionsPlugin plugin = CaptionsPlugin.bindPlugin(harness.context);
        VMNVideoPlayerImpl player = harness.newPlayer();
        FrameLayout view = new FrameLayout(app);
        FrameLayout captionsRoot = new FrameLayout(app);
        captionsRoot.setId(R.id.captions_root);
        view.addView(captionsRoot);
        player.setView(Optional.of(view));

        // The clip's captions: 1-5 s "Bubbles up, bubbles down", 6-10 s "Bubbles all around!".
        player.enqueue(harness.prepare("mgid:arc:video:blue.localhost:vid301"));
        CaptionsController captions = plugin.interfaceFor(player).get();
        CaptionsView captionsView = captions.getCaptionsView();
        assertTrue(idleUntil(() -> text(captionsView).equals("[Bubbles up, bubbles down]"), 30));
        assertTrue(captions.areCaptionsAvailable());
        assertEquals(View.VISIBLE, captionsView.getVisibility());
        assertTrue(idleUntil(() -> text(captionsView).equals("[Bubbles all around!]"), 10));
        assertTrue(idleUntil(() -> text(captionsView).equals("[]"), 10));
    }

    private static String text(CaptionsView view) {
        return String.valueOf(view.getText());
    }
}
