package com.obvitro.blue.ui.video.activities;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.TextView;

import com.nickappintl.android.nickjr.Host;
import com.nickappintl.android.nickjr.R;
import com.nickappintl.android.nickjr.Screens;
import com.obvitro.blue.application.NickApplication;
import com.quadafen.android.player.plugin.captions.view.CaptionsView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video screen as a lobby tile opens it: the episode loads from the server stand-in, plays
 * its preroll ad in the ad frame, then its clips with the captions the device asks for, and at its
 * end the next item of the related tray plays; personalization hears that the episode finished.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @BeforeClass
    public static void prepareHost() {
        Host.prepare();
    }

    /** That field of the personalization events of that name that the collector received since then. */
    private static List<String> pznEvents(String eventName, String field, long since) {
        List<String> values = new ArrayList<>();
        for (StubServer.Hit hit : StubServer.shared().collected("pzn")) {
            if (hit.time < since) {
                continue;
            }
            try {
                JSONArray events = new JSONObject(hit.body).getJSONArray("events");
                for (int i = 0; i < events.length(); i++) {
                    if (eventName.equals(events.getJSONObject(i).optString("eventName"))) {
                        values.add(events.getJSONObject(i).optString(field));
                    }
                }
            } catch (JSONException e) {
                throw new AssertionError(hit.body, e);
            }
        }
        return values;
    }

    @Test
    public void aTilesEpisodePlaysWithItsAdAndCaptionsThenTheNextItem() {
        long since = System.currentTimeMillis();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((CaptioningManager) app.getSystemService(Context.CAPTIONING_SERVICE)).setEnabled(true);
        RecyclerView grid = Screens.lobby().findViewById(R.id.content_blocks_recycler_view);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("video started", Screens.until(() -> shadowOf(app).peekNextStartedActivity() != null, 10));
        Intent intent = shadowOf(app).getNextStartedActivity();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // The video's page view makes it the page that the page name's readers see.
        assertEquals("Bubble Pals : Videos : Full Episode : Big Bubble",
                ((NickApplication) app).getDaggerComponent().pageNameProvider().getPageName());

        TextView title = video.findViewById(R.id.video_player_title);
        assertEquals("Big Bubble", title.getText().toString());
        View adFrame = video.findViewById(R.id.fw_ad_frame);
        assertTrue("preroll shown", Screens.until(adFrame::isShown, 30));
        assertTrue("preroll ended", Screens.until(() -> !adFrame.isShown(), 10));

        // The clip's captions: 5-9 s "It is as big as a house.".
        // The ad frame hides before the content clip starts, and the clip's start offers captions.
        View captionsButton = video.findViewById(R.id.controls_closed_captions_selector);
        assertTrue("captions offered", Screens.until(() -> captionsButton.getVisibility() == View.VISIBLE, 10));
        CaptionsView captions = Screens.find(video.findViewById(R.id.captions_root), CaptionsView.class);
        assertTrue("captions shown", Screens.until(
                () -> captions.isShown() && captions.getText().toString().equals("[It is as big as a house.]"), 20));

        // 215 s of clips and a midroll, then the tray's next item.
        assertTrue("next item", Screens.until(() -> title.getText().toString().equals("Blast Off"), 300));
        assertTrue("next item plays", Screens.until(adFrame::isShown, 30));
        // The finish names the episode that finished, not the next one (sent in the next batch).
        assertTrue("videoFinish sent", Screens.until(() -> !pznEvents("videoFinish", "mgid", since).isEmpty(), 40));
        assertEquals("[ep101]", pznEvents("videoFinish", "mgid", since).toString());
        // The watched time is in seconds: the episode with its ads lasts minutes, not hours.
        String watched = pznEvents("videoFinish", "durationWatched", since).get(0);
        assertTrue(watched, Long.parseLong(watched) < 3600);
    }
}
