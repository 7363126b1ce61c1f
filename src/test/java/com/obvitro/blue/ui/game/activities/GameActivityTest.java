/*
 * Opens the first game tile in the lobby, rebuilds the started intent as a GameActivity, and
 * follows its web view from the page URL through the finished load to a long idle with no error
 * showing. Robolectric's web view loads nothing, so the test calls onPageFinished itself.
 */
package com.obvitro.blue.ui.game.activities;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.nickappintl.android.nickjr.Host;
import com.nickappintl.android.nickjr.R;
import com.nickappintl.android.nickjr.Screens;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.items.GameContentBlockItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game screen as a lobby tile opens it: the game's page from the server stand-in loads in the
 * web view container, and once the page has loaded the progress goes and the game's reporting
 * scripts are injected; its load timeout no longer shows an error.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @BeforeClass
    public static void prepareHost() {
        Host.prepare();
    }

    @Test
    public void aGameTileLoadsItsServedPageInTheContainer() {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView grid = Screens.lobby().findViewById(R.id.content_blocks_recycler_view);
        // The test needs the lobby to hold a game tile, and the loop stops at the first
        // GameContentBlockItem.
        int tile = 0;
        while (!(((ContentBlocksAdapter) grid.getAdapter()).getItem(tile) instanceof GameContentBlockItem)) {
            tile++;
        }
        grid.findViewHolderForAdapterPosition(tile).itemView.performClick();
        assertTrue(Screens.until(() -> shadowOf(app).peekNextStartedActivity() != null, 10));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Robolectric only records the started intent, so the test builds the game screen from it.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();

        WebView page = Screens.find(game.getWindow().getDecorView(), WebView.class);
        ShadowWebView shadowPage = shadowOf(page);
        assertTrue(Screens.until(() -> shadowPage.getLastLoadedUrl() != null, 10));
        // The page address carries language, locale, brand and platform as query parameters.
        assertEquals("http://127.0.0.1:8095/games/game402/index.html?lang=en&locale=US&brand=blue&platform=android",
                shadowPage.getLastLoadedUrl());
        View progress = game.findViewById(R.id.game_progress_bar);
        assertTrue(progress.isShown());

        // The load is finished by hand, because the shadow web view never completes one on its
        // own.
        shadowPage.getWebViewClient().onPageFinished(page, shadowPage.getLastLoadedUrl());
        Screens.idle(100);
        assertFalse(progress.isShown());
        assertTrue(shadowPage.getLastEvaluatedJavascript().contains("nativeCall"));
        // A long idle gives any pending load timeout time to run; because the page has already
        // finished, the error container stays hidden.
        Screens.idle(60_000);
        assertFalse(game.findViewById(R.id.simple_error_container).isShown());
    }
}
