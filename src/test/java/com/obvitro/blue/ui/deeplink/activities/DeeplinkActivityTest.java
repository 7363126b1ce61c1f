package com.obvitro.blue.ui.deeplink.activities;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.nickappintl.android.nickjr.Host;
import com.nickappintl.android.nickjr.Screens;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.rest.models.NickContent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A link of the app's custom scheme, as the manifest's filter hands it to DeeplinkActivity: the
 * episode it names is fetched from the server stand-in and opens in the video screen, in a task of
 * its own, and the link's screen finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkActivityTest {

    @BeforeClass
    public static void prepareHost() {
        Host.prepare();
    }

    @Test
    public void anEpisodeLinkOpensTheEpisodeInTheVideoScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("blue://open?type=episode&itemId=ep201&xrs=Push"));
        link.setPackage(app.getPackageName());
        assertEquals(DeeplinkActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        DeeplinkActivity activity = Robolectric.buildActivity(DeeplinkActivity.class, link).setup().get();

        assertTrue(Screens.until(() -> shadowOf(app).peekNextStartedActivity() != null, 30));
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, video.getFlags());
        NickContent episode = video.getParcelableExtra("VideoActivityModel.nickContent");
        assertEquals("Blast Off", episode.title());
        assertEquals("Push", video.getStringExtra("VideoActivity.reporting_campaign"));
        assertTrue(activity.isFinishing());
    }
}
