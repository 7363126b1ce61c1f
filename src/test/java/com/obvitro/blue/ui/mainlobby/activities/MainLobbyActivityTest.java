/*
 * Launches the lobby activity from the app's launch intent and waits until the content grid has
 * items and the loading-sequence fragment is gone. It then checks the dialogs that were shown, the
 * property selector's titles, the grid's tile titles and the activity that a click on the first
 * tile starts. Host.prepare runs once before the class. The wait loop alternates real sleeps with
 * main-looper idling, so background loads can finish and the UI can apply their results.
 */
package com.obvitro.blue.ui.mainlobby.activities;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.nickappintl.android.nickjr.Host;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.GameContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.VideoContentBlockItem;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;
import com.obvitro.blue.ui.video.activities.VideoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the launcher opens the lobby behind the loading sequence; once the server
 * stand-in has answered, the sequence closes on the property selector and the lobby grid, and a
 * tile opens its video.
 */
@RunWith(RobolectricTestRunner.class)
public class MainLobbyActivityTest {

    /**
     * The fragment tag the wait loop and the null assertion look up; if it differs from the tag
     * the lobby uses, both pass as soon as the grid fills.
     */
    private static final String LOADING_SEQUENCE_TAG = "dialog.loading.sequence";

    @BeforeClass
    public static void prepareHost() {
        Host.prepare();
    }

    @Test
    public void showsTheLoadingSequenceThenTheLobbyFromTheServer() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, resume and visible, so its views and
        // fragment manager are ready before the lookups below.
        MainLobbyActivity lobby = Robolectric.buildActivity(MainLobbyActivity.class, launch).setup().get();
        FragmentManager fragments = lobby.getSupportFragmentManager();

        RecyclerView grid = lobby.findViewById(R.id.content_blocks_recycler_view);
        // Caps the wait at 30 s, so a stuck load ends in failed assertions rather than a hung
        // test.
        long deadline = System.currentTimeMillis() + 30_000;
        // The loop keeps waiting while the grid is empty or the loading fragment is still
        // attached; it leaves early only when both are done.
        while ((grid.getAdapter().getItemCount() == 0 || fragments.findFragmentByTag(LOADING_SEQUENCE_TAG) != null)
                && System.currentTimeMillis() < deadline) {
            // The real sleep gives background threads time, and the 50 ms of idling then runs what
            // they posted plus any delayed UI tasks due by then.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertNull(fragments.findFragmentByTag(LOADING_SEQUENCE_TAG));
        boolean loadingSequenceShown = false;
        // The fragment is gone by now, so any shown dialog that holds a video view counts as proof
        // that the loading sequence appeared.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            loadingSequenceShown |= dialog.findViewById(R.id.video_view) != null;
        }
        assertTrue(loadingSequenceShown);

        PropertySelectorAdapter selector = (PropertySelectorAdapter)
                ((RecyclerView) lobby.findViewById(R.id.main_navbar_property_selector)).getAdapter();
        List<String> properties = new ArrayList<>();
        // Bounded by getRealItemCount, not getItemCount, and read in position order, because the
        // expected list below is order-sensitive.
        for (int i = 0; i < selector.getRealItemCount(); i++) {
            properties.add(selector.getItem(i).title());
        }
        assertEquals(asList("Bubble Pals", "Rocket Rex", "Music Time"), properties);

        ContentBlocksAdapter tiles = (ContentBlocksAdapter) grid.getAdapter();
        List<String> titles = new ArrayList<>();
        // Only video and game tiles add a title, so the list can be shorter than the adapter's
        // item count.
        for (int i = 0; i < tiles.getItemCount(); i++) {
            ContentBlockItem item = tiles.getItem(i);
            if (item instanceof VideoContentBlockItem) {
                titles.add(((VideoContentBlockItem) item).getNickContent().title());
            } else if (item instanceof GameContentBlockItem) {
                titles.add(((GameContentBlockItem) item).getNickContent().title());
            }
        }
        // The title list is the failure message, so a failure shows what the grid held.
        assertTrue(titles.toString(), titles.size() >= 5);
        assertEquals("The Big Bubble", titles.get(0));

        // Position 0 needs a bound view holder, which exists only if the grid has been laid out; a
        // null holder would throw here.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // One second of looper time lets the click's handling post the activity start that is read
        // next.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.hasExtra("AppIndexHelper.disableAppIndexing"));
    }
}
