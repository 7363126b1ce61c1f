/*
 * Checks that the caption manager reads a style saved under the older preference keys and that a
 * style saved through it replaces those values. The older background colour becomes the window
 * colour and a size multiplier of 150 becomes the 150% text scale. A second manager built
 * afterwards shows what was stored, not what the first one holds in memory.
 */
package com.quadafen.android.player.plugin.captions.nonnative;

import android.content.Context;
import android.graphics.Color;

import com.quadafen.android.player.plugin.captions.view.CaptionStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NonnativeCaptionManagerTest {

    @Test
    public void styleSavedInTheOlderPreferencesKeepsItsWindowColourUntilANewOneIsSaved() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes at once, so the manager built next reads these values.
        app.getSharedPreferences("CaptionsStyle", Context.MODE_PRIVATE).edit()
                .putInt("BackgroundColor", Color.BLUE).putInt("TextSizeMultiplier", 150).commit();

        NonnativeCaptionManager manager = new NonnativeCaptionManager(app);
        assertEquals(Color.BLUE, manager.getStyle().windowColor);
        assertEquals(CaptionStyle.TextScale.P150, manager.getStyle().textScale);

        // copyFrom carries over every other field, so only the window colour changes.
        manager.setStyle(new CaptionStyle.Builder().copyFrom(manager.getStyle()).setWindowColor(Color.RED).build());
        assertEquals(Color.RED, new NonnativeCaptionManager(app).getStyle().windowColor);
    }
}
