/*
 * Runs the captions plugin in two ways: through a player playing a clip, and by drawing a captions
 * view straight into a bitmap. The player test switches system captioning on, gives the player a
 * view that holds a captions root and waits for each cue's text to appear and then clear. The
 * drawing test lays out a 1000 px square view, limits the captions to an area given in percent,
 * draws it and scans the pixels for the box the text actually covers.
 */
package com.quadafen.android.player.plugin.captions;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;

import com.quadafen.android.player.PlayerHarness;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.android.player.captions.R;
import com.quadafen.android.player.plugin.captions.model.Length;
import com.quadafen.android.player.plugin.captions.view.CaptionsView;
import com.quadafen.functional.Optional;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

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
        // Releases what the harness set up, after every test.
        harness.close();
    }

    @Test
    public void captionsOfTheClipShowAtTheirTimesWhenTheSystemTurnsThemOn() {
        Application app = RuntimeEnvironment.getApplication();
        // System captioning is switched on through the Robolectric shadow, as the test's name
        // requires.
        shadowOf((CaptioningManager) app.getSystemService(Context.CAPTIONING_SERVICE)).setEnabled(true);
        CaptionsPlugin plugin = CaptionsPlugin.bindPlugin(harness.context);
        VMNVideoPlayerImpl player = harness.newPlayer();
        FrameLayout view = new FrameLayout(app);
        FrameLayout captionsRoot = new FrameLayout(app);
        // The player's view holds a child with the captions root id.
        captionsRoot.setId(R.id.captions_root);
        view.addView(captionsRoot);
        player.setView(Optional.of(view));

        // The clip's captions: 1-5 s "Bubbles up, bubbles down", 6-10 s "Bubbles all around!".
        player.enqueue(harness.prepare("mgid:arc:video:blue.localhost:vid301"));
        CaptionsController captions = plugin.interfaceFor(player).get();
        CaptionsView captionsView = captions.getCaptionsView();
        // The view's text is its lines in bracketed list form, so one line reads "[...]".
        assertTrue(idleUntil(() -> text(captionsView).equals("[Bubbles up, bubbles down]"), 30));
        assertTrue(captions.areCaptionsAvailable());
        assertEquals(View.VISIBLE, captionsView.getVisibility());
        assertTrue(idleUntil(() -> text(captionsView).equals("[Bubbles all around!]"), 10));
        // After the last cue ends at 10 s, the view holds no lines and reads "[]".
        assertTrue(idleUntil(() -> text(captionsView).equals("[]"), 10));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void captionLinesStayInsideTheirArea() {
        // A strip at the bottom tenth of the screen holds one line, not as many as fit across it.
        Rect strip = drawnBounds("90%", "10%", "Bubbles up", "bubbles down", "Bubbles all around");
        // A 90% origin with a 10% extent is rows 900 to 1000 of the 1000 px view.
        assertTrue(strip.toString(), strip.top >= 900 && strip.bottom <= 1000);
        // A line wider than the area wraps at a word, so no glyph is cut at the area's right edge.
        Rect wide = drawnBounds("0%", "100%", "Bubbles up, bubbles down, bubbles all around the big blue sea and back again");
        // Reaching column 999 would mean a glyph ran to the view's right edge.
        assertTrue(wide.toString(), wide.right < 999);
    }

    /** Draws a 1000 px square captions view with the lines in the area given by its top and height. */
    private static Rect drawnBounds(String originY, String extentY, CharSequence... lines) {
        CaptionsView view = new CaptionsView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 1000, 1000);
        // The area spans the full width; only its top and height vary between calls.
        view.setOriginAndExtentCoordinates(new Length("0%"), new Length(originY), new Length("100%"), new Length(extentY));
        view.setText(Arrays.asList(lines));
        Bitmap bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The box starts inverted so that the first drawn pixel sets all four sides; if nothing is
        // drawn it stays inverted.
        Rect drawn = new Rect(1000, 1000, -1, -1);
        for (int y = 0; y < 1000; y++) {
            for (int x = 0; x < 1000; x++) {
                // Zero is a fully transparent pixel, which the captions left undrawn.
                if (bitmap.getPixel(x, y) != 0) {
                    drawn.set(Math.min(drawn.left, x), Math.min(drawn.top, y), Math.max(drawn.right, x), Math.max(drawn.bottom, y));
                }
            }
        }
        return drawn;
    }

    private static String text(CaptionsView view) {
        return String.valueOf(view.getText());
    }
}
