/*
 * Follows a TV sign-in from a locked lobby episode to playback. It waits for the TVEAuthManager
 * from the Dagger component to initialize, then opens the first episode that requires auth. It
 * walks the more-episodes dialog to the provider grid, picks StubCable, and answers the sign-in
 * web view with the app's redirect address. The started video intent is rebuilt as a
 * VideoActivity, which must show the sign-in success dialog and reach 00:20 of playback.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.nickappintl.android.nickjr.Host;
import com.nickappintl.android.nickjr.R;
import com.nickappintl.android.nickjr.Screens;
import com.obvitro.blue.application.NickApplication;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.items.VideoContentBlockItem;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivity;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.rest.models.NickContent;
import com.quadafen.android.tveauthcomponent.ui.adapters.TveListItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * TV-provider sign-in from the app: a locked episode in the lobby asks for sign-in in the
 * more-episodes dialog; signing in with a listed provider through the stand-ins opens the episode,
 * which tells of the sign-in and plays.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreEpisodesDialogFragmentTest {

    @BeforeClass
    public static void prepareHost() {
        Host.prepare();
    }

    @Test
    public void aLockedEpisodeAsksForSignInThenPlays() {
        Application app = RuntimeEnvironment.getApplication();
        MainLobbyActivity lobby = Screens.lobby();
        TVEAuthManager tve = ((NickApplication) app).getDaggerComponent().tveAuthManager();
        assertTrue("sign-in ready", Screens.until(tve::isInitialized, 20));
        RecyclerView grid = lobby.findViewById(R.id.content_blocks_recycler_view);
        ContentBlocksAdapter tiles = (ContentBlocksAdapter) grid.getAdapter();
        int locked = 0;
        // The first video tile whose content requires auth; the test needs the lobby to hold one.
        while (!(tiles.getItem(locked) instanceof VideoContentBlockItem
                && ((VideoContentBlockItem) tiles.getItem(locked)).getNickContent().authRequired())) {
            locked++;
        }
        // The tile may lie off screen, and findViewHolderForAdapterPosition answers null for a
        // position with no bound view, so the grid scrolls and idles first.
        grid.scrollToPosition(locked);
        Screens.idle(500);
        grid.findViewHolderForAdapterPosition(locked).itemView.performClick();

        String dialogTag = "dialog.more.episodes";
        assertTrue(Screens.until(() -> lobby.getSupportFragmentManager().findFragmentByTag(dialogTag) != null, 10));
        Dialog dialog = ((DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag(dialogTag)).getDialog();
        Screens.idle(1000);
        dialog.findViewById(R.id.tve_get_started_button).performClick();
        // The picker grid appears only after Get started is tapped, so the test waits for it.
        assertTrue(Screens.until(() -> dialog.findViewById(R.id.tve_picker_grid) != null, 10));
        GridView providers = dialog.findViewById(R.id.tve_picker_grid);
        for (int i = 0; i < providers.getCount(); i++) {
            if (((TveListItem) providers.getItemAtPosition(i)).getMvpdExt().getId().equals("StubCable")) {
                // Clicks by position with no view, passing the position as the id too.
                providers.performItemClick(null, i, i);
            }
        }
        assertTrue(Screens.until(() -> Screens.find(dialog.getWindow().getDecorView(), WebView.class) != null, 10));
        WebView page = Screens.find(dialog.getWindow().getDecorView(), WebView.class);
        // The provider's page signs in and sends the browser back to the app's address.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                app.getString(com.quadafen.android.tveauthcomponent.core.R.string.redirect_uri));

        // The redirect ends the sign-in, and the app then starts the video screen for the locked
        // episode, here Moon Party.
        assertTrue(Screens.until(() -> shadowOf(app).peekNextStartedActivity() != null, 20));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Moon Party", ((NickContent) intent.getParcelableExtra("VideoActivityModel.nickContent")).title());
        // Robolectric only records the intent, so the video screen is built from it.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        assertTrue(Screens.until(() -> video.getSupportFragmentManager().findFragmentByTag("dialog.tve.response.success") != null, 10));
        TextView time = video.findViewById(R.id.controls_current_time);
        // Playback counts as started once the current-time label reads 00:20, within a wait of 60.
        assertTrue("plays", Screens.until(() -> time.getText().toString().equals("00:20"), 60));
        assertFalse(video.findViewById(R.id.error_container).isShown());
    }
}
